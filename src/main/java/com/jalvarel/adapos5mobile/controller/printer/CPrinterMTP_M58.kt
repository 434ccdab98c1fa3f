/*
 * Drives a Bluetooth receipt printer at a fixed address. A print call opens a connection through
 * BluetoothService and, two seconds later on the handler's thread, starts an AsyncTask that checks
 * the connection and streams the job's bitmaps as printer commands. The task shows a progress
 * dialog while it runs, stops the service afterwards, tells the listener, and shows an error alert
 * when nothing could be sent. mService and mBluetoothAdapter are shared between the connect step
 * and the delayed task, so the task sees only the connection state the service reached during the
 * wait.
 */
package com.jalvarel.adapos5mobile.controller.printer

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

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class CPrinterMTP_M58 {
    /**
     * Replaced by a fresh BluetoothService on every C_CONxConnection call; the printing task reads
     * it after the delay.
     */
    var mService: BluetoothService? = null
    var mBluetoothAdapter: BluetoothAdapter? = null
    private var printerAddress = ""
    private var poCon: Context? = null

    constructor(context: Context, ptPrinterAddress: String){
        this.poCon = context
        this.printerAddress = ptPrinterAddress
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates this object, and the delayed print runnable runs there; service messages are only
     * logged.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Log.d("test", "handleMessage: " + msg)
        }
    }

    fun C_CONxConnection() {

        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // The service is built before the adapter check, so it exists even when the device has
            // no Bluetooth.
            mService =  BluetoothService(poCon,mHandler)
            if (mBluetoothAdapter == null) {
                Log.d("test", "onCreate:  Bluetooth is not available")
            }
            val btAdapter = BluetoothAdapter.getDefaultAdapter()
            // Nothing is connected when Bluetooth is off or the address fails validation; the
            // delayed task then finds the service not connected and reports an error.
            if (btAdapter != null && btAdapter.isEnabled) {
                if (BluetoothAdapter.checkBluetoothAddress(printerAddress)) { // Check that the Bluetooth address is valid
                    if (mService != null) {
                        if (mService!!.state == BluetoothService.STATE_NONE) { // Only if the service is idle (state 0) do we know that we haven't started already
                            val device = btAdapter.getRemoteDevice(printerAddress)                 // Get the BluetoothDevice object
                            mService!!.connect(device)                             // Attempt to connect to the device
                         Log.d("test", "onCreate: connect " + mService!!.state)
                        }
                    }
                }
            }
        }catch (e:Exception){
        }
    }

    fun C_PRCxPrint(aoBitmap: ArrayList<CmlPrinterObj>, listener: CAsyncPrinterMTP.CAPMTPListener) {
        // Connects on every print call and then waits a fixed 2000 ms before checking the state;
        // the wait is posted to the handler, so the calling thread is not blocked.
        C_CONxConnection()
        mHandler.postDelayed({
            Log.d("test", "onCreate: connect " + mService!!.state)
            try {
                // Hands the task the service and adapter as they are after the wait; if the
                // connection has not reached STATE_CONNECTED by then, the job prints nothing and
                // the error alert is shown.
                CAsyncPrinterMTP(mService!!, mBluetoothAdapter!!, aoBitmap,poCon!!,listener).execute()
            } catch (e: Exception) {
            }
        }, 2000)
    }

    class CAsyncPrinterMTP(val poService: BluetoothService, val poBAdapter: BluetoothAdapter, val aoBitmap: ArrayList<CmlPrinterObj>, val poCon: Context, val listener: CAPMTPListener) : AsyncTask<Void, Void, Boolean>() {
        /**
         * Created with the task, shown in onPreExecute and dismissed in onPostExecute, both on the
         * UI thread.
         */
        var oProcessDialog : ProgressDialog = ProgressDialog(poCon)

        override fun doInBackground(vararg params: Void?): Boolean {
            var received = false
            val latch = CountDownLatch(1)

            // State 3: the service is connected to the printer
            if (poBAdapter!=null && poService!= null && poService!!.getState() == BluetoothService.STATE_CONNECTED) {
                // Each object gets its own printer reset before its image; with two bitmaps the
                // stream is reset, image, reset, image, then the closing reset and the 100-unit
                // feed below.
                for (oBitmap in aoBitmap)
                    Print_BMP(oBitmap, 0)

                // State 3 matches no branch in Print_BMP, so this call only sends the reset
                // command.
                Print_BMP(null, 3)
                var buffer =  CPrinterCommand.POS_Set_PrtAndFeedPaper(100)
                SendDataByte(buffer)

                // True means the commands were handed to the service, not that the printer
                // confirmed them.
                received = true
            }

            return received
        }

        override fun onPreExecute() { //Antes de ejecutar la acción lanzamos el diálogo de progreso.
            oProcessDialog.setCancelable(false)
            oProcessDialog.show()
            oProcessDialog.setMessage(poCon.getString(R.string.tprinterProcess))
            super.onPreExecute()
        }

        override fun onPostExecute(result: Boolean) { //Al terminar la ejecución ocultamos el diálogo.
            super.onPostExecute(result)
            // The service is stopped whether or not anything printed, so every print call starts
            // with a new connection.
            poService.stop()
            oProcessDialog.dismiss() //Ocultamos el diálogo
            // The listener is told before the error alert appears, on both success and failure.
            listener.onFinish()
              if (!result) {
                  val string = poCon.getString(R.string.tprinterError)
                  C_ALTxMSG(string)
              }
        }

        /**
         * Builds an error dialog with a custom title view from the layout and a single accept
         * button that just closes it.
         */
        fun C_ALTxMSG(ptMsg:String){
            val builder =  AlertDialog.Builder(poCon)
            val inflater = LayoutInflater.from(poCon)
            val view = inflater.inflate(R.layout.wcn_custom_title, null)
            val oTitle: TextView = view.findViewById(R.id.tvw_msg_title)
            oTitle.text = poCon.getString(R.string.wcnError)
            builder.setCustomTitle(view)
            builder.setMessage(ptMsg)
            builder.setCancelable(true)

            builder.setPositiveButton(poCon.getString(R.string.wcnAccept),
                DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })

            val oDialog = builder.create()
            oDialog.show()
        }

        /**
         * Writes are dropped without notice whenever the service is not connected, so a connection
         * lost mid-job truncates the output.
         */
        private fun SendDataByte(data: ByteArray) {
            if (poService.getState() != BluetoothService.STATE_CONNECTED) {
                return
            }
            poService.write(data)
        }

        private fun SendDataString(data: String) {
            if (poService.getState() != BluetoothService.STATE_CONNECTED) {
                return
            }
            // An empty string sends nothing; other text is encoded as GBK before writing.
            if (data.length > 0) {
                try {
                   poService.write(data.toByteArray(Charset.forName("GBK")))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Every call first sends the init command; with state 0 the object must be non-null, and
         * an nType other than 0 or 3 sends nothing beyond that init.
         */
        private fun Print_BMP(oBitmap: CmlPrinterObj?,
                              state: Int = 0) {
            var buffer : ByteArray
            buffer = Command.ESC_Init
            SendDataByte(buffer)

            when (state) {
                0 -> {
                    buffer = PrintPicture.POS_PrintBMP(oBitmap!!.oBitmap, 400, 0)
                    // Type 0 prints the bitmap, type 3 only resets the printer
                    when (oBitmap.nType) {
                        0 -> {
                            SendDataByte(buffer)
                        }
                        3 -> {
                            buffer = CPrinterCommand.POS_Set_PrtInit()
                            SendDataByte(buffer)
                        }
                    }
                }
                // State 1 feeds 100, cuts and resets; no call shown here uses it.
                1 -> {
                    buffer = CPrinterCommand.POS_Set_PrtAndFeedPaper(100)
                    SendDataByte(buffer)
                    buffer = CPrinterCommand.POS_Set_Cut(1)
                    SendDataByte(buffer)
                    buffer = CPrinterCommand.POS_Set_PrtInit()
                    SendDataByte(buffer)
                }
            }
        }

        /**
         * Called from onPostExecute once the job ends, whatever the result.
         */
        interface CAPMTPListener{
            fun onFinish()
        }
    }
}
