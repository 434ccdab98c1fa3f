/*
 * Syncs downloaded receive special config rows into the local TFNMRcvSpcConfig table. A row is
 * keyed by four columns: the text FTRcvCode and FTSysKey, and the numeric FNRcvSeq and FNSysSeq.
 * Unlike a plain for-each, the loop is guarded by a null check. A null list therefore skips the
 * row work and returns true without an exception, though it can still trigger the full clear when
 * CVB.bVB_ResData is set. Each row is written as a replace: select, delete, insert.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMRcvSpcConfig;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMRcvSpcConfig {
    public static Boolean C_CALbSyncLocal(CAdaAccDB daaSq , ArrayList<CTFNMRcvSpcConfig> paTFNMRcvSpcConfig_Data ){
        try {
            ArrayList<CTFNMRcvSpcConfig> TFNMRcvSpcConfig_Local = new ArrayList <> ();
            if((CVB.bVB_DelData && paTFNMRcvSpcConfig_Data != null)||(CVB.bVB_ResData)){

                daaSq.deleteAll(CTFNMRcvSpcConfig.class);
            }
            // With this guard, a null list skips the loop cleanly instead of reaching the catch
            // block.
            if(paTFNMRcvSpcConfig_Data != null){
                for(CTFNMRcvSpcConfig i : paTFNMRcvSpcConfig_Data){

                    // Code "05", sequences 1 and 2, and key "K" give FTRcvCode= '05' AND FNRcvSeq=
                    // 1 AND FNSysSeq =2 AND FTSysKey='K'.
                    String fcQuery = String.format("SELECT * FROM TFNMRcvSpcConfig WHERE FTRcvCode= '%s' AND FNRcvSeq= %s AND FNSysSeq =%s AND FTSysKey='%s'",
                            i.FTRcvCode,i.FNRcvSeq,i.FNSysSeq,i.FTSysKey);
                    TFNMRcvSpcConfig_Local = daaSq.getAll(CTFNMRcvSpcConfig.class,fcQuery);
                    if( TFNMRcvSpcConfig_Local.size() > 0 )
                    {
                        // The delete uses the same four columns as the select, so only the exact
                        // config entry is replaced.
                        daaSq.delete(CTFNMRcvSpcConfig.class,"FTRcvCode= '"+i.FTRcvCode+"' AND FNRcvSeq= "+i.FNRcvSeq+
                                " AND FNSysSeq = "+i.FNSysSeq+" AND FTSysKey= '"+i.FTSysKey+"'" );
                        daaSq.insert(CTFNMRcvSpcConfig.class,i);
                    }
                    else
                    {
                        daaSq.insert(CTFNMRcvSpcConfig.class,i);
                    }
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CTFNMRcvSpcConfig.class,1).error(Err.getMessage());
            Err.printStackTrace();
            if(paTFNMRcvSpcConfig_Data == null){return true;}else {return false;}
        }

        return true;
    }
}
