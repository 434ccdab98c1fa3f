/*
 * Prints a list of bitmaps on an Epson ePOS2 printer over Bluetooth from an AsyncTask, while a
 * progress dialog blocks the UI. C_PRCbPrintData starts CAsyncPrintLoading. onPreExecute shows the
 * dialog. doInBackground creates a Printer, queues one image per item and a cut, then connects to
 * CVB.tVB_PrinterAddress, sends, clears and disconnects. Every printer call is guarded by a null
 * check on oC_Printer, so a failed construction turns the queueing into no-ops and makes the task
 * return false. onPostExecute dismisses the dialog, reports the result to the listener and shows
 * an error alert on false.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.utilities.CVB
import com.epson.epos2.Epos2Exception
import com.epson.epos2.printer.Printer
import com.epson.epos2.printer.PrinterStatusInfo
import java.text.DecimalFormat
import java.util.ArrayList

class CPrinterTM20{
    fun C_PRCbPrintData(poCon: Context, poAct: Activity, paoItem: ArrayList<CmlPrinterObj>, listener: CAsyncPrintLoading.CAsyncPrinterListener?)
    {
        // Passes -2 as the send timeout, which doInBackground hands to sendData unchanged. Each
        // call builds a new task, so each print gets its own Printer and dialog.
        CAsyncPrintLoading(poCon, -2, paoItem, listener).execute()
    }

    class CAsyncPrintLoading(
        var poCon: Context? = null,
        var pnTimeOut: Int? = null,
        var paoItem: ArrayList<CmlPrinterObj>,
        var listener: CAsyncPrinterListener?=null
    ): AsyncTask<Void, Void, Boolean>()
    {
        /**
         * Created from poCon when the task is constructed. It is shown in onPreExecute and
         * dismissed in onPostExecute, both on the UI thread.
         */
        var oProcessDialog = ProgressDialog(poCon)

        private val REQUEST_PERMISSION = 100
        /**
         * Sleep between disconnect retries in C_SETxDisconnectPrinter.
         */
        private val DISCONNECT_INTERVAL = 500 //millseconds
        private val DEFAULT_MARGIN = 10
        var oC_Printer: Printer? = null

        private var nC_DefaultFont = 1
        /**
         * nC_DefaultAlign and nC_DefaultSize are what the CmlPrinterObj overload of
         * C_ADDxAddBitmap queues before each image.
         */
        private var nC_DefaultAlign = 0
        private var nC_DefaultSize = 1
        private var nC_DefaultLength = 42

        override fun doInBackground(vararg params: Void): Boolean
        {
            // Must run first, because every later step needs oC_Printer. If construction fails,
            // oC_Printer stays null and the image loop and cut below do nothing.
            C_GETxInitPrinter()

            (0..paoItem.count()-1).forEach { i ->
                C_ADDxAddBitmap(paoItem[i])
            }

            // Queued after all images, so the paper is cut once, after the last item.
            C_ADDxAddCut()

            // Up to here the commands sit only in the Printer's buffer. Nothing reaches the device
            // until connect and sendData.
            when(oC_Printer !=null) {
                true->{
                    return when {
                        // C_SETbConnectPrinter returns true whenever oC_Printer is non-null,
                        // because a connect exception is only logged. A failed connection
                        // therefore shows up as an exception from sendData and lands in the catch
                        // branch.
                        C_SETbConnectPrinter(CVB.tVB_PrinterAddress) -> {
                            try {
                                when(oC_Printer != null) {
                                    true->{
                                        // pnTimeOut!! throws if the task was built without a
                                        // timeout. Like any exception in this block, that goes to
                                        // the catch and the task returns false.
                                        oC_Printer!!.sendData(pnTimeOut!!)
                                    }
                                    else -> {}
                                }

                                when(oC_Printer != null) {
                                    true->{
                                        oC_Printer!!.clearCommandBuffer()
                                    }
                                    else -> {}
                                }

                                C_SETxDisconnectPrinter()

                                true // print success
                            } catch (e1: Exception) {
                                when(oC_Printer != null) {
                                    true->{
                                        oC_Printer!!.clearCommandBuffer()
                                    }
                                    else -> {}
                                }

                                try {
                                    when(oC_Printer != null) {
                                        true->{
                                            oC_Printer!!.disconnect()
                                        }
                                        else -> {}
                                    }
                                } catch (e2: Exception) {
                                    //no thing to do.
                                }

                                C_SETxDisconnectPrinter()

                                false
                            }
                        }
                        else -> {
                            when(oC_Printer != null) {
                                true->{
                                    oC_Printer!!.clearCommandBuffer()
                                }
                                else -> {}
                            }

                            false
                        }
                    }
                }
                else -> return false
            }
        }

        /**
         * Runs on the UI thread with the value doInBackground returned.
         */
        override fun onPostExecute(result: Boolean) {
            super.onPostExecute(result)
            oProcessDialog.dismiss()

            // The listener is told before the alert is built, so it gets the result even when an
            // error dialog follows.
            when(listener != null) {
                true->{
                    listener!!.onResult(result)
                }
                else -> {}
            }

            when(result) {
                false->{
                    // poCon must be non-null here; the alert uses the same Context as the progress
                    // dialog.
                    C_ALTxMSG(poCon!!.getString(R.string.tprinterError))
                }
                else -> {}
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Made non-cancelable so the user cannot dismiss it while the background print is
            // still running.
            oProcessDialog.setCancelable(false)
            oProcessDialog.show()
            oProcessDialog.setMessage(poCon!!.getString(R.string.tprinterProcess))
        }

        /**
         * Passes fixed series 2 and language 0 values. Any exception from initialization is
         * swallowed, leaving oC_Printer null for the guards downstream.
         */
        fun C_GETxInitPrinter() {
            try {
                C_SETxInitializePrinter(2, 0)
            } catch(e: Exception) {
                //no thing to do.
            }
        }

        /**
         * Keeps the aspect ratio. For example, a 400x200 bitmap has ratio 2, so width 100 gives
         * round(100 / 2) = 50 for the height. Scaling is unfiltered.
         */
        fun Bitmap.resizeByWidth(width: Int) : Bitmap {
            val ratio : Float = getWidth().toFloat() / getHeight().toFloat()
            val height = Math.round(width/ratio)

            return Bitmap.createScaledBitmap(this, width, height, false)
        }

        /**
         * Mirror of resizeByWidth. A 400x200 bitmap has ratio 0.5, so height 100 gives round(100 /
         * 0.5) = 200 for the width.
         */
        fun Bitmap.resizeByHeight(height :Int ):Bitmap {
            val ratio : Float = getHeight().toFloat() / getWidth().toFloat()
            val width = Math.round(height/ratio)

            return Bitmap.createScaledBitmap(
                this, width, height, false)
        }

        /**
         * Queues alignment, then size, then the image, in that order, into the command buffer. The
         * image region is the whole bitmap from (0,0). Nothing is sent until sendData.
         */
        fun C_ADDxAddBitmap(poBitmap: CmlPrinterObj) {

            when(oC_Printer != null) {
                true->{
                    oC_Printer!!.addTextAlign(nC_DefaultAlign)
                }
                else -> {}
            }

            when(oC_Printer != null) {
                true->{
                    oC_Printer!!.addTextSize(nC_DefaultSize, nC_DefaultSize)
                }
                else -> {}
            }

            when(oC_Printer != null) {
                true->{
                    oC_Printer!!.addImage(
                        poBitmap.oBitmap, 0, 0,
                        poBitmap.oBitmap.getWidth(),
                        poBitmap.oBitmap.getHeight(),
                        -2,
                        -2,
                        -2,
                        -2.0,
                        -2
                    )
                }
                else -> {}
            }
        }

        @Throws(Epos2Exception::class)
        fun C_ADDxAddBitmap(poBitmap: Bitmap, pnAlign: Int, pnSize: Int) {

            when(oC_Printer != null) {
                true->{
                    oC_Printer!!.addTextAlign(pnAlign)
                }
                else -> {}
            }

            when(oC_Printer != null) {
                true->{
                    oC_Printer!!.addTextSize(pnSize, pnSize)
                }
                else -> {}
            }

            when(oC_Printer != null) {
                true->{
                    oC_Printer!!.addImage(
                        poBitmap, 0, 0,
                        poBitmap.getWidth(),
                        poBitmap.getHeight(),
                        -2,
                        -2,
                        -2,
                        -2.0,
                        -2
                    )
                }
                else -> {}
            }
        }

        /**
         * Adds a single cut command with argument 1 to the buffer. With no printer it is a no-op.
         */
        fun C_ADDxAddCut() {

            when(oC_Printer != null) {
                true->{
                    oC_Printer!!.addCut(1)
                }
                else -> {}
            }
        }

        /**
         * Drops any previous Printer first, so re-initializing keeps only one instance. If the
         * constructor throws, oC_Printer ends up null, because C_SETxFinalizePrinter already
         * cleared it. The receive listener is set to null, so the outcome comes only from sendData
         * exceptions, not from callbacks.
         */
        fun C_SETxInitializePrinter(pnSeries: Int,pnLang: Int) {

            C_SETxFinalizePrinter()

            try {
                oC_Printer = Printer(pnSeries, pnLang, poCon)
            } catch (e: Exception) {
                //no thing to do.
            }

            when(oC_Printer != null) {
                true->{
                    oC_Printer!!.setReceiveEventListener(null)
                }
                else -> {}
            }
        }

        /**
         * Detaches the receive listener and releases the reference. With no printer it returns at
         * once.
         */
        fun C_SETxFinalizePrinter() {
            when(oC_Printer != null) {
                false-> return
                else -> {}
            }

            oC_Printer!!.setReceiveEventListener(null)

            oC_Printer = null
        }

        /**
         * Prefixes the serial with BT:, so ABC becomes BT:ABC, and connects with timeout -2.
         * Returns false only when no Printer exists. A connect exception is logged under the tag
         * test, and the method still returns true.
         */
        fun C_SETbConnectPrinter(poPrinterSerial: String): Boolean {
            when (oC_Printer != null) {
                false -> return false
                else -> {}
            }

            val target = "BT:$poPrinterSerial"
            try {
                oC_Printer!!.connect(target, -2)
            } catch (e: Exception) {
                Log.d("test", "C_SETbConnectPrinter: $e")
            }
            return true
        }

        /**
         * Calls disconnect in a loop. While it throws Epos2Exception with ERR_PROCESSING, it
         * sleeps DISCONNECT_INTERVAL (500 ms) and tries again, with no retry limit. Success, or
         * any other exception, falls through to clearing the buffer and leaving the loop.
         */
        fun C_SETxDisconnectPrinter() {
            when(oC_Printer==null) {
                true->return
                else -> {}
            }

            while (true) {
                try {
                    when(oC_Printer != null) {
                        true->{
                            oC_Printer!!.disconnect()
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    // retry while the printer is still processing
                    if (e is Epos2Exception) {
                        if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                            try {
                                Thread.sleep(DISCONNECT_INTERVAL.toLong())
                            } catch (e1: Exception) {
                                //no thing to do.
                            }
                            continue
                        }
                    }
                }
                when(oC_Printer != null) {
                    true->{
                        oC_Printer!!.clearCommandBuffer()
                    }
                    else -> {}
                }
                break
            }
        }

        /**
         * Must run on the UI thread; it is called from onPostExecute. The title text comes from
         * the wcn_custom_title layout, and the accept button only cancels the dialog.
         */
        fun C_ALTxMSG(ptMsg: String){
            val builder: AlertDialog.Builder = AlertDialog.Builder(poCon)
            val inflater = LayoutInflater.from(poCon)
            val view: View = inflater.inflate(R.layout.wcn_custom_title, null)
            view.findViewById<TextView>(R.id.wcn_title_id).setText(poCon!!.getString(R.string.wcnError))
            builder.setCustomTitle(view)
            builder.setMessage(ptMsg)
            builder.setCancelable(true)
            builder.setPositiveButton(poCon!!.getString(R.string.wcnAccept)) { dialog, which ->
                dialog.cancel() }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        /**
         * Builds a readable message from a PrinterStatusInfo, appending one text per matching
         * check, so several problems stack in one newline-separated string. Returns an empty
         * string when nothing matches. For error status 4 the auto-recover code picks the text,
         * and codes outside 0 to 3 add nothing.
         */
        private fun C_SETtMakeErrorMessage(poStatus: PrinterStatusInfo): String {
            var tVB_Msg = ""

            when(poStatus.getOnline() == 0) {
                true->{
                    tVB_Msg += "Printer is offline.\n"
                }
                else -> {}
            }

            when(poStatus.getConnection() == 0) {
                true->{
                    tVB_Msg += "Please check the connection of the printer and the mobile terminal.\n" +
                            "Connection get lost.\n"
                }
                else -> {}
            }

            when(poStatus.getCoverOpen() == 1) {
                true->{
                    tVB_Msg += "Please close roll paper cover.\n"
                }
                else -> {}
            }

            when(poStatus.getPaper() == 2) {
                true->{
                    tVB_Msg += "Please check roll paper.\n"
                }
                else -> {}
            }

            when(poStatus.getPaperFeed() == 1 || poStatus.getPanelSwitch() == 1) {
                true->{
                    tVB_Msg += "Please release a paper feed switch.\n"
                }
                else -> {}
            }

            when(poStatus.getErrorStatus() == 1 || poStatus.getErrorStatus() == 2) {
                true->{
                    tVB_Msg += ("Please remove jammed paper and close roll paper cover.\n" +
                            "Remove any jammed paper or foreign substances in the printer, and then turn the printer off and turn the printer on again.\n" +
                            "Then, If the printer doesn\\'t recover from error, please cycle the power switch.\n")
                }
                else -> {}
            }

            when(poStatus.getErrorStatus() == 3) {
                true->{
                    tVB_Msg += ("Please cycle the power switch of the printer.\n" + "If same errors occurred even power cycled, the printer may out of order.")
                }
                else -> {}
            }

            when (poStatus.getErrorStatus() == 4) {
                true->{
                    when(poStatus.getAutoRecoverError()) {
                        0->{
                            tVB_Msg += ("Please wait until error LED of the printer turns off. \n" + "Print head of printer is hot.\n")
                        }
                        1->{
                            tVB_Msg += ("Please wait until error LED of the printer turns off. \n" + "Motor Driver IC of printer is hot.\n")
                        }
                        2->{
                            tVB_Msg += ("Please wait until error LED of the printer turns off. \n" + "Battery of printer is hot.\n")
                        }
                        3->{
                            tVB_Msg += ("Please set correct roll paper.\n")
                        }
                    }
                }
                else -> {}
            }

            when(poStatus.getBatteryLevel() == 0) {
                true->{
                    tVB_Msg += "Battery level of printer is low.\n"
                }
                else -> {}
            }

            return tVB_Msg
        }

        /**
         * Repeats ptChar, and the range 0..pnChar is inclusive: pnChar = 3 gives four characters
         * and 0 gives one. A negative count returns an empty string.
         */
        private fun C_GETtGetCharacter(pnChar: Int, ptChar: Char): String {


            var tVB_Return = ""

            when(pnChar >= 0) {
                true->{
                    (0..pnChar).forEach { i->
                        tVB_Return += ptChar
                    }
                }
                else -> {}
            }

            return tVB_Return
        }

        /**
         * Counts every position in ptText whose character is in the 14-entry tVB_thaiChar array,
         * repeats included. An empty string gives 0.
         */
        private fun C_GETnGetNumberOfThaiChar(ptText: String): Int {


            var nVB_Length = 0

            val tVB_thaiChar = arrayOf<Char>('ุ', 'ู', 'ิ', 'ื', '์', '่', '้', '๊', '๋', '็', 'ี', 'ั', 'ฺ', 'ึ')

            (0..ptText.length-1).forEach { i ->
                when(tVB_thaiChar.contains(ptText[i])) {
                    true->{
                        nVB_Length += 1
                    }
                    else -> {}
                }
            }

            return nVB_Length
        }

        /**
         * Uses the default locale's grouping and decimal symbols with exactly two decimals. In an
         * English locale, 1234.5 becomes 1,234.50. Because every integer digit is #, 0.5 becomes
         * .50 with no leading zero.
         */
        private fun C_GETtCurForm(pnNum: Double): String {

            val oFormat = DecimalFormat("###,###,###.00")

            return oFormat.format(pnNum)
        }



        /**
         * Receives doInBackground's result on the UI thread. It is true only when connecting,
         * sending and the cleanup after the send raised no exception.
         */
        interface CAsyncPrinterListener{
            fun onResult(isDone:Boolean)
        }

    }
}
