/*
 * Drives a screen that creates or edits one product and its barcodes, staging them in temporary
 * SQLite tables. A typed or scanned search tries the temporary tables, then the local master
 * tables, then, when the online box is ticked, a web service; a hit fills the form and
 * C_SCHxFindBar merges the product's barcodes into aoBarItem. Barcode rows change only in that
 * list, under the rules in C_PRCxAddNewBar, until C_INSxInsertForUpdate or C_UPDxInsertForUpdate
 * writes pack-size and barcode rows and C_INSxCostAvg then derives the cost row. Working state
 * sits in the companion object, shared by every instance, and is reset by C_SETxInitial and
 * C_SCHxSearchPdtByClick.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.model.cmlList
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import java.util.ArrayList
import org.jetbrains.anko.textColor
import org.jetbrains.anko.toast
import android.content.Context
import android.os.Environment
import android.widget.AdapterView
import android.widget.Spinner
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import android.os.Handler
import android.os.Looper
import java.util.Random
import com.jalvarel.adapos5mobile.utilities.CVB.nVB_Language
import com.jalvarel.adapos5mobile.model.CTCNMImgPdt
import java.util.concurrent.CountDownLatch
import kotlin.text.trimIndent
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import android.database.Cursor
import android.text.Editable
import com.jalvarel.adapos5mobile.utilities.CLog
import java.text.DecimalFormat

/**
 * Fragment for one add or edit session. A non-null poList puts the screen in edit mode through
 * C_SETxFieldLayout. ptMenu becomes the search hint and is passed to the touch group and unit
 * async tasks. listener.onFinish is called after the header back button pops this fragment and
 * after a touch group save completes. The fragment is also the radio group listener and the colour
 * adapter's callback.
 */
class C33Addproduct(
    var poList: cmlAddproductTemp? = null,
    var ptMenu: String,
    val listener: CListenerAddPdt
)
    : Fragment()
    , RadioGroup.OnCheckedChangeListener, C33AddproductColor_Adapter.cmlColorCode {

    /**
     * Row index of the unit last tapped in the unit picker dialog.
     */
    var nC_UnitPosition = 0

    /**
     * Lets the host react when this screen is done; onFinish carries no data.
     */
    interface CListenerAddPdt {
        fun onFinish()
    }
    /**
     * Companion state is static, so it outlives the fragment instance and other code reaches it as
     * C33Addproduct.<name>; myBarcodeResult and the online search write to it that way.
     * C_SETxInitial and C_SCHxSearchPdtByClick both reset these fields except bFlagSchBar and
     * bVB_IsReady, and tTmpPdtOnline is cleared only by C_SETxInitial and myBarcodeResult.
     */
    companion object{
        /**
         * True when the form shows a product already in the temporary tables: set by
         * C_SETxFieldLayout, and by C_PRCxTurnToUpdate when the duplicate barcode was found in the
         * temporary tables.
         */
        var bFlagUpdate = false
        /**
         * Set once a master or online product has been loaded. onResume then keeps the product
         * fields locked, and the insert writes FTPdtStaUpd '2' only when this is true and
         * bPdtOffline is still true.
         */
        var bPdtSearchFlag = false
        /**
         * Chooses the picture path over the colour path when an image row is written: the picture
         * is saved under tImgName, otherwise the colour code is the stored image value.
         */
        var isImage = false
        /**
         * Read by C_PRCxSetNotFoundSearh to pick the barcode branch; the More popup clears it when
         * it finishes.
         */
        var isScan = false
        /**
         * True while a row from the barcode list is loaded into the entry fields, so
         * C_UPDxAddUpdBarcode overwrites aoBarItem[nPositionUpdate] instead of adding, and the
         * add-barcode button opens the barcode dialog instead of the search panel. onSelect sets
         * it and a successful update clears it.
         */
        var tEditFlag = false
        /**
         * Last successful online search response. The setter also raises bVB_IsReady on every
         * assignment, null included. The header check button and the insert's image copy both read
         * it.
         */
        var tTmpPdtOnline: CmlSearchPdt? = null
            set(value) {
                field = value
                bVB_IsReady =true
            }
        /**
         * Text of the last search that reached the master stage, or the barcode last checked
         * against master data; the add-barcode button refuses to open while it is empty.
         */
        var tTmpSch = ""
        /**
         * Product code of the loaded product, bound as FTPdtCode in every insert and update; the
         * add-colour dialog also overwrites it with a composed string. The setter raises
         * bVB_IsReady on every assignment.
         */
        var tTmpPdt = ""
            set(value) {
                field = value
                bVB_IsReady =true
            }
        /**
         * Touch group code bound as FTTcgCode on insert and update.
         */
        var tTmpTcg = ""
        /**
         * Unit code for the barcode row being entered; C_PRCxAddNewBar compares it with each row's
         * FTPunCode.
         */
        var tTmpPun = ""
        /**
         * FNPdtID of the temporary product being edited, -1 when there is none; C_SCHxFindBar
         * joins temporary pack sizes by this id, or by product code when it is -1.
         */
        var tTmpPdtID = -1
        /**
         * Stays true for master results and becomes false after an online load, which changes the
         * FTPdtStaUpd value the insert writes.
         */
        var bPdtOffline = true
        /**
         * True makes the insert write a new image row from the chosen picture or colour; the
         * search loaders set it false so the insert copies the product's existing images instead.
         */
        var isUpdateImage = true
        /**
         * Index in aoBarItem of the row being edited, -1 when none; used only while tEditFlag is
         * true.
         */
        var nPositionUpdate = -1
        /**
         * Barcode rows of the current product. Every add, edit and delete works on this list, and
         * the inserts write one pack-size row and one barcode row per entry.
         */
        var aoBarItem = ArrayList<CmlBarItem>()
        /**
         * Preselected index into aoC_Color for the colour grid, -1 for none; also the first
         * fallback when no colour was tapped before an insert.
         */
        var nTmpCplor = -1
        /**
         * True searches by barcode, false by product name. Set by the spinner and the search radio
         * buttons, and read by every search query.
         */
        var bFlagSchBar = true
        /**
         * Barcode the user agreed to move to, recorded when a duplicate barcode dialog is
         * accepted.
         */
        var tTmpBarUpdate = ""
        /**
         * Raised by the setters of tTmpPdtOnline and tTmpPdt.
         */
        private  var bVB_IsReady: Boolean =false

        /**
         * Builds the fragment with the same three arguments as the constructor.
         */
        fun newInstance(poList: cmlAddproductTemp?, ptMenu: String, listener: CListenerAddPdt) =
            C33Addproduct(poList, ptMenu, listener)
    }


    /**
     * Database helper taken from CVB once, when the fragment is constructed.
     */
    var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Colour palette: four fixed entries added by C_SETxInitial, plus each colour confirmed in the
     * add-colour dialog. nTmpCplor and the random fallbacks index into it, and C_SETxFieldLayout
     * matches stored colour codes against it.
     */
    var aoC_Color = ArrayList<String>()
    /**
     * Items shown in the unit picker dialog; the tapped item's CODE becomes tTmpPun.
     */
    var aoC_UnitList = ArrayList<cmlList>()
    /**
     * Colour last tapped in the colour grid. Both buttons of the add-colour dialog clear it, and
     * the insert falls back to the palette when it is empty.
     */
    var tC_ColorCode = ""
    var oC_CSP = CSP()
    /**
     * Request codes that onActivityResult uses to tell the camera result from the gallery result.
     */
    val REQUEST_IMAGE_CAPTURE = 1
    val IMAGE_PICK_CODE = 1000
    /**
     * Highest FNPdtID in TMPMPdt, read right after the product insert. It becomes the FNPdtID of
     * every child row and the suffix of the picture file name.
     */
    var tTmpMax = ""
    /**
     * Folder of the last saved picture, set by createImageFile; the master image copy builds
     * '<storageDir>/<FTImgObj>.png' from it.
     */
    var storageDir: String = ""
    /**
     * Bitmap from the camera or gallery, handed to the save calls on both the picture and the
     * colour paths.
     */
    var imageBitmap: Bitmap? = null
    /**
     * Gallery result intent; cleared before each gallery pick.
     */
    var oData: Intent? = null
    /**
     * Picture file name from createImageFile; stored as FTImgObj and passed to the More popup.
     */
    var tImgName = ""


    /**
     * Colour grid callback: keeps the tapped colour for the next colour dialog or insert.
     */
    override fun C_GETtColor(ptColorCode: String) { tC_ColorCode = ptColorCode }

    /**
     * Inflates the layout only. Every lookup and listener is set up in onViewCreated, once
     * requireView() is available.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.w33addproduct,container,false)
    }

    /**
     * Order matters: C_SETxInitial resets the shared state and wires the listeners, then
     * C_SETxFieldLayout loads poList over those defaults for edit mode, then orphan barcode rows
     * are removed and the search option spinner is filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
        C_SETxFieldLayout(poList)
        C_CLRxClearPdtBar()
        C_SETxSetSpinerSearchOption()

        // Back closes the barcode and product search panels instead of leaving. The callback is
        // always enabled and tied to this fragment's lifecycle, so it takes back presses while the
        // fragment is started.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                requireView().findViewById<LinearLayout>(R.id.oll33lybarcode).visibility = LinearLayout.GONE
                requireView().findViewById<LinearLayout>(R.id.oll33lyschpdt).visibility = LinearLayout.GONE

            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        // org33group switches the colour/image panel; the search radios switch code/barcode search.
        when(group?.id){
            R.id.org33group ->
            when(group?.checkedRadioButtonId){


                // Colour mode shows the grid and hides the picture panel; any other checked
                // button, the image radio included, does the reverse.
                R.id.org33choosecolor -> {

                    requireView().findViewById<RecyclerView>(R.id.orv33chooescolor).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.oll33image)
                            .visibility = View.GONE

                }
                else -> {

                    requireView().findViewById<RecyclerView>(R.id.orv33chooescolor).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.oll33image)
                            .visibility = View.VISIBLE
                }
            }
            else -> when (checkedId) {
                // Name search: clears bFlagSchBar so the next query matches FTPdtName exactly.
                R.id.oetRbCode->{
                    bFlagSchBar = false
                    requireView().findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.wcnsearchpdtName)
                }
                // Barcode search: the next query matches FTBarCode exactly.
                R.id.oetRbBar->{
                    bFlagSchBar = true
                    requireView().findViewById<EditText>(R.id.oetCNSearch).setHint(R.string.wcnbarcode)
                }

                else->{
                    // Any other button only resets the hint and leaves bFlagSchBar as it was.
                    requireView().findViewById<EditText>(R.id.oetCNSearch).setHint(R.string.wcnsearchpdt)
                }
            }
        }


    }

    /**
     * Called through the colour adapter interface. It needs the fragment attached, since
     * requireContext() throws otherwise.
     */
    override fun C_PRCxGetImage() {

        C_PRCxGetImage(requireContext())

    }

    /**
     * The colour grid is rebuilt on every resume so it reflects nTmpCplor. After a master or
     * online load, the product fields stay locked while More stays enabled.
     */
    override fun onResume() {
        super.onResume()
        C_RCVxSelectColor()

        if(bPdtSearchFlag){
            C_PRCxDisableField(false,true)
        }

    }

    /**
     * Camera: without an output URI the capture app returns a small bitmap in the 'data' extra,
     * which is shown and kept in imageBitmap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras
            imageBitmap = extras!!.get("data") as Bitmap
            requireView().findViewById<ImageView>(R.id.oiv03AddImage).setImageBitmap(imageBitmap!!)

        }

        // Gallery: the URI is shown first and the bitmap is then read back from the ImageView's
        // drawable, so imageBitmap matches what is on screen.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            requireView().findViewById<ImageView>(R.id.oiv03AddImage).setImageURI(data?.data)
            imageBitmap = requireView().findViewById<ImageView>(R.id.oiv03AddImage).drawable.toBitmap()
            oData = data

        }


        // Every result is also offered to the scanner integration. It returns a value only for its
        // own request code, so camera and gallery results end here.
        val result : IntentResult?= IntentIntegrator.parseActivityResult(requestCode, resultCode, data)


        if(result != null){
            if(result.contents != null){

                // A scanned code is stored for CScanBarCode, written into the search field and
                // then searched after a full reset, as a typed search would be.
                CScanBarCode.tCResult = result.contents
                requireView().findViewById<EditText>(R.id.oetCNSearch).setText(result.contents.toEditable())

                C_SCHxSearchPdtByClick()

            }
        }

    }

    /**
     * Puts the form into a blank add state: headers, default checkboxes and palette, cleared
     * shared state, default numbers and every click listener. It runs once per created view,
     * before C_SETxFieldLayout.
     */
    private fun C_SETxInitial() {

        // The caller's ptMenu string is the search hint.
        requireView().findViewById<EditText>(R.id.oetCNSearch).hint = ptMenu.toEditable()

        requireView().findViewById<EditText>(R.id.oetCNSearch).textColor = ContextCompat.getColor(requireContext(), R.color.white)

        // An unscoped lookup returns the first matching view in the hierarchy, so the copies of
        // the same ids inside the two included headers are reached through their include roots.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        requireView().findViewById<View>(R.id.oic33header).findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<View>(R.id.oic33header).findViewById<EditText>(R.id.oetCNSearch).visibility= View.GONE

        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<EditText>(R.id.oetCNSearch).visibility= View.GONE
        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<ImageButton>(R.id.oibCNCenter).visibility= View.GONE

        // Both overlay panels start hidden; the back handlers hide them again.
        requireView().findViewById<LinearLayout>(R.id.oll33lybarcode).visibility = LinearLayout.GONE
        requireView().findViewById<LinearLayout>(R.id.oll33lyschpdt).visibility = LinearLayout.GONE

        requireView().findViewById<TextView>(R.id.otv33status).text = context!!.getString(R.string.t33addstaAdd)

        requireView().findViewById<View>(R.id.oic33header).findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.oic33header).findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.tBarDetail)

        tTmpPdtOnline = null

        // A new product starts with discount, stock, VAT and return all allowed.
        requireView().findViewById<CheckBox>(R.id.ocb33chkDis).isChecked = true
        requireView().findViewById<CheckBox>(R.id.ocb33chkStk).isChecked = true
        requireView().findViewById<CheckBox>(R.id.ocb33chkTax).isChecked = true
        requireView().findViewById<CheckBox>(R.id.ocb33chkRtn).isChecked = true

        //set arraylist color
        aoC_Color.add("#E58B88")
        // Index order matters, because nTmpCplor and the colour fallbacks refer to these
        // positions; for example, index 2 is the third entry.
        aoC_Color.add("#ECBE7A")
        aoC_Color.add("#70AE98")
        aoC_Color.add("#9DABDD")



        //Clear static

        tTmpSch = ""
        // Same reset as in C_SCHxSearchPdtByClick; a field added to the shared state needs
        // resetting in both places.
        tTmpPdt = ""
        tTmpTcg = ""
        tTmpPdtID = -1
        tTmpPun = ""

        tEditFlag = false
        bPdtSearchFlag = false
        bPdtOffline = true
        nPositionUpdate = -1
        isScan= false
        isImage = false
        isUpdateImage = true
        nTmpCplor = -1
        bFlagUpdate = false
        //Clear Format
        C_PRCxDisableField(false,false)
        aoBarItem = ArrayList()
        tTmpBarUpdate = ""
        // The factor defaults to 1, shown with CVB.nVB_DecShow decimals. Cost and sale prices get
        // only hints, so their text stays empty until typed.
        requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text = "1".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33barCostPrice).hint = "0".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33barSalePrice).hint = "0".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33productname).setText("")
        requireView().findViewById<EditText>(R.id.osp33productgup).setText("")

        // Main back button: leaves the screen, then tells the host.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {

            fragmentManager!!.popBackStack()
            listener.onFinish()

        }


        // The detail header's back closes the two panels, as the system back does.
        requireView().findViewById<View>(R.id.oic33header).findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {

            requireView().findViewById<LinearLayout>(R.id.oll33lybarcode).visibility = LinearLayout.GONE
            requireView().findViewById<LinearLayout>(R.id.oll33lyschpdt).visibility = LinearLayout.GONE

        }

        // Closing the pick list leaves the current search without a chosen product.
        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {

            requireView().findViewById<LinearLayout>(R.id.oll33lysearchMulti).visibility = LinearLayout.GONE

        }


        // Confirms the pick list. If online search is ticked and an online response is cached, the
        // product is loaded from that response; otherwise it is loaded from the master tables
        // using tTmpPdt.
        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {

            requireView().findViewById<LinearLayout>(R.id.oll33lysearchMulti).visibility = LinearLayout.GONE

            Log.d("test", "C_SETxInitial: tTmpBar $tTmpSch")
            Log.d("test", "C_SETxInitial: tTmpPdt $tTmpPdt")
            Log.d("test", "C_SETxInitial: tTmpTcg $tTmpTcg")

            if(requireView().findViewById<CheckBox>(R.id.ocb33chkonline) != null){
                if(requireView().findViewById<CheckBox>(R.id.ocb33chkonline).isChecked && tTmpPdtOnline != null){
                    C_SCHxSearchPdtOnline(tTmpPdtOnline!!)
                }else{
                    C_SCHxSearchPdt()
                }
            }

        }

        // Add-colour button: a dialog shows the current maximum stock and asks for an amount for
        // the tapped colour.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {

            var tMsg = ""
            val onDialog = AlertDialog.Builder(requireContext())
            val oView: View = LayoutInflater.from(requireContext()).inflate(R.layout.w33addcolor, null)

            onDialog.setView(oView)

           // oet33maxstk text goes through toDec, so an empty field shows 0 with the configured
           // decimals.
           tMsg =  requireView().findViewById<EditText>(R.id.oet33maxstk).text.toString().toDec(CVB.nVB_DecShow)

            oView.findViewById<TextView>(R.id.otv33amuunit).text = tMsg

            onDialog.setPositiveButton(context!!.getString(R.string.tOk)) { dialog, id ->


                val dialogView = dialog as Dialog
                tMsg = dialogView.findViewById<EditText>(R.id.oet33amuunit).text.toString()

                // An empty or non-numeric amount keeps the dialog content and shows a prompt
                // instead of storing a value. Any number, including a lone "0", is accepted.
                if(tMsg.replace(",","").toDoubleOrNull() != null){

                    // On a valid amount, tTmpPdt becomes '0|<colour>|##@##<amount>'. For example,
                    // colour #E58B88 with amount 2 and two decimals gives '0|#E58B88|##@##2.00'.
                    // The colour is then appended to the palette and the tapped colour is cleared.
                    tTmpPdt = "0" + "|" +  tC_ColorCode + "|" + "##@##"+ tMsg.toDec(CVB.nVB_DecShow)
                    aoC_Color.add(tC_ColorCode)
                    tC_ColorCode = ""
                    dialog.dismiss()



                }else{
                    context!!.toast(context!!.getString(R.string.tPlzAmo))
                }


            }

            // Cancel drops the tapped colour.
            onDialog.setNegativeButton(context!!.getString(R.string.tCancel)) { dialog, id ->
                tC_ColorCode = ""
                dialog.dismiss()
            }

            onDialog.create()


            // The field is looked up on the shown dialog, whose content view exists only after
            // show().
            val dialog = onDialog.show()

            val oEdtPdt = dialog.findViewById<EditText>(R.id.oet33amuunit)
            oEdtPdt.setHorizontallyScrolling(false)
            oEdtPdt.maxLines = Integer.MAX_VALUE // Thai input extend
            oEdtPdt.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_ENTER_ACTION  //ห้าม ENTER
            // Phone-style keypad for numbers. The filter caps the text at 10 characters,
            // formatting included, and the field opens with 1 formatted to the configured
            // decimals.
            oEdtPdt.inputType = InputType.TYPE_CLASS_PHONE

            oEdtPdt.frameClick(requireContext())
            oEdtPdt.filters = arrayOf<InputFilter>(LengthFilter(10))

            oEdtPdt.setText("1".toDec(CVB.nVB_DecShow))

        }
        // The listener is attached before the initial check, so checking colour mode runs
        // onCheckedChanged and shows the colour grid at start.
        requireView().findViewById<RadioGroup>(R.id.org33group).setOnCheckedChangeListener(this)

        requireView().findViewById<RadioGroup>(R.id.org33group).check(R.id.org33choosecolor)


        //On click choose pdg

        requireView().findViewById<EditText>(R.id.osp33productgup).setOnClickListener {
            //search Pdg && pdp
            frameFragment(C33AFChooseMenu(getString(R.string.t33touchgroup), C33AddproductGroupSelectListener(this)),AnimationNav.ANIMATE_RIGHT_LEFT,R.id.ofmAddpdt,childFragmentManager)

        }

        // Unit picker: a list dialog over aoC_UnitList, full width and 80 percent of
        // CVB.nVB_ScreenHeigth tall, centred on a transparent background.
        requireView().findViewById<EditText>(R.id.osp33productuni).setOnClickListener {
            //search Pdg && pdp

            val adapterUO = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, aoC_UnitList)
            val oView = LayoutInflater.from(requireContext()).inflate(R.layout.w19detail_sale_listview, null)
            val oDialog = AlertDialog.Builder(requireContext())
            oDialog.setCancelable(true)
            oDialog.setView(oView)
            val onDialog = oDialog.create()
            onDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
            onDialog.show()
            val oListView = oView!!.findViewById<ListView>(R.id.orliListView)
            oView.findViewById<TextView>(R.id.otvHeader).setText(R.string.tPlzSPdpv)

            oListView.setAdapter(adapterUO)
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(onDialog.window!!.attributes)
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = (CVB.nVB_ScreenHeigth!! * 0.80).toInt()
            lp.gravity = Gravity.CENTER
            onDialog.window!!.attributes = lp

            oListView.setOnItemClickListener { adapterView, view, i, l ->

                val oData = adapterView.getItemAtPosition(i) as cmlList


                // The unit code is stored in tTmpPun and shown in the field.
                tTmpPun = "" + oData.CODE

                requireView().findViewById<EditText>(R.id.osp33productuni).setText(tTmpPun.toEditable())

                nC_UnitPosition = i
                onDialog.dismiss()

            }

        }

        // Gallery pick from the image panel; oData is cleared so only the new result is kept.
        requireView().findViewById<LinearLayout>(R.id.oll33chooseimage).setOnClickListener {

            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            oData = null

            startActivityForResult(intent, IMAGE_PICK_CODE)


        }

        // Camera from the image panel; if no camera app is installed, nothing happens.
        requireView().findViewById<LinearLayout>(R.id.oll33takeimage).setOnClickListener {

        //open camera
            try {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)

            } catch (e: ActivityNotFoundException) {
            }

        }
        // The search icon starts the barcode scanner.
        requireView().findViewById<ImageButton>(R.id.oibCNSearch).setOnClickListener{
            C_SCNxBarCode()
        }

        // The More popup gets a pipe-separated argument. For example, tTmpPdtID -1, tTmpSch '885'
        // and no picture give 'C33MORE|-1|885|'. When the popup finishes, isScan is cleared.
        requireView().findViewById<Button>(R.id.ocm33more).setOnClickListener {


            val frgPupupView = CAdaPuPuPver1("C33MORE|"+ tTmpPdtID.toString() + "|" + tTmpSch + "|" + tImgName).apply {
                this.listener = object: CListenerAddPdt {

                    override fun onFinish() {

                        isScan = false
                    }
                }
            }

            frgPupupView.dialog?.setCanceledOnTouchOutside(true)
            frgPupupView.show(childFragmentManager, "sPuP")

        }

        // The add-barcode button works only after a search has set tTmpSch. With no row in edit,
        // it opens the product search panel; with a row in edit, it opens a dialog listing
        // aoBarItem.
        requireView().findViewById<ImageButton>(R.id.ocm33addbarBar).setOnClickListener {

            if(tTmpSch != "" && tTmpSch != null){

                if(!tEditFlag){

                    requireView().findViewById<LinearLayout>(R.id.oll33lybarcode).visibility = LinearLayout.GONE
                    requireView().findViewById<LinearLayout>(R.id.oll33lyschpdt).visibility = LinearLayout.VISIBLE

                }else{

                    val oDialog = AlertDialog.Builder(requireContext())
                    val oView = LayoutInflater.from(requireContext()).inflate(R.layout.w33a_layoutdialogmulti, null)


                    oDialog.setView(oView)

                    oDialog.setCancelable(true)

                    oDialog.setNegativeButton(context!!.getString(R.string.tOK))  {dialog, i -> }
                    oDialog.create()
                    val oDiaDiaper = oDialog.show()

                    oDiaDiaper.findViewById<TextView>(R.id.otw33anyname)!!.text = "แก้ไขบาร์โค้ดร่วม " + ("001" + "-" + "เสื้อ42" + "-" +"Black S").toEditable()

                    //check Data item size

                    if(aoBarItem.count() <= 0){

                        for(i in 0..1000){

                            oDiaDiaper.findViewById<androidx.core.widget.NestedScrollView>(R.id.ons33aNestfilbtn).visibility = android.widget.ScrollView.GONE
                            oDiaDiaper.findViewById<TextView>(R.id.otw33adatafound).text = "ไม่พบข้อมูล"

                        }

                    }else{

                        // With rows present, the list area is shown along with the row count.
                        oDiaDiaper.findViewById<androidx.core.widget.NestedScrollView>(R.id.ons33aNestfilbtn).visibility = android.widget.ScrollView.VISIBLE
                        oDiaDiaper.findViewById<TextView>(R.id.otw33adatafound).text = "พบข้อมูล " + aoBarItem.count().toString()


                    }

                    //Addap

                    val oAdapter = C33BarcodeAdapter(aoBarItem, requireContext(), object : C33BarcodeAdapter.C33BarListener {
                        override fun onSelect(potItem: CmlBarItem, position: Int) {}
                        override fun onDelete(position: Int) {}
                    })

                    // The list in this dialog is read-only, since both adapter callbacks do
                    // nothing.
                    val oRecyList = oDiaDiaper.findViewById<RecyclerView>(R.id.orc33aBarList)

                    oRecyList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())

                    oRecyList.itemAnimator = DefaultItemAnimator()

                    oRecyList.adapter = oAdapter



                }





            }else{

                // No search yet: a toast asks for a barcode.
                context!!.toast(getString(R.string.tPlzBar))
            }




        }



    }




    /**
    * C_CLRxClearPdtBar
    * discription : เคลียข้อมูลของบาร์โค้ด ทิ้ง
    */
    private fun C_CLRxClearPdtBar(){
        //ดึง รหัสสินค้า ที่มีอยู้ใน TMPMPdt  ประชุม NotIn  จากรหัสสินค้า ใน  TMPMPdtBar  ทั้งหมดแล้ว ลบทิ้ง
        try{
            // Removes TMPMPdtBar rows whose FNPdtID has no TMPMPdt row. Called at startup;
            // failures are only logged.
            oC_AdaAccDB.oSqliteDB.execSQL(
                "DELETE FROM TMPMPdtBar " +
                    "WHERE FNPdtID NOT IN (SELECT FNPdtID " +
                    "FROM TMPMPdt" +
                    ")"
            )
        }catch (e:Exception){
            Log.d("test","C_CLRxClearPdtBar: $e" )
        }
    }

    /**
     * The spinner choice sets the search mode: position 0 (barcode) sets bFlagSchBar true, and
     * position 1 (product search) sets it false.
     */
    private fun C_SETxSetSpinerSearchOption(){
        val otAdaSearchOption = arrayListOf(
            context!!.getString(R.string.tBarcodeBar),
            context!!.getString(R.string.tSearchPdt)
        )
        val myAdapter: ArrayAdapter<String> =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, otAdaSearchOption)
        requireView().findViewById<Spinner>(R.id.osn33SearchOption).adapter = myAdapter
        requireView().findViewById<Spinner>(R.id.osn33SearchOption).onItemSelectedListener =  object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                bFlagSchBar = position == 0
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    /**
    * C_SCHxSearchPdtByClick
    * discription : เพื่อ เคลียค่าก่อนไปที่ฟังชั่น ค้นหาข้อมูลสินค้า
     * ค้นหา
    */
    private fun C_SCHxSearchPdtByClick(){
        // Searches on the text in oetCNSearch after a full reset of shared state and entry fields.
        // It tries the temporary tables first and opens that entry for editing. Next come the
        // master tables: one hit loads it, several show a pick list. Then the online service is
        // asked if its box is ticked; otherwise a new product is prepared. tTmpPdtOnline is not
        // cleared by this reset.
        tTmpSch = ""
        tTmpPdt = ""
        tTmpTcg = ""
        tTmpPdtID = -1
        tTmpPun = ""
        tEditFlag = false
        bPdtSearchFlag = false
        bPdtOffline = true
        nPositionUpdate = -1
        isScan = false
        isImage = false
        isUpdateImage  = true
        nTmpCplor = -1
        bFlagUpdate = false//มาสเตอร์ เป็น เพิ่ม
        C_PRCxDisableField(false,false)
        tTmpBarUpdate = ""
        aoBarItem = ArrayList()
        requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text =  "1".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33barCostPrice).hint = "0".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33barSalePrice).hint = "0".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33productname).setText("")
        requireView().findViewById<EditText>(R.id.osp33productgup).setText("")
        bFlagUpdate = false

        var otGetTmpPdt: ArrayList<cmlAddproductTemp> ?= null
        // Temporary lookup: names in CVB.nVB_Language, barcodes and touch group are joined in. The
        // WHERE is an exact match on barcode or name depending on bFlagSchBar, with single quotes
        // doubled, so O'Neil becomes 'O''Neil'. trimIndent trims only the head; the WHERE and
        // ORDER BY are appended after it.
        val tQuery =   ("\n              SELECT PDT.FNPdtID, PDTL.FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName, PDT.FDCreateOn," +
                            "FTBarCode, PDT.FTPdtCode as FTPdtCode , 1 as IsCheck" +
                                "\n                    FROM TMPMPdt PDT " +
                                    "\n                    INNER JOIN TMPMPdt_L PDTL ON PDT.FNPdtID = PDTL.FNPdtID AND PDTL.FNLngID = '${CVB.nVB_Language}' " +
                        "\n              LEFT JOIN TMPMPdtBar BAR  ON PDT.FNPdtID = BAR.FNPdtID    " +
                                    "\n                    LEFT JOIN TCNMPdtTouchGrp_L TCGL ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${CVB.nVB_Language}' " +
                            "\n           " +
                "\n        ").trimIndent() +
                            if (bFlagSchBar) {//แสดงว่า เสิร์ดบาร์
                                "WHERE BAR.FTBarCode ='${requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().replace("'", "''")}' "
                            }else {
                                "WHERE PDTL.FTPdtName = '${requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().replace("'", "''")}' "
                            }+
                                "ORDER BY PDT.FDCreateOn ASC"
        try{
            otGetTmpPdt = oC_AdaAccDB.getAll(cmlAddproductTemp::class.java,tQuery )
        }catch (e:Exception){
            Log.d("testF","C_SCHxSearchPdtByClick: $e" )
        }
        // The oldest match by FDCreateOn wins and is opened in edit mode. A failed query leaves
        // the list null and falls through to the master search.
        if (!otGetTmpPdt.isNullOrEmpty() && otGetTmpPdt.size > 0){
            C_SETxFieldLayout(otGetTmpPdt[0])
        }else{
            //ค้นหา สินค้า + + ในฟิล เสิร์ช ข้อความที่ผู้ใช้เสิร์ช
            var tQueryGetPdt = ("\n                        " +
                    "SELECT DISTINCT PDT.FTPdtCode, PDTL.FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName " +
                    "\n                        FROM TCNMPdt PDT " +
                    "\n                        INNER JOIN TCNMPdt_L PDTL  ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '${CVB.nVB_Language}' " +
                "\n                        LEFT JOIN TCNMPdtBar BAR  ON PDT.FTPdtCode = BAR.FTPdtCode" +
                "\n                        LEFT JOIN TCNMPdtTouchGrp_L TCGL  ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${CVB.nVB_Language}' " +
                "\n                    ").trimIndent() +
                        if (bFlagSchBar){//สแกนบาร์โวล้ เสิร์ชไอเทม
                            "WHERE BAR.FTBarCode ='${requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().replace("'", "''")}'"
                        }else{//แมนนวล
                            "WHERE PDTL.FTPdtName = '${requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().replace("'", "''")}' "
                        }+
                            "AND PDTL.FNLngID = '${CVB.nVB_Language}'"
            // Keeps the search text for the add-barcode button and clears the code, so only a
            // single master hit sets it.
            tTmpSch = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
            tTmpPdt = ""
            var otGetAllPdt :ArrayList<CmlSchPdt> ?= null
             try{
                 otGetAllPdt = oC_AdaAccDB.getAll(CmlSchPdt::class.java,tQueryGetPdt)
            }catch (e:Exception){
                 Log.d("test","C_SETxInitial: query sch error $e")
             }
            if (!otGetAllPdt.isNullOrEmpty()){
                // Several master products share the text: the user picks from a list. Exactly one:
                // its code is loaded at once.
                if (otGetAllPdt.size  > 1){
                          //ถ้าพบสินค้าเยอะ ให้แสดง ริซัยเคอร์วิว ให้เลือกสินดค้า
                    requireView().findViewById<LinearLayout>(R.id.oll33lysearchMulti).visibility = View.VISIBLE
                    with(requireView().findViewById<View>(R.id.oic33headerSch).findViewById<TextView>(R.id.otvCNHead)){
                        visibility =View.VISIBLE
                        text = this@C33Addproduct.context!!.getString(R.string.tSelectPdt)
                    }
                    C_RCVxSearch(otGetAllPdt)
                }else{
                    tTmpPdt = otGetAllPdt[0].fTPdtCode
                    C_SCHxSearchPdt()//ไปค้นหาสินค้าต่อ
                }
            }else{
                // Nothing found locally: the service is asked only when the online box is ticked;
                // otherwise a new product is set up from the search text.
                if (requireView().findViewById<CheckBox>(R.id.ocb33chkonline).isChecked){
                    C_CHKxSearchOnline()
                }else{
                    C_PRCxSetNotFoundSearh()
                }
            }
        }
    }

    /**
    * C_PRCxGetImage
    * discription : เพื่อ ให้เลือก ถ่ายรูป หรือ เลือกรูปจากแกลเลอรี
    */
    private fun C_PRCxGetImage(context: Context?){
        // Offers camera or gallery. The tapped entry is matched by comparing its label with the
        // same string resources.
        val options = arrayOf<CharSequence>(
            context!!.getString(R.string.tImageTake),
            context!!.getString(R.string.tImageChooes)
        )
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.tchooesImage))
        builder.setItems(options) { _, item ->
            if (options[item] == context.getString(R.string.tImageTake)) {
                dispatchTakePictureIntent()
            } else if (options[item] == context.getString(R.string.tImageChooes)) {
                C_PRCxPickImageFromGallery()
            }
        }
        builder.show()
    }

    /**
    * C_PRCxPickImageFromGallery
    * discription : เพื่อ เปิดแกลเลอรี เลือกรูปภาพ
    */
    internal fun C_PRCxPickImageFromGallery(){
        // Gallery picker for any image type; the result arrives in onActivityResult under
        // IMAGE_PICK_CODE.
        val intent =  Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent,IMAGE_PICK_CODE)
    }


    /**
     * dispatchTakePictureIntent
     * discription : เพื่อ เปิดกล้อง ถ่ายรูป
     */
    internal fun dispatchTakePictureIntent() {
        // Camera capture without an output URI, so the result holds only a thumbnail; a missing
        // camera app is ignored.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            try{
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            } catch (e: ActivityNotFoundException) {
                // no camera app available, nothing to do
            }
        }
    }

    /**
     * createImageFile
     * discription : เรียกใช้ เพื่อสร้างชื่อไฟล์ กำหนด PathTib.
     */
    @Throws(IOException::class)
    private fun createImageFile() {
        // Names the picture 'IMG' + a yyyyMMddhhmmss stamp + '_' + tTmpMax, so FNPdtID 12 gives
        // 'IMG' + 14 digits + '_12'. It sets storageDir to a fixed folder under external storage
        // and hands both, with imageBitmap, to CSP's save call. In the insert it runs after
        // tTmpMax is read.
        val nDateFormat = CSP()
        // Create an image file name
        this.tImgName =  "IMG" + SimpleDateFormat("yyyyMMddhhmmss").format(Date()) + "_" + tTmpMax
         this.storageDir = Environment.getExternalStorageDirectory().path  +"/Contoso/ContosoImage/Product"
        nDateFormat.C_CALxSaveImageToFile(storageDir, tImgName, imageBitmap)
    }

    /**
     * The scanner is launched from this fragment; the code comes back through onActivityResult or
     * myBarcodeResult.
     */
    private fun C_SCNxBarCode(){
        val poScanDia = CScanBarCode()
        poScanDia.C_SCNxBCFromFragment(this)
    }

    /**
     * Scanner callback: drops any cached online result and product code, and shows the code in the
     * label, the barcode field and the search field. After one second on the main thread, it goes
     * straight to the online search without trying the local stages.
     */
    fun myBarcodeResult(rawResult: String?) {
        C33Addproduct.tTmpPdtOnline = null
        C33Addproduct.tTmpPdt = ""
        // set text edit first

        requireView().findViewById<TextView>(R.id.otv33tBarShow).text = rawResult
        requireView().findViewById<EditText>(R.id.oet33barBar).setText(rawResult)

        requireView().findViewById<EditText>(R.id.oetCNSearch).setText(rawResult)


        Handler(Looper.getMainLooper()).postDelayed({
            C_CHKxSearchOnline()
        },1000)


    }

    /**
     * Online search: builds a JSON body from two pieces. For example, barcode 885 and language 1
     * give {"ptBarcode": "885", "ptPdtName": "", "pnLngID": 1}. With bFlagSchBar false, the text
     * goes into ptPdtName instead.
     */
    private fun C_CHKxSearchOnline() {
        var tSch = """
                 {
                          "ptBarcode": "${requireView().findViewById<EditText>(R.id.oetCNSearch).text}",
                          "ptPdtName": "",
            """.trimIndent()

        if(!bFlagSchBar){
            tSch= """
                 {
                          "ptBarcode": "",
                          "ptPdtName": "${requireView().findViewById<EditText>(R.id.oetCNSearch).text}",
            """.trimIndent()

        }
        var tLNG = """
                   "pnLngID": ${CVB.nVB_Language}
                  }
        """.trimIndent()
        // Posted to CVB.tCN_URLCNMaster + '/Product/SeachPdt'; the callback below receives the
        // parsed response, or null.
        var tURL : String = CVB.tCN_URLCNMaster+"/Product/SeachPdt"

        val poSeach = CAsyncSearchPdt(tURL,tSch+tLNG, object : CAsyncSearchPdt.C33SearchPdtListener{
            override fun C_GETaSearchPdt(poItem: CmlSearchPdt?) {
                if(poItem !=null) {
                    // rtCode '001' marks a hit. The response is cached in tTmpPdtOnline, and each
                    // raPdtInfo product becomes a list row with its name and touch group name in
                    // the current language, or '' when none match.
                    if (poItem.rtCode =="001"){
                        Log.d("test", "C_GETaCstAllInfo: " + poItem.rtCode)


                        Log.d("test", "C_GETaCstAllInfo: " + poItem.roItem!!.raPdtBarInfo[0]!!.fTPdtCode)
                        C33Addproduct.tTmpPdtOnline = poItem
                        val temp: ArrayList<CmlSchPdt> = ArrayList()
                        for (item in C33Addproduct.tTmpPdtOnline!!.roItem!!.raPdtInfo){
                            val name = poItem.roItem!!.raPdtLngInfo.filter { it.fTPdtCode==item.fTPdtCode && it.fNLngID== CVB.nVB_Language  }
                            val pdtType= poItem.roItem!!.raPdtTcgLngInfo.filter { it.fTTcgCode==item.fTTcgCode && it.fNLngID== CVB.nVB_Language  }
                            val pdt = CmlSchPdt()
                            pdt.fTPdtCode = item.fTPdtCode
                            pdt.fTPdtName = if(name.isEmpty()) "" else name[0].fTPdtName
                            pdt.fTTcgName = if(pdtType.isEmpty()) "" else  pdtType[0].fTTcgName

                            temp.add(pdt)

                        }
                        // Same branching as the master search: several products give a pick list,
                        // one is loaded from the cached response, and none shows a not-found
                        // message.
                        if (temp.isNotEmpty()){
                            if (temp.size > 1){
                                //มากกว่า1
                                requireView().findViewById<LinearLayout>(R.id.oll33lysearchMulti).visibility = View.VISIBLE


                                requireView().findViewById<View>(R.id.oic33headerSch).findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                                requireView().findViewById<View>(R.id.oic33headerSch).findViewById<TextView>(R.id.otvCNHead).text = requireContext().getString(R.string.tSelectPdt)
                                C_RCVxSearch(temp)
                            }else{
                                //น้อยกว่าหรือเท่ากับ1
                                C33Addproduct.tTmpPdt = temp[0].fTPdtCode
                                C_SCHxSearchPdtOnline(C33Addproduct.tTmpPdtOnline!!)

                            }
                        }else{
                            // not found

                            C_ALTxMSG(requireContext().getString(R.string.t33pdtnotfound))

                        }



                    } else {
                        // Any other code counts as not found, and the form is set up for a new
                        // product.
                        C_ALTxMSG(requireContext().getString(R.string.wcnnotfound))
                        C_PRCxSetNotFoundSearh()
                    }
                } else {
                    // A null response shows the connection message and the not-found message as
                    // two dialogs, then prepares a new product.
                    Log.d("test", "C_GETaCstAllInfo: request error")

                    C_ALTxMSG(requireContext().getString(R.string.wcncannotconect))
                    C_ALTxMSG(requireContext().getString(R.string.wcnnotfound))
                    C_PRCxSetNotFoundSearh()
                }
            }
        },requireContext())
        poSeach.execute()
    }
    /**
     * Prepares a new product after a failed search. It picks a random palette colour (an index
     * from 0 to 3 with the four fixed colours), rebuilds the grid and enables all fields and More.
     * A name search moves the text into the product name. A scan or barcode search moves it into
     * the barcode fields and sets CVB.bVB_FromNotFoundData so the next list refresh keeps it.
     */
    private fun C_PRCxSetNotFoundSearh() {
        if(!isScan && !bFlagSchBar)
        {
            requireView().findViewById<TextView>(R.id.otv33status).text = requireContext().getString(R.string.t33addstaAdd)
            nTmpCplor = Random().nextInt(aoC_Color.size)
            C_RCVxSelectColor()
            requireView().findViewById<EditText>(R.id.oet33productname).setText(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().toEditable())
            requireView().findViewById<EditText>(R.id.oetCNSearch).setText("".toEditable())
            C_PRCxDisableField(pbField = true, bButton = true)


        }
        else{
            requireView().findViewById<TextView>(R.id.otv33status).text = requireContext().getString(R.string.t33addstaAdd)
            nTmpCplor = Random().nextInt(aoC_Color.size)
            C_RCVxSelectColor()
            requireView().findViewById<EditText>(R.id.oet33barBar).setText(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().toEditable())
            requireView().findViewById<TextView>(R.id.otv33tBarShow).text = requireView().findViewById<EditText>(R.id.oetCNSearch).text
            requireView().findViewById<EditText>(R.id.oetCNSearch).setText("".toEditable())

            C_PRCxDisableField(pbField = true, bButton = true)


            CVB.bVB_FromNotFoundData = true
        }
    }


    /**
     * Declares the same signature as myBarcodeResult, for code that delivers scanner results.
     */
    interface OnBarcodeScannedListener {
        fun myBarcodeResult(rawResult: String?)
    }







    // Collects the bar codes of the current product from the master tables, the temp tables
    // and the online result, keeping one entry per bar code.
    private fun C_SCHxFindBar(){
        // Master rows are read first with tFlag '2', taking cost from the pack size's FCPdtWeight
        // and the retail price of type '1' with no price list. A failed query leaves the list
        // empty, and the next query adds to it.
        aoBarItem = arrayListOf()

        var tSql = """
                    SELECT '2' AS tFlag, BAR.FTPdtCode AS FTPdtCode, BAR.FTBarCode AS FTBarCode , IFNULL(BAR.FTPunCode,'') AS FTPunCode, 
                    IFNULL(PPS.FCPdtUnitFact,0) AS FCPdtUnitFact, IFNULL(UNL.FTPunName,'') AS FTPunName, 
                    IFNULL(PPS.FCPdtWeight,0.00) AS FCPdtCostLast,  IFNULL(PRI.FCPdtPrice,0) AS FCPdtPrice  , '2' as tUpdate
                    FROM TCNMPdtBar BAR 
                    INNER JOIN TCNMPdtPackSize PPS  ON BAR.FTPdtCode = PPS.FTPdtCode AND BAR.FTPunCode = PPS.FTPunCode
                    INNER JOIN TCNMPdtUnit_L UNL    ON PPS.FTPunCode = UNL.FTPunCode AND UNL.FNLngID = '${nVB_Language}' 
                    LEFT JOIN TCNMPdtCostAvg COST   ON BAR.FTPdtCode = COST.FTPdtCode 
                    LEFT JOIN TPSTPdtPrice PRI      ON BAR.FTPdtCode = PRI.FTPdtCode 
                    AND PPS.FTPunCode = PRI.FTPunCode AND(IFNULL(PRI.FTPplCode, '') = '') 
                    AND PRI.FTPriType = '1' 
                    WHERE BAR.FTPdtCode = '$tTmpPdt'
                """.trimIndent()

        try {
            oC_AdaAccDB.getAll(CmlBarItem :: class.java,tSql).also {
                aoBarItem = it
            }
        }catch (tE : Exception){
            Log.d("test", "C_SETxInitial: ${tE}")
        }

        // Temporary rows get tFlag '1' and tUpdate from FTPszStaUpd, '1' when null; the pack-size
        // join depends on tTmpPdtID.
        tSql = """
                    SELECT '1' AS tFlag, BAR.FTPdtCode as FTPdtCode, BAR.FTBarCode as FTBarCode, IFNULL(BAR.FTPunCode,'') AS FTPunCode, 
                    IFNULL(PPS.FCPdtUnitFact,0) AS FCPdtUnitFact, IFNULL ((SELECT FTPunName FROM TCNMPdtUnit_L UNL WHERE PPS.FTPunCode = UNL.FTPunCode AND UNL.FNLngID = '${nVB_Language}'), '' ) AS FTPunName,  
                    IFNULL(PPS.FCPdtWeight,0) AS FCPdtCostLast, IFNULL(PPS.FCPdtPriceRET,0.00) AS FCPdtPrice,  IFNULL(PPS.FTPszStaUpd,'1')  as tUpdate
                    FROM TMPMPdtBar BAR 
                """.trimIndent()

        var tSqlTemp = """
                    INNER JOIN TMPMPdtPackSize PPS ON BAR.FNPdtID = PPS.FNPdtID AND BAR.FTPunCode = PPS.FTPunCode  
                    WHERE BAR.FNPdtID = '$tTmpPdtID'
                """.trimIndent()


        // No temporary id yet: the pack sizes are matched by product code instead.
        if(tTmpPdtID == -1){
            tSqlTemp = """
                INNER JOIN TMPMPdtPackSize PPS ON BAR.FTPdtCode = PPS.FTPdtCode AND BAR.FTPunCode = PPS.FTPunCode  
                WHERE BAR.FTPdtCode = '$tTmpPdt'
            """.trimMargin()

        }
        tSql += tSqlTemp

        try {
            aoBarItem.addAll(oC_AdaAccDB.getAll(CmlBarItem :: class.java,tSql))

        }catch (tE : Exception){
            Log.d("test", "C_SETxInitial: ${tE}")
        }

        // distinctBy keeps the first row per barcode, so a master row wins over a temporary row
        // with the same code.
        aoBarItem = aoBarItem.distinctBy { it.FTBarCode }.toMutableList() as ArrayList<CmlBarItem>


        // Online rows for tTmpPdt are added with tFlag and tUpdate '1'. Unit factor, unit name,
        // cost and price each fall back to '' when the response has no matching entry.
        if(tTmpPdtOnline != null) {
            if (tTmpPdtOnline!!.rtCode == "001") {
                tTmpPdtOnline!!
                    .roItem!!
                    .raPdtBarInfo!!
                    .filter { it.fTPdtCode == tTmpPdt }
                    .onEach { PdtBar ->

                        val aoUnitFact = tTmpPdtOnline!!
                            .roItem!!
                            .raPdtPackInfo
                            .filter { it.fTPdtCode == tTmpPdt && it.fTPunCode == PdtBar.fTPunCode }

                        val aoPunName = tTmpPdtOnline!!
                            .roItem!!
                            .raPdtUnitLngInfo
                            .filter { it.fTPunCode == PdtBar.fTPunCode && it.fNLngID == nVB_Language }

                        val aoCostLast = tTmpPdtOnline!!
                            .roItem!!
                            .raPdtCostAvgInfo
                            .filter { it.fTPdtCode == PdtBar.fTPdtCode }

                        val aoPrice = tTmpPdtOnline!!
                            .roItem!!
                            .raPdtPriceInfo
                            .filter { it.fTPdtCode == PdtBar.fTPdtCode }

                        aoBarItem.add(
                            CmlBarItem().apply {
                                tFlag = "1"
                                tUpdate = "1"
                                FTPdtCode = PdtBar.fTPdtCode
                                FTBarCode = PdtBar.fTBarCode
                                FTPunCode = PdtBar.fTPunCode
                                FCPdtUnitFact = if (aoUnitFact.isNotEmpty()) "${aoUnitFact[0].fCPdtUnitFact}" else ""
                                FTPunName = if (aoPunName.isNotEmpty()) aoPunName[0].fTPunName else ""
                                FCPdtCostLast = if (aoCostLast.isNotEmpty()) "${aoCostLast[0].fCPdtCostLast}" else ""
                                FCPdtPrice = if (aoPrice.isNotEmpty()) "${aoPrice[0].fCPgdPriceRet}" else ""
                            }
                        )
                    }
            }
        }

        // Sorting is stable and the last distinctBy keeps the first entry, so a local row still
        // wins over an online one. For example, barcode A in master (flag 2) and online (flag 1)
        // keeps the master row.
        if(aoBarItem.size > 1) {
            aoBarItem.sortBy { it.FTBarCode }
        }
        aoBarItem = aoBarItem.distinctBy { it.FTBarCode }.toMutableList() as ArrayList<CmlBarItem>

    }


    /**
     * Looks a barcode up in the master tables (bLocal true) or the temporary tables (false) and
     * returns the matching products, empty on no match or error. Only the master lookup changes
     * shared state: tTmpSch becomes the barcode and tTmpPdt is cleared.
     */
    private fun C_CHKxCheckBarcode(ptBarcode: String, bLocal: Boolean): ArrayList<CmlSchPdt> {

        var atSchItem  = arrayListOf<CmlSchPdt>()

        var tSql = ""

        if(bLocal){
            tSql =  """
                        SELECT DISTINCT PDT.FTPdtCode, PDTL.FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName 
                        FROM TCNMPdt PDT 
                        INNER JOIN TCNMPdt_L PDTL  ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '${nVB_Language}' 
                        LEFT JOIN TCNMPdtBar BAR  ON PDT.FTPdtCode = BAR.FTPdtCode
                        LEFT JOIN TCNMPdtTouchGrp_L TCGL  ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${nVB_Language}' 
                        WHERE BAR.FTBarCode ='${ptBarcode.replace("'", "''")}'
                        AND PDTL.FNLngID = '${nVB_Language}'
                    """.trimIndent()

            tTmpSch = ptBarcode
            tTmpPdt = ""

            try {
                oC_AdaAccDB.getAll(CmlSchPdt :: class.java,tSql).also {
                    atSchItem = it
                }
            }catch (tE : Exception){
                Log.d("test", "C_SETxInitial: query sch error ${tE}")
            }
        }else{
            tSql =  """
                        SELECT DISTINCT PDT.FTPdtCode, PDTL.FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName 
                        FROM TMPMPdt PDT 
                        INNER JOIN TMPMPdt_L PDTL  ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '${nVB_Language}' 
                        LEFT JOIN TMPMPdtBar BAR  ON PDT.FTPdtCode = BAR.FTPdtCode
                        LEFT JOIN TCNMPdtTouchGrp_L TCGL  ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${nVB_Language}' 
                        WHERE BAR.FTBarCode ='${ptBarcode.replace("'", "''")}'
                        AND PDTL.FNLngID = '${nVB_Language}'
                    """.trimIndent()

            try {
                oC_AdaAccDB.getAll(CmlSchPdt :: class.java,tSql).also {
                    atSchItem = it
                }
            }catch (tE : Exception){
                Log.d("test", "C_SETxInitial: query sch error ${tE}")
            }
        }
        return atSchItem
    }

    /**
     * Switches the form to a product that already owns the barcode. bFlagFrom true (master) leaves
     * bFlagUpdate false; false (temporary) sets it true. Its one caller passes a non-empty list:
     * several matches open the pick list, and one is loaded through C_SCHxSearchPdt.
     */
    private fun C_PRCxTurnToUpdate(ptSchItem : ArrayList<CmlSchPdt> , bFlagFrom : Boolean){
        bFlagUpdate = !bFlagFrom
        view!!.findViewById<LinearLayout>(R.id.oll33lybarcode).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.oll33lyschpdt).visibility = View.GONE


        if(ptSchItem.size > 1){
            view!!.findViewById<LinearLayout>(R.id.oll33lysearchMulti).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.oic33headerSch).findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.oic33headerSch).findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.tSelectPdt)
            C_RCVxSearch(ptSchItem)
        }else{
            tTmpPdt = ptSchItem[0].fTPdtCode
            C_SCHxSearchPdt()
        }


    }


    /**
     * Add or update for the barcode entry fields. In edit mode, the three required fields are
     * checked and aoBarItem[nPositionUpdate] is overwritten. Otherwise the barcode is checked
     * against temporary and then master products, with an offer to switch when found. Only after
     * that are the fields validated and C_PRCxAddNewBar called.
     */
    private fun C_UPDxAddUpdBarcode(){
        if(tEditFlag){
            if(requireView().findViewById<EditText>(R.id.oet33barBar).text.toString().isEmpty()){
                C_ALTxMSG(context!!.getString(R.string.tnobarBar))
            } else if(requireView().findViewById<EditText>(R.id.osp33productuni).text.toString().isEmpty()){
                C_ALTxMSG(context!!.getString(R.string.tnoproductuni))
            } else if(requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString().isEmpty()){
                C_ALTxMSG(context!!.getString(R.string.tnobarRadioPdt))
            } else{
                // tEditFlag is cleared before the row is written, so a later call adds rather than
                // edits.
                tEditFlag = false
                if(aoBarItem.isNotEmpty() && nPositionUpdate > -1){
                    // If no unit was picked, the field holds the unit name that onSelect put
                    // there, so the code is looked up by that name, taking the first match in any
                    // language. The shown name is then read back for CVB.nVB_Language.
                    if (tTmpPun.isEmpty())tTmpPun = C_GETxgGetSingleValue("SELECT FTPunCode FROM TCNMPdtUnit_L WHERE FTPunName='"
                            + requireView().findViewById<EditText>(R.id.osp33productuni).text.toString().replace("'", "''") + "' LIMIT 1")
                    val ptQuery = """
                        SELECT FTPunName AS Name FROM TCNMPdtUnit_L WHERE FTPunCode='${tTmpPun.replace("'", "''")}' AND FNLngID=${CVB.nVB_Language}
                    """.trimIndent()
                    aoBarItem[nPositionUpdate].FCPdtCostLast = requireView().findViewById<EditText>(R.id.oet33barCostPrice).text.toString()
                    aoBarItem[nPositionUpdate].FCPdtPrice = requireView().findViewById<EditText>(R.id.oet33barSalePrice).text.toString()
                    aoBarItem[nPositionUpdate].FCPdtUnitFact = requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString()
                    aoBarItem[nPositionUpdate].FTBarCode = requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
                    aoBarItem[nPositionUpdate].FTPunCode = tTmpPun
                    aoBarItem[nPositionUpdate].FTPunName = C_GETxgGetSingleValue(ptQuery)
                }
                C_UPDxUpdateRecyler()
            }
        } else{
            val ptBar = requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
            val aoTmpPdt = C_CHKxCheckBarcode(ptBar,false)
            if(aoTmpPdt.isNotEmpty()){
                C_ALTxMSGUpdateBarcodeSchTmp(requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
                                             ,  context!!.getString(R.string.t33barDuplicateTmp),aoTmpPdt,false)
            } else {
                val aoLocalPdt = C_CHKxCheckBarcode(ptBar,true)
                if (aoLocalPdt.isNotEmpty()){
                    C_ALTxMSGUpdateBarcodeSchTmp(requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
                                                 ,  context!!.getString(R.string.t33barDuplicateLocal),aoLocalPdt,true)
                } else {
                    if (ptBar.isEmpty()) {
                        C_ALTxMSG(context!!.getString(R.string.tnobarBar))
                    } else if (requireView().findViewById<EditText>(R.id.osp33productuni).text.toString().isEmpty()) {
                        C_ALTxMSG(context!!.getString(R.string.tnoproductuni))
                    } else if (requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString().isEmpty()) {
                        C_ALTxMSG(context!!.getString(R.string.tnobarRadioPdt))
                    } else {
                        C_PRCxAddNewBar()
                    }
                }
            }
        }
    }

    /**
     * Appends the entry fields as a new barcode row if they pass the list rules; each failed rule
     * shows its message and returns. Factors are compared after toDec, so '1' and '1.00' count as
     * equal.
     */
    private fun C_PRCxAddNewBar(){
        // Rules, in order: the barcode must be new to the list. A unit already listed must keep
        // its factor, so PCS at 1 rejects PCS at 12. A factor used by another unit is rejected, so
        // BOX at 1 fails when PCS is 1. A new barcode with the same unit and factor but a
        // different price or cost goes to C_ALTxMSGUpdateBarcode.
        val ptBarcode = requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
        val ptFactor = requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString()
        val ptSalePrice = requireView().findViewById<EditText>(R.id.oet33barSalePrice).text.toString()
        val ptCostPrice = requireView().findViewById<EditText>(R.id.oet33barCostPrice).text.toString()
        //Check barcode ไม่ซ้ำ
        if (aoBarItem.any { it.FTBarCode == ptBarcode }) {
            C_ALTxMSG(context!!.getString(R.string.t33duplicatePdt))
            return
        }
        //Check ซ้ำPun/FactorAdd
        if (aoBarItem.any { it.FTPunCode  == tTmpPun && it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) != ptFactor.toDec(CVB.nVB_DecShow) }) {
            C_ALTxMSG(context!!.getString(R.string.t33duplicatePun))
            return
        }
        //Check Factor เท่ากับ Factor เดิม
        else if (aoBarItem.any { it.FTPunCode  != tTmpPun && it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == ptFactor.toDec(CVB.nVB_DecShow) }) {
            C_ALTxMSG(context!!.getString(R.string.t33duplicateFact))
            return
        }
        else if (aoBarItem.any { it.FTBarCode == ptBarcode && (it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) != ptFactor.toDec(CVB.nVB_DecShow) || it.FTPunCode != tTmpPun) }) {
            C_ALTxMSG(context!!.getString(R.string.t33duplicateBarNoFP))
            return
        }
        //Check Barcode ไม่เหมือน Factor อัปเดต Barcode
        else if(aoBarItem.any {it.FTBarCode != ptBarcode && it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == ptFactor.toDec(CVB.nVB_DecShow)
            && it.FTPunCode == tTmpPun && (it.FCPdtPrice.toDec(CVB.nVB_DecShow) != ptSalePrice.toDec(CVB.nVB_DecShow) || it.FCPdtCostLast.toDec(CVB.nVB_DecShow) != ptCostPrice.toDec(CVB.nVB_DecShow))}){
            C_ALTxMSGUpdateBarcode(context!!.getString(R.string.t33updateBarcode))
            return
        }
        aoBarItem.add(C_PRCoCreateBarItem())
        C_UPDxUpdateRecyler()
    }

    /**
     * Builds a row from the entry fields with tFlag and tUpdate '1'. FTPdtCode stays '' because
     * the inserts bind tTmpPdt instead. Values are kept as typed, and the unit name is read for
     * tTmpPun in the current language, '' when none.
     */
    private fun C_PRCoCreateBarItem() : CmlBarItem {
        val ptQuery = """
                                SELECT FTPunName AS Name FROM TCNMPdtUnit_L WHERE FTPunCode='${tTmpPun.replace("'", "''")}' AND FNLngID=${CVB.nVB_Language}
                            """.trimIndent()
        return CmlBarItem().apply {
            tFlag = "1"
            tUpdate = "1"
            FTPdtCode = ""
            FTBarCode = requireView().findViewById<EditText>(R.id.oet33barBar).text.toString()
            FTPunCode = tTmpPun
            FCPdtUnitFact = requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString()
            FTPunName = C_GETxgGetSingleValue(ptQuery)
            FCPdtCostLast = requireView().findViewById<EditText>(R.id.oet33barCostPrice).text.toString()
            FCPdtPrice = requireView().findViewById<EditText>(R.id.oet33barSalePrice).text.toString()
        }
    }

    /**
     * Saves the touch group text, with blank text sent as '', through '/Product/TouchGrp/Insert'.
     * The callback sets tTmpTcg before C_INSxInsertForUpdate, which binds it as FTTcgCode, and
     * only then closes the screen and notifies the host.
     */
    private fun C_CHKxCheckTcgGup(){
        val ptCode = requireView().findViewById<EditText>(R.id.osp33productgup).text.toString().let {
            if(it.isNotBlank()) it else ""
        }
        val ptApi = CVB.tVB_API2Master+"/Product/TouchGrp/Insert"
        CAsyncTcgAutoMore(ptApi, ptCode,object: CAsyncTcgAutoMore.C33TcgMore{
            override fun C_GEToTcg(poTmp: String) {
                tTmpTcg = poTmp
                Log.d("test","onFinish: tTmpTcg $tTmpTcg")
                C_INSxInsertForUpdate()
                fragmentManager!!.popBackStack()
                listener.onFinish()
            }
        },context!!,ptMenu).execute()
    }

    /**
     * Sends the barcode rows to '/Product/Unit/Insert' only when the list has rows; the callback
     * is C33AddproductUnitCodeCallback.
     */
    private fun C_CHKxCheckPun(){
        if (aoBarItem.isNotEmpty()) {
            val ptPunApi = CVB.tVB_API2Master + "/Product/Unit/Insert"
            CAsyncUnitAutoMore(
                ptPunApi,
                aoBarItem,
                C33AddproductUnitCodeCallback(),
                context!!,
                ptMenu
            ).execute()
        }
    }




        // Inserts the product data into the temporary product tables and saves or copies the product images.
        private fun C_INSxInsertForUpdate(){

                // TMPMPdt row for a new product. The two placeholders bind tTmpPdt and tTmpTcg,
                // and each flag is '1' when its checkbox is ticked. The VAT box sets both
                // FTPdtStaVatBuy and FTPdtStaVat, and FTPdtStaActive follows the online box.
                // FTPdtStaUpd is '2' only for a master product (bPdtSearchFlag with bPdtOffline),
                // else '1'. Errors are logged and the method carries on.
                var tSQL = """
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
                    ?, '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkStk).isChecked){"1"}else{"0"}}', NULL, '1', 0 
                    , 0, 0, 0, 0, 0 
                    , '1', 0, '1', '1', '1' 
                    , '', '', '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkDis).isChecked){"1"}else{"0"} }', '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkRtn).isChecked){"1"}else{"0"} }', '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkTax).isChecked){ "1"}else{"0"} }' 
                    , '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkTax).isChecked){ "1"}else{"0"} }' , '${if(view!!.findViewById<CheckBox>(R.id.ocb33chkonline).isChecked) {"1"}else{"0"} }', '', '', ? 
                    , '', '', '', '', '${CVB.tVB_VatCode}' 
                    , '', NULL, NULL, '', ''
                    , '${if(bPdtSearchFlag&&bPdtOffline) { "2"} else {"1"} }'
                    , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' 
                    )
                """.trimIndent()
                try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt, tTmpTcg))
                }catch (o:Exception){
                        Log.d("test","C_SETxInitial:TMPMPdt $o")
                }
                // The new row's id is taken as the highest FNPdtID, and every child row below uses
                // it.
                tTmpMax = C_GETxgGetSingleValue("SELECT MAX(FNPdtID) AS FNPdtID FROM TMPMPdt" )
		// single quotes in the product name are doubled so they stay inside the SQL literal
		tSQL =  """
			 INSERT INTO TMPMPdt_L (FNPdtID, FTPdtCode, FNLngID, FTPdtName, FTPdtNameOth, FTPdtNameABB, FTPdtRmk ) 
			 VALUES (${tTmpMax}, ?, '${CVB.nVB_Language}', '${view!!.findViewById<EditText>(R.id.oet33productname).text.toString().replace("'", "''")}', '', '', '')
		""".trimIndent()
                try {
                        oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt))
                }catch (o:Exception){
                        Log.d("test","C_SETxInitial:TMPMPdt_L $o")
                }
                // isUpdateImage true writes a fresh image row; false copies the loaded product's
                // existing images.
                if (isUpdateImage) {
					if (isImage) {
						// Picture path: the file is saved under tImgName, and that name is stored
						// as FTImgObj.
						val latch = CountDownLatch(1)
						createImageFile()
						 latch.countDown()
						latch.await()
						tSQL = """
						   	 INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
						   	 , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
						   	 VALUES ( $tTmpMax, '1', 'TCNMPdt', 'master', '${tImgName}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
					    """.trimIndent()
						try {
							oC_AdaAccDB.oSqliteDB.execSQL(tSQL)
						}catch (o:Exception){
							Log.d("test","C_SETxInitial:TMPMImgPdt $o")
						}
					}else{
						// Colour path: the colour code serves as the file name and as FTImgObj.
						// For example, no tapped colour with nTmpCplor 2 stores '#70AE98'.
						val oC_CSP = CSP()
						Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
						// If no colour code was chosen, this falls back to the entry at nTmpCplor,
						// or to a random entry when no index is set.
						val tC_ColorCode = if (this.tC_ColorCode.isNullOrEmpty()){aoC_Color.getOrElse(nTmpCplor) { aoC_Color[Random().nextInt(aoC_Color.size)] }}  else {this.tC_ColorCode}
						oC_CSP.C_CALxSaveImageToFile(Environment.getExternalStorageDirectory().path + "/Jalvarel/AdaImage/Product",tC_ColorCode,imageBitmap)
						tSQL = """
						   	 INSERT INTO TMPMImgPdt (FTImgRefID, FNImgSeq, FTImgTable, FTImgKey
						   	 , FTImgObj, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy) 
						   	 VALUES ( $tTmpMax, '1', 'TCNMPdt', 'master', '${tC_ColorCode}', DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}' )
					    """.trimIndent()
						try {
							oC_AdaAccDB.oSqliteDB.execSQL(tSQL)
						}catch (o:Exception){
							Log.d("test","C_SETxInitial:TMPMImgPdt $o")
						}
					}
                }else{
                        // Copy path: with online ticked and a cached response, its TCNMPdt image
                        // entries for tTmpPdt are inserted as they are. Otherwise the master image
                        // rows of the product and of its touch group are copied, with FTImgObj
                        // replaced by the Base64 of '<storageDir>/<FTImgObj>.png'.
                        // C_SETxFieldLayout later tells colour codes from Base64 by length.
                        if (view!!.findViewById<CheckBox>(R.id.ocb33chkonline) != null) {
                                val valTmpPdtOnline = tTmpPdtOnline
                                if (view!!.findViewById<CheckBox>(R.id.ocb33chkonline).isChecked&& valTmpPdtOnline != null) {
                                        val aTImgPdt = valTmpPdtOnline!!.roItem!!.raPdtImgInfo.
                                                filter { it.fTImgRefID == tTmpPdt && it.fTImgTable == "TCNMPdt" }
                                        for (oItem in aTImgPdt) {
                                                try {
                                                        oC_AdaAccDB.insert("TMPMImgPdt", oItem)
                                                } catch (o: Exception) {
                                                        Log.d("test", "C_SETxInitial:TMPMPdt_L $o")
                                                }
                                        }
                                }else {
                                        tSQL = """
                                           SELECT * FROM TCNMImgPdt
                                           WHERE FTImgRefID = '${tTmpPdt.replace("'", "''")}' 
                                           AND FTImgTable = 'TCNMPdt'
                                       """.trimIndent()
                                        try {
                                                var oItemImg: CTCNMImgPdt? = oC_AdaAccDB.getItem(CTCNMImgPdt::class.java, tSQL)
                                                if (oItemImg != null) {
                                                        val valImagePath = storageDir.toString() + "/" + oItemImg.FTImgObj + ".png"
                                                        oItemImg.FTImgObj = oC_CSP.C_CONoImageToBase64(valImagePath)
                                                        oC_AdaAccDB.insert("TMPMImgPdt", oItemImg)
                                                }
                                        } catch (o: Exception) {
                                                Log.d("test", "C_SETxInitial:TMPMPdtCostAvg $o")
                                        }
                                        tSQL = """
                                           SELECT * FROM TCNMImgPdt
                                           WHERE FTImgRefID = '${tTmpTcg.replace("'", "''")}' 
                                           AND FTImgTable = 'TCNMPdtTouchGrp'
                                       """.trimIndent()
                                        try {
                                                var oItemImg: CTCNMImgPdt? = oC_AdaAccDB.getItem(CTCNMImgPdt::class.java, tSQL)
                                                if (oItemImg != null) {
                                                        val valImagePath = storageDir.toString() + "/" + oItemImg.FTImgObj + ".png"
                                                        oItemImg.FTImgObj = oC_CSP.C_CONoImageToBase64(valImagePath)
                                                        oC_AdaAccDB.insert("TMPMImgPdt", oItemImg)
                                                }
                                        } catch (o: Exception) {
                                                Log.d("test", "C_SETxInitial:TMPMPdtCostAvg $o")
                                        }

                                }
                        }
                }

                // Each barcode item writes one pack-size row and one barcode row, both under the
                // same FNPdtID. The cost insert after this loop reads the pack sizes added here.
                for(item in aoBarItem){
                        // Placeholders bind in order: tTmpPdt, unit, factor, sale price into
                        // FCPdtPriceRET, cost into FCPdtWeight (read back as FCPdtCostLast), and
                        // tUpdate into FTPszStaUpd.
                        tSQL = """
                         INSERT INTO TMPMPdtPackSize (FNPdtID, FTPdtCode, FTPunCode, FCPdtUnitFact, FCPdtPriceRET, FCPdtPriceWHS 
                        , FCPdtPriceNET, FTPdtGrade, FCPdtWeight, FTClrCode, FTPszCode 
                        , FTPdtUnitDim, FTPdtPkgDim, FTPdtStaAlwPick, FTPdtStaAlwPoHQ, FTPdtStaAlwBuy
                        , FTPdtStaAlwSale, FTPszStaUpd 
                        , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy 
                        ) VALUES ( 
                        ${tTmpMax}, ?, ?, ?, ?, NULL 
                        , NULL, NULL, ?, NULL, NULL 
                        , NULL, NULL, NULL, NULL, NULL 
                        , NULL, ? 
                        , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                        )
                    """.trimIndent()
                        try {
                                oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt, item.FTPunCode.toString(), item.FCPdtUnitFact.toString(), item.FCPdtPrice.toString(), item.FCPdtCostLast.toString(), item.tUpdate.toString()))
                        }catch (o:Exception){
                                Log.d("test","C_SETxInitial:TMPMPdt_L $o")
                        }
                        // Barcode row: tFlag goes into FTBarStaUpd, so rows that came from master
                        // data are written with '2'.
                        tSQL = """
                          INSERT INTO TMPMPdtBar (FNPdtID, FTPdtCode, FTBarCode, FTPunCode, FTBarStaUse, FTBarStaAlwSale  
                            , FTBarStaByGen, FTPlcCode, FNPldSeq, FTBarStaUpd 
                            ,  FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy  
                            ) VALUES (  
                            ${tTmpMax}, ?, ?, ?, '1', '1'  
                            , NULL, '', 0, ?  
                            , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                            )
                            """.trimIndent();
                        try {
                                oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt, item.FTBarCode.toString(), item.FTPunCode.toString(), item.tFlag.toString()))
                        }catch (o:Exception){
                                Log.d("test","C_SETxInitial:TMPMPdt_L $o")
                        }
                 }
                // Runs last because the cost row is selected from the pack sizes just written.
                C_INSxCostAvg(tTmpMax)

        }

    /**
     * Inserts one TMPMPdtCostAvg row from the pack size with the smallest factor, using its
     * FCPdtWeight as cost, or 0. For example, factors 1 (cost 10) and 12 (cost 110) give 10. With
     * no pack-size rows, the SELECT yields nothing and no row is added.
     */
    private fun C_INSxCostAvg(ptPdtID: String) {
        val tSQL = """
                   INSERT INTO TMPMPdtCostAvg (FNPdtID, FTPdtCode, FCPdtCostEx, FCPdtCostIn
                   , FCPdtQtyBal, FCPdtCostAmt, FCPdtCostLast, FDLastUpdOn)
                   SELECT ${ptPdtID} AS FNPdtID, ?, NULL AS FCPdtCostEx, NULL AS FCPdtCostIn
                   , NULL AS FCPdtQtyBal, NULL AS FCPdtCostAmt, IFNULL(FCPdtWeight,0) AS FCPdtCostLast,  DATETIME() AS FDLastUpdOn
                   FROM TMPMPdtPackSize PPS 
                   WHERE FNPdtID = ${ptPdtID}
                   ORDER BY FCPdtUnitFact ASC
                   LIMIT 1
                """.trimIndent()
        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tTmpPdt))
        } catch (o: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdtCostAvg $o")
        }
    }

    // Fragment for adding and editing a product: saves the edited product into the
    // temporary tables on update, refreshes the barcode recycler and search fields,
    // and loads an existing product's data from the database.
    //* 00 Element Define */



/*SECTION ALL FUNCTION**************************************************************************************************************************************************************************************/

    /*WRITE EDITED PRODUCT INTO TEMP TABLES*/
    private fun C_UPDxInsertForUpdate() {

        // Edit-mode save: needs poList, whose FNPdtID keys every statement below.
        val LNxPdtID = (poList!!.FNPdtID ?: C_GETxgGetSingleValue("SELECT "))

/*1*/   //UPDATE TMPMPDT
        val tStkControl = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkStk).isChecked) "1" else "0"
        val tStaAlwDis = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkDis).isChecked) "1" else "0"
        val tStaAlwReturn = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkRtn).isChecked) "1" else "0"
        val tStaVatBuy = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkTax).isChecked) "1" else "0"
        val tStaVat = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkTax).isChecked) "1" else "0"
        // Same checkbox mapping as the insert: the one VAT box sets both VAT columns, and
        // FTTcgCode takes tTmpTcg.
        val tSQL1 = """
                    UPDATE TMPMPdt  SET
                    FTPdtStkControl = '$tStkControl'
                    , FTPdtStaAlwDis = '$tStaAlwDis' 
                    , FTPdtStaAlwReturn = '$tStaAlwReturn'
                    , FTPdtStaVatBuy = '$tStaVatBuy' 
                    , FTPdtStaVat = '$tStaVat'  
                    , FTTcgCode = '$tTmpTcg'  
                    , FDLastUpdOn = DATETIME() 
                    , FTLastUpdBy = '${CVB.tVB_UsrCode}'  
                    WHERE FNPdtID = '$LNxPdtID'
                """.trimIndent()
        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL1)
        } catch (oEx: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdt $oEx")
        }

/*2*/   //UPDATE TMPMPDT_L
        val oProductName = requireView().findViewById<EditText?>(R.id.oet33productname).text
        // The product name is typed by the user, so it is bound as a parameter
        val tSQL2 = """
            UPDATE TMPMPdt_L SET 
            FTPdtName = ? 
            WHERE FNPdtID = '$LNxPdtID'
                """.trimIndent()

        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL2, arrayOf<Any>(oProductName.toString()))
        } catch (oEx: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdt_L $oEx")
        }

        /*3*/   //UPDATE TMPMIMGPDT
        if (isImage) {

            // Picture path: a new file saved under tImgName replaces FTImgObj of the product's
            // image row.
            val latch = CountDownLatch(1)
            createImageFile()
            latch.countDown()
            latch.await()

            val tSQL3 = """
                UPDATE  TMPMImgPdt  SET 
                FTImgObj = '$tImgName' 
                , FDLastUpdOn = DATETIME() 
                , FTLastUpdBy = '${CVB.tVB_UsrCode}' 
                WHERE FTImgRefID = '$LNxPdtID'
                """.trimIndent()

            try {
                oC_AdaAccDB.oSqliteDB.execSQL(tSQL3)
            } catch (oEx: Exception) {
                Log.d("test", "C_SETxInitial:TMPMImgPdt $oEx")
            }

        } else {
            // Colour path: tC_ColorCode is saved and stored without the palette fallback that the
            // insert uses.
            val csp = CSP()
            Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
            csp.C_CALxSaveImageToFile(Environment.getExternalStorageDirectory().path + "/Jalvarel/AdaImage/Product", tC_ColorCode, imageBitmap)
            val tSQL3 = """
                UPDATE  TMPMImgPdt  SET 
                FTImgObj = '$tC_ColorCode' 
                , FDLastUpdOn = DATETIME() 
                , FTLastUpdBy = '${CVB.tVB_UsrCode}' 
                WHERE FTImgRefID = '$LNxPdtID'
                """.trimIndent()

            try {
                oC_AdaAccDB.oSqliteDB.execSQL(tSQL3)
            } catch (oEx: Exception) {
                Log.d("test", "C_SETxInitial:TMPMImgPdt $oEx")
            }

        }

 /*4*/   //DELETE OLD PACK SIZE, COST AVG AND BARCODES
        val tSQL7 = """
                DELETE FROM TMPMPdtPackSize  WHERE FNPdtID = '$LNxPdtID' AND FTPszStaUpd = '1';
                DELETE FROM TMPMPdtCostAvg  WHERE FNPdtID = '$LNxPdtID';
                DELETE FROM TMPMPdtBar  WHERE FNPdtID = '$LNxPdtID';
                """.trimIndent()

        // execSQL runs a single statement, so the script is split on ';'. Only pack sizes with
        // FTPszStaUpd '1' are removed, so rows marked '2' stay. An exception in one statement
        // skips the statements after it.
        try {
            tSQL7.split(";").filter { it.isNotBlank() }.forEach { oC_AdaAccDB.oSqliteDB.execSQL(it) }
        } catch (oEx: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdtCostAvg $oEx")
        }

        // Each list row is written again as one pack-size row and one barcode row, with the same
        // binding order as the insert.
        for (oData in aoBarItem) {
            val tSQL6 = """
                     INSERT INTO TMPMPdtPackSize (FNPdtID, FTPdtCode, FTPunCode, FCPdtUnitFact, FCPdtPriceRET, FCPdtPriceWHS 
                    , FCPdtPriceNET, FTPdtGrade, FCPdtWeight, FTClrCode, FTPszCode 
                    , FTPdtUnitDim, FTPdtPkgDim, FTPdtStaAlwPick, FTPdtStaAlwPoHQ, FTPdtStaAlwBuy
                    , FTPdtStaAlwSale, FTPszStaUpd 
                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy 
                    ) VALUES ( 
                    $LNxPdtID, ?, ?, ?, ?, NULL 
                    , NULL, NULL, ?, NULL, NULL 
                    , NULL, NULL, NULL, NULL, NULL 
                    , NULL, ? 
                    , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                    )
                    """.trimIndent()
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(
                    tSQL6,
                    arrayOf<Any>(
                        tTmpPdt,
                        oData.FTPunCode.toString(),
                        oData.FCPdtUnitFact.toString(),
                        oData.FCPdtPrice.toString(),
                        oData.FCPdtCostLast.toString(),
                        oData.tUpdate.toString()
                    )
                )
            } catch (oEx: Exception) {
                Log.d("test", "C_SETxInitial:TMPMPdt_L $oEx")
            }

            val tSQL5 = """
                  INSERT INTO TMPMPdtBar (FNPdtID, FTPdtCode, FTBarCode, FTPunCode, FTBarStaUse, FTBarStaAlwSale  
                    , FTBarStaByGen, FTPlcCode, FNPldSeq, FTBarStaUpd 
                    ,  FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy  
                    ) VALUES (  
                    $LNxPdtID, ?, ?, ?, '1', '1'  
                    , NULL, '', 0, ?  
                    , DATETIME(), '${CVB.tVB_UsrCode}', DATETIME(), '${CVB.tVB_UsrCode}'
                    )
                    """.trimIndent()
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(
                    tSQL5,
                    arrayOf<Any>(
                        tTmpPdt,
                        oData.FTBarCode.toString(),
                        oData.FTPunCode.toString(),
                        oData.tFlag.toString()
                    )
                )
            } catch (oEx: Exception) {
                Log.d("test", "C_SETxInitial:TMPMPdt_L $oEx")
            }

        }
        // The cost row deleted above is made again from the new pack sizes, as on insert.
        C_INSxCostAvg("$LNxPdtID")
    }

    /**
     * Redraws the barcode list with a new adapter and resets the entry fields: factor back to 1,
     * prices empty with 0 hints, and any fields onSelect locked are enabled again. After a
     * not-found search, the flag is consumed and the search and barcode text are kept once.
     * Otherwise the search field is cleared and its empty text copied into the barcode field and
     * label. tTmpPun is left unchanged.
     */
    private fun C_UPDxUpdateRecyler() {
        C_RCVxBarAdapter(aoBarItem)
        if (CVB.bVB_FromNotFoundData) {
            CVB.bVB_FromNotFoundData = false
        } else {
            requireView().findViewById<EditText>(R.id.oetCNSearch) .setText("".toEditable())
            requireView().findViewById<EditText>(R.id.oet33barBar) .setText(requireView().findViewById<EditText>(R.id.oetCNSearch).text)
            requireView().findViewById<TextView?>(R.id.otv33tBarShow) .setText(requireView().findViewById<EditText>(R.id.oetCNSearch).text)
        }
        requireView().findViewById<EditText?>(R.id.osp33productuni).setText("".toEditable())
        requireView().findViewById<EditText?>(R.id.oet33barRadioPdt).setText("".toEditable())
        requireView().findViewById<EditText?>(R.id.oet33barCostPrice).setText("".toEditable())
        requireView().findViewById<EditText?>(R.id.oet33barSalePrice).setText("".toEditable())
        requireView().findViewById<EditText?>(R.id.oet33barRadioPdt).setText("1".toDec(CVB.nVB_DecShow).toEditable())

        requireView().findViewById<EditText?>(R.id.oet33barCostPrice).setHint("0".toDec(CVB.nVB_DecShow).toEditable())
        requireView().findViewById<EditText?>(R.id.oet33barSalePrice).setHint("0".toDec(CVB.nVB_DecShow).toEditable())

        requireView().findViewById<EditText?>(R.id.oet33barBar).isEnabled = true
        requireView().findViewById<EditText?>(R.id.osp33productuni).isEnabled = true
        requireView().findViewById<EditText?>(R.id.oet33barRadioPdt).isEnabled = true
    }

    /*Search Pdt Name*/
    private fun C_SCHxSearchPdt() {
        // Loads master product tTmpPdt into the form; an empty code does nothing. Each value comes
        // from a single-value query, so a missing row gives '' and an unticked box.
        if (tTmpPdt.isNullOrEmpty()) return
        val tSQLPdtName = """
                SELECT FTPdtName FROM TCNMPdt_L WHERE FTPdtCode = '$tTmpPdt' AND FNLngID = '${CVB.nVB_Language}'
                """.trimIndent()
        requireView().findViewById<EditText?>(R.id.oet33productname).setText(C_GETxgGetSingleValue(tSQLPdtName).toEditable())

        // GupName
        val tTcgName = """
                    SELECT TCG.FTTcgName
                    FROM TCNMPdtTouchGrp_L TCG 
                    INNER JOIN TCNMPdt PDT ON TCG.FTTcgCode=PDT.FTTcgCode
                    WHERE PDT.FTPdtCode='$tTmpPdt' AND TCG.FNLngID = '${CVB.nVB_Language}'
                """.trimIndent()
        // The group name is also stored in C33AFChooseMenu.tC_GupSelect for the group picker.
        C33AFChooseMenu.tC_GupSelect = C_GETxgGetSingleValue(tTcgName)
        requireView().findViewById<EditText?>(R.id.osp33productgup).setText(C33AFChooseMenu.tC_GupSelect.toEditable())

        // GupCode
        val tTcgCode = """
                    SELECT FTTcgCode
                    FROM TCNMPdtTouchGrp_L TCG 
                    INNER JOIN TCNMPdt PDT ON TCG.FTTcgCode=PDT.FTTcgCode
                    WHERE PDT.FTPdtCode='$tTmpPdt' AND TCG.FNLngID = '${CVB.nVB_Language}'
                """.trimIndent()
        tTmpTcg = C_GETxgGetSingleValue(tTcgCode)

        val tPdtStaVat = """
                    SELECT FTPdtStaVat FROM TCNMPdt WHERE FTPdtCode='$tTmpPdt'
                """.trimIndent()
        val tStaVat = C_GETxgGetSingleValue(tPdtStaVat)
        requireView().findViewById<CheckBox?>(R.id.ocb33chkTax).isChecked = (tStaVat == "1")

        // FTPdtStaAlwReturn
        val tPdtStaAlwReturn = """
                    SELECT FTPdtStaAlwReturn FROM TCNMPdt WHERE FTPdtCode='$tTmpPdt'
                """.trimIndent()
        val tStaAlwReturn = C_GETxgGetSingleValue(tPdtStaAlwReturn)
        requireView().findViewById<CheckBox?>(R.id.ocb33chkRtn).isChecked = (tStaAlwReturn == "1")

        // FTPdtStkControl
        val tPdtStkControl = """
                    SELECT FTPdtStkControl FROM TCNMPdt WHERE FTPdtCode='$tTmpPdt'
                """.trimIndent()
        val tStkControl = C_GETxgGetSingleValue(tPdtStkControl)
        requireView().findViewById<CheckBox?>(R.id.ocb33chkStk).isChecked = (tStkControl == "1")

        // FTPdtStaAlwDis
        val tPdtStaAlwDis = """
                    SELECT FTPdtStaAlwDis FROM TCNMPdt WHERE FTPdtCode='$tTmpPdt'
                """.trimIndent()
        val tStaAlwDis = C_GETxgGetSingleValue(tPdtStaAlwDis)
        requireView().findViewById<CheckBox?>(R.id.ocb33chkDis).isChecked = (tStaAlwDis == "1")

        /*3 ดึง bar code*/
        C_PRCxDisableField(false,true)
        // The product fields stay locked with More enabled. bPdtSearchFlag makes the insert write
        // FTPdtStaUpd '2' while bPdtOffline is true, and isUpdateImage false makes it copy images
        // instead of writing new ones. Barcodes are loaded last, once tTmpPdt is fixed.
        bPdtSearchFlag = true
        isUpdateImage = false
        C_SCHxFindBar()
    }

    // Companion Object =========================================================================



    // Variable =================================================================================

    // Main Function =========================================================================

    private fun C_SCHxSearchPdtOnline(poItem: CmlSearchPdt) {
        // Fills the form from the cached online response for tTmpPdt, in the same way
        // C_SCHxSearchPdt does from the master tables. Missing product info leaves each box
        // ticked, whereas the master loader unticks it, and the stock box follows
        // fTPdtStaSetPrcStk. bPdtOffline false makes the insert write FTPdtStaUpd '1'.
        if (tTmpPdt.isNotEmpty()) {
            val oTmpPdtName = poItem.roItem.raPdtLngInfo.filter { it.fTPdtCode == tTmpPdt && it.fNLngID == CVB.nVB_Language }
            requireView().findViewById<EditText>(R.id.oet33productname).setText((if (oTmpPdtName.isNotEmpty()) oTmpPdtName[0].fTPdtName else "").toEditable())
            tTmpTcg = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTTcgCode else ""
            val oTmpPdtGup = poItem.roItem.raPdtTcgLngInfo.filter { it.fTTcgCode == tTmpTcg && it.fNLngID == CVB.nVB_Language }
            C33AFChooseMenu.tC_GupSelect = if (oTmpPdtGup.isNotEmpty()) oTmpPdtGup[0].fTTcgName else ""
            requireView().findViewById<EditText>(R.id.osp33productgup).setText(C33AFChooseMenu.tC_GupSelect.toEditable())
            requireView().findViewById<CheckBox>(R.id.ocb33chkTax).isChecked    = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTPdtStaVat == "1" else true
            requireView().findViewById<CheckBox>(R.id.ocb33chkRtn).isChecked    = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTPdtStaAlwReturn == "1" else true
            requireView().findViewById<CheckBox>(R.id.ocb33chkStk).isChecked    = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTPdtStaSetPrcStk == "1" else true
            requireView().findViewById<CheckBox>(R.id.ocb33chkDis).isChecked    = if (poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }.isNotEmpty()) poItem.roItem.raPdtInfo.filter { it.fTPdtCode == tTmpPdt }[0].fTPdtStaAlwDis == "1" else true

            C_PRCxDisableField(false,true)
            bPdtSearchFlag = true
            bPdtOffline = false
            isUpdateImage = false
            C_SCHxFindBar()
        }
    }

    /**
     * Edit-mode loader for a temporary product; a null poList leaves the blank form. Any exception
     * is logged and leaves the form partly filled.
     */
    private fun C_SETxFieldLayout(poList: cmlAddproductTemp?) {
        if(poList!=null) {
            try {
                requireView().findViewById<TextView>(R.id.otv33status).text      = requireContext().getString(R.string.t33addstaEdit)
                tTmpPdt                         = poList.FTPdtCode
                tTmpPdtID                       = poList.FNPdtID
                // The group code is found by name, in any language.
                tTmpTcg                         = C_GETxgGetSingleValue("SELECT FTTcgCode FROM TCNMPdtTouchGrp_L WHERE FTTcgName='${poList.FTTcgName?.replace("'", "''")}'")
                requireView().findViewById<EditText>(R.id.oet33productname).setText(poList.FTPdtName)
                requireView().findViewById<EditText>(R.id.osp33productgup).setText(poList.FTTcgName)
                requireView().findViewById<CheckBox>(R.id.ocb33chkStk).isChecked = C_GETxgGetSingleValue("SELECT FTPdtStkControl FROM TMPMPdt   WHERE FNPdtID='${poList.FNPdtID}'") == "1"
                requireView().findViewById<CheckBox>(R.id.ocb33chkDis).isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaAlwDis FROM TMPMPdt    WHERE FNPdtID='${poList.FNPdtID}'") == "1"
                requireView().findViewById<CheckBox>(R.id.ocb33chkRtn).isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaAlwReturn FROM TMPMPdt WHERE FNPdtID='${poList.FNPdtID}'") == "1"
                requireView().findViewById<CheckBox>(R.id.ocb33chkTax).isChecked = C_GETxgGetSingleValue("SELECT FTPdtStaVat FROM TMPMPdt       WHERE FNPdtID='${poList.FNPdtID}'") == "1"

                val tTmpImg = C_GETxgGetSingleValue("SELECT FTImgObj FROM TMPMImgPdt WHERE FTImgRefID='${poList.FNPdtID}'")
                if(tTmpImg.isNotEmpty()){
                    // A short value is a colour code, a longer one a Base64 image
                    if(tTmpImg.length<=7) {
                        // Colour code: the last palette index with the same text becomes
                        // nTmpCplor, so '#9DABDD' gives 3; no match keeps -1.
                        for (i in 0 until aoC_Color.size){
                            if(aoC_Color.get(i)==tTmpImg){
                                nTmpCplor = i
                            }
                        }
                    } else {
                        // Image: switches to the image panel and decodes the Base64 text into a
                        // bitmap.
                        requireView().findViewById<RadioGroup>(R.id.org33group).check(R.id.orb33image)
                        val image: Bitmap           = CSP().C_CONoBase64toImage(tTmpImg)
                        requireView().findViewById<ImageView>(R.id.oiv03AddImage).setImageBitmap(image)
                    }
                }

                val tTmpStaUpd = C_GETxgGetSingleValue("SELECT FTPdtStaUpd FROM TMPMPdt WHERE FNPdtID='${poList.FNPdtID}'")
                // Fields are editable only for products created here or online (FTPdtStaUpd '1');
                // master products ('2') stay locked. More is always enabled.
                C_PRCxDisableField((tTmpStaUpd=="1"),true)
                bFlagUpdate = true
            } catch ( oEx: Exception){
                Log.d("testF", "C_SETxFieldLayout: $oEx")
            }
        }
    }

    /**
     * pbField true enables the product fields, the checkboxes and the colour/image choice. bButton
     * enables More, shown at full or half opacity. The two radio buttons are set one by one
     * because enabling a RadioGroup does not reach its children.
     */
    private fun C_PRCxDisableField(pbField : Boolean, bButton:Boolean){
        requireView().findViewById<EditText>(R.id.oet33productname).isEnabled = pbField
        requireView().findViewById<EditText>(R.id.osp33productgup).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb33chkTax).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb33chkRtn).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb33chkStk).isEnabled = pbField
        requireView().findViewById<CheckBox>(R.id.ocb33chkDis).isEnabled = pbField
        requireView().findViewById<RadioGroup>(R.id.org33group).isEnabled = pbField
        requireView().findViewById<RadioButton>(R.id.orb33color).isEnabled = pbField
        requireView().findViewById<RadioButton>(R.id.orb33image).isEnabled = pbField
        requireView().findViewById<Button>(R.id.ocm33more).isEnabled      = bButton
        if (bButton) {
            requireView().findViewById<Button>(R.id.ocm33more).alpha = 1.0f
        } else {
            requireView().findViewById<Button>(R.id.ocm33more).alpha = 0.5f
        }
    }

    /**
     * Colour grid of five columns. A new adapter gets the palette, this fragment as tap callback,
     * and nTmpCplor as the preselected index.
     */
    private fun C_RCVxSelectColor(){
        requireView().findViewById<RecyclerView>(R.id.orv33chooescolor).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv33chooescolor).layoutManager = GridLayoutManager(context, 5,GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.orv33chooescolor).adapter = C33AddproductColor_Adapter(aoC_Color, context!!,this, nTmpCplor)
    }

    /**
     * Pick list for several search hits; taps go to C33AddproductSearchSelectListener.
     */
    private fun C_RCVxSearch(aoItem:ArrayList<CmlSchPdt>){
        requireView().findViewById<RecyclerView>(R.id.orv33schmulti).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv33schmulti).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv33schmulti).adapter = C33SearchMultiAdapter(aoItem, context!!, C33AddproductSearchSelectListener())
    }

    // Add-product fragment: barcode list, message dialogs, field text conversion and the shared state.

    private fun C_RCVxBarAdapter(aoItem: ArrayList<CmlBarItem>) {
        // Binds aoBarItem to the barcode list. Selecting a row copies it into the entry fields,
        // with numbers formatted, and puts the form into edit mode for that position. Master rows
        // (tFlag '2') lock barcode, unit and factor, so only prices change. Delete asks first
        // through the position overload of C_ALTxMSG.
        requireView().findViewById<RecyclerView>(R.id.orv33barList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv33barList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv33barList).adapter = C33BarcodeAdapter(
            aoItem,
            context!!,
            object : C33BarcodeAdapter.C33BarListener {
                override fun onSelect(poItem: CmlBarItem, position: Int) {

                    requireView().findViewById<EditText>(R.id.oet33barBar).text = poItem.FTBarCode.toEditable()
                    requireView().findViewById<EditText>(R.id.osp33productuni).text = poItem.FTPunName.toEditable()
                    requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text = poItem.FCPdtUnitFact.toDec(CVB.nVB_DecShow).toEditable()
                    requireView().findViewById<EditText>(R.id.oet33barCostPrice).text = poItem.FCPdtCostLast.toDec(CVB.nVB_DecShow).toEditable()
                    requireView().findViewById<EditText>(R.id.oet33barSalePrice).text = poItem.FCPdtPrice.toDec(CVB.nVB_DecShow).toEditable()
                    tEditFlag = true
                    nPositionUpdate = position

                    if (aoBarItem[nPositionUpdate].tFlag == "2") {
                            requireView().findViewById<EditText>(R.id.oet33barBar).setEnabled(false)
                            requireView().findViewById<EditText>(R.id.osp33productuni).setEnabled(false)
                            requireView().findViewById<EditText>(R.id.oet33barRadioPdt).setEnabled(false)
                    } else {
                        requireView().findViewById<EditText>(R.id.oet33barBar).setEnabled(true)
                        requireView().findViewById<EditText>(R.id.osp33productuni).setEnabled(true)
                        requireView().findViewById<EditText>(R.id.oet33barRadioPdt).setEnabled(true)

                    }
                }
                override fun onDelete(position: Int) {
                    C_ALTxMSG(context!!.getString(R.string.ttConfirmDelete), position)
                }
            })
    }

    /**
     * Blocking message that must be accepted to close. It is titled ptHeader (the error title by
     * default) and written to CLog at level 1.
     */
    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = getString(R.string.wcnError)) {
        val loBuilder = AlertDialog.Builder(context)
        val loViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        loViewDialog.findViewById<TextView>(R.id.otwWcnTitle).text = ptHeader
        loBuilder.setCustomTitle(loViewDialog)
        loBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
        loBuilder.setCancelable(false)

        loBuilder.setPositiveButton(getString(R.string.wcnAccept)) { loDialog, _ ->
            loDialog.cancel()
        }
        val loDialog: AlertDialog = loBuilder.create()
        loDialog.show()

    }

    /**
     * Delete confirmation: accepting removes the row at position and redraws; cancel leaves the
     * list unchanged. Written to CLog at level 3.
     */
    private fun C_ALTxMSG(ptMsg: String, position: Int) {
        val loBuilder = AlertDialog.Builder(context)
        val loViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        loViewDialog.findViewById<TextView>(R.id.otwWcnTitle).text = getString(R.string.wcnError)
        loBuilder.setCustomTitle(loViewDialog)
        loBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg.toString())
        loBuilder.setCancelable(true)

        loBuilder.setPositiveButton(getString(R.string.wcnAccept)) { loDialog, _ ->
            aoBarItem.removeAt(position)
            C_UPDxUpdateRecyler()
            loDialog.cancel()
        }
        loBuilder.setNegativeButton(getString(R.string.wcncancel)) { loDialog, _ ->
            loDialog.cancel()
        }
        val loDialog: AlertDialog = loBuilder.create()
        loDialog.show()
    }

    /**
     * Asked when a new barcode has the same unit and factor as an existing row but other prices;
     * both buttons add the new row. Accept adds it first, then gives every matching row the typed
     * prices. Cancel first copies a matching row's prices into the fields, the last match winning.
     * For example, BOX x12 at 100 with 120 typed: accept sets all to 120, cancel adds the new row
     * at 100.
     */
    private fun C_ALTxMSGUpdateBarcode(ptMsg: String) {
        val loBuilder = AlertDialog.Builder(context)
        val loViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        loViewDialog.findViewById<TextView>(R.id.otwWcnTitle).text = getString(R.string.wcnError)
        loBuilder.setCustomTitle(loViewDialog)
        loBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg.toString())
        loBuilder.setCancelable(true)

        loBuilder.setPositiveButton(getString(R.string.wcnAccept)) { loDialog, _ ->
            aoBarItem.add(C_PRCoCreateBarItem())
            aoBarItem.forEach {
                if (it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString().toDec(CVB.nVB_DecShow) && it.FTPunCode == tTmpPun) {
                    it.FCPdtPrice = requireView().findViewById<EditText>(R.id.oet33barSalePrice).text.toString()
                    it.FCPdtCostLast = requireView().findViewById<EditText>(R.id.oet33barCostPrice).text.toString()

                }
            }
            C_UPDxUpdateRecyler()
            loDialog.cancel()
        }
        loBuilder.setNegativeButton(getString(R.string.wcncancel)) { loDialog, _ ->
            aoBarItem.forEach {
                if (it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString().toDec(CVB.nVB_DecShow) && it.FTPunCode == tTmpPun) {
                    requireView().findViewById<EditText>(R.id.oet33barSalePrice).text = it.FCPdtPrice.toEditable()
                    requireView().findViewById<EditText>(R.id.oet33barCostPrice).text = it.FCPdtCostLast.toEditable()

                }
            }
            aoBarItem.add(C_PRCoCreateBarItem())
            C_UPDxUpdateRecyler()
            loDialog.cancel()
        }
        val loDialog: AlertDialog = loBuilder.create()
        loDialog.show()

    }
    /**
     * Wraps a string in an Editable so it can be assigned to EditText.text.
     */
    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
    // Focuses the field and opens the keyboard on it.
    private fun EditText.frameClick(poCon: Context) {
        requestFocus()
        (poCon.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
    /**
     * Offered when the barcode already belongs to a product. Accepting records the barcode and
     * switches the form to that product, with bFlagTmp telling master (true) from temporary
     * (false). Cancel keeps the current entry.
     */
    private fun C_ALTxMSGUpdateBarcodeSchTmp(ptBar: String, ptMsg: String, aoTmpPdt: ArrayList<CmlSchPdt>, bFlagTmp: Boolean) {
        val loBuilder = AlertDialog.Builder(context)
        val loViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        loViewDialog.findViewById<TextView>(R.id.otwWcnTitle).text = getString(R.string.wcnError)
        loBuilder.setCustomTitle(loViewDialog)
        loBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg.toString())
        loBuilder.setCancelable(true)

        loBuilder.setPositiveButton(getString(R.string.wcnAccept)) { loDialog, _ ->
            tTmpBarUpdate = ptBar
            C_PRCxTurnToUpdate(aoTmpPdt ,bFlagTmp)
            loDialog.cancel()
        }
        loBuilder.setNegativeButton(getString(R.string.wcncancel)) { loDialog, _ ->

            loDialog.cancel()
        }
        val loDialog: AlertDialog = loBuilder.create()
        loDialog.show()

    }


    // Returns the first column of the first row of the query, or "" when it cannot be read.
    private fun C_GETxgGetSingleValue(ptQuery: String): String {
        // A null cursor, or one with no rows, throws inside the try; the exception is caught, so
        // the result stays ''. The cursor is closed either way.
        val loCrs: Cursor? = oC_AdaAccDB.get(ptQuery)
        val loCntDwn = CountDownLatch(1)
        var tResult = ""
        try {
            loCrs!!.moveToFirst()
            tResult = loCrs.getString(0)
            loCntDwn.countDown()
        } catch (e: Exception) {
            Log.d("test", "C_GETxgGetSingleValue: $e ")
            loCntDwn.countDown()
        } finally {
            loCrs?.close()
        }
        loCntDwn.await()
        return tResult
    }

    /**
     * Interface hook with nothing to do here.
     */
    override fun C_GETxText() {
        return
    }
    /**
     * Formats a numeric string with grouping and nShow decimals (1 to 4; any other value gives 2).
     * For example, '1234.5' with 2 gives '1,234.50' in a locale with comma grouping. '' formats as
     * zero, commas are removed before parsing, and non-numeric text throws NumberFormatException.
     */
    private fun String.toDec(nShow: Int): String {
        val loFormatter  = when (nShow) {
            1 -> { DecimalFormat("###,###,##0.0") }
            2 -> { DecimalFormat("###,###,##0.00") }
            3 -> { DecimalFormat("###,###,##0.000") }
            4 -> { DecimalFormat("###,###,##0.0000") }
            else -> { DecimalFormat("###,###,##0.00") }
        }
        return if (this == ""){
            loFormatter.format("0".toDouble())
        }else
            loFormatter.format(this.toString().replace(",","").toDouble())
    }
}
