/*
 * Copies a downloaded batch of TCNMPdtModel_L rows into the local database through CAdaAccDB,
 * where a row is identified by FTPmoCode together with FNLngID. Depending on two CVB flags, the
 * table may be cleared first. Each row is then looked up by that pair, deleted if present and
 * inserted, and the method returns a Boolean with failures logged via CSP.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtModel_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtModel_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB CAC_DtBs, ArrayList<CTCNMPdtModel_L> PRAoObjData){
        try{
            ArrayList<CTCNMPdtModel_L> La_CTCNMPdtModel_L = new ArrayList<>();
            String Lo_SQL;
            // Since && is evaluated before ||, bVB_ResData alone clears the table, while
            // bVB_DelData needs a non-null list.
            if(CVB.bVB_DelData && PRAoObjData!=null || CVB.bVB_ResData){
                CAC_DtBs.deleteAll(CTCNMPdtModel_L.class);
            }
            for(CTCNMPdtModel_L Lo_DtRow : PRAoObjData){
                // The code is quoted and FNLngID is inserted unquoted, so model M with id 1 gives
                // FTPmoCode= 'M' AND FNLngID= 1.
                Lo_SQL = String.format("SELECT * FROM TCNMPdtModel_L  WHERE FTPmoCode= '%s' AND FNLngID= %s",Lo_DtRow.FTPmoCode,Lo_DtRow.FNLngID);
                La_CTCNMPdtModel_L =  CAC_DtBs.getAll(CTCNMPdtModel_L.class,Lo_SQL);
                // Replacing a match by the same pair keeps one row per model code and id, and a
                // later duplicate in the batch overwrites an earlier one.
                if(La_CTCNMPdtModel_L.size()>0){
                    String wleFTPmoCode = Lo_DtRow.FTPmoCode;
                    String wleFNLngID = String.valueOf(Lo_DtRow.FNLngID);

                    String whereParam = "FTPmoCode= '"+wleFTPmoCode+"' AND FNLngID = "+wleFNLngID;
                    CAC_DtBs.delete(CTCNMPdtModel_L.class, whereParam);
                    CAC_DtBs.insert(CTCNMPdtModel_L.class, Lo_DtRow);

                }else{
                    CAC_DtBs.insert(CTCNMPdtModel_L.class, Lo_DtRow);
                }
            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtModel_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list, which throws in the loop, is reported as success; any other exception
            // returns false.
            if(PRAoObjData==null){
                return true;
            }else {
                return false;
            }
        }
    }
}
