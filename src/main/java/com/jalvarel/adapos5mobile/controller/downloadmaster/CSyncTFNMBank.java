/*
 * Writes a downloaded list of CTFNMBank rows into the local database, keyed by FTBnkCode. When the
 * CVB flags ask for it, the table is cleared first. Each incoming row then replaces a stored row
 * with the same code, or is inserted as new. Any exception is logged and gives false, except when
 * poData is null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMBank;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTFNMBank {
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<CTFNMBank> poData){
        List<CTFNMBank> oData = new ArrayList<>();
        Class<CTFNMBank> oClass = CTFNMBank.class;
        Boolean bStaExe = true;

        try {
            // Delete Before Insert
            if ((CVB.bVB_DelData && poData != null)||CVB.bVB_ResData) {
                oAdaDB.deleteAll(oClass);
            }

            // Insert or replace each item
            for(CTFNMBank oItem : poData){
                //Check Duplicate Data
                oData = oAdaDB.getAll(oClass,String.format("SELECT * FROM TFNMBank WHERE FTBnkCode= '%s'",
                        oItem.FTBnkCode));
                // For example, if code '002' is already stored, that row is deleted and the new
                // one inserted, so the code keeps a single up-to-date row.
                if(oData.size()>0){
                    oAdaDB.delete(oClass,"FTBnkCode= '"+oItem.FTBnkCode+"'");
                    oAdaDB.insert(oClass,oItem);
                }else{
                    oAdaDB.insert(oClass,oItem);
                }
            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTFNMBank.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A null list makes the for loop throw and is reported as a successful sync.
            if(poData==null){
                bStaExe = true;
            }
        }

        return bStaExe;
    }

}
