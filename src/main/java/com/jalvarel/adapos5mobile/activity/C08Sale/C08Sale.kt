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
     * These flags live in the companion object, so they are shared by every instance and survive
     * the fragment being recreated.
     */
    companion object {
        var                             bC_groupview                : Boolean               = false
        var                             tC_PdtGroup                 : String                = ""
    }

    var                                 bC_HasError                 : Boolean               = false
    var                                 bC_MultiItem                : Boolean               = false
    var                                 bC_Option                   : Boolean               = false
    var                                 bC_ReturnItem               : Boolean               = false
    var                                 bStatus                     : Boolean               = false
    var                                 cPrice                      : Double                = 0.0
    var                                 cC_Total                    : Double                = 0.0
    var                                 nC_CheckChangePrice         : Int                   = 0
    var                                 nC_Cart                     : Int                   = 0
    var                                 nC_Offset                   : Int                   = 0
    /**
     * -1 means no position is selected.
     */
    var                                 nC_PositionLicense          : Int                   = -1
    var                                 b_CQRAdd                    : Boolean               = false
    lateinit    var                     oC_PdtScan                  : cmlPdt_Scan
    var                                 aoDownloadKeyBoard          : ArrayList<cmlDownloadKeyBoard>
            = ArrayList<cmlDownloadKeyBoard>()
    var                                 aoC_List                    : ArrayList<cmlPdt_Scan> = ArrayList()
    var                                 oC_CSale                    : CSale                 = CSale()
    var                                 oC_AdaAccDB                 : CAdaAccDB?            = CVB.oVB_AdaDB
    lateinit                            var oC_DTItem               : cmlPdt2SalDT
    var                                 oC_CSP                      : CSP                   = CSP()
    var                                 nCountError                 : Int                   = 0
    var                                 oQuickFuncMenu              : CQuickAction?         = null
    var                                 oC_LastGrp                  : CmlGup?               = null
    var                                 nC_Grid                     : Int                   = 1
    var                                 nCountDataSN                : Int                   = 0
    /**
     * -1 means no item is selected.
     */
    var                                 nC_Position                 : Int                   = -1
    var                                 tC_Channel                  : String                = ""
    var                                 aoChannel                   : ArrayList<cmlChannel> = ArrayList()
    var                                 aoGetTPSTPdtPrice           : ArrayList<TPSTPdtPrice> =
                                            ArrayList()
    val                                 aoGetSN                     : ArrayList<cmlSalDTSN> =
                                            ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        // Back first closes an open remark panel and clears its text, so one press
                        // never both closes the panel and leaves the screen.
                        if (requireView().findViewById<View>(R.id.ovw08RmkView).visibility == View.VISIBLE) {
                            requireView().findViewById<View>(R.id.ovw08RmkView).visibility =
                                View.GONE
                            requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = "".toEditable()
                        } else {
                            // Leaving for the main menu is only allowed with an empty cart; with
                            // items present the user gets a message and stays on the sale screen.
                            if (CVB.aoVB_Pdt.size == 0) {
                                // Only document type "9" forces a fresh bill on the next visit;
                                // other types keep the current bill state.
                                if (CVB.tVB_DocType == "9") CVB.bVB_NewBill = true
                                CVB.oVB_Channel.FTChnCode = null
                                CVB.tVB_CstName = ""
                                CVB.nVB_CstPoint = 0
                                CVB.nVB_CstPiontB4Used = 0
                                CVB.cVB_AmtAfSmall = 0.0
                                CVB.tVB_CstCode = ""
                                CBusProvider.getInstance().post("MainMenu")
                            } else {
                                this@C08Sale.C_ALTxMSG(getString(R.string.tcnnogotomenu))
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("test", "handleOnBackPressed: $e")
                    }
                }
            })
        // The offset is reset both here and in onCreateView because the view can be recreated
        // without onCreate running again.
        nC_Offset = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        nC_Offset = 0
        return inflater.inflate(R.layout.w08sale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new bill replaces the shared database handle before anything else reads it, so
        // oC_AdaAccDB must be reassigned to the new CVB.oVB_AdaDB; otherwise this fragment keeps
        // the closed instance captured at construction.
        if (CVB.bVB_NewBill) {
            // The latch is counted down on the same thread just before await, so await returns at
            // once and never blocks.
            val oSignal = CountDownLatch(1)
            CVB.oVB_AdaDB.C_CALxClose()
            CVB.oVB_AdaDB = CAdaAccDB()
            oC_AdaAccDB = CVB.oVB_AdaDB
            oSignal.countDown()
            oSignal.await()
            CVB.nVB_CstPoint = 0
            CVB.nVB_CstPiontB4Used = 0
            CVB.cVB_AmtAfSmall = 0.0
            CVB.tVB_CstCode = ""
            // Customer fields are cleared before a new header is created, and bVB_NewBill is reset
            // only after, so a failure here leaves the flag set and the next view creation retries
            // the reset.
            oC_CSale.C_NEWxSalHD()
            CVB.bVB_NewBill = false
            C_CLRxClearCart()
        }
        // The amount is cleared on every view creation, not only for a new bill.
        CVB.cVB_Amount = null
        C_SETxInitial()
        try {
            // If channels cannot be loaded the fragment removes itself from the back stack and
            // shows an admin-contact message, but the setup calls below still run.
            C_PRCxDownloadChannel()
        } catch (e: Exception) {
            fragmentManager!!.popBackStack()
            C_ALTxMSG(getString(R.string.tcncontactadmin))
        }
        C_SCNxByText()
        C_DWNaoKeyBoard()
        C_SETxListPdt(null)
        C_SETxPrcAFInit()
        C_GETxPplcode()

        // remark confirm / cancel buttons
        requireView().findViewById<ImageButton>(R.id.oivCNRmkCof)
            .setOnClickListener {
                // Confirm saves the remark with an empty argument; both buttons hide the panel and
                // clear the edit box so the next opening starts empty.
                C_SETxRemark("")
                requireView().findViewById<View>(R.id.ovw08RmkView).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = "".toEditable()
            }
        requireView().findViewById<ImageButton>(R.id.oivCNRmkCcl)
            .setOnClickListener {
                requireView().findViewById<View>(R.id.ovw08RmkView).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = "".toEditable()
            }
        // set view
        val ocGroupSelect : CCusVRecyGroup = requireView()
            .findViewById(R.id.occ08custom_group_select)
        ocGroupSelect.setRecyHorizontal(context!!,object : CCusVRecyGroup.CCusVRGupListener{
            override fun onSelected(cmlGup: CmlGup) {
                // The last selected group is kept so it can be reused after the product list is
                // reloaded.
                oC_LastGrp = cmlGup
                C_CHKxPdtByGroup(cmlGup.FTTcgCode)
            }
        })


    }

    override fun onClick(view: View?) {
    }

}
