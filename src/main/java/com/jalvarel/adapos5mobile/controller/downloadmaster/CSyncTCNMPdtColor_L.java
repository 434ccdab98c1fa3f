/*
 * Copies a downloaded batch of TCNMPdtColor_L rows into the local database through CAdaAccDB,
 * where a row is identified by FTClrCode together with FNLngID. Depending on two CVB flags, the
 * static method first clears the whole table. It then upserts each row in list order by looking up
 * its key, deleting any match and inserting the new row. It returns a Boolean result and logs any
 * failure through CSP.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtColor_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtColor_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtColor_L> PRAoObjData){
        try{
            ArrayList<CTCNMPdtColor_L> La_CTCNMPdtColor_L = new ArrayList<>();
            String Lo_SQL;
            // Because && binds tighter than ||, the table is wiped when bVB_DelData is set and a
            // list was passed, or whenever bVB_ResData is set, even for a null list.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtColor_L.class);
            }
            // Iterating a null list throws NullPointerException, which the catch below turns into
            // a true result.
            for(CTCNMPdtColor_L Lo_DtRow : PRAoObjData){
                Lo_SQL = String.format("SELECT * FROM TCNMPdtColor_L WHERE FTClrCode= '%s' AND FNLngID= %s",Lo_DtRow.FTClrCode,Lo_DtRow.FNLngID);
                La_CTCNMPdtColor_L =  CAC_DtBs.getAll(CTCNMPdtColor_L.class,Lo_SQL);
                // When a row with the key already exists, it is deleted by that key before the
                // insert, so the last copy wins: two batch rows with code A and id 1 leave only
                // the second.
                if(La_CTCNMPdtColor_L.size()>0){
                    String wleFTClrCode = Lo_DtRow.FTClrCode;
                    String wleFNLngID = String.valueOf(Lo_DtRow.FNLngID);

                    String whereParam = "FTClrCode= '"+wleFTClrCode+"' AND FNLngID = "+wleFNLngID;
                    CAC_DtBs.delete(CTCNMPdtColor_L.class, whereParam);
                    CAC_DtBs.insert(CTCNMPdtColor_L.class, Lo_DtRow);

                }else{
                    CAC_DtBs.insert(CTCNMPdtColor_L.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtColor_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list counts as success; any other exception returns false, and rows before
            // the failing one stay as they were written.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }

}
