package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C06SelectChannel
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen
import com.jalvarel.adapos5mobile.model.cmlChannel
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyFunc
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyGroup
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt
import java.util.ArrayList

import ru.nikartm.support.ImageBadgeView

/**
 * Point-of-sale screen for tablets. The sale state it reads and writes lives in the shared CVB
 * fields, so anything done here is seen by every other screen that uses CVB.
 */
class C08Sale_Tablet : Fragment(), CCusVRecyPdt.CCusVPdtListener, CAdjust.CmlAdajustListener, C08InterChange.cmlSelectChainListener,CCusVRecyCart.CCusVCartListener,CPdtWeight.CmlPdtWeightListener,C45SDCard.C45SDCardListener,C08FilterByOption.CmlFBOListener {
 private var oC_CSP = CSP()
    private var aoChannel: ArrayList<cmlChannel> = ArrayList()

    /**
     * These values sit in the companion object, so they outlive any single fragment instance. A
     * new C08Sale_Tablet starts on whatever page and amounts the last instance left behind.
     */
    companion object {
        private var nC_Page: Int = 1
        private var nC_Cart: Double = 0.0
        private var nC_Value: Double = 0.0

        var NC_Page: Int
        get() {
            return nC_Page
        }
        set(value) {
            nC_Page = value
        }
        var NC_Cart: Double
        get() {
            return nC_Cart
        }
        set(value) {
            nC_Cart = value
        }
        var NC_Value: Double
        get() {
            return nC_Value
        }
        set(value) {
            nC_Value = value
        }

    }
    /**
     * Any failure is ignored, so a missing view leaves the withdrawal amount unchanged instead of
     * reset to 0.0.
     */
    private fun showWelcome(activity: C08Sale_Tablet) {
        try {
            activity.requireView().findViewById<TextView>(R.id.otv08Tpdtname).text = activity.getString(R.string.welcome)
                activity.requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text = activity.oC_CSP.C_SETtNumberFormat(0)
                CVB.cVB_Withdrawal = 0.0
            } catch (ex: Exception) {
            }

    }

    /**
     * A blank search box clears the product list through a null argument. Any other text is
     * trimmed and saved in CScanBarCode.tCResult before the lookup.
     */
    private fun searchProducts(activity: C08Sale_Tablet, view: View) {
        if (activity.requireView().findViewById<EditText>(R.id.oet08Tsearch).text.toString().isNotEmpty()) {
            CScanBarCode.tCResult =  activity.requireView().findViewById<EditText>(R.id.oet08Tsearch).text.trim().toString()
            activity.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_CHKxPdtCodeString(CScanBarCode.tCResult )
        } else {
            activity.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_SETxListPdt(null)
        }
    }

    /**
     * Only key-up events are handled and reported as consumed, and key-down events are passed on.
     * This way Enter or Back acts once per press, not twice.
     */
    private fun onSearchKey(activity: C08Sale_Tablet, view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            try {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> activity.activity?.onBackPressed()
                    // Enter searches by the trimmed code and then empties the box, so the next
                    // scan or typed code starts from empty text.
                    KeyEvent.KEYCODE_ENTER -> {

                        CScanBarCode.tCResult = activity.requireView().findViewById<EditText>(R.id.oet08Tsearch).text.trim().toString()
                        activity.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).C_CHKxPdtCodeString( CScanBarCode.tCResult )
                        activity.requireView().findViewById<EditText>(R.id.oet08Tsearch).text = "".toEditable()

                    }
                }
            } catch (ex: Exception) {
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Unlike hideRemarkView, this also clears the stored remark, not just the panel and its input.
     */
    private fun clearRemark(activity: C08Sale_Tablet, view: View) {
        activity.C_SETxRemark("")
        activity.requireView().findViewById<View>(R.id.ovw08TRmkView).visibility = View.GONE
        activity.requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = "".toEditable()
    }

    private fun hideRemarkView(activity: C08Sale_Tablet, view: View) {
        activity.requireView().findViewById<View>(R.id.ovw08TRmkView).visibility = View.GONE
        activity.requireView().findViewById<EditText>(R.id.oetCNEditRmk).text = "".toEditable()
    }

    /**
     * The withdrawal amount is reset before the checks, so it is zero even when payment is
     * refused. Payment only starts when the shown total is above cVB_AmtSmallBill.
     */
    private fun checkout(activity: C08Sale_Tablet, view: View) {
        CVB.cVB_Withdrawal = 0.00
        if (activity.oC_CSP.C_SETcNumberFormat(activity.requireView().findViewById<TextView>(R.id.otv08Ttotal).text) > activity.oC_CSP.C_SETcNumberFormat(CVB.cVB_AmtSmallBill)) {
            // Stock mode "1" starts payment with no stock check, while "2" and "3" first need
            // their own check to pass. Any other value does nothing, and no message is shown.
            if (CVB.tVB_WahStaChkStk == "1") {
                val oAsyCalPmt = C08Sale_Cart.CAsyncCalPmt(false,activity.requireView().findViewById(R.id.opg08loading))
                oAsyCalPmt.execute(activity)
                try {
                    // The customer display is updated only in mode "1". Its failure is caught
                    // here, so it never stops the payment task that has already started.
                    if (CVB.bVB_AlwShwCstScreen) {
                        CVB.aoVB_Cart1.clear()
                        C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(CVB.cVB_TotalShw, 2)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else if (CVB.tVB_WahStaChkStk == "2") {
                if (activity.C_CHKbStkLocalAll()) {
                    val oAsyCalPmt = C08Sale_Cart.CAsyncCalPmt(false,activity.requireView().findViewById(R.id.opg08loading))
                    oAsyCalPmt.execute(activity)
                }
            } else if (CVB.tVB_WahStaChkStk == "3") {
                if (activity.C_CHKbSubTotalCheckStock()) {
                    val oAsyCalPmt = C08Sale_Cart.CAsyncCalPmt(false,activity.requireView().findViewById(R.id.opg08loading))
                    oAsyCalPmt.execute(activity)
                }
            }
        } else if (activity.oC_CSP.C_SETcNumberFormat(activity.requireView().findViewById<TextView>(R.id.otv08Ttotal).text) == activity.oC_CSP.C_SETcNumberFormat(CVB.cVB_AmtSmallBill)) {
            var nPdtCnt = 0.0
            for (oPdt in CVB.aoVB_Pdt) {
                nPdtCnt += oPdt.FCXsdQty
            }
            if (nPdtCnt > 0) {
                activity.C_ALTxMSGNext(activity.getString(R.string.tlowsmallbill))
            } else {
                activity.C_ALTxMSGError(activity.getString(R.string.t08cannotpay))
            }
        } else {
            activity.C_ALTxMSGError(activity.getString(R.string.t08cannotpay))
        }
    }

    /**
     * This is the reverse of showPageView: it shows product, cart and group lists and hides the
     * keyboard page controls. bVB_Mode=false marks product mode for other code that reads CVB.
     */
    private fun showProductView(activity: C08Sale_Tablet, view: View) {
        activity.requireView().findViewById<EditText>(R.id.oet08Tsearch).text = "".toEditable()
        activity.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).visibility = View.VISIBLE
        activity.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).visibility = View.VISIBLE
        activity.requireView().findViewById<CCusVRecyGroup>(R.id.ocv08gup).visibility = View.VISIBLE
        //hideKeyBoard
        activity.requireView().findViewById<LinearLayout>(R.id.oll08tpage).visibility = View.GONE
        activity.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).visibility = View.GONE
        activity.requireView().findViewById<LinearLayout>(R.id.oll08TcartMode).visibility = View.GONE
        activity.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).visibility = View.GONE
        activity.requireView().findViewById<TextView>(R.id.otv08Tpage).visibility = View.GONE
        activity.requireView().findViewById<ImageButton>(R.id.oib08Tbtnleft).visibility = View.GONE
        activity.requireView().findViewById<ImageButton>(R.id.oib08Tbtnright).visibility = View.GONE
        CVB.bVB_Mode = false

        activity.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).C_SETxCartList()

        // The product grid's column count comes from CVB.nVB_Grid. The layout manager is rebuilt
        // every time the view switches to product mode.
        activity.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).layoutManager = GridLayoutManager(activity.context, CVB.nVB_Grid, GridLayoutManager.VERTICAL, false)

        activity.requireView().findViewById<CCusVRecyGroup>(R.id.ocv08gup).setRecyVertical(activity.context!!,GroupListener(activity))
        activity.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).setCustomListener(activity)
    }
    /**
     * The keyboard is reloaded at the current nC_Page, so returning to page mode reopens the page
     * last used.
     */
    private fun showPageView(activity: C08Sale_Tablet, view: View) {

        activity.requireView().findViewById<EditText>(R.id.oet08Tsearch).text = "".toEditable()
        activity.requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt).visibility = View.GONE
        activity.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).visibility = View.GONE
        activity.requireView().findViewById<CCusVRecyGroup>(R.id.ocv08gup).visibility = View.GONE
        activity.requireView().findViewById<LinearLayout>(R.id.oll08tpage).visibility = View.VISIBLE
        activity.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).visibility = View.VISIBLE
        activity.requireView().findViewById<LinearLayout>(R.id.oll08TcartMode).visibility = View.VISIBLE
        activity.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).visibility = View.VISIBLE
        activity.requireView().findViewById<TextView>(R.id.otv08Tpage).visibility = View.VISIBLE
        activity.requireView().findViewById<ImageButton>(R.id.oib08Tbtnleft).visibility = View.VISIBLE
        activity.requireView().findViewById<ImageButton>(R.id.oib08Tbtnright).visibility = View.VISIBLE
        activity.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        CVB.bVB_Mode = true
        activity.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode).C_SETxCartList()
    }

    private fun scanBarCode(activity: C08Sale_Tablet, view: View) {
        activity.C_SCNxBarCode()
    }

    /**
     * The search type follows the visibility of the search bar: 0 when it becomes hidden, 1 when
     * it becomes shown.
     */
    private fun toggleSearch(activity: C08Sale_Tablet, view: View) {
        if (activity.requireView().findViewById<LinearLayout>(R.id.oll08search).visibility == View.VISIBLE) {
            CVB.nVB_SearchType = 0
            activity.requireView().findViewById<LinearLayout>(R.id.oll08search).visibility = View.GONE
        } else {
            CVB.nVB_SearchType = 1
            activity.requireView().findViewById<LinearLayout>(R.id.oll08search).visibility = View.VISIBLE
        }
    }

    /**
     * Channel selection replaces ofl01Content and is added to the back stack, so Back returns to
     * this sale screen.
     */
    private fun openChannel(activity: C08Sale_Tablet, view: View) {
        val oFrag: Fragment = C06SelectChannel(object : C06SelectChannel.cmlChannelListener {
            override fun C_GETxChannel() {
            }
        },activity.aoChannel,"8")
        val ofManager = activity.fragmentManager!!
        ofManager.beginTransaction().replace(R.id.ofl01Content, oFrag).addToBackStack(null).commit()
    }

    /**
     * The page number only ever moves between 1 and 2. From page 1 the left button goes forward to
     * 2 rather than stopping, so both buttons simply flip between the two pages.
     */
    private fun prevPage(activity: C08Sale_Tablet, view: View) {
        if (nC_Page == 1) {
            nC_Page += 1
            activity.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        } else {
            nC_Page -= 1
            activity.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        }
        activity.requireView().findViewById<TextView>(R.id.otv08Tpage).text = activity.context!!.getString(R.string.t08page) + " " + nC_Page + " of 2"
    }

    /**
     * This mirrors prevPage: on page 2 it drops back to 1. The " of 2" label below assumes exactly
     * two keyboard pages, so adding a page means changing this, prevPage and both labels together.
     */
    private fun nextPage(activity: C08Sale_Tablet, view: View) {
        if (nC_Page == 2) {
            nC_Page -= 1
            activity.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        } else {
            nC_Page += 1
            activity.requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func).C_DWNxKeyBoard(nC_Page)
        }
        activity.requireView().findViewById<TextView>(R.id.otv08Tpage).text = activity.context!!.getString(R.string.t08page) + " " + nC_Page + " of 2"
    }

    private fun hideCart(activity: C08Sale_Tablet, view: View) {
        activity.requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart).visibility = View.GONE
    }
    /**
     * The cart list is cleared first. The badge and the price label are reset only if the badge
     * view is found in this layout.
     */
    private fun C_CLRxClearCart(){
        CVB.aoVB_Pdt.clear()
        if (requireView().findViewById<ImageBadgeView>(R.id.oiv08cart) != null) {
            requireView().findViewById<ImageBadgeView>(R.id.oiv08cart).setBadgeValue(0)
            requireView().findViewById<TextView>(R.id.otv08Tpdtvalue).text = oC_CSP.C_SETtNumberFormat(0)
        }
    }
}
