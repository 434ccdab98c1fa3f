/*
 * Saves a downloaded list of TARTRedeemDT rows to the local database, replacing any stored row
 * keyed by branch code, document number and FNRddSeq. The table is cleared first if
 * CVB.bVB_ResData is set, or if CVB.bVB_DelData is set and a list was given. Exceptions are logged
 * and return false, or true when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTARTRedeemDT;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTARTRedeemDT {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTARTRedeemDT> paTARTRedeemDT){
        try
        {
            ArrayList<CTARTRedeemDT> laTARTRedeemDT = new ArrayList<>() ;

            //// RESET DATA
            if((CVB.bVB_DelData && paTARTRedeemDT != null) || CVB.bVB_ResData){
                // Clearing happens before the loop, so rows written before a later failure stay in
                // place.
                poAdaDB.deleteAll(CTARTRedeemDT.class);
            }

            // Each row is looked up by its key; a match is deleted and reinserted, otherwise the
            // row is simply inserted. A null list throws here and the catch returns true.
            for(CTARTRedeemDT eTARTRedeemDT :paTARTRedeemDT){
                // INSERT DATA
                if(poAdaDB.getAll(CTARTRedeemDT.class, String.format("SELECT * FROM TARTRedeemDT WHERE FTBchCode = '%s' AND FTRdhDocNo ='%s' AND FNRddSeq ='%s'",eTARTRedeemDT.FTBchCode,eTARTRedeemDT.FTRdhDocNo, eTARTRedeemDT.FNRddSeq)).size() > 0)
                {
                    // Replace the existing row
                    String tFTBchCode			= eTARTRedeemDT.FTBchCode;
                    String tFTRdhDocNo			= eTARTRedeemDT.FTRdhDocNo;
                    String tFNRddSeq			= String.valueOf(eTARTRedeemDT.FNRddSeq);
                    // Unlike the CD table's sequence, FNRddSeq is quoted here, in step with the
                    // lookup query; seq 2 gives FNRddSeq='2'.
                    String tCondition 			= "FTBchCode='" + tFTBchCode + "' AND FTRdhDocNo='" + tFTRdhDocNo + "' AND FNRddSeq='" + tFNRddSeq +"'";
                    poAdaDB.delete(CTARTRedeemDT.class, tCondition);
                    poAdaDB.insert(CTARTRedeemDT.class, eTARTRedeemDT);
                } else {
                    poAdaDB.insert(CTARTRedeemDT.class, eTARTRedeemDT);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP oC_CSP = new CSP();
            oC_CSP.C_WRIoLog4J(CSyncTARTRedeemDT.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(paTARTRedeemDT != null)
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
