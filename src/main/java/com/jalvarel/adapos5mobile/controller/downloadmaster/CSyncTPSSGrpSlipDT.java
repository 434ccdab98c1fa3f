/*
 * Copies downloaded CTPSSGrpSlipDT rows into the local TPSSGrpSlipDT table, first clearing it when
 * the CVB flags require. Each row is upserted on the three-part key FTGshCode, FTGsdSubCode and
 * FNGsdSeqNo: a stored match is deleted before the row is inserted. The result is true on success.
 * On an exception it logs the error and returns false, or true if the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTPSSGrpSlipDT;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTPSSGrpSlipDT {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTPSSGrpSlipDT> poTPSSGrpSlipDT)
    {
        try
        {
            ArrayList<CTPSSGrpSlipDT> paoCcTPSSGrpSlipDT = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTPSSGrpSlipDT != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTPSSGrpSlipDT.class);
            }

            for (CTPSSGrpSlipDT oTPSSGrpSlipDT : poTPSSGrpSlipDT) {
                // The two codes are quoted and the int FNGsdSeqNo is not; for G1, sub-code S and
                // sequence 2 the filter is FTGshCode= 'G1' AND FTGsdSubCode = 'S' AND FNGsdSeqNo =
                // 2.
                if(poCAdaAccDB.getAll(CTPSSGrpSlipDT.class,String.format("SELECT * FROM TPSSGrpSlipDT WHERE FTGshCode= '%s' AND FTGsdSubCode = '%s' AND FNGsdSeqNo = %s", oTPSSGrpSlipDT.FTGshCode,oTPSSGrpSlipDT.FTGsdSubCode,oTPSSGrpSlipDT.FNGsdSeqNo)).size() > 0 )
                {
                    String tFTGshCode = oTPSSGrpSlipDT.FTGshCode;
                    String tFTGsdSubCode = oTPSSGrpSlipDT.FTGsdSubCode;
                    int tFNGsdSeqNo = oTPSSGrpSlipDT.FNGsdSeqNo;
                    // Uses the same three-column key as the lookup, so only the matched rows are
                    // removed before the insert.
                    poCAdaAccDB.delete(CTPSSGrpSlipDT.class,
                            "" + "FTGshCode= '" + tFTGshCode + "' AND FTGsdSubCode = '" + tFTGsdSubCode + "' AND FNGsdSeqNo = " + tFNGsdSeqNo);
                    poCAdaAccDB.insert(CTPSSGrpSlipDT.class, oTPSSGrpSlipDT);
                }
                else {
                    poCAdaAccDB.insert(CTPSSGrpSlipDT.class, oTPSSGrpSlipDT);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTPSSGrpSlipDT.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list raises a NullPointerException in the for loop and is treated as success.
            if(poTPSSGrpSlipDT==null) {
                return true;
            }
            return false;
        }
    }
}
