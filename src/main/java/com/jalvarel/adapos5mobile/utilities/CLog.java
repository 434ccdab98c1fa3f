/*
 * Static helpers that write a log line only while CVB.bVB_WriteLog is on. Each call creates a CSP
 * and writes through the logger it returns for the given class.
 */
package com.jalvarel.adapos5mobile.utilities;

@SuppressWarnings("All")
public class CLog {

    public static void C_WRIxLog(Class pClass, int pLevel, String ptMessage) {
        CSP oLg = new CSP();

        if (CVB.bVB_WriteLog) {
            switch (pLevel) {
                // Level 3 selects the CSP logger with argument 1, and every other level uses
                // argument 0.
                case 3:
                    oLg.C_WRIoLog4J(pClass, 1).info(ptMessage);
                    break;
                default:
                    oLg.C_WRIoLog4J(pClass, 0).info(ptMessage);
                    break;
            }
        }
    }

    public static void C_WRIxLog(Boolean pbStart, String ptMessage, Class pClass) {
        CSP oLg = new CSP();

        if (CVB.bVB_WriteLog) {
            // A null pbStart fails on unboxing here, but only while logging is enabled.
            if (pbStart) {
                oLg.C_WRIoLog4J(pClass, 0).info("Start - " + ptMessage);
            } else {
                oLg.C_WRIoLog4J(pClass, 0).info("Stop - " + ptMessage);
            }
        }
    }

    public static void C_WRIxLog(String ptMessage, Class pClass) {
        // Shortcut that always writes with the Start prefix.
        C_WRIxLog(true, ptMessage, pClass);
    }

}
