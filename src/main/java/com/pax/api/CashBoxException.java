/*
 * Exception for cash drawer errors that carries a one-byte code, 99 unless set, and can derive its
 * message from that code.
 */
package com.pax.api;

public class CashBoxException extends BaseException{
	public byte exceptionCode = 99;

	public CashBoxException(String message) {
		super(message);
	}

	public CashBoxException(byte code){
		super(searchMessage(code));
		this.exceptionCode = code;
	}

	public CashBoxException(byte code, String message) {
		super(message);
		this.exceptionCode = code;
	}

    /**
     * Maps the text to a code via searchMessage(String), then rebuilds the message from that code,
     * so known codes get fixed wording.
     */
    static public CashBoxException getCashBoxException(String msg) {
        byte codeTmp = (byte)searchMessage(msg);
        msg = searchMessage(codeTmp);
        CashBoxException pe = new CashBoxException(msg);
        pe.exceptionCode = codeTmp;
        return pe;
    }

	//translate the exception code to specify exception message
	private static String searchMessage(byte code){
		String msg;
		// Unknown codes keep this decimal text, so code 7 yields the message "7".
		msg = "" + code;

		switch (code) {
			case 98:
				msg = "parameter invalid";
				break;
			case 102:
				msg = "Rpc busy";
				break;
			case 99:
				msg = "RPC I/O error";
				break;
			case 100:
				msg = "Not Support for this device";
				break;
			default:
				break;
		}

		return msg;
	}
}
