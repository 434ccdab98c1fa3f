package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.cmlDownloadKeyBoard
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import unnamed.CVoidBill

class C08Sale : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener, C08Item_Adapter.cmlClickItem, CSale.cmlResultStock,
    CDlg_RefHoldBill.C_GETxDataFromDlgHold, C08InterChange.cmlSelectChainListener,
    CPdtWeight.CmlPdtWeightListener, C43PdtWeight.CmlPdtWeightListeners,
    C45SDCard.C45SDCardListener {
    // flag: it was to change view item between list to grid
    companion object {
        private var bC_groupview = false
    }

    private val aoDownloadKeyBoard = ArrayList<cmlDownloadKeyBoard>()
    private val oC_CSale = CSale()
    private val oC_CSP = CSP()
    private var tC_Channel = ""

    override fun onResume() {
        super.onResume()

        // The channel label is only rewritten when another screen has flagged a change; clearing
        // the flag first stops repeat updates on later resumes.
        if (!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()) {
            if (CVB.bVB_CHChanged) {
                CVB.bVB_CHChanged = false
                view!!.findViewById<TextView>(R.id.otv08channel).text = CVB.oVB_Channel.FTChnName.toEditable()
                tC_Channel = CVB.oVB_Channel.FTChnCode
            }
        }
        // A customer with a member code is prefixed with "*" and highlighted; doc type "9"
        // additionally marks the document number red. Points are shown with tVB_ADecPntShow
        // decimals, which must parse as an Int.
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
            // Without a customer, doc type "9" still marks the document number red.
            if (CVB.tVB_DocType == "9") {
                view!!.findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
            }
        }
        // bC_groupview lives in the companion object, so the list or grid choice outlives this
        // fragment instance; the icon shows the view to switch to.
        if (bC_groupview == false) {
            view!!.findViewById<ImageView>(R.id.oiv08icontcg).setImageResource(R.drawable.pcn_grid)
        } else {
            view!!.findViewById<ImageView>(R.id.oiv08icontcg).setImageResource(R.drawable.pcn_list)
        }

        // A null context makes this cast throw, so this only runs while attached.
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view!!.findViewById<EditText>(R.id.otvCNHead).windowToken, 0)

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

        // Set after a successful login redirect: the flag is cleared first, then the stored key is
        // replayed.
        if (CVB.bVB_PwdCheck) {
            CVB.bVB_PwdCheck = false
            C_SETxItemSelect(CVB.tVB_SysCode)
        }

        C_PRCxDownloadChannel()
    }

    /**
     * The DB close also runs from onDestroyView, so C_PRCxCloseDB is called up to twice and must
     * tolerate a second call.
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

    override fun onItemClick(poSource: CQuickAction, pnPos: Int, pnActionId: Int) {
        try {
            var oCFragment: Fragment? = null
            val oCFragmentManager: FragmentManager = fragmentManager!!
            val oCFragmentTransaction: FragmentTransaction = oCFragmentManager.beginTransaction()

            // Indexing by pnPos assumes the quick action items were built in the same order as
            // aoDownloadKeyBoard.
            CLog.C_WRIxLog(this::class.java, 1, "onItemClick click item code ${aoDownloadKeyBoard[pnPos].FTSysCode}")
            when (aoDownloadKeyBoard[pnPos].FTSysCode) {
                "KB007" -> if (CVB.tVB_KubotaID.isNullOrEmpty()) {
                    CVB.bVB_CheckKubotaID = true
                    oCFragment = C08Customer()
                } else {
                    oCFragment = C08RefCar()
                }
                "KB036" -> {
                    // Each guarded key follows the same pattern: on a failed role check, the key
                    // code and this fragment's name are stored so the login screen can return here
                    // and replay the key.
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
                    if (C_GETbCHKUserRole("KB041")) {
                        // Retrieving a bill is only allowed with an empty cart, so a held bill
                        // never merges into a sale in progress.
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
                    if (C_GETbCHKUserRole("KB024")) {
                        // Return and refund bills (argument 0 or 1) also need an empty cart.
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
                    // A blank or non-numeric entry throws here, leaves cMultiple at 0.0 and so
                    // takes the reset branch below.
                    try {
                        cMultiple = view!!.findViewById<EditText>(R.id.otvCNHead).text.toString().toDouble()
                    } catch (oEx: Exception) {
                        CVB.cVB_Multiple = 1.0
                        view!!.findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                        view!!.findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
                    }
                    // Reset before the range check so a rejected entry never keeps an earlier
                    // multiplier.
                    CVB.cVB_Multiple = 1.0
                    // Zero and anything above 9999 fall back to a multiplier of 1 and restore the
                    // running total; negative values pass this check and are applied.
                    if (cMultiple <= 9999.0 && cMultiple != 0.0) {
                        // The field is parsed a second time rather than reusing cMultiple; the
                        // same text parsed above, so it gives the same value. Example: "12" shows
                        // "x 12" in the total field.
                        CVB.cVB_Multiple = view!!.findViewById<EditText>(R.id.otvCNHead).text.toString().toDouble()
                        view!!.findViewById<TextView>(R.id.otv08total_value).text = "x ${CVB.cVB_Multiple.toInt()}"
                        view!!.findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
                    } else {
                        CVB.cVB_Multiple = 1.0
                        view!!.findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                        view!!.findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
                    }

                    // The cart is redrawn in whichever view matches the current mode, so line
                    // prices reflect the new multiplier.
                    if (CVB.bVB_Mode) {
                        view!!.findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
                    } else {
                        view!!.findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()
                    }
                }
                "KB025" -> {
                    if (C_GETbCHKUserRole("KB025")) {
                        CBusProvider.getInstance().post("CheckPrice")
                    } else {
                        CVB.tVB_SysCode = "KB025"
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }
                }
                "KB040" -> {
                    if (C_GETbCHKUserRole("KB040")) {
                        // Holding and voiding need at least one item in the cart.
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
                    val tMessage = getString(R.string.t08_sale_drawer_opened)
                    val tHeader = getString(R.string.wcnalertmsg)
                    C_ALTxMSG(tMessage, tHeader)
                }

                "KB011" -> {
                    if (C_GETbCHKUserRole("KB011")) {
                        if (CVB.aoVB_Pdt.size > 0) {
                            // The sale state below is cleared only in onFinish, after the void
                            // completes, not when the void screen opens.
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
            // Every key except KB043 reaches this transaction; a key that left oCFragment null
            // (login redirect, alert, hold, retrieve, KB005, KB025, KB006) throws on the !! here,
            // and the catch below only logs it, so the transaction is never committed.
            if (aoDownloadKeyBoard[pnPos].FTSysCode != "KB043") {
                oCFragmentTransaction.replace(R.id.ofl01Content, oCFragment!!)
                oCFragmentTransaction.addToBackStack(null)
                oCFragmentTransaction.commit()
            }
        } catch (e: Exception) {
            CLog.C_WRIxLog(this::class.java, 3, "onItemClick $e")
            e.printStackTrace()
        }
    }
}
