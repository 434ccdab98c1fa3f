package com.jalvarel.adapos5mobile.controller.startapp

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.cmlDrawerMenu_Query
import com.jalvarel.adapos5mobile.model.cmlHomeMenu_Query
import com.jalvarel.adapos5mobile.model.cmlMsgRemind_Query
import com.jalvarel.adapos5mobile.model.sync.CInfo
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CVB

// Runs the startup queries for the home and drawer menus and the message reminders,
// and creates the temporary sales tables.
public class CPrepareData {
    /********************** Variable Query ******************************/
    private var oC_String: StringBuilder? = StringBuilder();

    /****************************Char**********************************/
    private var tC_SqlCreate: String = "";

    /**
     * Builds the home menu for function group '060' of app 'VS', keeping only enabled functions
     * that have a name row in the current language, a licence row and a keyboard function row.
     */
    fun C_GETaHomeMenu(): java.util.ArrayList<cmlHomeMenu_Query>? {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB;

            oC_String = StringBuilder();
            oC_String?.append("SELECT DISTINCT FDT.FTSysCode AS FTSysCode, FDT.FNGdtPage AS FNGdtPage, FDT.FNGdtBtnSizeX AS FNGdtBtnSizeX, FDT.FNGdtBtnSizeY AS FNGdtBtnSizeY,")?.append("\n");
            oC_String?.append("  FDT.FTGdtCallByName AS FTGdtCallByName, FDTL.FTGdtName AS FTGdtName, FHD.FTKbdScreen AS FTKbdScreen, FKB.FTSysKeyFunc AS FTSysKeyFunc,FDTLC.FTLicStartFinish AS FTLicStartFinish")?.append("\n");
            oC_String?.append("FROM TPSMFuncDT FDT")?.append("\n");
            oC_String?.append("INNER JOIN TPSMFuncDT_L FDTL ON FDTL.FTGhdCode = FDT.FTGhdCode")?.append("\n");
            oC_String?.append("  AND FDTL.FTSysCode = FDT.FTSysCode")?.append("\n");
            // The language ID is added to the SQL as text, so the joined names follow the current
            // nVB_Language.
            oC_String?.append("  AND FDTL.FNLngID = " + CVB.nVB_Language)?.append("\n");
            oC_String?.append("INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FDT.FTGhdCode")?.append("\n");
            oC_String?.append("INNER JOIN TSysFuncKB FKB ON FKB.FTSysCode = FDT.FTSysCode")?.append("\n");
            oC_String?.append("INNER JOIN TRGSFuncDTLic FDTLC ON FDTLC.FTLicPdtCode = FDT.FTLicPdtCode")?.append("\n");
            oC_String?.append("WHERE FDT.FTGdtStaUse = '1'")?.append("\n");
            oC_String?.append("  AND FHD.FTGhdApp = 'VS'")?.append("\n");
            oC_String?.append("  AND FHD.FTGhdCode = '060'")?.append("\n");

            //อกนอกเงิน&ปิดกะ
            if (CVB.tVB_PosStaShift == "2") {
                oC_String?.append("  AND FDT.FTSysCode NOT IN ('KB021','KB045')")?.append("\n");
            }

            //Show หน้าจอ Tablet
            if (!CVB.bVB_TabletMode) {
                oC_String?.append("  AND FDT.FTSysCode NOT IN ('KB023')")?.append("\n");
            }

            // Ordering uses FNGdtUsrSeq even though it is not in the DISTINCT select list.
            oC_String?.append("ORDER BY FNGdtUsrSeq")?.append("\n");
            return oC_AdaAccDB.getAll(cmlHomeMenu_Query::class.java, oC_String.toString());
        } catch (oEx: Exception) {
            // Null means the query failed, which callers can tell apart from an empty menu.
            return null;
        } finally {
            // C_ClSxCloseDB runs on both the success and failure paths, after the return value has
            // been computed.
            C_ClSxCloseDB();
        }
    }

    /**
     * Drawer menu: enabled 'HOME' screen 'BAR' group functions with a positive user sequence, in
     * sequence order.
     */
    fun C_GETaDrawerMenu(): java.util.ArrayList<cmlDrawerMenu_Query>? {
        var oItems: java.util.ArrayList<cmlDrawerMenu_Query>? = null;
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB;
            oC_String = StringBuilder();

            oC_String?.append("SELECT FDTL.FTGdtName, FDT.FTSysCode, FDTL.FNLngID, FDT.FNGdtPage, FDT.FNGdtUsrSeq, FDT.FTGdtCallByName")?.append("\n");
            oC_String?.append("FROM TPSMFuncDT FDT")?.append("\n");
            oC_String?.append("INNER JOIN TPSMFuncDT_L FDTL ON FDTL.FTGhdCode = FDT.FTGhdCode")?.append("\n");
            oC_String?.append("  AND FDTL.FTSysCode = FDT.FTSysCode")?.append("\n");
            oC_String?.append("INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FDT.FTGhdCode")?.append("\n");
            oC_String?.append("INNER JOIN TSysFuncKB FKB ON FKB.FTSysCode = FDT.FTSysCode")?.append("\n");
            oC_String?.append("WHERE FDT.FTGdtStaUse = '1'")?.append("\n");
            oC_String?.append("AND FHD.FTGhdApp = 'VS'")?.append("\n");
            oC_String?.append("AND FHD.FTKbdScreen = 'HOME'")?.append("\n");
            oC_String?.append("AND FHD.FTKbdGrpName = 'BAR' AND FDT.FNGdtUsrSeq > 0")?.append("\n");

            // Language 0 is read as language 1 here, while the home menu and message queries use
            // nVB_Language as it is, so with 0 they may return no rows.
            if (CVB.nVB_Language == 0) {
                oC_String?.append("AND FDTL.FNLngID = 1")?.append("\n");
            } else {
                oC_String?.append("AND FDTL.FNLngID = " + CVB.nVB_Language)?.append("\n");
            }
            oC_String?.append("ORDER BY FDT.FNGdtUsrSeq")?.append("\n");

            oItems = oC_AdaAccDB.getAll(cmlDrawerMenu_Query::class.java, oC_String.toString());
        } catch (oEx: Exception) {
        } finally {
            C_ClSxCloseDB();
            // The "MenuBar" event is posted from finally, so listeners get it even when the query
            // failed and this returns null.
            CBusProvider.getInstance().post("MenuBar");
        }
        return oItems;
    }

    fun C_GETnCountMsg(): Int {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB;
            oC_String = StringBuilder();
            // COUNT over IFNULL(...) counts every matching row, because IFNULL never yields NULL.
            oC_String?.append("SELECT COUNT(IFNULL(FTMsgStaRead,'')) AS FNCount")?.append("\n");
            oC_String?.append("FROM TCNTMsgRemind")?.append("\n");
            // A NULL read flag counts as unread; only '1' is treated as read.
            oC_String?.append("WHERE IFNULL(FTMsgStaRead,'') <> '1'")?.append("\n");

            val oInfo = oC_AdaAccDB.getItem(CInfo().javaClass, oC_String.toString()) as CInfo;
            return oInfo.FNCount;
        } catch (oEx: Exception) {
            oEx.printStackTrace();
            // -1 means the count failed, which keeps it apart from a real count of zero.
            return -1;
        } finally {
            C_ClSxCloseDB();
        }
    }

    fun C_GETxMsgRemind(pbState: Boolean = true): java.util.ArrayList<cmlMsgRemind_Query>? {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB;

            oC_String = StringBuilder();
            oC_String?.append("SELECT MSL.FTMsgData as FTSynName, FTMsgStaRead, FNMsgType, FTMsgData, FDCreateOn")?.append("\n");
            oC_String?.append("FROM TCNTMsgRemind MSG")?.append("\n");
            oC_String?.append("INNER JOIN TCNTMsgRemind_L MSL ON MSL.FNMsgID = MSG.FNMsgID AND MSL.FNLngID =" + CVB.nVB_Language)?.append("\n");

            // true lists every unread reminder, newest ID first; false lists only the ten most
            // recent read ones.
            if (pbState) {
                oC_String?.append("WHERE IFNULL(MSG.FTMsgStaRead,'') <> '1'")?.append("\n")
                oC_String?.append("ORDER BY MSG.FNMsgID DESC")?.append("\n")
            } else {
                oC_String?.append("WHERE IFNULL(MSG.FTMsgStaRead,'') = '1'")?.append("\n")
                oC_String?.append("ORDER BY MSG.FNMsgID DESC LIMIT 10")?.append("\n")
            }

            return oC_AdaAccDB.getAll(cmlMsgRemind_Query::class.java, oC_String.toString());
        } catch (oEx: java.lang.Exception) {
            return null;
        } finally {
            C_ClSxCloseDB();
        }
    }

    /**
     * Makes a per-POS copy of TPSTSalHD with the same schema, and each C_PRCxCreateTmpSal* method
     * below does the same for its own table. The cursor from oC_AdaAccU.get is never closed here.
     */
    public fun C_PRCxCreateTmpSalHD() {
        try {
            oC_String = java.lang.StringBuilder();
            // Only the stored CREATE text of the source table is read; if that table is absent,
            // the cursor is empty, getString throws and the catch below skips creating the copy.
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalHD\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            // CVB.tVB_TmpSalHD is set before the CREATE runs, so it already names the temporary
            // table even when execSQL fails, for instance because the table already exists.
            CVB.tVB_TmpSalHD = "TSHD" + CVB.tVB_PosCode;
            // The copy is named by replacing every occurrence of the source table name in its
            // CREATE statement, e.g. with tVB_PosCode "01" the table TPSTSalHD becomes TSHD01. Any
            // column or constraint text that also contains "TPSTSalHD" is renamed too.
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalHD", CVB.tVB_TmpSalHD);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    public fun C_PRCxCreateTmpSalHDCst() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalHDCst\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalHDCst = "TSHDCst" + CVB.tVB_PosCode;
            // Replacing "TPSTSalHDCst" never touches a plain "TPSTSalHD" substring, because the
            // search text must match in full.
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalHDCst", CVB.tVB_TmpSalHDCst);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    public fun C_PRCxCreateTmpSalHDDis() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalHDDis\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalHDDis = "TSHDDis" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalHDDis", CVB.tVB_TmpSalHDDis);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    public fun C_PRCxCreateTmpSalDT() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalDT\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalDT = "TSDT" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalDT", CVB.tVB_TmpSalDT);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }

    }

    public fun C_PRCxCreateTmpSalDTSN() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalDTSN\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalDTSN = "TSDTSN" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalDTSN", CVB.tVB_TmpSalDTSN);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    public fun C_PRCxCreateTmpSalDTDis() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalDTDis\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalDTDis = "TSDTDis" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalDTDis", CVB.tVB_TmpSalDTDis);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    public fun C_PRCxCreateTmpSalDTPmt() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalDTPmt\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalDTPmt = "TSDTPmt" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalDTPmt", CVB.tVB_TmpSalDTPmt);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    public fun C_PRCxCreateTmpSalRC() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalRC\";\n")?.append("\n");
            var oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalRC = "TSRC" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalRC", CVB.tVB_TmpSalRC);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    public fun C_PRCxCreateTmpSalRD() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalRD\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalRD = "TSRD" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalRD", CVB.tVB_TmpSalRD);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    public fun C_PRCxCreateTmpSalPD() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalPD\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalPD = "TSPD" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalPD", CVB.tVB_TmpSalPD);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }
}
