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
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch

class C08Sale : Fragment(),
    View.OnClickListener,
    CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener,
    C08Item_Adapter.cmlClickItem,
    CSale.cmlResultStock,
    CDlg_RefHoldBill.C_GETxDataFromDlgHold,
    C08InterChange.cmlSelectChainListener,
    CPdtWeight.CmlPdtWeightListener,
    C43PdtWeight.CmlPdtWeightListeners,
    C45SDCard.C45SDCardListener {

    private var nC_CheckChangePrice: Int = 0
    private var oC_CSale: CSale = CSale()
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    private val aoGetSN = ArrayList<cmlSalDTSN>()

    // Adds a scanned product to the sale; serial-tracked products first collect their serial numbers in a dialog.
    private fun C_SETxSalDTWeinghtItem(poPdt_Scan: cmlPdt_Scan) {

        // The Ref holders let the dialog's listener lambdas read and change the SQL buffer and the
        // sequence number after this method has returned.
        val sqlRef = Ref.ObjectRef<StringBuilder>()
        sqlRef.element = StringBuilder()
        val nSeq = Ref.IntRef()
        // The sequence number starts at 1. It is replaced by the document's line count plus one
        // only where the COUNT query runs.
        nSeq.element = 1

        // Single quotes are doubled so the codes can be put inside quoted SQL string literals.
        val tPdtCodeSql = poPdt_Scan.FTPdtCode.toString().replace("'", "''")
        val tBarCodeSql = poPdt_Scan.FTBarCode.toString().replace("'", "''")

        try {

            // This totals FCXsdQty over the in-memory sale lines of the scanned product. A line is
            // added once for each stock entry with the same code. For example, lines of 2 and 3
            // with one stock entry give FNCurStk = 5.
            val oCheckStk = cmlcheckstk()
            for (oStock in CVB.aoVB_ItemStcok) {
                for (oPdt in CVB.aoVB_Pdt) {
                    if (oStock.tPdtCode == oPdt.FTPdtCode) {
                        if (oPdt.FTPdtCode == poPdt_Scan.FTPdtCode) {
                            // The product code is set only on the first match. If no stock entry
                            // matches, it stays empty and the stock check below finds nothing to
                            // compare.
                            if (oCheckStk.FTPdtCode.isNullOrEmpty()) oCheckStk.FTPdtCode = oPdt.FTPdtCode
                            oCheckStk.FNCurStk = oCheckStk.FNCurStk.toInt().plus(oPdt.FCXsdQty.toInt())
                        }
                    }
                }
            }

            for (oStock in CVB.aoVB_ItemStcok) {
                if (oStock.tPdtCode == oCheckStk.FTPdtCode) {
                    // Adding one more unit must not exceed stock. For example, stock 5 with 5
                    // already on the sale gives 5 < 6, so the scan is refused and the method
                    // returns before anything is written.
                    if (oStock.tPdtStock.toInt() < oCheckStk.FNCurStk.toInt().plus(1)) {
                        C_ALTxMSG(getString(R.string.t08pdtnotenought) + " 0 UNI")
                        C_SETxLoading(false)
                        return
                    }
                }
            }

            oC_DTItem = cmlPdt2SalDT()
            oC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode
            oC_DTItem.FTPdtName = poPdt_Scan.FTPdtName
            oC_DTItem.FTBarCode = poPdt_Scan.FTBarCode
            oC_DTItem.FTPunCode = poPdt_Scan.FTPunCode
            oC_DTItem.FTPunName = poPdt_Scan.FTPunName
            oC_DTItem.FCPdtUnitFact = poPdt_Scan.FCPdtUnitFact
            oC_DTItem.FCPdtPrice = poPdt_Scan.FCPdtPrice
            oC_DTItem.FTVatCode = poPdt_Scan.FTVatCode
            oC_DTItem.FCXsdVatRate = poPdt_Scan.FCPdtVatRate
            // FTPdtSetOrSN = '3' marks a product that needs serial numbers. Any other product
            // takes the plain add path in the else branch.
            var tSqlPdtSet = "SELECT * FROM TPSMPdt  where TPSMPdt.FTPdtCode = '" + tPdtCodeSql + "' and TPSMPdt.FTPdtSetOrSN='3' "
            val oQueryPdtSet = oC_AdaAccDB.get(tSqlPdtSet)

            // check ว่าเป็นสินค้า sn
            if (oQueryPdtSet.count > 0) {
                val oC_Dialog = Dialog(activity!!, R.style.FullScreenDialogWithStatusBarColorAccent)
                oC_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                oC_Dialog.setContentView(R.layout.w08_dialog_sn)

                val otv08snBarcode: TextView = oC_Dialog.findViewById(R.id.otv08sn_barcode)
                val otv08snPdname: TextView = oC_Dialog.findViewById(R.id.otv08sn_pdname)
                val oibt08SNBack: ImageButton = oC_Dialog.findViewById(R.id.oiv08SNBack)
                val oet08SN: EditText = oC_Dialog.findViewById(R.id.oet08SNserial)
                val oib08SNCof: ImageButton = oC_Dialog.findViewById(R.id.oiv08SNCof)
                val otv08unit: TextView = oC_Dialog.findViewById(R.id.otv08sn_unit)
                val otv08snPtdcode: TextView = oC_Dialog.findViewById(R.id.otv08sn_ptdcode)
                val oIt08SNDowload: ImageButton = oC_Dialog.findViewById(R.id.oiv08SNDowload)
                val orv08sn: RecyclerView = oC_Dialog.findViewById(R.id.orv08sn)
                oet08SN.requestFocus()

                oibt08SNBack.setOnClickListener { oC_Dialog.dismiss() }

                otv08snPtdcode.text = oC_DTItem.FTPdtCode
                otv08snBarcode.text = oC_DTItem.FTBarCode
                otv08snPdname.text = oC_DTItem.FTPdtName
                otv08unit.text = oC_DTItem.FTPunName

                // The window is centred and the blur flag is cleared, so the dialog draws over the
                // sale screen without blurring it.
                oC_Dialog.window!!.run {
                    val params: WindowManager.LayoutParams = oC_Dialog.window!!.getAttributes()
                    params.gravity = Gravity.CENTER

                    params.flags = params.flags and android.view.WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                    attributes = params
                }
                oC_Dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                oC_Dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                oC_Dialog.show()
                // Serials collected for an earlier product are dropped before this dialog's list
                // is loaded.
                aoGetSN.clear()
                C_GETxListDTSN(orv08sn, poPdt_Scan)

                // Serials can be entered in two ways: through this watcher as the text changes, or
                // through the download button below. Both run the same checks in the same order:
                // duplicate in the dialog list, duplicate saved for this document, empty input,
                // then attach.
                oet08SN.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        oet08SN.error = null
                    }

                    // This runs on every text change, so a partial serial is checked and may be
                    // added as soon as it is unique and not blank. Calling setText inside this
                    // handler runs the handler again.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // ค้นหาข้อมูลว่าถ้ามีข้อมูลซ้้ำ หรือมีการ enter ข้อมูลไปแล้ว ไม่ให้ enter ข้อมูลใหม่เข้าไป
                        if (aoGetSN.count { it.FTPdtSerial == oet08SN.text.toString() } > 0) {
                            oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                            Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                            oet08SN.setText(oet08SN.text.toString().replace("\\\\s+", "").trim())
                        } else {
                            // The serial is checked against the serials already saved in the
                            // temporary SN table for the current sale document.
                            var tSqlSN = " FROM " + com.jalvarel.adapos5mobile.utilities.CVB.tVB_TmpSalDTSN + " where FTPdtSerial = '" + oet08SN.text.toString().replace("'", "''") + "' and FTXshDocNo = '" + com.jalvarel.adapos5mobile.utilities.CVB.tVB_SaleDocNo.toString() + "' "

                            var sql: String = "SELECT FNXsdSeqNo\n " + tSqlSN + "\n"
                            val cursor = oC_AdaAccDB.get(sql)
                            cursor.moveToFirst()

                            if (cursor.count > 0) {
                                oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                                Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                            } else {
                                // จะเพิ่มมีโอกาศลืม ใส่ serialnumber ดังนั้น ต้องทำ error ป้องกัน
                                if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+", "").trim())) {
                                    oet08SN.error = getText(R.string.t08sn_dialog_titel)
                                    Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                                } else {

                                    //2ตัวนี้ไว้ทำเพิ่มจำนวนสินค้า หรือไม่ก็แยกรายการ
                                    val oSqlSN = StringBuilder()
                                    oSqlSN.append("SELECT FNXsdSeqNo ,FCXsdDis").append('\n')
                                    oSqlSN.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                                    oSqlSN.append("WHERE FTPdtCode = '" + tPdtCodeSql + "' AND FTXsdBarCode='" + tBarCodeSql + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append('\n')


                                    var oQuerySQL = oC_AdaAccDB.get(oSqlSN.toString())
                                    oSqlSN.clear()
                                    oQuerySQL.moveToFirst()
                                    // Serials are attached to an existing line only when the same
                                    // product and barcode is already on the document, the line
                                    // does not have FTXsdStaPdt '4', and stock control is off.
                                    // Otherwise the serial is queued for a new line.
                                    if (oQuerySQL.count > 0 && !CVB.bVB_StkControl) {
                                        val nDiscount = oQuerySQL.getInt(oQuerySQL.getColumnIndex("FCXsdDis"))
                                        val nSeqUp = oQuerySQL.getInt(oQuerySQL.getColumnIndex("FNXsdSeqNo"))
                                        // check ว่าเป็นสินค้าที่ส่วนลดอยู่หรือเปล่า ถ้าอยู่ให้เปลียน pdt แทน
                                        if (nDiscount > 0) {
                                            val tQtyMsg = getString(R.string.t08cqty)
                                            // ใช้ functionเดียวกับตอนเปลี่ยน + - ในรายการสินค้า
                                            C_ALTxMSGChangeQTY(tQtyMsg, nSeqUp, oet08SN, orv08sn)
                                        } else {
                                            val oSNList = cmlSalDTSN()
                                            // The serial reuses the existing line's sequence
                                            // number and is flagged with FTXsdStaRet "1".
                                            oSNList.FNXsdSeqNo = nSeqUp
                                            oSNList.FTBchCode = CVB.tVB_BchCode
                                            oSNList.FTPdtBatchID = ""
                                            oSNList.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                            oSNList.FTXsdStaRet = "1"
                                            oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                                            oSNList.FNSNFlag = 1
                                            aoGetSN.add(oSNList)
                                            C_SETxListDTSN(aoGetSN, orv08sn)
                                            oet08SN.setText("") // clear serialnumber
                                        }
                                    } else {
                                        val oSNList = cmlSalDTSN()
                                        // A serial for a new line takes the current nSeq value.
                                        // That value stays 1 until the confirm button has run the
                                        // line-count query.
                                        oSNList.FNXsdSeqNo = nSeq.element
                                        oSNList.FTBchCode = CVB.tVB_BchCode
                                        oSNList.FTPdtBatchID = ""
                                        oSNList.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                        oSNList.FTXsdStaRet = ""
                                        oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                                        oSNList.FNSNFlag = 1
                                        aoGetSN.add(oSNList)
                                        C_SETxListDTSN(aoGetSN, orv08sn)
                                        oet08SN.setText("") // clear serialnumber
                                    }
                                }
                            }
                        }
                        oC_Dialog.show() // แสดงผลหลังจากทำงาน
                    }
                })

                oIt08SNDowload.setOnClickListener {
                    // ค้นหาข้อมูลว่าถ้ามีข้อมูลซ้้ำ หรือมีการ enter ข้อมูลไปแล้ว ไม่ให้ enter ข้อมูลใหม่เข้าไป
                    if (aoGetSN.count { it.FTPdtSerial == oet08SN.text.toString() } > 0) {
                        oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                        Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                        oet08SN.setText(oet08SN.text.toString().replace("\\\\s+", "").trim())
                    } else {
                        val tSqlSN = " FROM " + CVB.tVB_TmpSalDTSN + " where FTPdtSerial = '" + oet08SN.text.toString().replace("'", "''") + "' and FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' "
                        val cursor = oC_AdaAccDB.get("SELECT FNXsdSeqNo\n" + tSqlSN + "\n")
                        cursor.moveToFirst()

                        if (cursor.count > 0) {
                            oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                            Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                        } else {
                            // จะเพิ่มมีโอกาศลืม ใส่ serialnumber ดังนั้น ต้องทำ error ป้องกัน
                            if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+", "").trim())) {
                                oet08SN.error = getText(R.string.t08sn_dialog_titel)
                                Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                            } else {

                                //2ตัวนี้ไว้ทำเพิ่มจำนวนสินค้า หรือไม่ก็แยกรายการ
                                val oSqlSN = StringBuilder()
                                oSqlSN.append("SELECT FNXsdSeqNo ,FCXsdDis").append('\n')
                                oSqlSN.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                                oSqlSN.append("WHERE FTPdtCode = '" + tPdtCodeSql + "' AND FTXsdBarCode='" + tBarCodeSql + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append('\n')


                                var oQuerySQL = oC_AdaAccDB.get(oSqlSN.toString())
                                oSqlSN.clear()
                                oQuerySQL.moveToFirst()
                                if (oQuerySQL.count > 0 && !CVB.bVB_StkControl) {
                                    val nDiscount = oQuerySQL.getInt(oQuerySQL.getColumnIndex("FCXsdDis"))
                                    val nSeqUp = oQuerySQL.getInt(oQuerySQL.getColumnIndex("FNXsdSeqNo"))
                                    // check ว่าเป็นสินค้าที่ส่วนลดอยู่หรือเปล่า ถ้าอยู่ให้เปลียน pdt แทน
                                    if (nDiscount > 0) {
                                        val tQtyMsg = getString(R.string.t08cqty)
                                        // ใช้ functionเดียวกับตอนเปลี่ยน + - ในรายการสินค้า
                                        C_ALTxMSGChangeQTY(tQtyMsg, nSeqUp, oet08SN, orv08sn)
                                    } else {
                                        val oSNList = cmlSalDTSN()
                                        oSNList.FNXsdSeqNo = nSeqUp
                                        oSNList.FTBchCode = CVB.tVB_BchCode
                                        oSNList.FTPdtBatchID = ""
                                        oSNList.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                        oSNList.FTXsdStaRet = "1"
                                        oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                                        oSNList.FNSNFlag = 1
                                        aoGetSN.add(oSNList)
                                        C_SETxListDTSN(aoGetSN, orv08sn)
                                        oet08SN.setText("") // clear serialnumber
                                    }
                                } else {
                                    val oSNList = cmlSalDTSN()
                                    oSNList.FNXsdSeqNo = nSeq.element
                                    oSNList.FTBchCode = CVB.tVB_BchCode
                                    oSNList.FTPdtBatchID = ""
                                    oSNList.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                    oSNList.FTXsdStaRet = ""
                                    oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                                    oSNList.FNSNFlag = 1
                                    aoGetSN.add(oSNList)
                                    C_SETxListDTSN(aoGetSN, orv08sn)
                                    oet08SN.setText("") // clear serialnumber
                                }
                            }
                        }
                        oC_Dialog.show() // แสดงผลหลังจากทำงาน
                    }
                }
                oib08SNCof.setOnClickListener {
                    var otv08sn = oC_Dialog.findViewById<TextView>(R.id.otv08sn_ptdcode)
                    var oit08SNCof = oC_Dialog.findViewById<TextView>(R.id.oet08SNserial)
                    var otv08snqty = oC_Dialog.findViewById<TextView>(R.id.otv08sn_qty)
                    var osvqty = otv08snqty.text.toString()
                    // Confirm does nothing unless at least one serial has been collected.
                    if (aoGetSN.size > 0) {

                        // The latch is counted down once after the count query and once in
                        // whichever branch runs. Both counts must happen, or await() below blocks
                        // the UI thread with no end.
                        var latchC = CountDownLatch(2)

                        sqlRef.element!!.append("SELECT COUNT(FNXsdSeqNo)").append('\n')
                        sqlRef.element!!.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                        sqlRef.element!!.append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append('\n')
                        var oQuerySQL = oC_AdaAccDB.get(sqlRef.element!!.toString())
                        oQuerySQL.moveToFirst()
                        if (oQuerySQL.count > 0) {
                            // The new sequence number is the number of lines in the document plus
                            // one. For example, 3 existing lines give 4. Cancelled lines are
                            // included in the count.
                            nSeq.element = oQuerySQL.getInt(oQuerySQL.getColumnIndex("COUNT(FNXsdSeqNo)"))
                            nSeq.element += 1
                        }
                        latchC.countDown()

                        val getVerApp = CVB.oVB_AdaDB.get("SELECT FTVmoSwEditForV5Web  FROM [TCNMVatModel] where GETDATE() BETWEEN FDVmdActStart AND FDVmdActStop ")
                        val tVerApp = getVerApp.GC_CD("FTVmoSwEditForV5Web")
                        // When FTVmoSwEditForV5Web is "0", only the serial text is stored.
                        // Otherwise the product code, quantity text and serial are joined, for
                        // example "P001,2,SN9".
                        if (tVerApp.equals("0")) {
                            val oSNList = cmlSalDTSN()
                            oSNList.FNXsdSeqNo = nSeq.element
                            oSNList.FTBchCode = CVB.tVB_BchCode
                            oSNList.FTPdtBatchID = ""
                            oSNList.FTPdtSerial = oit08SNCof.text.toString().replace("\\\\s+", "").trim()
                            oSNList.FTXsdStaRet = ""
                            oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                            oSNList.FNSNFlag = 1
                            aoGetSN.add(oSNList)
                        } else {
                            val oSNList = cmlSalDTSN()
                            oSNList.FNXsdSeqNo = nSeq.element
                            oSNList.FTBchCode = CVB.tVB_BchCode
                            oSNList.FTPdtBatchID = ""
                            oSNList.FTPdtSerial = otv08sn.text.toString() + "," + osvqty + "," + oit08SNCof.text.toString().replace("\\\\s+", "").trim()
                            oSNList.FTXsdStaRet = ""
                            oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                            oSNList.FNSNFlag = 1
                            aoGetSN.add(oSNList)
                        }
                        // The buffer still holds the COUNT query, so it must be cleared before it
                        // is reused.
                        sqlRef.element!!.clear()
                        sqlRef.element!!.append("SELECT FCXsdQty,FNXsdSeqNo").append('\n')
                        sqlRef.element!!.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                        sqlRef.element!!.append("WHERE FTPdtCode = '" + tPdtCodeSql + "' AND FTXsdBarCode='" + tBarCodeSql + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append('\n')
                        var oQuerySQL2 = oC_AdaAccDB.get(sqlRef.element!!.toString())

                        oQuerySQL2.moveToFirst()
                        if (oQuerySQL2.count > 0 && !CVB.bVB_StkControl) {
                            // The new quantity is the existing quantity plus the pending
                            // multiplier. For example, 2 + 1.00 gives 3.0.
                            var cQty = oQuerySQL2.getDouble(oQuerySQL2.getColumnIndex("FCXsdQty")) + CVB.cVB_Multiple
                            var SeqNoup = oQuerySQL2.getInt(oQuerySQL2.getColumnIndex("FNXsdSeqNo"))
                            sqlRef.element!!.clear()
                            // The line's discount rows are deleted first, and the UPDATE then
                            // zeroes the discount and charge. Together these keep the net at the
                            // set price times the quantity, with no leftover discount.
                            sqlRef.element!!.append("DELETE FROM " + CVB.tVB_TmpSalDTDis
                                    + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'").append('\n')
                            sqlRef.element!!.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append('\n')
                            sqlRef.element!!.append("AND FNXsdSeqNo = " + SeqNoup)
                            oC_AdaAccDB.oSqliteDB.execSQL(sqlRef.element!!.toString())

                            sqlRef.element!!.clear()

                            sqlRef.element!!.append("UPDATE " + CVB.tVB_TmpSalDT).append('\n')
                            sqlRef.element!!.append("SET FCXsdQty =" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdQtyAll = FCXsdFactor*" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdDis = 0.00").append('\n')
                            sqlRef.element!!.append(",FCXsdChg = 0.00").append('\n')
                            sqlRef.element!!.append(",FCXsdNet = FCXsdSetPrice*" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdNetAfHD = FCXsdSetPrice *" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdQtyLef=" + cQty).append('\n')
                            sqlRef.element!!.append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'").append('\n')
                            sqlRef.element!!.append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'").append('\n')
                            sqlRef.element!!.append("AND FNXsdSeqNo =" + SeqNoup)
                            oC_AdaAccDB.oSqliteDB.execSQL(sqlRef.element!!.toString())

                            latchC.countDown()
                            // The multiplier goes back to 1.00 after every add, so a quantity
                            // entered in advance applies to one scan only.
                            CVB.cVB_Multiple = 1.00
                            aoGetSN.clear()
                            oC_Dialog.dismiss() // ปิดหน้าต่าง
                        } else {
                            // No matching line exists, or stock control is on, so a new sale line
                            // is inserted with the multiplier as its quantity.
                            oC_DTItem.FCXsdQty = CVB.cVB_Multiple
                            oC_CSale.C_INSxSalDT(oC_DTItem, nSeq.element, "1")

                            // Stock control and the price-change marker are reset once the new
                            // line has been inserted.
                            CVB.bVB_StkControl = false
                            nC_CheckChangePrice = 0

                            latchC.countDown()
                            CVB.cVB_Multiple = 1.00
                            aoGetSN.clear()
                            oC_Dialog.dismiss() // ปิดหน้าต่าง
                        }
                        latchC.await()

                        // The in-memory product lists are reloaded only after both latch counts,
                        // once the table write has finished.
                        C_UPDxUpdateArrayPdt()
                    }
                }


            } else {

                // This is the same add-or-merge logic as the serial confirm path, run at once
                // because the product needs no serials.
                var latchC = CountDownLatch(2)

                sqlRef.element!!.append("SELECT COUNT(FNXsdSeqNo)").append('\n')
                sqlRef.element!!.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                sqlRef.element!!.append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append('\n')
                var oQuerySQL = oC_AdaAccDB.get(sqlRef.element!!.toString())
                oQuerySQL.moveToFirst()
                if (oQuerySQL.count > 0) {
                    nSeq.element = oQuerySQL.getInt(oQuerySQL.getColumnIndex("COUNT(FNXsdSeqNo)"))
                    nSeq.element += 1
                }
                latchC.countDown()

                sqlRef.element!!.clear()
                sqlRef.element!!.append("SELECT FCXsdQty,FNXsdSeqNo").append('\n')
                sqlRef.element!!.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                sqlRef.element!!.append("WHERE FTPdtCode = '" + tPdtCodeSql + "' AND FTXsdBarCode='" + tBarCodeSql + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append('\n')
                var oQuerySQL2 = oC_AdaAccDB.get(sqlRef.element!!.toString())

                oQuerySQL2.moveToFirst()
                // Lines with FTXsdStaPdt '4' are excluded, so such a line is never merged into and
                // a new line is inserted instead.
                if (oQuerySQL2.count > 0 && !CVB.bVB_StkControl) {
                    var cQty = oQuerySQL2.getDouble(oQuerySQL2.getColumnIndex("FCXsdQty")) + CVB.cVB_Multiple
                    var SeqNoup = oQuerySQL2.getInt(oQuerySQL2.getColumnIndex("FNXsdSeqNo"))
                    sqlRef.element!!.clear()
                    sqlRef.element!!.append("DELETE FROM " + CVB.tVB_TmpSalDTDis
                            + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'").append('\n')
                    sqlRef.element!!.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append('\n')
                    sqlRef.element!!.append("AND FNXsdSeqNo = " + SeqNoup)
                    oC_AdaAccDB.oSqliteDB.execSQL(sqlRef.element!!.toString())

                    sqlRef.element!!.clear()

                    sqlRef.element!!.append("UPDATE " + CVB.tVB_TmpSalDT).append('\n')
                    sqlRef.element!!.append("SET FCXsdQty =" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdQtyAll = FCXsdFactor*" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdDis = 0.00").append('\n')
                    sqlRef.element!!.append(",FCXsdChg = 0.00").append('\n')
                    sqlRef.element!!.append(",FCXsdNet = FCXsdSetPrice*" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdNetAfHD = FCXsdSetPrice *" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdQtyLef=" + cQty).append('\n')
                    sqlRef.element!!.append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'").append('\n')
                    sqlRef.element!!.append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'").append('\n')
                    sqlRef.element!!.append("AND FNXsdSeqNo =" + SeqNoup)
                    oC_AdaAccDB.oSqliteDB.execSQL(sqlRef.element!!.toString())

                    latchC.countDown()
                    CVB.cVB_Multiple = 1.00
                    aoGetSN.clear()
                } else {
                    oC_DTItem.FCXsdQty = CVB.cVB_Multiple
                    oC_CSale.C_INSxSalDT(oC_DTItem, nSeq.element, "1")

                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0

                    latchC.countDown()
                    CVB.cVB_Multiple = 1.00
                    aoGetSN.clear()
                }
                latchC.await()

                C_UPDxUpdateArrayPdt()
            }

        } catch (e: Exception) {
            // Any failure is logged at level 3 and otherwise swallowed, so the caller gets no
            // signal that the item was not added.
            CLog.C_WRIxLog(this::class.java, 3, "C_SETxSalDTItem $e")
            e.printStackTrace()
        }
    }
}
