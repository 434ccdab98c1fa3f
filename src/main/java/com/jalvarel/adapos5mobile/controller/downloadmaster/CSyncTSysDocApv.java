/*
 * Replaces the local TSysDocApv table with a downloaded list of CTSysDocApv rows. Given a list, it
 * deletes every stored row by table name and inserts each list row in order, with no key lookup. A
 * null list leaves the table untouched and returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysDocApv;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;

public class CSyncTSysDocApv {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysDocApv> oTSysDocApv) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysDocApv> oClass = CTSysDocApv.class;
            ArrayList<CTSysDocApv> oTSysDocApvInsert = new ArrayList<>();

            if (oTSysDocApv != null) {
                // Unlike the sibling sync methods, this clear ignores the CVB flags and runs
                // whenever a list is given.
                oDB.deleteAll("TSysDocApv");
                for (CTSysDocApv oTSysDocApvRecord : oTSysDocApv) {
                    oDB.insert(oClass, oTSysDocApvRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysDocApv.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysDocApv == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
