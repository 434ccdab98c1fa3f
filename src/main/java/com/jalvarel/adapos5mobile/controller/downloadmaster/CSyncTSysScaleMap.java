/*
 * Syncs downloaded CTSysScaleMap rows into the local database, keyed by FTSslCode together with
 * FNSsmSeq, so one FTSslCode can own several sequenced rows. Each row is checked, replaced when
 * found and inserted otherwise; the CVB flags may clear the table beforehand.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysScaleMap;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysScaleMap
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysScaleMap> paoData)
    {
        try
        {
            List<CTSysScaleMap>  aoCheck     = new ArrayList<CTSysScaleMap>();;
            if (   (CVB.bVB_DelData && paoData != null)
                    || CVB.bVB_ResData) oDbCon.deleteAll(CTSysScaleMap.class);


                for (CTSysScaleMap oData :paoData)
                {
                    // For FTSslCode 'S1' and FNSsmSeq 3 the query reads WHERE FTSslCode= 'S1' AND
                    // FNSsmSeq=3; matching on the code alone would remove every sequence stored
                    // for it.
                    aoCheck  = oDbCon.getAll(CTSysScaleMap.class, String.format("SELECT * FROM TSysScaleMap WHERE FTSslCode= '%s' AND FNSsmSeq=%s",oData.FTSslCode,oData.FNSsmSeq));
                    if (aoCheck.size() >0)
                    {
                        oDbCon.delete(CTSysScaleMap.class, "FTSslCode= '" + oData.FTSslCode + "' AND FNSsmSeq=" + String.valueOf(oData.FNSsmSeq));
                        oDbCon.insert(CTSysScaleMap.class,oData);
                    }
                    else
                    {
                        oDbCon.insert(CTSysScaleMap.class,oData);
                    }

                }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysScaleMap.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A null list yields true after logging; anything else yields false.
            if (paoData == null) return true;
            else return false;
        }
    }
}
