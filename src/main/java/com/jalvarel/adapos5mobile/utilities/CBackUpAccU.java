/*
 * Keeps a single process-wide name in a static field, read and written through a static getter and
 * setter; it stays null until something sets it.
 */
package com.jalvarel.adapos5mobile.utilities;

public class CBackUpAccU {

    private static String tC_NameAccUBcp;

    public static String gettC_NameAccUBcp() {
        return tC_NameAccUBcp;
    }

    public static void settC_NameAccUBcp(String tC_NameAccUBcp) {
        CBackUpAccU.tC_NameAccUBcp = tC_NameAccUBcp;
    }


}
