/*
 * Syncs downloaded receive rows into the local TFNMRcv table, matching rows on FTRcvCode. The
 * table may first be emptied according to CVB.bVB_DelData and CVB.bVB_ResData. Each incoming row
 * then replaces any stored row with the same code by a delete followed by an insert. Errors are
 * logged, and the result is false only for a non-null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMRcv;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMRcv {
    public static Boolean C_CALbSyncLocal(CAdaAccDB daaSq , ArrayList<CTFNMRcv> paTFNMRcv_Data ){
        try{
            ArrayList<CTFNMRcv> TFNMRcv_Local = new ArrayList <> ();
            if((CVB.bVB_DelData && paTFNMRcv_Data != null)||(CVB.bVB_ResData)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMRcv.class);
            }
            for(CTFNMRcv i : paTFNMRcv_Data){
                // Receive code "05" gives WHERE FTRcvCode = '05'.
                String fcQuery = String.format("SELECT * FROM TFNMRcv WHERE FTRcvCode = '%s'",i.FTRcvCode);
                TFNMRcv_Local = daaSq.getAll(CTFNMRcv.class,fcQuery);
                if( TFNMRcv_Local.size() > 0 )
                {
                    // Delete then insert leaves one row per receive code, holding the values from
                    // the last matching row in the list.
                    daaSq.delete(CTFNMRcv.class,"FTRcvCode='" + i.FTRcvCode +"'");
                    daaSq.insert(CTFNMRcv.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMRcv.class,i);
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMRcv.class,1).error(Err.getMessage());
            Err.printStackTrace();
            if(paTFNMRcv_Data == null){return true;}else {return false;}
        }

        return true;
    }
}
