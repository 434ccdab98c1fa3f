package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.cmlChannel
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt
import java.util.ArrayList

class C08Sale_Tablet : Fragment(), CCusVRecyPdt.CCusVPdtListener, CAdjust.CmlAdajustListener
        , C08InterChange.cmlSelectChainListener, CCusVRecyCart.CCusVCartListener, CPdtWeight.CmlPdtWeightListener, C45SDCard.C45SDCardListener
        , C08FilterByOption.CmlFBOListener {

    var oC_Fragment : Fragment? = null
    var oC_CSale : CSale = CSale()

    var oC_CSP : CSP = CSP()



    var oC_AdaAccDB: CAdaAccDB? = CVB.oVB_AdaDB

    var atC_APIDetail = ArrayList<String>()

    var tC_Channel = ""

    var aoChannel = ArrayList<cmlChannel>()

    var tTotal = ""

    var tC_PdtName    = ""
    var tC_PdtValue   = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Back press handling
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Any exception here, including requireView failing when no view exists, is
                // swallowed, so back press then does nothing.
                try {

                    CVB.tVB_PriceGroupCst = ""

                    // Back first closes the remark panel and clears its text; only when that panel
                    // is hidden does back act on the sale itself.
                    if (requireView().findViewById<View>(R.id.ovw08TRmkView).visibility == View.VISIBLE) {
                        requireView().findViewById<View>(R.id.ovw08TRmkView).visibility = View.GONE
                        requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = "".toEditable()
                    } else {
                        // Leaving for the main menu is allowed only when both the product list and
                        // the cart are empty.
                        if(CVB.aoVB_Pdt.size == 0 && CVB.aoVB_Cart.size == 0){
                            CBusProvider.getInstance().post("MainMenu")
                        } else {
                            val bProviderCheck = CVB.bVB_ProviderCheck
                            // When the provider flag is set, one back press consumes it and
                            // returns to the sale screen; otherwise an alert blocks leaving while
                            // items are pending.
                            if(bProviderCheck){
                                CVB.bVB_ProviderCheck = false
                                CBusProvider.getInstance().post("Sale")
                            } else {
                                C_ALTxMSG("มีการทำรายการค้างอยู่ ไม่สามารถกลับสู่เมนูหลักได้")
                            }

                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context!!).inflate(
            R.layout.w08sale_tablet, container,
            false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A new bill resets the small-amount figure, starts a new sale header and zeroes the
        // shared cart, value and page counters; the flag is cleared so returning to this screen
        // does not start another bill.
        if (CVB.bVB_NewBill) {
            CVB.cVB_AmtAfSmall = 0.0
            oC_CSale.C_NEWxSalHD()
            CVB.bVB_NewBill = false
            nC_Cart = 0.0
            nC_Value = 0.0
            nC_Page = 1
        }
        requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text =
            oC_CSP.C_SETtNumberFormat(0)
        C_INIxInit()



        // Download Channel
        try{
            // If the channel download throws, the fragment is popped from the back stack and the
            // user is told to contact the administrator; setup below still runs on this view.
            C_PRCxDownloadChannel()
        }catch (e:Exception){
            fragmentManager!!.popBackStack()

            C_ALTxMSG(getString(R.string.tcncontactadmin))
        }

        C_GETxPplcode()

        // initial Layout
        C_INIxInit()

        // set logo
        C_SETxLogo()

        // mark the sale screen as tablet
        CVB.tVB_CheckTablet = "2"

        try {
            // Focus goes to the search field, but the soft keyboard is hidden at once so it does
            // not cover the sale screen on open.
            val oFocus = requireView().findViewById<EditText?>(R.id.oet08Tsearch)
            oFocus?.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.oet08Tsearch).windowToken, 0)
        } catch (e: Exception) {

        }



        val aSearchType = resources.getStringArray(R.array.str_search_type)

        val oAdapter = ArrayAdapter(context!!,
            android.R.layout.simple_spinner_dropdown_item,
            aSearchType
        )
        oAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        try {
            // Half transparency marks the search-type spinner visually; its selection callbacks do
            // nothing.
            requireView().findViewById<Spinner>(R.id.osv08spinnertablet).alpha = .5f
            requireView().findViewById<Spinner>(R.id.osv08spinnertablet).adapter = oAdapter
            requireView().findViewById<Spinner>(R.id.osv08spinnertablet).selectedItemPosition
            requireView().findViewById<Spinner>(R.id.osv08spinnertablet).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        } catch (e :Exception){

        }



        C_CHKxPreview()
    }












    // Shared across instances, so cart total, value and page survive recreation of this fragment
    // and are reset only when a new bill starts.
    companion object{
        var nC_Cart: Double = 0.0
        var nC_Value: Double = 0.0
        var nC_Page: Int = 1
    }

}
