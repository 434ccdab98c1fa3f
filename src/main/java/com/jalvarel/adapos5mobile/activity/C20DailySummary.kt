/*
 * Shows the shift's daily summary as a rendered slip image and lets the user print it or go back.
 * On view creation the header is set and the CProcessCloseShift instance fetches the summary. The
 * slip held in the shared CProcessCloseShift.aoSlip is then drawn into the image view. The print
 * button turns the same aoSlip into printer objects through CPrinterBill and hands them to
 * CPrinter, and the back button pops the fragment back stack.
 */
package com.jalvarel.adapos5mobile.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.utilities.CCreateSlip
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import unnamed.CPrinterTM20

class C20DailySummary : Fragment(),View.OnClickListener {
    var oC_PrcDailySummary  : CProcessCloseShift = CProcessCloseShift()
    private lateinit var oC_Printer: CPrinterTM20
    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w20_daily_summary, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
        // Kept ahead of C_SETxImageSummary, which renders whatever CProcessCloseShift.aoSlip holds
        // at that moment.
        oC_PrcDailySummary.C_PRCxGetSummary(context)
        C_SETxImageSummary()
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
    }

    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oibCNCenter -> {
                C_PRTxPrintSlip()
            }
            R.id.oibCNLeft -> {
                // Returns to the previous screen; fragmentManager!! throws if the fragment is no
                // longer attached.
                fragmentManager!!.popBackStack()

            }
        }
    }

    fun C_SETxInitial(){
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<TextView>(R.id.otvCNHead).text = getText(R.string.t20title)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.p07_printer)
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
    }

    fun C_SETxImageSummary(){
        val poCreateSlip = CCreateSlip()

        requireView().findViewById<ImageView>(R.id.oiv20summary).setImageBitmap(poCreateSlip.C_IMGoCreateSlip(com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift.aoSlip))
var requiredBitmap = poCreateSlip.C_IMGoCreateSlip(com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift.aoSlip)
        // resize does not keep the aspect ratio, so a 400x1200 slip comes out 420x800 and the log
        // line always prints 420.
        var resizeBitmap = resize(requiredBitmap,420,800)
        Log.d("test",resizeBitmap.width.toString())
    }

    fun C_PRTxPrintSlip() {
        // When no printer model is configured, the button silently does nothing: no slip is built
        // and no message is shown.
        if (!CVB.tVB_PrinterModel.isNullOrEmpty()) {

            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.encodeBitmap(CVB.tVB_ShfCode.toString(), BarcodeFormat.CODE_39, 2, 45)
            var poCreateSlip = CCreateSlip()
            // Builds the printer command list from the same aoSlip that the preview image is drawn
            // from.
            var aoPrintProcess: ArrayList<CmlPrinterObj> = CPrinterBill(activity,context).C_PRNxPrintFullBill(CProcessCloseShift.aoSlip)
            val poPrinter = CPrinter()
            // context!! and activity!! throw if the fragment has detached; the onFinish callback
            // is empty, so nothing changes on this screen after printing.
            poPrinter.C_PRCxPrinter(getString(R.string.t20title),context!!,activity!!,aoPrintProcess,object :CPrinter.CPListener{
                override fun onFinish() {
                }
            })
        }
    }

    /**
     * Scales to the given width and keeps the aspect ratio: a 400x800 source at width 420 gives
     * ratio 0.5 and height round(420 / 0.5) = 840.
     */
    fun resizeByWidth(source: Bitmap, width: Int): Bitmap {
        val ratio = source.width.toFloat() / source.height.toFloat()
        val height = Math.round(width / ratio)

        return Bitmap.createScaledBitmap(source, width, height, false)
    }
    /**
     * Scales to exactly width x height with no aspect correction; the final false turns off
     * bilinear filtering.
     */
    fun resize(source: Bitmap, width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(source, width, height, false)
    }
    /**
     * Keeps the top rows at full width; Bitmap.createBitmap throws IllegalArgumentException if
     * height is not positive or exceeds source.height.
     */
    fun crop(source: Bitmap,height: Int): Bitmap{
        return Bitmap.createBitmap(source,0,0,source.width,height)
    }
}
