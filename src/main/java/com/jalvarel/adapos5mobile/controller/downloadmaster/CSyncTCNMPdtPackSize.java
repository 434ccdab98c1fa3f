/*
 * Copies a downloaded batch of TCNMPdtPackSize rows into the local database through CAdaAccDB,
 * where a row is identified by FTPdtCode together with FTPunCode. Start and end markers are
 * written to the CSP log. Depending on two CVB flags, the table may be cleared first. Each row is
 * then deleted by its pair without a lookup and inserted again.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPackSize;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtPackSize {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtPackSize> PRAoObjData){
        try{
            ArrayList<CTCNMPdtPackSize> La_CTCNMPdtPackSize = new ArrayList<>();
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtPackSize.class, 0).info("Start Insert TCNMPdtPackSize");
            // Grouped as (bVB_DelData && list not null) || bVB_ResData, so bVB_ResData wipes the
            // table even for a null list.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtPackSize.class);
            }
            for(CTCNMPdtPackSize Lo_DtRow : PRAoObjData){
                // Remove any existing row first; a failed delete must not stop the insert
                try {
                    String wleFTPdtCode = Lo_DtRow.FTPdtCode;
                    String wleFTPunCode = Lo_DtRow.FTPunCode;
                    // Both key parts are quoted, so product P with unit U gives FTPdtCode='P' AND
                    // FTPunCode = 'U', and only that pair is removed.
                    CAC_DtBs.delete(CTCNMPdtPackSize.class, "FTPdtCode='"+wleFTPdtCode+"' AND FTPunCode = '"+wleFTPunCode+"'");
                } catch (Exception e) {
                    Log.d("testFd CTCNMPdtPackSize","C_CALbSyncLocal: "+e);
                }
                // An insert failure escapes to the outer catch, ends the loop at that row and
                // skips the end log line.
                CAC_DtBs.insert(CTCNMPdtPackSize.class, Lo_DtRow);
            }
            csp.C_WRIoLog4J(CSyncTCNMPdtPackSize.class, 0).info("End Insert TCNMPdtPackSize");
            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtPackSize.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Iterating a null list throws, and this branch reports it as true.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }

}
