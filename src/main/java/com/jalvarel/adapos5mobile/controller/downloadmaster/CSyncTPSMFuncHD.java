/*
 * Loads downloaded CTPSMFuncHD rows into local storage, first clearing the table when the CVB
 * flags ask for it. Unlike an existence-checked upsert, each row triggers an unconditional delete
 * by FTGhdCode followed by an insert. Delete errors are printed and ignored per row. Insert errors
 * end the whole call with false, or with true if the input list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTPSMFuncHD;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTPSMFuncHD {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTPSMFuncHD> poTPSMFuncHD)
    {
        try
        {
            ArrayList<CTPSMFuncHD> paoCTPSMFuncHD = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTPSMFuncHD != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTPSMFuncHD.class);
            }

            for (CTPSMFuncHD oTPSMFuncHD : poTPSMFuncHD) {
                // The delete runs without first checking for a match, and any exception it raises
                // is only printed, so the insert below still runs; an insert failure instead
                // escapes to the outer catch and stops the remaining rows.
                try{
                    String tFTGhdCode = oTPSMFuncHD.FTGhdCode;
                    poCAdaAccDB.delete(CTPSMFuncHD.class,
                            "" + "FTGhdCode= '" + tFTGhdCode + "'");
                }catch (Exception e){
                    e.printStackTrace();
                }

                poCAdaAccDB.insert(CTPSMFuncHD.class, oTPSMFuncHD);
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTPSMFuncHD.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(poTPSMFuncHD==null) {
                return true;
            }
            return false;
        }
    }
}
