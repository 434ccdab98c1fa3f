/*
 * Copies a downloaded batch of TCNMPdtCostFIFO rows into the local database through CAdaAccDB,
 * where a row is identified only by FTPdtCode. Depending on two CVB flags, the whole table may be
 * cleared first. Each row is then looked up, deleted if present and inserted again, and the
 * outcome is returned as a Boolean with errors logged via CSP.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtCostFIFO;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtCostFIFO {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtCostFIFO> PRAoObjData){
        try{
            ArrayList<CTCNMPdtCostFIFO> La_CTCNMPdtCostAvg = new ArrayList<>();
            String Lo_SQL;
            // The clear runs when bVB_DelData is set and the list is not null, or when bVB_ResData
            // is set regardless of the list.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtCostFIFO.class);
            }
            for(CTCNMPdtCostFIFO Lo_DtRow : PRAoObjData){
                Lo_SQL = String.format("SELECT * FROM TCNMPdtCostFIFO WHERE FTPdtCode = '%s'",Lo_DtRow.FTPdtCode);
                La_CTCNMPdtCostAvg =  CAC_DtBs.getAll(CTCNMPdtCostFIFO.class,Lo_SQL);
                // Deleting by the same key before inserting keeps one row per FTPdtCode; two batch
                // rows for product P leave only the later one.
                if(La_CTCNMPdtCostAvg.size()>0){
                    String wleFTPdtCode = Lo_DtRow.FTPdtCode;
                    CAC_DtBs.delete(CTCNMPdtCostFIFO.class, "FTPdtCode='"+wleFTPdtCode+"'");
                    CAC_DtBs.insert(CTCNMPdtCostFIFO.class, Lo_DtRow);
                }else{
                    CAC_DtBs.insert(CTCNMPdtCostFIFO.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtCostFIFO.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list reaches here as a NullPointerException from the loop and still returns
            // true; other failures return false.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }

}
