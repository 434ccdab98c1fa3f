/*
 * Stores a downloaded list of CTSysRcvFmt_L rows in the local database, keyed by the pair
 * FTFmtCode and FNLngID, so one code may hold one row for each FNLngID value. Each row is looked
 * up, any match is deleted, and then the row is inserted, which replaces rows that share a key.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysRcvFmt_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysRcvFmt_L
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysRcvFmt_L> paoData)
    {
        try
        {
            List<CTSysRcvFmt_L>  aoCheck     = new ArrayList<CTSysRcvFmt_L>();;
            if (   (CVB.bVB_DelData && paoData != null)
                || CVB.bVB_ResData) oDbCon.deleteAll(CTSysRcvFmt_L.class);


            for (CTSysRcvFmt_L oData :paoData)
            {
                // FNLngID is formatted without quotes, so a row with code 'A' and FNLngID 2 builds
                // WHERE FTFmtCode= 'A' AND FNLngID= 2.
                aoCheck  = oDbCon.getAll(CTSysRcvFmt_L.class, String.format("SELECT * FROM TSysRcvFmt_L WHERE FTFmtCode= '%s' AND FNLngID= %s ",oData.FTFmtCode,oData.FNLngID));
                if (aoCheck.size() >0)
                {
                    oDbCon.delete(CTSysRcvFmt_L.class, "FTFmtCode= '" + oData.FTFmtCode + "' AND FNLngID= " + String.valueOf(oData.FNLngID));
                    oDbCon.insert(CTSysRcvFmt_L.class,oData);
                }
                else
                {
                    oDbCon.insert(CTSysRcvFmt_L.class,oData);
                }

            }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysRcvFmt_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A failure with a null list, such as the loop dereferencing it, is still reported as
            // true; other exceptions give false after logging.
            if (paoData == null) return true;
            else return false;
        }
    }
}
