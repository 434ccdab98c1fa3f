/*
 * Downloads each media file named by the server rows, then stores the rows in TCNMMediaObj keyed
 * by FNMedID with FTMedPath replaced by a fixed local folder. The download must happen before that
 * overwrite, because it reads the server path from the same field. The method returns true on
 * success; an exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMMediaObj;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMMediaObj {
    /**
     * One shared connection object serves every download in this class.
     */
    private static CHttpConnection oHttp = new CHttpConnection();

    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaAccDB, ArrayList<CTCNMMediaObj> poObject){
        try {
            ArrayList<CTCNMMediaObj> loObjOld = new ArrayList<>();

            for(CTCNMMediaObj loObj : poObject){
                //Download
                C_DWNxMediaFile(loObj.FTMedRefID,loObj.FTMedPath);

                //insert
                List<CTCNMMediaObj> loSelect = poAdaAccDB.getAll(CTCNMMediaObj.class,String.format("SELECT * FROM TCNMMediaObj WHERE FNMedID = %s", loObj.FNMedID));
                // From here on, FTMedPath holds the local folder "/AdaMedia/PosAds" instead of the
                // server path, and that is the value saved.
                loObj.FTMedPath = "/AdaMedia/PosAds";
                // An existing row is deleted and reinserted rather than updated, so every column
                // takes the downloaded values.
                if (loSelect.size() > 0 ){
                    String lsFNMedID = String.valueOf(loObj.FNMedID);
                    poAdaAccDB.delete(CTCNMMediaObj.class,"FNMedID=" + lsFNMedID);
                    poAdaAccDB.insert(CTCNMMediaObj.class,loObj);
                }else{
                    poAdaAccDB.insert(CTCNMMediaObj.class,loObj);
                }

            }
            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMMediaObj.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }

        }
    }

    /**
     * Passes only the reference ID and server path; CHttpConnection decides where the file is
     * written.
     */
    private static void C_DWNxMediaFile(final String psFTImgRefID, final String psFTImgObj) {
        oHttp.C_CALbGETFileFromUrlHttps(psFTImgRefID,psFTImgObj);
    }
}
