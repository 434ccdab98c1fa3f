/*
 * Syncs a downloaded batch of CTCNMPdtColor items into the local TCNMPdtColor table, keyed on
 * FTClrCode. An existing color row is overwritten in place through update rather than deleted, and
 * only codes with no local row are inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtColor;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CsyncTCNMPdtColor {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTCNMPdtColor> poData) {
        try {

            ArrayList<CTCNMPdtColor> oData = new ArrayList<>();

            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTCNMPdtColor.class);
            }

            for (CTCNMPdtColor oItem : poData) {
                oData = oDB.getAll(CTCNMPdtColor.class, String.format("SELECT * FROM TCNMPdtColor WHERE FTClrCode= '%s'", oItem.FTClrCode));
                if (oData.size() > 0) {
                    String tVB_FTClrCode = oItem.FTClrCode;
                    // The where clause matches every local row with this FTClrCode, so a later
                    // batch item with the same code is applied over the earlier one instead of
                    // adding a row.
                    oDB.update(CTCNMPdtColor.class, oItem, "FTClrCode= '" + tVB_FTClrCode + "'");
                } else {
                    oDB.insert(CTCNMPdtColor.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CsyncTCNMPdtColor.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            return poData == null;
        }
    }
}
