/*
 * Syncs a downloaded list of CTCNMPrinter rows keyed by FTPrnCode alone. After an optional full
 * clear driven by the CVB flags, each item is looked up by its code. An existing row is deleted
 * and the item is inserted, otherwise the item is only inserted. An exception returns false,
 * except for a null list, which returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPrinter;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPosPrinter {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMPrinter> paoObj) {

        try{
            ArrayList<CTCNMPrinter> PaoObj = new ArrayList<>();
            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMPrinter.class);
            }

            for (CTCNMPrinter item : paoObj){
                // A null FTPrnCode is looked up as the quoted text 'null'.
                ArrayList<CTCNMPrinter> SqCTCNMPrinter =  oDatabase.getAll(CTCNMPrinter.class,String.format("SELECT * FROM TCNMPrinter WHERE FTPrnCode = %s",sqlText(item.FTPrnCode)));
                if(SqCTCNMPrinter.size() > 0){
                    String lsFTPrnCode =item.FTPrnCode;
                    // Deletes every row sharing this code, so any duplicates are reduced to the
                    // single inserted item.
                    oDatabase.delete(CTCNMPrinter.class,"FTPrnCode="+sqlText(lsFTPrnCode));
                    oDatabase.insert(CTCNMPrinter.class,item);
                }else{
                    oDatabase.insert(CTCNMPrinter.class,item);
                }
            }
            return true;
        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPosHW.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the loop and is treated as success.
            if(paoObj == null){
                return true;
            }
        }
        return false;

    }

    private static String sqlText(String psValue) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(psValue));
    }

}
