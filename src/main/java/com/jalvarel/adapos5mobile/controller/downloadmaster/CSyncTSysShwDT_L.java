/*
 * Stores downloaded CTSysShwDT_L rows locally under a three-part key of FTShwTblDT, FTShwFedShw
 * and FNLngID, deleting any stored row with that key before inserting the incoming one. The table
 * clear driven by CVB runs once before the loop, and the result tells the caller whether the whole
 * list was processed.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysShwDT_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysShwDT_L
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysShwDT_L> paoData)
    {
        try

        {
            List<CTSysShwDT_L> aoCheck = new ArrayList<CTSysShwDT_L>();
            ;
            // With bVB_ResData set, the table is emptied even when the list is null, before the
            // loop fails on it.
            if (
                    (CVB.bVB_DelData && paoData != null)
                            || CVB.bVB_ResData) oDbCon.deleteAll(CTSysShwDT_L.class);


            for (CTSysShwDT_L oData : paoData)
            {
                aoCheck = oDbCon.getAll(CTSysShwDT_L.class, String.format("SELECT * FROM TSysShwDT_L  WHERE FTShwTblDT= '%s' AND FTShwFedShw= '%s' AND FNLngID= %s ", oData.FTShwTblDT, oData.FTShwFedShw, oData.FNLngID));
                if (aoCheck.size() > 0)
                {
                    // The two text parts are quoted and FNLngID is not, matching the lookup, so
                    // the same row it found is the one removed.
                    oDbCon.delete(CTSysShwDT_L.class, "FTShwTblDT= '" + oData.FTShwTblDT + "' AND FTShwFedShw= '" + oData.FTShwFedShw +"' AND FNLngID =" + String.valueOf(oData.FNLngID));
                    oDbCon.insert(CTSysShwDT_L.class, oData);
                }
                else
                {
                    oDbCon.insert(CTSysShwDT_L.class, oData);
                }

            }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysShwDT_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            if (paoData == null) return true;
            else return false;
        }
    }
}
