/*
 * Records a cash deposit as a shift event for the current branch, POS and shift, shows the count
 * and total of those events, and prints a slip for it. After the view is created,
 * C_SETcInitialWidget wires the buttons and the amount field, then C_KBDxDeposit starts a chain of
 * queries that ends in C_GETxValues filling the totals. A separate picker fragment supplies the
 * reason code and name. Saving inserts one event row and sets the shared CVB.bB_WDActiveChk flag,
 * which the print button checks; printing clears the fields, resets that flag and leaves the
 * screen.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.model.CModelC_KBDxDeposit
import com.jalvarel.adapos5mobile.model.CModelFTGdtAlwUse
import com.jalvarel.adapos5mobile.model.CModelGetShiftEvent
import com.jalvarel.adapos5mobile.model.CModelGetSumQtyAndAmount
import com.jalvarel.adapos5mobile.model.CTPSTShiftEvent
import com.jalvarel.adapos5mobile.model.CmlReson
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.CPrinterTM20

/**
 * Fragment for the deposit screen; it reads and writes shared session values in CVB, so the
 * branch, POS, shift and decimal settings must be set before it is shown.
 */
class C10Deposit : Fragment() {
    /**
     * Amount of the last saved deposit, parsed from the amount field; C_PRTxPrintWD passes it to
     * the slip builder, so printing must follow a save in the same instance.
     */
    var cC_Getfloat = 0.0
    var oC_Printer: CPrinterTM20? = null
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Reason code from the picker, written to FTRsnCode on save; the save check tests the reason
     * text field, not this value.
     */
    var tC_Rns = ""
    /**
     * Reason name that arrived while the view was gone; onResume shows it once and clears it.
     */
    private var tC_RsnNamePending: String? = null
    val oCSP = CSP()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press pops this fragment's back stack entry; because the callback is registered
        // with the fragment as lifecycle owner, it is only active while the fragment is started.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fragmentManager!!.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w10deposit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring must come before the totals query so the listeners exist before any save can
        // happen.
        C_SETcInitialWidget()
        // Totals start as zero with the configured decimal places, e.g. "0.00" for two, until
        // C_GETxValues overwrites them; a non-numeric tVB_ADecPntShow makes parseInt throw here.
        requireView().findViewById<TextView>(R.id.otv10step)
            .text = toDec("0", Integer.parseInt(CVB.tVB_ADecPntShow))
        requireView().findViewById<TextView>(R.id.otv10numtotal)
            .text = toDec("0", Integer.parseInt(CVB.tVB_ADecPntShow))
        requireView().findViewById<EditText>(R.id.oet10value).hint =
            toDec("0", Integer.parseInt(CVB.tVB_ADecPntShow))
        requireView().findViewById<ImageButton>(R.id.oib06searchreason)
            .setOnClickListener { view: View? -> C_SELxSelectReson() }
        C_KBDxDeposit()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies black text on every resume, since the picker result can come back while this
        // view is being recreated.
        requireView().findViewById<EditText>(R.id.oet10reason).setTextColor(resources.getColor(R.color.black))
        tC_RsnNamePending?.let {
            requireView().findViewById<EditText>(R.id.oet10reason).setText(it)
            tC_RsnNamePending = null
        }
    }

    /**
     * Sets up navigation icons, header, print, back, amount limiting and save. It returns
     * cC_Getfloat, which is 0.0 for a new instance; onViewCreated ignores the result.
     */
    fun C_SETcInitialWidget(): Double {
        //Set CenterButtonNavigation
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        //Set LeftButtonNavigation
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
         //Set Header title text
        requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.t03Deposit)
        //Set EventClickButtonPrint
        requireView().findViewById<ImageButton>(R.id.oibCNPrn).setOnClickListener { v: View? ->
            if (CVB.bB_WDActiveChk) {
                C_PRTxPrintWD()
            }
        }
        //Set EventClickButtonNavigationLeft
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener { v: View? ->
            fragmentManager!!.popBackStack()
        }
        // Caps digits after the decimal point at tVB_ADecPntShow by dropping the last character of
        // the text.
        requireView().findViewById<EditText>(R.id.oet10value).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val s = s.toString()
                val nMaxDecimalDigit = Integer.parseInt(CVB.tVB_ADecPntShow)

                //find decimal point
                val index: Int = s.indexOf(".")
                // Example with two allowed digits: typing "12.345" gives toCheck "345", length 3 >
                // 2, so the text becomes "12.34". setText fires this watcher again, and the second
                // pass passes the check.
                if (s.contains(".")) {
                    //check value after decimal point
                    val toCheck: String = s.substring(index + 1)
                    //check size of value after decimal point
                    if (toCheck.length > nMaxDecimalDigit) {
                        //remove last character (digit)
                        requireView().findViewById<EditText>(R.id.oet10value).setText(
                            s.substring(
                                0,
                                s.length - 1
                            )
                        )
                        // setText moves the cursor to the start, so it is put back at the end to
                        // keep typing natural.
                        requireView().findViewById<EditText>(R.id.oet10value).setSelection(
                            requireView().findViewById<EditText>(R.id.oet10value).text.length
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        //Set EventClickButtonNavigationCenter
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener { v: View? ->
            if (requireView().findViewById<EditText>(R.id.oet10value).text.toString() != ""
                && requireView().findViewById<EditText>(R.id.oet10reason).text.toString() != ""
            ) {
                // Hiding the save button stops a second tap from inserting a duplicate row for the
                // same deposit.
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
                val originalList: MutableList<CTPSTShiftEvent> = ArrayList()
                val event = CTPSTShiftEvent()
                cC_Getfloat =
                    oCSP.C_SETcNumberFormatSaveByOption(requireView().findViewById<EditText>(R.id.oet10value).text.toString())
                event.FTBchCode = CVB.tVB_BchCode
                event.FTPosCode = CVB.tVB_PosCode
                event.FTShfCode = CVB.tVB_ShfCode
                // Each saved row has sequence 1, quantity 1 and event code "001"; C_GETxValues
                // sums only rows with code "001" for this shift, branch and POS.
                event.FNSdtSeqNo = 1
                // Timestamp is the device's local time in the default time zone.
                event.FDHisDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                event.FTEvnCode = "001"
                event.FNSvnQty = 1
                // Amount is passed through the save formatter a second time, now from the parsed
                // double.
                event.FCSvnAmt = oCSP.C_SETcNumberFormatSaveByOption(cC_Getfloat)
                event.FTRsnCode = tC_Rns
                event.FTSvnApvCode = "009"
                event.FTSvnRemark =
                    requireView().findViewById<EditText>(R.id.oet10reason2).text.toString()
                originalList.add(event)
                // The list holds just the one event built above, so one row is inserted.
                for (oGetEvent in originalList) {
                    oC_AdaDB.insert(CTPSTShiftEvent::class.java, oGetEvent)
                }
                // Shared flag that enables printing; C_PRTxPrintWD sets it back to false when
                // printing finishes.
                CVB.bB_WDActiveChk = true
                // Rerunning the query chain refreshes the count and total so the new row shows at
                // once.
                C_KBDxDeposit()
            } else {
                //Add text on wcn alert dialog
                val message: String = getString(R.string.wcnfilltext)
                C_ALTxMSG(message)
            }
        }
        // Logged at setup time, so the value is whatever cC_Getfloat held then, normally 0.0.
        CLog.C_WRIxLog(
            javaClass,
            1,
            "C_SETcInitialWidget get float init $cC_Getfloat"
        )
        return cC_Getfloat
    }

    fun C_SELxSelectReson() {
        // Opens the reason picker in place of this fragment; its callback may run after this
        // fragment's view was destroyed by the replace.
        val mfCSearchObject = CDepositAndWithdraw(object : CDepositAndWithdraw.cmlRsnListener {
            override fun GETxRsn(poRsn: CmlReson) {
                // The UI update is posted back to the main thread with runOnUiThread, so the extra
                // Thread only hands the work over. The picker result can arrive after this
                // fragment's view is gone; then the name is kept and shown in onResume.
                Thread {
                    activity!!.runOnUiThread {
                        // The code is stored before the view check, so a save after returning
                        // still uses the chosen reason even if only the name was held back.
                        tC_Rns = poRsn.FTRsnCode
                        if (view == null) {
                            tC_RsnNamePending = poRsn.FTRsnName
                            return@runOnUiThread
                        }
                        requireView().findViewById<EditText>(R.id.oet10reason)
                            .setText(poRsn.FTRsnName)
                        requireView().findViewById<EditText>(R.id.oet10reason)
                            .setTextColor(resources.getColor(R.color.black))
                    }
                }.start()
            }
        })
        // Added to the back stack so back from the picker returns here rather than leaving the
        // screen.
        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.ofl01Content, mfCSearchObject)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * First step of the chain: C_KBDxDeposit, C_GETxAllowUser, C_GETxShiftEvent, then
     * C_GETxValues, each calling the next.
     */
    fun C_KBDxDeposit() {
        var oResultKeyboard: ArrayList<CModelC_KBDxDeposit> = ArrayList()
        val tSql =
            "SELECT FDT.FTSysCode as FTSysCode " + " FROM TPSMFuncDT FDT " + " INNER JOIN TPSMFuncHD FHD  " + " ON FHD.FTGhdCode = FDT.FTGhdCode " + " WHERE FTGdtStaUse = '1' AND FHD.FTGhdApp = 'PS' " + " AND (FHD.FTKbdScreen = 'ALL' OR FHD.FTKbdScreen = 'HOME') " + " AND FDT.FTGdtCallByName = 'C_KBDxDeposit'"
        oResultKeyboard = oC_AdaDB.getAll(CModelC_KBDxDeposit::class.java, tSql)
        // Exceptions from later steps, including a failed view lookup in C_GETxValues, are caught
        // here and logged at level 3 instead of crashing; the first query runs outside this try.
        try {
            for (oItem in oResultKeyboard) {
            }
            C_GETxAllowUser()
        } catch (e: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_KBDxDeposit $e")
        }
    }

    /**
     * Runs the permission query for function KB038, then moves on to the shift event lookup.
     */
    fun C_GETxAllowUser() {
        var oResultAllowUse: ArrayList<CModelFTGdtAlwUse> = ArrayList()
        val tSqlAlw =
            "SELECT CASE WHEN 9 >= DT.FNGdtFuncLevel " + "THEN '1' ELSE '0' END AS FTGdtAlwUse " + " FROM TPSMFuncDT DT " + " INNER JOIN TPSMFuncHD HD ON HD.FTGhdCode = DT.FTGhdCode " + " WHERE HD.FTGhdApp = 'PS' AND HD.FTKbdScreen = 'HOME' AND DT.FTSysCode = 'KB038'"
        oResultAllowUse = oC_AdaDB.getAll(CModelFTGdtAlwUse::class.java, tSqlAlw)
        for (oItemCmd in oResultAllowUse) {
        }
        C_GETxShiftEvent()
    }

    /**
     * Looks up event codes referenced by 'fC_MnyIn', then moves on to C_GETxValues.
     */
    fun C_GETxShiftEvent() {
        var oResult: ArrayList<CModelGetShiftEvent> = ArrayList()
        val tSql =
            "SELECT FTEvnCode " + " FROM TSysShiftEvent_L  " + " WHERE FTEvnFuncRef = 'fC_MnyIn' " + " AND FTEvnStaUsed = '1'"
        oResult = oC_AdaDB.getAll(CModelGetShiftEvent::class.java, tSql)
        for (oItem in oResult) {
        }
        C_GETxValues()
    }

    /**
     * Sums quantity and amount of all deposit rows ("001") for the current shift, branch and POS
     * and shows them.
     */
    fun C_GETxValues() {
        val tSqlShiftEvent = "SELECT SUM(FNSvnQty) AS FNSvnQty, SUM(FCSvnAmt) AS FCSvnAmt " +
                "FROM TPSTShiftEvent " +
                "WHERE FTEvnCode = '001' " +
                "   AND FTShfCode = '" + CVB.tVB_ShfCode + "'" +
                "   AND FTBchCode = '" + CVB.tVB_BchCode + "'" +
                "   AND FTPosCode = '" + CVB.tVB_PosCode + "'"
        var oResultShiftEvent: ArrayList<CModelGetSumQtyAndAmount> = ArrayList()
        oResultShiftEvent = oC_AdaDB.getAll(
            CModelGetSumQtyAndAmount::class.java,
            tSqlShiftEvent
        )
        // The aggregate query gives one row, so the labels are set once. Quantity is formatted
        // with decimals too, e.g. 3 with two digits shows "3.00".
        for (oItemShiftEvent in oResultShiftEvent) {
            requireView().findViewById<TextView>(R.id.otv10step)
                .text = toDec(oItemShiftEvent.FNSvnQty.toString(), Integer.parseInt(CVB.tVB_ADecPntShow))
            requireView().findViewById<TextView>(R.id.otv10numtotal)
                .text = toDec(oItemShiftEvent.FCSvnAmt.toString(), Integer.parseInt(CVB.tVB_ADecPntShow))
        }
    }

    /**
     * Builds slip data for event "001" with the last saved amount and prints it under the deposit
     * title.
     */
    fun C_PRTxPrintWD() {
        val oCListPrinter = CPrinterBill(activity, context, true)
            .C_GETxConnectDataWD("001", cC_Getfloat)
        val oCPrinter = CPrinter()
        oCPrinter.C_PRCxPrinter(
            getString(R.string.t03Deposit),
            context!!,
            activity!!,
            oCListPrinter,
            object : CPrinter.CPListener {
                // After printing, the inputs are cleared and the flag reset so the same deposit
                // cannot be printed again, then the screen is closed.
                override fun onFinish() {
                    requireView().findViewById<EditText>(R.id.oet10value)?.setText("")
                    requireView().findViewById<EditText>(R.id.oet10reason2)?.setText("")
                    requireView().findViewById<EditText>(R.id.oet10reason)?.setText("")
                    CVB.bB_WDActiveChk = false
                    fragmentManager!!.popBackStack()
                }
            },
            true,
            true
        )
    }

    /**
     * Shows a cancelable warning dialog with a custom title view and one OK button that only
     * dismisses it.
     */
    private fun C_ALTxMSG(ptMsg: String) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(context)
        val v =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val tvTitle = v.findViewById<TextView>(R.id.txtTitle)
        tvTitle.text = getString(R.string.wcnwaning)
        dialog.setCustomTitle(v)
        dialog.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSG  $ptMsg")
        dialog.setCancelable(true)
        dialog.setPositiveButton(
            getString(R.string.wcnOk)
        ) { diag, which -> diag.cancel() }
        val onfirm = dialog.create()
        onfirm.show()
    }

    private fun toDec(
        pcString: String,
        pnDigitDec: Int
    ): String {
        var curFmt: DecimalFormat? = null
        curFmt = when (pnDigitDec) {
            1 -> DecimalFormat("###,###,##0.0")
            2 -> DecimalFormat("###,###,##0.00")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }
        return curFmt.format(pcString.toDouble())
    }
}
