/*
 * Copies downloaded CTPSMUsrSlipHD rows into the local TPSMUsrSlipHD table, which may first be
 * emptied according to the CVB flags. Each row is upserted on FTAgnCode plus FNUshSeq: any stored
 * match is deleted, then the row is inserted. The result is true when every row is written. On an
 * exception, the error is logged and false is returned, unless the input list was null, which
 * returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTPSMUsrSlipHD;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTPSMUsrSlipHD {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTPSMUsrSlipHD> poTPSMUsrSlipHD)
    {
        try
        {
            ArrayList<CTPSMUsrSlipHD> paoCTPSMUsrSlipHD = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTPSMUsrSlipHD != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTPSMUsrSlipHD.class);
            }
            for (CTPSMUsrSlipHD oTPSMUsrSlipHD : poTPSMUsrSlipHD) {
                // FNUshSeq is formatted unquoted, so agency A1 with sequence 7 becomes FTAgnCode=
                // 'A1' AND FNUshSeq = 7.
                if(poCAdaAccDB.getAll(CTPSMUsrSlipHD.class,String.format("SELECT * FROM TPSMUsrSlipHD WHERE FTAgnCode= '%s' AND FNUshSeq = %s", oTPSMUsrSlipHD.FTAgnCode, oTPSMUsrSlipHD.FNUshSeq)).size() > 0 )
                {
                    String tFTAgnCode = oTPSMUsrSlipHD.FTAgnCode;
                    int tFNUshSeq = oTPSMUsrSlipHD.FNUshSeq;
                    poCAdaAccDB.delete(CTPSMUsrSlipHD.class,
                            "" + "FTAgnCode= '" + tFTAgnCode + "' AND FNUshSeq = " + tFNUshSeq);
                    poCAdaAccDB.insert(CTPSMUsrSlipHD.class, oTPSMUsrSlipHD);
                }
                else {
                    poCAdaAccDB.insert(CTPSMUsrSlipHD.class, oTPSMUsrSlipHD);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTPSMUsrSlipHD.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws from the for loop and ends up here, where it counts as success;
            // rows already written before any other failure are left in place.
            if(poTPSMUsrSlipHD==null) {
                return true;
            }
            return false;
        }
    }
}
