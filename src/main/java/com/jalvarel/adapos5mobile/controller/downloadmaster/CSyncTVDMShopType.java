/*
 * Upserts a downloaded batch of CTVDMShopType items into the local TVDMShopType table, keyed on
 * FTShtCode. An item whose code already exists locally has those rows deleted before it is
 * inserted; otherwise it is inserted directly.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDMShopType;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTVDMShopType {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDMShopType> poData) {
        try {

            ArrayList<CTVDMShopType> oData = new ArrayList<>();

            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDMShopType.class);
            }

            for (CTVDMShopType oItem : poData) {
                oData = oDB.getAll(CTVDMShopType.class, String.format("SELECT * FROM TVDMShopType WHERE FTShtCode='%s'", oItem.FTShtCode));
                if (oData.size() > 0) {
                    String tVB_FTShtCode = oItem.FTShtCode;
                    oDB.delete(CTVDMShopType.class, "FTShtCode='" + tVB_FTShtCode + "'");
                    oDB.insert(CTVDMShopType.class, oItem);
                } else {
                    oDB.insert(CTVDMShopType.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDMShopType.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // Returns true only when poData is null, which makes the loop throw; any other
            // exception is logged through CSP and returns false, and items written before the
            // failure stay in place.
            return poData == null;
        }
    }
}
