/*
 * Copies downloaded customer point records into the local TCNTCstPoint table through CAdaAccDB.
 * C_CALbSyncLocal may first empty the table, depending on the shared CVB flags. It then walks the
 * list in order. For each item it looks for a stored row with the same branch, customer, reference
 * document and supplier codes, and either replaces that row or inserts a new one. Every key value
 * spliced into the SQL text is quoted by tEscSql.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTCstPoint;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTCstPoint {
    /**
     * Makes any value fit inside '...' in SQL by doubling single quotes, so A'B becomes A''B; a
     * null reference becomes the text null through String.valueOf.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTCstPoint> paoDatList) {
        try {
            //Check Delete Data In Local First.
            ArrayList<CTCNTCstPoint> LAtCstPnt = new ArrayList<>();
            // bVB_DelData clears the table only when a list was passed, while bVB_ResData clears
            // it even for a null list; once cleared, the lookup below finds nothing unless the
            // list repeats a key.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                poCAdaAccDB.deleteAll(CTCNTCstPoint.class);
            }

            for (CTCNTCstPoint LtCstPnt: paoDatList) {

                String tWhereCmd = String.format("SELECT * FROM TCNTCstPoint  WHERE FTBchCode='%s' AND FTCstCode='%s' AND FTPntRefDoc='%s' AND FTSplCode='%s'"
                        , tEscSql(LtCstPnt.FTBchCode),tEscSql(LtCstPnt.FTCstCode),tEscSql(LtCstPnt.FTPntRefDoc),tEscSql(LtCstPnt.FTSplCode));
                // The returned rows are only counted to choose between replace and add; their
                // contents are never read.
                LAtCstPnt = poCAdaAccDB.getAll(CTCNTCstPoint.class, tWhereCmd);
                if (LAtCstPnt.size() > 0) {
                    //Edit
                    String tWhereCond;
                    String BchCode,CstCode,PntRefDoc,SplCode  ;
                    BchCode = LtCstPnt.FTBchCode ;
                    CstCode = LtCstPnt.FTCstCode ;
                    PntRefDoc = LtCstPnt.FTPntRefDoc ;
                    SplCode = LtCstPnt.FTSplCode ;
                    tWhereCond = "FTBchCode='" + tEscSql(BchCode) + "' AND FTCstCode='" + tEscSql(CstCode)  + "'"+
                               "AND FTPntRefDoc='" + tEscSql(PntRefDoc) + "' AND FTSplCode='" + tEscSql(SplCode) + "'";

                    // Delete runs before insert so the condition cannot remove the row just
                    // written; the stored row is replaced wholesale by the incoming object.
                    poCAdaAccDB.delete(CTCNTCstPoint.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTCstPoint.class, LtCstPnt);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTCstPoint.class, LtCstPnt);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTCstPoint.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list makes the for-each throw, so it ends up here and reports true; any other
            // failure returns false, and rows written before it are not undone by this method.
            if(paoDatList == null){
                return true ;
            }else{
                return false ;
            }
        }
    }
}
