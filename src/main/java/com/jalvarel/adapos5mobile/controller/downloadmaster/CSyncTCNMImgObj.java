/*
 * Stores downloaded image records in the TCNMImgObj table, keyed on FNImgID, by one of two
 * overloads. The two-argument form writes each image under the CCS.tCS_PathImg path plus a
 * subfolder chosen by FTImgTable, using the colour, Base64 or download rule. It then stores the
 * file path in FTImgObj and replaces any row with the same FNImgID. The three-argument form
 * decodes every value as Base64, saves it into the folder passed as ptImgTable, sets FTImgObj to a
 * fixed folder string for some tables, and then updates or inserts the row. Both return false on
 * error, or true when the list is null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMImgObj;
import com.jalvarel.adapos5mobile.utilities.CCS;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.io.File;
import java.util.ArrayList;

public class CSyncTCNMImgObj {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaAccDB, ArrayList<CTCNMImgObj> poTSDTImage){
        try{
            ArrayList aoTCNMUser = new ArrayList();
            String tBasePathImg = new CCS().tCS_PathImg;
            String tPathImg;
            Bitmap oBatImg;
            CSP csp = new CSP();
            for(CTCNMImgObj aoTB:poTSDTImage){
                // Reset for each record so subfolder names do not pile up across iterations.
                tPathImg = tBasePathImg;
                String lcTablefuncCode = "";
                // Only the four named tables get a subfolder; any other name leaves
                // lcTablefuncCode empty, and the file goes straight into the base path. A null
                // FTImgTable makes the switch throw.
                switch (aoTB.FTImgTable){
                    case "TCNMAgency" :
                        lcTablefuncCode = "TCNMAgency";
                        break;
                    case "TCNMBranch":
                        lcTablefuncCode = "TCNMBranch";
                        break;
                    case "TCNMMerchant":
                        lcTablefuncCode = "TCNMMerchant";
                        break;
                    case "TCNMComp":
                        lcTablefuncCode = "TCNMComp";
                        break;
                }
                switch (lcTablefuncCode){
                    case "TCNMMerchant":
                        tPathImg = tPathImg+"Merchant/";
                        break;
                    case "TCNMAgency":
                        tPathImg = tPathImg+"Agency/";
                        break;
                    case "TCNMBranch":
                        tPathImg = tPathImg+"Branch/";
                        break;
                    case "TCNMComp":
                        tPathImg = tPathImg+"Comp/";
                        break;
                }
                // The folder is created before the save, along with any missing parents, so a
                // first run can write into it.
                File file = new File(tPathImg);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // There is no length filter here: an empty value gives an empty tImgCode and is
                // sent to Base64 decoding.
                String tImgCode = aoTB.FTImgObj.length() >= 1 ? aoTB.FTImgObj.substring(0, 1) : aoTB.FTImgObj;
                String tImgCodeHttp = aoTB.FTImgObj.length() >= 4 ? aoTB.FTImgObj.substring(0, 4) : aoTB.FTImgObj;
                if (tImgCode.equals("#")) {
                    oBatImg = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
                    oBatImg.eraseColor(Color.parseColor(aoTB.FTImgObj));
                    csp.C_CALxSaveImageToFile(tPathImg, aoTB.FTImgRefID, oBatImg);
                } else if (!tImgCode.equals("#") && !tImgCodeHttp.equals("http")) {
                    oBatImg = csp.C_CONoBase64toImage(aoTB.FTImgObj);
                    csp.C_CALxSaveImageToFile(tPathImg, aoTB.FTImgRefID, oBatImg);
                } else {
                    csp.C_DWNxMediaFile(aoTB.FTImgRefID, aoTB.FTImgObj, tPathImg);
                }

                // For example, a TCNMBranch record with FTImgRefID "B1" is stored as the base path
                // plus "Branch/B1".
                aoTB.FTImgObj = tPathImg+aoTB.FTImgRefID;

                Class loFunClass = CTCNMImgObj.class;
                ArrayList aoData = poAdaAccDB.getAll(loFunClass,String.format("SELECT * FROM TCNMImgObj WHERE FNImgID = %s",aoTB.FNImgID));
                if (aoData.size() > 0) {
                    String loImgID = String.valueOf(aoTB.FNImgID);
                    String lofilter = "FNImgID=" + loImgID;
                    poAdaAccDB.delete(CTCNMImgObj.class, lofilter);
                }
                // The insert runs in both cases, so a row with a matching FNImgID is deleted first
                // and then replaced.
                poAdaAccDB.insert(CTCNMImgObj.class, aoTB);
            }
            return true;
        }catch (Exception ex){
            // Unlike the other overload, errors here are only printed and not written to the log4j
            // logger.
            ex.printStackTrace();
            if(poTSDTImage==null){
                return true;
            }else{
                return false;
            }
        }
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaAccDB, ArrayList<CTCNMImgObj> poTCNMImgObj, String ptImgTable){
        try{
            ArrayList aoTCNMUser = new ArrayList();
            Bitmap oBatImg;
            CSP csp = new CSP();
            for(CTCNMImgObj aoTB:poTCNMImgObj){

                // There is no colour or URL check, so every FTImgObj must be Base64; ptImgTable is
                // used as the folder path, not as a table name.
                oBatImg = csp.C_CONoBase64toImage(aoTB.FTImgObj);
                csp.C_CALxSaveImageToFile(ptImgTable,aoTB.FTImgRefID,oBatImg);

                String lcTablefuncCode = "";
                switch (aoTB.FTImgTable){
                    case "TCNMUser" :
                        lcTablefuncCode = "TCNMUser";
                        break;
                    case "TCNMUsrRole":
                        lcTablefuncCode = "TCNMUsrRole";
                        break;
                    case "TCNMPosAds":
                        lcTablefuncCode = "TCNMPosAds";
                        break;
                    case "TCNMPdtTchGroup":
                        lcTablefuncCode = "TCNMPdtTchGroup";
                        break;
                }
                // other tables keep their image data unchanged
                switch (lcTablefuncCode){
                    // TCNMUser rows get an empty string, and the other three get a fixed relative
                    // folder such as "/Product/Role"; the saved file's path is not stored.
                    case "TCNMUser":
                        aoTB.FTImgObj = "";
                        break;
                    case "TCNMUsrRole":
                        aoTB.FTImgObj = "/Product/Role";
                        break;
                    case "TCNMPdtTchGroup":
                        aoTB.FTImgObj = "/Product/HotSalePdt";
                        break;
                    case "TCNMPosAds":
                        aoTB.FTImgObj = "/PosMedia/PosAds";
                        break;
                }

                Class loFunClass = CTCNMImgObj.class;
                ArrayList aoData = poAdaAccDB.getAll(loFunClass,String.format("SELECT * FROM TCNMImgObj WHERE FNImgID = %s",aoTB.FNImgID));
                // Here a matching row is updated in place through the filter, instead of being
                // deleted and reinserted.
                if (aoData.size() > 0) {

                    String loImgID = String.valueOf(aoTB.FNImgID);
                    String lofilter = "FNImgID=" + loImgID;
                    poAdaAccDB.update(CTCNMImgObj.class, aoTB, lofilter);
                }else{
                    poAdaAccDB.insert(CTCNMImgObj.class, aoTB);
                }
            }
            return true;
        }catch (Exception ex){
            CSP loFormatHlp = new CSP();
            loFormatHlp.C_WRIoLog4J(CSyncTCNMImgObj.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list throws at the for loop and is reported as true.
            if(poTCNMImgObj==null){
                return true;
            }else{
                return false;
            }
        }
    }
}
