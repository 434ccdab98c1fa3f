/*
 * Copies a downloaded batch of TCNMPdtGrp_L rows into the local database through CAdaAccDB, where
 * a row is identified by FTPgpChain together with FNLngID. Depending on two CVB flags, the table
 * may be cleared first. Each row is then upserted by lookup, delete and insert, and the result
 * comes back as a Boolean with failures logged via CSP.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtGrp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtGrp_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtGrp_L> PRAoObjData){
        try{
            ArrayList<CTCNMPdtGrp_L> La_CTCNMPdtGrp_L = new ArrayList<>();
            String Lo_SQL;
            // Read as (bVB_DelData && list not null) || bVB_ResData, so a set bVB_ResData empties
            // the table even without data.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtGrp_L.class);
            }
            for(CTCNMPdtGrp_L Lo_DtRow : PRAoObjData){
                // FNLngID is formatted unquoted and FTPgpChain quoted, so an entry with chain C
                // and id 2 gives FTPgpChain= 'C' AND FNLngID = 2.
                Lo_SQL = String.format("SELECT * FROM TCNMPdtGrp_L WHERE FTPgpChain= '%s' AND FNLngID = %s",Lo_DtRow.FTPgpChain,Lo_DtRow.FNLngID);
                La_CTCNMPdtGrp_L =  CAC_DtBs.getAll(CTCNMPdtGrp_L.class,Lo_SQL);
                // An existing chain and id pair is deleted and reinserted, so the same chain can
                // keep one row per FNLngID, and the last batch row wins per pair.
                if(La_CTCNMPdtGrp_L.size()>0){
                    String wleFTPgpChain = Lo_DtRow.FTPgpChain;
                    String wleFNLngID = String.valueOf(Lo_DtRow.FNLngID);

                    String whereParam = "FTPgpChain= '"+wleFTPgpChain+"' AND FNLngID = "+wleFNLngID;
                    CAC_DtBs.delete(CTCNMPdtGrp_L.class, whereParam);
                    CAC_DtBs.insert(CTCNMPdtGrp_L.class, Lo_DtRow);

                }else{
                    CAC_DtBs.insert(CTCNMPdtGrp_L.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtGrp_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // The NullPointerException from a null list is reported as success; other errors
            // return false.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }

}
