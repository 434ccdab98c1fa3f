/*
 * Turns each downloaded bank-note image value into a file in a fixed BankNote folder under the
 * public Documents directory, then stores the row in TCNMImgPdt with FTImgObj rewritten to that
 * local path. The value's prefix picks the handling: "#" draws a solid colour, "http" downloads
 * through the shared CHttpConnection, and anything else is decoded from Base64. The sync flags in
 * CVB can wipe the whole table first. The method returns true on success; an exception is logged
 * and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMImgPdt;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMImgbankNote {
    /**
     * One shared connection object serves every call to C_DWNxMediaFile in this class.
     */
    private static CHttpConnection oHttp = new CHttpConnection();

    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaAccDB, ArrayList<CTCNMImgPdt> poObject){
        try {

            ArrayList<CTCNMImgPdt> loObjOld = new ArrayList<>();
            CSP loSP = new CSP();

            // Java groups this as (bVB_DelData && list != null) || bVB_ResData, so with
            // bVB_ResData set the table is wiped even when the list is null.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                poAdaAccDB.deleteAll(CTCNMImgPdt.class);
            }

            for(CTCNMImgPdt loObj : poObject) {
                String lsDirectory = "";
                Bitmap loBitmap = null;
                lsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Jalvarel/AdaImage/Others/BankNote/";
                // Values of one character or empty are skipped entirely: no file is written and no
                // row is stored.
                if (loObj.FTImgObj.length() > 1  ){
                    String lsFTImgObj = loObj.FTImgObj.substring(0, 1);
                    // The first four characters are taken only when the string is long enough; for
                    // example, "#ab" stays "#ab" and never matches "http".
                    String lsFTImgObjHttp = loObj.FTImgObj.length() >= 4 ? loObj.FTImgObj.substring(0, 4) : loObj.FTImgObj;

                    if (lsFTImgObj.equals("#")) {
                        // solid colour image
                        Bitmap lobitmap= Bitmap.createBitmap(128,128, Bitmap.Config.ARGB_8888);
                        // The whole value goes to Color.parseColor, e.g. "#FF0000" fills the
                        // 128x128 bitmap red; a string it cannot parse throws and ends the sync
                        // with false.
                        lobitmap.eraseColor(Color.parseColor(loObj.FTImgObj));
                        loSP.C_CALxSaveImageToFile(lsDirectory,loObj.FTImgRefID,lobitmap);

                    }

                    // Values starting with "http" and values starting with "#" both reach the else
                    // branch, so a "#" value is also passed to the download call after its colour
                    // file is saved.
                    if (lsFTImgObj.equals("#") == false && lsFTImgObjHttp.equals("http") == false){
                        //ทำเป็น image blob
                        loBitmap = loSP.C_CONoBase64toImage(loObj.FTImgObj);
                        loSP.C_CALxSaveImageToFile(lsDirectory,loObj.FTImgRefID,loBitmap);
                    }else{
                        //ดาวน์โหลดจาก server
                        C_DWNxMediaFile(loObj.FTImgRefID,loObj.FTImgObj,lsDirectory);

                    }
                    // The lookup uses the server value's FTImgRefID, which is also the file name
                    // under lsDirectory.
                    List<CTCNMImgPdt> loSelect = poAdaAccDB.getAll(CTCNMImgPdt.class,String.format("SELECT * FROM TCNMImgPdt WHERE FTImgRefID = '%s'", loObj.FTImgRefID));


                    // Both branches store the local path, lsDirectory plus FTImgRefID; an existing
                    // row is deleted and reinserted rather than updated.
                    if (loSelect.size() > 0){
                        loObj.FTImgObj = lsDirectory +loObj.FTImgRefID;
                        String lsFTImgRefID = loObj.FTImgRefID;
                        poAdaAccDB.delete(CTCNMImgPdt.class,"FTImgRefID='" + lsFTImgRefID+ "'");
                        poAdaAccDB.insert(CTCNMImgPdt.class,loObj);
                    }else{
                        loObj.FTImgObj = lsDirectory +loObj.FTImgRefID;
                        poAdaAccDB.insert(CTCNMImgPdt.class,loObj);
                    }
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMImgPdt.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }

        }
    }

    /**
     * Delegates to CHttpConnection with the reference ID, source value and target folder.
     */
    private static void C_DWNxMediaFile(final String psFTImgRefID, final String psFTImgObj,final String psLocalPath) {
        oHttp.C_CALbGETIMGFromUrlHttps(psFTImgRefID,psFTImgObj,psLocalPath);
    }
}
