/*
 * Shows transfer-history records in a RecyclerView, one row per cmlGetPdtTbiHistoryList item in
 * the list given to the constructor. onCreateViewHolder inflates the row layout, and the view
 * holder looks up its six text views once. onBindViewHolder then fills those views from the item
 * at the bound position. A private helper runs a query through the shared database object and
 * returns one text value.
 */
package com.jalvarel.adapos5mobile.activity.C40TranferHistory

import android.content.Context
import android.database.Cursor
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlGetPdtTbiHistoryList
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.concurrent.CountDownLatch

/**
 * The list is read by index on every bind and count call, so after it changes, RecyclerView must
 * be notified to redraw.
 */
class C40TranferHistoryList_Adapter(val paoC_TbiHis: ArrayList<cmlGetPdtTbiHistoryList>
                                    , var poCon: Context, var pbTablet : Boolean = false):
    RecyclerView.Adapter<C40TranferHistoryList_Adapter.C40TranferHistory_ViewHolder>() {

    var oC_CSP = CSP()
    var oDB = CVB.oVB_AdaDB

    /*define ViewHolder*/
    class C40TranferHistory_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv40pdtcode: TextView = poItemView.findViewById(R.id.otv40pdtcode)
        val otv40pdtbar: TextView = poItemView.findViewById(R.id.otv40pdtbar)
        val otv40pdtname: TextView = poItemView.findViewById(R.id.otv40pdtname)
        val otv40pdtunit: TextView = poItemView.findViewById(R.id.otv40pdtunit)
        val otv40refqty: TextView = poItemView.findViewById(R.id.otv40refqty)
        val otv40qty: TextView = poItemView.findViewById(R.id.otv40qty)
    }

    override fun onCreateViewHolder(pparent: ViewGroup, pnviewType: Int): C40TranferHistory_ViewHolder {
        var poView : View

        // All three branches inflate the same layout, so neither pbTablet nor CVB.bVB_Mode changes
        // which row view is built.
        if(pbTablet){

            if(CVB.bVB_Mode){
                poView = LayoutInflater.from(pparent.context).inflate(R.layout.w40teanfer_history_adapter_list, pparent, false)
            }else{
                poView = LayoutInflater.from(pparent.context).inflate(R.layout.w40teanfer_history_adapter_list, pparent, false)
            }

        }else{
            poView = LayoutInflater.from(pparent.context).inflate(R.layout.w40teanfer_history_adapter_list, pparent, false)
        }
        return C40TranferHistory_ViewHolder(poView)
    }

    /**
     * The row count always equals the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return paoC_TbiHis.size
    }

    override fun onBindViewHolder(poHolder: C40TranferHistory_ViewHolder, pnPosition: Int) {
        // toString() turns a null field into the text "null", and replace removes it, so a missing
        // value shows as an empty cell.
        poHolder.otv40pdtcode.text = paoC_TbiHis[pnPosition].FTMobileDocNo.toString().replace("null", "")
        poHolder.otv40pdtname.text = paoC_TbiHis[pnPosition].FTPdtName.toString().replace("null", "")
        poHolder.otv40pdtunit.text = paoC_TbiHis[pnPosition].FTUnitName.toString().replace("null", "")
        // Calling toString() a second time does not change the text.
        poHolder.otv40refqty.text = paoC_TbiHis[pnPosition].FCRefQty.toString().toString().replace("null", "")
        poHolder.otv40qty.text = paoC_TbiHis[pnPosition].FCQty.toString().toString().replace("null", "")
        poHolder.otv40pdtbar.text = paoC_TbiHis[pnPosition].FTPdtBar.toString().toString().replace("null", "")
    }

    /**
     * Returns column 0 of the first result row as a string. If there is no row or any exception
     * occurs, it returns "".
     */
    private fun C_GETxgGetSingleValue(ptQuery: String) : String {
        var oCursor : Cursor? = null
        var ptValue = ""
        oCursor = oDB.get(ptQuery)
        val lock = CountDownLatch(1)      // 1 = Lock Thread, lock = new lock
        fun fclr() : Unit {
            try {
                // The result of moveToFirst is not checked. On an empty cursor, getString throws,
                // and the catch sets the value to "".
                oCursor!!.moveToFirst()
                ptValue = oCursor!!.getString(0)
                lock.countDown()              // lock countdown Thread
            } catch (e:Exception){
                ptValue = ""
                Log.d("test", "C_GETxgGetSingleValue: ${e} ")
                lock.countDown()              // lock countdown Thread
            }
        }

        fclr()
        // fclr runs on this same thread and counts down on both paths, so await returns at once.
        lock.await()       //wait การทำงานของ clear ว่าทำงานเสร็จมั้ย. ถ้าทำแล้วให้ไปทำงานต่อ
        return ptValue
    }

}
