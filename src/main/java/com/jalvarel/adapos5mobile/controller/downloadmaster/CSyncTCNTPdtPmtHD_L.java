/*
 * Writes a downloaded list of CTCNTPdtPmtHD_L rows into the local database through the CAdaAccDB
 * passed in. Rows are keyed by branch code, FTPmhDocNo and FNLngID. The global CVB flags can clear
 * the whole table first. Each incoming row then replaces a stored row with the same key, or is
 * simply inserted. A failure is logged and gives false, but a null list gives true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHD_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNTPdtPmtHD_L {
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<CTCNTPdtPmtHD_L> poData){
        List<CTCNTPdtPmtHD_L> oData = new ArrayList<>();
        Class<CTCNTPdtPmtHD_L> oClass = CTCNTPdtPmtHD_L.class;
        Boolean bStaExe = true;

        try {
            // Delete Before Insert
            if ((CVB.bVB_DelData && poData != null)||CVB.bVB_ResData) {
                // bVB_ResData wipes the table even when poData is null, while bVB_DelData wipes it
                // only when a list was received.
                oAdaDB.deleteAll(oClass);
            }

            // Insert or replace each item
            for(CTCNTPdtPmtHD_L oItem : poData){
                //Check Duplicate Data
                oData = oAdaDB.getAll(oClass,String.format("SELECT * FROM TCNTPdtPmtHD_L WHERE FTBchCode='%s' AND FTPmhDocNo = '%s' AND FNLngID=%s",
                        oItem.FTBchCode,oItem.FTPmhDocNo,oItem.FNLngID));
                // For example, if a stored row and an incoming item share branch '001', document
                // 'P1' and language 1, the stored row is deleted and the item inserted in its
                // place.
                if(oData.size()>0){
                    oAdaDB.delete(oClass,"FTBchCode='"+oItem.FTBchCode+"' AND FTPmhDocNo = '"+oItem.FTPmhDocNo+"' AND FNLngID="+ oItem.FNLngID);
                    oAdaDB.insert(oClass,oItem);
                }else{
                    oAdaDB.insert(oClass,oItem);
                }
            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtHD_L.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A null list makes the for loop throw and lands here, so it is reported as success;
            // any wipe requested by bVB_ResData has already happened.
            if(poData==null){
                bStaExe = true;
            }
        }

        // Rows written before a failing item are not rolled back by this method.
        return bStaExe;
    }

}
