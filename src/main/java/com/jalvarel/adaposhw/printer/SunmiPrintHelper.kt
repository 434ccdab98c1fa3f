package com.jalvarel.adaposhw.printer

import android.content.Context
import android.graphics.Bitmap
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService

/**
 * The app's one link to the built-in Sunmi printer and cash drawer. Until the printer service is
 * bound (initSunmiPrinterService, done by CApplication) every call does nothing.
 */
class SunmiPrintHelper private constructor() {
    private var oC_Service: SunmiPrinterService? = null

    /**
     * The service arrives through this callback after binding and is cleared on disconnect, so
     * every call below does nothing until the service connects again.
     */
    private val oC_Callback = object : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService) {
            oC_Service = service
        }

        override fun onDisconnected() {
            oC_Service = null
        }
    }

    fun initSunmiPrinterService(poContext: Context) {
        InnerPrinterManager.getInstance().bindService(poContext, oC_Callback)
    }

    fun openCashBox() {
        oC_Service?.openDrawer()
    }

    /** pnAlign: 0 left, 1 centre, 2 right. */
    fun printBitmap(poBitmap: Bitmap, pnAlign: Int) {
        // Alignment is set before the bitmap is sent, so the image is placed with this alignment.
        oC_Service?.setAlignment(pnAlign)
        oC_Service?.printBitmap(poBitmap)
    }

    fun print3Line() {
        oC_Service?.lineWrap(3)
    }

    fun cutpaper() {
        oC_Service?.cutPaper()
    }

    /** "0" when the printer holds 80 mm paper, "1" for 58 mm or when no printer is bound. */
    fun printCheckPaper001(poContext: Context): String {
        // Only printerPaper 2 gives "0". Any other value, and null when no service is bound, gives
        // "1".
        return if (oC_Service?.printerPaper == 2) "0" else "1"
    }

    companion object {
        /**
         * Created once when the class loads, so the whole app shares one service field.
         */
        private val oC_Instance = SunmiPrintHelper()

        fun getInstance(): SunmiPrintHelper = oC_Instance
    }
}
