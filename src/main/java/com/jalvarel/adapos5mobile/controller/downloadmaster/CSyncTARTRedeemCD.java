/*
 * Saves a downloaded list of TARTRedeemCD rows to the local database, replacing any stored row
 * with the same branch code, document number and FNRdcSeq. The table is wiped first when
 * CVB.bVB_ResData is set, or when CVB.bVB_DelData is set and a list was given. On any exception
 * the message is logged and false is returned, except that a null list reports true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTARTRedeemCD;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTARTRedeemCD {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTARTRedeemCD> paTARTRedeemCD){
        try
        {
            ArrayList<CTARTRedeemCD> laTARTRedeemCD = new ArrayList<>() ;

            //// RESET DATA
            if((CVB.bVB_DelData && paTARTRedeemCD != null) || CVB.bVB_ResData){
                // For example, bVB_DelData true with a null list deletes nothing, while
                // bVB_ResData true clears the table even for a null list.
                poAdaDB.deleteAll(CTARTRedeemCD.class);
            }

            // A null list throws here after any reset, so the catch returns true.
            for(CTARTRedeemCD eTARTRedeemCD :paTARTRedeemCD){
                // INSERT DATA
                if(poAdaDB.getAll(CTARTRedeemCD.class, String.format("SELECT * FROM TARTRedeemCD  WHERE FTBchCode = '%s' AND FTRdhDocNo ='%s' AND FNRdcSeq =%s",eTARTRedeemCD.FTBchCode,eTARTRedeemCD.FTRdhDocNo,eTARTRedeemCD.FNRdcSeq)).size() > 0)
                {
                    // Replace the existing row
                    String tFTBchCode			= eTARTRedeemCD.FTBchCode;
                    String tFTRdhDocNo			= eTARTRedeemCD.FTRdhDocNo;
                    String tFNRdcSeq			= String.valueOf(eTARTRedeemCD.FNRdcSeq);
                    // FNRdcSeq is left unquoted, as in the lookup; branch 001, doc RD1 and seq 3
                    // give FTBchCode='001' AND FTRdhDocNo='RD1' AND FNRdcSeq=3.
                    String tCondition 			= "FTBchCode='" + tFTBchCode + "' AND FTRdhDocNo='" + tFTRdhDocNo + "' AND FNRdcSeq=" + tFNRdcSeq;
                    // Deleting every row with the key before inserting makes this a replace.
                    poAdaDB.delete(CTARTRedeemCD.class, tCondition);
                    poAdaDB.insert(CTARTRedeemCD.class, eTARTRedeemCD);
                } else {
                    poAdaDB.insert(CTARTRedeemCD.class, eTARTRedeemCD);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP oC_CSP = new CSP();
            oC_CSP.C_WRIoLog4J(CSyncTARTRedeemCD.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(paTARTRedeemCD != null)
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
