/*
 * Decodes CVB.tVB_TbiHistory with Gson and binds one row per document through an anonymous
 * adapter. A row's detail button reads that document's lines from TmpTFITranferDT in the shared
 * database and shows them in a dialog. The back icon posts "MainMenu" on CBusProvider and doesn't
 * use the back stack.
 */
package com.jalvarel.adapos5mobile.activity.C40TranferHistory

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvarel.adapos5mobile.databinding.W40DialogTbiHistoryBinding
import com.jalvarel.adapos5mobile.databinding.W40TranferHistoryListBinding
import com.jalvarel.adapos5mobile.databinding.W40teanferHistoryAdapterBinding
import com.jalvarel.adapos5mobile.model.cmlGetPdtTbiHistory
import com.jalvarel.adapos5mobile.model.cmlGetPdtTbiHistoryList
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Shows the transfer-in history that C40TranferHistory left in CVB.tVB_TbiHistory (the raItems
 * JSON); the detail button lists the document's lines kept in TmpTFITranferDT.
 */
class C40TranferHistoryShow : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return W40TranferHistoryListBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val oBinding = W40TranferHistoryListBinding.bind(view)
        // Gson returns null for a null or empty string, and the elvis turns that into an empty
        // list, so the screen then shows no rows.
        val aoHistory: ArrayList<cmlGetPdtTbiHistory> =
            Gson().fromJson(CVB.tVB_TbiHistory, object : TypeToken<ArrayList<cmlGetPdtTbiHistory>>() {}.type) ?: arrayListOf()
        oBinding.oiv40backs.setOnClickListener {
            CBusProvider.getInstance().post("MainMenu")
        }
        oBinding.orv40tbihis.layoutManager = LinearLayoutManager(context)
        // The adapter is built over aoHistory when the view is created, so changes to
        // CVB.tVB_TbiHistory after that show only in a new view.
        oBinding.orv40tbihis.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): RecyclerView.ViewHolder {
                val oItem = W40teanferHistoryAdapterBinding.inflate(LayoutInflater.from(poParent.context), poParent, false)
                // The holder keeps no fields, so each bind looks the row views up again through
                // bind.
                return object : RecyclerView.ViewHolder(oItem.root) {}
            }

            override fun getItemCount(): Int = aoHistory.size

            override fun onBindViewHolder(poHolder: RecyclerView.ViewHolder, pnPosition: Int) {
                val oItem = W40teanferHistoryAdapterBinding.bind(poHolder.itemView)
                val oHistory = aoHistory[pnPosition]
                oItem.otv40XthDoc.text = oHistory.rtDocNo ?: ""
                oItem.otv40XthDocDate.text = oHistory.rtDocDate ?: ""
                // rtStaApv is not a string, so it is shown through toString, and null shows as
                // blank.
                oItem.otv40XthStaApv.text = oHistory.rtStaApv?.toString() ?: ""
                oItem.otv40XDocNos.text = oHistory.rtMobiDocNo ?: ""
                // rtMobiDocNo is the key the detail lines are stored under in TmpTFITranferDT.
                oItem.oib40Detail.setOnClickListener { C_SHWxDetail(oHistory.rtMobiDocNo ?: "") }
            }
        }
    }

    private fun C_SHWxDetail(ptMobiDocNo: String) {
        val aoLine = ArrayList<cmlGetPdtTbiHistoryList>()
        // Lines come in FNSeqNo order. The columns are read by position, so the SELECT order must
        // match the getters below.
        val oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
            "SELECT FNSeqNo, FTMobileDocNo, FTPdtCode, FTPdtBar, FTPdtName, FTUnitName, FCQty, FCRefQty FROM TmpTFITranferDT WHERE FTMobileDocNo = ? ORDER BY FNSeqNo",
            arrayOf(ptMobiDocNo))
        while (oCursor.moveToNext()) {
            val oLine = cmlGetPdtTbiHistoryList()
            oLine.FNSeqNo = oCursor.getInt(0)
            oLine.FTMobileDocNo = oCursor.getString(1)
            oLine.FTPdtCode = oCursor.getString(2)
            oLine.FTPdtBar = oCursor.getString(3)
            oLine.FTPdtName = oCursor.getString(4)
            oLine.FTUnitName = oCursor.getString(5)
            oLine.FCQty = oCursor.getDouble(6)
            oLine.FCRefQty = oCursor.getDouble(7)
            aoLine.add(oLine)
        }
        oCursor.close()
        // Each tap builds a new plain Dialog, closed by its own back icon.
        val oDialog = Dialog(requireContext())
        val oBinding = W40DialogTbiHistoryBinding.inflate(layoutInflater)
        oDialog.setContentView(oBinding.root)
        oBinding.orv40listadapter.layoutManager = LinearLayoutManager(context)
        oBinding.orv40listadapter.adapter = C40TranferHistoryList_Adapter(aoLine, requireContext())
        oBinding.oiv08TbiHisBack.setOnClickListener { oDialog.dismiss() }
        oDialog.show()
    }
}
