/*
 * Copies a downloaded batch of TCNMPdtModel rows into the local database through CAdaAccDB, where
 * a row is identified by FTPmoCode. Depending on two CVB flags, the whole table may be cleared
 * first. Each row is then upserted by a lookup, a delete and an insert, and a Boolean result is
 * returned with errors logged through CSP.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtModel;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtModel {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtModel> PRAoObjData){
        try{
            ArrayList<CTCNMPdtModel> La_CTCNMPdtModel = new ArrayList<>();
            String Lo_SQL;
            // The wipe happens when bVB_DelData is set and a list was given, or when bVB_ResData
            // is set, whatever the list.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtModel.class);
            }
            for(CTCNMPdtModel Lo_DtRow : PRAoObjData){
                Lo_SQL = String.format("SELECT * FROM TCNMPdtModel WHERE FTPmoCode = '%s'",Lo_DtRow.FTPmoCode);
                La_CTCNMPdtModel =  CAC_DtBs.getAll(CTCNMPdtModel.class,Lo_SQL);
                // Any row with the same FTPmoCode, including one inserted earlier in this loop, is
                // removed first, so one row per code survives.
                if(La_CTCNMPdtModel.size()>0){
                    String wleFTPmoCode = Lo_DtRow.FTPmoCode;
                    CAC_DtBs.delete(CTCNMPdtModel.class, "FTPmoCode='"+wleFTPmoCode+"'");
                    CAC_DtBs.insert(CTCNMPdtModel.class, Lo_DtRow);

                }else{
                    CAC_DtBs.insert(CTCNMPdtModel.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtModel.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list makes the loop throw, and that case still returns true.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }
}
