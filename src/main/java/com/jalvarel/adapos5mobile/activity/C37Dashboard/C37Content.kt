/*
 * Declares a contract between a dashboard screen and the code that fetches its figures. Content
 * lists the load and export requests, and View lists the callbacks that take the results: sale
 * lists for CSV, chart points for a date, and today's summary.
 */
package com.jalvarel.adapos5mobile.activity.C37Dashboard

import android.content.Context
import com.jalvarel.adapos5mobile.model.dashboard.CDataXandY
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByBill
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByPdt
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByRcv
import com.jalvarel.adapos5mobile.model.dashboard.CSummary

interface C37Content {

    interface Content{
        /**
         * The two overloads take the date either as a mode string or as a position index.
         */
        fun loadData4CSV(showPosition: Int, dateMode: String)
        fun loadData4CSV(showPosition: Int, datePosition: Int)
        fun loadGraphByDate(dateMode: String, poDate: String, poDatePrevious: String)
        fun loadGraphByDate(dateMode: String)
        fun loadGraphByMonth(dateMode: String, monthAdd: Int =0)
        fun loadTodayData(dateMode: String)
        fun setContext(poCon: Context)
        fun cleanUp()
        fun sendData2CSV(ptPath: String, showPosition: Int, datePosition: Int)
    }

    interface View{
        /**
         * Every list is nullable, so a receiver must handle a missing result for any of the three.
         */
        fun setData4CSV(
            showPosition: Int,
            dateNow: String,
            datePrevious: String,
            aoBill: ArrayList<CSaleByBill>?,
            aoPdt: ArrayList<CSaleByPdt>?,
            aoRCV: ArrayList<CSaleByRcv>?,
        )
        fun setDataLByDate(dateMode: String,poDate: String,poDatePrevious: String, poChart: ArrayList<CDataXandY>?)//load graph data by selected date
        fun setDataToday(poDate: String, poSummery: ArrayList<CSummary>?,poChartValue: ArrayList<CDataXandY>?,poChartQty: ArrayList<CDataXandY>?)
    }

}
