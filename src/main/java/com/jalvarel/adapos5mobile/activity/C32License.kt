/*
 * Runs a license registration screen. A fragment collects a shop name, email, phone, branch count
 * and registration kind, checks them, and posts them to the registration server. The customer key
 * that comes back is stored in the local TSysSetting table. Nested AsyncTask classes make the
 * network calls and hand the parsed reply, or null, to listener objects built inside the fragment;
 * those listeners update the UI from onPostExecute on the main thread. Companion fields and
 * C32SelectBussi's shared business name and type carry state between screens. The accept button
 * stays disabled until the consent box is checked, and that box unlocks only after both policy
 * links have been opened.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.dialog.CDialogSelectRegis
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.Packet.CmlPacketLicense
import com.jalvarel.adapos5mobile.model.downloadtmp.CmlDowTmp
import com.jalvarel.adapos5mobile.model.downloadtmp.cmlRaItemdt
import com.jalvarel.adapos5mobile.model.license.CmlCusRegis
import com.jalvarel.adapos5mobile.model.policy.CmlPrivacy
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CMinMaxFilter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.android.synthetic.main.w32_license.*
import org.jetbrains.anko.dip
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Registration fragment. The optional listener gets onFinish(true) in two cases: when the user
 * confirms the success dialog, and when the template list comes back with exactly one entry.
 */
class C32License(var listener: C32LicenseLitener? = null) : Fragment() {

    /**
     * Counts taps on the three mode-switch labels during the current 2-second window; it goes back
     * to 0 when the window closes.
     */
    var nC_CounterClickMode = 0

    var nC_PolicyCount = 0
    /**
     * Spinner position of the registration kind. It selects the validation path in the accept
     * handler, the license type in the default request body and the ptBusStaType of the template
     * query.
     */
    var nSelectRegis: Int = 0
    /**
     * Kept so the link click handlers can read the URLs after C_PRCxPolicy succeeds.
     */
    var oC_PolicyLink: CmlPrivacy? = null
    /**
     * Running mode-switch timer, or null while no tap window is open.
     */
    var oC_Timer: CountDownTimer? = null
    /**
     * Last non-null registration response.
     */
    var oResponse: CmlCusRegis? = null
    /**
     * Set only when the template list holds exactly one item.
     */
    var oSelectedItem: cmlRaItemdt? = null
    var nSelectBtype = 1
    /**
     * True until the accept handler sends a request. While true the back button pops the fragment;
     * after a request it shows the form section again.
     */
    var bApi = true

    /**
     * Business type code copied from C32SelectBussi.tC_BusType in onResume. A demo registration is
     * refused while it is empty.
     */
    var tC_BType: String = ""
    /**
     * Code of the chosen package; empty means the placeholder row, which blocks a demo
     * registration. It is cleared when the success dialog is confirmed.
     */
    var tC_PacketCode: String  = ""

    /**
     * Shared by every instance of the fragment and kept for the life of the process.
     */
    companion object {
        /**
         * Form values saved when a demo registration passes validation. C_PRCxRegis(true) builds
         * its body from these instead of the views, and a 801 reply clears them.
         */
        var t32name = ""
        var t32email = ""
        var t32phone = ""
        var t32other = ""
        var t32BchQty = ""
        /**
         * Cleared after the first language pick from the device locale, so later view creations
         * keep the language already chosen.
         */
        var bFlag = true
        /**
         * Cleared by C_SETxDlgRegister, so the registration-kind dialog appears once per process.
         */
        var bC_FlagFirstOpen  = true
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w32_license, container, false)
    }

    /**
     * Sets up the form and all its listeners. Order matters here: the accept button is enabled
     * near the top but disabled again further down, so it starts disabled. C_SETxSetSpin runs last
     * among the setup steps, and its selection callback sets nSelectRegis and the field states.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        oll32inform!!.visibility = View.VISIBLE
        oll32list!!.visibility = View.GONE
        oibCNLeft!!.visibility = View.GONE
        oetCNSearch!!.visibility = View.GONE
        oibCNChk!!.visibility = View.GONE
        otvCNHead!!.visibility = View.VISIBLE
        ocm32skip!!.visibility = View.GONE
        ocm32accept!!.isEnabled = true
        ocm32accept!!.setAlpha(1.0f)
        oic32policyheader!!.findViewById<ImageButton>(R.id.oibCNback).visibility = View.VISIBLE
        oic32policyheader!!.findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        // This button is hidden a few lines above. When shown, it leaves the fragment before any
        // request has been sent and otherwise returns to the form section.
        oibCNLeft!!.setOnClickListener {
            if (bApi){
                fragmentManager!!.popBackStack()
            }else{
                oll32inform!!.visibility = View.VISIBLE
                oll32list!!.visibility = View.GONE
            }
        }
        // Outside production the header names the mode; for example, mode Dev gives the license
        // title followed by "(Dev)".
        if (CVB.tVB_RegisMode != "Prod") {
            otvCNHead!!.text = getContext()!!.getText(R.string.tlicense).toString()+"("+CVB.tVB_RegisMode+")"
        }
        else {
            otvCNHead!!.text = getContext()!!.getText(R.string.tlicense)
        }

        // The skip button is hidden above. When shown, it opens C33ActiveLicense with this
        // fragment passed inside C32LicenseOnViewCreatedClosure2x1, and it goes on the back stack
        // so back returns here.
        ocm32skip!!.setOnClickListener {
            fragmentManager!!.beginTransaction()
                .replace(R.id.oflActiveContainer, C33ActiveLicense(C32LicenseOnViewCreatedClosure2x1(this)))
                .addToBackStack(null)
                .commit()
        }
        // The bounds are passed to CMinMaxFilter as strings. The same 1 to 1000 range is checked
        // again as a number before an open-store registration is sent.
        oet32countbch.filters= arrayOf<InputFilter>(CMinMaxFilter("1", "1000"))

            // Keeps the stepper buttons in line with the text: "1" disables minus, "1000" disables
            // plus, and any other text, blank included, enables both. For example, changing 1000
            // to 999 turns plus back on.
            oet32countbch.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                if (oet32countbch.text.toString() == "1"){
                    ocm32minus.isEnabled=false
                } else if (oet32countbch.text.toString() == "1000"){
                    ocm32plus.isEnabled=false
                }else{
                    ocm32minus.isEnabled=true
                    ocm32plus.isEnabled=true
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        // Minus acts only for an open-store registration (nSelectRegis 2). A blank field becomes 1
        // and a value of 1 is left alone, so this button never takes the count below 1. Text that
        // does not parse as an Int throws, and the exception is ignored.
        ocm32minus.setOnClickListener {
            if (nSelectRegis == 2){
                try {
                    if (oet32countbch.text.isNullOrEmpty()){
                        oet32countbch.text = "1".toEditable()
                    }else{
                        if (oet32countbch.text.toString() !="1") {
                            oet32countbch.text =
                                    (oet32countbch.text.toString().toInt() - 1).toString().toEditable()
                        }
                    }
                }catch (e :Exception){

                }
            }

        }

        // Plus has no upper check of its own; it relies on the text watcher disabling it at 1000.
        // A blank field becomes 1, and for example 41 becomes 42.
        ocm32plus.setOnClickListener {
            if (nSelectRegis == 2) {
                try {
                    if (oet32countbch.text.isNullOrEmpty()){
                        oet32countbch.text = "1".toEditable()
                    }else {
                        oet32countbch.text = (oet32countbch.text.toString().toInt() + 1).toString().toEditable()
                    }
                }catch (e:Exception){

                }
            }
        }


        // Validates in a fixed order and stops at the first failure with a message. The order is:
        // phone present, phone pattern, at least 8 characters, name, email present, email pattern,
        // kind chosen. The button is disabled first so a second tap does nothing. C_ALTxMSGOK and
        // the request's response handler enable it again; C_ALTxMSG does not.
        ocm32accept.setOnClickListener {
            // Clears both read flags, so the links must be opened again before the consent prompt
            // stops appearing. The box's clickable state is not changed here.
            CVB.bVB_CheckPolicy = false
            CVB.bVB_CheckTerms = false
            ocm32accept!!.isEnabled = false
            ocm32accept!!.setAlpha(0.5f)
            bApi = true
            if (!oet32phone.text.isNullOrEmpty()) {
                if (isPhoneValid(oet32phone.text)) {
                    // The length counts every character, separators included; for example, "12 34
                    // 567" has 9 characters and passes.
                    if (oet32phone.length() >= 8){
                        if (!oet32cname.text.isNullOrEmpty()) {
                            if (!oet32email.text.isNullOrEmpty()) {
                                if (isEmailValid(oet32email.text)) {
                                    if (nSelectRegis > 0) { // 0=None,1=Demo,2=Open Store Account
                                        if (nSelectRegis == 1) {
                                            // Demo path: a package must be chosen. Without one,
                                            // the message is shown and the scroll view jumps to
                                            // the package spinner's y position.
                                            if (!tC_PacketCode.isNullOrEmpty()){
                                                // Saved to companion fields because the demo request
                                                // body reads these rather than the views.
                                                t32name = oet32cname.text.toString().trim()
                                                t32email = oet32email.text.toString().trim()
                                                t32phone = oet32phone.text.toString().trim()
                                                t32other = oet32other.text.toString().trim()
                                                t32BchQty = oet32countbch.text.toString().trim()

                                                if (nSelectRegis == 2) {
                                                    val nQty = oet32countbch.text.toString().trim().toInt()
                                                    if (nQty in 1..1000) {
                                                        bApi = false
                                                        C_PRCxRegis()
                                                    } else {
                                                        C_ALTxMSGOK(getString(R.string.tCNoutofrange))
                                                    }
                                                }else{
                                                    // A demo registration also needs a business type
                                                    // from the selection screen. C_PRCxRegis(true) then
                                                    // sends the saved values with license type 1.
                                                    if (tC_BType != "") {
                                                        bApi = false
                                                        C_PRCxRegis(true)
                                                    } else {
                                                        C_ALTxMSGOK(getString(R.string.tcnplsselectbustype))
                                                    }
                                                }
                                            }else{
                                                C_ALTxMSGOK(getString(R.string.tCNselectPacket))
                                                try {
                                                    osv32scroll.scrollTo(0, osn32packet.y.toInt())
                                                } catch (e: Exception) {

                                                }
                                            }
                                        } else {
                                            // Open-store path: there is no package or business
                                            // type check; only the branch count is validated
                                            // before sending.
                                            if (nSelectRegis == 2) {
                                                t32name = oet32cname.text.toString().trim()
                                                t32email = oet32email.text.toString().trim()
                                                t32phone = oet32phone.text.toString().trim()
                                                t32other = oet32other.text.toString().trim()
                                                t32BchQty = oet32countbch.text.toString().trim()

                                                if (nSelectRegis == 2) {
                                                    // A blank field counts as 0 and is reported as out of
                                                    // range; the input filter only allows 1 to 1000.
                                                    val nQty =
                                                        oet32countbch.text.toString().trim().toIntOrNull() ?: 0
                                                    if (nQty in 1..1000) {
                                                        bApi = false
                                                        // bApi is set to false before the request, so the
                                                        // back button now returns to the form instead of
                                                        // leaving.
                                                        C_PRCxRegis()
                                                    } else {
                                                        C_ALTxMSGOK(getString(R.string.tCNoutofrange))
                                                    }
                                                }else{
                                                    if (tC_BType != "") {
                                                        bApi = false
                                                        C_PRCxRegis(true)
                                                    } else {
                                                        C_ALTxMSGOK(getString(R.string.tcnplsselectbustype))
                                                    }
                                                }
                                            }
                                        }
                                    }//close if
                                    else
                                    {
                                        // Reached while the spinner is still on position 0.
                                        C_ALTxMSGOK(getString(R.string.tCNinputFmt))
                                    }
                                } else {
                                    oet32email.requestFocus()
                                    val Msg =
                                        getContext()!!.getString(R.string.tcnemailformat)
                                    C_ALTxMSGOK(Msg)
                                }

                            } else {
                                oet32email.requestFocus()
                                val Msg = getContext()!!.getString(R.string.tcnfillemail)
                                C_ALTxMSGOK(Msg)
                            }

                        } else {
                            oet32cname.requestFocus()
                            val Msg = getContext()!!.getString(R.string.tcnfillname)
                            C_ALTxMSGOK(Msg)
                        }

                    } else {
                        oet32phone.requestFocus()
                        val Msg = getContext()!!.getString(R.string.tcnmin8digis)
                        C_ALTxMSGOK(Msg)
                    }

                } else {
                    oet32phone.requestFocus()
                    val Msg = getContext()!!.getString(R.string.tcnphoneformat)
                    C_ALTxMSGOK(Msg)
                }

            } else {
                // Focus moves to the failing field before the message, so the user is on that
                // field after closing the dialog; every branch below does the same.
                oet32phone.requestFocus()
                val Msg = getContext()!!.getString(R.string.tcnfillphone)
                C_ALTxMSGOK(Msg)
            }
        }

        // Opens the business selection screen on the back stack. The choice comes back through
        // C32SelectBussi's shared fields, which onResume copies into the form.
        ocm32Bustype!!.setOnClickListener {
            val bussi = C32SelectBussi ()
            fragmentManager!!.beginTransaction().replace(R.id.oflActiveContainer, bussi)
                .addToBackStack(null).commit()
        }

        // Overrides the enable at the top of this method: accept stays off until the consent box
        // is checked.
        ocm32accept.setAlpha(0.5f)
        ocm32accept.isEnabled = false

        // The box starts unclickable and half transparent. The link handlers installed by
        // C_PRCxPolicy make it clickable once both documents have been opened.
        ocb33checkconsent.isClickable = false
        ocb33checkconsent.alpha = 0.5f
        // While the box is unclickable, this listener consumes ACTION_DOWN and lists the unread
        // documents. For example, terms opened but privacy not gives a prompt listing only the
        // privacy item. Once the box is clickable it returns false, so the normal toggle runs.
        ocb33checkconsent.setOnTouchListener { v, event ->
            if (event!!.action == MotionEvent.ACTION_DOWN){   // Touch Check
                if (!ocb33checkconsent.isClickable){
                    if (!CVB.bVB_CheckTerms && !CVB.bVB_CheckPolicy) {
                        C_ALTxMSG(getString(R.string.tcnplsread) + "\n- " + getString(R.string.tcntos) + "\n- " + getString(R.string.tcnpp))
                    }
                    if (!CVB.bVB_CheckTerms) {
                        if (CVB.bVB_CheckPolicy) {
                            C_ALTxMSG(getString(R.string.tcnplsread) + "\n- " + getString(R.string.tcntos))
                            }
                    }
                    if (CVB.bVB_CheckTerms && !CVB.bVB_CheckPolicy){
                        C_ALTxMSG(getString(R.string.tcnplsread) +  "\n- " + getString(R.string.tcnpp))
                    }
                    true
                }else{
                    false
                }
            }else{
                false
            }
        }

        // Between submissions, the checkbox alone decides whether accept is enabled.
        ocb33checkconsent.setOnCheckedChangeListener { compoundButton, b ->
            if(b) {
                ocm32accept.setAlpha(1.0f)
                ocm32accept.isEnabled = true
            }else{
                ocm32accept.setAlpha(0.5f)
                ocm32accept.isEnabled = false
            }
        }

        // The header back button and the accept-policy button both hide the policy panel and clear
        // the web view by loading about:blank.
        oic32policyheader!!.findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {
            oll33policyview!!.visibility = View.GONE
            owv33policyview.loadUrl("about:blank")
        }

        ocm33accaptpolicy!!.setOnClickListener {
            oll33policyview!!.visibility = View.GONE
            owv33policyview.loadUrl("about:blank")
        }

        // Hidden mode switches: seven or more taps inside one 2-second window set the registration
        // mode to Lead, Prod or Dev. The first tap opens the window and fixes the mode, so taps on
        // different labels share one counter and the label tapped first decides.
        otv32bustype!!.setOnClickListener {
            C_SETxChangeMode("Lead")
        }

        otv32email!!.setOnClickListener {
            C_SETxChangeMode("Prod")
        }

        otv32phone!!.setOnClickListener {
            C_SETxChangeMode("Dev")
        }
        try {
            val aLang = arrayListOf<String>("EN", "TH")
            var bmpd: BitmapDrawable
            // bFlag lives in the companion object, so only the first view creation in the process
            // follows the device locale; later ones keep the current language.
            if (Locale.getDefault().language == "en" && bFlag) {
                CVB.nVB_Language = 2
                bFlag = false
            } else if (bFlag) {
                CVB.nVB_Language = 1
                bFlag = false
            }
            // The label is aLang[nVB_Language - 1], so language 1 shows EN and language 2 shows
            // TH, while C_SETxLanguage maps 1 to th and 2 to en. Tablet mode draws the label at 26
            // dp instead of 20.
            bmpd = context!!.writeTextOnDrawable(
                R.drawable.pcn_screen,
                aLang.get(CVB.nVB_Language - 1),
                if (CVB.bVB_TabletMode) 26 else 20
            ) as BitmapDrawable
            oibCNCenter!!.setImageDrawable(bmpd)
            oibCNCenter!!.setOnClickListener {
                // Cycles 1 → 2 → 1 over the two entries of aLang; any value of 2 or more, 3
                // included, wraps to 1. The new label is drawn before C_SETxLanguage may rebuild
                // the view.
                if (CVB.nVB_Language >= aLang.size) {
                    CVB.nVB_Language = 1
                } else {
                    CVB.nVB_Language = CVB.nVB_Language + 1
                }
                bmpd = context!!.writeTextOnDrawable(
                    R.drawable.pcn_screen,
                    aLang.get(CVB.nVB_Language - 1),
                    if (CVB.bVB_TabletMode) 26 else 20
                ) as BitmapDrawable
                oibCNCenter!!.setImageDrawable(bmpd)
                C_SETxLanguage()
            }
        } catch (e: Exception) {
            // A failure here only logs, and the spinner setup below still runs.
            e.message?.let { Log.e("testF", it) }
        }

        C_SETxSetSpin()

        // The flag is cleared inside C_SETxDlgRegister, so this runs on the first view creation
        // only.
        if (bC_FlagFirstOpen){
            C_SETxDlgRegister()
        }

    }

    /**
     * Picks up the business chosen on the selection screen; blank shared values leave the current
     * ones in place. The policy request runs on every resume, each time with its progress dialog
     * and fresh link handlers.
     */
    override fun onResume() {
        super.onResume()
        if (C32SelectBussi.tC_BusName != ""){
            oet32Bustype.text = C32SelectBussi.tC_BusName.toEditable()
        }
        if (C32SelectBussi.tC_BusType != ""){
            tC_BType  = C32SelectBussi.tC_BusType
        }



        C_PRCxPolicy()
    }

    /**
     * Maps language 1 to th, 2 to en and 3 to ch; any other value keeps th. The comparison uses
     * the whole locale string, so a current locale of en_US does not equal en and the locale is
     * applied again. After a change, detaching and attaching the fragment recreates its view, and
     * onViewCreated runs again.
     */
    fun C_SETxLanguage() {
        var tLang = "th"
        when (CVB.nVB_Language) {
            1 -> tLang = "th"
            2 -> tLang = "en"
            3 -> tLang = "ch"
        }

        val res = this.resources
        val conf = res.configuration
        try {
            if (conf.locale.toString() != tLang.lowercase()) {
                C_SETxLocale(context!!, tLang)
                fragmentManager!!.beginTransaction().detach(this).attach(this).commit()
            }
        } catch (e: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_SETxLanguage $e")
            Log.d("Failed", "Language : " + e.message)
        }

    }

    /**
     * Changes the Configuration object taken from this fragment's resources in place, then applies
     * it to the given context's resources with their display metrics.
     */
    fun C_SETxLocale(poContext: Context, ptLang: String) {
        val oLocale = Locale(ptLang)
        val oConfig: Configuration = this.resources.configuration
        oConfig.locale = oLocale
        poContext.resources.updateConfiguration(oConfig, poContext.resources.displayMetrics)
    }

    /**
     * The whole text must match the platform email pattern; a partial match fails.
     */
    fun isEmailValid(email: CharSequence): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The whole text must match the platform phone pattern. The minimum length is checked
     * separately by the accept handler.
     */
    fun isPhoneValid(phone: CharSequence): Boolean {
        return android.util.Patterns.PHONE.matcher(phone).matches()
    }

    /**
     * Lists downloadable templates and tracks one selected row. A tap reports the item to the
     * listener and redraws every row.
     */
    class CAdapterLicense(var poCon: Context, var aObj: List<cmlRaItemdt>, var listener :CLicenseAdapterListener) : RecyclerView.Adapter<CAdapterLicense.CVHLicense>(){

        /**
         * Adapter position of the selected row; -1 means none.
         */
        var nC_Selecteed = -1



        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CVHLicense {
            val view : View = LayoutInflater.from(poCon).inflate(R.layout.w32_license_item,parent,false)
            return CVHLicense(
                view
            )
        }

        override fun getItemCount(): Int {
            return aObj.size
        }

        class CVHLicense(var oItemView: View) : RecyclerView.ViewHolder(oItemView){
            var otv32ibusiness : TextView

            init {
                otv32ibusiness = oItemView.findViewById(R.id.otv32ibusiness)
            }
        }
        /**
         * Rows alternate between green100 and white by position, and the selected row overrides
         * this with green400 and white text. Every branch sets the text color, so a reused view
         * does not keep another row's colors. notifyDataSetChanged in the click handler rebinds
         * all rows, so the previous selection returns to its stripe color.
         */
        override fun onBindViewHolder(holder: CVHLicense, position: Int) {

            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
            } else {
                holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
            }
            holder.otv32ibusiness.setText(aObj.get(position).rtTemplate.toString())

            holder.itemView.setOnClickListener {
                nC_Selecteed = position
                listener.onSelected(aObj.get(position))
                notifyDataSetChanged()
            }

            if (nC_Selecteed == position){
                holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))
                holder.otv32ibusiness.setTextColor(poCon.resources.getColor(R.color.white))
            }else{
                holder.otv32ibusiness.setTextColor(poCon.resources.getColor(R.color.black))
            }
        }

        interface CLicenseAdapterListener {
            fun onSelected(oItem: cmlRaItemdt)
        }
    }

    /**
     * Builds the registration-kind spinner. The Thai and English lists must keep the same order,
     * because the selected position is stored directly as nSelectRegis.
     */
    private fun C_SETxSetSpin() {
        var aData: ArrayList<String> = if (CVB.nVB_Language == 1){
            arrayListOf("ยังไม่ระบุ","ทดลองใช้","เปิดร้านจริง")
        } else {
            arrayListOf("None","Demo","Open Store Account")
        }
        val Adapter1 = ArrayAdapter(this.context!!, R.layout.w32dropdown, aData)
        osn32regis!!.adapter = Adapter1

        osn32regis.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Falls back to position 1.
                osn32regis.setSelection(1)
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                 // Position 1 fixes the branch count at 1, shows the business and package rows,
                 // and loads packages and the business list. Positions 0 and 2 hide those rows and
                 // clear both this fragment's and C32SelectBussi's business values, so an earlier
                 // demo choice does not carry over. Only position 2 lets the count be edited.
                 nSelectRegis = position
                when(nSelectRegis){
                    //Demo
                    1 ->{
                        oet32countbch.setText("1".toEditable())
                        oet32countbch.setEnabled(false)
                        oll32Bustype!!.visibility = View.VISIBLE
                        otv32packet!!.visibility = View.VISIBLE
                        osn32packet!!.visibility = View.VISIBLE
                        C_SETxSetSpinPacket()
                        val ptUrl = CVB.tVB_API2CNAdaTmp + "/Master/Business?ptLang=${CVB.nVB_Language}"
                        // Business list request; this fragment is passed inside
                        // C32LicenseCSETxSetSpinOnItemSelectedClosure1x1 to receive the result.
                        C32SelectBussi.CAsyncBussList(ptUrl,C32LicenseCSETxSetSpinOnItemSelectedClosure1x1(this@C32License),this@C32License.context!!).execute()
                    }

                    //PROD
                    2 ->{
                        oet32countbch.setEnabled(true)
                        oll32Bustype!!.visibility = View.GONE
                        otv32packet!!.visibility = View.GONE
                        osn32packet!!.visibility = View.GONE
                        C32SelectBussi.tC_BusName = ""
                        oet32Bustype.text = C32SelectBussi.tC_BusName.toEditable()
                        C32SelectBussi.tC_BusType = ""
                        tC_BType = C32SelectBussi.tC_BusType
                    }
                    else ->{
                        oet32countbch.setEnabled(false)
                        oll32Bustype!!.visibility = View.GONE
                        otv32packet!!.visibility = View.GONE
                        osn32packet!!.visibility = View.GONE
                        C32SelectBussi.tC_BusName = ""
                        oet32Bustype.text = C32SelectBussi.tC_BusName.toEditable()
                        C32SelectBussi.tC_BusType = ""
                        tC_BType = C32SelectBussi.tC_BusType
                    }
                }
            }
        }
        if (CVB.tVB_RegisMode  == "Prod"){
            osn32regis.isEnabled = true
        }else{
            osn32regis.isEnabled = true
        }
    }

    /**
     * Starts with a placeholder paired with an empty code. This keeps aPacket and aCodePacket on
     * the same indexes, and index 0 means no package.
     */
    private fun C_SETxSetSpinPacket() {
        var aPacket: ArrayList<String> = if (CVB.nVB_Language == 1){
            arrayListOf("กรุณาเลือกแพ็กเกจ")
        } else {
            arrayListOf("Please select packet")
        }
        val aCodePacket: ArrayList<String> = arrayListOf("")


        val ptUrl = CVB.tVB_API2CNAdaTmp + "/Master/Package?ptMode=0002"

        val oReqListener = object : CAsyncGetPacket.CGetPacketLitener {
            override fun C_GEToPacket(poItem: CmlPacketLicense?) {
                // A null or empty list leaves only the placeholder, which is still bound to the
                // spinner.
                if (poItem?.raItems != null){
                    val nSize = poItem.raItems?.size ?: 0
                    if (nSize > 0){
                        for (oItem in poItem.raItems!!) {
                            aPacket.add(oItem.rtPackName)
                            aCodePacket.add(oItem.rtPackCode)
                        }
                    }
                }
                val Adapter1 = ArrayAdapter(this@C32License.context!!, R.layout.w32dropdown, aPacket)
                osn32packet!!.adapter = Adapter1
                // The code list is passed, wrapped in an AtomicReference, to the selection
                // listener together with this fragment.
                osn32packet.onItemSelectedListener = C32LicenseCSETxSetSpinPacketCGEToPacketClosure1x2(this@C32License,AtomicReference(aCodePacket))

                // A single package from the server gives size 2 with the placeholder, and it is
                // selected automatically; for example, codes ["", P] set tC_PacketCode to P.
                if (aPacket.size == 2){
                    tC_PacketCode = aCodePacket[1]
                    osn32packet!!.setSelection(1)
                }
            }
        }
        CAsyncGetPacket(ptUrl,oReqListener,this@C32License.context!!).execute()
    }



    /**
     * Draws the text with a horizontal offset of -2 and no vertical offset.
     */
    fun Context.writeTextOnDrawable(drawableId: Int, text: String, textSize: Int = 20): BitmapDrawable {
        return DrawableUtil.writeTextOnDrawableInternal(this, drawableId, text, textSize, -2, 0)
    }

    /**
     * Wraps a String in a new Editable so it can be assigned to an EditText's text.
     */
    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

    /**
     * Posts the mode string as an event on the CBusProvider instance.
     */
    private fun C_SETxOpenPinCode(ptMode : String){
        CBusProvider.getInstance().post(ptMode)
    }

    /**
     * Ends a tap window: it cancels the timer, clears focus from the three labels and resets the
     * counter, so the next tap opens a new window.
     */
    private fun C_SETxClearTimerController() {
        oC_Timer?.cancel()
        otv32bustype.clearFocus()
        otv32email.clearFocus()
        otv32phone.clearFocus()
        oC_Timer = null
        nC_CounterClickMode = 0
    }

    /**
     * Only the first tap of a window creates the timer; its tick interval equals its length, so
     * onTick does no work. Every tap, the first included, adds one to the counter. At finish, 7 or
     * more taps switch the mode and post an event; 6 taps only reset the counter.
     */
    private fun C_SETxStartTimerController(ptMode: String) {
        if (nC_CounterClickMode == 0) {
            oC_Timer = object : CountDownTimer(2000, 2000) {
                override fun onTick(pnPeriod: Long) {

                }

                override fun onFinish() {
                    if (nC_CounterClickMode >= 7) {
                        Log.d("Mode", "" + ptMode)
                        when (ptMode) {
                            "Lead" -> {
                                CVB.tVB_RegisMode = "Lead"
                                C_SETxOpenPinCode("ChangeModeLead")
                            }
                            "Prod" -> {
                                CVB.tVB_RegisMode = "Prod"
                                C_SETxOpenPinCode("ChangeModeProd.")
                            }
                            "Dev" -> {
                                CVB.tVB_RegisMode = "Dev"
                                C_SETxOpenPinCode("ChangeModeDev")
                            }
                        }
                    }
                    C_SETxClearTimerController()
                }
            }.start()
        }
        nC_CounterClickMode++
    }

    private fun C_SETxChangeMode(ptMode: String) {
        C_SETxStartTimerController(ptMode)
    }

    /**
     * The dialog cannot be cancelled, so the user must answer it. The flag is cleared right after
     * it is shown.
     */
    private fun C_SETxDlgRegister() {
        val oDialog = CDialogSelectRegis(getContext()!!, this)
        oDialog.setCancelable(false)
        oDialog.show()
        bC_FlagFirstOpen = false
    }


    /**
     * Posts the registration; the outer JSON carries ptData as a string holding escaped JSON. By
     * default the values come from the views, with ptRegLicType set to nSelectRegis, bus type "1"
     * and bus code from the other field. With bSendAppove, the saved companion values are used,
     * the license type is "1" and tC_BType fills both bus type and bus code. pnRegQtyBch goes in
     * without quotes.
     */
    fun C_PRCxRegis(bSendAppove : Boolean = false) {
        val ptUrl = CVB.tVB_API2CNAdaTmp + "/Customer/V2/RG_CstRegister"
        var ptJson =  """
                 {
                  "ptFunction":"RG_CstRegister",
                   "ptSource":"POS",
                   "ptDest":"RegisterServer",
                   "ptFilter":"",
                   "ptData":"{\"ptRegBusName\":\"${oet32cname.text}\",\"pnRegQtyBch\":${oet32countbch.text},\"ptRegLicType\":\"$nSelectRegis\",\"ptRegBusType\":\"1\",\"ptRegBusCode\":\"${oet32other.text}\",\"ptRegPackCode\":\"${tC_PacketCode}\",\"ptCstMail\":\"${oet32email.text}\",\"ptCstTel\":\"${oet32phone.text}\"}"
                }
             """.trimIndent()
        if (bSendAppove){
            ptJson =  """
                 {
                   "ptFunction":"RG_CstRegister",
                   "ptSource":"POS",
                   "ptDest":"RegisterServer",
                   "ptFilter":"",
                   "ptData":"{\"ptRegBusName\":\"${t32name}\",\"pnRegQtyBch\":${t32BchQty},\"ptRegLicType\":\"1\",\"ptRegBusType\":\"${tC_BType}\",\"ptRegBusCode\":\"${tC_BType}\",\"ptRegPackCode\":\"${tC_PacketCode}\",\"ptCstMail\":\"${t32email}\",\"ptCstTel\":\"${t32phone}\"}"
                }
             """.trimIndent()
        }

        // Runs from onPostExecute on the main thread. It first enables accept again, so the user
        // can retry whatever the outcome.
        var oReqListener = object : CAsyncLicense.CLicenseListener {
            override fun DataResponse(poReturnItem: CmlCusRegis?) {

                ocm32accept!!.isEnabled = true
                ocm32accept!!.setAlpha(1.0f)

                if (poReturnItem != null) {
                    oResponse = poReturnItem
                    if (poReturnItem.roItem != null){
                        // A non-empty ptCstKey is written as a bound parameter into the tCN_CstKey
                        // row, then the success dialog for the chosen kind is shown. A roItem with
                        // an empty key shows no message.
                        if (!poReturnItem.roItem.ptCstKey.isNullOrEmpty()) {
                            var ptQuery = """
                                UPDATE TSysSetting SET FTSysStaUsrValue = ?
                                 ,FDLastUpdOn =  DATE()
                                WHERE FTSysCode = 'tCN_CstKey'
                            """.trimIndent()

                            CVB.oVB_AdaDB.oSqliteDB.execSQL(ptQuery, arrayOf<Any?>(poReturnItem.roItem.ptCstKey))
                            if (nSelectRegis == 2){
                                C_ALTxMSGListener(getContext()!!.getString(R.string.t32regisdoneprod))
                            } else{
                                C_ALTxMSGListener(getContext()!!.getString(R.string.t32regisdonedemo))
                            }
                        }
                    }else{
                        // Code 801 is reported as a duplicate email, and the saved form values are
                        // cleared. If no key is stored yet, 801 itself is written into the key
                        // row, and C_GETtCustKey later reads that back as empty.
                        if (poReturnItem.rtCode == "801"){

                            t32name  = ""
                            t32email  = ""
                            t32phone  = ""
                            t32other  = ""
                            t32BchQty  = ""

                            val ptCstKey = C_GETtCustKey()
                            if (ptCstKey.isNotEmpty()){
                                C_ALTxMSG(getContext()!!.getString(R.string.tcndupemail))
                            }else{
                                var ptQuery = """
                                 UPDATE TSysSetting SET FTSysStaUsrValue = '${poReturnItem.rtCode}'
                                 ,FDLastUpdOn =  DATE()
                                WHERE FTSysCode = 'tCN_CstKey'
                            """.trimIndent()
                                CVB.oVB_AdaDB.oSqliteDB.execSQL(ptQuery)

                                C_ALTxMSG(getContext()!!.getString(R.string.tcndupemail))
                            }
                        }else{
                            // Any other code shows the server's description.
                            C_ALTxMSG(poReturnItem.rtDesc)
                        }
                    }
                } else {
                    // A null result comes from any failure inside CAsyncLicense, since that task
                    // catches its exceptions.
                    C_ALTxMSG("Connection error!")
                }
            }
        }
        CAsyncLicense(ptUrl, ptJson, oReqListener,this.context!!).execute()
    }

    /**
     * Returns the stored customer key, with the 801 marker mapped to "". So "" means no key,
     * whether the row is empty, missing or marked.
     */
    private fun C_GETtCustKey() : String {
        var ptQuery = """
            SELECT  FTSysStaUsrValue 
            FROM TSysSetting
            WHERE FTSysCode = 'tCN_CstKey'
        """.trimIndent()

        val ptValue = C_GETtGetSingleValue(ptQuery)
        return if (ptValue == "801") "" else ptValue
    }

    /**
     * Reads column 0 of the first row. A null cursor or an empty result throws inside the try, and
     * the method returns "". The latch is counted down on both paths before await, so await
     * returns at once.
     */
    private fun C_GETtGetSingleValue(ptQuery : String) : String {
        var cr: Cursor? = CVB.oVB_AdaDB.get(ptQuery)
        var value = ""
        val latch = CountDownLatch(1)
        try {
            cr!!.moveToFirst()
            value = cr.getString(0)
            latch.countDown()
        } catch (e: Exception) {
            Log.d("test", "C_GETxgGetSingleValue: " + e.toString() + " ")
            latch.countDown()
        }
        latch.await()
        return value
    }


    /**
     * Fetches templates for the current registration kind. Exactly one item is stored in
     * oSelectedItem, reported through onFinish(true), and the fragment is popped. Any other count,
     * zero included, fills the recycler list, where the pick goes to the adapter listener.
     */
    fun C_PRCxDownloadTemplate() {
        val ptUrl = CVB.tVB_API2CNAdaTmp + "/Download/Template/GetListUrl?ptBusStaType=${nSelectRegis}"
        var oReqListenerDT = object : CAsyncLicenseDT.CLicenseListenerDT {
            override fun DataResponse(poReturnItem: CmlDowTmp?) {
                if (poReturnItem != null) {
                    if (poReturnItem.raItem.size == 1) {
                        oSelectedItem = poReturnItem.raItem.get(0)
                        listener!!.onFinish(true)
                        fragmentManager!!.popBackStack()
                    }else{
                        val oAdapterLicense =  CAdapterLicense(
                            this@C32License.context!!,
                            poReturnItem.raItem,
                            C32LicenseCPRCxDownloadTemplateDataResponseAdapterClosure1x1(this@C32License)
                        )

                        orv32licenstDownload!!.setLayoutManager(LinearLayoutManager(this@C32License.context!!))
                        orv32licenstDownload.setHasFixedSize(false)
                        orv32licenstDownload!!.setAdapter(oAdapterLicense)
                    }
                } else {
                    C_ALTxMSG("Connection DT error!")
                }
            }
        }
        CAsyncLicenseDT(ptUrl, oReqListenerDT,this@C32License.context!!).execute()
    }

    /**
     * Requests the terms and privacy links. Only rtCode 001 installs the link handlers; any other
     * reply or a failure leaves them without handlers, and the consent box then stays unclickable.
     */
    fun C_PRCxPolicy() {
        val ptUrl = CVB.tVB_API2CNAdaTmp + "/Customer/RG_CstPrivacy"
        val atJson = """
             {
               "ptFunction":"RG_CstPrivacy",
               "ptSource":"POS",
               "ptDest":"RegisterServer",
               "ptFilter":"",
               "ptData":""
            }
        """.trimIndent()
        var oPolicyListener = object : CAsynPolicy.CPolicyListener {
            override fun DataResponse(poReturnItem: CmlPrivacy?) {
                if (poReturnItem != null && poReturnItem.rtCode == "001") {
                    oC_PolicyLink = poReturnItem

                    // Opening the terms shows the panel, loads the SLA URL, sets the header and
                    // marks the terms read. The box unlocks only if privacy is already marked too;
                    // each handler checks both flags, so the links can be opened in either order.
                    otc33sla!!.setOnClickListener {
                        oll33policyview!!.visibility = View.VISIBLE
                        owv33policyview.loadUrl(oC_PolicyLink!!.roItem.rtURLSLA)
                        oic32policyheader!!.findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                        oic32policyheader!!.findViewById<TextView>(R.id.otvCNHead).text = getContext()!!.getString(R.string.tcondition)
                        CVB.bVB_CheckTerms = true
                        if (CVB.bVB_CheckTerms){
                            if (CVB.bVB_CheckPolicy){
                                ocb33checkconsent.isClickable = true
                                ocb33checkconsent.setAlpha(1.0f)
                            }
                        }
                    }

                    otv33pada!!.setOnClickListener {
                        // The privacy URL is also stored in CVB.tVB_PadaLine before loading.
                        CVB.tVB_PadaLine = oC_PolicyLink!!.roItem.rtURLPADA
                        oll33policyview!!.visibility = View.VISIBLE
                        owv33policyview.loadUrl(CVB.tVB_PadaLine)
                        oic32policyheader!!.findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                        oic32policyheader!!.findViewById<TextView>(R.id.otvCNHead).text = getContext()!!.getString(R.string.tprivacy)
                        CVB.bVB_CheckPolicy = true
                        if (CVB.bVB_CheckTerms){
                            if (CVB.bVB_CheckPolicy){
                                ocb33checkconsent.isClickable = true
                                ocb33checkconsent.setAlpha(1.0f)
                            }
                        }

                    }
                }
            }

        }
        CAsynPolicy(ptUrl, atJson, oPolicyListener,this.context!!).execute()
    }

    /**
     * Error dialog that only closes. It logs the message at level 3 and, unlike the two dialogs
     * below, leaves the accept button as it is.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val builder = AlertDialog.Builder(getContext())
        val viewTitle = LayoutInflater.from(getContext())
            .inflate(R.layout.wcn_custom_title, null)
        viewTitle.findViewById<TextView>(R.id.otvCustomTitle).setText(getString(R.string.wcnError))
        builder.setCustomTitle(viewTitle)
        CLog.C_WRIxLog(
            this.javaClass,
            3,
            "C_ALTxMSG $ptMsg"
        )
        builder.setMessage(ptMsg)
        builder.setCancelable(true)
        builder.setPositiveButton(
            getString(R.string.wcnAccept),
            fun(dialog: DialogInterface, _: Int) {
                dialog.cancel()
            })
        builder.create().show()
    }

    /**
     * Success dialog. It enables accept again, and its OK reports onFinish(true) to the listener
     * and clears the package code before closing.
     */
    fun C_ALTxMSGListener(ptMsg: String) {
        ocm32accept!!.isEnabled = true
        ocm32accept!!.setAlpha(1.0f)
        val builder = AlertDialog.Builder(getContext())
        val viewTitle = LayoutInflater.from(getContext())
            .inflate(R.layout.wcn_custom_title, null)
        viewTitle.findViewById<TextView>(R.id.otvCustomTitle).setText(getString(R.string.wcnwaning))
        builder.setCustomTitle(viewTitle)
        CLog.C_WRIxLog(
            this.javaClass,
            3,
            "C_ALTxMSG $ptMsg"
        )
        builder.setMessage(ptMsg)
        builder.setCancelable(true)
        builder.setPositiveButton(
            getString(R.string.wcnAccept),
            fun(dialog: DialogInterface, _: Int) {
                listener!!.onFinish(true)
                tC_PacketCode = ""
                dialog.cancel()
            })
        builder.create().show()
    }

    /**
     * Validation error dialog. Enabling accept here undoes the disable done at the start of the
     * accept handler.
     */
    fun C_ALTxMSGOK(ptMsg: String) {
        ocm32accept!!.isEnabled = true
        ocm32accept!!.setAlpha(1.0f)
        val builder = AlertDialog.Builder(getContext())
        val viewTitle = LayoutInflater.from(getContext())
            .inflate(R.layout.wcn_custom_title, null)
        viewTitle.findViewById<TextView>(R.id.otvCustomTitle).setText(getString(R.string.wcnError))
        builder.setCustomTitle(viewTitle)
        CLog.C_WRIxLog(
            this.javaClass,
            3,
            "C_ALTxMSG $ptMsg"
        )
        builder.setMessage(ptMsg)
        builder.setCancelable(true)
        builder.setPositiveButton(
            getString(R.string.wcnOk),
            fun(dialog: DialogInterface, _: Int) {

                dialog.cancel()
            })
        builder.create().show()
    }


    /**
     * Posts the registration JSON off the main thread behind a progress dialog that cannot be
     * cancelled. Any exception leaves oRes null. onPostExecute hands oRes to the listener, then
     * dismisses the dialog.
     */
    class CAsyncLicense(
        val ptUrl: String,
        val ptJson: String,
        var listener: CLicenseListener,
        var poCon: Context
    ) :
        AsyncTask<Void, String, Void>() {
        var oC_DialogProgress: CDlgProgress? = null
        var oContext = poCon

        override fun onPreExecute() {
            super.onPreExecute()
            var context = oContext
            oC_DialogProgress = CDlgProgress(context)

            oC_DialogProgress!!.settTitle(context.getString(R.string.t33check))
            oC_DialogProgress!!.settMessage(context.getString(R.string.t33activedevice))
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        var oRes: CmlCusRegis? = null
        /**
         * Progress steps 25, 50, 75 and 100 are sent as strings; 100 is sent only when parsing
         * yields an object.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                var Gson = Gson()
                var oConnection = CHttpConnection()
                publishProgress("25")

                var tJson = oConnection.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)
                publishProgress("50")
                var Gson2 = GsonBuilder().serializeNulls().create()
                // serializeNulls affects writing JSON only; parsing the reply works as with a
                // plain Gson.
                var oResponse = Gson2.fromJson(tJson, CmlCusRegis::class.java)
                publishProgress("75")
                if (oResponse != null) {
                    oRes = oResponse
                    publishProgress("100")
                }
            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async in C11 bill : " + e)
            }
            return null
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            // Each update uses only its first value, parsed back to an Int for the dialog.
            oC_DialogProgress!!.setnC_ProgressVal(values.get(0)!!.toInt())
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            listener.DataResponse(oRes)
            oC_DialogProgress!!.dismiss()


        }

        interface CLicenseListener {
            fun DataResponse(poReturnItem: CmlCusRegis?)
        }
    }

    /**
     * Fetches the template list with GET and no progress dialog. Null and empty bodies are logged
     * separately, and both leave oRes null.
     */
    class CAsyncLicenseDT(
        val ptUrl: String,
        var listener: CLicenseListenerDT,
        var poCon: Context
    ) :
        AsyncTask<Void, Void, Void>() {

        var oRes: CmlDowTmp? = null
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                var Gson = Gson()
                var oConnection = CHttpConnection()


                var tJson: String? = oConnection.C_CALtGETJsonFromUrlHttps(ptUrl)
                if (tJson == null) {
                    Log.d("test service", "CAsyncLicenseDT: can not connect service. no object")
                } else {
                    if (tJson == "") {
                        Log.d("test service", "CAsyncLicenseDT: can not connect service. no value")
                    } else {
                        Log.d("test service", "CAsyncLicenseDT: can connect service. $tJson")
                    }

                }


                var Gson2 = GsonBuilder().serializeNulls().create()
                var oResponse = Gson2.fromJson(tJson, CmlDowTmp::class.java)
                if (oResponse != null) {
                    oRes = oResponse
                } else {

                    Toast.makeText(poCon, "Data not found!!", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async in C11 bill : " + e)
            }
            return null
        }


        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // Delivers oRes, which is null on any failure; the caller reports that as a connection
            // error.
            listener.DataResponse(oRes)
        }

        interface CLicenseListenerDT {
            fun DataResponse(poReturnItem: CmlDowTmp?)
        }
    }

    /**
     * Same flow as CAsyncLicense, for the privacy request, with download and policy texts in the
     * progress dialog.
     */
    class CAsynPolicy(
        val ptUrl: String,
        val ptJson: String,
        var listener: CPolicyListener,
        var poCon: Context
    ) :
        AsyncTask<Void, String, Void>() {
        var oC_DialogProgress: CDlgProgress? = null
        var oContext = poCon

        override fun onPreExecute() {
            super.onPreExecute()
            var context = oContext
            oC_DialogProgress = CDlgProgress(context)

            oC_DialogProgress!!.settTitle(context.getString(R.string.t05Download))
            oC_DialogProgress!!.settMessage(context.getString(R.string.t32policy))
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        var oRes: CmlPrivacy? = null
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                var Gson = Gson()
                var oConnection = CHttpConnection()
                publishProgress("25")


                val tJson = oConnection.C_CALtPostJsonFromUrlHttps(
                    ptUrl,
                    ptJson
                )
                publishProgress("50")


                var Gson2 = GsonBuilder().serializeNulls().create()
                var oResponse = Gson2.fromJson(tJson, CmlPrivacy::class.java)
                publishProgress("75")
                if (oResponse != null) {

                    oRes = oResponse
                    publishProgress("100")
                }
            } catch (e: Exception) {
                Log.d("testf", "doInBackground: CAsynPolicy : " + e)


            }
            return null
        }


        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            oC_DialogProgress!!.setnC_ProgressVal(values.get(0)!!.toInt())
        }


        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            listener.DataResponse(oRes)
            oC_DialogProgress!!.dismiss()


        }

        interface CPolicyListener {
            fun DataResponse(poReturnItem: CmlPrivacy?)
        }
    }

    /**
     * Renders a text label onto a bitmap resource, for use as a button image.
     */
    object DrawableUtil {

        fun writeTextOnDrawableInternal(
            c: Context,
            drawableId: Int,
            text: String,
            textSizeDp: Int,
            horizontalOffset: Int,
            verticalOffset: Int
        ): BitmapDrawable {
            // A bitmap decoded from resources can be immutable, so a mutable ARGB_8888 copy is
            // made before the Canvas draws on it.
            var bm: Bitmap = BitmapFactory.decodeResource(c.resources, drawableId)
            bm = bm.copy(Bitmap.Config.ARGB_8888, true)
            val OXYGEN = Typeface.create("Helvetica", Typeface.BOLD)

            val tf = Paint()
            tf.style = Paint.Style.FILL
            tf.color = Color.WHITE // Text Color
            tf.typeface = OXYGEN
            tf.textAlign = Paint.Align.LEFT


            // The size is given in dp and converted to pixels with dip.
            tf.textSize = c.dip(textSizeDp).toFloat() // Text Size


            val r = Rect()
            tf.getTextBounds(text, 0, text.length, r)
            val canvas = Canvas(bm)
            // Text as wide as the bitmap minus 4 px, or wider, is drawn at 12 dp instead. The
            // width is not measured again after shrinking.
            if (r.width() >= canvas.width - 4) {
                tf.textSize = c.dip(12).toFloat() // Text Size
            }
            // With left alignment, the text starts at the horizontal center plus the offset.
            // Because ascent is negative, the baseline centers the glyphs vertically, then moves
            // up 10 px; for example, height 100, ascent -30 and descent 8 give 50 + 11 - 10 = 51.
            canvas.drawText(
                text,
                canvas.width.toFloat() / 2 + horizontalOffset,
                canvas.height / 2 - (tf.descent() + tf.ascent()) / 2 - 10 + verticalOffset, // Text Height
                tf
            )

            return BitmapDrawable(c.resources, bm)
        }

    }

    /**
     * Callback for the host; both calls in this fragment pass true.
     */
    interface C32LicenseLitener{
        fun onFinish (pbSuccess: Boolean)
    }



}
