/*
 * Saves a downloaded list of TARTRedeemHDCstLev rows to the local database, keyed by branch code,
 * document number and FTClvCode. The table is cleared first if CVB.bVB_ResData is set, or if
 * CVB.bVB_DelData is set and a list was given. Exceptions are logged and return false, or true
 * when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHDCstLev;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTARTRedeemHDCstLev {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTARTRedeemHDCstLev> paTARTRedeemHDCstLev){
        try
        {
            ArrayList<CTARTRedeemHDCstLev> laTARTRedeemHDCstLev = new ArrayList<>() ;
            //// RESET DATA
            if((CVB.bVB_DelData && paTARTRedeemHDCstLev != null) || CVB.bVB_ResData){
                // With only bVB_ResData set, this runs even for a null list, and the loop below
                // then throws into the catch.
                poAdaDB.deleteAll(CTARTRedeemHDCstLev.class);
            }

            // Each row found by its key is deleted and reinserted; otherwise it is inserted.
            for(CTARTRedeemHDCstLev eTARTRedeemHDCstLev :paTARTRedeemHDCstLev){
                // INSERT DATA
                if(poAdaDB.getAll(CTARTRedeemHDCstLev.class, String.format("SELECT * FROM TARTRedeemHDCstLev WHERE FTBchCode = '%s' AND FTRdhDocNo ='%s' AND FTClvCode ='%s'",eTARTRedeemHDCstLev.FTBchCode,eTARTRedeemHDCstLev.FTRdhDocNo, eTARTRedeemHDCstLev.FTClvCode)).size() > 0)
                {
                    // Replace the existing row
                    String tFTBchCode			= eTARTRedeemHDCstLev.FTBchCode;
                    String tFTRdhDocNo		= eTARTRedeemHDCstLev.FTRdhDocNo;
                    String tFTClvCode			= eTARTRedeemHDCstLev.FTClvCode;
                    // For example, branch 001, doc RD1 and level L1 give FTBchCode='001' AND
                    // FTRdhDocNo='RD1' AND FTClvCode='L1', the same key the lookup used.
                    String tCondition 			= "FTBchCode='" + tFTBchCode + "' AND FTRdhDocNo='" + tFTRdhDocNo + "' AND FTClvCode='" + tFTClvCode + "'";
                    poAdaDB.delete(CTARTRedeemHDCstLev.class, tCondition);
                    poAdaDB.insert(CTARTRedeemHDCstLev.class, eTARTRedeemHDCstLev);
                } else {
                    poAdaDB.insert(CTARTRedeemHDCstLev.class, eTARTRedeemHDCstLev);
                }
            }
            return true;
        }
        catch (Exception e)
        {
            CSP oC_CSP = new CSP();
            oC_CSP.C_WRIoLog4J(CSyncTARTRedeemHDCstLev.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(paTARTRedeemHDCstLev != null)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }
}
