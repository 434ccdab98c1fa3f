/*
 * Syncs downloaded rate unit rows into the local TFNMRateUnit table, where a row is keyed by the
 * text FTRteCode and the numeric FNRtuSeq. One rate code can therefore hold several rows, one for
 * each sequence. The table is optionally cleared first according to the CVB flags. Each incoming
 * row then deletes its stored match and is inserted. An exception is logged and gives false,
 * unless the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMRateUnit;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMRateUnit {
    public static Boolean C_CALbSyncLocal( CAdaAccDB daaSq , ArrayList<CTFNMRateUnit> paTFNMRateUnit_Data ){
        try {
            ArrayList<CTFNMRateUnit> TFNMRateUnit_Local = new ArrayList <> ();
            if((CVB.bVB_DelData && paTFNMRateUnit_Data != null)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMRateUnit.class);
            }
            for(CTFNMRateUnit i : paTFNMRateUnit_Data)
            {
                // Rate "R1" with sequence 3 builds WHERE FTRteCode= 'R1' AND FNRtuSeq= 3, with the
                // sequence unquoted.
                String fcQuery = String.format("SELECT * FROM TFNMRateUnit WHERE FTRteCode= '%s' AND FNRtuSeq= %s "
                        ,i.FTRteCode,i.FNRtuSeq);
                TFNMRateUnit_Local = daaSq.getAll(CTFNMRateUnit.class,fcQuery);
                if( TFNMRateUnit_Local.size() > 0 )
                {
                    // Only the row with this exact sequence is removed, so other units under the
                    // same rate code are left as they are.
                    daaSq.delete(CTFNMRateUnit.class,"FTRteCode= '"+i.FTRteCode+"' AND FNRtuSeq= "+i.FNRtuSeq);
                    daaSq.insert(CTFNMRateUnit.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMRateUnit.class,i);
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMRateUnit.class,1).error(Err.getMessage());
            Err.printStackTrace();
            // Reaching the catch with a null list means the loop failed on it, and that is treated
            // as success.
            if(paTFNMRateUnit_Data == null){
                return true ;
            }else{
                return false;
            }
        }
        return true;
    }
}
