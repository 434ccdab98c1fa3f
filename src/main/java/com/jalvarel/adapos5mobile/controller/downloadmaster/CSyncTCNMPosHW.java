/*
 * Syncs a downloaded list of CTCNMPosHW rows keyed by FTPosCode and FTPhwCode. After an optional
 * full clear driven by the CVB flags, each item is looked up. A match is deleted and then
 * reinserted from the item, and a miss is inserted directly. An exception returns false, unless
 * the list was null, which returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPosHW;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPosHW {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMPosHW> paoObj) {

        try{
            ArrayList<CTCNMPosHW> PaoObj = new ArrayList<>();
            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMPosHW.class);
            }

            for (CTCNMPosHW item : paoObj){
                // sqlText quotes both codes, so a code containing a quote, such as A'1, is sent as
                // 'A''1'.
                ArrayList<CTCNMPosHW> SqCTCNMPosHW =  oDatabase.getAll(CTCNMPosHW.class,String.format("SELECT * FROM TCNMPosHW WHERE FTPosCode = %s AND FTPhwCode = %s",sqlText(item.FTPosCode),sqlText(item.FTPhwCode)));
                if(SqCTCNMPosHW.size() > 0){
                    String lsFTPosCode = item.FTPosCode;
                    String lsFTPhwCode = item.FTPhwCode;
                    // Removes all rows with this key before the insert, so the table ends up with
                    // exactly one row for it.
                    oDatabase.delete(CTCNMPosHW.class,"FTPosCode="+sqlText(lsFTPosCode)+" AND FTPhwCode = "+sqlText(lsFTPhwCode));
                    oDatabase.insert(CTCNMPosHW.class,item);
                }else{
                    oDatabase.insert(CTCNMPosHW.class,item);
                }
            }
            return true;
        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPosHW.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Only a null list turns a caught exception into success. Rows inserted before a
            // failure are kept.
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
