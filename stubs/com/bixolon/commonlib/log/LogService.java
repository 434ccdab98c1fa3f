// Stand-in for com.bixolon.commonlib.log.LogService (Bixolon common library, not served).
package com.bixolon.commonlib.log;

import android.util.Log;

/** Writes the library's messages to the Android log; level is the library's own detail level. */
public class LogService {
    public static void LogD(int level, String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void LogI(int level, String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void LogW(int level, String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void LogE(int level, String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Logs received bytes as hex. */
    public static void DumpRx(String tag, byte[] data, int length) {
        Log.d(tag, "RX " + hex(data, length));
    }

    /** Logs sent bytes as hex. */
    public static void DumpTx(String tag, byte[] data, int length) {
        Log.d(tag, "TX " + hex(data, length));
    }

    private static String hex(byte[] data, int length) {
        StringBuilder oOut = new StringBuilder();
        for (int i = 0; data != null && i < Math.min(length, data.length); i++) oOut.append(String.format("%02X ", data[i]));
        return oOut.toString().trim();
    }
}
