/*
 * Mirrors downloaded TCNTPdtPmtCG records into the local table, keyed by branch code, document
 * number and FNPgtSeq. C_CALbSyncLocal may first empty the table depending on the shared CVB
 * flags. It then replaces or inserts each incoming item in list order, using SQL text whose key
 * values are quoted by tEscSql. The Boolean result is true on success or for a null list, and
 * false on any other failure.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtCG;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPmtCG {

    /**
     * Doubles single quotes, e.g. A'B becomes A''B, so the value stays inside its SQL string
     * literal; null becomes the text null.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTPdtPmtCG> paoDatList) {
        try {
            //Check Delete Data In Local First.
            ArrayList<CTCNTPdtPmtCG> LAtTCNTPdtPmtCG = new ArrayList<>();
            // bVB_ResData clears the table regardless of the list, bVB_DelData only when a list is
            // present; after clearing, the lookup finds nothing unless a key repeats in the list.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                poCAdaAccDB.deleteAll(CTCNTPdtPmtCG.class);
            }

            for (CTCNTPdtPmtCG LtTCNTPdtPmtCG : paoDatList) {

                String tWhereCmd = String.format("SELECT * FROM TCNTPdtPmtCG WHERE FTBchCode='%s' AND FTPmhDocNo = '%s' AND FNPgtSeq='%s'", tEscSql(LtTCNTPdtPmtCG.FTBchCode),tEscSql(LtTCNTPdtPmtCG.FTPmhDocNo),tEscSql(LtTCNTPdtPmtCG.FNPgtSeq));
                // Used only to test whether the key already exists; the returned rows themselves
                // are not read.
                LAtTCNTPdtPmtCG = poCAdaAccDB.getAll(CTCNTPdtPmtCG.class, tWhereCmd);
                if (LAtTCNTPdtPmtCG.size() > 0) {
                    //Edit
                    String tWhereCond;
                    String BchCode,PmhDocNo,NPgtSeq;
                    BchCode = LtTCNTPdtPmtCG.FTBchCode ;
                    PmhDocNo = LtTCNTPdtPmtCG.FTPmhDocNo ;
                    NPgtSeq = LtTCNTPdtPmtCG.FNPgtSeq;
                    tWhereCond = "FTBchCode='" + tEscSql(BchCode) + "' AND FTPmhDocNo = '" + tEscSql(PmhDocNo) + "' AND FNPgtSeq='" + tEscSql(NPgtSeq) + "'" ;

                    // Removing before inserting keeps the new row from being caught by this
                    // condition, and replaces every column rather than updating fields.
                    poCAdaAccDB.delete(CTCNTPdtPmtCG.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTPdtPmtCG.class, LtTCNTPdtPmtCG);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTPdtPmtCG.class, LtTCNTPdtPmtCG);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtCG.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list makes the loop throw, which lands here and returns true; other
            // exceptions return false and leave rows already written in place.
            if(paoDatList == null){
                return true ;
            }else{
                return false ;
            }
        }
    }
}
