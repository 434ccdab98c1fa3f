/*
 * Presenter for a sales dashboard. Each load method turns a date mode, a range index or a month
 * offset into yyyy-MM-dd start and end strings. It queries CDataDashboard with them and hands the
 * resulting lists to the view. sendData2CSV uses the same range logic, then writes one of three
 * report lists into a single-sheet .xlsx workbook in the given directory. setContext must run
 * before any load or export call, because it creates the lateinit data module; cleanUp drops the
 * view, so later calls still run their queries but deliver nothing.
 */
package com.jalvarel.adapos5mobile.activity.C37Dashboard

import android.content.Context

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.CDataDashboard
import com.jalvarel.adapos5mobile.model.dashboard.CDataXandY
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByBill
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByPdt
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByRcv
import com.jalvarel.adapos5mobile.model.dashboard.CSummary
import com.jalvarel.adapos5mobile.utilities.CVB

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xssf.usermodel.XSSFWorkbook

/**
 * The view is nullable so cleanUp can release it, and every callback goes through view?., which
 * does nothing after that. poContext is only used to read the date-mode strings that the
 * string-based methods compare against.
 */
class C37Presenter(
    private var view: C37Content.View? = null,
    private val poContext: Context
) : C37Content.Content {

    // Instance of data module
    private lateinit var oC_Dashboard: CDataDashboard

    // Initialize constants
    val CAL_DATE_01: Int = 1
    val CAL_DATE_07: Int = 7
    val CAL_DATE_30: Int = 30
    /**
     * In C_GETtDate this value shifts back one calendar month rather than a number of days.
     */
    val CAL_MONTH_01: Int = 31
    /**
     * Zero matches none of the shift branches in C_GETtDate, so it yields today's date; nothing in
     * this class assigns it.
     */
    var CAL_NONE: Int = 0
        private set

    // Load today data
    override fun loadTodayData(dateMode: String) {
        // Only the exact today string queries today; every other mode string falls to CAL_DATE_01.
        // That gives the single day before today, and the same date is passed as both start and
        // end.
        val date = C_GETtDate(if (dateMode.equals(poContext.getString(R.string.tcnbyToday))) CAL_NONE else CAL_DATE_01)
        val daoSaleSummary : ArrayList<CSummary>? = oC_Dashboard.C_GETaChartSaleSummary(date ,date)
        val daoPdtQty : ArrayList<CDataXandY>? =  oC_Dashboard.C_GETaChartPdtQty(date ,date)
        val daoPdtAmt : ArrayList<CDataXandY>? = oC_Dashboard.C_GETaChartPdtAmt(date ,date)
        view?.setDataToday(date,daoSaleSummary,daoPdtQty,daoPdtAmt)
    }

    // Load graph data by date
    override fun loadGraphByDate(dateMode: String) {
        // The end is always today. Only the exact last-7-days string picks seven days back; every
        // other mode string, including the last-30-days one, picks thirty.
        val dateEnd = C_GETtDate(CAL_NONE)
        val dateStart = C_GETtDate(if(dateMode.equals(poContext.getString(R.string.tcnbyLast7day))) CAL_DATE_07 else CAL_DATE_30 )
        val daoSaleSummary : ArrayList<CDataXandY>? = oC_Dashboard.C_GETaChartLastDay(dateStart, dateEnd)
        // dateEnd is passed before dateStart; the other setDataLByDate calls keep the same order.
        view?.setDataLByDate(dateMode,dateEnd,dateStart,daoSaleSummary)
    }

    // Load graph data by selected date range
    override fun loadGraphByDate(dateMode: String,poDatePrevious: String, poDate: String) {
        // Caller-supplied strings are passed through without parsing or validation, while the
        // other paths build them as yyyy-MM-dd.
        val daoSaleSummary : ArrayList<CDataXandY>? = oC_Dashboard.C_GETaChartLastDay(poDatePrevious, poDate)
        view?.setDataLByDate(dateMode,poDate,poDatePrevious,daoSaleSummary)
    }

    // Load graph data by month
    override fun loadGraphByMonth(dateMode: String, monthAdd: Int) {
        // Both ends use the same monthAdd, so the range is one whole calendar month. For example,
        // 0 gives the current month from its first to its last day, and -1 gives the previous
        // month.
        val dateEnd = C_GETtMouth(1,monthAdd)
        val DateStart = C_GETtMouth(0,monthAdd)
        val daoSaleSummary : ArrayList<CDataXandY>? = oC_Dashboard.C_GETaChartLastDay(DateStart, dateEnd)
        view?.setDataLByDate(dateMode,dateEnd,DateStart,daoSaleSummary)
    }

    // Load data for CSV export based on index and date range
    override fun loadData4CSV(showPosition: Int, datePosition: Int) {
        val dateEnd = C_GETtDate(CAL_NONE)
        // Index 0 means today only, and 1 and 2 reach back 7 and 30 days. Any other index falls
        // back to a today-only range.
        val dateStart = when (datePosition) {
            0 -> C_GETtDate(CAL_NONE)
            1 -> C_GETtDate(CAL_DATE_07)
            2 -> C_GETtDate(CAL_DATE_30)
            else -> C_GETtDate(CAL_NONE)
        }

        // Get data based on date range
        val daoDataSaleByBill : ArrayList<CSaleByBill>? = oC_Dashboard.C_GEToDataSaleByBill(dateStart, dateEnd)
        val daoDataSaleByPdt : ArrayList<CSaleByPdt>? = oC_Dashboard.C_GEToDataSaleByPdt(dateStart, dateEnd)
        val daoDataSaleByRcv : ArrayList<CSaleByRcv>? = oC_Dashboard.C_GEToDataSaleByRcv(dateStart, dateEnd)

        view?.setData4CSV(showPosition,dateEnd,dateStart,daoDataSaleByBill,daoDataSaleByPdt,daoDataSaleByRcv)
    }

    // Load data for CSV export based on index and date mode
    override fun loadData4CSV(showPosition: Int, dateMode: String) {
        val dateEnd = C_GETtDate(CAL_NONE)
        // Each branch compares dateMode with a resource string by equality. A mode that matches
        // none of them gives a today-only range.
        val dateStart = when (dateMode) {
            poContext.getString(R.string.tcnbyToday) -> C_GETtDate(CAL_NONE)
            poContext.getString(R.string.tcnbyLast7day) -> C_GETtDate(CAL_DATE_07)
            poContext.getString(R.string.tcnbyLast30day) -> C_GETtDate(CAL_DATE_30)
            else -> C_GETtDate(CAL_NONE)
        }

        // Get data based on date range
        val daoDataSaleByBill : ArrayList<CSaleByBill>? = oC_Dashboard.C_GEToDataSaleByBill(dateStart, dateEnd)
        val daoDataSaleByPdt : ArrayList<CSaleByPdt>? = oC_Dashboard.C_GEToDataSaleByPdt(dateStart, dateEnd)
        val daoDataSaleByRcv : ArrayList<CSaleByRcv>? = oC_Dashboard.C_GEToDataSaleByRcv(dateStart, dateEnd)
        view?.setData4CSV(showPosition,dateEnd,dateStart,daoDataSaleByBill,daoDataSaleByPdt,daoDataSaleByRcv)
    }

    // Export the selected report to an Excel file
    override fun sendData2CSV(ptPath: String, showPosition: Int, datePosition: Int ) {
        val dateEnd = C_GETtDate(CAL_NONE)
        // This is the same index mapping as the index overload of loadData4CSV, so an export
        // covers the range that overload showed for the same datePosition.
        val dateStart = when (datePosition) {
            0 -> C_GETtDate(CAL_NONE)
            1 -> C_GETtDate(CAL_DATE_07)
            2 -> C_GETtDate(CAL_DATE_30)
            else -> C_GETtDate(CAL_NONE)
        }

        // Get data based on date range
        val daoSaleByBill : ArrayList<CSaleByBill>? = oC_Dashboard.C_GEToDataSaleByBill(dateStart, dateEnd)
        // All three lists are queried whatever showPosition is, though only one of them is written
        // below.
        val daoSaleByPdt : ArrayList<CSaleByPdt>? = oC_Dashboard.C_GEToDataSaleByPdt(dateStart, dateEnd)
        val daoSaleByRcv : ArrayList<CSaleByRcv>? = oC_Dashboard.C_GEToDataSaleByRcv(dateStart, dateEnd)

        // BillReport is also the name for any showPosition outside 0 to 2. The when below has no
        // branch for those values, so such a file holds an empty sheet.
        var filename: String = "BillReport"
        when (showPosition) {
            0 -> filename = "BillReport"
            1 -> filename = "ProductReport"
            2 -> filename = "RCVReport"
        }
        // Create a new Excel file
        val filePath: String = ("$ptPath/$filename.xlsx")
        // These are JVM-wide properties pointing POI's XML stream factories at the Aalto classes.
        // They are set before the workbook is built and stay set for the rest of the process.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory",
                "com.fasterxml.aalto.stax.OutputFactoryImpl")
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory",
                "com.fasterxml.aalto.stax.EventFactoryImpl")
        // The workbook exists only in memory until the write near the end of the method.
        val excelWB: Workbook = XSSFWorkbook()
        val excelSheet: Sheet = excelWB.createSheet(filename)
        when (showPosition) {
            0 -> {
                var row: Row
                var cel0: Cell
                var cel1: Cell
                var cel2: Cell
                var cel3: Cell
                var cel4: Cell
                // A null list leaves the sheet with no rows at all, not even the header, but the
                // file is still written.
                if(daoSaleByBill != null) {
                    row = excelSheet.createRow(0)
                    cel0 =row.createCell(0)
                    // The header labels are fixed strings and do not come from the app's string
                    // resources.
                    cel0.setCellValue("วันที่ขาย")
                    cel1 =row.createCell(1)
                    cel1.setCellValue("เลขที่เอกสาร")
                    cel2 =row.createCell(2)
                    cel2.setCellValue("ก่อนภาษี")
                    cel3 =row.createCell(3)
                    cel3.setCellValue("ภาษี")
                    cel4 =row.createCell(4)
                    cel4.setCellValue("ยอดสุทธิ")
                    // Row 0 holds the header, so list index i lands on sheet row i+1.
                    for(i in daoSaleByBill.indices){
                        row = excelSheet.createRow(i+1)
                        cel0 =row.createCell(0)
                        cel0.setCellValue(daoSaleByBill[i].otbTitleDocDate.toString())
                        cel1 =row.createCell(1)
                        cel1.setCellValue(daoSaleByBill[i].otbTitleDocNo.toString())
                        cel2 =row.createCell(2)
                        // Amounts are stored as formatted text, not numbers, so the cells carry
                        // thousands separators and CVB.nVB_DecShow decimals.
                        cel2.setCellValue(toDec(daoSaleByBill[i].otbTitleVatable.toString(), CVB.nVB_DecShow))
                        cel3 =row.createCell(3)
                        cel3.setCellValue(toDec(daoSaleByBill[i].otbTitleVat.toString(), CVB.nVB_DecShow))
                        cel4 =row.createCell(4)
                        cel4.setCellValue(toDec(daoSaleByBill[i].otbTitleTotal.toString(), CVB.nVB_DecShow))
                    }
                }
            }
            1 ->{
                var row: Row;
                var cel0: Cell;var cel1: Cell;var cel2: Cell;var cel3: Cell;var cel4: Cell;var cel5: Cell;var cel6: Cell;var cel7: Cell;
                if(daoSaleByPdt != null) {
                    row = excelSheet.createRow(0)
                    cel0 =row.createCell(0)
                    cel0.setCellValue("วันที่ขาย")
                    cel1 =row.createCell(1)
                    cel1.setCellValue("เลขที่เอกสาร")
                    cel2 =row.createCell(2)
                    cel2.setCellValue("ชื่อสินค้า")
                    cel3 =row.createCell(3)
                    cel3.setCellValue("จำนวน")
                    cel4 =row.createCell(4)
                    cel4.setCellValue("หน่วย")
                    cel5 =row.createCell(5)
                    cel5.setCellValue("ก่อนภาษี")
                    cel6 =row.createCell(6)
                    cel6.setCellValue("ภาษี")
                    cel7 =row.createCell(7)
                    cel7.setCellValue("ยอดสุทธิ")
                    for(i in daoSaleByPdt.indices){
                        row = excelSheet.createRow(i+1)
                        cel0 =row.createCell(0)
                        cel0.setCellValue(daoSaleByPdt[i].otbTitleDocDate.toString())
                        cel1 =row.createCell(1)
                        cel1.setCellValue(daoSaleByPdt[i].otbTitleDocNo.toString())
                        cel2 =row.createCell(2)
                        cel2.setCellValue(daoSaleByPdt[i].otbTitlePdtName.toString())
                        cel3 =row.createCell(3)
                        cel3.setCellValue(toDec(daoSaleByPdt[i].otbTitleQty.toString(), CVB.nVB_DecShow))
                        cel4 =row.createCell(4)
                        cel4.setCellValue(daoSaleByPdt[i].otbTitlePunName.toString())
                        cel5 =row.createCell(5)
                        cel5.setCellValue(toDec(daoSaleByPdt[i].otbTitleVatable.toString(), CVB.nVB_DecShow))
                        cel6 =row.createCell(6)
                        cel6.setCellValue(toDec(daoSaleByPdt[i].otbTitleVat.toString(), CVB.nVB_DecShow))
                        cel7 =row.createCell(7)
                        // The net column for product rows comes from otbTitleNetAfHD.
                        cel7.setCellValue(toDec(daoSaleByPdt[i].otbTitleNetAfHD.toString(), CVB.nVB_DecShow))
                    }
                }
            }
            2 ->{
                var row: Row
                var cel0: Cell
                var cel1: Cell
                var cel2: Cell
                var cel3: Cell
                if(daoSaleByRcv != null) {
                    row = excelSheet.createRow(0)
                    cel0 =row.createCell(0)
                    cel0.setCellValue("วันที่ขาย")
                    cel1 =row.createCell(1)
                    cel1.setCellValue("เลขที่เอกสาร")
                    cel2 =row.createCell(2)
                    cel2.setCellValue("ประเภท")
                    cel3 =row.createCell(3)
                    cel3.setCellValue("ยอด")
                    for(i in daoSaleByRcv.indices){
                        row = excelSheet.createRow(i+1)
                        cel0 =row.createCell(0)
                        cel0.setCellValue(daoSaleByRcv[i].otbTitleDocDate.toString())
                        cel1 =row.createCell(1)
                        cel1.setCellValue(daoSaleByRcv[i].otbTitleDocNo.toString())
                        cel2 =row.createCell(2)
                        cel2.setCellValue(daoSaleByRcv[i].otbTitleRcvName.toString())
                        cel3 =row.createCell(3)
                        cel3.setCellValue(toDec(daoSaleByRcv[i].otbTitleNet.toString(), CVB.nVB_DecShow))
                    }
                }
            }
        }

        val excelFile = File(filePath)
        try {
            // createNewFile only creates the file if it is absent. An existing report of the same
            // name is kept here and then overwritten by the stream below. A failure is only
            // printed, and the write is still attempted.
            excelFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            // Errors while opening or writing are printed and swallowed. The method returns
            // normally and tells the view nothing either way.
            val fileOutputStream = FileOutputStream(excelFile)
            excelWB.write(fileOutputStream)
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Create the data module from the given context
    override fun setContext(poCon: Context) {
        // This must run before any load or export method; until then, reading oC_Dashboard throws
        // UninitializedPropertyAccessException.
        this.oC_Dashboard = CDataDashboard(poCon)
    }

    // Release the view reference
    override fun cleanUp() {
        // Only the view is released; the data module and the context stay referenced.
        this.view = null
    }

    // Get today's date shifted back by the given period
    private fun C_GETtDate(pnPrevious: Int): String {
        // Each call takes a fresh Calendar at the current time in the default time zone.
        val calendar = Calendar.getInstance()
        // Values other than 1, 7, 30 and 31 shift nothing.
        if (pnPrevious == CAL_DATE_01) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }else if (pnPrevious == CAL_DATE_07) {
            calendar.add(Calendar.DAY_OF_MONTH, -7)
        }else if (pnPrevious == CAL_DATE_30) {
            calendar.add(Calendar.DAY_OF_MONTH, -30)
        }else if (pnPrevious == CAL_MONTH_01){
            // The month shift keeps the day of month where the target month has it, and Calendar
            // clamps it otherwise. For example, the 31st becomes the 30th when the previous month
            // has thirty days.
            calendar.add(Calendar.MONTH, -1)
        }
        // Locale.ENGLISH keeps a Gregorian year and ASCII digits regardless of the device locale.
        val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return format1.format(calendar.time).toString()
    }

    // Get the first (0) or last (1) day of the month shifted by monthAdd
    private fun C_GETtMouth(pnProvide: Int, monthAdd: Int): String {
        val calendar = Calendar.getInstance()
        // monthAdd may be negative or positive, and add rolls the year as needed; for example, -1
        // from January gives December of the year before.
        calendar.add(Calendar.MONTH, monthAdd)
        // pnProvide 0 picks the first day and 1 the last; any other value keeps the shifted day of
        // month.
        when (pnProvide) {
            0 -> {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
            }
            1 -> {
                // getActualMaximum reads the month after the shift, so for February the end is the
                // 28th or the 29th.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            }
        }
        val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return format1.format(calendar.time).toString()
    }

    // Convert string to decimal
    private fun toDec(value:String, nShow :Int): String {
        // nShow 1 to 4 sets that many fixed decimals; any other value, including 0, gets two.
        // Separators follow the device's default locale.
        val decimal: DecimalFormat = when(nShow){
            1 -> DecimalFormat("###,###,##0.0")
            2 -> DecimalFormat("###,###,##0.00")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }
        var decimalValue: String
        // Empty input formats as zero, for example 0.00 with two decimals.
        if (value == "") {
            decimalValue = decimal.format("0".toDouble())
        } else {
            decimalValue = decimal.format(value.toString().replace(",", "").toDouble())
        }
        return decimalValue
    }

}
