/*
 * Mirrors downloaded TCNTPdtPmtHDCstPri records into the local table, keyed by branch code,
 * document number and FTPplCode. C_CALbSyncLocal may clear the table first according to the shared
 * CVB flags. It then walks the list in order, replacing a stored row with the same three-part key
 * or inserting a new one. Key values are quoted by tEscSql before they are spliced into the SQL
 * text.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDCstPri;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPmtHDCstPri {

    /**
     * Doubles single quotes, e.g. A'B becomes A''B, after String.valueOf renders the value, or a
     * null, as text.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTPdtPmtHDCstPri> paoDatList) {
        try {
            //Check Delete Data In Local First.
            ArrayList<CTCNTPdtPmtHDCstPri> LAtTCNTPdtPmtHDCstPri = new ArrayList<>();
            // bVB_ResData clears the table even with no list, bVB_DelData only when a list is
            // present; afterwards items are added fresh unless the list repeats a key.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                poCAdaAccDB.deleteAll(CTCNTPdtPmtHDCstPri.class);
            }

            for (CTCNTPdtPmtHDCstPri LtCNTPmtHDCstPri : paoDatList) {

                // Items that differ only in FTPplCode are kept as separate rows, since all three
                // columns must match.
                String tWhereCmd = String.format("SELECT * FROM TCNTPdtPmtHDCstPri WHERE FTBchCode='%s' AND FTPmhDocNo = '%s' AND FTPplCode='%s'"
                                                  , tEscSql(LtCNTPmtHDCstPri.FTBchCode), tEscSql(LtCNTPmtHDCstPri.FTPmhDocNo),tEscSql(LtCNTPmtHDCstPri.FTPplCode));
                LAtTCNTPdtPmtHDCstPri = poCAdaAccDB.getAll(CTCNTPdtPmtHDCstPri.class, tWhereCmd);
                if (LAtTCNTPdtPmtHDCstPri.size() > 0) {
                    //Edit
                    String tWhereCond;
                    String BchCode,PmhDocNo,PplCode;
                    BchCode = LtCNTPmtHDCstPri.FTBchCode ;
                    PmhDocNo = LtCNTPmtHDCstPri.FTPmhDocNo ;
                    PplCode = LtCNTPmtHDCstPri.FTPplCode ;
                    tWhereCond = "FTBchCode='" + tEscSql(BchCode) + "' AND FTPmhDocNo = '" + tEscSql(PmhDocNo) + "' AND FTPplCode='" + tEscSql(PplCode) +"'" ;

                    // Delete comes before insert so the condition cannot match the row just
                    // written; the incoming object replaces every column.
                    poCAdaAccDB.delete(CTCNTPdtPmtHDCstPri.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTPdtPmtHDCstPri.class, LtCNTPmtHDCstPri);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTPdtPmtHDCstPri.class, LtCNTPmtHDCstPri);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtHDCstPri.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list throws at the for-each and is reported as true; any other exception
            // returns false, and this method does not undo rows written before it.
            if(paoDatList == null){
                return true ;
            }else{
                return false ;
            }
        }
    }
}
