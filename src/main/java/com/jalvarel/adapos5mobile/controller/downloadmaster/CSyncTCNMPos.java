/*
 * Stores a downloaded list of CTCNMPos rows keyed by FTBchCode and FTPosCode. After all rows are
 * written, it calls CConfig.C_GETxPosData once. Each item is looked up first: an existing match is
 * deleted and the item is inserted, otherwise the item is only inserted. The CVB flags can clear
 * the table first. The call returns false on an error, and true on success or for a null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.startapp.CConfig;
import com.jalvarel.adapos5mobile.model.CTCNMPos;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPos {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMPos> paoObj) {

        try{
            ArrayList<CTCNMPos> PaoObj = new ArrayList<>();
            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMPos.class);
            }

            for (CTCNMPos item : paoObj){
                // Both keys go through sqlText, so a null code is matched as the quoted text
                // 'null' and not as SQL NULL.
                ArrayList<CTCNMPos> SqCTCNMPos =  oDatabase.getAll(CTCNMPos.class,String.format("SELECT * FROM TCNMPos WHERE FTBchCode = %s AND FTPosCode=%s",sqlText(item.FTBchCode),sqlText(item.FTPosCode)));
                if(SqCTCNMPos.size() > 0){
                    String lsFTBchCode =item.FTBchCode;
                    String lsFTPosCode =item.FTPosCode;
                    // Deleting by the key removes every matching row, so duplicates already in the
                    // table collapse into the one inserted item.
                    oDatabase.delete(CTCNMPos.class,"FTBchCode="+sqlText(lsFTBchCode)+" AND FTPosCode ="+sqlText(lsFTPosCode));
                    oDatabase.insert(CTCNMPos.class,item);
                }else{
                    oDatabase.insert(CTCNMPos.class,item);
                }
            }
            // Runs only after the loop finishes without an exception. Any failure above skips it
            // and returns false, or true for a null list.
            CConfig loCmp = new CConfig();
            loCmp.C_GETxPosData();

            return true;

        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPos.class, 1).error(e.getMessage());
            e.printStackTrace();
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
