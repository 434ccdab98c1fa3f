/*
 * Writes downloaded TPSMFuncDT_L records into the local table, where FTGhdCode, FTSysCode and
 * FNLngID together identify a row. The table may be emptied first according to the CVB flags. Each
 * record then replaces any existing row with its three-part key, so one code pair can keep one row
 * per language.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTPSMFuncDT_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTPSMFuncDT_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTPSMFuncDT_L> poTPSMFuncDT_L)
    {
        try
        {
            ArrayList<CTPSMFuncDT_L> paoCTPSMFuncDT_L = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTPSMFuncDT_L != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTPSMFuncDT_L.class);
            }

            for (CTPSMFuncDT_L oTPSMFuncDT_L : poTPSMFuncDT_L) {
                try{
                    String tFTGhdCode = String.valueOf(oTPSMFuncDT_L.FTGhdCode);
                    String tFTSysCode = String.valueOf(oTPSMFuncDT_L.FTSysCode);
                    String tFNLngID = String.valueOf(oTPSMFuncDT_L.FNLngID);
                    // Because FNLngID is part of the key, a record for language 2 leaves the
                    // language 1 row with the same codes in place.
                    poCAdaAccDB.oSqliteDB.delete("TPSMFuncDT_L",
                            "FTGhdCode= ? AND FTSysCode= ? AND FNLngID = ?", new String[]{tFTGhdCode, tFTSysCode, tFNLngID});
                }catch (Exception e){
                    e.printStackTrace();
                }

                // This runs even if the delete above threw, since that exception is only printed.
                poCAdaAccDB.insert(CTPSMFuncDT_L.class, oTPSMFuncDT_L);
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTPSMFuncDT_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails in the loop, yet the call still returns true.
            if(poTPSMFuncDT_L==null) {
                return true;
            }
            return false;
        }
    }
}
