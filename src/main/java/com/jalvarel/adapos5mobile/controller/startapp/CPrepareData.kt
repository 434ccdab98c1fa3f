package com.jalvarel.adapos5mobile.controller.startapp

import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.database.CAdaAccU
import com.jalvarel.adapos5mobile.model.cmlUpdateTPMTPmt
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.model.cmlUpdatefromCB
import com.jalvarel.adapos5mobile.model.cmlUpdatefromHDCst
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.model.cmlHomeMenu_Query
import java.util.ArrayList
import com.jalvarel.adapos5mobile.model.cmlDrawerMenu_Query
import com.jalvarel.adapos5mobile.model.cmlMsgRemind_Query
import com.jalvarel.adapos5mobile.model.sync.CInfo
import com.jalvarel.adapos5mobile.utilities.CBusProvider

/**
 * The fields below are scratch state shared by all methods: each prepare or query method reassigns
 * oC_AdaAccDB from CVB before use, and every statement is built in oC_String, so two methods
 * running at once on one instance would overwrite each other's query text and connection.
 */
public class  CPrepareData {
    /**
     * Gate for the large second half of C_PRCxPreparePmt. It starts at 0, is set to 1 when
     * TTmpPmtSel holds at least one document, and nothing in this class sets it back to 0, so its
     * value carries over between calls on the same instance.
     */
    var nExists = 0

    //region Data Prepare
    lateinit var oC_AdaAccDB                    : CAdaAccDB
    /**
     * Second connection, assigned only in C_PRCxCreateTableTmp. The sales-table copiers,
     * C_PRCxCreateSalRcSpc and C_PRCxCreateTrigger use it, so calling them before
     * C_PRCxCreateTableTmp throws the lateinit access error, which their catch blocks swallow.
     */
    lateinit var oC_AdaAccU                     : CAdaAccU
    /**
     * Reused query builder. Most steps assign a new StringBuilder before appending and the redeem
     * step calls clear(); a new step that does neither would send the previous statement's text
     * along with its own.
     */
    var oC_String                               = StringBuilder()
    /**
     * Holds the CREATE TABLE text read from sqlite_master by a copier, then the same text with the
     * source table name replaced by the per-POS name, just before it is executed.
     */
    var tC_SqlCreate                            = ""
    /**
     * Step labels filled by C_GETnCountPrepare. The list is never cleared in this class, so each
     * call appends another full set of labels.
     */
    var at_PrepareData                          = ArrayList<String>()
    /**
     * Get-condition rows read in C_PRCxPreparePmt. It is a field because two update passes use the
     * same list: the first on all matching rows, the third only on rows whose buy condition is '3'
     * to '6' after the buy pass has set it.
     */
    var aoUpdTPMTPmt                            = ArrayList<cmlUpdateTPMTPmt>()


    //region GETnCountPrepare
    fun C_GETnCountPrepare(): Int {
        if (CVB.nVB_Language == 2) {
            at_PrepareData.add("Prepare product price")
            at_PrepareData.add("Prepare product")
            // The promotion label is added only when promotions are to be prepared, so the count
            // matches the number of steps that apply.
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
        // Returns the size after appending, so a second call on the same instance returns 10 or
        // 12, not 5 or 6, because the earlier labels are still in the list.
        return at_PrepareData.size
    }
    //endregion

    //region C_PRCxPreparePdt
    fun C_PRCxPreparePdt() {

        // Rebuilds TPSMPdt from the master product tables: drop and recreate it, fill it with one
        // row per sellable product, bar code and unit for this branch, set missing prices to 0 for
        // sale types 2 and 3, remove other unpriced rows, then copy the name table. The drop and
        // create have their own catches, so a missing table on a first run does not stop the fill;
        // any later failure jumps to the outer catch and skips the remaining steps.
        try {
            // Every statement in this method runs on the shared handle from CVB, the same one
            // C_PRCxPreparePdtPrice filled TPSTPdtPrice through.
            oC_AdaAccDB = CVB.oVB_AdaDB

            oC_String = StringBuilder()
            try {
                // DROP without IF EXISTS throws when the table is absent, for example on a first
                // run; the catch logs it and the CREATE below still runs.
                oC_AdaAccDB.oSqliteDB.execSQL("DROP TABLE TPSMPdt")
            } catch (ex: Exception) {
                Log.d("test", "C_PRCxPreparePdt: " + ex.toString())
            }

            try {
                // The primary key includes FTFhnRefCode, which the insert below always fills with
                // an empty string, so in practice rows are unique by product, bar code and unit.
                // FTClrName, FTPszName, FTFabName and FTSeaName are not in the insert's column
                // list, so they stay NULL in every row.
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
            // This deletes from the image master table itself, not from a copy. Removing empty
            // image rows first means the image join below cannot pick one of them as a blank
            // picture path; a product left with no image still gets a row, with NULL FTPdtPicPath,
            // through the LEFT JOIN.
            oC_String.append("DELETE FROM  TCNMImgPdt WHERE IFNULL(FTImgObj,'') = ''")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())


            oC_String = StringBuilder()
            // Column list and select list are matched by position, 26 each; for example the 10th
            // column, FTPdtPicPath, takes the 10th selected value, IMG.FTImgObj. Adding a column
            // means adding it at the same position in both lists.
            oC_String.append("INSERT INTO TPSMPdt(FTPdtCode,FTBarCode,FTPdtName,FTPunName,FTPunCode,FCPdtUnitFact,FCPdtPrice,FTPdtSaleType,FTPdtStaAlwDis,FTPdtPicPath,FTTcgCode,FTPdtStaVat,FTPgpChain,FTPdtStkControl,FTPdtPoint,")
                .append("\n")
            oC_String.append("      FTPdtStaSet,FTPdtStaSetPri,")
                .append("\n")
            oC_String.append("      FTPtyCode,FTClrCode,FTPszCode,FTPbnCode,FTPmoCode,FTPdtForSystem,FTFhnRefCode,FTVatCode,FCPdtVatRate)")
                .append("\n")
            // DISTINCT collapses the identical rows that the optional branch and image joins can
            // produce, so a product matching several TCNMPdtSpcBch rows still yields one row per
            // bar code and unit.
            oC_String.append("  SELECT DISTINCT PDT.FTPdtCode,PBR.FTBarCode, ")
                .append("\n")
            // The name comes from the row in the session language; when that is missing it falls
            // back to FTPdtNameABB of the first TCNMPdt_L row found for the product in any
            // language, so a product without a translation still gets a name.
            oC_String.append("      IFNULL(PDL.FTPdtName,(SELECT FTPdtNameABB FROM TCNMPdt_L  WHERE FTPdtCode = PDT.FTPdtCode LIMIT 1)) AS FTPdtName,")
                .append("\n")
            // Unit name uses the same fallback: the session-language unit name first, otherwise
            // FTPunName of the first TCNMPdtUnit_L row for the unit code.
            oC_String.append("      IFNULL(PUL.FTPunName,(SELECT FTPunName FROM TCNMPdtUnit_L WHERE FTPunCode = PPS.FTPunCode LIMIT 1)) AS FTPunName, ")
                .append("\n")
            // The price prefers the price-group row for CVB.tVB_PplCode (GrpPri) and falls back to
            // the base row with an empty group (PDTPri); both come from TPSTPdtPrice, which is why
            // the price step must run first. Example: base 50 and group 45 gives 45; no group row
            // gives 50; neither gives NULL, which the statements after the insert handle.
            oC_String.append("      PPS.FTPunCode, PPS.FCPdtUnitFact,IFNULL(GrpPri.FCpdtPrice,PDTPri.FCpdtPrice) AS FCPdtPrice, PDT.FTPdtSaleType,")
                .append("\n")
            oC_String.append("      PDT.FTPdtStaAlwDis,IMG.FTImgObj,PDT.FTTcgCode,PDT.FTPdtStaVat,")
                .append("\n")
            oC_String.append("      PDT.FTPgpChain,")
                .append("\n")
            oC_String.append("      PDT.FTPdtStkControl,PDT.FTPdtPoint,")
                .append("\n")
            // Maps FTPdtStaSet from two flags: FTPdtSetOrSN '2' with FTPdtStaSetShwDT '1' gives
            // '3', FTPdtSetOrSN '2' with FTPdtStaSetShwDT '2' gives '2', and every other
            // combination, including products whose FTPdtSetOrSN is not '2', gives '1'.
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
            // VAT rate is taken from the latest TCNMVatRate row of the product's VAT code whose
            // start date is today or earlier in local time; a code with no such row gets 0.
            // Example: rows starting last year at 7 and next month at 10 give 7 today, and 10 once
            // next month's date is reached.
            oC_String.append("IFNULL((SELECT FCVatRate FROM TCNMVatRate WHERE FTVatCode = PDT.FTVatCode AND FDVatStart <= date('now','localtime')  ORDER BY FDVatStart DESC LIMIT 1),0) AS FCPdtVatRate")
                .append("\n")
            oC_String.append("  FROM TCNMPdt PDT")
                .append("\n")
            // The language ID is concatenated into the SQL text, as are the price group, branch,
            // merchant and shop codes further down.
            oC_String.append("  LEFT JOIN TCNMPdt_L PDL ON PDT.FTPdtCode = PDL.FTPdtCode AND PDL.FNLngID = " + CVB.nVB_Language)
                .append("\n")
            // Pack size and bar code are INNER joins, so a product with no pack size row, or no
            // bar code that is in use and allowed for sale for that unit, gets no row at all.
            oC_String.append("  INNER JOIN TCNMPdtPackSize PPS ON PDT.FTPdtCode = PPS.FTPdtCode ")
                .append("\n")
            // Branch-specific rows are optional here; the WHERE clause below decides which
            // products pass based on whether such a row exists and what it names.
            oC_String.append("  LEFT JOIN TCNMPdtSpcBch PSB ON PSB.FTPdtCode = PDT.FTPdtCode")
                .append("\n")
            oC_String.append("  LEFT JOIN TCNMPdtUnit_L PUL ON PPS.FTPunCode = PUL.FTPunCode AND PUL.FNLngID = " + CVB.nVB_Language)
                .append("\n")
            oC_String.append("  INNER JOIN TCNMPdtBar PBR ON PDT.FTPdtCode = PBR.FTPdtCode AND PBR.FTBarStaUse = '1' AND PBR.FTBarStaAlwSale = '1' ")
                .append("\n")
            // The bar code must belong to the same unit as the pack size row, so each bar code is
            // listed only under its own unit; a product with two units and one bar code per unit
            // yields two rows.
            oC_String.append("      AND PPS.FTPunCode = PBR.FTPunCode AND PBR.FTBarStaUse = '1'")
                .append("\n")
            // Only the master image with sequence 1 of the product is joined, so each product row
            // carries at most one picture path.
            oC_String.append("  LEFT JOIN TCNMImgPdt IMG ON PDT.FTPdtCode = IMG.FTImgRefID AND IMG.FTImgKey = 'master' AND IMG.FNImgSeq = '1' AND IMG.FTImgTable = 'TCNMPdt'")
                .append("\n")
            // Base price row: price type '1' with an empty or NULL price-group code, matching how
            // C_PRCxPreparePdtPrice stores a missing group as ''.
            oC_String.append("  LEFT JOIN  TPSTPdtPrice PDTPri ON PDT.FTPdtCode = PDTPri.FTPdtCode")
                .append("\n")
            oC_String.append("      AND PPS.FTPunCode = PDTPri.FTPunCode AND (IFNULL(PDTPri.FTPplCode,'') = '')")
                .append("\n")
            oC_String.append("      AND PDTPri.FTPriType = '1'")
                .append("\n")
            // Group price row for the session price group. When CVB.tVB_PplCode is empty this join
            // matches the same rows as the base join, so IFNULL yields the same price either way.
            oC_String.append("  LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode")
                .append("\n")
            oC_String.append("      AND PPS.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "')")
                .append("\n")
            oC_String.append("      AND GrpPri.FTPriType = '1'")
                .append("\n")
            // Only products flagged for system '1' and active, with a pack size allowed for sale,
            // are kept.
            oC_String.append("WHERE (PDT.FTPdtForSystem = '1')")
                .append("\n")
            oC_String.append("AND PDT.FTPdtStaActive = '1'")
                .append("\n")
            oC_String.append("AND PPS.FTPdtStaAlwSale = '1'")
                .append("\n")
            // Keeps rows whose branch-specific entry names this branch, and products with no such
            // entry, whose branch reads as '' through IFNULL.
            oC_String.append("AND (PSB.FTBchCode = '" + CVB.tVB_BchCode + "' OR IFNULL(PSB.FTBchCode,'') = '')")
                .append("\n")
            // Merchant filter. With no merchant configured only rows without a merchant code pass;
            // with one, the branch row must carry that merchant, so a product with no
            // TCNMPdtSpcBch row is dropped because its NULL merchant reads as ''. The shop filter
            // is added only when both merchant and shop codes are set.
            if (CVB.tVB_MerCode == "") {
                oC_String.append("AND IFNULL(PSB.FTMerCode,'') = '' ")
                    .append("\n")
            } else {
                oC_String.append("AND IFNULL(PSB.FTMerCode,'') = '" + CVB.tVB_MerCode + "'")
                    .append("\n")
                if (CVB.tVB_ShpCode != "") {
                    // Admits rows for no shop or for this shop. This is the last clause of the
                    // statement, so it needs no trailing newline.
                    oC_String.append("AND ((IFNULL(PSB.FTShpCode,'') = '' OR IFNULL(PSB.FTShpCode,'') = '" + CVB.tVB_ShpCode + "'))")
                }
            }
            // One statement fills the whole table. If it fails, the outer catch skips the price
            // fixes and the name copy, leaving TPSMPdt freshly created and empty.
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            //Change Price is Null to 0
            oC_String = StringBuilder()
            // Products of sale type 2 or 3 keep their row with a price of 0 instead of being
            // removed by the next statement; the order of these two statements matters.
            oC_String.append("UPDATE TPSMPdt SET FCPdtPrice = 0 WHERE FCPdtPrice IS NULL AND (FTPdtSaleType = '2' OR FTPdtSaleType = '3')")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            //Delete Price is null
            oC_String = StringBuilder()
            // Every remaining row without a price is removed, so TPSMPdt ends up holding priced
            // products plus zero-priced products of sale types 2 and 3. If TPSTPdtPrice is empty,
            // only those two sale types survive.
            oC_String.append("DELETE FROM TPSMPdt WHERE FCPdtPrice IS NULL")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            try {
                // The name copy runs only after TPSMPdt has been filled and fixed, inside its own
                // catch, so its failure is logged without affecting the product rows already
                // written.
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

    /**
     * Rebuilds TPSMPdt_L as a plain copy of every TCNMPdt_L row, all languages included. The drop,
     * create and copy each have their own catch, so a failed drop or create still lets the copy
     * run into whatever TPSMPdt_L table exists at that moment.
     */
    fun C_PRCxCreateTablePdt(){
        try {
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
            // The SELECT names the six columns in the same order as the CREATE above; a column
            // added to one must be added to the other at the same position, because the INSERT has
            // no column list.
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
        // Rebuilds TPSTPdtPrice with the prices in effect now: for each product, unit and price
        // group, the most recently updated type 1 row whose date range and daily time window
        // include the current local date and time, followed by type 2 rows chosen the same way but
        // kept separately per start time.
        try {

            oC_AdaAccDB = CVB.oVB_AdaDB

            oC_String = StringBuilder()
            // All prices are cleared first, so if the insert fails the table stays empty, and
            // C_PRCxPreparePdt then drops every product except sale types 2 and 3, which get price
            // 0.
            oC_String.append("DELETE FROM TPSTPdtPrice")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()
            oC_String.append("INSERT INTO TPSTPdtPrice(FTPdtCode,FTPunCode,FTPplCode,FCPdtPrice,FTPriType,FTPriTStart,FTPriTStop,FTPriStaAdj)")
                .append("\n")
            // A NULL price-group code is stored as '' and a NULL retail price as 0, which is what
            // the '' group match in C_PRCxPreparePdt relies on.
            oC_String.append("SELECT P4P.FTPdtCode,P4P.FTPunCode,IFNULL(P4P.FTPplCode,''),IFNULL(P4P.FCPgdPriceRet,0),P4P.FTPghDocType,P4P.FTPghTStart,P4P.FTPghTStop,P4P.FTPghStaAdj")
                .append("\n")
            oC_String.append("  FROM  TCNTPdtPrice4PDT P4P")
                .append("\n")
            // Derived table CAL finds the latest FDLastUpdOn per product, unit and group among
            // rows in effect now; joining back on that timestamp picks the winning row. Example:
            // active rows updated at 10:00 with price 20 and at 11:00 with price 18 keep only 18.
            // Two rows with the same latest timestamp are both kept.
            oC_String.append("  INNER JOIN (SELECT FTPdtCode,FTPunCode,IFNULL(FTPplCode,'') FTPplCode,MAX(FDLastUpdOn) AS FDLastUpdOn")
                .append("\n")
            oC_String.append("      FROM TCNTPdtPrice4PDT")
                .append("\n")
            oC_String.append("      WHERE 1=1")
                .append("\n")
            oC_String.append("          AND DATE('now','localtime') BETWEEN DATE(FDPghDStart) AND DATE(FDPghDStop)")
                .append("\n")
            // The time test compares TIME() values with inclusive BETWEEN, so a window such as
            // start 08:00, stop 17:00 includes both 08:00 and 17:00; a window whose start is later
            // than its stop, such as 22:00 to 02:00, contains no time of day.
            oC_String.append("          AND TIME('now','localtime') BETWEEN TIME(FTPghTStart) AND TIME(FTPghTStop)")
                .append("\n")
            oC_String.append("          AND FTPghDocType = '1' ")
                .append("\n")
            oC_String.append("          GROUP BY FTPdtCode,FTPunCode,IFNULL(FTPplCode,'')) CAL ON CAL.FTPdtCode = P4P.FTPdtCode AND CAL.FTPunCode = P4P.FTPunCode")
                .append("\n")
            oC_String.append("              AND IFNULL(CAL.FTPplCode,'') = IFNULL(P4P.FTPplCode,'') AND CAL.FDLastUpdOn = P4P.FDLastUpdOn")
                .append("\n")
            // UNION ALL keeps both parts without removing duplicates, so a type 1 and a type 2 row
            // for the same product and unit are both stored; the joins in C_PRCxPreparePdt read
            // only FTPriType '1'.
            oC_String.append("UNION ALL")
                .append("\n")
            oC_String.append("      SELECT P4P.FTPdtCode,P4P.FTPunCode,IFNULL(P4P.FTPplCode,''),IFNULL(P4P.FCPgdPriceRet,0),P4P.FTPghDocType,P4P.FTPghTStart,P4P.FTPghTStop,P4P.FTPghStaAdj")
                .append("\n")
            oC_String.append("          FROM  TCNTPdtPrice4PDT P4P")
                .append("\n")
            // Grouping type 2 rows also by FTPghTStart keeps one latest row per start time, so
            // several type 2 windows for the same product and unit can coexist in the result.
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

    /* ชั้น Class สำหรับ Update TPMTPmt */

    ////////////////// Process ////////////////////////////////////

    fun C_PRCxPreparePmt() {
        // Refills the promotion tables: clear TPMTPmt and its header-name, price-group and
        // customer-level companions; pick the documents active now for this branch into
        // TTmpPmtSel; expand their detail rows into TPMTPmt by the way each group names its
        // products; copy get, buy and customer condition values onto those rows; trim rows; then
        // copy the companion rows. The expansion joins TPSMPdt, so C_PRCxPreparePdt must have run
        // first.
        try {
            Log.d("Prepare Promotion", "Start")

            oC_AdaAccDB = CVB.oVB_AdaDB

            oC_String = StringBuilder()
            // Clearing happens before document selection, so when no document qualifies these
            // tables end up empty.
            oC_String.append("DELETE FROM TPMTPmtHD_L")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()
            oC_String.append("DELETE FROM TPMTPmtHDCstPri")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()
            oC_String.append("DELETE FROM TPMTPmt")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            try {
                oC_String = StringBuilder()
                // This delete has its own catch, unlike the three above, where a failure ends the
                // whole method through the outer catch.
                oC_String.append("DELETE FROM TPMTPmtHDCstLev")
                oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
            } catch (e: Exception) {
                Log.d("Failed", "DELETE FROM TPMTPmtHDCstLev")
            }


            // The temp tables are created in their own try blocks. If a table already exists on
            // this connection, the CREATE throws, is logged, and the existing table is used as it
            // stands after the clearing step below.
            try {
                oC_String = StringBuilder()
                // TEMPORARY tables belong to this connection only and disappear when it closes, so
                // they never reach the database file.
                oC_String.append("CREATE TEMPORARY TABLE temp.TTmpPmtSel(").append("\n")
                oC_String.append("FTBchCode VARCHAR(5),").append("\n")
                oC_String.append("FTPmhDocNo VARCHAR(20)").append("\n")
                oC_String.append(");")
                oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
            } catch (e: Exception) {
                Log.d("Failed", "Create TMP")
            }

            try {
                oC_String = StringBuilder()
                oC_String.append("CREATE TEMPORARY TABLE temp.TTmpPmtAct").append("\n")
                oC_String.append("(").append("\n")
                oC_String.append("    FTBchCode VARCHAR(5),").append("\n")
                oC_String.append("    FTPmhDocNo VARCHAR(20)").append("\n")
                oC_String.append(");")
                oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
            } catch (e: Exception) {
                Log.d("Failed", "Create TMP")
            }

            try {
                oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPmtAct")
                oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPmtSel")
            } catch (e: Exception) {
                Log.d("Failed", "Clear TMP")
            }

            try {
                oC_String = StringBuilder()
                    // TTmpPmtAct receives every header, from any branch, that is not closed and
                    // whose date range and daily time window include the current local date and
                    // time, both ends inclusive.
                    oC_String.append("INSERT INTO TTmpPmtAct").append("\n")
                    oC_String.append("    SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo").append("\n")
                    oC_String.append("    FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("    WHERE 1 = 1").append("\n")
                    oC_String.append("    AND DATE('now','localtime') BETWEEN DATE(HD.FDPmhDStart) AND DATE(FDPmhDStop)").append("\n")
                    oC_String.append("    AND TIME('now','localtime') BETWEEN TIME(HD.FDPmhTStart) AND TIME(FDPmhTStop)").append("\n")
                    // A NULL FTPmhStaClosed reads as '0', so documents without that flag are
                    // treated as open.
                    oC_String.append("    AND IFNULL(HD.FTPmhStaClosed,'0') = '0'")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                oC_String = StringBuilder()
                    // TTmpPmtSel narrows TTmpPmtAct as a UNION of three selects. The first keeps
                    // documents with no branch row or with a branch row whose target is empty; the
                    // second keeps documents with a type '1' branch row naming this branch. UNION
                    // removes duplicates across the parts, so a document matched by two parts
                    // appears once.
                    oC_String.append("INSERT INTO TTmpPmtSel").append("\n")
                    oC_String.append("    SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo").append("\n")
                    oC_String.append("    --FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("    FROM TTmpPmtAct HD\t-- 04.05.00 --").append("\n")
                    oC_String.append("    LEFT JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo").append("\n")
                    oC_String.append("    WHERE 1 = 1").append("\n")
                    oC_String.append("    AND IFNULL(BCH.FTPmhBchTo,'') = ''").append("\n")
                    oC_String.append("    ").append("\n")
                    oC_String.append("    -- 04.04.00 --").append("\n")
                    oC_String.append("    UNION ").append("\n")
                    oC_String.append("    SELECT DISTINCT a.FTBchCode,a.FTPmhDocNo").append("\n")
                    oC_String.append("    FROM (SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo, BCH.FTPmhStaType,BCH.FTPmhBchTo").append("\n")
                    oC_String.append("        FROM TTmpPmtAct HD").append("\n")
                    oC_String.append("        INNER JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo -- 12. --").append("\n")
                    oC_String.append("        WHERE 1 = 1").append("\n")
                    oC_String.append("        AND BCH.FTPmhStaType = '1') a").append("\n")
                    oC_String.append("    LEFT JOIN (SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo").append("\n")
                    oC_String.append("        FROM TTmpPmtAct HD").append("\n")
                    oC_String.append("        INNER JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo -- 12. --").append("\n")
                    oC_String.append("        WHERE 1 = 1").append("\n")
                    oC_String.append("        AND BCH.FTPmhStaType = '2') b on a.FTBchCode = b.FTBchCode and a.FTPmhDocNo = b.FTPmhDocNo").append("\n")
                    oC_String.append("    WHERE a.FTPmhBchTo = '${CVB.tVB_BchCode}'").append("\n")
                    oC_String.append("    UNION").append("\n")
                    oC_String.append("    SELECT DISTINCT b.FTBchCode,b.FTPmhDocNo").append("\n")
                    oC_String.append("    FROM (SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo").append("\n")
                    oC_String.append("        FROM TTmpPmtAct HD").append("\n")
                    oC_String.append("        INNER JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo -- 12. --").append("\n")
                    oC_String.append("        WHERE 1 = 1").append("\n")
                    oC_String.append("        AND BCH.FTPmhStaType = '1') a").append("\n")
                    oC_String.append("    INNER JOIN (SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo, BCH.FTPmhStaType,BCH.FTPmhBchTo").append("\n")
                    oC_String.append("        FROM TTmpPmtAct HD").append("\n")
                    oC_String.append("        INNER JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo -- 12. --").append("\n")
                    oC_String.append("        WHERE 1 = 1").append("\n")
                    oC_String.append("        AND BCH.FTPmhStaType = '2') b on a.FTBchCode = b.FTBchCode and a.FTPmhDocNo = b.FTPmhDocNo").append("\n")
                    oC_String.append("    WHERE b.FTPmhBchTo <> '${CVB.tVB_BchCode}' AND IFNULL(a.FTPmhDocNo,'') = ''").append("\n")

                oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString().trimIndent())
            } catch (e: Exception) {
                Log.d("Failed", "TTmpPmtSel : ${e.message}")
            }

                // A selected document that also has a type '2' branch row naming this branch is
                // removed, whatever the selects above kept. A failure here only prints the stack
                // trace and processing continues.
                try{

                    oC_String = StringBuilder()
                    oC_String.append("DELETE ").append("\n")
                    oC_String.append("    FROM TTmpPmtSel").append("\n")
                    oC_String.append("    WHERE EXISTS(SELECT DISTINCT FTPmhDocNo ").append("\n")
                    oC_String.append("        FROM TCNTPdtPmtHDBch ").append("\n")
                    oC_String.append("            WHERE FTPmhDocNo = TTmpPmtSel.FTPmhDocNo ").append("\n")
                    oC_String.append("            AND FTPmhBchTo = '${CVB.tVB_BchCode}' ").append("\n")
                    oC_String.append("            AND FTPmhStaType = '2')").append("\n")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString().trimIndent())
                }catch (e : Exception){
                    e.printStackTrace()
                }

                try {
                oC_String = StringBuilder()
                // Sets nExists to 1 when at least one document survived selection; the block below
                // runs only while nExists is above 0.
                oC_String.append("SELECT FTPmhDocNo FROM TTmpPmtSel")
                if (oC_AdaAccDB.get(oC_String.toString()).count > 0) { nExists = 1 }
            } catch (e: Exception) {
                Log.d("Failed", "FTPmhDocNo : ${e.message}")
            }

            if (nExists > 0) {

                try {

                    oC_String = StringBuilder()
                    // First of seven inserts into TPMTPmt, one per reference mode '1' to '7' held
                    // in CB.FTPbyStaPdtDT or CG.FTPgtStaPdtDT. Mode '1' copies the detail's own
                    // reference, sub-reference and bar code unchanged. All seven share one catch,
                    // so an error in one skips every insert after it.
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t-- 04.01.00 --").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("    ").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t-- 04.01.00 --").append("\n")
                    // FNPbySeq and FNPgtSeq become 0 when no buy or get condition row joins; the
                    // update passes and the trim delete below match and compare on these values.
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName,DT.FTPmdRefCode,DT.FTPmdSubRef,DT.FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    // FCPgtGetQty is inserted as 0 in all seven inserts; the get-condition pass
                    // below overwrites it from TCNTPdtPmtCG for rows that match a CG row.
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\t-- 14. --").append("\n")
                    oC_String.append("    CG.FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    // A get-condition row with an empty or NULL group name joins every detail
                    // group of its document, so one such row attaches to all groups.
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG  ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND (DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n") // ด้านหน้าเป็น Table ที่โชว์ ด้านหลังเป็น Table ที่ Join
                    // Restricting to TTmpPmtSel applies the date, time and branch selection above;
                    // this join compares only the document number, not the branch.
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    // A row qualifies by its buy-group or get-group mode, or, when the header's
                    // FTPmhStaPdtExc equals the mode, by being a detail of FTPmdStaType '2'. The
                    // parentheses make it (buy OR get) OR (header AND detail type).
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '1' OR CG.FTPgtStaPdtDT = '1') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='1' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    oC_String = StringBuilder()
                    // Mode '2' expands each detail into every TPSMPdt row whose FTPbnCode equals
                    // the reference and whose FTPmoCode equals the sub-reference, any FTPmoCode
                    // when the sub-reference is empty. The stored reference becomes the product
                    // code, the sub-reference its unit, the bar code '' and FTPgtStaPdtDT '1'.
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,'' AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\t-- 14. --").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    // Since the bar code is not selected, DISTINCT gives one row per product and
                    // unit. Example: a product with bar codes 111 and 222 in unit PCS yields one
                    // row, not two.
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTPbnCode AND (IFNULL(DT.FTPmdSubRef,'') = PDT.FTPmoCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '2' OR CG.FTPgtStaPdtDT = '2') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='2' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    oC_String = StringBuilder()
                    // Mode '3' matches the reference to the whole FTPgpChain and the sub-reference
                    // to FTPtyCode, empty meaning any. Here the product's bar code is stored, so
                    // the same product with bar codes 111 and 222 yields two rows.
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,PDT.FTBarCode AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\t").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\t-- 14. --").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("--INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = SUBSTR(PDT.FTPgpChain,LENGTH(DT.FTPmdRefCode)) AND (IFNULL(DT.FTPmdSubRef,'') = PDT.FTPtyCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    // Exact match on the full chain: a reference that equals only the start of a
                    // product's FTPgpChain does not match that product.
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTPgpChain AND (IFNULL(DT.FTPmdSubRef,'') = PDT.FTPtyCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\t\t\t\t\t\t\t").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '3' OR CG.FTPgtStaPdtDT = '3') ").append("\t").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='3' AND DT.FTPmdStaType='2') ")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    oC_String = StringBuilder()
                    // Mode '4' matches the reference to FTPmoCode and stores a bar code from
                    // TCNMPdtSpl, where the sub-reference, when set, must equal the supplier code.
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,SPL.FTBarCode AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTPmoCode").append("\n")
                    // The supplier join is LEFT, so a product with no matching supplier row still
                    // gets a row, with NULL bar code; a product with two matching supplier rows
                    // gets one row per supplier bar code.
                    oC_String.append("LEFT JOIN TCNMPdtSpl SPL ON PDT.FTPdtCode = SPL.FTPdtCode AND (IFNULL(DT.FTPmdSubRef,'') = SPL.FTSplCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG  ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '4' OR CG.FTPgtStaPdtDT = '4') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='4' AND DT.FTPmdStaType='2') ")
                    
                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    oC_String = StringBuilder()
                    // Mode '5' matches the reference to FTPtyCode and tests the sub-reference
                    // against FTPgpChain with SUBSTR, empty sub-reference meaning any product of
                    // that type; the bar code is stored as ''.
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,'' AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    // SUBSTR(chain, LENGTH(sub)) takes the chain from that 1-based position to its
                    // end. Example: sub-reference 'AB' against chain '0AB' gives SUBSTR('0AB', 2)
                    // = 'AB', a match; against chain 'AB12' it gives 'B12', no match.
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTPtyCode AND (IFNULL(DT.FTPmdSubRef,'') = SUBSTR(PDT.FTPgpChain,LENGTH(DT.FTPmdSubRef)) OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '5' OR CG.FTPgtStaPdtDT = '5') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='5' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    oC_String = StringBuilder()
                    // Mode '6' starts from the supplier: TCNMPdtSpl rows whose FTSplCode equals
                    // the reference give the products, filtered by the same SUBSTR chain test on
                    // the sub-reference, and the supplier bar code is stored.
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,SPL.FTBarCode AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\t-- 14. --").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("INNER JOIN TCNMPdtSpl SPL ON IFNULL(DT.FTPmdRefCode,'') = SPL.FTSplCode").append("\n")
                    // Both joins are INNER here, so a supplier code with no TCNMPdtSpl row, or
                    // with products missing from TPSMPdt, produces no rows at all.
                    oC_String.append("INNER JOIN TPSMPdt PDT ON SPL.FTPdtCode = PDT.FTPdtCode AND (IFNULL(DT.FTPmdSubRef,'') = SUBSTR(PDT.FTPgpChain,LENGTH(DT.FTPmdSubRef)) OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '6' OR CG.FTPgtStaPdtDT = '6')").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='6' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    oC_String = StringBuilder()
                    // Mode '7' matches the reference to FTClrCode and the sub-reference to
                    // FTPszCode, empty meaning any size; these two codes come from the pack size
                    // columns stored in TPSMPdt. The bar code is stored as ''.
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,'' AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTClrCode  AND (IFNULL(DT.FTPmdSubRef,'') = PDT.FTPszCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '7' OR CG.FTPgtStaPdtDT = '7') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='7' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                } catch (e: Exception) {
                    Log.d("Failed", "TPMTPmt${e.message}")
                }

                try {
                    oC_String = StringBuilder()
                    // Reads get-condition values for each TPMTPmt row matching a TCNTPdtPmtCG row
                    // on document, group name and FNPgtSeq. Rows stored with FNPgtSeq 0 match only
                    // a CG row whose sequence is also 0. The list holds one item per matching
                    // TPMTPmt row, so identical updates may repeat.
                    oC_String.append("SELECT \n")
                    oC_String.append("    CG.FNPgtSeq AS FNPgtSeq\n")
                    oC_String.append("    ,CG.FTPgtStaGetEffect AS FTPgtStaGetEffect\n")
                    oC_String.append("    ,CG.FTPgtStaGetType AS FTPgtStaGetType\n")
                    oC_String.append("    ,CG.FTPgtStaGetPdt AS FTPgtStaGetPdt\n")
                    oC_String.append("    ,CG.FTRolCode AS FTRolCode\n")
                    oC_String.append("    ,CG.FCPgtGetvalue AS FCPgtGetvalue\n")
                    oC_String.append("    ,CG.FTPplCode AS FTPplCode\n")
                    oC_String.append("    ,CG.FCPgtGetQty AS FCPgtGetQty\n")
                    oC_String.append("    ,CG.FCPgtPerAvgDis AS FCPgtPerAvgDis\n")
                    oC_String.append("    ,CG.FTPgtStaPoint AS FTPgtStaPoint\n")
                    oC_String.append("    ,CG.FTPgtStaPntCalType AS FTPgtStaPntCalType\n")
                    oC_String.append("    ,CG.FTPgtStaPdtDT AS FTPgtStaPdtDT\n")
                    oC_String.append("    ,CG.FNPgtPntGet AS FNPgtPntGet\n")
                    oC_String.append("    ,CG.FNPgtPntBuy AS FNPgtPntBuy\n")
                    oC_String.append("    ,CG.FTPgtStaCoupon AS FTPgtStaCoupon\n")
                    oC_String.append("    ,CG.FTPgtCpnText AS FTPgtCpnText\n")
                    oC_String.append("    ,CG.FTCphDocNo AS FTCphDocNo\n")
                    oC_String.append("    ,CG.FTPmdGrpName AS FTPmdGrpName\n")
                    oC_String.append("    ,CG.FTPmhDocNo AS FTPmhDocNo \n")
                    oC_String.append("    ,CG.FTSplCode AS FTSplCode\n")
                    oC_String.append("    ,CG.FDPgtPntStart AS FDPgtPntStart\n")
                    oC_String.append("    ,CG.FDPgtPntExpired AS FDPgtPntExpired\n")
                    oC_String.append("    FROM TPMTPmt HD\n")
                    oC_String.append("    INNER JOIN TCNTPdtPmtCG CG ON HD.FTPmhDocNo = CG.FTPmhDocNo \n")
                    oC_String.append("    AND HD.FTPmdGrpName = CG.FTPmdGrpName \n")
                    oC_String.append("    AND HD.FNPgtSeq = CG.FNPgtSeq\n")
                    oC_String.append("    --GROUP BY HD.FTPmhDocNo 2022-12-26 ")
                    oC_String.append("\u0e3aTon")

                    // The aliases above match the cmlUpdateTPMTPmt property names read in the loop
                    // below; renaming one side means renaming the other.
                    aoUpdTPMTPmt = oC_AdaAccDB.getAll(cmlUpdateTPMTPmt::class.java,oC_String.toString())
                    Log.d("aoUpdTPMTPmt size", ":${aoUpdTPMTPmt.size}")

                    if (aoUpdTPMTPmt.size > 0) {
                        val oC_oFunction = CSP()
                        // All updates of this pass run in one transaction:
                        // setTransactionSuccessful is reached only when every statement succeeded,
                        // and endTransaction in the finally commits or rolls back the lot, so one
                        // failing item leaves this pass with no effect.
                        oC_AdaAccDB.oSqliteDB.beginTransaction()
                        try {

                        for (oC_Item in aoUpdTPMTPmt) {
                            oC_String = StringBuilder()
                            oC_String.append("UPDATE TPMTPmt").append("\n")
                            // Each value is written into the SQL as the CSP helper renders it,
                            // wrapped in IFNULL with the column's default: 0 for FN columns, ''
                            // for FT columns and 0.00 for FC columns.
                            oC_String.append("SET  FNPgtSeq = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtSeq)},0),").append("\n")
                            oC_String.append("FTPgtStaGetEffect = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetEffect)},''),").append("\n")
                            oC_String.append("FTPgtStaGetType = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetType)},''),").append("\n")
                            oC_String.append("FTPgtStaGetPdt = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetPdt)},''),").append("\n")
                            oC_String.append("FTRolCode = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTRolCode)},''),").append("\n")
                            oC_String.append("FCPgtGetvalue = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtGetvalue)},0.00),").append("\n")
                            oC_String.append("FTPplCode = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPplCode)},''),").append("\n")
                            oC_String.append("FCPgtGetQty = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtGetQty)},0.00),").append("\n")
                            oC_String.append("FCPgtPerAvgDis = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtPerAvgDis)},0.00),").append("\n")
                            oC_String.append("FTPgtStaPoint = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaPoint)},''),").append("\n")
                            oC_String.append("FTPgtStaPntCalType = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaPntCalType)},''),").append("\n")
                            // FTPgtStaPdtDT is set to '1' on every updated row, whatever the CG
                            // row holds.
                            oC_String.append("FTPgtStaPdtDT = '1',").append("\n")
                            oC_String.append("FNPgtPntGet = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtPntGet)},0),").append("\n")
                            oC_String.append("FNPgtPntBuy = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtPntBuy)},0),").append("\n")
                            oC_String.append("FTPgtStaCoupon = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaCoupon)},''),").append("\n")
                            oC_String.append("FTPgtCpnText = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtCpnText)},''),").append("\n")
                            oC_String.append("FTCphDocNo = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTCphDocNo)},'')").append("\n")
                            // Targets every TPMTPmt row sharing the item's document, group name
                            // and get sequence, the same three keys the select above joined on.
                            oC_String.append("WHERE FTPmhDocNo = '${oC_Item.FTPmhDocNo}'").append("\n")
                            oC_String.append("AND FTPmdGrpName = '${oC_Item.FTPmdGrpName}'").append("\n")
                            oC_String.append("AND FNPgtSeq = ${oC_Item.FNPgtSeq}").append("\n")

                            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                        }
                        oC_AdaAccDB.oSqliteDB.setTransactionSuccessful()
                        } finally {
                            oC_AdaAccDB.oSqliteDB.endTransaction()
                        }
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "UPDATE TPMTPmt : ${e.message}")
                }

                try {
                    oC_String = StringBuilder()
                    // Buy-condition values from TCNTPdtPmtCB, matched on document, group and
                    // FNPbySeq. This pass is the only place in this class that writes
                    // FTPbyStaBuyCond, so it must run before the third pass and the trim delete,
                    // which both test that column.
                    oC_String.append("SELECT \n")
                    oC_String.append("     DISTINCT CB.FNPbySeq AS FNPbySeq\n")
                    oC_String.append("     ,CB.FTPbyStaCalSum AS FTPbyStaCalSum\n")
                    oC_String.append("     ,CB.FTPbyStaBuyCond AS FTPbyStaBuyCond\n")
                    oC_String.append("     ,CB.FTPbyStaPdtDT AS FTPbyStaPdtDT\n")
                    oC_String.append("     ,CB.FCPbyPerAvgDis AS FCPbyPerAvgDis\n")
                    oC_String.append("     ,CB.FCPbyMinSetPri AS FCPbyMinSetPri\n")
                    oC_String.append("     ,CB.FCPbyMinValue AS FCPbyMinValue\n")
                    oC_String.append("     ,CB.FCPbyMaxValue AS FCPbyMaxValue\n")
                    oC_String.append("     ,CB.FTPbyMinTime AS FTPbyMinTime\n")
                    oC_String.append("     ,CB.FTPbyMaxTime AS FTPbyMaxTime\n")
                    oC_String.append("     ,CB.FTPmhDocNo AS FTPmhDocNo\n")
                    oC_String.append("     ,CB.FTPmdGrpName AS FTPmdGrpName \n")
                    oC_String.append("     FROM TPMTPmt HD\n")
                    oC_String.append("     INNER JOIN TCNTPdtPmtCB CB ON HD.FTPmhDocNo = CB.FTPmhDocNo \n")
                    oC_String.append("     AND HD.FTPmdGrpName = CB.FTPmdGrpName \n")
                    oC_String.append("     AND HD.FNPbySeq = CB.FNPbySeq\n")
                    oC_String.append("     --GROUP BY HD.FTPmhDocNo")

                    val aoUpdatefromCB = oC_AdaAccDB.getAll(cmlUpdatefromCB::class.java,oC_String.toString())
                    Log.d("aoUpdatefromCB size", ":${aoUpdatefromCB.size}")

                    if (aoUpdatefromCB.size > 0) {

                        val oC_oFunction = CSP()
                        oC_AdaAccDB.oSqliteDB.beginTransaction()
                        try {

                        for (oC_Item in aoUpdatefromCB) {
                            oC_String = StringBuilder()
                            oC_String.append("UPDATE TPMTPmt").append("\n")
                            oC_String.append("SET  FNPbySeq = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPbySeq)},0),").append("\n")
                            // Text values are placed between quotes directly, without IFNULL,
                            // unlike the get-condition pass above.
                            oC_String.append("FTPbyStaCalSum = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPbyStaCalSum)}',").append("\n")
                            oC_String.append("FTPbyStaBuyCond = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPbyStaBuyCond)}',").append("\n")
                            // FTPbyStaPdtDT is set to '1' on every updated row, as in the
                            // get-condition pass.
                            oC_String.append("FTPbyStaPdtDT = '1',").append("\n")
                            oC_String.append("FCPbyPerAvgDis = ${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPbyPerAvgDis)},").append("\n")
                            oC_String.append("FCPbyMinSetPri = ${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPbyMinSetPri)},").append("\n")
                            oC_String.append("FCPbyMinValue = ${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPbyMinValue)},").append("\n")
                            oC_String.append("FCPbyMaxValue = ${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPbyMaxValue)},").append("\n")
                            oC_String.append("FTPbyMinTime = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPbyMinTime)}',").append("\n")
                            oC_String.append("FTPbyMaxTime = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPbyMaxTime)}'")
                            oC_String.append("WHERE FTPmhDocNo = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPmhDocNo)}' ").append("\n")
                            oC_String.append("AND FTPmdGrpName = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPmdGrpName)}' ").append("\n")
                            // The sequence value from the item is written unquoted into the WHERE
                            // clause, so it is compared as a number.
                            oC_String.append("AND FNPbySeq = ${oC_Item.FNPbySeq} ").append("\n")

                            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                        }

                        oC_AdaAccDB.oSqliteDB.setTransactionSuccessful()
                        } finally {
                            oC_AdaAccDB.oSqliteDB.endTransaction()
                        }
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "UPDATE TPMTPmt 2 :${e.message}")
                }

                try {
                    // Reapplies the get-condition values captured before the buy pass, now only to
                    // rows whose buy condition is '3' to '6'. It uses the same all-or-nothing
                    // transaction as the first pass.
                    Log.d("aoUpdTPMTPmt2 size", ":${aoUpdTPMTPmt.size}")
                    if (aoUpdTPMTPmt.size > 0) {
                        val oC_oFunction = CSP()
                        oC_AdaAccDB.oSqliteDB.beginTransaction()
                        try {

                        for (oC_Item in aoUpdTPMTPmt) {
                            oC_String = StringBuilder()
                            oC_String.append("UPDATE TPMTPmt").append("\n")
                            oC_String.append("SET  FNPgtSeq = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtSeq)},0),").append("\n")
                            oC_String.append("FTPgtStaGetEffect = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetEffect)},''),").append("\n")
                            oC_String.append("FTPgtStaGetType = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetType)},''),").append("\n")
                            oC_String.append("FTPgtStaGetPdt = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetPdt)},''),").append("\n")
                            oC_String.append("FTRolCode = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTRolCode)},''),").append("\n")
                            oC_String.append("FCPgtGetvalue = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtGetvalue)},0.00),").append("\n")
                            oC_String.append("FTPplCode = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPplCode)},''),").append("\n")
                            oC_String.append("FCPgtGetQty = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtGetQty)},0.00),").append("\n")
                            oC_String.append("FCPgtPerAvgDis = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtPerAvgDis)},0.00),").append("\n")
                            oC_String.append("FTPgtStaPoint = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaPoint)},''),").append("\n")
                            oC_String.append("FTPgtStaPntCalType = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaPntCalType)},''),").append("\n")
                            oC_String.append("FTPgtStaPdtDT = '1',").append("\n")
                            oC_String.append("FNPgtPntGet = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtPntGet)},0),").append("\n")
                            oC_String.append("FNPgtPntBuy = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtPntBuy)},0),").append("\n")
                            oC_String.append("FTPgtStaCoupon = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaCoupon)},''),").append("\n")
                            oC_String.append("FTPgtCpnText = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtCpnText)},''),").append("\n")
                            oC_String.append("FTCphDocNo = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTCphDocNo)},'')").append("\n")
                            oC_String.append("WHERE FTPmhDocNo = '${oC_Item.FTPmhDocNo}'").append("\n")
                            oC_String.append("AND FTPmdGrpName = '${oC_Item.FTPmdGrpName}'").append("\n")
                            oC_String.append("AND FNPgtSeq = '${oC_Item.FNPgtSeq}'").append("\n")
                            // Example: a row whose FTPbyStaBuyCond is '4' is updated again; a row
                            // with '1' or NULL keeps the values the first pass wrote.
                            oC_String.append("AND (FTPbyStaBuyCond = '3' OR FTPbyStaBuyCond = '4' OR FTPbyStaBuyCond = '5' OR FTPbyStaBuyCond = '6')\n").append("\n")

                            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                        }
                        oC_AdaAccDB.oSqliteDB.setTransactionSuccessful()
                        } finally {
                            oC_AdaAccDB.oSqliteDB.endTransaction()
                        }
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "UPDATE TPMTPmt 3 : ${e.message}")
                }

                try {
                    oC_String = StringBuilder()
                    // Customer-condition values come from TCNTPdtPmtHDCst, one result per document
                    // through GROUP BY; when a document has several such rows, SQLite takes the
                    // ungrouped columns from one of them.
                    oC_String.append("SELECT Cst.FTSpmStaLimitCst AS FTSpmStaLimitCst, Cst.FNSpmMemAgeLT AS FNSpmMemAgeLT, Cst.FTSpmStaChkCstDOB AS FTSpmStaChkCstDOB, Cst.FNPmhCstDobPrev AS FNPmhCstDobPrev, Cst.FNPmhCstDobNext AS FNPmhCstDobNext,Cst.FTPmhDocNo AS FTPmhDocNo").append("\n")
                    oC_String.append("FROM TPMTPmt HD INNER JOIN TCNTPdtPmtHDCst Cst  ON HD.FTPmhDocNo = Cst.FTPmhDocNo GROUP BY HD.FTPmhDocNo")

                    val aoUpdfromHDCst = oC_AdaAccDB.getAll(cmlUpdatefromHDCst::class.java,oC_String.toString())
                    Log.d("aoUpdfromHDCst size", ":${aoUpdfromHDCst.size}")

                    if (aoUpdfromHDCst.size > 0) {
                        val oC_oFunction = CSP()
                        oC_AdaAccDB.oSqliteDB.beginTransaction()
                        try {

                        for (oC_Item in aoUpdfromHDCst) {
                            oC_String = StringBuilder()
                            oC_String.append("UPDATE TPMTPmt").append("\n")
                            oC_String.append("SET FTSpmStaLimitCst = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTSpmStaLimitCst)},''),").append("\n")
                            oC_String.append("FNSpmMemAgeLT = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNSpmMemAgeLT)},0),").append("\n")
                            oC_String.append("FTSpmStaChkCstDOB = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTSpmStaChkCstDOB)},''),").append("\n")
                            oC_String.append("FNPmhCstDobPrev = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPmhCstDobPrev)},0),").append("\n")
                            oC_String.append("FNPmhCstDobNext = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPmhCstDobNext)},0)")
                            // The update covers every TPMTPmt row of the document, across all
                            // groups and sequences.
                            oC_String.append("WHERE FTPmhDocNo = '${oC_Item.FTPmhDocNo}'")

                            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                        }
                        oC_AdaAccDB.oSqliteDB.setTransactionSuccessful()
                        } finally {
                            oC_AdaAccDB.oSqliteDB.endTransaction()
                        }
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "UPDATE TPMTPmt 4 : ${e.message}")
                }

                // Update Fld for ยอดแบ่ง
                if (CVB.tVB_AlwPmtDisAvg != "1") {
                    oC_String = StringBuilder()
                    oC_String.append(" UPDATE TPMTPmt SET FCPbyPerAvgDis = 0 ,FCPgtPerAvgDis = 0")
                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                }

                // Rows with buy condition '3' to '6' are kept only where FNPbySeq equals FNPgtSeq.
                // Example: buy seq 2 with get seq 2 stays; buy seq 2 with get seq 1 is deleted.
                // This statement is outside any inner try, so a failure here ends the method and
                // skips the companion copies.
                oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TPMTPmt\nWHERE FTPbyStaBuyCond IN ('3','4','5','6')\nAND FNPbySeq <> FNPgtSeq")

                try {
                    oC_String = StringBuilder()
                    // Header names for every language are copied for the selected documents;
                    // unlike the TPMTPmt inserts, this join also requires the branch to match the
                    // TTmpPmtSel row.
                    oC_String.append("INSERT INTO TPMTPmtHD_L(FTBchCode, FTPmhDocNo, FNLngID, FTPmhName, FTPmhNameSlip, FTPmhRmk)").append("\n")
                    oC_String.append("  SELECT DISTINCT HD.FTBchCode, HD.FTPmhDocNo, HD.FNLngID, HD.FTPmhName, HD.FTPmhNameSlip, HD.FTPmhRmk").append("\n")
                    oC_String.append("  FROM TCNTPdtPmtHD_L HD").append("\n")
                    oC_String.append("  INNER JOIN TTmpPmtSel TMP ON HD.FTBchCode = TMP.FTBchCode AND HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                } catch (e: Exception) {
                    Log.d("Failed", "TPMTPmtHD_L : ${e.message}")
                }

                try {
                    oC_String = StringBuilder()
                    // Price-group rows of the selected documents, matched on both branch and
                    // document, are copied with their type flag.
                    oC_String.append("INSERT INTO TPMTPmtHDCstPri(FTBchCode, FTPmhDocNo, FTPplCode, FTPmhStaType)").append("\n")
                    oC_String.append("  SELECT DISTINCT HD.FTBchCode, HD.FTPmhDocNo, HD.FTPplCode, HD.FTPmhStaType").append("\n")
                    oC_String.append("  FROM TCNTPdtPmtHDCstPri HD").append("\n")
                    oC_String.append("  INNER JOIN TTmpPmtSel TMP ON HD.FTBchCode = TMP.FTBchCode AND HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                } catch (e: Exception) {
                    Log.d("Failed", "TPMTPmtHDCstPri : ${e.message}")
                }

                try {
                    oC_String = StringBuilder()
                    // Customer-level rows of the selected documents are copied the same way.
                    oC_String.append("INSERT INTO TPMTPmtHDCstLev(FTBchCode, FTPmhDocNo, FTClvCode, FTPmhStaType)").append("\n")
                    oC_String.append("  SELECT DISTINCT HD.FTBchCode, HD.FTPmhDocNo, HD.FTClvCode, HD.FTPmhStaType").append("\n")
                    oC_String.append("  FROM TCNTPdtPmtHDCstLev HD").append("\n")
                    oC_String.append("  INNER JOIN TTmpPmtSel TMP ON HD.FTBchCode = TMP.FTBchCode AND HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                } catch (e: Exception) {
                    Log.d("Failed", "TPMTPmtHDCstLev : ${e.message}")
                }

                try {
                    oC_String = StringBuilder()
                    // Counts hardware rows of shw code '009' for this branch and POS. A COUNT
                    // query always returns one row, so moveToFirst succeeds and getColumnIndex
                    // finds the FNCnt alias; 0 means no such row.
                    oC_String.append("SELECT COUNT(FTPosCode) AS FNCnt FROM TCNMPosHW").append("\n")
                    oC_String.append("WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}' AND FTShwCode = '009'").append("\n")
                    val oCsrCount = oC_AdaAccDB.get(oC_String.toString())
                    oCsrCount.moveToFirst()
                    if (oCsrCount.getInt(oCsrCount.getColumnIndex("FNCnt")) == 0) {
                        // The statement is only built here; it is not executed.
                        oC_String = StringBuilder()
                        oC_String.append("DELETE FROM TPMTPmt PMT").append("\n")
                        oC_String.append("WHERE EXISTS(SELECT FTPmhDocNo FROM TPMTPmt PMT WHERE (FTPmhStaRcvFree = '3' OR FTPgtStaCoupon = '4') AND PMT.FTPmhDocNo = FTPmhDocNo)").append("\n")
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "Count TCNMPosHW : ${e.message}")
                }
                
            }

        } catch (e: Exception) {
            Log.d("Failed", "PreparePmt : ${e.message}")
        } finally {
            Log.d("Prepare Promotion", "End")
            C_ClSxCloseDB()
        }
    }


    /**
     * Refills TPSTRedeemHDTmp with one row per redeem document, condition and detail line whose
     * date range includes today and whose branch, merchant and shop settings admit this POS, then
     * removes detail lines of type '2' and rows whose branch setting rules this branch out.
     */
    fun C_PRCxPrepareRedeem() {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB

            //Prepare Tmp Redeem
            oC_String = StringBuilder()
            // Cleared first, so the table reflects only this run.
            oC_String.append("DELETE FROM TPSTRedeemHDTmp")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()
            oC_String.append("INSERT INTO TPSTRedeemHDTmp (FTBchCode,FTRdhDocNo,FDCreateOn,FTTmpDocType,FTTmpCalType,FDTmpDStart,FDTmpDStop")
            oC_String.append("\n")
            oC_String.append("    ,FDTmpTStart,FDTmpTStop")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpStaOnTopPmt,FNTmpLimitPerBill")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpGrpName,FTTmpPdtCode,FTTmpPunCode,FTTmpPdtStaType")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpRedeemCode,FCTmpUsePoint,FCTmpUseMny,FCTmpMinTotBill")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpBchTo,FTTmpBchStaType")
            oC_String.append("\n")
            oC_String.append("    ,FTTmpPplCode,FTTmpPplStaType ,FTTmpClvCode,FTTmpClvStaType)")
            oC_String.append("\n")
            oC_String.append("--HD")
            oC_String.append("\n")
            // DISTINCT removes exact duplicates only; rows that differ in any joined branch,
            // price-group or level value stay separate and are each tested by the filters below.
            oC_String.append("SELECT DISTINCT HD.FTBchCode,HD.FTRdhDocNo,FDCreateOn,HD.FTRdhDocType AS FTTmpDocType,HD.FTRdhCalType AS FTTmpCalType,HD.FDRdhDStart AS FDTmpDStart  ,HD.FDRdhDStop AS FDTmpDStop")
            oC_String.append("\n")
            oC_String.append(",HD.FDRdhTStart AS FDTmpTStart,HD.FDRdhTStop AS FDTmpTStop")
            oC_String.append("\n")
            oC_String.append(",HD.FTRdhStaOntopPmt AS FTTmpStaOnTopPmt,HD.FNRdhLimitQty AS FNTmpLimitPerBill")
            oC_String.append("\n")
            oC_String.append("--DT")
            oC_String.append("\n")
            oC_String.append(",DT.FTRddGrpName AS FTTmpGrpName,DT.FTPdtCode AS FTTmpPdtCode,DT.FTPunCode AS FTTmpPunCode,DT.FTRddStaType AS  FTTmpPdtStaType")
            oC_String.append("\n")
            oC_String.append("--CD")
            oC_String.append("\n")
            oC_String.append(",CD.FTRdcRefCode AS FTTmpRedeemCode,CD.FCRdcUsePoint AS FCTmpUsePoint,CD.FCRdcUseMny AS FCTmpUseMny,CD.FCRdcMinTotBill AS FCTmpMinTotBill")
            oC_String.append("\n")
            oC_String.append("--Spc. BCH")
            oC_String.append("\n")
            // An empty target is stored as '', while the type is stored as is, NULL when the
            // document has no branch row; the delete at the end of this method relies on that
            // NULL.
            oC_String.append(",IFNULL(BCH.FTRdhBchTo,'') AS FTTmpBchTo,BCH.FTRdhStaType AS FTTmpBchStaType")
            oC_String.append("\n")
            oC_String.append("--Spc. PPL")
            oC_String.append("\n")
            oC_String.append(",IFNULL(PPL.FTPplCode,'') AS FTTmpPplCode,PPL.FTRdhStaType AS FTTmpPplStaType ")
                .append("\n")
            oC_String.append(",IFNULL(CLV.FTClvCode,'') AS FTTmpClvCode, CLV.FTRdhStaType AS FTTmpClvStaType ")
                .append("\n")
            oC_String.append("FROM TARTRedeemHD HD")
            oC_String.append("\n")
            // Documents without condition rows are left out by this INNER join; detail lines join
            // per group name and may be absent, giving a NULL product code.
            oC_String.append("INNER JOIN TARTRedeemCD CD ON HD.FTBchCode=CD.FTBchCode AND HD.FTRdhDocNo =CD.FTRdhDocNo")
            oC_String.append("\n")
            oC_String.append("LEFT JOIN  TARTRedeemDT DT ON  HD.FTBchCode=DT.FTBchCode AND HD.FTRdhDocNo =DT.FTRdhDocNo  AND CD.FTRddGrpName=DT.FTRddGrpName")
            oC_String.append("\n")
            // Price-group and level joins multiply rows: a document with two price-group rows and
            // two level rows gives four combinations for each condition and detail line.
            oC_String.append("LEFT JOIN TARTRedeemHDBch BCH ON HD.FTBchCode=BCH.FTBchCode AND HD.FTRdhDocNo =BCH.FTRdhDocNo  --กรณีกำหนด สาขา")
            oC_String.append("\n")
            oC_String.append("LEFT JOIN TARTRedeemHDCstPri PPL ON HD.FTBchCode=PPL.FTBchCode AND HD.FTRdhDocNo =PPL.FTRdhDocNo  --กรณีกลุ่มราคา")
            oC_String.append("\n")
            oC_String.append("LEFT JOIN TARTRedeemHDCstLev CLV ON HD.FTBchCode=CLV.FTBchCode AND HD.FTRdhDocNo = CLV.FTRdhDocNo  --กรณีกลุ่มราคา")
            oC_String.append("\n")
            // Only processed documents whose FTRdhStaClosed is not '1'; a NULL flag makes the test
            // unknown, so such documents are left out. Dates are checked, but there is no
            // time-of-day check here.
            oC_String.append("WHERE  HD.FTRdhStaPrcDoc='1' AND HD.FTRdhStaClosed !='1'")
            oC_String.append("\n")
            oC_String.append("AND DATE('now','localtime') BETWEEN DATE(HD.FDRdhDStart) AND DATE(HD.FDRdhDStop)")
            oC_String.append("\n")
            // Per row: an include entry (type '1', or no branch row at all) must name this branch
            // or none; an exclude entry (type '2') must name another branch. The next two lines
            // apply the same rule to merchant and shop. Example: an exclude row for B02 passes at
            // branch B01 and fails at B02.
            oC_String.append("AND ((IFNULL(BCH.FTRdhStaType,'1')='1' AND (BCH.FTRdhBchTo='" + CVB.tVB_BchCode + "' OR IFNULL(BCH.FTRdhBchTo,'')=''))OR (BCH.FTRdhStaType='2' AND BCH.FTRdhBchTo<>'" + CVB.tVB_BchCode + "' ))")
            oC_String.append("\n")
            oC_String.append("AND ((IFNULL(BCH.FTRdhStaType,'1')='1' AND (BCH.FTRdhMerTo='" + CVB.tVB_MerCode + "' OR IFNULL(BCH.FTRdhMerTo,'')=''))OR (BCH.FTRdhStaType='2' AND BCH.FTRdhMerTo<>'" + CVB.tVB_MerCode + "' ))")
            oC_String.append("\n")
            oC_String.append("AND ((IFNULL(BCH.FTRdhStaType,'1')='1' AND (BCH.FTRdhShpTo='" + CVB.tVB_ShpCode + "' OR IFNULL(BCH.FTRdhShpTo,'')=''))OR (BCH.FTRdhStaType='2' AND BCH.FTRdhShpTo<>'" + CVB.tVB_ShpCode + "' ));")
            oC_String.append("\n")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())


            //DELETE สินค้าที่อยกเว้น
            oC_String.clear()
            // Each line starting with -- ends at the appended newline, so the DELETE after it
            // still runs.
            oC_String.append("--2. ลบรายการสินค้าที่ ยกเว้น").append("\n")
            oC_String.append("DELETE ").append("\n")
            oC_String.append("FROM TPSTRedeemHDTmp ").append("\n")
            // Rows for detail lines of type '2' are removed; the other rows of the same document
            // stay.
            oC_String.append("WHERE FTTmpPdtStaType ='2'; ")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            //DELETE สาขายกเว้น
            oC_String.clear()
            oC_String.append("--3. ลบสาขายกเว้น ถ้าตรงกับสาขาตัวเอง").append("\n")
            oC_String.append("DELETE ").append("\n")
            oC_String.append("FROM TPSTRedeemHDTmp ").append("\n")
            // Removes rows whose exclude entry names this branch and include rows naming another
            // branch. Rows from documents with no branch row carry a NULL type, so neither test is
            // true and they stay.
            oC_String.append("WHERE (FTTmpBchStaType ='2' " +
                    "AND  FTTmpBchTo = '" + CVB.tVB_BchCode + "' ) OR " +
                    "(FTTmpBchStaType ='1' " +
                    "AND FTTmpBchTo <> '" + CVB.tVB_BchCode + "' );")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
        } catch (oEx: Exception) {
            Log.d("Failed", "PrepareData Redeem : ${oEx.message}")
        }
    }

     /**
      * Refills TPSTCouponHDTmp with coupon documents and lines that are processed, have
      * FTCphStaClosed '1', use a coupon type in use, and fall inside their date range and daily
      * time window now, filtered by branch, merchant and shop. The INSERT has no column list, so
      * the table must have exactly the 16 selected columns in this order.
      */
     fun C_PRCxPrepareCoupon() {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB

            //Prepare Tmp coupon
            oC_String = StringBuilder()
            oC_String.append("DELETE FROM TPSTCouponHDTmp")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()

            oC_String.append("INSERT INTO TPSTCouponHDTmp").append("\n")
            oC_String.append("SELECT HD.FTBchCode,HD.FTCphDocNo,HD.FTCptCode, HD.FTCphDisType ,HD.FTPplCode,DT.FTCpdBarCpn,")
                .append("\n")
            oC_String.append("  DT.FNCpdSeqNo,DT.FNCpdAlwMaxUse ,HD.FTStaChkMember AS FTStaChkMember").append("\n")
            oC_String.append("  ,HD.FNCphLimitUsePerBill,HD.FCCphDisValue,HD.FCCphMinValue,HD.FTCphStaClosed,HD.FTCphStaOnTopPmt,HD.FTCphTimeStart,HD.FTCphTimeStop")
                .append("\n")
            oC_String.append("  FROM TFNTCouponHD HD").append("\n")
            oC_String.append("INNER JOIN TFNTCouponDT DT ON HD.FTBchCode=DT.FTBchCode AND HD.FTCphDocNo=DT.FTCphDocNo")
                .append("\n")
            oC_String.append("LEFT JOIN TFNTCouponHDBch BCH ON HD.FTBchCode=BCH.FTBchCode AND HD.FTCphDocNo =BCH.FTCphDocNo")
                .append("\n")
            // The INNER join also drops coupons whose type row is missing.
            oC_String.append("INNER JOIN TFNMCouponType CPT ON HD.FTCptCode=CPT.FTCptCode").append("\n")
            oC_String.append("WHERE  HD.FTCphStaPrcDoc='1' AND HD.FTCphStaClosed='1' AND CPT.FTCptStaUse='1'")
                .append("\n")
            // Both the date and the time tests are inclusive at each end; the extra newlines only
            // add blank lines to the SQL.
            oC_String.append("  AND DATE('now','localtime') BETWEEN DATE(HD.FDCphDateStart) AND DATE(HD.FDCphDateStop)\n")            .append("\n")
            oC_String.append("  AND TIME('now','localtime') BETWEEN TIME(HD.FTCphTimeStart) AND TIME(HD.FTCphTimeStop)\n")            .append("\n")
            // Same branch rule as for redeems, except that an exclude entry (type '2') with an
            // empty target also passes.
            oC_String.append("AND ((IFNULL(BCH.FTCphStaType,'1')='1' AND (BCH.FTCphBchTo='" + CVB.tVB_BchCode + "' OR IFNULL(BCH.FTCphBchTo,'')=''))OR (BCH.FTCphStaType='2' ")
                .append("\n")
            oC_String.append("AND (BCH.FTCphBchTo<>'" + CVB.tVB_BchCode + "' OR IFNULL(BCH.FTCphBchTo,'')='' ) ))")
                .append("\n")
            // @ptMerchantReq is bound to the merchant code below; both uses share the one value.
            oC_String.append("AND ((IFNULL(BCH.FTCphStaType,'1')='1' AND (BCH.FTCphMerTo=@ptMerchantReq OR IFNULL(BCH.FTCphMerTo,'')=''))OR (BCH.FTCphStaType='2' ")
                .append("\n")
            oC_String.append("AND (BCH.FTCphMerTo<>@ptMerchantReq OR IFNULL(BCH.FTCphMerTo,'')='')) )")
                .append("\n")
            oC_String.append("AND ((IFNULL(BCH.FTCphStaType,'1')='1' AND (BCH.FTCphShpTo='" + CVB.tVB_ShpCode + "' OR IFNULL(BCH.FTCphShpTo,'')=''))OR (BCH.FTCphStaType='2' ")
                .append("\n")
            oC_String.append("AND (BCH.FTCphShpTo<>'" + CVB.tVB_ShpCode + "' OR IFNULL(BCH.FTCphShpTo,'')='')))")
                .append("\n")
            // The bind array has one element because SQLite gives every occurrence of the same
            // named parameter one index, so both uses take CVB.tVB_MerCode.
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString(), arrayOf<Any?>(CVB.tVB_MerCode))

        } catch (oEx: Exception) {
            Log.d("Failed", "PrepareCoupon : ${oEx.message}")
        }finally {
           C_ClSxCloseDB()
        }
    }


    /**
     * Creates the working tables in a fixed order: the plain tables on oC_AdaAccDB, then per-POS
     * copies of the sales tables through a new CAdaAccU, then the header trigger, which names the
     * header copy, then the special receipt tables. Any uncaught error is dropped without logging,
     * and the CAdaAccU connection is closed at the end.
     */
    fun C_PRCxCreateTableTmp(){
        try {
            // Change Source DB
            oC_AdaAccDB = CVB.oVB_AdaDB
            // A new CAdaAccU is created on every call and stored in the field the copiers read;
            // the finally closes its database.
            oC_AdaAccU = CAdaAccU()

            // Create Temp Table
            C_CRExTmpListRC()
            C_PRCxCreateTmpSalHD()
            C_PRCxCreateTmpSalHDCst()
            C_PRCxCreateTmpSalHDDis()
            C_PRCxCreateTmpSalDT()
            C_PRCxCreateTmpSalDTSN()
            C_PRCxCreateTmpSalDTDis()
            C_PRCxCreateTmpSalDTPmt()
            C_PRCxCreateTmpSalRC()
            C_PRCxCreateTmpSalRD()
            C_PRCxCreateTmpSalPD()
            C_PRCxCreateTmpSalHDPsl()
            C_PRCxCreateTmpSalHDPrd()
            C_PRCxCreateTmpSalRfn()

            // Must follow C_PRCxCreateTmpSalHD, because the trigger text uses the name that method
            // stores in CVB.tVB_TmpSalHD.
            C_PRCxCreateTrigger()

            // Create Temp Tablet Spc.
            C_PRCxCreateSalRcSpc()
            // TPSTSalRCSpc is created just before, so this copier finds its schema in
            // sqlite_master.
            C_PRCxCreateTmpSalRCSpc()
        } catch (e: Exception) {

        } finally {
            C_CLSxCloseDBAccU()
        }
    }

    /**
     * Replaces all rows of TPMTSalDT with the lines of one document from the given sales table,
     * leaving out lines with FTXsdStaPdt '4'. There is no try block, so errors reach the caller.
     */
    fun C_PRCxPrepareDTPmt(ptTableName:String,ptDocNo:String){

        oC_AdaAccDB = CVB.oVB_AdaDB

        // Prepare
        oC_String= StringBuilder()
        oC_String= StringBuilder()
        oC_String.append("DELETE FROM TPMTSalDT").append("\n")
        oC_AdaAccDB.C_CALxExecSQL(oC_String.toString())
        oC_String.clear()

        //PMT
        oC_String.append("INSERT INTO TPMTSalDT(FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode,").append("\n")
        oC_String.append("  FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType,").append("\n")
        oC_String.append("  FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll,").append("\n")
        oC_String.append("  FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis,").append("\n")
        oC_String.append("  FCXsdChg, FCXsdNet, FCXsdNetAfHD, FTXsdStaPdt, FTXsdStaAlwDis, FNXsdPdtLevel, FTXsdPdtParent,").append("\n")
        oC_String.append("  FCXsdQtySet, FTPdtStaSet,").append("\n")
        oC_String.append("  FTPplCode)")
        oC_String.append("SELECT FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode,").append("\n")
        oC_String.append("  FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType,").append("\n")
        oC_String.append("  FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll,").append("\n")
        oC_String.append("  FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis,").append("\n")
        oC_String.append("  FCXsdChg, FCXsdNet, FCXsdNetAfHD, FTXsdStaPdt, FTXsdStaAlwDis,").append("\n")
        oC_String.append("  FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet, FTPplCode ").append("\n")
        // The table name is placed into the SQL unquoted, so it must be a plain table name, such
        // as one of the per-POS names stored in CVB.
        oC_String.append("FROM $ptTableName").append("\n")
        // Single quotes in the document number are doubled so it stays one SQL literal: AB'1
        // becomes 'AB''1'.
        oC_String.append("WHERE FTXshDocNo = '${ptDocNo.replace("'", "''")}'").append("\n")
        // A NULL FTXsdStaPdt also fails the <> test, so such lines are left out as well.
        oC_String.append("  AND FTXsdStaPdt <> '4'").append("\n")
        oC_AdaAccDB.C_CALxExecSQL(oC_String.toString())

    }

    /**
     * Returns the in-use home-screen functions of group '060' for app 'VS' that are licensed and
     * allowed to the current user through any of the user's roles, in the session language,
     * ordered by FNGdtUsrSeq; null on any error.
     */
    fun C_GETaHomeMenuNew() : ArrayList<cmlHomeMenu_Query>? {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB

            oC_String = StringBuilder()
            oC_String.append("SELECT  FDT.FTSysCode AS FTSysCode, FDT.FNGdtPage AS FNGdtPage, FDT.FNGdtBtnSizeX AS FNGdtBtnSizeX, FDT.FNGdtBtnSizeY AS FNGdtBtnSizeY,").append("\n")
            oC_String.append("  FDT.FTGdtCallByName AS FTGdtCallByName, FDTL.FTGdtName AS FTGdtName, FHD.FTKbdScreen AS FTKbdScreen, FKB.FTSysKeyFunc AS FTSysKeyFunc,FDTLC.FTLicStartFinish AS FTLicStartFinish").append("\n")
            oC_String.append("FROM TPSMFuncDT FDT").append("\n")
            oC_String.append("INNER JOIN TPSMFuncDT_L FDTL ON FDTL.FTGhdCode = FDT.FTGhdCode").append("\n")
            oC_String.append("  AND FDTL.FTSysCode = FDT.FTSysCode").append("\n")
            oC_String.append("  AND FDTL.FNLngID = ${CVB.nVB_Language}").append("\n")
            oC_String.append("INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FDT.FTGhdCode").append("\n")
            oC_String.append("INNER JOIN TSysFuncKB FKB ON FKB.FTSysCode = FDT.FTSysCode").append("\n")
            // Rights come from TCNTUsrFuncRpt rows of groups '057' to '060' for roles the user
            // holds; the WHERE below keeps allowed rows of the function's own group, which the
            // header filter limits to '060'.
            oC_String.append("INNER JOIN (SELECT FTUfrGrpRef,FTUfrRef,FTUfrStaAlw from TCNTUsrFuncRpt RPT INNER JOIN TCNMUsrActRole ACR ON ACR.FTRolCode = RPT.FTRolCode WHERE ACR.FTUsrCode = '${CVB.tVB_UsrCode}' AND FTUfrGrpRef IN ('057','058','059','060')) AS ROL").append("\n")
            oC_String.append("ON ROL.FTUfrRef = FDT.FTSysCode").append("\n")
            oC_String.append("INNER JOIN TRGSFuncDTLic FDTLC ON FDTLC.FTLicPdtCode = FDT.FTLicPdtCode").append("\n")
            oC_String.append("WHERE FDT.FTGdtStaUse = '1'").append("\n")
            oC_String.append("  AND ROL.FTUfrStaAlw='1' AND ROL.FTUfrGrpRef = FDT.FTGhdCode").append("\n")
            oC_String.append("  AND FHD.FTGhdApp = 'VS'").append("\n")
            oC_String.append("  AND FHD.FTGhdCode = '060'").append("\n")
            // With shift status '2', functions KB021 and KB045 are hidden.
            if (CVB.tVB_PosStaShift == "2"){
                oC_String.append("  AND FDT.FTSysCode NOT IN ('KB021','KB045')").append("\n")
            }
            oC_String.append("ORDER BY FNGdtUsrSeq").append("\n")

            return oC_AdaAccDB.getAll(cmlHomeMenu_Query::class.java, oC_String.toString())
        }catch (oEx: Exception) {
            // Callers receive null, not an empty list, when the query fails.
            return null
        }finally { C_ClSxCloseDB() }
    }

    // Runs the startup queries for the home and drawer menus and the message reminders,
    // and creates the temporary sales tables.

    fun C_GETaHomeMenu(): java.util.ArrayList<cmlHomeMenu_Query>? {
        // Same home-menu query without the user-rights join; DISTINCT removes duplicates from the
        // joins, and KB023 is shown only in tablet mode.
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB;

            oC_String = StringBuilder();
            oC_String?.append("SELECT DISTINCT FDT.FTSysCode AS FTSysCode, FDT.FNGdtPage AS FNGdtPage, FDT.FNGdtBtnSizeX AS FNGdtBtnSizeX, FDT.FNGdtBtnSizeY AS FNGdtBtnSizeY,")?.append("\n");
            oC_String?.append("  FDT.FTGdtCallByName AS FTGdtCallByName, FDTL.FTGdtName AS FTGdtName, FHD.FTKbdScreen AS FTKbdScreen, FKB.FTSysKeyFunc AS FTSysKeyFunc,FDTLC.FTLicStartFinish AS FTLicStartFinish")?.append("\n");
            oC_String?.append("FROM TPSMFuncDT FDT")?.append("\n");
            oC_String?.append("INNER JOIN TPSMFuncDT_L FDTL ON FDTL.FTGhdCode = FDT.FTGhdCode")?.append("\n");
            oC_String?.append("  AND FDTL.FTSysCode = FDT.FTSysCode")?.append("\n");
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
                // On devices not in tablet mode, KB023 is hidden.
                oC_String?.append("  AND FDT.FTSysCode NOT IN ('KB023')")?.append("\n");
            }

            oC_String?.append("ORDER BY FNGdtUsrSeq")?.append("\n");
            return oC_AdaAccDB.getAll(cmlHomeMenu_Query::class.java, oC_String.toString());
        } catch (oEx: Exception) {
            return null;
        } finally {
            C_ClSxCloseDB();
        }
    }

    /**
     * Returns the in-use 'BAR' group functions of the 'HOME' screen with a positive user sequence,
     * in the session language, ordered by that sequence; null if the query fails, since oItems
     * keeps its initial value. The "MenuBar" event is posted in the finally, after a success or a
     * failure alike.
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
            // FNGdtUsrSeq > 0 drops functions whose sequence is 0, negative or NULL.
            oC_String?.append("AND FHD.FTKbdGrpName = 'BAR' AND FDT.FNGdtUsrSeq > 0")?.append("\n");

            // Language 0 takes names from language ID 1; any other value is used as it is.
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
            // Posted after the close call on every path, including a failed query.
            CBusProvider.getInstance().post("MenuBar");
        }
        return oItems;
    }

    /**
     * Returns the number of reminder messages whose FTMsgStaRead is anything but '1', NULL
     * included, or -1 on error. Example: read flags '1', NULL and '0' give a count of 2, because
     * IFNULL turns NULL into '' before both the test and the count.
     */
    fun C_GETnCountMsg(): Int {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB;
            oC_String = StringBuilder();
            oC_String?.append("SELECT COUNT(IFNULL(FTMsgStaRead,'')) AS FNCount")?.append("\n");
            oC_String?.append("FROM TCNTMsgRemind")?.append("\n");
            oC_String?.append("WHERE IFNULL(FTMsgStaRead,'') <> '1'")?.append("\n");

            // A null result from getItem fails the non-null cast and ends in the catch, which
            // returns -1.
            val oInfo = oC_AdaAccDB.getItem(CInfo().javaClass, oC_String.toString()) as CInfo;
            return oInfo.FNCount;
        } catch (oEx: Exception) {
            oEx.printStackTrace();
            return -1;
        } finally {
            C_ClSxCloseDB();
        }
    }

    /**
     * Returns reminder messages with text in the session language, newest ID first: with pbState
     * true, the default, every unread message; with false, only the 10 most recent read ones; null
     * on error.
     */
    fun C_GETxMsgRemind(pbState: Boolean = true): java.util.ArrayList<cmlMsgRemind_Query>? {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB;

            oC_String = StringBuilder();
            oC_String?.append("SELECT MSL.FTMsgData as FTSynName, FTMsgStaRead, FNMsgType, FTMsgData, FDCreateOn")?.append("\n");
            oC_String?.append("FROM TCNTMsgRemind MSG")?.append("\n");
            // The INNER join drops messages that have no text row in the session language.
            oC_String?.append("INNER JOIN TCNTMsgRemind_L MSL ON MSL.FNMsgID = MSG.FNMsgID AND MSL.FNLngID =" + CVB.nVB_Language)?.append("\n");

            if (pbState) {
                oC_String?.append("WHERE IFNULL(MSG.FTMsgStaRead,'') <> '1'")?.append("\n")
                oC_String?.append("ORDER BY MSG.FNMsgID DESC")?.append("\n")
            } else {
                oC_String?.append("WHERE IFNULL(MSG.FTMsgStaRead,'') = '1'")?.append("\n")
                // Example: with 25 read messages only the 10 with the highest FNMsgID are
                // returned.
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
     * Creates the per-POS copy of TPSTSalHD: reads its CREATE statement from sqlite_master through
     * oC_AdaAccU, stores "TSHD" plus the POS code in CVB.tVB_TmpSalHD, replaces the name in the
     * statement and runs it. Example: POS 01 gives TSHD01. If that table already exists the CREATE
     * throws and the catch keeps the existing table silently.
     */
    public fun C_PRCxCreateTmpSalHD() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalHD\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalHD = "TSHD" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalHD", CVB.tVB_TmpSalHD);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    /**
     * Same copy for TPSTSalHDCst as TSHDCst plus the POS code. If the source table is missing,
     * moveToFirst finds no row, getString throws, and CVB.tVB_TmpSalHDCst keeps its earlier value
     * because it is assigned after the read.
     */
    public fun C_PRCxCreateTmpSalHDCst() {
        try {
            oC_String = java.lang.StringBuilder();
            oC_String?.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalHDCst\";\n")?.append("\n");
            val oQuery = oC_AdaAccU.get(oC_String.toString());
            oQuery.moveToFirst();
            tC_SqlCreate = oQuery.getString(oQuery.getColumnIndex("sql"));
            CVB.tVB_TmpSalHDCst = "TSHDCst" + CVB.tVB_PosCode;
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalHDCst", CVB.tVB_TmpSalHDCst);
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate);
        } catch (oEx: Exception) {
        } finally {

        }
    }

    /**
     * Same copy for TPSTSalHDDis as TSHDDis plus the POS code. The CVB name is set before execSQL,
     * so it is updated even when the CREATE fails.
     */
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

    /**
     * Same copy for TPSTSalDT as TSDT plus the POS code; POS 003 gives TSDT003. replace
     * substitutes every occurrence of the source name in the statement text, not only the table
     * name.
     */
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

    /**
     * Same copy for TPSTSalDTSN as TSDTSN plus the POS code; failures are dropped without any log.
     */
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

    /**
     * Same copy for TPSTSalDTDis as TSDTDis plus the POS code, stored in CVB.tVB_TmpSalDTDis.
     */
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

    /**
     * Same copy for TPSTSalDTPmt as TSDTPmt plus the POS code, stored in CVB.tVB_TmpSalDTPmt.
     */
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

    /**
     * Same copy for TPSTSalRC as TSRC plus the POS code, stored in CVB.tVB_TmpSalRC.
     */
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

    /**
     * Same copy for TPSTSalRD as TSRD plus the POS code, stored in CVB.tVB_TmpSalRD.
     */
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

    /**
     * Same copy for TPSTSalPD as TSPD plus the POS code, stored in CVB.tVB_TmpSalPD.
     */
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

    // Creates the temporary sales, refund, product and touch-group tables, adds the sales trigger,
    // and closes the database.



    //region Method


    fun C_PRCxCreateTmpSalHDPsl(){
        // Same pattern for TCNTMemTxnSale, named TSHDPsl plus the POS code; unlike the TPSTSal
        // copiers, a failure here is logged under the tag "Failed".
        try {
            oC_String = StringBuilder()
            oC_String.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TCNTMemTxnSale\";\n").append("\n")
            val oCursor = oC_AdaAccU.get(oC_String.toString())
            oCursor.moveToFirst()
            tC_SqlCreate = oCursor.getString(oCursor.getColumnIndex("sql"))
            CVB.tVB_TmpSalHDPsl = "TSHDPsl" + CVB.tVB_PosCode
            // Copy the schema of the source table under the per-POS temp table name
            tC_SqlCreate = tC_SqlCreate.replace("TCNTMemTxnSale", CVB.tVB_TmpSalHDPsl,false)
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate)
        }
        catch (err: Exception){
            Log.d("Failed", "Temp SalPD"+err.message)
        }
        finally {

        }
    }

    /**
     * Same pattern for TCNTMemTxnRedeem, named TSHDPrd plus the POS code; replace with ignoreCase
     * false renames only the exact-case source name.
     */
    fun C_PRCxCreateTmpSalHDPrd(){
        try {
            oC_String = StringBuilder()
            oC_String.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TCNTMemTxnRedeem\";\n").append("\n")
            val oCursor = oC_AdaAccU.get(oC_String.toString())
            oCursor.moveToFirst()
            tC_SqlCreate = oCursor.getString(oCursor.getColumnIndex("sql"))
            CVB.tVB_TmpSalHDPrd = "TSHDPrd" + CVB.tVB_PosCode
            tC_SqlCreate = tC_SqlCreate.replace("TCNTMemTxnRedeem", CVB.tVB_TmpSalHDPrd,false)
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate)
        }
        catch (err: Exception){
            Log.d("Failed", "Temp HDPrd"+err.message)
        }
        finally {

        }
    }

    /**
     * Creates the plain working tables on oC_AdaAccDB, so that field must be assigned first, as
     * C_PRCxCreateTableTmp does. TmpTotalList is dropped and recreated empty on every call; the
     * other tables use IF NOT EXISTS and keep their rows and schema from earlier runs. All
     * statements share one catch, so a failure skips those after it.
     */
    fun  C_CRExTmpListRC(){
        try {
            oC_AdaAccDB.oSqliteDB.execSQL("DROP TABLE IF EXISTS TmpTotalList")
            // FNSeqNo INTEGER PRIMARY KEY makes it the rowid, so an insert without it gets the
            // next number.
            oC_AdaAccDB.oSqliteDB.execSQL("CREATE TABLE IF NOT EXISTS [TmpTotalList]  ( \nFTName varchar(50) NOT NULL COLLATE NOCASE\n,FNSeqNo INTEGER PRIMARY KEY\n, FCValue NUMERIC COLLATE NOCASE) ")

            oC_AdaAccDB.oSqliteDB.execSQL("""CREATE TABLE IF NOT EXISTS [TPSMPdt_LTemp] (FTPdtCode TEXT ,FTPdtName TEXT,FTPdtNameABB TEXT,FNLngID INTEGER , FTPdtNameOth TEXT, FTPdtRmk TEXT);""".trimIndent())

            oC_AdaAccDB.oSqliteDB.execSQL("CREATE TABLE IF NOT EXISTS [TCNMPdtTouchGrp_LTemp] (\n    [FTTcgCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n    [FNLngID]\tinteger NOT NULL,\n    [FTTcgName]\tvarchar(100) COLLATE NOCASE,\n    [FTTcgRmk]\tvarchar(100) COLLATE NOCASE,\n    PRIMARY KEY ([FTTcgCode], [FNLngID]));")

            oC_AdaAccDB.oSqliteDB.execSQL("      CREATE TABLE IF NOT EXISTS [TCNMPdtTouchGrpTemp] (\n[FTTcgCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n[FTTcgStaUse]\tvarchar(1) COLLATE NOCASE,\n[FDLastUpdOn]\tdatetime,\n[FTLastUpdBy]\tvarchar(20) COLLATE NOCASE,\n[FDCreateOn]\tdatetime,\n[FTCreateBy]\tvarchar(20) COLLATE NOCASE,\nPRIMARY KEY ([FTTcgCode]));")

            oC_AdaAccDB.oSqliteDB.execSQL("           CREATE TABLE IF NOT EXISTS [TCNMPdtUnit_LTemp] (\n[FTPunCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n[FNLngID]\tinteger NOT NULL,\n[FTPunName]\tvarchar(50) COLLATE NOCASE,\nPRIMARY KEY ([FTPunCode], [FNLngID]));\n")

            oC_AdaAccDB.oSqliteDB.execSQL("     CREATE TABLE IF NOT EXISTS [TCNMPdtUnitTemp] (\n[FTPunCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n[FDLastUpdOn]\tdatetime,\n[FTLastUpdBy]\tvarchar(20) COLLATE NOCASE,\n[FDCreateOn]\tdatetime,\n[FTCreateBy]\tvarchar(20) COLLATE NOCASE,\nPRIMARY KEY ([FTPunCode]));")

            // TPSMPdtTemp has a three-column key and an FTPdtQty column, a different layout from
            // the TPSMPdt built in C_PRCxPreparePdt.
            oC_AdaAccDB.oSqliteDB.execSQL("CREATE TABLE IF NOT EXISTS [TPSMPdtTemp] (\n[FTPdtCode]\tvarchar(20) NOT NULL COLLATE NOCASE,\n[FTBarCode]\tvarchar(20) NOT NULL COLLATE NOCASE,\n[FTPunCode]\tvarchar(5) NOT NULL COLLATE NOCASE,\n[FTPdtName]\tvarchar(100) COLLATE NOCASE,\n[FTPunName]\tvarchar(100) COLLATE NOCASE,\n[FCPdtUnitFact]\treal,\n[FCPdtPrice]\treal,\n[FTPdtPicPath]\tvarchar(255) COLLATE NOCASE,\n[FTPdtSaleType]\tvarchar(1) COLLATE NOCASE,\n[FTPdtStaAlwDis]\tvarchar(1) COLLATE NOCASE,\n[FTTcgCode]\tvarchar(25) COLLATE NOCASE,\n[FTPdtStaVat]\tvarchar(1) COLLATE NOCASE,\n[FTPgpChain]\tvarchar(30) COLLATE NOCASE,\n[FTPdtStkControl]\tvarchar(1) COLLATE NOCASE,\n[FTPdtPoint]\tvarchar(1) COLLATE NOCASE,\n[FTPdtQty] varchar(255),\nPRIMARY KEY ([FTPdtCode], [FTBarCode], [FTPunCode]));")
        }
        catch (ex:Exception){
            Log.d("TestF", "C_CRExTmpListRC: "+ex)
        }
    }

    /**
     * Stores "TSRF" plus the POS code in CVB.tVB_TmpSalRefund and creates that table on
     * oC_AdaAccDB, not on oC_AdaAccU like the sales copies. Without IF NOT EXISTS the CREATE
     * throws when the table exists; the catch logs it and the existing table stays as it is.
     */
    fun  C_PRCxCreateTmpSalRfn(){
        try {
            CVB.tVB_TmpSalRefund = "TSRF" + CVB.tVB_PosCode
            val tSql =
                """

                CREATE TABLE ${CVB.tVB_TmpSalRefund} (
                
                [FNXsdSeqNo] [int] NOT NULL,
                [FNXsdSeqNoOld] [int] NOT NULL,
                [FCXsdQty] [numeric](18, 2) NULL,
                [FCXsdQtyRfn] [numeric](18, 2) NULL)
                
            """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSql)
        }
        catch (ex:Exception){
            Log.d("TestF", "C_PRCxCreateTmpSalRfn: "+ex)
        }
    }

    /**
     * Recreates trigger TRG_TPSTSalHD on the table named in CVB.tVB_TmpSalHD: after an update that
     * sets FTXshStaDoc to '1' or '3' from a value other than '1', it writes the old shift code,
     * document number and warehouse to TCNTTMPLogChg with type 80. Example: '2' to '1' logs, '1'
     * to '3' does not; from NULL nothing logs, since NULL <> '1' is unknown. The drop first makes
     * the IF NOT EXISTS create use the current table name.
     */
    private fun C_PRCxCreateTrigger(){
        try {
            oC_AdaAccU.oSqliteDB.execSQL("DROP TRIGGER IF EXISTS TRG_TPSTSalHD")
            val tSql = """
                CREATE TRIGGER IF NOT EXISTS TRG_TPSTSalHD AFTER 
                UPDATE ON ${CVB.tVB_TmpSalHD} WHEN (new.FTXshStaDoc = '1' OR new.FTXshStaDoc = '3') AND old.FTXshStaDoc <> '1' 
                BEGIN INSERT INTO TCNTTMPLogChg ( FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FTLogStaPrc, FDCreateOn, FDLastUpdOn ) 
                    VALUES ( old.FTShfCode, old.FTXshDocNo, 80, old.FTWahCode, '1', datetime('now', 'localtime'), NULL ); END
            """.trimIndent()
            oC_AdaAccU.oSqliteDB.execSQL(tSql)
            // Also removes TRG_TPSTShiftHD if present; nothing is created in its place here.
            oC_AdaAccU.oSqliteDB.execSQL("DROP TRIGGER IF EXISTS TRG_TPSTShiftHD")
        }
        catch (err: Exception){
            Log.d("Failed", "Temp HDPrd"+err.message)
        }
        finally {

        }
    }

    /**
     * Copies TPSTSalRCSpc's schema as TSRCSpc plus the POS code into CVB.tVB_TmpSalRCSpc; it reads
     * the table C_PRCxCreateSalRcSpc makes, so that call must come first. Errors are dropped
     * without logging.
     */
    fun C_PRCxCreateTmpSalRCSpc(){
        try{
            oC_String = StringBuilder()
            oC_String.append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalRCSpc\";\n").append("\n")
            val oCursor = oC_AdaAccU.get(oC_String.toString())
            oCursor.moveToFirst()
            tC_SqlCreate = oCursor.getString(oCursor.getColumnIndex("sql"))
            CVB.tVB_TmpSalRCSpc = "TSRCSpc" + CVB.tVB_PosCode
            tC_SqlCreate = tC_SqlCreate.replace("TPSTSalRCSpc", CVB.tVB_TmpSalRCSpc,false)
            oC_AdaAccU.oSqliteDB.execSQL(tC_SqlCreate)
        }
        catch (e:Exception){

        }
        finally {

        }
    }

    /**
     * Creates TPSTSalRCSpc through oC_AdaAccU when missing, keyed by branch, document and receipt
     * sequence; an existing table keeps its old schema even if these column definitions change.
     */
    fun  C_PRCxCreateSalRcSpc(){
        try {
            try {
                oC_AdaAccU.oSqliteDB.execSQL("""CREATE TABLE IF NOT EXISTS TPSTSalRCSpc(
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
        // Reads the lateinit oC_AdaAccU, so it needs C_PRCxCreateTableTmp to have assigned it; the
        // isOpen check makes a call on an already closed database do nothing.
        if (oC_AdaAccU.oSqliteDB.isOpen) oC_AdaAccU.oSqliteDB.close()
    }

    private fun C_ClSxCloseDB(){
    }
    //endregion
}
