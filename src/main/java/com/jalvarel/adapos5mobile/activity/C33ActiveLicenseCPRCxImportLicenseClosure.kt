/*
 * Finishes the import-license path once the database-init request replies. On success it stores
 * the agency code, plus the customer key taken from the earlier active-device reply held in
 * resultRef. Both values are written to TSysSetting and cached in CVB, after which an init-data
 * download starts. When that download finishes, the counters are reset and every sync task is
 * queued for download. The SQL string is shared through sqlRef: each statement is stored there and
 * then run at once, so the second set replaces the first only after the first has executed. A
 * reply without an item shows an alert chosen by its code.
 */
package com.jalvarel.adapos5mobile.activity

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.cmlActiveDevice
import com.jalvarel.adapos5mobile.model.cmlDBInit
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.atomic.AtomicReference

class C33ActiveLicenseCPRCxImportLicenseClosure(
    private val sqlRef: AtomicReference<String?>,
    private val adaDbRef: AtomicReference<CAdaAccDB?>,
    private val resultRef: AtomicReference<cmlActiveDevice?>,
    private val license: C33ActiveLicense
) : C33ActiveLicense.CAsyncDBInit.C33DBInitListener {
    override fun onFinish(oItem: cmlDBInit?) {
        // A null oItem or a null roItem sends control to the alert branch below.
        if (oItem?.roItem != null) {
            sqlRef.set("""
                                    UPDATE TSysSetting 
                                    SET FTSysStaUsrValue = ?
                                    ,FDLastUpdOn = DATE()
                                    WHERE FTSysCode = 'tCN_AgnCode'
                                """.trimIndent())
            // The agency code is bound as a parameter, and DATE() records SQLite's current date as
            // the update time.
            adaDbRef.get()!!.oSqliteDB.execSQL(sqlRef.get(), arrayOf<Any?>(oItem.roItem.rtAgnCode))

            // Update tCN_CstKey
            val tCstKey = resultRef.get()?.roItem!!.rtCstKey
            sqlRef.set("""
                                    UPDATE TSysSetting
                                    SET FTSysStaUsrValue = ?
                                    ,FDLastUpdOn =  DATE()
                                    WHERE FTSysCode = 'tCN_CstKey';
                             """.trimIndent())
            // This statement runs through the shared CVB.oVB_AdaDB handle, while the agency update
            // above used adaDbRef.
            CVB.oVB_AdaDB.oSqliteDB.execSQL(sqlRef.get(), arrayOf<Any?>(tCstKey))

            // Save Local
            CVB.tVB_AgnCode = CSP().C_CHKtCheckNull(oItem.roItem.rtAgnCode)
            CVB.tVB_CstKey = resultRef.get()?.roItem!!.rtCstKey



            // Get Data
            C33ActiveLicense.CAsyncDownloadInitData(object : C33ActiveLicense.CAsyncDownloadInitData.C33DownloadInitDataListener {
                override fun onFinish() {
                    CVB.bVB_DownloadFinishShow = true
                    // The counters are zeroed before the download starts, so success and failure
                    // counts cover only this run.
                    CVB.nVB_DownloadSuccess = 0
                    CVB.nVB_DownloadFailed = 0
                    CVB.bVB_ResData = true
                    CVB.bVB_FromLicense = true

                    val oProcessDownload = CProcessDownload()
                    val aoTaskList: java.util.ArrayList<CTCNTSyncMTaskQuery> = CSyncData().C_GETaListTaskDownload()
                    // This fixed timestamp string is handed unchanged to C_PRCxDownloadByTask as
                    // its time argument.
                    val tDefTime = "1999-01-01 00:00:00"

                    oProcessDownload.C_PRCxDownloadByTask(license.context, aoTaskList, tDefTime)
                }
            }, license.context!!).execute()
        } else {
            // A null oItem yields a null rtCode, which does not equal "800", so the generic
            // message with its bracketed description is shown.
            if (oItem?.rtCode.equals("800")) {
                license.C_ALTxMSG(license.getString(R.string.t35licensenotfound))
            } else {
                license.C_ALTxMSG(license.getString(R.string.tcnnotfounddata) + "[" + oItem?.rtDesc + "]")
            }
        }
    }
}
