/*
 * Loads downloaded installment language rows into the local TFNMInstallment_L table. A row is
 * keyed by FTAgnCode, FTStmCode and the numeric FNLngID. After an optional full clear based on the
 * CVB flags, each row is written as a replace: select on the key, delete any hit, then insert. The
 * method returns false only if an exception is thrown while a non-null list is being processed.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMInstallment_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMInstallment_L {
    public static  Boolean C_CALbSyncLocal(CAdaAccDB daaSq , ArrayList<CTFNMInstallment_L> paTFNMInstallment_L_Data ){
        try
        {
            ArrayList<CTFNMInstallment_L> TFNMInstallment_L_Local = new ArrayList <> ();
            if((CVB.bVB_DelData && paTFNMInstallment_L_Data != null)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMInstallment_L.class);
            }
            for(CTFNMInstallment_L i : paTFNMInstallment_L_Data){
                // FNLngID is formatted with %s but left unquoted, so "A1", "S1" and language 2
                // become FTAgnCode = 'A1' AND FTStmCode ='S1' AND FNLngID =2.
                String fcQuery = String.format("SELECT * FROM TFNMInstallment_L " +
                        " WHERE FTAgnCode = '%s' AND FTStmCode ='%s' AND FNLngID =%s "
                        ,i.FTAgnCode,i.FTStmCode,i.FNLngID);
                TFNMInstallment_L_Local = daaSq.getAll(CTFNMInstallment_L.class,fcQuery);
                if( TFNMInstallment_L_Local.size() > 0)
                {
                    // The delete repeats the select's three-column key, so the following insert
                    // leaves exactly one stored row for that key.
                    daaSq.delete(CTFNMInstallment_L.class,"FTAgnCode='"+i.FTAgnCode+"' AND FTStmCode='"+i.FTStmCode+"' AND FNLngID="+i.FNLngID );
                    daaSq.insert(CTFNMInstallment_L.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMInstallment_L.class,i);
                }
            }
        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMInstallment_L.class,1).error(Err.getMessage());
            Err.printStackTrace();
            // The null-list check turns the exception caused by iterating a null list into a true
            // result.
            if(paTFNMInstallment_L_Data == null){return true;}else {return false;}
        }

        return true;
    }
}
