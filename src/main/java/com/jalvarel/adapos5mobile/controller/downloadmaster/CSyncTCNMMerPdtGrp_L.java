/*
 * Syncs downloaded TCNMMerPdtGrp_L rows into the local table, keyed by FTMgpCode together with the
 * numeric language ID FNLngID. The CVB flags can clear the table first. A row that already exists
 * is updated in place; any other row is inserted. The method returns true on success; an exception
 * is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMMerPdtGrp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMMerPdtGrp_L {
    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMMerPdtGrp_L> poObject){
        try {
            ArrayList<CTCNMMerPdtGrp_L> loObjOld = new ArrayList<>();

            // Grouped as (bVB_DelData && list != null) || bVB_ResData, so bVB_ResData alone is
            // enough to empty the table.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                poAdaAccDB.deleteAll(CTCNMMerPdtGrp_L.class);
            }

            for (CTCNMMerPdtGrp_L loObj : poObject) {

                // FNLngID is formatted without quotes and compared as a number; for example, group
                // "01" in language 2 and group "01" in language 1 are separate rows.
                List<CTCNMMerPdtGrp_L> loSelect = poAdaAccDB.getAll(CTCNMMerPdtGrp_L.class,String.format("SELECT * FROM TCNMMerPdtGrp_L WHERE FTMgpCode= '%s' AND FNLngID= %s", loObj.FTMgpCode,loObj.FNLngID));
                if (loSelect.size() > 0 ){
                    String lsTmpFTMgpCode = loObj.FTMgpCode;
                    String lsFNLngID = String.valueOf(loObj.FNLngID);
                    // Unlike most tables here, this one updates in place; the where clause repeats
                    // the lookup key.
                    poAdaAccDB.update(CTCNMMerPdtGrp_L.class, loObj, "FTMgpCode= '" + lsTmpFTMgpCode + "' AND FNLngID = " + lsFNLngID);
                    //Update
                }else {
                    poAdaAccDB.insert(CTCNMMerPdtGrp_L.class, loObj);
                    //Insert
                }


            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMMerPdtGrp_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }

        }


    }
}
