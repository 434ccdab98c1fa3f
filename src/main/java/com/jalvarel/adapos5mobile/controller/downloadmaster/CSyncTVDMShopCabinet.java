/*
 * Upserts a downloaded batch of CTVDMShopCabinet items into the local TVDMShopCabinet table by the
 * key FTShpCode, FTBchCode and FNCabSeq. Rows that match an item's key are deleted before the item
 * is inserted, so each key in the batch ends with one row, taken from its last item.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDMShopCabinet;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTVDMShopCabinet {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDMShopCabinet> poData) {
        try {

            ArrayList<CTVDMShopCabinet> oData = new ArrayList<>();

            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDMShopCabinet.class);
            }

            for (CTVDMShopCabinet oItem : poData) {
                oData = oDB.getAll(CTVDMShopCabinet.class, String.format("SELECT * FROM TVDMShopCabinet WHERE FTShpCode='%s' AND FTBchCode ='%s' AND FNCabSeq =%s", oItem.FTShpCode, oItem.FTBchCode, oItem.FNCabSeq));
                if (oData.size() > 0) {
                    String tVB_FTShpCode = oItem.FTShpCode;
                    String tVB_FTBchCode = oItem.FTBchCode;
                    String tVB_FNCabSeq = String.valueOf(oItem.FNCabSeq);
                    oDB.delete(CTVDMShopCabinet.class, "FTShpCode='" + tVB_FTShpCode + "' AND FTBchCode ='" + tVB_FTBchCode + "' AND FNCabSeq =" + tVB_FNCabSeq);
                    oDB.insert(CTVDMShopCabinet.class, oItem);
                } else {
                    oDB.insert(CTVDMShopCabinet.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDMShopCabinet.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null poData makes the loop throw, so the catch returns true for it; any other
            // failure is logged and returns false, possibly after some items were already written.
            return poData == null;
        }
    }
}
