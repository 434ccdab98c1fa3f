/*
 * Writes a downloaded list of CTCNTPdtTwxDT rows into the local database, keyed by branch code,
 * FTXthDocNo and FNXtdSeqNo. When the CVB flags ask for it, the table is cleared first. Each
 * incoming row then replaces a stored row with the same three key values, or is inserted as new.
 * Errors are logged and reported as false, except for a null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtTwxDT;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNTPdtTwxDT {
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<CTCNTPdtTwxDT> poData){
        List<CTCNTPdtTwxDT> oData = new ArrayList<>();
        Class<CTCNTPdtTwxDT> oClass = CTCNTPdtTwxDT.class;
        Boolean bStaExe = true;

        try {
            // Delete Before Insert
            if ((CVB.bVB_DelData && poData != null)||CVB.bVB_ResData) {
                oAdaDB.deleteAll(oClass);
            }

            // Insert or replace each item
            for(CTCNTPdtTwxDT oItem : poData){
                //Check Duplicate Data
                oData = oAdaDB.getAll(oClass,String.format("SELECT * FROM TCNTPdtTwxDT WHERE FTBchCode='%s' AND FTXthDocNo = '%s' AND FNXtdSeqNo=%s",
                        oItem.FTBchCode,oItem.FTXthDocNo,oItem.FNXtdSeqNo));
                // For example, an incoming item with branch '001', document 'T1' and sequence 2
                // that matches a stored row deletes that row before it is inserted, while sequence
                // 3 with no match is only inserted.
                if(oData.size()>0){
                    oAdaDB.delete(oClass,"FTBchCode='"+oItem.FTBchCode+"' AND FTXthDocNo = '"+oItem.FTXthDocNo+"' AND FNXtdSeqNo ="+ oItem.FNXtdSeqNo);
                    oAdaDB.insert(oClass,oItem);
                }else{
                    oAdaDB.insert(oClass,oItem);
                }
            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTCNTPdtTwxDT.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A null list throws at the for loop, and the method then counts the sync as
            // successful.
            if(poData==null){
                bStaExe = true;
            }
        }

        return bStaExe;
    }

}
