/*
 * Writes a downloaded list of CTFNMBankNote rows into the local database, keyed by the pair
 * FTRteCode and FTBntCode. The table is emptied first when bVB_ResData is set, or when bVB_DelData
 * is set and a list was received. Each incoming row then replaces a stored row with the same pair,
 * or is inserted as new.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMBankNote;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTFNMBankNote {
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<CTFNMBankNote> poData){
        List<CTFNMBankNote> oData = new ArrayList<>();
        Class<CTFNMBankNote> oClass = CTFNMBankNote.class;
        Boolean bStaExe = true;

        try {
            // Delete Before Insert
            if ((CVB.bVB_DelData && poData != null)||CVB.bVB_ResData) {
                oAdaDB.deleteAll(oClass);
            }

            // Insert or replace each item
            for(CTFNMBankNote oItem : poData){
                //Check Duplicate Data
                oData = oAdaDB.getAll(oClass,String.format("SELECT * FROM TFNMBankNote WHERE FTRteCode= '%s' AND FTBntCode='%s'",
                        oItem.FTRteCode,oItem.FTBntCode));
                // Both key fields must match: for example, rate 'A' with note '100' replaces only
                // that pair and leaves rate 'B' with note '100' untouched.
                if(oData.size()>0){
                    oAdaDB.delete(oClass,"FTRteCode= '"+oItem.FTRteCode+"' AND FTBntCode ='"+oItem.FTBntCode+"'");
                    oAdaDB.insert(oClass,oItem);
                }else{
                    oAdaDB.insert(oClass,oItem);
                }
            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTFNMBankNote.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A null list throws in the for loop and is reported as success, after any table wipe
            // that bVB_ResData requested.
            if(poData==null){
                bStaExe = true;
            }
        }

        return bStaExe;
    }

}
