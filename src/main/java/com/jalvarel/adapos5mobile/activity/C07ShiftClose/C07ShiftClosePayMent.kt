/*
 * Runs the payment step of closing a shift. It lists the active receive types with the cash type
 * prefilled, and takes the per-type amounts that arrive on the event bus. On a print tap it saves
 * the payments and the receive sum, prints the close slip if that is enabled, refreshes the
 * summary, syncs, and posts the name of the next screen. onViewCreated must run first, since it
 * loads the list and sets the flag that lets C_PRCxShiftPrint save payments. State moves between
 * steps through the CVB globals, the aoC_Payment list and the static CProcessCloseShift.aoSlip.
 */
package com.jalvarel.adapos5mobile.activity.C07ShiftClose

import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccD
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.CmlShiftClosePayment
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.squareup.otto.Subscribe

class C07ShiftClosePayMent : Fragment(), View.OnClickListener {

    var oC_PrcCloseShift: CProcessCloseShift = CProcessCloseShift()
    /**
     * Total of the last list received by EVNxGetcSumPayMent; it is reset to zero on each event.
     */
    var cC_Sum = 0.0
    /**
     * Amounts from the last bus event, saved by C_PRCxShiftPrint; it stays empty if no event
     * arrived before the tap.
     */
    var aoC_Payment = arrayListOf<CmlShiftClosePayment>()
    var oC_CSP: CSP = CSP()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // back press is swallowed while closing the shift
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                return
            }
        }
        // The callback is tied to this fragment's lifecycle, so it stops blocking back once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.w07shfclose_payment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
        DWNxPayMent()
        // C_PRCxShiftPrint saves aoC_Payment only while this flag is true, and nothing in this
        // fragment sets it back to false.
        CVB.bVB_PrnShiftRCVRef = true
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = true

    }

    override fun onClick(poView : View?) {
        when (poView?.id) {
            R.id.oibCNCenter -> {
                // The print button stays disabled after a tap that goes on to print, so the
                // close-shift steps run at most once per view; onViewCreated enables it again.
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = false
                // The placeholder message shows only when sale documents exist and the total field
                // is empty. The inner check always matches, since the field was just set to that
                // same formatted zero. When the message shows, nothing is saved or printed and the
                // button is enabled again.
                if (C_CHKnShiftofSale()>0) {
                    if (requireView().findViewById<TextView>(R.id.otv07totalAmt).text.toString().isEmpty()) {
                        requireView().findViewById<TextView>(R.id.otv07totalAmt).text =
                            oC_CSP.C_SETcNumberFormat(0.0).toString()
                        if (requireView().findViewById<TextView>(R.id.otv07totalAmt).text.toString() ==
                            oC_CSP.C_SETcNumberFormat(0.0).toString()
                        ) {
                            val tMsg = getString(R.string.wcnplzentervalues)
                            C_ALTxMSG(tMsg)
                            requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = true
                            return
                        }
                    }
                }
                // Saving runs before any printing, so the slip and summary steps come after the
                // payments and receive sum are written.
                C_PRCxShiftPrint()


                // When slip printing is on, the summary, sync and routing wait for the printer's
                // onFinish. Otherwise they run at once. On the main-menu path C_CHKxShiftOption
                // calls the sync service a second time.
                if (CVB.bVB_ShiftRCV) {
                    // The slip lines are built from the static CProcessCloseShift.aoSlip rather
                    // than from this fragment's list.
                    val oPrn : ArrayList<CmlPrinterObj> = CPrinterBill(getActivity(), context).C_PRNxPrintFullBill(
                        CProcessCloseShift.aoSlip)
                    CPrinter().C_PRCxPrinter(getString(R.string.t07patment), requireContext(),
                        requireActivity(), oPrn, object: CPrinter.CPListener {
                            override fun onFinish() {
                                CProcessCloseShift().C_PRCxGetSummary(context)
                                CSyncData().C_CALxPrcSynService(context)
                                C_CHKxShiftOption()
                            }
                        })
                } else {
                    CProcessCloseShift().C_PRCxGetSummary(context)
                    CSyncData().C_CALxPrcSynService(context)
                    C_CHKxShiftOption()
                }

            }
        }
    }



    fun C_SETxInitial() {

        // Sets up the shared header: the title, the back and printer icons, and this fragment as
        // the printer button's click handler.
        requireView().findViewById<TextView>(R.id.otvCNHead).setText(getText(R.string.t07patment))
        requireView().findViewById<ImageButton>(R.id.oibCNback)
            .setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter)
            .setImageResource(R.drawable.p07_printer)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {
            fragmentManager?.popBackStack()
        }
        // The back button is hidden, so its popBackStack listener cannot be reached from the
        // screen.
        requireView().findViewById<ImageButton>(R.id.oibCNback).setVisibility(View.GONE)
    }

    /**
     * Loads the receive types for the list and puts the current cash amount on the first
     * cash-format type. Every other type starts at zero.
     */
    fun DWNxPayMent() {


        val oAdaDB = CAdaAccD()
        val dbTable = "TFNMRcv"
        // Selects active receive types whose spec row allows the current branch, merchant and shop
        // (blank means any) and whose app code is 'VS' or blank. The name comes from the
        // nVB_Language row, falling back to nVB_LanguageID. FTRcvStaShwSum defaults to '2'. There
        // is one row per receive code and format pair.
        val tSql: String =
            ("\n            SELECT DISTINCT \n                RCV.FTRcvCode AS FNRcvSeqNo, \n                IFNULL(RCVL1.FTRcvName,RCVL2.FTRcvName)AS FTRcvName,\n                0 AS FCRcvAmt, \n                RCV.FTRcvCode AS FTRcvCode, \n                RCV.FTFmtCode AS FTFmtCode,\n                IFNULL(FTRcvStaShwSum,'2') AS FTRcvStaShwSum \n            FROM $dbTable RCV \t\t\t\t\n            LEFT JOIN TFNMRcv_L RCVL1  ON RCV.FTRcvCode =  RCVL1.FTRcvCode AND RCVL1.FNLngID = '${CVB.nVB_Language}'\n            LEFT JOIN TFNMRcv_L RCVL2  ON RCV.FTRcvCode =  RCVL2.FTRcvCode AND RCVL2.FNLngID = '${CVB.nVB_LanguageID}'\t\t\t\n            LEFT JOIN TFNMRcvSpc APP  ON RCV.FTRcvCode = APP.FTRcvCode\n            WHERE RCV.FTRcvStaUse = '1'\n            AND ((IFNULL(APP.FTBchCode,'')) = '' OR (IFNULL(APP.FTBchCode,'') = '${CVB.tVB_BchCode}'))\n            AND ((IFNULL(APP.FTMerCode,'')) = '' OR (IFNULL(APP.FTMerCode,'') = '${CVB.tVB_MerCode}'))\n            AND ((IFNULL(APP.FTShpCode,'')) = '' OR (IFNULL(APP.FTShpCode,'') = '${CVB.tVB_ShpCode}'))\n            AND (APP.FTAppCode = 'VS' OR APP.FTAppCode = '')\n            GROUP BY RCV.FTRcvCode,RCV.FTFmtCode\n            ").trimIndent()
        try {

            val futaPayment = oAdaDB.getAll(CmlShiftClosePayment::class.java, tSql)

            val oVB_AdaDB: CAdaAccDB = CVB.oVB_AdaDB

            val aList: List<Any> = futaPayment

            // If the result is not an ArrayList, the cast throws. The catch below then only logs
            // it, and the list view is left unset.
            val aoList = aList as ArrayList<CmlShiftClosePayment>
            // CHECK IF FORMAT CODE 001 (CASH)
            // SET ITS AMOUNT FROM THE CASH AMOUNT


            val aList1 = aList.distinctBy { it ->
                (it as CmlShiftClosePayment).FTFmtCode
            }
            // Only the first row of each format code is kept, so just one cash receive code is
            // chosen. For example, rows A/001, B/002 and C/001 reduce to A and B, the filter keeps
            // A, and only A gets cVB_CashAmount while C stays at 0.
            if (aList1.isNotEmpty()) {
                val aList2 = aList1.filter {
                    (it as CmlShiftClosePayment).FTFmtCode.equals(
                        "001"
                    )
                }
                if (aList2.isNotEmpty()) {
                    for (x in aList) {
                        x as CmlShiftClosePayment
                        if (
                            x.FTRcvCode.equals(
                                (aList2[0] as CmlShiftClosePayment).FTRcvCode
                            )
                        ) {
                            x.FCRcvAmt = CVB.cVB_CashAmount
                        }
                    }
                }
            }

            C_LSVxSetListview(aoList) }catch (e : Exception){
                Log.d("Failed", "Payment :  " + e.message)
            }

    }
    /**
     * The adapter gets the same list whose cash amount was just set, so the row shows that value.
     */
    fun C_LSVxSetListview(paoList: ArrayList<CmlShiftClosePayment>) {

        val adapter = C07ShiftClosePayMent_Adapter(paoList, context)
        // set up the Data in the list
        requireView().findViewById<ListView>(R.id.oiv07payment).adapter = adapter

    }

    /**
     * Counts the documents with status '1' in the temp sale header for this branch, shift and POS.
     * The print handler uses the count to decide whether the empty-total check applies.
     */
    fun C_CHKnShiftofSale(): Int {

        val tSQL = "SELECT COUNT(FTXshDocNo)\n" +
                "FROM " + CVB.tVB_TmpSalHD + " HD \n" +
                "WHERE HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTShfCode = '${CVB.tVB_ShfCode}' \n" +
                "AND HD.FTPosCode='${CVB.tVB_PosCode}' AND HD.FTXshStaDoc='1'"
        val oRs = CVB.oVB_AdaDB[tSQL]
        var nShift = 0
        // COUNT normally yields one row, but an empty cursor is still treated as zero sales. The
        // column is looked up by its expression text, which must match the SELECT.
        if (oRs.count > 0) {
            oRs.moveToFirst()
            nShift = oRs.getInt(oRs.getColumnIndex("COUNT(FTXshDocNo)"))
        }
        return nShift
    }

    /**
     * Shows a cancelable alert with the shared custom title and one accept button that only closes
     * it. The message is also written to the app log.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val builder = AlertDialog.Builder(context)
        val customTitleView =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        customTitleView.findViewById<TextView>(R.id.otvCustomTitle)
            .setText(getString(R.string.wcnalertmsg))
        builder.setCustomTitle(customTitleView)
        builder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptMsg")
        builder.setCancelable(true)
        builder.setPositiveButton(
            R.string.wcnAccept
        ) { dialog, _ -> dialog.cancel() }

        val alert = builder.create()
        alert.show()
    }

    /**
     * An exception from C_SAVxPayment is not caught here and reaches the click handler. A failure
     * in C_SAVxSumRcv is only logged, and printing goes on.
     */
    fun C_PRCxShiftPrint(){
        val shiftD = CProcessCloseShift()
        if(CVB.bVB_PrnShiftRCVRef == true) {
            shiftD.C_SAVxPayment(context, aoC_Payment )
        }


       try {
            shiftD.C_SAVxSumRcv()

        }catch (e: Exception){
            Log.d("Failed", "C_PRCxShiftPrint: $e")

       }

    }

    /**
     * Priority is summary, then redeem, then sync and main menu. Only one name is posted, and the
     * subscribers elsewhere switch screens on it.
     */
    fun C_CHKxShiftOption(){
        if(CVB.bVB_ShiftSUM == true){
            CBusProvider.getInstance().post("Summary")
        }else{
            if(CVB.bVB_ShiftRed){
                CBusProvider.getInstance().post("Redeem")
            }else{
                CSyncData().C_CALxPrcSynService(requireContext())
                CBusProvider.getInstance().post("MainMenu")
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so payment-sum events posted while the
        // fragment is stopped are not received.
        CBusProvider.getInstance().register(this);
    }

    override fun onStop() {
        // Unregistering before super.onStop keeps events from reaching a stopping fragment.
        CBusProvider.getInstance().unregister(this);
        super.onStop()
    }

    /**
     * Receives the per-type amounts and sums FCRcvAmt. For example, 100.0 and 50.5 give 150.5. It
     * shows the formatted total, keeps the list for saving, and stores the sum in cVB_CashAmount,
     * which the next DWNxPayMent puts on the cash row. It calls requireView, so it must not be
     * reached after the view is destroyed.
     */
    @Subscribe
    fun EVNxGetcSumPayMent(aoC_Payment : ArrayList<CmlShiftClosePayment>) {
    cC_Sum = 0.toDouble()


        for (x in aoC_Payment) {
        cC_Sum += x.FCRcvAmt
        }

        this.aoC_Payment = aoC_Payment
        requireView().findViewById<TextView>(R.id.otv07totalAmt).text =
        oC_CSP.C_SETtNumberFormat(cC_Sum.toString())
        CVB.cVB_CashAmount = cC_Sum

        CLog.C_WRIxLog(javaClass, 1, "EVNxGetcSumPayMent: $cC_Sum")
        Log.d("test", "EVNxGetcSumPayMent: $cC_Sum")


    }

    // width is the amount of pixels you want it to be
    fun Bitmap.resizeByWidth(width: Int): Bitmap {
        // Keeps the aspect ratio. A 400x200 bitmap resized to width 200 has ratio 2.0, so the new
        // height is round(200 / 2.0) = 100.
        val ratio: Float = this.width.toFloat() / this.height.toFloat()
        val height = Math.round(width / ratio)

        // Passing false turns off bilinear filtering, so scaling uses nearest-neighbour sampling.
        return Bitmap.createScaledBitmap(
            this,
            width,
            height,
            false
        )
    }

    /**
     * Keeps the top rows at full width, and never asks for more rows than exist. A 300-pixel-tall
     * bitmap cropped to 120 keeps rows 0 to 119, and cropped to 500 it keeps all 300 rows.
     */
    fun Bitmap.crop(height: Int): Bitmap {
        val cutHeight = if (this.height < height) this.height else height
        return Bitmap.createBitmap(
            this,
            0,
            0,
            this.width,
            cutHeight
        )
    }
}
