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

class C33Addproduct(
    var poList: cmlAddproductTemp? = null,
    var ptMenu: String,
    val listener: CListenerAddPdt
)
    : Fragment()
    , RadioGroup.OnCheckedChangeListener, C33AddproductColor_Adapter.cmlColorCode {

    var nC_UnitPosition = 0

    interface CListenerAddPdt {
        fun onFinish()
    }
    /**
     * These flags and temporaries are shared by every instance and outlive the fragment.
     * C_SETxInitial resets them on each view creation, so any state carried between screens has to
     * be written after that point.
     */
    companion object{
        var bFlagUpdate = false
        var bPdtSearchFlag = false
        var isImage = false
        var isScan = false
        var tEditFlag = false
        var tTmpPdtOnline: CmlSearchPdt? = null
        var tTmpSch = ""
        var tTmpPdt = ""
        var tTmpTcg = ""
        var tTmpPun = ""
        var tTmpPdtID = -1
        var bPdtOffline = true
        var isUpdateImage = true
        var nPositionUpdate = -1
        /**
         * C_SETxInitial replaces this list rather than clearing it, so code still holding the old
         * list keeps its old items.
         */
        var aoBarItem = ArrayList<CmlBarItem>()
        private var nTmpCplor = -1
        private var bFlagSchBar = true
        private var tTmpBarUpdate = ""
    }


    var oC_AdaAccDB: CAdaAccDB? = CVB.oVB_AdaDB
    var aoC_Color = ArrayList<String>()
    var aoC_UnitList = ArrayList<cmlList>()
    var tC_ColorCode = ""
    var oC_CSP = CSP()
    val REQUEST_IMAGE_CAPTURE = 1
    val IMAGE_PICK_CODE = 1000
    var tTmpMax = ""
    var storageDir: String = ""
    var imageBitmap: Bitmap? = null
    var oData: Intent? = null
    var tImgName = ""


    override fun C_GETtColor(ptColorCode: String) { tC_ColorCode = ptColorCode }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.w33addproduct,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. C_SETxInitial resets the shared state before the field layout and
        // the barcode panel reuse it.
        C_SETxInitial()
        C_SETxFieldLayout(poList)
        C_CLRxClearPdtBar()
        C_SETxSetSpinerSearchOption()

        // The callback is tied to the view lifecycle owner passed in. Back only hides the two
        // overlay panels and never leaves the fragment, so leaving goes through the left header
        // button.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                requireView().findViewById<LinearLayout>(R.id.oll33lybarcode).visibility = LinearLayout.GONE
                requireView().findViewById<LinearLayout>(R.id.oll33lyschpdt).visibility = LinearLayout.GONE

            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        when(group?.checkedRadioButtonId){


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


    }

    override fun C_PRCxGetImage() {

        C_PRCxGetImage(requireContext())

    }

    override fun onResume() {
        super.onResume()
        C_RCVxSelectColor()

        // The fields are disabled again on every resume while a product search result is active.
        // This covers returning from the picker or scanner screens.
        if(bPdtSearchFlag){
            C_PRCxDisableField(false,true)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras
            // The camera intent launched without an output URI returns only a small thumbnail
            // under the "data" extra. The non-null assertions throw if the result arrives without
            // extras.
            imageBitmap = extras!!.get("data") as Bitmap
            requireView().findViewById<ImageView>(R.id.oiv03AddImage).setImageBitmap(imageBitmap!!)

        }

        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            requireView().findViewById<ImageView>(R.id.oiv03AddImage).setImageURI(data?.data)
            // Reads the picked image back out of the ImageView so that both picker paths leave a
            // Bitmap in imageBitmap. This only works after setImageURI has loaded a drawable; a
            // null URI leaves no drawable to convert.
            imageBitmap = requireView().findViewById<ImageView>(R.id.oiv03AddImage).drawable.toBitmap()
            oData = data

        }


        // Every result, including image and camera results, is also passed to the ZXing parser. A
        // result with no scan contents is ignored, so the image branches above are not affected.
        val result : IntentResult?= IntentIntegrator.parseActivityResult(requestCode, resultCode, data)


        if(result != null){
            if(result.contents != null){

                CScanBarCode.tCResult = result.contents
                requireView().findViewById<EditText>(R.id.oetCNSearch).setText(result.contents.toEditable())

                // The scanned text is written into the search field before searching, so the
                // search reads the same value as CScanBarCode.tCResult.
                C_SCHxSearchPdtByClick()

            }
        }

    }

    private fun C_SETxInitial() {

        requireView().findViewById<EditText>(R.id.oetCNSearch).hint = ptMenu.toEditable()

        requireView().findViewById<EditText>(R.id.oetCNSearch).textColor = ContextCompat.getColor(requireContext(), R.color.white)

        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        requireView().findViewById<View>(R.id.oic33header).findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<View>(R.id.oic33header).findViewById<EditText>(R.id.oetCNSearch).visibility= View.GONE

        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<EditText>(R.id.oetCNSearch).visibility= View.GONE
        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<ImageButton>(R.id.oibCNCenter).visibility= View.GONE

        requireView().findViewById<LinearLayout>(R.id.oll33lybarcode).visibility = LinearLayout.GONE
        requireView().findViewById<LinearLayout>(R.id.oll33lyschpdt).visibility = LinearLayout.GONE

        requireView().findViewById<TextView>(R.id.otv33status).text = context!!.getString(R.string.t33addstaAdd)

        requireView().findViewById<View>(R.id.oic33header).findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.oic33header).findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.tBarDetail)

        tTmpPdtOnline = null

        requireView().findViewById<CheckBox>(R.id.ocb33chkDis).isChecked = true
        requireView().findViewById<CheckBox>(R.id.ocb33chkStk).isChecked = true
        requireView().findViewById<CheckBox>(R.id.ocb33chkTax).isChecked = true
        requireView().findViewById<CheckBox>(R.id.ocb33chkRtn).isChecked = true

        //set arraylist color
        aoC_Color.add("#E58B88")
        aoC_Color.add("#ECBE7A")
        aoC_Color.add("#70AE98")
        aoC_Color.add("#9DABDD")



        //Clear static

        tTmpSch = ""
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
        // The ratio defaults to 1, and the prices show 0 as hints only, all formatted to
        // CVB.nVB_DecShow decimals. For example, with 2 decimals this gives "1.00" and "0.00".
        requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text = "1".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33barCostPrice).hint = "0".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33barSalePrice).hint = "0".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33productname).setText("")
        requireView().findViewById<EditText>(R.id.osp33productgup).setText("")

        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {

            // The back stack is popped before the listener is told, so onFinish runs after this
            // fragment has been removed from the stack.
            fragmentManager!!.popBackStack()
            listener.onFinish()

        }


        requireView().findViewById<View>(R.id.oic33header).findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {

            requireView().findViewById<LinearLayout>(R.id.oll33lybarcode).visibility = LinearLayout.GONE
            requireView().findViewById<LinearLayout>(R.id.oll33lyschpdt).visibility = LinearLayout.GONE

        }

        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {

            requireView().findViewById<LinearLayout>(R.id.oll33lysearchMulti).visibility = LinearLayout.GONE

        }


        requireView().findViewById<View>(R.id.oic33headerSch).findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {

            requireView().findViewById<LinearLayout>(R.id.oll33lysearchMulti).visibility = LinearLayout.GONE

            Log.d("test", "C_SETxInitial: tTmpBar $tTmpSch")
            Log.d("test", "C_SETxInitial: tTmpPdt $tTmpPdt")
            Log.d("test", "C_SETxInitial: tTmpTcg $tTmpTcg")

            // The online checkbox may be absent from the layout, in which case neither search
            // runs. Online search is used only when a cached online product exists.
            if(requireView().findViewById<CheckBox>(R.id.ocb33chkonline) != null){
                if(requireView().findViewById<CheckBox>(R.id.ocb33chkonline).isChecked && tTmpPdtOnline != null){
                    C_SCHxSearchPdtOnline(tTmpPdtOnline!!)
                }else{
                    C_SCHxSearchPdt()
                }
            }

        }

        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {

            var tMsg = ""
            val onDialog = AlertDialog.Builder(requireContext())
            val oView: View = LayoutInflater.from(requireContext()).inflate(R.layout.w33addcolor, null)

            onDialog.setView(oView)

           tMsg =  requireView().findViewById<EditText>(R.id.oet33maxstk).text.toString().toDec(CVB.nVB_DecShow)

            oView.findViewById<TextView>(R.id.otv33amuunit).text = tMsg

            onDialog.setPositiveButton(context!!.getString(R.string.tOk)) { dialog, id ->


                val dialogView = dialog as Dialog
                tMsg = dialogView.findViewById<EditText>(R.id.oet33amuunit).text.toString()

                // An empty amount keeps the dialog content and shows a prompt instead of storing a
                // value. Any other text, including a lone "0", is accepted.
                if(tMsg != ""){

                    // The stored value has the form "0|<color>|##@##<amount>". For example, color
                    // "#70AE98" with amount "2" gives "0|#70AE98|##@##" followed by "2" as
                    // returned by toDecVb().
                    tTmpPdt = "0" + "|" +  tC_ColorCode + "|" + "##@##"+ tMsg.toDecVb()
                    aoC_Color.add(tC_ColorCode)
                    tC_ColorCode = ""
                    dialog.dismiss()



                }else{
                    context!!.toast(context!!.getString(R.string.tPlzAmo))
                }


            }

            onDialog.setNegativeButton(context!!.getString(R.string.tCancel)) { dialog, id ->
                tC_ColorCode = ""
                dialog.dismiss()
            }

            onDialog.create()


            val dialog = onDialog.show()

            val oEdtPdt = dialog.findViewById<EditText>(R.id.oet33amuunit)
            oEdtPdt.setHorizontallyScrolling(false)
            oEdtPdt.maxLines = Integer.MAX_VALUE // Thai input extend
            oEdtPdt.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_ENTER_ACTION  //ห้าม ENTER
            oEdtPdt.inputType = InputType.TYPE_CLASS_PHONE

            oEdtPdt.frameClick(requireContext())
            // Input is capped at 10 characters. Because the field uses the phone input type, the
            // keyboard allows digits and phone symbols rather than a strict decimal pad.
            oEdtPdt.filters = arrayOf<InputFilter>(LengthFilter(10))

            oEdtPdt.setText("1".toDec(CVB.nVB_DecShow))

        }
        requireView().findViewById<RadioGroup>(R.id.org33group).setOnCheckedChangeListener(this)

        // The listener is registered before check(), so the initial selection also triggers
        // onCheckedChanged and shows the color list.
        requireView().findViewById<RadioGroup>(R.id.org33group).check(R.id.org33choosecolor)


        //On click choose pdg

        requireView().findViewById<EditText>(R.id.osp33productgup).setOnClickListener {
            //search Pdg && pdp
            frameFragment(C50AddPdt.newInstance("PDG"),AnimationNav.ANIMATE_RIGHT_LEFT,R.id.ofmAddpdt,childFragmentManager)

        }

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
            // The dialog height is 80% of the stored screen height. For example, 2000 px gives
            // 1600. The non-null assertion throws if CVB.nVB_ScreenHeigth was never set.
            lp.height = (CVB.nVB_ScreenHeigth!! * 0.80).toInt()
            lp.gravity = Gravity.CENTER
            onDialog.window!!.attributes = lp

            oListView.setOnItemClickListener { adapterView, view, i, l ->

                val oData = adapterView.getItemAtPosition(i) as cmlList


                // The unit is stored as "PUNCODE|<code>|<name>|". Index 1 after splitting on "|"
                // is the code. If the code or name itself contains "|", that index shifts.
                tTmpPun = "PUNCODE" + "|" + oData.FTRsnCode +"|" + oData.FTRsnName + "|"

                requireView().findViewById<EditText>(R.id.osp33productuni).setText(tTmpPun.split("|")[1].toEditable())

                // Records the list index of the chosen unit. It stays valid only while
                // aoC_UnitList keeps the same order.
                nC_UnitPosition = i
                onDialog.dismiss()

            }

        }

        requireView().findViewById<LinearLayout>(R.id.oll33chooseimage).setOnClickListener {

            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            // The data of a freshly built ACTION_PICK intent is null, so oData is cleared here. It
            // is set again when the picked image comes back in onActivityResult.
            oData = intent.data
            C_PRCxGetImage()

            startActivityForResult(intent, IMAGE_PICK_CODE)


        }

        requireView().findViewById<LinearLayout>(R.id.oll33takeimage).setOnClickListener {

        //open camera
            try {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)

            } catch (e: ActivityNotFoundException) {
            }

        }
        requireView().findViewById<ImageButton>(R.id.oibCNSearch).setOnClickListener{
            frameFragment(CS326BarCodeScan(), AnimationNav.ANIM_NULL,R.id.oflAddpdt,parentFragmentManager)
        }

        requireView().findViewById<Button>(R.id.ocm33more).setOnClickListener {


            // The popup receives one argument shaped "C33MORE|<pdt id>|<search>|<image name>".
            // With nothing loaded this reads "C33MORE|-1||".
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

        requireView().findViewById<ImageButton>(R.id.ocm33addbarBar).setOnClickListener {

            // Opening the barcode panel requires a non-empty tTmpSch. In edit mode, a list dialog
            // of aoBarItem is shown instead of the search panel.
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

                        // Sets the same two views 1001 times. A single pass gives the same visible
                        // result.
                        for(i in 0..1000){

                            oDiaDiaper.findViewById<androidx.core.widget.NestedScrollView>(R.id.ons33aNestfilbtn).visibility = android.widget.ScrollView.GONE
                            oDiaDiaper.findViewById<TextView>(R.id.otw33adatafound).text = "ไม่พบข้อมูล"

                        }

                    }else{

                        oDiaDiaper.findViewById<androidx.core.widget.NestedScrollView>(R.id.ons33aNestfilbtn).visibility = android.widget.ScrollView.VISIBLE
                        oDiaDiaper.findViewById<TextView>(R.id.otw33adatafound).text = "พบข้อมูล " + aoBarItem.count().toString()


                    }

                    //Addap

                    val oAdapter = C33ASaveMulti_Adapter(aoBarItem)

                    val oRecyList = oDiaDiaper.findViewById<RecyclerView>(R.id.orc33aBarList)

                    oRecyList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())

                    oRecyList.itemAnimator = DefaultItemAnimator()

                    oRecyList.adapter = oAdapter



                }





            }else{

                context!!.showToast(getString(R.string.tPlzBar))
            }




        }



    }


}
