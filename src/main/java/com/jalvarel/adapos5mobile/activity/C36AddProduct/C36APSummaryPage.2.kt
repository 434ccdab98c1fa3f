package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.os.Handler

import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.cmlDownloadPdt
import com.jalvarel.adapos5mobile.model.downloadReq.cmlReqPdtItemDwn
import com.jalvarel.adapos5mobile.model.downloadReq.cmlReqPriceRowDwn
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

/**
 * Returns the product row count reported by the server for changes since ptSyncLast, or -1 when
 * there is no response, the rtCode is not "800" or "1", or the body is not valid JSON.
 */
fun C_PRCnCallApiGetPdtRow( ptSyncLast: String?): Int? {

    try {
        val oHttpCon = CHttpConnection()
        val tUrl = CVB.tVB_API2Master + "/Product/Check"
        val aoReqHeader = ArrayList<CReqHeader>()
        val oReqHD = CReqHeader()
        val oGson = Gson()
        oReqHD.tField = "X-Api-Key"
        oReqHD.tValue = "YOUR_API_KEY"
        aoReqHeader.add(oReqHD)
        val oItem = cmlReqPdtItemDwn()
        oItem.ptBchCode = CVB.tVB_BchCode
        oItem.ptAgnCode = CVB.tVB_AgnCode
        // The warehouse code is sent only when stock checking is set to mode "2", so the count
        // matches the download request built in C_PRCxAPISplitPage.
        if (CVB.tVB_WahStaChkStk == "2") {
            oItem.ptWahCode = CVB.tVB_WahCode
        }
        oItem.pdDate = ptSyncLast
        oItem.ptPosCode = CVB.tVB_PosCode
        oItem.ptShpCode = CVB.tVB_ShpCode
        val tReq = oHttpCon.C_CALtPostJsonFromUrlHttps(tUrl, oGson.toJson(oItem), aoReqHeader)
        if (tReq != null) {
            val json = JSONObject(tReq)
            val tRtCode = json.getString("rtCode")
            return when (tRtCode) {
                "800", "1" -> {
                    json.getInt("rnCount")
                }

                else -> {
                    -1
                }
            }
        }
    } catch (oEx: JSONException) {
        oEx.printStackTrace()
    }
    return -1
}

/**
 * Same contract as C_PRCnCallApiGetPdtRow but for price rows: the count, or -1 on any failure.
 */
private fun C_PRCnCallApiGetPriceRow( ptSyncLast: String):Int? {

    try {
        val oHttpCon = CHttpConnection()
        val tUrl = CVB.tVB_API2Master + "/PdtPrice/CheckPrict4Pdt"
        val aoReqHeader = ArrayList<CReqHeader>()
        val oReqHD = CReqHeader()
        val oGson = Gson()
        oReqHD.tField = "X-Api-Key"
        oReqHD.tValue = "YOUR_API_KEY"
        aoReqHeader.add(oReqHD)
        val oItem = cmlReqPriceRowDwn()
        oItem.ptBchCode = CVB.tVB_BchCode
        oItem.ptAgnCode = CVB.tVB_AgnCode
        oItem.pdDate  = ptSyncLast
        // Zero row and start values are sent because this call asks only for the total count, not
        // for a page.
        oItem.pnRow   = 0
        oItem.pnStartRow = 0
        oItem.ptPosCode = CVB.tVB_PosCode
        oItem.ptShpCode = CVB.tVB_ShpCode
        val tReq = oHttpCon.C_CALtPostJsonFromUrlHttps(tUrl, oGson.toJson(oItem), aoReqHeader)
        if (tReq != null) {
            val json = JSONObject(tReq)
            val tRtCode = json.getString("rtCode")
            return when (tRtCode) {
                "800","1" -> {
                    json.getInt("rnCount")
                }
                else -> {
                    -1
                }
            }
        }
    } catch (oEx: JSONException) {
        oEx.printStackTrace()
    }
    return -1
}

/**
 * Downloads ptTable in pages of CVB.nVB_PdtRow rows and raises exactly one of the success or
 * failure counters. A table name other than the two handled leaves nRowCount at -1, which counts
 * as a failure.
 */
fun C_PRCxAPISplitPage(ptUrl: String, ptLastDate: String, ptTable: String,ptSynName:String,poDlgProgress: CDlgProgress): Unit {
    try {
        val mHandler = Handler()
        val oHttpCon = CHttpConnection()
        val aoReqHeader = ArrayList<CReqHeader>()
        val oReqHD = CReqHeader()
        val oGson = Gson()
        val oItem = cmlDownloadPdt()
        var nRowCount = -1
        var bIsFail = false
        oReqHD.tField = "X-Api-Key"
        oReqHD.tValue = "YOUR_API_KEY"
        aoReqHeader.add(oReqHD)

        if (ptTable == "TCNMPdt") {
            // The helper never returns null, so the !! here cannot throw.
            nRowCount  = C_PRCnCallApiGetPdtRow(ptLastDate)!!
            if (CVB.tVB_WahStaChkStk == "2") {
                oItem.ptWahCode = CVB.tVB_WahCode
            }
            oItem.ptBchCode = CVB.tVB_BchCode
            oItem.ptAgnCode = CVB.tVB_AgnCode
            oItem.pdDate  = ptLastDate
            oItem.ptPosCode = CVB.tVB_PosCode
            oItem.ptShpCode = CVB.tVB_ShpCode
        }else if(ptTable == "TCNTPdtPrice4PDT") {
            nRowCount = C_PRCnCallApiGetPriceRow(ptLastDate)!!
            oItem.ptBchCode = CVB.tVB_BchCode
            oItem.ptAgnCode = CVB.tVB_AgnCode
            oItem.pdDate  = ptLastDate
            oItem.ptPosCode = CVB.tVB_PosCode
            oItem.ptShpCode = CVB.tVB_ShpCode
        }

        if (nRowCount > 0) {
            // Download page by page, CVB.nVB_PdtRow rows per request
            var nCstart = 0
            var nLoopPage: Int = 0
            var nCcount: Int = 1
            var nPageNo = 1
            // Example: 250 rows with 100 per page gives ceil(2.5) = 3 pages.
            nLoopPage = Math.ceil(nRowCount.toDouble() / CVB.nVB_PdtRow).toInt()

            do {
                // These values are copied into vals so the posted lambda shows this page's numbers
                // and not later values of the loop variables.
                val nCnt = nPageNo
                val nTotal = nLoopPage
                mHandler.post {
                    poDlgProgress.settC_Message("[" + 0 + "/" + 0 + "] \t" + ptSynName + "..........." + nCnt + "/" + nTotal)
                }
                // The last page asks only for the rows that remain. For example, 250 rows gives
                // page sizes of 100, 100 and 50.
                if (nRowCount > CVB.nVB_PdtRow) {
                    oItem.pnRow = CVB.nVB_PdtRow
                } else {
                    oItem.pnRow = nRowCount
                }
                oItem.pnStartRow = nCstart

                val tReq = oHttpCon.C_CALtPostJsonFromUrlHttps(ptUrl, oGson.toJson(oItem), aoReqHeader)
                // A null response does not set bIsFail, so a page that gets no answer is still
                // counted as a success.
                if (tReq != null) {
                    val json = JSONObject(tReq)
                    when(json.getString("rtCode")) {
                        "001","800","1" -> {
                            CDownloadMaster().C_CALbProcDownload(ptTable, json)
                        }
                        else -> {
                            // A failed page does not stop the loop. The remaining pages are still
                            // fetched, and the table is counted as failed once at the end.
                            bIsFail = true
                        }
                    }
                }
                nRowCount -= CVB.nVB_PdtRow
                nCstart += CVB.nVB_PdtRow
                nPageNo++
                if (nLoopPage == nCcount) break
                nCcount++
            } while (nLoopPage > nCcount - 1)

            if (bIsFail) {
                CVB.nVB_DownloadFailed++
            } else {
                CVB.nVB_DownloadSuccess++
                if (ptTable == "TCNMPdt") {
                    // The preparation label is added only for language 1 or 2. Any other value
                    // adds nothing.
                    when(CVB.nVB_Language) {
                        1 -> {
                            CVB.atVB_ListPrepare.add("เตรียมข้อมูลสินค้า")
                        }
                        2 -> {
                            CVB.atVB_ListPrepare.add("Prepare product")
                        }
                    }
                }else if (ptTable == "TCNTPdtPrice4PDT") {
                    when(CVB.nVB_Language) {
                        1 -> {
                            CVB.atVB_ListPrepare.add("เตรียมข้อมูลราคาสินค้า")
                        }
                        2 -> {
                            CVB.atVB_ListPrepare.add("Prepare product price")
                        }
                    }
                }
            }
        }else if (nRowCount == 0) {
            CVB.nVB_DownloadSuccess++
        } else {
            CVB.nVB_DownloadFailed++
        }
    } catch (oEx: JSONException) {
        oEx.printStackTrace()
    } catch (oEx: InstantiationException) {
        oEx.printStackTrace()
    } catch (oEx: IllegalAccessException) {
        oEx.printStackTrace()
    } catch (oEx: NoSuchFieldException) {
        oEx.printStackTrace()
    }
}
