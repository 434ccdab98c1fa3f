/*
 * Upserts a downloaded batch of CTVDTPdtHotSale items into the local TVDTPdtHotSale table by the
 * key FTBchCode, FTShpCode, FTPosCode and FTPdtCode. Each item is looked up by that key; when it
 * is found, the matching rows are deleted and the item is inserted, otherwise it is only inserted,
 * so the last batch item for each key wins.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDTPdtHotSale;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTVDTPdtHotSale {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDTPdtHotSale> poData) {
        try {

            ArrayList<CTVDTPdtHotSale> oData = new ArrayList<>();

            // The optional clear-out runs before any lookup, so when it fires only keys repeated
            // within the batch take the delete branch.
            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDTPdtHotSale.class);
            }

            for (CTVDTPdtHotSale oItem : poData) {
                oData = oDB.getAll(CTVDTPdtHotSale.class, String.format("SELECT * FROM TVDTPdtHotSale  WHERE FTBchCode= '%s' AND FTShpCode= '%s' AND FTPosCode= '%s' AND FTPdtCode= '%s'", oItem.FTBchCode, oItem.FTShpCode, oItem.FTPosCode, oItem.FTPdtCode));
                if (oData.size() > 0) {
                    String tVB_FTBchCode = oItem.FTBchCode;
                    String tVB_FTShpCode = oItem.FTShpCode;
                    String tVB_FTPosCode = oItem.FTPosCode;
                    String tVB_FTPdtCode = oItem.FTPdtCode;
                    // The delete uses the same four columns as the lookup, so it removes the rows
                    // the lookup counted and no other product or terminal.
                    oDB.delete(CTVDTPdtHotSale.class, "FTBchCode= '" + tVB_FTBchCode + "' AND FTShpCode= '" + tVB_FTShpCode + "' AND FTPosCode ='" + tVB_FTPosCode + "' AND FTPdtCode ='" + tVB_FTPdtCode + "'");
                    oDB.insert(CTVDTPdtHotSale.class, oItem);
                } else {
                    oDB.insert(CTVDTPdtHotSale.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDTPdtHotSale.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            return poData == null;
        }
    }
}
