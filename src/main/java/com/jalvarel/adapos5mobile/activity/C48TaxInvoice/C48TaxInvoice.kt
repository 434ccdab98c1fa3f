/*
 * Fragment hosting two tabs for tax documents. In onViewCreated it creates a fresh state, stamps
 * it with the current date and time, document type 4 and a generated document number, then shows
 * the tab the state selects and wires the two tab buttons. Each tab press copies the state with
 * the new tab and rebuilds the content. As a C48Listener it lets other code hide the tab bar or
 * change the second tab's label.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48TaxInvoiceState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxTab
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1.C48Tabview1Fragment
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2.C48Tabview2Fragment
import com.jalvarel.adapos5mobile.utilities.CSP

import java.text.SimpleDateFormat
import java.util.Date

class C48TaxInvoice : Fragment() , C48Listener {

    var oC_CSP: CSP = CSP()
    /**
     * Generated once, when the fragment object is built, from field FTXshDocNo of table TPSTTaxHD
     * with "4". Later calls to C_SETxAutoGen reuse this value.
     */
    var tC_TaxDocNo = oC_CSP.C_GETtAutoFmtCode("FTXshDocNo","TPSTTaxHD","4")

    /**
     * Set in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var oState: C48TaxInvoiceState

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w48tax_invoice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, since C_SETxAutoGen and C_SETxState both read oState.
        oState = C48TaxInvoiceState()

        C_SETxAutoGen()
        C_SETxState()
        C_SETxEvent()
    }

    private fun C_SETxState() {
        requireView().findViewById<LinearLayout>(R.id.oll48tabview).visibility = View.VISIBLE
        // The selected tab's button gets green600 and the other gets green400. A new child
        // fragment then replaces ofl48ContentView, with this fragment set as its target under
        // request code 1.
        if (oState.oTabLayout == CTaxTab.View1){
            requireView().findViewById<Button>(R.id.obt48view1).setBackgroundColor(requireContext().getColor(R.color.green600))
            requireView().findViewById<Button>(R.id.obt48view2).setBackgroundColor(requireContext().getColor(R.color.green400))

            val oTabFragment1 = C48Tabview1Fragment()
            oTabFragment1.setTargetFragment(this, 1)
            // The transaction is not added to the back stack, so switching tabs adds no back
            // entries.
            fragmentManager!!.beginTransaction()
                .replace(R.id.ofl48ContentView, oTabFragment1)
                .commit()
        }else{
            requireView().findViewById<Button>(R.id.obt48view2).setBackgroundColor(requireContext().getColor(R.color.green600))
            requireView().findViewById<Button>(R.id.obt48view1).setBackgroundColor(requireContext().getColor(R.color.green400))
            val oTabFragment2 = C48Tabview2Fragment()
            oTabFragment2.setTargetFragment(this, 1)
            fragmentManager!!.beginTransaction()
                .replace(R.id.ofl48ContentView, oTabFragment2)
                .commit()
        }

    }

    private fun C_SETxEvent() {
        requireView().findViewById<Button>(R.id.obt48view1).setOnClickListener {
            // copy keeps the date, time, document type and number and changes only the tab.
            // Tapping the tab already shown still builds a new child fragment.
            oState = oState.copy(oTabLayout = CTaxTab.View1)
            C_SETxState()

        }

        requireView().findViewById<Button>(R.id.obt48view2).setOnClickListener {
            oState = oState.copy(oTabLayout = CTaxTab.View2)
            C_SETxState()
        }

    }

    fun C_SETxAutoGen() {
        // Split the current timestamp into date and time parts
        val oCurrentDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()).split(" ")
        oState = oState.copy(
            tDate = oCurrentDateTime[0],
            tTime = oCurrentDateTime[1],
            nSelectedDocTypeID = 4,
            tTaxDocNo = tC_TaxDocNo
        )

    }

    override fun visibleTab(isVisible : Boolean) {
        if (isVisible) {
            requireView().findViewById<LinearLayout>(R.id.oll48tabview).visibility = View.VISIBLE
        } else {
            // GONE also frees the bar's space in the layout, whereas INVISIBLE would keep it.
            requireView().findViewById<LinearLayout>(R.id.oll48tabview).visibility = View.GONE
        }
    }

    override fun setTextTab(pnTaxType : Int) {
        // Only the value 4 gives the full tax invoice label; any other value, for example 5, gives
        // the credit note label.
        if (pnTaxType == 4){
            requireView().findViewById<Button>(R.id.obt48view2).text = getString(R.string.t48_full_tax_invoice)
        }else{
            requireView().findViewById<Button>(R.id.obt48view2).text = getString(R.string.t48_credit_note)
        }
    }

}
