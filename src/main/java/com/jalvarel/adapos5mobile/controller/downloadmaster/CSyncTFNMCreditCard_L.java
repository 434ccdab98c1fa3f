/*
 * Mirrors a downloaded list of credit card language rows into the local TFNMCreditCard_L table,
 * where a row is keyed by FTCrdCode and FNLngID. Depending on the CVB flags, the single static
 * method may first clear the table. It then handles each incoming row in turn: it looks up the
 * key, deletes any stored match and inserts the downloaded row, so the server copy always wins.
 * The method returns false only when an exception is thrown while a non-null list is being
 * processed.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCreditCard_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCreditCard_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB daaSq, ArrayList<CTFNMCreditCard_L> paTFNMCreditCard_L_Data){
        try{
            ArrayList<CTFNMCreditCard_L> TFNMCreditCard_Local = new ArrayList <> ();
            // The table is wiped when CVB.bVB_DelData is set and a list arrived, or whenever
            // CVB.bVB_ResData is set, even if the list is null.
            if((CVB.bVB_DelData && paTFNMCreditCard_L_Data != null)||(CVB.bVB_ResData)){
            daaSq.deleteAll(CTFNMCreditCard_L.class);
            }

            // A null list throws on this loop, and the catch block then returns true, so a missing
            // download still reports success.
            for(CTFNMCreditCard_L i : paTFNMCreditCard_L_Data){
                // For example, card code "01" and language 1 produce WHERE FTCrdCode='01' AND
                // FNLngID = 1, with the number left unquoted.
                String fcQuery = String.format("SELECT * FROM TFNMCreditCard_L WHERE FTCrdCode='%s' AND FNLngID = %s",i.FTCrdCode,i.FNLngID);
                TFNMCreditCard_Local = daaSq.getAll(CTFNMCreditCard_L.class,fcQuery);
                if( TFNMCreditCard_Local.size() > 0 )
                {
                    // Deleting before inserting replaces the stored row; if the list holds the
                    // same key twice, the later row is the one kept.
                    daaSq.delete(CTFNMCreditCard_L.class,"FTCrdCode='"+i.FTCrdCode+"' AND FNLngID = "+i.FNLngID);
                    daaSq.insert(CTFNMCreditCard_L.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMCreditCard_L.class,i);
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMCreditCard_L.class,1).error(Err.getMessage());
            Err.printStackTrace();
            if(paTFNMCreditCard_L_Data == null){return true;}else {return false;}
        }

        return true;
    }
}
