package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPmtGrp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtPmtGrp {

    /**
     * Replaces local TCNMPdtPmtGrp rows with the given ones, matched on FTPmgCode. Returns true on
     * success, false once any step throws.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtPmtGrp> PRAoObjData){
        try{
            ArrayList<CTCNMPdtPmtGrp> La_CTCNMPdtPmtGrp = new ArrayList<>();
            String Lo_SQL;
            // && binds before ||, so bVB_ResData alone clears the table, even when the list is
            // null.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtPmtGrp.class);
            }
            for(CTCNMPdtPmtGrp Lo_DtRow : PRAoObjData){
                Lo_SQL = String.format("SELECT * FROM TCNMPdtPmtGrp WHERE FTPmgCode= '%s'",Lo_DtRow.FTPmgCode);
                La_CTCNMPdtPmtGrp =  CAC_DtBs.getAll(CTCNMPdtPmtGrp.class,Lo_SQL);
                // Deleting the match first keeps one row per FTPmgCode. If the list repeats a
                // code, the last one wins.
                if(La_CTCNMPdtPmtGrp.size()>0){
                    String wleFTPmgCode = Lo_DtRow.FTPmgCode;
                    String whereParam = "FTPmgCode= '"+wleFTPmgCode+"'";
                    CAC_DtBs.delete(CTCNMPdtPmtGrp.class, whereParam);
                    CAC_DtBs.insert(CTCNMPdtPmtGrp.class, Lo_DtRow);

                }else{
                    CAC_DtBs.insert(CTCNMPdtPmtGrp.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtPmtGrp.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws in the for-each and lands here, so it counts as success.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }
}
