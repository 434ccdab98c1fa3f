/*
 * Mirrors downloaded TCNTPdtPmtHDChn records into the local table, keyed by branch code, document
 * number and channel code. C_CALbSyncLocal may clear the table first according to the shared CVB
 * flags. It then walks the list in order, replacing a stored row with the same key or inserting a
 * new one. Key values are quoted by tEscSql before they enter the SQL.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDChn;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPmtHDChn {

    /**
     * Doubles single quotes so the value, after String.valueOf, stays inside its SQL string
     * literal.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTPdtPmtHDChn> paoDatList) {
        try {
            //Check Delete Data In Local First.
            ArrayList<CTCNTPdtPmtHDChn> LAtTCNTPdtPmtHDChn = new ArrayList<>();
            // Set bVB_ResData, or set bVB_DelData with a list present, empties the table so every
            // item is then added fresh unless a key repeats.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                poCAdaAccDB.deleteAll(CTCNTPdtPmtHDChn.class);
            }

            for (CTCNTPdtPmtHDChn LtCNTPmtHDChn : paoDatList) {

                String tWhereCmd = String.format("SELECT * FROM TCNTPdtPmtHDChn WHERE FTBchCode='%s' AND FTPmhDocNo = '%s'AND FTChnCode = '%s'", tEscSql(LtCNTPmtHDChn.FTBchCode), tEscSql(LtCNTPmtHDChn.FTPmhDocNo),tEscSql(LtCNTPmtHDChn.FTChnCode));
                // Only the count of matches is used, to choose between replace and add.
                LAtTCNTPdtPmtHDChn = poCAdaAccDB.getAll(CTCNTPdtPmtHDChn.class, tWhereCmd);
                if (LAtTCNTPdtPmtHDChn.size() > 0) {
                    //Edit
                    String tWhereCond;
                    String BchCode,PmhDocNo,ChnCode;
                    BchCode = LtCNTPmtHDChn.FTBchCode ;
                    PmhDocNo = LtCNTPmtHDChn.FTPmhDocNo ;
                    ChnCode = LtCNTPmtHDChn.FTChnCode ;
                    tWhereCond = "FTBchCode='" + tEscSql(BchCode) + "' AND FTPmhDocNo = '" + tEscSql(PmhDocNo) + "' AND FTChnCode ='" + tEscSql(ChnCode) + "'" ;

                    // Delete runs before insert so the condition cannot remove the new row; every
                    // stored column is replaced by the incoming object.
                    poCAdaAccDB.delete(CTCNTPdtPmtHDChn.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTPdtPmtHDChn.class, LtCNTPmtHDChn);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTPdtPmtHDChn.class, LtCNTPmtHDChn);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtHD.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list makes the for-each throw and ends here as true; other exceptions return
            // false, and earlier rows stay written.
            if(paoDatList == null){
                return true ;
            }else{
                return false ;
            }
        }
    }
}
