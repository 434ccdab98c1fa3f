/*
 * Upserts a downloaded batch of CTVDMShopSize items into the local TVDMShopSize table, keyed on
 * FTShpCode alone. Each item deletes every local row for its shop code and is then inserted, so a
 * batch with three items for one shop leaves only the third.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDMShopSize;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTVDMShopSize {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDMShopSize> poData) {
        try {

            ArrayList<CTVDMShopSize> oData = new ArrayList<>();

            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDMShopSize.class);
            }

            for (CTVDMShopSize oItem : poData) {
                oData = oDB.getAll(CTVDMShopSize.class, String.format("SELECT * FROM TVDMShopSize WHERE FTShpCode='%s'", oItem.FTShpCode));
                // The lookup only picks between delete-then-insert and a plain insert; both
                // branches end by inserting the item.
                if (oData.size() > 0) {
                    String tVB_FTShpCode = oItem.FTShpCode;
                    oDB.delete(CTVDMShopSize.class, "FTShpCode='" + tVB_FTShpCode + "'");
                    oDB.insert(CTVDMShopSize.class, oItem);
                } else {
                    oDB.insert(CTVDMShopSize.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDMShopSize.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            return poData == null;
        }
    }
}
