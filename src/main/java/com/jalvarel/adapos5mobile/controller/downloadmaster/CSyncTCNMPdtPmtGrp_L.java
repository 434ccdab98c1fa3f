/*
 * Writes a downloaded list of rows into the local TCNMPdtPmtGrp_L table, optionally wiping it
 * first according to flags in CVB, then replacing each row keyed by the pair FTPmgCode and
 * FNLngID. It returns true on success and false on a caught exception, except that a null list
 * also yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPmtGrp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtPmtGrp_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtPmtGrp_L> PRAoObjData){
        try{
            String Lo_SQL;
            // With && evaluated before ||, a wipe needs bVB_DelData plus a non-null list, or
            // bVB_ResData alone.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtPmtGrp_L.class);
            }
            for(CTCNMPdtPmtGrp_L Lo_DtRow : PRAoObjData){
                // Matching on both columns means code "A" with FNLngID 1 and code "A" with FNLngID
                // 2 stay as two separate rows.
                Lo_SQL = "FTPmgCode= ? AND FNLngID= ?";
                String[] whereParam = {String.valueOf(Lo_DtRow.FTPmgCode), String.valueOf(Lo_DtRow.FNLngID)};
                // A matching row is removed and then the new one is inserted, so the last
                // duplicate pair in the list wins.
                if(DatabaseUtils.queryNumEntries(CAC_DtBs.oSqliteDB, "TCNMPdtPmtGrp_L", Lo_SQL, whereParam)>0){
                    CAC_DtBs.oSqliteDB.delete("TCNMPdtPmtGrp_L", Lo_SQL, whereParam);
                    CAC_DtBs.insert(CTCNMPdtPmtGrp_L.class, Lo_DtRow);

                }else{
                    CAC_DtBs.insert(CTCNMPdtPmtGrp_L.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtPmtGrp_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails in the loop, is caught here, and still returns true.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }
}
