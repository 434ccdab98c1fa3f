/*
 * Syncs downloaded installment sub rows into the local TFNMInstallmentSub table, keyed by three
 * text columns: FTAgnCode, FTStmCode and FTCrdCode. The table is optionally cleared first, based
 * on CVB.bVB_DelData and CVB.bVB_ResData. Then, for each incoming row, the method selects on the
 * three-part key, deletes any match and inserts the new row. An exception on a non-null list is
 * logged and returns false; a null list also passes through the catch block but returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMInstallmentSub;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMInstallmentSub {
    public static Boolean C_CALbSyncLocal(CAdaAccDB daaSq, ArrayList<CTFNMInstallmentSub> paTFNMInstallmentSub_Data){
        try{
            ArrayList<CTFNMInstallmentSub> TFNMInstallmentSub_Local = new ArrayList <> ();
            if((CVB.bVB_DelData && paTFNMInstallmentSub_Data != null)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMInstallmentSub.class);
            }

            for(CTFNMInstallmentSub i : paTFNMInstallmentSub_Data){
                // Example: "A1", "S1" and "C9" give WHERE FTAgnCode = 'A1' AND FTStmCode ='S1' AND
                // FTCrdCode ='C9'.
                String fcQuery = String.format("SELECT * FROM TFNMInstallmentSub " +
                        " WHERE FTAgnCode = '%s' AND FTStmCode ='%s' AND FTCrdCode ='%s'",
                        i.FTAgnCode,i.FTStmCode,i.FTCrdCode);
                TFNMInstallmentSub_Local = daaSq.getAll(CTFNMInstallmentSub.class,fcQuery);
                if( TFNMInstallmentSub_Local.size() > 0 )
                {
                    // The delete condition must stay in step with the select; if a key column were
                    // left out, rows that differ only in that column would be removed too.
                    daaSq.delete(CTFNMInstallmentSub.class,"FTAgnCode='"+i.FTAgnCode+"' AND FTStmCode='"
                            +i.FTStmCode+"' AND FTCrdCode='"+i.FTCrdCode+"'" );
                    daaSq.insert(CTFNMInstallmentSub.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMInstallmentSub.class,i);
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMInstallmentSub.class,1).error(Err.getMessage());
            Err.printStackTrace();
            // A null list is only noticed when the loop throws, and it is reported as success
            // here.
            if(paTFNMInstallmentSub_Data == null){return true;}else {return false;}
        }

        return true;
    }
}
