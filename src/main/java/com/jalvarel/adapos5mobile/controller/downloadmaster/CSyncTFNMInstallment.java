/*
 * Syncs downloaded installment rows into the local TFNMInstallment table, where a row is
 * identified by the pair FTAgnCode and FTStmCode. After an optional full wipe driven by the CVB
 * flags, each incoming row overwrites any stored row with the same pair, using a delete followed
 * by an insert. True means the loop finished or the list was null; false means an exception was
 * thrown while a real list was being processed.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMInstallment;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMInstallment {
    public static Boolean C_CALbSyncLocal(CAdaAccDB daaSq, ArrayList<CTFNMInstallment> paTFNMInstallment_Data){
        try{
            ArrayList<CTFNMInstallment> TFNMInstallment_Local = new ArrayList <> ();
            if((CVB.bVB_DelData && paTFNMInstallment_Data != null)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMInstallment.class);
            }

            for(CTFNMInstallment i : paTFNMInstallment_Data){
                // For agency "A1" and code "S1" this builds WHERE FTAgnCode = 'A1' AND FTStmCode
                // ='S1'; both values are quoted as text.
                String fcQuery = String.format("SELECT * FROM TFNMInstallment " +
                        " WHERE FTAgnCode = '%s' AND FTStmCode ='%s'",i.FTAgnCode,i.FTStmCode);
                TFNMInstallment_Local = daaSq.getAll(CTFNMInstallment.class,fcQuery);
                if( TFNMInstallment_Local.size() > 0 )
                {
                    // The delete filters on the same two columns as the select, so every stored
                    // row with that pair is removed, not just the first one.
                    daaSq.delete(CTFNMInstallment.class,"FTAgnCode='"+i.FTAgnCode+"' AND FTStmCode='"+i.FTStmCode+"'");
                    daaSq.insert(CTFNMInstallment.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMInstallment.class,i);
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMInstallment.class,1).error(Err.getMessage());
            Err.printStackTrace();
            // A null list fails when the loop starts and lands here, where it counts as success.
            if(paTFNMInstallment_Data == null){return true;}else {return false;}
        }

        return true;
    }
}
