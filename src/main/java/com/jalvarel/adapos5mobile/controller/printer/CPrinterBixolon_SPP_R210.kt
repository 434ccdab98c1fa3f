/*
 * Prints bitmaps on a Bixolon SPP-R210 through JavaPOS. The constructor loads or creates the BXL
 * config file and makes the POSPrinter. C_PRCxPrint writes a config entry for the printer's
 * address, opens, claims and enables the device, waits one second, then starts
 * CAsyncPrinterBixolon. That task shows a progress dialog and prints each item's bitmap centred at
 * receipt width, pausing between items. Afterwards it closes the printer, calls the listener and
 * shows an error dialog if no printer was open. posPrinter is shared state: a failed open sets it
 * to null, and the task then prints nothing.
 */
package com.jalvarel.adapos5mobile.controller.printer

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.utilities.CVB
import com.fenvilia.config.editor.BXLConfigLoader

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import jpos.JposException
import jpos.POSPrinter
import jpos.POSPrinterConst
import jpos.config.JposEntry

/**
 * ptPrinterAddress is stored and later written into the config entry as the device address.
 */
class CPrinterBixolon_SPP_R210(
    context: Context,
    ptPrinterAddress: String
) {
    private var mPortType = 0
    private var printerAddress:String = ""
    private var mAddress: String = ""
    /**
     * Only logs the messages it receives; nothing in this class posts to it.
     */
    private val mHandler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            Log.d("test", "handleMessage: $msg")
        }
    }
    private var poCon: Context? = null
    private var posPrinter: POSPrinter? = null
    private var bxlConfigLoader: BXLConfigLoader? = null

    /**
     * If the config file cannot be opened, a new one is created, so bxlConfigLoader has a file
     * before setTargetDevice edits it.
     */
    init {
        poCon = context
        printerAddress = ptPrinterAddress
        posPrinter = POSPrinter(context)
        this.bxlConfigLoader = BXLConfigLoader(context)
        try {
            this.bxlConfigLoader!!.openFile()
        } catch (ex: Exception) {
            this.bxlConfigLoader!!.newFile()
        }
    }

    /**
     * Errors are swallowed. A failed open leaves posPrinter null, which the print task later
     * sees.
     */
    fun C_CONxConnection() {
        try {
            printerOpen("SPP-R210", printerAddress, true)
        } catch (e: Exception) {

        }
    }

    /**
     * The connection is attempted synchronously, and the calling thread then sleeps one second
     * before the task is built. If building or starting the task throws, the exception is dropped
     * and the listener is not called.
     */
    fun C_PRCxPrint(aoBitmap: ArrayList<CmlPrinterObj>, listener: CAsyncPrinterBixolon.CAPMTPListener ) {
        C_CONxConnection()
        Thread.sleep(1000)
        try {
            // poCon is set in init, so the non-null assertion holds for every instance.
            CAsyncPrinterBixolon(posPrinter,aoBitmap,poCon!!,listener).execute()
        } catch (e: Exception) {
        }
    }


    /**
     * Returns true only if open, claim, enable and async setup all succeed. After a failure the
     * printer is closed first (a JposException from close is logged), then posPrinter is set to
     * null.
     */
    fun printerOpen(logicalName: String?, address: String, isAsyncMode: Boolean): Boolean {

        // Write the config entry for this printer before opening it.
        val deviceCategory =  2
        // The entry is written with port type 0 and category 2. If writing fails, no open is tried
        // and posPrinter becomes null.
        if (setTargetDevice(0, logicalName!!, deviceCategory, address)
        ) {
            // Runs once. A JposException from any step stops the sequence and falls through to
            // close.
            for (i in 0..0) {
                try {
                    posPrinter!!.open(logicalName)
                    // JavaPOS claim takes a timeout in milliseconds, here two seconds.
                    posPrinter!!.claim(2000)
                    posPrinter!!.deviceEnabled = true
                    posPrinter!!.asyncMode = isAsyncMode
                    mPortType = 0
                    mAddress = address

                    return true
                } catch (e: JposException) {
                    e.printStackTrace()
                }
                try {
                    posPrinter!!.close()
                } catch (e: JposException) {
                    e.printStackTrace()
                }
            }
        }

        // After any failure, this instance cannot print again, because posPrinter is never
        // recreated.
        posPrinter = null
        return false
    }

    /**
     * Replaces the entry for logicalName. At most one matching entry is removed, a new one is
     * added and the file is saved; any exception returns false.
     */
    private fun setTargetDevice(portType: Int, logicalName: String, deviceCategory: Int, address: String): Boolean {
        try {
            // Drop an existing entry with the same logical name before adding it again.
            for (entry in bxlConfigLoader!!.entries) {
                if ((entry as JposEntry).logicalName == logicalName) {
                    bxlConfigLoader!!.removeEntry(logicalName)
                    break
                }
            }
            bxlConfigLoader!!.addEntry(logicalName, deviceCategory, "SPP-R210", portType, address)
            bxlConfigLoader!!.saveFile()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    class CAsyncPrinterBixolon(
        val poPrinter: POSPrinter?,
        val aoBitmap: ArrayList<CmlPrinterObj>,
        val poCon: Context,
        val listener: CAPMTPListener
    ) : AsyncTask<Void, Void, Boolean>() {
        /**
         * Created when the task is constructed, so poCon must be a context able to show dialogs.
         */
        var oProcessDialog : ProgressDialog = ProgressDialog(poCon)

        /**
         * These are local codes that printImage maps to JavaPOS constants; 4 or any other unknown
         * value maps to right alignment.
         */
        var ALIGNMENT_LEFT = 1
        var ALIGNMENT_CENTER = 2
        var ALIGNMENT_RIGHT = 4

        override fun onPreExecute() {
            oProcessDialog.setCancelable(false)
            oProcessDialog.show()
            oProcessDialog.setMessage(poCon.getString(R.string.tprinterProcess))
            super.onPreExecute()
        }

        override
        fun doInBackground(vararg params: Void?): Boolean {
            // This thread counts down once per item, so await returns as soon as the loop ends; an
            // empty list gives a count of zero.
            val latch = CountDownLatch(aoBitmap.size)
            if (poPrinter != null) {
                aoBitmap.forEach {
                    if (poPrinter != null) {
                        // printImage's result is not checked, so a failed bitmap does not stop the
                        // rest. Example: 3 items with nVB_PrintPerLine = 2 take at least 6
                        // seconds.
                        printImage(
                            it.oBitmap,
                            poPrinter.recLineWidth,
                            ALIGNMENT_CENTER,
                            0,
                            0,
                            0
                        )
                    }
                    Thread.sleep(CVB.nVB_PrintPerLine * 1000L)
                    latch.countDown()
                }
                latch.await()
                return true
            }
            // Reached only when printerOpen failed and set posPrinter to null.
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // Runs on the UI thread and sleeps nVB_PrintEnd seconds there before closing the
            // printer.
            Thread.sleep(CVB.nVB_PrintEnd * 1000L)
            try {
                poPrinter?.close()
            } catch (e: JposException) {
                e.printStackTrace()
            }
            oProcessDialog.dismiss()
            // The listener runs before the error dialog, whether or not printing happened.
            listener.onFinish()
            // doInBackground always returns a non-null Boolean, so the assertion holds.
            if (!result!!) {
                C_ALTxMSG(poCon.getString(R.string.tprinterError))
            }
        }

        interface CAPMTPListener {
            fun onFinish()
        }

        fun C_ALTxMSG(
            ptMsg: String
        ) {
            val loBuilder = AlertDialog.Builder(poCon)

            val loInflater = LayoutInflater.from(poCon)

            val loCustomTitle = loInflater.inflate(R.layout.wcn_custom_title, null)

            loCustomTitle.findViewById<TextView>(R.id.ocwTVTitle).text = poCon.getString(R.string.wcnError)

            loBuilder.setCustomTitle(loCustomTitle)

            loBuilder.setMessage(ptMsg)

            loBuilder.setCancelable(true)

            loBuilder.setPositiveButton(
                poCon.getString(R.string.wcnAccept),
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.cancel()
                })

            loBuilder.create().show()
        }

        /**
         * Returns false if the device is not enabled or JavaPOS throws. Callers here pass the
         * printer's recLineWidth and zeros for brightness, dither and compress.
         */
        fun printImage(
            bitmap: Bitmap?,
            width: Int,
            alignment: Int,
            brightness: Int,
            dither: Int,
            compress: Int
        ): Boolean {
            var result = false

            try {
                if (!poPrinter!!.deviceEnabled) return result
                val align: Int = when (alignment) {
                    ALIGNMENT_LEFT -> POSPrinterConst.PTR_BM_LEFT
                    ALIGNMENT_CENTER -> POSPrinterConst.PTR_BM_CENTER
                    else -> POSPrinterConst.PTR_BM_RIGHT
                }
                // ByteBuffer is big-endian by default, so the bytes are read as one int: 2,
                // brightness, compress, dither. With all three at 0, getInt(0) is 0x02000000,
                // which is 33554432.
                val optionbyte =
                    ByteBuffer.allocate(4)
                optionbyte.put(2.toByte()) //option
                optionbyte.put(brightness.toByte())
                optionbyte.put(compress.toByte())
                optionbyte.put(dither.toByte())

                poPrinter!!.printBitmap(optionbyte.getInt(0), bitmap, width, align)
                result = true
            } catch (e: JposException) {
                e.printStackTrace()
            }

            return result
        }
    }
}
