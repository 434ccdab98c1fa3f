/*
 * Syncs downloaded TCNMPdtBrand rows into the local table, keyed by FTPbnCode. The CVB flags can
 * clear the table before the loop. Each row then either replaces an existing row with the same
 * code, by delete and insert, or is inserted as new. The method returns true on success; an
 * exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtBrand;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMPdtBrand {
    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMPdtBrand> poObject){
        try {
            ArrayList<CTCNMPdtBrand> loObjOld = new ArrayList<>();

            // Read as (bVB_DelData && list != null) || bVB_ResData; after a wipe every lookup is
            // empty and each row is inserted.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                poAdaAccDB.deleteAll(CTCNMPdtBrand.class);
            }
            
            for (CTCNMPdtBrand loObj : poObject){

                // The brand code is quoted and must match exactly; any hit sends the row down the
                // replace path.
                List<CTCNMPdtBrand> loSelect = poAdaAccDB.getAll(CTCNMPdtBrand.class,String.format("SELECT * FROM TCNMPdtBrand WHERE FTPbnCode = '%s'",loObj.FTPbnCode));
                if (loSelect.size() > 0 ){
                    //Update
                    String lsFTPbnCode = loObj.FTPbnCode;
                    // Deleting first, then inserting, keeps one row per brand code, holding only
                    // the downloaded values.
                    poAdaAccDB.delete(CTCNMPdtBrand.class, "FTPbnCode='" + lsFTPbnCode + "'");
                    poAdaAccDB.insert(CTCNMPdtBrand.class, loObj);
                }else {
                    //Insert
                    poAdaAccDB.insert(CTCNMPdtBrand.class, loObj);
                }


            }
            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtBrand.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }

        }
    }
}
