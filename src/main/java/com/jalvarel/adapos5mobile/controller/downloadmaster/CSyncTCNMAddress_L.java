/*
 * Writes a downloaded list of CTCNMAddress_L records into the local database through CAdaAccDB.
 * The table may first be cleared, depending on the shared CVB flags. Each item is then looked up
 * by language, group type, reference code and sequence number; any matching row is deleted and the
 * item is inserted. The method returns true on success, and false if an exception escapes while
 * the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAddress_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAddress_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMAddress_L> paCSTCNMAddress_L) {
        try {
            ArrayList<CTCNMAddress_L> raCSTCNMAddress_L = new ArrayList<>();
            // Because && binds tighter than ||, the table is cleared when bVB_DelData is set and
            // the list is non-null, or whenever bVB_ResData is set, even with a null list.
            if (CVB.bVB_DelData == true && paCSTCNMAddress_L != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMAddress_L.class);
            }
            // A null list throws NullPointerException here, and the catch then returns true after
            // any clearing above has already run.
            for(CTCNMAddress_L item : paCSTCNMAddress_L) {
                raCSTCNMAddress_L = pmAdaAccDB.getAll(CTCNMAddress_L.class, String.format("SELECT * FROM TCNMAddress_L  WHERE FNLngID = %s AND FTAddGrpType ='%s' AND FTAddRefCode ='%s' AND FNAddSeqNo =%s", item.FNLngID, item.FTAddGrpType, item.FTAddRefCode, item.FNAddSeqNo));
                if (raCSTCNMAddress_L.size() > 0) {
                    String lsFNLngID     = item.FNLngID + "";
                    String lsFTAddGrpType = item.FTAddGrpType + "";
                    String lsFTAddRefCode = item.FTAddRefCode + "";;
                    String lsFNAddSeqNo   = item.FNAddSeqNo + "";
                    // Because the row is deleted and then inserted, a key that appears twice in
                    // the list keeps only the later item; for example, two items with sequence 1
                    // leave one row holding the second.
                    pmAdaAccDB.delete(CTCNMAddress_L.class, "FNLngID=" + lsFNLngID + " AND FTAddGrpType='" + lsFTAddGrpType + "' AND FTAddRefCode='" + lsFTAddRefCode + "' AND FNAddSeqNo=" + lsFNAddSeqNo);
                    pmAdaAccDB.insert(CTCNMAddress_L.class, item);
                } else {
                    pmAdaAccDB.insert(CTCNMAddress_L.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMAddress_L.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMAddress_L == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
