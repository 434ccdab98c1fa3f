/*
 * Syncs downloaded receive language rows into the local TFNMRcv_L table, keyed by FTRcvCode and
 * the numeric FNLngID. Based on the CVB flags, the table may be cleared first. Each incoming row
 * then deletes its stored match and is inserted, so the downloaded values take effect. The method
 * returns false only when an exception is thrown for a non-null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMRcv_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMRcv_L {
    public  static Boolean  C_CALbSyncLocal(CAdaAccDB daaSq , ArrayList<CTFNMRcv_L> paTFNMRcv_Data ){
        try{
            ArrayList<CTFNMRcv_L> TFNMRcv_L_Local = new ArrayList <> ();
            if((CVB.bVB_DelData && paTFNMRcv_Data != null)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMRcv_L.class);
            }
            for(CTFNMRcv_L i : paTFNMRcv_Data){
                // Code "05" with language 1 produces WHERE FTRcvCode = '05' AND FNLngID = 1.
                String fcQuery = String.format("SELECT * FROM TFNMRcv_L WHERE FTRcvCode = '%s' AND FNLngID = %s",
                        i.FTRcvCode,i.FNLngID);
                TFNMRcv_L_Local = daaSq.getAll(CTFNMRcv_L.class,fcQuery);
                if( TFNMRcv_L_Local.size() > 0 )
                {
                    // Only this code and language pair is removed, so rows for other languages of
                    // the same receive code remain.
                    daaSq.delete(CTFNMRcv_L.class,"FTRcvCode='"+i.FTRcvCode+"' AND FNLngID = "+i.FNLngID);
                    daaSq.insert(CTFNMRcv_L.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMRcv_L.class,i);
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMRcv_L.class,1).error(Err.getMessage());
            Err.printStackTrace();
            if(paTFNMRcv_Data == null){return true;}else {return false;}
        }

        return true;
    }
}
