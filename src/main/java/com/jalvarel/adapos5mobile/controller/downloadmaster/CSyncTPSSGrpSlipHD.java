/*
 * Copies downloaded CTPSSGrpSlipHD rows into the local TPSSGrpSlipHD table, optionally wiping it
 * first according to the CVB flags. Each row is upserted on FTGshCode alone: a row already stored
 * under that code is deleted before the new one is inserted. The result is true on success. An
 * exception is logged and returns false, or true when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTPSSGrpSlipHD;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTPSSGrpSlipHD {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTPSSGrpSlipHD> poTPSSGrpSlipHD)
    {
        try
        {
            ArrayList<CTPSSGrpSlipHD> paoCTPSSGrpSlipHD = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTPSSGrpSlipHD != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTPSSGrpSlipHD.class);
            }

            for (CTPSSGrpSlipHD oTPSSGrpSlipHD : poTPSSGrpSlipHD) {
                // Only FTGshCode is compared, so two input rows sharing that code leave just the
                // later one stored.
                if(poCAdaAccDB.getAll(CTPSSGrpSlipHD.class,String.format("SELECT * FROM TPSSGrpSlipHD WHERE FTGshCode= '%s'", oTPSSGrpSlipHD.FTGshCode)).size() > 0 )
                {
                    String tFTGshCode = oTPSSGrpSlipHD.FTGshCode;
                    poCAdaAccDB.delete(CTPSSGrpSlipHD.class,
                            "" + "FTGshCode= '" + tFTGshCode + "'");
                    poCAdaAccDB.insert(CTPSSGrpSlipHD.class, oTPSSGrpSlipHD);
                }
                else {
                    poCAdaAccDB.insert(CTPSSGrpSlipHD.class, oTPSSGrpSlipHD);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTPSSGrpSlipHD.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Reached with a null list via the for loop's NullPointerException, which is reported
            // as true.
            if(poTPSSGrpSlipHD==null) {
                return true;
            }
            return false;
        }
    }
}
