/*
 * Saves touch-group images as files under the public Documents folder at
 * PosVendor/PosImage/Product/TouchGroup/ and records them in the TCNMImgPdt table. FTImgObj is
 * read in one of three forms: a value starting with "#" becomes a 128x128 bitmap filled with that
 * colour, a value not starting with "http" is decoded as Base64, and an "http" value is handed to
 * the shared CHttpConnection. The file is named by FTImgRefID. FTImgObj is then replaced by that
 * file path, and the row replaces any stored row with the same FTImgRefID. C_CALbSyncLocalAddPdt
 * writes the file for one record and stores no row.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlRaPdtImgInfo;
import com.jalvarel.adapos5mobile.model.CTCNMImgPdt;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.io.File;
import java.util.ArrayList;

public class CSyncTCNMIMGTouchgroup {

    private static CHttpConnection oHttp = new CHttpConnection();

    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaAccDB, ArrayList<CTCNMImgPdt> poTCNMImgPdt){
        try{
            ArrayList aoTCNMImgPdt = new ArrayList();
            String tPathImg = "";
            Bitmap oBatImg;
            CSP csp = new CSP();
            for(CTCNMImgPdt aoTB:poTCNMImgPdt){

                File aoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                tPathImg = aoPath.getPath() + "/PosVendor/PosImage/Product/TouchGroup/";

                // Values of length 0 or 1 are skipped and get no file and no row; a null FTImgObj
                // throws, and the call returns false.
                if(aoTB.FTImgObj.length() > 1) {
                    String tImgCode = aoTB.FTImgObj.substring(0, 1);
                    // Values under four characters are compared whole, so they never equal "http"
                    // and go to Base64 decoding.
                    String tImgCodeHttp = aoTB.FTImgObj.length() >= 4 ? aoTB.FTImgObj.substring(0, 4) : aoTB.FTImgObj;
                    if (tImgCode.equals("#")) {
                        oBatImg = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
                        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException otherwise, which stops all remaining records.
                        oBatImg.eraseColor(Color.parseColor(aoTB.FTImgObj));
                        csp.C_CALxSaveImageToFile(tPathImg,aoTB.FTImgRefID,oBatImg);
                    }else if(!tImgCode.equals("#") && !tImgCodeHttp.equals("http")){
                        oBatImg = csp.C_CONoBase64toImage(aoTB.FTImgObj);
                        csp.C_CALxSaveImageToFile(tPathImg,aoTB.FTImgRefID,oBatImg);
                    }else{
                        C_DWNxMediaFile(aoTB.FTImgRefID,aoTB.FTImgObj,tPathImg);
                    }

                    Class loFunClass = CTCNMImgPdt.class;
                    ArrayList aoData = poAdaAccDB.getAll(loFunClass,String.format("SELECT * FROM TCNMImgPdt WHERE FTImgRefID = '%s'",String.valueOf(aoTB.FTImgRefID).replace("'", "''")));
                    if (aoData.size() > 0) {
                        // The row stores the file path, not the image data, e.g. ".../TouchGroup/"
                        // plus "G01" gives ".../TouchGroup/G01".
                        aoTB.FTImgObj = tPathImg+aoTB.FTImgRefID;
                        String loImgRefID = String.valueOf(aoTB.FTImgRefID).replace("'", "''");
                        String lofilter = "FTImgRefID='" + loImgRefID + "'";
                        poAdaAccDB.delete(CTCNMImgPdt.class, lofilter);
                        poAdaAccDB.insert(CTCNMImgPdt.class, aoTB);
                    } else {
                        aoTB.FTImgObj = tPathImg+aoTB.FTImgRefID;
                        poAdaAccDB.insert(CTCNMImgPdt.class, aoTB);
                    }

                }
            }
            return true;
        }catch (Exception ex){
            CSP loFormatHlp = new CSP();
            loFormatHlp.C_WRIoLog4J(CSyncTCNMImgPdt.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            if(poTCNMImgPdt==null){
                return true;
            }else{
                return false;
            }
        }
    }

    /**
     * Handles a single CmlRaPdtImgInfo. Colour codes become a bitmap and every other value is
     * decoded as Base64, with no "http" branch, and no table row is written.
     */
    public static Boolean C_CALbSyncLocalAddPdt(CAdaAccDB poAdaAccDB, CmlRaPdtImgInfo poTCNMImgPdt){
        try{
            ArrayList aoTCNMImgPdt = new ArrayList();
            String tPathImg = "";
            Bitmap oBatImg;
            CSP csp = new CSP();

            File aoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            tPathImg = aoPath.getPath() + "/PosVendor/PosImage/Product/TouchGroup/";

                if(poTCNMImgPdt.fTImgObj.length() > 1) {
                    String tImgCode = poTCNMImgPdt.fTImgObj.substring(0, 1);
                    if (tImgCode.equals("#")) {
                        oBatImg = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
                        oBatImg.eraseColor(Color.parseColor(poTCNMImgPdt.fTImgObj));
                        csp.C_CALxSaveImageToFile(tPathImg,poTCNMImgPdt.fTImgRefID,oBatImg);
                    }else{
                        oBatImg = csp.C_CONoBase64toImage(poTCNMImgPdt.fTImgObj);
                        csp.C_CALxSaveImageToFile(tPathImg,poTCNMImgPdt.fTImgRefID,oBatImg);
                    }

                }
            return true;
        }catch (Exception ex){
            CSP loFormatHlp = new CSP();
            loFormatHlp.C_WRIoLog4J(CSyncTCNMImgPdt.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null record fails at the field read and lands here, returning true.
            if(poTCNMImgPdt==null){
                return true;
            }else{
                return false;
            }
        }
    }

    private static void C_DWNxMediaFile(String ptRefID,String ptdUrl , String ptPathImg) {
        oHttp.C_CALbGETIMGFromUrlHttps(ptRefID,ptdUrl,ptPathImg);
    }
}
