/*
 * Mirrors downloaded TCNTPdtPmtCB records into the local table of the same name, keyed by branch
 * code, document number and FNPbySeq. C_CALbSyncLocal may clear the table first according to the
 * shared CVB flags. It then replaces or inserts each incoming item in list order, building its SQL
 * from values quoted by tEscSql. It returns true on success or for a null list, and false on any
 * other exception.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtCB;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPmtCB {

    /**
     * Doubles single quotes so the value can sit inside '...' in SQL; non-string values pass
     * through String.valueOf first.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTPdtPmtCB> paoDatList) {
        try {
            //Check Delete Data In Local First.
            ArrayList<CTCNTPdtPmtCB> LAtTCNTPdtPmtCB = new ArrayList<>();
            // bVB_ResData empties the table on its own, bVB_DelData only when a list was passed;
            // after that every item takes the add branch unless the list repeats a key.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                poCAdaAccDB.deleteAll(CTCNTPdtPmtCB.class);
            }

            for (CTCNTPdtPmtCB LtCNTPdtPmtCB : paoDatList) {

                String tWhereCmd = String.format("SELECT * FROM TCNTPdtPmtCB WHERE FTBchCode='%s' AND FTPmhDocNo = '%s' AND FNPbySeq='%s'", tEscSql(LtCNTPdtPmtCB.FTBchCode),tEscSql(LtCNTPdtPmtCB.FTPmhDocNo),tEscSql(LtCNTPdtPmtCB.FNPbySeq));
                LAtTCNTPdtPmtCB = poCAdaAccDB.getAll(CTCNTPdtPmtCB.class, tWhereCmd);
                if (LAtTCNTPdtPmtCB.size() > 0) {
                    //Edit
                    String tWhereCond;
                    String BchCode,PmhDocNo,NPbySeq;
                    BchCode = LtCNTPdtPmtCB.FTBchCode ;
                    PmhDocNo = LtCNTPdtPmtCB.FTPmhDocNo ;
                    // The sequence is turned into text so it can be quoted like the other keys,
                    // e.g. 3 becomes '3' in the condition.
                    NPbySeq = String.valueOf(LtCNTPdtPmtCB.FNPbySeq);
                    tWhereCond = "FTBchCode='" + tEscSql(BchCode) + "' AND FTPmhDocNo = '" + tEscSql(PmhDocNo) + "' AND FNPbySeq='" + tEscSql(NPbySeq) + "'" ;

                    // Delete precedes insert so the condition cannot match the row just written;
                    // the whole stored row is replaced by the incoming object.
                    poCAdaAccDB.delete(CTCNTPdtPmtCB.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTPdtPmtCB.class, LtCNTPdtPmtCB);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTPdtPmtCB.class, LtCNTPdtPmtCB);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtCB.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list throws at the for-each and is reported as true here; any other exception
            // gives false, with earlier rows left written.
            if(paoDatList == null){
                return true ;
            }else{
                return false ;
            }
        }
    }
}
