/*
 * Merges a downloaded batch of CTVDMShopSize_L items into the local TVDMShopSize_L table, grouped
 * by FTShpCode. Local rows for a shop code are replaced once, when the code first appears in the
 * batch; later items with that code are appended without a lookup.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDMShopSize_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.HashSet;

public class CSyncTVDMShopSize_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDMShopSize_L> poData) {
        try {

            ArrayList<CTVDMShopSize_L> oData = new ArrayList<>();
            // Shop codes handled in this call; add returns false on a repeat.
            HashSet<String> oShpCodeDone = new HashSet<>();

            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDMShopSize_L.class);
            }

            for (CTVDMShopSize_L oItem : poData) {
                // On a repeat code the earlier item has already cleared the old rows, and deleting
                // again would drop items from this same batch; L1 and L2 for shop S both stay.
                if (!oShpCodeDone.add(oItem.FTShpCode)) {
                    oDB.insert(CTVDMShopSize_L.class, oItem);
                    continue;
                }
                oData = oDB.getAll(CTVDMShopSize_L.class, String.format("SELECT * FROM TVDMShopSize_L WHERE FTShpCode='%s'", oItem.FTShpCode));
                if (oData.size() > 0) {
                    String tVB_FTShpCode = oItem.FTShpCode;
                    oDB.delete(CTVDMShopSize_L.class, "FTShpCode='" + tVB_FTShpCode + "'");
                    oDB.insert(CTVDMShopSize_L.class, oItem);
                } else {
                    oDB.insert(CTVDMShopSize_L.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDMShopSize_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            return poData == null;
        }
    }
}
