/*
 * Records a cash withdrawal (shift event code "002") for the current branch, POS and shift, and
 * prints a slip for it. When the view is created it loads the shift's deposit total into cC_Dep.
 * It then works out the cash on hand into cC_Sum and runs a chain of queries that ends in
 * C_GETxValues, which shows the withdrawal count and amount. Confirming inserts a shift event row
 * only if the amount fits within cC_Sum, then sets the global CVB.bB_WDActiveChk flag so the print
 * button works. Printing clears the fields, resets that flag and pops back. The reason code comes
 * from a separate selection fragment through a callback.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.model.CModelC_KBDxDeposit
import com.jalvarel.adapos5mobile.model.CModelFTGdtAlwUse
import com.jalvarel.adapos5mobile.model.CModelGetShiftEvent
import com.jalvarel.adapos5mobile.model.CModelGetSumQtyAndAmount
import com.jalvarel.adapos5mobile.model.CTPSTShiftEvent
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.CmlReson
import com.jalvarel.adapos5mobile.model.CmlSale
import com.jalvarel.adapos5mobile.model.CmlWithdrawTotal
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import unnamed.CPrinterTM20

class C11Withdraw : Fragment() {

    var oC_Printer: CPrinterTM20? = null

    val oC_AdaDB = CVB.oVB_AdaDB
    /**
     * Reason code delivered by the selection callback in C_SELxSelectReson; empty until a reason
     * is picked, and written to FTRsnCode on confirm.
     */
    var tC_Rns = ""
    /**
     * Amount of the last confirmed withdrawal; C_PRTxPrintWD reuses it to build the slip, so it
     * must be set by the confirm handler before printing.
     */
    var cGetfloat = 0.0
    /**
     * Deposit total for this shift, filled by C_GETxValuesDep and read by C_CALxWithdraw.
     */
    var cC_Dep = 0.0
    /**
     * Cash on hand (deposits plus cash receipts minus earlier withdrawals), set by C_CALxWithdraw
     * and checked by the confirm handler.
     */
    var cC_Sum = 0.0
    val oCSP = CSP()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w11_withdraw, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CVB.bVB_ShowPrintSlipNoRC = false
        CVB.bVB_PrintSlipNoRC = false
        // C_GETxValuesDep must run first, because C_CALxWithdraw reads cC_Dep when computing
        // cC_Sum.
        C_GETxValuesDep()
        C_CALxWithdraw()
        // Shows zero with the configured precision until C_KBDxWithdraw's query chain overwrites
        // these fields; they stay zero if that chain writes nothing.
        requireView().findViewById<TextView>(R.id.otv11step).text =
            toDec("0", Integer.parseInt(CVB.tVB_ADecPntShow))
        requireView().findViewById<TextView>(R.id.otv11numtotal).text =
            toDec("0", Integer.parseInt(CVB.tVB_ADecPntShow))
        requireView().findViewById<EditText>(R.id.oet11value).hint =
            toDec("0", Integer.parseInt(CVB.tVB_ADecPntShow))
        C_SETxInitialWidget()
        requireView().findViewById<ImageButton>(R.id.oib06searchreason).setOnClickListener {
            C_SELxSelectReson()
        }
        C_KBDxWithdraw()
    }

    override fun onResume() {
        super.onResume()
        // Resets the reason text colour when the screen comes back from the reason picker, which
        // is pushed onto the back stack over this fragment.
        requireView().findViewById<EditText>(R.id.oet11reason).setTextColor(resources.getColor(R.color.black))
    }

    fun C_SETxInitialWidget() {

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        // The confirm button starts out visible each time this screen opens.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
        // Prints only after a successful confirm has set the global flag, so a slip cannot be
        // printed for an amount that was not saved.
        requireView().findViewById<ImageButton>(R.id.oibCNPrn).setOnClickListener {
            if (CVB.bB_WDActiveChk) {
                C_PRTxPrintWD()
            }
        }

        requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.t03Withdraw)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            // Goes back without saving; the typed value and reason are not stored anywhere.
            fragmentManager!!.popBackStack()
        }


        // Drops the last typed character once the decimals exceed the configured precision
        requireView().findViewById<EditText>(R.id.oet11value).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            // With two decimals, typing "12.345" gives a decimal part of length 3, so the text
            // becomes "12.34". setText fires this listener again, so pasting "1.23456" is trimmed
            // step by step to "1.2345", "1.234" and then "1.23".
            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                val input = arg0.toString()
                val decimal = Integer.parseInt(CVB.tVB_ADecPntShow)
                if (arg0.toString().contains(".")) {
                    val decimalPortion = input.substring(arg0.toString().indexOf(".") + 1)
                    if (decimalPortion.length > decimal) {
                        requireView().findViewById<EditText>(R.id.oet11value).setText(
                            input.substring(
                                0,
                                input.length - 1
                            )
                        )
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // let typing continue normally.
                        requireView().findViewById<EditText>(R.id.oet11value).setSelection(
                            requireView().findViewById<EditText>(R.id.oet11value).text.length
                        )
                    }
                }
            }

            override fun afterTextChanged(arg0: Editable) {}
        })

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            // Both the amount and the reason name must be non-empty; otherwise the "fill in"
            // warning is shown and nothing is saved.
            if ((requireView().findViewById<EditText>(R.id.oet11value).text.toString() != "") &&
                (requireView().findViewById<EditText>(R.id.oet11reason).text.toString() != "")
            ) {
                val arr = arrayListOf<CTPSTShiftEvent>()
                cGetfloat = oCSP.C_SETcNumberFormatSaveByOption(
                    requireView().findViewById<EditText>(
                        R.id.oet11value
                    ).text.toString()
                )
                arr.add(
                    CTPSTShiftEvent().apply {
                        FTBchCode = CVB.tVB_BchCode
                        FTPosCode = CVB.tVB_PosCode
                        FTShfCode = CVB.tVB_ShfCode
                        // Each insert uses sequence number 1 and a fixed approval code; the amount
                        // is stored as parsed by CSP, not as typed.
                        FNSdtSeqNo = 1
                        FDHisDateTime =
                            ( SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(Date())
                        FTEvnCode = "002"
                        FNSvnQty = 1
                        FCSvnAmt = cGetfloat
                        FTRsnCode = tC_Rns
                        FTSvnApvCode = "009"
                        FTSvnRemark =
                            requireView().findViewById<EditText>(R.id.oet11reason2).text.toString()
                    }
                )
                // Allows withdrawing exactly the cash on hand. With cC_Sum 500, an amount of 200
                // gives 300 and is saved, while 600 gives -100 and shows the withdraw error.
                if ((cC_Sum - cGetfloat) >= 0) {
                    // Hiding the confirm button stops a second insert for the same entry until the
                    // screen is opened again.
                    requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
                    arr.forEach {
                        oC_AdaDB.insert(CTPSTShiftEvent::class.java, it)
                    }
                    // Enables the print button. The flag lives in CVB, so it stays set until
                    // C_PRTxPrintWD's finish callback clears it.
                    CVB.bB_WDActiveChk = true
                    // Re-runs the query chain so the displayed withdrawal count and total include
                    // the row just inserted.
                    C_KBDxWithdraw()
                }
                else {
                    val text = getString(R.string.wcnWithdrawError)
                    C_ALTxMSG(text)
                }
            } else {
                val text = getString(R.string.wcnfilltext)
                C_ALTxMSG(text)
            }
        }
    }



    /**
     * Starts the chain C_KBDxWithdraw, C_GETxAllowUser, C_GETxShiftEvent and C_GETxValues. Each
     * step queries the database and then calls the next, so the totals display is refreshed only
     * at the end.
     */
    fun C_KBDxWithdraw() {
        var arr = arrayListOf<CModelC_KBDxDeposit>()

        val sql = ("SELECT FDT.FTSysCode as FTSysCode "
                + "FROM TPSMFuncDT FDT  "
                + "INNER JOIN TPSMFuncHD FHD ON FHD.FTGhdCode = FDT.FTGhdCode   "
                + "WHERE FTGdtStaUse = '1'  "
                + "AND FHD.FTGhdApp = 'PS'  "
                + "AND (FHD.FTKbdScreen = 'ALL' OR FHD.FTKbdScreen = 'HOME')  "
                + "AND FDT.FTGdtCallByName = 'C_KBDxWithdraw'")
        arr = oC_AdaDB.getAll(CModelC_KBDxDeposit::class.java, sql)

        // An exception anywhere in the rest of the chain, including the view updates in
        // C_GETxValues, is caught here, and the screen keeps its previous values.
        try {
            for (item in arr) {

            }
            C_GETxAllowUser()
        } catch (e: Exception) {

        }
    }

    fun C_GETxAllowUser(){
        val arr = arrayListOf<CModelFTGdtAlwUse>()
        // Yields '1' when function KB039 on the HOME screen has a level of 9 or less, and '0'
        // otherwise.
        val sql = ("SELECT CASE WHEN 9 >= DT.FNGdtFuncLevel THEN '1' ELSE '0' END AS FTGdtAlwUse "
                + " FROM TPSMFuncDT DT "
                + " INNER JOIN TPSMFuncHD HD "
                + " ON HD.FTGhdCode = DT.FTGhdCode "
                + " WHERE HD.FTGhdApp = 'PS' "
                + " AND HD.FTKbdScreen = 'HOME' "
                + " AND DT.FTSysCode = 'KB039'")

            for (item in oC_AdaDB.getAll(CModelFTGdtAlwUse::class.java, sql)) {

            }
            C_GETxShiftEvent()
    }

    fun C_GETxShiftEvent(){
        val arr = arrayListOf<CModelGetShiftEvent>()
        // Selects the active shift event codes linked to 'fC_MnyOut'.
        val sql = "SELECT FTEvnCode " +
                " FROM TSysShiftEvent_L " +
                " WHERE FTEvnFuncRef = 'fC_MnyOut' " +
                " AND FTEvnStaUsed = '1'"

        for (item in oC_AdaDB.getAll(CModelGetShiftEvent::class.java, sql)) {

        }
        C_GETxValues()
    }

    fun C_GETxValues() {

        // An aggregate query with no GROUP BY, so it returns a single row of sums for withdrawals
        // (code "002") in this shift, branch and POS.
        val sql = StringBuilder()
            .append("SELECT SUM(FNSvnQty) AS FNSvnQty, SUM(FCSvnAmt) AS FCSvnAmt ")
            .append(" FROM TPSTShiftEvent ")
            .append(" WHERE FTEvnCode = '002' ")
            .append("   AND FTShfCode = '" + CVB.tVB_ShfCode + "'")
            .append("   AND FTBchCode = '" + CVB.tVB_BchCode + "'")
            .append("   AND FTPosCode = '" + CVB.tVB_PosCode + "'")
            .toString()

        var arr = arrayListOf<CModelGetSumQtyAndAmount>()
        arr = oC_AdaDB.getAll(CModelGetSumQtyAndAmount::class.java, sql)

        // The loop body runs once for the single aggregate row and writes the count and amount
        // with the configured decimal places.
        for (item in arr) {
            requireView().findViewById<TextView>(R.id.otv11step).text =
                toDec(item.FNSvnQty.toString(), Integer.parseInt(CVB.tVB_ADecPntShow))
            requireView().findViewById<TextView>(R.id.otv11numtotal).text =
                toDec(item.FCSvnAmt.toString(), Integer.parseInt(CVB.tVB_ADecPntShow))
        }
        CLog.C_WRIxLog(javaClass, 1, "C_GETxValues arr size " + arr.size)
    }

    fun C_SELxSelectReson() {
        // Opens the reason picker in the main content container and adds it to the back stack, so
        // back returns to this screen with its fields intact.
        val fragment =
            CDepositAndWithdraw(object : CDepositAndWithdraw.cmlRsnListener {
                override fun GETxRsn(poRsn: CmlReson) {
                    // The callback hops to a new thread and then back to the UI thread before
                    // touching views; it stores the code in tC_Rns and shows the name.
                    Thread {
                        activity!!.runOnUiThread {
                            tC_Rns = poRsn.FTRsnCode
                            requireView().findViewById<EditText>(R.id.oet11reason).setText(poRsn.FTRsnName)
                            requireView().findViewById<EditText>(R.id.oet11reason).setTextColor(resources.getColor(R.color.black))
                        }

                    }.start()

                }

            })

        val transaction = fragmentManager!!.beginTransaction()
        transaction.replace(R.id.ofl01Content, fragment)
        transaction.addToBackStack(null)
        transaction.commit()

    }

    fun C_CALxWithdraw(): Double {
        var arrtotal = arrayListOf<CmlWithdrawTotal>()
        // IFNULL turns an empty result into 0, so a shift with no withdrawals contributes nothing.
        val sqlWithdraw = ("SELECT IFNULL(SUM(FCSvnAmt),0) as FCWithdrawTotal  "
                + "FROM TPSTShiftEvent "
                + "WHERE FTShfCode='" + CVB.tVB_ShfCode + "' "
                + "AND  FTBchCode='" + CVB.tVB_BchCode + "' "
                + "AND FTPosCode='" + CVB.tVB_PosCode + "' "
                + "AND FTEvnCode='002'")
        arrtotal = oC_AdaDB.getAll(CmlWithdrawTotal::class.java, sqlWithdraw)
        var cC_Rc = 0.0f
        var cC_WDTotalFinal = 0.0f
        for (item in arrtotal) {
            // Always reads the first row; the aggregate query yields only one.
            cC_WDTotalFinal = arrtotal[0].FCWithdrawTotal
        }
        // Nets the cash receipts in the temporary sale tables named in CVB: document type 1 adds
        // and type 9 subtracts. Other types produce NULL, which SUM skips. Only receive types with
        // format '001' are counted.
        val sqlRC = ("\n            SELECT SUM(CASE WHEN HD.FNXshDocType = 1 THEN IFNULL(RC.FCXrcNet,0) "
                + "  WHEN HD.FNXshDocType =  9 THEN IFNULL((-1)*RC.FCXrcNet,0) END) AS FCXrcNet\n            "
                + "FROM " + CVB.tVB_TmpSalRC + " RC  \n            "
                + "INNER JOIN " + CVB.tVB_TmpSalHD + " HD ON RC.FTBchCode=HD.FTBchCode "
                + "AND RC.FTXshDocNo=HD.FTXshDocNo  \n            "
                + "INNER JOIN TFNMRcv RCV ON RC.FTRcvCode=RCV.FTRcvCode AND RCV.FTFmtCode='001'  \n            "
                + "WHERE  HD.FTShfCode='" + CVB.tVB_ShfCode + "' "
                + "AND HD.FTBchCode='" + CVB.tVB_BchCode + "' "
                + "AND HD.FTPosCode='" + CVB.tVB_PosCode + "'\n        ").trimIndent()
        for (item in oC_AdaDB.getAll(CmlSale::class.java, sqlRC)) {
            cC_Rc = item.FCXrcNet
        }
        // Example: deposits 1000, receipts 300 on type 1 and 50 on type 9 (net 250), earlier
        // withdrawals 400. This gives cC_Sum = 1000 + 250 - 400 = 850.
        cC_Sum = cC_Dep + cC_Rc - cC_WDTotalFinal
        return cC_Sum
    }

    fun C_GETxValuesDep(): Double {
        // Same shape as the query in C_GETxValues, but for deposit events (code "001").
        val sql = StringBuilder()
            .append("SELECT SUM(FNSvnQty) AS FNSvnQty, SUM(FCSvnAmt) AS FCSvnAmt ")
            .append(" FROM TPSTShiftEvent ")
            .append(" WHERE FTEvnCode = '001' ")
            .append("   AND FTShfCode = '" + CVB.tVB_ShfCode + "'")
            .append("   AND FTBchCode = '" + CVB.tVB_BchCode + "'")
            .append("   AND FTPosCode = '" + CVB.tVB_PosCode + "'")
            .toString()
        var arr = arrayListOf<CModelGetSumQtyAndAmount>()


            for (item in oC_AdaDB.getAll(CModelGetSumQtyAndAmount::class.java, sql)) {
                cC_Dep = item.FCSvnAmt!!
            }
        // Keeps the previous cC_Dep if the query returns no rows.
        return cC_Dep
    }

    fun C_PRTxPrintWD() {
        // Builds the slip lines for event "002" using the amount saved at the last confirm.
        val arr: ArrayList<CmlPrinterObj> = CPrinterBill(activity, context, true)
            .C_GETxConnectDataWD("002", cGetfloat)


        CPrinter().C_PRCxPrinter(
            getString(R.string.t03Withdraw),
            context!!,
            activity!!,
            arr,
            object : CPrinter.CPListener {
                // After printing, the entry fields are cleared and the print flag is reset, so
                // another slip needs a new confirm. The screen is then closed.
                override fun onFinish() {
                    if (requireView().findViewById<EditText>(R.id.oet11reason2) != null) {
                        requireView().findViewById<EditText>(R.id.oet11reason2).setText("")
                    }
                    if (requireView().findViewById<EditText>(R.id.oet11value) != null) {
                        requireView().findViewById<EditText>(R.id.oet11value).setText("")
                    }
                    if (requireView().findViewById<EditText>(R.id.oet11reason) != null) {
                        requireView().findViewById<EditText>(R.id.oet11reason).setText("")
                    }
                    CVB.bB_WDActiveChk = false
                    fragmentManager!!.popBackStack()
                }
            }, true, true
        )
    }
    /**
     * Shows a cancelable warning dialog with a custom title and a single OK button, and logs the
     * message at level 3.
     */
    private fun C_ALTxMSG(ptMsg: String) {

        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        view.findViewById<TextView?>(R.id.otvcustomhead).text =
            getString(R.string.wcnwaning)
        builder.setCustomTitle(view)
        builder.setMessage(ptMsg)
        CLog.C_WRIxLog(
            javaClass,
            3, "C_ALTxMSG $ptMsg"
        )
        builder.setCancelable(true)
        builder.setPositiveButton(
            getString(R.string.wcnOk)
        ) { dialog: DialogInterface, i: Int ->
            dialog.cancel()
        }
        val alert = builder.create()
        alert.show()
    }
    /**
     * Chooses a pattern with grouping and 1 to 4 fixed decimals; any other setting uses 2. For
     * example, "1234.5" with 2 gives "1,234.50", and "0" with 3 gives "0.000".
     */
    private fun toDec(value: String, nShow: Int): String {
        val mDecimalFormat: DecimalFormat

        when (nShow) {
            1 -> mDecimalFormat = DecimalFormat("###,###,##0.0")
            2 -> mDecimalFormat = DecimalFormat("###,###,##0.00")
            3 -> mDecimalFormat = DecimalFormat("###,###,##0.000")
            4 -> mDecimalFormat = DecimalFormat("###,###,##0.0000")
            else -> mDecimalFormat = DecimalFormat("###,###,##0.00")
        }
        return  mDecimalFormat.format(java.lang.Double.parseDouble(value))
    }

}
