/*
 * Saves a downloaded list of TARTRedeemHD_L rows to the local database, one per branch code,
 * document number and FNLngID. The table is cleared first if CVB.bVB_ResData is set, or if
 * CVB.bVB_DelData is set and a list was given. Exceptions are logged and return false, or true
 * when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHD_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTARTRedeemHD_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTARTRedeemHD_L> paTARTRedeemHD_L){
        try
        {
            ArrayList<CTARTRedeemHD_L> laTARTRedeemHD_L = new ArrayList<>() ;

            //// RESET DATA
            if((CVB.bVB_DelData && paTARTRedeemHD_L != null) || CVB.bVB_ResData){
                // Clearing runs before the loop, so rows saved before a later failure remain.
                poAdaDB.deleteAll(CTARTRedeemHD_L.class);
            }
            // Each row matched by its key is deleted and reinserted; otherwise it is inserted. A
            // null list throws here and the catch returns true.
            for(CTARTRedeemHD_L eTARTRedeemHD_L :paTARTRedeemHD_L){
                // INSERT DATA
                if(poAdaDB.getAll(CTARTRedeemHD_L.class, String.format("SELECT * FROM TARTRedeemHD_L WHERE FTBchCode = '%s' AND FTRdhDocNo ='%s' AND FNLngID =%s",eTARTRedeemHD_L.FTBchCode,eTARTRedeemHD_L.FTRdhDocNo,eTARTRedeemHD_L.FNLngID)).size() > 0)
                {
                    // Replace the existing row
                    String tFTBchCode			= eTARTRedeemHD_L.FTBchCode;
                    String tFTRdhDocNo			= eTARTRedeemHD_L.FTRdhDocNo;
                    String tFNLngID			= String.valueOf(eTARTRedeemHD_L.FNLngID);
                    // FNLngID is unquoted as a number, as in the lookup; branch 001, doc RD1 in
                    // language 2 give FTBchCode='001' AND FTRdhDocNo='RD1' AND FNLngID =2.
                    String tCondition 			= "FTBchCode='" + tFTBchCode + "' AND FTRdhDocNo='" + tFTRdhDocNo + "' AND FNLngID =" + tFNLngID;
                    poAdaDB.delete(CTARTRedeemHD_L.class, tCondition);
                    poAdaDB.insert(CTARTRedeemHD_L.class, eTARTRedeemHD_L);
                } else {
                    poAdaDB.insert(CTARTRedeemHD_L.class, eTARTRedeemHD_L);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP oC_CSP = new CSP();
            oC_CSP.C_WRIoLog4J(CSyncTARTRedeemHD_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(paTARTRedeemHD_L != null)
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
