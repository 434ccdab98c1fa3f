/*
 * Copies downloaded CTSysScale rows into the local database keyed on FTSslCode: each incoming row
 * replaces a stored row with the same code, or is added when none exists. The returned Boolean
 * tells the caller whether the pass finished without an exception.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysScale;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysScale
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysScale> paoData)
    {
        try
        {
            List<CTSysScale>  aoCheck     = new ArrayList<CTSysScale>();
            if (   (CVB.bVB_DelData && paoData != null)
                    || CVB.bVB_ResData) oDbCon.deleteAll(CTSysScale.class);


            for (CTSysScale oData :paoData)
            {
                // Only the match count is used and the contents of aoCheck are discarded, so the
                // lookup serves only to choose between replace and insert.
                aoCheck  = oDbCon.getAll(CTSysScale.class, String.format("SELECT * FROM TSysScale WHERE FTSslCode= '%s'",oData.FTSslCode));
                if (aoCheck.size() >0)
                {
                    oDbCon.delete(CTSysScale.class,"FTSslCode= '" + oData.FTSslCode + "'");
                    oDbCon.insert(CTSysScale.class,oData);
                }
                else
                {
                    oDbCon.insert(CTSysScale.class,oData);
                }

            }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysScale.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            // The result is true for a null list and false for any other exception.
            if (paoData == null) return true;
            else return false;
        }
    }
}
