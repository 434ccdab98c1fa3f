/*
 * Copies a downloaded list of CTCNTPdtPrice4CST rows into the local database, clearing the table
 * first when the CVB flags ask for it. Unlike the other sync classes here, each row is inserted as
 * it is, with no lookup for an existing row with the same key.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPrice4CST;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPrice4CST {
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<CTCNTPdtPrice4CST> poData){
        Class<CTCNTPdtPrice4CST> oClass = CTCNTPdtPrice4CST.class;
        Boolean bStaExe = true;

        try {
            // Delete Before Insert
            if ((CVB.bVB_DelData && poData != null)||CVB.bVB_ResData) {
                oAdaDB.deleteAll(oClass);
            }

            // Insert each item
            for(CTCNTPdtPrice4CST oItem : poData){
                oAdaDB.insert(oClass, oItem);
            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPrice4CST.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A null list throws in the for loop and is still reported as success here.
            if(poData==null){
                bStaExe = true;
            }
        }

        return bStaExe;
    }

}
