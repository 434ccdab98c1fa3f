package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch
import kotlin.text.trimIndent

// Fragment for adding and editing a product: saves the edited product into the
// temporary tables on update, refreshes the barcode recycler and search fields,
// and loads an existing product's data from the database.
class C33Addproduct : Fragment(), RadioGroup.OnCheckedChangeListener, C33AddproductColor_Adapter.cmlColorCode {

    private lateinit var oC_AdaAccDB: CAdaAccDB
    private var tC_ColorCode: String? = null

    //* 00 Element Define */
    private var poList: cmlAddproductTemp? = null
    private var imageBitmap: Bitmap? = null
    private var tImgName: String? = null

    companion object {
        private var tTmpPdt = ""
        private var bPdtSearchFlag = false
        private var isImage: Boolean = false
        private var isUpdateImage: Boolean = true
        private var tTmpTcg = ""
        private var aoBarItem = ArrayList<CmlBarItem>()
    }

/*SECTION ALL FUNCTION**************************************************************************************************************************************************************************************/

    /*WRITE EDITED PRODUCT INTO TEMP TABLES*/
    private fun C_UPDxInsertForUpdate() {

        val LNxPdtID = (poList!!.FNPdtID ?: C_GETxgGetSingleValue("SELECT "))

/*1*/   //UPDATE TMPMPDT
        val tStkControl = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkStk).isChecked) "1" else "0"
        val tStaAlwDis = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkDis).isChecked) "1" else "0"
        val tStaAlwReturn = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkRtn).isChecked) "1" else "0"
        val tStaVatBuy = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkTax).isChecked) "1" else "0"
        val tStaVat = if (requireView().findViewById<CheckBox?>(R.id.ocb33chkTax).isChecked) "1" else "0"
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

        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL7)
        } catch (oEx: Exception) {
            Log.d("test", "C_SETxInitial:TMPMPdtCostAvg $oEx")
        }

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
    }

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
        bPdtSearchFlag = true
        isUpdateImage = false
        C_SCHxFindBar()
    }

}
