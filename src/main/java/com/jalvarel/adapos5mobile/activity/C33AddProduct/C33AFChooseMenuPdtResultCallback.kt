/*
 * Runs after the product download finishes. On success it parses ptValue as a cmlMqRetrun, deletes
 * the temporary product rows of each item with rtStaPrc "1" and collects the IDs of all other
 * items. It then shows either the success message or the not-successful message listing those IDs.
 * A failed download shows the download-failed message, and any exception is only logged.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.util.Log

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.AddProduct.cmlMqRetrun
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson

import java.util.concurrent.CountDownLatch

class C33AFChooseMenuPdtResultCallback (private val ptValue: String,private val menu: C33AFChooseMenu) : C33AFChooseMenu.CDownloadPdt.cmlSendoRes {
    override fun C_GETxRespone(pbSuccess: Boolean) {

        try {
            var tcPdtCodeFail = ArrayList<String>()
        if (pbSuccess) {
            val oGson = Gson()
            val oVB_AdaDB = CVB.oVB_AdaDB
            val latch = CountDownLatch(1)
            // The replacements remove every backslash and unquote arrays that were sent as
            // strings, e.g. {"ptData":"[{...}]"} becomes {"ptData":[{...}]}, so Gson can read
            // ptData as a list.
            val otPdtMQ = oGson.fromJson(
                ptValue.replace("\\", "").replace("\"[", "[")
                    .replace("]\"", "]"), cmlMqRetrun::class.java
            )
            otPdtMQ.ptData.forEach { otData ->
                if (otData.rtStaPrc == "1") {
                    val tcSql = """
                                            DELETE FROM TMPMPdt WHERE FNPdtID = ${otData.rnPdtID};
                                            DELETE FROM TMPMPdt_L WHERE FNPdtID = ${otData.rnPdtID};
                                            DELETE FROM TMPMPdtCostAvg WHERE FNPdtID = ${otData.rnPdtID};
                                            DELETE FROM TMPMPdtPackSize WHERE FNPdtID = ${otData.rnPdtID};
                                            DELETE FROM TMPMPdtBar WHERE FNPdtID = ${otData.rnPdtID};
                                            DELETE FROM TMPMImgPdt WHERE FTImgRefID = ${otData.rnPdtID};
                                    """.trimIndent()

                    // The script is split on ';' and each statement is run on its own, because
                    // execSQL runs a single statement; the empty piece after the last ';' is
                    // filtered out.
                    tcSql.split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { oVB_AdaDB.oSqliteDB.execSQL(it) }
                }else{
                    tcPdtCodeFail.add(otData.rnPdtID.toString())
                }
            }
            latch.countDown()
            latch.await()

            // If IDs 12 and 15 failed, the message is the not-successful text followed by "( 12,
            // 15)", because joinToString separates items with ", ".
            if (tcPdtCodeFail.size == 0){
                menu.C_ALTxMSG(menu.getString(R.string.tsucces))
            }else{
                menu.C_ALTxMSG(menu.getString(R.string.tcnaddproductnotsuccess)+"( "+tcPdtCodeFail.joinToString()+")")
            }

        }else{   menu.C_ALTxMSG(menu.getString(R.string.wcndownloadfail))
            }
        }catch (e: Exception) {
            Log.d("failed", "C_GETxRespone: $e")
        }

    }
}
