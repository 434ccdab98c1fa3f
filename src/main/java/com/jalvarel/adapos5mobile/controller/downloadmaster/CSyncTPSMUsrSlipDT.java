/*
 * Copies downloaded CTPSMUsrSlipDT rows into the local TPSMUsrSlipDT table, optionally clearing it
 * first according to the CVB flags. Each row is upserted on FTAgnCode, FNUshSeq and FTUsdSubCode.
 * A matching stored row is deleted and the new row is inserted in its place. Success returns true.
 * An exception is logged and returns false, or true when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTPSMUsrSlipDT;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTPSMUsrSlipDT {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTPSMUsrSlipDT> poTPSMUsrSlipDT)
    {
        try
        {
            ArrayList<CTPSMUsrSlipDT> paoCTPSMUsrSlipDT = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTPSMUsrSlipDT != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTPSMUsrSlipDT.class);
            }
            for (CTPSMUsrSlipDT oTPSMUsrSlipDT : poTPSMUsrSlipDT) {
                // FNUshSeq is an int and goes into the SQL unquoted while the two codes are
                // quoted; for agency A1, sequence 3 and sub-code S, the condition reads FTAgnCode=
                // 'A1' AND FNUshSeq = 3 AND FTUsdSubCode = 'S'.
                if(poCAdaAccDB.getAll(CTPSMUsrSlipDT.class,String.format("SELECT * FROM TPSMUsrSlipDT WHERE FTAgnCode= '%s' AND FNUshSeq = %s AND FTUsdSubCode = '%s'", oTPSMUsrSlipDT.FTAgnCode,oTPSMUsrSlipDT.FNUshSeq,oTPSMUsrSlipDT.FTUsdSubCode)).size() > 0 )
                {
                    String tFTAgnCode = oTPSMUsrSlipDT.FTAgnCode;
                    int tFNUshSeq = oTPSMUsrSlipDT.FNUshSeq;
                    String tFTUsdSubCode = oTPSMUsrSlipDT.FTUsdSubCode;
                    // The delete condition repeats the lookup's three-column key, so it removes
                    // exactly the rows the lookup counted before the replacement is inserted.
                    poCAdaAccDB.delete(CTPSMUsrSlipDT.class,
                            "" + "FTAgnCode= '" + tFTAgnCode + "' AND FNUshSeq = " + tFNUshSeq + " AND FTUsdSubCode = '" + tFTUsdSubCode + "'");
                    poCAdaAccDB.insert(CTPSMUsrSlipDT.class, oTPSMUsrSlipDT);
                }
                else {
                    poCAdaAccDB.insert(CTPSMUsrSlipDT.class, oTPSMUsrSlipDT);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTPSMUsrSlipDT.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails in the for loop with a NullPointerException and is still reported
            // as success here.
            if(poTPSMUsrSlipDT==null) {
                return true;
            }
            return false;
        }
    }
}
