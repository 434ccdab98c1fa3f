/*
 * Syncs a downloaded list of CTCNMPosSpcCat rows keyed by FTBchCode, FTShpCode, FTPosCode and the
 * integer FNCatSeq. After an optional full clear driven by the CVB flags, each item is looked up
 * by that key. A match is deleted and then reinserted, and a miss is inserted. An exception
 * returns false, unless the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPosSpcCat;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPosSpcCat {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMPosSpcCat> paoObj) {

        try{
            ArrayList<CTCNMPosSpcCat> PaoObj = new ArrayList<>();

            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMPosSpcCat.class);
            }

            for (CTCNMPosSpcCat item : paoObj){
                // The three codes are quoted by sqlText, but FNCatSeq is formatted as a bare
                // number, for example FNCatSeq=3.
                ArrayList<CTCNMPosSpcCat> SqCTCNMPosSpcCat =  oDatabase.getAll(CTCNMPosSpcCat.class,String.format("SELECT * FROM TCNMPosSpcCat WHERE FTBchCode = %s AND FTShpCode=%s AND FTPosCode=%s AND FNCatSeq=%s",sqlText(item.FTBchCode),sqlText(item.FTShpCode),sqlText(item.FTPosCode),item.FNCatSeq));
                if(SqCTCNMPosSpcCat.size() > 0){
                    String lsFTBchCode = item.FTBchCode;
                    String lsFTShpCode = item.FTShpCode;
                    String lsFTPosCode = item.FTPosCode;
                    int lsFNCatSeq = item.FNCatSeq;
                    // The delete uses the same four keys as the lookup, so it removes exactly the
                    // rows that were found.
                    oDatabase.delete(CTCNMPosSpcCat.class,"FTBchCode="+sqlText(lsFTBchCode)+" AND FTShpCode ="+sqlText(lsFTShpCode)+" AND FTPosCode ="+sqlText(lsFTPosCode)+" AND FNCatSeq = "+lsFNCatSeq);
                    oDatabase.insert(CTCNMPosSpcCat.class,item);
                }else{
                    oDatabase.insert(CTCNMPosSpcCat.class,item);
                }
            }
            return true;

        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPosSpcCat.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails at the loop and returns true. Earlier inserts are not undone after
            // a later failure.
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
