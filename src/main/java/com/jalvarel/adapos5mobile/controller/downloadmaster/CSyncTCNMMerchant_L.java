/*
 * Syncs downloaded TCNMMerchant_L rows into the local table, keyed by FTMerCode plus the numeric
 * language ID FNLngID. The CVB flags can clear the table first. Each row then replaces an existing
 * row with the same key by delete and insert, or is inserted as new. The method returns true on
 * success; an exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMMerchant_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMMerchant_L {



    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMMerchant_L> poObject){
        try {

            // Read as (bVB_DelData && list != null) || bVB_ResData; bVB_ResData clears the table
            // even when no list arrived.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                poAdaAccDB.deleteAll(CTCNMMerchant_L.class);
            }

            for (CTCNMMerchant_L loObj : poObject){
                // One merchant can have one row per language; for example, code "M1" with FNLngID
                // 1 and with FNLngID 2 are separate keys.
                List<CTCNMMerchant_L> loSelect = poAdaAccDB.getAll(CTCNMMerchant_L.class,String.format("SELECT * FROM TCNMMerchant_L WHERE FTMerCode='%s' AND FNLngID = %s",loObj.FTMerCode,loObj.FNLngID));
                if (loSelect.size() > 0){
                    //Update
                    String lsFTMerCode = loObj.FTMerCode;
                    String lsFNlngID = String.valueOf(loObj.FNLngID);
                    // The delete repeats the two-column lookup key, so other languages of the same
                    // merchant are kept.
                    poAdaAccDB.delete(CTCNMMerchant_L.class, "FTMerCode='" + lsFTMerCode + "' AND FNLngID = " + lsFNlngID);
                    poAdaAccDB.insert(CTCNMMerchant_L.class, loObj);
                }else {
                    //Insert
                    poAdaAccDB.insert(CTCNMMerchant_L.class, loObj);
                }


            }
            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMMerchant_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }
        }
    }
}
