/*
 * Copies downloaded rate language rows into the local TFNMRate_L table, keyed by FTRteCode and the
 * numeric FNLngID. Depending on the CVB flags, the table may first be cleared completely. Every
 * incoming row then replaces the stored row for its rate and language, using a select, delete and
 * insert. The method returns false only when processing a non-null list throws.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMRate_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMRate_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB daaSq , ArrayList<CTFNMRate_L> paTFNMRateL_Data )
    {
        try{
            ArrayList<CTFNMRate_L> TCNMBchL_Local = new ArrayList <> ();
            if((CVB.bVB_DelData && paTFNMRateL_Data != null)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMRate_L.class);
            }
            for(CTFNMRate_L i : paTFNMRateL_Data )
            {
                // For example, "R1" and language 1 give WHERE FTRteCode= 'R1' AND FNLngID= 1.
                String fcQuery  = String.format("SELECT * FROM TFNMRate_L WHERE FTRteCode= '%s' AND FNLngID= %s "
                        ,i.FTRteCode,i.FNLngID);
                TCNMBchL_Local  = daaSq.getAll(CTFNMRate_L.class,fcQuery);
                if( TCNMBchL_Local.size() > 0 )
                {
                    // Only the matching language row is removed, so other languages for the same
                    // rate stay in place.
                    daaSq.delete(CTFNMRate_L.class,"FTRteCode= '"+i.FTRteCode+"' AND FNLngID= "+i.FNLngID);
                    daaSq.insert(CTFNMRate_L.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMRate_L.class,i);
                }
            }
        }
        catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMRate_L.class,1).error(Err.getMessage());
            Err.printStackTrace();
            // A null list throws in the loop and is reported here as success rather than failure.
            if(paTFNMRateL_Data == null){
                return true ;
            }else{
                return false;
            }
        }
        return true;
    }
}
