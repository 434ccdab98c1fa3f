/*
 * Loads downloaded CTSysSyncData_L rows into the local database, keyed by FNSynSeqNo and FNLngID.
 * Each row's key is looked up; a stored match is deleted and the incoming row inserted, and
 * otherwise the row is simply inserted. The CVB flags decide first whether to clear the table.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysSyncData_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysSyncData_L
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysSyncData_L> paoData)
    {
        try
        {
            List<CTSysSyncData_L> aoCheck = new ArrayList<CTSysSyncData_L>();
            ;
            if (
                    (CVB.bVB_DelData && paoData != null)
                            || CVB.bVB_ResData) oDbCon.deleteAll(CTSysSyncData_L.class);
            for (CTSysSyncData_L oData : paoData)
            {
                // Both key values are formatted without quotes; for FNSynSeqNo 5 and FNLngID 1 the
                // filter is WHERE FNSynSeqNo = 5 AND FNLngID = 1.
                aoCheck = oDbCon.getAll(CTSysSyncData_L.class, String.format("SELECT * FROM TSysSyncData_L WHERE FNSynSeqNo = %s AND FNLngID = %s",oData.FNSynSeqNo,oData.FNLngID));
                if (aoCheck.size() > 0)
                {
                    oDbCon.delete(CTSysSyncData_L.class, "FNSynSeqNo='" + String.valueOf(oData.FNSynSeqNo) + "' AND FNLngID =" + String.valueOf(oData.FNLngID));
                    oDbCon.insert(CTSysSyncData_L.class, oData);
                }
                else
                {
                    oDbCon.insert(CTSysSyncData_L.class, oData);
                }

            }
            return true;

        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysSyncData_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            // The result is true here only when the list was null.
            if (paoData == null) return true;
            else return false;
        }
    }
}
