/*
 * Exception for printer errors holding a one-byte code, 99 unless set, along with public constants
 * naming the codes. searchMessage(byte) turns known device codes and the RPC codes 98 to 103 into
 * fixed text. The constructors accept a code, a message, or both.
 */
package com.pax.api;

public class PrintException extends BaseException {
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to 99, which searchMessage describes as an RPC I/O error.
     */
    public byte exceptionCode = 99;
    //Printer busy
    static final public byte PRINTER_BUSY = 1;
    // Out of paper
    static final public byte OUT_OF_PAPER = 2;
    // Data package is too long.
    static final public byte DATA_PACKET_ERROR = 3;
    // Printer problems
    static final public byte PRINTER_PROBLEMS = 4;
    // Font is not exist
    static final public byte FONT_NOT_EXIST = 16;
    // Font format error
    static final public byte FONT_FORMAT_ERR = 0x15;
    // Printer over heating
    static final public byte PRINTER_OVER_HEATING = 0x8;
    //Low voltage for printer power
    static final public byte LOW_VOLTAGE = 0x9;
    // Data package is too long.
    static final public byte PACKAGE_TOO_LONG = -2;
    // Cutter jam
    static final public byte CUTTER_JAM = -6;
    // Cover open
    static final public byte COVER_OPEN = -5;
    //Lack of font
    static final public byte LACK_OF_FONT = -4;
    //Print unfinished
    static final public byte PRINT_UNFINISHED = -16;
    //ERROR_UNSUPPORTED_ENCODING
	public static final byte ERROR_UNSUPPORTED_ENCODING		= 0x61;
    //Service not available
    static final public byte SERVICE_NOT_AVAILABLE = 103;

    public PrintException(String message) {
        super(message);
        // The stored code is derived from the message text through searchMessage(String) instead
        // of keeping the default 99.
        byte codeTmp = (byte)searchMessage(message);
        this.exceptionCode = codeTmp;
    }

    public PrintException(byte code){
        super(searchMessage(code));
		this.exceptionCode = code;
    }

    public PrintException(byte code,String  msg){
        super(msg);
		this.exceptionCode = code;
    }

    /**
     * Round trip: the text becomes a code, then the message is rebuilt from that code so known
     * codes carry fixed wording. The code is then set again explicitly on the new exception.
     */
    static protected PrintException getPrintException(String msg){
		byte codeTmp = (byte)searchMessage(msg);
		msg = searchMessage(codeTmp);
		PrintException pe = new PrintException(msg);
		pe.exceptionCode = codeTmp;
		return pe;
	}

    static private String searchMessage(byte code){
		String msg = "";

		msg = "" + code;
		// Case labels mix hex and decimal: FONT_FORMAT_ERR 0x15 is 21 and
		// ERROR_UNSUPPORTED_ENCODING 0x61 is 97. Codes with no case keep the decimal default, so
		// LOW_VOLTAGE 9 gives the message "9".
		switch(code){
		case OUT_OF_PAPER:
			msg ="Out of paper";
			break;
		case DATA_PACKET_ERROR:
			msg ="The format of print data packet error";
			break;
		case PRINTER_BUSY:
			msg ="Printer busy";
			break;
		case PACKAGE_TOO_LONG:
			msg ="Data package is too long.";
			break;
		case PRINTER_PROBLEMS:
			msg ="Printer is already open OR Printer problems ";
			break;
		case FONT_NOT_EXIST:
			msg ="Font is not exist";
			break;
		case FONT_FORMAT_ERR:
			msg ="Font name format error";
			break;
		case LACK_OF_FONT:
			msg ="Lack of font";
			break;			
		case CUTTER_JAM:
			msg ="Cutter jam";
			break;
		case COVER_OPEN:
			msg ="Cover open";
			break;
		case PRINTER_OVER_HEATING:
			msg ="Printer over heating";
			break;
		case PRINT_UNFINISHED:
			msg ="Print unfinished";
			break;
		case 98:
			msg ="parameter cannot be null, or parameter invalid";
			break;
		case 102:
			msg ="Rpc busy";
			break;
		case 99:
			msg ="RPC I/O error";
			break;
		case 100:
			msg ="Not Support for this device";
			break;
		case 101:
			msg ="Not Permission for printer";
			break;
        case ERROR_UNSUPPORTED_ENCODING:
            msg ="Unsupported encoding";
            break;
        case SERVICE_NOT_AVAILABLE:
            msg ="Service not available";
            break;
		}

		return msg;
	}
}
