/*
 * Writes a downloaded list of event header rows into the local TCNMEventHD table, keyed on
 * FTEvhCode alone. The CVB flags decide whether the table is emptied first. Each row then replaces
 * any stored row with the same code by a delete and an insert, so the last duplicate in the list
 * wins. Failures are logged and give false, while a null list gives true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMEventHD;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMEventHD {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaAccDB, ArrayList<CTCNMEventHD> poTCNMEventHD){
        try{
            ArrayList aoTCNMImgPdt = new ArrayList();
            ArrayList aoData;
            // Because && binds first, bVB_ResData empties the table even for a null list, and that
            // list then throws in the loop.
            if(CVB.bVB_DelData == true && poTCNMEventHD!=null || CVB.bVB_ResData == true){
                poAdaAccDB.deleteAll(CTCNMEventHD.class);
            }
            for(CTCNMEventHD aoTB:poTCNMEventHD){
                Class loFunClass = CTCNMEventHD.class;
                aoData = poAdaAccDB.getAll(loFunClass,String.format("SELECT * FROM TCNMEventHD  WHERE FTEvhCode= '%s'",String.valueOf(aoTB.FTEvhCode).replace("'", "''")));
                if (aoData.size() > 0) {
                    String loEvhCode = String.valueOf(aoTB.FTEvhCode).replace("'", "''");
                    String lofilter = "FTEvhCode= '" + loEvhCode + "'";
                    poAdaAccDB.delete(CTCNMEventHD.class, lofilter);
                    poAdaAccDB.insert(CTCNMEventHD.class, aoTB);
                } else {
                    poAdaAccDB.insert(CTCNMEventHD.class, aoTB);
                }
            }
            return true;
        }catch (Exception ex){
            CSP loFormatHlp = new CSP();
            loFormatHlp.C_WRIoLog4J(CSyncTCNMEventHD.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            if(poTCNMEventHD==null){
                return true;
            }else{
                return false;
            }
        }
    }
}
