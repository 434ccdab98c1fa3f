package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.content.Intent
import android.database.Cursor
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Menu
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyFunc
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyGroup
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt
import com.jalvarel.adapos5mobile.R
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

class C08Sale_Tablet: Fragment(), CCusVRecyPdt.CCusVPdtListener, CAdjust.CmlAdajustListener,
    C08InterChange.cmlSelectChainListener, CCusVRecyCart.CCusVCartListener, CPdtWeight.CmlPdtWeightListener,
    C45SDCard.C45SDCardListener, C08FilterByOption.CmlFBOListener {


    private var tC_PdtName : String = ""
    /**
     * These are shared by every instance of this fragment and keep their values after the view is
     * destroyed.
     */
    companion object {
        var nC_Cart  = 0.00;
        var nC_Value = 0.00;
        /**
         * Page numbers start at 1; the function keyboard loads this page in list mode.
         */
        var nC_Page  = 1;
    }

    private var oC_CSP    : CSP        = CSP()
    private var oC_AdaAccDB     : CAdaAccDB           = CVB.oVB_AdaDB
    private var tC_Channel: String = ""

    /**
     * Always returns true, whichever button is pressed; the login menu replaces the content only
     * after OK.
     */
    fun C_ALTxMSGTAuthS(tU: String,tM: String,t1: String,P1:Int): Boolean {

        val Alert = AlertDialog.Builder(requireContext())
        Alert.setTitle(CVB.tVB_MSGTitle)
        Alert.setMessage(tM)

        // Confirming switches the content to the login menu
        Alert.setPositiveButton(CVB.tVB_BtnOK) { dialog, which ->
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            val fragmentLogin = C44Login_Menu()
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.ofl01Content, fragmentLogin)
            fragmentTransaction.commit()
        }
        Alert.show()
        return true
    }

    private fun C_GETxPplcode(){
        // The channel code is pasted straight into the SQL text, so a quote in tC_Channel changes
        // the statement.
        val tSQLAdaSlt = """
                    SELECT FTPplCode FROM TCNMChannel WHERE FTChnCode = '${tC_Channel}'
                    """.trimIndent()
        val oCrsAdaRslt : Cursor = oC_AdaAccDB.get(tSQLAdaSlt)

        var tL_Result = ""

        if(oCrsAdaRslt.count > 0){
            oCrsAdaRslt.moveToFirst()
            // Only the first row is read; any further rows for the same channel are ignored.
            tL_Result = oCrsAdaRslt.getString(oCrsAdaRslt.getColumnIndex("FTPplCode"))

        }

        // The cursor is closed on every path, including when no row matched.
        oCrsAdaRslt.close()

        // Fall back to the branch price group when the channel has none
        if(tL_Result != ""){
            // Only reached with a non-empty result, so this branch never assigns; the else below
            // is what applies the branch price group for an empty code.
            if(tL_Result.isNullOrEmpty()){
                tL_Result = CVB.tVB_BchPriceGroup
            }

        }else{
            tL_Result = CVB.tVB_BchPriceGroup
        }

        // The resolved price list code is published globally through CVB, so later price lookups
        // read it from there.
        CVB.tVB_PplCode = tL_Result


    }

    /**
     * bVB_Mode true shows the function keyboard and the list-mode cart with its page bar and hides
     * the product, group and grid cart views; false does the reverse.
     */
    private fun C_CHKxModeListOrGrid() {
        if (CVB.bVB_Mode) {
            view!!.findViewById<CCusVRecyPdt>(R.id.ocv08pdt).setVisibility(View.GONE)
            view!!.findViewById<CCusVRecyCart>(R.id.ocv08cart).setVisibility(View.GONE)
            view!!.findViewById<CCusVRecyGroup>(R.id.ocv08gup).setVisibility(View.GONE)
            view!!.findViewById<LinearLayout>(R.id.oll08tpage).setVisibility(View.VISIBLE)
            view!!.findViewById<CCusVRecyCart>(R.id.ocv08cartMode).setVisibility(View.VISIBLE)
            view!!.findViewById<LinearLayout>(R.id.oll08TcartMode).setVisibility(View.VISIBLE)


            view!!.findViewById<CCusVRecyFunc>(R.id.ocv08func).setVisibility(View.VISIBLE)
            // Runs after the keyboard is made visible, so the page is drawn into a shown view.
            view!!.findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)

            view!!.findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
            C_UPDxUpdattValue()

        } else {
            view!!.findViewById<CCusVRecyPdt>(R.id.ocv08pdt).setVisibility(View.VISIBLE)
            view!!.findViewById<CCusVRecyCart>(R.id.ocv08cart).setVisibility(View.VISIBLE)
            view!!.findViewById<CCusVRecyGroup>(R.id.ocv08gup).setVisibility(View.VISIBLE)
            view!!.findViewById<LinearLayout>(R.id.oll08tpage).setVisibility(View.GONE)
            view!!.findViewById<CCusVRecyCart>(R.id.ocv08cartMode).setVisibility(View.GONE)

            view!!.findViewById<LinearLayout>(R.id.oll08TcartMode).setVisibility(View.GONE)

            view!!.findViewById<CCusVRecyFunc>(R.id.ocv08func).setVisibility(View.GONE)
            view!!.findViewById<TextView>(R.id.otv08Tpage).setVisibility(View.GONE)
            view!!.findViewById<ImageButton>(R.id.oib08Tbtnleft).setVisibility(View.GONE)
            view!!.findViewById<ImageButton>(R.id.oib08Tbtnright).setVisibility(View.GONE)
            view!!.findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
            C_UPDxUpdattValue()
        }
    }
    /**
     * A null IntentResult means the result was not a barcode scan, so it goes to the default
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // A null content means the scan was cancelled; the cart is left unchanged.
            if (result.contents == null) {
            } else {
                // The scanned text is kept in CScanBarCode.tCResult and then looked up as a
                // product code.
                CScanBarCode.tCResult = result.contents
                this.view!!.findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_CHKxPdtCodeString(CScanBarCode.tCResult)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * pbSta true shows the product list in place of the list-mode cart, and false swaps them back.
     */
    override fun onSearch(pbSta: Boolean) {
        if (pbSta) {
            view!!.findViewById<LinearLayout>(R.id.oll08TcartMode).setVisibility(View.GONE)
            view!!.findViewById<CCusVRecyPdt>(R.id.ocv08pdt).setVisibility(View.VISIBLE)
        } else {
            view!!.findViewById<LinearLayout>(R.id.oll08TcartMode).setVisibility(View.VISIBLE)
            view!!.findViewById<CCusVRecyPdt>(R.id.ocv08pdt).setVisibility(View.GONE)
        }
    }

    override fun onFinish(ptResCode: String) {
        TODO("Not yet implemented")
    }
    override fun C_SETxSetData(ptPdtName: String, pnPdtValue: Double) {
        tC_PdtName = ptPdtName
        CVB.cVB_TotalShw = pnPdtValue
    }

    override fun onUpdate() {

    }
    private fun C_CHKxPreview() {
        // Both print-slip flags are set together from the same role check, so they always hold the
        // same value.
        val bStaReturn = oC_CSP.C_GETbUserRoleFunc("KB054","PAYMENT",CVB.tVB_RolCode,"PS")
        if (bStaReturn){
            CVB.bVB_ShowPrintSlipNoRC = true
            CVB.bVB_PrintSlipNoRC = true
        }else{
            CVB.bVB_ShowPrintSlipNoRC = false
            CVB.bVB_PrintSlipNoRC = false
        }
    }
}
