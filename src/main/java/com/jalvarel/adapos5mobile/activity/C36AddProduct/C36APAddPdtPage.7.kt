package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AFChooseMenu
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33SearchMultiAdapter
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CountDownLatch

class C36APAddPdtPage(private val listener :CListenerAddPdt) : Fragment(){
    var oItem : CmlBarItem? = null
    private var imageBitmap: Bitmap? = null
    private var oResize : Bitmap? = null
    private var poList : cmlAddproductTemp? = null
    var bC_FlagTmp : Boolean? = null
    private var tC_ColorCode : String? = null
    private var tImgName : String? = null
    private var tTmpMax : String? = null

    private var storageDir : String? = null
    private lateinit var oC_AdaAccDB : CAdaAccDB
    interface CListenerAddPdt {
        fun onFinish()
    }
    companion object{
        var aoBarItem = ArrayList<CmlBarItem>()
        var isImage = false
        var tTmpPdt = ""
        var tTmpPdtID = -1
    }

    private val REQUEST_IMAGE_CAPTURE = 1
    private val IMAGE_PICK_CODE = 1000
    override fun onDestroyView() {
        super.onDestroyView()
        if(CVB.bVB_TabletMode){
            C_PRCxInitBarcodeTablet(pbFlag = false)
        }
        if(CVB.bVB_BarCodeMode){
            C_SCNxBarCode()
        }

    }
    @Throws(IOException::class, InterruptedException::class)
    private fun C_INSxInsertForUpdate() {
        val mCountDownLatch = CountDownLatch(1)
        var tTmpMax = ""
        if(tTmpPdtID == -1){
            val otCursorMax: Cursor = oC_AdaAccDB.get("SELECT IFNULL(MAX(FNPdtID),0) + 1 AS NEWCODE FROM TCNMPdt")
            when (otCursorMax.getCount()) {
                0 -> {
                    tTmpMax = "0"
                }
                else -> {
                    otCursorMax.moveToFirst()
                    tTmpMax = C_GETtGenCodeRunning(
                        otCursorMax.getColumnIndex("NEWCODE"),
                        ""
                    )
                }
            }
            val bCountSTS = oC_AdaAccDB.get("SELECT IFNULL( COUNT(FNPdtID),0 ) FNPdtID FROM TMPMPdt ")
            var tSQL = "SELECT IFNULL( COUNT(FNPdtID),0 ) FNPdtID FROM TMPMPdt"
            val countRan  = oC_AdaAccDB.get_int(tSQL)
            var tTmpNewMax = ((tTmpMax.toInt() + countRan).toString()).toString()
            tTmpMax = tTmpNewMax
            this.tTmpMax = tTmpMax
            val tTmpPdt = "TM$tTmpMax"
            C36APAddPdtPage.tTmpPdt = tTmpPdt

            var oSQL : String = "\n" +
                    "               INSERT INTO TMPMPdt (FNPdtID, FTPdtCode, FTRsnCode, FTPdtType, FTTcgCode  \n" +
                    "                    , FTPdtStkControl, FTPdtStaSetPrice, FTPdtStaActive \n" +
                    "                    , FTPdtStaAlwPick, FTPdtStaAlwPoHQ, FTPdtStaAlwBuy  \n" +
                    "                    , FTPdtStaAlwSale, FTPdtStaAlwReturn  \n" +
                    "                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy \n" +
                    "                    ) VALUES ( \n" +
                    "                     '"+tTmpMax+"','"+tTmpPdt+"', %s,'1', %s, \n" +
                    "                    %s, %s, '1', \n" +
                    "                    '1', '1', '1',  \n" +
                    "                    '1', %s, \n" +
                    "                    DATETIME(), '"+CVB.tVB_UsrCode+"',DATETIME(), '"+CVB.tVB_UsrCode+"' \n" +
                    "                    )".trimIndent()
            tSQL = String.format(
                oSQL,//FTRsnCode
                if(CVB.bVC_RsnMode)if(tC_RsnCode != null) "'"+tC_RsnCode+"'" else "NULL" else "NULL" ,
                "'"+C36APSummaryPage.tTmpTcg+"'",                          //tC_TcgCode
                "'"+(if((requireView().findViewById<CheckBox>(R.id.ocb36chkStk)).isChecked)"1" else "0")+"'",               //tC_IsForStock
                "'"+(if((requireView().findViewById<CheckBox>(R.id.ocb36chkPrice)).isChecked)"1" else "0")+"'",//tC_IsForSetPrice
                "'"+(if((requireView().findViewById<CheckBox>(R.id.ocb36chkRtn)).isChecked)"1" else "0")+"'"//tC_IsForReturn
            )
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(tSQL);
            } catch (ex: Exception) {
                return
            }
            // TMPMPdt_L
            tSQL = "" +
                    "INSERT INTO TMPMPdt_L " +
                    "( FNPdtID, FNLngID, FTPdtName, FTPdtNameOth, FTPdtRmk) " +
                    "VALUES (" +
                    "'"+tTmpMax+"', '1', " +
                    "'"+requireView().findViewById<EditText>(R.id.oet36productname).text.toString().replace("'","''")+"', " +
                    "'"+C_GETxgGetSingleValue("SELECT FTLngEN FROM TCNMLanguage WHERE FNLngID = (SELECT FNLngID FROM TFNMUser WHERE FTUsrCode = '"+CVB.tVB_UsrCode+"')")+"', " +
                    "NULL" +
                    ")"
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL);
            // TMPMImgPdt
            if(isImage == true){
                if(imageBitmap != null){
                    val latch = CountDownLatch(1)
                    if(tImgName.isNullOrEmpty()){
                        createImageFile()
                    }
                   latch.countDown()
                   latch.await()
                    tSQL = oSQL.trimIndent()
                    oSQL = "" +
                            "INSERT INTO TMPMImgPdt (FTImgObj, FTImgTable, FTImgKey, FTImgRefID, FNImgSeq  \n" +
                            "                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy \n" +
                            ") VALUES ( \n" +
                            "                      \n" +
                            "                    '"+tImgName+"', 'TMPMPdt', 'FTImgObj','"+tTmpMax+"','1' \n" +
                            "                    , DATETIME(), '"+CVB.tVB_UsrCode+"', DATETIME(), '"+CVB.tVB_UsrCode+"'\n" +
                            "                    )"
                    oSQL =  oSQL.trimIndent()
                    oC_AdaAccDB.oSqliteDB.execSQL(oSQL)
                }
            } else {
                val csp = CSP()
                var tC_NotColor: Int = csp.C_GETxiScanFreeColor(requireContext())
                var otC_Fnite: Boolean = true
                var tC_ImgData = ""
                var notPic = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
                if (tC_ColorCode == null) {
                    do {
                        tImgName = "IMG" + SimpleDateFormat("yyyyMMddhhmmss").format(Date()) + "_" + tTmpMax
                        notPic = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
                        tC_NotColor = csp.C_GETxiScanFreeColor(requireContext())
                        notPic.eraseColor(tC_NotColor)
                        otC_Fnite = csp.C_SCHxCheckFiniteImage(
                            Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888),
                            requireContext(),
                            notPic
                        )
                        if (!otC_Fnite) {
                            tC_ImgData = ";"+requireView().findViewById<EditText>(R.id.oet36productname).text.replace("\n".toRegex(), "")
                            break
                        }
                    } while (otC_Fnite)
                }
                tSQL = "" +
                        "INSERT INTO TMPMImgPdt (FTImgObj, FTImgTable, FTImgKey, FTImgRefID, FNImgSeq  \n" +
                        "                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy \n" +
                        ") VALUES ( \n" +
                        "                      \n" +
                        "                    ?, 'TMPMPdt', 'FTImgObj','"+tTmpMax+"','1' \n" +
                        "                    , DATETIME(), '"+CVB.tVB_UsrCode+"', DATETIME(), '"+CVB.tVB_UsrCode+"'\n" +
                        "                    )"
                oSQL =  tSQL.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(tC_ColorCode + tC_ImgData))

            }
            for (item in aoBarItem) {
                var tPunCode : String? = null
                var otCursor: Cursor = oC_AdaAccDB.oSqliteDB.rawQuery("SELECT FTPunCode FROM TCNMPdtUnit_L WHERE FTPunName=?" +
                        "  ORDER BY FTPunCode DESC LIMIT 1", arrayOf(item.FTPunName.toString()));
                if(otCursor.count >0){
                    otCursor.moveToFirst()
                    tPunCode =  otCursor.getString(otCursor.getColumnIndex("FTPunCode"))
                }else{
                    otCursor = oC_AdaAccDB.get("SELECT FTPunCode FROM TCNMPdtUnit ORDER BY FTPunCode DESC LIMIT 1");
                    if(otCursor.count >0) {
                        otCursor.moveToFirst()
                        tPunCode =  otCursor.getString(otCursor.getColumnIndex("FTPunCode"))
                    }else{
                        tPunCode = "1"
                    }
                    tPunCode = (tPunCode.toInt()+1).toString()
                    oSQL = "\n" +
                            " INSERT INTO TCNMPdtUnit (FTPunCode, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)  \n" +
                            " VALUES ( \n" +
                            "'"+tPunCode+"', DATETIME(), '"+CVB.tVB_UsrCode+"', DATETIME(), '"+CVB.tVB_UsrCode+"' \n" +
                            " ) ".trimIndent()
                    oC_AdaAccDB.oSqliteDB.execSQL(oSQL);

                    oSQL = "\n" +
                            " INSERT INTO TCNMPdtUnit_L (FTPunCode, FNLngID, FTPunName, FTPunChar  \n" +
                            " , FTPunRmk) \n" +
                            " VALUES ( \n" +
                            "'"+tPunCode+"', '1', ?, NULL \n" +
                            ", NULL \n" +
                            " ) ".trimIndent()
                    oC_AdaAccDB.oSqliteDB.execSQL(oSQL, arrayOf<Any?>(item.FTPunName.toString()));
                }

                oSQL = "\n" +
                        "                     INSERT INTO TMPMPdtPackSize (FNPdtID, FTPdtCode, FTPunCode, FCPdtUnitFact, FCPdtPriceRET, FCPdtPriceWHS \n" +
                        "                    , FCPdtPriceNET, FTPdtGrade, FCPdtWeight, FTClrCode, FTPszCode \n" +
                        "                    , FTPdtUnitDim, FTPdtPkgDim, FTPdtStaAlwPick, FTPdtStaAlwPoHQ, FTPdtStaAlwBuy\n" +
                        "                    , FTPdtStaAlwSale, FTPszStaUpd \n" +
                        "                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy \n" +
                        "                    ) VALUES ( \n" +
                        "                    '"+tTmpMax+"', '"+tTmpPdt+"', '"+tPunCode+"', ?, ?, NULL \n" +
                        "                    , NULL, NULL, ?, NULL, NULL \n" +
                        "                    , NULL, NULL, NULL, NULL, NULL \n" +
                        "                    , NULL, ? \n" +
                        "                    , DATETIME(), '"+CVB.tVB_UsrCode+"', DATETIME(), '"+CVB.tVB_UsrCode+"'\n" +
                        "                    )\n" +
                        "                    ".trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(oSQL, arrayOf<Any?>(
                    item.FCPdtUnitFact.toString(),
                    item.FCPdtPrice.toString(),
                    item.FCPdtCostLast.toString(),
                    item.tUpdate.toString()
                ));

                oSQL = "\n" +
                        "                  INSERT INTO TMPMPdtBar (FNPdtID, FTPdtCode, FTBarCode, FTPunCode, FTBarStaUse, FTBarStaAlwSale  \n" +
                        "                    , FTBarStaByGen, FTPlcCode, FNPldSeq, FTBarStaUpd \n" +
                        "                    ,  FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy  \n" +
                        "                    ) VALUES (  \n" +
                        "                    '"+tTmpMax+"', '"+tTmpPdt+"', ?, '"+tPunCode+"', '1', '1'  \n" +
                        "                    , NULL, '', 0, ?  \n" +
                        "                    , DATETIME(), '"+CVB.tVB_UsrCode+"', DATETIME(), '"+CVB.tVB_UsrCode+"'\n" +
                        "                    )\n" +
                        "                    ".trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(oSQL, arrayOf<Any?>(
                    item.FTBarCode.toString(),
                    item.tFlag.toString()
                ));
            }


        }


    }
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
                csp.C_CALxSaveImageToFile(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS
                    ).path +
                            "/Jalvarel/AdaImage/Product/",
                    tC_ColorCode,imageBitmap
                )
                var tC_ImgData = ";"+requireView().findViewById<TextView>(R.id.otv36text).text.toString().replace("'","''")
                oSQL = "" +
                            "\n" +
                            "            UPDATE  TMPMImgPdt  SET \n" +
                            "            FTImgObj = '"+tC_ColorCode+tC_ImgData+"' \n" +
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
            if (bPass ) {
                this.fragmentManager!!.popBackStack()
                listener.onFinish()
            }else{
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
    fun C_PRCxInitBarcodeTablet(tBarcode: String = "",
                                pbFlag: Boolean = true,poBarTmp: CmlBarItem? = null) {
        if(CVB.bVB_TabletMode){
            try{
                var oBarTmp : CmlBarItem? = null
                var page : C36APBarcodePage? = null
                page = C36APBarcodePage(tBarcode,oItem,pbFlag,
                    object : C36APBarcodePage.C36APBarListener{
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

                        override fun onFindPun() {
                            val otChoose = C33AFChooseMenu(requireContext().getString(R.string.t33uni),object : C33AFChooseMenu.CIntSelect{
                                override fun onSelect(tValues: String, nValues: Int, puItem: CmlBarItem?) {
                                    if(!tValues.isNullOrEmpty()){
                                        if(tValues.equals("nil")){
                                            C_PRCxInitBarcodeTablet(poBarTmp = puItem)
                                        }else{
                                            oBarTmp = puItem
                                            oBarTmp?.FTPunName = tValues
                                            C_PRCxInitBarcodeTablet(poBarTmp = oBarTmp )
                                        }

                                    }
                                }
                            })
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

    fun C_PRCxPickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }
    fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        } catch (e: ActivityNotFoundException) {
        }
    }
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
    fun C_RCVxSearch(aoItem: ArrayList<CmlSchPdt>) {
        requireView().findViewById<RecyclerView>(R.id.orv36schmulti).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv36schmulti).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv36schmulti).adapter = C33SearchMultiAdapter(aoItem ,requireContext(),object : C33SearchMultiAdapter.C33SMAListener{
            override fun onSelect(tValue: String) {

                tTmpPdt = tValue
            }

        })
    }

    }
