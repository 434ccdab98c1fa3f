/*
 * Loads a downloaded list of rows into the local TCNMPdtPriList table, optionally clearing the
 * table first according to flags in CVB, then replacing each row that matches on FTPplCode. It
 * returns true on success and false on a caught exception, except that a null list also yields
 * true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPriList;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtPriList {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtPriList> PRAoObjData){
        try{
            String Lo_SQL;
            // Since && binds tighter than ||, this is (bVB_DelData and non-null list) or
            // bVB_ResData.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtPriList.class);
            }
            for(CTCNMPdtPriList Lo_DtRow : PRAoObjData){
                Lo_SQL = "FTPplCode = ?";
                String[] wleFTPplCode = {String.valueOf(Lo_DtRow.FTPplCode)};
                // Any stored row with the same FTPplCode is deleted before the insert, so a
                // repeated code in the list leaves only its last row.
                if(DatabaseUtils.queryNumEntries(CAC_DtBs.oSqliteDB, "TCNMPdtPriList", Lo_SQL, wleFTPplCode)>0){
                    CAC_DtBs.oSqliteDB.delete("TCNMPdtPriList", Lo_SQL, wleFTPplCode);
                    CAC_DtBs.insert(CTCNMPdtPriList.class, Lo_DtRow);

                }else{
                    CAC_DtBs.insert(CTCNMPdtPriList.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtPriList.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Iterating a null list throws, and that case ends here reporting success.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }

}
