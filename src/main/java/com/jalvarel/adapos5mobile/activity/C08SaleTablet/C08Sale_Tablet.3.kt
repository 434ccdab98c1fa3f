package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Customer
import com.jalvarel.adapos5mobile.activity.C08Sale.C08FilterByOption
import com.jalvarel.adapos5mobile.activity.C08Sale.C08HoldBill
import com.jalvarel.adapos5mobile.activity.C08Sale.C08InterChange
import com.jalvarel.adapos5mobile.activity.C08Sale.C08RefCar
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.printer.CPrinterSunmi
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.cmlDownloadKeyBoard
import com.jalvarel.adapos5mobile.model.custom.CmlGup
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyFunc
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyGroup
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_c08_sale_tablet.*

import unnamed.CVoidBill

/**
 * Tablet sale screen. It is the listener for product, adjust, chain-select, cart, weight,
 * stored-debit card and filter-by-option callbacks, so those dialogs report back here.
 */
class C08Sale_Tablet : Fragment()
        , CCusVRecyPdt.CCusVPdtListener
        , CAdjust.CmlAdajustListener
        , C08InterChange.cmlSelectChainListener
        , CCusVRecyCart.CCusVCartListener
        , CPdtWeight.CmlPdtWeightListener
        , C45SDCard.C45SDCardListener
        , C08FilterByOption.CmlFBOListener {

    // Held in the companion object, so these values are shared by every instance and outlive the
    // fragment when it is recreated by detach/attach.
    companion object {
        var nC_Cart = 0.0
        var nC_Value = 0.0
        /**
         * Current function-key page. The label always reads "of 2", but the right arrow can raise
         * this to 3.
         */
        var nC_Page = 1
    }

    private var oC_CSP = CSP()
    private var tC_PdtName = ""

    /*
     * Sets up the sale screen: fills the name and price labels, attaches the listeners of the
     * product, group, function, search and cart controls and starts the clock.
     */
    private fun C_INIxInit() {
        // A null total means no sale has started yet, so the screen shows the welcome text and a
        // zero price.
        if (CVB.cVB_TotalShw == null) {
            otv08Tpdtname.text = getString(R.string.welcome)
            otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(0)
        } else if (CVB.cVB_TotalShw == 0.0) {
            // A zero total with a non-zero withdrawal means a bill has just been paid and change
            // is due.
            if (CVB.cVB_Withdrawal == 0.0) {
                otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(0)
            } else {
                // The change amount stays on screen for 5000 ms, then the labels and the customer
                // display return to welcome and zero. This handler is tied to the calling thread's
                // looper, not to the view's lifetime.
                Handler().postDelayed({

                    otv08Tpdtname.text = getString(R.string.welcome)
                    otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(0)

                    if (CVB.bVB_AlwShwCstScreen) {
                        C01SplashScreen.getOC_CstDisplay().C_UPDxSaleDisplayList(
                            0.0,
                            2
                        )

                    }
                }, 5000)
                // These lines run straight away, before the delayed reset, so the change shows
                // first and is replaced five seconds later.
                otv08Tpdtname.text = getString(R.string.t09Change)
                otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(CVB.cVB_Withdrawal)
                // Any failure in updating the customer display is swallowed here, so it cannot
                // stop the sale screen from opening.
                try {
                    if (CVB.bVB_AlwShwCstScreen) {
                        C01SplashScreen.getOC_CstDisplay().C_UPDxSaleDisplayList(
                            CVB.cVB_Withdrawal,
                            1
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // With no stored product name, the labels keep the text they already have. Only the
            // customer display gets the running total.
            if (tC_PdtName != "") {

                otv08Tpdtname.text = tC_PdtName
                otv08Tpdtvalue.text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalShw.toDouble())
            }

            try {
                if (CVB.bVB_AlwShwCstScreen) {
                    C01SplashScreen.getOC_CstDisplay().C_UPDxSaleDisplayList(CVB.cVB_TotalShw, 0)
                }
            } catch (e: Exception) {
            }
        }



        ocv08pdt.setCustomListener(this)
        // Picking a group narrows the product grid to the products of that group code.
        ocv08gup.setRecyVertical(context!!, object : CCusVRecyGroup.CCusVRGupListener {
            override fun onSelected(cmlGup: CmlGup) {

                ocv08pdt.C_SCHxPdtGup(cmlGup.FTTcgCode)
            }
        })

        oib08Tsearch.setOnClickListener {
            var oDlgMode = CDlg_SearchListMode()
            setOC_Fragment(oDlgMode)
            var fragmentTransaction = fragmentManager!!.beginTransaction()
            fragmentTransaction.replace(R.id.ofl01Content, oDlgMode)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }

        // Enter on the search field runs a product or barcode search. The listener returns false,
        // so the key event also goes on to the default handling.
        oet08Tsearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                var tmpTxt = ""
                // The branch filter is wrapped in brackets unless the stock API mode is "2". An
                // empty mode leaves the filter empty.
                if (CVB.tVB_StkAPI.isNotEmpty())
                    if (CVB.tVB_StkAPI != "2")
                        tmpTxt = "[" + CVB.tVB_BchAll + "]"
                    else
                        tmpTxt = CVB.tVB_BchAll
                C_APIaCheck(CVB.cVB_Setting!!.FNSysSaleTab)
                CVB.isRunAtC08SaleTablet = true
                // The result goes into whichever cart view matches the current list or grid mode.
                // The barcode-scan flag and text are cleared only when the search reports success.
                if (CVB.bVB_Mode) {
                    if(ocv08pdt.C_SETxSearchPdt(
                            oet08Tsearch.text.toString(),
                            tmpTxt,
                            ocv08cartMode, CVB.bVB_bScanBarcode
                        )){
                        CVB.bVB_bScanBarcode = false
                        CVB.tVB_txtScanBarcode = ""
                    }

                } else {
                    if(ocv08pdt.C_SETxSearchPdt(
                            oet08Tsearch.text.toString(),
                            tmpTxt,
                            ocv08cart, CVB.bVB_bScanBarcode
                        )){
                        CVB.bVB_bScanBarcode = false
                        CVB.tVB_txtScanBarcode = ""
                    }
                }
                // After a search the page counter is forced to 2, but the function keys are not
                // reloaded for that page.
                nC_Page = 2
                otv08Tpage.text = requireContext().getString(R.string.t08page) + " " + nC_Page.toString() +
                    " of 2"
            }
            false
        }

        oivCNRmkCof.setOnClickListener {
            // The remark can only be saved once the name label no longer shows "Welcome". This
            // compares against the literal English text, not the resource string.
            if (otv08Tpdtname.text != "Welcome") {
                // Function ID "1" is set by the function button. In that path the remark is
                // upserted into TCNTPdtSpcBillOrder by document number.
                if (CVB.tVB_FuncID == "1") {
                    if (oetCNRmkNote.text.isNotEmpty()) {
                        if (oetCNRmkNote.text.toString() != "") {
                            // Remarks longer than 255 characters are silently ignored and the
                            // remark panel stays open.
                            if (oetCNRmkNote.text.length <= 255) {
                                var oTmpRmk = cmlTmpRmk()
                                oTmpRmk.FTXshDocNo = CVB.cVB_SaleHD.FTXshDocNo
                                oTmpRmk.FTXshRmk = oetCNRmkNote.text.toString()
                                // Insert when no row exists yet for this document, otherwise
                                // update, so each document keeps at most one remark row through
                                // this path.
                                if (getOC_AdaAccDB().getAll(
                                        cmlTmpRmk::class.java,
                                        "SELECT * FROM TCNTPdtSpcBillOrder\n" +
                                                "WHERE FTXshDocNo = '${CVB.cVB_SaleHD.FTXshDocNo}'"
                                    ).size == 0
                                ) {
                                    getOC_AdaAccDB().C_INSnSingleObject(oTmpRmk)
                                } else {
                                    getOC_AdaAccDB().C_UPDbUpdate(oTmpRmk)
                                }
                                oll02rmknote.visibility = View.GONE
                                oll02payment.visibility = View.VISIBLE

                            }
                        }
                    } else {
                        // An empty remark is still stored, as an empty string, and the panel is
                        // closed.
                        var oTmpRmk = cmlTmpRmk()
                        oTmpRmk.FTXshDocNo = CVB.cVB_SaleHD.FTXshDocNo
                        oTmpRmk.FTXshRmk = ""

                        if (getOC_AdaAccDB().getAll(
                                cmlTmpRmk::class.java,
                                "SELECT * FROM TCNTPdtSpcBillOrder\n" +
                                        "WHERE FTXshDocNo = '${CVB.cVB_SaleHD.FTXshDocNo}'"
                            ).size == 0
                        ) {
                            getOC_AdaAccDB().C_INSnSingleObject(oTmpRmk)
                        } else {
                            getOC_AdaAccDB().C_UPDbUpdate(oTmpRmk)
                        }
                        oll02rmknote.visibility = View.GONE
                        oll02payment.visibility = View.VISIBLE

                    }
                } else {
                    if (oetCNRmkNote.text.isNotEmpty()) {
                        if (oetCNRmkNote.text.toString() != "") {
                            if (oetCNRmkNote.text.toString().length <= 255) {
                                // Outside function mode the remark is written onto the shared sale
                                // header object itself, after its document number is first set to
                                // the current sale number.
                                var oSale = CVB.cVB_SaleHD
                                oSale.FTXshDocNo = CVB.tVB_SaleDocNo
                                oSale.FTXshRmk = oetCNRmkNote.text.toString()
                                getOC_AdaAccDB().C_UPDbUpdate(oSale)
                                oll02rmknote.visibility = View.GONE
                                oll02payment.visibility = View.VISIBLE


                                ocv08typeproduct.C_INSxSelectUpdate(
                                    ocb08Tpayment, ocv08cart,
                                    ocv08cartMode
                                )
                            }
                        }
                    } else {
                        var oSale = CVB.cVB_SaleHD
                        oSale.FTXshDocNo = CVB.tVB_SaleDocNo
                        oSale.FTXshRmk = ""
                        getOC_AdaAccDB().C_UPDbUpdate(oSale)
                        oll02rmknote.visibility = View.GONE
                        oll02payment.visibility = View.VISIBLE


                        ocv08typeproduct.C_INSxSelectUpdate(
                            ocb08Tpayment, ocv08cart,
                            ocv08cartMode
                        )
                    }
                }
                // After saving, the page number resets to 1 and the search box is cleared.
                otv08Tnumpage.text = "1"
                oet08Tsearch.text = toEditable("")
            } else {
                C_ALTxMSG(
                    getString(R.string.t08insetamount),
                    getString(R.string.t08entervalue)
                )
            }
        }

        // Cancel closes the remark panel only when a sale is showing. Otherwise it gives the same
        // "enter amount" alert.
        oivCNRmkCcl.setOnClickListener {
            if (otv08Tpdtname.text != "Welcome") {
                oll02rmknote.visibility = View.GONE
                oll02payment.visibility = View.VISIBLE
            } else {
                C_ALTxMSG(
                    getString(R.string.t08insetamount),
                    getString(R.string.t08entervalue)
                )
            }
        }

        C_APIaCheck("1")
        C_CHKxModeListOrGrid()
        ocb08Tpayment.setOnClickListener {
            // Before payment, every line with product status '2' is moved to '1'.
            getOC_AdaAccDB().C_EXEbExecuteQuery("UPDATE " + CVB.tVB_TmpSalDT + " SET FTXsdStaPdt='1' WHERE FTXsdStaPdt='2'")


            // The cart is reloaded from the temporary sale table for the current document, leaving
            // out lines with status '4'. The product name comes from the sale line when set,
            // otherwise from the product master.
            CVB.aoVB_Cart = getOC_AdaAccDB().getAll(
                cmlPdt_Cart::class.java, "SELECT " +
                        "IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName," +
                        "PDT.FTPdtCode," +
                        "PDT.FTBarCode," +
                        "FNXsdSeqNo," +
                        "FCXsdQty," +
                        "FCXsdFactor," +
                        "FCXsdNet," +
                        "FCXsdSetPrice," +
                        "FCXsdDis," +
                        "FCXsdChg," +
                        "PDT.FTPunName as FTPunName " +
                        "FROM " + CVB.tVB_TmpSalDT + " SDT " +
                        "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode " +
                        "WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' "
                        + "AND FTXsdStaPdt<>'4'"
            )

            // In return mode an empty cart only shows the return-specific error. Either way, the
            // code below still switches to the payment panel.
            if (bCallReturnMode == true) {
                if (CVB.aoVB_Cart.size == 0) {
                    C_ALTxMSGError(getString(R.string.tC11wijazero))
                }
            } else {
                if (CVB.aoVB_Cart.size == 0) {
                    C_ALTxMSGError(getString(R.string.t08_no_items_bill))
                } else {
                    // When vendor-paid mode is on, a vendor dialog is shown instead of the
                    // product-type update.
                    if (CVB.bVB_PppPaidVendor) {
                        var oDlgSale = CDlg_PppPdtVendor()
                        setOC_Fragment(oDlgSale)
                        oDlgSale.show(requireFragmentManager(), "Alert")
                    } else {

                        if(ocv08typeproduct.C_INSxSelectUpdate(ocb08Tpayment, ocv08cart, ocv08cartMode)){
                            ofl08frSrch.visibility = View.GONE
                            ofl08frPayAll.visibility = View.VISIBLE
                        }

                    }
                }
            }


            // Whatever happened above, the search panel is always hidden and the pay-all panel is
            // shown after the check with "0".
            C_APIaCheck("0")

            ofl08frSrch.visibility = View.GONE
            ofl08frPayAll.visibility = View.VISIBLE

        }

        ocm08Tgridmode.setOnClickListener {
            if (CVB.bVB_Mode) {
                try {

                    // When the grid icon already shows the highlighted background, nothing
                    // changes. Any exception while comparing the drawables is treated as "not
                    // highlighted", and the switch to grid mode goes ahead.
                    if (oil08Tgridmode.drawable.constantState!! ==
                        requireContext().getDrawable(R.drawable.ic08backcolor)!!.constantState!!
                    ) {
                    } else {
                        CVB.bVB_Mode = false
                        C_CHKxModeListOrGrid()
                        ocv08pdt.C_SCHxPdtD(CVB.bVB_Mode)
                        C_APIaCheck("2")
                        // The cached stock list is reset because the product view is reloaded for
                        // the new mode.
                        CVB.aoVB_ItemStcok = ArrayList()
                    }
                } catch (e: Exception) {
                    CVB.bVB_Mode = false
                    C_CHKxModeListOrGrid()
                    ocv08pdt.C_SCHxPdtD(CVB.bVB_Mode)
                    C_APIaCheck("2")
                    CVB.aoVB_ItemStcok = ArrayList()
                }
            }
        }

        ocm08Tlistmode.setOnClickListener {
            if (!CVB.bVB_Mode) {
                try {

                    // This mirrors the grid switch: it moves to list mode unless the list icon is
                    // already highlighted.
                    if (oil08Tlistmode.drawable.constantState!! ==
                        requireContext().getDrawable(R.drawable.ic08backcolor)!!.constantState!!
                    ) {

                    } else {
                        CVB.bVB_Mode = true
                        C_CHKxModeListOrGrid()
                        ocv08pdt.C_SCHxPdtD(CVB.bVB_Mode)
                        C_APIaCheck("2")
                        CVB.aoVB_ItemStcok = ArrayList()
                    }
                } catch (e: Exception) {
                    CVB.bVB_Mode = true
                    C_CHKxModeListOrGrid()
                    ocv08pdt.C_SCHxPdtD(CVB.bVB_Mode)
                    C_APIaCheck("2")
                    CVB.aoVB_ItemStcok = ArrayList()
                }
            }
        }

        ocm08Tcamera.setOnClickListener {
            // The scan request goes out over the event bus, and whatever subscribes to it opens
            // the camera scanner.
            CBusProvider.getInstance().post("enableScan")
        }
        ocm08TsearchBTN.setOnClickListener {
            val oDlgMode = CDlg_SearchListMode()
            setOC_Fragment(oDlgMode)
            val fragmentTransaction = fragmentManager!!.beginTransaction()
            fragmentTransaction.replace(R.id.ofl01Content, oDlgMode)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        ocv08func.setCustomListener(object : CCusVRecyFunc.CCusVFuncListener, CDlg_RefHoldBill.C_GETxDataFromDlgHold {
            override fun onClickFunc(oItem: cmlDownloadKeyBoard) {
                val tFuncCode = oItem.FTSysCode
                // The filter dialog and the hold-bill dialog are built for every key press, even
                // when the key does not use them.
                val oFilterOption = C08FilterByOption(tFuncCode, this@C08Sale_Tablet)
                var oSale = C08Sale()
                setOC_Fragment(CDlg_RefHoldBill(this))
                try {
                    // Without the user's role for this key, the code is stored and the login
                    // screen asks for authorisation before the action runs.
                    if (C_GETbCHKUserRole(tFuncCode)) {
                        // Page 1 of the function grid holds the navigation keys. Most of them open
                        // a fragment in the main content area.
                        if (CVB.nVB_GdtPage == 1) {
                            var oFrag: Fragment? = null
                            val oFragmentManager = fragmentManager!!
                            val oFragTransection = oFragmentManager.beginTransaction()
                            when (tFuncCode) {
                                "KB006" -> {

                                    C_ALTxMSG(
                                        getString(R.string.t08opendrawer),
                                        getString(R.string.wcnalertmsg)
                                    )
                                    try {
                                        // The cash drawer is opened directly only on the SUNMI
                                        // printer model. Any failure is ignored, after the alert
                                        // has already been shown.
                                        if (CVB.tVB_PrinterModel == "SUNMI") {
                                            CPrinterSunmi(context!!).C_OPNxDrawe()
                                        }

                                    } catch (e: Exception) {

                                    }
                                }
                                "KB007" -> {
                                    // With no Kubota ID yet, the customer screen opens and flags
                                    // the check. Otherwise the reference-car screen opens.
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
                                    // supervisor approval the cart is cleared through a fresh
                                    // C08Sale instance.
                                    if (CVB.aoVB_Cart.size > 0) {
                                        oFrag = CVoidBill(object : CVoidBill.CVBListener {
                                            override fun onVoidBillBySupervisor() {
                                                oSale.C_CLRxClearCart()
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

                                    // A return bill (mode 0) or the KB056 variant (mode 1) can
                                    // open only when the cart is empty.
                                    if (CVB.aoVB_Cart.size <= 0) {
                                        oFrag = C11ReturnBill(0)
                                    } else {
                                        C_ALTxMSG(getString(R.string.tcannotgo))

                                    }
                                }
                                "KB025" -> {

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
                                    // A held bill can be recalled only when no sale is in
                                    // progress.
                                    if (CVB.aoVB_Cart.size == 0) {
                                        C_RTBxRetrieveBill()
                                    } else {
                                        C_ALTxMSG(
                                            requireContext().getString(R.string.t08_sale_in_progress)
                                        )
                                    }

                                }
                                "KB043" -> {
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

                            // Every key except KB043 replaces the content with oFrag. Keys that
                            // left oFrag null, such as drawer, price check or a refused action,
                            // throw here, and the error is caught and logged by the outer catch.
                            if (tFuncCode != "KB043") {
                                oFragTransection.replace(R.id.ofl01Content, oFrag!!)

                                oFragTransection.addToBackStack(null)
                                oFragTransection.commit()
                            }

                        } else if (CVB.nVB_GdtPage == 2) {
                            // Page 2 holds discount and quantity keys that work on the lines
                            // already in the cart.
                            when (tFuncCode) {
                                "KB014", "KB015", "KB016", "KB017" -> {

                                    val tSqlQuery = "FROM " + CVB.tVB_TmpSalDT + " SDT"
                                    val tWhereQuery = "WHERE SDT.FTXshDocNo = '" +
                                            CVB.tVB_SaleDocNo + "' " +
                                            "AND FTXsdStaPdt<>'4'"

                                    // For KB014 to KB017, only lines that allow discount
                                    // (FTXsdStaAlwDis='1') are loaded, so a cart with nothing
                                    // discountable is reported as empty.
                                    CVB.aoVB_Cart.clear()
                                    CVB.aoVB_Cart = getOC_AdaAccDB().getAll(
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

                                        // The fragment is detached and re-attached so this screen
                                        // is rebuilt with the refreshed cart.
                                        val fragmentManager: FragmentManager = fragmentManager!!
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
                                    CVB.aoVB_Cart = getOC_AdaAccDB().getAll(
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

                                    // The multiplier is reset to 1 before each key. Only KB005
                                    // with a typed number changes it.
                                    CVB.cVB_Multiple = 1.0
                                    if (!oet08Tsearch.text.isNullOrEmpty() && tFuncCode == "KB005") {
                                        try {
                                            // The multiplier must be non-zero and at most 9999.
                                            // For example, typing "3" shows "x 3" and multiplies
                                            // the next item. A value like 2.5 is shown truncated
                                            // as "x 2".
                                            if (oet08Tsearch.text.toString().toDouble() <= 9999 &&
                                                    oet08Tsearch.text.toString().toDouble() != 0.0
                                            ) {
                                                CVB.cVB_Multiple = oet08Tsearch.text.toString().toDouble()
                                                otv08Tpdtname.text =
                                                        "x ${CVB.cVB_Multiple.toInt()}"
                                                oet08Tsearch.text = toEditable("")
                                            } else {
                                                C_ALTxMSGError(getString(R.string.t08_sale_noitem))
                                            }

                                            if (CVB.bVB_Mode)
                                                ocv08cartMode.C_SETxCartList()
                                            else
                                                ocv08cart.C_SETxCartList()

                                        } catch (e: Exception) {
                                            CVB.cVB_Multiple = 1.0

                                            oet08Tsearch.text = toEditable("")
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
                        CVB.tVB_SysCode = oItem.FTSysCode
                        CVB.tVB_FromFragment = "C08Sale"
                        C_SETxFragmentLogin()
                    }


                } catch (e: Exception) {
                    CLog.C_WRIxLog(javaClass, 3, "onItemClick $e")
                }
            }

            // Called back by the hold-bill dialog. The bill is held under the given key, then the
            // cart, product and stock lists and the totals are reset.
            override fun onGetRefKey(ptRefKey: String) {
                C08HoldBill().C_HLBxHoldBill(ptRefKey)
                CVB.aoVB_Cart.clear()
                CVB.aoVB_Pdt.clear()
                CVB.aoVB_ItemStcok.clear()
                CVB.cVB_TotalShw = 0.0
                CVB.cVB_Withdrawal = 0.0

            }
        })

        oll08channel.setOnClickListener {

            val oDlgInterChange = CDlg_InterChange()

            setOC_Fragment(oDlgInterChange)

            val ofmDlg = requireFragmentManager()
            oDlgInterChange.show(ofmDlg, "InterChange")
        }


        // The camera button is hidden only when the check returns false. With no context, the
        // button stays.
        if (context?.let { CCheckCamera().C_CCRbCheckCamera(it, this) } == false) {
            ocm08Tcamera.visibility = View.GONE
        }

        otv08Tdetailbox.text = CVB.tVB_BchName
        otv08Tposnumber.text = CVB.tVB_PosCode
        otv08Tdocno.text = CVB.tVB_SaleDocNo
        otv08Tuser.text = CVB.tVB_UsrName
        val handler = Handler(Looper.getMainLooper())
        // The clock refreshes every second on the main looper and is never removed. The safe call
        // skips updates when the view is gone.
        handler.postDelayed(object : Runnable {

            override fun run() {
                otv08Ttime?.text = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(Date())
                handler.postDelayed(this, 1000)
            }
        }, 10)


        otv08Tpage.text = context!!.getString(R.string.t08page) + " " + nC_Page.toString() + " of 2"
        // On page 1 the left arrow reloads the products instead of paging. The item-function grid
        // always shows the page two ahead of the function grid.
        oib08Tbtnleft.setOnClickListener {
            if (nC_Page == 1) {
                nC_Page = 1
                ocv08pdt.C_SCHxPdtD(CVB.bVB_Mode)

            } else {
                nC_Page--
            }
            otv08Tpage.text = requireContext().getString(R.string.t08page) + " " + nC_Page.toString() + " of 2"
            ocv08func.C_SCHxPdtFunc(nC_Page)
            ocv08itemFunc.C_SCHxPdtFunc(nC_Page + 2)
        }
        oib08Tbtnright.setOnClickListener {
            // The check is <= 2, so the page can reach 3 even though the label says "of 2".
            if (nC_Page <= 2) {
                nC_Page++
            }
            otv08Tpage.text = requireContext().getString(R.string.t08page) + " " + nC_Page.toString() + " of 2"
            ocv08func.C_SCHxPdtFunc(nC_Page)
            ocv08itemFunc.C_SCHxPdtFunc(nC_Page + 2)
        }


        C_SETxSpin()
        oib08Tfunc.setOnClickListener {
            CLog.C_WRIxLog(javaClass, 2, "CHK BBB3 : " + CVB.aoVB_Cart.toString())
            ofl08frSrch.visibility = View.GONE
            ofl08frFunc.visibility = View.VISIBLE
            // Marks function mode, which the remark-save handler checks for.
            CVB.tVB_FuncID = "1"
        }

        // Order matters here: return items are set up, then the cart is cleared, then the touch
        // groups are checked, as the last setup steps.
        ocv08pdt.C_SETxCallReturnItem()
        C_CLRxClearCart()
        C_CHKxTchGroup()
    }
}
