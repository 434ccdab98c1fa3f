/*
 * Writes downloaded rate rows into the local TFNMRate table, matching rows on FTRteCode. Depending
 * on CVB.bVB_DelData and CVB.bVB_ResData, the table may be emptied first. Every incoming row then
 * replaces its stored counterpart through a select, delete and insert. The Boolean result is true
 * on completion or for a null list, and false when processing a real list throws.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMRate;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMRate {
    public static Boolean C_CALbSyncLocal(CAdaAccDB daaSq , ArrayList<CTFNMRate> paTFNMRate_Data )
    {
        try{
            ArrayList<CTFNMRate> TFNMRate_Local = new ArrayList <> ();
            // When CVB.bVB_ResData is set, the clear runs even for a null list, leaving the table
            // empty before the method returns true.
            if((CVB.bVB_DelData && paTFNMRate_Data != null)||(CVB.bVB_ResData)){

                daaSq.deleteAll(CTFNMRate.class);
            }
            for(CTFNMRate i : paTFNMRate_Data ){

                // For rate code "R1" this reads WHERE FTRteCode= 'R1'.
                String fcQuery  = String.format("SELECT * FROM TFNMRate WHERE FTRteCode= '%s'",i.FTRteCode);
                TFNMRate_Local  = daaSq.getAll(CTFNMRate.class,fcQuery);
                if( TFNMRate_Local.size() > 0 )
                {
                    // Delete then insert keeps one row per rate code; a code that appears twice in
                    // the list keeps its later values.
                    daaSq.delete(CTFNMRate.class,"FTRteCode= '"+i.FTRteCode+"'");
                    daaSq.insert(CTFNMRate.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMRate.class,i);
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMRate.class,1).error(Err.getMessage());
            Err.printStackTrace();
            if(paTFNMRate_Data == null){
                return true ;
            }else{
                return false;
            }
        }
        return true;
    }
}
