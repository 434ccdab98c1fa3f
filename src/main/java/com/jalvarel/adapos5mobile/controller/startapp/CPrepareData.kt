package com.jalvarel.adapos5mobile.controller.startapp

import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.database.CAdaAccU
import com.jalvarel.adapos5mobile.model.cmlUpdateTPMTPmt
import com.jalvarel.adapos5mobile.utilities.CVB

public class  CPrepareData {
    var nExists = 0

    //region Data Prepare
    lateinit var oC_AdaAccDB                    : CAdaAccDB
    lateinit var oC_AdaAccU                     : CAdaAccU
    var oC_String                               = StringBuilder()
    var tC_SqlCreate                            = ""
    var at_PrepareData                          = ArrayList<String>()
    var aoUpdTPMTPmt                            = ArrayList<cmlUpdateTPMTPmt>()


    //region GETnCountPrepare
    fun C_GETnCountPrepare(): Int {
        // Language 2 gets English labels; every other value falls through to the Thai ones.
        if (CVB.nVB_Language == 2) {
            at_PrepareData.add("Prepare product price")
            at_PrepareData.add("Prepare product")
            // The promotion step is counted only when bVB_PreparePmt is set, so the total is 6
            // with it and 5 without.
            if (CVB.bVB_PreparePmt) {
                at_PrepareData.add("Prepare promotion")
            }
            at_PrepareData.add("Prepare redeem")
            at_PrepareData.add("Prepare coupon")
            at_PrepareData.add("Prepare temp table")
        } else {
            at_PrepareData.add("เตรียมข้อมูลราคาสินค้า")
            at_PrepareData.add("เตรียมข้อมูลสินค้า")
            if (CVB.bVB_PreparePmt) {
                at_PrepareData.add("เตรียมข้อมูลโปรโมชั่น")
            }
            at_PrepareData.add("เตรียมข้อมูลส่วนลด")
            at_PrepareData.add("เตรียมข้อมูลคูปอง")
            at_PrepareData.add("เตรียมข้อมูลตาราง")
        }
        return at_PrepareData.size
    }
    //endregion

    //region C_PRCxPreparePdt
    fun C_PRCxPreparePdt() {

        // Rebuilds TPSMPdt from the master product tables for the current language, branch,
        // merchant and shop. Any failure is logged and the database is still closed in finally.
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB

            oC_String = StringBuilder()
            try {
                // DROP fails when the table doesn't exist yet (first run); the error is logged and
                // ignored so CREATE still runs.
                oC_AdaAccDB.oSqliteDB.execSQL("DROP TABLE TPSMPdt")
            } catch (ex: Exception) {
                Log.d("test", "C_PRCxPreparePdt: " + ex.toString())
            }

            try {
                // The primary key includes FTFhnRefCode, which the insert below always fills with
                // '', so rows are unique on product, barcode and unit alone. A duplicate of those
                // three makes the whole INSERT fail.
                oC_AdaAccDB.oSqliteDB.execSQL(
                    "CREATE TABLE [TPSMPdt] (\n" +
                            "\t[FTPdtCode]\tvarchar(20) NOT NULL COLLATE NOCASE,\n" +
                            "\t[FTBarCode]\tvarchar(20) NOT NULL COLLATE NOCASE,\n" +
                            "\t[FTPunCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n" +
                            "\t[FTPdtName]\tvarchar(100) COLLATE NOCASE,\n" +
                            "\t[FTPunName]\tvarchar(100) COLLATE NOCASE,\n" +
                            "\t[FCPdtUnitFact]\treal,\n" +
                            "\t[FCPdtPrice]\treal,\n" +
                            "\t[FTPdtPicPath]\tvarchar(255) COLLATE NOCASE,\n" +
                            "\t[FTPdtSaleType]\tvarchar(1) COLLATE NOCASE,\n" +
                            "\t[FTPdtStaAlwDis]\tvarchar(1) COLLATE NOCASE,\n" +
                            "\t[FTTcgCode]\tvarchar(25) COLLATE NOCASE,\n" +
                            "\t[FTPdtStaVat]\tvarchar(1) COLLATE NOCASE,\n" +
                            "\t[FTPgpChain]\tvarchar(30) COLLATE NOCASE,\n" +
                            "\t[FTPdtStkControl]\tvarchar(1) COLLATE NOCASE,\n" +
                            "\t[FTPdtPoint]\tvarchar(1) COLLATE NOCASE,\n" +
                            "\t[FTPdtStaSet]\tvarchar(1) COLLATE NOCASE,\n" +
                            "\t[FTPdtStaSetPri]\tvarchar(1) COLLATE NOCASE,\n" +
                            "\t[FTPtyCode]\tvarchar(5) COLLATE NOCASE,\n" +
                            "\t[FTClrCode]\tvarchar(5) COLLATE NOCASE,\n" +
                            "\t[FTPszCode]\tvarchar(5) COLLATE NOCASE,\n" +
                            "\t[FTPbnCode]\tvarchar(5) COLLATE NOCASE,\n" +
                            "\t[FTPmoCode]\tvarchar(5) COLLATE NOCASE,\n" +
                            "\t[FTPdtSetOrSN] varchar(1) COLLATE NOCASE,\n" +
                            "    [FTPdtForSystem] varchar(30) COLLATE NOCASE,\n" +
                            "    [FTFhnRefCode] varchar(560) COLLATE NOCASE,\n" +
                            "    [FTClrName] varchar(100) COLLATE NOCASE,\n" +
                            "    [FTPszName] varchar(100) COLLATE NOCASE,\n" +
                            "    [FTFabName] varchar(100) COLLATE NOCASE,\n" +
                            "    [FTSeaName] varchar(100) COLLATE NOCASE,\n" +
                            "    [FTVatCode] varchar(5) COLLATE NOCASE,\n" +
                            "    [FCPdtVatRate] real,\n" +
                            "    PRIMARY KEY ([FTPdtCode], [FTBarCode], [FTPunCode],[FTFhnRefCode])\n" +
                            "\n" +
                            ")"
                )
            } catch (ex: Exception) {
                Log.d("test", "C_PRCxPreparePdt: " + ex.toString())
            }

            //Delete Image is null
            oC_String = StringBuilder()
            // Images with an empty or null FTImgObj are removed before the join, so the LEFT JOIN
            // on TCNMImgPdt cannot attach an empty picture path.
            oC_String.append("DELETE FROM  TCNMImgPdt WHERE IFNULL(FTImgObj,'') = ''")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())


            oC_String = StringBuilder()
            // DISTINCT collapses duplicates caused by the LEFT JOIN on TCNMPdtSpcBch when a
            // product has several branch rows that pass the filters.
            oC_String.append("INSERT INTO TPSMPdt(FTPdtCode,FTBarCode,FTPdtName,FTPunName,FTPunCode,FCPdtUnitFact,FCPdtPrice,FTPdtSaleType,FTPdtStaAlwDis,FTPdtPicPath,FTTcgCode,FTPdtStaVat,FTPgpChain,FTPdtStkControl,FTPdtPoint,")
                .append("\n")
            oC_String.append("      FTPdtStaSet,FTPdtStaSetPri,")
                .append("\n")
            oC_String.append("      FTPtyCode,FTClrCode,FTPszCode,FTPbnCode,FTPmoCode,FTPdtForSystem,FTFhnRefCode,FTVatCode,FCPdtVatRate)")
                .append("\n")
            oC_String.append("  SELECT DISTINCT PDT.FTPdtCode,PBR.FTBarCode, ")
                .append("\n")
            // When no name exists in the current language, the abbreviated name from any language
            // row is used instead.
            oC_String.append("      IFNULL(PDL.FTPdtName,(SELECT FTPdtNameABB FROM TCNMPdt_L  WHERE FTPdtCode = PDT.FTPdtCode LIMIT 1)) AS FTPdtName,")
                .append("\n")
            oC_String.append("      IFNULL(PUL.FTPunName,(SELECT FTPunName FROM TCNMPdtUnit_L WHERE FTPunCode = PPS.FTPunCode LIMIT 1)) AS FTPunName, ")
                .append("\n")
            // A price-group price (GrpPri) wins over the base price (PDTPri); both come from
            // TPSTPdtPrice, so C_PRCxPreparePdtPrice has to run first or every price is null.
            oC_String.append("      PPS.FTPunCode, PPS.FCPdtUnitFact,IFNULL(GrpPri.FCpdtPrice,PDTPri.FCpdtPrice) AS FCPdtPrice, PDT.FTPdtSaleType,")
                .append("\n")
            oC_String.append("      PDT.FTPdtStaAlwDis,IMG.FTImgObj,PDT.FTTcgCode,PDT.FTPdtStaVat,")
                .append("\n")
            oC_String.append("      PDT.FTPgpChain,")
                .append("\n")
            oC_String.append("      PDT.FTPdtStkControl,PDT.FTPdtPoint,")
                .append("\n")
            // Maps set products (FTPdtSetOrSN = '2') to '3' or '2' by FTPdtStaSetShwDT; every
            // other product, including sets with any other flag, gets '1'.
            oC_String.append("      CASE WHEN PDT.FTPdtSetOrSN = '2' AND PDT.FTPdtStaSetShwDT = '1' THEN '3' ")
                .append("\n")
            oC_String.append("      ELSE ")
                .append("\n")
            oC_String.append("          CASE WHEN PDT.FTPdtSetOrSN = '2' AND PDT.FTPdtStaSetShwDT = '2' THEN '2'")
                .append("\n")
            oC_String.append("          ELSE '1'")
                .append("\n")
            oC_String.append("          END")
                .append("\n")
            oC_String.append("      END AS FTPdtStaSet,PDT.FTPdtStaSetPri,")
                .append("\n")
            oC_String.append("      PDT.FTPtyCode,PPS.FTClrCode,PPS.FTPszCode,PDT.FTPbnCode,PDT.FTPmoCode,")
                .append("\n")
            oC_String.append(" PDT.FTPdtForSystem, '' AS FTFhnRefCode,")
                .append("\n")
            oC_String.append("PDT.FTVatCode,")
                .append("\n")
            // Takes the newest rate whose start date is on or before today; with no such rate the
            // VAT rate is 0.
            oC_String.append("IFNULL((SELECT FCVatRate FROM TCNMVatRate WHERE FTVatCode = PDT.FTVatCode AND FDVatStart <= date('now','localtime')  ORDER BY FDVatStart DESC LIMIT 1),0) AS FCPdtVatRate")
                .append("\n")
            oC_String.append("  FROM TCNMPdt PDT")
                .append("\n")
            // The language id and the codes below are spliced into the SQL text as written, so a
            // quote inside tVB_PplCode, tVB_BchCode, tVB_MerCode or tVB_ShpCode changes the
            // statement.
            oC_String.append("  LEFT JOIN TCNMPdt_L PDL ON PDT.FTPdtCode = PDL.FTPdtCode AND PDL.FNLngID = " + CVB.nVB_Language)
                .append("\n")
            // INNER JOINs drop products that have no pack size, or no active, saleable barcode for
            // that unit.
            oC_String.append("  INNER JOIN TCNMPdtPackSize PPS ON PDT.FTPdtCode = PPS.FTPdtCode ")
                .append("\n")
            oC_String.append("  LEFT JOIN TCNMPdtSpcBch PSB ON PSB.FTPdtCode = PDT.FTPdtCode")
                .append("\n")
            oC_String.append("  LEFT JOIN TCNMPdtUnit_L PUL ON PPS.FTPunCode = PUL.FTPunCode AND PUL.FNLngID = " + CVB.nVB_Language)
                .append("\n")
            oC_String.append("  INNER JOIN TCNMPdtBar PBR ON PDT.FTPdtCode = PBR.FTPdtCode AND PBR.FTBarStaUse = '1' AND PBR.FTBarStaAlwSale = '1' ")
                .append("\n")
            oC_String.append("      AND PPS.FTPunCode = PBR.FTPunCode AND PBR.FTBarStaUse = '1'")
                .append("\n")
            oC_String.append("  LEFT JOIN TCNMImgPdt IMG ON PDT.FTPdtCode = IMG.FTImgRefID AND IMG.FTImgKey = 'master' AND IMG.FNImgSeq = '1' AND IMG.FTImgTable = 'TCNMPdt'")
                .append("\n")
            oC_String.append("  LEFT JOIN  TPSTPdtPrice PDTPri ON PDT.FTPdtCode = PDTPri.FTPdtCode")
                .append("\n")
            oC_String.append("      AND PPS.FTPunCode = PDTPri.FTPunCode AND (IFNULL(PDTPri.FTPplCode,'') = '')")
                .append("\n")
            oC_String.append("      AND PDTPri.FTPriType = '1'")
                .append("\n")
            oC_String.append("  LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode")
                .append("\n")
            oC_String.append("      AND PPS.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "')")
                .append("\n")
            oC_String.append("      AND GrpPri.FTPriType = '1'")
                .append("\n")
            oC_String.append("WHERE (PDT.FTPdtForSystem = '1')")
                .append("\n")
            oC_String.append("AND PDT.FTPdtStaActive = '1'")
                .append("\n")
            oC_String.append("AND PPS.FTPdtStaAlwSale = '1'")
                .append("\n")
            // A product with no branch row, or a branch row with an empty branch code, is sold at
            // every branch.
            oC_String.append("AND (PSB.FTBchCode = '" + CVB.tVB_BchCode + "' OR IFNULL(PSB.FTBchCode,'') = '')")
                .append("\n")
            // With no merchant set, only rows with no merchant are kept. The shop filter applies
            // only when a merchant is set.
            if (CVB.tVB_MerCode == "") {
                oC_String.append("AND IFNULL(PSB.FTMerCode,'') = '' ")
                    .append("\n")
            } else {
                oC_String.append("AND IFNULL(PSB.FTMerCode,'') = '" + CVB.tVB_MerCode + "'")
                    .append("\n")
                if (CVB.tVB_ShpCode != "") {
                    oC_String.append("AND ((IFNULL(PSB.FTShpCode,'') = '' OR IFNULL(PSB.FTShpCode,'') = '" + CVB.tVB_ShpCode + "'))")
                }
            }
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            //Change Price is Null to 0
            oC_String = StringBuilder()
            // Sale types '2' and '3' may have no price and are kept at 0. Any other product still
            // without a price is deleted by the next statement.
            oC_String.append("UPDATE TPSMPdt SET FCPdtPrice = 0 WHERE FCPdtPrice IS NULL AND (FTPdtSaleType = '2' OR FTPdtSaleType = '3')")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            //Delete Price is null
            oC_String = StringBuilder()
            oC_String.append("DELETE FROM TPSMPdt WHERE FCPdtPrice IS NULL")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            try {
                // Runs inside its own try so a failure while copying names doesn't skip the close
                // in finally. Note that C_PRCxCreateTablePdt closes the database itself, and the
                // finally here closes it again.
                C_PRCxCreateTablePdt()
            }
            catch (ex : Exception){
                Log.d("Failed","PreparePdt : " + ex.message)
            }

        } catch (ex: Exception) {
            Log.d("Failed","PreparePdt : " + ex.message)
        }
        finally {
            C_ClSxCloseDB()
        }

    }

    fun C_PRCxCreateTablePdt(){
        try {
            // Copies TCNMPdt_L as is into a freshly created TPSMPdt_L. Each step logs its own
            // failure and goes on, so a failed CREATE leads to a failed INSERT that is only
            // logged.
            oC_AdaAccDB.oSqliteDB.execSQL("DROP TABLE TPSMPdt_L")
        } catch (ex: Exception) {
            Log.d("test", "C_PRCxPreparePdt: " + ex.toString())
        }
        try {
            oC_AdaAccDB.oSqliteDB.execSQL("CREATE TABLE TPSMPdt_L (FTPdtCode TEXT ,FTPdtName TEXT,FTPdtNameABB TEXT,FNLngID INTEGER , FTPdtNameOth TEXT, FTPdtRmk TEXT)")

        } catch (ex: Exception) {
            Log.d("test", "C_PRCxPreparePdt: " + ex.toString())
        }
        try {
            oC_AdaAccDB.oSqliteDB.execSQL("INSERT INTO TPSMPdt_L\n" +
                    " SELECT FTPdtCode,FTPdtName,FTPdtNameABB,FNLngID,FTPdtNameOth,FTPdtRmk\n" +
                    " FROM TCNMPdt_L")
        } catch (ex: Exception) {
            Log.d("test", "C_PRCxPreparePdt: " + ex.toString())
        }
        finally {
            C_ClSxCloseDB()
        }
    }

    //endregion

    fun C_PRCxPreparePdtPrice() {
        try {

            // Rebuilds TPSTPdtPrice from TCNTPdtPrice4PDT, keeping only prices valid for the
            // current local date and time. C_PRCxPreparePdt reads this table, so this method must
            // run before it.
            oC_AdaAccDB = CVB.oVB_AdaDB

            oC_String = StringBuilder()
            // Clears every row first. If the INSERT below fails, the table stays empty and every
            // product without sale type '2' or '3' will then be dropped from TPSMPdt.
            oC_String.append("DELETE FROM TPSTPdtPrice")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()
            oC_String.append("INSERT INTO TPSTPdtPrice(FTPdtCode,FTPunCode,FTPplCode,FCPdtPrice,FTPriType,FTPriTStart,FTPriTStop,FTPriStaAdj)")
                .append("\n")
            oC_String.append("SELECT P4P.FTPdtCode,P4P.FTPunCode,IFNULL(P4P.FTPplCode,''),IFNULL(P4P.FCPgdPriceRet,0),P4P.FTPghDocType,P4P.FTPghTStart,P4P.FTPghTStop,P4P.FTPghStaAdj")
                .append("\n")
            oC_String.append("  FROM  TCNTPdtPrice4PDT P4P")
                .append("\n")
            // Doc type '1' keeps, per product, unit and price group, only the row with the latest
            // FDLastUpdOn. A null price group counts as '' so null and empty fall in the same
            // group. Two rows sharing the same latest FDLastUpdOn are both kept.
            oC_String.append("  INNER JOIN (SELECT FTPdtCode,FTPunCode,IFNULL(FTPplCode,'') FTPplCode,MAX(FDLastUpdOn) AS FDLastUpdOn")
                .append("\n")
            oC_String.append("      FROM TCNTPdtPrice4PDT")
                .append("\n")
            oC_String.append("      WHERE 1=1")
                .append("\n")
            oC_String.append("          AND DATE('now','localtime') BETWEEN DATE(FDPghDStart) AND DATE(FDPghDStop)")
                .append("\n")
            // The TIME BETWEEN check assumes start ≤ stop within one day. A window crossing
            // midnight, such as 22:00–02:00, never matches.
            oC_String.append("          AND TIME('now','localtime') BETWEEN TIME(FTPghTStart) AND TIME(FTPghTStop)")
                .append("\n")
            oC_String.append("          AND FTPghDocType = '1' ")
                .append("\n")
            oC_String.append("          GROUP BY FTPdtCode,FTPunCode,IFNULL(FTPplCode,'')) CAL ON CAL.FTPdtCode = P4P.FTPdtCode AND CAL.FTPunCode = P4P.FTPunCode")
                .append("\n")
            oC_String.append("              AND IFNULL(CAL.FTPplCode,'') = IFNULL(P4P.FTPplCode,'') AND CAL.FDLastUpdOn = P4P.FDLastUpdOn")
                .append("\n")
            oC_String.append("UNION ALL")
                .append("\n")
            oC_String.append("      SELECT P4P.FTPdtCode,P4P.FTPunCode,IFNULL(P4P.FTPplCode,''),IFNULL(P4P.FCPgdPriceRet,0),P4P.FTPghDocType,P4P.FTPghTStart,P4P.FTPghTStop,P4P.FTPghStaAdj")
                .append("\n")
            oC_String.append("          FROM  TCNTPdtPrice4PDT P4P")
                .append("\n")
            // Doc type '2' also groups by start time, so each time slot keeps its own latest row.
            // Several slots valid at the same moment all go into TPSTPdtPrice. The join in
            // C_PRCxPreparePdt reads only FTPriType '1' rows.
            oC_String.append("          INNER JOIN (SELECT FTPdtCode,FTPunCode,IFNULL(FTPplCode,'') FTPplCode,MAX(FDLastUpdOn) AS FDLastUpdOn")
                .append("\n")
            oC_String.append("          ,FTPghTStart")
                .append("\n")
            oC_String.append("              FROM TCNTPdtPrice4PDT")
                .append("\n")
            oC_String.append("              WHERE 1=1")
                .append("\n")
            oC_String.append("              AND DATE('now','localtime') BETWEEN DATE(FDPghDStart) AND DATE(FDPghDStop)")
                .append("\n")
            oC_String.append("              AND TIME('now','localtime') BETWEEN TIME(FTPghTStart) AND TIME(FTPghTStop)")
                .append("\n")
            oC_String.append("              AND FTPghDocType = '2'")
                .append("\n")
            oC_String.append("              GROUP BY FTPdtCode,FTPunCode,IFNULL(FTPplCode,''),FTPghTStart) CAL ON CAL.FTPdtCode = P4P.FTPdtCode AND CAL.FTPunCode = P4P.FTPunCode")
                .append("\n")
            oC_String.append("              AND IFNULL(CAL.FTPplCode,'') = IFNULL(P4P.FTPplCode,'') AND CAL.FDLastUpdOn = P4P.FDLastUpdOn ")
                .append("\n")
            oC_String.append("              AND P4P.FTPghTStart = CAL.FTPghTStart")
                .append("\n")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

        } catch (ex: Exception) {
            Log.d("Failed","PreparePdtPrice : " + ex.message)
        }
        finally {
            C_ClSxCloseDB()
        }
    }

    //endregion
}
