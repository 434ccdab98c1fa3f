/*
 * Copies a downloaded batch of TCNMPdtDrug rows into the local database through CAdaAccDB, keyed
 * by FTPdtCode. It writes start and end markers to the CSP log. Depending on two CVB flags, it may
 * clear the table first. For each row it always issues a delete by key and then an insert, without
 * a prior lookup.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtDrug;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtDrug {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtDrug> PRAoObjData){
        try{
            ArrayList<CTCNMPdtDrug> La_CTCNMPdtDrug = new ArrayList<>();
            CSP csp = new CSP();

            csp.C_WRIoLog4J(CSyncTCNMPdtDrug.class, 0).info("Start Insert TCNMPdtDrug");

            // Because && binds before ||, bVB_ResData alone is enough to wipe the table, and
            // bVB_DelData does so only for a non-null list.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtDrug.class);
            }
            for(CTCNMPdtDrug Lo_DtRow : PRAoObjData){
                // Remove any existing row first; a failed delete must not stop the insert
                try{
                    String wleFTPdtCode = Lo_DtRow.FTPdtCode;
                    CAC_DtBs.delete(CTCNMPdtDrug.class, "FTPdtCode='"+wleFTPdtCode+"'");
                }catch (Exception e){
                    Log.d("testFd CTCNMPdtDrug","C_CALbSyncLocal: "+e);
                }
                // The insert is outside the inner try, so an insert failure aborts the loop at
                // that row, skips the end log line and returns false from the outer catch.
                CAC_DtBs.insert(CTCNMPdtDrug.class, Lo_DtRow);
            }
            csp.C_WRIoLog4J(CSyncTCNMPdtDrug.class, 0).info("End Insert TCNMPdtDrug");
            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtDrug.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list, whose iteration throws, is reported as true.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }
}
