/*
 * Prints a list of receipt bitmaps on a PAX terminal off the UI thread and can open the cash
 * drawer afterwards. C_PRCxPrint creates a CAsyncPrinterPax task that queues each bitmap with
 * PrintManager, starts printing, opens the drawer if the caller asked and the drawer lookup
 * succeeds, then cuts and closes the printer. The drawer lookup queries the local database with
 * the branch and POS codes held in CVB. When the task ends, the caller's CAPMTPListener.onFinish
 * runs on the UI thread.
 */
package com.jalvarel.adapos5mobile.controller.printer

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adaposhw.printer.SunmiPrintHelper
import com.pax.api.PrintManager

import java.util.ArrayList

class CPrinterPax(context: Context) {
    /**
     * Holds the constructor's context. C_PRCxPrint dereferences it with !! and hands it to the
     * task for strings and dialogs.
     */
    private var poCon: Context?
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Log.d("test", "handleMessage: $msg")
        }
    }

    init {
        this.poCon = context
    }

    /**
     * A new task is built on each call because an AsyncTask instance can only be executed once. If
     * creating or starting the task throws, the exception is printed and swallowed, and the
     * listener is not notified.
     */
    fun C_PRCxPrint(aoBitmap: ArrayList<CmlPrinterObj>, pbDrawer: Boolean, listener: CAsyncPrinterPax.CAPMTPListener) {
        try {
            CAsyncPrinterPax(aoBitmap, poCon!!, pbDrawer, listener).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the drawer right away, without the C_CHKbHWDrawer lookup.
     */
    fun C_OPNxDrawe() {
        SunmiPrintHelper.getInstance().openCashBox()
    }

    /**
     * Returns true when at least one TCNMPosHW row matches the current CVB branch code, the
     * current POS code and FTShwCode '003'. Any database exception returns false, so a failed
     * lookup is treated as no drawer.
     */
    fun C_CHKbHWDrawer(): Boolean {
        //***** Chk Cash Drawer Device
        var tSQL = """
                SELECT FTPhwName FROM TCNMPosHW HW 
                WHERE HW.FTBchCode ='${CVB.tVB_BchCode}' 
                AND HW.FTPosCode = '${CVB.tVB_PosCode}'
                AND HW.FTShwCode = '003'
                
            """.trimIndent()

        return try {
            CVB.oVB_AdaDB.get(tSQL.toString()).count > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Runs one print job. aoBitmap is read on the background thread, so the caller must not change
     * the list while the task runs. poCon is used on the UI thread in onPreExecute and
     * onPostExecute.
     */
    class CAsyncPrinterPax(val aoBitmap: ArrayList<CmlPrinterObj>,
                                       val poCon : Context,
                                       val pbDrawer : Boolean,
                                       val listener: CAPMTPListener
                            ):
        AsyncTask<Void, Void, Boolean>() {

        //******* Variables
        var oProcessDialog: ProgressDialog

        init {
            oProcessDialog = ProgressDialog(poCon)
        }

        //******* Event When Task BackGround Execute
        override fun doInBackground(vararg params: Void?): Boolean {
            // Bitmaps are queued before prnStart sends them. The drawer opens only after printing,
            // and the paper is cut and the printer closed last. An empty list still starts, cuts
            // and closes.
            for(oBitmap in aoBitmap){
                PrintManager.getInstance().prnBitmap(oBitmap.oBitmap)
            }
            PrintManager.getInstance().prnStart()
            // The try block stops a failing drawer call or lookup from skipping the cut and close
            // below. pbDrawer is tested first, so the database query runs only when the caller
            // asked for the drawer.
            try {
                if (pbDrawer && C_CHKbHWDrawer()) {
                    SunmiPrintHelper.getInstance().openCashBox()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            PrintManager.getInstance().prnCutPaper(0)
            PrintManager.getInstance().prnClose()
            return true
        }

        //******* Event Start Task BackGround
        override fun onPreExecute() {
            // Runs on the UI thread before doInBackground. It makes the dialog non-cancelable and
            // sets the processing message.
            this.oProcessDialog.setCancelable(false)
            this.oProcessDialog.setMessage(poCon.getString(R.string.tprinterProcess));
            super.onPreExecute()
        }

        //******* Event Finish Task BackGround
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // onFinish fires before any error dialog, whatever the result.
            listener.onFinish() // Call Finish
            if (!result!!) {
                C_ALTxMSG(poCon.getString(R.string.tprinterError))
            }
        }

        //******* Message Dialog
        fun C_ALTxMSG(ptMsg: String) {
            // Builds the error dialog's title from the inflated wcn_custom_title layout, with
            // tacDialogTitle set to wcnError. The accept button only cancels the dialog. Showing
            // it needs a context that can display windows, such as an Activity.
            val oBuilder = AlertDialog.Builder(poCon)
            val view = LayoutInflater.from(poCon).inflate(R.layout.wcn_custom_title, null)

            view.findViewById<TextView>(R.id.tacDialogTitle).setText(poCon.getString(R.string.wcnError))
            oBuilder.setCustomTitle(view)
            oBuilder.setMessage(ptMsg).setCancelable(true)
            oBuilder.setPositiveButton(
                poCon.getString(R.string.wcnAccept),
                DialogInterface.OnClickListener { dialog, id -> dialog.cancel() }
            )
            val alert = oBuilder.create()
            alert.show()
        }

        //***** Check Device
        fun C_CHKbHWDrawer(): Boolean {
            var tSQL = """
                SELECT FTPhwName FROM TCNMPosHW HW 
                WHERE HW.FTBchCode ='${CVB.tVB_BchCode}' 
                AND HW.FTPosCode = '${CVB.tVB_PosCode}'
                AND HW.FTShwCode = '003'
                
            """.trimIndent()

            return try {
                CVB.oVB_AdaDB.get(tSQL.toString()).count > 0
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * The caller passes this to C_PRCxPrint. onFinish signals that the print job has ended.
         */
        interface CAPMTPListener{
            fun onFinish()
        }

    }


}
