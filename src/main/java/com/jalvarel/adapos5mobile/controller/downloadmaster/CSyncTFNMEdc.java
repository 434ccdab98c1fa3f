/*
 * Replaces local TFNMEdc rows with a downloaded list, matching rows on FTEdcCode alone. The table
 * may first be cleared according to CVB.bVB_DelData and CVB.bVB_ResData. Each incoming row then
 * deletes any stored row with the same code and is inserted in its place. Errors are logged and
 * become false, unless the input list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMEdc;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMEdc {
    public static Boolean  C_CALbSyncLocal(CAdaAccDB daaSq , ArrayList<CTFNMEdc> paTFNMEdc_Data ){
        try{
            ArrayList<CTFNMEdc> TFNMEdc_Local = new ArrayList <> ();
            if((CVB.bVB_DelData && paTFNMEdc_Data != null)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMEdc.class);
            }
            // Because each code is deleted before it is inserted, a code repeated in the list ends
            // up stored once, as its last occurrence.
            for(CTFNMEdc i : paTFNMEdc_Data){
                String fcQuery = String.format("SELECT * FROM TFNMEdc WHERE FTEdcCode='%s' ",i.FTEdcCode);
                TFNMEdc_Local = daaSq.getAll(CTFNMEdc.class,fcQuery);
                if( TFNMEdc_Local.size() > 0 )
                {
                    daaSq.delete(CTFNMEdc.class,"FTEdcCode='"+i.FTEdcCode+"' ");
                    daaSq.insert(CTFNMEdc.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMEdc.class,i);
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMCreditCardBIN.class,1).error(Err.getMessage());
            Err.printStackTrace();
            // A null list can only get here by failing in the loop, so it is reported as success.
            if(paTFNMEdc_Data == null){return true;}else {return false;}
        }

        return true;
    }
}
