/*
 * Syncs downloaded product price rows into the local TCNTPdtPrice4PDT table. It may clear the
 * table first. For each incoming row it then removes any stored row with the same six-column key
 * and inserts the new one, returning whether the pass finished without an exception.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPrice4PDT;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPrice4PDT {
    /**
     * Returns false if any step throws, except when poData is null: the for loop then throws, and
     * the catch still returns true.
     */
    public static  Boolean C_CALbSyncLocal(CAdaAccDB oAdaDB,ArrayList<CTCNTPdtPrice4PDT> poData){
        Class<CTCNTPdtPrice4PDT> oClass = CTCNTPdtPrice4PDT.class;
        Boolean bStaExe = true;

        try {
            CSP oCSP = new CSP();

            // Delete Before Insert
            if ((CVB.bVB_DelData && poData != null)||CVB.bVB_ResData) {
                // Clears the table when the delete flag is set and data arrived, or whenever the
                // reset flag is set, even with null data.
                oAdaDB.deleteAll(oClass);
            }

            // Insert or replace each item
            for(CTCNTPdtPrice4PDT oItem : poData){
                oCSP.C_WRIoLog4J(CSyncTCNTPdtPrice4PDT.class, 0).info("Select Local :"+oItem.FTPghDocNo+"/ Pdt:"+oItem.FTPdtCode);
                //Check Duplicate Data
                String tWhere = "FTPdtCode = ? AND FTPunCode = ? AND FDPghDStart = ? AND FTPghTStart = ? AND FTPghDocType = ? AND FTPplCode = ?";
                // String.valueOf turns a null field into the text "null" in the bound key, so such
                // a field only matches that literal text.
                String[] atKey = {String.valueOf(oItem.FTPdtCode),String.valueOf(oItem.FTPunCode),String.valueOf(oItem.FDPghDStart),
                        String.valueOf(oItem.FTPghTStart),String.valueOf(oItem.FTPghDocType),String.valueOf(oItem.FTPplCode)};
                // Both branches end in the same insert; a match only adds the delete of the old
                // row first.
                if(DatabaseUtils.queryNumEntries(oAdaDB.oSqliteDB, "TCNTPdtPrice4PDT", tWhere, atKey)>0){
                    try{
                        // A failed delete is only printed, and the insert below still runs.
                        oAdaDB.oSqliteDB.delete("TCNTPdtPrice4PDT", tWhere, atKey);
                    }catch (Exception oEx){
                        oEx.printStackTrace();
                    }
                    oAdaDB.insert(oClass,oItem);
                }else{
                    oAdaDB.insert(oClass,oItem);
                }
            }

        }catch (Exception oEx){
            bStaExe = false;
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPrice4PDT.class, 1).error(oEx.getMessage());
            oEx.printStackTrace();
            if(poData==null){
                bStaExe = true;
            }
        }

        return bStaExe;
    }

}
