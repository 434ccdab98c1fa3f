/*
 * Builds the sales dashboard data for the current branch and POS over an inclusive date range: a
 * six-row summary, three chart series and three detail lists. Each public method asks
 * C_PRCbCheckTable whether the CVB.tVB_TmpSalHD table can be queried. If it can, the method runs a
 * query that uses UNION ALL to add the matching temporary tables to the TPSTSal* tables; if not,
 * it reads the TPSTSal* tables alone. Every query runs through the shared oC_AdaDB handle, and
 * getAll maps the aliased columns onto the model classes. Branch code, POS code and language are
 * read from CVB each time a query string is built.
 */
package com.jalvarel.adapos5mobile.controller

import android.content.Context
import android.database.Cursor
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.dashboard.CDataXandY
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByBill
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByPdt
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByRcv
import com.jalvarel.adapos5mobile.model.dashboard.CSummary
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Takes the Context so that C_GETaChartSaleSummary can read the localized row headers from string
 * resources; no other method uses it.
 */
class CDataDashboard(val poConText: Context) {
    /**
     * Set once from CVB.oVB_AdaDB when the object is constructed. If CVB.oVB_AdaDB is reassigned
     * later, this instance keeps the old handle unless the field is also reassigned.
     */
    var oC_AdaDB = CVB.oVB_AdaDB

    /*SummarySale */
    fun C_GETaChartSaleSummary(ptDateFrom: String, ptDateTo: String): ArrayList<CSummary> {
        // These vals are declared without initializers. Kotlin accepts this only because each
        // branch of the if below assigns every one of them exactly once, so a new branch must also
        // assign all four counters.
        val dAmtSale: Double
        val dAmtReturn: Double
        val nQtyBill: Int
        val nQtyBillRet: Int
        // The two cursors are read only at their first row and are not used after the counters are
        // copied out.
        var oCRsSale: Cursor
        var oCRsRet: Cursor
        var aDataRpt: ArrayList<CSummary>
        val dAmtTotal: Double

        // The condition is positive here, while the chart and list methods test the negation; in
        // both cases the temporary-table source is added only when the probe succeeds.
        if (C_PRCbCheckTable(CVB.tVB_TmpSalHD)) {
            // The inner UNION ALL returns one aggregate row per source. The outer SUM adds those
            // rows together, so 3 bills worth 300 in TPSTSalHD plus 2 bills worth 150 in the
            // temporary table give FCAmtSale 450 and FNQtyBill 5. Each bill counts as FCXshGrand
            // minus FCXshRnd. Only headers with FTXshStaDoc '1' and FNXshDocType '1' are included,
            // and the date bounds are inclusive because both sides pass through DATE().
            var tSQL = """
               SELECT IFNULL(SUM(FCAmtSale),0) as FCAmtSale, IFNULL(SUM(FNQtyBill),0) as FNQtyBill
                    FROM (
                        SELECT IFNULL(SUM(HD.FCXshGrand-HD.FCXshRnd),0) AS FCAmtSale , IFNULL(COUNT(*),0) AS FNQtyBill
                        FROM TPSTSalHD HD
                        WHERE HD.FTXshStaDoc='1' AND HD.FNXshDocType='1'
                            AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                            AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                        UNION ALL
                        SELECT IFNULL(SUM(HD.FCXshGrand-HD.FCXshRnd),0) AS FCAmtSale , IFNULL(COUNT(*),0) AS FNQtyBill
                        FROM ${CVB.tVB_TmpSalHD} HD
                        WHERE HD.FTXshStaDoc='1' AND HD.FNXshDocType='1'
                            AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                            AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                    ) SAL
           """.trimIndent()

            // An aggregate SELECT without GROUP BY yields one row, and the outer IFNULL turns an
            // empty range into 0 rather than NULL. The zero defaults in the else branch cover a
            // cursor with no rows.
            oCRsSale = oC_AdaDB.get(tSQL)
            if (oCRsSale.count > 0) {
                oCRsSale.moveToFirst()
                // getColumnIndex looks up the alias by name, so the AS names in the query and the
                // strings here must match exactly.
                dAmtSale = oCRsSale.getDouble(oCRsSale.getColumnIndex("FCAmtSale"))
                nQtyBill = oCRsSale.getInt(oCRsSale.getColumnIndex("FNQtyBill"))
            } else {
                dAmtSale = 0.0
                nQtyBill = 0
            }

            // This query has the same shape as the one above but filters on FNXshDocType '9'. Note
            // that FCAmtReturn is stored as a positive sum, so the summary subtracts it later
            // rather than adding a negative value.
            tSQL = """
               SELECT IFNULL(SUM(FCAmtReturn),0) AS FCAmtReturn , IFNULL(SUM(FNQtyBill),0) AS FNQtyBill
               FROM (
                    SELECT IFNULL(SUM(HD.FCXshGrand-HD.FCXshRnd),0) AS FCAmtReturn , IFNULL(COUNT(*),0) AS FNQtyBill
                    FROM TPSTSalHD HD
                    WHERE HD.FTXshStaDoc='1' AND HD.FNXshDocType='9'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                    UNION ALL
                    SELECT IFNULL(SUM(HD.FCXshGrand-HD.FCXshRnd),0) AS FCAmtReturn , IFNULL(COUNT(*),0) AS FNQtyBill
                    FROM ${CVB.tVB_TmpSalHD} HD
                    WHERE HD.FTXshStaDoc='1' AND HD.FNXshDocType='9'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                    ) RET    
           """.trimIndent()

            // The cursor is read the same way as the first one, with zero defaults when it has no
            // rows.
            oCRsRet = oC_AdaDB.get(tSQL)
            if (oCRsRet.count > 0) {
                oCRsRet.moveToFirst()
                dAmtReturn = oCRsRet.getDouble(oCRsRet.getColumnIndex("FCAmtReturn"))
                nQtyBillRet = oCRsRet.getInt(oCRsRet.getColumnIndex("FNQtyBill"))
            } else {
                dAmtReturn = 0.0
                nQtyBillRet = 0
            }
        } else {
            // Without the temporary header table, the queries drop the UNION ALL leg and keep the
            // outer SUM wrapper. The column aliases therefore stay the same, and the cursor reads
            // below are identical to those in the first branch.
            var tSQL = """
               SELECT IFNULL(SUM(FCAmtSale),0) as FCAmtSale, IFNULL(SUM(FNQtyBill),0) as FNQtyBill
                    FROM (
                        SELECT IFNULL(SUM(HD.FCXshGrand-HD.FCXshRnd),0) AS FCAmtSale , IFNULL(COUNT(*),0) AS FNQtyBill
                        FROM TPSTSalHD HD
                        WHERE HD.FTXshStaDoc='1' AND HD.FNXshDocType='1'
                            AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                            AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                    ) SAL
           """.trimIndent()

            oCRsSale = oC_AdaDB.get(tSQL)
            if (oCRsSale.count > 0) {
                oCRsSale.moveToFirst()
                dAmtSale = oCRsSale.getDouble(oCRsSale.getColumnIndex("FCAmtSale"))
                nQtyBill = oCRsSale.getInt(oCRsSale.getColumnIndex("FNQtyBill"))
            } else {
                dAmtSale = 0.0
                nQtyBill = 0
            }

            tSQL = """
               SELECT IFNULL(SUM(FCAmtReturn),0) AS FCAmtReturn , IFNULL(SUM(FNQtyBill),0) AS FNQtyBill
               FROM (
                    SELECT IFNULL(SUM(HD.FCXshGrand-HD.FCXshRnd),0) AS FCAmtReturn , IFNULL(COUNT(*),0) AS FNQtyBill
                    FROM TPSTSalHD HD
                    WHERE HD.FTXshStaDoc='1' AND HD.FNXshDocType='9'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                    ) RET    
           """.trimIndent()

            oCRsRet = oC_AdaDB.get(tSQL)
            if (oCRsRet.count > 0) {
                oCRsRet.moveToFirst()
                dAmtReturn = oCRsRet.getDouble(oCRsRet.getColumnIndex("FCAmtReturn"))
                nQtyBillRet = oCRsRet.getInt(oCRsRet.getColumnIndex("FNQtyBill"))
            } else {
                dAmtReturn = 0.0
                nQtyBillRet = 0
            }
        }

        // Each summary row comes from a one-row literal SELECT passed through getAll, so CSummary
        // is filled by the same column-to-field mapping as the other results. tNumber gives the
        // rows their order from 1 to 6. The header comes from resources, and the Double is written
        // into the SQL through its Kotlin string form, for example 450.0.
        var tSQLUnion = "SELECT 1 AS tNumber ,'${poConText.getString(R.string.tcnsalamt)}' AS tHeader ,$dAmtSale AS tValue;"
        // The first getAll call creates the list, and each later row is appended with addAll,
        // which fixes the row order as 1 through 6.
        aDataRpt = oC_AdaDB.getAll(CSummary::class.java, tSQLUnion)
        tSQLUnion = "SELECT 2 AS tNumber ,'${poConText.getString(R.string.tcnretamt)}' AS tHeader ,$dAmtReturn AS tValue;"
        aDataRpt.addAll(oC_AdaDB.getAll(CSummary::class.java, tSQLUnion))
        // This is the net amount. With sales of 450 and returns of 50, row 3 holds 400.
        dAmtTotal = (dAmtSale - dAmtReturn)
        tSQLUnion =
            "SELECT 3 AS tNumber ,'${poConText.getString(R.string.tcntotal)}' AS tHeader ,$dAmtTotal AS tValue;"
        aDataRpt.addAll(oC_AdaDB.getAll(CSummary::class.java, tSQLUnion))
        tSQLUnion =
            "SELECT 4 AS tNumber ,'${poConText.getString(R.string.tcnbillsale)}' AS tHeader ,$nQtyBill AS tValue;"
        aDataRpt.addAll(oC_AdaDB.getAll(CSummary::class.java, tSQLUnion))
        tSQLUnion =
            "SELECT 5 AS tNumber ,'${poConText.getString(R.string.tcnbillret)}' AS tHeader ,$nQtyBillRet AS tValue;"
        aDataRpt.addAll(oC_AdaDB.getAll(CSummary::class.java, tSQLUnion))
        // Unlike row 3, row 6 adds the two counts rather than subtracting them. For example, 5
        // type-1 bills and 1 type-9 bill give 6.
        tSQLUnion =
            "SELECT 6 AS tNumber ,'${poConText.getString(R.string.tcnsbilltotal)}' AS tHeader ,${nQtyBill + nQtyBillRet} AS tValue;"
        aDataRpt.addAll(oC_AdaDB.getAll(CSummary::class.java, tSQLUnion))

        // The list holds exactly six rows: three amounts followed by three bill counts.
        return aDataRpt
    }

    /*chart*/
    fun C_GETaChartPdtAmt(ptDateFrom: String, ptDateTo: String): ArrayList<CDataXandY> {
        val aDataRpt: ArrayList<CDataXandY>
        // The inner query groups detail lines by product code and name. It sums FCXsdNetAfHD,
        // counting it as positive when FNXshDocType is 1 and negative for any other type, then
        // keeps the 10 largest values. The outer ORDER BY reverses those 10 to ascending order, so
        // the chart receives the smallest of the top ten first. tXValue is the product name, or ''
        // when the name is NULL.
        var tSQL: String = if (!C_PRCbCheckTable(CVB.tVB_TmpSalHD)) {
            """
                SELECT tXValue, tYValue
                FROM (
                     SELECT IFNULL(DT.FTXsdPdtName,'') AS tXValue
                     , IFNULL(SUM( CASE WHEN HD.FNXshDocType=1 THEN IFNULL(DT.FCXsdNetAfHD,0) ELSE (-1)*IFNULL(DT.FCXsdNetAfHD,0) END ),0) AS tYValue
                    FROM TPSTSalDT DT
                    INNER JOIN TPSTSalHD HD ON
                        HD.FTBchCode=DT.FTBchCode AND HD.FTXshDocNo=DT.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                    GROUP BY DT.FTPdtCode,DT.FTXsdPdtName
                    ORDER BY tYValue DESC LIMIT 10
                )SAL
                LEFT JOIN TCNMPdt_L PDTL ON SAL.tXValue = PDTL.FTPdtCode AND PDTL.FNLngID = ${CVB.nVB_Language}
                ORDER BY tYValue ASC LIMIT 10
            """.trimIndent()
        } else {
            """
                SELECT tXValue, tYValue
                FROM (
                    SELECT tXValue, SUM(tYValue) AS tYValue
                    FROM (
                     SELECT IFNULL(DT.FTXsdPdtName,'') AS tXValue
                     , IFNULL(SUM( CASE WHEN HD.FNXshDocType=1 THEN IFNULL(DT.FCXsdNetAfHD,0) ELSE (-1)*IFNULL(DT.FCXsdNetAfHD,0) END ),0) AS tYValue
                    FROM TPSTSalDT DT
                    INNER JOIN TPSTSalHD HD ON
                        HD.FTBchCode=DT.FTBchCode AND HD.FTXshDocNo=DT.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                    GROUP BY DT.FTPdtCode,DT.FTXsdPdtName
                    
                    UNION ALL

                    SELECT IFNULL(DT.FTXsdPdtName,'') AS tXValue
                    , IFNULL(SUM( CASE WHEN HD.FNXshDocType=1 THEN IFNULL(DT.FCXsdNetAfHD,0) ELSE (-1)*IFNULL(DT.FCXsdNetAfHD,0) END ),0) AS tYValue
                    FROM ${CVB.tVB_TmpSalDT} DT
                    INNER JOIN ${CVB.tVB_TmpSalHD} HD ON
                        HD.FTBchCode=DT.FTBchCode AND HD.FTXshDocNo=DT.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                    GROUP BY DT.FTPdtCode,DT.FTXsdPdtName
                    ) ALLSAL
                    GROUP BY tXValue
                    ORDER BY tYValue DESC LIMIT 10
                )SAL
                LEFT JOIN TCNMPdt_L PDTL ON SAL.tXValue = PDTL.FTPdtCode AND PDTL.FNLngID = ${CVB.nVB_Language}
                ORDER BY tYValue ASC LIMIT 10
            """.trimIndent()
        }
        // Each row maps to CDataXandY, with tXValue as the product name and tYValue as the signed
        // net amount.
        aDataRpt = oC_AdaDB.getAll(CDataXandY::class.java, tSQL)
        return aDataRpt
    }
    /**
     * This works like C_GETaChartPdtAmt but sums the signed FCXsdQty instead of the amount. A
     * product whose returns exceed its sales can therefore get a negative bar.
     */
    fun C_GETaChartPdtQty(ptDateFrom: String, ptDateTo: String): ArrayList<CDataXandY>{
        var aDataRpt: ArrayList<CDataXandY>
        // In the temporary-table branch, each source is grouped by code and name first. The union
        // is then grouped again by tXValue alone, so "Water" with 10 units in TPSTSalDT and 4 in
        // the temporary DT table becomes one bar of 14. Two product codes that share the same name
        // are also merged. The top-ten cut happens only after this merge.
        val tSQL = if (!C_PRCbCheckTable(CVB.tVB_TmpSalHD)) {
            """
            SELECT tXValue,tYValue
                FROM (
                    SELECT IFNULL(DT.FTXsdPdtName,'') AS tXValue
                    , IFNULL(SUM( CASE WHEN HD.FNXshDocType=1 THEN IFNULL(DT.FCXsdQty,0) ELSE (-1)*IFNULL(DT.FCXsdQty,0) END ),0) AS tYValue
                    FROM TPSTSalDT DT
                    INNER JOIN TPSTSalHD HD ON
                        HD.FTBchCode=DT.FTBchCode AND HD.FTXshDocNo=DT.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')  
                    GROUP BY DT.FTPdtCode,DT.FTXsdPdtName
                    ORDER BY tYValue DESC LIMIT 10
                ) SAL
                LEFT JOIN TCNMPdt_L PDTL ON
                SAL.tXValue = PDTL.FTPdtCode AND PDTL.FNLngID = ${CVB.nVB_Language}
                ORDER BY tYValue ASC LIMIT 10
        """.trimIndent()
        }else{
            """
            SELECT tXValue,tYValue
                FROM (
                    SELECT tXValue, SUM(tYValue) AS tYValue
                    FROM (
                    SELECT IFNULL(DT.FTXsdPdtName,'') AS tXValue 
                     , IFNULL(SUM( CASE WHEN HD.FNXshDocType=1 THEN IFNULL(DT.FCXsdQty,0) ELSE (-1)*IFNULL(DT.FCXsdQty,0) END ),0) AS tYValue
                    FROM TPSTSalDT DT
                    INNER JOIN TPSTSalHD HD ON
                        HD.FTBchCode=DT.FTBchCode AND HD.FTXshDocNo=DT.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')  
                    GROUP BY DT.FTPdtCode,DT.FTXsdPdtName
                    UNION ALL
                    SELECT IFNULL(DT.FTXsdPdtName,'') AS tXValue 
                     , IFNULL(SUM( CASE WHEN HD.FNXshDocType=1 THEN IFNULL(DT.FCXsdQty,0) ELSE (-1)*IFNULL(DT.FCXsdQty,0) END ),0) AS tYValue
                    FROM ${CVB.tVB_TmpSalDT} DT
                    INNER JOIN ${CVB.tVB_TmpSalHD} HD ON
                        HD.FTBchCode=DT.FTBchCode AND HD.FTXshDocNo=DT.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')  
                    GROUP BY DT.FTPdtCode,DT.FTXsdPdtName
                    ) ALLSAL
                    GROUP BY tXValue
                    ORDER BY tYValue DESC LIMIT 10
                    ) SAL
                    LEFT JOIN TCNMPdt_L PDTL ON
                    SAL.tXValue = PDTL.FTPdtCode AND PDTL.FNLngID = ${CVB.nVB_Language}
                    ORDER BY tYValue ASC LIMIT 10
                    
        """.trimIndent()
        }
        // The result holds at most 10 rows. It is empty when no detail lines match the branch, POS
        // and date range.
        aDataRpt = oC_AdaDB.getAll(CDataXandY::class.java, tSQL)
        return aDataRpt
    }
    /**
     * Returns one point per calendar day in the range, each with the signed bill total for that
     * day. Days without bills get 0, so the chart has no gaps.
     */
    fun C_GETaChartLastDay(ptDateFrom: String, ptDateTo: String): ArrayList<CDataXandY>{
        var aDataRpt: ArrayList<CDataXandY>
        
        // The recursive CTE starts at DATE(ptDateFrom) and adds one day at a time while the
        // previous date is before DATE(ptDateTo). A From date three days before To therefore
        // yields four rows. If From is after To, only the From row is produced. If either string
        // is not a date SQLite understands, DATE() returns NULL, the recursion stops and no sales
        // match.
        val tSQL = if (!C_PRCbCheckTable(CVB.tVB_TmpSalHD)) {
        """
                WITH DateFromTo AS (
                    SELECT DATE('$ptDateFrom') AS FDDate
                    UNION ALL
                    SELECT DATE(FDDate,'+1 day') AS FDDate
                    FROM DateFromTo
                    WHERE FDDate < date('$ptDateTo')
                )
                SELECT  DATE(DFT.FDDate) AS tXValue,IFNULL(tYValue,0) AS tYValue
                FROM DateFromTo DFT
                LEFT JOIN (
                        SELECT tXValue,IFNULL(SUM(tYValue),0) AS tYValue
                        FROM (
                            SELECT date(HD.FDXshDocDate) as tXValue 
                            , IFNULL(SUM( CASE WHEN HD.FNXshDocType=1 THEN (HD.FCXshGrand-HD.FCXshRnd) ELSE (-1)*(HD.FCXshGrand-HD.FCXshRnd) END ),0) AS tYValue
                            FROM TPSTSalHD HD
                            WHERE HD.FTXshStaDoc='1'
                            AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                            AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                            GROUP BY date(HD.FDXshDocDate)
                        ) ALLSAL
                GROUP BY tXValue
                ) SAL ON DFT.FDDate = tXValue
                ORDER BY DFT.FDDate ASC
            """.trimIndent()
        }else{
            """
                WITH DateFromTo AS (
                    SELECT DATE('$ptDateFrom') AS FDDate
                    UNION ALL
                    SELECT DATE(FDDate,'+1 day') AS FDDate
                    FROM DateFromTo
                    WHERE FDDate < date('$ptDateTo')
                )
                SELECT  DATE(DFT.FDDate) AS tXValue,IFNULL(tYValue,0) AS tYValue
                FROM DateFromTo DFT
                LEFT JOIN (
                        SELECT tXValue,IFNULL(SUM(tYValue),0) AS tYValue
                        FROM (
                            SELECT date(HD.FDXshDocDate) as tXValue 
                            , IFNULL(SUM( CASE WHEN HD.FNXshDocType=1 THEN (HD.FCXshGrand-HD.FCXshRnd) ELSE (-1)*(HD.FCXshGrand-HD.FCXshRnd) END ),0) AS tYValue
                            FROM TPSTSalHD HD
                            WHERE HD.FTXshStaDoc='1'
                            AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                            AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                            GROUP BY date(HD.FDXshDocDate)
                            
                        UNION ALL

                            SELECT date(HD.FDXshDocDate) as tXValue
                            , IFNULL(SUM( CASE WHEN HD.FNXshDocType=1 THEN (HD.FCXshGrand-HD.FCXshRnd) ELSE (-1)*(HD.FCXshGrand-HD.FCXshRnd) END ),0) AS tYValue
                            FROM ${CVB.tVB_TmpSalHD} HD
                            WHERE HD.FTXshStaDoc='1'
                            AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                            AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                            GROUP BY date(HD.FDXshDocDate)
                        ) ALLSAL
                GROUP BY tXValue
                ) SAL ON DFT.FDDate = tXValue
                ORDER BY DFT.FDDate ASC
            """.trimIndent()
        }
        // Per-day values are grouped by date within each source and then grouped again, so a day
        // that appears in both TPSTSalHD and the temporary table becomes one point. The left join
        // matches those dates to the generated calendar, and the rows come back in date order.
        aDataRpt = oC_AdaDB.getAll(CDataXandY::class.java, tSQL)
        return aDataRpt
    }
    /**
     * Lists each qualifying bill header once per source with its own columns. otbTitleDisChg is
     * FCXshChg minus FCXshDis, and otbTitleVatable is FCXshAmtNV plus FCXshVatable, with NULLs
     * counted as 0.
     */
    fun C_GEToDataSaleByBill(ptDateFrom: String, ptDateTo: String): ArrayList<CSaleByBill>{
        var aDataRpt: ArrayList<CSaleByBill>
        // No document-type filter is applied here, so every type with FTXshStaDoc '1' appears.
        // UNION ALL keeps duplicates, so a document number stored in both header tables is listed
        // twice. Rows are sorted by date and then by document number.
        val tSQL = if (!C_PRCbCheckTable(CVB.tVB_TmpSalHD)) {
            """
            SELECT otbTitleDocDate, otbTitleDocNo, otbTitleDocType, otbTitleTotal
            , otbTitleDisChg, otbTitleVat, otbTitleVatable, otbTitleGrand, otbTitleRnd
            FROM (
                SELECT HD.FDXshDocDate AS otbTitleDocDate, HD.FTXshDocNo AS otbTitleDocNo, HD.FNXshDocType AS otbTitleDocType
                , HD.FCXshTotal AS otbTitleTotal, IFNULL(HD.FCXshChg,0)-IFNULL(HD.FCXshDis,0) AS otbTitleDisChg, HD.FCXshVat AS otbTitleVat
                , IFNULL(HD.FCXshAmtNV,0)+IFNULL(HD.FCXshVatable,0) AS otbTitleVatable, HD.FCXshGrand AS otbTitleGrand, HD.FCXshRnd AS otbTitleRnd
                FROM TPSTSalHD HD
                WHERE HD.FTXshStaDoc='1'
                AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                ) SALHD
                ORDER BY otbTitleDocDate, otbTitleDocNo
        """.trimIndent()
        }else{
            """
            SELECT otbTitleDocDate, otbTitleDocNo, otbTitleDocType, otbTitleTotal
            , otbTitleDisChg, otbTitleVat, otbTitleVatable, otbTitleGrand, otbTitleRnd
            FROM (
                SELECT HD.FDXshDocDate AS otbTitleDocDate, HD.FTXshDocNo AS otbTitleDocNo, HD.FNXshDocType AS otbTitleDocType
                , HD.FCXshTotal AS otbTitleTotal, IFNULL(HD.FCXshChg,0)-IFNULL(HD.FCXshDis,0) AS otbTitleDisChg, HD.FCXshVat AS otbTitleVat
                , IFNULL(HD.FCXshAmtNV,0)+IFNULL(HD.FCXshVatable,0) AS otbTitleVatable, HD.FCXshGrand AS otbTitleGrand, HD.FCXshRnd AS otbTitleRnd
                FROM TPSTSalHD HD
                WHERE HD.FTXshStaDoc='1'
                AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                
                UNION ALL
                

                SELECT HD.FDXshDocDate AS otbTitleDocDate, HD.FTXshDocNo AS otbTitleDocNo, HD.FNXshDocType AS otbTitleDocType
                , HD.FCXshTotal AS otbTitleTotal, IFNULL(HD.FCXshChg,0)-IFNULL(HD.FCXshDis,0) AS otbTitleDisChg, HD.FCXshVat AS otbTitleVat
                , IFNULL(HD.FCXshAmtNV,0)+IFNULL(HD.FCXshVatable,0) AS otbTitleVatable, HD.FCXshGrand AS otbTitleGrand, HD.FCXshRnd AS otbTitleRnd
                FROM ${CVB.tVB_TmpSalHD} HD
                WHERE HD.FTXshStaDoc='1'
                AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                ) SALHD
                ORDER BY otbTitleDocDate, otbTitleDocNo
        """.trimIndent()
        }
        // The otbTitle* aliases must match the CSaleByBill field names that getAll fills.
        aDataRpt = oC_AdaDB.getAll(CSaleByBill::class.java, tSQL)
        return aDataRpt
    }
    /**
     * Lists bill detail lines joined to their headers, sorted by date, document number and line
     * sequence.
     */
    fun C_GEToDataSaleByPdt(ptDateFrom: String, ptDateTo: String): ArrayList<CSaleByPdt>{
        var aDataRpt: ArrayList<CSaleByPdt>
        // otbTitleDisChg combines the line's own charge minus discount with the difference between
        // FCXsdNetAfHD and FCXsdNet, all with NULL as 0. For example, charge 0, discount 5,
        // NetAfHD 90 and Net 95 give -5 + -5 = -10. Other columns are passed through unchanged and
        // may be NULL.
        val tSQL = if (!C_PRCbCheckTable(CVB.tVB_TmpSalHD)) {
            """
                SELECT otbTitleDocDate, otbTitleDocNo, otbTitleSeqNo, otbTitlePdtCode
                , otbTitlePdtName, otbTitlePunName, otbTitleBarCode, otbTitleVatType
                , otbTitleQty, otbTitleAmtB4DisChg, otbTitleDisChg, otbTitleVatable
                , otbTitleVat, otbTitleNetAfHD
                FROM (
                    SELECT HD.FDXshDocDate AS otbTitleDocDate, HD.FTXshDocNo AS otbTitleDocNo
                    , DT.FNXsdSeqNo AS otbTitleSeqNo, DT.FTPdtCode AS otbTitlePdtCode
                    , DT.FTXsdPdtName AS otbTitlePdtName, DT.FTPunName AS otbTitlePunName
                    , DT.FTXsdBarCode AS otbTitleBarCode, DT.FTXsdVatType AS otbTitleVatType
                    , DT.FCXsdQty AS otbTitleQty, DT.FCXsdAmtB4DisChg AS otbTitleAmtB4DisChg
                    , (IFNULL(DT.FCXsdChg,0)-IFNULL(DT.FCXsdDis,0))+(IFNULL(DT.FCXsdNetAfHD,0)-IFNULL(DT.FCXsdNet,0)) AS otbTitleDisChg
                    , DT.FCXsdVatable AS otbTitleVatable, DT.FCXsdVat AS otbTitleVat
                    , DT.FCXsdNetAfHD AS otbTitleNetAfHD
                    FROM TPSTSalHD HD
                    INNER JOIN TPSTSalDT DT ON
                        HD.FTBchCode = DT.FTBchCode AND HD.FTXshDocNo = DT.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1'
                    AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                    AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                ) SALHD
                ORDER BY otbTitleDocDate, otbTitleDocNo, otbTitleSeqNo
            """.trimIndent()
        }else{
            """
                SELECT otbTitleDocDate, otbTitleDocNo, otbTitleSeqNo, otbTitlePdtCode
                , otbTitlePdtName, otbTitlePunName, otbTitleBarCode, otbTitleVatType
                , otbTitleQty, otbTitleAmtB4DisChg, otbTitleDisChg, otbTitleVatable
                , otbTitleVat, otbTitleNetAfHD
                FROM (
                    SELECT HD.FDXshDocDate AS otbTitleDocDate, HD.FTXshDocNo AS otbTitleDocNo
                    , DT.FNXsdSeqNo AS otbTitleSeqNo, DT.FTPdtCode AS otbTitlePdtCode
                    , DT.FTXsdPdtName AS otbTitlePdtName, DT.FTPunName AS otbTitlePunName
                    , DT.FTXsdBarCode AS otbTitleBarCode, DT.FTXsdVatType AS otbTitleVatType
                    , DT.FCXsdQty AS otbTitleQty, DT.FCXsdAmtB4DisChg AS otbTitleAmtB4DisChg
                    , (IFNULL(DT.FCXsdChg,0)-IFNULL(DT.FCXsdDis,0))+(IFNULL(DT.FCXsdNetAfHD,0)-IFNULL(DT.FCXsdNet,0)) AS otbTitleDisChg
                    , DT.FCXsdVatable AS otbTitleVatable, DT.FCXsdVat AS otbTitleVat
                    , DT.FCXsdNetAfHD AS otbTitleNetAfHD
                    FROM TPSTSalHD HD
                    INNER JOIN TPSTSalDT DT ON
                        HD.FTBchCode = DT.FTBchCode AND HD.FTXshDocNo = DT.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1' 
                    AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                    AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                    
                    UNION ALL

                        SELECT HD.FDXshDocDate AS otbTitleDocDate, HD.FTXshDocNo AS otbTitleDocNo
                        , DT.FNXsdSeqNo AS otbTitleSeqNo, DT.FTPdtCode AS otbTitlePdtCode
                        , DT.FTXsdPdtName AS otbTitlePdtName, DT.FTPunName AS otbTitlePunName
                        , DT.FTXsdBarCode AS otbTitleBarCode, DT.FTXsdVatType AS otbTitleVatType
                        , DT.FCXsdQty AS otbTitleQty, DT.FCXsdAmtB4DisChg AS otbTitleAmtB4DisChg
                        , (IFNULL(DT.FCXsdChg,0)-IFNULL(DT.FCXsdDis,0))+(IFNULL(DT.FCXsdNetAfHD,0)-IFNULL(DT.FCXsdNet,0)) AS otbTitleDisChg
                        , DT.FCXsdVatable AS otbTitleVatable, DT.FCXsdVat AS otbTitleVat
                        , DT.FCXsdNetAfHD AS otbTitleNetAfHD
                        FROM ${CVB.tVB_TmpSalHD} HD
                        INNER JOIN ${CVB.tVB_TmpSalDT} DT ON
                            HD.FTBchCode = DT.FTBchCode AND HD.FTXshDocNo = DT.FTXshDocNo
                        WHERE HD.FTXshStaDoc='1' 
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                ) SALHD
                ORDER BY otbTitleDocDate, otbTitleDocNo, otbTitleSeqNo
            """.trimIndent()
        }
         // The result holds one CSaleByPdt for each joined header and detail pair. Lines whose
         // header is missing or filtered out are dropped by the inner join.
         aDataRpt = oC_AdaDB.getAll(CSaleByPdt::class.java, tSQL)

        return aDataRpt
    }
    /**
     * Lists the payment rows of each qualifying bill, sorted by date, document number and payment
     * sequence. A bill with several payment rows appears once per row.
     */
    fun C_GEToDataSaleByRcv(ptDateFrom: String, ptDateTo: String): ArrayList<CSaleByRcv>{
        var aDataRpt: ArrayList<CSaleByRcv>
        // Both reference columns fall back to '' when NULL, so CSaleByRcv receives text rather
        // than NULL for them. FTRcvName and FCXrcNet are passed through as stored.
        val tSQL = if (!C_PRCbCheckTable(CVB.tVB_TmpSalHD)) {
            """
                SELECT otbTitleDocDate, otbTitleDocNo, otbTitleSeqNo
                , otbTitleRcvName, otbTitleRefNo1, otbTitleRefNo2, otbTitleNet
                FROM (
                    SELECT HD.FDXshDocDate AS otbTitleDocDate, HD.FTXshDocNo AS otbTitleDocNo
                    , RC.FNXrcSeqNo AS otbTitleSeqNo, RC.FTRcvName AS otbTitleRcvName
                    , IFNULL(RC.FTXrcRefNo1,'') AS otbTitleRefNo1, IFNULL(RC.FTXrcRefNo2,'') AS otbTitleRefNo2
                    , RC.FCXrcNet AS otbTitleNet
                    FROM TPSTSalRC RC
                    INNER JOIN TPSTSalHD HD ON
                        HD.FTBchCode=RC.FTBchCode AND HD.FTXshDocNo=RC.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                ) SALHD
                ORDER BY otbTitleDocDate, otbTitleDocNo, otbTitleSeqNo
            """.trimIndent()
        }else{
            """
                SELECT otbTitleDocDate, otbTitleDocNo, otbTitleSeqNo
                , otbTitleRcvName, otbTitleRefNo1, otbTitleRefNo2, otbTitleNet
                FROM (
                    SELECT HD.FDXshDocDate AS otbTitleDocDate, HD.FTXshDocNo AS otbTitleDocNo
                    , RC.FNXrcSeqNo AS otbTitleSeqNo, RC.FTRcvName AS otbTitleRcvName
                    , IFNULL(RC.FTXrcRefNo1,'') AS otbTitleRefNo1, IFNULL(RC.FTXrcRefNo2,'') AS otbTitleRefNo2
                    , RC.FCXrcNet AS otbTitleNet
                    FROM TPSTSalRC RC
                    INNER JOIN TPSTSalHD HD ON
                        HD.FTBchCode=RC.FTBchCode AND HD.FTXshDocNo=RC.FTXshDocNo
                    WHERE HD.FTXshStaDoc='1'
                        AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                        AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')
                        
                    UNION ALL

                        SELECT HD.FDXshDocDate AS otbTitleDocDate, HD.FTXshDocNo AS otbTitleDocNo
                        , RC.FNXrcSeqNo AS otbTitleSeqNo, RC.FTRcvName AS otbTitleRcvName
                        , IFNULL(RC.FTXrcRefNo1,'') AS otbTitleRefNo1, IFNULL(RC.FTXrcRefNo2,'') AS otbTitleRefNo2
                        , RC.FCXrcNet AS otbTitleNet
                        FROM ${CVB.tVB_TmpSalRC} RC
                        INNER JOIN ${CVB.tVB_TmpSalHD} HD ON
                            HD.FTBchCode=RC.FTBchCode AND HD.FTXshDocNo=RC.FTXshDocNo
                        WHERE HD.FTXshStaDoc='1'
                            AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}'
                            AND DATE(HD.FDXshDocDate) BETWEEN DATE('$ptDateFrom') AND DATE('$ptDateTo')   
                ) SALHD
                ORDER BY otbTitleDocDate, otbTitleDocNo, otbTitleSeqNo
            """.trimIndent()
        }
        // The result is empty when no payment rows join to a qualifying header.
        aDataRpt = oC_AdaDB.getAll(CSaleByRcv::class.java, tSQL)
        return aDataRpt
    }

    //======================================= sub =====================================
    // Reports whether the given table can be queried
    fun C_PRCbCheckTable(ptTable: String): Boolean{
        // Selecting a constant needs only the table to exist and be readable. An empty table still
        // passes, so true does not mean the table holds any rows.
        val tSQL = """
            SELECT 1 FROM $ptTable
        """.trimIndent()

        // Any exception thrown while preparing or running the query is treated as an absent table.
        // This includes a bad table name or a database error unrelated to the table.
        return try{
            oC_AdaDB.get(tSQL)
            true
        }catch (e: Exception){
            // The exception is discarded, so callers only learn which query variant to build and
            // cannot tell why the probe failed.
            false
        }
    }
}
