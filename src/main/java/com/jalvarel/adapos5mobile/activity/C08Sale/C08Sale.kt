package com.jalvarel.adapos5mobile.activity.C08Sale

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt2SalDT
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.TPSTPdtPrice
import com.jalvarel.adapos5mobile.model.cmlChannel
import com.jalvarel.adapos5mobile.model.cmlDownloadKeyBoard
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.model.custom.CmlGup
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyGroup
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import android.content.Context
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import unnamed.CVoidBill
import android.content.Intent
import com.jalvarel.adapos5mobile.activity.C06SelectChannel
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.google.zxing.integration.android.IntentIntegrator
import android.database.DatabaseUtils
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.Handler
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Stock.cmlReqChkStock_raItem
import com.jalvarel.adapos5mobile.model.Stock.cmlResChkStockObject
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalDTDi
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHD
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHDCst
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHDDi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import android.app.AlertDialog
import android.database.Cursor
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBillPdt
import com.jalvarel.adapos5mobile.controller.CDownloadKeyborad
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.controller.pdt.CPdt
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import android.view.KeyEvent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import ru.nikartm.support.ImageBadgeView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.model.CmlPgpChain
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.jalvarel.adapos5mobile.model.cmlcheckstk
import kotlin.jvm.internal.Ref
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.isVisible
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import java.text.DecimalFormat

/**
 * The screens this fragment opens receive it as their listener and report back through the
 * override methods below, most of which hand a product or a price to the add paths. The product
 * adapter calls C_GETxPdtItem and C_GETxClickItemImg, and CSale's stock check answers through the
 * C_GETxRes methods. NAME_SHADOWING is suppressed because several locals reuse names from an outer
 * scope, such as oC_PdtScan in C_CHKxPdtCode, aoPdtScan in C_CHKxPdtByText and oQuery inside the
 * serial dialog's text watcher.
 */
@Suppress("NAME_SHADOWING")
class C08Sale : Fragment() ,
    View.OnClickListener ,
    CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener,
    C08Item_Adapter.cmlClickItem ,
    CSale.cmlResultStock, CDlg_RefHoldBill.C_GETxDataFromDlgHold,
    C08InterChange.cmlSelectChainListener,
    CPdtWeight.CmlPdtWeightListener,
    C43PdtWeight.CmlPdtWeightListeners,
    C45SDCard.C45SDCardListener{

    /**
     * The companion values belong to the class, not to an instance, so they outlive a recreated
     * fragment: the list/grid mode and the active product group persist when the user leaves the
     * sale screen and comes back. C_GETxPdt, C_GETxPdtScans, C_GETaPdtScan and C_GETaPdtScanNo
     * append tC_PdtGroup as an FTTcgCode filter whenever it is not empty.
     */
    companion object {
        /**
         * true lays the product list out as a two-column grid, and tapping a product's image adds
         * it at once. false shows one column, and tapping a product's image opens the preview
         * panel first. onClick on oiv08icontcg flips the value and reloads the list.
         */
        var                             bC_groupview                : Boolean               = false
        /**
         * Group filter code. The search button, the Enter key and camera scans set it to "" before
         * their lookups, so those lookups are not limited to the group that was last browsed.
         * C_CHKxPdtByGroup sets it from the group strip.
         */
        var                             tC_PdtGroup                 : String                = ""

        var tC_ChainCode = ""
        /**
         * Lets code outside this class set the group filter. The product list is not reloaded.
         */
        fun C_SETtPdtGroup(tPdtGroup: String){
            tC_PdtGroup = tPdtGroup
        }

    }

    /**
     * Error marker for batch work. While bC_ReturnItem is true, C_ALTxMSG and C_ALTxMSGError set
     * it instead of opening a dialog. The return import and the sale-order import also set it when
     * a product is missing from TPSMPdt. C_SETxPrcAFInit resets it after its import.
     */
    var                                 bC_HasError                 : Boolean               = false
    var                                 bC_MultiItem                : Boolean               = false
    var                                 bC_Option                   : Boolean               = false
    /**
     * True only during the return-item import in C_SETxPrcAFInit. While true it stops the alert
     * dialogs from opening, makes type-2 searches in C_GETxPdtScans match barcode, name and code
     * exactly instead of by substring, and keeps the single-hit toast from being armed.
     */
    var                                 bC_ReturnItem               : Boolean               = false
    var                                 bStatus                     : Boolean               = false
    /**
     * Price taken from the TPSTPdtPrice rows with FTPriType 2 that C_CHKxPdtByText loads for the
     * typed text, matched as an exact barcode under CVB.tVB_PriceGroupCst. With several rows, the
     * last one read wins. When it is not 0.0, C_GETxPdtScans puts it on a single hit before the
     * chain and stock check.
     */
    var                                 cPrice                      : Double                = 0.0
    /**
     * Sum of FCXsdNet over CVB.aoVB_Pdt. C_ADDxPdt2Cart recomputes it from zero, and
     * C_UPDxUpdateArrayPdt calls that method after it reloads the cart.
     */
    var                                 cC_Total                    : Double                = 0.0
    /**
     * 1 marks that a price has just been entered through C_GETxGetData. C_CHKxPgpChain then writes
     * a price-adjustable product (sale type "2") straight to the sale instead of opening CAdjust
     * again. The add paths set it back to 0 when they insert a new line.
     */
    var                                 nC_CheckChangePrice         : Int                   = 0
    /**
     * Badge count: each line's quantity is truncated to Int before summing, so lines of 1.5 and
     * 2.7 count as 1 + 2 = 3.
     */
    var                                 nC_Cart                     : Int                   = 0
    /**
     * Row offset of the next C_GETxPdt page. It is set to 0 when the view is created and when a
     * search, scan, group change or layout toggle starts a new list. It grows by nC_Grid * 10 each
     * time the list is scrolled to its end.
     */
    var                                 nC_Offset                   : Int                   = 0
    /**
     * Action index used while enabling menu items by licence period in C_SETxPrcAFInit. It starts
     * at -1 and is incremented before use, so the first keyboard entry maps to index 0, the second
     * to 1, and so on.
     */
    var                                 nC_PositionLicense          : Int                   = -1
    /**
     * Armed when a single search or scan hit is sent straight to the sale. C_UPDxUpdateArrayPdt
     * shows the "added" toast once and clears the flag.
     */
    var                                 b_CQRAdd                    : Boolean               = false
    /**
     * Product currently going through C_CHKxPgpChain. The price callback C_GETxGetData, the stock
     * callbacks and C_SHWxAdjustPrice read this field later, so it must be assigned before any of
     * them runs. Being lateinit, reading it before the first assignment throws.
     */
    lateinit    var                     oC_PdtScan                  : cmlPdt_Scan
    /**
     * Function entries built by C_DWNaoKeyBoard: the FUNC entries, one KB005 entry, then the ROLE
     * entries. onItemClick reads the entry at the tapped position and branches on its FTSysCode.
     * C_SETxPrcAFInit walks the list in the same order to enable or disable menu items.
     */
    var                                 aoDownloadKeyBoard          : ArrayList<cmlDownloadKeyBoard>
            = ArrayList<cmlDownloadKeyBoard>()
    /**
     * Data list behind the product RecyclerView's adapter. C_SETxListPdt replaces it and builds a
     * new adapter. The scroll listener appends further pages to it in place and then asks the
     * adapter to refresh.
     */
    var                                 aoC_List                    : ArrayList<cmlPdt_Scan> = ArrayList()
    var                                 oC_CSale                    : CSale                 = CSale()
    /**
     * Starts as the object in CVB.oVB_AdaDB. When a new bill starts, onViewCreated calls
     * C_CALxClose on that object, stores a new CAdaAccDB in CVB.oVB_AdaDB and points this field at
     * it as well, so both names refer to the same database object.
     */
    var                                 oC_AdaAccDB                 : CAdaAccDB             = CVB.oVB_AdaDB
    /**
     * Sale line under construction, filled from the chosen product by the add methods. The serial
     * dialog's confirm button reads it later, after the method that built it has returned.
     */
    lateinit                            var oC_DTItem               : cmlPdt2SalDT
    var                                 oC_CSP                      : CSP                   = CSP()
    var                                 nCountError                 : Int                   = 0
    /**
     * Popup of function items, built by C_DWNaoKeyBoard and shown from the menu button. It is null
     * until then, and C_SETxPrcAFInit dereferences it with !!, so the keyboard must be loaded
     * first.
     */
    var                                 oQuickFuncMenu              : CQuickAction?         = null
    /**
     * Last group picked in the group strip. The list/grid toggle reloads this group, or all
     * products when the value is null or its code is empty.
     */
    var                                 oC_LastGrp                  : CmlGup?               = null
    /**
     * Column count of both the product list and the serial list: 2 in grid mode and 1 in list
     * mode. It also sets the paging step of 10 rows per column.
     */
    var                                 nC_Grid                     : Int                   = 1
    /**
     * Number of serial rows found for the product's existing line, set by C_GETxListDTSN when a
     * serial dialog opens.
     */
    var                                 nCountDataSN                : Int                   = 0
    var                                 nC_Position                 : Int                   = -1
    /**
     * Channel code of this bill, taken from CVB.oVB_Channel, from the tPS_ChnDef setting or from
     * the first available channel. C_GETxPplcode reads the price list of this channel, so the
     * channel must be chosen before that call.
     */
    var                                 tC_Channel                  : String                = ""
    /**
     * Channels this POS may use, loaded by C_GETxAllChannel. They are handed to the channel picker
     * and searched for the default channel.
     */
    var                                 aoChannel                   : ArrayList<cmlChannel> = ArrayList()
    /**
     * TPSTPdtPrice rows that C_CHKxPdtByText loads for the typed barcode. When a search returns
     * several products, C_GETxPdtScans replaces the price of each matching product with the row's
     * price where FTPriType is 2.
     */
    var                                 aoGetTPSTPdtPrice           : ArrayList<TPSTPdtPrice> =
                                            ArrayList()
    /**
     * Serials collected in the serial dialog for the product being added. It is cleared when a
     * dialog opens and after the add paths write a line, and it is emptied by the void-bill
     * handler. Entries typed twice are rejected against this list.
     */
    val                                 aoGetSN                     : ArrayList<cmlSalDTSN> =
                                            ArrayList()

    /**
     * Registers the back handler with this fragment as its lifecycle owner. The handler is
     * therefore active only while the fragment is at least started, and it is removed when the
     * fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        // An open remark panel takes the first back press. The panel is hidden and
                        // its text discarded, and the user stays on the sale screen.
                        if (requireView().findViewById<View>(R.id.ovw08RmkView).visibility == View.VISIBLE) {
                            requireView().findViewById<View>(R.id.ovw08RmkView).visibility =
                                View.GONE
                            requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = toEditable("")
                        } else {
                            // Leaving for the main menu is allowed only with an empty cart. Before
                            // leaving, the channel code, customer name, code and points, and the
                            // amount after rounding are cleared, so the next sale does not start
                            // with them. With lines in the cart, the tcnnogotomenu message is
                            // shown instead.
                            if (CVB.aoVB_Pdt.size == 0) {
                                // For DocType "9" the next visit starts a new bill, through the
                                // bVB_NewBill check in onViewCreated.
                                if (CVB.tVB_DocType == "9") CVB.bVB_NewBill = true
                                CVB.oVB_Channel.FTChnCode = null
                                CVB.tVB_CstName = ""
                                CVB.nVB_CstPoint = 0
                                CVB.nVB_CstPiontB4Used = 0
                                CVB.cVB_AmtAfSmall = 0.0
                                CVB.tVB_CstCode = ""
                                // Navigation is requested by posting the string "MainMenu" on the
                                // bus; the subscriber performs the switch.
                                CBusProvider.getInstance().post("MainMenu")
                            } else {
                                this@C08Sale.C_ALTxMSG(getString(R.string.tcnnogotomenu))
                            }
                        }
                    } catch (e: Exception) {
                        // requireView throws once the view is destroyed. The catch logs that
                        // failure, and any other, instead of crashing on a late back press.
                        Log.d("test", "handleOnBackPressed: $e")
                    }
                }
            })
        nC_Offset = 0
    }

    /**
     * Only inflates w08sale. Views are looked up and wired in onViewCreated, once requireView can
     * return them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated view restarts paging from the first page.
        nC_Offset = 0
        return inflater.inflate(R.layout.w08sale, container, false)
    }

    /**
     * Sets up the sale screen each time the view is created. Order matters: C_SETxInitial wires
     * the views and listeners, and C_PRCxDownloadChannel fixes tC_Channel. C_DWNaoKeyBoard must
     * build the keyboard list and the popup before C_SETxPrcAFInit enables menu items by position,
     * and C_GETxPplcode runs last so that it reads the channel chosen above.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new bill gets a fresh database object, zeroed customer points and amount, an empty
        // customer code, a new header from C_NEWxSalHD and an empty cart. bVB_NewBill is then
        // cleared, so a later return to this screen keeps the same bill.
        if (CVB.bVB_NewBill) {
            val oSignal = CountDownLatch(1)
            CVB.oVB_AdaDB.C_CALxClose()
            CVB.oVB_AdaDB = CAdaAccDB()
            // Repointed so this fragment stops using the object on which C_CALxClose was just
            // called.
            oC_AdaAccDB = CVB.oVB_AdaDB
            oSignal.countDown()
            oSignal.await()
            CVB.nVB_CstPoint = 0
            CVB.nVB_CstPiontB4Used = 0
            CVB.cVB_AmtAfSmall = 0.0
            CVB.tVB_CstCode = ""
            oC_CSale.C_NEWxSalHD()
            CVB.bVB_NewBill = false
            C_CLRxClearCart()
        }
        CVB.cVB_Amount = null
        C_SETxInitial()
        // If choosing the channel throws, this screen is popped off the back stack and the user is
        // asked to contact the administrator. The rest of the setup below still runs.
        try {
            C_PRCxDownloadChannel()
        } catch (e: Exception) {
            fragmentManager!!.popBackStack()
            C_ALTxMSG(getString(R.string.tcncontactadmin))
        }
        // Wires the Enter and Back keys of the search field.
        C_SCNxByText()
        C_DWNaoKeyBoard()
        // null makes C_SETxListPdt load the first page of C_GETxPdt("") with the current group
        // filter and price list.
        C_SETxListPdt(null)
        C_SETxPrcAFInit()
        // Sets CVB.tVB_PplCode from the chosen channel's price list, or from the branch price
        // group when the channel has none. onResume overrides it again when a customer, branch or
        // AD price group is set.
        C_GETxPplcode()

        // remark confirm / cancel buttons
        requireView().findViewById<ImageButton>(R.id.oivCNRmkCof)
            .setOnClickListener {
                // Confirm saves the panel's text as the bill remark through C_SETxRemark before
                // hiding the panel; cancel below only hides it. Both clear the field, and
                // C_GETxOldRmk fills it again from the stored remark the next time the panel
                // opens.
                C_SETxRemark("")
                requireView().findViewById<View>(R.id.ovw08RmkView).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = toEditable("")
            }
        requireView().findViewById<ImageButton>(R.id.oivCNRmkCcl)
            .setOnClickListener {
                requireView().findViewById<View>(R.id.ovw08RmkView).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = toEditable("")
            }
        // set view
        val ocGroupSelect : CCusVRecyGroup = requireView()
            .findViewById(R.id.occ08custom_group_select)
        // The group strip scrolls horizontally. Picking a group remembers it for the layout toggle
        // and lists that group's products, or all products for an empty code.
        ocGroupSelect.setRecyHorizontal(context!!,object : CCusVRecyGroup.CCusVRGupListener{
            override fun onSelected(cmlGup: CmlGup) {
                oC_LastGrp = cmlGup
                C_CHKxPdtByGroup(cmlGup.FTTcgCode)
            }
        })

    }

    /**
     * Refreshes header values from CVB whenever the screen comes back, since the channel, customer
     * and price-group values there may have changed while this fragment was stopped.
     */
    override fun onResume() {
        super.onResume()

        if (!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()) {
            // bVB_CHChanged is consumed here, so the channel label and tC_Channel are rewritten
            // once per change.
            if (CVB.bVB_CHChanged) {
                CVB.bVB_CHChanged = false
                view!!.findViewById<TextView>(R.id.otv08channel).text = toEditable(CVB.oVB_Channel.FTChnName)
                tC_Channel = CVB.oVB_Channel.FTChnCode
            }
        }
        // Customer display rules: a member (non-empty CVB.tVB_MemberCode) is shown with a "* "
        // prefix in teal, and any other customer by plain name. DocType "9" bills also turn the
        // document number red. Points pass through C_SETcNumberFormat and then toDec.
        if (CVB.tVB_CstName != "") {
            if (!CVB.tVB_MemberCode.isNullOrEmpty()) {
                if (CVB.tVB_DocType != "9") {
                    view!!.findViewById<TextView>(R.id.otv08customername).text = "* " + CVB.tVB_CstName
                    view!!.findViewById<TextView>(R.id.otv08customername).setTextColor(Color.parseColor("#49cfd1"))
                    val tChkPerPnt = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                    view!!.findViewById<TextView>(R.id.otv08pointnum).text = tChkPerPnt.toDec(CVB.tVB_ADecPntShow.toInt())
                } else {
                    view!!.findViewById<TextView>(R.id.otv08customername).text = "* " + CVB.tVB_CstName
                    view!!.findViewById<TextView>(R.id.otv08customername).setTextColor(Color.parseColor("#49cfd1"))
                    view!!.findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
                    val tChkPerPntVoid = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                    view!!.findViewById<TextView>(R.id.otv08pointnum).text = tChkPerPntVoid.toDec(CVB.tVB_ADecPntShow.toInt())
                }
            } else {
                if (CVB.tVB_DocType != "9") {
                    view!!.findViewById<TextView>(R.id.otv08customername).text = CVB.tVB_CstName
                    val tChkPerPnt = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                    view!!.findViewById<TextView>(R.id.otv08pointnum).text = tChkPerPnt.toDec(CVB.tVB_ADecPntShow.toInt())
                } else {
                    view!!.findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
                    view!!.findViewById<TextView>(R.id.otv08customername).text = CVB.tVB_CstName
                    val tChkPerPntVoid = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                    view!!.findViewById<TextView>(R.id.otv08pointnum).text = tChkPerPntVoid.toDec(CVB.tVB_ADecPntShow.toInt())
                }
            }
        } else {
            // With no customer set, a DocType "9" bill still gets its red document number.
            if (CVB.tVB_DocType == "9") {
                view!!.findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
            }
        }
        // The toggle shows the grid icon while the list has one column and the list icon while it
        // is a grid, which is the layout a tap switches to.
        if (bC_groupview == false) {
            view!!.findViewById<ImageView>(R.id.oiv08icontcg).setImageResource(R.drawable.pcn_grid)
        } else {
            view!!.findViewById<ImageView>(R.id.oiv08icontcg).setImageResource(R.drawable.pcn_list)
        }

        // Hides any soft keyboard raised for the search field when the screen returns.
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view!!.findViewById<EditText>(R.id.otvCNHead).windowToken, 0)

        // A sale order handed over in CVB.oVB_SOItem is copied into this bill on the next resume.
        // C_PRCxProcessSOItem sets it to null, so the order is processed once.
        if(CVB.oVB_SOItem!=null){
            C_PRCxProcessSOItem()
        }

        // price group: customer first, then branch, then AD
        if(!CVB.tVB_PriceGroupCst.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupCst
        }else if(!CVB.tVB_PriceGroupBch.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupBch
        }else if(!CVB.tVB_PriceGroupAD.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupAD
        }

        // When CVB.bVB_PwdCheck is set, the code that onItemClick stored in CVB.tVB_SysCode before
        // opening the password screen is run through C_SETxItemSelect, which performs no role
        // check. The flag is cleared first, so the function runs once.
        if (CVB.bVB_PwdCheck) {
            CVB.bVB_PwdCheck = false
            C_SETxItemSelect(CVB.tVB_SysCode)
        }

        // On every resume the channel label is refreshed and aoChannel is reloaded for the picker.
        // Only the branch without a channel in CVB.oVB_Channel also rewrites the bill header.
        C_PRCxDownloadChannel()
    }

    /**
     * onDestroyView below also calls C_PRCxCloseDB. It therefore runs when the view is torn down
     * for the back stack as well as when the fragment itself ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("************", "Destroy C08Sale")
        oC_CSale.C_PRCxCloseDB()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("************", "Destroy View C08Sale")
        oC_CSale.C_PRCxCloseDB()
    }

    /**
     * Runs a tapped menu function, identified by the FTSysCode of the entry at the tapped
     * position. Guarded codes call C_GETbCHKUserRole first. When the role lacks the right, the
     * code and "C08Sale" are stored in CVB and C44Login_Pwd opens, so the function can be resumed
     * through C_SETxItemSelect once CVB.bVB_PwdCheck is set. Exceptions are logged and printed,
     * and the screen is left as it was.
     */
    override fun onItemClick(poSource: CQuickAction, pnPos: Int, pnActionId: Int) {
        try {
            // Branches that open a screen assign oCFragment, and the replace at the end of the
            // method shows it.
            var oCFragment: Fragment? = null
            val oCFragmentManager: FragmentManager = fragmentManager!!
            val oCFragmentTransaction: FragmentTransaction = oCFragmentManager.beginTransaction()

            CLog.C_WRIxLog(this::class.java, 1, "onItemClick click item code ${aoDownloadKeyBoard[pnPos].FTSysCode}")
            when (aoDownloadKeyBoard[pnPos].FTSysCode) {
                "KB007" -> if (CVB.tVB_KubotaID.isNullOrEmpty()) {
                    // KB007 opens C08Customer with the check flag set while the stored reference
                    // ID is empty, and C08RefCar once that ID is set. No role check applies.
                    CVB.bVB_CheckKubotaID = true
                    oCFragment = C08Customer()
                } else {
                    oCFragment = C08RefCar()
                }
                "KB036" -> {
                    if (C_GETbCHKUserRole("KB036")) {
                        oCFragment = C08Customer()
                    } else {
                        CVB.tVB_SysCode = "KB036"
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }
                }
                "KB015" -> oCFragment = C45SDCard("", this)
                "KB041" -> {
                    // KB041 retrieves a held bill only when the cart is empty, so held lines are
                    // not mixed into an open sale. C08RetrieveBill does the lookup.
                    if (C_GETbCHKUserRole("KB041")) {
                        if (CVB.aoVB_Pdt.size == 0) {
                            C_RTBxRetrieveBill()
                        } else {
                            val tMsg = requireContext().getString(R.string.t08_sale_in_progress)
                            C_ALTxMSG(tMsg)
                        }
                    } else {
                        CVB.tVB_SysCode = "KB041"
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }
                }
                "KB024" -> {
                    // KB024 and KB056 open C11ReturnBill with argument 0 and 1 respectively, and
                    // only while the cart is empty; otherwise the tcannotgo message is shown.
                    if (C_GETbCHKUserRole("KB024")) {
                        if (CVB.aoVB_Pdt.size <= 0) {
                            oCFragment = C11ReturnBill(0)
                        } else {
                            C_ALTxMSG(getString(R.string.tcannotgo))
                        }
                    } else {
                        CVB.tVB_SysCode = "KB024"
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }
                }
                "KB056" -> {
                    if (C_GETbCHKUserRole("KB056")) {

                        if (CVB.aoVB_Pdt.size <= 0) {
                            oCFragment = C11ReturnBill(1)
                        } else {
                            C_ALTxMSG(getString(R.string.tcannotgo))
                        }
                    } else {
                        CVB.tVB_SysCode = "KB056"
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }
                }
                "KB043" -> {
                    // KB043 works in place. The panel title is set to the bill-remark text and
                    // C_GETxRmkEdit toggles the panel and loads the stored remark. No fragment is
                    // committed for this code.
                    if (C_GETbCHKUserRole("KB043")) {
                        val otvTitleRmk = view!!.findViewById<TextView>(R.id.otvCNTitleRmk)
                        otvTitleRmk.text = getString(R.string.wcntitleremarkBill)
                        C_GETxRmkEdit("")
                    } else {
                        CVB.tVB_SysCode = "KB043"
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }
                }
                "KB005" -> {
                    // the typed number becomes the quantity multiplier, up to 9999
                    var cMultiple = 0.0
                    // The number typed in the search field becomes the multiplier. Text that does
                    // not parse lands in the catch, which leaves cMultiple at 0.0, so the reset
                    // branch below runs as well. Examples: "3" sets CVB.cVB_Multiple to 3.0 and
                    // the total label to "x 3"; "2.5" sets 2.5 but shows "x 2", because the label
                    // truncates; "0" and "12000" restore 1.0 and show the running total again.
                    try {
                        cMultiple = view!!.findViewById<EditText>(R.id.otvCNHead).text.toString().toDouble()
                    } catch (oEx: Exception) {
                        CVB.cVB_Multiple = 1.0
                        view!!.findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                        view!!.findViewById<EditText>(R.id.otvCNHead).text = toEditable("")
                    }
                    CVB.cVB_Multiple = 1.0
                    if (cMultiple <= 9999.0 && cMultiple != 0.0) {
                        CVB.cVB_Multiple = view!!.findViewById<EditText>(R.id.otvCNHead).text.toString().toDouble()
                        view!!.findViewById<TextView>(R.id.otv08total_value).text = "x ${CVB.cVB_Multiple.toInt()}"
                        view!!.findViewById<EditText>(R.id.otvCNHead).text = toEditable("")
                    } else {
                        CVB.cVB_Multiple = 1.0
                        view!!.findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                        view!!.findViewById<EditText>(R.id.otvCNHead).text = toEditable("")
                    }

                    // Re-renders whichever cart view is in use, the mode cart or the normal cart
                    // as chosen by CVB.bVB_Mode, so it reflects the new multiplier.
                    if (CVB.bVB_Mode) {
                        view!!.findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
                    } else {
                        view!!.findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
                    }
                }
                "KB025" -> {
                    // KB025 only posts "CheckPrice" on the bus; the subscriber opens the price
                    // check.
                    if (C_GETbCHKUserRole("KB025")) {
                        CBusProvider.getInstance().post("CheckPrice")
                    } else {
                        CVB.tVB_SysCode = "KB025"
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }
                }
                "KB040" -> {
                    // KB040 needs at least one line in the cart. C_HLBxHoldBill opens the hold
                    // dialog, and the key it produces arrives in onGetRefKey.
                    if (C_GETbCHKUserRole("KB040")) {
                        if (CVB.aoVB_Pdt.size > 0) {
                            C_HLBxHoldBill()
                        } else {
                            C_ALTxMSG(getString(R.string.tcannotgo2))
                        }
                    } else {
                        CVB.tVB_SysCode = "KB040"
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }
                }
                "KB006" -> {
                    // KB006 has no role check: the drawer message is shown and "CashDrawer" is
                    // posted on the bus. The menu item exists only when C_CHKbHWDrawer found a
                    // drawer for this POS.
                    val tMessage = getString(R.string.t08_sale_drawer_opened)
                    val tHeader = getString(R.string.wcnalertmsg)
                    C_ALTxMSG(tMessage, tHeader)
                    CBusProvider.getInstance().post("CashDrawer")
                }

                "KB011" -> {
                    // KB011 voids a bill that has at least one line. The listener's onFinish
                    // clears the cart, quota, return-discount and code lists, the member and
                    // customer values and points, the retrieve references, the stock list and the
                    // shown total, and empties the serial and promotion temp tables, so the next
                    // sale starts without any of them.
                    if (C_GETbCHKUserRole("KB011")) {
                        if (CVB.aoVB_Pdt.size > 0) {
                            oCFragment = CVoidBill(object : CVoidBill.CVBListener {
                                override fun onFinish() {
                                    CVB.aoVB_Pdt.clear()
                                    CVB.aoVB_Cart.clear()
                                    CVB.aoVB_Quota.clear()
                                    CVB.aoVB_ReturnSalHDDis.clear()
                                    CVB.aoVB_PdtCode.clear()
                                    CVB.bVB_CheckMemberShip = false
                                    CVB.tVB_MemberCode = ""
                                    CVB.tVB_KubotaID = ""
                                    CVB.tVB_CstName = ""
                                    CVB.tVB_CstCode = ""
                                    CVB.tVB_CstRegCookie = ""
                                    CVB.tVB_CstRegToken = ""
                                    CVB.tVB_MemberShift = ""
                                    CVB.nVB_CstPoint = 0
                                    CVB.nVB_CstPiontB4Used = 0
                                    CVB.tVB_RefDocNo = ""
                                    CVB.tVB_RetrieveDoc = ""
                                    CVB.nVB_RetSeq = 0
                                    CVB.aoVB_ItemStcok.clear()
                                    CVB.tVB_CstTel = ""
                                    CVB.bVB_CheckRedeem = false
                                    CVB.cVB_TotalShw = 0.toDouble()
                                    aoGetSN.clear()
                                    C_CLRxSNTemp()
                                    C_CLRxPromotionTmp()
                                }
                            })
                        } else {
                            C_ALTxMSG(getString(R.string.tcannotgo2))
                        }
                    } else {
                        CVB.tVB_SysCode = "KB011"
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }
                }
            }
            // KB043 is excluded because it edits in place. Every other code replaces the content
            // frame and adds the transaction to the back stack, so Back returns to this sale
            // screen.
            if (aoDownloadKeyBoard[pnPos].FTSysCode != "KB043") {
                oCFragmentTransaction.replace(R.id.ofl01Content, oCFragment!!)
                oCFragmentTransaction.addToBackStack(null)
                oCFragmentTransaction.commit()
            }
        } catch (e: Exception) {
            // Failures are logged at level 3 and printed; nothing is rethrown.
            CLog.C_WRIxLog(this::class.java, 3, "onItemClick $e")
            e.printStackTrace()
        }
    }

    /**
     * Runs a function code directly, with the same branches and empty-cart rules as onItemClick
     * but without role checks. onResume calls it for the code that was stored before the password
     * screen opened.
     */
    fun C_SETxItemSelect(tSysCode: String) {
        var oFragment: Fragment? = null
        try {
            val fragmentManager = this.fragmentManager!!
            val fragmentTransaction = fragmentManager.beginTransaction()

            when (tSysCode) {
                "KB005" -> {
                    // Same multiplier rule as in onItemClick. A parsed value that is not 0 and not
                    // above 9999 becomes CVB.cVB_Multiple, and the label shows it truncated.
                    // Anything else, including text that does not parse, restores 1.0 and the
                    // running total.
                    val cMultiple = try {
                        requireView().findViewById<EditText>(R.id.otvCNHead).text.toString().toDouble()
                    } catch (e: Exception) {
                        CVB.cVB_Multiple = 1.0
                        requireView().findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                        requireView().findViewById<EditText>(R.id.otvCNHead).text = toEditable("")
                        0.0
                    }
                    CVB.cVB_Multiple = 1.0
                    if (!(cMultiple <= 9999.0) || cMultiple == 0.0) {
                        CVB.cVB_Multiple = 1.0
                        requireView().findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                        requireView().findViewById<EditText>(R.id.otvCNHead).text = toEditable("")
                    } else {
                        CVB.cVB_Multiple = requireView().findViewById<EditText>(R.id.otvCNHead).text.toString().toDouble()
                        requireView().findViewById<TextView>(R.id.otv08total_value).text = "x "+CVB.cVB_Multiple.toInt()
                        requireView().findViewById<EditText>(R.id.otvCNHead).text = toEditable("")
                    }
                    if (CVB.bVB_Mode) {
                        requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).
                            C_SETxCartList()
                    } else {
                        requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).
                            C_SETxCartList()
                    }
                }
                "KB006" -> {
                    val tTitle = getString(R.string.t08_sale_drawer_opened)
                    val tMessage = getString(R.string.wcnalertmsg)
                    C_ALTxMSG(tTitle, tMessage)
                    CBusProvider.getInstance().post("CashDrawer")
                }
                "KB007" -> {
                    if (CVB.tVB_KubotaID.isNullOrEmpty()) {
                        CVB.bVB_CheckKubotaID = true
                        oFragment = C08Customer()
                    } else {
                        oFragment = C08RefCar()
                    }
                }
                "KB011" -> if (CVB.aoVB_Pdt.size > 0) {
                    // Same void handling as in onItemClick: when CVoidBill calls onFinish, the
                    // cart, customer values and temp tables are cleared.
                    oFragment = CVoidBill(object : CVoidBill.CVBListener{
                        override fun onFinish() {
                            CVB.aoVB_Pdt.clear()
                            CVB.aoVB_Cart.clear()
                            CVB.aoVB_Quota.clear()
                            CVB.aoVB_ReturnSalHDDis.clear()
                            CVB.aoVB_PdtCode.clear()

                            CVB.bVB_CheckMemberShip = false
                            CVB.tVB_MemberCode = ""
                            CVB.tVB_KubotaID = ""
                            CVB.tVB_CstName = ""
                            CVB.tVB_CstCode = ""
                            CVB.tVB_CstRegCookie = ""
                            CVB.tVB_CstRegToken = ""
                            CVB.tVB_MemberShift = ""
                            CVB.nVB_CstPoint = 0
                            CVB.nVB_CstPiontB4Used = 0
                            CVB.tVB_RefDocNo = ""
                            CVB.tVB_RetrieveDoc = ""
                            CVB.nVB_RetSeq = 0

                            CVB.aoVB_ItemStcok.clear()
                            CVB.tVB_CstTel = ""
                            CVB.bVB_CheckRedeem = false
                            CVB.cVB_TotalShw = 0.0
                            aoGetSN.clear()
                            C_CLRxSNTemp()
                            C_CLRxPromotionTmp()

                        }

                    })
                } else {
                    val tTitle = getString(R.string.tcannotgo2)
                    C_ALTxMSG(tTitle)
                }
                "KB015" -> oFragment = C45SDCard("", this)
                "KB024" -> if (CVB.aoVB_Pdt.size <= 0) {
                    oFragment = C11ReturnBill(0)
                } else {
                    val tTitle = getString(R.string.tcannotgo)
                    C_ALTxMSG(tTitle)
                }
                "KB025" -> CBusProvider.getInstance().post("CheckPrice")
                "KB036" -> oFragment = C08Customer()
                "KB040" -> if (CVB.aoVB_Pdt.size > 0) {
                    C_HLBxHoldBill()
                } else {
                    val tTitle = getString(R.string.tcannotgo2)
                    C_ALTxMSG(tTitle)
                }
                "KB041" -> if (CVB.aoVB_Pdt.isEmpty()) {
                    C_RTBxRetrieveBill()
                } else {
                    val tTitle = requireContext().getString(R.string.t08_sale_in_progress)
                    C_ALTxMSG(tTitle)
                }
                "KB043" -> {
                    requireView().findViewById<TextView>(R.id.otvCNTitleRmk).text = getString(R.string.wcntitleremarkBill)
                    C_GETxRmkEdit("")
                }
                "KB056" -> if (CVB.aoVB_Pdt.size <= 0) {
                    oFragment = C11ReturnBill(1)
                } else {
                    val tTitle = getString(R.string.tcannotgo)
                    C_ALTxMSG(tTitle)
                }
            }

            // KB043 edits the bill remark in place and opens no fragment
            if (tSysCode != "KB043") {
                fragmentTransaction.replace(R.id.ofl01Content, oFragment!!)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        } catch (e: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "onItemClick $e")
            e.printStackTrace()
        }
    }

    /**
     * True when CSP grants the function code, under the SALESTD keyboard, to the role codes in
     * CVB.tVB_RolCode. The guarded branches open C44Login_Pwd when it returns false.
     */
    fun C_GETbCHKUserRole(t_FTSysCode: String): Boolean {
        return oC_CSP.C_GETbUserRoleFunc(t_FTSysCode, "SALESTD", CVB.tVB_RolCode)
    }

    /**
     * Opens the password screen on the back stack. Callers store CVB.tVB_SysCode and
     * CVB.tVB_FromFragment first, so the granted function can be run on return.
     */
    fun C_SETxFragmentLogin() {
        val oFragment = C44Login_Pwd()
        val fragmentManager = this.fragmentManager!!
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.ofl01Content, oFragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Dispatches the header buttons that C_SETxInitial registered with this fragment as their
     * click listener. Other ids fall through and do nothing.
     */
    override fun onClick(poView: View?) {
    when (poView?.id) {
        // Toggling the layout restarts paging and clears the search text, because both the adapter
        // and the column count depend on the mode. The last group is reloaded, or all products
        // when no group or a group with an empty code was chosen. runOnUiThread runs the block at
        // once, since a click already arrives on the UI thread.
        R.id.oiv08icontcg -> {
            bC_groupview = !bC_groupview
            activity!!.runOnUiThread {
                if (!bC_groupview) {
                    requireView().findViewById<ImageView>(R.id.oiv08icontcg)
                        .setImageResource(R.drawable.pcn_grid)
                } else {
                    requireView().findViewById<ImageView>(R.id.oiv08icontcg)
                        .setImageResource(R.drawable.pcn_list)
                }
                nC_Offset = 0
                requireView().findViewById<EditText>(R.id.otvCNHead).text = toEditable("")
                if (oC_LastGrp != null) {
                    if (oC_LastGrp!!.FTTcgCode.isNullOrEmpty()) {
                        C_SETxListPdt(null)
                    } else {
                        C_CHKxPdtByGroup(oC_LastGrp!!.FTTcgCode)
                    }
                } else {
                    C_SETxListPdt(null)
                }
            }
        }
        // The cart opens only when C_GETxCheckSN finds as many lines with serials as lines that
        // need them, and the cart has at least one line. Otherwise the matching message is shown.
        R.id.oiv08cart -> {
            if (C_GETxCheckSN()) {
                if (CVB.aoVB_Pdt.size > 0) {
                    val oCart =
                        C08Sale_Cart()
                    fragmentManager?.beginTransaction()
                        ?.replace(R.id.ofl01Content, oCart)
                        ?.addToBackStack(null)
                        ?.commit()
                } else {
                    val tTitle = getString(R.string.tcannotgo2)
                    C_ALTxMSG(tTitle)
                }
            } else {
                val tTitle = getString(R.string.t08sn_dialog_sn_error_ck)
                C_ALTxMSG(tTitle)
            }
        }
        // The popup is shown anchored to the tapped button; it is null until C_DWNaoKeyBoard has
        // built it.
        R.id.oibCNMenu -> {
            oQuickFuncMenu?.show(poView)
        }
        // Toggles the soft keyboard: when hiding reports false, the field is focused and the
        // keyboard shown. Either way, the text currently in the field is searched next.
        R.id.oibCNSearch -> {
            val oInputManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!oInputManager.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.otvCNHead).windowToken, 0)) {
                requireView().findViewById<EditText>(R.id.otvCNHead).requestFocus()
                oInputManager.showSoftInput(requireView().findViewById<EditText>(R.id.otvCNHead), 1)
            } else {
                oInputManager.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.otvCNHead).windowToken, 0)
            }
            val tHead = requireView().findViewById<EditText>(R.id.otvCNHead).text?.toString()
            // Empty text lists all products. Otherwise the group filter is dropped, the text is
            // stored in CScanBarCode.tCResult as if it had been scanned, and C_CHKxPdtCodeString
            // tries the scale formats before a plain lookup.
            if (tHead.isNullOrEmpty()) {
                nC_Offset = 0
                C_SETxListPdt(null)
            } else {
                try {
                    nC_Offset = 0
                    tC_PdtGroup = ""
                    CScanBarCode.tCResult = requireView().findViewById<EditText>(R.id.otvCNHead).text.toString()
                    C_CHKxPdtCodeString(requireView().findViewById<EditText>(R.id.otvCNHead).text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    oC_CSP.C_WRIoLog4J(javaClass, 1)
                }
            }
        }
        // Starts the camera scanner; the result returns through onActivityResult.
        R.id.oibCNScan -> {
            nC_Offset = 0
            C_SCNxBarCode()
        }
        // Opens C06SelectChannel with the loaded channels and "8". Its callback is empty, and
        // onResume shows a changed channel when CVB.bVB_CHChanged is set.
        R.id.oll08channel -> {
            val oSelectChannelandPriceLevel =
                C06SelectChannel(object : C06SelectChannel.cmlChannelListener {
                    override fun C_GETxChannel() {
                    }
                }, aoChannel, "8")
            val fragmentManager = this.fragmentManager!!
            fragmentManager.beginTransaction()
                .replace(R.id.ofl01Content, oSelectChannelandPriceLevel)
                .addToBackStack(null)
                .commit()
        }
    }
}

    /**
     * Receives the scanner result started by C_SCNxBarCode. parseActivityResult returns null for
     * request codes that are not the scanner's, and those go to the default handler. A cancelled
     * scan has null contents and is ignored. A found code clears the group filter and goes to
     * C_CHKxPdtCode.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(prequestCode: Int, presultCode: Int, pData: Intent?) {
        super.onActivityResult(prequestCode, presultCode, pData)
        val result = IntentIntegrator.parseActivityResult(prequestCode, presultCode, pData)
        if (result != null) {
            if (result.contents != null) {
                CScanBarCode.tCResult = result.contents
                tC_PdtGroup = ""
                C_CHKxPdtCode()
            }
        } else {
            super.onActivityResult(prequestCode, presultCode, pData)
        }
    }

    /**
     * Receives an entered price for oC_PdtScan, which replaces the product's price.
     * nC_CheckChangePrice = 1 makes C_CHKxPgpChain write the line instead of asking again, and the
     * quantity is fixed at 1.0 rather than the multiplier.
     */
    override fun C_GETxGetData(pcResult: Double) {
        nC_CheckChangePrice = 1
        oC_PdtScan.FCPdtPrice = pcResult
        C_CHKxPgpChain(oC_PdtScan,1.0)
    }

    /**
     * A product tapped in the list goes through the same document-type check and loading overlay
     * as one added from the image preview.
     */
    override fun C_GETxPdtItem(poPdt: cmlPdt_Scan) {
        C_ADDxAddItemByClick(poPdt)
    }

    /**
     * In list mode, tapping the image opens a preview panel with the product's PNG, read from the
     * public Documents directory and named by product code. Tapping the panel closes it, and its
     * add button adds the product. In grid mode the product is added at once.
     */
    override fun C_GETxClickItemImg(poPdt: cmlPdt_Scan, tcTextimage: String) {
        if(bC_groupview==false) {
            requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility=View.VISIBLE

            val oFile = "/Jalvarel/AdaImage/Product/" + poPdt.FTPdtCode + ".png"
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + oFile

            val imgFile = File(path)
            // The cache signature combines path and lastModified, so Glide loads the picture again
            // after the file is replaced instead of showing a cached copy.
            Glide.with(requireContext())
                .load(imgFile)
                .signature(ObjectKey(oFile + imgFile.lastModified()))
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        @NonNull poResource: Drawable,
                        @Nullable transition: Transition<in Drawable?>?
                    ) {
                        requireView().findViewById<ImageView>(R.id.oiv08img)
                            .setImageDrawable(poResource)
                        requireView().findViewById<TextView>(R.id.otv08textImagepreview).text=tcTextimage
                    }

                    // A cleared or failed load leaves the green background, and the caption is set
                    // only when an image arrives.
                    override fun onLoadCleared(@Nullable placeholder: Drawable?) {
                        requireView().findViewById<ImageView>(R.id.oiv08img)
                            .setBackgroundResource(R.color.green400)
                    }

                    override fun onLoadFailed(@Nullable errorDrawable: Drawable?) {
                        requireView().findViewById<ImageView>(R.id.oiv08img)
                            .setBackgroundResource(R.color.green400)
                    }
                })

            // The listeners are reassigned on every preview, so the add button acts on the product
            // shown last.
            requireView().findViewById<ConstraintLayout>(R.id.c08img).setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility=View.GONE
            }
            requireView().findViewById<ImageButton>(R.id.ocm08Tadd).setOnClickListener {
                C_ADDxAddItemByClick(poPdt)
                requireView().findViewById<ConstraintLayout>(R.id.c08img).visibility=View.GONE
            }
        }else{
                C_ADDxAddItemByClick(poPdt)
        }
    }

    /**
     * Sales (DocType "1") add the product at once. Other document types add only while
     * CVB.nVB_Refun is 4, and otherwise show the tcnfromreturn message. The loading overlay blocks
     * touch input and is lifted after 500 ms by a Handler on the calling thread's looper, whatever
     * the outcome of the add.
     */
    private fun C_ADDxAddItemByClick(poPdt: cmlPdt_Scan) {
        CLog.C_WRIxLog(this.javaClass, 1,
            "C_GETxPdtItem select pdt ${poPdt.FTBarCode}"
        )
        if(CVB.tVB_DocType == "1") {

            C_SETxLoading(true)
            C_CHKxPdtByClicked(poPdt)
            Handler().postDelayed({
                C_SETxLoading(false)
            }, 500)
        }else{
            if(CVB.nVB_Refun==null || CVB.nVB_Refun!=4){
                C_ALTxMSG(getString(R.string.tcnfromreturn))
            }else {
                C_SETxLoading(true)
                C_CHKxPdtByClicked(poPdt)
                Handler().postDelayed({
                    C_SETxLoading(false)
                }, 500)
            }
        }
    }

    /**
     * CSale's answer to an online stock check. Either answer writes oC_PdtScan with the current
     * multiplier as its quantity.
     */
    override fun C_GETxResStockSetOnline(pbStock: Boolean?) {
        if(pbStock!!){
            oC_PdtScan.cQty = CVB.cVB_Multiple
            C_SETxSalDTItem(oC_PdtScan)
        }else{
            oC_PdtScan.cQty = CVB.cVB_Multiple
            C_SETxSalDTItem(oC_PdtScan)
        }
    }

    override fun C_GETxResFilterOnline(paoInterChange: ArrayList<CResultCheckStock>?) {
        if(paoInterChange == null && paoInterChange!![0].tMatQty == "0.0"){
            C_ALTxMSG(getString(R.string.t08chainerror),getString(R.string.wcnalertmsg))
            return
        }else {
            C_CHGxInterChange(paoInterChange)
        }
    }

    /**
     * Shows the stock quantity CSale reported in roItem.rcStkQty, followed by the unit name of
     * oC_PdtScan.
     */
    override fun C_GETxResStockNotEnough(poItem: cmlResChkStockObject) {
        C_ALTxMSGError(getString(R.string.t08pdtnotenought) +" "+ poItem.roItem.rcStkQty + " "+ oC_PdtScan.FTPunName,"")
    }

    override fun C_GETxResStockNotEnoughList(paoItem: ArrayList<cmlReqChkStock_raItem>) {
        TODO("Not yet implemented")
    }

    /**
     * The hold dialog returns the reference key. A new C08HoldBill stores the bill under that key,
     * and the cart and stock lists in CVB are emptied.
     */
    override fun onGetRefKey(ptRefKey: String) {
        C08HoldBill().C_HLBxHoldBill(ptRefKey)

        CVB.aoVB_Pdt.clear()
        CVB.aoVB_ItemStcok.clear()
    }

    /**
     * Adds a product chosen on another screen. Its fields are copied into a new cmlPdt_Scan, which
     * C_SETxSalDTItem writes without a chain or stock check and with CVB.cVB_Multiple as the
     * quantity. An empty product code returns without adding anything.
     */
    override fun C_SETxItem2Cart(poItem: CTPSMPdt) {
        CLog.C_WRIxLog(
            this.javaClass,
            1,
            "C_SETxItem2Cart ${poItem.FTBarCode}"
        )
        if (poItem.FTPdtCode.isNullOrEmpty()) return

        val oPdt = cmlPdt_Scan()

        oPdt.FTPdtCode = poItem.FTPdtCode

        oPdt.FTBarCode = poItem.FTBarCode

        oPdt.FTPdtName = poItem.FTPdtName

        oPdt.FTPunName = poItem.FTPunName

        oPdt.FTPunCode = poItem.FTPunCode

        oPdt.FTPdtSaleType = poItem.FTPdtSaleType

        oPdt.FTPdtStaAlwDis = poItem.FTPdtStaAlwDis

        oPdt.FCPdtPrice = poItem.FCPdtPrice

        oPdt.FCPdtUnitFact = poItem.FCPdtUnitFact

        C_SETxSalDTItem(oPdt)
    }

    /**
     * A weighed product returned here is written by the general path, not the scale path.
     */
    override fun C_CALxPdtWeight(poData: cmlPdt_Scan) {
        C_SETxSalDTItem(poData)
    }

    /**
     * Copies a sale order from CVB.oVB_SOItem into this bill when its rtCode is "001" and it has a
     * body. The order lines become sale lines, then the order's header, discount and customer rows
     * are inserted into the sale tables. Each block has its own try, so a failing block does not
     * stop the ones after it, and their errors are swallowed.
     */
    private fun C_PRCxProcessSOItem() {

        val oHD = CVB.oVB_SOItem.roItem

        if (CVB.oVB_SOItem.rtCode == "001"
            && CVB.oVB_SOItem.roItem != null
        ) {

                if (!oHD.aoTARTSoDT.isNullOrEmpty()) {
                    // One cmlPdt_Scan is reused; each order line overwrites its fields before the
                    // line is written.
                    val oPdt = cmlPdt_Scan()
                    for (aData in oHD.aoTARTSoDT) {

                        oPdt.FTPdtCode = aData.rtPdtCode

                        oPdt.FTBarCode = aData.rtXsdBarCode

                        oPdt.FTPdtName = aData.rtXsdPdtName

                        oPdt.FTPunName = aData.rtPunName

                        oPdt.FTPunCode = aData.rtPunCode

                        oPdt.FTPdtSaleType = aData.rtXsdSaleType

                        oPdt.FTPdtStaAlwDis = aData.rtXsdStaAlwDis

                        // Price and factor pass through Float, so they are rounded to float
                        // precision: 19.99 becomes 19.989999771118164 as a Double.
                        oPdt.FCPdtPrice = aData.rcXsdSalePrice.toFloat().toDouble()

                        oPdt.FCPdtUnitFact = aData.rcXsdFactor.toFloat().toDouble()

                        // Stock check modes 2 and 3 only add products found in TPSMPdt
                        if (CVB.tVB_WahStaChkStk == "2" || CVB.tVB_WahStaChkStk == "3") {
                            val tStkControl = "SELECT FTPdtCode,FTPdtStkControl " +
                                    "FROM TPSMPdt " +
                                    "WHERE FTPdtCode = " + DatabaseUtils.sqlEscapeString("${aData.rtPdtCode}")

                            val oCursorStkControl = oC_AdaAccDB.get(tStkControl)
                            if (oCursorStkControl.count > 0) {
                                oCursorStkControl.moveToFirst()
                                val tStkChk =
                                    oCursorStkControl.getString(oCursorStkControl.getColumnIndex("FTPdtStkControl"))

                                // FTPdtStkControl "2" sets CVB.bVB_StkControl. The next write then
                                // inserts a separate line instead of raising an existing one, and
                                // the insert clears the flag again.
                                if (tStkChk == "2") {
                                    CVB.bVB_StkControl = true
                                }

                                C_SETxSalDTItem(oPdt)
                            } else {
                                // In stock modes 2 and 3, an order line whose product is missing
                                // from TPSMPdt is skipped and flagged.
                                bC_HasError = true
                            }
                        } else {
                            C_SETxSalDTItem(oPdt)
                        }
                    }
                }

                try {

                    if (!oHD.aoTARTSoHD.isNullOrEmpty()) {

                        for (dd in oHD.aoTARTSoHD) {
                            oC_AdaAccDB.insert(AoTPSTSalHD::class.java, dd)

                        }
                    }

                } catch (e: Exception) {

                }

                try {
                    if (!oHD.aoTARTSoHDDis.isNullOrEmpty()) {

                        for (dd in oHD.aoTARTSoDTDis) {
                            val oHDDis = AoTPSTSalHDDi()

                            oHDDis.FCXhdAmt = dd.rcXddValue.toFloat().toDouble()
                            oHDDis.FCXhdDisChg = 0.0
                            oHDDis.FCXhdTotalAfDisChg = dd.rcXddNet.toFloat().toDouble()
                            oHDDis.FDXhdDateIns = dd.rdXddDateIns
                            oHDDis.FTBchCode = dd.rtBchCode
                            oHDDis.FTDisCode = ""
                            oHDDis.FTRsnCode = ""
                            oHDDis.FTXhdDisChgTxt = dd.rtXddDisChgTxt
                            oHDDis.FTXhdDisChgType = dd.rtXddDisChgType
                            oHDDis.FTXhdRefCode = ""
                            oHDDis.FTXshDocNo = CVB.tVB_SaleDocNo

                            oC_AdaAccDB.insert(AoTPSTSalHDDi::class.java, oHDDis)
                        }
                    }
                } catch (e: java.lang.Exception) {

                }

                try {

                    // Customer rows are written under the current bill number. FTXshCardNo repeats
                    // the card ID, and both point fields start at 0.0.
                    if (!oHD.aoTARTSoHDCst.isNullOrEmpty()) {
                        for (dd in oHD.aoTARTSoHDCst) {
                            val oHDCst = AoTPSTSalHDCst()

                            oHDCst.FTBchCode = dd.rtBchCode
                            oHDCst.FTXshDocNo = CVB.tVB_SaleDocNo

                            oHDCst.FTXshCardID = dd.rtXshCardID
                            oHDCst.FTXshCardNo = dd.rtXshCardID
                            oHDCst.FNXshCrTerm = dd.rnXshCrTerm

                            oHDCst.FDXshDueDate = dd.rdXshDueDate
                            oHDCst.FDXshBillDue = dd.rdXshBillDue
                            oHDCst.FTXshCtrName = dd.rtXshCtrName
                            oHDCst.FDXshTnfDate = dd.rdXshTnfDate
                            oHDCst.FTXshRefTnfID = dd.rtXshRefTnfID
                            oHDCst.FNXshAddrShip = dd.rnXshAddrShip
                            oHDCst.FTXshAddrTax = dd.rnXshAddrTax
                            oHDCst.FTXshCstName = dd.rtXshCstName
                            oHDCst.FTXshCstTel = dd.rtXshCstTel
                            oHDCst.FCXshCstPnt = 0.0
                            oHDCst.FCXshCstPntPmt = 0.0

                            oC_AdaAccDB.insert(AoTPSTSalHDCst::class.java, oHDCst)
                        }
                    }

                } catch (e: Exception) {

                }

                try {

                    if (!oHD.aoTARTSoDTDis.isNullOrEmpty()) {

                        for (rDis in oHD.aoTARTSoDTDis) {

                            val oDTDis = AoTPSTSalDTDi()

                            oDTDis.FTBchCode = rDis.rtBchCode

                            oDTDis.FTXshDocNo = rDis.rtXshDocNo

                            oDTDis.FNXsdSeqNo = rDis.rnXsdSeqNo

                            oDTDis.FDXddDateIns = rDis.rdXddDateIns

                            oDTDis.FNXddStaDis = rDis.rnXddStaDis

                            oDTDis.FTXddDisChgTxt = rDis.rtXddDisChgTxt

                            oDTDis.FTXddDisChgType = rDis.rtXddDisChgType

                            oDTDis.FCXddNet = rDis.rcXddNet.toFloat().toDouble()

                            oDTDis.FCXddValue = rDis.rcXddValue.toFloat().toDouble()

                            oDTDis.FTXddRefCode = ""

                            oDTDis.FTDisCode = ""

                            oDTDis.FTRsnCode = ""

                            oC_AdaAccDB.insert(AoTPSTSalDTDi::class.java, oDTDis)

                        }
                    }

                } catch (e: java.lang.Exception) {

                }

        }
        // Cleared whether or not the order was accepted, so the same order is not processed again
        // on the next resume.
        CVB.oVB_SOItem = null

    }

   /**
    * Work that needs the product list and the popup menu in place. It resumes a retrieved held
    * bill, imports returned items, reloads the cart, limits the menu for DocType "9" bills and
    * enables menu items by licence period.
    */
   private fun C_SETxPrcAFInit()
    {
        // A non-empty CVB.tVB_RetrieveDoc means a held bill is being resumed. The cart is emptied,
        // reloaded from the temp sale table, and the held rows are deleted from the hold tables.
        if(CVB.tVB_RetrieveDoc != "") {
            C_CLRxClearCart()
            C_SETxRetrieveBill()
        }

        // Imports returned items when CVB.bVB_InsWithNoClick is set and C11ReturnBillPdt.nC_Case
        // is 3. bC_ReturnItem stays true during the loop, so a problem with one item sets
        // bC_HasError instead of opening a dialog per item.
        if(CVB.bVB_InsWithNoClick && C11ReturnBillPdt.nC_Case == 3){
            CVB.aoVB_ItemStcok.clear()
            CVB.aoVB_PdtCode.clear()

            bC_ReturnItem =true
            val oLatch  : CountDownLatch  = CountDownLatch(1)
            // One cmlPdt_Scan is reused across the referred items; its fields are overwritten
            // before each write.
            val oPdtScan : cmlPdt_Scan = cmlPdt_Scan()
            for (nC_Count in CVB.aoVB_ItemRefer){
                oPdtScan.FTPdtCode = nC_Count.FTPdtCode
                oPdtScan.FTBarCode = nC_Count.FTBarCode
                oPdtScan.FTPdtName = nC_Count.FTPdtName
                oPdtScan.FTPunName = nC_Count.FTPunName
                oPdtScan.FTPunCode = nC_Count.FTPunCode
                oPdtScan.FTPdtSaleType = nC_Count.FTPdtSaleType
                oPdtScan.FTPdtStaAlwDis = nC_Count.FTPdtStaAlwDis
                oPdtScan.FCPdtPrice    = nC_Count.FCPdtPrice
                oPdtScan.FCPdtUnitFact = nC_Count.FCPdtUnitFact

                // Each referred item's quantity becomes the multiplier that C_SETxSalDTItem uses
                // for the inserted or raised line. That method resets the multiplier to 1.0 after
                // writing.
                CVB.cVB_Multiple = nC_Count.cQty.toDouble()

                // In stock modes 2 and 3 an item is written only when its product exists in
                // TPSMPdt, and FTPdtStkControl "2" forces a separate line.
                if(CVB.tVB_WahStaChkStk == "2" ||
                    CVB.tVB_WahStaChkStk == "3" )
                    {
                            var ctQuery = """
                                    SELECT FTPdtCode,FTPdtStkControl FROM TPSMPdt WHERE FTPdtCode = ?
                                """.trimIndent()
                        val ocCursor = oC_AdaAccDB.oSqliteDB.rawQuery(ctQuery, arrayOf(nC_Count.FTPdtCode))
                        if(ocCursor.count > 0){
                            ocCursor.moveToFirst()
                            if(ocCursor.getString(ocCursor.getColumnIndex("FTPdtStkControl")) == "2" ){
                                CVB.bVB_StkControl = true
                            }
                            C_SETxSalDTItem(oPdtScan)
                        }else{
                            bC_HasError = true
                        }

                    }
                else
                    {
                        C_SETxSalDTItem(oPdtScan)
                    }

            }

              oLatch.countDown()
               oLatch.await()
            if (bC_HasError || CVB.nVB_ErrorFromRetrive > 0) {
                bC_ReturnItem = false
                bC_HasError = false
                bC_ReturnItem = false
                CVB.nVB_ErrorFromRetrive = CVB.nVB_ErrorFromRetrive
            }

            // Flags are reset and the referred list is emptied, so a later pass does not import
            // the same items again.
            bC_HasError = false
            bC_ReturnItem =false
            CVB.bVB_InsWithNoClick = false
            CVB.nVB_ErrorFromRetrive = CVB.nVB_ErrorFromRetrive
            CVB.aoVB_ItemRefer.clear()
        }

        // Reloads CVB.aoVB_Pdt from the temp table and updates the badge and total, after
        // whichever imports ran above.
        C_UPDxUpdateArrayPdt()

        // DocType "9" bills keep only KB011, KB025 and KB054 enabled. nC_Position walks
        // aoDownloadKeyBoard from -1 with a pre-increment, so it equals each entry's index.
        if(CVB.tVB_DocType == "9"){
            for(No in aoDownloadKeyBoard){
                nC_Position++
                if(No.FTSysCode != "KB011"
                    && No.FTSysCode != "KB025"
                    && No.FTSysCode != "KB025"
                    && No.FTSysCode != "KB054") {
                    oQuickFuncMenu!!.setEnableActionItem(nC_Position, false)
                }else{
                    oQuickFuncMenu!!.setEnableActionItem(nC_Position, true)
                }
            }
        }

        // Enable each menu item only while today lies within its decrypted licence period
        for(License in aoDownloadKeyBoard){
            // Index of this entry, 0 for the first.
            nC_PositionLicense++
            val ctData = CEncrypt("2").C_PWDtASE128Decrypt(License.FTLicStartFinish)
            val aData = ctData.split(";")
            // Dates are compared as yyyy-MM-dd text, whose string order matches date order.
            val nDateNow = oC_CSP.C_GETtDateNowToString("yyyy-MM-dd")

            // Fields 2 and 3 of the decrypted ";"-separated text bound the licence period. The
            // item is enabled when field 2 is on or before today and field 3 is after today, so it
            // is already enabled on its start day and is disabled on its end day.
            if(aData[3] > nDateNow && aData[2] <= nDateNow) {
                oQuickFuncMenu!!.setEnableActionItem(nC_PositionLicense, true)
            }else{
                oQuickFuncMenu!!.setEnableActionItem(nC_PositionLicense, false)
            }
        }

    }

    private fun C_CSNxMSG(ptMsg : String,ptHeader: String =  getString(R.string.wcnError)){
        if(!bC_ReturnItem) {

            val oAlert = AlertDialog.Builder(this.context)
            val oTitleView =
                LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
            val tvTitle = oTitleView.findViewById<View>(R.id.tvB_WcnTitle) as TextView
            tvTitle.text = ptHeader
            oAlert.setCustomTitle(oTitleView)
            oAlert.setMessage(ptMsg)
            CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
            oAlert.setCancelable(false)
            oAlert.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->

                C_SETxLoading(false)
                dialog.cancel()
            }
            oAlert.create().show()
        }else{
            bC_HasError = true
        }
    }

    /**
     * Checks serials by comparing two counts for the current bill. The first is the number of
     * distinct line numbers whose product has FTPdtSetOrSN '3' and whose FTXsdStaPdt is not '4';
     * the second is the number of distinct line numbers in the serial temp table. Equal counts
     * return true: two tracked lines with serials under both give 2 = 2, while serials under only
     * one give 2 vs 1 and false. If a query throws, the result stays true.
     */
    fun C_GETxCheckSN () :Boolean
    {
        var bCheck : Boolean  = true
        try {
            var ctNFrom = """
            SELECT DISTINCT(${CVB.tVB_TmpSalDT}.FNXsdSeqNo) 
            FROM ${CVB.tVB_TmpSalDT}
            INNER JOIN TPSMPdt On TPSMPdt.FTPdtCode=${CVB.tVB_TmpSalDT}.FTPdtCode 
            WHERE ${CVB.tVB_TmpSalDT}.FTXshDocNo = ? and TPSMPdt.FTPdtSetOrSN='3' AND FTXsdStaPdt <> '4' 
        """.trimIndent()

            val tSql = (
                   "SELECT DISTINCT(FNXsdSeqNo) \n" +
                            "FROM ${CVB.tVB_TmpSalDTSN}\n" +
                            "WHERE FTXshDocNo = ?\n")

            val ocDataNFrom: Cursor = oC_AdaAccDB.oSqliteDB.rawQuery(ctNFrom, arrayOf(CVB.tVB_SaleDocNo))
            val ocData :Cursor  =  oC_AdaAccDB.oSqliteDB.rawQuery(tSql, arrayOf(CVB.tVB_SaleDocNo))

            ocDataNFrom.moveToFirst()
            ocData.moveToFirst()
            bCheck = ocDataNFrom.count==ocData.count

        }catch (E: java.lang.Exception) {
        }

            return bCheck
    }

    /**
     * The held rows are deleted in finally, so they are removed even when reloading the cart
     * throws.
     */
    private fun C_SETxRetrieveBill(){
        try{
            C_UPDxUpdateArrayPdt()
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        finally {
            C_DELxHoldBill()
        }
    }

    /**
     * Deletes the held bill from the four hold tables by CVB.tVB_RetrieveDoc and hold number
     * CVB.nVB_RetSeq. The same argument array serves all four statements, and errors are
     * swallowed.
     */
    private fun C_DELxHoldBill(){
        try{
            var tSql =
                """
                DELETE FROM TPSTHoldHD WHERE FTXshDocNo = ? AND  FNHldNo = ?
            """.trimIndent()
            val aoArgs = arrayOf<Any?>(CVB.tVB_RetrieveDoc, "${CVB.nVB_RetSeq}")

            oC_AdaAccDB .oSqliteDB.execSQL(tSql, aoArgs)

            tSql = """
                DELETE FROM TPSTHoldHDCst WHERE FTXshDocNo = ?  AND  FNHldNo = ?  
            """.trimIndent()

            oC_AdaAccDB .oSqliteDB.execSQL(tSql, aoArgs)

            tSql = """
                DELETE FROM TPSTHoldDT WHERE FTXshDocNo = ? AND  FNHldNo = ? 
            """.trimIndent()

            oC_AdaAccDB .oSqliteDB.execSQL(tSql, aoArgs)

            tSql=""" 
                DELETE FROM TPSTHoldDTDis WHERE FTXshDocNo = ? AND  FNHldNo = ? 
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tSql, aoArgs)

        }catch (ex:Exception){

        }
    }

    /**
     * Builds the function list and its popup. The list holds the FUNC entries fetched with
     * argument 1, then the first entry returned for KB005 with argument 2, then the ROLE entries.
     * Each entry becomes a CQuickAction item, numbered from 1 in list order. Returns the same list
     * it stores in aoDownloadKeyBoard.
     */
    private  fun C_DWNaoKeyBoard() : ArrayList<cmlDownloadKeyBoard>{

        val oDwnBoard =  CDownloadKeyborad()
        oQuickFuncMenu = CQuickAction(activity as Context, 1)
        oQuickFuncMenu?.setOnActionItemClickListener(this)

            aoDownloadKeyBoard =  oDwnBoard.CKeyBoardFunc("VS", "SALESTD", "FUNC", 1) as ArrayList<cmlDownloadKeyBoard>
            val aoDownloadKeyBoardBill =  oDwnBoard.CKeyBoardFunc("VS", "SALESTD", "FUNC", 2,"KB005") as ArrayList<cmlDownloadKeyBoard>

            if (aoDownloadKeyBoardBill.size > 0) {

                    aoDownloadKeyBoard.add(aoDownloadKeyBoardBill[0])
            }

            val aoDownloadKeyBoard2 =  oDwnBoard.CKeyBoardFunc("VS", "SALESTD", "ROLE", 1) as ArrayList<cmlDownloadKeyBoard>
            if (aoDownloadKeyBoard2.size > 0) {
                    for(No in aoDownloadKeyBoard2)
                        aoDownloadKeyBoard.add(No)
            }

            if (aoDownloadKeyBoard != null) {
                var i = 1
                for (board in aoDownloadKeyBoard) {
                    val action = CActionItem(i, board.FTGdtName)

                    // The cash drawer item is only shown when a drawer is configured
                    if(board.FTSysCode == "KB006"){
                        // KB006 gets a menu item only when this POS has a drawer, and bStatus
                        // records the result. Every other entry is always added.
                        if(C_CHKbHWDrawer()){
                            oQuickFuncMenu?.addActionItem(action)
                            bStatus = true
                        }else{
                            bStatus = false
                        }
                    }else{
                        oQuickFuncMenu?.addActionItem(action)
                    }

                    i++
                }
            }
        return aoDownloadKeyBoard
    }

    /**
     * True when TCNMPosHW has a row with FTShwCode '003' for this branch and POS; the codes are
     * bound as arguments. A query failure counts as no drawer.
     */
    fun C_CHKbHWDrawer():Boolean
    {
        var bStatus = true
        var tSql = """
                SELECT FTPhwName FROM TCNMPosHW HW 
                WHERE HW.FTBchCode = ? 
                AND HW.FTPosCode = ?
                AND HW.FTShwCode = '003'
                
            """.trimIndent()
        try{

            var ocData = oC_AdaAccDB.oSqliteDB.rawQuery(tSql.toString(), arrayOf(CVB.tVB_BchCode, CVB.tVB_PosCode))
            if(ocData.count >0){
                bStatus = true
            }else{
                bStatus = false
            }

        }catch (oEx:Exception){
            oEx.printStackTrace()
            bStatus = false
        }
        return bStatus
    }

    // REF CODE STRING => CHECK PDTCODE , PRICE , WEIGHT TO BARCODE
    private fun C_CHKxPdtCodeString(pnData: String) {
        // Handles text confirmed with the search button. CScanBarCode.tCResult must already hold
        // the text, because the scale check and search type 0 read it; pnData is used by the
        // substring searches.
        val oPdtScan: cmlTCNMPdtScaleTmp = cmlTCNMPdtScaleTmp()                                             // OBJECT INITIAL OBJECT
        val oaScale: ArrayList<cmlTCNMPdtScaleTmp>                                                          // ARRAY INITIAL ITEMS
        var oaPdt: ArrayList<cmlPdt_Scan> = ArrayList()                                                 // ARRAYLIST INITIAL
        val oCPdt: CPdt?                                                                                // OBJECT VARIABLE INITIAL
        var tPgmOfl: String = ""                                                                        // STRING QUERY

        val vScanCode = CScanBarCode.tCResult.trim { it <= ' ' }
        oCPdt = CPdt()
        // Scale formats for the scanned text come from CPdt. When any are returned, the text is
        // parsed as a scale barcode against them; otherwise it is looked up as a plain code.
        oaScale = oCPdt.C_GETaFmtPdtScale(CScanBarCode.tCResult)  // GET STRING FORMAT ITEM
        if (oaScale.size > 0) {
            try {
                // GET STRING FORMAT OBJECT
                for (rPdtScan in oaScale) {
                    // CHECK FORMAT LENGTH EQUAL
                    val vLenMatch = rPdtScan.FTPdsMatchStr ?: ""
                    if (vLenMatch != "") {
                        // A format applies only when it has a match string and its FNPdsLenBar
                        // equals the trimmed length of the scanned text. When several formats
                        // apply, oaPdt keeps the result of the last one.
                        if (rPdtScan.FNPdsLenBar == CScanBarCode.tCResult.trim { it <= ' ' }.length) {
                            // SET STRING MASK CHECK DIGIT
                            var tScanStr: String = ""
                            if (rPdtScan.FTPdsStaChkDigit == "1") {
                                // START
                                tScanStr = CScanBarCode.tCResult.trim { it <= ' ' }
                            } else {
                                // END
                                tScanStr = CScanBarCode.tCResult.trim { it <= ' ' }
                            }

                            // STRING PDTCODE
                            val tPdtCode = tScanStr.substring(rPdtScan.FNPdsPdtStart!! - 1, rPdtScan.FNPdsPdtStart!! + rPdtScan.FNPdsLenPdt!! - 1)

                            // STRING PRICE
                            var tPrice: String = ""
                            // Positions are 1-based. Example: FNPdsPriStart 8, FNPdsLenPri 5 and
                            // FNPdsPriDec 2 on "2012345001500" give the field "00150"; its last
                            // two digits "50" are the decimals, and removing them leaves "001", so
                            // the price text is "001.50", read later as 1.5.
                            if (rPdtScan.FNPdsLenPri == null || rPdtScan.FNPdsLenPri != 0) {
                                val tDecPri = tScanStr.substring(rPdtScan.FNPdsPriStart!!.minus(1), rPdtScan.FNPdsPriStart!!.plus(rPdtScan.FNPdsLenPri!!).minus(1))
                                var tDecString = tDecPri.trim { it <= ' ' }.substring(tDecPri.length - rPdtScan.FNPdsPriDec!!)
                                tPrice = tDecPri.trim { it <= ' ' }.replace(tDecString, "") + "." + tDecString
                            }

                            // STRING WEIGHT
                            var tWeight: String = ""
                            // The weight field is cut the same way. With start 8, length 5 and 3
                            // decimals, the field "00500" gives "00.500", a weight of 0.5.
                            if (rPdtScan.FNPdsLenWeight == null || rPdtScan.FNPdsLenWeight != 0) {
                                val tDecWeight = tScanStr.substring(rPdtScan.FNPdsWeightStart!!.minus(1), rPdtScan.FNPdsWeightStart!!.plus(rPdtScan.FNPdsLenWeight!!).minus(1))
                                val tDecString = tDecWeight.trim { it <= ' ' }.substring(tDecWeight.length - rPdtScan.FNPdsWeightDec!!)
                                tWeight = tDecWeight.trim { it <= ' ' }.replace(tDecString, "") + "." + tDecString
                            }

                            // GET PDTCODE IF HAVE ITEM SALE SUC
                            oaPdt = C_GETaPdtScan(tPdtCode)
                            // With a barcode price and a weight, the unit price is price / weight
                            // and the quantity is the weight: 1.50 over 0.5 gives 3.0 per unit and
                            // a quantity of 0.5. With a price but no weight, the quantity is 1 and
                            // the barcode price becomes CVB.cVB_SetPrice. With only a weight, the
                            // product's own price is used and the weight is the quantity.
                            if (oaPdt.size > 0) {
                                // CHECK PRICE IN BARCODE , THEN WEIGHT
                                if (rPdtScan.FNPdsLenPri == null || rPdtScan.FNPdsLenPri != 0) {
                                    if (tWeight != "") {
                                        oaPdt[0].FCPdtPrice = tPrice.toDouble() / tWeight.toDouble()
                                        oaPdt[0].cQty = tWeight.toDouble()
                                        CVB.cVB_PdtPrice = 0.00
                                        CVB.cVB_SetPrice = tPrice.toDouble() / tWeight.toDouble()
                                        CVB.cVB_PdtQty = tWeight.toDouble()
                                    } else {
                                        if (oaPdt[0].FCPdtPrice > 0) {
                                            oaPdt[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = tPrice.toDouble()
                                            CVB.cVB_PdtQty = 1.00
                                        } else {
                                            oaPdt[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = tPrice.toDouble()
                                            CVB.cVB_PdtQty = 1.00
                                        }
                                    }
                                } else {
                                    // CHECK WEIGHT THIS ITEM
                                    if (tWeight != "") {
                                        if (oaPdt[0].FCPdtPrice > 0) {
                                            oaPdt[0].cQty = tWeight.toDouble()
                                            CVB.cVB_PdtPrice = oaPdt[0].FCPdtPrice
                                            CVB.cVB_SetPrice = oaPdt[0].FCPdtPrice
                                            CVB.cVB_PdtQty = tWeight.toDouble()
                                        } else {
                                            oaPdt[0].cQty = tWeight.toDouble()
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = 0.00
                                            CVB.cVB_PdtQty = tWeight.toDouble()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // CHECK IF HAVE OBJECT AND LENGTH OBJECT > 0
                if (oaPdt.size > 0) {
                    // Products not sold by weight are written through C_SETxSalDTItemWeight when
                    // the set price is positive. Otherwise, when CVB.nVB_AlwSalePriZero is 1, the
                    // user is asked to confirm a zero-price sale. Weighed products (sale type "4")
                    // open C43PdtWeight with the product found again by the scanned text, and any
                    // parsed weight is preset in CVB.cVB_Weight.
                    if (oaPdt[0].FTPdtSaleType != "4") {
                        // CHECK PRICE CONDITION
                        if (CVB.cVB_SetPrice.toDouble() > 0) {
                            C_SETxSalDTItemWeight(oaPdt[0])
                        } else {
                            if (CVB.nVB_AlwSalePriZero == 1) {
                                var tMSg = "\n" + getString(R.string.t08_sale_confirm_zero_price_sale)
                                C_ALTxMSGT(tMSg, oaPdt[0])
                            }
                        }
                    } else {
                        val vFragmentManager = fragmentManager!!
                        val vFragmentTransaction = vFragmentManager.beginTransaction()
                        val vPdtNo = C_GETaPdtScanNo(CScanBarCode.tCResult.trim { it <= ' ' })
                        val vObjNo = C_GETaPdtScanNo(CScanBarCode.tCResult.trim { it <= ' ' })
                        if (CVB.cVB_PdtQty > 0) {
                            CVB.cVB_Weight = CVB.cVB_PdtQty
                        }
                        vFragmentTransaction.replace(R.id.ofl01Content, C43PdtWeight(vObjNo[0], this))
                        vFragmentTransaction.addToBackStack(null)
                        vFragmentTransaction.commit()
                    }
                }
            } catch (e: Exception) {
                oC_CSP.C_WRIoLog4J(javaClass, 1)
            }
        } else {
            // Without a scale format, a sale searches TPSMPdt by CVB.nVB_SearchType: 0 is an exact
            // barcode, 1 the code, 2 the name, 3 the barcode and 4 the price, with types 1 to 4 as
            // substring matches. Quotes are doubled so the text stays inside the SQL literal.
            if (CVB.tVB_DocType == "1") {
                when (CVB.nVB_SearchType) {
                    0 -> {
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTBarCode = '${CScanBarCode.tCResult.replace("'", "''")}'"
                    }
                    1 -> {
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE '%${pnData.replace("'", "''")}%'"
                    }
                    2 -> {
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTPdtName LIKE '%${pnData.replace("'", "''")}%'"
                    }
                    3 -> {
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTBarCode LIKE '%${pnData.replace("'", "''")}%'"
                    }
                    4 -> {
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FCPdtPrice LIKE '%${pnData.replace("'", "''")}%'"
                    }
                    else -> {
                        tPgmOfl = ""
                    }
                }

                // QUERY SUCCESS
                val vData = ArrayList<CTPSMPdt>()
                vData.addAll(oC_AdaAccDB.getAll((CTPSMPdt::class.java), tPgmOfl))

                // CHECK LIST OBJECT HAVE ITEM ROW
                if (vData.isNotEmpty()) {
                    // The first hit decides the path. Weighed products open C43PdtWeight; others
                    // are searched again by C_GETxPdtScans with type 1, which adds or lists them.
                    if (vData[0].FTPdtSaleType != "4") {
                        C_GETxPdtScans(pnData, 1)
                    } else {
                        val vFragmentManager = fragmentManager!!
                        val vFragmentTransaction = vFragmentManager.beginTransaction()
                        val vPdtNo = C_GETaPdtScanNo(CScanBarCode.tCResult.trim { it <= ' ' })
                        val vObjNo = C_GETaPdtScanNo(CScanBarCode.tCResult.trim { it <= ' ' })
                        vFragmentTransaction.replace(R.id.ofl01Content, C43PdtWeight(vObjNo[0], this))
                        vFragmentTransaction.addToBackStack(null)
                        vFragmentTransaction.commit()
                    }
                } else {
                    // MESSAGE ALARM NO FIND ITEM ROW
                    var tMSg = getString(R.string.wcnnotfound)
                    C_ALTxMSG(tMSg)
                }
            }
            else {
                // REFUND TYPE 4
                if (CVB.nVB_Refun != null) {
                    // Other document types accept only an exact barcode, and only while
                    // CVB.nVB_Refun is 4. The hit is searched and added, and C_CHKxSaleType then
                    // acts on its sale type without a scale format.
                    if (CVB.nVB_Refun == 4 ) {

                        // QUERY ITEM BY BARCODE
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTBarCode = '${CScanBarCode.tCResult.replace("'", "''")}'"
                        val vData = ArrayList<CTPSMPdt>()
                        vData.addAll(oC_AdaAccDB.getAll((CTPSMPdt::class.java), tPgmOfl))

                        if (vData.isNotEmpty()) {
                            C_GETxPdtScans(vData[0].FTBarCode, 1)
                            if (vData.size > 0) {
                                C_CHKxSaleType(vData[0].FTPdtSaleType, null, null)
                            }
                        } else {
                            // MESSAGE ALARM NO FIND ITEM ROW
                            var tMSg = getString(R.string.wcnnotfound)
                            C_ALTxMSG(tMSg)
                        }
                    }
                }
            }
        }
    }

    // Handles a scanned barcode: matches it against scale formats, reads price and weight from it,
    // and routes the result to the sale, weight or refund flow.
    private fun C_CHKxPdtCode() {
        // Camera-scan counterpart of C_CHKxPdtCodeString. The decimal digits are cut with
        // removeSuffix, so only the trailing digits are removed from the field: "00150" with 2
        // decimals gives "001" + "." + "50".
        cmlTCNMPdtScaleTmp()
        var oC_Mdtscan = ArrayList<cmlPdt_Scan>()
        CScanBarCode.tCResult.trim()

        var oC_CPdt = CPdt()
        val nPdt = oC_CPdt.C_GETaFmtPdtScale(CScanBarCode.tCResult)

        if(nPdt.size>0){

            try{
                var sBarcode = ""
                var sPdtCode = ""
                var sPrice = ""
                var sWeight = ""
                for(CmlTCNMPdtScaleTmp in nPdt) {

                    if(!CmlTCNMPdtScaleTmp.FTPdsMatchStr.isNullOrEmpty()){
                        if (CmlTCNMPdtScaleTmp.FNPdsLenBar == CScanBarCode.tCResult.trim().length) {

                            sBarcode = if(CmlTCNMPdtScaleTmp.FTPdsStaChkDigit.equals("1")) {
                                CScanBarCode.tCResult.trim()
                            }else{
                                CScanBarCode.tCResult.trim()
                            }

                            //รหัสสินค้า
                            sPdtCode = sBarcode.substring(CmlTCNMPdtScaleTmp.FNPdsPdtStart!! -1  ,  CmlTCNMPdtScaleTmp.FNPdsPdtStart!! + CmlTCNMPdtScaleTmp.FNPdsLenPdt!! - 1)

                            //ราคา
                            if (CmlTCNMPdtScaleTmp.FNPdsLenPri == 0) {
                                sPrice = ""
                            } else {
                                var nSPl = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsPriStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsPriStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenPri!! - 1)).length
                                var sDec = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsPriStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsPriStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenPri!! - 1)).trim().substring(nSPl - CmlTCNMPdtScaleTmp.FNPdsPriDec!!)
                                sPrice = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsPriStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsPriStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenPri!! - 1)).trim().removeSuffix(sDec) + "." + sDec
                            }

                            // A price with an empty integer part reads as 0.0. A 2-character field
                            // "50" with 2 decimals gives ".50", whose length 3 equals the decimals
                            // + 1.
                            if(sPrice.length == CmlTCNMPdtScaleTmp.FNPdsPriDec!! + 1){sPrice = "0.0"}

                            //น้ำหนัก
                            if (CmlTCNMPdtScaleTmp.FNPdsLenWeight == 0) {
                                sWeight = ""
                            } else {
                                var nSPl = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsWeightStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsWeightStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenWeight!! - 1)).length
                                var sDec = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsWeightStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsWeightStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenWeight!! - 1)).trim().substring(nSPl - CmlTCNMPdtScaleTmp.FNPdsWeightDec!!)
                                sWeight =(sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsWeightStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsWeightStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenWeight!! - 1)).trim().removeSuffix(sDec) + "." + sDec
                            }

                            oC_Mdtscan = C_GETaPdtScan(sPdtCode)

                            // Same pricing rules as in C_CHKxPdtCodeString. When FNPdsLenPri is 0
                            // the price stays empty and the weight branch uses the product's own
                            // price.
                            if (oC_Mdtscan.size > 0) {
                                //ราคา + น้ำหนัก
                                if (CmlTCNMPdtScaleTmp.FNPdsLenPri != 0) {
                                    //ราคา จาก Barcode
                                    if(sWeight!="") {
                                        oC_Mdtscan[0].FCPdtPrice = sPrice.toDouble() / sWeight.toDouble()
                                        oC_Mdtscan[0].cQty = sWeight.toDouble()
                                        CVB.cVB_PdtPrice = 0.00
                                        CVB.cVB_SetPrice = sPrice.toDouble() / sWeight.toDouble()
                                        CVB.cVB_PdtQty = sWeight.toDouble()

                                    }else{
                                        if (oC_Mdtscan[0].FCPdtPrice > 0.00) {
                                            oC_Mdtscan[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = sPrice.toDouble()
                                            CVB.cVB_PdtQty = 1.00
                                        }else{
                                            oC_Mdtscan[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = sPrice.toDouble()
                                            CVB.cVB_PdtQty = 1.00
                                        }
                                    }
                                } else {
                                    //ราคา จาก สินค้า

                                    if(sWeight!="") {//มี น้ำหนัก
                                        if (oC_Mdtscan[0].FCPdtPrice > 0.00) {
                                            oC_Mdtscan[0].cQty = sWeight.toDouble()
                                            CVB.cVB_PdtPrice = oC_Mdtscan[0].FCPdtPrice
                                            CVB.cVB_SetPrice = oC_Mdtscan[0].FCPdtPrice
                                            CVB.cVB_PdtQty = sWeight.toDouble()
                                        }else{
                                            oC_Mdtscan[0].cQty = sWeight.toDouble()
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = 0.00
                                            CVB.cVB_PdtQty = sWeight.toDouble()
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                if (oC_Mdtscan.size > 0) {
                    //ตรวจสอบการขายสินค้า
                    if(oC_Mdtscan[0].FTPdtSaleType != "4"){
                        // Here both the set price and the product's price must be above zero for a
                        // direct add. Otherwise the zero-price confirmation appears when it is
                        // allowed, and nothing happens when it is not.
                        if (CVB.cVB_SetPrice > 0.00 && oC_Mdtscan[0].FCPdtPrice > 0.00) {
                            C_SETxSalDTItemWeight(oC_Mdtscan[0])
                        } else {
                            if (CVB.nVB_AlwSalePriZero == 1) {
                                var sMsg = ""
                                sMsg = "\n"+getString(R.string.t08_sale_confirm_zero_price_sale)
                                C_ALTxMSGT(sMsg, oC_Mdtscan[0])
                            } else {
                                //'จำกัดสิทธิ์ ขายสินค้าราคา 0 บาท
                            }
                        }
                    }else {
                        // Sale type "4" opens C43PdtWeight with the product found again by the
                        // scanned text, and a parsed weight is preset in CVB.cVB_Weight.
                        var fmFragmentManager: FragmentManager = this.getFragmentManager()!!
                        var ftFragmentTransaction: FragmentTransaction = fmFragmentManager.beginTransaction()
                        C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        var oC_PdtScan: ArrayList<cmlPdt_Scan> = C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        if (CVB.cVB_PdtQty > 0.00) CVB.cVB_Weight = CVB.cVB_PdtQty
                        ftFragmentTransaction.replace(R.id.ofl01Content, C43PdtWeight(oC_PdtScan[0], this))
                        ftFragmentTransaction.addToBackStack(null)
                        ftFragmentTransaction.commit()
                    }

                }
            }catch(oEx:Exception){
                oC_CSP.C_WRIoLog4J(javaClass, 1)
            }

        }else{
            // Without a scale format, a sale looks up the exact trimmed barcode. Weighed products
            // go to the weight screen, and others go to C_GETxPdtScans type 1 with the stored
            // barcode.
            if(CVB.tVB_DocType=="1") {
                var tQuery = "SELECT * FROM TPSMPdt " + "WHERE FTBarCode = '" + CScanBarCode.tCResult.trim().replace("'", "''") + "'"
                var listBCode: ArrayList<CTPSMPdt> = arrayListOf()
                listBCode = oC_AdaAccDB.getAll(CTPSMPdt::class.java, tQuery)
                if (listBCode.isNotEmpty()) {

                    if (((listBCode[0] as CTPSMPdt).FTPdtSaleType != "4")) {
                        var sCode = (listBCode[0] as CTPSMPdt).FTBarCode

                        C_GETxPdtScans(sCode, 1).toString()
                    } else {
                        var fmFragmentManager: FragmentManager = this.getFragmentManager()!!
                        var ftFragmentTransaction: FragmentTransaction = fmFragmentManager.beginTransaction()
                        C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        var oC_PdtScan: ArrayList<cmlPdt_Scan> = C_GETaPdtScanNo(CScanBarCode.tCResult.trim())

                        ftFragmentTransaction.replace(R.id.ofl01Content, C43PdtWeight(oC_PdtScan[0], this))
                        ftFragmentTransaction.addToBackStack(null)
                        ftFragmentTransaction.commit()
                    }
                } else {
                    C_ALTxMSG(getString(R.string.wcnnotfound))
                }
            }else{
                // Refund mode (CVB.nVB_Refun 4) searches the barcode as scanned, adds the hit and
                // then passes its sale type to C_CHKxSaleType.
                if(CVB.nVB_Refun == 4){
                    var tQuery = "SELECT * FROM TPSMPdt " + "WHERE FTBarCode = '" + CScanBarCode.tCResult.replace("'", "''") + "'"
                    var listBCode: ArrayList<CTPSMPdt> = arrayListOf()
                    listBCode = oC_AdaAccDB.getAll(CTPSMPdt::class.java, tQuery)
                    if (listBCode.isNotEmpty()) {
                        var sCode = (listBCode[0] as CTPSMPdt).FTBarCode

                        C_GETxPdtScans(sCode, 1)
                        if (listBCode.size > 0) {
                            C_CHKxSaleType((listBCode[0] as CTPSMPdt).FTPdtSaleType, null, null)
                        }
                    } else {
                        C_ALTxMSG(getString(R.string.wcnnotfound))
                    }
                }
            }
        }

    }

    /**
     * Handles text confirmed with Enter and group browsing. The scale lookup uses ptPdtCode, but
     * lengths and parsing read CScanBarCode.tCResult, so C_SCNxByText stores the same text there
     * first.
     */
    private fun C_CHKxPdtByText(ptPdtCode: String) {
        var aoPdtScan  = ArrayList<cmlPdt_Scan>()
        val oPdt: CPdt = CPdt()
        val aoPdtScale: ArrayList<cmlTCNMPdtScaleTmp> = oPdt.C_GETaFmtPdtScale(ptPdtCode.trim())
        val oPdtScaleTmp = cmlTCNMPdtScaleTmp() // Field Scale ตัวแปรชั่วคราว

        if (aoPdtScale.size > 0) {

            try {
                aoPdtScale.forEach {
                    if (!it.FTPdsMatchStr.isNullOrEmpty()) {
                        if (it.FNPdsLenBar != null && it.FNPdsLenBar == CScanBarCode.tCResult.trim().length) {//ดูจำนวน Digit ของบาร์โค้ดว่าตรงกันไหม
                            val tCheckBar: String
                            if (it.FTPdsStaChkDigit.equals("1")) {
                                tCheckBar = CScanBarCode.tCResult.trim()
                            } else {// No Check Digit
                                tCheckBar = CScanBarCode.tCResult.trim()
                            }

                            // Takes FNPdsLenPdt characters from FNPdsPdtStart (1-based); with
                            // start 2 and FNPdsLenPdt 5, "2012345001500" gives "01234".
                            val tPdt_Code = tCheckBar.substring(it.FNPdsPdtStart - 1, it.FNPdsPdtStart + it.FNPdsLenPdt - 1)
                            var tPri: String
                            // Price and weight are cut from the fixed positions as in
                            // C_CHKxPdtCodeString.
                            if (it.FNPdsLenPri != 0) {
                                val tPriTmp = tCheckBar.substring(it.FNPdsPriStart - 1, it.FNPdsPriStart + it.FNPdsLenPri - 1)
                                val tPriDec = tPriTmp.trim().substring(tPriTmp.length - it.FNPdsPriDec)
                                tPri = tPriTmp.trim().replace(tPriDec, "", false) + "." + tPriDec
                            } else {
                                tPri = ""
                            }

                            // An empty integer part reads as 0.0, as in C_CHKxPdtCode.
                            if (tPri.length == it.FNPdsPriDec + 1)
                                tPri = "0.0"

                            val tWeight: String
                            if (it.FNPdsLenWeight != 0) {
                                val tWeightTmp = tCheckBar.substring(it.FNPdsWeightStart - 1, it.FNPdsWeightStart + it.FNPdsLenWeight - 1)
                                val tWeightDec = tWeightTmp.toString().trim().substring(tWeightTmp.toString().length - it.FNPdsWeightDec)
                                tWeight = tWeightTmp.toString().trim().replace(tWeightDec, "", false) + "." + tWeightDec
                            } else {
                                tWeight = ""
                            }

                            aoPdtScan = C_GETaPdtScan(tPdt_Code)

                            if (aoPdtScan.size > 0) {
                                if (it.FNPdsLenPri != 0) {
                                    if (tWeight != "") {
                                        aoPdtScan[0].FCPdtPrice = tPri.toDouble() / tWeight.toDouble()
                                        aoPdtScan[0].cQty = tWeight.toDouble()
                                        CVB.cVB_PdtPrice = 0.0
                                        CVB.cVB_SetPrice = tPri.toDouble() / tWeight.toDouble()
                                        CVB.cVB_PdtQty = tWeight.toDouble()
                                    } else {
                                        if (aoPdtScan[0].FCPdtPrice > 0) {
                                            aoPdtScan[0].cQty = 1.0
                                            CVB.cVB_PdtPrice = 0.0
                                            CVB.cVB_SetPrice = tPri.toDouble()
                                            CVB.cVB_PdtQty = 1.0
                                        } else {
                                            aoPdtScan[0].cQty = 1.0
                                            CVB.cVB_PdtPrice = 0.0
                                            CVB.cVB_SetPrice = tPri.toDouble()
                                            CVB.cVB_PdtQty = 1.0
                                        }
                                    }
                                } else {
                                    if (tWeight != "") {
                                        if (aoPdtScan[0].FCPdtPrice > 0) {
                                            aoPdtScan[0].cQty = tWeight.toDouble()
                                            CVB.cVB_PdtPrice = aoPdtScan[0].FCPdtPrice
                                            CVB.cVB_SetPrice = aoPdtScan[0].FCPdtPrice
                                            CVB.cVB_PdtQty = tWeight.toDouble()
                                        } else {
                                            aoPdtScan[0].cQty = tWeight.toDouble()
                                            CVB.cVB_PdtPrice = 0.0
                                            CVB.cVB_SetPrice = 0.0
                                            CVB.cVB_PdtQty = tWeight.toDouble()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Here the sale type is checked first. Weighed products go to C43PdtWeight with
                // the weight preset; others are written when both the set price and the product
                // price are positive, or confirmed as a zero-price sale when allowed.
                if (aoPdtScan.size > 0) {

                    if (aoPdtScan[0].FTPdtSaleType == "4") {
                        val oFragmentM = fragmentManager
                        val oTransaction = oFragmentM!!.beginTransaction()
                        C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        val aoPdtScan = C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        if (CVB.cVB_PdtQty > 0) {
                            CVB.cVB_Weight = CVB.cVB_PdtQty
                        }

                        oTransaction.replace(R.id.ofl01Content, C43PdtWeight(aoPdtScan[0], this))

                        oTransaction.addToBackStack(null)
                        oTransaction.commit()
                    } else if (CVB.cVB_SetPrice > 0 && aoPdtScan[0].FCPdtPrice > 0) {
                        C_SETxSalDTItemWeight(aoPdtScan[0])
                    } else {
                        if(CVB.nVB_AlwSalePriZero == 1) {
                            val tMsg = "\n" + getString(R.string.t08_sale_confirm_zero_price_sale)
                            C_ALTxMSGT(tMsg, aoPdtScan[0])
                        }
                    }
                }
            }catch (e : java.lang.Exception) {
                oC_CSP.C_WRIoLog4J(this::class.java,1)
            }

        } else {

            // Plain text with no scale format: a sale first loads type-2 prices for the text taken
            // as an exact barcode, then checks for products whose code, name or barcode contains
            // the text.
            CLog.C_WRIxLog(this::class.java,1,"C_CHKxPdtByText text search $ptPdtCode")

            if(CVB.tVB_DocType == "1") {

                // The customer price group selects the rows, and cPrice takes the price of the
                // last row read. C_GETxPdtScans applies cPrice to a single hit.
                var tFPplCode: String = CVB.tVB_PriceGroupCst ?: ""
                val sql1 =
                    "SELECT TPSTPdtPrice.FTPdtCode , TPSTPdtPrice.FTPunCode, TPSTPdtPrice.FTPriType, TPSTPdtPrice.FTPplCode , TPSTPdtPrice.FCPdtPrice\n" +
                            "    FROM TPSTPdtPrice JOIN TPSMPdt \n" +
                            "    WHERE  TPSTPdtPrice.FTPdtCode = TPSMPdt.FTPdtCode AND TPSMPdt.FTBarCode = \'${ptPdtCode.replace("\'","\'\'")}\' AND TPSTPdtPrice.FTPplCode = \'${tFPplCode.replace("\'","\'\'")}\'" +
                            "AND TPSTPdtPrice.FTPriType = 2"
                aoGetTPSTPdtPrice = oC_AdaAccDB.getAll(TPSTPdtPrice::class.java, sql1)
                aoGetTPSTPdtPrice.forEach {
                    val pdtPrice = it.FCPdtPrice
                    cPrice = pdtPrice.toDouble()
                }

                // The LIMIT 10 query only tests whether anything matches. The rows shown come from
                // C_GETxPdtScans with type 2, which matches barcode and name by substring and code
                // exactly.
                val sql = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE \'%" +
                        ptPdtCode.trim().replace("\'","\'\'") + "%\' OR FTPdtName LIKE \'%" + ptPdtCode.trim().replace("\'","\'\'") +
                        "%\' OR FTBarCode LIKE \'%" + ptPdtCode.trim().replace("\'","\'\'") + "%\' LIMIT 10"
                var aoPdtOpenBillTmp = ArrayList<CTPSMPdt>()
                aoPdtOpenBillTmp = oC_AdaAccDB.getAll(CTPSMPdt::class.java,sql)
                // With no match, the not-found message is shown and the search field is cleared.
                if (aoPdtOpenBillTmp.size > 0) {
                    C_GETxPdtScans(ptPdtCode, 2)
                } else {
                    val tMsg = getString(R.string.wcnnotfound)
                    C_ALTxMSG(tMsg)
                    requireView().findViewById<EditText>(R.id.otvCNHead).text = toEditable("")
                }

            } else {
                // Refund mode (CVB.nVB_Refun 4) searches the same way, without the price lookup.
                if (CVB.nVB_Refun == 4) {

                    //ค้นหาสินค้าแบบไม่คำนึงว่ามี บิลรึยัง
                    val sql = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE \'%" +
                            ptPdtCode.trim().replace("\'","\'\'") + "%\' OR FTPdtName LIKE \'%" + ptPdtCode.trim().replace("\'","\'\'") +
                            "%\' OR FTBarCode LIKE \'%" + ptPdtCode.trim().replace("\'","\'\'") + "%\' LIMIT 10"
                    var aoPdtOpenBillTmp = ArrayList<CTPSMPdt>()
                    aoPdtOpenBillTmp = oC_AdaAccDB.getAll(CTPSMPdt::class.java,sql)
                    if (aoPdtOpenBillTmp.size > 0) {
                        C_GETxPdtScans(ptPdtCode, 2)
                    } else {
                        val tMsg = getString(R.string.wcnnotfound)
                        C_ALTxMSG(tMsg)
                    }
                }
            }

        }
    }
    /**
     * Switches the list to a product group and restarts paging. An empty code lists all products.
     * Otherwise, when no scale format applies to empty text, C_CHKxPdtByText("") runs: its
     * substring test matches every product, and the type-2 listing then adds the FTTcgCode filter,
     * so the group's products are shown.
     */
    private fun C_CHKxPdtByGroup(ptPdtGupCode : String) {
        CLog.C_WRIxLog(this::class.java,1,"C_CHKxPdtByText text search $ptPdtGupCode")

        tC_PdtGroup = ""
        tC_PdtGroup = ptPdtGupCode
        nC_Offset = 0
        if (ptPdtGupCode == "") {
            val aoPdt: ArrayList<cmlPdt_Scan>? = null
            C_SETxListPdt(aoPdt)
        }else{
            bC_Option = true
            C_CHKxPdtByText("")
        }
    }
    /**
     * Reads the tapped product again from TPSMPdt by code and barcode. A positive base price
     * stores the barcode as the scan result and continues to C_CHKxPgpChain with the multiplier. A
     * zero price asks for confirmation when CVB.nVB_AlwSalePriZero is 1 and otherwise shows a
     * fixed text through C_ALTxSETTAuthS. A missing product shows the not-found message.
     */
    private fun C_CHKxPdtByClicked(ptPdt: cmlPdt_Scan) {
        try {
            val sql = "SELECT * FROM TPSMPdt WHERE FTPdtCode = '" + ptPdt.FTPdtCode.toString().replace("\'","\'\'") + "' AND FTBarCode = '" + ptPdt.FTBarCode.toString().replace("\'","\'\'") + "' LIMIT 1"
            var aoPdt = ArrayList<CTPSMPdt>()
            aoPdt = oC_AdaAccDB.getAll(CTPSMPdt::class.java,sql)
            if(aoPdt.size > 0){
                if(aoPdt[0].FCPdtPrice > 0){
                    CScanBarCode.tCResult = ptPdt.FTBarCode
                    C_CHKxPgpChain(ptPdt, CVB.cVB_Multiple)
                }else {
                    if (CVB.nVB_AlwSalePriZero == 1) {
                        val tMsg = "\n" + getString(R.string.t08_sale_confirm_zero_price_sale)
                        C_ALTxMSGT(tMsg, ptPdt)
                    } else {
                        C_ALTxSETTAuthS("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e19\u0e35\u0e49\u0e44\u0e14\u0e49 \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e44\u0e21\u0e48\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e34\u0e43\u0e2b\u0e49\u0e40\u0e02\u0e49\u0e32\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e23\u0e32\u0e04\u0e32\u0e40\u0e1b\u0e47\u0e19\u0e28\u0e39\u0e19\u0e22\u0e4c")
                    }
                }
            }else{
                val tMsg = getString(R.string.wcnnotfound)
                C_ALTxMSG(tMsg)
            }
        }catch (e: java.lang.Exception){
            oC_CSP.C_WRIoLog4J(this::class.java,1)
        }
    }
    /**
     * Key handling for the search field. Only key-up events are handled, and each one returns
     * true, which consumes it; key-down events return false and reach the field. Enter hides the
     * keyboard, then searches the text with the group filter cleared, or lists all products when
     * the text is empty. Back is forwarded to the activity.
     */
    private fun C_SCNxByText() {
        requireView().findViewById<EditText>(R.id.otvCNHead).setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                try {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.otvCNHead).windowToken, 0)

                            val text = requireView().findViewById<EditText>(R.id.otvCNHead).text.toString()
                           if(text.isEmpty()){
                               var aoPdt_Scan: ArrayList<cmlPdt_Scan>? = null
                               C_SETxListPdt(aoPdt_Scan)
                           } else {
                               try {
                                    tC_PdtGroup = ""
                                    CScanBarCode.tCResult = requireView().findViewById<EditText>(R.id.otvCNHead).text.toString()
                                    C_CHKxPdtByText(requireView().findViewById<EditText>(R.id.otvCNHead).text.toString())
                                    true
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                   oC_CSP.C_WRIoLog4J(this::class.java,1)
                                    true
                                }
                            }
                            true
                        }
                        KeyEvent.KEYCODE_BACK -> {
                            activity?.onBackPressed()
                            true
                        }
                        else -> true
                    }

                } catch (e: Exception) {
                    e.message?.let { Log.e("Fail", it) }
                    true
                }

            } else {
                false
            }
        }
    }
    /**
     * One-time view setup. It hides the camera buttons without a usable camera, sets icons and
     * texts, fills the search-type spinner and clears the promotion temp tables. It then shows the
     * customer, picks the price list and registers this fragment as the click listener of the
     * header buttons.
     */
    private fun C_SETxInitial(){

        // Hide the scan buttons when no usable camera is available
        if (context?.let { CCheckCamera().C_CCRbCheckCamera(it, this) } == false) {
            requireView().findViewById<ImageButton>(R.id.oibCNScan).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.oibCNVerticalRule).visibility = View.GONE
        }

        requireView().findViewById<ImageButton>(R.id.oibCNScan).setImageResource(R.drawable.pcn_camera_32)
        requireView().findViewById<ImageButton>(R.id.oibCNVerticalRule).setImageResource(R.drawable.pcn_vertical_rule)
        requireView().findViewById<ImageButton>(R.id.oibCNSearch).setImageResource(R.drawable.pcn_search_32)
        requireView().findViewById<ImageButton>(R.id.oibCNMenu).setImageResource(R.drawable.pcn_more)

        requireView().findViewById<TextView>(R.id.otvCNTitle).text = getText(R.string.t08holdbill)
        requireView().findViewById<TextView>(R.id.otvCNMsg).text = getText(R.string.wcnholdbill)
        requireView().findViewById<TextView>(R.id.otvCNMsgDetail).text = getText(R.string.wcndetail)

        // The bill number and a zero total are shown until the cart is reloaded.
        requireView().findViewById<TextView>(R.id.otv08saledocno).text = CVB.tVB_SaleDocNo
        requireView().findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(0)
        requireView().findViewById<EditText>(R.id.otvCNHead).requestFocus()
        //spinner C08
        // Application of the Array to the Spinner
        val spinnerArrayAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.str_search_type)
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) // The drop down view
        try {
            requireView().findViewById<Spinner>(R.id.osv08spinner).alpha = 0.5f
            requireView().findViewById<Spinner>(R.id.osv08spinner).adapter = spinnerArrayAdapter
            val i = requireView().findViewById<Spinner>(R.id.osv08spinner).selectedItemPosition
            requireView().findViewById<Spinner>(R.id.osv08spinner).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        pos: Int,
                        id: Long
                    ) {
                        // An item was selected. You can retrieve the selected item using parent.getItemAtPosition(pos)
                        if(pos == 2 ) {
                        }
                        if(pos == 0 ){
                        }
                        if(pos == 1 ){
                        }
                        if(pos == 3 ){
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                        // Another interface callback
                    }
                }
        }catch(e:Exception){
            e.printStackTrace()
        }

        // Empties the promotion temp tables each time the screen is set up; whole tables are
        // cleared, not only the rows of this bill.
        C_CLRxPromotionTmp()
        // Same customer display rules as in onResume.
        if(CVB.tVB_CstName != "" ){
            if((CVB.tVB_MemberCode.isNullOrEmpty() == false)){
                if (CVB.tVB_DocType != "9") {
                    requireView().findViewById<TextView>(R.id.otv08customername).text = "* " + CVB.tVB_CstName
                    requireView().findViewById<TextView>(R.id.otv08customername).setTextColor(Color.parseColor("#49cfd1"))
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                }else{
                    requireView().findViewById<TextView>(R.id.otv08customername).text = "* " + CVB.tVB_CstName
                    requireView().findViewById<TextView>(R.id.otv08customername).setTextColor(Color.parseColor("#49cfd1"))
                    requireView().findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                }
            }else{
                if(CVB.tVB_DocType != "9"){
                    requireView().findViewById<TextView>(R.id.otv08customername).text = CVB.tVB_CstName
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                }else{
                    requireView().findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
                    requireView().findViewById<TextView>(R.id.otv08customername).text = CVB.tVB_CstName
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text = oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString()).toDec(CVB.tVB_ADecPntShow.toInt())
                }
            }
        }else if(CVB.tVB_DocType == "9"){
            requireView().findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
        }

        // Price list priority: customer group, then branch group, then AD group. When none is set,
        // CVB.tVB_PplCode keeps its previous value.
        if(!CVB.tVB_PriceGroupCst.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupCst
        }else if(!CVB.tVB_PriceGroupBch.isNullOrEmpty()) {
            CVB.tVB_PplCode = CVB.tVB_PriceGroupBch
        }else if(!CVB.tVB_PriceGroupAD.isNullOrEmpty()) {
            CVB.tVB_PplCode = CVB.tVB_PriceGroupAD
        }

        //ทำ Event Click
        requireView().findViewById<ImageBadgeView>(R.id.oiv08cart).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNScan).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNSearch).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNMenu).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.oiv08icontcg).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.oll08channel).setOnClickListener(this)
    }

    /**
     * Chooses the sale channel. If CVB.oVB_Channel already has one, it is shown and aoChannel is
     * reloaded. Otherwise the default code is read from the TSysSetting row 'tPS_ChnDef', and the
     * matching channel is written into the bill header and stored in CVB.oVB_Channel. The first
     * available channel is used when none matches.
     */
    fun C_PRCxDownloadChannel() {
        if (!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.otv08channel).text = toEditable(CVB.oVB_Channel.FTChnName)
            tC_Channel = CVB.oVB_Channel.FTChnCode
            C_GETxAllChannel()

        } else {
            try {
                val tQuery = "SELECT" +
                        " FTSysStaUsrValue" +
                        " FROM TSysSetting" +
                        " WHERE FTSysCode ='tPS_ChnDef'"

                val cur = oC_AdaAccDB.get(tQuery)
                if(cur.getCount() > 0) {
                    cur.moveToFirst()
                    tC_Channel = cur.getString(cur.getColumnIndex("FTSysStaUsrValue"))
                    CVB.tVB_Channel = tC_Channel
                }
            }catch (e:Exception){
            }
            C_GETxAllChannel()

            // Without any usable channel, the channel row is hidden.
            if (aoChannel.size > 0) {
                for(channel in aoChannel){
                    if (channel.FTChnCode == tC_Channel) {
                        tC_Channel = channel.FTChnCode
                        requireView().findViewById<TextView>(R.id.otv08channel).text =
                            toEditable(channel.FTChnName)

                        // FTChnRefCode sets the header status. "2" sets FTXshStaPrcDoc to '5' and
                        // clears FTXshStaApv, "3" sets both to '1', and any other value changes
                        // only the channel and FTAppCode. If building the status part throws, the
                        // catch builds the plain update instead.
                        val tUpdateHead =
                            "UPDATE " + CVB.tVB_TmpSalHD + " SET FTChnCode = '${channel.FTChnCode}', FTAppCode = 'VS'"
                        val tUpdate = try{
                            tUpdateHead +
                                    if(channel.FTChnRefCode.toString() == "2") {
                                        ",FTXshStaPrcDoc='5' , FTXshStaApv = '', FTChnCode = '${channel.FTChnCode}' " +
                                                "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                    }else if(channel.FTChnRefCode.toString() == "3"){
                                        ",FTXshStaPrcDoc='1' , FTXshStaApv = '1', FTChnCode = '${channel.FTChnCode}' " +
                                                "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                    }else{
                                        ",FTChnCode = '${channel.FTChnCode}' " +
                                        "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                    }
                        }catch(e:Exception){
                            e.printStackTrace()
                            tUpdateHead + ",FTChnCode = '${channel.FTChnCode}' " +
                                    "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                        }
                        oC_AdaAccDB.oSqliteDB.execSQL(tUpdate)
                        CVB.oVB_Channel = channel
                    }
                }
            }else{
                requireView().findViewById<LinearLayout>(R.id.oll08channel).visibility = View.GONE
            }

            // A label that is still empty means no channel matched the default, so the first
            // channel is taken, written to the header and stored in CVB.oVB_Channel.
            if(requireView().findViewById<TextView>(R.id.otv08channel).text.toString().isNullOrEmpty() || requireView().findViewById<TextView>(R.id.otv08channel).text.toString() == "" ) {
                if (aoChannel.size > 0) {
                    requireView().findViewById<TextView>(R.id.otv08channel).text =
                        toEditable(aoChannel[0].FTChnName)
                    val tUpdateHead =
                        "UPDATE " + CVB.tVB_TmpSalHD + " SET FTChnCode = '${aoChannel[0].FTChnCode}', FTAppCode = 'VS' "
                    val tUpdate = try {
                        tUpdateHead +
                                if (CVB.oVB_Channel.FTChnRefCode.toString()=="2") {
                                    ",FTXshStaPrcDoc='5' , FTXshStaApv = '', FTChnCode = '${aoChannel[0].FTChnCode}' " +
                                            "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                }else if(CVB.oVB_Channel.FTChnRefCode.toString() == "3"){
                                    ",FTXshStaPrcDoc='1' , FTXshStaApv = '1', FTChnCode = '${aoChannel[0].FTChnCode}' " +
                                            "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                }else{
                                    ",FTChnCode = '${aoChannel[0].FTChnCode}' " +
                                            "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                                }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tUpdateHead + ",FTChnCode = '${aoChannel[0].FTChnCode}' " +
                                "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
                    }
                    tC_Channel = aoChannel[0].FTChnCode
                    CVB.oVB_Channel = aoChannel[0]
                    oC_AdaAccDB.oSqliteDB.execSQL(tUpdate)

                }
            }
        }
    }

    /**
     * Loads the active channels this POS may use. For each of agency, branch, merchant, shop, POS
     * and app, an empty TCNMChannelSpc value matches everything, and a set value must equal the
     * current one. Names come from language CVB.nVB_Language, falling back to CVB.nVB_LanguageID.
     * Errors leave aoChannel unchanged.
     */
    fun C_GETxAllChannel() {
        try {

            val tSelect = """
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

            aoChannel = oC_AdaAccDB.getAll(cmlChannel::class.java, tSelect)

        } catch (e: Exception) {
        }

    }

    /**
     * Sets CVB.tVB_PplCode to the price list of channel tC_Channel, or to CVB.tVB_BchPriceGroup
     * when the channel has no row or an empty code.
     */
    private fun C_GETxPplcode() {
        val tSelect = """
                    SELECT FTPplCode FROM TCNMChannel WHERE FTChnCode = '$tC_Channel'
                    """.trimIndent()
        var tPpl = ""
        val oCursor = oC_AdaAccDB.get(tSelect)

        if (oCursor.getCount() > 0) {
            oCursor.moveToFirst()
            tPpl = oCursor.getString(oCursor.getColumnIndex("FTPplCode"))
        }

        if (tPpl != "") {
            if (tPpl.isEmpty()) {
                tPpl = CVB.tVB_BchPriceGroup
            }
        } else {
            tPpl = CVB.tVB_BchPriceGroup
        }

        CVB.tVB_PplCode = tPpl
    }

    /**
     * Decides how a chosen product reaches the sale. Price-adjustable products (sale type "2")
     * open CAdjust, or are written directly once a price has been entered. Products with
     * FTPdtStkControl "2" are written without a stock check. Others follow CVB.tVB_WahStaChkStk:
     * "2" and "3" ask CSale.C_CHKbCheckStock with the product's chain rows, and "1" writes
     * directly.
     */
    private fun C_CHKxPgpChain(poPdt: cmlPdt_Scan,
                               pcQty: Double) {
        // The product and the requested quantity are kept in oC_PdtScan for C_SHWxAdjustPrice and
        // for the callbacks that arrive later.
        oC_PdtScan = poPdt
        oC_PdtScan.cQty = pcQty
        // quotes are doubled so the codes stay inside the SQL literals
        val tPdtCode = poPdt.FTPdtCode?.replace("'", "''")
        val tBarCode = poPdt.FTBarCode?.replace("'", "''")
        val tChkPgpChain = "SELECT TCNMPdt.FTPgpChain AS FTPgpChain FROM TCNMPdt INNER JOIN TPSMPdt on TCNMPdt.FTPdtCode = TPSMPdt.FTPdtCode where TPSMPdt.FTPdtCode = '${tPdtCode}'"
        // check product stock control
        val tStmt = """
            SELECT FTPdtStkControl FROM TPSMPdt WHERE FTBarCode = '$tBarCode'
        """.trimIndent()
        // A product missing from TPSMPdt gives an empty control value and takes the stock-mode
        // path.
        val tCursor = oC_AdaAccDB.get(tStmt)
        val tStaPdtStkControl =  if (tCursor.count > 0) {
            tCursor.moveToFirst()
            tCursor.getString(tCursor.getColumnIndex("FTPdtStkControl"))
        } else ""

        if(poPdt.FTPdtSaleType == "2"){
            // no check
            if(nC_CheckChangePrice != 1){
                C_CHKxSaleType(poPdt.FTPdtSaleType!!, null, null)
            }else{
                //set data
                C_SETxSalDTItem(poPdt)
            }
        }else{

            if(tStaPdtStkControl == "2"){
                CVB.bVB_StkControl = true
                // no check
                C_SETxSalDTItem(poPdt)
            }else{
                try{
                    /*Check pgp control cart*/
                    val otList  = oC_AdaAccDB.getAll(CmlPgpChain::class.java,tChkPgpChain)
                    // "3" when CVB.tCN_API2CNCheckOnline is set, otherwise "1". CSale receives it
                    // together with the code, quantity, barcode and this fragment as its result
                    // listener.
                    val tIPPort : String = if(CVB.tCN_API2CNCheckOnline != "") "3" else "1"
                    when(CVB.tVB_WahStaChkStk){
                        "2","3"->{
                            // A true answer writes the product with the requested quantity. A
                            // false answer writes nothing, resets the price flag and lifts the
                            // loading overlay.
                            if(oC_CSale.C_CHKbCheckStock(otList,poPdt.FTPdtCode!!,pcQty,context,this,tIPPort,poPdt.FTBarCode!!,"1",null)){
                                poPdt.cQty = pcQty
                                //set data
                                C_SETxSalDTItem(poPdt)
                                nC_CheckChangePrice = 0
                            }
                            else{
                                nC_CheckChangePrice = 0
                                C_SETxLoading(false)
                            }
                        }
                        "1" -> {
                            // Mode "1" writes with the current multiplier rather than pcQty.
                            poPdt.cQty = CVB.cVB_Multiple
                            C_SETxSalDTItem(poPdt)
                            nC_CheckChangePrice = 0
                        }
                    }
                }catch (oEx: Exception){
                    //if error
                    oC_CSP.C_WRIoLog4J(javaClass, 1)
                    C_SETxLoading(false)
                }
            }
        }
    }
    /**
     * Loads the serials already stored for this product's line into the dialog list. The line is
     * found by code, barcode and bill, skipping FTXsdStaPdt '4', and its serial rows are added to
     * aoGetSN with flag 1. Nothing is loaded while CVB.bVB_StkControl asks for a separate line,
     * and errors are swallowed.
     */
    private fun C_GETxListDTSN(orv08sn: RecyclerView, poPdt_Scan : cmlPdt_Scan){
        try {
            val tFrom = "FROM ${CVB.tVB_TmpSalDT}"
            val tWhere = "WHERE FTPdtCode = '${poPdt_Scan.FTPdtCode?.replace("'", "''")}' AND FTXsdBarCode='${poPdt_Scan.FTBarCode?.replace("'", "''")}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt <> '4'"
            val oStaPdt = oC_AdaAccDB.get("SELECT FNXsdSeqNo\n$tFrom\n$tWhere\n")
            oStaPdt.moveToFirst()
            if(oStaPdt.count >0  && !CVB.bVB_StkControl){
                val nCountNXsdSeqNo = oStaPdt.getInt(oStaPdt.getColumnIndex("FNXsdSeqNo"))
                val tSN = " FROM ${CVB.tVB_TmpSalDTSN} where FNXsdSeqNo=${nCountNXsdSeqNo}  "
                val oStaSN = oC_AdaAccDB.get("SELECT * \n$tSN\n")
                oStaSN.moveToFirst()
                // Count of the stored serial rows for that line.
                nCountDataSN = oStaSN.count
                if(oStaSN.count >0){
                    aoGetSN.clear()

                    for(nCount in 1..oStaSN.count){
                        oStaSN.moveToPosition(nCount-1)
                        val nNXsdSeqNo = oStaSN.getInt(oStaSN.getColumnIndex("FNXsdSeqNo"))
                        val nBchCode = oStaSN.getString(oStaSN.getColumnIndex("FTBchCode"))
                        val nPdtBatchID = oStaSN.getString(oStaSN.getColumnIndex("FTPdtBatchID"))
                        val nPdtSerial = oStaSN.getString(oStaSN.getColumnIndex("FTPdtSerial"))
                        val nXsdStaRet = oStaSN.getString(oStaSN.getColumnIndex("FTXsdStaRet"))
                        val nXshDocNo = oStaSN.getString(oStaSN.getColumnIndex("FTXshDocNo"))

                        val oSNModel = cmlSalDTSN()
                        oSNModel.FNXsdSeqNo = nNXsdSeqNo
                        oSNModel.FTBchCode = nBchCode
                        oSNModel.FTPdtBatchID = nPdtBatchID
                        oSNModel.FTPdtSerial = nPdtSerial
                        oSNModel.FTXsdStaRet = nXsdStaRet
                        oSNModel.FTXshDocNo = nXshDocNo
                        oSNModel.FNSNFlag = 1
                        aoGetSN.add(oSNModel)

                        C_SETxListDTSN(aoGetSN,orv08sn)
                    }
                }

            }
        }catch (e: Exception){

        }

    }
    /**
     * Binds the serial RecyclerView to a new adapter over the list with nC_Grid columns. The add
     * paths call it after each serial is added, so the view shows the full list.
     */
    internal fun C_SETxListDTSN(paoPdt: ArrayList<cmlSalDTSN>?,orv08sn: RecyclerView ){

        orv08sn.layoutManager = GridLayoutManager(context,nC_Grid)
        orv08sn.adapter = C08Sale_SN_Adapter(paoPdt!!, context!!, false)
        orv08sn.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

    }

    /**
     * Shows the given products, or the first page of C_GETxPdt("") when given null or an empty
     * list, in a new adapter with one column in list mode and two in grid mode.
     */
    private fun C_SETxListPdt(paoPdt: ArrayList<cmlPdt_Scan>?) {
        // Set Display List Products
        requireView().findViewById<EditText>(R.id.otvCNHead).text.toString()

        CLog.C_WRIxLog(javaClass, 1, "C_SETxListPdt array item ${paoPdt?.size ?: 0}")
        // A non-empty argument becomes aoC_List itself, so later pages are appended to the
        // caller's list object.
        aoC_List.clear()

        if (paoPdt == null || paoPdt.isEmpty()) {
            aoC_List = C_GETxPdt("")
        } else {
            aoC_List = paoPdt
        }
        val oC_CountDown = CountDownLatch(1)

        if (aoC_List.size > -1) {
            nC_Grid = if(bC_groupview){
                2
            }else{
                1
            }
            // Product list
            requireView().findViewById<RecyclerView>(R.id.orv08listpdt).layoutManager = GridLayoutManager(context, nC_Grid)
            requireView().findViewById<RecyclerView>(R.id.orv08listpdt).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.orv08listpdt).adapter = C08Item_Adapter(aoC_List, this, -1, context!!,bC_groupview)

            // load the next page when the list reaches its end
            // one paging listener: the one an earlier list set added goes first
            requireView().findViewById<RecyclerView>(R.id.orv08listpdt).clearOnScrollListeners()
            // The listener builds the next page from the current search text and appends it to
            // aoC_List. Clearing the listeners first keeps only this one active.
            requireView().findViewById<RecyclerView>(R.id.orv08listpdt).addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false at the bottom, so each scroll-state change
                    // there requests another page. The offset grows by nC_Grid * 10 (0, 20, 40 in
                    // grid mode), while the page size stays CVB.nVB_LimitToShowItem. An empty page
                    // leaves the list as it is.
                    if (!recyclerView.canScrollVertically(1)) {
                        nC_Offset += (nC_Grid * 10)
                        // Search for product with keyword
                        val tList = if (!requireView().findViewById<EditText>(R.id.otvCNHead).text.isNullOrEmpty()) {
                            C_GETxPdt(requireView().findViewById<EditText>(R.id.otvCNHead).text.toString())
                        } else {
                            C_GETxPdt("")
                        }
                        if (tList.size > 0) {
                            for (poPdtNew in tList) {
                                aoC_List.add(poPdtNew)
                            }
                            (requireView().findViewById<RecyclerView>(R.id.orv08listpdt).adapter as C08Item_Adapter).updateData()
                            CLog.C_WRIxLog(javaClass, 1, "onScrollStateChanged pdt display ${aoC_List.size}")
                        } else {
                            CLog.C_WRIxLog(javaClass, 1, "onScrollStateChanged pdt display ${aoC_List.size}")
                        }
                    }
                }
            })
        }

        oC_CountDown.countDown()
        oC_CountDown.await()
    }

    /**
     * Function: Get product list with resolved price
     * Parameter:  ptSearchPdt -> value search name or barcode
     * Return: list of products
     */
    private fun C_GETxPdt(ptSearchPdt: String): ArrayList<cmlPdt_Scan> {
        // The CASE resolves the effective price. A type-2 row (PriOff) adjusts the base price by
        // FTPriStaAdj: '1' sets it, '2' subtracts a percentage, '3' subtracts an amount floored at
        // 0, '4' adds a percentage and '5' adds an amount. Failing that, a type-1 row (GrpPri)
        // replaces the base price, then the channel, branch and company rows are tried in the same
        // way, and finally the base price is used. Example: base 200 with '2' and 10 gives 180;
        // '3' with 250 gives 0.
        val tSQL = StringBuilder()
        var aoPdt = ArrayList<cmlPdt_Scan>()

        tSQL.append(
            """SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,
 FTBarCode AS FTBarCode,
 FTPdtName AS FTPdtName,
 PDT.FTPunCode AS FTPunCode,
 FTPunName AS FTPunName,
 FCPdtUnitFact AS FCPdtUnitFact,
 (CASE WHEN IFNULL(PriOff.FTPdtCode,'') != '' THEN
  CASE PriOff.FTPriStaAdj 
   WHEN '1' THEN PriOff.FCPdtPrice
   WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)
   WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - PriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - PriOff.FCPdtPrice) END
   WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)
   WHEN '5' THEN PDT.FCPdtPrice + PriOff.FCPdtPrice
  END
 ELSE
  CASE WHEN IFNULL(GrpPri.FTPdtCode,'') != '' THEN GrpPri.FCPdtPrice
  ELSE
   CASE WHEN IFNULL(ChnPriOff.FTPdtCode,'') != '' THEN
    CASE ChnPriOff.FTPriStaAdj 
     WHEN '1' THEN ChnPriOff.FCPdtPrice
     WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)
     WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) END
     WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)
     WHEN '5' THEN PDT.FCPdtPrice + ChnPriOff.FCPdtPrice
    END
   ELSE
    CASE WHEN IFNULL(ChnPri.FTPdtCode,'') != '' THEN ChnPri.FCPdtPrice
    ELSE
     CASE WHEN IFNULL(BchPriOff.FTPdtCode,'') != '' THEN
      CASE BchPriOff.FTPriStaAdj 
       WHEN '1' THEN BchPriOff.FCPdtPrice
       WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)
       WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) END
       WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)
       WHEN '5' THEN PDT.FCPdtPrice + BchPriOff.FCPdtPrice
      END
     ELSE
      CASE WHEN IFNULL(BchPri.FTPdtCode,'') != '' THEN BchPri.FCPdtPrice
      ELSE
       CASE WHEN IFNULL(CmpPriOff.FTPdtCode,'') != '' THEN
        CASE CmpPriOff.FTPriStaAdj 
         WHEN '1' THEN CmpPriOff.FCPdtPrice
         WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)
         WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) END
         WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)
         WHEN '5' THEN PDT.FCPdtPrice + CmpPriOff.FCPdtPrice
        END
       ELSE
        PDT.FCPdtPrice
       END
      END
     END
    END
   END
  END
 END) AS FCPdtPrice,
 0 nRowCount,
 '' AS tPicPath,
 FTPdtSaleType AS FTPdtSaleType,
 FTPdtStaAlwDis AS FTPdtStaAlwDis,
 0 AS cQty,FTVatCode,FCPdtVatRate""" + "\n"
        )

        tSQL.append("FROM TPSMPdt PDT" + "\n")
        // Every price join except CmpPriOff requires the row's price list to equal CVB.tVB_PplCode
        // and its unit to match the product's. CmpPriOff takes type-2 rows with no price list.
        tSQL.append("LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode AND GrpPri.FTPriType = '1'" + "\n")
        tSQL.append(
            " AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "')" + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice PriOff ON PDT.FTPdtCode = PriOff.FTPdtCode\n " +
                    " AND PDT.FTPunCode = PriOff.FTPunCode AND (IFNULL(PriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND PriOff.FTPriType = '2'"
                    + "\n"
        )
        // The stock join on this warehouse serves the stock filter of mode "2" below.
        tSQL.append(
            " LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='" + CVB.tVB_WahCode + "'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice BchPri ON PDT.FTPdtCode = BchPri.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = BchPri.FTPunCode AND (IFNULL(BchPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPri.FTPriType = '1'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice BchPriOff ON PDT.FTPdtCode = BchPriOff.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = BchPriOff.FTPunCode AND (IFNULL(BchPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPriOff.FTPriType = '2'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice ChnPri ON PDT.FTPdtCode = ChnPri.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = ChnPri.FTPunCode AND (IFNULL(ChnPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPri.FTPriType = '1'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice ChnPriOff ON PDT.FTPdtCode = ChnPriOff.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = ChnPriOff.FTPunCode AND (IFNULL(ChnPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPriOff.FTPriType = '2'"
                    + "\n"
        )
        tSQL.append(
            " LEFT JOIN  TPSTPdtPrice CmpPriOff ON PDT.FTPdtCode = CmpPriOff.FTPdtCode\n" +
                    "  AND PDT.FTPunCode = CmpPriOff.FTPunCode AND (IFNULL(CmpPriOff.FTPplCode,'') = '') AND CmpPriOff.FTPriType = '2'" + "\n"
        )

        // Stock mode "2" lists products with stock above 0 in this warehouse or whose
        // FTPdtStkControl is not '1'. The group and text filters are then added with AND.
        if (CVB.tVB_WahStaChkStk == "2") {
            // Only items in stock or without stock control
            tSQL.append(
                "WHERE (BAL.FCStkQty > 0 OR PDT.FTPdtStkControl != '1') " + "\n"
            )

            if (tC_PdtGroup.isNotEmpty()) {
                tSQL.append("AND FTTcgCode = '$tC_PdtGroup' " + "\n")

                if (ptSearchPdt.isNotEmpty()) {
                    tSQL.append(
                        "AND (FTPdtName LIKE '%" + ptSearchPdt.replace(
                            "'",
                            "''"
                        ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                    )
                }
            } else {
                if (ptSearchPdt.isNotEmpty()) {
                    tSQL.append(
                        "AND (FTPdtName LIKE '%" + ptSearchPdt.replace(
                            "'",
                            "''"
                        ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                    )
                }
            }
        } else {
            if (CVB.tVB_WahStaChkStk == "2") {
                if (tC_PdtGroup.isNotEmpty()) {
                    tSQL.append("WHERE FTTcgCode = '$tC_PdtGroup' " + "\n")

                    if (ptSearchPdt.isNotEmpty()) {
                        tSQL.append(
                            "AND (FTPdtName LIKE '%" + ptSearchPdt.replace(
                                "'",
                                "''"
                            ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                        )
                    }
                } else {
                    if (ptSearchPdt.isNotEmpty()) {
                        tSQL.append(
                            "WHERE (FTPdtName LIKE '%" + ptSearchPdt.replace(
                                "'",
                                "''"
                            ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                        )
                    }
                }
            } else {
                // Other modes start the WHERE with the group filter or the text filter, or list
                // everything when both are empty. Text matches name or barcode by substring, with
                // quotes doubled.
                if (tC_PdtGroup.isNotEmpty()) {
                    tSQL.append("WHERE FTTcgCode = '$tC_PdtGroup' " + "\n")

                    if (ptSearchPdt.isNotEmpty()) {
                        tSQL.append(
                            "AND (FTPdtName LIKE '%" + ptSearchPdt.replace(
                                "'",
                                "''"
                            ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                        )
                    }
                } else {
                    if (ptSearchPdt.isNotEmpty()) {
                        tSQL.append(
                            "WHERE (FTPdtName LIKE '%" + ptSearchPdt.replace(
                                "'",
                                "''"
                            ) + "%' OR FTBarCode LIKE '%" + ptSearchPdt.replace("'", "''") + "%')" + "\n"
                        )
                    }
                }
            }
        }

        // The page holds CVB.nVB_LimitToShowItem rows, starting at nC_Offset.
        tSQL.append("LIMIT " + CVB.nVB_LimitToShowItem + "  OFFSET " + nC_Offset).append("\n")
        aoPdt = oC_AdaAccDB.getAll(
            cmlPdt_Scan::class.java,
            tSQL.toString()
        )

        CLog.C_WRIxLog(
            javaClass,
            1,
            "C_GETxPdt query item " + aoPdt.size
        )

        return aoPdt
    }

    /**
     * Function: Scan barcode
     * Parameter:  -
     * Return:
     */
    private fun C_SCNxBarCode() {
        // Starts the camera scanner from this fragment, so the result arrives in this fragment's
        // onActivityResult.
        val oScanBarCode = CScanBarCode()
        oScanBarCode.C_SCNxBCFromFragment(this)
    }

    /**
     * Function: Act to change flagment to flagment interchange
     * Parameter:  aoInterChange -> stock check results to show
     * Return:
     */
    private fun C_CHGxInterChange(aoInterChange: ArrayList<CResultCheckStock>) {
        // Opens C08InterChange on the back stack, with the stock results and this fragment as its
        // selection listener.
        val oInterChange = C08InterChange()
            .newInstance(aoInterChange, this)
        val oTransaction = fragmentManager!!.beginTransaction()
        oTransaction.replace(R.id.ofl01Content, oInterChange)
        oTransaction.addToBackStack(null)
        oTransaction.commit()
    }

    /**
     * Function: Show hold bill dialog
     * Parameter:
     * Return:
     */
    fun C_HLBxHoldBill() {
        // Opens the hold-bill dialog on the back stack in place of the sale screen. The key it
        // produces arrives in onGetRefKey.
        val oDlgHoldBill = CDlg_RefHoldBill(this)
        val oTransaction = fragmentManager!!.beginTransaction()
        oTransaction.replace(R.id.ofl01Content, oDlgHoldBill)
        oTransaction.addToBackStack(null)
        oTransaction.commit()
    }

    /**
     * Function: Retrieve bill
     * Parameter:
     * Return:
     */
    fun C_RTBxRetrieveBill() {
        // C08RetrieveBill lists the held bills for retrieval.
        C08RetrieveBill(context!!).C_CHKaList()
    }

        //Function Add & Search Product
    private fun C_GETxPdtScan(ptPdt: String, pnType: Int) {
        val oStrBuil = StringBuilder()
        //Escape quotes so the search text stays a SQL literal
        val tPdt = ptPdt.replace("'", "''")

        //Select product with its effective price (offer, group, chain, branch, company, base)
        oStrBuil.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,\n FTBarCode AS FTBarCode,\n FTPdtName AS FTPdtName,\n PDT.FTPunCode AS FTPunCode,\n FTPunName AS FTPunName,\n FCPdtUnitFact AS FCPdtUnitFact,\n (CASE WHEN IFNULL(PriOff.FTPdtCode,'') != '' THEN\n  CASE PriOff.FTPriStaAdj \n   WHEN '1' THEN PriOff.FCPdtPrice\n   WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)\n   WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - PriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - PriOff.FCPdtPrice) END\n   WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)\n   WHEN '5' THEN PDT.FCPdtPrice + PriOff.FCPdtPrice\n  END\n ELSE\n  CASE WHEN IFNULL(GrpPri.FTPdtCode,'') != '' THEN GrpPri.FCPdtPrice\n  ELSE\n   CASE WHEN IFNULL(ChnPriOff.FTPdtCode,'') != '' THEN\n    CASE ChnPriOff.FTPriStaAdj \n     WHEN '1' THEN ChnPriOff.FCPdtPrice\n     WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)\n     WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) END\n     WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)\n     WHEN '5' THEN PDT.FCPdtPrice + ChnPriOff.FCPdtPrice\n    END\n   ELSE\n    CASE WHEN IFNULL(ChnPri.FTPdtCode,'') != '' THEN ChnPri.FCPdtPrice\n    ELSE\n     CASE WHEN IFNULL(BchPriOff.FTPdtCode,'') != '' THEN\n      CASE BchPriOff.FTPriStaAdj \n       WHEN '1' THEN BchPriOff.FCPdtPrice\n       WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)\n       WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) END\n       WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)\n       WHEN '5' THEN PDT.FCPdtPrice + BchPriOff.FCPdtPrice\n      END\n     ELSE\n      CASE WHEN IFNULL(BchPri.FTPdtCode,'') != '' THEN BchPri.FCPdtPrice\n      ELSE\n       CASE WHEN IFNULL(CmpPriOff.FTPdtCode,'') != '' THEN\n        CASE CmpPriOff.FTPriStaAdj \n         WHEN '1' THEN CmpPriOff.FCPdtPrice\n         WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)\n         WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) END\n         WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)\n         WHEN '5' THEN PDT.FCPdtPrice + CmpPriOff.FCPdtPrice\n        END\n       ELSE\n        PDT.FCPdtPrice\n       END\n      END\n     END\n    END\n   END\n  END\n END) AS FCPdtPrice,\n 0 nRowCount,\n '' AS tPicPath,\n FTPdtSaleType AS FTPdtSaleType,\n FTPdtStaAlwDis AS FTPdtStaAlwDis,\n 0 AS cQty")
        oStrBuil.append("\n")

        oStrBuil.append("FROM TPSMPdt PDT")
        oStrBuil.append("\n")

        oStrBuil.append("LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode AND GrpPri.FTPriType = '1'")
        oStrBuil.append("\n")
        oStrBuil.append(" AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "')")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice PriOff ON PDT.FTPdtCode = PriOff.FTPdtCode\n  AND PDT.FTPunCode = PriOff.FTPunCode AND (IFNULL(PriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND PriOff.FTPriType = '2'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='"+CVB.tVB_WahCode+"'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice BchPri ON PDT.FTPdtCode = BchPri.FTPdtCode\n  AND PDT.FTPunCode = BchPri.FTPunCode AND (IFNULL(BchPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPri.FTPriType = '1'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice BchPriOff ON PDT.FTPdtCode = BchPriOff.FTPdtCode\n  AND PDT.FTPunCode = BchPriOff.FTPunCode AND (IFNULL(BchPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPriOff.FTPriType = '2'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice ChnPri ON PDT.FTPdtCode = ChnPri.FTPdtCode\n  AND PDT.FTPunCode = ChnPri.FTPunCode AND (IFNULL(ChnPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPri.FTPriType = '1'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice ChnPriOff ON PDT.FTPdtCode = ChnPriOff.FTPdtCode\n  AND PDT.FTPunCode = ChnPriOff.FTPunCode AND (IFNULL(ChnPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPriOff.FTPriType = '2'")
        oStrBuil.append("\n")
        oStrBuil.append(" LEFT JOIN  TPSTPdtPrice CmpPriOff ON PDT.FTPdtCode = CmpPriOff.FTPdtCode\n  AND PDT.FTPunCode = CmpPriOff.FTPunCode AND (IFNULL(CmpPriOff.FTPplCode,'') = '') AND CmpPriOff.FTPriType = '2'")
        oStrBuil.append("\n")

        //If  1=> Click Qr / 2=> Keyboard
        if (pnType == 1) {
            //Only pdt code
            oStrBuil.append("WHERE (PDT.FTBarCode = '" + tPdt + "' OR PDT.FTPdtCode = '" + tPdt + "')")
            oStrBuil.append("\n")
        } else if (pnType == 2) {
            if(!bC_ReturnItem){
                //Search like code/barcode/name
                oStrBuil.append("WHERE (PDT.FTBarCode LIKE '%" + tPdt + "%'  OR PDT.FTPdtName LIKE '%" + tPdt + "%' OR PDT.FTPdtCode = '" + tPdt + "')")
                oStrBuil.append("\n")
            }else{
                //Only Return Item
                oStrBuil.append("WHERE (PDT.FTBarCode = '" + tPdt + "'  OR PDT.FTPdtName = '" + tPdt + "' OR PDT.FTPdtCode = '" + tPdt + "')")
                oStrBuil.append("\n")
            }
        }

        //PdtGroup
        if(!tC_PdtGroup.isNullOrEmpty()){
            oStrBuil.append("AND FTTcgCode = '" + tC_PdtGroup + "'  ")
            oStrBuil.append("\n")
        }

        //Check Limit View
        oStrBuil.append(" LIMIT " + CVB.nVB_BrwTopWin)
        oStrBuil.append("\n")

        val aoPdt: ArrayList<cmlPdt_Scan> = oC_AdaAccDB!!.getAll(cmlPdt_Scan::class.java, oStrBuil.toString()) as ArrayList<cmlPdt_Scan>

        if(pnType == 1){
            if (aoPdt.size > 0) {
                //No PDT Group
                if(tC_PdtGroup.isNullOrEmpty()){
                    //==============================
                    //          Single Item
                    //==============================
                    if (aoPdt.size == 1) {
                        if(this.cPrice != 0.0){
                            (aoPdt.get(0) as cmlPdt_Scan).FCPdtPrice = this.cPrice
                        }

                        b_CQRAdd = true

                        C_CHKxPgpChain(aoPdt.get(0) as cmlPdt_Scan,CVB.cVB_Multiple)

                        C_SETxListPdt(aoPdt)
                    } else {
                        //Apply Price 2 from the loaded price list
                        for (j in 0 until aoPdt.size) {
                            for (pdtPrice in aoGetTPSTPdtPrice) {
                                if (aoPdt[j].FTPdtCode == pdtPrice.FTPdtCode) {
                                    when (pdtPrice.FTPriType.toInt()) {
                                        2 -> {
                                            if (pdtPrice.FTPdtCode.isNotEmpty()) {
                                                aoPdt[j].FCPdtPrice = pdtPrice.FCPdtPrice.toDouble()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //==============================
                        //          Multi Item
                        //==============================
                        C_SETxListPdt(aoPdt)
                        bC_MultiItem = true
                    }
                }//End if PDT
                else{
                    //==============================
                    //          Multi Item
                    //==============================
                    C_SETxListPdt(aoPdt)
                    bC_MultiItem = true
                }
            } else {
                if(!tC_PdtGroup.isNullOrEmpty()){
                    //==============================
                    //          Multi Item
                    //==============================
                    C_SETxListPdt(aoPdt)
                    bC_MultiItem = true
                }
            }//End PDT
        }else{
            if(!tC_PdtGroup.isNullOrEmpty()){
                //==============================
                //          Multi Item
                //==============================
                C_SETxListPdt(aoPdt)
                bC_MultiItem = true
            }
        }
    }

    /**
     * Searches products, then adds a single hit or lists the hits. The price is the current price
     * list's row with the higher FTPriType, so a type-2 row wins over type 1; without a row it is
     * the base price, or 0. Type 2 matches barcode and name by substring and code exactly, or all
     * three exactly during the return import. Type 1 follows CVB.nVB_SearchType.
     */
    private fun C_GETxPdtScans(ptPdt: String, pnType: Int) {
        //type 1 ค้นหา 2 QR
        var tSql= ""
        tSql += "SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,"+"\n"
        tSql += "FTBarCode,"+"\n"
        tSql += "FTPdtName,"+"\n"
        tSql += "PDT.FTPunCode,"+"\n"
        tSql += "FTPunName,"+"\n"
        tSql += "FCPdtUnitFact,"+"\n"
        //เอาราคาจากราคาขาย
        tSql += """
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent()+"\n"
        tSql += "0 nRowCount, '' AS tPicPath,"+"\n"
        tSql += "FTPdtStaAlwDis,"+"\n"
        tSql += "FTPdtSaleType,"+"\n"
        tSql += "0 cQty,"+"\n"
        tSql += "FTVatCode,FCPdtVatRate"+"\n"
        tSql += "FROM TPSMPdt PDT"+"\n"
        //bal
        tSql +=" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='${CVB.tVB_WahCode}'"+"\n"
        when(pnType){
            2->{
                if (!bC_ReturnItem) {
                    tSql += "WHERE (PDT.FTBarCode LIKE '%${ptPdt.replace("'","''")}%'  OR PDT.FTPdtName LIKE '%${ptPdt.replace("'","''")}%' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"
                } else {
                    tSql += "WHERE (PDT.FTBarCode = '${ptPdt.replace("'","''")}'  OR PDT.FTPdtName = '${ptPdt.replace("'","''")}' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"
                }
            }
            1->{
                when(CVB.nVB_SearchType){
                    0->{    tSql += "WHERE (PDT.FTBarCode = '${ptPdt.replace("'","''")}' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"      }
                    1->{    tSql += "WHERE (PDT.FTPdtCode LIKE '%${ptPdt.replace("'","''")}%' )"+"\n"   }
                    2->{    tSql += "WHERE (PDT.FTPdtName LIKE '%${ptPdt.replace("'","''")}%' )"+"\n"   }
                    3->{    tSql += "WHERE (PDT.FTBarCode LIKE '%${ptPdt.replace("'","''")}%' )"+"\n"   }
                    4->{    tSql += "WHERE (PDT.FCPdtPrice LIKE '%${ptPdt.replace("'","''")}%' )"+"\n"   }
                }
            }
        }

        if (!tC_PdtGroup.isNullOrEmpty()){
            tSql += "AND FTTcgCode = '$tC_PdtGroup'  "+"\n"
        }
        // At most CVB.nVB_BrwTopWin rows.
        tSql += "LIMIT ${CVB.nVB_BrwTopWin}"+"\n"

        val aoGetPdt = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java,tSql)

        // The else branch is taken for a first row priced at zero or less; an empty result takes
        // neither branch.
        if (aoGetPdt.size > 0 && aoGetPdt[0].FCPdtPrice > 0.0) {
            // When the first hit has a positive price: type 1 without a group sends a single hit
            // from an exact search (search type 0) straight to the chain check, after cPrice
            // overrides its price; other results are listed after applying type-2 prices from
            // aoGetTPSTPdtPrice. Type 2 sends a single hit to the chain check and lists it, arming
            // the toast except during the return import. With a group filter the hits are only
            // listed.
            when(pnType){
                1->{//Input
                    if (aoGetPdt.size > 0 && tC_PdtGroup.isNullOrEmpty()){
                        if (aoGetPdt.size == 1 && CVB.nVB_SearchType == 0){
                            if (cPrice != 0.0)
                            aoGetPdt[0].FCPdtPrice = cPrice
                            C_CHKxPgpChain(aoGetPdt[0],CVB.cVB_Multiple)
                        }else{
                            //ถ้าเป็น PriType 1 ใช้ราคาหน้าสินค้าไป
                            for (i in aoGetPdt.indices){
                                for (v in aoGetTPSTPdtPrice){
                                    if(aoGetPdt[i].FTPdtCode == v.FTPdtCode){
                                        when(v.FTPriType.toInt()){
                                            1->{

                                            }
                                            //ถ้าเป็น PriType 2 WPP
                                            2->{
                                                if(v.FTPdtCode.isNotEmpty())
                                                aoGetPdt[i].FCPdtPrice = v.FCPdtPrice.toDouble()
                                            }
                                        }
                                    }
                                }
                            }
                            C_SETxListPdt(aoGetPdt)
                            bC_MultiItem = true
                        }
                    }else if (!tC_PdtGroup.isNullOrEmpty()) {//case ไม่ใช่ Retail เป็น PDT Pick แล้ว list เลย
                        C_SETxListPdt(aoGetPdt)
                        bC_MultiItem = true
                    }
                }
                else->{//case QR
                    if (aoGetPdt.size > 0 && tC_PdtGroup.isNullOrEmpty()){
                        if (aoGetPdt.size == 1){
                            b_CQRAdd = !bC_ReturnItem
                            if (cPrice != 0.0)
                            aoGetPdt[0].FCPdtPrice = cPrice
                            C_CHKxPgpChain(aoGetPdt[0],CVB.cVB_Multiple)
                            C_SETxListPdt(aoGetPdt)
                        }else{
                            C_SETxListPdt(aoGetPdt)
                            bC_MultiItem = true
                        }
                    }else if (!tC_PdtGroup.isNullOrEmpty()) {//case ไม่ใช่ Retail เป็น PDT Pick แล้ว list เลย
                        C_SETxListPdt(aoGetPdt)
                        bC_MultiItem = true
                    }
                }
            }

        }else if (aoGetPdt.size > 0) {
            // A first hit priced at zero or less goes through the scale write path when
            // CVB.cVB_SetPrice is positive. Otherwise it is confirmed as a zero-price sale when
            // allowed, or shown a fixed text through C_ALTxSETTAuthS.
            if (CVB.cVB_SetPrice.toDouble() > 0) {
                C_SETxSalDTItemWeight(aoGetPdt[0])
            } else {
                if (CVB.nVB_AlwSalePriZero == 1) {
                    //ราคา 0 can sale
                    C_ALTxMSGT("\n${getString(R.string.t08_sale_confirm_zero_price_sale)}",aoGetPdt[0])
                } else {
                    C_ALTxSETTAuthS("ไม่สามารถขายสินค้ารายการนี้ได้ เนื่องจากไม่อนุญาติให้เข้าขายสินค้าราคาเป็นศูนย์")
                }
            }
        }
    }

    /**
     * Exact lookup by barcode or product code, with the same price subquery, stock join and group
     * filter as C_GETxPdtScans. The scale parsers call it with the code cut from the barcode.
     */
    private fun C_GETaPdtScan(ptPdt: String): ArrayList<cmlPdt_Scan> {
        var tSql= ""
        tSql += "SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,"+"\n"
        tSql += "FTBarCode,"+"\n"
        tSql += "FTPdtName,"+"\n"
        tSql += "PDT.FTPunCode,"+"\n"
        tSql += "FTPunName,"+"\n"
        tSql += "FCPdtUnitFact,"+"\n"
        //เอาราคาจากราคาขาย
        tSql += """
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent()+"\n"
        tSql += "0 nRowCount, '' AS tPicPath,"+"\n"
        tSql += "FTPdtStaAlwDis,"+"\n"
        tSql += "FTPdtSaleType,"+"\n"
        tSql += "0 cQty,"+"\n"
        tSql += "FTVatCode,FCPdtVatRate"+"\n"
        tSql += "FROM TPSMPdt PDT"+"\n"
        //bal
        tSql +=" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='${CVB.tVB_WahCode}'"+"\n"
        tSql += "WHERE (PDT.FTBarCode = '${ptPdt.replace("'","''")}' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"

        if(!tC_PdtGroup.isNullOrEmpty()){
            tSql += "AND FTTcgCode = '$tC_PdtGroup'  "+"\n"
        }
        tSql += "LIMIT ${CVB.nVB_BrwTopWin}"+"\n"

        return oC_AdaAccDB.getAll(cmlPdt_Scan::class.java,tSql)
    }

    /**
     * Same exact lookup without the stock join; the weight flows use it to build the product
     * handed to C43PdtWeight.
     */
    private fun C_GETaPdtScanNo(ptPdt: String): ArrayList<cmlPdt_Scan> {
        var tSql= ""
        tSql += "SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,"+"\n"
        tSql += "FTBarCode,"+"\n"
        tSql += "FTPdtName,"+"\n"
        tSql += "PDT.FTPunCode,"+"\n"
        tSql += "FTPunName,"+"\n"
        tSql += "FCPdtUnitFact,"+"\n"
        //เอาราคาจากราคาขาย
        tSql += """
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent()+"\n"
        tSql += "0 nRowCount, '' AS tPicPath,"+"\n"
        tSql += "FTPdtStaAlwDis,"+"\n"
        tSql += "FTPdtSaleType,"+"\n"
        tSql += "0 cQty,"+"\n"
        tSql += "FTVatCode,FCPdtVatRate"+"\n"
        tSql += "FROM TPSMPdt PDT"+"\n"

        tSql += "WHERE (PDT.FTBarCode = '${ptPdt.replace("'","''")}' OR PDT.FTPdtCode = '${ptPdt.replace("'","''")}')"+"\n"

        if(!tC_PdtGroup.isNullOrEmpty()){
            tSql += "AND FTTcgCode = '$tC_PdtGroup'  "+"\n"
        }
        tSql += "LIMIT ${CVB.nVB_BrwTopWin}"+"\n"

        return oC_AdaAccDB.getAll(cmlPdt_Scan::class.java,tSql)
    }

    /**
     * Acts on a product's sale type. "2" opens CAdjust for oC_PdtScan, "4" opens CPdtWeight with
     * the scale format, the product and this fragment as listener, and "3" derives the net amount
     * and quantity from the scanned text through the scale format. Other types do nothing, and
     * errors are logged.
     */
    private fun C_CHKxSaleType(ptSaleType: String, poPdtScale: cmlTCNMPdtScaleTmp?, poPdt:cmlPdt_Scan?) {
        try {
            val tPdtCode  = CScanBarCode.tCResult.trim();
            when(ptSaleType){
                "2" -> {
                    this.C_SHWxAdjustPrice()
                }
                "3" -> {
                    if(!poPdtScale?.FTPdsMatchStr.isNullOrEmpty() && poPdtScale?.FNPdsLenBar==tPdtCode.length){
                        var tDigit = ""
                        if (poPdtScale?.FTPdsStaChkDigit == "1") {
                            val Start = (poPdtScale?.FNPdsLenPdt!!+poPdtScale?.FNPdsLenPri!!+poPdtScale?.FNPdsLenWeight!!) -1

                            val End = poPdtScale?.FNPdsLenBar!! - ((poPdtScale?.FNPdsLenPdt!! + poPdtScale?.FNPdsLenPri!! + poPdtScale?.FNPdsLenWeight!!))

                            tDigit = tPdtCode.substring(Start, End)
                            tDigit.toInt()

                        }
                        if (poPdtScale?.FNPdsLenPri!! > 0) {
                            var tPri = ""
                            val sPri = poPdtScale?.FNPdsPriStart!! - 1
                            val ePri = poPdtScale?.FNPdsLenPri!!
                            tPri = tPdtCode.substring(sPri, ePri)
                            val tPriStart = tPri.substring(0, tPri.length - poPdtScale?.FNPdsPriDec!!)
                            val tPriEnd = tPri.substring(tPri.length - poPdtScale?.FNPdsPriDec!! + 1, poPdtScale?.FNPdsPriDec!!)
                            var tNet = tPriStart + "." + tPriEnd
                            poPdt?.cNet = tNet.toDouble()

                            if(poPdtScale?.FNPdsLenWeight!! > 0){
                                val sWeight = poPdtScale?.FNPdsWeightStart!! -1
                                val eWeight = poPdtScale?.FNPdsLenWeight!!
                                val tWeight = tPdtCode.substring(sWeight,eWeight)

                                val tWeightStart = tWeight.substring(0,tWeight.length - poPdtScale?.FNPdsWeightDec!!)
                                val tWeightEnd = tWeight.substring(tWeight.length - poPdtScale?.FNPdsWeightDec!! + 1,poPdtScale?.FNPdsWeightDec!!)

                                var tNetWeight = tWeightStart+"."+tWeightEnd
                                poPdt?.cQty = tNetWeight.toDouble()
                            }else if (poPdt != null) {
                                poPdt.cQty = poPdt.cNet/poPdt.FCPdtPrice
                            }
                        }
                        if (poPdtScale?.FNPdsLenWeight!! > 0) {
                            var tWeight = ""
                            val eWeight = poPdtScale?.FNPdsLenWeight!!
                            val sWeight = poPdtScale?.FNPdsWeightStart!! - 1
                            tWeight = tPdtCode.substring(sWeight, eWeight)

                            val tWeightStart = tWeight.substring(0, tWeight.length - poPdtScale?.FNPdsWeightDec!!)
                            val tWeightEnd = tWeight.substring(tWeight.length - poPdtScale?.FNPdsWeightDec!! + 1, poPdtScale?.FNPdsWeightDec!!)

                            var tNetweight = tWeightStart + "." + tWeightEnd
                            if (poPdt != null) {
                                poPdt.cQty = tNetweight.toDouble()
                                poPdt.cNet = poPdt.FCPdtPrice * poPdt.cQty
                            }
                        }
                    }
                }
                "4" ->{

                    val fragmentC301500 = CPdtWeight(poPdtScale!!,poPdt!!,this)
                    val fragmentManager = getFragmentManager()
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.replace(R.id.ofl01Content,fragmentC301500)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }
        }catch (e: Exception){
            Log.i("asdasdasd", "ptSaleType$ptSaleType")
            oC_CSP.C_WRIoLog4J(javaClass, 1)
        }
    }
    //#Add product cart
    private fun C_ADDxPdt2Cart() {
            // Recomputes the badge and total from CVB.aoVB_Pdt: the badge sums each line's
            // quantity truncated to Int, and the total sums FCXsdNet. Example: lines of 1.5 and 2
            // with nets 30 and 40 give a badge of 3 and a total of 70. With an empty cart the
            // labels are left alone, so C_CLRxClearCart zeroes them first. The search field is
            // cleared either way.
            nC_Cart = 0
            cC_Total = 0.0
            val oLCart_Size = CVB.aoVB_Pdt.size
            if (oLCart_Size > 0) {
                for (Item in CVB.aoVB_Pdt) {
                    nC_Cart = nC_Cart + Item.FCXsdQty.toInt()
                    cC_Total = cC_Total + Item.FCXsdNet
                }
                CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cC_Total.tf())
                view!!.findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                view!!.findViewById<ImageBadgeView>(R.id.oiv08cart).setBadgeValue(nC_Cart)
            }
            CLog.C_WRIxLog(this.javaClass, 1, "C_ADDxPdt2Cart cart size $nC_Cart")
            view!!.findViewById<EditText>(R.id.otvCNHead).text = toEditable("")
    }
    /**
     * Opens CAdjust on the back stack, starting from oC_PdtScan's current price, with this
     * fragment as its listener.
     */
    private fun C_SHWxAdjustPrice() {
        val fragmentC30AdJ = CAdjust(
                CAdjust.CmlAdjust.ADJUST_PRICE,
                oC_PdtScan.FCPdtPrice, requireContext(), this@C08Sale)

        val fragmentManager = getFragmentManager()
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.ofl01Content, fragmentC30AdJ)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    // Adds a scanned product to the sale; serial-tracked products first collect their serial numbers in a dialog.
    private fun C_SETxSalDTWeinghtItem(poPdt_Scan: cmlPdt_Scan) {

        // Ref holders let the dialog's listeners, which run after this method returns, share and
        // change the query builder and the next line number.
        val sqlRef = Ref.ObjectRef<StringBuilder>()
        sqlRef.element = StringBuilder()
        val nSeq = Ref.IntRef()
        nSeq.element = 1

        // Code and barcode with quotes doubled, for the SQL strings built below.
        val tPdtCodeSql = poPdt_Scan.FTPdtCode.toString().replace("'", "''")
        val tBarCodeSql = poPdt_Scan.FTBarCode.toString().replace("'", "''")

        try {

            // Stock ceiling for a product listed in CVB.aoVB_ItemStcok: the cart quantity of that
            // product is summed, and the add is refused when the stock figure is below that sum +
            // 1. Example: stock 3 with 3 already in the cart gives 3 < 4 and a refusal; with 2 in
            // the cart the add passes.
            val oCheckStk = cmlcheckstk()
            for (oStock in CVB.aoVB_ItemStcok) {
                for (oPdt in CVB.aoVB_Pdt) {
                    if (oStock.tPdtCode == oPdt.FTPdtCode) {
                        if (oPdt.FTPdtCode == poPdt_Scan.FTPdtCode) {
                            if (oCheckStk.FTPdtCode.isNullOrEmpty()) oCheckStk.FTPdtCode = oPdt.FTPdtCode
                            oCheckStk.FNCurStk = oCheckStk.FNCurStk.toInt().plus(oPdt.FCXsdQty.toInt())
                        }
                    }
                }
            }

            for (oStock in CVB.aoVB_ItemStcok) {
                if (oStock.tPdtCode == oCheckStk.FTPdtCode) {
                    if (oStock.tPdtStock.toInt() < oCheckStk.FNCurStk.toInt().plus(1)) {
                        C_ALTxMSG(getString(R.string.t08pdtnotenought) + " 0 UNI")
                        C_SETxLoading(false)
                        return
                    }
                }
            }

            // The new line copies the identity, unit, price and VAT fields from the product; its
            // quantity is set just before the write.
            oC_DTItem = cmlPdt2SalDT()
            oC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode
            oC_DTItem.FTPdtName = poPdt_Scan.FTPdtName
            oC_DTItem.FTBarCode = poPdt_Scan.FTBarCode
            oC_DTItem.FTPunCode = poPdt_Scan.FTPunCode
            oC_DTItem.FTPunName = poPdt_Scan.FTPunName
            oC_DTItem.FCPdtUnitFact = poPdt_Scan.FCPdtUnitFact
            oC_DTItem.FCPdtPrice = poPdt_Scan.FCPdtPrice
            oC_DTItem.FTVatCode = poPdt_Scan.FTVatCode
            oC_DTItem.FCXsdVatRate = poPdt_Scan.FCPdtVatRate
            var tSqlPdtSet = "SELECT * FROM TPSMPdt  where TPSMPdt.FTPdtCode = '" + tPdtCodeSql + "' and TPSMPdt.FTPdtSetOrSN='3' "
            val oQueryPdtSet = oC_AdaAccDB.get(tSqlPdtSet)

            // check ว่าเป็นสินค้า sn
            if (oQueryPdtSet.count > 0) {
                // A serial-tracked product opens a full-screen dialog, and its line is written
                // only from the dialog's confirm button.
                val oC_Dialog = Dialog(activity!!, R.style.FullScreenDialogWithStatusBarColorAccent)
                oC_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                oC_Dialog.setContentView(R.layout.w08_dialog_sn)

                val otv08snBarcode: TextView = oC_Dialog.findViewById(R.id.otv08sn_barcode)
                val otv08snPdname: TextView = oC_Dialog.findViewById(R.id.otv08sn_pdname)
                val oibt08SNBack: ImageButton = oC_Dialog.findViewById(R.id.oiv08SNBack)
                val oet08SN: EditText = oC_Dialog.findViewById(R.id.oet08SNserial)
                val oib08SNCof: ImageButton = oC_Dialog.findViewById(R.id.oiv08SNCof)
                val otv08unit: TextView = oC_Dialog.findViewById(R.id.otv08sn_unit)
                val otv08snPtdcode: TextView = oC_Dialog.findViewById(R.id.otv08sn_ptdcode)
                val oIt08SNDowload: ImageButton = oC_Dialog.findViewById(R.id.oiv08SNDowload)
                val orv08sn: RecyclerView = oC_Dialog.findViewById(R.id.orv08sn)
                oet08SN.requestFocus()

                oibt08SNBack.setOnClickListener { oC_Dialog.dismiss() }

                otv08snPtdcode.text = oC_DTItem.FTPdtCode
                otv08snBarcode.text = oC_DTItem.FTBarCode
                otv08snPdname.text = oC_DTItem.FTPdtName
                otv08unit.text = oC_DTItem.FTPunName

                // Centres the window and clears FLAG_BLUR_BEHIND from its flags.
                oC_Dialog.window!!.run {
                    val params: WindowManager.LayoutParams = oC_Dialog.window!!.getAttributes()
                    params.gravity = Gravity.CENTER

                    params.flags = params.flags and android.view.WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                    attributes = params
                }
                oC_Dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                oC_Dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                oC_Dialog.show()
                // The list starts with the serials already stored for this product's line, loaded
                // by C_GETxListDTSN.
                aoGetSN.clear()
                C_GETxListDTSN(orv08sn, poPdt_Scan)

                // Every change of the field is checked as a serial: it must not already be in
                // aoGetSN, not already stored for this bill in the serial temp table, and not
                // blank. A valid serial is listed under the existing line's number with
                // FTXsdStaRet "1", or under nSeq with an empty FTXsdStaRet when there is no such
                // line or a separate line is forced.
                oet08SN.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        oet08SN.error = null
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // ค้นหาข้อมูลว่าถ้ามีข้อมูลซ้้ำ หรือมีการ enter ข้อมูลไปแล้ว ไม่ให้ enter ข้อมูลใหม่เข้าไป
                        if (aoGetSN.count { it.FTPdtSerial == oet08SN.text.toString() } > 0) {
                            oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                            Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                            oet08SN.setText(oet08SN.text.toString().replace("\\\\s+", "").trim())
                        } else {
                            var tSqlSN = " FROM " + com.jalvarel.adapos5mobile.utilities.CVB.tVB_TmpSalDTSN + " where FTPdtSerial = '" + oet08SN.text.toString().replace("'", "''") + "' and FTXshDocNo = '" + com.jalvarel.adapos5mobile.utilities.CVB.tVB_SaleDocNo.toString() + "' "

                            var sql: String = "SELECT FNXsdSeqNo\n " + tSqlSN + "\n"
                            val cursor = oC_AdaAccDB.get(sql)
                            cursor.moveToFirst()

                            if (cursor.count > 0) {
                                oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                                Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                            } else {
                                // จะเพิ่มมีโอกาศลืม ใส่ serialnumber ดังนั้น ต้องทำ error ป้องกัน
                                if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+", "").trim())) {
                                    oet08SN.error = getText(R.string.t08sn_dialog_titel)
                                    Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                                } else {

                                    //2ตัวนี้ไว้ทำเพิ่มจำนวนสินค้า หรือไม่ก็แยกรายการ
                                    val oSqlSN = StringBuilder()
                                    oSqlSN.append("SELECT FNXsdSeqNo ,FCXsdDis").append('\n')
                                    oSqlSN.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                                    oSqlSN.append("WHERE FTPdtCode = '" + tPdtCodeSql + "' AND FTXsdBarCode='" + tBarCodeSql + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append('\n')

                                    var oQuerySQL = oC_AdaAccDB.get(oSqlSN.toString())
                                    oSqlSN.clear()
                                    oQuerySQL.moveToFirst()
                                    if (oQuerySQL.count > 0 && !CVB.bVB_StkControl) {
                                        val nDiscount = oQuerySQL.getInt(oQuerySQL.getColumnIndex("FCXsdDis"))
                                        val nSeqUp = oQuerySQL.getInt(oQuerySQL.getColumnIndex("FNXsdSeqNo"))
                                        // check ว่าเป็นสินค้าที่ส่วนลดอยู่หรือเปล่า ถ้าอยู่ให้เปลียน pdt แทน
                                        if (nDiscount > 0) {
                                            // A line that already carries a discount asks first,
                                            // since this dialog's confirm deletes that line's
                                            // discount rows and sets FCXsdDis to 0.
                                            val tQtyMsg = getString(R.string.t08cqty)
                                            // ใช้ functionเดียวกับตอนเปลี่ยน + - ในรายการสินค้า
                                            C_ALTxMSGChangeQTY(tQtyMsg, nSeqUp, oet08SN, orv08sn)
                                        } else {
                                            val oSNList = cmlSalDTSN()
                                            oSNList.FNXsdSeqNo = nSeqUp
                                            oSNList.FTBchCode = CVB.tVB_BchCode
                                            oSNList.FTPdtBatchID = ""
                                            oSNList.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                            oSNList.FTXsdStaRet = "1"
                                            oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                                            oSNList.FNSNFlag = 1
                                            aoGetSN.add(oSNList)
                                            C_SETxListDTSN(aoGetSN, orv08sn)
                                            oet08SN.setText("") // clear serialnumber
                                        }
                                    } else {
                                        val oSNList = cmlSalDTSN()
                                        oSNList.FNXsdSeqNo = nSeq.element
                                        oSNList.FTBchCode = CVB.tVB_BchCode
                                        oSNList.FTPdtBatchID = ""
                                        oSNList.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                        oSNList.FTXsdStaRet = ""
                                        oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                                        oSNList.FNSNFlag = 1
                                        aoGetSN.add(oSNList)
                                        C_SETxListDTSN(aoGetSN, orv08sn)
                                        oet08SN.setText("") // clear serialnumber
                                    }
                                }
                            }
                        }
                        oC_Dialog.show() // แสดงผลหลังจากทำงาน
                    }
                })

                // The download button runs the same checks on the text in the field.
                oIt08SNDowload.setOnClickListener {
                    // ค้นหาข้อมูลว่าถ้ามีข้อมูลซ้้ำ หรือมีการ enter ข้อมูลไปแล้ว ไม่ให้ enter ข้อมูลใหม่เข้าไป
                    if (aoGetSN.count { it.FTPdtSerial == oet08SN.text.toString() } > 0) {
                        oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                        Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                        oet08SN.setText(oet08SN.text.toString().replace("\\\\s+", "").trim())
                    } else {
                        val tSqlSN = " FROM " + CVB.tVB_TmpSalDTSN + " where FTPdtSerial = '" + oet08SN.text.toString().replace("'", "''") + "' and FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' "
                        val cursor = oC_AdaAccDB.get("SELECT FNXsdSeqNo\n" + tSqlSN + "\n")
                        cursor.moveToFirst()

                        if (cursor.count > 0) {
                            oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                            Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                        } else {
                            // จะเพิ่มมีโอกาศลืม ใส่ serialnumber ดังนั้น ต้องทำ error ป้องกัน
                            if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+", "").trim())) {
                                oet08SN.error = getText(R.string.t08sn_dialog_titel)
                                Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                            } else {

                                //2ตัวนี้ไว้ทำเพิ่มจำนวนสินค้า หรือไม่ก็แยกรายการ
                                val oSqlSN = StringBuilder()
                                oSqlSN.append("SELECT FNXsdSeqNo ,FCXsdDis").append('\n')
                                oSqlSN.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                                oSqlSN.append("WHERE FTPdtCode = '" + tPdtCodeSql + "' AND FTXsdBarCode='" + tBarCodeSql + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append('\n')

                                var oQuerySQL = oC_AdaAccDB.get(oSqlSN.toString())
                                oSqlSN.clear()
                                oQuerySQL.moveToFirst()
                                if (oQuerySQL.count > 0 && !CVB.bVB_StkControl) {
                                    val nDiscount = oQuerySQL.getInt(oQuerySQL.getColumnIndex("FCXsdDis"))
                                    val nSeqUp = oQuerySQL.getInt(oQuerySQL.getColumnIndex("FNXsdSeqNo"))
                                    // check ว่าเป็นสินค้าที่ส่วนลดอยู่หรือเปล่า ถ้าอยู่ให้เปลียน pdt แทน
                                    if (nDiscount > 0) {
                                        val tQtyMsg = getString(R.string.t08cqty)
                                        // ใช้ functionเดียวกับตอนเปลี่ยน + - ในรายการสินค้า
                                        C_ALTxMSGChangeQTY(tQtyMsg, nSeqUp, oet08SN, orv08sn)
                                    } else {
                                        val oSNList = cmlSalDTSN()
                                        oSNList.FNXsdSeqNo = nSeqUp
                                        oSNList.FTBchCode = CVB.tVB_BchCode
                                        oSNList.FTPdtBatchID = ""
                                        oSNList.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                        oSNList.FTXsdStaRet = "1"
                                        oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                                        oSNList.FNSNFlag = 1
                                        aoGetSN.add(oSNList)
                                        C_SETxListDTSN(aoGetSN, orv08sn)
                                        oet08SN.setText("") // clear serialnumber
                                    }
                                } else {
                                    val oSNList = cmlSalDTSN()
                                    oSNList.FNXsdSeqNo = nSeq.element
                                    oSNList.FTBchCode = CVB.tVB_BchCode
                                    oSNList.FTPdtBatchID = ""
                                    oSNList.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                    oSNList.FTXsdStaRet = ""
                                    oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                                    oSNList.FNSNFlag = 1
                                    aoGetSN.add(oSNList)
                                    C_SETxListDTSN(aoGetSN, orv08sn)
                                    oet08SN.setText("") // clear serialnumber
                                }
                            }
                        }
                        oC_Dialog.show() // แสดงผลหลังจากทำงาน
                    }
                }
                // Confirm, with at least one serial listed: the next line number becomes the
                // bill's line count + 1, the field's current text is added as one more serial, and
                // then the existing line is raised by the multiplier or a new line is inserted.
                oib08SNCof.setOnClickListener {
                    var otv08sn = oC_Dialog.findViewById<TextView>(R.id.otv08sn_ptdcode)
                    var oit08SNCof = oC_Dialog.findViewById<TextView>(R.id.oet08SNserial)
                    var otv08snqty = oC_Dialog.findViewById<TextView>(R.id.otv08sn_qty)
                    var osvqty = otv08snqty.text.toString()
                    if (aoGetSN.size > 0) {

                        var latchC = CountDownLatch(2)

                        sqlRef.element!!.append("SELECT COUNT(FNXsdSeqNo)").append('\n')
                        sqlRef.element!!.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                        sqlRef.element!!.append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append('\n')
                        var oQuerySQL = oC_AdaAccDB.get(sqlRef.element!!.toString())
                        oQuerySQL.moveToFirst()
                        if (oQuerySQL.count > 0) {
                            // Line count + 1: with 4 lines, the new line is number 5.
                            nSeq.element = oQuerySQL.getInt(oQuerySQL.getColumnIndex("COUNT(FNXsdSeqNo)"))
                            nSeq.element += 1
                        }
                        latchC.countDown()

                        val getVerApp = CVB.oVB_AdaDB.get("SELECT FTVmoSwEditForV5Web  FROM [TCNMVatModel] where GETDATE() BETWEEN FDVmdActStart AND FDVmdActStop ")
                        val tVerApp = getVerApp.GC_CD("FTVmoSwEditForV5Web")
                        // With FTVmoSwEditForV5Web '0' the serial is stored as typed. Any other
                        // value, including "" from GC_CD when no row exists, stores the product
                        // code, the quantity text and the serial joined by commas.
                        if (tVerApp.equals("0")) {
                            val oSNList = cmlSalDTSN()
                            oSNList.FNXsdSeqNo = nSeq.element
                            oSNList.FTBchCode = CVB.tVB_BchCode
                            oSNList.FTPdtBatchID = ""
                            oSNList.FTPdtSerial = oit08SNCof.text.toString().replace("\\\\s+", "").trim()
                            oSNList.FTXsdStaRet = ""
                            oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                            oSNList.FNSNFlag = 1
                            aoGetSN.add(oSNList)
                        } else {
                            val oSNList = cmlSalDTSN()
                            oSNList.FNXsdSeqNo = nSeq.element
                            oSNList.FTBchCode = CVB.tVB_BchCode
                            oSNList.FTPdtBatchID = ""
                            oSNList.FTPdtSerial = otv08sn.text.toString() + "," + osvqty + "," + oit08SNCof.text.toString().replace("\\\\s+", "").trim()
                            oSNList.FTXsdStaRet = ""
                            oSNList.FTXshDocNo = CVB.tVB_SaleDocNo
                            oSNList.FNSNFlag = 1
                            aoGetSN.add(oSNList)
                        }
                        sqlRef.element!!.clear()
                        sqlRef.element!!.append("SELECT FCXsdQty,FNXsdSeqNo").append('\n')
                        sqlRef.element!!.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                        sqlRef.element!!.append("WHERE FTPdtCode = '" + tPdtCodeSql + "' AND FTXsdBarCode='" + tBarCodeSql + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append('\n')
                        var oQuerySQL2 = oC_AdaAccDB.get(sqlRef.element!!.toString())

                        oQuerySQL2.moveToFirst()
                        // Existing line: its discount rows are deleted, and its quantity,
                        // FCXsdFactor-based total quantity, amounts and returnable quantity are
                        // rewritten from FCXsdSetPrice, with discount and charge reset to 0.
                        // Example: FCXsdQty 2, multiplier 1 and set price 50 give quantity 3 and
                        // net 150.
                        if (oQuerySQL2.count > 0 && !CVB.bVB_StkControl) {
                            var cQty = oQuerySQL2.getDouble(oQuerySQL2.getColumnIndex("FCXsdQty")) + CVB.cVB_Multiple
                            var SeqNoup = oQuerySQL2.getInt(oQuerySQL2.getColumnIndex("FNXsdSeqNo"))
                            sqlRef.element!!.clear()
                            sqlRef.element!!.append("DELETE FROM " + CVB.tVB_TmpSalDTDis
                                    + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'").append('\n')
                            sqlRef.element!!.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append('\n')
                            sqlRef.element!!.append("AND FNXsdSeqNo = " + SeqNoup)
                            oC_AdaAccDB.oSqliteDB.execSQL(sqlRef.element!!.toString())

                            sqlRef.element!!.clear()

                            sqlRef.element!!.append("UPDATE " + CVB.tVB_TmpSalDT).append('\n')
                            sqlRef.element!!.append("SET FCXsdQty =" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdQtyAll = FCXsdFactor*" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdDis = 0.00").append('\n')
                            sqlRef.element!!.append(",FCXsdChg = 0.00").append('\n')
                            sqlRef.element!!.append(",FCXsdNet = FCXsdSetPrice*" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdNetAfHD = FCXsdSetPrice *" + cQty).append('\n')
                            sqlRef.element!!.append(",FCXsdQtyLef=" + cQty).append('\n')
                            sqlRef.element!!.append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'").append('\n')
                            sqlRef.element!!.append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'").append('\n')
                            sqlRef.element!!.append("AND FNXsdSeqNo =" + SeqNoup)
                            oC_AdaAccDB.oSqliteDB.execSQL(sqlRef.element!!.toString())

                            latchC.countDown()
                            CVB.cVB_Multiple = 1.00
                            aoGetSN.clear()
                            oC_Dialog.dismiss() // ปิดหน้าต่าง
                        } else {
                            oC_DTItem.FCXsdQty = CVB.cVB_Multiple
                            oC_CSale.C_INSxSalDT(oC_DTItem, nSeq.element, "1")

                            CVB.bVB_StkControl = false
                            nC_CheckChangePrice = 0

                            latchC.countDown()
                            CVB.cVB_Multiple = 1.00
                            aoGetSN.clear()
                            oC_Dialog.dismiss() // ปิดหน้าต่าง
                        }
                        latchC.await()

                        C_UPDxUpdateArrayPdt()
                    }
                }

            } else {

                // Products without serials skip the dialog and are written at once by the same
                // raise-or-insert rule.
                var latchC = CountDownLatch(2)

                sqlRef.element!!.append("SELECT COUNT(FNXsdSeqNo)").append('\n')
                sqlRef.element!!.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                sqlRef.element!!.append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append('\n')
                var oQuerySQL = oC_AdaAccDB.get(sqlRef.element!!.toString())
                oQuerySQL.moveToFirst()
                if (oQuerySQL.count > 0) {
                    nSeq.element = oQuerySQL.getInt(oQuerySQL.getColumnIndex("COUNT(FNXsdSeqNo)"))
                    nSeq.element += 1
                }
                latchC.countDown()

                sqlRef.element!!.clear()
                sqlRef.element!!.append("SELECT FCXsdQty,FNXsdSeqNo").append('\n')
                sqlRef.element!!.append("FROM " + CVB.tVB_TmpSalDT).append('\n')
                sqlRef.element!!.append("WHERE FTPdtCode = '" + tPdtCodeSql + "' AND FTXsdBarCode='" + tBarCodeSql + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append('\n')
                var oQuerySQL2 = oC_AdaAccDB.get(sqlRef.element!!.toString())

                oQuerySQL2.moveToFirst()
                if (oQuerySQL2.count > 0 && !CVB.bVB_StkControl) {
                    var cQty = oQuerySQL2.getDouble(oQuerySQL2.getColumnIndex("FCXsdQty")) + CVB.cVB_Multiple
                    var SeqNoup = oQuerySQL2.getInt(oQuerySQL2.getColumnIndex("FNXsdSeqNo"))
                    sqlRef.element!!.clear()
                    sqlRef.element!!.append("DELETE FROM " + CVB.tVB_TmpSalDTDis
                            + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'").append('\n')
                    sqlRef.element!!.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append('\n')
                    sqlRef.element!!.append("AND FNXsdSeqNo = " + SeqNoup)
                    oC_AdaAccDB.oSqliteDB.execSQL(sqlRef.element!!.toString())

                    sqlRef.element!!.clear()

                    sqlRef.element!!.append("UPDATE " + CVB.tVB_TmpSalDT).append('\n')
                    sqlRef.element!!.append("SET FCXsdQty =" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdQtyAll = FCXsdFactor*" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdDis = 0.00").append('\n')
                    sqlRef.element!!.append(",FCXsdChg = 0.00").append('\n')
                    sqlRef.element!!.append(",FCXsdNet = FCXsdSetPrice*" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdNetAfHD = FCXsdSetPrice *" + cQty).append('\n')
                    sqlRef.element!!.append(",FCXsdQtyLef=" + cQty).append('\n')
                    sqlRef.element!!.append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'").append('\n')
                    sqlRef.element!!.append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'").append('\n')
                    sqlRef.element!!.append("AND FNXsdSeqNo =" + SeqNoup)
                    oC_AdaAccDB.oSqliteDB.execSQL(sqlRef.element!!.toString())

                    latchC.countDown()
                    CVB.cVB_Multiple = 1.00
                    aoGetSN.clear()
                } else {
                    oC_DTItem.FCXsdQty = CVB.cVB_Multiple
                    oC_CSale.C_INSxSalDT(oC_DTItem, nSeq.element, "1")

                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0

                    latchC.countDown()
                    CVB.cVB_Multiple = 1.00
                    aoGetSN.clear()
                }
                latchC.await()

                C_UPDxUpdateArrayPdt()
            }

        } catch (e: Exception) {
            CLog.C_WRIxLog(this::class.java, 3, "C_SETxSalDTItem $e")
            e.printStackTrace()
        }
    }
    /**
     * This function for set price and item to temp in DB
     * after the serial numbers are confirmed
     * @param poPdt_Scan scanned product
     * @param oDialogSN dialog of serial numbers
     * @param oConfirmView view that confirms the serial numbers
     */
    private fun C_SETxSalDTWeinghtItem(poPdt_Scan: cmlPdt_Scan, oDialogSN: Dialog, oConfirmView: View) {
        var oQuery: StringBuilder = StringBuilder()
        var nSeq: Int = 1
        oConfirmView.setOnClickListener {
            if (aoGetSN.size > 0) {
                if (oC_CSale.C_CHKbCheckStock(
                        null,
                        oC_DTItem.FTPdtCode,
                        aoGetSN.size.toDouble(),
                        this.context,
                        this,
                        if (CVB.tCN_API2CNCheckOnline.equals("")) "1" else "3",
                        oC_DTItem.FTBarCode,
                        "1",
                        null
                    )
                ) {
                    // Waits for the sale line to be written before the product list is refreshed
                    val oLatch = CountDownLatch(2)
                    val oGetSeq = oC_AdaAccDB.get(
                        oQuery.apply {
                            append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                            append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                            append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                        }.toString()
                    )
                    oGetSeq.moveToFirst()
                    if (oGetSeq.count > 0) {
                        nSeq = oGetSeq.getInt(oGetSeq.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
                    }
                    oLatch.countDown()

                    oQuery = StringBuilder()
                    val oGetIsExists = oC_AdaAccDB.oSqliteDB.rawQuery(
                        oQuery.apply {
                            append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                            append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                            append(
                                "WHERE FTPdtCode = ?" +
                                        " AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'"
                            ).append("\n")
                        }.toString(),
                        arrayOf(
                            poPdt_Scan.FTPdtCode.toString(),
                            poPdt_Scan.FTBarCode.toString(),
                            CVB.tVB_SaleDocNo.toString()
                        )
                    )
                    oGetIsExists.moveToFirst()
                    val nChkRow: Int = oGetIsExists.count
                    if (nChkRow > 0 && !CVB.bVB_StkControl) {
                        val nQtyBefore: Double = oGetIsExists.getDouble(oGetIsExists.getColumnIndex("FCXsdQty"))
                        val nQty: Double = nQtyBefore - nCountDataSN + aoGetSN.size
                        val nSeqNo: Int = oGetIsExists.getInt(oGetIsExists.getColumnIndex("FNXsdSeqNo"))
                        val oSQL: StringBuilder = StringBuilder()
                        oSQL.apply {
                            append(
                                "DELETE FROM " + CVB.tVB_TmpSalDTDis + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'"
                            )
                            append("\n")
                            append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'")
                            append("\n")
                            append("AND FNXsdSeqNo = " + nSeqNo)
                        }
                        oC_AdaAccDB.oSqliteDB.execSQL(oSQL.toString())
                        oSQL.apply { clear() }
                        oSQL.apply {
                            append("UPDATE " + CVB.tVB_TmpSalDT)
                            append("\n")
                            append("SET FCXsdQty =" + nQty)
                            append("\n")
                            append(",FCXsdQtyAll = FCXsdFactor*" + nQty)
                            append("\n")
                            append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + nQty)
                            append("\n")
                            append(",FCXsdDis = 0.00")
                            append("\n")
                            append(",FCXsdChg = 0.00")
                            append("\n")
                            append(",FCXsdNet = FCXsdSetPrice*" + nQty)
                            append("\n")
                            append(",FCXsdNetAfHD = FCXsdSetPrice *" + nQty)
                            append("\n")
                            append(",FCXsdQtyLef=" + nQty)
                            append("\n")
                            append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'")
                            append("\n")
                            append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'")
                            append("\n")
                            append("AND FNXsdSeqNo =" + nSeqNo)
                        }
                        oC_AdaAccDB.oSqliteDB.execSQL(oSQL.toString())
                        oLatch.countDown()
                        CVB.cVB_Multiple = 1.toDouble()
                        oSQL.apply { clear() }

                        oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= $nSeqNo")
                        for (nSN in 1..aoGetSN.size) {
                            oC_CSale.C_INSxSalDTNS(aoGetSN.get(nSN - 1), nSeqNo)

                            if (aoGetSN.size == nSN) {
                                C_SETxListPdt(null)
                                aoGetSN.clear()
                                oDialogSN.dismiss()
                                CVB.cVB_Multiple = 1.toDouble()
                            }
                        }
                    } else {
                        oQuery.apply { clear() }
                        oC_DTItem.FCXsdQty = aoGetSN.size.toDouble()
                        oC_CSale.C_INSxSalDT(
                            oC_DTItem
                            , pnSeqNo = nSeq
                            , ptStaPdt = "1"
                        )
                        CVB.bVB_StkControl = false
                        nC_CheckChangePrice = 0
                        oLatch.countDown()
                        CVB.cVB_Multiple = aoGetSN.size.toDouble()
                        oQuery = StringBuilder()
                        val oGetIsExistsSN = oC_AdaAccDB.oSqliteDB.rawQuery(
                            oQuery.apply {
                                append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                                append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                                append(
                                    "WHERE FTPdtCode = ?" +
                                            " AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'"
                                ).append("\n")
                            }.toString(),
                            arrayOf(
                                poPdt_Scan.FTPdtCode.toString(),
                                poPdt_Scan.FTBarCode.toString(),
                                CVB.tVB_SaleDocNo.toString()
                            )
                        )
                        oGetIsExistsSN.moveToFirst()
                        val nChkRowSN: Int = oGetIsExistsSN.count
                        if (nChkRowSN > 0 && !CVB.bVB_StkControl) {
                            val nSeqNo: Int = oGetIsExistsSN.getInt(oGetIsExistsSN.getColumnIndex("FNXsdSeqNo"))
                            oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= $nSeqNo")
                            for (nSN in 1..aoGetSN.size) {
                                oC_CSale.C_INSxSalDTNS(aoGetSN.get(nSN - 1), nSeqNo)

                                if (aoGetSN.size == nSN) {
                                    C_SETxListPdt(null)
                                    aoGetSN.clear()
                                    oDialogSN.dismiss()
                                    CVB.cVB_Multiple = 1.toDouble()
                                }
                            }

                        }

                    }

                    oLatch.await()
                    C_UPDxUpdateArrayPdt()
                }
            }
        }
    }

    /**
     * ตั้งค่าบรรทัดสินค้าสกุล “ชั่งน้ำหนัก”:
     * - ตรวจสต็อกแบบเพดาน
     * - ตรวจ serial
     */
    private fun C_SETxSalDTItemWeight(poPdt_Scan: cmlPdt_Scan) {
        // Write path for the scale and weight flows. It applies the same stock ceiling as
        // C_SETxSalDTItem and sends serial-tracked products to the serial dialog of
        // C_SETxSalDTWeinghtItem. Other products raise their existing line or insert a new one,
        // with statements whose values are bound as arguments.
        var  seq = 1
        var oSql = StringBuilder()

        try {
            var oMml:cmlcheckstk  = cmlcheckstk()
            for (itemstk in CVB.aoVB_ItemStcok){
                for (itemOrder in CVB.aoVB_Pdt){
                    if (itemstk.tPdtCode==itemOrder.FTPdtCode && itemOrder.FTPdtCode==poPdt_Scan.FTPdtCode){
                        if(oMml.FTPdtCode.isNullOrEmpty()){
                            oMml.FTPdtCode=itemOrder.FTPdtCode
                        }

                        oMml.FNCurStk=oMml.FNCurStk+itemOrder.FCXsdQty.toInt()
                    }
                }
            }
            // A stock figure below the cart quantity + 1 refuses the add.
            for (itemstk in  CVB.aoVB_ItemStcok){
                if (itemstk.tPdtCode==oMml.FTPdtCode && itemstk.tPdtStock<oMml.FNCurStk+(1)){
                    C_ALTxMSG(getString(R.string.t08pdtnotenought)+" "+0+" "+"UNI")
                    C_SETxLoading(false)
                    return
                }
            }

            oC_DTItem = cmlPdt2SalDT()
            oC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode
            oC_DTItem.FTPdtName = poPdt_Scan.FTPdtName
            oC_DTItem.FTBarCode = poPdt_Scan.FTBarCode
            oC_DTItem.FTPunCode = poPdt_Scan.FTPunCode
            oC_DTItem.FTPunName = poPdt_Scan.FTPunName
            oC_DTItem.FCPdtUnitFact = poPdt_Scan.FCPdtUnitFact
            oC_DTItem.FCPdtPrice = poPdt_Scan.FCPdtPrice
            oC_DTItem.FTVatCode = poPdt_Scan.FTVatCode
            oC_DTItem.FCXsdVatRate = poPdt_Scan.FCPdtVatRate

            val oSqlSN = "SELECT * FROM TPSMPdt  where TPSMPdt.FTPdtCode = ? and TPSMPdt.FTPdtSetOrSN='3' "

            if( oC_AdaAccDB.oSqliteDB.rawQuery(oSqlSN, arrayOf(poPdt_Scan.FTPdtCode.toString())).count > 0 ){

                // The serial-number dialog is the one in C_SETxSalDTWeinghtItem.
                C_SETxSalDTWeinghtItem(poPdt_Scan)
            } else {
                //Get lastest seqno
                val latch = CountDownLatch(2)
                oSql.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                oSql.append("FROM "+ CVB.tVB_TmpSalDT).append("\n")
                oSql.append("WHERE FTXshDocNo = ?").append("\n")
                val oCsr = oC_AdaAccDB.oSqliteDB.rawQuery(oSql.toString(), arrayOf(CVB.tVB_SaleDocNo.toString()))
                oCsr.moveToFirst()
                // The next line number is the bill's line count + 1.
                if(oCsr.count > 0) seq = oCsr.getInt((oCsr.getColumnIndex("COUNT(FNXsdSeqNo)"))) + 1

                latch.countDown()
                oSql = StringBuilder()
                oSql.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                oSql.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
                oSql.append("WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'").append("\n")
                val oCsrCheckStkMDT:Cursor = oC_AdaAccDB.oSqliteDB.rawQuery(
                    oSql.toString(),
                    arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString())
                )
                oCsrCheckStkMDT.moveToFirst()
                if(oCsrCheckStkMDT.count > 0  && CVB.bVB_StkControl == false ) {
                    oSql = StringBuilder()
                    val nXsdQtyNew:Double
                    val nSeq:Int =oCsrCheckStkMDT.getInt(oCsrCheckStkMDT.getColumnIndex("FNXsdSeqNo"))
                    // The existing line grows by the scanned weight CVB.cVB_PdtQty when a set
                    // price came from the barcode, and by the multiplier otherwise. Example: 0.5
                    // added to a line of 1.2 gives 1.7.
                    nXsdQtyNew  = if(CVB.cVB_SetPrice > 0.00)  oCsrCheckStkMDT.getDouble(oCsrCheckStkMDT.getColumnIndex("FCXsdQty"))+CVB.cVB_PdtQty
                    else  oCsrCheckStkMDT.getDouble(oCsrCheckStkMDT.getColumnIndex("FCXsdQty"))+CVB.cVB_Multiple
                    oSql.append("DELETE FROM "+CVB.tVB_TmpSalDTDis+" WHERE  FTBchCode = ?").append("\n")
                    oSql.append("AND FTXshDocNo = ?").append("\n")
                    oSql.append("AND FNXsdSeqNo = "+nSeq)
                    oC_AdaAccDB.oSqliteDB.execSQL(oSql.toString(), arrayOf(CVB.tVB_BchCode.toString(), CVB.tVB_SaleDocNo.toString()))
                    oSql.clear()
                    oSql.append("UPDATE "+CVB.tVB_TmpSalDT).append("\n")
                        .append("SET FCXsdQty =" + nXsdQtyNew).append("\n")
                        .append(",FCXsdQtyAll = FCXsdFactor*"+ nXsdQtyNew).append("\n")
                        .append(",FCXsdAmtB4DisChg = FCXsdSetPrice*"+ nXsdQtyNew).append("\n")
                        .append(",FCXsdDis = 0.00").append("\n")
                        .append(",FCXsdChg = 0.00").append("\n")
                        .append(",FCXsdNet = FCXsdSetPrice*"+ nXsdQtyNew).append("\n")
                        .append(",FCXsdNetAfHD = FCXsdSetPrice *"+ nXsdQtyNew).append("\n")
                        .append(",FCXsdQtyLef="+ nXsdQtyNew).append("\n")
                        .append("WHERE FTBchCode =?").append("\n")
                        .append("AND FTXshDocNo =?").append("\n")
                        .append("AND FNXsdSeqNo ="+nSeq)
                    oC_AdaAccDB.oSqliteDB.execSQL(oSql.toString(), arrayOf(CVB.tVB_BchCode.toString(), CVB.tVB_SaleDocNo.toString()))
                    latch.countDown()
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                } else {
                    /*insert*/
                    if(poPdt_Scan.cQty > 0.0){
                        // A new line takes the scanned quantity when it is positive; otherwise it
                        // keeps its own quantity, with 1.0 as the minimum.
                        oC_DTItem.FCXsdQty = poPdt_Scan.cQty
                    }else{
                        if( oC_DTItem.FCXsdQty <=0.0){
                            oC_DTItem.FCXsdQty = 1.0
                        }
                    }
                    // C_INSxSalDTWeight is used when the set price or the product price is
                    // positive, and C_INSxSalDT when both are zero.
                    if(CVB.cVB_SetPrice > 0 || oC_DTItem.FCPdtPrice  > 0){
                        oC_CSale.C_INSxSalDTWeight(oC_DTItem,seq,"1")
                    }else{
                        if( oC_DTItem.FCXsdQty <=0.0){
                            oC_DTItem.FCXsdQty = 1.0
                        }
                        oC_CSale.C_INSxSalDT(oC_DTItem,seq,"1")

                    }

                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0
                    latch.countDown()
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                }
                // Counted down once by the line-number lookup and once by the write before the
                // cart is reloaded.
                latch.await()
                //Update Pdt Array
                C_UPDxUpdateArrayPdt()
            }
        } catch(e: Exception){
            CLog.C_WRIxLog(javaClass, 3, "C_SETxSalDTItem "+e)
            e.printStackTrace()

        }
    }

    //endregion Variable

    // Validates the serial number typed in the SN dialog and adds it to the collected list
    private fun C_SETxOnSnConfirmClick(sale: C08Sale, oet08SN: EditText, poPdt_Scan: cmlPdt_Scan, orv08sn: RecyclerView, nSeq: Ref.IntRef, oDialogSN: Dialog, tD: View) {
        if(sale.aoGetSN.count{it.FTPdtSerial ==oet08SN.text.toString()}>0){
            oet08SN.error = sale.getText(R.string.t08sn_dialog_sn_error)
            Toast.makeText(
                sale.context,
                R.string.t08sn_dialog_sn_error,
                Toast.LENGTH_SHORT
            ).show()
            oet08SN.setText(oet08SN.text.toString().replace("\\\\s+", "").trim())
        }
        else{
            val oC_Cursor11 =
                sale.oC_AdaAccDB.get("SELECT FNXsdSeqNo\n" +
                        " FROM ${CVB.tVB_TmpSalDTSN} where FTPdtSerial = '${oet08SN.text.toString().replace("'", "''")}' and FTXshDocNo = '${CVB.tVB_SaleDocNo}' " +
                        "\n")
            oC_Cursor11.moveToFirst()
            if(oC_Cursor11.count>0){
                oet08SN.error = sale.getText(R.string.t08sn_dialog_sn_error)
                Toast.makeText(
                    sale.context,
                    R.string.t08sn_dialog_sn_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
            else if(TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+", "").trim())) {
                oet08SN.error = sale.getText(R.string.t08sn_dialog_titel)
                Toast.makeText(sale.context,
                    R.string.t08sn_dialog_titel,
                    Toast.LENGTH_SHORT).show()
            }
            else {
                val oC_QueryB = StringBuilder()
                oC_QueryB.append("SELECT FNXsdSeqNo ,FCXsdDis")
                    .append("\n")
                oC_QueryB.append("FROM ${CVB.tVB_TmpSalDT}")
                    .append("\n")
                oC_QueryB.append("WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                    .append("\n")
                val oC_CursorB =
                    sale.oC_AdaAccDB.oSqliteDB.rawQuery(oC_QueryB.toString(), arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString()))
                oC_QueryB.clear()
                oC_CursorB.moveToFirst()
                if(oC_CursorB.count > 0 && !CVB.bVB_StkControl){
                    val nDis = oC_CursorB.getInt(oC_CursorB.getColumnIndex("FCXsdDis"))
                    val nSeqNo = oC_CursorB.getInt(oC_CursorB.getColumnIndex("FNXsdSeqNo"))
                    if(nDis > 0){
                        val tMsg = sale.getString(R.string.t08cqty)
                        sale.C_ALTxMSGChangeQTY(
                            tMsg,
                            nSeqNo,
                            oet08SN,
                            orv08sn
                        )
                    }
                    else {
                        val oDTSN = cmlSalDTSN()
                        oDTSN.FNXsdSeqNo = nSeqNo
                        oDTSN.FTBchCode = CVB.tVB_BchCode
                        oDTSN.FTPdtBatchID = ""
                        oDTSN.FTPdtSerial =
                            oet08SN.text.toString().replace("\\\\s+", "").trim()
                        oDTSN.FTXsdStaRet = "1"
                        oDTSN.FTXshDocNo = CVB.tVB_SaleDocNo
                        oDTSN.FNSNFlag = 1
                        sale.aoGetSN.add(oDTSN)
                        sale.C_SETxListDTSN(sale.aoGetSN,orv08sn)
                        oet08SN.setText(("").replace("\\\\s+", "").trim())
                    }
                }
                else{
                    val oDTSN = cmlSalDTSN()
                    oDTSN.FNXsdSeqNo = nSeq.element
                    oDTSN.FTBchCode = CVB.tVB_BchCode
                    oDTSN.FTPdtBatchID = ""
                    oDTSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                    oDTSN.FTXsdStaRet = ""
                    oDTSN.FTXshDocNo = CVB.tVB_SaleDocNo
                    oDTSN.FNSNFlag = 1
                    sale.aoGetSN.add(oDTSN)
                    sale.C_SETxListDTSN(sale.aoGetSN,orv08sn)
                    oet08SN.setText(("").replace("\\\\s+", "").trim())
                }
            }
            oDialogSN.show()
        }
    }

    // Checks stock for the collected serial numbers and writes them to the sale line
    private fun C_SETxOnWeightConfirmClick(sale: C08Sale, oQuery: Ref.ObjectRef<StringBuilder>, nSeq: Ref.IntRef, poPdt_Scan: cmlPdt_Scan, oDialogSN: Dialog, tD: View) {
        if(sale.aoGetSN.size >0) {
            val tAppType = if (!CVB.tCN_API2CNCheckOnline.equals("")) "3" else "1"
            if (sale.oC_CSale.C_CHKbCheckStock(
                    null,
                    sale.oC_DTItem.FTPdtCode,
                    sale.aoGetSN.size.toDouble(),
                    sale.context,
                    sale,
                    tAppType,
                    sale.oC_DTItem.FTBarCode,"1",
                    null
                )
            ) {
                val oC_CSL11 = CountDownLatch(2)
                oQuery.element.append("SELECT COUNT(FNXsdSeqNo)")
                    .append("\n")
                oQuery.element.append("FROM ${CVB.tVB_TmpSalDT}")
                    .append("\n")
                oQuery.element.append("WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'")
                    .append("\n")
                val oC_Cursor =
                    sale.oC_AdaAccDB.get(oQuery.element.toString())
                oC_Cursor.moveToFirst()
                if (oC_Cursor.count > 0) {
                    nSeq.element = oC_Cursor.getInt(oC_Cursor.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
                }
                oC_CSL11.countDown()
                oQuery.element = StringBuilder()
                oQuery.element.append("SELECT FCXsdQty,FNXsdSeqNo")
                    .append("\n")
                oQuery.element.append("FROM ${CVB.tVB_TmpSalDT}")
                    .append("\n")
                oQuery.element.append("WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                    .append("\n")

                val oC_Cursor11 =
                    sale.oC_AdaAccDB.oSqliteDB.rawQuery(oQuery.element.toString(), arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString()))
                oC_Cursor11.moveToFirst()
                if (oC_Cursor11.count > 0 && !CVB.bVB_StkControl) {
                    val nQty =
                        oC_Cursor11.getDouble(oC_Cursor11.getColumnIndex("FCXsdQty")) - sale.nCountDataSN + sale.aoGetSN.size
                    val nSeqNo = oC_Cursor11.getInt(oC_Cursor11.getColumnIndex("FNXsdSeqNo"))

                    val tQuery = StringBuilder()
                    tQuery.append("DELETE FROM ${CVB.tVB_TmpSalDTDis} WHERE  FTBchCode = '${CVB.tVB_BchCode}'")
                        .append("\n")
                    tQuery.append("AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'")
                        .append("\n")
                    tQuery.append("AND FNXsdSeqNo = $nSeqNo")
                    sale.oC_AdaAccDB.oSqliteDB.execSQL(tQuery.toString())
                    tQuery.clear()
                    tQuery.append("UPDATE ${CVB.tVB_TmpSalDT}")
                        .append("\n")
                        .append("SET FCXsdQty =${nQty}")
                        .append("\n")
                        .append(",FCXsdQtyAll = FCXsdFactor*${nQty}")
                        .append("\n")
                        .append(",FCXsdAmtB4DisChg = FCXsdSetPrice*${nQty}")
                        .append("\n")
                        .append(",FCXsdDis = 0.00")
                        .append("\n")
                        .append(",FCXsdChg = 0.00")
                        .append("\n")
                        .append(",FCXsdNet = FCXsdSetPrice*${nQty}")
                        .append("\n")
                        .append(",FCXsdNetAfHD = FCXsdSetPrice *${nQty}")
                        .append("\n")
                        .append(",FCXsdQtyLef=${nQty}")
                        .append("\n")
                        .append("WHERE FTBchCode ='${CVB.tVB_BchCode}'")
                        .append("\n")
                        .append("AND FTXshDocNo ='${CVB.tVB_SaleDocNo}'")
                        .append("\n")
                        .append("AND FNXsdSeqNo =$nSeqNo")
                    sale.oC_AdaAccDB.oSqliteDB.execSQL(tQuery.toString())
                    oC_CSL11.countDown()
                    CVB.cVB_Multiple = 1.0

                    tQuery.clear()
                    sale.oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= $nSeqNo")
                    for (i in 1..sale.aoGetSN.size) {
                        sale.oC_CSale.C_INSxSalDTNS(
                            sale.aoGetSN[i - 1],
                            nSeqNo
                        )
                        if (sale.aoGetSN.size == i) {
                            sale.C_SETxListPdt(null)
                            sale.aoGetSN.clear()
                            oDialogSN.dismiss()
                            CVB.cVB_Multiple = 1.0
                        }
                    }
                } else {
                    oQuery.element.clear()
                    sale.oC_DTItem.FCXsdQty = sale.aoGetSN.size.toDouble()
                    sale.oC_CSale.C_INSxSalDT(
                        sale.oC_DTItem, nSeq.element, "1"
                    )
                    CVB.bVB_StkControl = false
                    sale.nC_CheckChangePrice = 0
                    oC_CSL11.countDown()
                    CVB.cVB_Multiple = sale.aoGetSN.size.toDouble()
                    oQuery.element = StringBuilder()
                    oQuery.element.append("SELECT FCXsdQty,FNXsdSeqNo")
                        .append("\n")
                    oQuery.element.append("FROM ${CVB.tVB_TmpSalDT}")
                        .append("\n")
                    oQuery.element.append("WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                        .append("\n")

                    val oC_Cursor11 =
                        sale.oC_AdaAccDB.oSqliteDB.rawQuery(oQuery.element.toString(), arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString()))
                    oC_Cursor11.moveToFirst()
                    if (oC_Cursor11.count > 0 && !CVB.bVB_StkControl) {
                        val nSeqNo = oC_Cursor11.getInt(oC_Cursor11.getColumnIndex("FNXsdSeqNo"))
                        sale.oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= $nSeqNo")
                        for (i in 1..sale.aoGetSN.size) {
                            sale.oC_CSale.C_INSxSalDTNS(
                                sale.aoGetSN[i - 1],
                                nSeqNo
                            )
                            if (sale.aoGetSN.size == i) {
                                sale.C_SETxListPdt(null)
                                sale.aoGetSN.clear()
                                oDialogSN.dismiss()
                                CVB.cVB_Multiple = 1.0
                            }
                        }
                    }
                }
                oC_CSL11.await()
                sale.C_UPDxUpdateArrayPdt()
            }
        }
    }

    /**
     * Main write path for products added by tap, search, sale order, other screens or return
     * import. It checks the stock ceiling, builds oC_DTItem and opens the serial dialog for
     * serial-tracked products. Otherwise it raises the line with the same code and barcode by
     * CVB.cVB_Multiple, or inserts a new line numbered count + 1, and then reloads the cart.
     */
    private fun C_SETxSalDTItem( poPdt_Scan : cmlPdt_Scan ) {
        var oQuery = StringBuilder()
        var nSeq = 1
        try {

            // Same stock ceiling as in C_SETxSalDTWeinghtItem: stock below the cart quantity + 1
            // refuses the add and lifts the loading overlay.
            var nCountStk = cmlcheckstk()
            for (i in CVB.aoVB_ItemStcok) {
                for (j in CVB.aoVB_Pdt) {
                    if ((i.tPdtCode == j.FTPdtCode) && (j.FTPdtCode == poPdt_Scan.FTPdtCode) ) {
                        if (nCountStk.FTPdtCode.isNullOrEmpty())
                            nCountStk.FTPdtCode = j.FTPdtCode
                        nCountStk.FNCurStk += j.FCXsdQty.toInt()

                    }
                }
            }

            for (i in CVB.aoVB_ItemStcok) {
                if (i.tPdtCode == nCountStk.FTPdtCode) {
                    if (i.tPdtStock < nCountStk.FNCurStk + 1) {
                        C_ALTxMSG(getString(R.string.t08pdtnotenought) + " " + (0).toString() + " " + "UNI")
                        C_SETxLoading(false)
                        return
                    }
                }
            }
            oC_DTItem = cmlPdt2SalDT()

            oC_DTItem.FTPdtCode       = poPdt_Scan.FTPdtCode
            oC_DTItem.FTPdtName       = poPdt_Scan.FTPdtName
            oC_DTItem.FTBarCode       = poPdt_Scan.FTBarCode
            oC_DTItem.FTPunCode       = poPdt_Scan.FTPunCode
            oC_DTItem.FTPunName       = poPdt_Scan.FTPunName
            oC_DTItem.FCPdtUnitFact   = poPdt_Scan.FCPdtUnitFact
            oC_DTItem.FCPdtPrice      = poPdt_Scan.FCPdtPrice
            oC_DTItem.FTVatCode       = poPdt_Scan.FTVatCode
            oC_DTItem.FCXsdVatRate    = poPdt_Scan.FCPdtVatRate

            val tQuery = "SELECT * FROM TPSMPdt  where TPSMPdt.FTPdtCode = '${poPdt_Scan.FTPdtCode}' and TPSMPdt.FTPdtSetOrSN='3' "
            val oCursor = oC_AdaAccDB.get(tQuery)
            if (oCursor.count > 0) {

                // Serial-tracked products collect their serials in a full-screen dialog before the
                // line is written.
                val oDialogSN = Dialog(activity!!, R.style.FullScreenDialogWithStatusBarColorAccent)
                oDialogSN.requestWindowFeature(Window.FEATURE_NO_TITLE)
                oDialogSN.setContentView(R.layout.w08_dialog_sn)
                val otv08sn_barcode = oDialogSN.findViewById<TextView>(R.id.otv08sn_barcode)
                val otv08sn_pdname = oDialogSN.findViewById<TextView>(R.id.otv08sn_pdname)
                val oiv08sn_back = oDialogSN.findViewById<ImageButton>(R.id.oiv08SNBack)
                var oet08SN = oDialogSN.findViewById<EditText>(R.id.oet08SNserial)
                val oiv08SNCof = oDialogSN.findViewById<ImageButton>(R.id.oiv08SNCof)
                var otv08sn_unit = oDialogSN.findViewById<TextView>(R.id.otv08sn_unit)
                var otv08sn_ptdcode = oDialogSN.findViewById<TextView>(R.id.otv08sn_ptdcode)
                val orv08sn = oDialogSN.findViewById<RecyclerView>(R.id.orv08sn)
                var oiv08SNDowload = oDialogSN.findViewById<ImageButton>(R.id.oiv08SNDowload)
                oet08SN.requestFocus()

                oiv08sn_back.setOnClickListener {
                    oDialogSN.dismiss()
                }

                otv08sn_ptdcode.text = oC_DTItem.FTPdtCode
                otv08sn_barcode.text = oC_DTItem.FTBarCode
                otv08sn_pdname.text = oC_DTItem.FTPdtName
                otv08sn_unit.text = oC_DTItem.FTPunName
                val window: Window = oDialogSN.getWindow()!!
                val attributes: WindowManager.LayoutParams = window.getAttributes()
                attributes.gravity = Gravity.CENTER
                attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                window.setAttributes(attributes)
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                oDialogSN.window?.setLayout(-1, -1)

                oDialogSN.show()

                // The list starts with the serials already stored for this product's line.
                aoGetSN.clear()
                C_GETxListDTSN(orv08sn, poPdt_Scan)

                oet08SN.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {
                        oet08SN.setText(oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' })
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // The text is checked only from 6 characters on, so a serial typed by hand
                        // is not checked or listed at every keystroke. The download button below
                        // checks shorter text as well.
                        if (s.length >= 6) {
                            var oDupDoc = 0

                            for (i in aoGetSN) {
                                if (i.FTPdtSerial == oet08SN.text.toString()) {
                                    oDupDoc++
                                }
                            }

                            if (oDupDoc > 0) {
                                oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                                Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                                oet08SN.setText(oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' })
                            } else {
                                var oQuery = " FROM " + CVB.tVB_TmpSalDTSN +
                                        " where FTPdtSerial = '" + oet08SN.text.toString().replace("'", "''") + "' and FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' "
                                var oCursorCek = oC_AdaAccDB.get(
                                        "SELECT FNXsdSeqNo" + "\n" +
                                                "$oQuery" + "\n")
                                oCursorCek.moveToFirst()
                                if (oCursorCek.count > 0) {

                                    oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                                    Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                                } else if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' })) {
                                    oet08SN.error = getText(R.string.t08sn_dialog_titel)
                                    Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                                } else {
                                    var oQuery = StringBuilder()
                                    oQuery.append("SELECT FNXsdSeqNo ,FCXsdDis").append("\n")
                                    oQuery.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                                    oQuery.append("WHERE FTPdtCode = '${poPdt_Scan.FTPdtCode}' AND FTXsdBarCode='${poPdt_Scan.FTBarCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt <> '4'").append("\n")
                                    val oV_Query = oC_AdaAccDB.get(oQuery.toString())
                                    oQuery.clear()
                                    oV_Query.moveToFirst()

                                    // For an existing line without the separate-line flag, a
                                    // discounted line asks first through C_ALTxMSGChangeQTY;
                                    // otherwise the serial is listed under that line with
                                    // FTXsdStaRet "1". Without such a line, the serial is listed
                                    // under nSeq with an empty FTXsdStaRet.
                                    if (oV_Query.count > 0 && !CVB.bVB_StkControl) {
                                        val getDis = oV_Query.getInt(oV_Query.getColumnIndex("FCXsdDis"))
                                        val getSeq = oV_Query.getInt(oV_Query.getColumnIndex("FNXsdSeqNo"))
                                        if (getDis > 0) {
                                            C_ALTxMSGChangeQTY(getString(R.string.t08cqty), getSeq, oet08SN, orv08sn)
                                        } else {
                                            val oAddSN = cmlSalDTSN()
                                            oAddSN.FNXsdSeqNo = getSeq
                                            oAddSN.FTBchCode = CVB.tVB_BchCode
                                            oAddSN.FTPdtBatchID = ""
                                            oAddSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' }
                                            oAddSN.FTXsdStaRet = "1"
                                            oAddSN.FTXshDocNo = CVB.tVB_SaleDocNo
                                            oAddSN.FNSNFlag = 1
                                            aoGetSN.add(oAddSN)
                                            C_SETxListDTSN(aoGetSN, orv08sn)
                                            oet08SN.setText("".replace("\\\\s+".toRegex(), "").trim { it <= ' ' })
                                        }
                                    } else {
                                        val oAddSN = cmlSalDTSN()
                                        oAddSN.FNXsdSeqNo = nSeq
                                        oAddSN.FTBchCode = CVB.tVB_BchCode
                                        oAddSN.FTPdtBatchID = ""
                                        oAddSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+".toRegex(), "").trim { it <= ' ' }
                                        oAddSN.FTXsdStaRet = ""
                                        oAddSN.FTXshDocNo = CVB.tVB_SaleDocNo
                                        oAddSN.FNSNFlag = 1
                                        aoGetSN.add(oAddSN)
                                        C_SETxListDTSN(aoGetSN, orv08sn)
                                        oet08SN.setText("".replace("\\\\s+".toRegex(), "").trim { it <= ' ' })

                                    }
                                }
                                oDialogSN.show()

                            }
                        }
                    }
                })
                // The download button applies the same checks as the text watcher to whatever is
                // in the field.
                oiv08SNDowload.setOnClickListener {
                    val oDupDoc = aoGetSN.count { oSN -> oSN.FTPdtSerial == oet08SN.text.toString() }

                    if (oDupDoc > 0) {
                        oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                        Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                        oet08SN.setText(oet08SN.text.toString().replace("\\\\s+", "").trim())
                    } else {
                        val tQuerySN = " FROM " + CVB.tVB_TmpSalDTSN +
                                " where FTPdtSerial = '" + oet08SN.text.toString().replace("'", "''") + "' and FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' "
                        val oCursorCek = oC_AdaAccDB.get(
                                "SELECT FNXsdSeqNo" + "\n" +
                                        tQuerySN + "\n")
                        oCursorCek.moveToFirst()
                        if (oCursorCek.count > 0) {
                            oet08SN.error = getText(R.string.t08sn_dialog_sn_error)
                            Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                        } else if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+", "").trim())) {
                            oet08SN.error = getText(R.string.t08sn_dialog_titel)
                            Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                        } else {
                            val oQuerySN = StringBuilder()
                            oQuerySN.append("SELECT FNXsdSeqNo ,FCXsdDis").append("\n")
                            oQuerySN.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                            oQuerySN.append("WHERE FTPdtCode = '${poPdt_Scan.FTPdtCode}' AND FTXsdBarCode='${poPdt_Scan.FTBarCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt <> '4'").append("\n")
                            val oV_Query = oC_AdaAccDB.get(oQuerySN.toString())
                            oQuerySN.clear()
                            oV_Query.moveToFirst()

                            if (oV_Query.count > 0 && !CVB.bVB_StkControl) {
                                val getDis = oV_Query.getInt(oV_Query.getColumnIndex("FCXsdDis"))
                                val getSeq = oV_Query.getInt(oV_Query.getColumnIndex("FNXsdSeqNo"))
                                if (getDis > 0) {
                                    C_ALTxMSGChangeQTY(getString(R.string.t08cqty), getSeq, oet08SN, orv08sn)
                                } else {
                                    val oAddSN = cmlSalDTSN()
                                    oAddSN.FNXsdSeqNo = getSeq
                                    oAddSN.FTBchCode = CVB.tVB_BchCode
                                    oAddSN.FTPdtBatchID = ""
                                    oAddSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                    oAddSN.FTXsdStaRet = "1"
                                    oAddSN.FTXshDocNo = CVB.tVB_SaleDocNo
                                    oAddSN.FNSNFlag = 1
                                    aoGetSN.add(oAddSN)
                                    C_SETxListDTSN(aoGetSN, orv08sn)
                                    oet08SN.setText("".replace("\\\\s+", "").trim())
                                }
                            } else {
                                val oAddSN = cmlSalDTSN()
                                oAddSN.FNXsdSeqNo = nSeq
                                oAddSN.FTBchCode = CVB.tVB_BchCode
                                oAddSN.FTPdtBatchID = ""
                                oAddSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                                oAddSN.FTXsdStaRet = ""
                                oAddSN.FTXshDocNo = CVB.tVB_SaleDocNo
                                oAddSN.FNSNFlag = 1
                                aoGetSN.add(oAddSN)
                                C_SETxListDTSN(aoGetSN, orv08sn)
                                oet08SN.setText("".replace("\\\\s+", "").trim())
                            }
                        }
                        oDialogSN.show()
                    }
                }
                // Confirm inserts a new line whose quantity is the number of listed serials,
                // numbered by the bill's line count + 1, then closes the dialog and reloads the
                // cart. It inserts even when the product already has a line.
                oiv08SNCof.setOnClickListener {
                    // Adds the item with the scanned serial numbers to the sale
                    oQuery = StringBuilder()
                    oQuery.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                    oQuery.append("FROM "+ CVB.tVB_TmpSalDT).append("\n")
                    oQuery.append("WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'").append("\n")
                    val oCursorSeq = oC_AdaAccDB.get(oQuery.toString())
                    oCursorSeq.moveToFirst()
                    if (oCursorSeq.count > 0) {
                        nSeq = oCursorSeq.getInt(oCursorSeq.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
                    }
                    oC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode
                    oC_DTItem.FCXsdQty = aoGetSN.size.toDouble()
                    oC_CSale.C_INSxSalDT(oC_DTItem, nSeq, "1")
                    oDialogSN.dismiss()
                    C_UPDxUpdateArrayPdt()
                }

            } else {

                // Products without serials: the line with the same code and barcode is raised, or
                // a new line is inserted.
                val oCounDown = CountDownLatch(2)
                oQuery.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                oQuery.append("FROM "+ CVB.tVB_TmpSalDT).append("\n")
                oQuery.append("WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'").append("\n")
                var oV_Query = oC_AdaAccDB.get(oQuery.toString())
                oV_Query.moveToFirst()
                if (oV_Query.count > 0){
                    nSeq = oV_Query.getInt(oV_Query.getColumnIndex("COUNT(FNXsdSeqNo)"))+1
                }
                oCounDown.countDown()

                oQuery = StringBuilder()
                oQuery.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                oQuery.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                oQuery.append("WHERE FTPdtCode = '${poPdt_Scan.FTPdtCode}' AND FTXsdBarCode='${poPdt_Scan.FTBarCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt <> '4'").append("\n")
                oV_Query = oC_AdaAccDB.get(oQuery.toString())
                oV_Query.moveToFirst()

                // Example: FCXsdQty 2 with multiplier 3 at set price 35.50 becomes 5 with net
                // 177.5. The line's discount rows are deleted, and discount and charge are reset
                // to 0.
                if (oV_Query.count > 0 && !CVB.bVB_StkControl) {

                    val getQty = oV_Query.getDouble(oV_Query.getColumnIndex("FCXsdQty"))
                    val getSeq = oV_Query.getInt(oV_Query.getColumnIndex("FNXsdSeqNo"))

                    oQuery.clear()
                    oQuery.append("DELETE FROM ${CVB.tVB_TmpSalDTDis} WHERE " + " FTBchCode = '${CVB.tVB_BchCode}'").append("\n")
                    oQuery.append("AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'").append("\n")
                    oQuery.append("AND FNXsdSeqNo = $getSeq")
                    oC_AdaAccDB.oSqliteDB.execSQL(oQuery.toString())

                    oQuery.clear()
                    oQuery.append("UPDATE ${CVB.tVB_TmpSalDT}").append("\n")
                    //////////////////////////////////// Update QTY /////////////////////////////////////////////////////
                    oQuery.append("SET FCXsdQty =" + (getQty + CVB.cVB_Multiple)).append("\n")
                    oQuery.append(",FCXsdQtyAll = FCXsdFactor*" + (getQty + CVB.cVB_Multiple)).append("\n")
                    oQuery.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + (getQty + CVB.cVB_Multiple)).append("\n")
                    //////////////////////////////////// Update Dis Chg /////////////////////////////////////////////////////
                    oQuery.append(",FCXsdDis = 0.00").append("\n")
                    oQuery.append(",FCXsdChg = 0.00").append("\n")
                    //////////////////////////////////// Update Net /////////////////////////////////////////////////////
                    oQuery.append(",FCXsdNet = FCXsdSetPrice*" + (getQty + CVB.cVB_Multiple)).append("\n")
                    oQuery.append(",FCXsdNetAfHD = FCXsdSetPrice *"+ (getQty + CVB.cVB_Multiple)).append("\n")
                    //////////////////////// Update Can Return Qty //////////////////////////////////////////////////////////
                    oQuery.append(",FCXsdQtyLef="+ (getQty + CVB.cVB_Multiple)).append("\n")
                    oQuery.append("WHERE FTBchCode ='${CVB.tVB_BchCode}'").append("\n")
                    oQuery.append("AND FTXshDocNo ='${CVB.tVB_SaleDocNo}'").append("\n")
                    oQuery.append("AND FNXsdSeqNo =" + getSeq)

                    oC_AdaAccDB.oSqliteDB.execSQL(oQuery.toString())
                    oCounDown.countDown()

                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                } else {
                    // A new line takes the multiplier as its quantity; the flags and the
                    // multiplier are reset after the insert.
                    oC_DTItem.FCXsdQty = CVB.cVB_Multiple
                    oC_CSale.C_INSxSalDT(oC_DTItem, nSeq,"1")
                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0
                    oCounDown.countDown()
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                }
                // Counted down once by the line-number lookup and once by the write before the
                // cart is reloaded.
                oCounDown.await()
                C_UPDxUpdateArrayPdt()
            }
        } catch (e: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_SETxSalDTItem " + e)
            e.printStackTrace()
        }
    }

    // Saves the serial numbers entered in the serial number dialog: after the stock check it either
    // updates the existing cart line of the product or inserts a new one, then stores the serial numbers.
    private fun C_SETxSalDTItemSN(
        oQuery: Ref.ObjectRef<StringBuilder>,
        nSeq: Ref.IntRef,
        poPdt_Scan: cmlPdt_Scan,
        oDialogSN: Dialog
    ) {
        if (aoGetSN.size > 0) {
            val tStaChk = if (!CVB.tCN_API2CNCheckOnline.equals("")) "3" else "1"
            if (oC_CSale.C_CHKbCheckStock(
                    null,
                    oC_DTItem.FTPdtCode,
                    aoGetSN.size.toDouble(),
                    context,
                    this,
                    tStaChk,
                    oC_DTItem.FTBarCode,
                    "1",
                    null
                )
            ) {
                // Counted down once after the sequence lookup and once after the cart line is written
                val oLatch = CountDownLatch(2)
                oQuery.element.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                oQuery.element.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                oQuery.element.append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                val oCursor: Cursor = oC_AdaAccDB.get(oQuery.element.toString())
                oCursor.moveToFirst()
                if (oCursor.count > 0) {
                    nSeq.element = oCursor.getInt(oCursor.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
                }
                oLatch.countDown()
                oQuery.element = StringBuilder()
                oQuery.element.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                oQuery.element.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                oQuery.element.append(
                    "WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'"
                ).append("\n")
                val oCursorPdt: Cursor = oC_AdaAccDB.oSqliteDB.rawQuery(
                    oQuery.element.toString(),
                    arrayOf(
                        poPdt_Scan.FTPdtCode.toString(),
                        poPdt_Scan.FTBarCode.toString(),
                        CVB.tVB_SaleDocNo.toString()
                    )
                )
                oCursorPdt.moveToFirst()
                if (oCursorPdt.count > 0 && !CVB.bVB_StkControl) {
                    val cQty = oCursorPdt.getDouble(oCursorPdt.getColumnIndex("FCXsdQty")) - nCountDataSN + aoGetSN.size
                    val nSeqNo = oCursorPdt.getInt(oCursorPdt.getColumnIndex("FNXsdSeqNo"))
                    val oSQL = StringBuilder()
                    oSQL.append("DELETE FROM " + CVB.tVB_TmpSalDTDis + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'")
                    oSQL.append("\n")
                    oSQL.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'")
                    oSQL.append("\n")
                    oSQL.append("AND FNXsdSeqNo = " + nSeqNo)
                    oC_AdaAccDB.oSqliteDB.execSQL(oSQL.toString())
                    oSQL.clear()
                    oSQL.append("UPDATE " + CVB.tVB_TmpSalDT)
                    oSQL.append("\n")
                    oSQL.append("SET FCXsdQty =" + cQty)
                    oSQL.append("\n")
                    oSQL.append(",FCXsdQtyAll = FCXsdFactor*" + cQty)
                    oSQL.append("\n")
                    oSQL.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + cQty)
                    oSQL.append("\n")
                    oSQL.append(",FCXsdDis = 0.00")
                    oSQL.append("\n")
                    oSQL.append(",FCXsdChg = 0.00")
                    oSQL.append("\n")
                    oSQL.append(",FCXsdNet = FCXsdSetPrice*" + cQty)
                    oSQL.append("\n")
                    oSQL.append(",FCXsdNetAfHD = FCXsdSetPrice *" + cQty)
                    oSQL.append("\n")
                    oSQL.append(",FCXsdQtyLef=" + cQty)
                    oSQL.append("\n")
                    oSQL.append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'")
                    oSQL.append("\n")
                    oSQL.append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'")
                    oSQL.append("\n")
                    oSQL.append("AND FNXsdSeqNo =" + nSeqNo)
                    oC_AdaAccDB.oSqliteDB.execSQL(oSQL.toString())
                    oLatch.countDown()
                    CVB.cVB_Multiple = 1.0
                    oSQL.clear()
                    oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= " + nSeqNo)
                    for (pnGetSN in 1..aoGetSN.size) {
                        oC_CSale.C_INSxSalDTNS(aoGetSN[pnGetSN - 1], nSeqNo)
                        if (aoGetSN.size == pnGetSN) {
                            C_SETxListPdt(null)
                            aoGetSN.clear()
                            oDialogSN.dismiss()
                            CVB.cVB_Multiple = 1.0
                        }
                    }
                } else {
                    oQuery.element.clear()
                    oC_DTItem.FCXsdQty = aoGetSN.size.toDouble()
                    oC_CSale.C_INSxSalDT(oC_DTItem, nSeq.element, "1")
                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0
                    oLatch.countDown()
                    CVB.cVB_Multiple = aoGetSN.size.toDouble()
                    oQuery.element = StringBuilder()
                    oQuery.element.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                    oQuery.element.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                    oQuery.element.append(
                        "WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'"
                    ).append("\n")
                    val oCursorNew: Cursor = oC_AdaAccDB.oSqliteDB.rawQuery(
                        oQuery.element.toString(),
                        arrayOf(
                            poPdt_Scan.FTPdtCode.toString(),
                            poPdt_Scan.FTBarCode.toString(),
                            CVB.tVB_SaleDocNo.toString()
                        )
                    )
                    oCursorNew.moveToFirst()
                    if (oCursorNew.count > 0 && !CVB.bVB_StkControl) {
                        val nSeqNo = oCursorNew.getInt(oCursorNew.getColumnIndex("FNXsdSeqNo"))
                        oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN, "FNXsdSeqNo= " + nSeqNo)
                        for (pnGetSN in 1..aoGetSN.size) {
                            oC_CSale.C_INSxSalDTNS(aoGetSN[pnGetSN - 1], nSeqNo)
                            if (aoGetSN.size == pnGetSN) {
                                C_SETxListPdt(null)
                                aoGetSN.clear()
                                oDialogSN.dismiss()
                                CVB.cVB_Multiple = 1.0
                            }
                        }
                    }
                }
                oLatch.await()
                C_UPDxUpdateArrayPdt()
            }
        }
    }

    /**
     * Reloads CVB.aoVB_Pdt from every line of the current bill in the temp table, taking the name
     * from the line when it is set and the unit name from TPSMPdt. It then shows the one-time
     * "added" toast and refreshes the badge and total. The write paths call it after changing the
     * table.
     */
    private fun C_UPDxUpdateArrayPdt() {
        val tFrom = "FROM " + CVB.tVB_TmpSalDT + " SDT"
        val tWhere = "WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'"
        CVB.aoVB_Pdt.clear()
        CVB.aoVB_Pdt = oC_AdaAccDB.getAll(
            cmlPdt_Cart::class.java,
            "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode AS FTPdtCode,PDT.FTBarCode AS FTBarCode,\nFNXsdSeqNo,\nFCXsdQty,\nFCXsdFactor,\nFCXsdNet,FCXsdSetPrice,\nFCXsdDis,\nFCXsdChg,PDT.FTPunName as FTPunName\n" +
                    tFrom + "\nLEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n" +
                    tWhere + "\n"
        )
        if (b_CQRAdd) {
            Toast.makeText(context, context!!.getString(R.string.t08addonce), Toast.LENGTH_LONG).show()
            b_CQRAdd = false
        }
        C_ADDxPdt2Cart()
    }

    /**
     * Shows or hides the loading overlay. FLAG_NOT_TOUCHABLE on the activity window blocks touch
     * input while the overlay shows, so paths that stop early call this with false, and so do the
     * alert buttons. Errors, such as a view that is already destroyed, are only logged.
     */
    private fun C_SETxLoading(pbSta: Boolean = true) {
       try {

           if (pbSta) {
               activity!!.window.setFlags(
                   WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                   WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
               )
               requireView().findViewById<LinearLayout>(R.id.c08loading).visibility = View.VISIBLE

           } else {
               activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
               requireView().findViewById<LinearLayout>(R.id.c08loading).visibility = View.GONE
           }
       }catch (e : Exception) {
           Log.d("testF", "C_SETxLoading: " + e)
       }
    }

    /**
     * Wraps a string as an Editable for assigning to an EditText or TextView.
     */
    private fun toEditable(text: String): Editable =
        Editable.Factory.getInstance().newEditable(text)

    // Text of the named column in the first row, "" when there is no row.
    private fun Cursor.GC_CD(ptColumn: String): String =
        if (moveToFirst()) getString(getColumnIndex(ptColumn)) ?: "" else ""

    /**
     * null becomes 0.0, for example for CVB.cVB_TotalCal.
     */
    private fun Double?.tf(): Double = this ?: 0.0

    /**
     * Empties the cart list and zeroes the badge and total before calling C_ADDxPdt2Cart, which
     * leaves the labels untouched for an empty cart and clears the search field.
     */
    fun C_CLRxClearCart() {
        CVB.aoVB_Pdt.clear()
        if (requireView().findViewById<ImageBadgeView>(R.id.oiv08cart) != null) {
            requireView().findViewById<ImageBadgeView>(R.id.oiv08cart).setBadgeValue(0)
            requireView().findViewById<TextView>(R.id.otv08total_value).text =
                oC_CSP.C_SETtNumberFormat(0)
        }
        C_ADDxPdt2Cart()
    }

    /**
     * Error alert with the status and the description on separate lines. During the return import
     * it only sets bC_HasError. Its Accept button lifts the loading overlay.
     */
    private fun C_ALTxMSGError(ptStatusCode: String, ptDescription: String) {

        if (!bC_ReturnItem ) {
            val oC_Dialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            val inflater = LayoutInflater.from(requireContext())
            val oTView: View = inflater.inflate(R.layout.wcn_custom_title, null)
            val textViews: TextView = oTView.findViewById<TextView>(R.id.tv_custom_title_header_dialog)
            textViews.text = getString(R.string.wcnError)

            oC_Dialog.setCustomTitle(oTView)

            CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSGError ${ptStatusCode} ${ptDescription}")
            oC_Dialog.setMessage("$ptStatusCode\n$ptDescription")
            oC_Dialog.setCancelable(false)
            oC_Dialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
                C_SETxLoading(false)
                dialog.cancel()
            }
            val oC_NewDlg: AlertDialog = oC_Dialog.create()
            oC_NewDlg.show()
        } else bC_HasError = true
    }

    /**
     * Standard alert, titled with the error text unless a header is passed. During the return
     * import nothing is shown and bC_HasError is set, so the batch runs to the end and is checked
     * once. Accept lifts the loading overlay, which several add paths leave on when they stop.
     */
    private fun C_ALTxMSG(
        ptMsg: String,
        ptHeader: String = getString(R.string.wcnError)
    ) {

        if (!bC_ReturnItem) {
            val oC_Dialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            val inflater = LayoutInflater.from(requireContext())
            val oTView: View = inflater.inflate(R.layout.wcn_custom_title, null)
            val textViews: TextView = oTView.findViewById<TextView>(R.id.tv_custom_title_header_dialog)
            textViews.text = ptHeader

            oC_Dialog.setCustomTitle(oTView)

            oC_Dialog.setMessage(ptMsg)
            CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
            oC_Dialog.setCancelable(false)
            oC_Dialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
                C_SETxLoading(false)
                dialog.cancel()
            }
            val oC_NewDlg: AlertDialog = oC_Dialog.create()
            oC_NewDlg.show()
        } else bC_HasError = true
    }

    private fun C_CheckDuplicate(paoGetSN : ArrayList<cmlSalDTSN>, ptSnDate: String) : Boolean {
        var bCDup = true

        if(paoGetSN.size > 0) {
            for(i in 1..paoGetSN.size) {
                if(paoGetSN[i-1].FNXsdSeqNo.equals(ptSnDate)) {
                    bCDup = true
                }

            }

        } else {
            bCDup = false
        }

        return bCDup
    }

    /**
     * Deletes the serial rows of the current bill from the serial temp table.
     */
    fun C_CLRxSNTemp() {
        val tSQL: String =
            "DELETE FROM ${CVB.tVB_TmpSalDTSN} where FTXshDocNo='${CVB.tVB_SaleDocNo}' "
        oC_AdaAccDB.oSqliteDB.execSQL(tSQL)
    }

    /**
     * Empties the five promotion work tables completely, not only the rows of this bill.
     */
    fun C_CLRxPromotionTmp() {
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TPMTSalDT")
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPmtCal")
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPD")
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPmtExc")
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TPMTPmtTmp")
    }

    private fun Double.toDec(nShow: Int): String {

        val df = when (nShow) {
            1 -> DecimalFormat("###,###,##0")
            2 -> DecimalFormat("###,###,##0")
            3 -> DecimalFormat("###,###,##0")
            4 -> DecimalFormat("###,###,##0")
            else -> DecimalFormat("###,###,##0")
        }

        return df.format(this)
    }

    /**
     * Stores the remark panel's text in FTXshRmk of the current bill's header. The text is bound
     * as an argument, so quotes in it need no escaping. Errors are logged.
     */
    private fun C_SETxRemark(ptPdtCode: String) {
        val tRmk = requireView().findViewById<EditText>(R.id.oetCNEditRmk)!!.text.toString()
        val tSQL = """
            UPDATE ${CVB.tVB_TmpSalHD}
            SET FTXshRmk = ?
            WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'
        """.trimIndent()

        try {
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(tRmk))
        }catch (e : Exception){
            Log.d("test", "C_SETxRemark: " + e)
        }
    }

    /**
     * Toggles the remark panel and fills its field with the stored remark.
     */
    fun C_GETxRmkEdit(ptPdtCode: String) {
        requireView().findViewById<View>(R.id.ovw08RmkView).visibility =
            if (requireView().findViewById<View>(R.id.ovw08RmkView).isVisible) {
                View.GONE
            } else View.VISIBLE
        C_GETxOldRmk(ptPdtCode)
    }

    /**
     * A missing row or a null remark leaves the field empty.
     */
    private fun C_GETxOldRmk(ptPdtCode: String) {
        val tSQL = """
            SELECT FTXshRmk FROM ${CVB.tVB_TmpSalHD}
            WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'
        """.trimIndent()

        val poCursor: Cursor = oC_AdaAccDB.get(tSQL)
        var tRmk: String? = ""
        if (poCursor.count > 0) {
            poCursor.moveToFirst()
            tRmk =
                poCursor.getString(poCursor.getColumnIndex("FTXshRmk"))
        }
        requireView().findViewById<EditText>(R.id.oetCNEditRmk)
            .text = tRmk?.let { toEditable(it) } ?: toEditable("")

    }
    /**
     * Asks before a serial is added to a line that has a discount. Accept lists the field's serial
     * under that line number with FTXsdStaRet "1" and clears the field; cancel only clears the
     * field.
     */
    fun C_ALTxMSGChangeQTY(ptStatusCode: String, nSeqNo: kotlin.Int, oet08SN: EditText,orv08sn: RecyclerView) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater= LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wcn_custom_title,null)
        val textView= view.findViewById<TextView>(R.id.tvTitle)
        textView.text=getString(R.string.wcnError)
        builder.setCustomTitle(view)
        builder.setMessage(ptStatusCode)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSGChangeQTY " + ptStatusCode)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.wcnAccept),
            { dialog, id ->
                dialog.cancel()
                val setData = cmlSalDTSN()
                setData.FNXsdSeqNo = nSeqNo
                setData.FTBchCode = CVB.tVB_BchCode
                setData.FTPdtBatchID = ""
                setData.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                setData.FTXsdStaRet = "1"
                setData.FTXshDocNo = CVB.tVB_SaleDocNo
                setData.FNSNFlag = 1

                aoGetSN.add(setData)// add SerialNo List
                C_SETxListDTSN(aoGetSN,orv08sn)
                oet08SN.setText("".replace("\\\\s+", "").trim())
            })
        builder.setNegativeButton(getString(R.string.wcncancel), { dialog, id ->
            oet08SN.setText("".replace("\\\\s+", "").trim())
            dialog.cancel()
        })
        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * A weighed product returned here goes through the scale write path.
     */
    override fun C_CALxPdtWeights(poData: cmlPdt_Scan) =
        C_SETxSalDTItemWeight(poData)

    // alert message
    fun C_ALTxMSGT(ptMsg: String, poData: cmlPdt_Scan) {
            // Zero-price confirmation. Accept writes the product through C_SETxSalDTItemWeight
            // when the first role code has KB058 or CVB.bVB_UsrRolSta is set. Otherwise a second
            // dialog shows the refusal and leads to the password screen. The void button only
            // closes the dialog.
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.wcn_custom_title, null)
            val textView = view.findViewById<TextView>(R.id.tvTitle)
            textView.text = getString(R.string.wcnalertmsg)
            builder.setCustomTitle(view)
            builder.setMessage(ptMsg)
            builder.setCancelable(true)
            builder.setPositiveButton(getString(R.string.wcnAccept),
                    { dialog, id ->
                        try {
                            if(CVB.tVB_RolCode.size > 0 ) {
                                if(oC_CSP.C_CHKbUserRoleFunc("KB058",CVB.tVB_RolCode[0])==true || CVB.bVB_UsrRolSta==true) {
                                    C_SETxSalDTItemWeight(poData)
                                }else{

                                    dialog.dismiss()
                                    val tAlert_Msg =getString(R.string.t08_sale_zero_price_not_allowed)
                                    C_ALTxMSGTAuthS(tAlert_Msg)

                                }
                            }else{
                                dialog.dismiss()
                                val tAlert_Msg =getString(R.string.t08_sale_zero_price_not_allowed)
                                C_ALTxMSGTAuthS(tAlert_Msg)

                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                            Log.i("dfdfdf",e.message.toString())
                            oC_CSP.C_WRIxLogToFile(e.message)
                        }
                    })
            builder.setNegativeButton(getString(R.string.tvoid), { dialog, id ->
                dialog.dismiss()
            })
            // Create the AlertDialog
            val alertDialog = builder.create()
            alertDialog.show()

    }
    /**
     * Accept replaces the content with C44Login_Pwd without a back-stack entry.
     */
    fun C_ALTxMSGTAuthS(ptMsg: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater= LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wcn_custom_title,null)
        val textView= view.findViewById<TextView>(R.id.tvTitle)
        textView.text=getString(R.string.wcnalertmsg)
        builder.setCustomTitle(view)
        builder.setMessage(ptMsg)
        builder.setCancelable(true)
        builder.setPositiveButton(getString(R.string.wcnAccept),
            { dialog, id ->
                val pwd = C44Login_Pwd()
                var transaction = fragmentManager!!.beginTransaction()
                transaction.replace(R.id.ofl01Content, pwd)
                transaction.commit()
            })
        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * Information-only dialog; Accept just closes it.
     */
    fun C_ALTxSETTAuthS(ptMsg: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater= LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wcn_custom_title,null)
        val textView= view.findViewById<TextView>(R.id.tvTitle)
        textView.text=getString(R.string.wcnalertmsg)
        builder.setCustomTitle(view)
        builder.setMessage(ptMsg)
        builder.setCancelable(true)
        builder.setPositiveButton(getString(R.string.wcnAccept),
            { dialog, id ->
            })
        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.show()
    }

    interface cmlGetDatas{
        fun C_GETtMiFare(tGetData:String) {}
    }

    override fun onFinish(ptResCode: String) {
        TODO("Not yet implemented")
    }

    fun C_GETxFindColorInTen(tColor: String): Boolean = false

}
