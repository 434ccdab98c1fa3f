/*
 * Writes downloaded CTSysShwDT rows into the local database, using FTShwTblDT and FTShwFedShw
 * together as the key. Each row replaces a stored row with the same pair or is added as new, and
 * the Boolean result signals whether the loop completed.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysShwDT;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysShwDT
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysShwDT> paoData)
    {
        try

        {
            List<CTSysShwDT> aoCheck = new ArrayList<CTSysShwDT>();
            ;
            if (
                    (CVB.bVB_DelData && paoData != null)
                            || CVB.bVB_ResData) oDbCon.deleteAll(CTSysShwDT.class);


            for (CTSysShwDT oData : paoData)
            {
                // Both key values are quoted here and in the delete condition; values 'T1' and
                // 'F1' give WHERE FTShwTblDT= 'T1' AND FTShwFedShw= 'F1'.
                aoCheck = oDbCon.getAll(CTSysShwDT.class, String.format("SELECT * FROM TSysShwDT  WHERE FTShwTblDT= '%s' AND FTShwFedShw= '%s' ", oData.FTShwTblDT, oData.FTShwFedShw));
                if (aoCheck.size() > 0)
                {
                    oDbCon.delete(CTSysShwDT.class, "FTShwTblDT= '" + oData.FTShwTblDT + "' AND FTShwFedShw= '" + oData.FTShwFedShw + "'");
                    oDbCon.insert(CTSysShwDT.class, oData);
                }
                else
                {
                    oDbCon.insert(CTSysShwDT.class, oData);
                }

            }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysShwDT.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            // Null input counts as success; other errors return false.
            if (paoData == null) return true;
            else return false;
        }
    }
}
