/*
 * Runs a product entry screen: a barcode or name search looks in the temporary TMPM tables, then
 * in the local TCNM master tables, then in an online service, and fills the name, touch group,
 * four flag boxes, an image or colour tile and the barcode list. Saving writes the product into
 * the TMPM tables, inserting when tTmpPdtID is -1 and updating otherwise, while the pass and check
 * buttons only add an entry to C36APSummaryPage.aoTempOffline. Per-product state sits in the
 * companion object and is reset by initView, C_SCHxSearchPdtByClick and onDestroy. onViewCreated
 * runs initView, initAction and initProcess in that order.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AFChooseMenu
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import java.util.Locale
import java.util.Random
import android.content.Context
import android.database.Cursor
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import com.jalvarel.adapos5mobile.activity.C33AddProduct.CAsyncSearchPdt
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import android.graphics.drawable.Drawable
import android.os.Environment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import com.jalvarel.adapos5mobile.activity.C33AddProduct.CAsyncUnitAutoMore
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.google.gson.Gson
import okhttp3.Response
import android.os.Build
import androidx.annotation.RequiresApi
import com.jalvarel.adapos5mobile.model.CTCNMImgPdt
import java.io.IOException
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.provider.MediaStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33SearchMultiAdapter
import com.jalvarel.adapos5mobile.utilities.CLog
import java.util.ArrayList
import android.graphics.Color
import android.text.InputFilter
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AddproductColor_Adapter
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33BarcodeAdapter
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import java.text.DecimalFormat
import org.jetbrains.anko.dip

/**
 * When poList is not null, initProcess loads it into the fields through C_SETxFieldLayout, and an
 * in-place save sets it back to null. ptMenu is only handed on to CAsyncUnitAutoMore.
 * listener.onFinish is called after leaving with the back button, after the pass and check buttons
 * store an entry, and after a save made with bPass true.
 */
class C36APAddPdtPage(
    var poList: cmlAddproductTemp? = null,
    var ptMenu: String,
    val listener: CListenerAddPdt,
) : Fragment() {

    /**
     * File name of the product picture, with no folder and no .png. createImageFile sets it, and
     * so do C_SCHxSearchPdt, C_SCHxSearchPdtOnline and C_SETxFieldLayout for the images they load.
     * When a picture is saved while this is still empty, createImageFile runs first so that the
     * TMPMImgPdt row gets a name.
     */
    var tImgName = ""
    /**
     * FNPdtID of the product row just inserted, read back as MAX(FNPdtID) from TMPMPdt; every
     * later row of the same insert keys on it. It also ends the createImageFile name, and initView
     * does not reset it. A picture taken before the first insert therefore gets a name ending in
     * "_", and one taken after a save ends in the previous product's id.
     */
    var tTmpMax = ""
    /**
     * Folder set by createImageFile. C_INSxInsertForUpdate builds the touch group image path from
     * it, so until a picture is taken that path starts with "/".
     */
    var storageDir = ""
    /**
     * Database helper taken from CVB.oVB_AdaDB when the fragment object is built. Nearly every
     * query and execSQL on this page goes through it; initProcess and initActionOnSearchModeClick
     * call CVB.oVB_AdaDB directly.
     */
    var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    var oC_CSP = CSP()
    /**
     * Request codes compared in onActivityResult: 1 for the camera and 1000 for the gallery.
     * Scanner results are matched separately by IntentIntegrator.
     */
    val REQUEST_IMAGE_CAPTURE: Int = 1
    val IMAGE_PICK_CODE: Int = 1000
    /**
     * Starts true and follows the online checkboxes. When the local tables have no match,
     * C_SCHxSearchPdtByClick asks the server only while this is true. The search button uses it to
     * choose between that search and rebuilding the barcode page. The product insert stores it as
     * FTPdtStaActive "1" or "0".
     */
    var bC_SchOnline = true
    /**
     * False means search by barcode. True means search by name: an exact match in the temp tables,
     * LIKE '%text%' in the master tables, and ptPdtName in the online request. It also decides
     * where an unmatched search text lands in C_PRCxSetNotFoundSearh.
     */
    var bC_SchByName = false

    //Custom Listener
    interface CListenerAddPdt {
        fun onFinish()
    }

    /**
     * Because this state sits in the companion object, it is shared by every instance of the page
     * and outlives a closed view until onDestroy clears it. Before a new product starts, initView
     * and C_SCHxSearchPdtByClick each reset their own subset. The save code reads these flags to
     * choose between insert and update and to decide how the image is stored.
     */
    companion object {
        /**
         * Set true once a product has been filled from the master tables or from the online
         * result. onResume then re-enables the fields, and unchecking online search keeps the
         * add-barcode button hidden. Together with bPdtOffline it gives FTPdtStaUpd "2" on insert.
         */
        var bPdtSearchFlag = false
        /**
         * True after the user picks a camera or gallery picture, or after C_SETxFieldLayout loads
         * an image file; false after a colour tile is chosen. The save code uses it to store
         * tImgName instead of a "colour;text" value.
         */
        var isImage: Boolean = false
        /**
         * Set when the scan button is pressed. C_PRCxSetNotFoundSearh reads it: an unmatched name
         * search that did not come from the scanner puts the text into the product name, and
         * anything else makes the text a new barcode.
         */
        var isScan: Boolean = false
        /**
         * True unless the product was filled from the online result. C_SCHxSearchPdtOnline sets it
         * to false, so an online product is inserted with FTPdtStaUpd "1".
         */
        var bPdtOffline: Boolean = true
        /**
         * True for a product typed in by hand; C_SCHxSearchPdt and C_SCHxSearchPdtOnline set it to
         * false. In C_INSxInsertForUpdate, true stores the user's picture or colour, and false
         * copies the image rows from the online result or from the master table.
         */
        var isUpdateImage: Boolean = true
        /**
         * Set to true when Glide finishes showing a loaded product picture; the resets put it back
         * to false.
         */
        var bC_FlagImage = false
        /**
         * Set true once C_SETxFieldLayout has loaded a product from the temp tables. The pass and
         * check buttons then replace that product's entry in C36APSummaryPage.aoTempOffline
         * instead of appending a new one.
         */
        var bFlagUpdate = false
        /**
         * Search text saved by C_SCHxSearchPdtByClick before the master lookup. The pass and check
         * buttons copy it into the summary entry.
         */
        var tTmpSch = ""
        /**
         * Product code of the product on screen, empty for a new one. It filters the master
         * queries and online lists and fills every FTPdtCode column. When the barcode page returns
         * a temp-table pick, it holds FNPdtID text instead, which initActionOnSearchModeClick
         * parses as a number.
         */
        var tTmpPdt = ""
        var tC_GupSelect = ""
        /**
         * FNPdtID of the product in TMPMPdt, or -1 when it is not stored yet.
         * C_UPDxInsertForUpdate updates on a real id and inserts on -1. C_SCHxFindBar uses it to
         * read the temp barcodes.
         */
        var tTmpPdtID = -1
        /**
         * Index into aoC_Color of the tile colour, -1 when none is set. C_RCVxSelectColor hands
         * nTmpCplor + 2 to the colour adapter, so -1 becomes 1 and index 0 becomes 2. When no
         * colour was tapped, the save code reads aoC_Color[nTmpCplor].
         */
        var nTmpCplor = -1
        /**
         * Position of the selected row in the barcode list, -1 when nothing is selected.
         * C_RCVxBarAdapter sets it to 0 when it selects the first row by itself.
         */
        var nPositionUpdate = -1
        /**
         * Parsed reply of the last online search, null when the product came from the local
         * tables. C_SCHxFindBar appends its barcodes and C_INSxInsertForUpdate copies its image
         * rows, so a local search has to clear it first.
         */
        var tTmpPdtOnline: CmlSearchPdt? = null
        /**
         * While true, the next C_RCVxBarAdapter call selects row 0 and opens it in the barcode
         * page. That call clears the flag, so this happens once per product.
         */
        var bC_FlagFirstSign = true
        /**
         * Barcode rows of the product on screen, rebuilt by C_SCHxFindBar and edited by the delete
         * dialog. Saving needs at least one row, a unit name on every row and a non-zero price.
         * Each row becomes one pack size row and one barcode row.
         */
        var aoBarItem: ArrayList<CmlBarItem> = arrayListOf()
        /**
         * Read by the search button and passed to the summary entry as an isNullOrEmpty flag; this
         * page itself only resets it.
         */
        var tC_oetBar: String = ""

        /**
         * Passed as the last value of each summary entry built by the pass and check buttons.
         */
        var tC_Fact: String = ""
        var tC_Cost: String = ""
        var tC_Price: String = ""
        /**
         * Validates in this order and stops at the first failure: a product name, at least one
         * barcode, a unit name on every barcode, and a non-zero price on every barcode. A price
         * that is not a number counts as 0.0, so both "abc" and "0.00" raise the zero-price
         * dialog, whose OK still saves. On success the save button is disabled against a second
         * tap and C_UPDxInsertForUpdate runs with bPass false. When the product is stored,
         * initView resets the form and re-enables the button. An exception is dropped and leaves
         * the button disabled.
         */
        private fun initActionOnSaveClick(poPage : C36APAddPdtPage, poView : View) {      //save product
            val ptValuePdtName = poPage.requireView().findViewById<EditText>(R.id.oet36productname).text.toString()
            if (ptValuePdtName.isNotEmpty()) {
                if (aoBarItem.size > 0) {
                    if (aoBarItem.count { it.FTPunName.isNullOrEmpty() } > 0) {
                        val ptMsg = poPage.getString(com.jalvarel.adapos5mobile.R.string.t36barPunCodeNotFount2)
                        poPage.C_ALTxMSG(ptMsg)
                    } else if (aoBarItem.count { (it.FCPdtPrice.toDoubleOrNull() ?: 0.0) == 0.0 } > 0) {
                        poPage.C_ALTxMSGPrice0()
                    } else {
                        try {
                            (poPage.requireView().findViewById<ImageButton>(com.jalvarel.adapos5mobile.R.id.oib36Chk)).isEnabled = false
                            poPage.C_UPDxInsertForUpdate()
                        } catch (e: Exception) {

                        }
                    }
                } else {
                    //no barcode
                    val ptMsg = poPage.requireContext().getString(com.jalvarel.adapos5mobile.R.string.tnobarcode)
                    poPage.C_ALTxMSG(ptMsg)
                }
            } else {
                //product name is empty
                val ptMsg = poPage.requireContext().getString(com.jalvarel.adapos5mobile.R.string.tnopdtname)
                poPage.C_ALTxMSG(ptMsg)
            }
        }

    

        /**
         * Parses an online reply into tTmpPdtOnline and downloads every image listed in aoImg
         * before it returns. One thread per image calls C_CALbGETIMGFromUrlHttps with the image's
         * name, its source and the product folder, then counts down a latch sized to the number of
         * images. await blocks the caller until every thread has counted down. With no images the
         * latch starts at 0 and await returns at once. An empty body returns before parsing and
         * keeps the previous tTmpPdtOnline.
         */
        fun C_SCHxSearchPdtOnline(oResponse: Response, tPdtCode: String) {
            try {
                val tTmpData = oResponse.body?.string() ?: ""
                if (tTmpData.isEmpty()) return
                tTmpPdtOnline = Gson().fromJson(tTmpData, CmlSearchPdt::class.java)
                var nCountImg = 0
                var oCountDownLatch = Ref.ObjectRef<CountDownLatch>()
                if (!tTmpPdtOnline!!.aoImg.isNullOrEmpty()) {
                    nCountImg = tTmpPdtOnline!!.aoImg!!.size
                } //if
                try {
                    oCountDownLatch.element = CountDownLatch(nCountImg)
                    if (!tTmpPdtOnline!!.aoImg.isNullOrEmpty()) {
                        tTmpPdtOnline!!.aoImg!!.forEach {
                            // Each loop pass builds its own name and source holders, so every
                            // thread reads only the values of its own image.
                            val tTmpImgName = Ref.ObjectRef<String>()
                            val tTmpImg = Ref.ObjectRef<String>()
                            tTmpImgName.element =
                                if (it.tItemName.isNullOrEmpty()) "" else it.tItemName.toString()
                            tTmpImg.element =
                                if (it.fItemFile.isNullOrEmpty()) "" else it.fItemFile.toString()
                            // download each product image in the background, then release the latch
                            Thread {
                                CHttpConnection().C_CALbGETIMGFromUrlHttps(
                                    tTmpImgName.element,
                                    tTmpImg.element,
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + "/Jalvarel/AdaImage/Product/"
                                )
                                oCountDownLatch.element.countDown()
                            }
                                .start()
                        }
                    }
                    oCountDownLatch.element.await()
                } catch (e: Exception) {
                    Log.d("Error", "C_SCHbSearchPdt: $e")
                }
            } catch (e: Exception) {
                Log.d("test", "C_SCHxSearchPdtOnline: $e")
            }
        }
    

    }

    /**
     * Barcode row selected in the list, handed to C36APBarcodePage as the row to edit. It is null
     * when nothing is selected, and every new search clears it.
     */
    var oItem: CmlBarItem? = null
    /**
     * Scaled copy that createImageFile writes; when scaling throws, it is the original bitmap.
     */
    var oResize: Bitmap? = null
    /**
     * Last picture from the camera, the gallery or the preview. The picture branches write it to a
     * file, and the colour branches also pass it to the file save under the colour name.
     */
    var imageBitmap: Bitmap? = null
    /**
     * Three colours drawn without repeats from aoC_TenColor by initView and shown in the colour
     * chooser. nTmpCplor indexes this list, and C_GETxFindColorInTen may overwrite its last slot.
     */
    var aoC_Color = ArrayList<String>()
    /**
     * Ten colour codes added in onViewCreated; initView picks from this list and
     * C_GETxFindColorInTen searches it for stored colours.
     */
    var aoC_TenColor = ArrayList<String>()
    /**
     * Colour code of the tile the user tapped, empty until then; when it is empty, the save code
     * falls back to aoC_Color[nTmpCplor].
     */
    var tC_ColorCode = ""
    /**
     * Three-state value set by the barcode page's onReturnSearch; null is what this page's own
     * searches leave. initActionOnSearchModeClick reads true as "tTmpPdt holds a temp FNPdtID" and
     * false as "a master product", then resets the value to null.
     */
    var bC_FlagTmp: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w36_ap_add_pdt_page, container, false)


    }

    /**
     * aoC_TenColor must be filled before initView, which draws the three chooser colours from it.
     * initAction then registers listeners on the views initView has just reset. initProcess checks
     * the online boxes, which fires those listeners, and loads poList, so the three calls must
     * keep this order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aoC_TenColor.add("#A15D98")
        aoC_TenColor.add("#5784BA")
        aoC_TenColor.add("#9AC8EB")
        aoC_TenColor.add("#5AA469")
        aoC_TenColor.add("#A7E9AF")
        aoC_TenColor.add("#BD9354")
        aoC_TenColor.add("#F7CE76")
        aoC_TenColor.add("#FF8364")
        aoC_TenColor.add("#FF7171")
        aoC_TenColor.add("#B8B2A6")

        initView()
        initAction()
        initProcess()
    }

    /**
     * Rebuilds the colour chooser each time the page resumes. While a master or online product is
     * on screen, the fields are enabled again through C_PRCxDisableField(true, true).
     */
    override fun onResume() {
        super.onResume()

        C_RCVxSelectColor()

        if (bPdtSearchFlag) {
            C_PRCxDisableField(true, true)
        }

    }

    /**
     * Clears the shared companion state so the next page starts empty; tC_Fact, tC_Cost and
     * tC_Price are not reset here. The tablet barcode page and the scanner are handled in
     * onDestroyView, which the lifecycle runs before this method.
     */
    override fun onDestroy() {
        super.onDestroy()
        tTmpSch = ""
        tTmpPdt = ""
        tC_GupSelect = ""
        tTmpPdtID = -1
        nTmpCplor = -1
        nPositionUpdate = -1
        bFlagUpdate = false
        bPdtSearchFlag = false
        bPdtOffline = true
        isScan = false
        isImage = false
        isUpdateImage = true
        bC_FlagImage = false
        bC_FlagFirstSign = true
        tTmpPdtOnline = null
        aoBarItem = arrayListOf()
        tC_oetBar = ""

    }

    //Receive Activity Result View Scan And Image
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            val extras: Bundle = data!!.extras!!

            // Without an output file, the camera app returns a small thumbnail Bitmap under the
            // "data" extra. createImageFile scales it to 480 by 640 and writes it at once.
            imageBitmap = extras!!["data"] as Bitmap
            createImageFile()

            requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                .setImageBitmap(imageBitmap!!)
        }

        //Gallery
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            // The picked picture is shown first and then read back from the ImageView, so
            // imageBitmap comes from the drawable the view decoded from the URI.
            requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                .setImageURI(data?.data)

            imageBitmap =
                requireView().findViewById<ImageView>(R.id.oiv36previewImg).drawable.toBitmap()
            createImageFile()
        }

        //Bar Code
        val result: IntentResult? =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        // A cancelled scan gives null contents and changes nothing. A scanned code is stored in
        // CScanBarCode.tCResult, placed in the search box and searched like a typed one.
        if (result != null) {
            if (result.contents == null) {
            } else {
                CScanBarCode.tCResult = result.contents!!
                requireView().findViewById<EditText>(R.id.oet36Search)
                    .text = result.contents!!.toEditable()
                C_SCHxSearchPdtByClick()

            }
        }
    }

    /**
     * Resets the page for a new product. It clears the per-product flags, the barcode list and the
     * name and label fields, and sets the touch group name looked up from
     * C36APSummaryPage.tTmpTcg, which is empty when no row matches. It also checks all four flag
     * boxes and shows the default picture. It runs on creation and again after each stored
     * product; tImgName, imageBitmap and tC_ColorCode are left as they are.
     */
    private fun initView() {
        isUpdateImage = true
        bPdtOffline = true
        bFlagUpdate = false
        bPdtSearchFlag = false
        bC_FlagImage = false
        bC_FlagFirstSign = true
        tTmpPdt = ""
        tTmpPdtID = -1
        nTmpCplor = -1
        aoBarItem = arrayListOf()

        requireView().findViewById<TextView>(R.id.otv36text).text = ""
        requireView().findViewById<EditText>(R.id.oet36productname).setText("")
        requireView().findViewById<EditText>(R.id.osp36productgup).setText(
            C_GETxgGetSingleValue(
                "SELECT FTTcgName FROM TCNMPdtTouchGrp_L WHERE FTTcgCode='${C36APSummaryPage.tTmpTcg}'"
            )
        )

        //Update UI on Field Setting
        requireView().findViewById<ImageButton>(R.id.oib36Chk).isEnabled = true
        requireView().findViewById<CheckBox>(R.id.ocb36chkDis).isChecked = true
        requireView().findViewById<CheckBox>(R.id.ocb36chkStk).isChecked = true
        requireView().findViewById<CheckBox>(R.id.ocb36chkTax).isChecked = true
        requireView().findViewById<CheckBox>(R.id.ocb36chkRtn).isChecked = true

        //Reset Image View
        requireView().findViewById<ImageView>(R.id.oiv36previewImg)
            .setImageResource(R.drawable.pcn_landscrap)

        //Process Add Product
        requireView().findViewById<ImageButton>(R.id.oib36ChkPass).visibility = VISIBLE
        requireView().findViewById<ImageButton>(R.id.oib36Chk).setImageResource(R.drawable.save1)

        //Header Search on Tablet Mode
        requireView().findViewById<ImageButton>(R.id.oibCNLeft)
            .setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = GONE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = GONE


        //Check Permission Camera
        if (context?.let { CCheckCamera().C_CCRbCheckCamera(it, this) } == false) {
            requireView().findViewById<ImageButton>(R.id.oib36LeftHide).visibility = GONE
        }

        //Show header search options on Tablet Mode
        if (CVB.bVB_TabletMode) {
            requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchByName).visibility = VISIBLE
            requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchOnline).visibility = VISIBLE
        } else {
            requireView().findViewById<EditText>(R.id.oet36Search)
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        // Random Color
        var aoC_Color2 = arrayListOf<Int>()
        val random = Random()
        while (aoC_Color2.size < 3) {
            val number = random.nextInt(10)
            if (!aoC_Color2.contains(number)) {
                aoC_Color2.add(number)
            }
        }
        aoC_Color = arrayListOf<String>()
        for (i in aoC_Color2) {
            aoC_Color.add(aoC_TenColor[i])
        }

        // Rebuilds the child barcode page with no barcode and pbFlag false; outside tablet mode
        // the call does nothing.
        C_PRCxInitBarcodeTablet("", false)


    }

    /**
     * Registers the click, key, text and checkbox listeners. This method runs again after each
     * in-place save, and click, key and checkbox listeners set here replace the ones an earlier
     * run set on the same view.
     */
    private fun initAction() {
        // Back pops this page off the fragment back stack and then tells the host through
        // onFinish.
        requireView().findViewById<ImageButton>(R.id.oib36Left).setOnClickListener {
            fragmentManager!!.popBackStack()
            listener.onFinish()
        }

        //Header Search on Tabletmode
        requireView().findViewById<View>(R.id.oic36headerSch)
            .findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
                requireView().findViewById<LinearLayout>(R.id.oll36lysearchMulti).visibility = GONE


            }

        // isScan is raised so that a scanned code with no match becomes a new barcode in
        // C_PRCxSetNotFoundSearh.
        requireView().findViewById<ImageButton>(R.id.oib36LeftHide).setOnClickListener {
            C_SCNxBarCode()
            isScan = true
        }

        // isImage is set as soon as the picker opens, before the user picks anything, so
        // cancelling the picker still leaves it true.
        requireView().findViewById<RelativeLayout>(R.id.oiv36ImgAction).setOnClickListener {
            C_PRCxGetImage(context!!)
            isImage = true
        }

        requireView().findViewById<EditText>(R.id.oet36editTextImage).addTextChangedListener(
            object : TextWatcher {
                // Mirrors the image text field into the tile label in upper case as the user
                // types; Locale.getDefault decides the case rules.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    requireView().findViewById<TextView>(R.id.otv36text).text =
                        s.toString().uppercase(Locale.getDefault())

                }

                override fun afterTextChanged(s: Editable?) {
                    ///nothing
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    //nothing
                }

            })
        // Opens C33AFChooseMenu over the page in ofl01Content and adds it to the back stack, so
        // Back returns here. The chosen group is handled by GroupSelectListener, which receives
        // this page.
        requireView().findViewById<EditText>(R.id.osp36productgup).setOnClickListener {
            val tTemp = context!!.getString(R.string.t33touchgroup)
            val select = GroupSelectListener(this)
            val choosevendor =
                C33AFChooseMenu(tTemp, select)
            fragmentManager!!.beginTransaction()
                .add(R.id.ofl01Content, choosevendor)
                .addToBackStack(null)
                .commit()
        }

        // Does nothing when the search box is empty. With online search on, it runs the full
        // local-then-online search. With it off, it rebuilds the tablet barcode page from
        // tC_oetBar and the selected row instead.
        requireView().findViewById<ImageButton>(R.id.oib36Sch).setOnClickListener {
           if (requireView().findViewById<EditText>(R.id.oet36Search).text.toString().isNotEmpty()){
               if (bC_SchOnline){
                   C_SCHxSearchPdtByClick()
               } else {
                   C_PRCxInitBarcodeTablet(tC_oetBar?.toString() ?: "" , true , oItem)
               }
           }
        }

        // Only the ACTION_DOWN of Enter searches, so one key press gives one search; returning
        // true keeps the Enter out of the field.
        requireView().findViewById<EditText>(R.id.oet36Search).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                C_SCHxSearchPdtByClick()
                true
            } else false
        }

        // oib36Chk is the save button; it writes through C_UPDxInsertForUpdate with bPass false.
        requireView().findViewById<ImageButton>(R.id.oib36Chk).setOnClickListener {
            initActionOnSaveClick(this, it)

        }

        // Stores the screen as a summary entry without writing the database. Here a checked flag
        // box becomes "1" and an unchecked one "2", while the database writes use "1" and "0".
        // aoBarItem is passed in, and initView later assigns a fresh list to aoBarItem instead of
        // clearing the one passed, so the entry's list is not emptied by that reset. An empty
        // tC_oetBar passes true as the flag.
        requireView().findViewById<ImageButton>(R.id.oib36ChkPass).setOnClickListener {

            var cmlPdt: cmlAddproductTemp? =
                cmlAddproductTemp(
                    nTmpCplor,
                    tTmpSch,
                    tTmpPdt,
                    requireView().findViewById<EditText>(R.id.oet36productname).text?.trim()
                        .toString(),
                    requireView().findViewById<EditText>(R.id.osp36productgup).text?.trim()
                        .toString(),
                    if (requireView().findViewById<CheckBox>(R.id.ocb36chkDis).isChecked) "1" else "2",
                    if (requireView().findViewById<CheckBox>(R.id.ocb36chkStk).isChecked) "1" else "2",
                    if (requireView().findViewById<CheckBox>(R.id.ocb36chkRtn).isChecked) "1" else "2",
                    if (requireView().findViewById<CheckBox>(R.id.ocb36chkTax).isChecked) "1" else "2",
                    aoBarItem,
                    null,
                    tC_oetBar?.toString().isNullOrEmpty(),
                    tC_Fact
                )

            // Replaces the product's own entry (the one with its product code) in place only when
            // an update is pending and the list holds it; nPositionUpdate is the selected barcode
            // row, not a place in this list. Otherwise the product is appended. nPositionUpdate
            // goes back to -1 afterwards.
            val nPdtPos = C36APSummaryPage.aoTempOffline.indexOfFirst { tTmpPdt.isNotEmpty() && it.tPdt == tTmpPdt }
            // For example, with bFlagUpdate true and product code P1 at index 3 of aoTempOffline,
            // entry 3 is replaced. A new product has an empty code, so indexOfFirst returns -1 and
            // the entry is appended.
            if (bFlagUpdate && nPdtPos != -1) {
                bFlagUpdate = true
                C36APSummaryPage.aoTempOffline[nPdtPos] = cmlPdt!!
                bPdtSearchFlag = false
                cmlPdt = null
                nPositionUpdate = -1
            } else {
                C36APSummaryPage.aoTempOffline.add(cmlPdt!!)
                cmlPdt = null
            }

            // Clears the form for the next product before the host is told the work is done.
            initView()
            listener.onFinish()
        }

        // oibCNChk, the header confirm, needs a product loaded or text in the search box, and a
        // touch group, before it stores the entry. Each failed check shows the same invalid-data
        // dialog and returns. On success it puts the header back to its plain state, unchecks and
        // hides the header's search checkboxes, and builds the entry as the pass button does.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {

            if (tTmpPdt.isNullOrEmpty() && requireView().findViewById<EditText>(R.id.oet36Search).text.isNullOrEmpty()) {
                AlertDialog.Builder(context).setTitle(R.string.bInvalidData)
                    .setMessage(R.string.bInputData).setPositiveButton(R.string.tConfirm) { _, _ -> }
                    .show()
                return@setOnClickListener
            } else if (requireView().findViewById<EditText>(R.id.oet36productname).text.toString()
                    .trim()
                    .isNullOrEmpty() && requireView().findViewById<EditText>(R.id.oet36productname).text.toString()
                    .trim().length >= 4
            ) {
                AlertDialog.Builder(context).setTitle(R.string.bInvalidData)
                    .setMessage(R.string.bInputData).setPositiveButton(R.string.tConfirm) { _, _ -> }
                    .show()
                return@setOnClickListener
            } else if (requireView().findViewById<EditText>(R.id.osp36productgup).text?.trim()
                    .toString().isNullOrEmpty()
            ) {
                AlertDialog.Builder(context).setTitle(R.string.bInvalidData)
                    .setMessage(R.string.bInputData).setPositiveButton(R.string.tConfirm) { _, _ -> }
                    .show()
                return@setOnClickListener
            }

            requireView().findViewById<ImageButton>(R.id.oib36ChkPass).visibility = VISIBLE
            requireView().findViewById<ImageButton>(R.id.oib36Chk).setImageResource(R.drawable.save1)
            requireView().findViewById<ImageButton>(R.id.oibCNLeft)
                .setImageResource(R.drawable.pcn_back_32)
            requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = GONE
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = GONE
            requireView().findViewById<ImageButton>(R.id.oibCNRight).setImageResource(R.drawable.pcn_menu)
            requireView().findViewById<View>(R.id.oic36headerSch)
                .findViewById<CheckBox>(R.id.ocb36chkSchByName).visibility = GONE
            requireView().findViewById<View>(R.id.oic36headerSch)
                .findViewById<CheckBox>(R.id.ocb36chkSchByName).isChecked = false
            requireView().findViewById<View>(R.id.oic36headerSch)
                .findViewById<CheckBox>(R.id.ocb36chkSchOnline).isChecked = false
            requireView().findViewById<View>(R.id.oic36headerSch)
                .findViewById<CheckBox>(R.id.ocb36chkSchOnline).visibility = GONE

            var cmlPdt: cmlAddproductTemp? =
                cmlAddproductTemp(
                    nTmpCplor,
                    tTmpSch,
                    tTmpPdt,
                    requireView().findViewById<EditText>(R.id.oet36productname).text?.trim()
                        .toString(),
                    requireView().findViewById<EditText>(R.id.osp36productgup).text?.trim()
                        .toString(),
                    if (requireView().findViewById<CheckBox>(R.id.ocb36chkDis).isChecked) "1" else "2",
                    if (requireView().findViewById<CheckBox>(R.id.ocb36chkStk).isChecked) "1" else "2",
                    if (requireView().findViewById<CheckBox>(R.id.ocb36chkRtn).isChecked) "1" else "2",
                    if (requireView().findViewById<CheckBox>(R.id.ocb36chkTax).isChecked) "1" else "2",
                    aoBarItem,
                    null,
                    tC_oetBar?.toString().isNullOrEmpty(),
                    tC_Fact
                )

            // Same store-then-reset order as the oib36ChkPass handler: update the product's own
            // entry when the list holds it, else append.
            val nPdtPos = C36APSummaryPage.aoTempOffline.indexOfFirst { tTmpPdt.isNotEmpty() && it.tPdt == tTmpPdt }
            // Same store-and-reset steps as the pass button: the product's own entry is replaced
            // when an update is pending, otherwise a new entry is appended.
            if (bFlagUpdate && nPdtPos != -1) {
                bFlagUpdate = true
                C36APSummaryPage.aoTempOffline[nPdtPos] = cmlPdt!!
                bPdtSearchFlag = false
                cmlPdt = null
                nPositionUpdate = -1
            } else {
                C36APSummaryPage.aoTempOffline.add(cmlPdt!!)
                cmlPdt = null
            }

            initView()
            listener.onFinish()
        }

        //Add Barcode
        requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).setOnClickListener {
            initActionOnBarcodeClick(this, it)
        }

        // By-name search and online search exclude each other. bC_SchByName is set before the
        // online box is unchecked, so the online listener this triggers already sees true and
        // keeps the add-barcode button hidden.
        requireView().findViewById<CheckBox>(R.id.ocb36chkSchByName)
            .setOnCheckedChangeListener { _, pbChecked ->
                bC_SchByName = pbChecked
                if (pbChecked) {
                    requireView().findViewById<CheckBox>(R.id.ocb36chkSchOnline).isChecked =
                        false
                    bC_SchOnline = false
                }
            }

        // Checking online hides the add-barcode button and unchecks by-name. Unchecking it brings
        // the button back only for a barcode search with no master product on screen; for example,
        // with bC_SchByName false and bPdtSearchFlag false the button becomes visible again.
        requireView().findViewById<CheckBox>(R.id.ocb36chkSchOnline)
            .setOnCheckedChangeListener { _, pbChecked ->
                bC_SchOnline = pbChecked
                if (pbChecked) {
                    requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).visibility = GONE
                    requireView().findViewById<CheckBox>(R.id.ocb36chkSchByName).isChecked =
                        false
                    bC_SchByName = false
                } else {
                    requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).visibility =
                        if (!bC_SchByName && !bPdtSearchFlag) VISIBLE else GONE
                }
            }

        // Enter in the name field shows the pass button and is consumed; in tablet mode this
        // happens only while the by-name box is unchecked.
        requireView().findViewById<EditText>(R.id.oet36productname).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                //Header Search on Tablet
                if (CVB.bVB_TabletMode) {
                    if (!requireView().findViewById<CheckBox>(R.id.ocb36chkSchByName).isChecked) {
                        requireView().findViewById<ImageButton>(R.id.oib36ChkPass).visibility =
                            VISIBLE
                    }
                } else {
                    requireView().findViewById<ImageButton>(R.id.oib36ChkPass).visibility =
                        VISIBLE
                }
                true
            } else false
        }

        // The header checkboxes are looked up with ?.let, so a layout without them skips these
        // listeners. They follow the same exclusion rule as the body checkboxes.
        requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchByName)?.let { box ->
            box.setOnCheckedChangeListener { _, pbChecked ->
                bC_SchByName = pbChecked
                if (pbChecked) {
                    requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchOnline).isChecked =
                        false
                    bC_SchOnline = false
                }
            }
        }

        requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchOnline)?.let { box ->
            box.setOnCheckedChangeListener { _, pbChecked ->
                bC_SchOnline = pbChecked
                if (pbChecked) {
                    requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).visibility = GONE
                    requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchByName).isChecked =
                        false
                } else {
                    requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).visibility =
                        if (!bC_SchByName && !bPdtSearchFlag) VISIBLE else GONE

                }
            }
        }
    }

    /**
     * Empty search text goes straight to the not-found handling. Otherwise the barcode page is
     * reset and the old online reply is dropped, so C_SCHxFindBar will not merge its barcodes;
     * then the full search runs.
     */
    private fun initActionOnSearchClick(poPage: C36APAddPdtPage, poView: View) {
        //Get text from edit text
        val tTxtSch = poPage.requireView().findViewById<EditText>(R.id.oet36Search).text

        //put text to variable
        if(tTxtSch.isNullOrEmpty()){
            C_PRCxSetNotFoundSearh()
        }else{
            this@C36APAddPdtPage.C_PRCxInitBarcodeTablet("")
            tTmpPdtOnline = null
            //do search
            this@C36APAddPdtPage.C_SCHxSearchPdtByClick()
        }

    }

    /**
     * Same checks in the same order as initActionOnSaveClick, but a successful save passes bPass
     * true, so C_UPDxInsertForUpdate leaves the page and calls onFinish instead of resetting the
     * form. The zero-price dialog's OK still saves with bPass false.
     */
    private fun initActionOnSaveInsertClick(poPage : C36APAddPdtPage, poView : View) {
        val ptValuePdtName = poPage.requireView().findViewById<EditText>(R.id.oet36productname).text.toString()

        if (ptValuePdtName.isNotEmpty()) {
            if (aoBarItem.size > 0) {
                if (aoBarItem.count { it.FTPunName.isNullOrEmpty() } > 0) {
                    val ptMsg = poPage.getString(com.jalvarel.adapos5mobile.R.string.t36barPunCodeNotFount2)
                    poPage.C_ALTxMSG(ptMsg)
                } else if (aoBarItem.count { (it.FCPdtPrice.toDoubleOrNull() ?: 0.0) == 0.0 } > 0) {
                    poPage.C_ALTxMSGPrice0()
                } else {
                    try {
                        (poPage.requireView().findViewById<ImageButton>(com.jalvarel.adapos5mobile.R.id.oib36Chk)).isEnabled = false
                        poPage.C_UPDxInsertForUpdate(true)
                    } catch (e: Exception) {

                    }
                }
            } else {
                val ptMsg = poPage.requireContext().getString(com.jalvarel.adapos5mobile.R.string.tnobarcode)
                poPage.C_ALTxMSG(ptMsg)
            }
        } else {
            val ptMsg = poPage.requireContext().getString(com.jalvarel.adapos5mobile.R.string.tnopdtname)
            poPage.C_ALTxMSG(ptMsg)
        }
    }

    /**
     * Loads the product picked in the multi-result list. With bC_FlagTmp null, it uses the online
     * reply when online search is on and a reply exists, and otherwise the master tables through
     * C_SCHxSearchPdt. With true, tTmpPdt holds an FNPdtID, and that temp row is read with its
     * name and group and shown through C_SETxFieldLayout. With false, the master tables are used.
     * bC_FlagTmp is reset to null afterwards.
     */
    private fun initActionOnSearchModeClick(poPage : C36APAddPdtPage, poView : View) {
        poPage.requireView().findViewById<LinearLayout>(com.jalvarel.adapos5mobile.R.id.oll36lysearchMulti).visibility = View.GONE
        Log.d("test", "C_SETxInitial: tTmpBar "+ tTmpSch)
        Log.d("test", "C_SETxInitial: tTmpPdt "+ tTmpPdt)
        Log.d("test", "C_SETxInitial: tTmpTcg "+ C36APSummaryPage.tTmpTcg)
        if(poPage.bC_FlagTmp == null){
            if(poPage.bC_SchOnline && tTmpPdtOnline != null){
                poPage.C_SCHxSearchPdtOnline(tTmpPdtOnline!!)
            }else{
                poPage.C_SCHxSearchPdt()
            }
        }else{
            if(poPage.bC_FlagTmp == true){
                // toInt throws NumberFormatException when tTmpPdt is not a whole number, and
                // nothing here catches it.
                tTmpPdtID = tTmpPdt.toInt()
                val ptQueryPdt = """
                        SELECT PDT.FNPdtID as FNPdtID, PDTL.FTPdtName as FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName, PDT.FDCreateOn as FDCreateOn,0 AS FTBarCode, PDT.FTPdtCode as FTPdtCode, 1 as IsCheck
                        FROM TMPMPdt PDT 
                        INNER JOIN TMPMPdt_L PDTL ON PDT.FNPdtID = PDTL.FNPdtID
                        LEFT JOIN TCNMPdtTouchGrp_L TCGL ON PDT.FTTcgCode = TCGL.FTTcgCode
                        WHERE PDT.FNPdtID=${tTmpPdtID}
                        ORDER BY PDT.FDCreateOn ASC
                    """.trimIndent()

                var aoTMPlist = CVB.oVB_AdaDB.getAll(cmlAddproductTemp::class.java, ptQueryPdt)

                // Sizes the chooser's shared selection array to the number of rows found, before
                // the first row is loaded.
                C33AFChooseMenu.abC_Select = BooleanArray(aoTMPlist!!.size)     //array list check บรรทัดล่าง

                if (aoTMPlist!!.size > 0){
                    poPage.C_SETxFieldLayout(aoTMPlist!![0]!!)
                }
            }else{
                poPage.C_SCHxSearchPdt()
            }
            poPage.bC_FlagTmp = null
        }
    }

    /**
     * Opens C36APBarcodePage in ofl01Content with the barcode shown in otv36tBarShow, the selected
     * row and pbFlag true; BarcodeListenerImpl(poPage) is its listener. Unlike
     * C_PRCxInitBarcodeTablet, this page is not a child fragment, and its back stack entry lets
     * Back return here.
     */
    private fun initActionOnBarcodeClick(poPage : C36APAddPdtPage, poView : View) {

        val poListener = BarcodeListenerImpl(poPage)

        val oFragmentChooseScan : Fragment = C36APBarcodePage(poPage.requireView().findViewById<EditText>(R.id.otv36tBarShow).text.toString(),poPage.oItem,true, poListener)
        poPage.fragmentManager!!.beginTransaction().add(R.id.ofl01Content, oFragmentChooseScan).addToBackStack(null).commit()

    }

    /**
     * These four handlers only store the checkbox state. Unlike the listeners set in initAction,
     * they do not uncheck the other box or change the add-barcode button.
     */
    private fun initActionOnSchByNameChanged(poPage : C36APAddPdtPage, poButton : CompoundButton, pbSchByName : Boolean) {
        bC_SchByName = pbSchByName
    }

    private fun initActionOnSchOnlineChanged(poPage : C36APAddPdtPage, poButton : CompoundButton, pbSchOnline : Boolean) {
        bC_SchOnline = pbSchOnline
    }

    private fun initActionOnSchByNameChecked(poPage : C36APAddPdtPage, poButton : CompoundButton, pbSchByName : Boolean) {
        bC_SchByName = pbSchByName
    }

    private fun initActionOnSchOnlineChecked(poPage : C36APAddPdtPage, poButton : CompoundButton, pbSchOnline : Boolean) {
        bC_SchOnline = pbSchOnline
    }

    /**
     * Acts only on key-up and then returns true for every key, so each key-up reaching this
     * listener is consumed; key-down events return false and pass on. Back calls the activity's
     * onBackPressed, and Enter drops the online reply and searches again. Exceptions are logged
     * under "Fail".
     */
    private fun initActionOnSearchKey(poPage : C36APAddPdtPage, poView : View, pnKeyCode : Int, poEvent : KeyEvent) : Boolean {
        if (poEvent.action == KeyEvent.ACTION_UP) {
            when (pnKeyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    try {
                        poPage.activity?.onBackPressed()
                    } catch (e: Exception) {
                        (e.message)?.let { Log.e("Fail", it) }
                    }
                }
                KeyEvent.KEYCODE_ENTER -> {
                    try {
                        //do search
                        tTmpPdtOnline = null
                        poPage.C_SCHxSearchPdtByClick()
                    } catch (e: Exception) {
                        (e.message)?.let { Log.e("Fail", it) }
                    }

                }
            }
            return true
        }
        return false
    }

    /**
     * Same key-up handling as initActionOnSearchKey, except that Enter hides the soft keyboard for
     * the field's window instead of searching.
     */
    private fun initActionOnFieldKey(poPage : C36APAddPdtPage, poView : View, pnKeyCode : Int, poEvent : KeyEvent) : Boolean {
        if (poEvent.action == KeyEvent.ACTION_UP) {
            when (pnKeyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    try {
                        poPage.activity?.onBackPressed()
                    } catch (e: Exception) {
                        (e.message)?.let { Log.e("Fail", it) }
                    }
                }
                KeyEvent.KEYCODE_ENTER -> {
                    try {
                        val imm = poPage.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        //for keyboard
                        imm.hideSoftInputFromWindow(poView.windowToken, 0)
                    } catch (e: Exception) {
                        (e.message)?.let { Log.e("Fail", it) }
                    }
                }
            }
            return true
        }

        return false
    }



    /**
     * The fields start disabled until a product is found or loaded. Checking the online boxes
     * fires their listeners if they were unchecked, which sets bC_SchOnline, hides the add-barcode
     * button and clears by-name. A product passed as poList is then loaded and the barcode list
     * built. Finally the temp product count is compared with CVB.nVB_MaxToAddPdt: with a limit of
     * 50 and 50 rows stored, the limit warning opens and its OK leaves the page.
     */
    private fun initProcess(){
        C_PRCxDisableField(false, false)

        requireView().findViewById<CheckBox>(R.id.ocb36chkSchOnline)?.let { it.isChecked = true }
        requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchOnline)?.let { it.isChecked = true }

        if(poList != null){
            C_SETxFieldLayout(poList!!)
        }
        C_SCHxFindBar()

        val oCounting: Cursor = CVB.oVB_AdaDB.get(
            """
                SELECT IFNULL(COUNT(FNPdtID),0) AS COUNT FROM TMPMPdt
            """.trimIndent())
        var nCount = 0
        // COUNT with IFNULL returns one row; the cursor check only guards against an empty cursor,
        // which leaves 0.
        if(oCounting.count > 0) {
            oCounting.moveToFirst()
            nCount = oCounting.getInt(oCounting.getColumnIndex("COUNT"))
        }
        if(nCount >= CVB.nVB_MaxToAddPdt){
            val ptMsg = getString(com.jalvarel.adapos5mobile.R.string.tuploadlimit)
            C_ALTxMSG(ptMsg, true )
        }
    }




    /**
     * Starts every search from a clean slate: the per-product flags are reset, the fields cleared
     * and disabled, and the barcode list emptied before any lookup. The temp tables are searched
     * first, and a match asks whether to edit that stored product. Otherwise the master tables are
     * searched: several products open the multi-result list, and one product is loaded by
     * C_SCHxSearchPdt. With no match, the search goes online when bC_SchOnline is true and to the
     * not-found handling when it is false.
     */
    private fun C_SCHxSearchPdtByClick() {
        tTmpSch = ""
        tTmpPdt = ""
        tTmpPdtID = -1
        C36APBarcodePage.bEditFlag=false
        bPdtSearchFlag = false
        bPdtOffline = true
        nPositionUpdate = -1
        isScan = false
        isImage = false
        isUpdateImage = true
        nTmpCplor = -1
        bFlagUpdate = false
        C_PRCxDisableField(false, false)
        aoBarItem = ArrayList<CmlBarItem>()
        oItem = null
        view!!.findViewById<TextView>(R.id.otv36text).text = ""
        view!!.findViewById<EditText>(R.id.oet36productname).setText("")
        view!!.findViewById<EditText>(R.id.osp36productgup).setText(
            C_GETxgGetSingleValue("SELECT FTTcgName FROM TCNMPdtTouchGrp_L WHERE FTTcgCode='" + C36APSummaryPage.tTmpTcg + "'")
        )
        view!!.findViewById<EditText>(R.id.otv36tBarShow).setText("")
        C_RCVxSelectColor()
        bFlagUpdate = false
        //หาในตารางของ Tmp ว่ามีบาร์โค้ดตรงกันไหมถ้ามีให้ Updateที่ Tmp เลย
        var tSQL =
            ("\n              SELECT PDT.FNPdtID as FNPdtID, PDTL.FTPdtName as FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName, PDT.FDCreateOn as FDCreateOn,FTBarCode, PDT.FTPdtCode as FTPdtCode, 1 as IsCheck\n" +
                    "                    FROM TMPMPdt PDT \n" +
                    "                    INNER JOIN TMPMPdt_L PDTL ON PDT.FNPdtID = PDTL.FNPdtID AND PDTL.FNLngID = '" + CVB.nVB_Language + "' \n" +
                    "              LEFT JOIN TMPMPdtBar BAR  ON PDT.FNPdtID = BAR.FNPdtID    \n" +
                    "                    LEFT JOIN TCNMPdtTouchGrp_L TCGL ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${CVB.nVB_Language}' \n" +
                    "           \n" +
                    "        ").trimIndent()
        // The search text has its quotes doubled, so a name such as it's stays one SQL literal. A
        // name search in the temp tables must match the whole name exactly.
        var tTypeSearch = if (!bC_SchByName) {
            "WHERE BAR.FTBarCode ='${view!!.findViewById<EditText>(R.id.oet36Search).text.toString().replace("'", "''")}' "
        } else {
            "WHERE PDTL.FTPdtName = '${view!!.findViewById<EditText>(R.id.oet36Search).text.toString().replace("'", "''")}' "
        }
        tSQL += tTypeSearch
        tSQL += "ORDER BY PDT.FDCreateOn ASC"
        val oPdtTmp = try {
            oC_AdaAccDB.getAll(cmlAddproductTemp::class.java, tSQL)
        } catch (ex: Exception) {
            Log.d("testF","C_SCHxSearchPdtByClick: "+ex)
            null
        }
        // Only the first match is offered for editing, even when several temp products share the
        // barcode or name.
        if (!oPdtTmp.isNullOrEmpty() && oPdtTmp.size > 0) {
            val tTextMessageDialog: String =
                context!!.getString(R.string.treqEditBarBySch)
            C_ALTxMSGUpdateBarcodeSchTmp(tTextMessageDialog, oPdtTmp.get(0))
        } else {
            //หาสินค้าเดิม
            var tQuery =
                            ("\n" +
                            "                        SELECT DISTINCT PDT.FTPdtCode as FTPdtCode, PDTL.FTPdtName as FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName \n" +
                            "                        FROM TCNMPdt PDT \n" +
                            "                        INNER JOIN TCNMPdt_L PDTL  ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '${CVB.nVB_Language}' \n" +
                            "                        LEFT JOIN TCNMPdtBar BAR  ON PDT.FTPdtCode = BAR.FTPdtCode\n" +
                            "                        LEFT JOIN TCNMPdtTouchGrp_L TCGL  ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${CVB.nVB_Language}' \n" +
                            "                    ").trimIndent()
            // The master search matches a barcode exactly but a name with LIKE '%text%', so "ola"
            // finds every name containing it. DISTINCT keeps one row per product when several of
            // its barcodes match.
            tTypeSearch = if (!bC_SchByName) {
                "WHERE BAR.FTBarCode ='${view!!.findViewById<EditText>(R.id.oet36Search).text.toString().replace("'", "''")}'"
            } else {
                "WHERE PDTL.FTPdtName LIKE '%${
                    view!!.findViewById<EditText>(R.id.oet36Search).text.toString()
                        .replace("'", "''")
                }%' "
            }
            tQuery += tTypeSearch
            tQuery += "AND PDTL.FNLngID = '${CVB.nVB_Language}'"
            // The search text is kept in tTmpSch for the summary entry, and tTmpPdt stays empty
            // until one product is chosen.
            tTmpSch = view!!.findViewById<EditText>(R.id.oet36Search).text.toString()
            tTmpPdt = ""
            val aoPdtCode = try {
                oC_AdaAccDB.getAll(
                    CmlSchPdt::class.java, tQuery
                )
            } catch (ex: Exception) {
                Log.d("test", "C_SETxInitial: query sch error " + ex)
                null
            }

            if (aoPdtCode != null && aoPdtCode.size > 0) {
                // With several matches the user picks in orv36schmulti, and tTmpPdt is set only
                // when a row is tapped. With exactly one match, tTmpPdt is set here, before
                // C_SCHxSearchPdt, which reads it in every query.
                if (aoPdtCode.size > 1) {
                    view!!.findViewById<LinearLayout>(R.id.oll36lysearchMulti).visibility =
                        View.VISIBLE
                    view!!.findViewById<View>(R.id.oic36headerSch)
                        .findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.oic36headerSch)
                        .findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.tSelectPdt)
                    C_RCVxSearch(aoPdtCode)
                } else {
                    tTmpPdt = aoPdtCode.get(0).fTPdtCode
                    C_SCHxSearchPdt()
                }
            } else {
                if (bC_SchOnline!!) {
                    C_CHKxSearchOnline()
                } else {
                    C_PRCxSetNotFoundSearh()
                }
            }
        }
    }

    /**
     * Sends the search to the online master only when CVB.tCN_URLCNMaster is set; otherwise a
     * dialog says there is no master. The body carries either ptBarcode or ptPdtName, with the
     * other empty, plus pnLngID. For barcode 885 and language 1 it holds "ptBarcode": "885",
     * "ptPdtName": "" and "pnLngID": 1. CAsyncSearchPdt receives the URL, the body and the
     * listener, and the reply arrives in C_GETaSearchPdt.
     */
    private fun C_CHKxSearchOnline(){
        if (CVB.tCN_URLCNMaster != "") {
            // Search text is escaped so it cannot break the JSON request body
            val tSearchText = view!!.findViewById<EditText>(R.id.oet36Search).text.toString()
                .replace("\\", "\\\\").replace("\"", "\\\"")
            val tJson = (if (!bC_SchByName) {
                ("\n                 {\n" +
                    "                          \"ptBarcode\": \"${tSearchText}\",\n" +
                    "                          \"ptPdtName\": \"\",\n" +
                    "            ").trimIndent()
            } else {
                ("\n" +
                    "                 {\n" +
                    "                          \"ptBarcode\": \"\",\n" +
                    "                          \"ptPdtName\": \"${tSearchText}\",\n" +
                    "            ").trimIndent()
            }) + ("\n                   \"pnLngID\": ${CVB.nVB_Language}\n" +
                    "                  }\n" +
                    "        ").trimIndent()
            val tUrl = CVB.tCN_URLCNMaster + "/Product/SeachPdt"
            val oSearchListener = object : CAsyncSearchPdt.C33SearchPdtListener {
                // rtCode "001" counts as found. Any other code shows the not-found message and
                // runs the not-found handling. A null reply shows the cannot-connect dialog and
                // does nothing else.
                override fun C_GETaSearchPdt(poItem: CmlSearchPdt?) {
                    if (poItem != null) {
                        if (poItem.rtCode == "001") {
                            Log.d("test", "C_GETaCstAllInfo: ${poItem.rtCode}")
                            Log.d("test", "C_GETaCstAllInfo: ${poItem.roItem!!.raPdtBarInfo[0].fTPdtCode}")
                            // Kept so that C_SCHxFindBar and C_INSxInsertForUpdate can later read
                            // the online barcodes and images.
                            tTmpPdtOnline = poItem

                            // Build the result list from the online product info in the current language
                            val oCstTmp: ArrayList<CmlSchPdt> = ArrayList()
                            // Each raPdtInfo product becomes a result row, named from raPdtLngInfo
                            // and grouped from raPdtTcgLngInfo in the current language; each is ""
                            // when no entry matches.
                            tTmpPdtOnline!!.roItem!!.raPdtInfo.forEach{ oPdt ->
                                val oPdtLng = poItem.roItem!!.raPdtLngInfo
                                    .filter { lng ->
                                        lng.fTPdtCode == oPdt.fTPdtCode && lng.fNLngID == CVB.nVB_Language
                                    }
                                val oPdtGroup = poItem.roItem!!.raPdtTcgLngInfo
                                    .filter { gTcg ->
                                        gTcg.fTTcgCode == oPdt.fTTcgCode && gTcg.fNLngID == CVB.nVB_Language
                                    }
                                val objItem= CmlSchPdt()
                                objItem.fTPdtCode= oPdt.fTPdtCode
                                objItem.fTPdtName= if (oPdtLng.isNotEmpty()){
                                    oPdtLng[0].fTPdtName
                                } else {
                                    ""
                                }
                                objItem.fTTcgName= if (oPdtGroup.isNotEmpty()){
                                    oPdtGroup[0].fTTcgName
                                } else {
                                    ""
                                }
                                oCstTmp.add(objItem)
                            }
                            // As in the local search, several products open the multi-result list.
                            // A single product sets tTmpPdt first, because C_SCHxSearchPdtOnline
                            // filters every list by it.
                            if(oCstTmp!=null && oCstTmp.size > 0){
                                if (oCstTmp.size > 1){
                                    this@C36APAddPdtPage.view!!.findViewById<LinearLayout>(R.id.oll36lysearchMulti).setVisibility(View.VISIBLE)
                                    this@C36APAddPdtPage.view!!.findViewById<View>(R.id.oic36headerSch).findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
                                    this@C36APAddPdtPage.view!!.findViewById<View>(R.id.oic36headerSch).findViewById<TextView>(R.id.otvCNHead).setText(this@C36APAddPdtPage.context!!.getString(R.string.tSelectPdt))
                                    C_RCVxSearch(oCstTmp)
                                } else {
                                    tTmpPdt = oCstTmp[0].fTPdtCode
                                    C_SCHxSearchPdtOnline(tTmpPdtOnline!!)
                                }
                            } else {
                                val tTextMessageDialog: String = this@C36APAddPdtPage.context!!.getString(R.string.t33pdtnotfound)
                                C_ALTxMSG(tTextMessageDialog)
                            }
                        }
                        else {
                            val tTextMessageDialog: String = this@C36APAddPdtPage.context!!.getString(R.string.wcnnotfound)
                            C_ALTxMSG(tTextMessageDialog)
                            C_PRCxSetNotFoundSearh()
                        }
                    }
                    else {
                        val tTextMessageDialog: String = this@C36APAddPdtPage.context!!.getString(R.string.wcncannotconect)
                        C_ALTxMSG(tTextMessageDialog)
                    }
                }
            }
            CAsyncSearchPdt(tUrl, tJson, oSearchListener, context!!).execute()
        } else {
            val tTextMessageDialog: String = getString(R.string.tcnnocnmaster)
            C_ALTxMSG(tTextMessageDialog)
        }
    }




    /**
     * Fills the screen from the master tables for tTmpPdt, and does nothing when it is empty. Each
     * flag box is checked only when its TCNMPdt column is exactly "1", so a missing row or a NULL
     * leaves it unchecked. Afterwards the fields are enabled, bPdtSearchFlag is raised,
     * isUpdateImage is cleared so the save copies the master image, and the barcode list is
     * rebuilt.
     */
    internal fun C_SCHxSearchPdt() {
        if (tTmpPdt.isNullOrEmpty() != true) {
            // Quotes are doubled so the product code cannot break out of the SQL literal
            val tPdtCode = tTmpPdt.replace("'", "''")
            val tQueryName = """
                SELECT FTPdtName FROM TCNMPdt_L WHERE FTPdtCode = '$tPdtCode' AND FNLngID = '${CVB.nVB_Language}'
                """.trimIndent()
            view!!.findViewById<EditText>(R.id.oet36productname)
                .setText(C_GETxgGetSingleValue(tQueryName).toEditable())
            //Tax
            view!!.findViewById<CheckBox>(R.id.ocb36chkTax)
                .isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaVat FROM TCNMPdt WHERE FTPdtCode='$tPdtCode'") == "1"
            //Returnable
            view!!.findViewById<CheckBox>(R.id.ocb36chkRtn)
                .isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaAlwReturn FROM TCNMPdt WHERE FTPdtCode='$tPdtCode'") == "1"
            //Stock
            view!!.findViewById<CheckBox>(R.id.ocb36chkStk)
                .isChecked = C_GETxgGetSingleValue("SELECT FTPdtStkControl FROM TCNMPdt WHERE FTPdtCode='$tPdtCode'") == "1"
            //Discount
            view!!.findViewById<CheckBox>(R.id.ocb36chkDis)
                .isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaAlwDis FROM TCNMPdt WHERE FTPdtCode='$tPdtCode'") == "1"
            //Image
            val tImgObj = C_GETxgGetSingleValue("SELECT FTImgObj FROM TCNMImgPdt WHERE FTImgRefID='$tPdtCode'")
            if (tImgObj.isNullOrEmpty() != true) {
                // The stored image value is cut to its last path segment and split at ";". A first
                // part starting with "#" is a colour tile whose text is the second part; anything
                // else is a file name in the product folder. For example, dir/#colour;AB gives
                // "#colour" and "AB". A plain IMG_7 gives only IMG_7, so reading aFileName[1]
                // throws, and the try blocks turn that into "".
                val aFileName = C_PRCtSplitFileName(tImgObj).split(";")
                if (aFileName[0].startsWith("#")) {
                    C_GETxFindColor(aFileName)
                    view!!.findViewById<TextView>(R.id.otv36text)
                        .text = try { aFileName[1] } catch (err: Exception) { "" }
                } else {
                    CSP()
                    val tStock = "/Jalvarel/AdaImage/Product/" + aFileName[0] + ".png"
                    val tPath = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path}$tStock")

                    tImgName = aFileName[0]
                    // The signature joins the path with the file's last-modified time, so a file
                    // rewritten under the same name is not served from Glide's cache. The picture
                    // appears when Glide calls onResourceReady; a failed load keeps the current
                    // picture.
                    Glide.with(context!!)
                        .load(tPath)
                        .signature(ObjectKey("$tStock${tPath.lastModified()}"))
                        .into(object : CustomTarget<Drawable>(){
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {

                            }

                            override fun onResourceReady(
                                poResource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {

                                view!!.findViewById<ImageView>(R.id.oiv36previewImg).setImageDrawable(poResource)
                                bC_FlagImage = true
                                C_RCVxSelectColor()
                            }
                        })
                }
                // Runs for both picture and colour tiles; a picture name with no ";" gives "" to
                // both fields.
                view!!.findViewById<EditText>(R.id.oet36editTextImage)
                    .setText((try { aFileName[1] } catch (err: Exception) { "" }).toEditable())
                view!!.findViewById<TextView>(R.id.otv36text)
                    .text = try { aFileName[1] } catch (err: Exception) { "" }
            }

            C_RCVxSelectColor()
            C_PRCxDisableField(true,true)
            bPdtSearchFlag = true
            isUpdateImage = false
            C_SCHxFindBar()
            view!!.findViewById<EditText>(R.id.oet36Search).setText("")
        }
    }

    // Saves the Base64 image poImg as <poImgName>.png in the product image folder, then releases poCountdown.
    private fun C_SAVxOnlineImage(poImgName: Ref.ObjectRef<String>, poImg: Ref.ObjectRef<String>, poCountdown: Ref.ObjectRef<CountDownLatch>) {
        try {
            val oC_Const = CSP()
            oC_Const.C_CALxSaveImageToFile(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + "/Jalvarel/AdaImage/Product/",
                poImgName.element, oC_Const.C_CONoBase64toImage(poImg.element))
        } finally {
            poCountdown.element.countDown()
        }
    }

    /**
     * Fills the screen from an online reply for tTmpPdt, in the same order as C_SCHxSearchPdt.
     * When the reply has no product row for the code, every flag box is checked, whereas the
     * master path leaves the boxes unchecked for a missing row.
     */
    private fun C_SCHxSearchPdtOnline(poItem: CmlSearchPdt) {
        if (tTmpPdt.isNullOrEmpty() != true) {
            val oC_Name = poItem.roItem.raPdtLngInfo.filter {
                it.fTPdtCode == tTmpPdt && it.fNLngID == CVB.nVB_Language
            }
            view!!.findViewById<EditText>(R.id.oet36productname)
                .setText(if (oC_Name.count() > 0) oC_Name[0].fTPdtName.toEditable() else "".toEditable())
            //Tax
            val oC_Tax = poItem.roItem.raPdtInfo.filter {
                it.fTPdtCode == tTmpPdt
            }
            view!!.findViewById<CheckBox>(R.id.ocb36chkTax)
                .isChecked = if (oC_Tax.count() > 0) oC_Tax[0].fTPdtStaVat == "1" else true
            //Returnable
            view!!.findViewById<CheckBox>(R.id.ocb36chkRtn)
                .isChecked = if (oC_Tax.count() > 0) oC_Tax[0].fTPdtStaAlwReturn == "1" else true
            //Stock
            view!!.findViewById<CheckBox>(R.id.ocb36chkStk)
                .isChecked = if (oC_Tax.count() > 0) oC_Tax[0].fTPdtStkControl == "1" else true
            //Discount
            view!!.findViewById<CheckBox>(R.id.ocb36chkDis)
                .isChecked = if (oC_Tax.count() > 0) oC_Tax[0].fTPdtStaAlwDis == "1" else true
            //Image
            var oC_Img = Ref.ObjectRef<String>()
            val oC_ImgPath = poItem.roItem.raPdtImgInfo.filter {
                it.fTImgRefID == tTmpPdt
            }
            oC_Img.element = if (oC_ImgPath.count() > 0) oC_ImgPath[0].fTImgObj else ""

            if (oC_Img.element.isNullOrEmpty() != true) {
                // A colour tile puts its text into the image field's hint and into the label, and
                // leaves the field itself empty.
                if (oC_Img.element!!.startsWith("#")) {
                    val aFileName = oC_Img.element!!.split(";")
                    C_GETxFindColor(aFileName)
                    try {
                        view!!.findViewById<EditText>(R.id.oet36editTextImage)
                            .setHint(aFileName[1].toEditable())
                    } catch (err: Exception) {
                    }
                    view!!.findViewById<EditText>(R.id.oet36editTextImage)
                        .setText("".toEditable())
                    try {
                        view!!.findViewById<TextView>(R.id.otv36text)
                            .text = aFileName[1]
                    } catch (err: Exception) {
                    }
                }else{
                    // Any other image value is treated as Base64 picture data. A worker thread
                    // writes it to a file named IMG, the current time and the highest temp
                    // FNPdtID, or "1" when the table is empty. This thread waits on the latch, so
                    // the file exists before Glide loads it. The name is kept in tImgName for the
                    // later insert.
                    val oC_Const = CSP()
                    val oC_Countdown: Ref.ObjectRef<CountDownLatch> = Ref.ObjectRef()
                    oC_Countdown.element =  CountDownLatch(1)
                    val tNPdtID = C_GETxgGetSingleValue("SELECT MAX(FNPdtID) AS FNPdtID FROM TMPMPdt")
                    val oC_ImgName: Ref.ObjectRef<String> = Ref.ObjectRef()
                    oC_ImgName.element =  "IMG" + SimpleDateFormat("yyyyMMddhhmmss").format(Date()) + "_" + if (tNPdtID.isNullOrEmpty() == true) "1" else tNPdtID

                    // Write the image on a worker thread and wait until it is done
                    Thread {
                        C_SAVxOnlineImage(oC_ImgName, oC_Img, oC_Countdown)
                    }.start()
                    oC_Countdown.element.await()

                    val tStock: String? = "/Jalvarel/AdaImage/Product/" + oC_ImgName.element!! + ".png"
                    val tPath = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path}$tStock")

                    tImgName = oC_ImgName.element!!
                    Glide.with(context!!)
                        .load(tPath)
                        .signature(ObjectKey("$tStock${tPath.lastModified()}"))
                        .into(object : CustomTarget<Drawable>(){
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {

                            }

                            override fun onResourceReady(
                                poResource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {

                                view!!.findViewById<ImageView>(R.id.oiv36previewImg).setImageDrawable(poResource)
                                bC_FlagImage = true
                                C_RCVxSelectColor()
                            }
                        })
                }
            }else{
                // With no image, the tile gets a random index below aoC_Color.size, and isImage is
                // cleared so the save stores a colour.
                isImage = false
                nTmpCplor = Random().nextInt(aoC_Color.size)
            }

            C_RCVxSelectColor()
            C_PRCxDisableField(true,true)
            bPdtSearchFlag = true
            // bPdtOffline false marks the product as online, so the insert writes FTPdtStaUpd "1".
            bPdtOffline = false
            isUpdateImage = false
            C_SCHxFindBar()
            view!!.findViewById<EditText>(R.id.oet36Search).setText("")
        }

    }


    /**
     * Finds the index of a stored colour code in aoC_Color and puts it in nTmpCplor; if the code
     * appears twice, the last match wins. If nTmpCplor is still -1, the code is looked up in
     * aoC_TenColor and, when found, placed in the last chooser slot. Only when it is not among the
     * ten either is a random index chosen. A nTmpCplor already set before the call is kept when
     * nothing matches. For example, with chooser colours A, B, C and a stored D from the ten, the
     * chooser becomes A, B, D and nTmpCplor is 2.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun C_GETxFindColor(atTmpImg: List<String>) {
        for (t in aoC_Color.indices) {
            if (aoC_Color[t] == atTmpImg[0]) {
                nTmpCplor = t
            } //if
        } // for
        if (nTmpCplor == -1) {
            if (C_GETxFindColorInTen(atTmpImg[0])) {
            } else {
                nTmpCplor = Random().nextInt(aoC_Color.size)
            }
        } //if

    }

    /**
     * Returns true after overwriting the last chooser colour with the match and pointing nTmpCplor
     * at that slot; returns false when the code is not among the ten.
     */
    fun C_GETxFindColorInTen(tColor: String): Boolean {
        for (t in aoC_TenColor.indices) {
            if (aoC_TenColor[t] == tColor) {
                aoC_Color[aoC_Color.size - 1] = aoC_TenColor[t]
                nTmpCplor = aoC_Color.size - 1
                return true
            } // if
        } //for
        return false
    }

    /**
     * Rebuilds aoBarItem from up to three sources. First come the master barcodes of tTmpPdt, with
     * tFlag and tUpdate "2". Next come the temp barcodes of tTmpPdtID, with tFlag "1" and tUpdate
     * from FTPszStaUpd or "1". Last come the online barcodes, when a reply with rtCode "001" is
     * held, with both fields "1". A temp row whose barcode is already in the list replaces that
     * row and takes tFlag "2". For example, master 111 and 222 with temp 222 and 333 give 111 from
     * the master, 222 from temp with tFlag "2", and 333 from temp with tFlag "1".
     */
    private fun C_SCHxFindBar() {
        aoBarItem = ArrayList()
        // The price comes from the TPSTPdtPrice row for the same unit with no price list code and
        // FTPriType '1', and the last cost is read from the pack size weight. A barcode with no
        // matching pack size or unit name is left out by the inner joins.
        val tBarMas = """
                    SELECT '2' AS tFlag, BAR.FTPdtCode AS FTPdtCode, BAR.FTBarCode AS FTBarCode , IFNULL(BAR.FTPunCode,'') AS FTPunCode, 
                    IFNULL(PPS.FCPdtUnitFact,0) AS FCPdtUnitFact, IFNULL(UNL.FTPunName,'') AS FTPunName, 
                    IFNULL(PPS.FCPdtWeight,0.00) AS FCPdtCostLast,  IFNULL(PRI.FCPdtPrice,0) AS FCPdtPrice  , '2' as tUpdate
                    FROM TCNMPdtBar BAR 
                    INNER JOIN TCNMPdtPackSize PPS  ON BAR.FTPdtCode = PPS.FTPdtCode AND BAR.FTPunCode = PPS.FTPunCode
                    INNER JOIN TCNMPdtUnit_L UNL    ON PPS.FTPunCode = UNL.FTPunCode AND UNL.FNLngID = '${CVB.nVB_Language}' 
                    LEFT JOIN TCNMPdtCostAvg COST   ON BAR.FTPdtCode = COST.FTPdtCode 
                    LEFT JOIN TPSTPdtPrice PRI      ON BAR.FTPdtCode = PRI.FTPdtCode 
                    AND PPS.FTPunCode = PRI.FTPunCode AND(IFNULL(PRI.FTPplCode, '') = '') 
                    AND PRI.FTPriType = '1' 
                    WHERE BAR.FTPdtCode = '$tTmpPdt'
                """.trimIndent()
        try {
            // If this query fails, aoBarItem stays the empty list set above, and the temp rows are
            // still merged into it.
            aoBarItem = oC_AdaAccDB.getAll(CmlBarItem::class.java, tBarMas)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial: $e")
        }
        // get temporary database bar
        // add on database bar
        val tTmpBar = "\n                    SELECT '1' AS tFlag, BAR.FTPdtCode as FTPdtCode, BAR.FTBarCode as FTBarCode, IFNULL(BAR.FTPunCode,'') AS FTPunCode, \n                    IFNULL(PPS.FCPdtUnitFact,0) AS FCPdtUnitFact, IFNULL ((SELECT FTPunName FROM TCNMPdtUnit_L UNL WHERE PPS.FTPunCode = UNL.FTPunCode AND UNL.FNLngID = '${CVB.nVB_Language}'), '' ) AS FTPunName,  \n                    IFNULL(PPS.FCPdtWeight,0) AS FCPdtCostLast, IFNULL(PPS.FCPdtPriceRET,0.00) AS FCPdtPrice,  IFNULL(PPS.FTPszStaUpd,'1')  as tUpdate\n                    FROM TMPMPdtBar BAR \n                ".trimIndent() + """
                INNER JOIN TMPMPdtPackSize PPS ON BAR.FNPdtID = PPS.FNPdtID AND BAR.FTPunCode = PPS.FTPunCode  
                WHERE BAR.FNPdtID = '$tTmpPdtID'
            """.trimIndent()
        val aoTmpBar = try {
            oC_AdaAccDB.getAll(CmlBarItem::class.java, tTmpBar)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial: $e")
            ArrayList<CmlBarItem>()
        }
        for (t in aoTmpBar) {
            if (aoBarItem.filter { it.FTBarCode == t.FTBarCode }.isEmpty()) {
                aoBarItem.add(t)
            } else {
                aoBarItem.removeIf { it.FTBarCode == t.FTBarCode }
                t.tFlag = "2"
                aoBarItem.add(t)
            }
        }

        // Collapses duplicate barcodes left by the merge; the online rows are added after this
        // step and are collapsed again below.
        aoBarItem = aoBarItem.distinctBy { it.FTBarCode } as ArrayList<CmlBarItem>
        if (tTmpPdtOnline != null) {
            // use online mode
            if (tTmpPdtOnline!!.rtCode == "001") {
                // get product bar was match to product master is FTPdtCode
                val aoRaPdtBarInfo =
                    tTmpPdtOnline!!.roItem!!.raPdtBarInfo!!.filter { it.fTPdtCode == tTmpPdt }
                // Each online barcode takes its unit factor from the pack size with the same unit,
                // its unit name in the current language, and its last cost and retail price from
                // the first matching rows; a missing match leaves "". At save time an empty unit
                // name blocks the save and an empty price raises the zero-price warning.
                aoRaPdtBarInfo.forEach {
                    // get packsize was match to FTPunCode
                    val aoRaPdtPackInfo =
                        tTmpPdtOnline!!.roItem!!.raPdtPackInfo.filter { pack -> pack.fTPdtCode == tTmpPdt && pack.fTPunCode == it.fTPunCode }
                    // get unitname was match to FTPunCode
                    val aoRaPdtUnitLngInfo =
                        tTmpPdtOnline!!.roItem!!.raPdtUnitLngInfo.filter { info ->
                            info.fTPunCode == it.fTPunCode && info.fNLngID == CVB.nVB_Language
                        }
                    // get price and costs
                    val aoRaPdtCostAvgInfo =
                        tTmpPdtOnline!!.roItem!!.raPdtCostAvgInfo.filter { avg -> avg.fTPdtCode == it.fTPdtCode }
                    val aoRaPdtPriceInfo =
                        tTmpPdtOnline!!.roItem!!.raPdtPriceInfo.filter { price -> price.fTPdtCode == it.fTPdtCode }
                    val item = CmlBarItem()
                    item.tFlag = "1"
                    item.tUpdate = "1"
                    item.FTPdtCode = it.fTPdtCode
                    item.FTBarCode = it.fTBarCode
                    item.FTPunCode = it.fTPunCode
                    item.FCPdtUnitFact =
                        if (aoRaPdtPackInfo.isNotEmpty()) aoRaPdtPackInfo[0].fCPdtUnitFact.toString() else ""
                    item.FTPunName =
                        if (aoRaPdtUnitLngInfo.isNotEmpty()) aoRaPdtUnitLngInfo[0].fTPunName else ""
                    item.FCPdtCostLast =
                        if (aoRaPdtCostAvgInfo.isNotEmpty()) aoRaPdtCostAvgInfo[0].fCPdtCostLast.toString() else ""
                    item.FCPdtPrice =
                        if (aoRaPdtPriceInfo.isNotEmpty()) aoRaPdtPriceInfo[0].fCPgdPriceRet.toString() else ""
                    aoBarItem.add(item)
                } //for
            } //if
        } //if

        if (aoBarItem.size > 1) {
            aoBarItem.sortBy { it.FTPunCode }
        } // if
        // sortBy keeps equal unit codes in their earlier order, so distinctBy then keeps, for each
        // barcode, the row with the lowest unit code, and among rows with the same unit the one
        // added first.
        aoBarItem = aoBarItem.distinctBy { it.FTBarCode } as ArrayList<CmlBarItem>
        C_CHKxCheckPun()
        C_RCVxBarAdapter(aoBarItem)
    }

    /**
     * Hands a non-empty barcode list to CAsyncUnitAutoMore with the unit insert URL, a new
     * PunCodeUpdater, the context and ptMenu; an empty list sends nothing.
     */
    private fun C_CHKxCheckPun() {
        if (aoBarItem.isNotEmpty()) {
            CAsyncUnitAutoMore(
                CVB.tVB_API2Master.plus("/Product/Unit/Insert"),
                aoBarItem,
                PunCodeUpdater(),
                context!!,
                ptMenu
            )
                .execute()
        } //if
    }


    // Writes the product being edited into the temporary TMPM tables:
    // product, name, image, cost and pack size / barcode rows.
    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(IOException::class, InterruptedException::class)
    private fun C_INSxInsertForUpdate() {
        // Each statement runs in its own try, and a failure is only logged: later rows are still
        // written and earlier ones stay, since no transaction wraps them. Flag boxes are stored as
        // "1" or "0", the tax box fills both FTPdtStaVatBuy and FTPdtStaVat, and FTPdtStaUpd is
        // "2" only for a master product that did not come from the online reply.
        var tScript  = """
                    INSERT INTO TMPMPdt ( 
                    FTPdtCode, FTPdtStkControl, FTPdtGrpControl, FTPdtForSystem, FCPdtQtyOrdBuy   
                    , FCPdtCostDef, FCPdtCostOth, FCPdtCostStd, FCPdtMin, FCPdtMax  
                    , FTPdtPoint, FCPdtPointTime, FTPdtType, FTPdtSaleType, FTPdtSetOrSN  
                    , FTPdtStaSetPri, FTPdtStaSetShwDT, FTPdtStaAlwDis, FTPdtStaAlwReturn, FTPdtStaVatBuy  
                    , FTPdtStaVat, FTPdtStaActive, FTPdtStaAlwReCalOpt, FTPdtStaCsm, FTTcgCode  
                    , FTPgpChain, FTPtyCode, FTPbnCode, FTPmoCode, FTVatCode  
                    , FTEvhCode, FDPdtSaleStart, FDPdtSaleStop, FTPdtCtrlRole, FTPdtStaSetPrcStk 
                    , FTPdtStaUpd 
                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy  
                    ) VALUES ( 
                    '${tTmpPdt}', '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkStk).isChecked) "1" else "0"}', NULL, '1', 0 
                    , 0, 0, 0, 0, 0 
                    , '1', 0, '1', '1', '1' 
                    , '', '', '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkDis).isChecked) "1" else "0"}', '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkRtn).isChecked) "1" else "0"}', '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkTax).isChecked) "1" else "0"}' 
                    , '${if (view!!.findViewById<CheckBox>(R.id.ocb36chkTax).isChecked) "1" else "0"}' , '${if (bC_SchOnline) "1" else "0"}', '', '', '${C36APSummaryPage.tTmpTcg}' 
                    , '', '', '', '', '${CVB.tVB_VatCode}' 
                    , '', NULL, NULL, '', ''
                    , '${if (bPdtSearchFlag && bPdtOffline) "2" else "1"}'
                    , DATETIME('now','localtime'), '${CVB.tVB_UsrCode}', DATETIME('now','localtime'), '${CVB.tVB_UsrCode}' 
                    )
                """.trimIndent()

        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tScript)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdt " + "${e}")
        }

        // The new row's FNPdtID is read back as the table's highest id, and every row below keys
        // on this value.
        tTmpMax = C_GETxgGetSingleValue("SELECT MAX(FNPdtID) AS FNPdtID FROM TMPMPdt")

        tScript = """
                     INSERT INTO TMPMPdt_L (FNPdtID, FTPdtCode, FNLngID, FTPdtName, FTPdtNameOth, FTPdtNameABB, FTPdtRmk ) 
                     VALUES (${tTmpMax}, '${tTmpPdt}', '${CVB.nVB_Language}', '${view!!.findViewById<EditText>(R.id.oet36productname).text.toString().replace("'", "''")}', '', '', '')
                """.trimIndent()

        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tScript)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdt_L " + "${e}")
        }

        // Choice of image row: a new product (isUpdateImage) stores its picture name or
        // "colour;label". A loaded product with an online reply copies the reply's image rows, or
        // falls back to the picture or colour. A loaded master product stores the picture, the
        // chosen colour or a copy of its master image row, and also copies the touch group's image
        // row.
        if (isUpdateImage) {
            // For a picture, createImageFile writes the file when it has no name yet, and only the
            // name goes into FTImgObj.
            if (isImage) {
                val oLatchUpd = CountDownLatch(1)
                if (tImgName.isNullOrEmpty()) {
                    createImageFile()
                }

                oLatchUpd.countDown()
                oLatchUpd.await()

                tScript = """
                    INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                    , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                    VALUES ( ${tTmpMax}, '1', 'TCNMPdt', 'master', '${tImgName}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                """.trimIndent()

                try {
                    oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                } catch (e: Exception) {
                    Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                }

            } else {
                val oC_CSP = CSP()
                val oImg: Bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)


                // For a colour tile, FTImgObj becomes the colour, a ";" and the label, for example
                // "#colour;AB", and the same text is the file name handed to C_CALxSaveImageToFile
                // with imageBitmap. The colour is the tapped one, otherwise aoC_Color[nTmpCplor].
                val oColor: String =
                    if (tC_ColorCode.isNullOrEmpty()) aoC_Color[nTmpCplor] else tC_ColorCode!!
                val tText: String =
                    oColor + ";" + view!!.findViewById<TextView>(R.id.otv36text).text

                oC_CSP.C_CALxSaveImageToFile(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS
                    ).path + "/Jalvarel/AdaImage/Product/", tText, imageBitmap
                )

                tScript = """
                    INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                    , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                    VALUES ( ${tTmpMax}, '1', 'TCNMPdt', 'master', '${tText}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                """.trimIndent()

                try {
                    oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                } catch (e: Exception) {
                    Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                }

            }
        } else {
            if (bC_SchOnline && tTmpPdtOnline != null) {
                if (tTmpPdtOnline!!.roItem!!.raPdtImgInfo.size > 0) {
                    // Only the reply's rows for this product and table TCNMPdt are copied. An
                    // FTImgObj longer than seven characters is replaced by tImgName, the file that
                    // C_SCHxSearchPdtOnline wrote; shorter values are stored as they are.
                    tTmpPdtOnline!!.roItem!!.raPdtImgInfo.filter {
                        it.fTImgRefID == tTmpPdt && it.fTImgTable == "TCNMPdt"
                    }
                        .forEach {
                            try {
                                if (it.fTImgObj.length > 7) {
                                    it.fTImgObj = tImgName
                                }
                                tScript = """
                                INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                                , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                                VALUES ( '${tTmpMax}', '1', 'TCNMPdt', 'master', '${it.fTImgObj}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                            """.trimIndent()

                                try {
                                    oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                                } catch (e: Exception) {
                                    Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                                }
                            } catch (e: Exception) {
                                Log.d("test", "C_SETxInitial:TMPMPdt_L " + "${e}")
                            }

                        }


                } else if (isImage) {
                    val oLatchIns = CountDownLatch(1)
                    if (tImgName.isNullOrEmpty()) {
                        createImageFile()
                    }

                    oLatchIns.countDown()
                    oLatchIns.await()

                    tScript = """
                    INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                    , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                    VALUES ( ${tTmpMax}, '1', 'TCNMPdt', 'master', '${tImgName}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                """.trimIndent()

                    try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                    } catch (e: Exception) {
                        Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                    }

                } else {
                    val oColor: String =
                        if (tC_ColorCode.isNullOrEmpty()) aoC_Color[nTmpCplor] else tC_ColorCode!!
                    val tText: String =
                        oColor + ";" + view!!.findViewById<TextView>(R.id.otv36text).text

                    tScript = """
                                INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                                , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                                VALUES ( '${tTmpMax}', '1', 'TCNMPdt', 'master', '${tText}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                            """.trimIndent()

                    try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                    } catch (e: Exception) {
                        Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                    }
                }
            } else {
                if (isImage) {
                    val oLatchIns = CountDownLatch(1)

                    oLatchIns.countDown()
                    oLatchIns.await()

                    tScript = """
                    INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                    , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                    VALUES ( ${tTmpMax}, '1', 'TCNMPdt', 'master', '${tImgName}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                """.trimIndent()

                    try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                    } catch (e: Exception) {
                        Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                    }

                } else {
                    // With no colour tapped and no index, the master image row is copied with
                    // FTImgObj cut to its file name, FTImgRefID set to the new id, and FNImgID
                    // cleared before the insert.
                    if (tC_ColorCode.isNullOrEmpty() && nTmpCplor == -1) {
                        tScript = """
                    SELECT * FROM TCNMImgPdt
                    WHERE FTImgRefID = '${tTmpPdt}' 
                    AND FTImgTable = 'TCNMPdt'
                """.trimIndent()

                        try {
                            val oTCNMImgPdt =
                                oC_AdaAccDB.getItem(CTCNMImgPdt::class.java, tScript)
                            val tImgName = oTCNMImgPdt.FTImgObj
                            val oSplitImage = C_PRCtSplitFileName(tImgName!!)
                            if (oTCNMImgPdt != null) {
                                oTCNMImgPdt.FTImgObj = oSplitImage
                                oTCNMImgPdt.FTImgRefID = tTmpMax
                                oTCNMImgPdt.FNImgID = null
                                oC_AdaAccDB.insert("TMPMImgPdt", oTCNMImgPdt)
                            }
                        } catch (e: Exception) {
                            Log.d("test", "C_SETxInitial:TMPMPdtCostAvg " + "${e}")
                        }
                    } else {
                        val oColor: String =
                            if (tC_ColorCode.isNullOrEmpty()) aoC_Color[nTmpCplor] else tC_ColorCode!!
                        val tText: String =
                            oColor + ";" + view!!.findViewById<TextView>(R.id.otv36text).text

                        tScript = """
                                INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
                                , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
                                VALUES ( '${tTmpMax}', '1', 'TCNMPdt', 'master', '${tText}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
                            """.trimIndent()

                        try {
                            oC_AdaAccDB.oSqliteDB.execSQL(tScript)
                        } catch (e: Exception) {
                            Log.d("test", "C_SETxInitial:TMPMImgPdt " + "${e}")
                        }
                    }
                }


                // The touch group's master image row is copied as well, with FTImgObj replaced by
                // the Base64 of <storageDir>/<name>.png.
                tScript = """
                    SELECT * FROM TCNMImgPdt
                    WHERE FTImgRefID = '${C36APSummaryPage.tTmpTcg}' 
                    AND FTImgTable = 'TCNMPdtTouchGrp'
                """.trimIndent()


                try {
                    val oTCNMImgPdt =
                        oC_AdaAccDB.getItem(CTCNMImgPdt::class.java, tScript)

                    if (oTCNMImgPdt != null) {
                        val tImagePath: String = "${storageDir}/" + oTCNMImgPdt.FTImgObj + ".png"
                        oTCNMImgPdt.FTImgObj = oC_CSP.C_CONoImageToBase64(tImagePath)
                        oC_AdaAccDB.insert("TMPMImgPdt", oTCNMImgPdt)
                    }
                } catch (e: Exception) {
                    Log.d("test", "C_SETxInitial:TMPMPdtCostAvg " + "${e}")
                }
            }
        }
        // Each barcode writes one pack size row and one barcode row. The unit code is looked up by
        // unit name, taking the highest code when several units share the name, and "" when none
        // match. FCPdtCostLast goes into FCPdtWeight, the column that C_SCHxFindBar and
        // C_INSxCostAvg read cost from. tUpdate becomes FTPszStaUpd and tFlag becomes FTBarStaUpd.
        aoBarItem.forEach {
            val tPackSize = C_GETxgGetSingleValue(
                "SELECT FTPunCode FROM TCNMPdtUnit_L WHERE " +
                        "FTPunName='${it.FTPunName}'  " +
                        "ORDER BY FTPunCode DESC LIMIT 1")

            tScript = """
                     INSERT INTO TMPMPdtPackSize (FNPdtID, FTPdtCode, FTPunCode, FCPdtUnitFact, FCPdtPriceRET, FCPdtPriceWHS 
                    , FCPdtPriceNET, FTPdtGrade, FCPdtWeight, FTClrCode, FTPszCode 
                    , FTPdtUnitDim, FTPdtPkgDim, FTPdtStaAlwPick, FTPdtStaAlwPoHQ, FTPdtStaAlwBuy
                    , FTPdtStaAlwSale, FTPszStaUpd 
                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy 
                    ) VALUES ( 
                    ${tTmpMax}, '${tTmpPdt}', '${tPackSize}', '${it.FCPdtUnitFact}', '${it.FCPdtPrice}', NULL 
                    , NULL, NULL, '${it.FCPdtCostLast}', NULL, NULL 
                    , NULL, NULL, NULL, NULL, NULL 
                    , NULL, '${it.tUpdate}' 
                    , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                    )
                    """.trimIndent()
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(tScript)
            } catch (e: Exception) {
                Log.d("test", "C_SETxInitial:TMPMPdt_L " + "${e}")
            }

            tScript = """
                  INSERT INTO TMPMPdtBar (FNPdtID, FTPdtCode, FTBarCode, FTPunCode, FTBarStaUse, FTBarStaAlwSale  
                    , FTBarStaByGen, FTPlcCode, FNPldSeq, FTBarStaUpd 
                    ,  FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy  
                    ) VALUES (  
                    ${tTmpMax}, '${tTmpPdt}', '${it.FTBarCode}', '${tPackSize}', '1', '1'  
                    , NULL, '', 0, '${it.tFlag}'  
                    , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                    )
                    """.trimIndent()
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(tScript)
            } catch (e: Exception) {
                Log.d("test", "C_SETxInitial:TMPMPdt_L " + "${e}")
            }
        }
        // Runs last because it selects from the pack size rows just inserted.
        C_INSxCostAvg(tTmpMax, tTmpPdt)

    }

    // The product's cost row, from its pack size with the smallest unit factor. It reads
    // TMPMPdtPackSize, so it runs after the pack sizes are inserted.
    private fun C_INSxCostAvg(ptPdtID: String, ptPdtCode: String) {
        // For example, pack sizes with unit factor 12 and weight 100 and with factor 1 and weight
        // 10 give FCPdtCostLast 10. With no pack size rows, the SELECT returns nothing and no cost
        // row is inserted.
        val tScript = """
                   INSERT INTO TMPMPdtCostAvg (FNPdtID, FTPdtCode, FCPdtCostEx, FCPdtCostIn
                   , FCPdtQtyBal, FCPdtCostAmt, FCPdtCostLast, FDLastUpdOn)
                   SELECT ${ptPdtID} AS FNPdtID, '${ptPdtCode}', NULL AS FCPdtCostEx, NULL AS FCPdtCostIn
                   , NULL AS FCPdtQtyBal, NULL AS FCPdtCostAmt, IFNULL(FCPdtWeight,0) AS FCPdtCostLast,  DATETIME() AS FDLastUpdOn
                   FROM TMPMPdtPackSize PPS 
                   WHERE FNPdtID = ${ptPdtID}
                   ORDER BY FCPdtUnitFact ASC
                   LIMIT 1
                """.trimIndent()

        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tScript)
        } catch (e: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdtCostAvg " + "${e}")
        }
    }

    /**
     * When the view goes away, tablet mode rebuilds the child barcode page with pbFlag false, and
     * barcode mode starts the scanner from this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(CVB.bVB_TabletMode){
            C_PRCxInitBarcodeTablet(pbFlag = false)
        }
        if(CVB.bVB_BarCodeMode){
            C_SCNxBarCode()
        }

    }
    /**
     * Saves the screen. A stored product (tTmpPdtID not -1) is updated in place: product flags and
     * group, name and image value; then its pack size, cost and barcode rows are deleted and
     * written again from aoBarItem. A new product is inserted through C_INSxInsertForUpdate unless
     * the temp table already holds CVB.nVB_MaxToAddPdt rows: with a limit of 50, 49 stored rows
     * still allow one more, and 50 are refused. With bPass the page is then left; otherwise
     * initView, initAction and initProcess set it up again.
     */
    @Throws(IOException::class, InterruptedException::class)
    private fun C_UPDxInsertForUpdate(bPass : Boolean = false) {
        if(tTmpPdtID != -1){
            // TMPMPdt
            var
                    oSQL = "" +
                            "\n" +
                            "                    UPDATE TMPMPdt  SET\n" +
                            "                    FTPdtStkControl = '"+(if((requireView().findViewById<CheckBox>(R.id.ocb36chkStk)).isChecked)"1" else "0")+"'\n" +
                            "                    , FTPdtStaAlwDis = '"+(if((requireView().findViewById<CheckBox>(R.id.ocb36chkDis)).isChecked ) "1" else "0")+"' \n" +
                            "                    , FTPdtStaAlwReturn = '"+(if((requireView().findViewById<CheckBox>(R.id.ocb36chkRtn)).isChecked ) "1" else "0")+"'\n" +
                            "                    , FTPdtStaVatBuy = '"+(if((requireView().findViewById<CheckBox>(R.id.ocb36chkTax)).isChecked) "1" else "0")+"' \n" +
                            "                    , FTPdtStaVat = '"+(if((requireView().findViewById<CheckBox>(R.id.ocb36chkTax)).isChecked) "1" else "0")+"'  \n" +
                            "                    , FTTcgCode = '"+C36APSummaryPage.tTmpTcg+"'  \n" +
                            "                    , FDLastUpdOn = DATETIME() \n" +
                            "                    , FTLastUpdBy = '${CVB.tVB_UsrCode}'  \n" +
                            "                    WHERE FNPdtID = '$tTmpPdtID'\n" +
                            "                "
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(oSQL.trimIndent())
            } catch (ex: Exception) {
                Log.d("test","C_SETxInitial:TMPMPdt $ex")
            }
            // TMPMPdt_L
            oSQL = "" +
                    "\n" +
                    "            UPDATE TMPMPdt_L SET \n" +
                    "            FTPdtName = '"+requireView().findViewById<EditText>(R.id.oet36productname).text.toString().replace("'","''")+"' \n" +
                    "            WHERE FNPdtID = '"+tTmpPdtID+"'\n" +
                    "                "
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(oSQL.trimIndent())
            } catch (ex: Exception) {
                Log.d("test","C_SETxInitial:TMPMPdt_L $ex")
            }
            // TMPMImgPdt
            if(isImage == true){
                if(imageBitmap != null){
                    val latch = CountDownLatch(1)
                    if(tImgName.isNullOrEmpty()){
                        createImageFile()
                    }
                    latch.countDown()
                    latch.await()
                    oSQL = "" +
                            "\n" +
                            "                UPDATE  TMPMImgPdt  SET \n" +
                            "                FTImgObj = '"+tImgName+"' \n" +
                            "                , FDLastUpdOn = DATETIME() \n" +
                            "                , FTLastUpdBy = '${CVB.tVB_UsrCode}' \n" +
                            "                WHERE FTImgRefID = '"+tTmpPdtID+"'\n" +
                            "                "
                    try {
                        oC_AdaAccDB.oSqliteDB.execSQL(oSQL.trimIndent())
                    } catch (ex: Exception) {
                        Log.d("test","C_SETxInitial:TMPMImgPdt $ex")
                    }
                }
            } else {
                val csp = CSP()
                var notPic = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
                val tC_Color = if (tC_ColorCode.isNullOrEmpty() && nTmpCplor in aoC_Color.indices) aoC_Color[nTmpCplor] else tC_ColorCode
                csp.C_CALxSaveImageToFile(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS
                    ).path +
                            "/Jalvarel/AdaImage/Product/",
                    tC_Color,imageBitmap
                )
                var tC_ImgData = ";"+requireView().findViewById<TextView>(R.id.otv36text).text.toString().replace("'","''")
                oSQL = "" +
                            "\n" +
                            "            UPDATE  TMPMImgPdt  SET \n" +
                            "            FTImgObj = '"+tC_Color+tC_ImgData+"' \n" +
                            "            , FDLastUpdOn = DATETIME() \n" +
                            "            , FTLastUpdBy = '${CVB.tVB_UsrCode}' \n" +
                            "            WHERE FTImgRefID = '"+tTmpPdtID+"'\n" +
                            "            "
                    try {
                        oC_AdaAccDB.oSqliteDB.execSQL(oSQL.trimIndent())
                    } catch (ex: Exception) {
                        Log.d("test","C_SETxInitial:TMPMImgPdt $ex")
                    }
            }
            // Deleting and re-inserting keeps the child rows equal to aoBarItem, so a barcode
            // removed from the list disappears from the tables. If one delete fails, the remaining
            // deletes are skipped and the inserts still run.
            try {
                oSQL = "\n" +
                        "                    DELETE FROM TMPMPdtPackSize  WHERE FNPdtID = $tTmpPdtID;\n" +
                        "                    "
                oC_AdaAccDB.oSqliteDB.execSQL(oSQL.trimIndent())
                oSQL = "\n" +
                        "                     DELETE FROM TMPMPdtCostAvg  WHERE FNPdtID = $tTmpPdtID;\n" +
                        "                ";
                oC_AdaAccDB.oSqliteDB.execSQL(oSQL.trimIndent())
                oSQL = "\n" +
                        "                     DELETE FROM TMPMPdtBar  WHERE FNPdtID = $tTmpPdtID;\n" +
                        "                ";
                oC_AdaAccDB.oSqliteDB.execSQL(oSQL.trimIndent())
            } catch (ex: Exception) {
                Log.d("test","C_SETxInitial:TMPMPdtCostAvg $ex")
            }

            for (item in aoBarItem){
                // Same per-barcode writes as in C_INSxInsertForUpdate, keyed on tTmpPdtID, with
                // quotes doubled in the unit name and barcode.
                val tPunCode = C_GETxgGetSingleValue("SELECT FTPunCode FROM TCNMPdtUnit_L WHERE FTPunName='"+item.FTPunName?.replace("'","''")+"'" +
                        "  ORDER BY FTPunCode DESC LIMIT 1");
                oSQL = "\n" +
                        "                     INSERT INTO TMPMPdtPackSize (FNPdtID, FTPdtCode, FTPunCode, FCPdtUnitFact, FCPdtPriceRET, FCPdtPriceWHS \n" +
                        "                    , FCPdtPriceNET, FTPdtGrade, FCPdtWeight, FTClrCode, FTPszCode \n" +
                        "                    , FTPdtUnitDim, FTPdtPkgDim, FTPdtStaAlwPick, FTPdtStaAlwPoHQ, FTPdtStaAlwBuy\n" +
                        "                    , FTPdtStaAlwSale, FTPszStaUpd \n" +
                        "                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy \n" +
                        "                    ) VALUES ( \n" +
                        "                    "+tTmpPdtID+", '"+tTmpPdt+"', '"+tPunCode+"', '"+item.FCPdtUnitFact+"', '"+item.FCPdtPrice+"', NULL \n" +
                        "                    , NULL, NULL, '"+item.FCPdtCostLast+"', NULL, NULL \n" +
                        "                    , NULL, NULL, NULL, NULL, NULL \n" +
                        "                    , NULL, '"+item.tUpdate+"' \n" +
                        "                    , DATETIME(), '"+CVB.tVB_UsrCode+"', DATETIME(), '"+CVB.tVB_UsrCode+"'\n" +
                        "                    )\n" +
                        "                    "
                try {
                    oC_AdaAccDB.oSqliteDB.execSQL(oSQL.trimIndent());
                } catch (ex: Exception) {
                    Log.d("test","C_SETxInitial:TMPMPdt_L $ex")
                }
                oSQL = "\n" +
                        "                  INSERT INTO TMPMPdtBar (FNPdtID, FTPdtCode, FTBarCode, FTPunCode, FTBarStaUse, FTBarStaAlwSale  \n" +
                        "                    , FTBarStaByGen, FTPlcCode, FNPldSeq, FTBarStaUpd \n" +
                        "                    ,  FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy  \n" +
                        "                    ) VALUES (  \n" +
                        "                    "+tTmpPdtID+", '"+tTmpPdt+"', '"+item.FTBarCode?.replace("'","''")+"', '"+tPunCode+"', '1', '1'  \n" +
                        "                    , NULL, '', 0, '"+item.tFlag+"'  \n" +
                        "                    , DATETIME(), '"+CVB.tVB_UsrCode+"', DATETIME(), '"+CVB.tVB_UsrCode+"'\n" +
                        "                    )\n" +
                        "                    "
                try {
                    oC_AdaAccDB.oSqliteDB.execSQL(oSQL.trimIndent());
                } catch (ex: Exception) {
                    Log.d("test","C_SETxInitial:TMPMPdt_L $ex")
                }
            }
            // The cost row is rebuilt after the pack sizes, as in the insert path.
            C_INSxCostAvg(tTmpPdtID.toString(), tTmpPdt)
            if (bPass ) {
                this.fragmentManager!!.popBackStack()
                listener.onFinish()
            }else{
                // poList is cleared so that the reset initProcess does not load the same product
                // again.
                poList = null
                requireView().findViewById<EditText>(R.id.otv36tBarShow).text = "".toEditable()
                requireView().findViewById<ImageView>(R.id.oiv36previewImg).setBackgroundResource(0)
                this.initView()
                this.initAction()
                this.initProcess()
                C_RCVxSelectColor()
            }
        } else {
            // New products are refused once the temp table holds the allowed maximum
            val otCursor: Cursor = oC_AdaAccDB.get("SELECT IFNULL(COUNT(FNPdtID),0) AS COUNT FROM TMPMPdt")
            val nCount = if (otCursor.count > 0) {
                otCursor.moveToFirst()
                otCursor.getInt(otCursor.getColumnIndex("COUNT"))
            } else {
                0
            }
            if (nCount > CVB.nVB_MaxToAddPdt - 1) {
                C_ALTxMSG(getString(R.string.toutoflimits) + " " + CVB.nVB_MaxToAddPdt + " " + getString(R.string.tlist))
            } else {
                C_INSxInsertForUpdate()
                if (bPass) {
                    this.fragmentManager!!.popBackStack()
                    listener.onFinish()
                } else {
                    requireView().findViewById<ImageView>(R.id.oiv36previewImg).setBackgroundResource(0)
                    this.initView()
                    this.initAction()
                    this.initProcess()
                }
            }
        }

    }
    /**
     * Works only in tablet mode: it replaces the child fragment in ofl36contantBar with a new
     * C36APBarcodePage for tBarcode, the selected oItem and pbFlag, and passes poBarTmp as the
     * last argument. The listener redraws the list after an update, routes search results the same
     * way the local search does, and opens the unit chooser. Any exception during setup or the
     * transaction is dropped.
     */
    fun C_PRCxInitBarcodeTablet(tBarcode: String = "",
                                pbFlag: Boolean = true,poBarTmp: CmlBarItem? = null) {
        if(CVB.bVB_TabletMode){
            try{
                var oBarTmp : CmlBarItem? = null
                var page : C36APBarcodePage? = null
                page = C36APBarcodePage(tBarcode,oItem,pbFlag,
                    object : C36APBarcodePage.C36APBarListener{
                    // When the barcode page reports an update, the list is redrawn, the selection
                    // cleared, and an empty barcode page opened with the default arguments "" and
                    // true.
                    override fun onUpdateRCV() {
                        C_RCVxBarAdapter(aoBarItem)
                        nPositionUpdate = -1
                        oItem = null

                        C_PRCxInitBarcodeTablet()
                    }

                    override fun onReturnSearch(
                        aoSchItem: ArrayList<CmlSchPdt>,
                        bFlagTmp: Boolean
                    ) {
                        // An empty result list changes nothing. Otherwise bC_FlagTmp keeps
                        // bFlagTmp for initActionOnSearchModeClick, and the online reply is
                        // dropped so that its barcodes are not merged. A single result sets
                        // tTmpPdt and loads it from the master tables.
                        if(aoSchItem.isNotEmpty()){
                            bC_FlagTmp = bFlagTmp
                            tTmpPdtOnline = null
                            nPositionUpdate = -1
                            oItem = null
                            if(aoSchItem.size > 1){
                                requireView().findViewById<LinearLayout>(R.id.oll36lysearchMulti).visibility = View.VISIBLE
                                requireView().findViewById<View>(R.id.oic36headerSch).findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                                requireView().findViewById<View>(R.id.oic36headerSch).findViewById<TextView>(R.id.otvCNHead).text = requireContext().getString(R.string.tSelectPdt)
                                C_RCVxSearch(aoSchItem)
                            }else{
                                tTmpPdt = aoSchItem.get(0).fTPdtCode
                                C_SCHxSearchPdt()
                            }
                        }
                    }

                        // Opens the unit chooser over the page; PunSelectListener receives this
                        // page and an AtomicReference holding oBarTmp.
                        override fun onFindPun() {
                            val otChoose = C33AFChooseMenu(requireContext().getString(R.string.t33uni), PunSelectListener(this@C36APAddPdtPage, AtomicReference(oBarTmp)))
                            fragmentManager!!.beginTransaction()
                                .add(R.id.ofl01Content,otChoose).addToBackStack(null)
                                .commit()
                        }
                }, poBarTmp)

                childFragmentManager!!.beginTransaction()
                    .replace(R.id.ofl36contantBar, page).commit()
            }catch (ex : Exception){

            }


        }
    }
    /**
     * Without a usable camera, the gallery opens directly. Otherwise a dialog offers taking or
     * choosing a picture, and the tapped label is compared with the same two strings to pick the
     * action.
     */
    private fun C_PRCxGetImage( context: Context?)
    {
        lateinit var items:Array<CharSequence>
        items = arrayOf(
            context!!.getString(R.string.tImageTake),
            context.getString(R.string.tImageChooes)
        )
        if(!CCheckCamera().C_CCRbCheckCamera(context,this)){
            C_PRCxPickImageFromGallery()
        }else{
            val ImageBuilder = android.app.AlertDialog.Builder(context)
            ImageBuilder.setTitle(context.getString(R.string.tchooesImage))
            ImageBuilder.setItems(items, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, item: Int) {
                    when (items[item]) {
                        context.getString(R.string.tImageTake) -> {
                            dispatchTakePictureIntent()
                        }
                        context.getString(R.string.tImageChooes) -> {
                            C_PRCxPickImageFromGallery()
                        }
                        else -> return
                    }
                }
            })

            val ImageDialog = ImageBuilder.create()
            ImageDialog.show()
        }

    }

    /**
     * The result returns to onActivityResult under IMAGE_PICK_CODE, with the picked image's URI in
     * data.
     */
    fun C_PRCxPickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }
    /**
     * Without a camera app, startActivityForResult throws ActivityNotFoundException, which is
     * dropped, so the tap does nothing.
     */
    fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        } catch (e: ActivityNotFoundException) {
        }
    }
    /**
     * Does nothing without imageBitmap. The name is IMG, the current time as yyyyMMddhhmmss, "_"
     * and tTmpMax, and it is stored in tImgName before the file is written. The picture is scaled
     * to 480 wide and 640 high whatever its shape, and the unscaled bitmap is written if scaling
     * throws.
     */
    @Throws(IOException::class, InterruptedException::class)
    private fun createImageFile() {
        if(imageBitmap != null){
            val csp = CSP()
            val latch = CountDownLatch(1)
            tImgName = "IMG" + SimpleDateFormat("yyyyMMddhhmmss").format(Date()) + "_" + tTmpMax
            storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
            ).path + "/Jalvarel/AdaImage/Product/"
            try {
                oResize = Bitmap.createScaledBitmap(
                    imageBitmap!!,
                    480,
                    640,
                    true
                )
                CLog.C_WRIxLog(
                    javaClass,
                    1,
                    "createImageFile Success" + oResize!!.height
                )

            } catch (e:Exception){
                oResize = imageBitmap
            }
            latch.countDown()
            latch.await()
            csp.C_CALxSaveImageToFile(storageDir,tImgName,oResize)
        }
    }

    private fun C_SCNxBarCode() {
        CScanBarCode().C_SCNxBCFromFragment(this)
    }
    /**
     * Shows the multi-result list. A tap only stores the product code in tTmpPdt; loading the
     * product is a separate step, such as initActionOnSearchModeClick.
     */
    fun C_RCVxSearch(aoItem: ArrayList<CmlSchPdt>) {
        requireView().findViewById<RecyclerView>(R.id.orv36schmulti).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv36schmulti).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv36schmulti).adapter = C33SearchMultiAdapter(aoItem ,requireContext(),object : C33SearchMultiAdapter.C33SMAListener{
            override fun onSelect(tValue: String) {

                tTmpPdt = tValue
            }

        })
    }

    

    // Fragment for adding a product: barcode list, colour chooser, text and image pickers,
    // product field layout and the message dialog.

    fun C_RCVxBarAdapter(aoItem: ArrayList<CmlBarItem>) {
        requireView().findViewById<RecyclerView>(R.id.orv36barList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv36barList).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv36barList).adapter = C33BarcodeAdapter(
            aoItem,
            requireContext(),
            object : C33BarcodeAdapter.C33BarListener {
                override fun onDelete(position: Int) {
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
        bC_FlagFirstSign = false

    }

    /**
     * The chooser is a five-span grid, vertical in tablet mode and horizontal otherwise. Tapping a
     * colour stores it, shows a plain tile in that colour and clears isImage. The text entry opens
     * the label overlay. The picture entry clears the colour state and the label, opens the picker
     * and sets isImage. Color.parseColor throws for a code it cannot parse.
     */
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
                        tC_ColorCode = ptColorCode
                        requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                            .setImageResource(R.drawable.pcn_screen)
                        requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                            .setBackgroundColor(Color.parseColor(tC_ColorCode))
                        isImage = false
                    }

                    override fun C_PRCxGetImage() {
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

    /**
     * Opens the overlay ovw36 for a label of at most five characters. Confirm copies the text as
     * typed into the tile label, without the upper-casing done by the image text field and
     * C_ALTxMSGTextImage. The buttons' listeners are set each time the overlay opens.
     */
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
            requireView().findViewById<TextView>(R.id.otv36text).text =
                requireView().findViewById<EditText>(R.id.oetCNEditRmk).text.toString()
        }

    }

    /**
     * Shows a temp-table product: its code and id, the touch group code in
     * C36APSummaryPage.tTmpTcg found by group name, the name, and the flags from TMPMPdt, where
     * only "1" checks a box. The image value is cut to its file name; a leading "#" means a colour
     * tile, and anything else a .png file loaded through Glide. bFlagUpdate is raised so that
     * saving updates in place, and the barcode list is rebuilt. Any exception stops the remaining
     * steps and is logged.
     */
    private fun C_SETxFieldLayout(poList: cmlAddproductTemp?) {
        try {
            if (poList != null) {
                tTmpPdt = poList.FTPdtCode
                tTmpPdtID = poList.FNPdtID
                tC_ColorCode = ""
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
                        // Adds .png only when the name does not already contain it: IMG_7 becomes
                        // IMG_7.png, and IMG_7.png stays as it is.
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
                        // imageBitmap is taken from the picture on screen before Glide's result
                        // arrives, because the load completes later in onResourceReady.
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
                // FTPdtStaUpd "1" enables every field. Any other value, including "" for a missing
                // row, keeps the product fields disabled but leaves the barcode, colour and
                // picture controls enabled.
                C_PRCxDisableField(atUnip == "1", true)
                bFlagUpdate = true
                C_SCHxFindBar()
            }
        } catch (e: Exception) {
            Log.d("testF", "C_SETxFieldLayout: " + e)
        }

    }

    /**
     * Handles a search with no match. A typed name search moves the search text into the product
     * name. A barcode search, or any scanned text, opens the tablet barcode page with the text as
     * a new barcode and shows it in otv36tBarShow. Both branches give a random tile colour, enable
     * the fields and set CVB.bVB_FromNotFoundData. Each branch reads the search text before
     * clearing the search box, so the clear comes after those reads.
     */
    private fun C_PRCxSetNotFoundSearh() {
        C_SCHxFindBar()
        if (isScan == false && bC_SchByName == true) {
            nTmpCplor = Random().nextInt(aoC_Color!!.size)
            requireView().findViewById<TextView>(R.id.otv36text).text = ""
            C_RCVxSelectColor()
            requireView().findViewById<EditText>(R.id.oet36productname)
                .setText(requireView().findViewById<EditText>(R.id.oet36Search).text)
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
            isScan = false
        }
        requireView().findViewById<EditText>(R.id.oet36productname).isFocusable = true
    }

    /**
     * pbField true enables the name, the group and the four flag boxes. bButton enables the
     * barcode field, the colour list, the picture and the add-barcode button, which is drawn at
     * half opacity when disabled. initProcess passes false, false; a found product passes true,
     * true; a temp product with FTPdtStaUpd other than "1" passes false, true.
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
     * Returns the first column of the first row as text, or "" when there is no row or the read
     * throws; callers compare the result with "1" or treat "" as not found.
     */
    private fun C_GETxgGetSingleValue(ptQuery: String): String {
        var table: Cursor? = null
        var loString: String
        table = oC_AdaAccDB!!.get(ptQuery)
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
     * Error dialog that only its OK button closes, since it is not cancelable. The header defaults
     * to the error title, and the message is also logged.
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

    /**
     * Delete confirmation for the barcode row at position: OK removes it from aoBarItem, redraws
     * the list and clears oet36barBar; Cancel or Back keeps the row.
     */
    private fun C_ALTxMSG(ptMsg: String, position: Int) {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnError)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 3, ptMsg)
        mBuilder.setCancelable(true)

        mBuilder.setPositiveButton(getString(R.string.wcnOk)) { dialog, _ ->

            aoBarItem.removeAt(position)
            C_RCVxBarAdapter(aoBarItem)
            view!!.findViewById<EditText>(R.id.oet36barBar).text = "".toEditable()
            dialog.cancel()
        }

        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            dialog.cancel()
        }

        mBuilder.create().show()
    }
    /**
     * Limit warning shown by initProcess. OK sets C36APSummaryPage.onUploadPass and pops this
     * page; Back only closes the dialog and leaves the page open.
     */
    private fun C_ALTxMSG(ptMsg: String, onUpload: Boolean) {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = context!!.getString(R.string.wcnwaning)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSG $ptMsg")
        mBuilder.setCancelable(true)

        mBuilder.setPositiveButton(context!!.getString(R.string.wcnOk)) { dialog, _ ->
            C36APSummaryPage.onUploadPass = true

            fragmentManager!!.popBackStack()
            dialog.cancel()
        }
        mBuilder.create().show()
    }

    /**
     * Asks before editing a product found in the temp tables. Accept loads poList with
     * C_SETxFieldLayout, or searches the master tables when no row was given; Cancel keeps the
     * cleared form.
     */
    private fun C_ALTxMSGUpdateBarcodeSchTmp(ptMsg: String, poList : cmlAddproductTemp? = null) {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnError)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 3, ptMsg)
        mBuilder.setCancelable(true)

        mBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            if (poList != null) {
                C_SETxFieldLayout(poList)
            } else {
                C_SCHxSearchPdt()
            }
            dialog.cancel()
        }
        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            dialog.cancel()
        }
        mBuilder.create().show()
    }

    /**
     * Asks for label text with the soft keyboard forced open; Accept writes the text upper-cased
     * into the tile label.
     */
    private fun C_ALTxMSGTextImage() {
        val mBuilder = AlertDialog.Builder(context)
        val mInflater = LayoutInflater.from(context)
        val mView = mInflater.inflate(R.layout.wcn_custom_title_input, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnfilltext)

        mView.findViewById<EditText>(R.id.oetDlgInput).hint = getString(R.string.tTexttoImage)

        mBuilder.setCustomTitle(mView)
        mBuilder.setCancelable(true)
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        mView.findViewById<EditText>(R.id.oetDlgInput).requestFocus()
        mBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            view!!.findViewById<TextView>(R.id.otv36text)!!.text = mView.findViewById<EditText>(R.id.oetDlgInput).text.toString().uppercase(Locale.getDefault())
            dialog.cancel()
        }

        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            dialog.cancel()
        }

        mBuilder.create().show()
    }

    /**
     * The positive button only closes the dialog; the negative button disables the save button and
     * saves with bPass false.
     */
    private fun C_ALTxMSGBeforeCheck(ptMsg: String) {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnError)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 3, ptMsg)
        mBuilder.setCancelable(true)

        mBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            try {
                view!!.findViewById<ImageButton>(R.id.oib36Chk).isEnabled = false
                C_UPDxInsertForUpdate()
            } catch (e: Exception){
            }
            dialog.cancel()
        }

        mBuilder.create().show()
    }

    /**
     * Zero-price warning raised by the save checks: OK saves anyway with bPass false, and Cancel
     * returns to the form.
     */
    private fun C_ALTxMSGPrice0() {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnError)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(getString(R.string.t36Price0))
        CLog.C_WRIxLog(this.javaClass, 3, getString(R.string.t36Price0))
        mBuilder.setCancelable(true)


        mBuilder.setPositiveButton(getString(R.string.wcnOk)) { dialog, _ ->
            try {
                view!!.findViewById<ImageButton>(R.id.oib36Chk).isEnabled = false
                C_UPDxInsertForUpdate()
            } catch (e: Exception){
                dialog.cancel()
            }
            dialog.cancel()
        }

        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            dialog.cancel()
        }

        mBuilder.create().show()
    }

    /**
     * Draws white bold text on a mutable copy of a drawable resource. The text size is given in dp
     * and drops to 12dp when the text comes within 4 pixels of the bitmap width. The text starts a
     * third of the way across plus horizontalOffset, and the baseline is shifted by half of
     * -(descent + ascent) to centre it vertically. For example, on a bitmap 120 pixels high with
     * ascent -30 and descent 8, the baseline sits at 60 + 11 = 71, plus verticalOffset.
     */
    object DrawableUtil {
        fun writeTextOnDrawableInternal(
            context: Context,
            drawableId: Int,
            text: String,
            textSizeDp: Int,
            horizontalOffset: Int,
            verticalOffset: Int): BitmapDrawable {

            val bmp = BitmapFactory.decodeResource(context.resources, drawableId)
            val bmpCopy = bmp.copy(Bitmap.Config.ARGB_8888, true)
            val typeface = Typeface.create("Helvetica", Typeface.BOLD)

            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.typeface = typeface
            paint.textAlign = Paint.Align.LEFT
            paint.textSize = context.dip(textSizeDp).toFloat()

            val textBounds = Rect()
            paint.getTextBounds(text, 0, text.length, textBounds)

            val canvas = Canvas(bmpCopy)
            // shrink the text when it does not fit the drawable width
            if (textBounds.width() >= canvas.width - 4) {
                paint.textSize = context.dip(12).toFloat()
            }

            canvas.drawText(text,
                (canvas.width.toFloat()/3  + horizontalOffset).toFloat(),
                (canvas.height/2 + (-(paint.descent() + paint.ascent()) / 2)+verticalOffset).toFloat(),
                paint)

            return BitmapDrawable(context.resources, bmpCopy)
        }
    }

    /**
     * Returns the last segment after "/": "a/b/IMG_7" gives "IMG_7", and a value without "/" comes
     * back whole.
     */
    private fun C_PRCtSplitFileName(ptPath : String) : String{
        var tName = ptPath.split("/").toTypedArray()
        return tName[tName.size -1].toString()
    }

    /**
     * Formats a number string with grouping and 1 to 4 decimals chosen by nShow, using 2 for any
     * other value. Commas are removed before parsing, and "" counts as 0, so "1,234.5".toDec(2)
     * gives "1,234.50" in a locale that groups with commas. Text that is not a number throws
     * NumberFormatException.
     */
    private fun String.toDec(nShow: Int): String {
        val df = when (nShow) {
            1 -> {
                DecimalFormat("###,###,##0.0")
            }
            2 -> {
                DecimalFormat("###,###,##0.00")
            }
            3 -> {
                DecimalFormat("###,###,##0.000")
            }
            4 -> {
                DecimalFormat("###,###,##0.0000")
            }
            else -> {
                DecimalFormat("###,###,##0.00")
            }
        }
        return if (this == "") {
            df.format(("0").toDouble()).toString()
        } else {
            df.format(this.toString().replace(",", "").toDouble()).toString()
        }
    }

    /**
     * Wraps a String as an Editable so that setText and text assignments can take it.
     */
    fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)

    /**
     * Shortcut that draws the text with a horizontal offset of -2, no vertical offset and a
     * default size of 20dp.
     */
    fun Context.writeTextOnDrawable(drawableId: Int, text: String, textSize:Int = 20): BitmapDrawable {
        return DrawableUtil.writeTextOnDrawableInternal(this, drawableId, text,textSize,-2, 0)
    }
}
