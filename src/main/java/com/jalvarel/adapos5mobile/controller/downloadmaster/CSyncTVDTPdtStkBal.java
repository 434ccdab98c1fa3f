/*
 * Upserts a downloaded batch of CTVDTPdtStkBal items into the local TVDTPdtStkBal table, keyed on
 * a slot made of FNLayCol, FNLayRow, FTWahCode and FNCabSeq. Existing rows for an item's slot are
 * deleted and the item is inserted, so a later batch item for the same slot replaces an earlier
 * one.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDTPdtStkBal;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTVDTPdtStkBal {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTVDTPdtStkBal> poData) {
        try {

            ArrayList<CTVDTPdtStkBal> oData = new ArrayList<>();

            if ((CVB.bVB_DelData && poData != null) || (CVB.bVB_ResData)) {
                oDB.deleteAll(CTVDTPdtStkBal.class);
            }

            for (CTVDTPdtStkBal oItem : poData) {
                oData = oDB.getAll(CTVDTPdtStkBal.class, String.format("SELECT * FROM TVDTPdtStkBal WHERE FNLayCol='%s' AND FNLayRow='%s' AND FTWahCode='%s' AND FNCabSeq = %s", oItem.FNLayCol, oItem.FNLayRow, oItem.FTWahCode, oItem.FNCabSeq));
                if (oData.size() > 0) {
                    String tVB_FNLayCol = String.valueOf(oItem.FNLayCol);
                    String tVB_FNLayRow = String.valueOf(oItem.FNLayRow);
                    String tVB_FTWahCode = oItem.FTWahCode;
                    String tVB_FNCabSeq = String.valueOf(oItem.FNCabSeq);
                    // Two items for column 2, row 1, warehouse W and cabinet 1 leave only the
                    // second one's row, because the second item deletes what the first inserted.
                    oDB.delete(CTVDTPdtStkBal.class, "FNLayCol=" + tVB_FNLayCol + " AND FNLayRow =" + tVB_FNLayRow + " AND FTWahCode = '" + tVB_FTWahCode + "' AND FNCabSeq = " + tVB_FNCabSeq);
                    oDB.insert(CTVDTPdtStkBal.class, oItem);
                } else {
                    oDB.insert(CTVDTPdtStkBal.class, oItem);
                }
            }
            return true;
        } catch (Exception ex) {
            CSP oHelp = new CSP();
            oHelp.C_WRIoLog4J(CSyncTVDTPdtStkBal.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null poData returns true through this path; other failures are logged and return
            // false.
            return poData == null;
        }
    }
}
