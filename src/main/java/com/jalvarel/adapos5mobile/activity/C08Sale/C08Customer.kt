/*
 * Shows a customer search screen inside the sale flow, queries customers from a remote service,
 * and copies the chosen customer's data into the shared CVB fields the rest of the sale reads. On
 * creation it picks the API entries for the current API type, then wires the Enter key of six
 * search fields and a search button to the same search logic. API type 3 posts every field to a
 * member search endpoint, while type 1 filters by phone or tax ID against an address taken from
 * aoC_APIDetail. Results fill a RecyclerView whose adapter reports the tapped row back through
 * C_GETxAdaCus. The confirm button then writes that row into CVB, loads points, posts "Sale" on
 * the bus, and leaves the screen.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.CGetTokenKPC
import com.jalvarel.adapos5mobile.controller.CMemberKPC
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CmlAdaCusItem
import com.jalvarel.adapos5mobile.model.CmlAdaCusRes
import com.jalvarel.adapos5mobile.model.CmlCustomerSet
import com.jalvarel.adapos5mobile.model.cmlAdaCus
import com.jalvarel.adapos5mobile.model.cmlCheckApiType
import com.jalvarel.adapos5mobile.model.custom.cmlCstLevInfo
import com.jalvarel.adapos5mobile.model.member.cmlMemberProfile
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CCheckAPI
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.w08customer.*

import org.json.JSONObject

import java.util.concurrent.CountDownLatch

/**
 * With pbPayCn set, confirming only hands the selected name and code back through the CN fields
 * and pops the back stack. Otherwise the full member and price-list flow runs. The class is also
 * the adapter's callback, so taps on result rows arrive in C_GETxAdaCus.
 */
class C08Customer(var pbPayCn: Boolean = false) : Fragment(), C08Customer_Adapter.cmlAdaCus {

    /**
     * Row last tapped in the result list. Until a tap it is an empty item, which the confirm paths
     * catch by checking rtCstName and rtCstCrdNo.
     */
    var oC_AdaCusSeelct = CmlAdaCusItem()
    /**
     * Filled by C_APIxCheck with the strings CCheckAPI returns for the matching API entry. The
     * filter searches build their request address from index 1, so they need at least two entries.
     * With fewer, the lookup throws inside their worker thread and the search ends in the
     * connection-error alert.
     */
    var aoC_APIDetail = arrayListOf<String>()
    /**
     * Price list of the selected customer, set in C_GETxAdaCus. It stays "" until a row is tapped,
     * so confirming with products already in the cart and a non-empty sale price list shows the
     * mismatch alert.
     */
    var tC_Cusppl = ""
    /**
     * Used only to write caught exception messages to the error log file.
     */
    var oC_CSP = CSP()

    companion object{
        // Held in the companion, so every instance shares one list and it outlives the fragment.
        // The non-type-3 confirm path only checks whether it is empty before posting
        // "ShowCustomer".
        val aoC_CustomerSet = arrayListOf<CmlCustomerSet.CmlCustomerSetData>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.w08customer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup must run before C_PRCxLoadProcess, because the search paths read aoC_APIDetail,
        // which C_APIxCheck fills during setup.
        C_SETxInitial()
        C_PRCxLoadProcess()
    }

    /**
     * Sets the header, list layout and toolbar buttons, fills aoC_APIDetail for the current API
     * type, and installs the confirm handler that carries most of the selection logic.
     */
    fun C_SETxInitial(){
        otvCNHead.setText(this.getText(R.string.t08searchcst))
        orv08customer.addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        // When KADS entries are configured, the name, code, member and tax fields are disabled, so
        // only phone and ID can be searched. Both branches load the API details the same way.
        if(!CVB.aoVB_CheckAPI.aoKADS.isNullOrEmpty()){
            oet08cstname.isEnabled = false
            oet08cstcode.isEnabled = false
            oet08cstmem.isEnabled = false
            oet08csttax.isEnabled = false
            C_APIxCheck(CVB.nVB_ApiType.toString())
        }else{
            C_APIxCheck(CVB.nVB_ApiType.toString())
        }
        // Fixed size tells the RecyclerView that content changes do not resize it, so it skips a
        // layout pass when the adapter is swapped.
        orv08customer.layoutManager = LinearLayoutManager(context)
        orv08customer.setHasFixedSize(true)
        oibCNback.setImageResource(R.drawable.pcn_back_32)
        oibCNCenter.setImageResource(R.drawable.pcn_check_32)
        oibCNback.setOnClickListener {
            activity?.onBackPressed()
        }
        // Confirm button. Each branch reads oC_AdaCusSeelct, so the result depends on the row last
        // reported through C_GETxAdaCus.
        oibCNCenter.setOnClickListener {
            // Customer-picking mode for another screen. Only name and code are handed over.
            // Nothing else in CVB changes, and the price-list check below is skipped.
            if(pbPayCn){
                CVB.tVB_CN_CstName = oC_AdaCusSeelct.rtCstName
                CVB.tVB_CN_CstCode = oC_AdaCusSeelct.rtCstCode
                fragmentManager!!.popBackStack()
            }else{
                // Example: sale price list "P1", two products in the cart, selected customer on
                // "P2" gives the mismatch alert, and accepting it pops the screen. With an empty
                // cart any price list is accepted.
                if(CVB.aoVB_Pdt.size > 0 && CVB.tVB_PplCode != tC_Cusppl){
                    C_ALTxMSGPPL(getString(R.string.tcnpplnotmatch))
                }else{
                    // API type 3 is the member service. Option 1 loads the profile balance from
                    // the member API. Any other option asks the KPC services for points and shows
                    // a detail dialog first.
                    when (CVB.nVB_ApiType) {
                        3 -> {
                            if (CVB.nVB_Option == 1) {
                                // Both countDown calls run on this thread before await, so await
                                // returns at once. The real wait happens inside
                                // C_GETxAdaCustomerPoint.
                                val oCD = CountDownLatch(2)
                                var oCustomer = C08ShowCustomer()
                                // Without a name the row counts as no selection and nothing in CVB
                                // is changed.
                                if (oC_AdaCusSeelct.rtCstName.isNullOrEmpty()) {
                                    C_ALTxMSG(getString(R.string.t08nocus))
                                } else {
                                    // The member code is the customer code here. The membership
                                    // and redeem flags turn on member handling for the rest of the
                                    // sale.
                                    CVB.tVB_CstName = oC_AdaCusSeelct.rtCstName
                                    CVB.tVB_CstCode = oC_AdaCusSeelct.rtCstCode
                                    CVB.tVB_CstCardID = oC_AdaCusSeelct.rtCstCardID
                                    CVB.tVB_CstTel = oC_AdaCusSeelct.rtCstTel
                                    CVB.tVB_MemberCode = oC_AdaCusSeelct.rtCstCode
                                    CVB.bVB_CheckMemberShip = true
                                    CVB.tVB_MemberShift = "TRUE"
                                    CVB.bVB_CheckRedeem = true
                                    CVB.tVB_ExpiredDate = oC_AdaCusSeelct.rdCstCrdExpire
                                    // An empty price list leaves the sale's current customer price
                                    // group in place.
                                    if(!oC_AdaCusSeelct.rtPplCodeRet.isNullOrEmpty()){
                                        CVB.tVB_PriceGroupCst = oC_AdaCusSeelct.rtPplCodeRet
                                    }
                                    // The dialog is handed over unshown. C_GETxAdaCustomerPoint
                                    // shows it only when a member API address is set, and
                                    // dismisses it through the main-thread handler.
                                    val dialog = ProgressDialog(activity)
                                    dialog.setMessage(context!!.getString(R.string.t08dialogLoading))
                                    dialog.setCancelable(true)
                                    dialog.setCanceledOnTouchOutside(false)
                                    // Blocks this click until the profile request's worker thread
                                    // finishes, so the CVB point and rate values are set before
                                    // "Sale" is posted below.
                                    C_GETxAdaCustomerPoint(dialog)
                                    oCD.countDown()
                                    oCustomer.C_INSxHDCus(CVB.tVB_CstCode)
                                    oCD.countDown()
                                    oCD.await()
                                    // Subscribers of the bus react to the "Sale" string. Posting
                                    // it after the CVB writes lets them read the new customer.
                                    CBusProvider.getInstance().post("Sale")
                                    try {
                                        if (dialog.isShowing) dialog.dismiss()
                                    } catch (oEx: java.lang.Exception) {
                                        oC_CSP.C_WRIxLogToFile(oEx.message, CSP.tC_LogError)
                                    }
                                }
                            } else {
                                // KPC path. All failures inside, including the null point result,
                                // land in the outer catch and are only logged.
                                try {
                                    val oMemberKPC = CMemberKPC()
                                    val oGetTokenKPC = CGetTokenKPC()
                                    var oParams = JSONObject()
                                    val oCD = CountDownLatch(1)
                                    var oCustomer = C08ShowCustomer()
                                    var oGetPoint: JSONObject? = null
                                    // Set before validation. The dialog's back button resets it to
                                    // "", and confirming keeps it.
                                    CVB.tVB_MemberID = oC_AdaCusSeelct.rtCstCrdNo
                                    // A row is rejected only when both name and card number are
                                    // empty. A card number alone is enough to continue.
                                    if (oC_AdaCusSeelct.rtCstName.isNullOrEmpty()) {
                                        if (oC_AdaCusSeelct.rtCstCrdNo.isNullOrEmpty()) {
                                            C_ALTxMSG(getString(R.string.t08nocus))
                                            return@setOnClickListener
                                        }
                                    }
                                    // The token is fetched once for the check and again for the
                                    // request parameter.
                                    if (oGetTokenKPC.C_GetTokenKPC() != "") {
                                        oParams.put("kpc_token", oGetTokenKPC.C_GetTokenKPC().toString())
                                        try {
                                            // If this throws, the alert shows and oGetPoint stays
                                            // null. The has() check below then throws, and the
                                            // outer catch logs it, so no dialog appears.
                                            oGetPoint = oMemberKPC.C_GetPointKPCs(oParams)!!
                                        } catch (oEx: java.lang.Exception) {
                                            C_ALTxMSG(getString(R.string.tcn_error_msg))
                                        }
                                        // A "message" key in the KPC reply is treated as an error
                                        // text and shown as is. Only replies without it reach the
                                        // detail dialog.
                                        if (oGetPoint!!.has("message")) {
                                            C_ALTxMSG(oGetPoint!!.getString("message").toString())
                                        } else {
                                            // Full-screen confirmation dialog showing points,
                                            // phone, name and code of the selected customer, with
                                            // back and confirm buttons.
                                            val dialog = Dialog(
                                                activity!!,
                                                R.style.FullScreenDialogWithStatusBarColorAccent
                                            )
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                            dialog.setContentView(R.layout.w08_dialog_detail_user)
                                            val ovt08cuspoint = dialog.findViewById<TextView>(R.id.ovt08cuspoint)
                                            val ovt08cusphone = dialog.findViewById<TextView>(R.id.ovt08cusphone)
                                            val oiv08userimage =
                                                dialog.findViewById<CircleImageView>(
                                                    R.id.oiv08userimage
                                                )
                                            val oiv08back = dialog.findViewById<ImageButton>(R.id.oiv08back)
                                            val oiv08cof = dialog.findViewById<ImageButton>(R.id.oiv08cof)
                                            val ovt08cusname = dialog.findViewById<TextView>(R.id.ovt08cusname)
                                            val ovt08cusIdcard = dialog.findViewById<TextView>(R.id.ovt08cuscode)

                                            // Confirm writes the full customer into CVB, records
                                            // it through C08ShowCustomer, posts "Sale" and swaps
                                            // the content to C08Sale. The dialog closes two
                                            // seconds later.
                                            oiv08cof.setOnClickListener {
                                                CVB.tVB_CstName = oC_AdaCusSeelct.rtCstName
                                                // Points arrive as a string. Example: "125.75"
                                                // parses to 125.75 and toInt truncates to 125.
                                                CVB.nVB_CstPoint = oGetPoint!!.getString("point").toDouble().toInt()
                                                try {
                                                    // A null rate amount from the row becomes 0.0.
                                                    if(oC_AdaCusSeelct.rcLevRtePntAmt == null){
                                                        CVB.cVB_CstLevRtePntAmt = 0.toDouble()
                                                    }else{
                                                        CVB.cVB_CstLevRtePntAmt = oC_AdaCusSeelct.rcLevRtePntAmt.toDouble()
                                                    }
                                                }catch (oEx:java.io.IOException){
                                                    CVB.cVB_CstLevRtePntAmt = 0.toDouble()
                                                }
                                                try{
                                                    if(oC_AdaCusSeelct.rcLevRtePntQty == null){
                                                        CVB.cVB_CstLevRtePntQty = 0.toDouble()
                                                    }else{
                                                        CVB.cVB_CstLevRtePntQty = oC_AdaCusSeelct.rcLevRtePntQty.toDouble()
                                                    }
                                                }catch (oEx:java.io.IOException){
                                                    CVB.cVB_CstLevRtePntQty = 0.toDouble()
                                                }
                                                // Point age and retail discount are copied as
                                                // received, with no null check.
                                                CVB.tVB_DateExpire = oC_AdaCusSeelct.rcLevRtePntAge
                                                CVB.tVB_rtCstDiscRet = oC_AdaCusSeelct.rtCstDiscRet

                                                CVB.tVB_CstCode = oC_AdaCusSeelct.rtCstCode
                                                CVB.tVB_MemberCardFromSearch = oC_AdaCusSeelct.rtCstCrdNo
                                                CVB.tVB_CstTel = oC_AdaCusSeelct.rtCstTel
                                                CVB.tVB_MemberCode = oC_AdaCusSeelct.rtCstCode
                                                CVB.bVB_CheckMemberShip = true
                                                CVB.tVB_MemberShift = "TRUE"
                                                CVB.bVB_CheckRedeem = true
                                                CVB.tVB_ExpiredDate = oC_AdaCusSeelct.rdCstCrdExpire
                                                if(!oC_AdaCusSeelct.rtPplCodeRet.isNullOrEmpty()){
                                                    CVB.tVB_PriceGroupCst = oC_AdaCusSeelct.rtPplCodeRet
                                                }
                                                // The latch counts down from 1 on this thread, so
                                                // the await that follows returns at once.
                                                oCustomer.C_INSxHDCus(CVB.tVB_CstCode)
                                                oCD.countDown()
                                                oCD.await()
                                                CBusProvider.getInstance().post("Sale")
                                                // Replaces the content container with a new sale
                                                // screen and keeps this step on the back stack.
                                                var fragmentManager = fragmentManager
                                                var fragment = C08Sale()
                                                var ft = fragmentManager?.beginTransaction()
                                                ft?.replace(R.id.ofl01Content, fragment)
                                                ft?.addToBackStack(null)
                                                ft?.commit()
                                                // Two-second timer whose only effect is closing the
                                                // dialog when it finishes. The ticks do nothing.
                                                object :
                                                    CountDownTimer(
                                                        2000,
                                                        1000
                                                    ) {
                                                    override fun onTick(millisUntilFinished: Long) {

                                                    }

                                                    override fun onFinish() {
                                                        dialog.dismiss()
                                                    }
                                                }.start()
                                            }
                                            // Cancelling clears the member ID set before the
                                            // request. Other CVB fields are not touched because
                                            // they are only written on confirm.
                                            oiv08back.setOnClickListener {
                                                CVB.tVB_MemberID = ""
                                                dialog.dismiss()
                                            }
                                            // Shown with two decimals in the default locale.
                                            // Example: "125.5" shows as "125.50".
                                            ovt08cuspoint.setText(String.format("%.2f", oGetPoint!!.getString("point").toDouble()))
                                            ovt08cusphone.setText(oC_AdaCusSeelct.rtCstTel)
                                            ovt08cusname.setText(oC_AdaCusSeelct.rtCstName)
                                            ovt08cusIdcard.setText(oC_AdaCusSeelct.rtCstCode)
                                            val window = dialog.window
                                            var wlp = window!!.attributes

                                            wlp.gravity = Gravity.CENTER
                                            // Clears only the blur-behind bit and keeps every
                                            // other window flag.
                                            wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                                            window.attributes = wlp

                                            // Done after the content view is set so the dialog
                                            // window fills the screen.
                                            dialog.window!!.setLayout(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT
                                            )
                                            dialog.window?.setLayout(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT
                                            )
                                            dialog.show()
                                        }
                                    } else {
                                        // An empty token stops the flow before any points request.
                                        C_ALTxMSG("Token Not Found")
                                    }
                                } catch (oEx: java.lang.Exception) {
                                    // Every failure in the KPC path, including the alert-then-null
                                    // case above, ends here. It is only written to the log file
                                    // and the user sees nothing more.
                                    oC_CSP.C_WRIxLogToFile(oEx.message, CSP.tC_LogError)
                                }
                            }
                        }
                        else -> {
                            // The shared companion list decides here. The row selection is not
                            // read, and the bus listeners of "ShowCustomer" take over.
                            if (aoC_CustomerSet.isNullOrEmpty()) {
                                C_ALTxMSG(getString(R.string.t08nocus))
                            } else {
                                CBusProvider.getInstance().post("ShowCustomer")
                            }
                        }
                    } //  when
                }
            }
        } //listener
    }//function

    /**
     * Chooses the KADS list for type "1" and the SAP list for type "2". In that list it takes the
     * first entry with API code "00002" and group sequence 1, and appends every string CCheckAPI
     * derives from it. Type "3" and other values add nothing. The list is never cleared, so a
     * second call appends again and index 1 keeps the first call's value.
     */
    fun C_APIxCheck(ptType:String){
        val oClass = CCheckAPI()
        CLog.C_WRIxLog(this::class.java,1,"C_APIxCheck API type $ptType")
        when(ptType){
            "1" -> {
                for (oDATA in CVB.aoVB_CheckAPI.aoKADS) {
                    if (oDATA.FTApiCode == "00002") {
                        if(oDATA.FNApiGrpSeq == 1){
                            for (tData in oClass.C_APIaCheckAPIData(cmlCheckApiType(oDATA.FNApiGrpSeq,oDATA.FTApiFmtCode,oDATA.FTApiCode,oDATA.FTApiURL,oDATA.FTApiLoginUsr,oDATA.FTApiLoginPwd,oDATA.FTApiToken))){
                                aoC_APIDetail.add(tData)
                            }
                            // Stops at the first match, so later entries with the same code and
                            // sequence are ignored.
                            break
                        }
                    }
                }// for
            }
            "2" -> {
                for (oDATA in CVB.aoVB_CheckAPI.aoSAP) {
                    if (oDATA.FTApiCode == "00002") {
                        if(oDATA.FNApiGrpSeq == 1){
                            for (tData in oClass.C_APIaCheckAPIData(cmlCheckApiType(oDATA.FNApiGrpSeq,oDATA.FTApiFmtCode,oDATA.FTApiCode,oDATA.FTApiURL,oDATA.FTApiLoginUsr,oDATA.FTApiLoginPwd,oDATA.FTApiToken))){
                                aoC_APIDetail.add(tData)
                            }
                            break
                        }
                    }
                }// for
            }
            "3" -> {

            }
        }
        // Logs the final count. Below 2 means the filter searches cannot build their address.
        CLog.C_WRIxLog(this::class.java,1,"C_APIxCheck api array size ${aoC_APIDetail.size}")
    }//function

    /**
     * Same search rules as the search button, run from the Enter key of a field. It builds its own
     * progress dialog on each call.
     */
    fun C_PRCxSetSearchcst() {
        var dialog = ProgressDialog(this@C08Customer.activity)
        dialog.setMessage(context!!.getString(R.string.t08dialogLoading))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        if (CVB.nVB_ApiType.toString() != "3") {
            // Outside type 3 only phone or ID can be searched, and phone wins when both are
            // filled. Example: phone "0812" and ID "123" search by phone only.
            if (oet08csttel.text.toString().length > 0) {
                dialog.show()
                C_GETxFilterCusTel(
                    oet08csttel.text.toString()
                    , dialog, CVB.nVB_ApiType.toString()
                )
            } else if (oet08cstid.text.toString().length > 0) {
                dialog.show()
                C_GETxFilterCusID(
                    oet08cstid.text.toString()
                    , dialog, CVB.nVB_ApiType.toString()
                )
            } else {
                C_ALTxMSG(getString(R.string.wcnfilltext))
            }
        } else {
            // Type 3 accepts any one filled field out of the six and sends all of them together.
            if (
                oet08csttel.text.toString().isEmpty() &&
                oet08cstid.text.toString().isEmpty() &&
                oet08cstname.text.toString().isEmpty() &&
                oet08cstcode.text.toString().isEmpty() &&
                oet08cstmem.text.toString().isEmpty() &&
                oet08csttax.text.toString().isEmpty()
            ) {
                C_ALTxMSG(getString(R.string.wcnfilltext))
            } else {
                // The dialog is not shown here. C_GETxAdaCustomer shows it itself.
                C_GETxAdaCustomer(dialog)
            }
        }
        // Hide the keyboard
        val view = this.context
        // Hides the keyboard using the ID and phone fields' window tokens. It runs whether or not
        // a search started.
        view.let { v ->
            val inputManager = v?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(oet08cstid.windowToken, 0)
            inputManager.hideSoftInputFromWindow(oet08csttel.windowToken, 0)
        }
    }

    /**
     * Wires the six search fields and the search button to the same search rules. The button
     * reuses one progress dialog built here for all its searches.
     */
    fun C_PRCxLoadProcess(){
        /** Search on Enter key release **/
        oet08csttel.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                // Any key-up event is consumed, not just Enter, while key-down events pass through
                // with false.
                KeyEvent.ACTION_UP -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            // Exceptions from the search, such as a missing context, are swallowed
                            // without an alert.
                            try {
                                C_PRCxSetSearchcst()
                            }catch (oEx:Exception){}
                        }
                    }
                    true
                }
                else -> false
            }
        }
        // ID field, same Enter handling as the phone field.
        oet08cstid.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            try {
                                C_PRCxSetSearchcst()
                            }catch (oEx:Exception){}
                        }
                    }
                    true
                }
                else -> false
            }
        }
        // Name field, same Enter handling. Outside type 3 its text is not searched.
        oet08cstname.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            try {
                                C_PRCxSetSearchcst()
                            }catch (oEx:Exception){}
                        }
                    }
                    true
                }
                else -> false
            }
        }
        // Customer code field, same Enter handling.
        oet08cstcode.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            try {
                                C_PRCxSetSearchcst()
                            }catch (oEx:Exception){}
                        }
                    }
                    true
                }
                else -> false
            }
        }
        // Member card field, same Enter handling.
        oet08cstmem.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            try {
                                C_PRCxSetSearchcst()
                            }catch (oEx:Exception){}
                        }
                    }
                    true
                }
                else -> false
            }
        }
        // Tax field, same Enter handling.
        oet08csttax.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            try {
                                C_PRCxSetSearchcst()
                            }catch (oEx:Exception){}
                        }
                    }
                    true
                }
                else -> false
            }
        }

        // Built once per view setup and shared by every button search. Later searches show the
        // same dialog again.
        var dialog = ProgressDialog(this@C08Customer.activity)
        dialog.setMessage(context!!.getString(R.string.t08dialogLoading))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        /** Button search **/
        ocm08searchcst.setOnClickListener {
            // Same branch rules as C_PRCxSetSearchcst: phone before ID outside type 3, and any
            // field for type 3.
            if (CVB.nVB_ApiType.toString() != "3") {
                if(oet08csttel.text.toString().length > 0){
                    dialog.show()
                    C_GETxFilterCusTel(
                        oet08csttel.text.toString()
                        ,dialog,CVB.nVB_ApiType.toString()
                    )
                }else if(oet08cstid.text.toString().length > 0){
                    dialog.show()
                    C_GETxFilterCusID(
                        oet08cstid.text.toString()
                        ,dialog,CVB.nVB_ApiType.toString()
                    )
                }else {
                    C_ALTxMSG(getString(R.string.wcnfilltext))
                }
            }else{
                if(
                    oet08csttel.text.toString().isEmpty() &&
                    oet08cstid.text.toString().isEmpty() &&
                    oet08cstname.text.toString().isEmpty() &&
                    oet08cstcode.text.toString().isEmpty() &&
                    oet08cstmem.text.toString().isEmpty() &&
                    oet08csttax.text.toString().isEmpty()
                ){
                    C_ALTxMSG(getString(R.string.wcnfilltext))
                }else{
                    C_GETxAdaCustomer(dialog)
                }
            }
            // Hides the keyboard for the ID and phone fields after every button press.
            val view = this.context
            view.let {v ->
                val inputManager = v?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(oet08cstid.windowToken,0)
                inputManager.hideSoftInputFromWindow(oet08csttel.windowToken,0)
            }
        }//listener

    }//function

    /**
     * Only type "1" does anything. It queries the address at aoC_APIDetail[1] with a phone filter
     * on a worker thread. A second thread waits for it and posts the outcome to the main thread,
     * which either fills the list or shows an alert and closes the dialog. Other types leave the
     * shown dialog open.
     */
    fun C_GETxFilterCusTel(ptTel:String, poProgressDialog: ProgressDialog,ptType:String){
        when(ptType){
            "1" -> {
                // Written by the request thread and read after the latch by the main-thread post.
                // The latch countdown orders the write before the read.
                var oResult: CmlCustomerSet? = null
                val oCD = CountDownLatch(1)
                // Holds the raw response. On failure it is also the text used for the error
                // message.
                var tResult = ""
                // Marks an empty response or any exception, so the main thread picks the error
                // branch.
                var bTmp = false
                // The request runs off the main thread. A second thread waits on the latch and then
                // posts the result handling to the main thread.
                Thread {
                    val oCHttp = CHttpConnection()
                    try {
                        // Single quotes are doubled for the filter literal. Example: "08'1"
                        // becomes PhoneSearch eq '08''1'.
                        tResult = oCHttp.C_CALtGETJsonFromUrlHttpsSKC(
                            aoC_APIDetail[1]+"?\$filter=PhoneSearch eq '"+ptTel.replace("'", "''")+"'"
                        )
                        val oGson = GsonBuilder().create()
                        if(tResult.isNotEmpty()){
                            // A null parse result throws through !! and ends in the catch, like a
                            // network error.
                            oResult = oGson.fromJson(
                                tResult,
                                CmlCustomerSet::class.java
                            )!!
                        }else{
                            bTmp = true
                        }
                        // Counted down on both success and failure, so the waiting thread is
                        // always released.
                        oCD.countDown()
                    }catch (oEx : Exception){
                        Log.d("failed","C_GETxFilterCusTel: "+oEx)
                        bTmp = true//error
                        oCD.countDown()
                    }
                }.start()
                // Waits off the main thread, so the UI stays responsive while the request runs.
                Thread {
                    oCD.await()
                    Handler(Looper.getMainLooper()).post {
                    // Skips all UI work if the fragment was detached during the request.
                    if (!isAdded) return@post
                if(!bTmp){
                    // Non-empty results go to the adapter together with the still-showing dialog.
                    // This method does not dismiss it on that path.
                    if(oResult!!.oCustomerSetResult.aoCustomerSetData.size > 0){
                        C_RCVxRecycleView(oResult!!,null,poProgressDialog)
                    }else{
                        C_ALTxMSG(getString(R.string.wcnnotcustomer))
                        poProgressDialog.dismiss()
                    }
                }else{
                    // An empty or long response gets the plain message. A response of up to five
                    // characters sorting at or after "400" is appended in brackets. Example: "404"
                    // shows the message followed by "[404]".
                    if(tResult < "400" || tResult.length > 5){
                        C_ALTxMSG(getString(R.string.wcncannotconect))
                    }else{
                        C_ALTxMSG(getString(R.string.wcncannotconect)+"["+tResult+"]")
                    }
                    poProgressDialog.dismiss()
                }
                    }
                }.start()
            }
            "2" -> {

            }
            "3" -> {

            }
            else -> {

            }
        }
    }//function

    /**
     * Same flow as C_GETxFilterCusTel, but the value comes from the ID field and is matched
     * against TaxID. Only type "1" does anything.
     */
    fun C_GETxFilterCusID(ptCusID:String, poProgressDialog: ProgressDialog,ptType:String){
        when(ptType){
            "1" -> {
                var oResult: CmlCustomerSet? = null
                val oCD = CountDownLatch(1)
                var tResult = ""
                var bTmp = false
                Thread {
                    val oCHttp = CHttpConnection()
                    try {
                        // Quotes are doubled as in the phone search. Example: "12'3" becomes TaxID
                        // eq '12''3'.
                        tResult = oCHttp.C_CALtGETJsonFromUrlHttpsSKC(
                            aoC_APIDetail[1]+"?\$filter=TaxID eq '"+ptCusID.replace("'", "''")+"'"
                        )
                        val oGson = GsonBuilder().create()
                        if(tResult.isNotEmpty()){
                            oResult = oGson.fromJson(
                                tResult,
                                CmlCustomerSet::class.java
                            )!!
                        }else{
                            bTmp = true
                        }
                        // Released on success and failure alike.
                        oCD.countDown()
                    }catch (oEx : Exception){
                        Log.d("failed","C_GETxFilterCusTel: "+oEx)
                        bTmp = true//error
                        oCD.countDown()
                    }
                }.start()
                // Waits off the main thread for the request thread.
                Thread {
                    oCD.await()
                    Handler(Looper.getMainLooper()).post {
                    // Skips UI work when the fragment is no longer attached.
                    if (!isAdded) return@post
                if(!bTmp){
                    // The adapter receives the dialog. Only the empty and error branches dismiss
                    // it here.
                    if(oResult!!.oCustomerSetResult.aoCustomerSetData.size > 0){
                        C_RCVxRecycleView(oResult!!,null,poProgressDialog)
                    }else{
                        C_ALTxMSG(getString(R.string.wcnnotcustomer))
                        poProgressDialog.dismiss()
                    }
                }else{
                    // Same message choice as the phone search: a short response sorting at or
                    // after "400" is added in brackets.
                    if(tResult < "400" || tResult.length > 5){
                        C_ALTxMSG(getString(R.string.wcncannotconect))
                    }else{
                        C_ALTxMSG(getString(R.string.wcncannotconect)+"["+tResult+"]")
                    }
                    poProgressDialog.dismiss()
                }
                    }
                }.start()
            }
            "2" -> {

            }
            "3" -> {

            }
            else -> {

            }
        }
    }//function

    /**
     * Posts every search field to the CstSearch endpoint. Empty fields are sent as two quote
     * characters through C_CHKxIsEmptpy. The result is handled on the main thread once the request
     * is done.
     */
    fun C_GETxAdaCustomer(oProgressDialog: ProgressDialog){
        // Every request carries this single header list.
        val oHeaderInfo = ArrayList<CReqHeader>()
        val oReqC08JsonModel = cmlAdaCus()
        val oC08Header = CReqHeader()
        val gson = Gson()
        val oCHttp = CHttpConnection()
        var oCusRes = CmlAdaCusRes()

        val oCD = CountDownLatch(1)
        oProgressDialog.show()
        // The key is sent as a request header with the value written here.
        oC08Header.tField = "X-Api-Key"
        oC08Header.tValue = "YOUR_API_KEY"
        oHeaderInfo.add(oC08Header)
        // The ID field fills the card ID, and the member field fills the card number. Empty fields
        // are replaced before sending.
        oReqC08JsonModel.ptCstCardID = C_CHKxIsEmptpy(oet08cstid.text.toString())
        oReqC08JsonModel.ptCstCode =  C_CHKxIsEmptpy(oet08cstcode.text.toString())
        oReqC08JsonModel.ptCstCrdNo =  C_CHKxIsEmptpy(oet08cstmem.text.toString())
        oReqC08JsonModel.ptCstName =  C_CHKxIsEmptpy(oet08cstname.text.toString())
        oReqC08JsonModel.ptCstTaxNo =  C_CHKxIsEmptpy(oet08csttax.text.toString())
        oReqC08JsonModel.ptCstTel = C_CHKxIsEmptpy(oet08csttel.text.toString())
        // Group, agency and language come from the shared CVB state, not from the form.
        oReqC08JsonModel.ptCgpCode = CVB.tVB_MemCgpCode
        oReqC08JsonModel.ptAgnCode = CVB.tVB_AgnCode
        oReqC08JsonModel.pnLngID = CVB.nVB_Language
        val oReqC08Json = gson.toJson(oReqC08JsonModel)
        Thread{
            // POST to the master API base plus the search path. Failures are not caught here, so
            // an exception would skip the countdown below.
            val oAPITmp = oCHttp.C_CALtPostJsonFromUrlHttps(
                CVB.tVB_API2Master+"/Customer/CstSearch",
                oReqC08Json,oHeaderInfo
            )
            try {
                // A parse failure leaves the empty default response, so the check below treats it
                // as no customers.
                oCusRes = gson.fromJson(oAPITmp, CmlAdaCusRes::class.java)
            }catch (oEx:Exception){}
            oCD.countDown()
        }.start()
        Thread {
            oCD.await()
            Handler(Looper.getMainLooper()).post {
            if (!isAdded) return@post
        // A null or empty item list shows the no-customer alert and closes the dialog.
        if(oCusRes.raItems != null && oCusRes.raItems.size > 0)
            C_RCVxRecycleView(null, oCusRes, oProgressDialog)
        else {
            C_ALTxMSG(getString(R.string.wcnnotcustomer))
            oProgressDialog.dismiss()
        }
            }
        }.start()
    }

    /**
     * With a member API base set, it shows the dialog, loads the profile balance on a worker
     * thread, and blocks the caller until that thread ends. On success it stores rate amount, rate
     * quantity and active points in CVB. Without a base it copies only the two rates from the
     * selected row, and only when that row has a name. Points are left unchanged in that case.
     */
    @Throws(InterruptedException::class)
    fun C_GETxAdaCustomerPoint(oProgressDialog: ProgressDialog){
        val oHeaderInfo = ArrayList<CReqHeader>()
        val oReqC08JsonModel = cmlAdaCus()
        val oC08Header = CReqHeader()
        val gson = Gson()
        val oCHttp = CHttpConnection()
        var oCusRes = CmlAdaCusRes()
        val oCD = CountDownLatch(1)
        val oHandler = Handler(Looper.getMainLooper())
        var tc06Uri = CVB.tVB_API2Member
        // Example: base "B", group "G1" and customer "C001" give
        // B/Member/ProfileBalance?ptCgpCode=G1&ptMemCode=C001.
        tc06Uri = tc06Uri + "/Member/ProfileBalance?ptCgpCode="+CVB.tVB_MemCgpCode+"&ptMemCode="+CVB.tVB_CstCode
        if (CVB.tVB_API2Member != "") {
            oProgressDialog.show()
            Thread {
                try {
                    val c06RD = oCHttp.C_CALtGETJsonFromUrlHttps(tc06Uri)
                    val jsonObject = JSONObject(c06RD)
                    // Both a missing rtCode and a missing roItem throw and end in the silent
                    // catch, leaving CVB unchanged.
                    val rtCode = jsonObject.getString("rtCode")
                    val oResult = gson.fromJson(jsonObject.getString("roItem"), cmlMemberProfile::class.java)

                    // Both "1" and "001" count as success. Any other code leaves every CVB point
                    // value as it was.
                    if (rtCode == "1" || rtCode == "001") {
                        try{
                            // Null rates become 0.0 so later point calculations always have a
                            // number.
                            if(oResult.rcLevRtePntAmt == null){
                                CVB.cVB_CstLevRtePntAmt =
                                    0.toDouble()
                            }else{
                                CVB.cVB_CstLevRtePntAmt = oResult.rcLevRtePntAmt.toDouble()
                            }

                        }catch (oEx:java.io.IOException){
                            CVB.cVB_CstLevRtePntAmt = 0.toDouble()
                        }

                        try{
                            if(oResult.rcLevRtePntQty == null){
                                CVB.cVB_CstLevRtePntQty =
                                    0.toDouble()
                            }else{
                                CVB.cVB_CstLevRtePntQty = oResult.rcLevRtePntQty.toDouble()
                            }

                        }catch (oEx:java.io.IOException){
                            CVB.cVB_CstLevRtePntQty = 0.toDouble()
                        }

                        // Active points overwrite any earlier CVB value only on success.
                        CVB.nVB_CstPoint = oResult.rcMemPointActive.toInt()
                    }
                } catch (oE: Exception) {
                }
                // Outside the try, so the latch is released after both success and failure.
                oCD.countDown()
            }.start()
            // The caller waits here for the request. On the confirm click that is the main thread.
            oCD.await()
            // The dismissal is posted, so it runs only after the current main-thread work,
            // including the caller's code after this call, has finished.
            oHandler.post {
                oProgressDialog.dismiss()
            }
        }else{
            // Without a name nothing is copied, and the CVB rates keep their previous values.
            if(!oC_AdaCusSeelct.rtCstName.isNullOrEmpty()){
                try{
                    if(oC_AdaCusSeelct.rcLevRtePntAmt == null){
                        CVB.cVB_CstLevRtePntAmt =
                            0.toDouble()
                    }else{
                        CVB.cVB_CstLevRtePntAmt = oC_AdaCusSeelct.rcLevRtePntAmt.toDouble()
                    }

                }catch (oEx:java.io.IOException){
                    CVB.cVB_CstLevRtePntAmt = 0.toDouble()
                }

                try{
                    if(oC_AdaCusSeelct.rcLevRtePntQty == null){
                        CVB.cVB_CstLevRtePntQty =
                            0.toDouble()
                    }else{
                        CVB.cVB_CstLevRtePntQty = oC_AdaCusSeelct.rcLevRtePntQty.toDouble()
                    }

                }catch (oEx:java.io.IOException){
                    CVB.cVB_CstLevRtePntQty = 0.toDouble()
                }
            }
        }
    }

    /**
     * Exactly one source is used. A non-null CmlCustomerSet wins, and otherwise the member search
     * response goes in the adapter's other slot. The adapter receives the progress dialog and this
     * fragment as its row callback.
     */
    fun C_RCVxRecycleView(paoList:CmlCustomerSet? = null,paoAdaList: CmlAdaCusRes? = null,poProgressDialog:ProgressDialog){
        if (paoList != null)
            orv08customer.adapter = C08Customer_Adapter(paoList,0,
                context!!,poProgressDialog,null,this)
        else
            orv08customer.adapter = C08Customer_Adapter(null,0, context!!,
                poProgressDialog,paoAdaList,this)
    }

    /**
     * Shows an error-titled alert with the given text and logs it. Accepting only closes the
     * alert.
     */
    fun C_ALTxMSG(ptMsg:String){
        val oBuild = AlertDialog.Builder(context)
        val oInflater = LayoutInflater.from(context)
        val v = oInflater.inflate(R.layout.wcn_custom_title, null)
        val oText : TextView = v.findViewById(R.id.otvTitles)
        oText.text = getString(R.string.wcnError)
        oBuild.setCustomTitle(v)
        oBuild.setMessage(ptMsg)
        // Logged at level 3 with the same text shown to the user.
        CLog.C_WRIxLog(this::class.java,3,"C_ALTxMSG "+ptMsg)
        oBuild.setCancelable(true)
        oBuild.setPositiveButton(R.string.wcnAccept) {
                dialog, _ -> dialog.cancel()}
        oBuild.create().show()
    }

    /**
     * Only a zero-length string is replaced. Example: " " (one space) is sent as is.
     */
    fun C_CHKxIsEmptpy(ptCheck:String):String{
        return if(ptCheck.length == 0){
            "''"
        }else {
            ptCheck
        }
    }

    /**
     * Reads the first matching customer level row from the local database. Both calculation
     * columns fall back to 0.0 when null. With no row, the CVB rates keep their previous values.
     * Quotes in the code are doubled. Example: A'1 becomes 'A''1'.
     */
    fun C_GETxCstLevInfo(ptClvCode : String) {
        val oClvInfo = CVB.oVB_AdaDB.getAll(
            cmlCstLevInfo::class.java,
            """
            SELECT FTPplCode,IFNULL(FCClvCalAmt,0.0),IFNULL(FCClvCalPnt,0.0) FROM TCNMCstLev
            WHERE FTClvCode = '${ptClvCode.replace("'", "''")}' 
            AND FTClvStaAlwPnt = '1'
        """.trimIndent()
        )
        // Only the first row counts when several levels share the code.
        if (oClvInfo.size > 0) {
            CVB.cVB_CstLevRtePntAmt =
                oClvInfo[0].FCClvCalAmt
            CVB.cVB_CstLevRtePntQty =
                oClvInfo[0].FCClvCalPnt
        }
    }

    /**
     * Called by the adapter when a row is tapped. It replaces the whole selection, which the
     * confirm button reads later.
     */
    override fun C_GETxAdaCus(poItem: CmlAdaCusItem) {
        oC_AdaCusSeelct = poItem
        // A customer without a price list keeps the sale's current one.
        tC_Cusppl = if (poItem.rtPplCodeRet.isNullOrEmpty()) CVB.tVB_PplCode else poItem.rtPplCodeRet
    }

    /**
     * Same alert as C_ALTxMSG, but accepting also pops the back stack and leaves the search
     * screen. Closing it with back or an outside tap keeps the screen.
     */
    fun C_ALTxMSGPPL(ptMsg:String){
        val oBuild = AlertDialog.Builder(context)
        val oInflater = LayoutInflater.from(context)
        val v = oInflater.inflate(R.layout.wcn_custom_title, null)
        val oText : TextView = v.findViewById(R.id.otvTitles)
        oText.text = getString(R.string.wcnError)
        oBuild.setCustomTitle(v)
        oBuild.setMessage(ptMsg)
        CLog.C_WRIxLog(this::class.java,3,"C_ALTxMSG "+ptMsg)
        oBuild.setCancelable(true)
        oBuild.setPositiveButton(R.string.wcnAccept) {
                dialog, _ -> dialog.cancel()
            fragmentManager!!.popBackStack()
        }
        oBuild.create().show()
    }
}//class
