/*
 * Upserts a downloaded batch of CTVDMShopCabinet_L items into the local TVDMShopCabinet_L table by
 * the key FTShpCode, FNCabSeq and FNLngID. Each item's matching rows are removed before it is
 * inserted, so two batch items for cabinet 3 of one shop with the same FNLngID leave only the
 * second.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDMShopCabinet_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTVDMShopCabinet_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDMShopCabinet_L> poData) {
        try {

            ArrayList<CTVDMShopCabinet_L> oData = new ArrayList<>();

            // The clear-out runs before the loop, so with bVB_ResData set even a null batch
            // empties the table before the loop fails on it.
            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDMShopCabinet_L.class);
            }

            for (CTVDMShopCabinet_L oItem : poData) {
                oData = oDB.getAll(CTVDMShopCabinet_L.class, String.format("SELECT * FROM TVDMShopCabinet_L WHERE FTShpCode='%s' AND FNCabSeq=%s AND FNLngID=%s", oItem.FTShpCode, oItem.FNCabSeq, oItem.FNLngID));
                if (oData.size() > 0) {
                    String tVB_FTShpCode = oItem.FTShpCode;
                    String tVB_FNCabSeq = String.valueOf(oItem.FNCabSeq);
                    String tVB_FNLngID = String.valueOf(oItem.FNLngID);
                    oDB.delete(CTVDMShopCabinet_L.class, "FTShpCode='" + tVB_FTShpCode + "' AND FNCabSeq=" + tVB_FNCabSeq + " AND FNLngID=" + tVB_FNLngID);
                    oDB.insert(CTVDMShopCabinet_L.class, oItem);
                } else {
                    oDB.insert(CTVDMShopCabinet_L.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDMShopCabinet_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            return poData == null;
        }
    }
}
