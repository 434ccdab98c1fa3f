/*
 * Writes a downloaded list of rows into the local TCNMPdtPmtGrp table, optionally clearing the
 * table first according to flags in CVB, then replacing each row that matches on FTPmgCode. It
 * returns true on success and false when an exception is caught, except that a null list also
 * yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPmtGrp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtPmtGrp {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtPmtGrp> PRAoObjData){
        try{
            String Lo_SQL;
            // && binds before ||, so the table is wiped when bVB_DelData is set and the list is
            // non-null, or whenever bVB_ResData is set.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtPmtGrp.class);
            }
            for(CTCNMPdtPmtGrp Lo_DtRow : PRAoObjData){
                Lo_SQL = "FTPmgCode= ?";
                String[] wleFTPmgCode = {String.valueOf(Lo_DtRow.FTPmgCode)};
                // Deleting before inserting turns the insert into a replace, so if two list rows
                // share a code, the later one is kept.
                if(DatabaseUtils.queryNumEntries(CAC_DtBs.oSqliteDB, "TCNMPdtPmtGrp", Lo_SQL, wleFTPmgCode)>0){
                    CAC_DtBs.oSqliteDB.delete("TCNMPdtPmtGrp", Lo_SQL, wleFTPmgCode);
                    CAC_DtBs.insert(CTCNMPdtPmtGrp.class, Lo_DtRow);

                }else{
                    CAC_DtBs.insert(CTCNMPdtPmtGrp.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtPmtGrp.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws in the for loop and lands here, yet is reported as success.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }
}
