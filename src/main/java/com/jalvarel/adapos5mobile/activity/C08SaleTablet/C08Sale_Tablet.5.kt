package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Customer
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C08Sale.C08RefCar
import com.jalvarel.adapos5mobile.activity.C08Sale.C08RetrieveBill
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.printer.CPrinterSunmi
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt
import unnamed.CVoidBill

/**
 * A simple [Fragment] subclass.
 *
 */
class C08Sale_Tablet : Fragment(),
    CCusVRecyPdt.CCusVPdtListener,
    CAdjust.CmlAdajustListener,
    C08InterChange.cmlSelectChainListener,
    CCusVRecyCart.CCusVCartListener,
    CPdtWeight.CmlPdtWeightListener,
    C45SDCard.C45SDCardListener,
    C08FilterByOption.CmlFBOListener {
    private var oC_CSP = CSP()
    private var oC_Fragment: Fragment? = null
    private var oC_AdaAccDB = CVB.oVB_AdaDB

    /**
     * Fills the spinner with four fixed labels and selects the first, so an option is always
     * chosen once the view exists.
     */
    private fun C_SETxSpin(){
        val spinnerArray:ArrayList<String>  = ArrayList()
        spinnerArray.add("\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32\u0e17\u0e31\u0e48\u0e27\u0e44\u0e1b")
        spinnerArray.add("\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32\u0e2a\u0e21\u0e32\u0e0a\u0e34\u0e01")
        spinnerArray.add("\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d Tablet")
        spinnerArray.add("\u0e01\u0e25\u0e31\u0e1a\u0e1a\u0e49\u0e32\u0e19")
        val spinnerArrayAdapter= ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_item, spinnerArray)
        // This runs through requireView(), so it must be called after the view has been created.
        requireView().findViewById<Spinner>(R.id.osn08Tspin).adapter = spinnerArrayAdapter
        requireView().findViewById<Spinner>(R.id.osn08Tspin).setSelection(0)
        requireView().findViewById<Spinner>(R.id.osn08Tspin).onItemSelectedListener =
            CSETxSpinItemSelectedListener()
    }

    /**
     * Checks the current CVB.tVB_RolCode against the "SALESTD" group for the given system code.
     */
    fun C_GETbCHKUserRole(t_FTSysCode:String):Boolean{
        return oC_CSP.C_GETbUserRoleFunc(t_FTSysCode,"SALESTD",CVB.tVB_RolCode)
    }

    /**
     * The login screen goes on the back stack, so pressing back returns to this sale screen.
     */
    fun C_SETxFragmentLogin() {
        val oC_Fragment = C44Login_Pwd()
        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.ofl01Content, oC_Fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    private fun C_SETxItemSelect(tSysCode:String){
        val oC_FragmentFilter = C08FilterByOption(tSysCode)
        var oC_FragmentSale = C08Sale()
        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()

        // CVB.nVB_GdtPage picks the key set: page 1 keys open screens or run actions, page 2 keys
        // reload the cart and open the filter screen built for the same tSysCode.
        if(CVB.nVB_GdtPage == 1){
            // Each branch yields the fragment to open, or null when the key only shows a message
            // or runs an action in place.
            val oC_FragmentNext: Fragment? = when(tSysCode){
                "KB006"-> {
                    val t_Msg1 = getString(R.string.t08opendrawer)
                    val t_Msg2 = getString(R.string.wcnalertmsg)
                    C_ALTxMSG(t_Msg1,t_Msg2)
                    try {
                        if(CVB.tVB_PrinterModel == "SUNMI"){
                            CPrinterSunmi(requireContext()).C_OPNxDrawe()
                        }
                        // Opening the drawer is an action only, so this branch yields no fragment,
                        // and a printer failure is logged and swallowed.
                        null
                    }catch (oEx:Exception){
                        oEx.printStackTrace()
                        null
                    }
                }
                "KB007"-> {
                    // Without CVB.tVB_KubotaID the customer screen opens first, and
                    // CVB.bVB_CheckKubotaID is set for it to read; with an ID the car reference
                    // screen opens directly.
                    if(CVB.tVB_KubotaID.isNullOrEmpty()){
                        CVB.bVB_CheckKubotaID = true
                        C08Customer()
                    } else {
                        C08RefCar()
                    }
                }
                "KB011"-> {
                    if(CVB.aoVB_Cart.size > 0){
                        // The listener only assigns a new C08Sale to a local that is not read
                        // again, so the callback has no visible effect on this screen.
                        CVoidBill(CVoidBill.CVBListener {
                            oC_FragmentSale = C08Sale()
                        })
                    }else{
                        CVB.bVB_FragmentPassing = true
                        val tMsg = getString(R.string.tcannotgo2)
                        C_ALTxMSG(tMsg)
                        null
                    }
                }
                "KB015"-> {
                    C45SDCard("",this)
                }
                "KB024"->{
                    // Both return screens (KB024 with 0, KB056 with 1) open only on an empty cart,
                    // because a sale in progress must not be mixed with a return.
                    if(CVB.aoVB_Cart.size<=0){
                        C11ReturnBill(0)
                    }else{
                        CVB.bVB_FragmentPassing = true
                        val tMsg = getString(R.string.tcannotgo)
                        C_ALTxMSG(tMsg)
                        null
                    }
                }
                "KB025"-> {
                    CBusProvider.getInstance().post("CheckPrice")
                    null
                }
                "KB036" ->{
                    C08Customer()
                }
                "KB040"->{
                    if(CVB.aoVB_Cart.size > 0){
                        // This yields the oC_Fragment field, which is never assigned here, so it
                        // stays null and nothing opens unless it is set elsewhere.
                        oC_Fragment
                    }else{
                        CVB.bVB_FragmentPassing = true
                        val tMsg = getString(R.string.tcannotgo2)
                        C_ALTxMSG(tMsg)
                        null
                    }
                }
                "KB041"->{
                    // Retrieving a held bill runs only on an empty cart; C08RetrieveBill handles
                    // its own display, so no fragment is returned.
                    if (CVB.aoVB_Cart.size == 0) {
                        C_RTBxRetrieveBill()
                        null
                    } else {
                        CVB.bVB_FragmentPassing = true
                        val tMsg = requireContext().getString(R.string.t08_sale_in_progress)
                        C_ALTxMSG(tMsg)
                        null
                    }
                }
                "KB043"->{
                    requireView().findViewById<TextView>(R.id.otvCNTitleRmk).text = getString(R.string.wcntitleremarkBill)
                    C_GETxRmkEdit("")
                    null
                }
                "KB056"->{
                    if(CVB.aoVB_Cart.size<=0){
                        C11ReturnBill(1)
                    }else{
                        CVB.bVB_FragmentPassing = true
                        val tMsg = getString(R.string.tcannotgo)
                        C_ALTxMSG(tMsg)
                        null
                    }
                }
                else-> {
                    null
                }
            }

            // KB025 and KB043 never replace the fragment, so they skip the transaction and also
            // leave CVB.bVB_FragmentPassing untouched.
            if(tSysCode != "KB025" && tSysCode != "KB043") {
                // A branch that shows an alert sets CVB.bVB_FragmentPassing to true, which blocks
                // navigation here even if a fragment was built; the flag is then reset so the next
                // key press starts clear.
                if (!CVB.bVB_FragmentPassing && oC_FragmentNext != null) {
                    fragmentTransaction.replace(R.id.ofl01Content, oC_FragmentNext)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
                CVB.bVB_FragmentPassing = false
            }
        } else if(CVB.nVB_GdtPage == 2){
            // These discount keys load only lines with FTXsdStaAlwDis = '1', so items that do not
            // allow a discount never reach the filter screen.
            if(tSysCode=="KB014" || tSysCode=="KB015" || tSysCode=="KB016" || tSysCode=="KB017"){
                // The SQL joins CVB.tVB_SaleDocNo directly into the text, so the document number
                // must not contain a quote.
                var tSql = ""
                tSql = "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,\n"
                tSql += "FNXsdSeqNo,\n"
                tSql += "FCXsdQty,\n"
                tSql += "FCXsdFactor,\n"
                tSql += "FCXsdNet,FCXsdSetPrice,\n"
                tSql += "FCXsdDis,\n"
                tSql += "FCXsdChg,PDT.FTPunName as FTPunName\n"
                tSql += "FROM "+ CVB.tVB_TmpSalDT+" SDT\n"
                tSql += "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n"
                tSql += "WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt<>'4'\n"
                tSql += "AND FTXsdStaAlwDis='1' "

                // The shared cart is reloaded from the temp sale table for the current document,
                // and lines with FTXsdStaPdt = '4' are left out.
                CVB.aoVB_Cart.clear()
                CVB.aoVB_Cart = oC_AdaAccDB.getAll(cmlPdt_Cart::class.java,tSql)

                if(CVB.aoVB_Cart.size > 0){
                    val oC_FragDiscount = fragmentManager!!.beginTransaction()
                    oC_FragDiscount.replace(R.id.ofl01Content,oC_FragmentFilter)
                    oC_FragDiscount.addToBackStack(null)
                    oC_FragDiscount.commit()
                } else{
                    C_ALTxMSGError(getString(R.string.t08_sale_no_items_for_discount))
                    if(CVB.bVB_Mode){
                        requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
                    }else{
                        requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
                    }
                    val ofm08tabpdtlist = fragmentManager!!.beginTransaction()
                    // Detaching and reattaching this fragment recreates its view, which redraws
                    // the product list after the empty-cart alert.
                    ofm08tabpdtlist.detach(this).attach(this).commit()
                }
                tSql = ""
                // Returning here keeps the unfiltered reload below from replacing the cart that
                // was just loaded.
                return
            }

            var tSql = ""
            tSql = "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,\n"
            tSql += "FNXsdSeqNo,\n"
            tSql += "FCXsdQty,\n"
            tSql += "FCXsdFactor,\n"
            tSql += "FCXsdNet,FCXsdSetPrice,\n"
            tSql += "FCXsdDis,\n"
            tSql += "FCXsdChg,PDT.FTPunName as FTPunName\n"
            tSql += "FROM "+ CVB.tVB_TmpSalDT+" SDT\n"
            tSql += "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n"
            tSql += "WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt<>'4'\n"

            CVB.aoVB_Cart.clear()
            CVB.aoVB_Cart = oC_AdaAccDB.getAll(cmlPdt_Cart::class.java,tSql)
            // The multiplier is reset before each key, so a quantity typed earlier never carries
            // over to another action.
            CVB.cVB_Multiple = 1.0


            // With KB005, a number typed in the search box is read as a quantity multiplier
            // instead of a search.
            if(requireView().findViewById<EditText>(R.id.oet08Tsearch).text.isNotEmpty() && tSysCode == "KB005"){
                try {
                    // Only values in (0, 9999] are accepted; for example "3" sets the multiplier
                    // to 3.0 and shows "x 3", while "0" or "12000" shows an error.
                    if ((requireView().findViewById<EditText>(R.id.oet08Tsearch).text.toString().toDouble() <= 9999)
                        && (requireView().findViewById<EditText>(R.id.oet08Tsearch).text.toString().toDouble() != 0.0)){
                        CVB.cVB_Multiple = requireView().findViewById<EditText>(R.id.oet08Tsearch).text.toString().toDouble()
                        // The label shows the multiplier cut to an integer, so "2.5" is shown as
                        // "x 2".
                        requireView().findViewById<TextView>(R.id.otv08Tpdtname).text = "x ${CVB.cVB_Multiple.toInt()}"
                        requireView().findViewById<EditText>(R.id.oet08Tsearch).text = "".toEditable()
                    }else{
                        C_ALTxMSGError(getString(R.string.t08_sale_noitem))
                    }
                    if(CVB.bVB_Mode){
                        requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
                    }else{
                        requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
                    }

                }catch (err: Exception){
                    CVB.cVB_Multiple = 1.0
                    requireView().findViewById<EditText>(R.id.oet08Tsearch).text = "".toEditable()
                    if (CVB.aoVB_Cart.size > 0) {
                        val oC_FragDiscount = fragmentManager!!.beginTransaction()
                        oC_FragDiscount.replace(R.id.ofl01Content,oC_FragmentFilter)
                        oC_FragDiscount.addToBackStack(null)
                        oC_FragDiscount.commit()
                    }else{
                        C_ALTxMSGError(getString(R.string.t08_sale_noitem))
                        if(CVB.bVB_Mode){
                            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
                        }else{
                            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
                        }
                        val ofm08tabpdtlist = fragmentManager!!.beginTransaction()
                        ofm08tabpdtlist.detach(this).attach(this).commit()
                    }
                }
            }else{
                if (CVB.aoVB_Cart.size > 0) {
                    val oC_FragDiscount = fragmentManager!!.beginTransaction()
                    oC_FragDiscount.replace(R.id.ofl01Content,oC_FragmentFilter)
                    oC_FragDiscount.addToBackStack(null)
                    oC_FragDiscount.commit()
                }else{
                    C_ALTxMSGError(getString(R.string.t08_sale_noitem))
                    if(CVB.bVB_Mode){
                        requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
                    }else{
                        requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
                    }
                    val ofm08tabpdtlist = fragmentManager!!.beginTransaction()
                    ofm08tabpdtlist.detach(this).attach(this).commit()
                }
            }
            tSql = ""
        }
    }

    fun C_RTBxRetrieveBill(){
        C08RetrieveBill(requireContext()).C_CHKaList()
    }

}
