/*
 * Stores a downloaded batch of redeem header customer-price rows in the local SQLite database. It
 * may first clear the whole table. Then, for each incoming row, it deletes any stored row with the
 * same branch, document and price-list key before inserting the new one, so a later copy of a key
 * replaces an earlier one. Errors are logged, and the Boolean result reports success.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHDCstPri;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTARTRedeemHDCstPri {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTARTRedeemHDCstPri> paTARTRedeemHDCstPri){
        try
        {
            ArrayList<CTARTRedeemHDCstPri> laTARTRedeemHDCst = new ArrayList<>() ;

            //// RESET DATA
            if((CVB.bVB_DelData && paTARTRedeemHDCstPri != null) || CVB.bVB_ResData){
                poAdaDB.deleteAll(CTARTRedeemHDCstPri.class);
            }

            // A null list throws here, and the catch block then returns true.
            for(CTARTRedeemHDCstPri eTARTRedeemHDCstPri :paTARTRedeemHDCstPri){
                // INSERT DATA
                String tCondition 			= "FTBchCode = ? AND FTRdhDocNo = ? AND FTPplCode = ?";
                String[] atKey			= {String.valueOf(eTARTRedeemHDCstPri.FTBchCode), String.valueOf(eTARTRedeemHDCstPri.FTRdhDocNo), String.valueOf(eTARTRedeemHDCstPri.FTPplCode)};
                // Rows are matched on the three key columns, each converted to text with
                // String.valueOf.
                if(DatabaseUtils.queryNumEntries(poAdaDB.oSqliteDB, "TARTRedeemHDCstPri", tCondition, atKey) > 0)
                {
                    // Replace the existing row
                    poAdaDB.oSqliteDB.delete("TARTRedeemHDCstPri", tCondition, atKey);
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
            // A null list returns true, so a missing batch counts as nothing to sync; any other
            // failure returns false.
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
