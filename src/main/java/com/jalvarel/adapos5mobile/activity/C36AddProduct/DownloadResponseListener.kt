/*
 * Handles the success flag from a CDownloadPdt request for the results held in poData. On success
 * it goes through every returned product. Products whose rtStaPrc is "1" are deleted from each
 * temporary product table and counted as done; the rest are counted as not added. One alert then
 * reports both counts. On failure it shows a download-failed message instead. On every path,
 * including a thrown exception, the page's aoDataRes is cleared afterwards, so the next run starts
 * with no leftover results.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.util.Log

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.cmlMqDataProduct
import com.jalvarel.adapos5mobile.model.AddProduct.cmlMqRetrun
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.concurrent.CountDownLatch

class DownloadResponseListener(private val page: C36APSummaryPage, private val poData: ArrayList<cmlMqRetrun>) : CDownloadPdt.cmlSendoRes {
    override fun C_GETxRespone(pbSuccess: Boolean) {
        try {
            // aaAll1 collects the IDs handled with status "1" and supplies the success count.
            // aaAll collects every other ID and supplies the not-added count.
            val aaAll1: ArrayList<String> = ArrayList()
            val aaAll: ArrayList<String> = ArrayList()
            page.oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0).info("End API Price Respond")
            if (pbSuccess) {
                // Remove processed products from the temporary tables
                page.oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0).info("Start Clear Data ")
                val oVB_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
                val latch = CountDownLatch(1)
                // An empty poData skips the loop. The alert then reports zero successes and no
                // not-added line.
                if (poData.size > 0) {
                    for (rMqRespone in poData) {
                        val aoRes: ArrayList<cmlMqDataProduct> = rMqRespone.ptData
                        for (rMqResoneTmp in aoRes) {
                            // Only rows whose status equals the string "1" are removed. Any other
                            // value counts as not added, and that product's temporary rows are
                            // left in place.
                            if (rMqResoneTmp.rtStaPrc == "1") {
                                // Each statement is written with a leading newline and
                                // indentation, and trimIndent strips these down to the bare
                                // DELETE. Every delete has its own try, so a table that throws
                                // does not stop the remaining deletes for the same product.
                                var tTmp = "\n" +
                                        "                                                DELETE FROM TMPMPdt WHERE FNPdtID = ${rMqResoneTmp.rnPdtID};\n" +
                                        "                                        "
                                try {
                                    oVB_AdaDB.oSqliteDB.execSQL(tTmp.trimIndent())
                                } catch (e: Exception) {
                                }
                                tTmp = "\n" +
                                        "                                                DELETE FROM TMPMPdt_L WHERE FNPdtID = ${rMqResoneTmp.rnPdtID};\n" +
                                        "                                        "
                                try {
                                    oVB_AdaDB.oSqliteDB.execSQL(tTmp.trimIndent())
                                } catch (e: Exception) {
                                }
                                // The image table matches on FTImgRefID and compares the product
                                // ID as a quoted string, unlike the unquoted FNPdtID matches in
                                // the other tables.
                                tTmp = "\n" +
                                        "                                                DELETE FROM TMPMImgPdt WHERE FTImgRefID = '${rMqResoneTmp.rnPdtID}';\n" +
                                        "                                        "
                                try {
                                    oVB_AdaDB.oSqliteDB.execSQL(tTmp.trimIndent())
                                } catch (e: Exception) {
                                }
                                tTmp = "\n" +
                                        "                                                DELETE FROM TMPMPdtPackSize WHERE FNPdtID = ${rMqResoneTmp.rnPdtID};\n" +
                                        "                                        "
                                try {
                                    oVB_AdaDB.oSqliteDB.execSQL(tTmp.trimIndent())
                                } catch (e: Exception) {
                                }
                                tTmp = "\n" +
                                        "                                                DELETE FROM TMPMPdtBar WHERE FNPdtID = ${rMqResoneTmp.rnPdtID};\n" +
                                        "                                        "
                                try {
                                    oVB_AdaDB.oSqliteDB.execSQL(tTmp.trimIndent())
                                } catch (e: Exception) {
                                }
                                tTmp = "\n" +
                                        "                                                DELETE FROM TMPMPdtCostAvg WHERE FNPdtID = ${rMqResoneTmp.rnPdtID};\n" +
                                        "                                        "
                                try {
                                    oVB_AdaDB.oSqliteDB.execSQL(tTmp.trimIndent())
                                } catch (e: Exception) {
                                }
                                // The ID is counted as done once all six deletes have been
                                // attempted, whether or not any of them threw.
                                aaAll1.add(rMqResoneTmp.rnPdtID.toString())
                            } else {
                                aaAll.add(rMqResoneTmp.rnPdtID.toString())
                            }
                        }
                    }
                }
                // The latch is counted down on the same thread just before await, so await returns
                // at once.
                latch.countDown()
                latch.await()
                page.oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0).info("End Clear Data ")
                // Example: 3 products at status "1" and 1 at another status give the success text
                // with "( 3 ... )" and a second line with the not-success text and "( 1 ... )".
                if (aaAll.size > 0) {
                    page.oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0).info("End Clear Data ")
                    page.C_ALTxMSG(
                        page.getString(R.string.tsucces) + "( " + aaAll1.size + " " + page.getString(R.string.tcnlist) + " ) \n" +
                                page.getString(R.string.tcnaddproductnotsuccess) + "( " + aaAll.size + " " + page.getString(R.string.tcnlist) + " )"
                    )
                } else {
                    // When nothing failed, only the success count is shown, and it may be zero.
                    page.C_ALTxMSG(
                        page.getString(R.string.tsucces) + "( " + aaAll1.size + " " + page.getString(R.string.tcnlist) + " )"
                    )
                }
                page.oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0).info("End Upload Product")
                page.aoDataRes.clear()
            } else {
                // On a failed download no temporary rows are deleted; the message is shown and the
                // pending results are dropped.
                val msg=page.getString(R.string.wcndownloadfail)
                page.C_ALTxMSG(msg)
                page.aoDataRes.clear()
            }

        } catch (e: Exception) {
            // An exception is only logged to the debug log, with no alert, before aoDataRes is
            // cleared.
            Log.d("failed", "C_GETxRespone: " + e)
            page.aoDataRes.clear()
        }
    }
}
