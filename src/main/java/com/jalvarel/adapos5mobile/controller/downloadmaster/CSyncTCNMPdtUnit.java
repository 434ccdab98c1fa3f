/*
 * Syncs CTCNMPdtUnit rows into the CAdaAccDB store by FTPunCode, logging each step through CSP.
 * Each item gets an unconditional delete by code and then an insert, with no lookup first; a
 * failing delete is only logged, while a failing insert ends the sync with false.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtUnit;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtUnit {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtUnit> listPdtUnit){
        try {
            ArrayList<CTCNMPdtUnit> aryPdtUnit = new ArrayList<>();
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtUnit.class,0).info("Start Insert TCNMPdtUnit");

            if((CVB.bVB_DelData && listPdtUnit!=null) || CVB.bVB_ResData){
                csp.C_WRIoLog4J(CSyncTCNMPdtUnit.class,0).info("Clear All TCNMPdtUnit");
                cPoolDB.deleteAll(CTCNMPdtUnit.class);
            }


            for(CTCNMPdtUnit item:listPdtUnit) {

                // The delete has its own try so that a delete error never blocks the insert that
                // follows.
                try{
                    csp.C_WRIoLog4J(CSyncTCNMPdtUnit.class,0).info("Delete/Insert TCNMPdtUnit");
                    cPoolDB.delete(CTCNMPdtUnit.class,"FTPunCode='" +String.valueOf(item.FTPunCode).replace("'", "''")+"'");
                }catch (Exception e){
                    Log.d("testFd CTCNMPdtUnit", "C_CALbSyncLocal: "+e);
                }
                csp.C_WRIoLog4J(CSyncTCNMPdtUnit.class,0).info("Insert TCNMPdtUnit");
                // Runs outside the inner try, so an insert failure reaches the outer catch and
                // returns false, with earlier items kept.
                cPoolDB.insert(CTCNMPdtUnit.class,item);



            }
            csp.C_WRIoLog4J(CSyncTCNMPdtUnit.class,0).info("End Insert TCNMPdtUnit");
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtUnit.class,1).error(e.getMessage());
            e.printStackTrace();
            if(listPdtUnit==null){
                return  true;
            }
            return  false;
        }
    }
}
