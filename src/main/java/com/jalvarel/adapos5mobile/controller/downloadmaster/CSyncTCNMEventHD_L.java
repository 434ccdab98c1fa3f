/*
 * Writes a downloaded list of per-language event header rows into the local TCNMEventHD_L table,
 * keyed on FTEvhCode and FNLngID, so each language of one event is a separate row. With the CVB
 * flags set, the table is emptied first. Each row then replaces a stored row with the same key by
 * a delete and an insert. Errors are logged and return false, while a null list returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMEventHD_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMEventHD_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaAccDB, ArrayList<CTCNMEventHD_L> poTCNMEventHD_L){
        try{
            ArrayList aoTCNMImgPdt = new ArrayList();
            ArrayList aoData;
            if(CVB.bVB_DelData == true && poTCNMEventHD_L!=null || CVB.bVB_ResData == true){
                poAdaAccDB.deleteAll(CTCNMEventHD_L.class);
            }
            for(CTCNMEventHD_L aoTB:poTCNMEventHD_L){
                Class loFunClass = CTCNMEventHD_L.class;
                // Quotes in the code are doubled so the value stays inside the SQL literal, e.g.
                // A'B becomes A''B; FNLngID is inserted unquoted.
                aoData = poAdaAccDB.getAll(loFunClass,String.format("SELECT * FROM TCNMEventHD_L WHERE FTEvhCode='%s' AND "+
                        "FNLngID = %s",String.valueOf(aoTB.FTEvhCode).replace("'", "''"),aoTB.FNLngID));
                if (aoData.size() > 0) {
                    String loEvhCode = String.valueOf(aoTB.FTEvhCode).replace("'", "''");
                    String lofnLngID = String.valueOf(aoTB.FNLngID);
                    String lofilter = "FTEvhCode='" + loEvhCode + "' AND FNLngID = "+lofnLngID;
                    poAdaAccDB.delete(CTCNMEventHD_L.class, lofilter);
                    poAdaAccDB.insert(CTCNMEventHD_L.class, aoTB);
                } else {
                    poAdaAccDB.insert(CTCNMEventHD_L.class, aoTB);
                }
            }
            return true;
        }catch (Exception ex){
            CSP loFormatHlp = new CSP();
            loFormatHlp.C_WRIoLog4J(CSyncTCNMEventHD_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            if(poTCNMEventHD_L==null){
                return true;
            }else{
                return false;
            }
        }
    }
}
