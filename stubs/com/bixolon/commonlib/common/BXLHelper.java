// Stand-in for com.bixolon.commonlib.common.BXLHelper (Bixolon common library, not served).
package com.bixolon.commonlib.common;

import java.util.Arrays;

public class BXLHelper {
    /** The first length bytes of data. */
    public static byte[] Copy(byte[] data, int length) {
        return Arrays.copyOf(data, length);
    }

    /** The first length bytes as hex, e.g. "0x1B 0x40" with prefix and space, "1B40" without. */
    public static String Hex2HexStr(byte[] data, int length, boolean prefix, boolean space) {
        StringBuilder oOut = new StringBuilder();
        for (int i = 0; i < length && i < data.length; i++) {
            if (space && i > 0) oOut.append(' ');
            if (prefix) oOut.append("0x");
            oOut.append(String.format("%02X", data[i]));
        }
        return oOut.toString();
    }
}
