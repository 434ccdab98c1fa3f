/*
 * Saves a downloaded list of TARTRedeemHD rows to the local database, replacing any stored row
 * with the same branch code and document number. It also records a progress label for this
 * preparation step. The table is cleared first if CVB.bVB_ResData is set, or if CVB.bVB_DelData is
 * set and a list was given. Exceptions are logged and return false, or true when the list was
 * null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHD;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTARTRedeemHD {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTARTRedeemHD> paTARTRedeemHD){
        try
        {
            ArrayList<CTARTRedeemHD> laTARTRedeemHD = new ArrayList<>() ;

            // The label is added only for a non-null list and before any database work, so it
            // appears even if the save later fails.
            if(paTARTRedeemHD != null){
                //////// ตรวจสอบภาษา /////////
                switch (CVB.nVB_Language){
                    case 1:// Thai
                        CVB.atVB_ListPrepare.add("เตรียมข้อมูลส่วนลด");
                        break;
                    case 2://En
                        CVB.atVB_ListPrepare.add("Prepare redeem");
                        break;
                }
                //////// End ตรวจสอบภาษา /////////
            }

            //// RESET DATA
            if((CVB.bVB_DelData && paTARTRedeemHD != null) || CVB.bVB_ResData){
                poAdaDB.deleteAll(CTARTRedeemHD.class);
            }

            // A null list that got past the reset throws here and reaches the catch, which returns
            // true.
            for(CTARTRedeemHD eTARTRedeemHD :paTARTRedeemHD){
                // INSERT DATA
                if(poAdaDB.getAll(CTARTRedeemHD.class, String.format("SELECT * FROM TARTRedeemHD WHERE FTBchCode = '%s' AND FTRdhDocNo ='%s'",eTARTRedeemHD.FTBchCode,eTARTRedeemHD.FTRdhDocNo)).size() > 0)
                {
                    // Replace the existing row
                    String tFTBchCode			= eTARTRedeemHD.FTBchCode;
                    String tFTRdhDocNo			= eTARTRedeemHD.FTRdhDocNo;
                    // A two-column key: branch 001 and doc RD1 give FTBchCode='001' AND
                    // FTRdhDocNo='RD1'. Every stored row with that key is deleted before the
                    // insert.
                    String tCondition 			= "FTBchCode='" + tFTBchCode + "' AND FTRdhDocNo='" + tFTRdhDocNo + "'";
                    poAdaDB.delete(CTARTRedeemHD.class, tCondition);
                    poAdaDB.insert(CTARTRedeemHD.class, eTARTRedeemHD);
                } else {
                    poAdaDB.insert(CTARTRedeemHD.class, eTARTRedeemHD);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP oC_CSP = new CSP();
            oC_CSP.C_WRIoLog4J(CSyncTARTRedeemHD.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(paTARTRedeemHD != null)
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
