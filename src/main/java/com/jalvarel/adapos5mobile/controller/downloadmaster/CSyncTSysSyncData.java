/*
 * Refreshes the local CTSysSyncData rows from a downloaded list keyed by FTSynTable and
 * FNSynSeqNo. Unlike a plain replace, each incoming row has FDSynLast reformatted before storage.
 * When a stored row already exists, the incoming row takes over that row's FDSynLast before the
 * old row is deleted and the new one inserted. New keys keep the converted downloaded value.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysSyncData;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysSyncData
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysSyncData> paoData)
    {
        try
        {
            List<CTSysSyncData> aoCheck = new ArrayList<CTSysSyncData>();
            ;
            if (
                    (CVB.bVB_DelData && paoData != null)
                            || CVB.bVB_ResData) oDbCon.deleteAll(CTSysSyncData.class);
            for (CTSysSyncData oData : paoData)
            {
                // Converts from the pattern yyyy-MM-dd'T'HH:mm:ss to yyyy-MM-dd HH:mm:ss, so the T
                // separator becomes a space; this runs before the lookup, so only rows without a
                // stored match keep the converted value.
                oData.FDSynLast = CSP.C_GETtStringToDateString(oData.FDSynLast, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                aoCheck = oDbCon.getAll(CTSysSyncData.class, String.format("SELECT * FROM TSysSyncData WHERE FTSynTable = '%s' AND FNSynSeqNo = %s",oData.FTSynTable,oData.FNSynSeqNo));
                if (aoCheck.size() > 0)
                {
                    // Keep the last sync time already stored locally
                    oData.FDSynLast   = aoCheck.get(0).FDSynLast;
                    // The stored time was copied just above, so deleting the old row now does not
                    // lose it.
                    oDbCon.delete(CTSysSyncData.class, "FTSynTable='" + oData.FTSynTable + "' AND FNSynSeqNo = " + String.valueOf(oData.FNSynSeqNo));
                    oDbCon.insert(CTSysSyncData.class, oData);
                }
                else
                {
                    oDbCon.insert(CTSysSyncData.class, oData);
                }

            }
            return true;

        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysSyncData.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            if (paoData == null) return true;
            else return false;
        }
    }
}
