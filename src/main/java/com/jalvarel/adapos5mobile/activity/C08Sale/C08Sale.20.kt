package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.app.Dialog
import android.database.Cursor
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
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
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.DecimalFormat
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import ru.nikartm.support.ImageBadgeView

@Suppress("NAME_SHADOWING")
class C08Sale : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener ,
    CAdjust.CmlAdajustListener, C08Item_Adapter.cmlClickItem, CSale.cmlResultStock, CDlg_RefHoldBill.C_GETxDataFromDlgHold,
    C08InterChange.cmlSelectChainListener , CPdtWeight.CmlPdtWeightListener ,C43PdtWeight.CmlPdtWeightListeners ,
    C45SDCard.C45SDCardListener
{
    private var bC_HasError = false
    private var oC_CSale: CSale = CSale()
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    private var oC_CSP: CSP = CSP()
    private var b_CQRAdd : Boolean = false
    private var bC_ReturnItem : Boolean = false
    private var nC_CheckChangePrice : Int = 0
    private var nCountDataSN : Int = 0
    private val aoGetSN: ArrayList<cmlSalDTSN> = ArrayList()

    // Saves the serial numbers entered in the serial number dialog: after the stock check it either
    // updates the existing cart line of the product or inserts a new one, then stores the serial numbers.
    private fun C_SETxSalDTItemSN(
        oQuery: Ref.ObjectRef<StringBuilder>,
        nSeq: Ref.IntRef,
        poPdt_Scan: cmlPdt_Scan,
        oDialogSN: Dialog
    ) {
        // With no serials entered nothing is written and the dialog stays open.
        if (aoGetSN.size > 0) {
            // The stock check uses status "3" when an online check endpoint is set and "1"
            // otherwise.
            val tStaChk = if (!CVB.tCN_API2CNCheckOnline.equals("")) "3" else "1"
            if (oC_CSale.C_CHKbCheckStock(
                    null,
                    oC_DTItem.FTPdtCode,
                    aoGetSN.size.toDouble(),
                    context,
                    this,
                    tStaChk,
                    oC_DTItem.FTBarCode,
                    "1",
                    null
                )
            ) {
                // Counted down once after the sequence lookup and once after the cart line is written
                val oLatch = CountDownLatch(2)
                oQuery.element.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                oQuery.element.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                oQuery.element.append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                val oCursor: Cursor = oC_AdaAccDB.get(oQuery.element.toString())
                oCursor.moveToFirst()
                if (oCursor.count > 0) {
                    // The next sequence number is the count of lines in the document plus one,
                    // e.g. three lines give 4. This assumes the existing sequence numbers have no
                    // gaps.
                    nSeq.element = oCursor.getInt(oCursor.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
                }
                oLatch.countDown()
                oQuery.element = StringBuilder()
                oQuery.element.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                oQuery.element.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                oQuery.element.append(
                    "WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'"
                ).append("\n")
                val oCursorPdt: Cursor = oC_AdaAccDB.oSqliteDB.rawQuery(
                    oQuery.element.toString(),
                    arrayOf(
                        poPdt_Scan.FTPdtCode.toString(),
                        poPdt_Scan.FTBarCode.toString(),
                        CVB.tVB_SaleDocNo.toString()
                    )
                )
                oCursorPdt.moveToFirst()
                // An existing line for the same product, barcode and document, excluding status
                // '4', is updated in place. When stock control is set, a new line is always
                // inserted instead.
                if (oCursorPdt.count > 0 && !CVB.bVB_StkControl) {
                    // Replaces the old serial count with the new one, e.g. a line of 5 with 2
                    // serials entered earlier and 3 now becomes 5 - 2 + 3 = 6.
                    val cQty = oCursorPdt.getDouble(oCursorPdt.getColumnIndex("FCXsdQty")) - nCountDataSN + aoGetSN.size
                    val nSeqNo = oCursorPdt.getInt(oCursorPdt.getColumnIndex("FNXsdSeqNo"))
                    val oSQL = StringBuilder()
                    // Discount rows for this line are deleted because the line's discount and
                    // charge are zeroed below and the net is recomputed from the new quantity.
                    oSQL.append("DELETE FROM " + CVB.tVB_TmpSalDTDis + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'")
                    oSQL.append("\n")
                    oSQL.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'")
                    oSQL.append("\n")
                    oSQL.append("AND FNXsdSeqNo = " + nSeqNo)
                    oC_AdaAccDB.oSqliteDB.execSQL(oSQL.toString())
                    oSQL.clear()
                    oSQL.append("UPDATE " + CVB.tVB_TmpSalDT)
                    oSQL.append("\n")
                    oSQL.append("SET FCXsdQty =" + cQty)
                    oSQL.append("\n")
                    // Every amount is recomputed from the set price times the new quantity, so any
                    // earlier discount or charge on this line is dropped.
                    oSQL.append(",FCXsdQtyAll = FCXsdFactor*" + cQty)
                    oSQL.append("\n")
                    oSQL.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + cQty)
                    oSQL.append("\n")
                    oSQL.append(",FCXsdDis = 0.00")
                    oSQL.append("\n")
                    oSQL.append(",FCXsdChg = 0.00")
                    oSQL.append("\n")
                    oSQL.append(",FCXsdNet = FCXsdSetPrice*" + cQty)
                    oSQL.append("\n")
                    oSQL.append(",FCXsdNetAfHD = FCXsdSetPrice *" + cQty)
                    oSQL.append("\n")
                    oSQL.append(",FCXsdQtyLef=" + cQty)
                    oSQL.append("\n")
                    oSQL.append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'")
                    oSQL.append("\n")
                    oSQL.append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'")
                    oSQL.append("\n")
                    oSQL.append("AND FNXsdSeqNo =" + nSeqNo)
                    oC_AdaAccDB.oSqliteDB.execSQL(oSQL.toString())
                    oLatch.countDown()
                    CVB.cVB_Multiple = 1.0
                    oSQL.clear()
                    // Serials already stored for this sequence number are removed first, so saving
                    // the list again replaces it rather than adding duplicates.
                    oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= " + nSeqNo)
                    for (pnGetSN in 1..aoGetSN.size) {
                        oC_CSale.C_INSxSalDTNS(aoGetSN[pnGetSN - 1], nSeqNo)
                        // The cart is refreshed, the list cleared and the dialog closed only after
                        // the last serial is inserted; if the list is empty at this point, none of
                        // this happens.
                        if (aoGetSN.size == pnGetSN) {
                            C_SETxListPdt(null)
                            aoGetSN.clear()
                            oDialogSN.dismiss()
                            CVB.cVB_Multiple = 1.0
                        }
                    }
                } else {
                    // This branch is taken when no cart line exists for this product and barcode,
                    // or when stock control is set, and inserts a new line whose quantity equals
                    // the serial count.
                    oQuery.element.clear()
                    oC_DTItem.FCXsdQty = aoGetSN.size.toDouble()
                    oC_CSale.C_INSxSalDT(oC_DTItem, nSeq.element, "1")
                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0
                    oLatch.countDown()
                    // The multiplier is left at the serial count until every serial is saved, then
                    // set back to 1.0.
                    CVB.cVB_Multiple = aoGetSN.size.toDouble()
                    oQuery.element = StringBuilder()
                    oQuery.element.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                    oQuery.element.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                    oQuery.element.append(
                        "WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'"
                    ).append("\n")
                    // The line just inserted is read back to get the sequence number that its
                    // serials must use.
                    val oCursorNew: Cursor = oC_AdaAccDB.oSqliteDB.rawQuery(
                        oQuery.element.toString(),
                        arrayOf(
                            poPdt_Scan.FTPdtCode.toString(),
                            poPdt_Scan.FTBarCode.toString(),
                            CVB.tVB_SaleDocNo.toString()
                        )
                    )
                    oCursorNew.moveToFirst()
                    if (oCursorNew.count > 0 && !CVB.bVB_StkControl) {
                        val nSeqNo = oCursorNew.getInt(oCursorNew.getColumnIndex("FNXsdSeqNo"))
                        oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= " + nSeqNo)
                        for (pnGetSN in 1..aoGetSN.size) {
                            oC_CSale.C_INSxSalDTNS(aoGetSN[pnGetSN - 1], nSeqNo)
                            if (aoGetSN.size == pnGetSN) {
                                C_SETxListPdt(null)
                                aoGetSN.clear()
                                oDialogSN.dismiss()
                                CVB.cVB_Multiple = 1.0
                            }
                        }
                    }
                }
                // The latch starts at two and is counted down on the same thread, once after the
                // sequence lookup and once after the line write, so by this point it is already
                // zero and await returns at once.
                oLatch.await()
                C_UPDxUpdateArrayPdt()
            }
        }
    }

    private fun C_UPDxUpdateArrayPdt() {
        val tFrom = "FROM " + CVB.tVB_TmpSalDT + " SDT"
        val tWhere = "WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'"
        // The product cache is rebuilt from the temporary sale detail table, so the cart always
        // shows what is stored rather than what was kept in memory.
        CVB.aoVB_Pdt.clear()
        CVB.aoVB_Pdt = oC_AdaAccDB.getAll(
            cmlPdt_Cart::class.java,
            "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode AS FTPdtCode,PDT.FTBarCode AS FTBarCode,\nFNXsdSeqNo,\nFCXsdQty,\nFCXsdFactor,\nFCXsdNet,FCXsdSetPrice,\nFCXsdDis,\nFCXsdChg,PDT.FTPunName as FTPunName\n" +
                    tFrom + "\nLEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n" +
                    tWhere + "\n"
        )
        // The one-time toast shown after a QR add is reset here, so it appears only once per add.
        if (b_CQRAdd) {
            Toast.makeText(context, context!!.getString(R.string.t08addonce), Toast.LENGTH_LONG).show()
            b_CQRAdd = false
        }
        C_ADDxPdt2Cart()
    }

    private fun C_SETxLoading(pbSta: Boolean = true) {
       try {

           if (pbSta) {
               // While loading is shown, touches on the whole window are blocked. Every path that
               // shows loading must call this again with false, or the screen stays untouchable.
               activity!!.window.setFlags(
                   WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                   WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
               )
               requireView().findViewById<LinearLayout>(R.id.c08loading).visibility = View.VISIBLE

           } else {
               activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
               requireView().findViewById<LinearLayout>(R.id.c08loading).visibility = View.GONE
           }
       }catch (e : Exception) {
           Log.d("testF", "C_SETxLoading: " + e)
       }
    }

    private fun toEditable(text: String): Editable =
        Editable.Factory.getInstance().newEditable(text)

    private fun Double?.tf(): Double = this ?: 0.0

    private fun C_CLRxClearCart() {
        CVB.aoVB_Pdt.clear()
        if (requireView().findViewById<ImageBadgeView>(R.id.oiv08cart) != null) {
            requireView().findViewById<ImageBadgeView>(R.id.oiv08cart).setBadgeValue(0)
            requireView().findViewById<TextView>(R.id.otv08total_value).text =
                oC_CSP.C_SETtNumberFormat(0)
        }
        C_ADDxPdt2Cart()
    }

    private fun C_ALTxMSGError(ptStatusCode: String, ptDescription: String) {

        // While items are being returned, errors are not shown; they set bC_HasError for the
        // caller to check.
        if (!bC_ReturnItem ) {
            val oC_Dialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            val inflater = LayoutInflater.from(requireContext())
            val oTView: View = inflater.inflate(R.layout.wcn_custom_title, null)
            val textViews: TextView = oTView.findViewById<TextView>(R.id.tv_custom_title_header_dialog)
            textViews.text = getString(R.string.wcnError)

            oC_Dialog.setCustomTitle(oTView)

            CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSGError ${ptStatusCode} ${ptDescription}")
            oC_Dialog.setMessage("$ptStatusCode\n$ptDescription")
            oC_Dialog.setCancelable(false)
            // Accepting the dialog also hides the loading overlay and lets touches through again.
            oC_Dialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
                C_SETxLoading(false)
                dialog.cancel()
            }
            val oC_NewDlg: AlertDialog = oC_Dialog.create()
            oC_NewDlg.show()
        } else bC_HasError = true
    }

    private fun C_ALTxMSG(
        ptMsg: String,
        ptHeader: String = getString(R.string.wcnError)
    ) {

        if (!bC_ReturnItem) {
            val oC_Dialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            val inflater = LayoutInflater.from(requireContext())
            val oTView: View = inflater.inflate(R.layout.wcn_custom_title, null)
            val textViews: TextView = oTView.findViewById<TextView>(R.id.tv_custom_title_header_dialog)
            textViews.text = ptHeader

            oC_Dialog.setCustomTitle(oTView)

            oC_Dialog.setMessage(ptMsg)
            CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
            oC_Dialog.setCancelable(false)
            oC_Dialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
                C_SETxLoading(false)
                dialog.cancel()
            }
            val oC_NewDlg: AlertDialog = oC_Dialog.create()
            oC_NewDlg.show()
        } else bC_HasError = true
    }



    private fun C_CheckDuplicate(paoGetSN : ArrayList<cmlSalDTSN>, ptSnDate: String) : Boolean {
        // The result is true whenever the list is not empty, whether or not a match is found, and
        // false only for an empty list.
        var bCDup = true

        if(paoGetSN.size > 0) {
            for(i in 1..paoGetSN.size) {
                if(paoGetSN[i-1].FNXsdSeqNo.equals(ptSnDate)) {
                    bCDup = true
                }

            }

        } else {
            bCDup = false
        }

        return bCDup
    }


    fun C_CLRxSNTemp() {
        val tSQL: String =
            "DELETE FROM ${CVB.tVB_TmpSalDTSN} where FTXshDocNo='${CVB.tVB_SaleDocNo}' "
        oC_AdaAccDB.oSqliteDB.execSQL(tSQL)
    }

    fun C_CLRxPromotionTmp() {
        // These promotion work tables are cleared whole, not only the rows for the current
        // document.
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TPMTSalDT")
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPmtCal")
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPD")
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPmtExc")
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TPMTPmtTmp")
    }

    private fun Double.toDec(nShow: Int): String {

        val df = when (nShow) {
            // Every digit setting gives the same pattern: grouped thousands and no decimals, e.g.
            // 1234.56 becomes "1,235".
            1 -> DecimalFormat("###,###,##0")
            2 -> DecimalFormat("###,###,##0")
            3 -> DecimalFormat("###,###,##0")
            4 -> DecimalFormat("###,###,##0")
            else -> DecimalFormat("###,###,##0")
        }

        return df.format(this)
    }

    private fun C_SETxRemark(ptPdtCode: String) {
        val tRmk = requireView().findViewById<EditText>(R.id.oetCNEditRmk)!!.text.toString()
        val tSQL = """
            UPDATE ${CVB.tVB_TmpSalHD}
            SET FTXshRmk = ?
            WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'
        """.trimIndent()

        try {
            // The remark text is bound as a parameter, while the document number is placed
            // directly in the SQL.
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tRmk))
        }catch (e : Exception){
            Log.d("test", "C_SETxRemark: " + e)
        }
    }

    // Each call toggles the remark panel and then reloads the stored remark into the edit box,
    // which replaces any text that was not saved.
    fun C_GETxRmkEdit(ptPdtCode: String) {
        requireView().findViewById<View>(R.id.ovw08RmkView).visibility =
            if (requireView().findViewById<View>(R.id.ovw08RmkView).isVisible) {
                View.GONE
            } else View.VISIBLE
        C_GETxOldRmk(ptPdtCode)
    }

    private fun C_GETxOldRmk(ptPdtCode: String) {
        val tSQL = """
            SELECT FTXshRmk FROM ${CVB.tVB_TmpSalHD}
            WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'
        """.trimIndent()

        val poCursor: Cursor = oC_AdaAccDB.get(tSQL)
        // When the header has no row or the remark is null, the edit box is set to empty.
        var tRmk: String? = ""
        if (poCursor.count > 0) {
            poCursor.moveToFirst()
            tRmk =
                poCursor.getString(poCursor.getColumnIndex("FTXshRmk"))
        }
        requireView().findViewById<EditText>(R.id.oetCNEditRmk)
            .text = tRmk?.let { toEditable(it) } ?: toEditable("")

    }
}
