/*
 * Merges a downloaded batch of CTVDMShopType_L items into the local TVDMShopType_L table, grouped
 * by FTShtCode. The local rows for a code are deleted only on that code's first item in the batch,
 * and every item is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDMShopType_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.HashSet;

public class CSyncTVDMShopType_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDMShopType_L> poData) {
        try {

            ArrayList<CTVDMShopType_L> oData = new ArrayList<>();
            HashSet<String> oDoneCodes = new HashSet<>();

            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDMShopType_L.class);
            }

            for (CTVDMShopType_L oItem : poData) {
                oData = oDB.getAll(CTVDMShopType_L.class, String.format("SELECT * FROM TVDMShopType_L WHERE FTShtCode='%s'", oItem.FTShtCode));
                // add runs first, so on a repeat code the branch falls to a plain insert even
                // though the lookup still finds rows, which are the ones this batch just inserted;
                // two items T1 and T2 for one code both remain.
                if (oDoneCodes.add(oItem.FTShtCode) && oData.size() > 0) {
                    String tVB_FTShtCode = oItem.FTShtCode;
                    oDB.delete(CTVDMShopType_L.class, "FTShtCode='" + tVB_FTShtCode + "'");
                    oDB.insert(CTVDMShopType_L.class, oItem);
                } else {
                    oDB.insert(CTVDMShopType_L.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDMShopType_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            return poData == null;
        }
    }
}
