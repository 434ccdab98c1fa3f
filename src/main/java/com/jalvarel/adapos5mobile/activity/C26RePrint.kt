/*
 * Lists the sales documents of one date so they can be reprinted. C_FCHxFatchList builds a SQL
 * UNION over TPSTSalHD and the temporary header table named by CVB.tVB_TmpSalHD. The query is
 * filtered by branch, date text, an optional document-number search and the type spinner, and the
 * rows are shown through C26RePrintAdapter. The adapter's onSelect and atCallBack set the
 * selection fields. The check button then copies a reference number into CVB, prepares print data
 * with CPrinterBill and opens C28PrinterPreview. C_PRTxPrintSummery prints aC_PrinterData, which
 * only C_PRCxRePrint fills, so a preview must be prepared first; much other state is shared
 * through CVB globals.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.CmlReprintDocNo
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C26RePrint : Fragment(), C26RePrintAdapter.C26AdapterListener {

    /**
     * Last row passed to onSelect; the check handler dereferences it with !! and relies on
     * nC_StatusItem being non-zero only after a row was tapped.
     */
    var oC_Item: CmlReprintDocNo?               =null

    /**
     * Set to 1 by the adapter's atCallBack and back to 0 after a reprint starts, so each reprint
     * needs a new tap.
     */
    var nC_StatusItem                           : Int   = 0
    /**
     * Spinner position: 0 adds no type filter, 1 adds FNXshDocType = 1 and 2 adds FNXshDocType =
     * 9, in both halves of the UNION.
     */
    var nC_Type                                 : Int   = 0

    var aoC_List                                : ArrayList<CmlReprintDocNo>            = ArrayList()
    /**
     * Stays null until C_PRCxRePrint prepares data; C_PRTxPrintSummery reads it with !!.
     */
    var aC_PrinterData                          : List<CmlPrinterObj>?                    = null

    var oDatabase                               : CAdaAccDB                                 = CVB.oVB_AdaDB
    var tSelectDocno                            : String                                = ""
    /**
     * Holds the FTStaFrm literal of the chosen row: '1' for rows from TPSTSalHD, '2' for rows from
     * the temporary table.
     */
    var tStaFmt                                 : String                                = ""
    var tC_CusCode                              : String                                = ""

    /**
     * Captured once when the fragment is constructed, so these values are the date of that moment;
     * Calendar.MONTH is zero-based, hence the +1 when shown.
     */
    val oCalendar                               : Calendar                              = Calendar.getInstance()
    val oYear                                   : Int                                   = oCalendar.get(Calendar.YEAR)
    val oMonth                                  : Int                                   = oCalendar.get(Calendar.MONTH)
    val oDate                                   : Int                                   = oCalendar.get(Calendar.DATE)



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.w26re_print, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both slip flags are reset each time the view is created.
        CVB.bVB_ShowPrintSlipNoRC = false
        CVB.bVB_PrintSlipNoRC = false

        requireView().findViewById<RecyclerView>(R.id.orv26re_print).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        requireView().findViewById<RecyclerView>(R.id.orv26re_print).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv26re_print).setHasFixedSize(true)

        // Stays disabled until C_RCVxRecycleView receives a non-empty list.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).isEnabled = false

        // Show today's date as yyyy-MM-dd
        val nMonth      = oMonth + 1
        // Pads month and day to two digits, e.g. zero-based month 2 and day 5 give "-03-05"; the
        // text is matched by LIKE against FDXshDocDate, so it must follow the stored date format.
        val tMonth      = nMonth.toString()
        val tDay        = oDate.toString()
        val tMonthPad   = if (nMonth < 10) "0$tMonth" else tMonth
        val tDayPad     = if (oDate < 10) "0$tDay" else tDay
        requireView().findViewById<EditText>(R.id.oet26date).setText("$oYear-$tMonthPad-$tDayPad")

        C_SETxDateTo()

        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        // Back clears the customer, membership and quota globals in CVB before popping the back
        // stack.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            CVB.aoVB_Quota.clear()
            CVB.tVB_KubotaID     = ""
            CVB.tVB_CstName      = ""
            CVB.nVB_CstPoint     = 0
            CVB.tVB_CstCode      = ""
            CVB.tVB_MemberShift  = ""
            CVB.tVB_CstCardID    = ""
            CVB.tVB_CstTel       = ""

            CVB.bVB_CheckMemberShip = false
            CVB.tVB_MemberCode = ""
            CVB.bVB_CheckRedeem = false
            val manager: FragmentManager = fragmentManager!!
            manager.popBackStack()
        }

        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
            if (nC_StatusItem != 0) {
                // For document type "1" the external reference wins when non-empty, else the
                // internal one; other types apply the same preference but treat a null reference
                // as "".
                if (CVB.tVB_DocType.equals("1")) {
                    if (!oC_Item!!.FTXshRefExt.isNullOrEmpty())
                        CVB.tVB_RefDocNoShow = oC_Item!!.FTXshRefExt
                    else
                        CVB.tVB_RefDocNoShow = oC_Item!!.FTXshRefInt
                } else {
                    val RefIn =
                        if (oC_Item?.FTXshRefInt == "") "" else oC_Item?.FTXshRefInt ?: ""
                    val RefEx =
                        if (oC_Item?.FTXshRefExt == "") "" else oC_Item?.FTXshRefExt ?: ""
                    CVB.tVB_RefDocNoShow = if (RefEx.isNullOrEmpty()) RefIn else RefEx
                }

                // Uses the number and form stored by onSelect, then clears the status so another
                // tap is needed.
                C_PRCxRePrint(tSelectDocno, tStaFmt)
                nC_StatusItem = 0
            }
        }

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            C_FCHxFatchList()
        }

        requireView().findViewById<EditText>(R.id.oetCNSearch).setHint(getString(R.string.t22search))
        // On key-up, Enter reloads the list and Back calls the activity's back handling; every
        // other key-up is consumed too, while key-down events return false and pass through.
        requireView().findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        try {
                            C_FCHxFatchList()
                        } catch (e: Exception) {
                            e.message?.let {
                                Log.e("Fail", it)
                            }
                        }
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        try {
                            activity?.onBackPressed()
                        } catch (e: Exception) {
                            e.message?.let {
                                Log.e("Fail", it)
                            }
                        }
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener true
            }
            false
        }

        C_SETxSetupSpinner()
        C_FCHxFatchList()

    }

    private fun onBack() {
        CPrinterBill(activity, context, false, tSelectDocno).C_SETxReturnDocNoPrintBill()
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Copies the tapped row into the selection fields; an exception is caught silently, which
     * leaves any fields not yet assigned at their earlier values.
     */
    override fun onSelect(poItem: CmlReprintDocNo) {
        try {

            oC_Item         = poItem
            tSelectDocno    = poItem.FTXshDocNo
            tStaFmt         = poItem.FTStaFrm
            tC_CusCode      = poItem.FTCstCode
        } catch (e: Exception) {

        }
    }

    fun C_SETxDateTo() {
        requireView().findViewById<EditText>(R.id.oet26date).setOnClickListener {
            // The dialog always opens on the construction-time date, not on the date in the field;
            // picking a date rewrites the field in padded form and reloads the list.
            val oDatePickerDialog = DatePickerDialog(context!!, DatePickerDialog.OnDateSetListener {view, year, month, day->

                val nMs     = (month + 1).toString()
                val tDs     = day.toString()
                val tMs     = if (month + 1 < 10) "0$nMs" else nMs
                val tDss    = if (day < 10) "0$tDs" else tDs

                requireView().findViewById<EditText>(R.id.oet26date).setText("$year-$tMs-$tDss")
                C_FCHxFatchList()

            },oYear,oMonth,oDate)

            oDatePickerDialog.show()
        }
    }

    /**
     * Entry order must match the nC_Type values. Android normally reports the initial position 0
     * once the spinner is laid out, which triggers a load in addition to the one in onViewCreated.
     */
    private fun C_SETxSetupSpinner() {
        val oList: ArrayList<String> = arrayListOf(
            getContext()!!.getString(R.string.t26all),
            getContext()!!.getString(R.string.t26salling),
            getContext()!!.getString(R.string.t26return)
        )

        val oAdapter = ArrayAdapter(
            getContext()!!,
            android.R.layout.simple_spinner_dropdown_item, oList
        )


        oAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.osn26type).adapter = oAdapter

        requireView().findViewById<Spinner>(R.id.osn26type).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    nC_Type = position
                    C_FCHxFatchList()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {


                }
            }
    }

    /**
     * Single quotes in the date and search texts are doubled so they stay inside the SQL literals.
     * The temporary-table half only includes rows with FTXshStaDoc = '1'. UNION drops identical
     * rows, and the final ORDER BY sorts the combined result by document number, descending.
     */
    private fun C_FCHxFatchList() {

        var nNum                        : Int       = 0
        var tSQL                        : String    = ""
        var tSQLCondition               : String    = ""
        var tSQLTmpSalHD                : String    = ""
        var tSQLTmpConditionTmpSalHD    : String    = ""

        tSQL = "      SELECT FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,'1' AS FTStaFrm,FTCstCode,FTXshRefExt,FTXshRefInt" +
                " FROM TPSTSalHD" +
                " WHERE FTBchCode = '${CVB.tVB_BchCode}'" +
                " AND FDXshDocDate LIKE '%${requireView().findViewById<EditText>(R.id.oet26date).text.toString().replace("'", "''")}%' " +
                "" +
                ""

        if (!requireView().findViewById<EditText>(R.id.oetCNSearch).text.isNullOrEmpty()) {
            // For example, a search of A1 appends "AND FTXshDocNo LIKE'%A1%' "; the date
            // condition's trailing space keeps it separated from the previous text.
            tSQL += "AND FTXshDocNo LIKE'%${requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().replace("'", "''")}%' "
        }

        when (nC_Type) {
            1 -> {
                tSQL += "AND FNXshDocType = 1 "
            }
            2 -> {
                tSQL += "AND FNXshDocType = 9 "
            }
        }

        tSQL += " UNION" +
                " SELECT FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,'2' AS FTStaFrm,FTCstCode,FTXshRefExt,FTXshRefInt" +
                " FROM ${CVB.tVB_TmpSalHD}" +
                " WHERE FTBchCode = '${CVB.tVB_BchCode}'" +
                " AND FTXshStaDoc = '1'" +
                " AND FDXshDocDate LIKE '%${requireView().findViewById<EditText>(R.id.oet26date).text.toString().replace("'", "''")}%'" +
                "" +
                "\n"

        if (!requireView().findViewById<EditText>(R.id.oetCNSearch).text.isNullOrEmpty()) {
            tSQL += "AND FTXshDocNo LIKE'%${requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().replace("'", "''")}%'"
        }

        when (nC_Type) {
            1 -> {
                tSQL += "AND FNXshDocType = 1"
            }
            2 -> {
                tSQL += "AND FNXshDocType = 9"
            }
        }

        tSQL += " ORDER BY FTXshDocNo DESC"


        try {
            // On failure the exception is only logged, and the RecyclerView keeps its previous
            // adapter.
            aoC_List.clear()
            aoC_List = oDatabase.getAll(CmlReprintDocNo::class.java, tSQL)
            C_RCVxRecycleView(aoC_List)
        } catch (e: Exception) {
            Log.d("test", "C_FCHxFatchList: $e")
        }

    }

    /**
     * A new adapter is made for every load; the check button is enabled only when at least one row
     * was returned.
     */
    private fun C_RCVxRecycleView(aoList: ArrayList<CmlReprintDocNo>) {
        if (aoList.isEmpty()){
            requireView().findViewById<ImageButton>(R.id.oibCNChk).isEnabled = false
        }else{
            requireView().findViewById<ImageButton>(R.id.oibCNChk).isEnabled = true
        }

        val oRePrintAdapter = C26RePrintAdapter(aoList, context!!, this)
        requireView().findViewById<RecyclerView>(R.id.orv26re_print).adapter = oRePrintAdapter

        // Marks that a row was tapped, which lets the check button start a reprint.
        oRePrintAdapter.atCallBack = {
            nC_StatusItem = 1
        }
    }

    /**
     * bTypePrint is true only for form "1", i.e. rows from TPSTSalHD. CVB.bVB_PrnCopy and
     * nVB_CheckRePrint are set before CPrinterBill prepares the data. The result is kept in
     * aC_PrinterData for later printing, and a copy is handed to the preview. The preview replaces
     * ofl01Content and is added to the back stack, so Back returns to this list. The host context
     * must be an AppCompatActivity, or the cast throws.
     */
    private fun C_PRCxRePrint(ptDocno: String = "", ptStaFmt: String) {

        var aoPrintData: List<CmlPrinterObj>?
        val bTypePrint = AtomicReference<Boolean?>(ptStaFmt.equals("1"))
        val aoDataPrint = ArrayList<CmlPrinterObj>()

        CVB.bVB_PrnCopy = true
        CVB.nVB_CheckRePrint = 1

        aoPrintData = CPrinterBill(activity, context, bTypePrint.get() == true, ptDocno).C_SETxPrepareData()

        aC_PrinterData = aoPrintData
        aoDataPrint.addAll(aoPrintData!!)

        val oManage: FragmentManager = (context as AppCompatActivity).supportFragmentManager

        val oViewPriner         = C28PrinterPreview(tSelectDocno.toString(), aoDataPrint, C26RePrintPreviewListener(oManage, this, ptDocno, ptStaFmt, bTypePrint))
        val oTransaction: FragmentTransaction = oManage.beginTransaction()
        oTransaction.addToBackStack(null)
        oTransaction.replace(R.id.ofl01Content, oViewPriner)
        oTransaction.commit()
    }

    /**
     * Needs C_PRCxRePrint to have run first, since it prints aC_PrinterData. It sets
     * nVB_CheckRePrint to 0 and bVB_RePrint to true, and leaves bVB_PrnCopy false after copying
     * the data.
     */
    fun C_PRTxPrintSummery(ptDocno: String = "", ptStaFmt: String) {



        var bTypePrint: Boolean = ptStaFmt.equals("1")

        var oDataPrint      : ArrayList<CmlPrinterObj>  = ArrayList()
        var nSetPrint       : Int                       = 0
        var nCopyPrinter    : Int                       = 0
        var oPrint          : CPrinter

        CVB.nVB_CheckRePrint = 0

        CLog.C_WRIxLog(javaClass, 1, "C_PRTxPrintSummery doc no $ptDocno")

        CVB.bVB_RePrint = true

        if ( CVB.nVB_PrnSlipMaster > 0 ) {
            nSetPrint = CVB.nVB_PrnSlipMaster
        }
        if ( CVB.nVB_PrnSlipCopy > 0 ) {
            nCopyPrinter = CVB.nVB_PrnSlipCopy
        }


        // The latch starts at zero, so countDown has no effect and await returns immediately.
        val oNotCopy = CountDownLatch(0)

        CVB.bVB_PrnCopy = true

        oDataPrint.addAll(aC_PrinterData!!)

        oNotCopy.countDown()
        CVB.bVB_PrnCopy = false

        oNotCopy.await()

        oPrint = CPrinter()

        // The reprint note string is passed to CPrinter with the data and a
        // C26RePrintSummaryPrintedListener.
        val tNote = getString(R.string.t03Reprint)
        oPrint.C_PRCxPrinter(tNote, context!!, activity!!, oDataPrint, C26RePrintSummaryPrintedListener())
    }

}
