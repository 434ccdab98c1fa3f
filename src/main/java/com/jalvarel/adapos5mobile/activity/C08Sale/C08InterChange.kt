/*
 * Popup fragment that lists interchangeable products for the scanned item and lets the user pick
 * one for the cart. newInstance puts the candidate list and a Serializable listener into the
 * arguments, and onViewCreated reads them back, so the fragment must be made through newInstance.
 * The candidates are filtered into aoC_SetRecycleView and shown by C08ItemPopUp_Adapter. The
 * adapter reports the user's pick through C_GETxItem into oC_Pdt. The center button then passes
 * oC_Pdt to cmlSelectChainListener.C_SETxItem2Cart and closes the popup.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.os.Bundle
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
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import java.io.Serializable

class C08InterChange : Fragment() , C08ItemPopUp_Adapter.cmlChainListener{
    /**
     * Counts candidates skipped in onViewCreated, meaning the scanned product itself or rows whose
     * quantity text is exactly "0.0".
     */
    var nC_Check = 0
    /**
     * Counts candidates actually added to the list; any non-zero value keeps the popup open.
     */
    var nC_CheckChain =0
    lateinit var oC_Listener : cmlSelectChainListener
    val aoC_SetRecycleView = ArrayList<CResultCheckStock>()
    /**
     * Starts empty and is replaced only by the adapter's pick; the center button treats a null or
     * empty FTPdtCode as nothing chosen.
     */
    var oC_Pdt = CTPSMPdt()
    var oC_CSP = CSP()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w08popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here and not in onCreateView because C_SETxInitial calls requireView, which throws
        // before the view exists.
        C_SETxInitial()
        // If the arguments are missing, the cast of null to these non-null types throws, so the
        // popup needs the bundle made by newInstance.
        oC_Listener = arguments?.getSerializable("ListenerChain") as cmlSelectChainListener
        val items = arguments?.getSerializable("InterChange") as ArrayList<CResultCheckStock>
        items.forEach {
            // The quantity check compares text, so only the exact string "0.0" counts as out of
            // stock; a value such as "0" still passes.
            if(!(CScanBarCode.tCResult == it.tMatNo) && !(it.tMatQty == "0.0")){
                // When tVB_WahStaChkStk is "3", an alternative is listed only if its code also
                // exists in the local TPSMPdt table.
                if(CVB.tVB_WahStaChkStk == "3"){
                    var tSql = """
                    SELECT FTPdtCode FROM TPSMPdt WHERE FTPdtCode = ?
                """.trimIndent()
                    val oA = CVB.oVB_AdaDB.oSqliteDB.rawQuery(tSql, arrayOf(it.tMatNo.toString()))
                    if(oA.count > 0){
                        nC_CheckChain++
                        aoC_SetRecycleView.add(it)
                    }
                }else{
                    nC_CheckChain++
                    aoC_SetRecycleView.add(it)
                }
            }
            else{
                // Alternatives without stock are counted too, so with no alternative in stock the
                // not-found message shows below; only the scanned product fills the header.
                if(CScanBarCode.tCResult == it.tMatNo){
                    requireView().findViewById<EditText>(R.id.oet08popuppdtcode).setText(it.tMatNo)
                    requireView().findViewById<EditText>(R.id.oet08popuppdtname).setText(it.tPdtName)
                    requireView().findViewById<EditText>(R.id.oet08popuppdtwah).setText(it.tBinLoc)
                    requireView().findViewById<EditText>(R.id.oet08popuppdtunit).setText(it.tMatUnit)
                    requireView().findViewById<EditText>(R.id.oet08popuppdtamount).setText(oC_CSP.C_SETtNumberFormat(it.tMatQty))
                }
                nC_Check++
            }
        }
        // Worked case: items are the scanned product plus one alternative at "0.0", so size is 2,
        // nC_Check is 2 and nC_CheckChain is 0, and the not-found message shows. The same happens
        // with the scanned product alone (size 1, nothing added).
        if((!(items.size == 1) && nC_Check <= 1) || nC_CheckChain != 0) {

        }else{
            val msg = getString(R.string.tcnnotfoundinwah)
            // This message's button pops the back stack, so the popup closes once it is accepted.
            C_ALTxMSGBack(msg)
        }
        // In mode "3" the header is filled again from CVB.aoVB_OCheckStock, replacing what the
        // loop wrote, and the name comes from the local product table.
        if(CVB.tVB_WahStaChkStk == "3"){
            var tPdtName = ""
            try{
                var tSql = """
                SELECT FTPdtName FROM TPSMPdt WHERE FTPdtCode = ?
            """.trimIndent()
                val oA = CVB.oVB_AdaDB.oSqliteDB.rawQuery(tSql, arrayOf(CVB.aoVB_OCheckStock.tMatNo.toString()))
                if(oA.count > 0) {
                    oA.moveToFirst()
                    tPdtName = oA.getString(oA.getColumnIndex("FTPdtName"))

                }
            }catch (e:Exception){}
            try {
                requireView().findViewById<EditText>(R.id.oet08popuppdtcode)
                    .setText(CVB.aoVB_OCheckStock.tMatNo)
                requireView().findViewById<EditText>(R.id.oet08popuppdtname).setText(tPdtName)
                requireView().findViewById<EditText>(R.id.oet08popuppdtwah)
                    .setText(CVB.aoVB_OCheckStock.tBinLoc)
                requireView().findViewById<EditText>(R.id.oet08popuppdtunit)
                    .setText(CVB.aoVB_OCheckStock.tMatUnit)
                requireView().findViewById<EditText>(R.id.oet08popuppdtamount)
                    .setText(oC_CSP.C_SETtNumberFormat(CVB.aoVB_OCheckStock.tMatQty))
            }catch (e:Exception){}
        }

        C_RCVxRecycleView(aoC_SetRecycleView)
    }
    /**
     * Called by the adapter through cmlChainListener when a row is picked; only the most recent
     * pick is kept.
     */
    override fun C_GETxItem(poItem: CTPSMPdt){
        oC_Pdt = poItem
    }
    /**
     * Builds a separate new fragment, so the instance this is called on is not changed; the
     * listener travels in the bundle as a Serializable.
     */
    fun newInstance(paoInterChange: ArrayList<CResultCheckStock>,poListener2Cart : cmlSelectChainListener): C08InterChange{
        val oC08Chain = C08InterChange()
        val oVB_Bundle = Bundle()
        oVB_Bundle.putSerializable("InterChange",paoInterChange)
        oVB_Bundle.putSerializable("ListenerChain",poListener2Cart)
        oC08Chain.arguments = oVB_Bundle
        return oC08Chain
    }
    fun C_SETxInitial(){
        requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.t08chntitle)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            // Either check alone is enough; with no pick the user is told to choose, otherwise the
            // product goes to the cart and the popup closes.
            if(  oC_Pdt.FTPdtCode?.length == 0 || oC_Pdt.FTPdtCode == null){
                val msg = getString(R.string.tcnnoitem)
                C_ALTxMSG(msg)
            }else{
                oC_Listener.C_SETxItem2Cart(oC_Pdt)
                activity?.onBackPressed()
            }
        }
    }

    private fun C_RCVxRecycleView(paoList :ArrayList<CResultCheckStock> ) {
        requireView().findViewById<RecyclerView>(R.id.orv08popup)
            .addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )
        requireView().findViewById<RecyclerView>(R.id.orv08popup).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv08popup).adapter =
            C08ItemPopUp_Adapter(paoList,-1,requireContext(),this)
        requireView().findViewById<RecyclerView>(R.id.orv08popup).setHasFixedSize(true)
        CLog.C_WRIxLog(
            this.javaClass,
            1,
            "C_RCVxRecycleView init recycler view size ${paoList.size}"
        )

    }
    /**
     * Cancelable alert that only closes itself; the popup stays open so the user can still choose.
     */
    fun C_ALTxMSG(ptMsg: String) {

        val alertDialog = AlertDialog.Builder(context)
        val mInfalter =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val ititle_msg = mInfalter.findViewById<TextView>(R.id.otvCNHead)
        ititle_msg.setText(getString(R.string.wcnalertmsg))
        alertDialog.setCustomTitle(mInfalter)
        alertDialog.setMessage(ptMsg)

        CLog.C_WRIxLog(
            this.javaClass,
            1,
            "C_ALTxMSG " + ptMsg
        )
        alertDialog.setCancelable(true)
        alertDialog.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { dialog, which -> dialog.cancel() }
        val alert = alertDialog.create()
        alert.show()
    }
    /**
     * Not cancelable, so the only way out is the button, which also pops the fragment off the back
     * stack.
     */
    fun C_ALTxMSGBack(ptMsg: String) {

        val alertDialog = AlertDialog.Builder(context)
        val mInfalter =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val ititle_msg = mInfalter.findViewById<TextView>(R.id.otvCNHead)
        ititle_msg.setText(getString(R.string.wcnalertmsg))
        alertDialog.setCustomTitle(mInfalter)
        alertDialog.setMessage(ptMsg)

        CLog.C_WRIxLog(
            this.javaClass,
            1,
            "C_ALTxMSGBack " + ptMsg
        )
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { dialog, which ->
            dialog.cancel()
            // The `!!` throws if the fragment is no longer attached when the button is pressed.
            val mFragmentManager = getFragmentManager()!!
            mFragmentManager.popBackStack()

        }
        val alert = alertDialog.create()
        alert.show()
    }
    /**
     * Extends Serializable so the listener can be stored in the fragment's argument Bundle by
     * newInstance.
     */
    interface cmlSelectChainListener : Serializable {
        fun C_SETxItem2Cart(poItem : CTPSMPdt)
    }
}
