package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.app.AlertDialog
import android.database.Cursor
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.DecimalFormat
import java.util.concurrent.CountDownLatch

// Add-product fragment: barcode list, message dialogs, field text conversion and the shared state.
class C33Addproduct : Fragment(), RadioGroup.OnCheckedChangeListener, C33AddproductColor_Adapter.cmlColorCode {
    private lateinit var oC_AdaAccDB: CAdaAccDB

    interface CListenerAddPdt {
        fun onFinish()
    }

    /**
     * Binds aoItem to the barcode list; selecting a row loads it into the form for editing, and
     * delete asks for confirmation first.
     */
    private fun C_RCVxBarAdapter(aoItem: ArrayList<CmlBarItem>) {
        requireView().findViewById<RecyclerView>(R.id.orv33barList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv33barList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv33barList).adapter = C33BarcodeAdapter(
            aoItem,
            context!!,
            object : C33BarcodeAdapter.C33BarListener {
                override fun onSelect(poItem: CmlBarItem, position: Int) {

                    requireView().findViewById<EditText>(R.id.oet33barBar).text = poItem.FTBarCode.toEditable()
                    requireView().findViewById<EditText>(R.id.osp33productuni).text = poItem.FTPunName.toEditable()
                    requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text = poItem.FCPdtUnitFact.toDec(CVB.nVB_DecShow).toEditable()
                    requireView().findViewById<EditText>(R.id.oet33barCostPrice).text = poItem.FCPdtCostLast.toDec(CVB.nVB_DecShow).toEditable()
                    requireView().findViewById<EditText>(R.id.oet33barSalePrice).text = poItem.FCPdtPrice.toDec(CVB.nVB_DecShow).toEditable()
                    // Marks the form as editing an existing row; nPositionUpdate records which row
                    // of aoBarItem the fields came from.
                    tEditFlag = true
                    nPositionUpdate = position

                    // Rows flagged "2" keep barcode, unit and factor locked; only cost and sale
                    // price stay editable. Any other flag unlocks all three.
                    if (aoBarItem[nPositionUpdate].tFlag == "2") {
                            requireView().findViewById<EditText>(R.id.oet33barBar).setEnabled(false)
                            requireView().findViewById<EditText>(R.id.osp33productuni).setEnabled(false)
                            requireView().findViewById<EditText>(R.id.oet33barRadioPdt).setEnabled(false)
                    } else {
                        requireView().findViewById<EditText>(R.id.oet33barBar).setEnabled(true)
                        requireView().findViewById<EditText>(R.id.osp33productuni).setEnabled(true)
                        requireView().findViewById<EditText>(R.id.oet33barRadioPdt).setEnabled(true)

                    }
                }
                override fun onDelete(position: Int) {
                    C_ALTxMSG(context!!.getString(R.string.ttConfirmDelete), position)
                }
            })
    }

    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = getString(R.string.wcnError)) {
        val loBuilder = AlertDialog.Builder(context)
        val loViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        loViewDialog.findViewById<TextView>(R.id.otwWcnTitle).text = ptHeader
        loBuilder.setCustomTitle(loViewDialog)
        loBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
        // Not cancelable, so the only way out is the accept button.
        loBuilder.setCancelable(false)

        loBuilder.setPositiveButton(getString(R.string.wcnAccept)) { loDialog, _ ->
            loDialog.cancel()
        }
        val loDialog: AlertDialog = loBuilder.create()
        loDialog.show()

    }

    private fun C_ALTxMSG(ptMsg: String, position: Int) {
        val loBuilder = AlertDialog.Builder(context)
        val loViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        loViewDialog.findViewById<TextView>(R.id.otwWcnTitle).text = getString(R.string.wcnError)
        loBuilder.setCustomTitle(loViewDialog)
        loBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg.toString())
        // Cancelable, so tapping outside or back dismisses without deleting.
        loBuilder.setCancelable(true)

        loBuilder.setPositiveButton(getString(R.string.wcnAccept)) { loDialog, _ ->
            aoBarItem.removeAt(position)
            C_UPDxUpdateRecyler()
            loDialog.cancel()
        }
        loBuilder.setNegativeButton(getString(R.string.wcncancel)) { loDialog, _ ->
            loDialog.cancel()
        }
        val loDialog: AlertDialog = loBuilder.create()
        loDialog.show()
    }

    private fun C_ALTxMSGUpdateBarcode(ptMsg: String) {
        val loBuilder = AlertDialog.Builder(context)
        val loViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        loViewDialog.findViewById<TextView>(R.id.otwWcnTitle).text = getString(R.string.wcnError)
        loBuilder.setCustomTitle(loViewDialog)
        loBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg.toString())
        loBuilder.setCancelable(true)

        loBuilder.setPositiveButton(getString(R.string.wcnAccept)) { loDialog, _ ->
            aoBarItem.add(C_PRCoCreateBarItem())
            aoBarItem.forEach {
                // Rows are matched on the formatted factor, so "1" and "1.00" count as equal;
                // every row with that factor and unit tTmpPun takes the typed prices, including
                // the row just added.
                if (it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString().toDec(CVB.nVB_DecShow) && it.FTPunCode == tTmpPun) {
                    it.FCPdtPrice = requireView().findViewById<EditText>(R.id.oet33barSalePrice).text.toString()
                    it.FCPdtCostLast = requireView().findViewById<EditText>(R.id.oet33barCostPrice).text.toString()

                }
            }
            C_UPDxUpdateRecyler()
            loDialog.cancel()
        }
        loBuilder.setNegativeButton(getString(R.string.wcncancel)) { loDialog, _ ->
            aoBarItem.forEach {
                if (it.FCPdtUnitFact.toDec(CVB.nVB_DecShow) == requireView().findViewById<EditText>(R.id.oet33barRadioPdt).text.toString().toDec(CVB.nVB_DecShow) && it.FTPunCode == tTmpPun) {
                    requireView().findViewById<EditText>(R.id.oet33barSalePrice).text = it.FCPdtPrice.toEditable()
                    requireView().findViewById<EditText>(R.id.oet33barCostPrice).text = it.FCPdtCostLast.toEditable()

                }
            }
            aoBarItem.add(C_PRCoCreateBarItem())
            C_UPDxUpdateRecyler()
            loDialog.cancel()
        }
        val loDialog: AlertDialog = loBuilder.create()
        loDialog.show()

    }
    /**
     * Wraps a String as an Editable so it can be assigned directly to EditText.text.
     */
    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
    private fun C_ALTxMSGUpdateBarcodeSchTmp(ptBar: String, ptMsg: String, aoTmpPdt: ArrayList<CmlSchPdt>, bFlagTmp: Boolean) {
        val loBuilder = AlertDialog.Builder(context)
        val loViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        loViewDialog.findViewById<TextView>(R.id.otwWcnTitle).text = getString(R.string.wcnError)
        loBuilder.setCustomTitle(loViewDialog)
        loBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg.toString())
        loBuilder.setCancelable(true)

        loBuilder.setPositiveButton(getString(R.string.wcnAccept)) { loDialog, _ ->
            tTmpBarUpdate = ptBar
            C_PRCxTurnToUpdate(aoTmpPdt ,bFlagTmp)
            loDialog.cancel()
        }
        loBuilder.setNegativeButton(getString(R.string.wcncancel)) { loDialog, _ ->

            loDialog.cancel()
        }
        val loDialog: AlertDialog = loBuilder.create()
        loDialog.show()

    }


    // Returns the first column of the first row of the query, or "" when it cannot be read.
    private fun C_GETxgGetSingleValue(ptQuery: String): String {
        val loCrs: Cursor? = oC_AdaAccDB.get(ptQuery)
        val loCntDwn = CountDownLatch(1)
        var tResult = ""
        try {
            // A null cursor, an empty result or a null first column lands in the catch, so the
            // caller gets "" instead of an exception.
            loCrs!!.moveToFirst()
            tResult = loCrs.getString(0)
            loCntDwn.countDown()
        } catch (e: Exception) {
            Log.d("test", "C_GETxgGetSingleValue: $e ")
            loCntDwn.countDown()
        }
        // Both paths count down before this point, so the wait never blocks; the query itself runs
        // synchronously on the calling thread.
        loCntDwn.await()
        return tResult
    }

    /**
     * This callback from the color adapter has no effect here.
     */
    override fun C_GETxText() {
        return
    }
    private fun String.toDec(nShow: Int): String {
        // nShow 1 to 4 picks that many decimals; any other value falls back to two.
        val loFormatter  = when (nShow) {
            1 -> { DecimalFormat("###,###,##0.0") }
            2 -> { DecimalFormat("###,###,##0.00") }
            3 -> { DecimalFormat("###,###,##0.000") }
            4 -> { DecimalFormat("###,###,##0.0000") }
            else -> { DecimalFormat("###,###,##0.00") }
        }
        return if (this == ""){
            loFormatter.format("0".toDouble())
        }else
            loFormatter.format(this.toString().replace(",","").toDouble())
    }


    /**
     * Shared form state lives in the companion object, so it outlives any single fragment instance
     * and persists across screens until it is reset.
     */
    companion object {
        var bFlagUpdate : Boolean = false

        var bPdtSearchFlag :Boolean = false
        var isImage: Boolean = false
        var isScan: Boolean = false


        var tEditFlag: Boolean = false
        var tTmpPdtOnline : CmlSearchPdt? = null
        var tTmpSch: String = ""
        var tTmpPdt: String = ""
        var tTmpTcg: String = ""
        var tTmpPun: String = ""
        /**
         * -1 means no product id is set.
         */
        var tTmpPdtID: Int = -1
        var bPdtOffline : Boolean = true
        var isUpdateImage: Boolean = true

        /**
         * -1 means no row is selected for editing.
         */
        var nPositionUpdate: Int = -1
        /**
         * The backing list for the barcode adapter; after every add or remove, C_UPDxUpdateRecyler
         * redraws the list.
         */
        var aoBarItem: ArrayList<CmlBarItem> = arrayListOf()
        /**
         * -1 means no color is chosen.
         */
        var nTmpCplor: Int = -1
        var bFlagSchBar: Boolean = true
        var tTmpBarUpdate: String = ""

    }
}
