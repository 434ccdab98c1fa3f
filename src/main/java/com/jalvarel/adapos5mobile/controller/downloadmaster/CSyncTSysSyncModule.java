/*
 * Syncs downloaded CTSysSyncModule rows into the local database keyed on FTAppCode and FNSynSeqNo.
 * For every incoming row it checks for a stored row with that key, deletes it when present, and
 * inserts the new row, so the table ends up holding the downloaded values for each key. The
 * optional clear through CVB happens before the loop.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysSyncModule;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysSyncModule
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysSyncModule> paoData)
    {
        try

        {
            List<CTSysSyncModule> aoCheck = new ArrayList<CTSysSyncModule>();
            ;
            if (
                    (CVB.bVB_DelData && paoData != null)
                            || CVB.bVB_ResData) oDbCon.deleteAll(CTSysSyncModule.class);


            for (CTSysSyncModule oData : paoData)
            {
                // FTAppCode is quoted and FNSynSeqNo is not; code 'M' with sequence 2 gives WHERE
                // FTAppCode= 'M' AND FNSynSeqNo= 2.
                aoCheck = oDbCon.getAll(CTSysSyncModule.class, String.format("SELECT * FROM TSysSyncModule  WHERE FTAppCode= '%s' AND FNSynSeqNo= %s ", oData.FTAppCode, oData.FNSynSeqNo));
                if (aoCheck.size() > 0)
                {
                    oDbCon.delete(CTSysSyncModule.class, "FTAppCode= '" + oData.FTAppCode + "' AND FNSynSeqNo= " + String.valueOf(oData.FNSynSeqNo));
                    oDbCon.insert(CTSysSyncModule.class, oData);
                }
                else
                {
                    oDbCon.insert(CTSysSyncModule.class, oData);
                }

            }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysSyncModule.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            // Logged failures return false unless the list itself was null.
            if (paoData == null) return true;
            else return false;
        }
    }
}
