package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt2SalDT
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.model.cmlcheckstk
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

/*
 * This file shows part of the class C08Sale, a fragment of the sale screen.
 * This part deals with adding an item to the sale, its serial-number dialog
 * and the handling of the serial-number list.
 *
 * Members of the rest of the class used here:
 * var oC_DTItem: cmlPdt2SalDT
 * private fun C_GETxListDTSN(orv08sn: RecyclerView, poPdt_Scan: cmlPdt_Scan)
 * fun C_SETxListDTSN(paoPdt: ArrayList<cmlSalDTSN>, orv08sn: RecyclerView)
 * private fun C_UPDxUpdateArrayPdt()
 * private fun C_SETxLoading(pbSta: Boolean)
 * fun C_ALTxMSG(ptMsg: String, ptTitle: String? = null)
 * fun C_ALTxMSGChangeQTY(ptStatusCode: String, nSeqNo: Int, oet08SN: EditText, orv08sn: RecyclerView)
 */
class C08Sale : Fragment(), View.OnClickListener
    , CQuickAction.OnActionItemClickListener
    , CAdjust.CmlAdajustListener
    , C08Item_Adapter.cmlClickItem
    , CSale.cmlResultStock
    , CDlg_RefHoldBill.C_GETxDataFromDlgHold
    , C08InterChange.cmlSelectChainListener
    , CPdtWeight.CmlPdtWeightListener
    , C43PdtWeight.CmlPdtWeightListeners
    , C45SDCard.C45SDCardListener {

    private var nC_CheckChangePrice           = 0
    private var oC_CSale                      = CSale()
    private var oC_AdaAccDB                   : CAdaAccDB = CVB.oVB_AdaDB
    private val aoGetSN                       = ArrayList<cmlSalDTSN>()

    private fun C_SETxSalDTItem( poPdt_Scan : cmlPdt_Scan ) {
        var oQuery = StringBuilder()
        var nSeq = 1
        try {

            var nCountStk = cmlcheckstk()
            for (i in CVB.aoVB_ItemStcok) {
                for (j in CVB.aoVB_Pdt) {
                    if ((i.tPdtCode == j.FTPdtCode) && (j.FTPdtCode == poPdt_Scan.FTPdtCode) ) {
                        if (nCountStk.FTPdtCode.isNullOrEmpty())
                            nCountStk.FTPdtCode = j.FTPdtCode
                        nCountStk.FNCurStk += j.FCXsdQty.toInt()

                    }
                }
            }

            for (i in CVB.aoVB_ItemStcok) {
                if (i.tPdtCode == nCountStk.FTPdtCode) {
                    if (i.tPdtStock < nCountStk.FNCurStk + 1) {
                        C_ALTxMSG(getString(R.string.t08pdtnotenought) + " " + (0).toString() + " " + "UNI")
                        C_SETxLoading(false)
                        return
                    }
                }
            }
            oC_DTItem = cmlPdt2SalDT()

            oC_DTItem.FTPdtCode       = poPdt_Scan.FTPdtCode
            oC_DTItem.FTPdtName       = poPdt_Scan.FTPdtName
            oC_DTItem.FTBarCode       = poPdt_Scan.FTBarCode
            oC_DTItem.FTPunCode       = poPdt_Scan.FTPunCode
            oC_DTItem.FTPunName       = poPdt_Scan.FTPunName
            oC_DTItem.FCPdtUnitFact   = poPdt_Scan.FCPdtUnitFact
            oC_DTItem.FCPdtPrice      = poPdt_Scan.FCPdtPrice
            oC_DTItem.FTVatCode       = poPdt_Scan.FTVatCode
            oC_DTItem.FCXsdVatRate    = poPdt_Scan.FCPdtVatRate

            val tQuery = "SELECT * FROM TPSMPdt  where TPSMPdt.FTPdtCode = '${poPdt_Scan.FTPdtCode}' and TPSMPdt.FTPdtSetOrSN='3' "
            val oCursor = oC_AdaAccDB.get(tQuery)
            if (oCursor.count > 0) {

                val oDialogSN = Dialog(activity!!, R.style.FullScreenDialogWithStatusBarColorAccent)
                oDialogSN.requestWindowFeature(Window.FEATURE_NO_TITLE)
                oDialogSN.setContentView(R.layout.w08_dialog_sn)
                val otv08sn_barcode = oDialogSN.findViewById<TextView>(R.id.otv08sn_barcode)
                val otv08sn_pdname = oDialogSN.findViewById<TextView>(R.id.otv08sn_pdname)
                val oiv08sn_back = oDialogSN.findViewById<ImageButton>(R.id.oiv08SNBack)
                var oet08SN = oDialogSN.findViewById<EditText>(R.id.oet08SNserial)
                val oiv08SNCof = oDialogSN.findViewById<ImageButton>(R.id.oiv08SNCof)
                var otv08sn_unit = oDialogSN.findViewById<TextView>(R.id.otv08sn_unit)
                var otv08sn_ptdcode = oDialogSN.findViewById<TextView>(R.id.otv08sn_ptdcode)
                val orv08sn = oDialogSN.findViewById<RecyclerView>(R.id.orv08sn)
                var oiv08SNDowload = oDialogSN.findViewById<ImageButton>(R.id.oiv08SNDowload)
                oet08SN.requestFocus()

                oiv08sn_back.setOnClickListener {
                    oDialogSN.dismiss()
                }

                otv08sn_ptdcode.text = oC_DTItem.FTPdtCode
                otv08sn_barcode.text = oC_DTItem.FTBarCode
                otv08sn_pdname.text = oC_DTItem.FTPdtName
                otv08sn_unit.text = oC_DTItem.FTPunName
                val window: Window = oDialogSN.getWindow()!!
                val attributes: WindowManager.LayoutParams = window.getAttributes()
                attributes.gravity = Gravity.CENTER
                attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                window.setAttributes(attributes)
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                oDialogSN.window?.setLayout(-1, -1)

                oDialogSN.show()


                aoGetSN.clear()
                C_GETxListDTSN(orv08sn, poPdt_Scan)

                oet08SN.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {
                        oet08SN.setText(oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' })
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (s.length >= 6) {
                            var oDupDoc = 0


                            for (i in aoGetSN) {
                                if (i.FTPdtSerial == oet08SN.text.toString()) {
                                    oDupDoc++
                                }
                            }

                            if (oDupDoc > 0) {
                                oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                                Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                                oet08SN.setText(oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' })
                            } else {
                                var oQuery = " FROM " + CVB.tVB_TmpSalDTSN +
                                        " where FTPdtSerial = '" + oet08SN.text.toString().replace("'", "''") + "' and FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' "
                                var oCursorCek = oC_AdaAccDB.get(
                                        "SELECT FNXsdSeqNo" + "\n" +
                                                "$oQuery" + "\n")
                                oCursorCek.moveToFirst()
                                if (oCursorCek.count > 0) {

                                    oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                                    Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                                } else if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' })) {
                                    oet08SN.error = getText(R.string.t08sn_dialog_titel)
                                    Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                                } else {
                                    var oQuery = StringBuilder()
                                    oQuery.append("SELECT FNXsdSeqNo ,FCXsdDis").append("\n")
                                    oQuery.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                                    oQuery.append("WHERE FTPdtCode = '${poPdt_Scan.FTPdtCode}' AND FTXsdBarCode='${poPdt_Scan.FTBarCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt <> '4'").append("\n")
                                    val oV_Query = oC_AdaAccDB.get(oQuery.toString())
                                    oQuery.clear()
                                    oV_Query.moveToFirst()

                                    if (oV_Query.count > 0 && !CVB.bVB_StkControl) {
                                        val getDis = oV_Query.getInt(oV_Query.getColumnIndex("FCXsdDis"))
                                        val getSeq = oV_Query.getInt(oV_Query.getColumnIndex("FNXsdSeqNo"))
                                        if (getDis > 0) {
                                            C_ALTxMSGChangeQTY(getString(R.string.t08cqty), getSeq, oet08SN, orv08sn)
                                        } else {
                                            val oAddSN = cmlSalDTSN()
                                            oAddSN.FNXsdSeqNo = getSeq
                                            oAddSN.FTBchCode = CVB.tVB_BchCode
                                            oAddSN.FTPdtBatchID = ""
                                            oAddSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' }
                                            oAddSN.FTXsdStaRet = "1"
                                            oAddSN.FTXshDocNo = CVB.tVB_SaleDocNo
                                            oAddSN.FNSNFlag = 1
                                            aoGetSN.add(oAddSN)
                                            C_SETxListDTSN(aoGetSN, orv08sn)
                                            oet08SN.setText("".replace("\\\\s+".toRegex(), "").trim { it <= ' ' })
                                        }
                                    } else {
                                        val oAddSN = cmlSalDTSN()
                                        oAddSN.FNXsdSeqNo = nSeq
                                        oAddSN.FTBchCode = CVB.tVB_BchCode
                                        oAddSN.FTPdtBatchID = ""
                                        oAddSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' }
                                        oAddSN.FTXsdStaRet = ""
                                        oAddSN.FTXshDocNo = CVB.tVB_SaleDocNo
                                        oAddSN.FNSNFlag = 1
                                        aoGetSN.add(oAddSN)
                                        C_SETxListDTSN(aoGetSN, orv08sn)
                                        oet08SN.setText("".replace("\\\\s+".toRegex(), "").trim { it <= ' ' })

                                    }
                                }
                                oDialogSN.show()


                            }
                        }
                    }
                })
                oiv08SNDowload.setOnClickListener {
                    val oDupDoc = aoGetSN.count { oSN -> oSN.FTPdtSerial == oet08SN.text.toString() }

                    if (oDupDoc > 0) {
                        oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                        Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                        oet08SN.setText(oet08SN.text.toString().replace("\\\\s+", "").trim())
                    } else {
                        val tQuerySN = " FROM " + CVB.tVB_TmpSalDTSN +
                                " where FTPdtSerial = '" + oet08SN.text.toString().replace("'", "''") + "' and FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' "
                        val oCursorCek = oC_AdaAccDB.get(
                                "SELECT FNXsdSeqNo" + "\n" +
                                        tQuerySN + "\n")
                        oCursorCek.moveToFirst()
                        if (oCursorCek.count > 0) {
                            oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                            Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                        } else if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+", "").trim())) {
                            oet08SN.error = getText(R.string.t08sn_dialog_titel)
                            Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                        } else {
                            val oQuerySN = StringBuilder()
                            oQuerySN.append("SELECT FNXsdSeqNo ,FCXsdDis").append("\n")
                            oQuerySN.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                            oQuerySN.append("WHERE FTPdtCode = '${poPdt_Scan.FTPdtCode}' AND FTXsdBarCode='${poPdt_Scan.FTBarCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt <> '4'").append("\n")
                            val oV_Query = oC_AdaAccDB.get(oQuerySN.toString())
                            oQuerySN.clear()
                            oV_Query.moveToFirst()

                            if (oV_Query.count > 0 && !CVB.bVB_StkControl) {
                                val getDis = oV_Query.getInt(oV_Query.getColumnIndex("FCXsdDis"))
                                val getSeq = oV_Query.getInt(oV_Query.getColumnIndex("FNXsdSeqNo"))
                                if (getDis > 0) {
                                    C_ALTxMSGChangeQTY(getString(R.string.t08cqty), getSeq, oet08SN, orv08sn)
                                } else {
                                    val oAddSN = cmlSalDTSN()
                                    oAddSN.FNXsdSeqNo = getSeq
                                    oAddSN.FTBchCode = CVB.tVB_BchCode
                                    oAddSN.FTPdtBatchID = ""
                                    oAddSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                    oAddSN.FTXsdStaRet = "1"
                                    oAddSN.FTXshDocNo = CVB.tVB_SaleDocNo
                                    oAddSN.FNSNFlag = 1
                                    aoGetSN.add(oAddSN)
                                    C_SETxListDTSN(aoGetSN, orv08sn)
                                    oet08SN.setText("".replace("\\\\s+", "").trim())
                                }
                            } else {
                                val oAddSN = cmlSalDTSN()
                                oAddSN.FNXsdSeqNo = nSeq
                                oAddSN.FTBchCode = CVB.tVB_BchCode
                                oAddSN.FTPdtBatchID = ""
                                oAddSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                oAddSN.FTXsdStaRet = ""
                                oAddSN.FTXshDocNo = CVB.tVB_SaleDocNo
                                oAddSN.FNSNFlag = 1
                                aoGetSN.add(oAddSN)
                                C_SETxListDTSN(aoGetSN, orv08sn)
                                oet08SN.setText("".replace("\\\\s+", "").trim())
                            }
                        }
                        oDialogSN.show()
                    }
                }
                oiv08SNCof.setOnClickListener {
                    // Adds the item with the scanned serial numbers to the sale
                    oQuery = StringBuilder()
                    oQuery.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                    oQuery.append("FROM "+ CVB.tVB_TmpSalDT).append("\n")
                    oQuery.append("WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'").append("\n")
                    val oCursorSeq = oC_AdaAccDB.get(oQuery.toString())
                    oCursorSeq.moveToFirst()
                    if (oCursorSeq.count > 0) {
                        nSeq = oCursorSeq.getInt(oCursorSeq.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
                    }
                    oC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode
                    oC_DTItem.FCXsdQty = aoGetSN.size.toDouble()
                    oC_CSale.C_INSxSalDT(oC_DTItem, nSeq, "1")
                    oDialogSN.dismiss()
                    C_UPDxUpdateArrayPdt()
                }

            } else {

                val oCounDown = CountDownLatch(2)
                oQuery.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                oQuery.append("FROM "+ CVB.tVB_TmpSalDT).append("\n")
                oQuery.append("WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'").append("\n")
                var oV_Query = oC_AdaAccDB.get(oQuery.toString())
                oV_Query.moveToFirst()
                if (oV_Query.count > 0){
                    nSeq = oV_Query.getInt(oV_Query.getColumnIndex("COUNT(FNXsdSeqNo)"))+1
                }
                oCounDown.countDown()



                oQuery = StringBuilder()
                oQuery.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                oQuery.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                oQuery.append("WHERE FTPdtCode = '${poPdt_Scan.FTPdtCode}' AND FTXsdBarCode='${poPdt_Scan.FTBarCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt <> '4'").append("\n")
                oV_Query = oC_AdaAccDB.get(oQuery.toString())
                oV_Query.moveToFirst()

                if (oV_Query.count > 0 && !CVB.bVB_StkControl) {

                    val getQty = oV_Query.getDouble(oV_Query.getColumnIndex("FCXsdQty"))
                    val getSeq = oV_Query.getInt(oV_Query.getColumnIndex("FNXsdSeqNo"))

                    oQuery.clear()
                    oQuery.append("DELETE FROM ${CVB.tVB_TmpSalDTDis} WHERE " + " FTBchCode = '${CVB.tVB_BchCode}'").append("\n")
                    oQuery.append("AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'").append("\n")
                    oQuery.append("AND FNXsdSeqNo = $getSeq")
                    oC_AdaAccDB.oSqliteDB.execSQL(oQuery.toString())

                    oQuery.clear()
                    oQuery.append("UPDATE ${CVB.tVB_TmpSalDT}").append("\n")
                    //////////////////////////////////// Update QTY /////////////////////////////////////////////////////
                    oQuery.append("SET FCXsdQty =" + (getQty + CVB.cVB_Multiple)).append("\n")
                    oQuery.append(",FCXsdQtyAll = FCXsdFactor*" + (getQty + CVB.cVB_Multiple)).append("\n")
                    oQuery.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + (getQty + CVB.cVB_Multiple)).append("\n")
                    //////////////////////////////////// Update Dis Chg /////////////////////////////////////////////////////
                    oQuery.append(",FCXsdDis = 0.00").append("\n")
                    oQuery.append(",FCXsdChg = 0.00").append("\n")
                    //////////////////////////////////// Update Net /////////////////////////////////////////////////////
                    oQuery.append(",FCXsdNet = FCXsdSetPrice*" + (getQty + CVB.cVB_Multiple)).append("\n")
                    oQuery.append(",FCXsdNetAfHD = FCXsdSetPrice *"+ (getQty + CVB.cVB_Multiple)).append("\n")
                    //////////////////////// Update Can Return Qty //////////////////////////////////////////////////////////
                    oQuery.append(",FCXsdQtyLef="+ (getQty + CVB.cVB_Multiple)).append("\n")
                    oQuery.append("WHERE FTBchCode ='${CVB.tVB_BchCode}'").append("\n")
                    oQuery.append("AND FTXshDocNo ='${CVB.tVB_SaleDocNo}'").append("\n")
                    oQuery.append("AND FNXsdSeqNo =" + getSeq)

                    oC_AdaAccDB.oSqliteDB.execSQL(oQuery.toString())
                    oCounDown.countDown()

                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                } else {
                    oC_DTItem.FCXsdQty = CVB.cVB_Multiple
                    oC_CSale.C_INSxSalDT(oC_DTItem, nSeq,"1")
                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0
                    oCounDown.countDown()
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                }
                oCounDown.await()
                C_UPDxUpdateArrayPdt()
            }
        } catch (e: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_SETxSalDTItem " + e)
            e.printStackTrace()
        }
    }

}
