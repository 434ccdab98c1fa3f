package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.app.AlertDialog
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AddproductColor_Adapter
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33BarcodeAdapter
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.util.Random
import java.util.concurrent.CountDownLatch

// Fragment for adding a product: barcode list, colour chooser, text and image pickers,
// product field layout and the message dialog.
class C36APAddPdtPage : Fragment() {

    companion object {
        private var isScan = false
        private var bFlagUpdate = false
        var isImage = false
        private var tTmpPdt = ""
        private var tTmpPdtID = -1
        var nTmpCplor = -1
        var nPositionUpdate = -1
        var bC_FlagFirstSign = true
    }

    private var oC_AdaAccDB: CAdaAccDB? = null
    private var imageBitmap: Bitmap? = null
    private var tImgName: String? = null
    var oItem: CmlBarItem? = null
    private var aoC_Color: ArrayList<String>? = null
    private var bC_SchByName = false

    fun C_RCVxBarAdapter(aoItem: ArrayList<CmlBarItem>) {
        requireView().findViewById<RecyclerView>(R.id.orv36barList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv36barList).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv36barList).adapter = C33BarcodeAdapter(
            aoItem,
            requireContext(),
            object : C33BarcodeAdapter.C33BarListener {
                override fun onDelete(position: Int) {
                    // This passes the position as the second argument, which is the String header
                    // parameter of C_ALTxMSG shown here, so the dialog title shows the position
                    // number.
                    C_ALTxMSG(getString(R.string.ttConfirmDelete), position)
                    bC_FlagFirstSign = false
                    nPositionUpdate = -1
                }

                override fun onSelect(poItem: CmlBarItem, position: Int) {
                    oItem = poItem
                    nPositionUpdate = position
                    requireView().findViewById<EditText>(R.id.otv36tBarShow)
                        .setText(poItem.FTBarCode.toEditable())
                    C_PRCxInitBarcodeTablet(poItem.FTBarCode)
                    bC_FlagFirstSign = false
                }

            }
        )

        // Only the first call after the flag is set pre-selects the first barcode; the flag is
        // cleared unconditionally just below so later rebinds keep whatever the user picked. An
        // empty list leaves oItem and nPositionUpdate untouched.
        if (aoItem.size > 0 && bC_FlagFirstSign == true) {
            bC_FlagFirstSign = false
            oItem = aoItem[0]
            nPositionUpdate = 0
            if (requireView().findViewById<EditText>(R.id.otv36tBarShow) != null) {
                requireView().findViewById<EditText>(R.id.otv36tBarShow)
                    .setText(aoItem[0].FTBarCode.toEditable())
            }
            C_PRCxInitBarcodeTablet(aoItem[0].FTBarCode)
        }
        // Cleared even when the list was empty, so a list that fills in later does not auto-select
        // its first item.
        bC_FlagFirstSign = false

    }

    private fun C_RCVxSelectColor() {
        requireView().findViewById<RecyclerView>(R.id.orv36chooescolor).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv36chooescolor).layoutManager =
            GridLayoutManager(context, 5, if (CVB.bVB_TabletMode) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.orv36chooescolor).adapter =
            C33AddproductColor_Adapter(
                aoC_Color,
                requireContext(),
                object : C33AddproductColor_Adapter.cmlColorCode {
                    override fun C_GETxText() {
                        C_PRCxTextImage()
                    }

                    override fun C_GETtColor(ptColorCode: String) {
                        // Color.parseColor throws IllegalArgumentException on a code it cannot
                        // parse, so the adapter must hand over a value like "#RRGGBB".
                        tC_ColorCode = ptColorCode
                        requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                            .setImageResource(R.drawable.pcn_screen)
                        requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                            .setBackgroundColor(Color.parseColor(tC_ColorCode))
                        isImage = false
                    }

                    override fun C_PRCxGetImage() {
                        // Choosing an image clears colour, colour index and text so the saved
                        // record holds either an image or a colour with text, never both.
                        tC_ColorCode = ""
                        nTmpCplor = -1
                        requireView().findViewById<TextView>(R.id.otv36text).text = ""
                        this@C36APAddPdtPage.C_PRCxGetImage(requireContext())
                        isImage = true
                    }
                },
                nTmpCplor + 2
            )
    }

    private fun C_PRCxTextImage() {
        requireView().findViewById<View>(R.id.ovw36).visibility = View.VISIBLE

        requireView().findViewById<EditText>(R.id.oetCNEditRmk)
            .setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(5)))

        requireView().findViewById<TextView>(R.id.otvCNTitleRmk).text =
            getString(R.string.tcnmessage)
        requireView().findViewById<TextView>(R.id.otv36text).hint = ""

        requireView().findViewById<ImageButton>(R.id.oivCNRmkCcl).setOnClickListener {
            requireView().findViewById<View>(R.id.ovw36).visibility = View.GONE
        }

        requireView().findViewById<ImageButton>(R.id.oivCNRmkCof).setOnClickListener {
            requireView().findViewById<View>(R.id.ovw36).visibility = View.GONE
            // The typed text is copied only on confirm; cancel hides the overlay and keeps the
            // previous text.
            requireView().findViewById<TextView>(R.id.otv36text).text =
                requireView().findViewById<EditText>(R.id.oetCNEditRmk).text.toString()
        }

    }

    /**
     * Fills the form from an existing temporary product. A null argument does nothing; any
     * exception is logged and the rest of the fields are left as they were when it was thrown.
     */
    private fun C_SETxFieldLayout(poList: cmlAddproductTemp?) {
        try {
            if (poList != null) {
                tTmpPdt = poList.FTPdtCode
                tTmpPdtID = poList.FNPdtID
                // Quotes in the group name are doubled so the SQL literal stays intact
                C36APSummaryPage.tTmpTcg =
                    C_GETxgGetSingleValue("SELECT FTTcgCode FROM TCNMPdtTouchGrp_L WHERE FTTcgName='${poList.FTTcgName?.replace("'", "''")}'")
                requireView().findViewById<EditText>(R.id.oet36productname)
                    .setText(poList.FTPdtName)
                requireView().findViewById<EditText>(R.id.osp36productgup).setText(poList.FTTcgName)
                requireView().findViewById<CheckBox>(R.id.ocb36chkStk)
                    .isChecked =
                    C_GETxgGetSingleValue("SELECT FTPdtStkControl FROM TMPMPdt   WHERE FNPdtID='${tTmpPdtID}'") == "1"

                requireView().findViewById<CheckBox>(R.id.ocb36chkDis)
                    .isChecked =
                    C_GETxgGetSingleValue("SELECT FTPdtStaAlwDis FROM TMPMPdt    WHERE FNPdtID='${tTmpPdtID}'") == "1"

                requireView().findViewById<CheckBox>(R.id.ocb36chkRtn)
                    .isChecked =
                    C_GETxgGetSingleValue("SELECT FTPdtStaAlwReturn FROM TMPMPdt WHERE FNPdtID='${tTmpPdtID}'") == "1"

                requireView().findViewById<CheckBox>(R.id.ocb36chkTax)
                    .isChecked =
                    C_GETxgGetSingleValue("SELECT FTPdtStaVat FROM TMPMPdt       WHERE FNPdtID='${tTmpPdtID}'") == "1"
                val atTmpImg =
                    C_GETxgGetSingleValue("SELECT FTImgObj FROM TMPMImgPdt WHERE FTImgRefID='${tTmpPdtID}'")
                if (!atTmpImg.isNullOrEmpty()) {
                    val logItem = C_PRCtSplitFileName(atTmpImg)
                    // A stored value starting with "#" is a colour entry of the form
                    // "colour;text"; anything else is an image file name.
                    if (logItem.startsWith("#")) {
                        val atTmpImg = logItem.split(";")
                        C_GETxFindColor(atTmpImg)
                        requireView().findViewById<TextView>(R.id.otv36text).text =
                            try {
                                atTmpImg[1]
                            } catch (e: Exception) {
                                ""
                            }
                    } else {
                        CSP()
                        // Names are stored with or without the ".png" suffix; this adds it only
                        // when absent.
                        val imgName: String = if (logItem.contains(".png")) {
                            "/PosVendor/PosImage/Product/$logItem"
                        } else {
                            "/PosVendor/PosImage/Product/$logItem.png"
                        }
                        val imgFile =
                            File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOCUMENTS
                                ).path + imgName
                            )
                        tImgName = logItem
                        isImage = true
                        // Captures what the preview shows before Glide replaces it, i.e. the
                        // previous drawable, not the loaded file.
                        imageBitmap = requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                            .drawable.toBitmap()

                        Glide.with(requireContext())
                            .load(imgFile)
                            .signature(ObjectKey(imgName + imgFile.lastModified()))
                            .into((object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    poResource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                                        .setImageDrawable(poResource)
                                    bC_FlagImage = true
                                    // The colour list is rebuilt again once the image arrives,
                                    // after the rebuild a few lines below has already run.
                                    C_RCVxSelectColor()
                                }


                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {

                                }

                            }))
                    }
                }
                val atUnip =
                    C_GETxgGetSingleValue("SELECT FTPdtStaUpd FROM TMPMPdt WHERE FNPdtID='${tTmpPdtID}'")
                C_RCVxSelectColor()
                // Product fields are editable only when FTPdtStaUpd is "1"; barcode and image
                // controls are always enabled here.
                C_PRCxDisableField(atUnip == "1", true)
                bFlagUpdate = true
                C_SCHxFindBar()
            }
        } catch (e: Exception) {
            Log.d("testF", "C_SETxFieldLayout: " + e)
        }

    }

    private fun C_PRCxSetNotFoundSearh() {
        C_SCHxFindBar()
        // A name search that found nothing moves the search text into the product name; any other
        // miss, including a scan, treats the search text as a new barcode.
        if (isScan == false && bC_SchByName == true) {
            // Picks a random starting colour; aoC_Color must already be filled and non-empty,
            // otherwise the !! or nextInt(0) throws.
            nTmpCplor = Random().nextInt(aoC_Color!!.size)
            requireView().findViewById<TextView>(R.id.otv36text).text = ""
            C_RCVxSelectColor()
            requireView().findViewById<EditText>(R.id.oet36productname)
                .setText(requireView().findViewById<EditText>(R.id.oet36Search).text)
            // Cleared only after its text has been copied into the target field above.
            requireView().findViewById<EditText>(R.id.oet36Search).setText("".toEditable())
            C_PRCxDisableField(true, true)
            CVB.bVB_FromNotFoundData = true
        } else {
            nTmpCplor = Random().nextInt(aoC_Color!!.size)
            requireView().findViewById<TextView>(R.id.otv36text).text = ""
            C_RCVxSelectColor()
            C_PRCxInitBarcodeTablet(requireView().findViewById<EditText>(R.id.oet36Search).text.toString())
            requireView().findViewById<EditText>(R.id.otv36tBarShow)
                .setText(requireView().findViewById<EditText>(R.id.oet36Search).text)
            requireView().findViewById<EditText>(R.id.oet36Search).setText("".toEditable())
            C_PRCxDisableField(true, true)
            CVB.bVB_FromNotFoundData = true
            // Resets the scan flag so the next miss is handled as a name search unless a scan sets
            // it again.
            isScan = false
        }
        requireView().findViewById<EditText>(R.id.oet36productname).isFocusable = true
    }

    /**
     * pbField controls the product detail fields; bButton controls the barcode, colour, image and
     * add-barcode controls, with the add button dimmed to half alpha when disabled.
     */
    private fun C_PRCxDisableField(pbField: Boolean, bButton: Boolean) {
        requireView().findViewById<EditText>(R.id.oet36productname).isEnabled = pbField
        requireView().findViewById<EditText>(R.id.osp36productgup).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb36chkTax).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb36chkRtn).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb36chkStk).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb36chkDis).isEnabled = pbField
        requireView().findViewById<EditText>(R.id.otv36tBarShow).isEnabled = bButton
        requireView().findViewById<RecyclerView>(R.id.orv36chooescolor).isEnabled = bButton
        requireView().findViewById<RecyclerView>(R.id.orv36chooescolor).isClickable = bButton
        requireView().findViewById<ImageView>(R.id.oiv36previewImg).isEnabled = bButton
        requireView().findViewById<ImageView>(R.id.oiv36previewImg).isClickable = bButton
        requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).isEnabled = bButton
        if (bButton) {
            requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).alpha = 1f
        } else {
            requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).alpha = 0.5f
        }
    }

    /**
     * Runs a query and returns column 0 of the first row, or "" when there is no row, the value is
     * unreadable, or anything throws. The cursor is never closed here.
     */
    private fun C_GETxgGetSingleValue(ptQuery: String): String {
        var table: Cursor? = null
        var loString: String
        table = oC_AdaAccDB!!.get(ptQuery)
        // The latch is counted down in finally before await, so await returns at once and never
        // blocks.
        val latch = CountDownLatch(1)
        try {
            table!!.moveToFirst()
            loString = table.getString(0)
        } catch (e: Exception) {
            Log.d("test", "C_GETxgGetSingleValue: $e ")
            loString = ""
        } finally {
            try {
                latch.countDown()
            } catch (e: Exception) {
                Log.d("test", "C_GETxgGetSingleValue: $e ")
            }
        }
        latch.await()
        return loString
    }

    /**
     * Shows a non-cancellable dialog with a custom title, defaulting to the error heading, and
     * writes the message to the log first.
     */
    private fun C_ALTxMSG(
        ptMsg: String,
        ptHeader: String = getString(R.string.wcnError)
    ) {
        val builder = AlertDialog.Builder(context)
        val viewTitle = LayoutInflater.from(context)
            .inflate(R.layout.wcn_custom_title, null)
        viewTitle.findViewById<TextView>(R.id.otvTestRmk).text = ptHeader
        builder.setCustomTitle(viewTitle)
        builder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.wcnOk)) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

}
