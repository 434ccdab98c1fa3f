/*
 * Runs the tablet sale screen: a product grid with group filter and small cart, or a paged
 * function keypad with full cart, plus totals, customer, channel, clock and preview, all editing
 * the bill in the temporary sale tables. Sale state lives mostly in CVB static fields, and the
 * companion counters keep cart count, value and keypad page across instances. onViewCreated starts
 * a flagged new bill and loads the channel before the price group that reads it; onResume
 * re-applies channel, mode, customer and any function waiting on a password check. Function keys
 * open child fragments in ofl01Content, which report back through the listener overrides.
 */
package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C08Sale.C08PdtSearch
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
import android.graphics.Color
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Customer
import com.jalvarel.adapos5mobile.activity.C08Sale.C08HoldBill
import com.jalvarel.adapos5mobile.activity.C08Sale.C08RefCar
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.printer.CPrinterSunmi
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.cmlDownloadKeyBoard
import com.jalvarel.adapos5mobile.model.custom.CmlGup
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyFunc
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyGroup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_c08_sale_tablet.*
import unnamed.CVoidBill
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvarel.adapos5mobile.activity.C06SelectChannel
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import ru.nikartm.support.ImageBadgeView
import com.jalvarel.adapos5mobile.activity.C08Sale.C08RetrieveBill
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import android.graphics.drawable.Drawable
import android.os.Environment
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import android.app.AlertDialog
import android.database.Cursor
import android.util.Log
import com.jalvarel.adapos5mobile.model.cmlCheckApiType
import com.jalvarel.adapos5mobile.model.cmlCheckSubtotal
import com.jalvarel.adapos5mobile.model.cmlResponeCheckstkall
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CCheckAPI
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.google.gson.GsonBuilder
import java.util.concurrent.CountDownLatch
import android.content.DialogInterface
import android.text.Editable
import com.jalvarel.adapos5mobile.model.cmlLogo
import java.text.DecimalFormat
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Menu
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

/**
 * The screen passes itself as the listener to its product and cart views and to the CAdjust,
 * C08InterChange, CPdtWeight, C45SDCard and C08FilterByOption fragments it opens, so their results
 * come back through the override methods below. DEPRECATION is suppressed because the class uses
 * the fragmentManager property, the no-argument Handler constructor, requireFragmentManager and
 * Fragment.onActivityResult.
 */
@Suppress( "DEPRECATION" )
class C08Sale_Tablet : Fragment(), CCusVRecyPdt.CCusVPdtListener, CAdjust.CmlAdajustListener
        , C08InterChange.cmlSelectChainListener, CCusVRecyCart.CCusVCartListener, CPdtWeight.CmlPdtWeightListener, C45SDCard.C45SDCardListener
        , C08FilterByOption.CmlFBOListener {

    // Holds the last child fragment or dialog created by the search button and the function
    // keypad; onDestroyView sets it back to null so the reference does not outlive the view.
    var oC_Fragment : Fragment? = null
    // Sale controller: C_NEWxSalHD writes a new sale header in onViewCreated when CVB.bVB_NewBill
    // is set, and C_CHKbStkLocalAll calls C_CHKxStockLocal per line when the bill has a reference
    // document.
    var oC_CSale : CSale = CSale()

    // Shared helper used here for number parsing and formatting, null-to-text checks and user-role
    // lookups through C_GETbUserRoleFunc.
    var oC_CSP : CSP = CSP()

    // Database handle taken from CVB.oVB_AdaDB when the fragment object is built. onDestroyView
    // sets it to null and most queries here use !!, so C_UPDxUpdattValue reloads it from CVB
    // before it queries.
    var oC_AdaAccDB: CAdaAccDB? = CVB.oVB_AdaDB

    // API settings appended by C_APIaCheck; entries are only ever added, never replaced, until
    // onDestroyView clears the list. C_CHKbSubTotalCheckStock uses element 1 as the URL prefix of
    // the stock query, so that element comes from the first successful C_APIaCheck call of this
    // view.
    var atC_APIDetail = ArrayList<String>()

    // Channel code of the current bill, set by C_PRCxDownloadChannel or onResume and read by
    // C_GETxPplcode to find the price group.
    var tC_Channel = ""

    // Channels allowed for this agency, branch, merchant, shop and POS, loaded by C_GETxAllChannel
    // and handed to the channel picker.
    var aoChannel = ArrayList<cmlChannel>()

    var tTotal = ""

    // Product name passed in through C_SETxSetData; C_INIxInit shows it together with
    // CVB.cVB_TotalShw only when it is not empty.
    var tC_PdtName    = ""
    var tC_PdtValue   = ""

    // Main-looper handler that drives the one-second clock; onDestroyView removes all of its
    // callbacks so no tick runs against a destroyed view.
    private val oC_ClockHandler = Handler(Looper.getMainLooper())

    // Registers the Back handling with this fragment as lifecycle owner, so the callback is active
    // only while the fragment is started and is dropped when the fragment is destroyed.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press handling
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {

                    // The customer price group is cleared on every Back press, including a press
                    // that only closes the remark panel.
                    CVB.tVB_PriceGroupCst = ""

                    // The first press closes an open remark panel and throws away its unsaved
                    // text; only a press with the panel hidden tries to leave the screen.
                    if (requireView().findViewById<View>(R.id.ovw08TRmkView).visibility == View.VISIBLE) {
                        requireView().findViewById<View>(R.id.ovw08TRmkView).visibility = View.GONE
                        requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = "".toEditable()
                    } else {
                        // Leaving for the main menu needs both the product list and the cart
                        // empty; with any line present the screen either reloads the sale through
                        // the bus or refuses with an alert.
                        if(CVB.aoVB_Pdt.size == 0 && CVB.aoVB_Cart.size == 0){
                            CBusProvider.getInstance().post("MainMenu")
                        } else {
                            // The provider flag is one-shot: it is reset before Sale is posted, so
                            // a second Back with lines still present shows the alert instead.
                            val bProviderCheck = CVB.bVB_ProviderCheck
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
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, because the container adds the returned view itself;
        // context!! throws if the fragment is not attached.
        return LayoutInflater.from(context!!).inflate(
            R.layout.w08sale_tablet, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // New-bill path: clears the small-bill amount, writes a new sale header and resets the
        // static cart count, value and keypad page. The flag is cleared at once, so a later
        // re-creation of the view, such as the detach and attach used by the function keys, keeps
        // the same bill.
        if (CVB.bVB_NewBill) {
            CVB.cVB_AmtAfSmall = 0.0
            oC_CSale.C_NEWxSalHD()
            CVB.bVB_NewBill = false
            nC_Cart = 0.0
            nC_Value = 0.0
            nC_Page = 1
        }
        // Starts from a zero product value; C_INIxInit may overwrite it with the change owed or
        // the last total.
        requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text =
            oC_CSP.C_SETtNumberFormat(0)
        // Setup runs twice in this method, here and again after the channel and price group are
        // loaded. The second run re-attaches the same listeners, calls C_APIaCheck("1") again,
        // which appends more entries, and restarts the clock; the clock does not double because
        // C_INIxInit removes pending handler callbacks first.
        C_INIxInit()

        // Download Channel
        try{
            // When loading the channel throws, this screen is popped off the back stack and the
            // contact-admin alert is shown; the rest of the setup in this method still runs.
            C_PRCxDownloadChannel()
        }catch (e:Exception){
            fragmentManager!!.popBackStack()

            C_ALTxMSG(getString(R.string.tcncontactadmin))
        }

        // Must follow the channel load, because the price group is looked up for tC_Channel, which
        // stays empty until a channel is known.
        C_GETxPplcode()

        // initial Layout
        C_INIxInit()

        // set logo
        C_SETxLogo()

        // mark the sale screen as tablet
        CVB.tVB_CheckTablet = "2"

        try {
            // The search field takes focus while the soft keyboard stays hidden, so hardware key
            // input reaches onSearchKey without covering the screen.
            val oFocus = requireView().findViewById<EditText?>(R.id.oet08Tsearch)
            oFocus?.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.oet08Tsearch).windowToken, 0)
        } catch (e: Exception) {

        }

        // Adapter over the search-type string array; the same dropdown layout is used for both the
        // closed spinner and its list.
        val aSearchType = resources.getStringArray(R.array.str_search_type)

        val oAdapter = ArrayAdapter(context!!,
            android.R.layout.simple_spinner_dropdown_item,
            aSearchType
        )
        oAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        try {
            // Half transparency marks the search-type spinner visually; its selection sets the
            // search type (position + 1).
            requireView().findViewById<Spinner>(R.id.osv08spinnertablet).alpha = .5f
            requireView().findViewById<Spinner>(R.id.osv08spinnertablet).adapter = oAdapter
            requireView().findViewById<Spinner>(R.id.osv08spinnertablet).selectedItemPosition
            requireView().findViewById<Spinner>(R.id.osv08spinnertablet).onItemSelectedListener = C08SaleTabletSearchTypeListener()
        } catch (e :Exception){

        }

        // Sets the print-slip flags from the user's KB054 payment permission.
        C_CHKxPreview()
    }

    // Static counters shared by every instance of this fragment: cart quantity, cart value and
    // keypad page, which is 1 or 2. They survive view re-creation and fragment replacement and are
    // reset only on the new-bill path of onViewCreated.
    companion object{
        var nC_Cart: Double = 0.0
        var nC_Value: Double = 0.0
        var nC_Page: Int = 1

    }

        // Refreshes the screen each time it comes to the foreground: channel label, view mode with
        // totals reloaded from the database, customer block, price-level and expiry labels,
        // customer display, search focus, any function waiting on a passed password check and,
        // last, the channel again.
        override fun onResume() {
                super.onResume()
                // ===== Set Channel =====
                if (!CVB.oVB_Channel.FTChnCode.isNullOrEmpty() && CVB.bVB_CHChanged) {
                    CVB.bVB_CHChanged  = false
                    requireView().findViewById<TextView>(R.id.otv08channel).text = CVB.oVB_Channel.FTChnName.toEditable()
                    tC_Channel = CVB.oVB_Channel.FTChnCode!!
                }

                // ===== Mode List/Grid =====
                C_CHKxModeListOrGrid()

                // The customer block is shown by default; the branch below switches to the
                // empty-customer layout when no name is set.
                requireView().findViewById<RelativeLayout>(R.id.orl08Tcustomer).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.ocl08Tcustomer).visibility = View.VISIBLE

                // ----- Show Customer Data -----
                if (CVB.tVB_CstName != "") {
                    requireView().findViewById<RelativeLayout>(R.id.orl08Tcustomer).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.ocl08Tcustomer).visibility = View.VISIBLE
                    if (!CVB.tVB_MemberCode.isNullOrEmpty()) { // ==== Customer selected CRM ====
                        // Set Customer Name
                        if (CVB.tVB_DocType != "9") { // ==== Sale ====
                            requireView().findViewById<TextView>(R.id.otv08Tcustomername).text = "* " + CVB.tVB_CstName
                            requireView().findViewById<TextView>(R.id.otv08Tcustomername).setTextColor(Color.parseColor("#49cfd1"))
                            requireView().findViewById<TextView>(R.id.otv08Tpointleft).text = requireContext().getString(R.string.tpointleft) + " " + oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                        } else { // ==== WaitingBill ====
                            requireView().findViewById<TextView>(R.id.otv08Tcustomername).text = "* " + CVB.tVB_CstName
                            requireView().findViewById<TextView>(R.id.otv08Tcustomername).setTextColor(Color.parseColor("#49cfd1"))
                            requireView().findViewById<TextView>(R.id.otv08Tpointleft).text = requireContext().getString(R.string.tpointleft) + " " + oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                        }
                    }else { // ==== Customer normal ====
                        if (CVB.tVB_DocType != "9") { // ==== Sale ====
                            requireView().findViewById<TextView>(R.id.otv08Tcustomername).text = CVB.tVB_CstName
                            requireView().findViewById<TextView>(R.id.otv08Tpointleft).text = requireContext().getString(R.string.tpointleft) + " " + oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                        } else { // ==== WaitingBill ====
                            requireView().findViewById<TextView>(R.id.otv08Tcustomername).text = CVB.tVB_CstName
                            requireView().findViewById<TextView>(R.id.otv08Tpointleft).text = requireContext().getString(R.string.tpointleft) + " " + oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                        }
                    }
                }else {
                    requireView().findViewById<RelativeLayout>(R.id.orl08Tcustomer).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.ocl08Tcustomer).visibility = View.GONE
                }
                // ----- Show Price Level -----
                requireView().findViewById<TextView>(R.id.otv08Tpricelevel).text = requireContext().getString(R.string.tpricelevel) + " "
                requireView().findViewById<TextView>(R.id.otv08Texp).text = requireContext().getString(R.string.tSlpExpire) + " : " + CVB.tVB_ExpiredDate

                // Hide Car ไม่ได้ใช้
                requireView().findViewById<TextView>(R.id.otv08Tcarno).text = requireContext().getString(R.string.tCarNo) + " "
                requireView().findViewById<TextView>(R.id.otv08Tcarno).visibility = View.GONE

                // ===== Show Price Customer Display =====
                try {
                    // The customer display shows the total with mode 0 while no change is owed,
                    // otherwise the change amount with mode 1; any failure is ignored.
                    if (CVB.bVB_AlwShwCstScreen) {
                        if (CVB.cVB_Withdrawal == 0.0) // Total
                            C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(oC_CSP.C_SETcNumberFormat(requireView().findViewById<TextView>(R.id.otv08Ttotal).text),0)
                        else // Balance
                            C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(CVB.cVB_Withdrawal,1)
                    }
                }catch (_: Exception){}

                // ===== Set Focus on search doc =====
                try {
                    if (requireView().findViewById<EditText>(R.id.oet08Tsearch) != null) requireView().findViewById<EditText>(R.id.oet08Tsearch).requestFocus()
                    val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.oet08Tsearch).windowToken, 0)
                }catch (_: Exception){}

                // A passed password check lands here with CVB.tVB_SysCode set before
                // C_SETxFragmentLogin opened the login. For KB058 the stored weighed product, if
                // there is one, is added as a weight line and the stored product is reset; any
                // other code is run through C_SETxItemSelect. Both flags are reset so the action
                // runs only once.
                if (CVB.bVB_PwdCheck) { // ==== กรณีตรวจ pass ผ่านให้ check ว่าใช่ สินค้าชั่งน้ำหนักไหม ====
                    CVB.bVB_PwdCheck = false
                    if (CVB.tVB_SysCode == "KB058") {
                        if (!CVB.oVB_TmpPdt.FTPdtCode.isNullOrEmpty()) { // ==== ถ้ามีข้อมูลสินค้าจะเพิ่มสินค้าเลย ====
                            requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_SETxSalDTItemWeight(CVB.oVB_TmpPdt)
                        }
                        CVB.oVB_TmpPdt = cmlPdt_Scan() // ==== ล้างข้อมูลแล้ว ====
                    } else { // ==== ถ้าเป็น pass ครั้งแรกของสินค้าอื่น ====
                        C_SETxItemSelect(CVB.tVB_SysCode) // เพิ่มสินค้าไป List
                    }
                    CVB.bVB_UsrRolSta = false
                }else{
                    // Without a passed check a stored KB058 product is discarded, so it cannot be
                    // added on a later resume.
                    if (CVB.tVB_SysCode == "KB058") CVB.oVB_TmpPdt = cmlPdt_Scan() // ==== ล้างข้อมูลแล้ว ====
                    CVB.bVB_UsrRolSta = false // ==== ไม่ต้อง Check Pass refresh User ====
                }

                // ==== เช็ค Channel ของสินค้า ====
                C_PRCxDownloadChannel()
            }

        // Tears down view state: drops the database handle, clears the API settings and the
        // customer name, resets the customer panel and stops the clock. requireView still works
        // here because super.onDestroyView runs last.
        override fun onDestroyView() {
            oC_AdaAccDB = null
            atC_APIDetail.clear()
            CVB.tVB_CstName = ""
            requireView().findViewById<RelativeLayout>(R.id.orl08Tcustomer).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.ocl08Tcustomer).visibility = View.GONE
            oC_ClockHandler.removeCallbacksAndMessages(null)
                oC_Fragment = null
        super.onDestroyView()
    }

    // The hold-bill dialog's answer: the bill is held under the given key, then the cart, product
    // and stock lists and the totals are reset.
    private fun C_HLBxHoldBill(ptRefKey: String) {
        C08HoldBill().C_HLBxHoldBill(ptRefKey)
        CVB.aoVB_Cart.clear()
        CVB.aoVB_Pdt.clear()
        CVB.aoVB_ItemStcok.clear()
        CVB.cVB_TotalShw = 0.0
        CVB.cVB_Withdrawal = 0.0
    }

    /*
     * Sets up the sale screen: fills the name and price labels, attaches the listeners of the
     * product, group, function, search and cart controls and starts the clock.
     */
    private fun C_INIxInit() {
        // A null total shows the welcome text; a zero total with no change shows zero; a zero
        // total with change owed shows the change for five seconds; any other total shows the last
        // product if one was supplied.
        if (CVB.cVB_TotalShw == null) {
            otv08Tpdtname.text = getString(R.string.welcome)
            otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(0)
        } else if (CVB.cVB_TotalShw == 0.0) {
            if (CVB.cVB_Withdrawal == 0.0) {
                otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(0)
            } else {
                // Example: CVB.cVB_Withdrawal 20.0 shows the change label with 20.00 straight
                // away, and 5000 ms later the welcome text, 0 and customer-display mode 2. The
                // isAdded and view check skips that reset when the view is gone by then.
                Handler().postDelayed({
                    if (!isAdded || view == null) return@postDelayed

                    otv08Tpdtname.text = getString(R.string.welcome)
                    otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(0)

                    if (CVB.bVB_AlwShwCstScreen) {
                        C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(
                            0.0,
                            2
                        )

                    }
                }, 5000)
                otv08Tpdtname.text = getString(R.string.t09Change)
                otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(CVB.cVB_Withdrawal)
                try {
                    if (CVB.bVB_AlwShwCstScreen) {
                        C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(
                            CVB.cVB_Withdrawal,
                            1
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // A non-zero total leaves the labels as they are unless C_SETxSetData supplied a
            // product name.
            if (tC_PdtName != "") {

                otv08Tpdtname.text = tC_PdtName
                otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalShw.toDouble())
            }

            try {
                if (CVB.bVB_AlwShwCstScreen) {
                    C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(CVB.cVB_TotalShw, 0)
                }
            } catch (e: Exception) {
            }
        }

        // The product view reports scans, cart changes, previews and loading state to this
        // fragment.
        ocv08pdt.setCustomListener(this)
        // Choosing a group filters the product list by that group's code.
        ocv08gup.setRecyVertical(context!!, object : CCusVRecyGroup.CCusVRGupListener {
            override fun onSelected(cmlGup: CmlGup) {

                ocv08pdt.C_SCHxPdtGup(cmlGup.FTTcgCode)
            }
        })

        // Search opens C08PdtSearch in the content container with a back-stack entry, so Back
        // returns to this screen.
        oib08Tsearch.setOnClickListener {
            var oDlgMode = C08PdtSearch()
            oC_Fragment = oDlgMode
            var fragmentTransaction = fragmentManager!!.beginTransaction()
            fragmentTransaction.replace(R.id.ofl01Content, oDlgMode)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }

        // The handlers below are the ones this screen keeps as members (onSearchKey, clearRemark, ...).
        oet08Tsearch.setOnKeyListener { v, keyCode, event -> onSearchKey(this, v, keyCode, event) }

        oivCNRmkCof.setOnClickListener { clearRemark(this, it) }

        oivCNRmkCcl.setOnClickListener { hideRemarkView(this, it) }

        // Loads the first matching entry of API list type 1 into atC_APIDetail.
        C_APIaCheck("1")
        C_CHKxModeListOrGrid()
        ocb08Tpayment.setOnClickListener { checkout(this, it) }

        // The grid button acts only in keypad mode, where CVB.bVB_Mode is true. If its icon
        // already has the highlighted drawable nothing changes; otherwise the screen switches to
        // grid, clears the product list, loads API type 2 and resets the stock list. When the
        // drawable or its constant state is null the !! throws and the catch performs the same
        // switch.
        ocm08Tgridmode.setOnClickListener {
            if (CVB.bVB_Mode) {
                try {

                    if (oil08Tgridmode.drawable.constantState!! ==
                        requireContext().getDrawable(R.drawable.ic08backcolor)!!.constantState!!
                    ) {
                    } else {
                        CVB.bVB_Mode = false
                        C_CHKxModeListOrGrid()
                        ocv08pdt.C_SETxListPdt(null)
                        C_APIaCheck("2")
                        CVB.aoVB_ItemStcok = ArrayList()
                    }
                } catch (e: Exception) {
                    CVB.bVB_Mode = false
                    C_CHKxModeListOrGrid()
                    ocv08pdt.C_SETxListPdt(null)
                    C_APIaCheck("2")
                    CVB.aoVB_ItemStcok = ArrayList()
                }
            }
        }

        // Mirror of the grid button: it acts only in grid mode and switches to keypad mode with
        // the same resets.
        ocm08Tlistmode.setOnClickListener {
            if (!CVB.bVB_Mode) {
                try {

                    if (oil08Tlistmode.drawable.constantState!! ==
                        requireContext().getDrawable(R.drawable.ic08backcolor)!!.constantState!!
                    ) {

                    } else {
                        CVB.bVB_Mode = true
                        C_CHKxModeListOrGrid()
                        ocv08pdt.C_SETxListPdt(null)
                        C_APIaCheck("2")
                        CVB.aoVB_ItemStcok = ArrayList()
                    }
                } catch (e: Exception) {
                    CVB.bVB_Mode = true
                    C_CHKxModeListOrGrid()
                    ocv08pdt.C_SETxListPdt(null)
                    C_APIaCheck("2")
                    CVB.aoVB_ItemStcok = ArrayList()
                }
            }
        }

        // Posts enableScan on the bus; this fragment does not open the camera itself.
        ocm08Tcamera.setOnClickListener {
            CBusProvider.getInstance().post("enableScan")
        }
        ocm08TsearchBTN.setOnClickListener {
            val oDlgMode = C08PdtSearch()
            oC_Fragment = oDlgMode
            val fragmentTransaction = fragmentManager!!.beginTransaction()
            fragmentTransaction.replace(R.id.ofl01Content, oDlgMode)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        // One object serves as both the keypad listener and the hold-bill dialog callback, so the
        // KB040 dialog created here reports its key to onGetRefKey below.
        ocv08func.setCustomListener(object : CCusVRecyFunc.CCusVFuncListener, CDlg_RefHoldBill.C_GETxDataFromDlgHold {
            override fun onClickFunc(oItem: cmlDownloadKeyBoard) {
                val tFuncCode = oItem.FTSysCode
                // A filter fragment for the pressed code is built on every click, though only the
                // page-2 codes show it.
                val oFilterOption = C08FilterByOption(tFuncCode, this@C08Sale_Tablet)
                oC_Fragment = CDlg_RefHoldBill(this)
                try {
                    // Without permission the code and source screen are saved and the login screen
                    // opened; after a passed check, onResume replays the code through
                    // C_SETxItemSelect. Page-1 codes open screens or dialogs; page-2 codes load
                    // cart lines for the filter and discount screen.
                    if (C_GETbCHKUserRole(tFuncCode)) {
                        if (CVB.nVB_GdtPage == 1) {
                            var oFrag: Fragment? = null
                            val oFragmentManager = fragmentManager!!
                            val oFragTransection = oFragmentManager.beginTransaction()
                            when (tFuncCode) {
                                "KB006" -> {

                                    // KB006 shows the open-drawer message and opens the drawer
                                    // only for the printer model named below; printer errors are
                                    // ignored.
                                    C_ALTxMSG(
                                        getString(R.string.t08opendrawer),
                                        getString(R.string.wcnalertmsg)
                                    )
                                    try {
                                        if (CVB.tVB_PrinterModel == "SUNMI") {
                                            CPrinterSunmi(context!!).C_OPNxDrawe()
                                        }

                                    } catch (e: Exception) {

                                    }
                                }
                                "KB007" -> {
                                    // Opens the customer screen or the reference-car screen
                                    // depending on whether this CVB ID field is empty; the empty
                                    // case also raises a check flag in CVB.
                                    if (CVB.tVB_KubotaID.isNullOrEmpty()) {
                                        CVB.bVB_CheckKubotaID = true
                                        oFrag = C08Customer()
                                    } else {
                                        oFrag = C08RefCar()
                                    }

                                }
                                "KB036" -> {

                                    oFrag = C08Customer()
                                }
                                "KB011" -> {

                                    // A bill can be voided only when the cart has lines. On
                                    // supervisor approval the cart is cleared.
                                    if (CVB.aoVB_Cart.size > 0) {
                                        oFrag = CVoidBill(object : CVoidBill.CVBListener {
                                            override fun onFinish() {
                                                CVB.aoVB_Pdt.clear()
                                            }
                                        })

                                    } else {
                                        C_ALTxMSG(getString(R.string.tcannotgo2))
                                    }
                                }
                                "KB015" -> {

                                    oFrag = C45SDCard("", this@C08Sale_Tablet)
                                }
                                "KB024" -> {

                                    // A return bill needs an empty cart; KB024 passes 0 to
                                    // C11ReturnBill and KB056 passes 1.
                                    if (CVB.aoVB_Cart.size <= 0) {
                                        oFrag = C11ReturnBill(0)
                                    } else {
                                        C_ALTxMSG(getString(R.string.tcannotgo))

                                    }
                                }
                                "KB025" -> {

                                    // KB025 only posts CheckPrice on the bus.
                                    CBusProvider.getInstance().post("CheckPrice")
                                }
                                "KB040" -> {

                                    if (CVB.aoVB_Cart.size > 0) {
                                        oFrag = CDlg_RefHoldBill(this)
                                    } else {
                                        C_ALTxMSG(getString(R.string.tcannotgo2))
                                    }
                                }
                                "KB041" -> {
                                    // Retrieving a held bill is allowed only on an empty cart and
                                    // opens no fragment here.
                                    if (CVB.aoVB_Cart.size == 0) {
                                        C_RTBxRetrieveBill()
                                    } else {
                                        C_ALTxMSG(
                                            requireContext().getString(R.string.t08_sale_in_progress)
                                        )
                                    }

                                }
                                "KB043" -> {
                                    // KB043 opens the bill remark panel filled with the remark
                                    // stored on the sale header.
                                    otvCNTitleRmk.text =
                                            getString(R.string.wcntitleremarkBill)
                                    C_GETxRmkEdit("")
                                }
                                "KB056" -> {

                                    if (CVB.aoVB_Cart.size <= 0) {
                                        oFrag = C11ReturnBill(1)
                                    } else {
                                        C_ALTxMSG(getString(R.string.tcannotgo))
                                    }
                                }
                            }

                            // Every code except KB043 reaches this replace, which requires oFrag
                            // to have been set above.
                            if (tFuncCode != "KB043") {
                                oFragTransection.replace(R.id.ofl01Content, oFrag!!)

                                oFragTransection.addToBackStack(null)
                                oFragTransection.commit()
                            }

                        } else if (CVB.nVB_GdtPage == 2) {
                            // Page 2 reloads CVB.aoVB_Cart from the sale table first. KB014 to
                            // KB017 take only lines that allow a discount, with FTXsdStaAlwDis
                            // '1'; every code skips lines with status 4. With lines the filter
                            // screen opens; without them an error shows and the cart view is
                            // refreshed.
                            when (tFuncCode) {
                                "KB014", "KB015", "KB016", "KB017" -> {

                                    val tSqlQuery = "FROM " + CVB.tVB_TmpSalDT + " SDT"
                                    val tWhereQuery = "WHERE SDT.FTXshDocNo = '" +
                                            CVB.tVB_SaleDocNo + "' " +
                                            "AND FTXsdStaPdt<>'4'"

                                    CVB.aoVB_Cart.clear()
                                    // getAll assigns a new list, so the clear above only empties
                                    // the previous list object.
                                    CVB.aoVB_Cart = oC_AdaAccDB!!.getAll(
                                        cmlPdt_Cart::class.java, "SELECT " +
                                                "IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName," +
                                                "PDT.FTPdtCode," +
                                                "PDT.FTBarCode,\n" +
                                                "FNXsdSeqNo,\n" +
                                                "FCXsdQty,\n" +
                                                "FCXsdFactor,\n" +
                                                "FCXsdNet," +
                                                "FCXsdSetPrice,\n" +
                                                "FCXsdDis,\n" +
                                                "FCXsdChg," +
                                                "PDT.FTPunName as FTPunName\n" +
                                                tSqlQuery + "\n" +
                                                "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n" +
                                                tWhereQuery + "\n" +
                                                "AND FTXsdStaAlwDis='1' "

                                    )
                                    if (CVB.aoVB_Cart.size > 0) {

                                        val oFragmentManager = fragmentManager!!
                                        val oFragTransection = oFragmentManager.beginTransaction()
                                        oFragTransection.replace(R.id.ofl01Content, oFilterOption)

                                        oFragTransection.addToBackStack(null)
                                        oFragTransection.commit()
                                    } else {
                                        C_ALTxMSGError(getString(R.string.t08_sale_no_items_for_discount))
                                        if (CVB.bVB_Mode) {
                                            ocv08cartMode.C_SETxCartList()
                                        } else {
                                            ocv08cart.C_SETxCartList()
                                        }

                                        val fragmentManager: FragmentManager = fragmentManager!!
                                        // Detaching and re-attaching destroys and recreates this
                                        // fragment's view, so onDestroyView and onViewCreated run
                                        // again for the same bill.
                                        fragmentManager.beginTransaction().detach(this@C08Sale_Tablet)
                                            .attach(this@C08Sale_Tablet).commit()

                                    }

                                }
                                else -> {
                                    val tSqlQuery = "FROM " + CVB.tVB_TmpSalDT + " SDT"
                                    val tWhereQuery = "WHERE SDT.FTXshDocNo = '" +
                                            CVB.tVB_SaleDocNo + "' " +
                                            "AND FTXsdStaPdt<>'4'"

                                    CVB.aoVB_Cart.clear()
                                    CVB.aoVB_Cart = oC_AdaAccDB!!.getAll(
                                            cmlPdt_Cart::class.java, "SELECT " +
                                            "IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName," +
                                            "PDT.FTPdtCode," +
                                            "PDT.FTBarCode,\n" +
                                            "FNXsdSeqNo,\n" +
                                            "FCXsdQty,\n" +
                                            "FCXsdFactor,\n" +
                                            "FCXsdNet," +
                                            "FCXsdSetPrice,\n" +
                                            "FCXsdDis,\n" +
                                            "FCXsdChg," +
                                            "PDT.FTPunName as FTPunName\n" +
                                            tSqlQuery + "\n" +
                                            "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n" +
                                            tWhereQuery + "\n"
                                    )

                                    // KB005 with text in the search field sets a quantity
                                    // multiplier instead of opening the filter. Any number up to
                                    // 9999 other than 0 is taken: "3" gives multiplier 3.0 and the
                                    // label "x 3", while "12000" shows an error. Text that is not
                                    // a number throws, and the catch resets the multiplier to 1
                                    // and continues as the plain path.
                                    CVB.cVB_Multiple = 1.0
                                    if (!oet08Tsearch.text.isNullOrEmpty() && tFuncCode == "KB005") {
                                        try {
                                            if (oet08Tsearch.text.toString().toDouble() <= 9999 &&
                                                    oet08Tsearch.text.toString().toDouble() != 0.0
                                            ) {
                                                CVB.cVB_Multiple = oet08Tsearch.text.toString().toDouble()
                                                otv08Tpdtname.text =
                                                        "x ${CVB.cVB_Multiple.toInt()}"
                                                oet08Tsearch.text = "".toEditable()
                                            } else {
                                                C_ALTxMSGError(getString(R.string.t08_sale_noitem))
                                            }

                                            if (CVB.bVB_Mode)
                                                ocv08cartMode.C_SETxCartList()
                                            else
                                                ocv08cart.C_SETxCartList()

                                        } catch (e: Exception) {
                                            CVB.cVB_Multiple = 1.0

                                            oet08Tsearch.text = "".toEditable()
                                            if (CVB.aoVB_Cart.size > 0) {

                                                val oFragmentManager = fragmentManager!!
                                                val oFragTransection =
                                                        oFragmentManager.beginTransaction()
                                                oFragTransection.replace(R.id.ofl01Content, oFilterOption)

                                                oFragTransection.addToBackStack(null)
                                                oFragTransection.commit()
                                            } else {
                                                C_ALTxMSGError(getString(R.string.t08_sale_noitem))
                                                if (CVB.bVB_Mode) {
                                                    ocv08cartMode.C_SETxCartList()
                                                } else {
                                                    ocv08cart.C_SETxCartList()
                                                }
                                                val fragmentManager: FragmentManager =
                                                        fragmentManager!!
                                                fragmentManager.beginTransaction()
                                                        .detach(this@C08Sale_Tablet)
                                                        .attach(this@C08Sale_Tablet).commit()
                                            }
                                        }
                                    } else {
                                        if (CVB.aoVB_Cart.size > 0) {

                                            val oFragmentManager = fragmentManager!!
                                            val oFragTransection =
                                                    oFragmentManager.beginTransaction()
                                            oFragTransection.replace(R.id.ofl01Content, oFilterOption)

                                            oFragTransection.addToBackStack(null)
                                            oFragTransection.commit()
                                        } else {
                                            C_ALTxMSGError(getString(R.string.t08_sale_noitem))
                                            if (CVB.bVB_Mode) {
                                                ocv08cartMode.C_SETxCartList()
                                            } else {
                                                ocv08cart.C_SETxCartList()
                                            }
                                            val fragmentManager: FragmentManager = fragmentManager!!
                                            fragmentManager.beginTransaction()
                                                    .detach(this@C08Sale_Tablet)
                                                    .attach(this@C08Sale_Tablet).commit()
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // No permission: the code is stored for onResume and the login screen
                        // opened.
                        CVB.tVB_SysCode = oItem.FTSysCode
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }

                } catch (e: Exception) {
                    // Any exception raised in the handler is only logged at level 3.
                    CLog.C_WRIxLog(javaClass, 3, "onItemClick $e")
                }
            }

            override fun onGetRefKey(ptRefKey: String) {
                C_HLBxHoldBill(ptRefKey)
            }
        })

        oll08channel.setOnClickListener { openChannel(this, it) }

        // The camera button hides when the check returns false; with no context the let gives
        // null, which is not false, so the button stays.
        if (context?.let { CCheckCamera().C_CCRbCheckCamera(it, this) } == false) {
            ocm08Tcamera.visibility = View.GONE
        }

        // Header labels: branch name, POS code, document number and user name.
        otv08Tdetailbox.text = CVB.tVB_BchName
        otv08Tposnumber.text = CVB.tVB_PosCode
        otv08Tdocno.text = CVB.tVB_SaleDocNo
        otv08Tuser.text = CVB.tVB_UsrName
        val handler = oC_ClockHandler
        // Pending ticks from an earlier setup are removed first, so running C_INIxInit twice still
        // keeps a single clock.
        handler.removeCallbacksAndMessages(null)
        // The clock refreshes every second on the main looper until the view is destroyed. The
        // safe call skips updates when the view is gone.
        handler.postDelayed(object : Runnable {

            override fun run() {
                // Locale.US keeps Western digits and the fixed dd/MM/yyyy HH:mm layout whatever
                // the device language.
                otv08Ttime?.text = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(Date())
                handler.postDelayed(this, 1000)
            }
        }, 10)

        // The page label reads "<page text> N of 2"; the keypad has two pages.
        otv08Tpage.text = context!!.getString(R.string.t08page) + " " + nC_Page.toString() + " of 2"
        // Both arrows alternate between pages 1 and 2.
        oib08Tbtnleft.setOnClickListener { prevPage(this, it) }
        oib08Tbtnright.setOnClickListener { nextPage(this, it) }

        C_SETxSpin()
        // The function button swaps the search frame for the function frame and records function
        // id "1" in CVB.
        oib08Tfunc.setOnClickListener {
            CLog.C_WRIxLog(javaClass, 2, "CHK BBB3 : " + CVB.aoVB_Cart.toString())
            ofl08frSrch.visibility = View.GONE
            ofl08frFunc.visibility = View.VISIBLE
            CVB.tVB_FuncID = "1"
        }

        ocv08pdt.C_SETxCallReturnItem()
        // Starts the view with an empty product list and zeroed badge and value.
        C_CLRxClearCart()
        // Runs last because it may click the list-mode button, whose listener is attached above.
        C_CHKxTchGroup()
    }
    // Puts back the welcome text and a zero value and clears the change amount; any error is
    // ignored.
    private fun showWelcome(poTablet: C08Sale_Tablet) {
        try {
            poTablet.requireView().findViewById<TextView>(R.id.otv08Tpdtname).text = poTablet.getString(R.string.welcome)
                poTablet.requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text = poTablet.oC_CSP.C_SETtNumberFormat(0)
                CVB.cVB_Withdrawal = 0.0
            } catch (ex: Exception) {
            }

    }

    // Non-empty text is trimmed and handed to the product view as a product code; empty text
    // resets the product list.
    private fun searchProducts(poTablet: C08Sale_Tablet, view: View) {
        if (poTablet.requireView().findViewById<EditText>(R.id.oet08Tsearch).text.toString().isNotEmpty()) {
            CScanBarCode.tCResult =  poTablet.requireView().findViewById<EditText>(R.id.oet08Tsearch).text.trim().toString()
            poTablet.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_CHKxPdtCodeString(CScanBarCode.tCResult )
        } else {
            poTablet.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_SETxListPdt(null)
        }
    }

    // Only key-up events are handled, and each one is consumed by returning true; key-down events
    // return false, so the field still takes typing. Enter submits the trimmed text as a product
    // code and empties the field; Back hands over to the activity's Back handling.
    private fun onSearchKey(poTablet: C08Sale_Tablet, view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            try {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> poTablet.activity?.onBackPressed()
                    KeyEvent.KEYCODE_ENTER -> {

                        CScanBarCode.tCResult = poTablet.requireView().findViewById<EditText>(R.id.oet08Tsearch).text.trim().toString()
                        poTablet.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_CHKxPdtCodeString( CScanBarCode.tCResult )
                        poTablet.requireView().findViewById<EditText>(R.id.oet08Tsearch).text = "".toEditable()

                    }
                }
            } catch (ex: Exception) {
            }
            return true
        } else {
            return false
        }
    }

    // C_SETxRemark saves whatever the remark field holds, since it does not read its argument;
    // then the panel closes and the field empties.
    private fun clearRemark(poTablet: C08Sale_Tablet, view: View) {
        poTablet.C_SETxRemark("")
        poTablet.requireView().findViewById<View>(R.id.ovw08TRmkView).visibility = View.GONE
        poTablet.requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = "".toEditable()
    }

    // Closes the panel without writing anything to the sale header.
    private fun hideRemarkView(poTablet: C08Sale_Tablet, view: View) {
        poTablet.requireView().findViewById<View>(R.id.ovw08TRmkView).visibility = View.GONE
        poTablet.requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = "".toEditable()
    }

    // Example with a small-bill amount of 100: a total of 150 goes on to the stock check, 100 with
    // items shows a warning whose accept repeats the checks, and 50 is refused. Stock mode "1"
    // pays at once and resets the customer display, "2" checks local stock and "3" asks the stock
    // service; any other mode does nothing.
    private fun checkout(poTablet: C08Sale_Tablet, view: View) {
        CVB.cVB_Withdrawal = 0.00
        // Both sides go through C_SETcNumberFormat, so the displayed text and the stored amount
        // are compared as numbers.
        if (poTablet.oC_CSP.C_SETcNumberFormat(poTablet.requireView().findViewById<TextView>(R.id.otv08Ttotal).text) > poTablet.oC_CSP.C_SETcNumberFormat(CVB.cVB_AmtSmallBill)) {
            if (CVB.tVB_WahStaChkStk == "1") {
                val oAsyCalPmt = C08Sale_Cart.CAsyncCalPmt(false,poTablet.requireView().findViewById(R.id.opg08loading))
                oAsyCalPmt.execute(poTablet)
                try {
                    if (CVB.bVB_AlwShwCstScreen) {
                        CVB.aoVB_Cart1.clear()
                        C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(CVB.cVB_TotalShw, 2)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else if (CVB.tVB_WahStaChkStk == "2") {
                if (poTablet.C_CHKbStkLocalAll()) {
                    val oAsyCalPmt = C08Sale_Cart.CAsyncCalPmt(false,poTablet.requireView().findViewById(R.id.opg08loading))
                    oAsyCalPmt.execute(poTablet)
                }
            } else if (CVB.tVB_WahStaChkStk == "3") {
                if (poTablet.C_CHKbSubTotalCheckStock()) {
                    val oAsyCalPmt = C08Sale_Cart.CAsyncCalPmt(false,poTablet.requireView().findViewById(R.id.opg08loading))
                    oAsyCalPmt.execute(poTablet)
                }
            }
        } else if (poTablet.oC_CSP.C_SETcNumberFormat(poTablet.requireView().findViewById<TextView>(R.id.otv08Ttotal).text) == poTablet.oC_CSP.C_SETcNumberFormat(CVB.cVB_AmtSmallBill)) {
            // At exactly the small-bill amount the product quantities are summed, and a zero sum
            // means there is nothing to pay.
            var nPdtCnt = 0.0
            for (oPdt in CVB.aoVB_Pdt) {
                nPdtCnt += oPdt.FCXsdQty
            }
            if (nPdtCnt > 0) {
                poTablet.C_ALTxMSGNext(poTablet.getString(R.string.tlowsmallbill))
            } else {
                poTablet.C_ALTxMSGError(poTablet.getString(R.string.t08cannotpay))
            }
        } else {
            poTablet.C_ALTxMSGError(poTablet.getString(R.string.t08cannotpay))
        }
    }

    // Switches to grid mode by hand: product grid with CVB.nVB_Grid columns, group list and small
    // cart shown, keypad parts hidden, CVB.bVB_Mode false and listeners attached again.
    private fun showProductView(poTablet: C08Sale_Tablet, view: View) {
        poTablet.requireView().findViewById<EditText>(R.id.oet08Tsearch).text = "".toEditable()
        poTablet.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).visibility = View.VISIBLE
        poTablet.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).visibility = View.VISIBLE
        poTablet.requireView().findViewById<CCusVRecyGroup>(R.id.ocv08gup).visibility = View.VISIBLE
        //hideKeyBoard
        poTablet.requireView().findViewById<LinearLayout>(R.id.oll08tpage).visibility = View.GONE
        poTablet.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).visibility = View.GONE
        poTablet.requireView().findViewById<LinearLayout>(R.id.oll08TcartMode).visibility = View.GONE
        poTablet.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).visibility = View.GONE
        poTablet.requireView().findViewById<TextView>(R.id.otv08Tpage).visibility = View.GONE
        poTablet.requireView().findViewById<ImageButton>(R.id.oib08Tbtnleft).visibility = View.GONE
        poTablet.requireView().findViewById<ImageButton>(R.id.oib08Tbtnright).visibility = View.GONE
        CVB.bVB_Mode = false

        poTablet.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()

        poTablet.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).layoutManager = GridLayoutManager(poTablet.context, CVB.nVB_Grid, GridLayoutManager.VERTICAL, false)

        poTablet.requireView().findViewById<CCusVRecyGroup>(R.id.ocv08gup).setRecyVertical(poTablet.context!!,C08SaleTabletGroupSelectListener(poTablet))
        poTablet.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).setCustomListener(poTablet)
    }
    // Switches to keypad mode by hand: product parts hidden; page bar, full cart and function
    // keypad for nC_Page shown; CVB.bVB_Mode true.
    private fun showPageView(poTablet: C08Sale_Tablet, view: View) {

        poTablet.requireView().findViewById<EditText>(R.id.oet08Tsearch).text = "".toEditable()
        poTablet.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).visibility = View.GONE
        poTablet.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).visibility = View.GONE
        poTablet.requireView().findViewById<CCusVRecyGroup>(R.id.ocv08gup).visibility = View.GONE
        poTablet.requireView().findViewById<LinearLayout>(R.id.oll08tpage).visibility = View.VISIBLE
        poTablet.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).visibility = View.VISIBLE
        poTablet.requireView().findViewById<LinearLayout>(R.id.oll08TcartMode).visibility = View.VISIBLE
        poTablet.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).visibility = View.VISIBLE
        poTablet.requireView().findViewById<TextView>(R.id.otv08Tpage).visibility = View.VISIBLE
        poTablet.requireView().findViewById<ImageButton>(R.id.oib08Tbtnleft).visibility = View.VISIBLE
        poTablet.requireView().findViewById<ImageButton>(R.id.oib08Tbtnright).visibility = View.VISIBLE
        poTablet.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        CVB.bVB_Mode = true
        poTablet.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
    }

    // Starts a barcode scan; the result arrives in onActivityResult.
    private fun scanBarCode(poTablet: C08Sale_Tablet, view: View) {
        poTablet.C_SCNxBarCode()
    }

    // Search type 0 hides the search bar and 1 shows it; each call flips the current state.
    private fun toggleSearch(poTablet: C08Sale_Tablet, view: View) {
        if (poTablet.requireView().findViewById<LinearLayout>(R.id.oll08search).visibility == View.VISIBLE) {
            CVB.nVB_SearchType = 0
            poTablet.requireView().findViewById<LinearLayout>(R.id.oll08search).visibility = View.GONE
        } else {
            CVB.nVB_SearchType = 1
            poTablet.requireView().findViewById<LinearLayout>(R.id.oll08search).visibility = View.VISIBLE
        }
    }

    // Opens the channel picker with this screen's channel list and "8". Its callback is empty;
    // onResume picks up the new channel when CVB.bVB_CHChanged is set.
    private fun openChannel(poTablet: C08Sale_Tablet, view: View) {
        val oFrag: Fragment = C06SelectChannel(object : C06SelectChannel.cmlChannelListener {
            override fun C_GETxChannel() {
            }
        },poTablet.aoChannel,"8")
        val ofManager = poTablet.fragmentManager!!
        ofManager.beginTransaction().replace(R.id.ofl01Content, oFrag).addToBackStack(null).commit()
    }

    // With two pages the left arrow always flips, 1 to 2 and 2 to 1; the keypad reloads for the
    // new page and the label is rewritten.
    private fun prevPage(poTablet: C08Sale_Tablet, view: View) {
        if (nC_Page == 1) {
            nC_Page += 1
            poTablet.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        } else {
            nC_Page -= 1
            poTablet.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        }
        poTablet.requireView().findViewById<TextView>(R.id.otv08Tpage).text = poTablet.context!!.getString(R.string.t08page) + " " + nC_Page + " of 2"
    }

    // The right arrow mirrors the left: page 2 goes to 1 and any other page to page + 1, so both
    // buttons alternate between the two pages.
    private fun nextPage(poTablet: C08Sale_Tablet, view: View) {
        if (nC_Page == 2) {
            nC_Page -= 1
            poTablet.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        } else {
            nC_Page += 1
            poTablet.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        }
        poTablet.requireView().findViewById<TextView>(R.id.otv08Tpage).text = poTablet.context!!.getString(R.string.t08page) + " " + nC_Page + " of 2"
    }

    // Hides only the small cart list.
    private fun hideCart(poTablet: C08Sale_Tablet, view: View) {
        poTablet.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).visibility = View.GONE
    }
    // Empties the product line list and, when the badge view exists, sets the badge and product
    // value to zero; findViewById gives null when the layout has no badge.
    private fun C_CLRxClearCart(){
        CVB.aoVB_Pdt.clear()
        if (requireView().findViewById<ImageBadgeView>(R.id.oiv08cart) != null) {
            requireView().findViewById<ImageBadgeView>(R.id.oiv08cart).setBadgeValue(0)
            requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text = oC_CSP.C_SETtNumberFormat(0)
        }
    }
    // Fills the option spinner with four fixed labels, selects the first and attaches
    // C08SaleTabletNoOpSpinListener.
    private fun C_SETxSpin(){
        val spinnerArray:ArrayList<String>  = ArrayList()
        spinnerArray.add("\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32\u0e17\u0e31\u0e48\u0e27\u0e44\u0e1b")
        spinnerArray.add("\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32\u0e2a\u0e21\u0e32\u0e0a\u0e34\u0e01")
        spinnerArray.add("\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d Tablet")
        spinnerArray.add("\u0e01\u0e25\u0e31\u0e1a\u0e1a\u0e49\u0e32\u0e19")
        val spinnerArrayAdapter= ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_item, spinnerArray)
        requireView().findViewById<Spinner>(R.id.osn08Tspin).adapter = spinnerArrayAdapter
        requireView().findViewById<Spinner>(R.id.osn08Tspin).setSelection(0)
        requireView().findViewById<Spinner>(R.id.osn08Tspin).onItemSelectedListener =
            C08SaleTabletNoOpSpinListener()
    }

    // Asks whether the role in CVB.tVB_RolCode may use the function code in the SALESTD menu.
    fun C_GETbCHKUserRole(t_FTSysCode:String):Boolean{
        return oC_CSP.C_GETbUserRoleFunc(t_FTSysCode,"SALESTD",CVB.tVB_RolCode)
    }

    // The login goes into the content container with a back-stack entry, so returning lands here
    // and onResume can run the stored function.
    fun C_SETxFragmentLogin() {
        val oC_Fragment = C44Login_Pwd()
        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.ofl01Content, oC_Fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    // Runs a function code after a passed password check, like the keypad handler, but the page-1
    // branch yields a fragment or null, and CVB.bVB_FragmentPassing marks a refusal. A fragment is
    // committed only when it is non-null and no refusal is marked, and the flag is then reset.
    // KB025 and KB043 skip that block and leave the flag as it was.
    private fun C_SETxItemSelect(tSysCode:String){
        // Built without a listener, unlike the filter fragment in the keypad handler.
        val oC_FragmentFilter = C08FilterByOption(tSysCode)
        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()

        if(CVB.nVB_GdtPage == 1){
            val oC_FragmentNext: Fragment? = when(tSysCode){
                "KB006"-> {
                    val t_Msg1 = getString(R.string.t08opendrawer)
                    val t_Msg2 = getString(R.string.wcnalertmsg)
                    C_ALTxMSG(t_Msg1,t_Msg2)
                    try {
                        if(CVB.tVB_PrinterModel == "SUNMI"){
                            CPrinterSunmi(requireContext()).C_OPNxDrawe()
                        }
                        // KB006 never yields a fragment; the drawer call only decides whether a
                        // stack trace is printed.
                        null
                    }catch (oEx:Exception){
                        oEx.printStackTrace()
                        null
                    }
                }
                "KB007"-> {
                    if(CVB.tVB_KubotaID.isNullOrEmpty()){
                        CVB.bVB_CheckKubotaID = true
                        C08Customer()
                    } else {
                        C08RefCar()
                    }
                }
                "KB011"-> {
                    // A void needs at least one cart line; otherwise the refusal flag and the
                    // alert stop the transaction.
                    if(CVB.aoVB_Cart.size > 0){
                        // On completion the listener clears the cart.
                        CVoidBill(object : CVoidBill.CVBListener { override fun onFinish() {
                            CVB.aoVB_Pdt.clear()
                        } })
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
                        // A new hold-bill dialog is built here; its callback holds the bill and
                        // resets the sale lists and totals.
                        CDlg_RefHoldBill(object : CDlg_RefHoldBill.C_GETxDataFromDlgHold {
                            override fun onGetRefKey(ptRefKey: String) = C_HLBxHoldBill(ptRefKey)
                        })
                    }else{
                        CVB.bVB_FragmentPassing = true
                        val tMsg = getString(R.string.tcannotgo2)
                        C_ALTxMSG(tMsg)
                        null
                    }
                }
                "KB041"->{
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

            if(tSysCode != "KB025" && tSysCode != "KB043") {
                if (!CVB.bVB_FragmentPassing && oC_FragmentNext != null) {
                    fragmentTransaction.replace(R.id.ofl01Content, oC_FragmentNext)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
                // Reset so the next call starts with no refusal marked.
                CVB.bVB_FragmentPassing = false
            }
        } else if(CVB.nVB_GdtPage == 2){
            // The discount codes load only lines that allow a discount; the return after this
            // block keeps the general load below from running.
            if(tSysCode=="KB014" || tSysCode=="KB015" || tSysCode=="KB016" || tSysCode=="KB017"){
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

                CVB.aoVB_Cart.clear()
                CVB.aoVB_Cart = oC_AdaAccDB!!.getAll(cmlPdt_Cart::class.java,tSql)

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
                    ofm08tabpdtlist.detach(this).attach(this).commit()
                }
                tSql = ""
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
            CVB.aoVB_Cart = oC_AdaAccDB!!.getAll(cmlPdt_Cart::class.java,tSql)
            // Same multiplier rule as the keypad handler: for KB005, any number up to 9999 other
            // than 0 in the search field becomes CVB.cVB_Multiple and the field is cleared; text
            // that cannot be parsed falls back to multiplier 1 and the filter screen.
            CVB.cVB_Multiple = 1.0

            if(requireView().findViewById<EditText>(R.id.oet08Tsearch).text.isNotEmpty() && tSysCode == "KB005"){
                try {
                    if ((requireView().findViewById<EditText>(R.id.oet08Tsearch).text.toString().toDouble() <= 9999)
                        && (requireView().findViewById<EditText>(R.id.oet08Tsearch).text.toString().toDouble() != 0.0)){
                        CVB.cVB_Multiple = requireView().findViewById<EditText>(R.id.oet08Tsearch).text.toString().toDouble()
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

    // Lists held bills through C08RetrieveBill with the current context.
    fun C_RTBxRetrieveBill(){
        C08RetrieveBill(requireContext()).C_CHKaList()
    }

    // Shows the remark panel and loads the header remark; the product code argument is only passed
    // along.
    fun C_GETxRmkEdit(ptPdtCode: String) {
        val c08Remark = requireView().findViewById<View>(R.id.ovw08TRmkView)
        c08Remark.visibility = View.VISIBLE
        C_GETxOldRmk(ptPdtCode)
    }

    fun C_GETxOldRmk(ptPdtCode: String) {
        // Reads the remark of the current document's header row; with no row, or a NULL remark,
        // the field is set empty. The cursor is closed in both cases.
        val tCVEtxRmk =
            """
                     SELECT FTXshRmk FROM ${CVB.tVB_TmpSalHD}
                     WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                 """.trimIndent()
        val oAdaAccDB = oC_AdaAccDB!!.get(tCVEtxRmk)
        var cRmk: String? = ""
        if (oAdaAccDB.count > 0) {
            oAdaAccDB.moveToFirst()
            cRmk = oAdaAccDB.getString(oAdaAccDB.getColumnIndex("FTXshRmk"))
        }
        oAdaAccDB.close()
        requireView().findViewById<EditText>(R.id.oetCNEditRmk).text =
            (if (cRmk != null) cRmk else "").toEditable()
    }

    private fun C_SETxRemark(ptPdtCode: String) {
        // Writes the current field text to the header row of the current document; a failing
        // update is ignored and the old remark stays.
        val tRmk = requireView().findViewById<EditText>(R.id.oetCNEditRmk).text.toString()
        // The remark is bound as an argument so quotes in the text cannot break the statement
        val tCVMstSMppdt =
            " UPDATE ${CVB.tVB_TmpSalHD} SET FTXshRmk = ?" +
                " WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
        try {
            oC_AdaAccDB!!.oSqliteDB.execSQL(tCVMstSMppdt, arrayOf<Any>(tRmk))
        } catch (oEx: Exception) {
        }
    }

    /*Function Public*/
    fun C_UPDxUpdattValue() {
        // Reloads every active line of the current document, status 4 excluded, into CVB.aoVB_Cart
        // and recomputes the labels. Each quantity is cut to a whole number before it is added,
        // while nets add as they are: quantities 1.5 and 2 with nets 30 and 40 give count 3.00 and
        // total 70.00 at two decimals. The total also goes to CVB.cVB_TotalCal, and the cart view
        // of the current mode is refreshed.
        val tSql = StringBuilder()
        tSql.apply {
            append("SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,")
            append("\n")
            append("FNXsdSeqNo,")
            append("\n")
            append("FCXsdQty,")
            append("\n")
            append("FCXsdFactor,")
            append("\n")
            append("FCXsdNet,FCXsdSetPrice,")
            append("\n")
            append("FCXsdDis,")
            append("\n")
            append("FCXsdChg,PDT.FTPunName as FTPunName")
            append("\n")
            append("FROM " + CVB.tVB_TmpSalDT + " SDT")
            append("\n")
            append("LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode")
            append("\n")
            append("WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt<>'4'")
            append("\n")
        }
        CVB.aoVB_Cart.clear()
        // Re-reads the handle from CVB because onDestroyView may have set the field to null.
        oC_AdaAccDB = CVB.oVB_AdaDB
        CVB.aoVB_Cart =
            oC_AdaAccDB!!.getAll(cmlPdt_Cart::class.java, tSql.toString())
        val size = CVB.aoVB_Cart.size
        var cDouQty = 0.0
        var cDouNet = 0.0
        if (size > 0) {
            for (data in CVB.aoVB_Cart) {
                cDouQty += data.FCXsdQty.toInt()
                cDouNet += data.FCXsdNet
            }
            requireView().findViewById<TextView>(R.id.otv08Tnumber_count).text =
                cDouQty.toDec(CVB.tVB_ADecPntShow.toInt())
            requireView().findViewById<TextView>(R.id.otv08Ttotal).text =
                cDouNet.toDec(CVB.tVB_ADecPntShow.toInt())
        } else {
            requireView().findViewById<TextView>(R.id.otv08Tnumber_count).text =
                0.0.toDec(CVB.tVB_ADecPntShow.toInt())
            requireView().findViewById<TextView>(R.id.otv08Ttotal).text =
                0.0.toDec(CVB.tVB_ADecPntShow.toInt())
        }
        if (CVB.bVB_Mode) {
            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
        } else {
            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
        }
        CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cDouNet.tf())
        tSql.clear()
    }

    // CAdjust is added over the content instead of replacing it, so this view stays alive; the new
    // price comes back through C_GETxGetData.
    override fun onAdjust(pcPdtPrice: Double) {
        requireFragmentManager().beginTransaction().add(
            R.id.ofl01Content, CAdjust(
                CAdjust.CmlAdjust.ADJUST_PRICE,
                pcPdtPrice, requireContext(), this
            )
        ).addToBackStack(null).commit()
    }

    // Requires a non-null list; the interchange screen replaces the content and reports back with
    // this class as listener.
    override fun onInterchange(paoInterChange: ArrayList<CResultCheckStock>?) {
        val c08InterChange = C08InterChange()
        requireFragmentManager().beginTransaction().replace(
            R.id.ofl01Content, c08InterChange.newInstance(
                paoInterChange!!, this
            )
        ).addToBackStack(null).commit()
    }

    // Product view callback after a line is added or changed: stores count and value in the static
    // counters, shows them and the last product with its price and updates CVB.cVB_TotalShw.
    // Keypad mode shows the full cart over the product list; grid mode shows the product list with
    // the small cart. The search field is emptied for the next scan.
    override fun onUpdateCart(pnCart: Double, pcValue: Double, ocGetitem: cmlPdt_Scan) {
        nC_Cart = pnCart
        nC_Value = pcValue
        requireView().findViewById<TextView>(R.id.otv08Tnumber_count).text =
            pnCart.toDec(CVB.tVB_ADecPntShow.toInt())
        requireView().findViewById<TextView>(R.id.otv08Ttotal).text =
            pcValue.toDec(CVB.tVB_ADecPntShow.toInt())
        CVB.cVB_TotalShw = pcValue
        requireView().findViewById<TextView>(R.id.otv08Tpdtname).text = ocGetitem.FTPdtName
        requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text =
            oC_CSP.C_SETtNumberFormat(ocGetitem.FCPdtPrice.tf())
        if (CVB.bVB_Mode) {
            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
            requireView().findViewById<LinearLayout>(R.id.oll08TcartMode).visibility = View.VISIBLE
            requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.oll08TcartMode).visibility = View.GONE
            requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).visibility = View.VISIBLE
            requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
        }
        requireView().findViewById<EditText>(R.id.oet08Tsearch).setText("".toEditable())
        CVB.cVB_TotalShw = nC_Value
        try {
            if (CVB.bVB_AlwShwCstScreen)
                C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(pcValue, 0)
        } catch (oEx: Exception) {
        }
    }

    // Shows the loading overlay while the product view adds a line and hides it afterwards; errors
    // are ignored.
    override fun onAddPdt(pbSta: Boolean) {
        try {
            if (pbSta) {
                requireView().findViewById<LinearLayout>(R.id.c08loading).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.c08loading).visibility = View.GONE
            }
        } catch (oEx: Exception) {
        }
    }

    // Shows a large preview of a product. The image is the file named by the product code plus
    // .png in a fixed folder under the public Documents directory; putting the file's
    // last-modified time into the Glide signature makes a replaced file load fresh instead of from
    // cache. When loading fails the view gets a green background.
    override fun onPreview(ocGetitem: cmlPdt_Scan, tcTextimage: String) {
        requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility = (View.VISIBLE)
        val tCVEtxImgNamePdt = "/Jalvarel/AdaImage/Product/${ocGetitem.FTPdtCode}.png"
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
            ).path + tCVEtxImgNamePdt
        )
        Glide.with(requireContext()).load(file)
            .signature(
                ObjectKey(
                    tCVEtxImgNamePdt +
                            file.lastModified()
                )
            ).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    poResource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    requireView().findViewById<ImageView>(R.id.oiv08img)
                        .setImageDrawable(poResource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    requireView().findViewById<ImageView>(R.id.oiv08img)
                        .setBackgroundResource(R.color.green400)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    requireView().findViewById<ImageView>(R.id.oiv08img)
                        .setBackgroundResource(R.color.green400)
                }
            })
        // Tapping the overlay, its frame or the image closes the preview.
        requireView().findViewById<ConstraintLayout>(R.id.c08img).setOnClickListener(View.OnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility = (View.GONE)
        })
        requireView().findViewById<FrameLayout>(R.id.ofl08Tfram1).setOnClickListener(View.OnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility = (View.GONE)
        })
        requireView().findViewById<ImageView>(R.id.oiv08img).setOnClickListener(View.OnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility = (View.GONE)
        })
        // Add puts the product in through the product view, closes the preview and recomputes
        // count and total from CVB.aoVB_Pdt. Quantities here are not cut to whole numbers, so 1.5
        // and 2 give 3.50.
        requireView().findViewById<ImageButton>(R.id.ocm08Tadd)
            .setOnClickListener {
                /*Add product to cart*/
                requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt)
                    .C_CHKxPdtByClicked(ocGetitem)
                requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility =
                    (View.GONE)
                var cDouQty = 0.0
                var cDouNet = 0.0
                if (CVB.aoVB_Pdt.isNotEmpty()) {
                    for (data in CVB.aoVB_Pdt) {
                        cDouQty += data.FCXsdQty
                        cDouNet += data.FCXsdNet
                    }
                }
                CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cDouNet.tf())
                nC_Cart = cDouQty
                nC_Value = cDouNet
                requireView().findViewById<TextView>(R.id.otv08Tnumber_count).text =
                    nC_Cart.toDec(CVB.tVB_ADecPntShow.toInt())
                requireView().findViewById<TextView>(R.id.otv08Ttotal).text =
                    nC_Value.toDec(CVB.tVB_ADecPntShow.toInt())
                requireView().findViewById<TextView>(R.id.otv08Tpdtname).text =
                    ocGetitem.FTPdtName
                requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text =
                    oC_CSP.C_SETtNumberFormat(ocGetitem.FCPdtPrice.tf())
                if (CVB.bVB_Mode) {
                    requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode)
                        .C_SETxCartList()
                } else {
                    /*icon cart */
                    requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart)
                        .C_SETxCartList()
                }
            }
        requireView().findViewById<Button>(R.id.ocm08Tclose)
            .setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility =
                    (View.GONE)
            }
    }

    // Adjusted price chosen in CAdjust, applied by the product view.
    override fun C_GETxGetData(pcResult: Double) {
        requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt)
            .C_FRMxAdjustPrice(pcResult)
    }

    // Item picked in C45SDCard, handed to the product view for the cart.
    override fun C_SETxItem2Cart(poItem: CTPSMPdt) {
        requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt)
            .C_RESxItem2Cart(poItem)
    }

    //region Interface Listener

    override fun onPdtWeight(poPdtScale : cmlTCNMPdtScaleTmp, poPdt: cmlPdt_Scan) {
        // Weighed products open CPdtWeight in the content container; the measured line comes back
        // through C_CALxPdtWeight.
        val oPdtWeightFrag = CPdtWeight(poPdtScale, poPdt, this)
        val oFragmentManager = fragmentManager
        val oFragmentTransaction = oFragmentManager!!.beginTransaction()
        oFragmentTransaction.replace(R.id.ofl01Content, oPdtWeightFrag)
        oFragmentTransaction.addToBackStack(null)
        oFragmentTransaction.commit()
    }

    override fun C_CALxPdtWeight(poData: cmlPdt_Scan) {

        // Adds the weighed line through the product view; view!! throws if the view is gone.
        val oPdtSaleDT = view!!.findViewById<CCusVRecyPdt>(R.id.ocv08pdt)
        oPdtSaleDT.C_SETxSalDTItem(poData)

    }

    //endregion
    private fun C_CHKbSubTotalCheckStock(): Boolean {
        // Server stock check for checkout mode "3". Active lines of the document are grouped per
        // product and barcode, and their product codes build the query: codes A and B with
        // warehouse ref W1 give ?$filter=(MatNo eq 'A' or MatNo eq 'B') and Sloc eq 'W1'. With no
        // lines it returns true and sends no request.
        var tResult = ""
        var tFunc = ""
        var nCountForAlt = 0
        val oCHttpConnection= CHttpConnection()

        val tSql = ("""
            SELECT FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode, SUM(IFNULL(FCXsdQty,0)) AS FCXsdQty FROM ${CVB.tVB_TmpSalDT}
            WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND FTXsdStaPdt <> '4'
            GROUP BY FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode
        """).trimIndent()
        val aItemSale = oC_AdaAccDB!!.getAll(cmlCheckSubtotal::class.java,tSql)
        var tIn = ""
        var nPdt = 0;
        if(aItemSale.size > 0) {
            for(soChkSubTotal in aItemSale) {
                tIn = if(nPdt == 0) {
                    "MatNo eq '${soChkSubTotal.FTPdtCode}'"
                }else{
                    "$tIn or MatNo eq '${soChkSubTotal.FTPdtCode}'"
                }
                nPdt++
            }
            // The $ is escaped so the literal $filter text reaches the URL.
            tFunc = "?\$filter=(${tIn}) and Sloc eq '${CVB.tVB_WahRefNo}'"

            CLog.C_WRIxLog(javaClass,1,"C_CHKbSubTotalCheckStock url call ${tFunc}")
            // Ask the stock service on a worker thread and wait for its answer
            val oLatch = CountDownLatch(1)
            var bErr = false
            // The caller blocks until countDown, which runs on success and on any exception; the
            // latch also makes tResult, bErr and nCountForAlt written by the worker visible after
            // await.
            Thread {
                try {
                    tResult = oCHttpConnection.C_CALtGETJsonFromUrlHttpsSKC("${atC_APIDetail[1]}$tFunc")
                    val gSonBuilder = GsonBuilder().create()
                    val aoResoponse = gSonBuilder.fromJson(tResult, cmlResponeCheckstkall::class.java)
                    if (aoResoponse != null && aoResoponse.d.results != null) {
                        val aoChkstk = aoResoponse.d.results
                        // Each returned product is compared with every CVB.aoVB_Pdt entry of that
                        // code; stock below the line's whole-number quantity counts one shortage.
                        // A matQty that is not an integer throws and is treated as an error.
                        for(soChkstkall in aoChkstk) {
                            for(oPdt in CVB.aoVB_Pdt) {
                                if (soChkstkall.matNo == oPdt.FTPdtCode ) {
                                    if(Integer.parseInt(soChkstkall.matQty) < oPdt.FCXsdQty!!.toInt()) {
                                        nCountForAlt++
                                    }
                                }
                            }
                        }
                    }
                    oLatch.countDown()
                } catch (e: Exception) {
                    bErr = true
                    oLatch.countDown()
                }
            }.start()
            oLatch.await()
            CLog.C_WRIxLog(javaClass,1,"C_CHKbSubTotalCheckStock response nCountForAlt = ${nCountForAlt} , tResult = ${tResult}")
            // A shortage shows the not-enough message. Otherwise a result that compares as text at
            // or above "400", such as "404" or "500", shows the connection error with it in
            // brackets, and an error with an empty result shows the plain connection error. A
            // short result such as "200" passes.
            if (nCountForAlt > 0 || bErr || tResult.isEmpty() || ((tResult.length <= 5) && (tResult.compareTo("400") >= 0))) {
                if(nCountForAlt > 0) {
                    nCountForAlt = 0
                    C_ALTxMSGError(getString(R.string.wcnsomeitembotenough))
                    return false
                }else if (tResult.compareTo("400") >= 0) {
                    C_ALTxMSGError(getString(R.string.wcncannotconect) + "[${tResult}]")
                    return false
                }else {
                    C_ALTxMSGError(getString(R.string.wcncannotconect))
                    return false
                }
            }else {
                return true
            }

        }else {
            return true
        }
    }

    // Local stock check for checkout mode "2"; doc type 9 is never checked. For each grouped sale
    // line, a reference document triggers C_CHKxStockLocal for that product; then each
    // CVB.aoVB_ItemStcok entry with the same code and a stock-control flag other than "2" counts a
    // shortage when the sold quantity exceeds its stock, e.g. 5 sold against stock "3". Any
    // shortage shows the error and returns false.
    private fun C_CHKbStkLocalAll():Boolean{
        var nCountForAlt = 0
        var bStatus = true
        if (CVB.tVB_DocType != "9") {

            val tSql = ("""
            SELECT FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode, SUM(IFNULL(FCXsdQty,0)) AS FCXsdQty FROM ${CVB.tVB_TmpSalDT}
            WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND FTXsdStaPdt <> '4'
            GROUP BY FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode
        """).trimIndent()
            val aItemSale = oC_AdaAccDB!!.getAll(cmlCheckSubtotal::class.java,tSql)
            if(aItemSale.size > 0) {
                for(soChkSubTotal in aItemSale) {

                    if(!CVB.tVB_RefDocNo.isNullOrEmpty() && CVB.tVB_RefDocNo != "") {
                        oC_CSale.C_CHKxStockLocal(soChkSubTotal.FTPdtCode,"")
                    }
                    for(oItemStock in CVB.aoVB_ItemStcok) {
                        val tSql = "WHERE FTPdtCode = '${oItemStock.tPdtCode}'"
                        // One query runs per line and stock entry; a product with no TPSMPdt row
                        // is only logged.
                        val oCursor: Cursor = oC_AdaAccDB!!.get("SELECT FTPdtStkControl\nFROM TPSMPdt\n$tSql\n")
                        if (oCursor.count>0){
                            oCursor.moveToFirst()
                            if (oCursor.getString(oCursor.getColumnIndex("FTPdtStkControl")) != "2") {
                                if(soChkSubTotal.FTPdtCode == oItemStock.tPdtCode ) {
                                    if(soChkSubTotal.FCXsdQty > oItemStock.tPdtStock!!.toDouble()) {
                                        nCountForAlt++
                                    }
                                }
                            }
                        }else{
                            Log.d("Failed","C_CHKbStkLocalAll: Not Found FTPdtStkControl")
                        }
                        oCursor.close()

                    }

                }
            }
            if(nCountForAlt > 0) {
                C_ALTxMSGError(getString(R.string.wcnsomeitembotenough))
                return false
            }else {
                return true
            }
        }

        return true

    }

    // Cancelable error dialog with the custom title layout; the message is also logged at level 3.
    private fun C_ALTxMSGError(ptTxtError: String) {
        val oALTxDialog = AlertDialog.Builder(context)
        val oALTxDialogView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTitle = oALTxDialogView.findViewById<TextView>(R.id.mTitle)
        mTitle.text = getString(R.string.wcnError)
        oALTxDialog.setCustomTitle(oALTxDialogView)
        oALTxDialog.setMessage(ptTxtError)
        CLog.C_WRIxLog(this.javaClass,3,"C_ALTxMSGError ${ptTxtError}")
        oALTxDialog.setCancelable(true)
        oALTxDialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, id ->
            dialog.cancel()
        }
        oALTxDialog.create().show()

    }

    // Warning shown when the total equals the small-bill amount. Accepting repeats the stock check
    // for mode "2" or "3" and starts the payment task only when it passes, while mode "1" starts
    // it at once; any other mode does nothing on accept.
    private fun C_ALTxMSGNext(ptTxtError: String) {
        val oLatch = CountDownLatch(1)
        val oALTxDialog = AlertDialog.Builder(context)
        val oALTxDialogView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTitle = oALTxDialogView.findViewById<TextView>(R.id.mTitle)
        mTitle.text = getString(R.string.wcnwaning)
        oALTxDialog.setCustomTitle(oALTxDialogView)
        oALTxDialog.setMessage(ptTxtError)
        CLog.C_WRIxLog(this.javaClass,1,"C_ALTxMSGNext ${ptTxtError}")

        oALTxDialog.setCancelable(true)

        oALTxDialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
            if (CVB.tVB_WahStaChkStk != "1") { //2 localStock , 3 onServer

                if (CVB.tVB_WahStaChkStk == "3"){
                    if(C_CHKbSubTotalCheckStock()) {
                        C08Sale_Cart.CAsyncCalPmt(
                            false,
                            view!!.findViewById(R.id.opg08loading)
                        ).execute(this)
                    }
                }else if (CVB.tVB_WahStaChkStk == "2") {
                    if(C_CHKbStkLocalAll()) {
                        C08Sale_Cart.CAsyncCalPmt(
                            false,
                            view!!.findViewById(R.id.opg08loading)
                        ).execute(this)
                    }
                }

            }else{
                C08Sale_Cart.CAsyncCalPmt(false,view!!.findViewById(R.id.opg08loading)).execute(this)
            }

        }

        oALTxDialog.create().show()
    }

    // Types 1, 2 and 3 read three different API lists in CVB.aoVB_CheckAPI and take the first
    // entry with code 00001 and group sequence 1. The return inside the inline forEach leaves the
    // whole method, so one call adds at most one entry's data, and an unknown type adds nothing.
    // Entries append: type 1 giving [u, b] and then type 2 giving [x, y] leaves [u, b, x, y], so
    // index 1 is still b.
    fun C_APIaCheck(ptType : String) {
        val oCCheckAPI = CCheckAPI()
        when (ptType)  {
            "1" -> {
                CVB.aoVB_CheckAPI.aoKADS.forEach {
                    if (it.FTApiCode == "00001") {
                        val oItemAPI = it
                        if (oItemAPI.FNApiGrpSeq == 1) {
                            val aItemAPI = oCCheckAPI.C_APIaCheckAPIData(cmlCheckApiType(
                                oItemAPI.FNApiGrpSeq,oItemAPI.FTApiFmtCode,oItemAPI.FTApiCode, oItemAPI.FTApiURL, oItemAPI.FTApiLoginUsr, oItemAPI.FTApiLoginPwd,oItemAPI.FTApiToken
                            ))
                            for(tData in aItemAPI) {
                                atC_APIDetail.add(tData)
                            }
                            return
                        }
                    }
                }
            }
            "2" -> {
                CVB.aoVB_CheckAPI.aoSAP.forEach(){
                    if (it.FTApiCode == "00001" ) {
                        val oItemAPI = it
                        if (oItemAPI.FNApiGrpSeq == 1) {
                            val aItemAPI = oCCheckAPI.C_APIaCheckAPIData(cmlCheckApiType(
                                oItemAPI.FNApiGrpSeq,oItemAPI.FTApiFmtCode,oItemAPI.FTApiCode, oItemAPI.FTApiURL, oItemAPI.FTApiLoginUsr, oItemAPI.FTApiLoginPwd,oItemAPI.FTApiToken
                            ))
                            for(tData in aItemAPI) {
                                atC_APIDetail.add(tData)
                            }
                            return
                        }
                    }

                }
            }
            "3" -> {
                CVB.aoVB_CheckAPI.aoADA.forEach() {
                    if (it.FTApiCode == "00001") {
                        val oItemAPI = it
                        if (oItemAPI.FNApiGrpSeq == 1) {
                            val aItemAPI = oCCheckAPI.C_APIaCheckAPIData(cmlCheckApiType(
                                oItemAPI.FNApiGrpSeq,oItemAPI.FTApiFmtCode,oItemAPI.FTApiCode, oItemAPI.FTApiURL, oItemAPI.FTApiLoginUsr, oItemAPI.FTApiLoginPwd,oItemAPI.FTApiToken
                            ))
                            for(tData in aItemAPI ) {
                                atC_APIDetail.add(tData)
                            }
                            return
                        }
                    }
                }
            }
        }

    }

    //region Scan
    fun C_SCNxBarCode() {
        // Starts scanning with this fragment as host, so the result comes back to
        // onActivityResult.
        val onCScanBarCode = CScanBarCode()
        onCScanBarCode.C_SCNxBCFromFragment(this)
    }
    //endregion

    private fun C_ALTxMSG(ptTxtMSG: String, ptHeader: String = getString(R.string.wcnError)) {
        // Alert whose header defaults to the error title; tapping outside does not dismiss it, and
        // it has a single OK button.
        val oALTxDialog = AlertDialog.Builder(context)
        val oALTxDialogView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTitle = oALTxDialogView.findViewById<TextView>(R.id.mTitle)
        mTitle.text = ptHeader
        oALTxDialog.setCustomTitle(oALTxDialogView)
        oALTxDialog.setMessage(ptTxtMSG)
        CLog.C_WRIxLog(this.javaClass,1,"C_ALTxMSG $ptHeader $ptTxtMSG")
        oALTxDialog.setCancelable(false)
        oALTxDialog.setPositiveButton(getString(R.string.wcnOk)) { dialog, id ->
            dialog.cancel()
        }
        oALTxDialog.create().show()
    }

    // Created on first use in C_ALTxMSGTAuthSAccept; the isInitialized check there keeps it to one
    // instance.
    private lateinit var oC_AccessDB        : ADB
    // Reset when the sale is cleared (C_ALTxMSGTAuthSAccept).
    private var tC_CountryCode  : String = ""
    private var tC_Currency     : String = ""
    private var tC_SoundwithImg : String = ""
    private var tC_Holiday      : String = ""
    private var nC_UserStaUse   : Int = 0
    // Picks the logo image. Image rows for the current agency, merchant, branch and company are
    // loaded, rows without an image path are dropped, and each kept row is ranked Comp 1, Branch
    // 2, Agency 3, Merchant 4; the highest rank wins. Example: with both a branch and a merchant
    // image, the merchant one is shown. The file is FTImgObj plus .png, loaded through Glide with
    // its last-modified time in the signature.
    private fun C_SETxLogo(){
        var tLMECode    = ""
        var tLADCode    = ""
        var tWhere      = ""
        var tSQL : String? = """
            SELECT FTMerCode,FTAgnCode FROM TCNMBranch
            WHERE FTBchCode = '${CVB.tVB_BchCode}'
        """.trimIndent()

        var oC_RCMData: Cursor = oC_AdaAccDB!!.oSqliteDB.rawQuery(tSQL, null)

        if (oC_RCMData.count > 0) {
            tLADCode = oC_CSP.C_CHKtCheckNull(oC_RCMData.getColumnName(oC_RCMData.getColumnIndex("FTAgnCode")))
            tLMECode = oC_CSP.C_CHKtCheckNull(oC_RCMData.getColumnName(oC_RCMData.getColumnIndex("FTMerCode")))
            oC_RCMData.close()
        }

        tWhere = """
            SELECT FTImgRefID,FTImgTable,FTImgObj FROM TCNMImgObj
            WHERE FTImgTable IN ('TCNMMerchant','TCNMAgency','TCNMBranch','TCNMComp')
            AND FTImgRefID IN ('${CVB.tVB_AgnCode}','${CVB.tVB_MerCode}','${CVB.tVB_BchCode}','${CVB.tVB_CmpCode}')
        """.trimIndent()

        var aoData : ArrayList<cmlLogo> = oC_AdaAccDB!!.getAll(cmlLogo::class.java,tWhere)
        var oC_LogoData : ArrayList<cmlLogo> = ArrayList()
        var oC_Filter: cmlLogo? = null
        if (aoData.size > 0) {
            oC_LogoData = aoData
            // When no row has an image path, nothing is loaded and the logo view is left as it is.
            var oDataLog = oC_LogoData.filter { it.FTImgObj.isNullOrEmpty() == false }
            if (oDataLog.isNotEmpty()) {
                for (oItem: cmlLogo in oDataLog) {
                    when (oItem.FTImgTable) {
                        "TCNMComp" -> oItem.nSeq = 1
                        "TCNMBranch" -> oItem.nSeq = 2
                        "TCNMAgency" -> oItem.nSeq = 3
                        "TCNMMerchant" -> oItem.nSeq = 4
                    }
                }
                // maxByOrNull keeps the first row when two share a rank.
                oC_Filter = oDataLog.maxByOrNull { it.nSeq }

                // The !! holds because oDataLog is not empty here.
                var tImage = oC_Filter!!.FTImgObj + ".png"
                val oFileImage = File(tImage)

                Glide.with(requireContext())
                    .load(oFileImage)
                    .signature(ObjectKey(tImage + oFileImage.lastModified()))
                    .into(object : CustomTarget<Drawable>(){
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            try {
                                requireView().findViewById<ImageView>(R.id.oiv08Logocst).setImageDrawable(resource)
                            }catch (oEx : java.lang.Exception){}
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            requireView().findViewById<ImageView>(R.id.oiv08Logocst).setBackgroundResource(R.color.green400)

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {

                        }

                    })
            }
        }
    }

    // Collects the group code of every product. When there are no products, or no product has a
    // non-empty group code, the list-mode button is clicked to switch to keypad mode and both mode
    // buttons are hidden.
    private fun C_CHKxTchGroup(){
        var oCSDQuery = oC_AdaAccDB!!.get("SELECT FTTcgCode FROM TPSMPdt")
        var aTCode= ArrayList<String>()
        oCSDQuery.moveToFirst()
        while (!oCSDQuery.isAfterLast){
            aTCode.add(oCSDQuery.getString(oCSDQuery.getColumnIndex("FTTcgCode")))
            oCSDQuery.moveToNext()
        }
        oCSDQuery.close()

        if (aTCode.size > 0) {
            var oFilter = aTCode.filter { it != "" }
            if (oFilter.isEmpty()) {
                //CALL EVENT set view list
                requireView().findViewById<ImageButton>(R.id.ocm08Tlistmode).performClick()
                // performClick runs the listener synchronously, so the mode switch is done before
                // the buttons are hidden.
                requireView().findViewById<ImageButton>(R.id.ocm08Tgridmode).visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.ocm08Tlistmode).visibility = View.GONE
            }
        } else {
            requireView().findViewById<ImageButton>(R.id.ocm08Tlistmode).performClick()
            requireView().findViewById<ImageButton>(R.id.ocm08Tgridmode).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.ocm08Tlistmode).visibility = View.GONE
        }
    }

    // Wraps a String in an Editable for setting EditText and TextView text.
    private fun String.toEditable() : Editable = Editable.Factory.getInstance().newEditable(this)
    // Null becomes 0.00, so optional prices and totals can be formatted without null checks.
    private fun Double?.tf() : Double = if (this != null) this else 0.00
    private fun Int?.tf() : Int = if (this != null) this else 0

    // A decimal count of 1, 3 or 4 gives that many places; any other value, 0 included, gives two.
    // Example: 1234.5 with 3 gives "1,234.500". Grouping and decimal symbols follow the device's
    // default locale.
    private fun Double.toDec(nShow : Int) : String {
        val oFormatter = when(nShow) {
            1 -> DecimalFormat("###,###,##0.0")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }

        return oFormatter.format(this)
    }

    // Looks up the scanned barcode in TPSMPdt with single quotes doubled; it acts for doc type 1,
    // and for other doc types only when refund mode is 4. A hit passes the first match's barcode
    // to the product view with 1; a miss shows the not-found alert.
    private fun C_CHKxPdtCode() {
        if(CVB.tVB_DocType =="1"){
            val tSQL = "SELECT * FROM TPSMPdt WHERE FTBarCode = '${CScanBarCode.tCResult?.replace("'", "''")}'"
            var aoTPSMPdtData: ArrayList<CTPSMPdt> = ArrayList()
            aoTPSMPdtData = oC_AdaAccDB!!.getAll(CTPSMPdt::class.java,tSQL)

            when{
                aoTPSMPdtData.isNotEmpty()-> {
                    requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_GETxPdtScan(aoTPSMPdtData[0].FTBarCode,1)
                }
                else ->{
                    C_ALTxMSG(getString(R.string.wcnnotfound))
                }
            }
        }else{
            when(CVB.nVB_Refun){
                4 -> {
                    val tSQL = "SELECT * FROM TPSMPdt WHERE FTBarCode = '${CScanBarCode.tCResult?.replace("'", "''")}'"
                    var aoTPSMPdtData: ArrayList<CTPSMPdt> = ArrayList()
                    aoTPSMPdtData = oC_AdaAccDB!!.getAll(CTPSMPdt::class.java,tSQL)

                    when{
                        aoTPSMPdtData.isNotEmpty()-> {
                            requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_GETxPdtScan(aoTPSMPdtData[0].FTBarCode,1)
                        }
                        else ->{
                            C_ALTxMSG(getString(R.string.wcnnotfound))
                        }
                    }
                }
            }

        }
    }

    // Makes sure a channel is shown in the label and held in tC_Channel and, when it is first
    // chosen, written to the current sale header.
    fun C_PRCxDownloadChannel() {
        // A channel already stored in CVB is only shown and the channel list reloaded; nothing is
        // written to the sale header.
        if(!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.otv08channel).text = CVB.oVB_Channel.FTChnName.toEditable()
            tC_Channel = CVB.oVB_Channel.FTChnCode!!
            C_GETxAllChannel()
        }else{
            var tSQL: String? = ""
            var tSQLInsert : String? = ""
            try {
                // No stored channel: the default comes from the tPS_ChnDef setting, and a failed
                // read leaves tC_Channel as it was.
                tSQL = """SELECT FTSysStaUsrValue FROM TSysSetting WHERE FTSysCode ='tPS_ChnDef'"""
                var oCSDQuery = oC_AdaAccDB!!.get(tSQL!!)

                if (oCSDQuery.count > 0) {
                    oCSDQuery.moveToFirst()
                    tC_Channel = oCSDQuery.getString(oCSDQuery.getColumnIndex("FTSysStaUsrValue"))
                    CVB.tVB_Channel = tC_Channel
                }
            } catch (oEx: Exception) { }
            C_GETxAllChannel()
            if (aoChannel.size > 0) {
                // The matching channel is written to the header with app code VS. Ref code "2"
                // also sets process status 5 and an empty approval status, ref code "3" sets both
                // to 1, others set only the channel; if reading the ref code throws, only the
                // channel is written. The channel then becomes CVB.oVB_Channel, so later calls
                // take the first branch.
                for (oItem in aoChannel){
                    if(oItem.FTChnCode == tC_Channel){
                        tC_Channel = oItem.FTChnCode!!
                        requireView().findViewById<TextView>(R.id.otv08channel).text = oItem.FTChnName.toEditable()
                        tSQLInsert = """
                            UPDATE ${CVB.tVB_TmpSalHD} SET FTChnCode = '${oItem.FTChnCode}', FTAppCode = 'VS'
                        """.trimIndent()
                        try {
                            if(oItem.FTChnRefCode.toString() == "2"){
                                tSQLInsert = "$tSQLInsert"+",FTXshStaPrcDoc='5' , FTXshStaApv = ''${""}, FTChnCode = '${oItem.FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                            }
                            else if(oItem.FTChnRefCode.toString() == "3"){
                                tSQLInsert = "$tSQLInsert"+",FTXshStaPrcDoc='1' , FTXshStaApv = '1', FTChnCode = '${oItem.FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                            }
                            else{
                                tSQLInsert = "$tSQLInsert"+",FTChnCode = '${oItem.FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                            }
                        }catch (oEx : Exception){
                            oEx.printStackTrace()
                            tSQLInsert = "$tSQLInsert"+",FTChnCode = '${oItem.FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }

                        oC_AdaAccDB!!.oSqliteDB.execSQL(tSQLInsert!!)
                        CVB.oVB_Channel = oItem

                    }
                }
            } else {
                // With no allowed channel the channel picker is hidden.
                requireView().findViewById<LinearLayout>(R.id.oll08channel).visibility = View.GONE
            }

            // When the default matched no allowed channel the label is still empty, so the first
            // channel is used with the same status rules. Example: default 02 with allowed
            // channels 01 and 03 writes 01.
            if ((requireView().findViewById<TextView>(R.id.otv08channel).text.toString().isNullOrEmpty()) || (requireView().findViewById<TextView>(R.id.otv08channel).text.toString() == "")) {
                if (aoChannel.size > 0) {
                    requireView().findViewById<TextView>(R.id.otv08channel).text =  aoChannel[0].FTChnName.toEditable()
                    var tSQIn =
                        """
                        UPDATE ${CVB.tVB_TmpSalHD} SET FTChnCode = '${aoChannel[0].FTChnCode}', FTAppCode = 'VS' 
                        """.trimIndent()
                    try{
                        // The status flags follow the ref code of the first channel, the same
                        // channel that is written below.
                        if(aoChannel[0].FTChnRefCode.toString() == "2"){
                            tSQIn = "$tSQIn"+",FTXshStaPrcDoc='5' , FTXshStaApv = ''${""}, FTChnCode = '${aoChannel[0].FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }
                        else if(aoChannel[0].FTChnRefCode.toString() == "3"){
                            tSQIn = "$tSQIn"+",FTXshStaPrcDoc='1' , FTXshStaApv = '1', FTChnCode = '${aoChannel[0].FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }
                        else{
                            tSQIn = "$tSQIn"+",FTChnCode = '${aoChannel[0].FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }
                    }catch (oEx : Exception){
                        oEx.printStackTrace()
                        tSQIn = "$tSQIn"+",FTChnCode = '${aoChannel[0].FTChnCode}' WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                    }

                    tC_Channel = aoChannel[0].FTChnCode!!
                    CVB.oVB_Channel = aoChannel[0]
                    oC_AdaAccDB!!.oSqliteDB.execSQL(tSQIn)
                }
            }
        }
    }

    fun C_GETxAllChannel() {
        //set ช่องทาง
        try {
            // Active channels whose specific rows match or leave empty each of agency, branch,
            // merchant, shop, POS and app code; the channel's own app code may be VS, CN or empty.
            // The name comes from CVB.nVB_Language and falls back to CVB.nVB_LanguageID. DISTINCT
            // removes repeats made by the joins; a failing query keeps the previous list.
            val tSQL ="""
                   SELECT DISTINCT CHN.FTChnRefCode, CHN.FTChnCode,CHN.FTAppCode,CHN.FNChnSeq,CHN.FTPplCode,
                   IFNULL(CHNL1.FTChnName,CHNL2.FTChnName) AS FTChnName
                    FROM TCNMChannel CHN 
     
                    LEFT JOIN TCNMChannel_L CHNL1  ON CHN.FTChnCode = CHNL1.FTChnCode AND CHNL1.FNLngID = '${CVB.nVB_Language}'
                    LEFT JOIN TCNMChannel_L CHNL2  ON CHN.FTChnCode = CHNL2.FTChnCode AND CHNL2.FNLngID = '${CVB.nVB_LanguageID}'
    
                    LEFT JOIN TCNMChannelSpc SPC  ON CHN.FTChnCode = SPC.FTChnCode 
                    LEFT JOIN TCNMPos POS  ON CHN.FTChnCode = POS.FTChnCode 
                    LEFT JOIN TCNMAgency AD ON CHN.FTChnCode = AD.FTChnCode 
                    WHERE CHN.FTChnStaUse = '1'
                    AND(IFNULL(SPC.FTAgnCode, '') = '' OR IFNULL(SPC.FTAgnCode, '') = '${CVB.tVB_AgnCode}') 
                    AND(IFNULL(SPC.FTBchCode, '') = '' OR IFNULL(SPC.FTBchCode, '') = '${CVB.tVB_BchCode}') 
                    AND(IFNULL(SPC.FTMerCode, '') = '' OR IFNULL(SPC.FTMerCode, '') = '${CVB.tVB_MerCode}') 
                    AND(IFNULL(SPC.FTShpCode, '') = '' OR IFNULL(SPC.FTShpCode, '') = '${CVB.tVB_ShpCode}') 
                    AND(IFNULL(SPC.FTPosCode, '') = '' OR IFNULL(SPC.FTPosCode, '') = '${CVB.tVB_PosCode}') 
                    AND(IFNULL(SPC.FTAppCode, '') = '' OR IFNULL(SPC.FTAppCode, '') = 'VS')
                    AND((IFNULL(CHN.FTAppCode, '') = '' OR IFNULL(CHN.FTAppCode, '') = 'VS')
                    OR(IFNULL(CHN.FTAppCode, '') = '' OR IFNULL(CHN.FTAppCode, '') = 'CN'))
            """.trimIndent()
            aoChannel = oC_AdaAccDB!!.getAll(cmlChannel::class.java,tSQL)
        } catch (oEx: Exception) {
        }
    }

    // Information dialog; accepting pauses Glide requests for this fragment and runs
    // C_ALTxMSGTAuthSAccept with the positive-button code.
    fun C_ALTxMSGTAuthS(ptMsg:String) {
        val oAlert = AlertDialog.Builder(requireContext())
        //ปรับ UI
        var oRowAlertMSG = LayoutInflater.from(requireContext()).inflate(R.layout.wcn_custom_title,null)
        oRowAlertMSG.findViewById<TextView>(R.id.otvtopic).setText(getString(R.string.wcnalertmsg))
        oAlert.setCustomTitle(oRowAlertMSG)

        oAlert.setMessage(ptMsg)
        oAlert.setCancelable(true)

        oAlert.setPositiveButton(getString(R.string.wcnAccept),{dialogInterface: DialogInterface, i: Int ->
            Glide.with(this).pauseAllRequests()
            C_ALTxMSGTAuthSAccept(dialogInterface,i)
        })
        oAlert.create().show()
    }

    private fun C_ALTxMSGTAuthSAccept(oDialog: DialogInterface, nFlag:Int){
        var nCheck: Int

        // Only the positive button acts. C_DELnRecord is called on the header table with an empty
        // second argument; a result of 1 resets the private settings, closes the DB helper and
        // reloads all products.
        if(nFlag == DialogInterface.BUTTON_POSITIVE){
            nCheck = oC_CSP.C_CHKnCheckInt(oC_AdaAccDB!!.C_DELnRecord(CVB.tVB_TmpSalHD, ""))

            if(nCheck == 1) {
                tC_CountryCode  = ""
                tC_Currency     = ""
                tC_SoundwithImg = ""
                tC_Holiday      = ""
                nC_UserStaUse   = 0

                if (!::oC_AccessDB.isInitialized) {
                    oC_AccessDB = ADB(requireActivity())
                }
                // Close the DB helper, then reload the product list with no filter.
                oC_AccessDB.C_DISoDB()
                requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_SCHxPdtGup("")
            }
        }

    }

    // Overload that shows CVB's title and the tM message only; OK replaces the content with
    // C44Login_Menu without a back-stack entry, so Back does not return here. It returns true as
    // soon as the dialog is shown, before any answer.
    fun C_ALTxMSGTAuthS(tU: String,tM: String,t1: String,P1:Int): Boolean {

        val Alert = androidx.appcompat.app.AlertDialog.Builder(requireContext())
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

    // Price group of the current channel. No row, an empty value or a NULL column, where getString
    // gives null, which passes the != "" test and then fails isNullOrEmpty, all fall back to the
    // branch price group. The result goes to CVB.tVB_PplCode.
    private fun C_GETxPplcode(){
        val tSQLAdaSlt = """
                    SELECT FTPplCode FROM TCNMChannel WHERE FTChnCode = '${tC_Channel}'
                    """.trimIndent()
        val oCrsAdaRslt : Cursor = oC_AdaAccDB!!.get(tSQLAdaSlt)

        var tL_Result = ""

        if(oCrsAdaRslt.count > 0){
            oCrsAdaRslt.moveToFirst()
            tL_Result = oCrsAdaRslt.getString(oCrsAdaRslt.getColumnIndex("FTPplCode"))

        }

        oCrsAdaRslt.close()

        // Fall back to the branch price group when the channel has none
        if(tL_Result != ""){
            if(tL_Result.isNullOrEmpty()){
                tL_Result = CVB.tVB_BchPriceGroup
            }

        }else{
            tL_Result = CVB.tVB_BchPriceGroup
        }

        CVB.tVB_PplCode = tL_Result

    }

    // Applies CVB.bVB_Mode: true shows the page bar, full cart and function keypad for nC_Page;
    // false shows the product grid, group list and small cart and hides the keypad parts. Both end
    // by reloading count and total with C_UPDxUpdattValue.
    private fun C_CHKxModeListOrGrid() {
        if (CVB.bVB_Mode) {
            view!!.findViewById<CCusVRecyPdt>(R.id.ocv08pdt).setVisibility(View.GONE)
            view!!.findViewById<CCusVRecyCart>(R.id.ocv08cart).setVisibility(View.GONE)
            view!!.findViewById<CCusVRecyGroup>(R.id.ocv08gup).setVisibility(View.GONE)
            view!!.findViewById<LinearLayout>(R.id.oll08tpage).setVisibility(View.VISIBLE)
            view!!.findViewById<CCusVRecyCart>(R.id.ocv08cartMode).setVisibility(View.VISIBLE)
            view!!.findViewById<LinearLayout>(R.id.oll08TcartMode).setVisibility(View.VISIBLE)

            view!!.findViewById<CCusVRecyFunc>(R.id.ocv08func).setVisibility(View.VISIBLE)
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
    // ZXing parses the scan result. A null parse means the result belongs to another request and
    // goes to super again; null contents means the scan was cancelled, and nothing happens.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {
            } else {
                CScanBarCode.tCResult = result.contents
                this.view!!.findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_CHKxPdtCodeString(CScanBarCode.tCResult)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // With search on, the product list shows in place of the keypad cart panel; with search off,
    // the cart panel comes back.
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
    // Stores the product name and total from a child screen; C_INIxInit shows them when the view
    // is set up.
    override fun C_SETxSetData(ptPdtName: String, pnPdtValue: Double) {
        tC_PdtName = ptPdtName
        CVB.cVB_TotalShw = pnPdtValue
    }

    override fun onUpdate() {

    }
    // Role check on KB054 in the PAYMENT menu with app code PS; allowed users get both slip flags
    // set, and all others get both cleared.
    private fun C_CHKxPreview() {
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
