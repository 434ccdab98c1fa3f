package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C06SelectChannel
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlChannel
import com.jalvarel.adapos5mobile.model.custom.CmlGup
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.google.zxing.integration.android.IntentIntegrator
import java.util.ArrayList

import unnamed.CVoidBill

class C08Sale : Fragment(), View.OnClickListener,
                            CQuickAction.OnActionItemClickListener,
                            CAdjust.CmlAdajustListener,
                            C08Item_Adapter.cmlClickItem,
                            CSale.cmlResultStock,
                            CDlg_RefHoldBill.C_GETxDataFromDlgHold,
                            C08InterChange.cmlSelectChainListener,
                            CPdtWeight.CmlPdtWeightListener,
                            C43PdtWeight.CmlPdtWeightListeners,
                            C45SDCard.C45SDCardListener{

    private var nC_CheckChangePrice = 0
    private var nC_Offset = 0

    private var oQuickFuncMenu : CQuickAction? = null
    private val oC_CSP = CSP()
    private var oC_LastGrp : CmlGup? = null

    private val aoChannel = ArrayList<cmlChannel>()

    fun C_SETxItemSelect(tSysCode: String) {
        var oFragment: Fragment? = null
        try {
            val fragmentManager = this.fragmentManager!!
            val fragmentTransaction = fragmentManager.beginTransaction()

            when (tSysCode) {
                "KB005" -> {
                    // An entry that does not parse as a number falls back to 0.0, so the range
                    // check below treats it like zero and leaves the multiplier at 1.
                    val cMultiple = try {
                        requireView().findViewById<EditText>(R.id.otvCNHead).text.toString().toDouble()
                    } catch (e: Exception) {
                        CVB.cVB_Multiple = 1.0
                        requireView().findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                        requireView().findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
                        0.0
                    }
                    CVB.cVB_Multiple = 1.0
                    // Accepts only 0 < n <= 9999 in effect for positive input; the negated
                    // comparison also rejects NaN, because NaN <= 9999.0 is false. Zero resets the
                    // multiplier to 1 and shows the plain total.
                    if (!(cMultiple <= 9999.0) || cMultiple == 0.0) {
                        CVB.cVB_Multiple = 1.0
                        requireView().findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                        requireView().findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
                    } else {
                        // The field is parsed again here and the result is stored as the
                        // multiplier for the next item added. The label shows it truncated, so 2.5
                        // is stored as 2.5 but displayed as "x 2".
                        CVB.cVB_Multiple = requireView().findViewById<EditText>(R.id.otvCNHead).text.toString().toDouble()
                        requireView().findViewById<TextView>(R.id.otv08total_value).text = "x "+CVB.cVB_Multiple.toInt()
                        requireView().findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
                    }
                    // Only the cart view for the current mode is refreshed, so the other cart list
                    // is not redrawn.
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
                }
                "KB007" -> {
                    // With no KubotaID yet, the customer screen is opened first and flagged to
                    // capture one; with an ID already set, the car reference screen opens
                    // directly.
                    if (CVB.tVB_KubotaID.isNullOrEmpty()) {
                        CVB.bVB_CheckKubotaID = true
                        oFragment = C08Customer()
                    } else {
                        oFragment = C08RefCar()
                    }
                }
                "KB011" -> if (CVB.aoVB_Pdt.size > 0) {
                    // The listener clears all bill, customer and member state only after the void
                    // finishes, so cancelling the void leaves the current sale untouched.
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
            // Any failure in menu handling is logged at level 3 and swallowed, so one bad action
            // never ends the sale screen.
            CLog.C_WRIxLog(javaClass, 3, "onItemClick $e")
            e.printStackTrace()
        }
    }

    fun C_GETbCHKUserRole(t_FTSysCode: String): Boolean {
        // Role check against the "SALESTD" function group for the signed-in user's role code.
        return oC_CSP.C_GETbUserRoleFunc(t_FTSysCode, "SALESTD", CVB.tVB_RolCode)
    }

    fun C_SETxFragmentLogin() {
        val oFragment = C44Login_Pwd()
        val fragmentManager = this.fragmentManager!!
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.ofl01Content, oFragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun onClick(poView: View?) {
    when (poView?.id) {
        R.id.otv08icontcg -> {
            // Switching between grid and list resets paging and reloads the last chosen group, or
            // the full list when there is none or its code is empty.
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
                requireView().findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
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
        R.id.oiv08icontct -> {
            // The serial number check must pass before the cart opens, and the cart needs at least
            // one product.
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
        R.id.onQuickKey -> {
            oQuickFuncMenu?.show(poView)
        }
        R.id.onSearch -> {
            val oInputManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // hideSoftInputFromWindow returns false when the keyboard was not showing, so this
            // button toggles it: show when hidden, hide when shown.
            if (!oInputManager.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.otvCNHead).windowToken, 0)) {
                requireView().findViewById<EditText>(R.id.otvCNHead).requestFocus()
                oInputManager.showSoftInput(requireView().findViewById<EditText>(R.id.otvCNHead), 1)
            } else {
                oInputManager.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.otvCNHead).windowToken, 0)
            }
            val tHead = requireView().findViewById<EditText>(R.id.otvCNHead).text?.toString()
            // An empty search restarts the full product list from the first page. Any other text
            // is run as a product-code lookup with the group filter cleared.
            if (tHead.isNullOrEmpty()) {
                nC_Offset = 0
                C_SETxListPdt(null)
            } else {
                try {
                    nC_Offset = 0
                    tC_PdtGroup = ""
                    // The typed text is stored as the scan result as well, so the shared lookup
                    // sees it just like a scanned barcode.
                    CScanBarCode.tCResult = requireView().findViewById<EditText>(R.id.otvCNHead).text.toString()
                    C_CHKxPdtCodeString(requireView().findViewById<EditText>(R.id.otvCNHead).text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    oC_CSP.C_WRIoLog4J(javaClass, 1)
                }
            }
        }
        R.id.onBarCode -> {
            nC_Offset = 0
            C_SCNxBarCode()
        }
        R.id.llChannelButton -> {
            val oSelectChannelandPriceLevel =
                C06SelectChannel(object : C06SelectChannel.cmlChannelListener {
                }, aoChannel, "8")
            val fragmentManager = this.fragmentManager!!
            fragmentManager.beginTransaction()
                .replace(R.id.ofl01Content, oSelectChannelandPriceLevel)
                .addToBackStack(null)
                .commit()
        }
    }
}

    @Suppress("DEPRECATION")
    override fun onActivityResult(prequestCode: Int, presultCode: Int, pData: Intent?) {
        super.onActivityResult(prequestCode, presultCode, pData)
        // parseActivityResult returns null for results that are not from the ZXing scanner, and
        // those are passed on unchanged. A null contents means the scan was cancelled and is
        // ignored.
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

    override fun C_GETxGetData(pcResult: Double) {
        // Marks that the price was changed by hand before the product is put through the
        // promotion-chain check at quantity 1.
        nC_CheckChangePrice = 1
        oC_PdtScan.FCPdtPrice = pcResult
        C_CHKxPgpChain(oC_PdtScan,1.0)
    }

    override fun C_GETxPdtItem(poPdt: cmlPdt_Scan) {
        C_ADDxAddItemByClick(poPdt)
    }

    companion object{
        /**
         * Kept in the companion, so the view mode and product group filter outlive this fragment
         * instance and are shared by all of them.
         */
        private var bC_groupview = false
        private var tC_PdtGroup = ""
    }

}
