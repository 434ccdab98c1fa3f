package com.jalvarel.adapos5mobile.controller.startapp

import android.util.Log
import com.jalvarel.adapos5mobile.utilities.CVB

// Creates the temporary sales, refund, product and touch-group tables, adds the sales trigger,
// and closes the database.
class CPrepareData() {

    //region Variable
    private var oC_String = StringBuilder()
    private var tC_SqlCreate = ""
    //endregion



    //region Method


    fun C_PRCxCreateTmpSalHDPsl(){
        try {
            oC_String = StringBuilder()
            oC_String.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TCNTMemTxnSale\";\n").append("\n")
            // If the source table is absent the cursor is empty, so moveToFirst returns false and
            // getString throws; the catch logs it and no temp table is made.
            val oCursor = OC_AdaAccU.get(oC_String.toString())
            oCursor.moveToFirst()
            // sqlite_master.sql holds the exact CREATE statement, so the copy keeps the source's
            // columns, types and keys.
            tC_SqlCreate = oCursor.getString(oCursor.getColumnIndex("sql"))
            // The name is set before execSQL, so it holds the per-POS name even when the CREATE
            // fails, for example because the table already exists.
            CVB.tVB_TmpSalHDPsl = "TSHDPsl" + CVB.tVB_PosCode
            // Copy the schema of the source table under the per-POS temp table name
            tC_SqlCreate = tC_SqlCreate.replace("TCNTMemTxnSale", CVB.tVB_TmpSalHDPsl,false)
            // This is a plain CREATE TABLE with no IF NOT EXISTS, so a second run throws and is
            // only logged.
            OC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate)
        }
        catch (err: Exception){
            Log.d("Failed", "Temp SalPD"+err.message)
        }
        finally {

        }
    }

    fun C_PRCxCreateTmpSalHDPrd(){
        try {
            oC_String = StringBuilder()
            oC_String.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TCNTMemTxnRedeem\";\n").append("\n")
            val oCursor = OC_AdaAccU.get(oC_String.toString())
            oCursor.moveToFirst()
            tC_SqlCreate = oCursor.getString(oCursor.getColumnIndex("sql"))
            CVB.tVB_TmpSalHDPrd = "TSHDPrd" + CVB.tVB_PosCode
            tC_SqlCreate = tC_SqlCreate.replace("TCNTMemTxnRedeem", CVB.tVB_TmpSalHDPrd,false)
            OC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate)
        }
        catch (err: Exception){
            Log.d("Failed", "Temp HDPrd"+err.message)
        }
        finally {

        }
    }

    fun  C_CRExTmpListRC(){
        try {
            // TmpTotalList is the one table dropped first, so it starts empty on every run; the
            // others below keep their rows.
            OC_AdaAccDB.oSqliteDB.execSQL("DROP TABLE IF EXISTS TmpTotalList")
            // FNSeqNo INTEGER PRIMARY KEY aliases the rowid, so inserts that leave it out get the
            // next number.
            OC_AdaAccDB.oSqliteDB.execSQL("CREATE TABLE IF NOT EXISTS [TmpTotalList]  ( \nFTName varchar(50) NOT NULL COLLATE NOCASE\n,FNSeqNo INTEGER PRIMARY KEY\n, FCValue NUMERIC COLLATE NOCASE) ")

            OC_AdaAccDB.oSqliteDB.execSQL("""CREATE TABLE IF NOT EXISTS [TPSMPdt_LTemp] (FTPdtCode TEXT ,FTPdtName TEXT,FTPdtNameABB TEXT,FNLngID INTEGER , FTPdtNameOth TEXT, FTPdtRmk TEXT);""".trimIndent())

            OC_AdaAccDB.oSqliteDB.execSQL("CREATE TABLE IF NOT EXISTS [TCNMPdtTouchGrp_LTemp] (\n    [FTTcgCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n    [FNLngID]\tinteger NOT NULL,\n    [FTTcgName]\tvarchar(100) COLLATE NOCASE,\n    [FTTcgRmk]\tvarchar(100) COLLATE NOCASE,\n    PRIMARY KEY ([FTTcgCode], [FNLngID]));")

            OC_AdaAccDB.oSqliteDB.execSQL("      CREATE TABLE IF NOT EXISTS [TCNMPdtTouchGrpTemp] (\n[FTTcgCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n[FTTcgStaUse]\tvarchar(1) COLLATE NOCASE,\n[FDLastUpdOn]\tdatetime,\n[FTLastUpdBy]\tvarchar(20) COLLATE NOCASE,\n[FDCreateOn]\tdatetime,\n[FTCreateBy]\tvarchar(20) COLLATE NOCASE,\nPRIMARY KEY ([FTTcgCode]));")

            OC_AdaAccDB.oSqliteDB.execSQL("           CREATE TABLE IF NOT EXISTS [TCNMPdtUnit_LTemp] (\n[FTPunCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n[FNLngID]\tinteger NOT NULL,\n[FTPunName]\tvarchar(50) COLLATE NOCASE,\nPRIMARY KEY ([FTPunCode], [FNLngID]));\n")

            OC_AdaAccDB.oSqliteDB.execSQL("     CREATE TABLE IF NOT EXISTS [TCNMPdtUnitTemp] (\n[FTPunCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n[FDLastUpdOn]\tdatetime,\n[FTLastUpdBy]\tvarchar(20) COLLATE NOCASE,\n[FDCreateOn]\tdatetime,\n[FTCreateBy]\tvarchar(20) COLLATE NOCASE,\nPRIMARY KEY ([FTPunCode]));")

            OC_AdaAccDB.oSqliteDB.execSQL("CREATE TABLE IF NOT EXISTS [TPSMPdtTemp] (\n[FTPdtCode]\tvarchar(20) NOT NULL COLLATE NOCASE,\n[FTBarCode]\tvarchar(20) NOT NULL COLLATE NOCASE,\n[FTPunCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n[FTPdtName]\tvarchar(100) COLLATE NOCASE,\n[FTPunName]\tvarchar(100) COLLATE NOCASE,\n[FCPdtUnitFact]\treal,\n[FCPdtPrice]\treal,\n[FTPdtPicPath]\tvarchar(255) COLLATE NOCASE,\n[FTPdtSaleType]\tvarchar(1) COLLATE NOCASE,\n[FTPdtStaAlwDis]\tvarchar(1) COLLATE NOCASE,\n[FTTcgCode]\tvarchar(25) COLLATE NOCASE,\n[FTPdtStaVat]\tvarchar(1) COLLATE NOCASE,\n[FTPgpChain]\tvarchar(30) COLLATE NOCASE,\n[FTPdtStkControl]\tvarchar(1) COLLATE NOCASE,\n[FTPdtPoint]\tvarchar(1) COLLATE NOCASE,\n[FTPdtQty] varchar(255),\nPRIMARY KEY ([FTPdtCode], [FTBarCode], [FTPunCode]));")
        }
        catch (ex:Exception){
            Log.d("TestF", "C_CRExTmpListRC: "+ex)
        }
    }

    fun  C_PRCxCreateTmpSalRfn(){
        try {
            // The name is taken from the current POS code, so tables for different POS codes do
            // not clash.
            CVB.tVB_TmpSalRefund = "TSRF" + CVB.tVB_PosCode
            val tSql =
                """

                CREATE TABLE ${CVB.tVB_TmpSalRefund} (
                
                [FNXsdSeqNo] [int] NOT NULL,
                [FNXsdSeqNoOld] [int] NOT NULL,
                [FCXsdQty] [numeric](18, 2) NULL,
                [FCXsdQtyRfn] [numeric](18, 2) NULL)
                
            """.trimIndent()
            // There is no IF NOT EXISTS, so if the table is left from an earlier run this throws
            // and only a log line is written.
            OC_AdaAccDB.oSqliteDB.execSQL(tSql)
        }
        catch (ex:Exception){
            Log.d("TestF", "C_PRCxCreateTmpSalRfn: "+ex)
        }
    }

    private fun C_PRCxCreateTrigger(){
        try {
            // Dropping first lets the body below replace an older definition; IF NOT EXISTS alone
            // would keep the old one.
            OC_AdaAccU.oSqliteDB.execSQL("DROP TRIGGER IF EXISTS TRG_TPSTSalHD")
            // The log row is written only when a document moves into status '1' from another
            // status, or is updated to '3' from anything but '1'.
            val tSql = """
                CREATE TRIGGER IF NOT EXISTS TRG_TPSTSalHD AFTER 
                UPDATE ON ${CVB.tVB_TmpSalHD} WHEN (new.FTXshStaDoc = '1' OR new.FTXshStaDoc = '3') AND old.FTXshStaDoc <> '1' 
                BEGIN INSERT INTO TCNTTMPLogChg ( FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FTLogStaPrc, FDCreateOn, FDLastUpdOn ) 
                    VALUES ( old.FTShfCode, old.FTXshDocNo, 80, old.FTWahCode, '1', datetime('now', 'localtime'), NULL ); END
            """.trimIndent()
            OC_AdaAccU.oSqliteDB.execSQL(tSql)
            // Only the shift-header trigger is removed here; nothing recreates it.
            OC_AdaAccU.oSqliteDB.execSQL("DROP TRIGGER IF EXISTS TRG_TPSTShiftHD")
        }
        catch (err: Exception){
            Log.d("Failed", "Temp HDPrd"+err.message)
        }
        finally {

        }
    }

    /**
     * This uses the same schema-copy steps as the sales header copy, but a failure is swallowed
     * with no log.
     */
    fun C_PRCxCreateTmpSalRCSpc(){
        try{
            oC_String = StringBuilder()
            oC_String.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalRCSpc\";\n").append("\n")
            val oCursor = OC_AdaAccU.get(oC_String.toString())
            oCursor.moveToFirst()
            tC_SqlCreate = oCursor.getString(oCursor.getColumnIndex("sql"))
            CVB.tVB_TmpSalRCSpc = "TSRCSpc" + CVB.tVB_PosCode
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalRCSpc", CVB.tVB_TmpSalRCSpc,false)
            OC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate)
        }
        catch (e:Exception){

        }
        finally {

        }
    }

    /**
     * IF NOT EXISTS makes this safe to call on every start; it must run before
     * C_PRCxCreateTmpSalRCSpc, which reads this table's schema.
     */
    fun  C_PRCxCreateSalRcSpc(){
        try {
            try {
                OC_AdaAccU.oSqliteDB.execSQL("""CREATE TABLE IF NOT EXISTS TPSTSalRCSpc(
                            FTBchCode varchar(5) NOT NULL,
                            FTXshDocNo varchar(20) NOT NULL,
                            FNXrcSeqNo int NOT NULL,
                            FCXrcNet real NULL,
                            FNXrcQtyMth int NULL,
                            FCXrcAmtMth real  NULL,
                            FCXrcFee real NULL,
                            FCXrcInterest real NULL,
                            FCXrcAmt real NULL,
                            PRIMARY KEY(FTBchCode,FTXshDocNo,FNXrcSeqNo)
                        );
             """)
            }
            catch (ex: Exception){
                ex.printStackTrace()
            }
        }
        finally {

        }

    }

    //endregion

    //region SystemMethod
    private fun C_CLSxCloseDBAccU(){
        // The isOpen check makes a second call a no-op instead of closing an already closed
        // handle.
        if (OC_AdaAccU.oSqliteDB.isOpen) OC_AdaAccU.oSqliteDB.close()
    }

    private fun C_ClSxCloseDB(){
    }
    //endregion
}
