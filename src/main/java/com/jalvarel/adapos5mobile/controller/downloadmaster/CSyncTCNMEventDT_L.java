/*
 * Writes a downloaded list of event detail rows into the local TCNMEventDT_L table through
 * CAdaAccDB. When CVB.bVB_DelData is set with a non-null list, or CVB.bVB_ResData is set, the
 * table is emptied first. Each row is then looked up by FTEvhCode, FNEvdSeqNo and FNLngID; a match
 * is deleted and the row is inserted, so a later duplicate in the list replaces an earlier one.
 * Any exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMEventDT_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMEventDT_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaAccDB, ArrayList<CTCNMEventDT_L> poTCNMEventDT_L){
        try{
            ArrayList aoTCNMImgPdt = new ArrayList();
            ArrayList aoData;
            // Because && binds tighter than ||, bVB_ResData alone empties the table even when the
            // list is null.
            if(CVB.bVB_DelData == true && poTCNMEventDT_L!=null || CVB.bVB_ResData == true){
                poAdaAccDB.deleteAll(CTCNMEventDT_L.class);
            }
            for(CTCNMEventDT_L aoTB:poTCNMEventDT_L){
                Class loFunClass = CTCNMEventDT_L.class;
                aoData = poAdaAccDB.getAll(loFunClass,String.format("SELECT * FROM TCNMEventDT_L WHERE FTEvhCode='%s' AND FNEvdSeqNo=%s "+
                        " AND FNLngID = %s",String.valueOf(aoTB.FTEvhCode).replace("'", "''"),aoTB.FNEvdSeqNo,aoTB.FNLngID));
                if (aoData.size() > 0) {
                    String loEvhCode = String.valueOf(aoTB.FTEvhCode).replace("'", "''");
                    String loEvdSeqNo = String.valueOf(aoTB.FNEvdSeqNo);
                    String lofnLngID = String.valueOf(aoTB.FNLngID);
                    String lofilter = "FTEvhCode='" + loEvhCode + "' AND FNEvdSeqNo ="+ loEvdSeqNo + " AND FNLngID = "+lofnLngID;
                    poAdaAccDB.delete(CTCNMEventDT_L.class, lofilter);
                    poAdaAccDB.insert(CTCNMEventDT_L.class, aoTB);
                } else {
                    poAdaAccDB.insert(CTCNMEventDT_L.class, aoTB);
                }
            }
            return true;
        }catch (Exception ex){
            CSP loFormatHlp = new CSP();
            loFormatHlp.C_WRIoLog4J(CSyncTCNMEventDT_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list fails at the for loop, lands here and is reported as true.
            if(poTCNMEventDT_L==null){
                return true;
            }else{
                return false;
            }
        }
    }
}
