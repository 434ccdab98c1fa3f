/*
 * Replaces locally stored TPSMFuncDT rows with downloaded records, keyed by FTGhdCode and
 * FTSysCode. Depending on the CVB flags, the whole table may be cleared first. Each record then
 * has any row with its key deleted before it is inserted, so records that are sent again overwrite
 * rather than duplicate.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTPSMFuncDT;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTPSMFuncDT {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTPSMFuncDT> poTPSMFuncDT)
    {
        try
        {
            ArrayList<CTPSMFuncDT> paoCTPSMFuncDT = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTPSMFuncDT != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTPSMFuncDT.class);
            }

            for (CTPSMFuncDT oTPSMFuncDT : poTPSMFuncDT) {
                try{
                    String tFTGhdCode = String.valueOf(oTPSMFuncDT.FTGhdCode);
                    String tFTSysCode = String.valueOf(oTPSMFuncDT.FTSysCode);
                    // A failed delete is only printed; the insert below still runs for that
                    // record.
                    poCAdaAccDB.oSqliteDB.delete("TPSMFuncDT",
                            "FTGhdCode= ? AND FTSysCode= ?", new String[]{tFTGhdCode, tFTSysCode});
                }catch (Exception e){
                    e.printStackTrace();
                }
                poCAdaAccDB.insert(CTPSMFuncDT.class, oTPSMFuncDT);
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTPSMFuncDT.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Iterating a null list throws a NullPointerException, and that case still reports
            // success.
            if(poTPSMFuncDT==null) {
                return true;
            }
            return false;
        }
    }
}
