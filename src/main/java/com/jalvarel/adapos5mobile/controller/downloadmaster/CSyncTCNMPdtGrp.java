/*
 * Copies a downloaded batch of TCNMPdtGrp rows into the local database through CAdaAccDB, where a
 * row is identified by FTPgpChain. Depending on two CVB flags, the table may be emptied first.
 * Each incoming row is then upserted with a select, a delete and an insert, and the method returns
 * a Boolean with errors logged via CSP.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtGrp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtGrp {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtGrp> PRAoObjData){
        try{
            ArrayList<CTCNMPdtGrp> La_CTCNMPdtGrp = new ArrayList<>();
            String Lo_SQL;
            // The table is cleared when bVB_DelData is set with a non-null list, or whenever
            // bVB_ResData is set.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtGrp.class);
            }
            for(CTCNMPdtGrp Lo_DtRow : PRAoObjData){
                Lo_SQL = String.format("SELECT * FROM TCNMPdtGrp WHERE FTPgpChain= '%s'",Lo_DtRow.FTPgpChain);
                La_CTCNMPdtGrp =  CAC_DtBs.getAll(CTCNMPdtGrp.class,Lo_SQL);
                // A match on FTPgpChain is removed before the insert, so repeated chains in one
                // batch end as a single row holding the last values.
                if(La_CTCNMPdtGrp.size()>0){
                    String wleFTPgpChain = Lo_DtRow.FTPgpChain;
                    String whereParam = "FTPgpChain= '"+wleFTPgpChain+"'";
                    CAC_DtBs.delete(CTCNMPdtGrp.class, whereParam);
                    CAC_DtBs.insert(CTCNMPdtGrp.class, Lo_DtRow);

                }else{
                    CAC_DtBs.insert(CTCNMPdtGrp.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtGrp.class, 1).error(e.getMessage());
            e.printStackTrace();
            // The loop throws on a null list and that is treated as success; any other exception
            // yields false.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }

}
