/*
 * Saves downloaded user images as files under the public Documents folder and records each one in
 * the local TCNMImgPdt table. The FTImgObj text decides how the image is made. A value starting
 * with '#' becomes a 128 by 128 bitmap filled with that color, a value starting with 'http' is
 * downloaded, and anything else is decoded as base64. FTImgObj is then set to the local path, and
 * the row with the same FTImgRefID is replaced or inserted. The table is never cleared first.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMImgPdt;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMUserIMG {
    /**
     * A single HTTP helper shared by every download in this class.
     */
    private static CHttpConnection oHttp = new CHttpConnection();

    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMImgPdt> aoData ){
        Boolean bResult = true ;
        try {
            List<?> aoRefData   =  new ArrayList<>();
            CSP oSP = new CSP();
            Bitmap oBmp;
            String tPath ;
            for(CTCNMImgPdt oData : aoData ) {
                tPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath();
                tPath = tPath + "/" + "Northwind" + "/" + "NorthwindImage" + "/"  +"User"+ "/";
                //Save Image URL to DB
                String lsData = oData.FTImgObj;
                String lsColor = "";
                // Values of one character or fewer, including empty ones, are skipped: no file is
                // written and no row is stored.
                if(lsData.length() > 1) {
                    lsColor = lsData.substring(0, 1);
                    // Holds the first four characters for the 'http' test. Shorter values are kept
                    // whole so that substring cannot run past the end.
                    String lsHttp = lsData.length() >= 4 ? lsData.substring(0, 4) : lsData;
                    //**Check Data if color code or base64
                    if (lsColor.equals("#")) {//color
                        oBmp = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
                        // Color.parseColor needs a valid color string such as #FF0000. An invalid
                        // one throws, which ends the whole loop in the catch below.
                        oBmp.eraseColor(Color.parseColor(oData.FTImgObj));
                        oSP.C_CALxSaveImageToFile(tPath, oData.FTImgRefID, oBmp);
                    }else if (lsColor.equals("#") || lsHttp.equals("http")) { //HTTP
                        // Passes the ref ID, the URL text and the target folder on, in that order.
                        C_DWNxMediaFile(oData.FTImgRefID, oData.FTImgObj, tPath);
                    } else {//base64
                        oBmp = oSP.C_CONoBase64toImage(oData.FTImgObj);
                        oSP.C_CALxSaveImageToFile(tPath, oData.FTImgRefID, oBmp);
                    }
                    // check data for delete
                    aoRefData = odb.getAll(CTCNMImgPdt.class, String.format("SELECT * FROM TCNMImgPdt WHERE FTImgRefID = %s",
                            DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTImgRefID))));

                    if (aoRefData.size() > 0) {
                        //Update
                        oData.FTImgObj = tPath + "/" + oData.FTImgRefID;
                        odb.delete(CTCNMImgPdt.class, "FTImgRefID=" + DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTImgRefID)));
                        odb.insert(CTCNMImgPdt.class, (oData));
                    } else {
                        //Insert
                        oData.FTImgObj = tPath + "/" + oData.FTImgRefID;
                        odb.insert(CTCNMImgPdt.class, (oData));
                    }
                }
            }
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMImgPdt.class, 1).error(e.getMessage());
            e.printStackTrace();

            // A null list throws at the loop and still returns true. A failure on any record of a
            // real list returns false and skips the records after it.
            if(aoData == null){
                bResult = true;
            }else{
                bResult = false;
            }
        }
        return bResult;
    }

    // region donwload media
    private static  void C_DWNxMediaFile(String tFile , String tPath , String tDirectory){
        oHttp.C_CALbGETIMGFromUrlHttps(tFile, tPath, tDirectory);
    }
    // end region
}
