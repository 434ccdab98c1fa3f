/*
 * Builds the app's storage paths under the shared Documents directory and sets the date pattern
 * strings that callers use when formatting dates. Creating an instance also sets the global
 * CSQLiteProvider.DATABASE_PATH, so a CCS must be built before that path is read.
 */
package com.jalvarel.adapos5mobile.utilities;

import android.os.Environment;
import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CSQLiteProvider;

/**
 * เป็น class path ของ database ต่างๆ
 */

public class CCS {

    public String tCS_PathDB;
    public String tCS_PathImg;
    public String tCS_PathVdo;
    public String tCS_PathLog;

    public String tCS_FDate;
    public String tCS_FDateT;
    public String tCS_FDateDay;
    public String tCS_FDateTime;
    public String tCS_FDateNoTime;
    public String tCS_FDateNoDashes;
    public String tCS_FDateTimeNoDashes;
    public String tCS_FDateSaleDoc;
    public String tCS_FDateTimeNoT;

    public CCS() {
        try {
            tCS_PathDB = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+"/Jalvarel/AdaDB/";
            tCS_PathImg = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+"/Jalvarel/AdaImage/";
            tCS_PathVdo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()+"/Jalvarel/AdaVdo/";

            // This is a side effect on a static field: each new CCS sets the provider's database
            // path again, to the same value.
            CSQLiteProvider.DATABASE_PATH = tCS_PathDB;

            tCS_FDate = "yyyy-MM-dd";
            tCS_FDateT = "yyyy-MM-dd'T'HH:mm:ss";
            tCS_FDateDay = "dd/MM/yyyy";
            tCS_FDateTime = "yyyy-MM-dd HH:mm:ss.SSS";
            // Digits, colons and dots are not pattern letters, so the time part is copied as
            // written and any moment formats as its date at midnight.
            tCS_FDateNoTime = "yyyy-MM-dd 00:00:00.000";
            // Two-digit year, two-digit month and two-digit day with no separators, giving six
            // characters in all.
            tCS_FDateNoDashes = "yyMMdd";
            tCS_FDateTimeNoDashes = "yyyyMMddHHmmss";
            // Uppercase "MM" means month in date patterns; lowercase "mm" means minutes.
            tCS_FDateSaleDoc = "dd/MM/yyyy HH:mm:ss";
            tCS_FDateTimeNoT = "yyyy-MM-dd HH:mm:ss";

        }catch (Exception e){
            // A failure is only logged; fields not yet assigned stay null, and if the first path
            // lookup throws, DATABASE_PATH is left unset as well.
            Log.d("MJ","CCS: "+e.getMessage());
        }
    }
}
