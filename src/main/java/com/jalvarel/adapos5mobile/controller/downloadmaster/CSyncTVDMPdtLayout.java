/*
 * Copies downloaded CTVDMPdtLayout rows into the local database, keyed by the four columns
 * FTShpCode, FNLayRow, FNLayCol and FNCabSeq. After an optional table clear decided by the CVB
 * flags, each incoming row replaces a stored row with the same key or is inserted when none
 * exists. The Boolean result is true once the loop over the whole list completes.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTVDMPdtLayout;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTVDMPdtLayout

{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTVDMPdtLayout> paoData)
    {
        try
        {
            List<CTVDMPdtLayout> aoCheck = new ArrayList<CTVDMPdtLayout>();
            ;
            if (
                    (CVB.bVB_DelData && paoData != null) ||
                            CVB.bVB_ResData) oDbCon.deleteAll(CTVDMPdtLayout.class);
            for (CTVDMPdtLayout oData : paoData)
            {
                // All four parts must match: for FTShpCode 'S', FNLayRow 1, FNLayCol 2 and
                // FNCabSeq 1 the filter is FTShpCode = 'S' AND FNLayRow = 1 AND FNLayCol = 2 AND
                // FNCabSeq = 1, so rows that differ only in FNCabSeq stay separate.
                aoCheck = oDbCon.getAll(CTVDMPdtLayout.class, String.format("SELECT * FROM TVDMPdtLayout WHERE FTShpCode = '%s' AND FNLayRow = %s AND FNLayCol = %s AND FNCabSeq = %s",
                        oData.FTShpCode, oData.FNLayRow, oData.FNLayCol, oData.FNCabSeq));
                if (aoCheck.size() > 0)
                {
                    // The delete repeats the same four conditions, so only rows at the matched key
                    // are removed before the insert.
                    oDbCon.delete(CTVDMPdtLayout.class,
                            "FTShpCode='" + oData.FTShpCode + "' AND FNLayRow=" + String.valueOf(oData.FNLayRow) +
                                    " AND FNLayCol=" + String.valueOf(oData.FNLayCol) + " AND FNCabSeq =" + String.valueOf(oData.FNCabSeq));

                    oDbCon.insert(CTVDMPdtLayout.class, oData);
                }
                else
                {
                    oDbCon.insert(CTVDMPdtLayout.class, oData);
                }
            }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTVDMPdtLayout.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            // Null input is reported as true, and other failures as false.
            if (paoData == null) return true;
            else return false;
        }
    }
}
