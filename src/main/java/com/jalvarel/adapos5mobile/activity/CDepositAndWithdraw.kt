/*
 * Shows a searchable list of reasons from group '005', read from the local database, and returns
 * the tapped one to the caller. onViewCreated wires the widgets first and then runs the query. The
 * query result becomes aoC_Reson, the source for every search, and each display builds a fresh
 * adapter that reports row taps back through GETxRsn. The tapped reason waits in oRsn until the
 * check button passes it on and closes the screen.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlReson
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Lists the reasons of group '005' and hands the picked one to oRsnListener when the check button
 * is pressed; it also listens to its own adapter so it can record each row tap. The default lets
 * the system recreate the screen, without a listener.
 */
class CDepositAndWithdraw(val  oRsnListener: cmlRsnListener? = null) : Fragment() ,CDepositAndWithdraw_Adapter.cmlRsnListener{


        /**
         * Last reason tapped in the list; it stays null until a row is tapped, and the check
         * button refuses to close while it is null.
         */
        var oRsn: CmlReson? = null
        /**
         * Full result of the last successful query; searches always filter this list, not the one
         * currently shown, so a new search never narrows an earlier one.
         */
        var aoC_Reson = ArrayList<CmlReson>()

        interface cmlRsnListener {
            fun GETxRsn( poRsn : CmlReson )
        }

        /**
         * Called by the adapter on every row tap, so a later tap replaces an earlier pick.
         */
        override fun GETxRsn(poRsn: CmlReson) {
            this.oRsn =  poRsn
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = true
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return  inflater.inflate(R.layout.w_deposit_and_withdraw__adapter,container,false)
         }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Widgets are wired before the query runs, because C_GETxReason may show the list or an
        // alert right away.
        C_SETxInitialWidget()
        C_GETxReason()
    }

    fun C_SETxInitialWidget(){
        requireView().findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.t10reason)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            this.getFragmentManager()!!.popBackStack()
        }
        // Hands the reason on only when one was tapped; with no listener the screen still closes
        // without passing anything on.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
            if(oRsn != null){
                oRsnListener?.GETxRsn(oRsn!!)
                this.getFragmentManager()!!.popBackStack()
            }else{
                val tCSelectRsn = getString(R.string.tCNSelectRes)
                C_ALTxMSG(tCSelectRsn)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.orvresondeanddraw).addItemDecoration(
            DividerItemDecoration(
                getContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        requireView().findViewById<RecyclerView>(R.id.orvresondeanddraw).layoutManager = LinearLayoutManager(getContext())
        requireView().findViewById<RecyclerView>(R.id.orvresondeanddraw).setHasFixedSize(true)

        // Every key released in the search field is consumed; only ENTER and BACK act on it
        requireView().findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener { v, keyCode, event ->    if (event.action == KeyEvent.ACTION_UP) {
            try{
                when(keyCode){
                    KeyEvent.KEYCODE_ENTER -> {
                        C_GETxSearch(aoC_Reson)
                        true
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        activity?.onBackPressed()
                        true
                    }
                    else -> {
                        true
                    }
                }
            }catch (e:Exception){
                // A failure is logged and the key is still treated as consumed.
                e.message?.let { Log.e("Fail", it) }
                true
            }
        }else{
            false
        } }

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            C_GETxSearch(aoC_Reson)
        }
    }

    fun C_GETxReason(){
        // The language used is nVB_Language if any reason name exists for it, otherwise
        // nVB_LanguageID; a blank or null name falls back to that reason's name in nVB_LanguageID.
        val tC_SQLReason =
            "SELECT RSNL.FTRsnCode as FTRsnCode, CASE WHEN RSNL.FTRsnName IS NULL OR TRIM(RSNL.FTRsnName) = '' THEN (SELECT FTRsnName FROM TCNMRsn_L WHERE FNLngID = '${CVB.nVB_LanguageID}' AND RSNL.FTRsnCode=TCNMRsn_L.FTRsnCode) ELSE RSNL.FTRsnName END as FTRsnName FROM TCNMRsn RSN INNER JOIN TCNMRsn_L RSNL ON RSN.FTRsnCode = RSNL.FTRsnCode WHERE RSN.FTRsgCode = '005' AND RSNL.FNLngID =IFNULL((SELECT FNLngID FROM TCNMRsn_L WHERE FNLngID = '${CVB.nVB_Language}'), '${CVB.nVB_LanguageID}')"

        try{
            // If the query throws, aoC_Reson keeps its previous contents, because the assignment
            // never happens.
            aoC_Reson = CVB.oVB_AdaDB.getAll(CmlReson::class.java,tC_SQLReason)
            // An empty result leaves the list unfilled and shows a "no reason found" alert
            // instead.
            if(aoC_Reson.size > 0){
                C_RCVxRecycleView(aoC_Reson)
            }else{
                val tCNoMsgRsn = getString(R.string.wcnnofoundrsn)
                C_ALTxMSG(tCNoMsgRsn)
            }

        }catch (e: Exception){
            CLog.C_WRIxLog(javaClass, 3, "C_GETxReason $e")
            Log.d("Failed", "DeWithSelectReason : ${e.message}")
        }

    }

    fun C_RCVxRecycleView(paoList : ArrayList<CmlReson>){
        // A new adapter with selection -1 is built on every call, so no row is highlighted after a
        // search. oRsn keeps any earlier pick. context!! throws if the fragment is detached.
        val adapter = CDepositAndWithdraw_Adapter(paoList,-1,this,context!!)
        CLog.C_WRIxLog(javaClass, 1, "C_RCVxRecycleView arr size ${paoList.size}")
        requireView().findViewById<RecyclerView>(R.id.orvresondeanddraw).adapter = adapter
    }

    private fun C_GETxSearch(aoList: ArrayList<CmlReson>){
        val oSearch = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
        // The match is case-insensitive on code or name; for example "ab" matches code "AB01".
        // Empty text matches every row, so it restores the full list.
        val aoFilter: List<CmlReson> = aoList.filter { (it.FTRsnCode.contains(oSearch,true)) || (it.FTRsnName.contains(oSearch,true)) }
        val aoC_Filter = ArrayList<CmlReson>()
        aoC_Filter.addAll(aoFilter)
        CLog.C_WRIxLog(javaClass, 1, "C_GETxSearch arr size ${aoC_Filter.size}")
        C_RCVxRecycleView(aoC_Filter)
    }

    /**
     * Shows ptMsg under a custom title that always reads the error string; Accept or an outside
     * tap just dismisses it.
     */
    private fun C_ALTxMSG(ptMsg: String){
        val oAlertDialog = AlertDialog.Builder(getContext())
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.wcn_custom_title, null)
        view.findViewById<TextView>(R.id.tvdialog).setText(getString(R.string.wcnError))
        oAlertDialog.setCustomTitle(view)
        oAlertDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, Log.DEBUG, "C_ALTxMSG $ptMsg")
        oAlertDialog.setCancelable(true)
        oAlertDialog.setPositiveButton(getString(R.string.wcnAccept)) {
                di: DialogInterface, arg1: Int -> di.cancel()
        }
        oAlertDialog.create().show()
    }


}
