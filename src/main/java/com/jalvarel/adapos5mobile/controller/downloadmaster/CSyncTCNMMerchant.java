/*
 * Syncs downloaded TCNMMerchant rows into the local table, keyed by FTMerCode. The CVB flags can
 * wipe the table before the loop. Each downloaded row then replaces any existing row with the same
 * code by delete and insert, or is inserted as new. The method returns true on success; an
 * exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMMerchant;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMMerchant {

    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMMerchant> poObject){


        try {
            ArrayList<CTCNMMerchant> loObjOld = new ArrayList<>();
            // Evaluated as (bVB_DelData && list != null) || bVB_ResData; after a wipe every lookup
            // below finds nothing, so each row goes to the insert branch.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                poAdaAccDB.deleteAll(CTCNMMerchant.class);
            }
            
            //---------------- Sync/Update Data  ---------------- //
            for (CTCNMMerchant loObj : poObject){
                // The merchant code is quoted as text, so it must match exactly.
                List<CTCNMMerchant> loSelect = poAdaAccDB.getAll(CTCNMMerchant.class,String.format("SELECT * FROM TCNMMerchant WHERE FTMerCode='%s'",loObj.FTMerCode));
                if (loSelect.size() > 0 ){
                    //Update
                    String lsTmpFTMerCode = loObj.FTMerCode;
                    // Removing the old row before inserting leaves one row per merchant code,
                    // holding only the downloaded values.
                    poAdaAccDB.delete(CTCNMMerchant.class, "FTMerCode='" + lsTmpFTMerCode + "'");
                    poAdaAccDB.insert(CTCNMMerchant.class, loObj);
                }else {
                    //Insert
                    poAdaAccDB.insert(CTCNMMerchant.class, loObj);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMMerchant.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }
        }




    }


}
