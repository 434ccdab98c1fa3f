/*
 * Merges a downloaded batch of CTVDMPdtLayout_L items into the local TVDMPdtLayout_L table,
 * grouped by FTShpCode. Local rows for a shop code are dropped once, when that code first appears
 * in the batch, and every item is then inserted, so all items that share a code are kept.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDMPdtLayout_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.HashSet;

public class CSyncTVDMPdtLayout_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDMPdtLayout_L> poData) {
        try {

            ArrayList<CTVDMPdtLayout_L> oData = new ArrayList<>();
            // Shop codes seen so far in this call; add returns false on a repeat, so items A1 and
            // A2 for shop S with an old S row end as A1 and A2, instead of A2 deleting A1.
            HashSet<String> oDoneCodes = new HashSet<>();

            // The table is wiped when bVB_ResData is set, or when bVB_DelData is set and a batch
            // was supplied.
            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDMPdtLayout_L.class);
            }

            for (CTVDMPdtLayout_L oItem : poData) {
                oData = oDB.getAll(CTVDMPdtLayout_L.class, String.format("SELECT * FROM TVDMPdtLayout_L WHERE FTShpCode = '%s'", oItem.FTShpCode));
                if (oDoneCodes.add(oItem.FTShpCode) && oData.size() > 0) {
                    String tVB_FTShpCode = oItem.FTShpCode;
                    oDB.delete(CTVDMPdtLayout_L.class, "FTShpCode='" + tVB_FTShpCode + "'");
                    oDB.insert(CTVDMPdtLayout_L.class, oItem);
                } else {
                    oDB.insert(CTVDMPdtLayout_L.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDMPdtLayout_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            return poData == null;
        }
    }
}
