/*
 * Heuristically decides whether bytes are UTF-8 text by counting the non-ASCII bytes that form
 * valid two- or three-byte sequences.
 */
package pax.util;

public class CharsetUtils {

    /**
     * 判断是否utf-8编码
     */
    public static boolean isUTF8(byte[] data) {

        // Comparisons run on signed bytes, so (byte) 0xC0 to (byte) 0xDF is -64 to -33; bytes
        // outside a valid sequence are skipped one at a time.
        int count = 0;
        int len = data.length;
        int ascii = 0;
        int ch = 0;

        while (count < len) {
            if ((data[count] & 0x7F) == data[count]) {
                ascii++;
                count++;
            } else if ((byte) 0xC0 <= data[count] && data[count] <= (byte) 0xDF
                    && (count + 1) < len
                    && (byte) 0x80 <= data[count + 1] && data[count + 1] <= (byte) 0xBF) {
                ch = ch + 2;
                count = count + 2;
            } else if ((byte) 0xE0 <= data[count] && data[count] <= (byte) 0xEF
                    && (count + 2) < len
                    && (byte) 0x80 <= data[count + 1] && data[count + 1] <= (byte) 0xBF
                    && (byte) 0x80 <= data[count + 2] && data[count + 2] <= (byte) 0xBF) {
                ch = ch + 3;
                count = count + 3;
            } else {
                count++;
            }
        }

        // All-ASCII input, including an empty array, returns false, which also avoids dividing by
        // zero below.
        if (ascii == len) {
            return false;
        }

        // With 97 of 100 non-ASCII bytes in sequences the result passes only because 97 > 30; 6 of
        // 6 gives 100 and passes.
        int percent = ch * 100 / (len - ascii);
        if (percent > 98) {
            return true;
        }
        return (percent > 95 && ch > 30);
    }
}
