package com.jalvarel.adapos5mobile.activity.C08Sale

import android.database.DatabaseUtils
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.Stock.cmlReqChkStock_raItem
import com.jalvarel.adapos5mobile.model.Stock.cmlResChkStockObject
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalDTDi
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHD
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHDCst
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHDDi
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File

class C08Sale : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener, CAdjust.CmlAdajustListener,
    C08Item_Adapter.cmlClickItem, CSale.cmlResultStock, CDlg_RefHoldBill.C_GETxDataFromDlgHold,
    C08InterChange.cmlSelectChainListener, CPdtWeight.CmlPdtWeightListener,
    C43PdtWeight.CmlPdtWeightListeners, C45SDCard.C45SDCardListener {
    /**
     * Set while an SO is applied when one of its products is missing from TPSMPdt under stock
     * check mode 2 or 3.
     */
    private var bC_HasError: Boolean = false
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB

    override fun C_GETxClickItemImg(poPdt: cmlPdt_Scan, tcTextimage: String) {
        // In list view a click opens the image preview first and the product is added only from
        // its add button; in group view the product is added at once.
        if(bC_groupview==false) {
            requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility=View.VISIBLE

            // The image file is named after the product code and is read from the public Documents
            // directory.
            val oFile = "/Jalvarel/AdaImage/Product/" + poPdt.FTPdtCode + ".png"
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + oFile

            val imgFile = File(path)
            Glide.with(requireContext())
                .load(imgFile)
                .signature(ObjectKey(oFile + imgFile.lastModified()))
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        @NonNull poResource: Drawable,
                        @Nullable transition: Transition<in Drawable?>?
                    ) {
                        requireView().findViewById<ImageView>(R.id.oiv08img)
                            .setImageDrawable(poResource)
                        requireView().findViewById<TextView>(R.id.otv08textImagepreview).text=tcTextimage
                    }

                    // Cleared and failed loads both fall back to a green background in the
                    // preview.
                    override fun onLoadCleared(@Nullable placeholder: Drawable?) {
                        requireView().findViewById<ImageView>(R.id.oiv08img)
                            .setBackgroundResource(R.color.green400)
                    }

                    override fun onLoadFailed(@Nullable errorDrawable: Drawable?) {
                        requireView().findViewById<ImageView>(R.id.oiv08img)
                            .setBackgroundResource(R.color.green400)
                    }
                })

            // Tapping outside the add button closes the preview without adding anything.
            requireView().findViewById<ConstraintLayout>(R.id.c08img).setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility=View.GONE
            }
            requireView().findViewById<ImageButton>(R.id.ocm08Tadd).setOnClickListener {
                C_ADDxAddItemByClick(poPdt)
                requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility=View.GONE
            }
        }else{
                C_ADDxAddItemByClick(poPdt)
        }
    }

    private fun C_ADDxAddItemByClick(poPdt: cmlPdt_Scan) {
        CLog.C_WRIxLog(this.javaClass, 1,
            "C_GETxPdtItem select pdt ${poPdt.FTBarCode}"
        )
        // Document type "1" adds the product directly; any other type accepts products only when
        // nVB_Refun is 4 and shows the tcnfromreturn message otherwise.
        if(CVB.tVB_DocType == "1") {

            C_SETxLoading(true)
            C_CHKxPdtByClicked(poPdt)
            // The loading indicator always stays on for 500 ms after the check starts, whether or
            // not the check has already finished.
            Handler().postDelayed({
                C_SETxLoading(false)
            }, 500)
        }else{
            if(CVB.nVB_Refun==null || CVB.nVB_Refun!=4){
                C_ALTxMSG(getString(R.string.tcnfromreturn))
            }else {
                C_SETxLoading(true)
                C_CHKxPdtByClicked(poPdt)
                Handler().postDelayed({
                    C_SETxLoading(false)
                }, 500)
            }
        }
    }

    /**
     * Both stock results set the quantity to CVB.cVB_Multiple and add the scanned product.
     */
    override fun C_GETxResStockSetOnline(pbStock: Boolean?) {
        if(pbStock!!){
            getOC_PdtScan().cQty = CVB.cVB_Multiple
            C_SETxSalDTItem(getOC_PdtScan())
        }else{
            getOC_PdtScan().cQty = CVB.cVB_Multiple
            C_SETxSalDTItem(getOC_PdtScan())
        }
    }

    override fun C_GETxResFilterOnline(paoInterChange: ArrayList<CResultCheckStock>?) {
        if(paoInterChange == null && paoInterChange!![0].tMatQty == "0.0"){
            C_ALTxMSG(getString(R.string.t08chainerror),getString(R.string.wcnalertmsg))
            return
        }else {
            C_CHGxInterChange(paoInterChange)
        }
    }

    /**
     * The message shows the quantity in stock from the response together with the unit name of the
     * scanned product.
     */
    override fun C_GETxResStockNotEnough(poItem: cmlResChkStockObject) {
        C_ALTxMSGError(getString(R.string.t08pdtnotenought) +" "+ poItem.roItem.rcStkQty + " "+ getOC_PdtScan().FTPunName,"")
    }

    override fun C_GETxResStockNotEnoughList(paoItem: ArrayList<cmlReqChkStock_raItem>) {
        TODO("Not yet implemented")
    }

    /**
     * The held bill is saved under the given reference key before the product list and the stock
     * item list are emptied.
     */
    override fun onGetRefKey(ptRefKey: String) {
        C08HoldBill().C_HLBxHoldBill(ptRefKey)

        CVB.aoVB_Pdt.clear()
        CVB.aoVB_ItemStcok.clear()
    }

    /**
     * Converts a CTPSMPdt into a cmlPdt_Scan carrying only code, barcode, name, unit, sale type,
     * discount flag, price and unit factor; a product without a code is ignored.
     */
    override fun C_SETxItem2Cart(poItem: CTPSMPdt) {
        CLog.C_WRIxLog(
            this.javaClass,
            1,
            "C_SETxItem2Cart ${poItem.FTBarCode}"
        )
        if (poItem.FTPdtCode.isNullOrEmpty()) return

        val oPdt = cmlPdt_Scan()

        oPdt.FTPdtCode = poItem.FTPdtCode

        oPdt.FTBarCode = poItem.FTBarCode

        oPdt.FTPdtName = poItem.FTPdtName

        oPdt.FTPunName = poItem.FTPunName

        oPdt.FTPunCode = poItem.FTPunCode

        oPdt.FTPdtSaleType = poItem.FTPdtSaleType

        oPdt.FTPdtStaAlwDis = poItem.FTPdtStaAlwDis

        oPdt.FCPdtPrice = poItem.FCPdtPrice

        oPdt.FCPdtUnitFact = poItem.FCPdtUnitFact

        C_SETxSalDTItem(oPdt)
    }

    /**
     * The weighed product arrives as a finished cmlPdt_Scan and goes straight to the sale lines.
     */
    override fun C_CALxPdtWeight(poData: cmlPdt_Scan) {
        C_SETxSalDTItem(poData)
    }



    private fun C_PRCxProcessSOItem() {

        val oHD = CVB.oVB_SOItem.roItem

        // Lines and header data are copied only when the SO lookup returned code "001" with a
        // payload; any other result only clears the pending SO.
        if (CVB.oVB_SOItem.rtCode == "001"
            && CVB.oVB_SOItem.roItem != null
        ) {


                // The same cmlPdt_Scan object is refilled for every SO line and handed to
                // C_SETxSalDTItem each time, so whatever that call keeps sees the fields of the
                // line being processed at that moment.
                if (!oHD.aoTARTSoDT.isNullOrEmpty()) {
                    val oPdt = cmlPdt_Scan()
                    for (aData in oHD.aoTARTSoDT) {

                        oPdt.FTPdtCode = aData.rtPdtCode

                        oPdt.FTBarCode = aData.rtXsdBarCode

                        oPdt.FTPdtName = aData.rtXsdPdtName

                        oPdt.FTPunName = aData.rtPunName

                        oPdt.FTPunCode = aData.rtPunCode

                        oPdt.FTPdtSaleType = aData.rtXsdSaleType

                        oPdt.FTPdtStaAlwDis = aData.rtXsdStaAlwDis

                        // Price and unit factor are converted to Float here and on the discount
                        // rows, so values beyond Float precision are rounded.
                        oPdt.FCPdtPrice = aData.rcXsdSalePrice.toFloat()

                        oPdt.FCPdtUnitFact = aData.rcXsdFactor.toFloat()


                        // Stock check modes 2 and 3 only add products found in TPSMPdt
                        if (CVB.tVB_WahStaChkStk == "2" || CVB.tVB_WahStaChkStk == "3") {
                            // sqlEscapeString quotes the product code, so a code that contains an
                            // apostrophe still produces a valid literal.
                            val tStkControl = "SELECT FTPdtCode,FTPdtStkControl " +
                                    "FROM TPSMPdt " +
                                    "WHERE FTPdtCode = " + DatabaseUtils.sqlEscapeString("${aData.rtPdtCode}")

                            val oCursorStkControl = oC_AdaAccDB.get(tStkControl)
                            if (oCursorStkControl.count > 0) {
                                oCursorStkControl.moveToFirst()
                                val tStkChk =
                                    oCursorStkControl.getString(oCursorStkControl.getColumnIndex("FTPdtStkControl"))

                                // An FTPdtStkControl value of "2" on any one line turns on
                                // CVB.bVB_StkControl for the sale, and nothing in this loop turns
                                // it back off.
                                if (tStkChk == "2") {
                                    CVB.bVB_StkControl = true
                                }

                                C_SETxSalDTItem(oPdt)
                            } else {
                                bC_HasError = true
                            }
                        } else {
                            C_SETxSalDTItem(oPdt)
                        }
                    }
                }

                // Each block of header, customer and discount inserts has its own try, so a
                // failure in one block does not stop the blocks after it.
                try {

                    if (!oHD.aoTARTSoHD.isNullOrEmpty()) {

                        for (dd in oHD.aoTARTSoHD) {
                            oC_AdaAccDB.insert(AoTPSTSalHD::class.java, dd)

                        }
                    }


                } catch (e: Exception) {

                }

                try {
                    if (!oHD.aoTARTSoHDDis.isNullOrEmpty()) {

                        for (dd in oHD.aoTARTSoDTDis) {
                            val oHDDis = AoTPSTSalHDDi()

                            oHDDis.FCXhdAmt = dd.rcXddValue.toFloat()
                            oHDDis.FCXhdDisChg = 0.0
                            oHDDis.FCXhdTotalAfDisChg = dd.rcXddNet.toFloat()
                            oHDDis.FDXhdDateIns = dd.rdXddDateIns
                            oHDDis.FTBchCode = dd.rtBchCode
                            oHDDis.FTDisCode = ""
                            oHDDis.FTRsnCode = ""
                            oHDDis.FTXhdDisChgTxt = dd.rtXddDisChgTxt
                            oHDDis.FTXhdDisChgType = dd.rtXddDisChgType
                            oHDDis.FTXhdRefCode = ""
                            oHDDis.FTXshDocNo = CVB.tVB_SaleDocNo

                            oC_AdaAccDB.insert(AoTPSTSalHDDi::class.java, oHDDis)
                        }
                    }
                } catch (e: java.lang.Exception) {

                }

                try {

                    if (!oHD.aoTARTSoHDCst.isNullOrEmpty()) {
                        for (dd in oHD.aoTARTSoHDCst) {
                            val oHDCst = AoTPSTSalHDCst()

                            oHDCst.FTBchCode = dd.rtBchCode
                            // Header discount and customer rows take the current sale's document
                            // number, while line discounts below keep the document number from the
                            // SO.
                            oHDCst.FTXshDocNo = CVB.tVB_SaleDocNo

                            oHDCst.FTXshCardID = dd.rtXshCardID
                            oHDCst.FTXshCardNo = dd.rtXshCardID
                            oHDCst.FNXshCrTerm = dd.rnXshCrTerm

                            oHDCst.FDXshDueDate = dd.rdXshDueDate
                            oHDCst.FDXshBillDue = dd.rdXshBillDue
                            oHDCst.FTXshCtrName = dd.rtXshCtrName
                            oHDCst.FDXshTnfDate = dd.rdXshTnfDate
                            oHDCst.FTXshRefTnfID = dd.rtXshRefTnfID
                            oHDCst.FNXshAddrShip = dd.rnXshAddrShip
                            oHDCst.FTXshAddrTax = dd.rnXshAddrTax
                            oHDCst.FTXshCstName = dd.rtXshCstName
                            oHDCst.FTXshCstTel = dd.rtXshCstTel
                            // Customer points start at zero on the new sale rather than being
                            // copied from the SO.
                            oHDCst.FCXshCstPnt = 0.0
                            oHDCst.FCXshCstPntPmt = 0.0

                            oC_AdaAccDB.insert(AoTPSTSalHDCst::class.java, oHDCst)
                        }
                    }

                } catch (e: Exception) {


                }


                try {


                    if (!oHD.aoTARTSoDTDis.isNullOrEmpty()) {

                        for (rDis in oHD.aoTARTSoDTDis) {

                            val oDTDis = AoTPSTSalDTDi()

                            oDTDis.FTBchCode = rDis.rtBchCode

                            oDTDis.FTXshDocNo = rDis.rtXshDocNo

                            oDTDis.FNXsdSeqNo = rDis.rnXsdSeqNo


                            oDTDis.FDXddDateIns = rDis.rdXddDateIns

                            oDTDis.FNXddStaDis = rDis.rnXddStaDis

                            oDTDis.FTXddDisChgTxt = rDis.rtXddDisChgTxt

                            oDTDis.FTXddDisChgType = rDis.rtXddDisChgType

                            oDTDis.FCXddNet = rDis.rcXddNet.toFloat()

                            oDTDis.FCXddValue = rDis.rcXddValue.toFloat()

                            oDTDis.FTXddRefCode = ""

                            oDTDis.FTDisCode = ""

                            oDTDis.FTRsnCode = ""

                            oC_AdaAccDB.insert(AoTPSTSalDTDi::class.java, oDTDis)

                        }
                    }

                } catch (e: java.lang.Exception) {

                }


        }
        // The pending SO result is cleared whether or not rtCode was "001", so the same SO is
        // never applied twice.
        CVB.oVB_SOItem = null

    }


    companion object {


        /**
         * The group view flag lives in the companion object, so every C08Sale instance shares one
         * value and the value outlives the fragment.
         */
        private var bC_groupview:Boolean=false

    }







}
