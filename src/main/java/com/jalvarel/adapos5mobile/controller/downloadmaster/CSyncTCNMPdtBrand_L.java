/*
 * Syncs downloaded TCNMPdtBrand_L rows into the local table, keyed by FTPbnCode plus the numeric
 * language ID FNLngID. The CVB flags can clear the table first. Each row then replaces a matching
 * row by delete and insert, or is inserted as new. The method returns true on success; an
 * exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtBrand_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMPdtBrand_L {

    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMPdtBrand_L> poObject){
        try {
            ArrayList<CTCNMPdtBrand_L> loObjOld = new ArrayList<>();
            // Grouped as (bVB_DelData && list != null) || bVB_ResData, so bVB_ResData alone
            // empties the table.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                poAdaAccDB.deleteAll(CTCNMPdtBrand_L.class);
            }
            
            for (CTCNMPdtBrand_L loObj : poObject){

                // A brand can hold one row per language; for example, brand "B1" with FNLngID 1
                // and with FNLngID 2 are distinct keys.
                List<CTCNMPdtBrand_L> loSelect = poAdaAccDB.getAll(CTCNMPdtBrand_L.class,String.format("SELECT * FROM TCNMPdtBrand_L WHERE FTPbnCode= '%s' AND FNLngID= %s", loObj.FTPbnCode,loObj.FNLngID));
                if (loSelect.size() > 0 ){
                    String lsTmpFTPbnCode = loObj.FTPbnCode;
                    String lsFNLngID = String.valueOf(loObj.FNLngID);
                    // The delete uses the same two-column key as the lookup, so the brand's rows
                    // in other languages are kept.
                    poAdaAccDB.delete(CTCNMPdtBrand_L.class, "FTPbnCode= '" + lsTmpFTPbnCode + "' AND FNLngID = " + lsFNLngID);
                    poAdaAccDB.insert(CTCNMPdtBrand_L.class, loObj);
                    //Update
                }else {
                    poAdaAccDB.insert(CTCNMPdtBrand_L.class, loObj);
                    //Insert
                }


            }
            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtBrand_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }
        }


    }

}
