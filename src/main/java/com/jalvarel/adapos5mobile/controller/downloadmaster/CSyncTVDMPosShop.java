/*
 * Copies a downloaded batch of CTVDMPosShop items into the local TVDMPosShop table and replaces
 * any local row with the same FTPosCode. Each item is looked up, its old rows are deleted when
 * found, and then it is inserted, so a later batch item with the same code replaces an earlier
 * one.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDMPosShop;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTVDMPosShop {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDMPosShop> poData) {
        try {

            ArrayList<CTVDMPosShop> oData = new ArrayList<>();

            // The table is wiped when bVB_ResData is set, or when bVB_DelData is set and a batch
            // was supplied.
            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDMPosShop.class);
            }

            for (CTVDMPosShop oItem : poData) {
                oData = oDB.getAll(CTVDMPosShop.class, String.format("SELECT * FROM TVDMPosShop WHERE FTPosCode='%s'", oItem.FTPosCode));
                if (oData.size() > 0) {
                    String tVB_FTPosCode = oItem.FTPosCode;
                    oDB.delete(CTVDMPosShop.class, "FTPosCode='" + tVB_FTPosCode + "'");
                    oDB.insert(CTVDMPosShop.class, oItem);
                } else {
                    oDB.insert(CTVDMPosShop.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDMPosShop.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            return poData == null;
        }
    }
}
