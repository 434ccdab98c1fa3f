/*
 * Looks up a store debit card by number and shows its balance, with a number pad, an expiry check
 * and a card-history list. Pressing Enter in the card-number field, or tapping the search button,
 * fetches the profile on a worker thread through C_GETxProfile. That method runs
 * CAsyncSDGetProfile and blocks until it finishes, and the results are then applied to the views
 * back on the UI thread. State is shared with the rest of the app through CVB (status, customer
 * code, card info, API list), and bC_CheckGetProfile keeps a second search tap from starting
 * another network lookup while one is pending. A failed lookup ends in C_ALTxMSGError, whose
 * accept button starts the same 20-minute countdown that is started when a MiFare model is
 * configured.
 */
package com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit

import android.app.AlertDialog
import android.content.Context
import android.nfc.NfcAdapter
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C09Payment.C09SDCard
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.cmlGetProfile
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.maskaravivek.androidnfcexample.WritableTag

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CountDownLatch

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Implements View.OnClickListener so that every number-pad button wired in initview is routed to
 * onClick.
 */
class C45SDCard(
    var ptRcvName: String = "",
    var listener: C45SDCardListener
    ) : Fragment(),View.OnClickListener {

    /**
     * Gate used by C_PRCxSetupView: the pad entry is checked against the card amount in
     * CVB.oVB_CrdInfo only when this value is above zero.
     */
    var cC_CrdAmt : Double = 0.0

    private var adapter: NfcAdapter? = null
    /**
     * Assigned only by C_SETxSetTimerLoop, so every cancel() on it sits in a try block: before the
     * first start, reading this lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var countDownTimer : CountDownTimer
    var nSetBox : Int = 0
    var nSetSplit : Int = 0
    var tag: WritableTag? = null
    var tagId: String? = null
    /**
     * Used for the number formatting of the balance and for the date strings in C_CHKbExpire.
     */
    var oC_CSP: CSP = CSP()

    // check duplicate call get profile from AWS
    var bC_CheckGetProfile : Boolean = true

    var aoC_Card: ArrayList<cmlRaCardType>  = ArrayList<cmlRaCardType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w45storedebit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hardware back pops this fragment, sets the CVB status to "2" and stops the countdown.
        // The on-screen back button in initview runs the same three steps.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fragmentManager!!.popBackStack()
                try{
                    CVB.tVB_Status = "2"
                    countDownTimer.cancel()
                }catch (except:Exception){}
            }
        }
        // Registered with this fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Clears the shared payment amount each time the view is built.
        CVB.cVB_AmtPay = 0.0

        // Must run after the view exists, because initview finds every widget through
        // requireView().
        initview()

        CVB.tVB_Status="2"
        // A non-empty MiFare model selects box 1 and split 6 and starts the 20-minute countdown.
        if(CVB.tVB_MiFareModel!=""){
            nSetBox = 1
            nSetSplit = 6
           if(CVB.tVB_Status!="1") {
               try {
                   C_SETxSetTimerLoop(1200000)   // 1200000 = 20minute
               }catch (except: Exception){ }
           }else{
                CVB.tVB_Status="2"
               try{if (CVB.tVB_Card!=null) {
                   if(CVB.tVB_Card.trim().toString()!="") {
                       requireView().findViewById<EditText>(R.id.oet09storedebit_no).setText(CVB.tVB_Card)
                   }
                }}catch(except:Exception){}
                var oProfile = cmlGetProfile()

                val oCountDown = CountDownLatch(1)
                try {
                    // Check duplicate call get profile from AWS
                    if(bC_CheckGetProfile){
                       if(CVB.tVB_Card!=null) {
                           if(CVB.tVB_Card.trim().toString()!="") {
                               oProfile = C_GETxProfile(requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString())
                           }
                       }
                        bC_CheckGetProfile = false
                    }
                    oCountDown.countDown()

                } catch (except: Exception) {

                }
                // Handles the codes the same way as the search button does. "100" fills the
                // customer code and the balance, while "800", null and any other code show the
                // code and detail in an alert. Every branch sets bC_CheckGetProfile back to true.
                when (oProfile.code) {
                    "100" ->    // success
                        {
                            requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setText ("N/A")
                            requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
                            requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setText ("N/A")

                            CVB.tVB_CstCode = oProfile.data.customer_id
                            // use function format data
                            requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat(oProfile.data.balance)
                            CVB.tVB_Status="2"
                            bC_CheckGetProfile = true
                        }
                    "800",null ->     //fail
                        {
                            CVB.tVB_Status="2"
                            try{if (CVB.tVB_Card!=null) {
                                if(CVB.tVB_Card.trim().toString()!="") {
                                    C_ALTxMSGError("[ADVWS]","Response Code:"+oProfile.code+"\n"+"Response Msg:"+oProfile.detail)
                                }
                            }
                                bC_CheckGetProfile = true
                            }catch (except: Exception){}

                        }
                    else -> {//fail
                        CVB.tVB_Status="2"
                        try{if (CVB.tVB_Card!=null) {
                            if(CVB.tVB_Card.trim().toString()!="") {
                                C_ALTxMSGError("[ADVWS]","Response Code:"+oProfile.code+"\n"+"Response Msg:"+oProfile.detail)
                            }
                        }
                            bC_CheckGetProfile = true
                        }catch (except: Exception){}
                    }
                }
                oCountDown.countDown()
                oCountDown.await()
            }
        }
    }

    /**
     * Starts a countdown of pnTimerMillis with one-second ticks, but both the tick and finish
     * handlers are empty. Its only effect is a running timer, held in countDownTimer so the back
     * handlers can cancel it; for example, 1200000 ms gives 1200 ticks.
     */
    private fun C_SETxSetTimerLoop(pnTimerMillis: Long) {
        countDownTimer = object : CountDownTimer(pnTimerMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {}
        }.start()
    }

    /**
     * Maps each pad button to the code that C_PRCxSetupView expects: digits 0 to 9 as themselves,
     * the point key as 10 and backspace as 11. Clicks on any other view do nothing.
     */
    override fun onClick(poView: View?) {
        when(poView?.id){
            R.id.ocmCNKey0-> C_PRCxSetupView(0)
            R.id.ocmCNKey1-> C_PRCxSetupView(1)
            R.id.ocmCNKey2-> C_PRCxSetupView(2)
            R.id.ocmCNKey3-> C_PRCxSetupView(3)
            R.id.ocmCNKey4-> C_PRCxSetupView(4)
            R.id.ocmCNKey5-> C_PRCxSetupView(5)
            R.id.ocmCNKey6-> C_PRCxSetupView(6)
            R.id.ocmCNKey7-> C_PRCxSetupView(7)
            R.id.ocmCNKey8-> C_PRCxSetupView(8)
            R.id.ocmCNKey9-> C_PRCxSetupView(9)
            R.id.ocmCNPoint->C_PRCxSetupView(10)
            R.id.oibCNKeyBackspace->C_PRCxSetupView(11)

        }
    }

    /**
     * Wires the number pad and the back button, sets the header and the visibility of the card
     * fields, and installs the Enter/back key handling on the card-number field. It also attaches
     * the search button that performs the profile lookup.
     */
    private fun initview(){
        //Click Event button number pad
        requireView().findViewById<Button>(R.id.ocmCNKey0).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNKey1).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNKey2).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNKey3).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNKey4).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNKey5).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNKey6).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNKey7).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNKey8).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNKey9).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.ocmCNPoint).setOnClickListener (this)

        requireView().findViewById<Button>(R.id.oibCNKeyBackspace).setOnClickListener (this)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setVisibility(View.VISIBLE)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        // Does the same as the hardware back callback: pops this fragment, sets status "2" and
        // cancels the timer if it was ever started.
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener{
            fragmentManager!!.popBackStack()
            try{
                CVB.tVB_Status = "2"
                countDownTimer.cancel()
            }catch (except:Exception){}
        }

        // Any exception thrown while setting up these views is caught, so the listener wiring that
        // follows still runs.
        try{
            requireView().findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.otvCNHead).setText("ตรวจสอบมูลค่าและประวัติบัตรเงินสด")
            requireView().findViewById<LinearLayout>(R.id.oll09infoafterpay).setVisibility(View.VISIBLE)
            requireView().findViewById<EditText>(R.id.oet09storedebit_no).setVisibility(View.VISIBLE)
            requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setVisibility(View.GONE)
            requireView().findViewById<ImageButton>(R.id.oib08searchcard).visibility = View.VISIBLE
        }catch(except:Exception){}

        try{
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
            // Only key-up events are acted on; key-down returns false, which leaves the field's
            // own handling of key-down in place. On key-up, Enter with a non-empty card number
            // clicks the search button and Back goes through the activity's back dispatch. Every
            // key-up event is consumed.
            requireView().findViewById<EditText>(R.id.oet09storedebit_no).setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    try{
                        when (keyCode) {
                            KeyEvent.KEYCODE_ENTER -> {
                                if (requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString() != "") {
                                    requireView().findViewById<ImageButton>(R.id.oib08searchcard).performClick()
                                }
                                return@OnKeyListener true
                            }
                            KeyEvent.KEYCODE_BACK ->{
                                val activity = activity
                                // Goes through the activity's back dispatch, which reaches the
                                // OnBackPressedCallback registered in onViewCreated and pops this
                                // fragment.
                                activity?.onBackPressed()
                                return@OnKeyListener true
                            }
                        }
                    }catch(e: Exception){
                        Log.e("Fail", e.message.toString())
                    }

                    true
                }else {
                    false
                }
            })
            requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {}
                }
            )

            requireView().findViewById<ImageButton>(R.id.oibCNCenter)
                .setOnClickListener {
                }

            requireView().findViewById<ImageButton>(R.id.oib08searchcard)
                .setOnClickListener {
                    // The card number is read here on the UI thread before the worker starts,
                    // because the worker must not touch views.
                    val tCardNo = requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString()
                    // Takes the flag and clears it at once. A tap made while a lookup is pending
                    // sees false, skips the network and handles an empty cmlGetProfile instead.
                    val bGetProfile = bC_CheckGetProfile
                    bC_CheckGetProfile = false
                    // The worker runs the blocking C_GETxProfile, and any exception there yields
                    // an empty cmlGetProfile rather than ending the thread.
                    Thread {
                    val oFetched = try { if (bGetProfile) C_GETxProfile(tCardNo) else cmlGetProfile() } catch (except: Exception) { cmlGetProfile() }
                    // Results are posted back to the UI thread. If the fragment's view is already
                    // gone, view is null and nothing is applied.
                    view?.post {

                    var oProfile = cmlGetProfile()

                    // The latch reaches zero at one of the countDown calls before the await, so
                    // the await at the end returns immediately.
                    val oCountDown = CountDownLatch(1)
                    try {
                           // Check duplicate call get profile from AWS
                           if(bGetProfile){
                               // The profile was read on a worker thread before this runs. Each
                               // code branch below sets the flag back to true, so it stays false
                               // only if the view updates throw.
                               oProfile = oFetched
                               bC_CheckGetProfile = false
                           }

                        // The name, type and expiry fields always show N/A; the profile fills only
                        // the customer code and the balance.
                        requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setText ("N/A")
                        requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
                        requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setText ("N/A")


                        oCountDown.countDown()

                    } catch (except: Exception) {

                        oCountDown.countDown()
                    }
                    // "100" stores the customer id in CVB.tVB_CstCode and shows the balance
                    // formatted by CSP. "800", null and any other code show an alert with the code
                    // and detail. Every branch sets bC_CheckGetProfile back to true, so the next
                    // tap fetches again.
                    when (oProfile.code) {
                        "100" ->    // success
                        {
                            CVB.tVB_Status="2"
                            CVB.tVB_CstCode = oProfile.data.customer_id
                            // use function format data
                            requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat(oProfile.data.balance)

                            bC_CheckGetProfile = true

                        }
                        "800",null ->     //fail
                        {
                            C_ALTxMSGError("[ADVWS]","Response Code:"+oProfile.code+"\n"+"Response Msg:"+oProfile.detail)
                            bC_CheckGetProfile = true
                        }
                        else -> {//fail

                            C_ALTxMSGError("[ADVWS]","Response Code:"+oProfile.code+"\n"+"Response Msg:"+oProfile.detail)
                            bC_CheckGetProfile = true

                        }
                    }
                    oCountDown.countDown()
                    oCountDown.await()
                    }
                    }.start()
                }
        }catch(except: Exception){}





    }

    /**
     * Shows a modal alert with the shared custom title, the status code and description on two
     * lines, and a single accept button; the same text is also written to CLog at level 3. Because
     * the dialog cannot be cancelled, it closes only through accept, which also starts a fresh
     * 20-minute countdown.
     */
    internal fun C_ALTxMSGError (ptStatusCode:String,ptDescription:String) {
        val builder : AlertDialog.Builder = AlertDialog.Builder(getContext())

        val customTitle = LayoutInflater.from(getContext()).inflate(R.layout.wcn_custom_title, null)
        customTitle.findViewById<TextView>(R.id.otvCNTitle).text = getString(R.string.wcnalertmsg)   // Header
        builder.setCustomTitle(customTitle)

        CLog.C_WRIxLog(javaClass,3,"C_ALTxMSGError "+ptStatusCode+" "+ptDescription)
        builder.setMessage(ptStatusCode+"\n"+ptDescription)

        // add a button
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.wcnAccept))  { dialog, whichButton ->
            dialog.cancel()
            try {
                C_SETxSetTimerLoop(1200000)   // 1200000 = 20minute
            }catch (except: Exception){

            }
        }

        // create and show the alert dialog
        val dialog : AlertDialog = builder.create()
        dialog.show()
    }

    /// ////////// Calc function /////////////
    private fun C_PRCxSetupView(pnNumber : Int) {

        // Applies one pad key to the pay field text. A digit replaces a lone "0" or is appended:
        // "0" plus 5 gives "5", and "12" plus 5 gives "125". Code 10 appends a point only when
        // none is present, so "12" becomes "12." and "12.5" stays as it is. Code 11 drops the last
        // character, and an empty text stays empty; any other code keeps the text unchanged.
        var pt_Text = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString()
        requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text = when (pnNumber){

            in 0..9 -> if(pt_Text == "0") toEditable("$pnNumber") else toEditable("$pt_Text$pnNumber")
            10 -> if(pt_Text.indexOfAny(".".toCharArray(), 0, true) != -1) toEditable(pt_Text) else toEditable("$pt_Text.")
            11 -> toEditable(pt_Text.dropLast(1))
            else -> toEditable(pt_Text)

        }

        if(cC_CrdAmt > 0.00){
            if(CVB.oVB_CrdInfo.rcCardAmt < requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()){

            }
        }
    }

    // function Check Card Expire Date,Reset Amt
    private fun C_CHKbExpire() : Boolean{

        // Returns false after showing an alert when either the card or its stored amount has
        // expired, and true otherwise. Today and the card's expiry date are both formatted with
        // tCS_FDate and compared as strings, so the order is right only when that format is
        // fixed-width with the largest field first.
        var pt_dtADIS : String = oC_CSP.C_GETtDateNowToString(CCS().tCS_FDate)
        var pt_EndDate : String = CSP.C_GETtStringToDateString(CVB.oVB_CrdInfo.rdCrdExpireDate,CCS().tCS_FDateT,CCS().tCS_FDate)
        if(pt_dtADIS > pt_EndDate) {

            var pt_Message = getString(R.string.t09sdb_card_expire)
            C_ALTxMSGError(pt_Message,"")
            return false
        }else{

            // The amount-expiry rule applies only when the card total is above zero (NaN counts as
            // zero), an expiry period is set and a reset date is present.
            if((if (CVB.oVB_CrdInfo.rcCardTotal.isNaN()) 0.0 else CVB.oVB_CrdInfo.rcCardTotal.toDouble()) > 0.00 && CVB.oVB_CrdInfo.rnCtyExpirePeriod > 0
                && CVB.oVB_CrdInfo.rdCrdResetDate.toString().isNotEmpty()) {
                var pf_Sdf :SimpleDateFormat = SimpleDateFormat(CCS().tCS_FDateTime)
                var pf_Date :Date = pf_Sdf.parse(CSP.C_GETtStringToDateString(CVB.oVB_CrdInfo.rdCrdResetDate,CCS().tCS_FDateT,CCS().tCS_FDateTime))!!
                var pf_Cal : Calendar? = Calendar.getInstance()

                pf_Cal!!.setTime(pf_Date)
                // extend the reset date by the expiry period
                when(CVB.oVB_CrdInfo.rnCtyExpiredType) {
                    // Type 1 adds hours, 2 adds days, 3 adds months and 4 adds years; for example,
                    // type 2 with period 30 makes the amount expire 30 days after the reset date.
                    // Any other type adds nothing, so the amount expires once the current time
                    // passes the reset date itself.
                    1 -> {
                        pf_Cal!!.add(Calendar.HOUR, CVB.oVB_CrdInfo.rnCtyExpirePeriod.toInt())
                    }
                    2 -> {
                        pf_Cal!!.add(Calendar.DATE, CVB.oVB_CrdInfo.rnCtyExpirePeriod.toInt())
                    }
                    3 -> {
                        pf_Cal!!.add(Calendar.MONTH, CVB.oVB_CrdInfo.rnCtyExpirePeriod.toInt())
                    }
                    4 -> {
                        pf_Cal!!.add(Calendar.YEAR, CVB.oVB_CrdInfo.rnCtyExpirePeriod.toInt())
                    }
                }

                 // The current time and the extended reset time are both formatted with
                 // tCS_FDateTime and compared as strings, with the same fixed-width requirement as
                 // the date check above.
                 var pt_dtADISDT : String = oC_CSP.C_GETtDateNowToString(CCS().tCS_FDateTime)
                 var pt_resetDate : String = pf_Sdf.format(pf_Cal!!.getTime()).toString()
                if (pt_dtADISDT > pt_resetDate) {

                    var pt_Message = getString(R.string.t09sdb_amount_expire)
                    C_ALTxMSGError(pt_Message,"")
                    return false
                }

            }
        }
        return true
    }

    /**
     * Shows the given card history in the history RecyclerView with a vertical linear layout. The
     * fragment must be attached, because the context is taken with !!.
     */
    fun C_SHWxCardHis(paoCardHis : ArrayList<cmlRaCardType>){

        var oAdapter : C45StoreDebit_Adapter = C45StoreDebit_Adapter(paoCardHis,getContext()!!)

        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.orv09storedb_his_list).setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager(getContext()))
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.orv09storedb_his_list).setHasFixedSize(true)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.orv09storedb_his_list).setAdapter(oAdapter)
    }

    //////  Function Rest Call  api ///////////////////
    internal fun C_GETxProfile(tStr: String): cmlGetProfile{

        // The request body holds only customer_id, set to the given card number, and the value is
        // placed into the JSON text as it is given.
        var pt_Json : String = """
            {
              "customer_id": "$tStr"
            }
        """.trimIndent()

        var oC_cmlGetProfile: cmlGetProfile = cmlGetProfile()

        var oC_CountDown: CountDownLatch? = CountDownLatch(1)

        try {
            val oListener : CAsyncSDGetProfile.CSDCardinfoListeners = object : CAsyncSDGetProfile.CSDCardinfoListeners {

                // Called from the task's background thread, not the UI thread. It stores the
                // profile before releasing the latch, so the await below sees the new value.
                override fun DataResponse(poReturnItem: cmlGetProfile) {
                    oC_cmlGetProfile = poReturnItem
                    oC_CountDown?.countDown()
                }

            }

            // Constructing or starting the task may throw, and then the catch below logs and
            // releases the latch, so the await after it returns the default object.
            var getCardinfo = CAsyncSDGetProfile(pt_Json,oListener,getContext()!!)

            getCardinfo.execute()
            // get() blocks until doInBackground returns, so any DataResponse call has already
            // happened before the extra countDown that follows.
            getCardinfo.get()
            // This extra countDown keeps the await below from hanging when the task never calls
            // DataResponse.
            oC_CountDown?.countDown()

        }catch(exception:Exception){
            CLog.C_WRIxLog(javaClass,3,"C_GETxPayAWS "+exception)
            Log.d("Failed", "Language : "+exception.message)
            oC_CountDown?.countDown()
        }
        // Blocks the calling thread until the task has finished. The task calls DataResponse only
        // when the response parses to a non-null object; otherwise the default object is returned.
        oC_CountDown!!.await()
        return oC_cmlGetProfile

    }


    /**
     * AsyncTask that posts the profile request built from ptJson to the endpoint configured in CVB
     * and hands the parsed reply to the listener. doInBackground always returns null, so callers
     * get the data only through the listener.
     */
    class CAsyncSDGetProfile constructor (var ptJson: String, var listener: CAsyncSDGetProfile.CSDCardinfoListeners, var poCon: Context): AsyncTask<String, Int, String>(){

        var oC_Request : Request? = null
        var oC_Okhttp : OkHttpClient = OkHttpClient()
        var ptResult: String = ""
        var ptApiToken: String = ""
        var ptUrlGetProfile: String = ""



        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg ptUrl: String?): String? {
            try{

                // Takes the token and URL from the AWS API list entry whose code is "00001". If
                // several entries match, the last one wins; if none match, both stay empty.
                for (u in CVB.aoVB_CheckAPI.aoAWS){
                        when (u.FTApiCode){
                            "00001" -> {

                                ptApiToken = u.FTApiToken
                                ptUrlGetProfile = u.FTApiURL

                            }
                        }
                }

                val oGson = Gson()

                var oC_CHttpConnection: CHttpConnection = CHttpConnection()
                var paoHeader: ArrayList<CReqHeader> = ArrayList()
                var oHeader: CReqHeader = CReqHeader()
                // The token is sent unchanged as the value of the Authorization header.
                oHeader.tField = "Authorization"
                oHeader.tValue = ptApiToken
                paoHeader.add(oHeader)

                val ptResult = oC_CHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrlGetProfile,ptJson.toString(),paoHeader)

                if (ptResult == null) {
                    Log.d("test service", "can not connect service. no object")
                } else {
                    if (ptResult == "") {
                        Log.d("test service", "can not connect service. no value")
                    } else {
                        Log.d("test service", "can not connect service. $ptResult")
                    }
                }

                val gson = GsonBuilder()
                    .serializeNulls()
                    .create()

                // Gson returns null for a null or empty reply, which leads to the "data not found"
                // log and no listener call.
                val oCmlGetProfile: cmlGetProfile? = gson.fromJson(ptResult, cmlGetProfile::class.java)

                /*------------ Log --------------*/
               val oCpl_Log = CSP()
               // The request and the reply are both logged through the log4j logger obtained for
               // C09SDCard.
               oCpl_Log.C_WRIoLog4J(C09SDCard::class.java, 0).info(ptJson)
               oCpl_Log.C_WRIoLog4J(C09SDCard::class.java, 0).info(ptResult.toString())

                if(oCmlGetProfile != null){
                    // Runs on the background thread, and the listener receives an object only when
                    // parsing produced one. Any exception in this method is logged and swallowed,
                    // so the caller then gets no callback.
                    listener.DataResponse(oCmlGetProfile as cmlGetProfile)
                }else{
                    Log.d("testf", "doInBackground: data not found")
                }
            }catch (ex: Exception){
                Log.d("testf", "doInBackground: Some error from async : $ex")
            }

            return null
        }
        /**
         * Callback through which C_GETxProfile receives the parsed profile.
         */
        interface CSDCardinfoListeners {
            fun DataResponse(poReturnItem: cmlGetProfile)
        }
    }


    /**
     * Follows the same post, parse and callback steps as CAsyncSDGetProfile, but for card info. It
     * posts ptJson to the given ptUrl with the two-argument CHttpConnection call, without a header
     * list. When parsing yields a CmlCardInfo, that object goes to the listener on the background
     * thread.
     */
    class CAsyncSDgetCardinfo constructor (val ptUrl: String, val ptJson : String, var listener: CSDCardinfoListener, var poCon: Context): AsyncTask<Void, Void, Void>(){

        override fun doInBackground(vararg params: Void?): Void? {
            try{

                val oGson = Gson()


                var oC_CHttpConnection: CHttpConnection = CHttpConnection()
                val ptResult = oC_CHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl,ptJson)

                if (ptResult == null) {
                    Log.d("test service", "can not connect service. no object")
                } else {
                    if (ptResult == "") {
                        Log.d("test service", "can not connect service. no value")
                    } else {
                        Log.d("test service", "can not connect service. $ptResult")
                    }
                }

                val gson = GsonBuilder()
                    .serializeNulls()
                    .create()

                val oCmlCardInfo: CmlCardInfo? = gson.fromJson(ptResult, CmlCardInfo::class.java)



                if(oCmlCardInfo != null){
                    listener.DataResponse(oCmlCardInfo)
                }else{
                    Log.d("testf", "doInBackground: data not found")
                }
            }catch (ex: Exception){
                Log.d("testf", "doInBackground: Some error from async : $ex")
            }

            return null
        }
        interface CSDCardinfoListener {
            fun DataResponse(poReturnItem: CmlCardInfo)
        }
    }


    /**
     * Callback that the host supplies in the constructor to receive a result code.
     */
    interface C45SDCardListener {
        fun onFinish(ptResCode: String)
    }

    /**
     * Wraps a string in a new Editable so it can be assigned to an EditText's text.
     */
    private fun toEditable(text: String): Editable {
        return Editable.Factory.getInstance().newEditable(text)
    }
}
