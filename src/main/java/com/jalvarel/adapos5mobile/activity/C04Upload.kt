/*
 * Lists local documents for the chosen upload task (sales headers, shift headers or void rows)
 * dated from a picked start date through today, shows them in a checkable RecyclerView and hands
 * the ticked rows to CSyncData for upload. C_SETxInitial fills the task spinner and wires the
 * checkboxes, the date field and the upload button. Picking a task, changing the date or toggling
 * a checkbox re-runs C_GETListDoc. It queries oC_AdaDB into aoListDoc, reapplies the stored search
 * text and rebuilds the adapter. Upload reads each row's bCheck flag from aoListDoc, so the
 * tC_Task, tC_Date, tSearch and aoListDoc state shared by these methods must stay in step.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery
import com.jalvarel.adapos5mobile.model.sync.cmlListUplDoc
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.android.synthetic.main.w04upload.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class C04Upload : Fragment(), AdapterView.OnItemSelectedListener, C04Upload_Adapter.C04ListUploadListener {

    /**
     * Task rows from CSyncData; their order matches atC_List, so a spinner position indexes both
     * lists.
     */
    var aoC_ListUpload = ArrayList<CTCNTSyncMTaskQuery>()
    var oC_Sync = CSyncData()
    var tC_Task = ""
    var tC_TaskName_L = ""
    var atC_List = ArrayList<String>()
    var oC_AdaDB = CVB.oVB_AdaDB
    /**
     * Start of the date range as yyyy-MM-dd; the end of the range is always today's date, read
     * again at each query.
     */
    var tC_Date = ""
    var oC_SP = CSP()
    var aoListDoc = ArrayList<cmlListUplDoc>()
    var aoListDocSelect = ArrayList<cmlListUplDoc>()
    var abC_Select = BooleanArray(aoListDoc.size)
    var oC_SyncData = CSyncData()
    /**
     * Last search text, kept so that reloads from the task, date or checkbox paths keep the same
     * filter; empty means no filter.
     */
    var tSearch = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.w04upload, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        C_SETxInitial()

    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pnPosition: Int, lID: Long) {

        // FTSynTable picks the SQL branch in C_GETListDoc, while the display name from atC_List is
        // passed on to the upload call.
        tC_Task = aoC_ListUpload[pnPosition].FTSynTable
        tC_TaskName_L = atC_List[pnPosition]
        C_GETListDoc(tC_Task, ocb04checkall.isChecked)

    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

        TODO("Not yet implemented")

    }

    /**
     * The adapter hands back the list with each row's bCheck state. Its rows are the items of
     * aoListDoc, also when a search filters them, so the upload button sees individual ticks.
     */
    override fun onCheckList(paoList: ArrayList<cmlListUplDoc>) {

        // Any change to a single row clears "check all", so the header box no longer claims every
        // row is selected.
        if (ocb04checkall.isChecked == true) {
            ocb04checkall.isChecked = false
        }

    }

    fun C_SETxInitial() {
        ocm04upload.text = getString(R.string.t03Upload)
        val calendar: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        // The date field starts at today, so the first query covers only today's documents.
        oet04DateTo.setText(calendar.format(Date()))
        C_SETxDateTo()

        tC_Date = oet04DateTo.text.toString()
        // atC_List is rebuilt from these rows in the same order, which keeps spinner positions
        // aligned with aoC_ListUpload.
        aoC_ListUpload = oC_Sync.C_GETaListTaskUpload("")
        atC_List.clear()
        for (data in aoC_ListUpload) {
            atC_List.add(
                data.FTSynName
            )
        }

        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, atC_List)

        osn04task.adapter = adapter
        osn04task.onItemSelectedListener = this


        // The copy into aoListDocSelect is not what upload uses: the upload button rebuilds that
        // list from bCheck. The reload passes the flag so the new adapter renders every row
        // ticked.
        ocb04checkall.setOnClickListener {
            if (ocb04checkall.isChecked) {
                ocb04checkall.isChecked = true
                aoListDocSelect.clear()
                for (doc in aoListDoc) {
                    aoListDocSelect.add(doc)
                }
            } else {
                ocb04checkall.isChecked = false
                aoListDocSelect.clear()
            }
            C_GETListDoc(tC_Task, ocb04checkall.isChecked)
        }
        // For the sales task this box switches the query to the temporary sales header table. The
        // list is reloaded so the rows come from the right source.
        ocb04chekshift.setOnClickListener {
            if (ocb04chekshift.isChecked) {
                ocb04chekshift.isChecked = true
            } else {
                ocb04chekshift.isChecked = false
                aoListDocSelect.clear()
            }
            C_GETListDoc(tC_Task, ocb04checkall.isChecked)
        }
        ocm04upload.setOnClickListener {
            // Only rows whose bCheck is true are sent. With none ticked, a short toast is shown
            // instead and no upload runs.
            aoListDocSelect.clear()
            for (doc in aoListDoc) {
                if (doc.bCheck) {
                    aoListDocSelect.add(doc)
                }
            }
            if (aoListDocSelect.size <= 0) {
                Toast.makeText(requireContext(),"กรุณาเลือกรายการ",Toast.LENGTH_SHORT).show()
            } else {
                oC_SyncData.C_PRCxUploadByTask(
                    requireContext(), aoListDocSelect,
                    ocb04chekshift.isChecked, tC_Task, tC_TaskName_L
                )
            }

        }
    }

    fun C_SETxDateTo() {
        // Year, month and day are read once when the listener is set up, so the picker always
        // opens at that day and not at the last chosen date.
        val oCalendar: Calendar = Calendar.getInstance()
        val nYear = oCalendar.get(Calendar.YEAR)
        val nMonth = oCalendar.get(Calendar.MONTH)
        val nDay = oCalendar.get(Calendar.DAY_OF_MONTH)

        oet04DateTo.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                context!!,
                DatePickerDialog.OnDateSetListener { DatePicker, year, month, day ->
                    var cMonth = (month + 1).toString()
                    var cDay = day.toString()

                    // Pad month and day to two digits
                    if (month + 1 < 10) {
                        cMonth = "0" + (month + 1).toString()
                    }

                    if (day < 10) {
                        cDay = "0${day.toString()}"
                    }
                    oet04DateTo.setText("$year-$cMonth-$cDay")
                    tC_Date = oet04DateTo.text.toString()
                    // The list is reloaded so the new start date takes effect right away, with the
                    // search filter kept.
                    C_GETListDoc(tC_Task, ocb04checkall.isChecked)
                },
                nYear,
                nMonth,
                nDay
            )
            datePickerDialog.show()
        }
    }

    /**
     * The filter is case-insensitive on document number or date text. An empty string matches
     * every row, because contains("") is true.
     */
    fun C_PRCxSearch(ptSearch: String) {
        tSearch = ptSearch
        var aoListFilter = ArrayList<cmlListUplDoc>()
        for (doc in aoListDoc) {
            if ((doc.tDocNo.contains(tSearch, true)) || (doc.tDate.contains(tSearch, true))) {
                aoListFilter.add(doc)
            }
        }
        C_RCVxRecycleView(aoListFilter, ocb04checkall.isChecked)
    }


    private fun C_RCVxRecycleView(paoList: ArrayList<cmlListUplDoc>, pbCheckAll: Boolean) {
        // A new adapter is built on each call, so rows are ticked again according to pbCheckAll.
        orv04listupload.adapter = C04Upload_Adapter(paoList, requireContext(), pbCheckAll, this)
        orv04listupload.layoutManager = LinearLayoutManager(context)
        orv04listupload.setHasFixedSize(true)
    }

    /**
     * An unknown task value matches no branch and leaves aoListDoc as it was. That old list is
     * then filtered and shown again.
     */
    private fun C_GETListDoc(ptTask: String, pbCheckAll: Boolean) {
        var tSql = ""
        when (ptTask) {
            "TPSTSalHD" -> {
                ocb04chekshift.visibility = View.VISIBLE
                // With the shift option checked, sales come from the temporary sales header table
                if (ocb04chekshift.isChecked) {
                    // The range is inclusive from tC_Date to today, and only documents whose
                    // FTXshStaDoc is '1' or '3' are selected.
                    tSql =
                        """
                    SELECT FTXshDocNo AS DocNo, FDXshDocDate AS Date FROM ${CVB.tVB_TmpSalHD}
                    WHERE date(FDXshDocDate) BETWEEN DATE('$tC_Date')
                    AND DATE('${oC_SP.C_GETtDateNowToString("yyyy-MM-dd")}')
                    AND FTXshStaDoc IN ('1','3')
                """.trimIndent()
                    aoListDoc = oC_AdaDB.getAll(cmlListUplDoc::class.java, tSql)
                } else {
                    tSql =
                        """
                    SELECT FTXshDocNo AS DocNo, FDXshDocDate AS Date FROM TPSTSalHD
                    WHERE date(FDXshDocDate) BETWEEN DATE('$tC_Date')
                    AND DATE('${oC_SP.C_GETtDateNowToString("yyyy-MM-dd")}')
                    AND FTXshStaDoc IN ('1','3')
                """.trimIndent()
                    aoListDoc = oC_AdaDB.getAll(cmlListUplDoc::class.java, tSql)
                }



            }
            "TPSTShiftHD" -> {

                // The shift option only applies to sales, so it is hidden for this task.
                ocb04chekshift.visibility = View.INVISIBLE
                // Only shifts with a non-empty FDShdSignOut are listed.
                tSql = """
                    SELECT FTShfCode AS DocNo, FDShdSaleDate AS Date FROM TPSTShiftHD
                    WHERE date(FDShdSaleDate) BETWEEN DATE('$tC_Date')
                    AND DATE('${oC_SP.C_GETtDateNowToString("yyyy-MM-dd")}')
                    AND FDShdSignOut <> ''
                """.trimIndent()
                aoListDoc = oC_AdaDB.getAll(cmlListUplDoc::class.java, tSql)
            }

            "TPSTVoidDT" -> {
                ocb04chekshift.visibility = View.INVISIBLE
                // Void data comes from detail rows, so grouping by FNVidNo gives one row per void
                // number. The number is cast to text so that it fits the DocNo column.
                tSql = """
                    SELECT CAST(FNVidNo AS TEXT) AS DocNo, FDXihDocDate AS Date FROM TPSTVoidDT
                    WHERE date(FDXihDocDate) BETWEEN DATE('$tC_Date')
                    AND DATE('${oC_SP.C_GETtDateNowToString("yyyy-MM-dd")}')
                    GROUP BY FNVidNo
                """.trimIndent()
                aoListDoc = oC_AdaDB.getAll(cmlListUplDoc::class.java, tSql)
            }

        }
        // With no search text, the adapter gets aoListDoc itself rather than a copy.
        var aoListFilter = aoListDoc
        if (tSearch.isNotEmpty()) {
            aoListFilter = ArrayList<cmlListUplDoc>()
            for (doc in aoListDoc) {
                if ((doc.tDocNo.contains(tSearch, true)) || (doc.tDate.contains(tSearch, true))) {
                    aoListFilter.add(doc)
                }
            }

        }
        C_RCVxRecycleView(aoListFilter, pbCheckAll)
    }


    private fun C_ALTxMSGError(ptStatusCode: String, ptDescription: String) {

        val oAlertDialog = AlertDialog.Builder(context)

        val oInflater = LayoutInflater.from(context)
        val oChildView = oInflater.inflate(R.layout.wcn_custom_title, null)

        oChildView.findViewById<TextView>(R.id.otvTitle).text = getString(R.string.wcnalertmsg)
        oAlertDialog.setCustomTitle(oChildView)

        // The status code and description are written at level 3 before the dialog is shown.
        CLog.C_WRIxLog(this.javaClass, 3, "C_ALTxMSGError $ptStatusCode $ptDescription")

        oAlertDialog.setMessage(ptStatusCode + "\n" + ptDescription)
        // Since the dialog cannot be cancelled, only the Accept button closes it.
        oAlertDialog.setCancelable(false)

        // Accept button closes the dialog
        oAlertDialog.setPositiveButton(
            getString(R.string.wcnAccept),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
            })

        val oAlertMsg = oAlertDialog.create()
        oAlertMsg.show()

    }



}
