package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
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
import java.util.concurrent.CountDownLatch

class C08Sale : Fragment(),
    View.OnClickListener,
    CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener
    , C08Item_Adapter.cmlClickItem
    , CSale.cmlResultStock
    , CDlg_RefHoldBill.C_GETxDataFromDlgHold
    , C08InterChange.cmlSelectChainListener
    , CPdtWeight.CmlPdtWeightListener, C43PdtWeight.CmlPdtWeightListeners
    , C45SDCard.C45SDCardListener {
    private var nC_CheckChangePrice: Int = 0
    private var oC_CSale: CSale = CSale()
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB

    private val aoGetSN: ArrayList<cmlSalDTSN> = ArrayList()
    // Number of serials already counted in the existing line quantity, subtracted when that line
    // is re-quantified.
    private var nCountDataSN: Int = 0

    /**
     * This function for set price and item to temp in DB
     * after the serial numbers are confirmed
     * @param poPdt_Scan scanned product
     * @param oDialogSN dialog of serial numbers
     * @param oConfirmView view that confirms the serial numbers
     */
    private fun C_SETxSalDTWeinghtItem(poPdt_Scan: cmlPdt_Scan, oDialogSN: Dialog, oConfirmView: View) {
        var oQuery: StringBuilder = StringBuilder()
        var nSeq: Int = 1
        // The work runs on each confirm click, not when this method is called.
        oConfirmView.setOnClickListener {
            // A click with no serials selected does nothing and leaves the dialog open.
            if (aoGetSN.size > 0) {
                // Stock is checked for as many units as there are serials. Mode "1" is passed when
                // tCN_API2CNCheckOnline is empty, otherwise "3".
                if (oC_CSale.C_CHKbCheckStock(
                        null,
                        oC_DTItem.FTPdtCode,
                        aoGetSN.size.toDouble(),
                        this.context,
                        this,
                        if (CVB.tCN_API2CNCheckOnline.equals("")) "1" else "3",
                        oC_DTItem.FTBarCode,
                        "1",
                        null
                    )
                ) {
                    // Waits for the sale line to be written before the product list is refreshed
                    val oLatch = CountDownLatch(2)
                    val oGetSeq = oC_AdaAccDB.get(
                        oQuery.apply {
                            append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                            append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                            append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                        }.toString()
                    )
                    oGetSeq.moveToFirst()
                    if (oGetSeq.count > 0) {
                        // The next sequence is the row count plus one. With 3 rows already in the
                        // temp table, the new line gets 4. COUNT always returns one row, so nSeq
                        // defaults to 1 only if that read fails.
                        nSeq = oGetSeq.getInt(oGetSeq.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
                    }
                    // First of the two countdowns. Each branch below adds the second, so the await
                    // at the end always returns.
                    oLatch.countDown()

                    // A fresh builder is needed because oQuery still holds the COUNT query text.
                    oQuery = StringBuilder()
                    val oGetIsExists = oC_AdaAccDB.oSqliteDB.rawQuery(
                        oQuery.apply {
                            append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                            append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                            append(
                                "WHERE FTPdtCode = ?" +
                                        " AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'"
                            ).append("\n")
                        }.toString(),
                        arrayOf(
                            poPdt_Scan.FTPdtCode.toString(),
                            poPdt_Scan.FTBarCode.toString(),
                            CVB.tVB_SaleDocNo.toString()
                        )
                    )
                    oGetIsExists.moveToFirst()
                    val nChkRow: Int = oGetIsExists.count
                    // An existing non-'4' line for the same product, barcode and document is
                    // merged only while stock control is off; otherwise a new sale line is
                    // written.
                    if (nChkRow > 0 && !CVB.bVB_StkControl) {
                        val nQtyBefore: Double = oGetIsExists.getDouble(oGetIsExists.getColumnIndex("FCXsdQty"))
                        // New quantity swaps the serial count already on the line for the new one.
                        // For example, a line of 5 with nCountDataSN 3 and 4 serials now chosen
                        // becomes 5 - 3 + 4 = 6.
                        val nQty: Double = nQtyBefore - nCountDataSN + aoGetSN.size
                        val nSeqNo: Int = oGetIsExists.getInt(oGetIsExists.getColumnIndex("FNXsdSeqNo"))
                        val oSQL: StringBuilder = StringBuilder()
                        oSQL.apply {
                            // Discount rows for this sequence are removed because the amounts
                            // below are rebuilt from price times quantity, with FCXsdDis and
                            // FCXsdChg reset to 0.00.
                            append(
                                "DELETE FROM " + CVB.tVB_TmpSalDTDis + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'"
                            )
                            append("\n")
                            append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'")
                            append("\n")
                            append("AND FNXsdSeqNo = " + nSeqNo)
                        }
                        oC_AdaAccDB.oSqliteDB.execSQL(oSQL.toString())
                        oSQL.apply { clear() }
                        oSQL.apply {
                            append("UPDATE " + CVB.tVB_TmpSalDT)
                            append("\n")
                            append("SET FCXsdQty =" + nQty)
                            append("\n")
                            append(",FCXsdQtyAll = FCXsdFactor*" + nQty)
                            append("\n")
                            append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + nQty)
                            append("\n")
                            append(",FCXsdDis = 0.00")
                            append("\n")
                            append(",FCXsdChg = 0.00")
                            append("\n")
                            append(",FCXsdNet = FCXsdSetPrice*" + nQty)
                            append("\n")
                            append(",FCXsdNetAfHD = FCXsdSetPrice *" + nQty)
                            append("\n")
                            append(",FCXsdQtyLef=" + nQty)
                            append("\n")
                            append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'")
                            append("\n")
                            append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'")
                            append("\n")
                            append("AND FNXsdSeqNo =" + nSeqNo)
                        }
                        oC_AdaAccDB.oSqliteDB.execSQL(oSQL.toString())
                        oLatch.countDown()
                        // On a merge, the multiplier goes straight back to 1, since the quantity
                        // was already set directly.
                        CVB.cVB_Multiple = 1.toDouble()
                        oSQL.apply { clear() }

                        // Serials already stored for this sequence are deleted first, so the
                        // dialog's list replaces them rather than adding to them.
                        oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= $nSeqNo")
                        for (nSN in 1..aoGetSN.size) {
                            oC_CSale.C_INSxSalDTNS(aoGetSN.get(nSN - 1), nSeqNo)

                            // Only after the last serial is inserted is the product list
                            // refreshed, the selection cleared and the dialog closed.
                            if (aoGetSN.size == nSN) {
                                C_SETxListPdt(null)
                                aoGetSN.clear()
                                oDialogSN.dismiss()
                                CVB.cVB_Multiple = 1.toDouble()
                            }
                        }
                    } else {
                        oQuery.apply { clear() }
                        oC_DTItem.FCXsdQty = aoGetSN.size.toDouble()
                        oC_CSale.C_INSxSalDT(
                            oC_DTItem
                            , nSeqSalDT = nSeq
                            , tAisle = "1"
                        )
                        // Stock control is cleared after the insert, so the check at the re-query
                        // below passes and the serials get attached to the new line.
                        CVB.bVB_StkControl = false
                        nC_CheckChangePrice = 0
                        oLatch.countDown()
                        // The multiplier is set to the serial count while the line is written,
                        // then set back to 1 once the serials are stored.
                        CVB.cVB_Multiple = aoGetSN.size.toDouble()
                        oQuery = StringBuilder()
                        // The new line is looked up again to get the sequence number that
                        // C_INSxSalDT gave it, which the serials are keyed by.
                        val oGetIsExistsSN = oC_AdaAccDB.oSqliteDB.rawQuery(
                            oQuery.apply {
                                append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                                append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                                append(
                                    "WHERE FTPdtCode = ?" +
                                            " AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'"
                                ).append("\n")
                            }.toString(),
                            arrayOf(
                                poPdt_Scan.FTPdtCode.toString(),
                                poPdt_Scan.FTBarCode.toString(),
                                CVB.tVB_SaleDocNo.toString()
                            )
                        )
                        oGetIsExistsSN.moveToFirst()
                        val nChkRowSN: Int = oGetIsExistsSN.count
                        if (nChkRowSN > 0 && !CVB.bVB_StkControl) {
                            val nSeqNo: Int = oGetIsExistsSN.getInt(oGetIsExistsSN.getColumnIndex("FNXsdSeqNo"))
                            oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= $nSeqNo")
                            for (nSN in 1..aoGetSN.size) {
                                oC_CSale.C_INSxSalDTNS(aoGetSN.get(nSN - 1), nSeqNo)

                                if (aoGetSN.size == nSN) {
                                    C_SETxListPdt(null)
                                    aoGetSN.clear()
                                    oDialogSN.dismiss()
                                    CVB.cVB_Multiple = 1.toDouble()
                                }
                            }

                        }


                    }

                    // The in-memory product array is updated only after the sale line is written
                    // in either branch.
                    oLatch.await()
                    C_UPDxUpdateArrayPdt()
                }
            }
        }
    }

}
