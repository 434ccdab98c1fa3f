/*
 * Shows a list of branches under a header with a back button and a confirm button, and hides the
 * search field and centre button of the shared header layout. Tapping a row only records the item
 * in oC_Item through the adapter's callback, so nothing reaches oListener until the confirm button
 * is pressed. Confirming with a stored item whose rtBchCode is set passes it to oListener and pops
 * the back stack. Otherwise an error alert asks the user to pick a branch. The back button pops
 * the back stack without notifying the listener.
 */
package com.jalvarel.adapos5mobile.activity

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
import com.jalvarel.adapos5mobile.model.cmlBchInitRoitem

/**
 * Fragment that lists the branches in paoData and hands the one the user taps back to oListener.
 * The defaults let the system recreate the screen, with no branches and no listener.
 */
class C33BchSelect (var paoData : ArrayList<cmlBchInitRoitem> = ArrayList(), var oListener: C33bchSelectData? = null) : Fragment() {

    /**
     * Last row tapped in the list. The adapter callback writes it, and it is read only when the
     * confirm button is pressed.
     */
    var oC_Item : cmlBchInitRoitem = cmlBchInitRoitem()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w33_bch_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        view.findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
        view.findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE

        view.findViewById<TextView>(R.id.otvCNHead).text = this.getString(R.string.t33selectbus)
        view.findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        // The listener receives the item before the fragment is popped, so the caller gets the
        // branch as part of the same tap that closes this screen.
        view.findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
            if(oC_Item.rtBchCode != null){
                oListener?.C_GEToData(oC_Item)
                fragmentManager!!.popBackStack()
            }else{
                C_ALTxMSG(this.getString(R.string.tPlsSelectBch))
            }
        }
        view.findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            fragmentManager!!.popBackStack()
        }

        // This runs only after the view exists, because C_RCVoSetList finds the RecyclerView
        // through requireView().
        C_RCVoSetList(paoData)

    }

    private fun C_RCVoSetList(paoData :ArrayList<cmlBchInitRoitem>){

        this.requireView().findViewById<RecyclerView>(R.id.orv33Buslist).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The adapter's callback only stores the tapped row, and delivery to oListener waits for
        // the confirm button.
        this.requireView().findViewById<RecyclerView>(R.id.orv33Buslist).adapter = C33BusSelect_Adapter(paoData, context!!, object : C33BusSelect_Adapter.C33BusSelect{
            override fun C_GEToData(oItem: cmlBchInitRoitem) {
                oC_Item = oItem
            }
        })
        this.requireView().findViewById<RecyclerView>(R.id.orv33Buslist).layoutManager = LinearLayoutManager(context)
        this.requireView().findViewById<RecyclerView>(R.id.orv33Buslist).setHasFixedSize(true)

    }

    /**
     * The caller implements this to receive the branch. C_GEToData runs only on confirm, and only
     * when the stored item has a non-null rtBchCode.
     */
    interface C33bchSelectData{
        fun C_GEToData(oData : cmlBchInitRoitem)
    }

    /**
     * Shows a modal alert with ptHeader as a custom title. Because it is not cancelable, only the
     * Accept button, which cancels it, closes it.
     */
    fun C_ALTxMSG(ptMsg: String, ptHeader: String = this.getString(R.string.wcnError)){
        val oAlertBuilder = AlertDialog.Builder(context)
        val oViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oViewDialog.findViewById<TextView>(R.id.otvCNDialogTitle).text = ptHeader
        oAlertBuilder.setCustomTitle(oViewDialog)
        oAlertBuilder.setMessage(ptMsg)
        oAlertBuilder.setCancelable(false)
        oAlertBuilder.setPositiveButton(this.getString(R.string.wcnAccept)){ dialog, whichButton ->
            dialog.cancel()
        }
        val oDialog = oAlertBuilder.create()
        oDialog.show()
    }

}
