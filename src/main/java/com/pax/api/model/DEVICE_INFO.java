/*
 * Public record of terminal hardware capabilities that converts to and from a packed little-endian
 * byte layout. serialToBuffer and serialFromBuffer walk the same fields in the same order, so the
 * two must change together; with the default array sizes the layout is 160 bytes with no padding.
 * Byte flags and counts are written as single bytes, three values as 2-byte shorts, and each array
 * at its full current length. toString prints the serialized fields for logging.
 */
package com.pax.api.model;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Every field is public and mutable, so a caller that replaces an array with one of another length
 * changes the layout size and the offset of every later field.
 */
public class DEVICE_INFO {

    /**
     * These three fields are not written by serialToBuffer, not read by serialFromBuffer and not
     * printed by toString; they exist only in the Java object.
     */
    public String deviceType;
    public byte isFWSupport;
    public String platformId;
    /**
     * 磁条卡支持  1-支持 0-不支持
     */
    public byte isMagReaderSupport = 0;
    /**
     * 非接支持  1-支持 0-不支持
     */
    public byte isPiccSupport = 0;
    /**
     * 接触式读卡器支持  1-支持 0-不支持
     */
    public byte isIccReaderSupport = 0;
    /**
     * 接触式读卡器个数
     */
    public byte iccReadSlotNum = 0;
    /**
     * 接触式读卡器接口列表
     */
    public byte [] iccReaderSlotList = new byte[4];
    /**
     * 打印机支持  1-支持 0-不支持
     */
    public byte isPrinterSupport = 0;
    /**
     * 打印机支持UTF8字库  1-支持 0-不支持
     */
    public byte isPrinterUtf8FontSupport = 0;
    /**
     * 打印机支持GBK字库  1-支持 0-不支持
     */
    public byte isPrinterGBKFontSupport= 0;
    /**
     * 打印机类型
     */
    public byte printerType = 0 ;
    /**
     * 打印机最大打印像素
     */
    public short  printerMaxPageWidth= 0;
    /**
     * 按键支持  1-支持 0-不支持
     */
    public byte isKeyBoardSupport = 0;
    /**
     * PCI加密支持  1-支持 0-不支持
     */
    public byte isPCISecSupport = 0;
    /**
     * 拔号支持  1-支持 0-不支持
     */
    public byte isModemSupport = 0;
    /**
     * 以太网支持  1-支持 0-不支持
     */
    public byte isEthernetSupport = 0;
    /**
     * wifi支持  1-支持 0-不支持
     */
    public byte isWIFISupport = 0;
    /**
     * wifi5G支持  1-支持 0-不支持
     */
    public byte isWiFi5GSupport = 0;
    /**
     * GSensor支持  1-支持 0-不支持
     */
    public byte isGSensorSupport = 0;
    /**
     * 指纹仪支持  1-支持 0-不支持
     */
    public byte isFingerprintSupport= 0;
    /**
     * SD卡支持  1-支持 0-不支持
     */
    public byte isSDCardSupport= 0;
    /**
     * 扩展显示屏支持  1-支持 0-不支持
     */
    public byte isCustomerScreenSupport= 0;
    /**
     * 本地钱箱支持  1-支持 0-不支持
     */
    public byte isCashBoxSupport= 0;
    /**
     * HDMI支持  1-支持 0-不支持
     */
    public byte isHDMISupport= 0;
    /**
     * 蜂鸣器支持  1-支持 0-不支持
     */
    public byte isSMSupport= 0;
    /**
     * 传统蓝牙支持 1-支持 0-不支持
     */
    public byte isBtSupport = 0;
    /**
     * 低功耗蓝牙支持 1-支持 0-不支持
     */
    public byte isBLESupport = 0;
    /**
     * 低功耗蓝牙版本号
     */
    public byte [] BLEVersion = new byte[16];
    /**
     * 外部端口支持 1-支持 0-不支持
     */
    public byte isPortSupport = 0;
    /**
     * PINPAD个数
     */
    public byte pinpadPortsNum = 0;
    /**
     * PINPAD列表
     */
    public byte [] pinpadPorts = new byte[4];
    /**
     * RS232支持  1-支持 0-不支持
     */
    public byte isRS232PortsSupport = 0;
    /**
     * RS232串口个数
     */
    public byte RS232PortsNum = 0;
    /**
     * RS232列表
     */
    public byte [] RS232Ports = new byte[4];
    /**
     * usb Host支持  1-支持 0-不支持
     */
    public byte usbHostPort = 0;
    /**
     * usb dev支持  1-支持 0-不支持
     */
    public byte usbDevPort = 0;
    /**
     * 二代证支持  1-支持 0-不支持
     */
    public byte isIdCardReaderSupport= 0;
    /**
     * 指示灯支持  1-支持 0-不支持
     */
    public byte isLedSupport = 0;
    /**
     * 磁条在射频设备上 1 是 0 不是
     */
    public byte magReaderCombined = 0;
    /**
     * 打印机最大行打印像素
     */
    public short printerMaxDotLine = 0;
    /**
     * 打印机步进
     */
    public short printerStep = 0;
    /**
     * 远端扫码支持  1-支持 0-不支持
     */
    public byte isScannerHwSupport = 0;
    /**
     * usbHostExt端口列表
     */
    public byte[] usbHostPortExt = new byte[10];
    /**
     * 屏幕前置读卡器支持  1-支持 0-不支持
     */
    public byte isFrontPiccSupport = 0;
    /**
     * 预留
     */
    public byte reserved[] = new byte[82];

    //build buff from serial
    public byte [] serialToBuffer()
    {
        // 1024 bytes leaves room for the 160-byte layout; arrays grown past the remaining space
        // would raise BufferOverflowException.
        ByteBuffer buf = ByteBuffer.allocate(1024);
        ((Buffer) buf).clear();
        // Little-endian order matters only for the three shorts; printerMaxPageWidth 384 (0x0180)
        // is written as bytes 0x80 then 0x01.
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // The reader flags and slot count take offsets 0 to 3.
        buf.put(isMagReaderSupport);
        buf.put(isPiccSupport);
        buf.put(isIccReaderSupport);
        buf.put(iccReadSlotNum);
        // Writing an array puts every element, here 4 bytes at offsets 4 to 7, whatever
        // iccReadSlotNum says.
        buf.put(iccReaderSlotList);
        buf.put(isPrinterSupport);
        buf.put(isPrinterUtf8FontSupport);
        buf.put(isPrinterGBKFontSupport);
        buf.put(printerType);
        // Offsets 12 to 13; no alignment is added before shorts, the layout is packed.
        buf.putShort(printerMaxPageWidth);
        buf.put(isKeyBoardSupport);
        buf.put(isPCISecSupport);

        // Offsets 16 to 27 hold twelve one-byte flags, from modem to Bluetooth.
        buf.put(isModemSupport);
        buf.put(isEthernetSupport);
        buf.put(isWIFISupport);
        buf.put(isWiFi5GSupport);
        buf.put(isGSensorSupport);
        buf.put(isFingerprintSupport);
        buf.put(isSDCardSupport);
        buf.put(isCustomerScreenSupport);
        buf.put(isCashBoxSupport);
        buf.put(isHDMISupport);
        buf.put(isSMSupport);
        buf.put(isBtSupport);

        buf.put(isBLESupport);
        // BLEVersion takes 16 bytes at offsets 29 to 44, whatever its content.
        buf.put(BLEVersion);
        buf.put(isPortSupport);
        buf.put(pinpadPortsNum);
        buf.put(pinpadPorts);
        buf.put(isRS232PortsSupport);
        buf.put(RS232PortsNum);
        buf.put(RS232Ports);
        buf.put(usbHostPort);
        buf.put(usbDevPort);
        buf.put(isIdCardReaderSupport);
        buf.put(isLedSupport);
        buf.put(magReaderCombined);
        // printerMaxDotLine sits at offsets 62 to 63 and printerStep at 64 to 65.
        buf.putShort(printerMaxDotLine);
        buf.putShort(printerStep);

        buf.put(isScannerHwSupport);
        // usbHostPortExt takes 10 bytes at offsets 67 to 76.
        buf.put(usbHostPortExt);
        buf.put(isFrontPiccSupport);
        // reserved fills offsets 78 to 159, bringing the default total to 160 bytes.
        buf.put(reserved);

        ((Buffer) buf).flip();
        // flip set the limit to the bytes written, so this copy holds exactly the layout and none
        // of the unused space.
        byte src[] = new byte[buf.limit()];
        buf.get(src);

        return src;
    }
    /**
     * Reads in the same order as serialToBuffer and overwrites fields in place. The existing
     * arrays are filled rather than replaced, so their current lengths decide how many bytes each
     * one takes.
     */
    public void serialFromBuffer(byte [] butf)
    {
        // wrap shares the caller's array without copying; any bytes after the 160th are ignored.
        ByteBuffer buf = ByteBuffer.wrap(butf);
        buf.order(ByteOrder.LITTLE_ENDIAN);

        // If the input is shorter than the layout, a get throws BufferUnderflowException partway
        // through, leaving earlier fields already updated.
        isMagReaderSupport = buf.get();
        isPiccSupport = buf.get();
        isIccReaderSupport = buf.get();
        iccReadSlotNum = buf.get();
        buf.get(iccReaderSlotList);
        isPrinterSupport = buf.get();
        isPrinterUtf8FontSupport = buf.get();
        isPrinterGBKFontSupport = buf.get();
        printerType = buf.get();
        // Two bytes in little-endian order: 0x80 then 0x01 reads back as 384. Shorts are signed,
        // so 0xFF 0xFF reads as -1.
        printerMaxPageWidth = buf.getShort();
        isKeyBoardSupport = buf.get();
        isPCISecSupport = buf.get();
        isModemSupport = buf.get();
        isEthernetSupport = buf.get();
        isWIFISupport = buf.get();
        isWiFi5GSupport = buf.get();
        isGSensorSupport = buf.get();
        isFingerprintSupport = buf.get();
        isSDCardSupport = buf.get();
        isCustomerScreenSupport = buf.get();
        isCashBoxSupport = buf.get();
        isHDMISupport = buf.get();
        isSMSupport = buf.get();
        isBtSupport = buf.get();
        isBLESupport = buf.get();

        // Fills the 16-byte BLEVersion in place; a replaced shorter array would shift every later
        // field.
        buf.get(BLEVersion);
        isPortSupport = buf.get();
        pinpadPortsNum = buf.get();
        buf.get(pinpadPorts);
        isRS232PortsSupport = buf.get();
        RS232PortsNum = buf.get();
        buf.get(RS232Ports);
        usbHostPort = buf.get();
        usbDevPort = buf.get();
        isIdCardReaderSupport = buf.get();
        isLedSupport = buf.get();
        magReaderCombined = buf.get();
        printerMaxDotLine = buf.getShort();
        printerStep = buf.getShort();

        isScannerHwSupport = buf.get();
        buf.get(usbHostPortExt);
        isFrontPiccSupport = buf.get();
        // reserved is read as well, so with default sizes the input must reach the full 160 bytes.
        buf.get(reserved);
    }

    @Override
    public String toString() {
        // The label is "PaxDeviceInfo". Bytes print as signed decimals, so a flag byte of 0xFF
        // shows as -1, and arrays print element by element through Arrays.toString.
        return "PaxDeviceInfo [" +
                "isMagReaderSupport=" + isMagReaderSupport +
                ", isPiccSupport=" + isPiccSupport +
                ", isIccReaderSupport=" + isIccReaderSupport +
                ", iccReadSlotNum=" + iccReadSlotNum +
                ", iccReaderSlotList=" + Arrays.toString(iccReaderSlotList) +
                ", isPrinterSupport=" + isPrinterSupport +
                ", isPrinterUtf8FontSupport=" + isPrinterUtf8FontSupport +
                ", isPrinterGBKFontSupport=" + isPrinterGBKFontSupport +
                ", printerType=" + printerType +
                ", printerMaxPageWidth=" + printerMaxPageWidth +
                ", isKeyBoardSupport=" + isKeyBoardSupport +
                ", isPCISecSupport=" + isPCISecSupport +
                ", isModemSupport=" + isModemSupport +
                ", isEthernetSupport=" + isEthernetSupport +
                ", isWIFISupport=" + isWIFISupport +
                ", isWiFi5GSupport=" + isWiFi5GSupport +
                ", isGSensorSupport=" + isGSensorSupport +
                ", isFingerprintSupport=" + isFingerprintSupport +
                ", isSDCardSupport=" + isSDCardSupport +
                ", isCustomerScreenSupport=" + isCustomerScreenSupport +
                ", isCashBoxSupport=" + isCashBoxSupport +
                ", isHDMISupport=" + isHDMISupport +
                ", isSMSupport=" + isSMSupport +
                ", isBtSupport=" + isBtSupport +
                ", isBLESupport=" + isBLESupport +
                ", BLEVersion=" + Arrays.toString(BLEVersion) +
                ", isPortSupport=" + isPortSupport +
                ", pinpadPortsNum=" + pinpadPortsNum +
                ", pinpadPorts=" + Arrays.toString(pinpadPorts) +
                ", isRS232PortsSupport=" + isRS232PortsSupport +
                ", RS232PortsNum=" + RS232PortsNum +
                ", RS232Ports=" + Arrays.toString(RS232Ports) +
                ", usbHostPort=" + usbHostPort +
                ", usbDevPort=" + usbDevPort +
                ", isIdCardReaderSupport=" + isIdCardReaderSupport +
                ", isLedSupport=" + isLedSupport +
                ", magReaderCombined=" + magReaderCombined +
                ", printerMaxDotLine=" + printerMaxDotLine +
                ", printerStep=" + printerStep +
                ", isScannerHwSupport=" + isScannerHwSupport +
                ", usbHostPortExt=" + Arrays.toString(usbHostPortExt) +
                ", isFrontPiccSupport=" + isFrontPiccSupport +
                ", reserved=" + Arrays.toString(reserved) +
                ']';
    }
}
