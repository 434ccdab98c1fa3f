package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt
import java.util.ArrayList

/**
 * Tablet sale screen fragment; implements the product, cart, adjust, weight, card and filter
 * listener callbacks so child views can report back to it.
 */
@Suppress( "DEPRECATION" )
class C08Sale_Tablet : Fragment() , CCusVRecyPdt.CCusVPdtListener , CAdjust.CmlAdajustListener , C08InterChange.cmlSelectChainListener , CCusVRecyCart.CCusVCartListener , CPdtWeight.CmlPdtWeightListener , C45SDCard.C45SDCardListener , C08FilterByOption.CmlFBOListener {
    private val oC_CSP = CSP ()
        private var oC_Fragment: Fragment? = null
        private var oC_AdaAccDB: CAdaAccDB? = CVB.oVB_AdaDB
        private val atC_APIDetail = ArrayList<String>()

    // ===== Global Val ของ Channel =====
    private var tC_Channel = ""

        override fun onResume() {
                super.onResume()
                // ===== Set Channel =====
                if (!CVB.oVB_Channel.FTChnCode.isNullOrEmpty() && CVB.bVB_CHChanged) {
                    // Clear the flag before applying so the channel label and code are only
                    // rewritten once per change, not on every resume.
                    CVB.bVB_CHChanged  = false
                    requireView().findViewById<TextView>(R.id.otv08channel).text = CVB.oVB_Channel.FTChnName.toEditable()
                    // Safe to force-unwrap here because the condition above already rejected a
                    // null or empty code.
                    tC_Channel = CVB.oVB_Channel.FTChnCode!!
                }

                // ===== Mode List/Grid =====
                C_CHKxModeListOrGrid()

                // Default to the customer details panel; the branch below switches back to the
                // empty panel when no customer name is set.
                requireView().findViewById<RelativeLayout>(R.id.orl08Tcustomer).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.ocl08Tcustomer).visibility = View.VISIBLE

                // ----- Show Customer Data -----
                if (CVB.tVB_CstName != "") {
                    requireView().findViewById<RelativeLayout>(R.id.orl08Tcustomer).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.ocl08Tcustomer).visibility = View.VISIBLE
                    // A member code marks a CRM customer: the name gets a "* " prefix and a
                    // highlight colour, otherwise it is shown plain.
                    if (!CVB.tVB_MemberCode.isNullOrEmpty()) { // ==== Customer selected CRM ====
                        // Set Customer Name
                        if (CVB.tVB_DocType != "9") { // ==== Sale ====
                            requireView().findViewById<TextView>(R.id.otv08Tcustomername).text = "* " + CVB.tVB_CstName
                            requireView().findViewById<TextView>(R.id.otv08Tcustomername).setTextColor(Color.parseColor("#49cfd1"))
                            // Points are shown with the decimal count from the show-decimals
                            // setting; toInt throws if that setting is not numeric.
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
                    // Withdrawal of exactly 0.0 sends the on-screen total with mode 0; any other
                    // value sends the withdrawal as a balance with mode 1. Display errors are
                    // swallowed so they never break resume.
                    if (CVB.bVB_AlwShwCstScreen) {
                        if (CVB.cVB_Withdrawal == 0.0) // Total
                            C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(oC_CSP.C_SETcNumberFormat(requireView().findViewById<TextView>(R.id.otv08Ttotal).text),0)
                        else // Balance
                            C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(CVB.cVB_Withdrawal,1)
                    }
                }catch (_: Exception){}

                // ===== Set Focus on search doc =====
                try {
                    // Focus goes to the search box while the soft keyboard stays hidden; failures
                    // such as a missing context are ignored.
                    if (requireView().findViewById<EditText>(R.id.oet08Tsearch) != null) requireView().findViewById<EditText>(R.id.oet08Tsearch).requestFocus()
                    val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.oet08Tsearch).windowToken, 0)
                }catch (_: Exception){}

                // A passed password check is consumed once: the flag is reset first so a later
                // resume does not replay the same item.
                if (CVB.bVB_PwdCheck) { // ==== กรณีตรวจ pass ผ่านให้ check ว่าใช่ สินค้าชั่งน้ำหนักไหม ====
                    CVB.bVB_PwdCheck = false
                    // KB058 is handled apart: the held product is added by weight instead of going
                    // through the normal item selection.
                    if (CVB.tVB_SysCode == "KB058") {
                        if (!CVB.oVB_TmpPdt.FTPdtCode.isNullOrEmpty()) { // ==== ถ้ามีข้อมูลสินค้าจะเพิ่มสินค้าเลย ====
                            requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_SETxSalDTItemWeight(CVB.oVB_TmpPdt)
                        }
                        // Reset the held product whether or not it had a code, so a stale product
                        // cannot be added on a later resume.
                        CVB.oVB_TmpPdt = cmlPdt_Scan() // ==== ล้างข้อมูลแล้ว ====
                    } else { // ==== ถ้าเป็น pass ครั้งแรกของสินค้าอื่น ====
                        C_SETxItemSelect(CVB.tVB_SysCode) // เพิ่มสินค้าไป List
                    }
                    // Both branches end with the role-status flag off, so the next resume does not
                    // re-check the user.
                    CVB.bVB_UsrRolSta = false
                }else{
                    // Without a passed check the held KB058 product is dropped and never added.
                    if (CVB.tVB_SysCode == "KB058") CVB.oVB_TmpPdt = cmlPdt_Scan() // ==== ล้างข้อมูลแล้ว ====
                    CVB.bVB_UsrRolSta = false // ==== ไม่ต้อง Check Pass refresh User ====
                }

                // ==== เช็ค Channel ของสินค้า ====
                C_PRCxDownloadChannel()
            }

        override fun onDestroyView() {
            oC_AdaAccDB = null
            atC_APIDetail.clear()
            // Clearing the customer name here makes the next onResume show the no-customer panel.
            CVB.tVB_CstName = ""
            // The view still exists at this point because super.onDestroyView is called last.
            requireView().findViewById<RelativeLayout>(R.id.orl08Tcustomer).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.ocl08Tcustomer).visibility = View.GONE
                oC_Fragment = null
        super.onDestroyView()
    }
}
