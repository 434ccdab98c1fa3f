/*
 * Drives a Woosim Bluetooth receipt printer. C_PRCxPrint first calls C_CONxConnection, which
 * builds a fresh BluetoothService and starts connecting to the stored address. After a four-second
 * delay posted on mHandler, it launches CAsyncPrinterWoosim with that service and adapter. The
 * task shows a progress dialog and, if the service is connected, resets the printer, sends each
 * CmlPrinterObj as page-mode bitmap data, then returns to standard mode and issues print commands.
 * It then stops the service, dismisses the dialog, calls the listener and shows an error alert
 * when nothing was sent, so mService and mBluetoothAdapter must be set by the connection step
 * before the delayed step reads them.
 */
package com.jalvarel.adapos5mobile.controller.printer

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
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
import com.woosim.printer.WoosimCmd
import com.woosim.printer.WoosimImage
import java.io.UnsupportedEncodingException

class CPrinterWoosim_WSP_R341(context : Context, ptPrinterAddress : String) {
    // BluetoothService Object
    var mService: BluetoothService? = null
    /**
     * Both fields are replaced on every C_CONxConnection call, and the delayed print step
     * dereferences them with !!, so a null adapter there aborts the print job.
     */
    var mBluetoothAdapter: BluetoothAdapter? = null
    private var printerAddress = ""

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so the
     * printer object must be built on a looper thread such as the main thread. It only logs
     * service messages but also schedules the delayed print.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            Log.d("test", "handleMessage: $msg")
        }
    }

    private var poCon: Context? = context

    init {
        printerAddress = ptPrinterAddress
    }

    /**
     * An AsyncTask instance can execute only once, so C_PRCxPrint builds a new one for every print
     * job.
     */
    class CAsyncPrinterWoosim(val poService : BluetoothService, val poBAdapter : BluetoothAdapter, val aoBitmap : ArrayList<CmlPrinterObj>, val poCon : Context, val listener: CAPMTPListener) : AsyncTask<Void, Void, Boolean>() {
        var oProcessDialog = ProgressDialog(poCon)

        interface CAPMTPListener {
            fun onFinish()
        }

        override fun onPreExecute() {
            oProcessDialog.setCancelable(false)
            oProcessDialog.show()
            oProcessDialog.setMessage(poCon.getString(R.string.tprinterProcess))
            super.onPreExecute()
        }

        /**
         * Returns true only when the service is in STATE_CONNECTED at the start; otherwise no
         * bytes are sent and onPostExecute shows the error alert.
         */
        override fun doInBackground(vararg params: Void?): Boolean {
            if(poBAdapter != null){
                if(poService != null){
                    // 3 = connected
                    if (poService.state == BluetoothService.STATE_CONNECTED){
                        // State 3 resets the printer with initPrinter and enters page mode before
                        // any bitmap is sent.
                        Print_BMP(null, 3)
                        for (i in aoBitmap.indices) {
                            Print_BMP(aoBitmap[i])
                        }
                        // After all objects, switch back to standard mode and send printData twice
                        // to output what was buffered.
                        SendDataByte(WoosimCmd.PM_setStdMode())
                        SendDataByte(WoosimCmd.printData())
                        SendDataByte(WoosimCmd.printData())

                        return true
                    }
                }
            }
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            Thread.sleep(2000)
            poService.stop()
            oProcessDialog.dismiss()
            listener.onFinish()
            // The !! cannot fail here because doInBackground returns a non-null Boolean on every
            // path.
            if (!result!!) {
                C_ALTxMSG(poCon.getString(R.string.tprinterError))
            }
        }

        /**
         * Builds an alert with the wcn_custom_title layout as its header, the wcnError title and
         * one accept button that just closes it.
         */
        fun C_ALTxMSG(ptMsg: String) {
            val builder = AlertDialog.Builder(poCon)
            val view = LayoutInflater.from(poCon).inflate(R.layout.wcn_custom_title, null)
            val oTitle = view.findViewById(R.id.oAlertTitle) as TextView
            oTitle.text = poCon.getString(R.string.wcnError)

            builder.setCustomTitle(view)
            builder.setMessage(ptMsg)
            builder.setCancelable(true)
            builder.setPositiveButton(poCon.getString(R.string.wcnAccept)) { di: DialogInterface, i: Int ->
                di.cancel()
            }

            val oDialog = builder.create()
            oDialog.show()
        }

        /**
         * Every call enters page mode; only state 3 resets the printer first. Only state 0 sends bitmap
         * content; state 1 only switches back to standard mode.
         */
        private fun Print_BMP(oBitmap: CmlPrinterObj?, state: Int = 0) {
            if (state == 3) {
                SendDataByte(WoosimCmd.initPrinter())
            }
            SendDataByte(WoosimCmd.setPageMode())

            when (state) {
                0 -> {
                    // The image bytes are built on every state-0 call, but only nType 0 sends
                    // them. nType 3 sends PM_setStdMode instead, and any other type sends just the
                    // page-mode command. For example, an object with nType 3 produces setPageMode
                    // followed by PM_setStdMode.
                    val oImage = WoosimImage.printBitmap(0, 0, 0, 0, oBitmap!!.oBitmap)
                    when(oBitmap.nType){
                        0 -> SendDataByte(oImage)
                        3 -> SendDataByte(WoosimCmd.PM_setStdMode())
                    }
                }
                1 -> SendDataByte(WoosimCmd.PM_setStdMode())
            }
        }

        private fun SendDataByte(data: ByteArray) {
            // If the link drops during a job, later writes are skipped silently and doInBackground
            // still returns true.
            if (poService!!.state != BluetoothService.STATE_CONNECTED) {
                return
            }
            poService.write(data)
        }

        private fun SendDataString(data: String) {
            if (poService!!.state != BluetoothService.STATE_CONNECTED) {
                return
            }
            // Empty strings send nothing. Text is encoded as GBK, and an unsupported charset is
            // only logged.
            if (data.isNotEmpty()) {
                try {
                    val send = data.toByteArray(charset("GBK"))
                    poService.write(send)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }
    }

    //******************************************************************************************************************
    //1.Connect Printer
    //******************************************************************************************************************
    fun C_CONxConnection() {
        // Any exception here is swallowed, so C_PRCxPrint goes on to its delayed step even when
        // connecting failed.
        try {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                mService = BluetoothService(poCon, mHandler)

                if (mBluetoothAdapter == null) {
                    Log.d("test", "onCreate:  Bluetooth is not available")
                }

                // checkBluetoothAddress only accepts the colon-separated uppercase hex form, so an
                // address in lowercase is never connected.
                if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled && BluetoothAdapter.checkBluetoothAddress(printerAddress)) {
                    if (mService != null) {
                        // 0 = not connected
                        if (mService!!.state == BluetoothService.STATE_NONE) {
                            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(printerAddress)
                            mService!!.connect(device)
                            Log.d("test", "onCreate: connect ${mService!!.state}")
                        }
                    }
                }
        }catch (e : Exception){ }
    }
    //******************************************************************************************************************
    //2.Print
    //******************************************************************************************************************
    fun C_PRCxPrint(aoBitmap : ArrayList<CmlPrinterObj>, listener: CAsyncPrinterWoosim.CAPMTPListener) {
        C_CONxConnection()
        // Waits four seconds so the Bluetooth connection can come up before its state is read.
        // The wait is posted to the handler, so the calling thread is not blocked.
        mHandler.postDelayed({
            Log.d("test", "onCreate: connect ${mService!!.state}")
            try {
                // If mService or mBluetoothAdapter is null, the !! throws inside this try, so the
                // listener is never called and no dialog appears.
                CAsyncPrinterWoosim(mService!!, mBluetoothAdapter!!, aoBitmap, poCon!!, listener).execute()
            }catch (e : Exception){ }
        }, 4000)
    }
}
