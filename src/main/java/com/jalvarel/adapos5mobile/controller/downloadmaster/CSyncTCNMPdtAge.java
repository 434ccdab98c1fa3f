/*
 * Loads downloaded TCNMPdtAge rows into the local table, replacing any row with the same FTPdtCode
 * by delete and insert. The CVB flags can clear the table first. No transaction is used, so rows
 * written before a failure stay in place. The method returns true on success; an exception is
 * logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtAge;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtAge {
    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMPdtAge> poObject){
        try {
            ArrayList<CTCNMPdtAge> loObjOld = new ArrayList<>();

            CSP loSP = new CSP();
            loSP.C_WRIoLog4J(CSyncTCNMPdtAge.class, 0).info("Start Insert TCNMPdtAge");
            // Evaluated as (bVB_DelData && list != null) || bVB_ResData, so bVB_ResData alone
            // empties the table.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                poAdaAccDB.deleteAll(CTCNMPdtAge.class);
            }

            for (CTCNMPdtAge loObj : poObject){
                // Delete errors are only logged and the insert still runs; an insert error, by
                // contrast, leaves the loop and makes the method return false.
                try {
                    String lsFTPdtCode = loObj.FTPdtCode;
                    poAdaAccDB.delete(CTCNMPdtAge.class, "FTPdtCode='" + lsFTPdtCode + "'");
                } catch (Exception ex){
                    Log.d("testFd CTCNMPdtAge", "C_CALbSyncLocal: "+ex);
                }

                poAdaAccDB.insert(CTCNMPdtAge.class, loObj);

            }
            loSP.C_WRIoLog4J(CSyncTCNMPdtAge.class, 0).info("End Insert TCNMPdtAge");

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtAge.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }
        }


    }
}
