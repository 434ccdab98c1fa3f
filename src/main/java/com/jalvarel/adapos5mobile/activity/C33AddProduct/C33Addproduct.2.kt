package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class C33Addproduct(private val listener: CListenerAddPdt) : Fragment(), RadioGroup.OnCheckedChangeListener,
    C33AddproductColor_Adapter.cmlColorCode {
    private lateinit var oC_AdaAccDB: CAdaAccDB
    //Image

    private lateinit var tImgName :String
    private lateinit var storageDir: String
    private var imageBitmap: Bitmap? = null
    private val REQUEST_IMAGE_CAPTURE = 0
    private val IMAGE_PICK_CODE = 1

    //ImageName
    private lateinit var tTmpMax :String

    companion object{
        /**
         * These values live in the companion object, so they outlive a single fragment instance
         * and are shared by every C33Addproduct; -1 and empty strings mean nothing is selected.
         */
        private var tTmpPdtID :Int= -1
        private var tTmpSch:String = ""
        private var tTmpPdt :String = ""
        private var tTmpTcg :String = ""
        private var tTmpPun :String = ""
        private var tEditFlag :Boolean = false
        private var isImage = false
        private var isScan = false
        private var bPdtSearchFlag :Boolean = false
        private var tTmpPdtOnline : CmlSearchPdt ?=null
        private var isUpdateImage = true
        private var nPositionUpdate = -1
        private var aoBarItem = ArrayList<CmlBarItem>()
        private var nTmpCplor = -1
        private var bPdtOffline = true
        private var bFlagUpdate = false
        private var bFlagSchBar = true
        private var tTmpBarUpdate = ""
    }

    /**
    * C_CLRxClearPdtBar
    * discription : เคลียข้อมูลของบาร์โค้ด ทิ้ง
    */
    private fun C_CLRxClearPdtBar(){
        //ดึง รหัสสินค้า ที่มีอยู้ใน TMPMPdt  ประชุม NotIn  จากรหัสสินค้า ใน  TMPMPdtBar  ทั้งหมดแล้ว ลบทิ้ง
        try{
            // Removes barcode rows whose FNPdtID no longer exists in TMPMPdt. Failures are only
            // logged, so orphan rows can remain.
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
                // Position 0 is the barcode option and any other position searches by product
                // name; the order must match the list built above.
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
        // Every companion field is reset here because the companion object holds state shared by
        // all instances of this fragment; leftover edit or update flags from a previous product
        // would otherwise carry into the new search.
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
        // The ratio field gets a value of 1, while cost and sale price only get a hint of 0, so
        // those two stay empty until the user types.
        requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text =  "1".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33barCostPrice).hint = "0".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33barSalePrice).hint = "0".toDec(CVB.nVB_DecShow).toEditable()
        requireView().findViewById<EditText>(R.id.oet33productname).setText("")
        requireView().findViewById<EditText>(R.id.osp33productgup).setText("")
        bFlagUpdate = false

        var otGetTmpPdt: ArrayList<cmlAddproductTemp> ?= null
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
            // On a query error otGetTmpPdt stays null, and the search goes on to the master tables
            // as if nothing was found.
            otGetTmpPdt = oC_AdaAccDB.getAll(cmlAddproductTemp::class.java,tQuery )
        }catch (e:Exception){
            Log.d("testF","C_SCHxSearchPdtByClick: $e" )
        }
        // The local search result decides the path: any row in the temp tables fills the form from
        // the first row (ordered by FDCreateOn, oldest first), otherwise the master tables are
        // searched next.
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
            // The raw search text is kept in tTmpSch so the follow-up search and the not-found
            // handling can reuse it.
            tTmpSch = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
            tTmpPdt = ""
            var otGetAllPdt :ArrayList<CmlSchPdt> ?= null
             try{
                 otGetAllPdt = oC_AdaAccDB.getAll(CmlSchPdt::class.java,tQueryGetPdt)
            }catch (e:Exception){
                 Log.d("test","C_SETxInitial: query sch error $e")
             }
            if (!otGetAllPdt.isNullOrEmpty()){
                // More than one match opens the selection list; exactly one match stores its code
                // in tTmpPdt and continues straight to the detailed search.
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
                // The online search runs only when no master row matched and the online checkbox
                // is ticked; otherwise the not-found state is shown.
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
        val options = arrayOf<CharSequence>(
            context!!.getString(R.string.tImageTake),
            context!!.getString(R.string.tImageChooes)
        )
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.tchooesImage))
        // The chosen item is matched by comparing its text with the same string resources, so the
        // option labels must stay distinct.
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
        val intent =  Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // IMAGE_PICK_CODE (1) and REQUEST_IMAGE_CAPTURE (0) let the result handler tell a gallery
        // pick from a camera shot.
        startActivityForResult(intent,IMAGE_PICK_CODE)
    }


    /**
     * dispatchTakePictureIntent
     * discription : เพื่อ เปิดกล้อง ถ่ายรูป
     */
    internal fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            try{
                // A device with no camera app throws ActivityNotFoundException; it is swallowed,
                // so the dialog simply closes with no image.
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
        val nDateFormat = CSP()
        // Create an image file name
        this.tImgName =  "IMG" + SimpleDateFormat("yyyyMMddhhmmss").format(Date()) + "_" + tTmpMax
         this.storageDir = Environment.getExternalStorageDirectory().path  +"/Contoso/ContosoImage/Product"
        // imageBitmap may still be null at this point; the file name and directory are assigned
        // before the save is attempted.
        nDateFormat.C_CALxSaveImageToFile(storageDir, tImgName, imageBitmap)
    }

    private fun C_SCNxBarCode(){
        // The scanner is started with this fragment, so the scan result comes back to this
        // fragment.
        val poScanDia = CScanBarCode()
        poScanDia.C_SCNxBCFromFragment(this)
    }

}
