/*
 * Handles the reply to a database-init request made while activating a device. When the reply
 * carries an item, it writes the returned agency code to TSysSetting and to the shared CVB state,
 * and copies the customer key from the screen. It then starts an init-data download; when that
 * download finishes, the counters are reset and every sync task is queued for download. When no
 * item comes back, an alert is shown instead. The SQL text goes through sqlRef and the database
 * through adaDbRef, so adaDbRef must already hold an open CAdaAccDB before onFinish runs.
 */
package com.jalvarel.adapos5mobile.activity

import android.widget.EditText
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.cmlDBInit
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.atomic.AtomicReference

class C33ActiveLicenseCPRCxActiveDeviceOnFinishClosure1x1(
    private val sqlRef: AtomicReference<String?>,
    private val adaDbRef: AtomicReference<CAdaAccDB?>,
    private val license: C33ActiveLicense
) : C33ActiveLicense.CAsyncDBInit.C33DBInitListener {
    override fun onFinish(oItem: cmlDBInit?) {
        // A null oItem and a null roItem both fall to the else branch, where oItem?.rtDesc can end
        // up printed as "null" inside the brackets.
        if (oItem?.roItem != null) {
            sqlRef.set("""
                                    UPDATE TSysSetting 
                                    SET FTSysStaUsrValue = ?
                                    ,FDLastUpdOn = DATE()
                                    WHERE FTSysCode = 'tCN_AgnCode'
                                """.trimIndent())
            // The agency code is bound as a parameter rather than joined into the SQL text, and
            // DATE() stamps the row with SQLite's current date.
            adaDbRef.get()!!.oSqliteDB.execSQL(sqlRef.get(), arrayOf<Any?>(oItem.roItem.rtAgnCode))

            // Save Local
            CVB.tVB_AgnCode = oItem.roItem.rtAgnCode
            // The key is read from the on-screen field, so the fragment's view must still exist
            // when this callback fires, or the !! throws.
            CVB.tVB_CstKey = license.view!!.findViewById<EditText>(R.id.oet33custkey).text.toString()

            // Get Data
            C33ActiveLicense.CAsyncDownloadInitData(object : C33ActiveLicense.CAsyncDownloadInitData.C33DownloadInitDataListener {
                override fun onFinish() {
                    CVB.bVB_DownloadFinishShow = true
                    // The success and failure counters are zeroed before the download starts, so
                    // they count only this run.
                    CVB.nVB_DownloadSuccess = 0
                    CVB.nVB_DownloadFailed = 0
                    CVB.bVB_ResData = true
                    CVB.bVB_FromLicense = true

                    val oProcessDownload = CProcessDownload()
                    val aoTaskList: java.util.ArrayList<CTCNTSyncMTaskQuery> = CSyncData().C_GETaListTaskDownload()
                    // This fixed timestamp string is passed unchanged to C_PRCxDownloadByTask as
                    // its time argument for the whole task list.
                    val tDefTime = "1999-01-01 00:00:00"

                    oProcessDownload.C_PRCxDownloadByTask(license.context, aoTaskList, tDefTime)
                }
            }, license.context!!).execute()
        } else {
            // Kotlin's equals on a nullable String returns false when oItem is null, so a missing
            // reply gets the generic not-found message.
            if (oItem?.rtCode.equals("800")) {
                license.C_ALTxMSG(license.getString(R.string.t35licensenotfound))
            } else {
                license.C_ALTxMSG(license.getString(R.string.tcnnotfounddata) + "[" + oItem?.rtDesc + "]")
            }
        }
    }
}
