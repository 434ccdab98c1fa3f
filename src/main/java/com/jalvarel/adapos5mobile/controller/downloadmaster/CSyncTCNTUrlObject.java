/*
 * Writes a downloaded list of CTCNTUrlObject rows into the local database, keyed by FNUrlID.
 * Unlike the other sync classes here, it never wipes the table, so stored rows that are absent
 * from the list stay in place. Each incoming row replaces a stored row with the same ID or is
 * inserted as new.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTUrlObject;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNTUrlObject {
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<CTCNTUrlObject> poData){
        List<CTCNTUrlObject> oData = new ArrayList<>();
        Class<CTCNTUrlObject> oClass = CTCNTUrlObject.class;
        Boolean bStaExe=true;

        try {
            // Insert or replace each item
            for(CTCNTUrlObject oItem : poData){

                // Checking Exist Data
                oData = oAdaDB.getAll(oClass,String.format("SELECT * FROM TCNTUrlObject WHERE FNUrlID= %s",oItem.FNUrlID));
                // For example, an item with FNUrlID 5 that is already stored is deleted and
                // inserted again, while ID 6 with no stored row is only inserted.
                if(oData.size()>0){
                    oAdaDB.delete(oClass,"FNUrlID= "+ oItem.FNUrlID);
                    oAdaDB.insert(oClass,oItem);
                }else{
                    oAdaDB.insert(oClass,oItem);
                }

            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTCNTUrlObject.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A null list throws in the for loop and is reported as success.
            if(poData==null){
                bStaExe = true;
            }
        }

        return bStaExe;

    }

}
