/*
 * Writes a downloaded list of CTCNTPdtTwxHD rows into the local database, keyed by branch code and
 * FTXthDocNo only. The CVB flags can wipe the table before the load. Each incoming row then either
 * replaces a stored row with the same key or is inserted as new. Exceptions are logged and give
 * false, and a null list is treated as success.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtTwxHD;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNTPdtTwxHD {
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<CTCNTPdtTwxHD> poData){
        List<CTCNTPdtTwxHD> oData = new ArrayList<>();
        Class<CTCNTPdtTwxHD> oClass = CTCNTPdtTwxHD.class;
        Boolean bStaExe = true;

        try {
            // Delete Before Insert
            if ((CVB.bVB_DelData && poData != null)||CVB.bVB_ResData) {
                oAdaDB.deleteAll(oClass);
            }

            // Insert or replace each item
            for(CTCNTPdtTwxHD oItem : poData){
                //Check Duplicate Data
                oData = oAdaDB.getAll(oClass,String.format("SELECT * FROM TCNTPdtTwxHD WHERE FTBchCode='%s' AND FTXthDocNo = '%s'",
                        oItem.FTBchCode,oItem.FTXthDocNo));
                // If getAll finds any row with the same branch and document, the delete removes
                // all of them, so one insert leaves exactly one row for that key.
                if(oData.size()>0){
                    oAdaDB.delete(oClass,"FTBchCode='"+oItem.FTBchCode+"' AND FTXthDocNo = '"+oItem.FTXthDocNo+"'");
                    oAdaDB.insert(oClass,oItem);
                }else{
                    oAdaDB.insert(oClass,oItem);
                }
            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTCNTPdtTwxHD.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A null poData fails in the for loop, and the result is set back to true.
            if(poData==null){
                bStaExe = true;
            }
        }

        return bStaExe;
    }

}
