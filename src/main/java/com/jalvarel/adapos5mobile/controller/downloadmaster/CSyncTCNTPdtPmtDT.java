/*
 * Mirrors downloaded TCNTPdtPmtDT records into the local table, keyed by branch code, document
 * number and FNPmdSeq. C_CALbSyncLocal may clear the table first according to the shared CVB
 * flags. It then walks the list in order, replacing any stored row with the same key or inserting
 * a new one. Key values are quoted by tEscSql before they enter the SQL text.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtDT;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPmtDT {

    /**
     * Doubles single quotes so any value, after String.valueOf, can be placed inside '...' in SQL.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTPdtPmtDT> paoDatList) {
        try {
            //Check Delete Data In Local First.
            ArrayList<CTCNTPdtPmtDT> LAtTCNTPdtPmtDT = new ArrayList<>();
            // With bVB_ResData set, or bVB_DelData set and a list given, the table is emptied, so
            // each item then takes the add branch unless the list repeats a key.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                poCAdaAccDB.deleteAll(CTCNTPdtPmtDT.class);
            }

            for (CTCNTPdtPmtDT LtCNTPmtDT : paoDatList) {

                String tWhereCmd = String.format("SELECT * FROM TCNTPdtPmtDT WHERE FTBchCode='%s' AND FTPmhDocNo = '%s' AND FNPmdSeq='%s'", tEscSql(LtCNTPmtDT.FTBchCode),tEscSql(LtCNTPmtDT.FTPmhDocNo),tEscSql(LtCNTPmtDT.FNPmdSeq));
                LAtTCNTPdtPmtDT = poCAdaAccDB.getAll(CTCNTPdtPmtDT.class, tWhereCmd);
                if (LAtTCNTPdtPmtDT.size() > 0) {
                    //Edit
                    String tWhereCond;
                    String BchCode,PmhDocNo,NPmdSeq;
                    BchCode = LtCNTPmtDT.FTBchCode ;
                    PmhDocNo = LtCNTPmtDT.FTPmhDocNo ;
                    // Rendered as text so it is quoted like the other keys, e.g. 5 becomes '5' in
                    // the condition.
                    NPmdSeq = String.valueOf(LtCNTPmtDT.FNPmdSeq);
                    tWhereCond = "FTBchCode='" + tEscSql(BchCode) + "' AND FTPmhDocNo = '" + tEscSql(PmhDocNo) + "' AND FNPmdSeq='" + tEscSql(NPmdSeq) + "'" ;

                    // Delete must come first so it cannot remove the row being inserted; the
                    // stored row is replaced wholesale.
                    poCAdaAccDB.delete(CTCNTPdtPmtDT.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTPdtPmtDT.class, LtCNTPmtDT);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTPdtPmtDT.class, LtCNTPmtDT);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtDT.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list throws at the for-each and comes back as true; any other exception
            // returns false, and rows written before it stay.
            if(paoDatList == null){
                return true ;
            }else{
                return false ;
            }
        }
    }
}
