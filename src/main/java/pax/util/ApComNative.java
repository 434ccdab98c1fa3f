/*
 * Static native calls for a serial link: open with port, baud rate, parity and flow control, then
 * send, timed receive, clear and close.
 */
package pax.util;

public class ApComNative {

    static {
        System.loadLibrary("");
    }

    public static native int open(int port, int baudRate, byte parity, int flowCtrl);

    public static native int close();

    public static native int getTxSize();

    public static native void clear_buffer();

    public static native int send(byte[] data);

    public static native int recv(byte[] recvBuff, int rxBuffLen, long timeout);
}
