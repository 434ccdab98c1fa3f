/*
 * Syncs downloaded TCNMMerPdtGrp rows into the local table, using the pair FTMgpCode and FTMerCode
 * as the key. The CVB sync flags can first wipe the table. Otherwise each row replaces any
 * existing row with the same pair or is added as a new row. The method returns true on success; an
 * exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMMerPdtGrp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMMerPdtGrp {

    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMMerPdtGrp> poObject){
        try {
            ArrayList<CTCNMMerPdtGrp> loObjOld = new ArrayList<>();
            // Read as (bVB_DelData && list != null) || bVB_ResData; with bVB_ResData set, the
            // table is cleared even for a null list, and the loop then throws.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                poAdaAccDB.deleteAll(CTCNMMerPdtGrp.class);
            }


            for (CTCNMMerPdtGrp loObj : poObject) {

                // Both codes are quoted as text, so a row matches only when the group code and the
                // merchant code are both equal.
                List<CTCNMMerPdtGrp> loSelect = poAdaAccDB.getAll(CTCNMMerPdtGrp.class,String.format("SELECT * FROM TCNMMerPdtGrp WHERE FTMgpCode= '%s' AND FTMerCode= '%s'", loObj.FTMgpCode,loObj.FTMerCode));
                if (loSelect.size() > 0 ){
                    String lsTmpFTMgpCode = loObj.FTMgpCode;
                    String lsTmpFTMerCode = loObj.FTMerCode;
                    // The delete uses the same two-column key as the lookup, so only that one
                    // pairing is replaced before the insert.
                    poAdaAccDB.delete(CTCNMMerPdtGrp.class, "FTMgpCode= '" + lsTmpFTMgpCode + "' AND FTMerCode = '" + lsTmpFTMerCode + "'");
                    poAdaAccDB.insert(CTCNMMerPdtGrp.class, loObj);
                    //Update
                }else {
                    poAdaAccDB.insert(CTCNMMerPdtGrp.class, loObj);
                    //Insert
                }


            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMMerPdtGrp.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }

        }


    }
}
