package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHDCstPri;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTARTRedeemHDCstPri {
    /**
     * Upserts downloaded redeem customer price-list rows keyed by branch, document number and
     * FTPplCode. Returns false only when a non-null list fails.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTARTRedeemHDCstPri> paTARTRedeemHDCstPri){
        try
        {
            ArrayList<CTARTRedeemHDCstPri> laTARTRedeemHDCst = new ArrayList<>() ;

            //// RESET DATA
            if((CVB.bVB_DelData && paTARTRedeemHDCstPri != null) || CVB.bVB_ResData){
                // Runs when bVB_ResData is set, even for a null list, or when bVB_DelData is set
                // and data arrived.
                poAdaDB.deleteAll(CTARTRedeemHDCstPri.class);
            }

            // A null list ends the method here through the catch, which returns true for it.
            for(CTARTRedeemHDCstPri eTARTRedeemHDCstPri :paTARTRedeemHDCstPri){
                // INSERT DATA
                if(poAdaDB.getAll(CTARTRedeemHDCstPri.class, String.format("SELECT * FROM TARTRedeemHDCstPri WHERE FTBchCode = '%s' AND FTRdhDocNo ='%s' AND FTPplCode ='%s'",eTARTRedeemHDCstPri.FTBchCode,eTARTRedeemHDCstPri.FTRdhDocNo, eTARTRedeemHDCstPri.FTPplCode)).size() > 0)
                {
                    // Replace the existing row
                    String tFTBchCode			= eTARTRedeemHDCstPri.FTBchCode;
                    String tFTRdhDocNo		= eTARTRedeemHDCstPri.FTRdhDocNo;
                    String tFTPplCode			= eTARTRedeemHDCstPri.FTPplCode;
                    // All three key values are quoted text, e.g. FTBchCode='B1' AND
                    // FTRdhDocNo='D1' AND FTPplCode='P1'.
                    String tCondition 			= "FTBchCode='" + tFTBchCode + "' AND FTRdhDocNo='" + tFTRdhDocNo + "' AND FTPplCode='" + tFTPplCode + "'";
                    poAdaDB.delete(CTARTRedeemHDCstPri.class, tCondition);
                    poAdaDB.insert(CTARTRedeemHDCstPri.class, eTARTRedeemHDCstPri);
                } else {
                    poAdaDB.insert(CTARTRedeemHDCstPri.class, eTARTRedeemHDCstPri);
                }
            }
            return true;
        }
        catch (Exception e)
        {
            CSP oC_CSP = new CSP();
            oC_CSP.C_WRIoLog4J(CSyncTARTRedeemHDCstPri.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(paTARTRedeemHDCstPri != null)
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
