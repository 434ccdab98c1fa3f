package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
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
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class C08Sale:
        Fragment(), View.OnClickListener,
        CQuickAction.OnActionItemClickListener,
        CAdjust.CmlAdajustListener , C08Item_Adapter.cmlClickItem,
        CSale.cmlResultStock , CDlg_RefHoldBill.C_GETxDataFromDlgHold ,
        C08InterChange.cmlSelectChainListener , CPdtWeight.CmlPdtWeightListener , C43PdtWeight.CmlPdtWeightListeners, C45SDCard.C45SDCardListener
{

    //region Variable
    private var oC_CSale = CSale()
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB // Database
    private val aoGetSN = ArrayList<cmlSalDTSN>()
    private var nC_CheckChangePrice = 0
    private var nCountDataSN = 0
    //endregion Variable

    // Validates the serial number typed in the SN dialog and adds it to the collected list
    private fun C_SETxOnSnConfirmClick(sale: C08Sale, oet08SN: EditText, poPdt_Scan: cmlPdt_Scan, orv08sn: RecyclerView, nSeq: Ref.IntRef, oDialogSN: Dialog, tD: View) {
        // A serial already collected in this dialog session is rejected before any database
        // lookup.
        if(sale.aoGetSN.count{it.FTPdtSerial ==oet08SN.text.toString()}>0){
            oet08SN.error = sale.getText(R.string.t08sn_dialog_sn_error)
            Toast.makeText(
                sale.context,
                R.string.t08sn_dialog_sn_error,
                Toast.LENGTH_SHORT
            ).show()
            oet08SN.setText(oet08SN.text.toString().replace("\\\\s+", "").trim())
        }
        else{
            // This also rejects a serial already saved in the temp serial table for the current
            // document. Single quotes are doubled because the value is spliced into the SQL text.
            val oC_Cursor11 =
                sale.oC_AdaAccDB.get("SELECT FNXsdSeqNo\n" +
                        " FROM ${CVB.tVB_TmpSalDTSN} where FTPdtSerial = '${oet08SN.text.toString().replace("'", "''")}' and FTXshDocNo = '${CVB.tVB_SaleDocNo}' " +
                        "\n")
            oC_Cursor11.moveToFirst()
            // Only the row count matters here; the sequence number that was read is not used.
            if(oC_Cursor11.count>0){
                oet08SN.error = sale.getText(R.string.t08sn_dialog_sn_error)
                Toast.makeText(
                    sale.context,
                    R.string.t08sn_dialog_sn_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
            else if(TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+", "").trim())) {
                oet08SN.error = sale.getText(R.string.t08sn_dialog_titel)
                Toast.makeText(sale.context,
                    R.string.t08sn_dialog_titel,
                    Toast.LENGTH_SHORT).show()
            }
            else {
                val oC_QueryB = StringBuilder()
                oC_QueryB.append("SELECT FNXsdSeqNo ,FCXsdDis")
                    .append("\n")
                oC_QueryB.append("FROM ${CVB.tVB_TmpSalDT}")
                    .append("\n")
                oC_QueryB.append("WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                    .append("\n")
                val oC_CursorB =
                    sale.oC_AdaAccDB.oSqliteDB.rawQuery(oC_QueryB.toString(), arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString()))
                oC_QueryB.clear()
                oC_CursorB.moveToFirst()
                // If a non-cancelled line for this product and barcode already exists and stock
                // control is off, new serials attach to that line's sequence number instead of the
                // pending nSeq.
                if(oC_CursorB.count > 0 && !CVB.bVB_StkControl){
                    val nDis = oC_CursorB.getInt(oC_CursorB.getColumnIndex("FCXsdDis"))
                    val nSeqNo = oC_CursorB.getInt(oC_CursorB.getColumnIndex("FNXsdSeqNo"))
                    // A line that carries a discount is not extended silently. The user is asked
                    // to confirm a quantity change through C_ALTxMSGChangeQTY instead.
                    if(nDis > 0){
                        val tMsg = sale.getString(R.string.t08cqty)
                        sale.C_ALTxMSGChangeQTY(
                            tMsg,
                            nSeqNo,
                            oet08SN,
                            orv08sn
                        )
                    }
                    else {
                        val oDTSN = cmlSalDTSN()
                        oDTSN.FNXsdSeqNo = nSeqNo
                        oDTSN.FTBchCode = CVB.tVB_BchCode
                        oDTSN.FTPdtBatchID = ""
                        oDTSN.FTPdtSerial =
                            oet08SN.text.toString().replace("\\\\s+", "").trim()
                        // The "1" here separates serials tied to an existing line from serials for
                        // a new line, which get an empty FTXsdStaRet.
                        oDTSN.FTXsdStaRet = "1"
                        oDTSN.FTXshDocNo = CVB.tVB_SaleDocNo
                        oDTSN.FNSNFlag = 1
                        sale.aoGetSN.add(oDTSN)
                        sale.C_SETxListDTSN(sale.aoGetSN,orv08sn)
                        oet08SN.setText(("").replace("\\\\s+", "").trim())
                    }
                }
                else{
                    val oDTSN = cmlSalDTSN()
                    // For a new line, the sequence number is the one computed in
                    // C_SETxOnWeightConfirmClick, which may still be stale until the confirm step
                    // recomputes it.
                    oDTSN.FNXsdSeqNo = nSeq.element
                    oDTSN.FTBchCode = CVB.tVB_BchCode
                    oDTSN.FTPdtBatchID = ""
                    oDTSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                    oDTSN.FTXsdStaRet = ""
                    oDTSN.FTXshDocNo = CVB.tVB_SaleDocNo
                    oDTSN.FNSNFlag = 1
                    sale.aoGetSN.add(oDTSN)
                    sale.C_SETxListDTSN(sale.aoGetSN,orv08sn)
                    oet08SN.setText(("").replace("\\\\s+", "").trim())
                }
            }
            // The dialog is re-shown after every attempt, whether it was accepted or rejected, so
            // the user can keep entering serials.
            oDialogSN.show()
        }
    }

    // Checks stock for the collected serial numbers and writes them to the sale line
    private fun C_SETxOnWeightConfirmClick(sale: C08Sale, oQuery: Ref.ObjectRef<StringBuilder>, nSeq: Ref.IntRef, poPdt_Scan: cmlPdt_Scan, oDialogSN: Dialog, tD: View) {
        // Nothing happens when no serials were collected, so the dialog stays open.
        if(sale.aoGetSN.size >0) {
            // The stock check runs as app type "3" when an online check endpoint is configured,
            // otherwise as "1". The quantity checked is the number of serials.
            val tAppType = if (!CVB.tCN_API2CNCheckOnline.equals("")) "3" else "1"
            if (sale.oC_CSale.C_CHKbCheckStock(
                    null,
                    sale.oC_DTItem.FTPdtCode,
                    sale.aoGetSN.size.toDouble(),
                    sale.context,
                    sale,
                    tAppType,
                    sale.oC_DTItem.FTBarCode,"1",
                    null
                )
            ) {
                // Each branch below counts down exactly twice, once after the count query and once
                // after its write, so the await further down never blocks.
                val oC_CSL11 = CountDownLatch(2)
                oQuery.element.append("SELECT COUNT(FNXsdSeqNo)")
                    .append("\n")
                oQuery.element.append("FROM ${CVB.tVB_TmpSalDT}")
                    .append("\n")
                oQuery.element.append("WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'")
                    .append("\n")
                val oC_Cursor =
                    sale.oC_AdaAccDB.get(oQuery.element.toString())
                oC_Cursor.moveToFirst()
                if (oC_Cursor.count > 0) {
                    // The next sequence number is the line count plus one. For example, with 3
                    // lines already in the document, nSeq becomes 4.
                    nSeq.element = oC_Cursor.getInt(oC_Cursor.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
                }
                oC_CSL11.countDown()
                oQuery.element = StringBuilder()
                oQuery.element.append("SELECT FCXsdQty,FNXsdSeqNo")
                    .append("\n")
                oQuery.element.append("FROM ${CVB.tVB_TmpSalDT}")
                    .append("\n")
                oQuery.element.append("WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                    .append("\n")

                val oC_Cursor11 =
                    sale.oC_AdaAccDB.oSqliteDB.rawQuery(oQuery.element.toString(), arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString()))
                oC_Cursor11.moveToFirst()
                if (oC_Cursor11.count > 0 && !CVB.bVB_StkControl) {
                    // The new quantity replaces the serials previously counted with the current
                    // set. For example, with quantity 5, nCountDataSN 2 and 3 serials collected,
                    // the result is 5 - 2 + 3 = 6.
                    val nQty =
                        oC_Cursor11.getDouble(oC_Cursor11.getColumnIndex("FCXsdQty")) - sale.nCountDataSN + sale.aoGetSN.size
                    val nSeqNo = oC_Cursor11.getInt(oC_Cursor11.getColumnIndex("FNXsdSeqNo"))

                    val tQuery = StringBuilder()
                    // Discount rows for the line are deleted because the update below resets
                    // FCXsdDis and FCXsdChg to zero and recomputes net from the set price.
                    tQuery.append("DELETE FROM ${CVB.tVB_TmpSalDTDis} WHERE  FTBchCode = '${CVB.tVB_BchCode}'")
                        .append("\n")
                    tQuery.append("AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'")
                        .append("\n")
                    tQuery.append("AND FNXsdSeqNo = $nSeqNo")
                    sale.oC_AdaAccDB.oSqliteDB.execSQL(tQuery.toString())
                    tQuery.clear()
                    tQuery.append("UPDATE ${CVB.tVB_TmpSalDT}")
                        .append("\n")
                        .append("SET FCXsdQty =${nQty}")
                        .append("\n")
                        .append(",FCXsdQtyAll = FCXsdFactor*${nQty}")
                        .append("\n")
                        .append(",FCXsdAmtB4DisChg = FCXsdSetPrice*${nQty}")
                        .append("\n")
                        .append(",FCXsdDis = 0.00")
                        .append("\n")
                        .append(",FCXsdChg = 0.00")
                        .append("\n")
                        .append(",FCXsdNet = FCXsdSetPrice*${nQty}")
                        .append("\n")
                        .append(",FCXsdNetAfHD = FCXsdSetPrice *${nQty}")
                        .append("\n")
                        .append(",FCXsdQtyLef=${nQty}")
                        .append("\n")
                        .append("WHERE FTBchCode ='${CVB.tVB_BchCode}'")
                        .append("\n")
                        .append("AND FTXshDocNo ='${CVB.tVB_SaleDocNo}'")
                        .append("\n")
                        .append("AND FNXsdSeqNo =$nSeqNo")
                    sale.oC_AdaAccDB.oSqliteDB.execSQL(tQuery.toString())
                    oC_CSL11.countDown()
                    CVB.cVB_Multiple = 1.0

                    tQuery.clear()
                    // Serials stored for this sequence number are replaced wholesale by the
                    // collected list, not merged with it.
                    sale.oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= $nSeqNo")
                    // The list is cleared and the dialog dismissed only after the last insert, so
                    // every serial is written before the list is emptied.
                    for (i in 1..sale.aoGetSN.size) {
                        sale.oC_CSale.C_INSxSalDTNS(
                            sale.aoGetSN[i - 1],
                            nSeqNo
                        )
                        if (sale.aoGetSN.size == i) {
                            sale.C_SETxListPdt(null)
                            sale.aoGetSN.clear()
                            oDialogSN.dismiss()
                            CVB.cVB_Multiple = 1.0
                        }
                    }
                } else {
                    oQuery.element.clear()
                    // A new line takes its quantity from the serial count, one unit per serial.
                    sale.oC_DTItem.FCXsdQty = sale.aoGetSN.size.toDouble()
                    sale.oC_CSale.C_INSxSalDT(
                        sale.oC_DTItem, nSeq.element, "1"
                    )
                    // The stock-control flag is reset before the re-query, so the condition below
                    // is evaluated with it off.
                    CVB.bVB_StkControl = false
                    sale.nC_CheckChangePrice = 0
                    oC_CSL11.countDown()
                    // cVB_Multiple carries the serial count until the serial inserts finish, and
                    // is then reset to 1.0.
                    CVB.cVB_Multiple = sale.aoGetSN.size.toDouble()
                    oQuery.element = StringBuilder()
                    oQuery.element.append("SELECT FCXsdQty,FNXsdSeqNo")
                        .append("\n")
                    oQuery.element.append("FROM ${CVB.tVB_TmpSalDT}")
                        .append("\n")
                    oQuery.element.append("WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                        .append("\n")

                    // The row just inserted by C_INSxSalDT is looked up again to get the sequence
                    // number it was given.
                    val oC_Cursor11 =
                        sale.oC_AdaAccDB.oSqliteDB.rawQuery(oQuery.element.toString(), arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString()))
                    oC_Cursor11.moveToFirst()
                    if (oC_Cursor11.count > 0 && !CVB.bVB_StkControl) {
                        val nSeqNo = oC_Cursor11.getInt(oC_Cursor11.getColumnIndex("FNXsdSeqNo"))
                        sale.oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= $nSeqNo")
                        for (i in 1..sale.aoGetSN.size) {
                            sale.oC_CSale.C_INSxSalDTNS(
                                sale.aoGetSN[i - 1],
                                nSeqNo
                            )
                            if (sale.aoGetSN.size == i) {
                                sale.C_SETxListPdt(null)
                                sale.aoGetSN.clear()
                                oDialogSN.dismiss()
                                CVB.cVB_Multiple = 1.0
                            }
                        }
                    }
                }
                // The array refresh runs after both the line write and the serial write have
                // completed.
                oC_CSL11.await()
                sale.C_UPDxUpdateArrayPdt()
            }
        }
    }
}
