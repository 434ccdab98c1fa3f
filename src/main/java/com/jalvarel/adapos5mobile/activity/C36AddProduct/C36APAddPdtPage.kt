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

class C36APAddPdtPage(
    var poList: cmlAddproductTemp? = null,
    var ptMenu: String,
    val listener: CListenerAddPdt,
) : Fragment() {

    var tImgName = ""
    var tTmpMax = ""
    var storageDir = ""
    var oC_AdaAccDB: CAdaAccDB? = CVB.oVB_AdaDB
    var oC_CSP = CSP()
    val REQUEST_IMAGE_CAPTURE: Int = 1
    val IMAGE_PICK_CODE: Int = 1000
    var bC_SchOnline = true
    var bC_SchByName = false

    //Custom Listener
    interface CListenerAddPdt {
        fun onFinish()
    }

    companion object {
        var bPdtSearchFlag = false
        var isImage: Boolean = false
        var isScan: Boolean = false
        var bPdtOffline: Boolean = true
        var isUpdateImage: Boolean = true
        var bC_FlagImage = false
        var bFlagUpdate = false
        var tTmpSch = ""
        var tTmpPdt = ""
        var tC_GupSelect = ""
        var tTmpPdtID = -1
        var nTmpCplor = -1
        var nPositionUpdate = -1
        var tTmpPdtOnline: CmlSearchPdt? = null
        var bC_FlagFirstSign = true
        var aoBarItem: ArrayList<CmlBarItem> = arrayListOf()
        var tC_oetBar: String? = ""

        var tC_Fact: String? = ""
        var tC_Cost: String? = ""
        var tC_Price: String? = ""
    }

    var oItem: CmlBarItem? = null
    var oResize: Bitmap? = null
    var imageBitmap: Bitmap? = null
    var aoC_Color = ArrayList<String>()
    var aoC_TenColor = ArrayList<String>()
    var tC_ColorCode = ""
    var bC_FlagTmp: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w36_ap_add_pdt_page, container, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly ten colours, matching the bound of random.nextInt(10) in initView. Removing one
        // lets a draw of 9 index past the end of the list.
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
     * The chosen colour is applied on every return to this page. Fields stay locked while a
     * searched product is loaded.
     */
    override fun onResume() {
        super.onResume()

        C_RCVxSelectColor()

        if (bPdtSearchFlag) {
            C_PRCxDisableField(true, true)
        }

    }

    /**
     * The companion fields outlive this fragment, so they are put back to their start values here.
     * Otherwise the next page opened would start from the last product's search, update and image
     * state. tC_Fact, tC_Cost, tC_Price and tC_GupSelect are not reset here.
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

        // Camera result: the thumbnail Bitmap comes back in the "data" extra. The image file is
        // created before the preview is shown.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            val extras: Bundle = data!!.extras!!

            imageBitmap = extras!!["data"] as Bitmap
            createImageFile()

            requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                .setImageBitmap(imageBitmap!!)
        }

        //Gallery
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            requireView().findViewById<ImageView>(R.id.oiv36previewImg)
                .setImageURI(data?.data)

            imageBitmap =
                requireView().findViewById<ImageView>(R.id.oiv36previewImg).drawable.toBitmap()
            createImageFile()
        }

        //Bar Code
        val result: IntentResult? =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        if (result != null) {
            if (result.contents == null) {
            } else {
                // The scanned code is kept in CScanBarCode, copied into the search box, and then
                // searched as if it were typed in.
                CScanBarCode.tCResult = result.contents!!
                requireView().findViewById<EditText>(R.id.oet36Search)
                    .text = toEditable(result.contents!!)
                C_SCHxSearchPdtByClick()

            }
        }
    }

    /**
     * Resets this page for a new product. It runs on creation and after every save, so the shared
     * flags are cleared before the fields are repainted. aoBarItem gets a new list rather than
     * being cleared, because the saved cmlAddproductTemp still holds the old one.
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
        // The touch group name comes from the group code currently held by
        // C36APSummaryPage.tTmpTcg.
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
        // Draws three distinct indexes from 0 to 9, so the loop always ends and aoC_Color holds
        // exactly three different entries of aoC_TenColor. For example, draws of 4, 4, 7, 1 keep
        // 4, 7 and 1. Keep the list at ten entries or more, or nextInt(10) will go past its end.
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

        // Starts the tablet barcode list empty and not in search mode.
        C_PRCxInitBarcodeTablet("", false)


    }

    private fun initAction() {
        requireView().findViewById<ImageButton>(R.id.oib36Left).setOnClickListener {
            // Pops this page, then tells the caller it is finished.
            fragmentManager!!.popBackStack()
            listener.onFinish()
        }

        //Header Search on Tabletmode
        requireView().findViewById<View>(R.id.oic36headerSch)
            .findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
                requireView().findViewById<LinearLayout>(R.id.oll36lysearchMulti).visibility = GONE


            }

        requireView().findViewById<ImageButton>(R.id.oib36LeftHide).setOnClickListener {
            C_SCNxBarCode()
            isScan = true
        }

        requireView().findViewById<RelativeLayout>(R.id.oiv36ImgAction).setOnClickListener {
            C_PRCxGetImage(context!!)
            isImage = true
        }

        requireView().findViewById<EditText>(R.id.oet36editTextImage).addTextChangedListener(
            object : TextWatcher {
                // Mirrors the image label into otv36text in upper case using the device locale.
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
        // Opens the touch group chooser on top of this page in ofl01Content. The choice comes back
        // through GroupSelectListener.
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

        requireView().findViewById<ImageButton>(R.id.oib36Sch).setOnClickListener {
           // An empty search box does nothing. Online search queries by the typed text, and
           // offline search goes through the barcode list using tC_oetBar.
           if (requireView().findViewById<EditText>(R.id.oet36Search).text.toString().isNotEmpty()){
               if (bC_SchOnline){
                   C_SCHxSearchPdtByClick()
               } else {
                   C_PRCxInitBarcodeTablet(tC_oetBar?.toString() ?: "" , true , oItem)
               }
           }
        }

        // Enter on key-down runs the search and consumes the key, so no newline goes into the
        // field. Other keys pass through.
        requireView().findViewById<EditText>(R.id.oet36Search).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                C_SCHxSearchPdtByClick()
                true
            } else false
        }

        requireView().findViewById<ImageButton>(R.id.oib36Chk).setOnClickListener {
            C36ASummaryListener(this).onFinish()

        }

        requireView().findViewById<ImageButton>(R.id.oib36ChkPass).setOnClickListener {

            // Each checkbox is stored as "1" when checked and "2" when not. Blank name and group
            // values are saved trimmed.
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

            // Replaces the entry in place only when an update is pending and has a valid position.
            // Otherwise the product is appended. nPositionUpdate goes back to -1 afterwards so the
            // next save appends.
            if (bFlagUpdate && nPositionUpdate != -1) {
                bFlagUpdate = true
                C36APSummaryPage.aoTempOffline[nPositionUpdate] = cmlPdt!!
                bPdtSearchFlag = false
                cmlPdt = null
                nPositionUpdate = -1
            } else {
                // The list is shared with C36APSummaryPage, so the summary sees the new product as
                // soon as it is added.
                C36APSummaryPage.aoTempOffline.add(cmlPdt!!)
                cmlPdt = null
            }

            // The product was stored before this call. initView swaps aoBarItem for a new list, so
            // the stored entry keeps its own barcodes.
            initView()
            C36ASummaryListener(this).onFinish()
        }

        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {

            // Needs either a product picked from search or some text in the search box before
            // saving.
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

            // Puts the header and page back into add mode before saving, so the next product
            // starts with the search options hidden and unchecked.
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

            // Each checkbox is stored as "1" when checked and "2" when not. The last-but-one
            // argument is true when no barcode text is held in tC_oetBar.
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

            // Same store-then-reset order as the oib36ChkPass handler: update at nPositionUpdate
            // when set, else append.
            if (bFlagUpdate && nPositionUpdate != -1) {
                bFlagUpdate = true
                C36APSummaryPage.aoTempOffline[nPositionUpdate] = cmlPdt!!
                bPdtSearchFlag = false
                cmlPdt = null
                nPositionUpdate = -1
            } else {
                C36APSummaryPage.aoTempOffline.add(cmlPdt!!)
                cmlPdt = null
            }

            initView()
            C36ASummaryListener(this).onFinish()
        }

        //Add Barcode
        requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).setOnClickListener {
            // Passes the live aoBarItem list and the current search flag to the barcode listener.
            C36APBarcodeListener(this, aoBarItem, bPdtSearchFlag).onFinish()
        }

        // Search by name and search online exclude each other: ticking this one unticks online and
        // switches off online search.
        requireView().findViewById<CheckBox>(R.id.ocb36chkSchByName)
            .setOnCheckedChangeListener { _, bC_SchByName ->
                if (bC_SchByName) {
                    requireView().findViewById<CheckBox>(R.id.ocb36chkSchOnline).isChecked =
                        false
                    bC_SchOnline = false
                }
            }

        // Online search hides the add-barcode button and unticks search-by-name. When it is
        // unticked, the button comes back only when neither a name search nor a product search is
        // active.
        requireView().findViewById<CheckBox>(R.id.ocb36chkSchOnline)
            .setOnCheckedChangeListener { _, bC_SchOnline ->
                if (bC_SchOnline) {
                    requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).visibility = GONE
                    requireView().findViewById<CheckBox>(R.id.ocb36chkSchByName).isChecked =
                        false
                    bC_SchByName = false
                } else {
                    requireView().findViewById<ImageButton>(R.id.ocm36addbarBar).visibility =
                        if (!bC_SchByName && !bPdtSearchFlag) VISIBLE else GONE
                }
            }

        // Enter in the name field shows the save-and-continue button. In tablet mode this happens
        // only when search by name is not ticked.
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

        // The header checkboxes are looked up with ?. so the handlers are set only when the layout
        // contains them.
        requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchByName)?.let { box ->
            box.setOnCheckedChangeListener { _, bC_SchByName ->
                if (bC_SchByName) {
                    requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchOnline).isChecked =
                        false
                    bC_SchOnline = false
                }
            }
        }

        requireView().findViewById<CheckBox>(R.id.ocb36chkHeaderSchOnline)?.let { box ->
            box.setOnCheckedChangeListener { _, bC_SchOnline ->
                if (bC_SchOnline) {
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

}
