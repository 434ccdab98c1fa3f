/*
 * Writes a batch of downloaded TFNMRcvSpc records into the local SQLite table, replacing any
 * stored row with the same seven-part key so each key keeps one row. Two CVB flags decide whether
 * the whole table is cleared first; any exception is logged and turned into a Boolean result.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMRcvSpc;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.Objects;

public class CSyncTFNMRcvSpc {
    public static Boolean C_CALbSyncLocal(CAdaAccDB daaSq , ArrayList<CTFNMRcvSpc> paTFNMRcvSpc_Data ){
        try{
            // Clearing needs bVB_DelData with a non-null list, but bVB_ResData alone clears the
            // table even when no list is given.
            if((CVB.bVB_DelData && paTFNMRcvSpc_Data != null)||(CVB.bVB_ResData)){
                daaSq.deleteAll(CTFNMRcvSpc.class);
            }

            // A null list throws here and lands in the catch, which returns true for that case.
            for(CTFNMRcvSpc i : paTFNMRcvSpc_Data){
                // A null code matches a stored NULL or empty one: IFNULL on the column, '' for the value
                String tCondition = "FTRcvCode= ? AND IFNULL(FTAppCode,'')= ? " +
                                "AND IFNULL(FTAggCode,'')= ? AND IFNULL(FTBchCode,'')= ? " +
                                "AND IFNULL(FTMerCode,'')= ? AND IFNULL(FTShpCode,'')= ? AND IFNULL(FTPosCode,'')= ?";
                String[] atKey = {String.valueOf(i.FTRcvCode), Objects.toString(i.FTAppCode, ""),
                        Objects.toString(i.FTAggCode, ""), Objects.toString(i.FTBchCode, ""), Objects.toString(i.FTMerCode, ""),
                        Objects.toString(i.FTShpCode, ""), Objects.toString(i.FTPosCode, "")};
                if( DatabaseUtils.queryNumEntries(daaSq.oSqliteDB, "TFNMRcvSpc", tCondition, atKey) > 0 )
                {
                    // Deleting every match before inserting collapses duplicate stored rows for
                    // one key into a single row.
                    daaSq.oSqliteDB.delete("TFNMRcvSpc", tCondition, atKey);
                    daaSq.insert(CTFNMRcvSpc.class,i);
                }
                else
                {
                    daaSq.insert(CTFNMRcvSpc.class,i);
                }
            }

        } catch (Exception Err){
            CSP oNew = new CSP();
            oNew.C_WRIoLog4J(CSyncTFNMRcvSpc.class,1).error(Err.getMessage());
            Err.printStackTrace();
            // An exception gives false only when a list was given.
            if(paTFNMRcvSpc_Data == null){return true;}else {return false;}
        }
        return true;
    }
}
