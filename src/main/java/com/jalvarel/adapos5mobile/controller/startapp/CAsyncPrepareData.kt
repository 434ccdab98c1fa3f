/*
 * Runs a list of data-preparation steps on a background thread while a non-cancelable progress
 * dialog shows which step is running. The constructor chooses the list: either one given by the
 * caller, which selects the post-download path, or the list held by CPrepareData, which selects
 * the startup path. doInBackground walks the list by index. Each step name, in English or Thai, is
 * sent to a CPrepareData method, and a progress update is posted to the handler before it.
 * onPostExecute closes the dialog, reloads config and clears the shared lists. It may then
 * relaunch the app, starts a sync, and either posts "MainMenu" on the bus or shows a download
 * summary.
 */
package com.jalvarel.adapos5mobile.controller.startapp

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C19Regis.C19Regis_Selling_Point
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CVB

class CAsyncPrepareData internal constructor(
    poConText: Context,
    paoListPrepare: ArrayList<String>?
) :
    AsyncTask<Void?, Void?, Void?>() {
    /**
     * The handler binds to the thread that constructs the task. Dialog updates are posted here so
     * the worker thread never touches the dialog directly.
     */
    private val oC_Handler = Handler()
    /**
     * Sets how many loop passes run and is also the divisor for the progress percentage.
     */
    private var nC_MaxFunc = 0
    /**
     * Zero-based index of the current step, while nC_Task is the one-based count shown on the
     * dialog. Both rise by one each pass.
     */
    private var nC_Count = 0
    private var nC_Task = 0
    private var oC_PrepareData = CPrepareData()
    private var at_PrepareData: ArrayList<String> = ArrayList()
    private var atPrepareWording: ArrayList<String> = ArrayList()
    /**
     * A value of 1 means the startup list and 2 means the caller's list. It decides whether the
     * list is reordered and how onPostExecute ends.
     */
    private var nC_BackPage = 1
    private var oC_Context: Context
    private lateinit var oC_DlgProgress: CDlgProgress
    override fun onPreExecute() {
        super.onPreExecute()
        oC_DlgProgress = CDlgProgress(oC_Context)
        oC_DlgProgress.setCancelable(false)
        oC_DlgProgress.settTitle(oC_Context.getString(R.string.tCNPreparePosData))
        oC_DlgProgress.setnC_ProgressVal(0)
        oC_DlgProgress.setnC_Max(100)
        oC_DlgProgress.show()
    }

    override fun doInBackground(vararg voids: Void?): Void? {
        // Because this is a do-while, at least one pass runs even when nC_MaxFunc is 0.
        do {
            nC_Task += 1

            // sleep for progress bar.
            oC_Handler.post(Runnable { this.C_SETxUpdateProgressBar() })
            // The posted update reads nC_Count when it actually runs, and the 500 ms pause lets it
            // display before the step starts.
            Thread.sleep(500)
            // This rebuild reads CVB.atVB_ListPrepare on every pass and keeps only the names
            // listed below, in this order. If it comes out shorter than nC_MaxFunc, later passes
            // run no step. For example, 3 entries with one unknown name rebuild to 2, so the third
            // pass does nothing.
            if (nC_BackPage==2) {
                // rebuild the list in a fixed order: price, promotion, redeem, coupon, product
                val oNewList = ArrayList<String>()
                oNewList.addAll(CVB.atVB_ListPrepare.filter {
                    it == "Prepare product price" ||
                    it == "เตรียมข้อมูลราคาสินค้า"
                })
                oNewList.addAll(CVB.atVB_ListPrepare.filter {
                    it == "Prepare promotion" ||
                    it == "เตรียมข้อมูลโปรโมชั่น"
                })
                oNewList.addAll(CVB.atVB_ListPrepare.filter {
                    it == "Prepare redeem" ||
                    it == "เตรียมข้อมูลส่วนลด"
                })
                oNewList.addAll(CVB.atVB_ListPrepare.filter {
                    it == "Prepare coupon" ||
                    it == "เตรียมข้อมูลคูปอง"
                })
                oNewList.addAll(CVB.atVB_ListPrepare.filter {
                    it == "Prepare product" ||
                    it == "เตรียมข้อมูลสินค้า"
                })
                oNewList.addAll(CVB.atVB_ListPrepare.filter {
                    it == "Prepare temp table" || it == "เตรียมข้อมูลตาราง"
                })
                at_PrepareData= oNewList
            }
            if (nC_Count < at_PrepareData.size) {
                // An English name and its Thai counterpart run the same CPrepareData method.
                when (at_PrepareData[nC_Count]) {
                    "Prepare coupon" -> oC_PrepareData.C_PRCxPrepareCoupon()
                    "Prepare product price" -> oC_PrepareData.C_PRCxPreparePdtPrice()
                    "Prepare redeem" -> oC_PrepareData.C_PRCxPrepareRedeem()
                    "Prepare promotion" -> oC_PrepareData.C_PRCxPreparePmt()
                    "Prepare temp table" -> oC_PrepareData.C_PRCxCreateTableTmp()


                    "Prepare product", "เตรียมข้อมูลสินค้า" -> {
                        oC_PrepareData.C_PRCxPreparePdt()
                        // When the warehouse flag is "2", a new C19Regis_Selling_Point instance
                        // syncs with the value "2".
                        if (CVB.tVB_WahStaChkStk=="2"){
                            C19Regis_Selling_Point().C_PRCxSyncValus("2")
                        }

                    }

                    "เตรียมข้อมูลคูปอง" -> oC_PrepareData.C_PRCxPrepareCoupon()
                    "เตรียมข้อมูลราคาสินค้า" -> oC_PrepareData.C_PRCxPreparePdtPrice()
                    "เตรียมข้อมูลส่วนลด" -> oC_PrepareData.C_PRCxPrepareRedeem()
                    "เตรียมข้อมูลโปรโมชั่น" -> oC_PrepareData.C_PRCxPreparePmt()
                    "เตรียมข้อมูลตาราง" -> oC_PrepareData.C_PRCxCreateTableTmp()
                }
            }
            // The count advances even when no name matched, so every pass is used up.
            nC_Count++
        } while (nC_Count < nC_MaxFunc)
        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        oC_DlgProgress.dismiss()
        val oConfig = CConfig()
        oConfig.C_PRCxGetConfig()
        // On the startup path, at_PrepareData is this same list instance, so clearing it empties
        // both.
        oC_PrepareData.at_PrepareData.clear()
        CVB.atVB_ListPrepare.clear()
        // The flag is reset first so the relaunch happens only once. The !! throws if the package
        // has no launch intent.
        if (CVB.bVB_FromLicense){
            CVB.bVB_FromLicense=false
            val pm: PackageManager = oC_Context.getPackageManager()
            val intent: Intent = pm.getLaunchIntentForPackage(oC_Context.getPackageName())!!

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            oC_Context.startActivity(intent)
        }
        val Service: CSyncData = CSyncData()
        // The sync starts on both paths.
        Service.C_CALxPrcSynService(oC_Context)
        when (nC_BackPage) {
            1 -> CBusProvider.getInstance().post("MainMenu")
            2 ->{
                // The summary shows once, and the flag is cleared afterwards.
                if (CVB.bVB_DownloadFinishShow) {
                    C_ALTxMSG(oC_Context.getString(R.string.wcndownloadsuccess)+" : "+
                            CVB.nVB_DownloadSuccess.toString()+"\n"+
                            oC_Context.getString(R.string.wcndownloadfail)+" : "+
                            CVB.nVB_DownloadFailed.toString())
                    CVB.bVB_DownloadFinishShow=false

                }
            }
        }
    }
    /**
     * Builds a warning dialog with a custom title view. Any exception is swallowed, in which case
     * nothing is shown.
     */
    fun C_ALTxMSG(ptMsg: String) {
        try {
            val oDialog: AlertDialog.Builder = AlertDialog.Builder(oC_Context)
            val oInflater = LayoutInflater.from(oC_Context)
            val oView: View = oInflater.inflate(R.layout.wcn_custom_title, null)
            val tvTitleDialog = oView.findViewById<TextView>(R.id.tvCSD_Text)
            tvTitleDialog.text = oC_Context.getString(R.string.wcnwaning)
            oDialog.setCustomTitle(oView)
            oDialog.setMessage(ptMsg)
            oDialog.setCancelable(true)
            oDialog.setPositiveButton(R.string.wcnAccept) { dialog, which -> dialog.cancel() }
            val oAlertDialog: AlertDialog = oDialog.create()
            oAlertDialog.show()
        } catch (err: Exception) {
        }
    }

    /**
     * Progress uses integer division: task 2 of 5 gives 40. A nC_MaxFunc of 0 or an index past the
     * list's end throws, and the exception is only printed.
     */
    private fun C_SETxUpdateProgressBar() {
        try {
            oC_DlgProgress.settC_Message("[" + nC_Task + "/" + nC_MaxFunc + "] \t" + at_PrepareData[nC_Count])
            oC_DlgProgress.setnC_ProgressVal(nC_Task * 100 / nC_MaxFunc)
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * This runs after the property initializers, so oC_PrepareData already exists. Its count is
     * used unless a caller list replaces it.
     */
    init {
        oC_Context = poConText
        nC_MaxFunc=oC_PrepareData.C_GETnCountPrepare()
        if (paoListPrepare!=null) {
            at_PrepareData = paoListPrepare
            nC_MaxFunc = paoListPrepare.size
            nC_BackPage = 2
        }else{
            at_PrepareData = oC_PrepareData.at_PrepareData
            nC_BackPage = 1
        }
    }
}
