/*
 * Saves a downloaded list of TARTRedeemHDBch rows to the local database. A row is identified by
 * six text columns: branch code, document number, and the target branch, merchant, shop and status
 * type. The table is cleared first if CVB.bVB_ResData is set, or if CVB.bVB_DelData is set and a
 * list was given. Each row replaces any stored row with the same six values or is inserted as new.
 * Exceptions are logged and return false, or true when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHDBch;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTARTRedeemHDBch {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTARTRedeemHDBch> paTARTRedeemHDBch){
        try
        {
            ArrayList<CTARTRedeemHDBch> laTARTRedeemHDBch = new ArrayList<>() ;
            //// RESET DATA
            if((CVB.bVB_DelData && paTARTRedeemHDBch != null) || CVB.bVB_ResData){
                poAdaDB.deleteAll(CTARTRedeemHDBch.class);
            }
            // A null list throws here after any reset, and the catch returns true.
            for(CTARTRedeemHDBch eTARTRedeemHDBch :paTARTRedeemHDBch){
                // INSERT DATA
                if(poAdaDB.getAll(CTARTRedeemHDBch.class, String.format("SELECT * FROM TARTRedeemHDBch WHERE FTBchCode = '%s' AND FTRdhDocNo ='%s' AND FTRdhBchTo ='%s' AND FTRdhMerTo ='%s' AND FTRdhShpTo = '%s' AND FTRdhStaType ='%s'",eTARTRedeemHDBch.FTBchCode,eTARTRedeemHDBch.FTRdhDocNo,eTARTRedeemHDBch.FTRdhBchTo,eTARTRedeemHDBch.FTRdhMerTo,eTARTRedeemHDBch.FTRdhShpTo,eTARTRedeemHDBch.FTRdhStaType)).size() > 0)
                {
                    // Replace the existing row
                    String tFTBchCode			= eTARTRedeemHDBch.FTBchCode;
                    String tFTRdhDocNo		= eTARTRedeemHDBch.FTRdhDocNo;
                    String tFTRdhBchTo			= eTARTRedeemHDBch.FTRdhBchTo;
                    String tFTRdhMerTo			= eTARTRedeemHDBch.FTRdhMerTo;
                    String tFTRdhShpTo		= eTARTRedeemHDBch.FTRdhShpTo;
                    String tFTRdhStaType			= eTARTRedeemHDBch.FTRdhStaType;
                    // All six values are quoted. A null field becomes the text 'null' here and in
                    // the lookup, so it matches only a stored literal 'null', not a SQL NULL.
                    String tCondition 			= "FTBchCode='" + tFTBchCode + "' AND FTRdhDocNo='" + tFTRdhDocNo + "' AND FTRdhBchTo='" + tFTRdhBchTo + "' AND FTRdhMerTo='" + tFTRdhMerTo + "' AND FTRdhShpTo='" + tFTRdhShpTo + "' AND FTRdhStaType='" + tFTRdhStaType + "'";
                    // Deleting before inserting turns a match into a replace, so several stored
                    // rows with this key collapse into this one row.
                    poAdaDB.delete(CTARTRedeemHDBch.class, tCondition);
                    poAdaDB.insert(CTARTRedeemHDBch.class, eTARTRedeemHDBch);
                } else {
                    poAdaDB.insert(CTARTRedeemHDBch.class, eTARTRedeemHDBch);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP oC_CSP = new CSP();
            oC_CSP.C_WRIoLog4J(CSyncTARTRedeemHDBch.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(paTARTRedeemHDBch != null)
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
