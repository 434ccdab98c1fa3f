/*
 * Writes a downloaded list of CTSysRcvFmt rows into the local database through CAdaAccDB, treating
 * FTFmtCode as the row key, so an incoming row replaces any stored row with the same code. Flags
 * in CVB decide whether the table is cleared first, and the Boolean result tells the caller
 * whether the pass finished without an exception.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysRcvFmt;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysRcvFmt
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysRcvFmt> paoData)
    {
        try
        {
            List<CTSysRcvFmt>  aoCheck     = new ArrayList<CTSysRcvFmt>();;
            // Clearing happens when bVB_ResData is set, or when bVB_DelData is set and data was
            // supplied; after a clear, every row takes the plain insert branch.
            if (   (CVB.bVB_DelData && paoData != null)
                || CVB.bVB_ResData) oDbCon.deleteAll(CTSysRcvFmt.class);


            for (CTSysRcvFmt oData :paoData)
            {
                aoCheck  = oDbCon.getAll(CTSysRcvFmt.class, String.format("SELECT * FROM TSysRcvFmt WHERE FTFmtCode= '%s'",oData.FTFmtCode));
                if (aoCheck.size() >0)
                {
                   oDbCon.delete(CTSysRcvFmt.class,"FTFmtCode= '" + oData.FTFmtCode + "'");
                   oDbCon.insert(CTSysRcvFmt.class,oData);
                }
                else
                {
                    oDbCon.insert(CTSysRcvFmt.class,oData);
                }

            }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysRcvFmt.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            if (paoData == null) return true;
            else return false;
        }
    }
}
