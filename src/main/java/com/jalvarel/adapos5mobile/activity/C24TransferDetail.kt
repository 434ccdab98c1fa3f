/*
 * Shows the lines of one stock transfer document, passed in through the fragment arguments, with a
 * text filter over product name and code. newInstance stores the document under TransferData.
 * After the view is created, C_SETxInitial copies it into oC_Transfer, fills the header with the
 * document number, warehouse names and reference, loads every line and sets up the RecyclerView.
 * The search button or the Enter key then either filters the lines of that same document by the
 * typed text or reloads all of them when the field is empty. C_GETtWahName turns warehouse codes
 * into names using the shared CVB database and language settings.
 */
package com.jalvarel.adapos5mobile.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlTransfer
import com.jalvarel.adapos5mobile.model.cmlTransferDetail
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList

class C24TransferDetail : Fragment(), View.OnClickListener {

    /**
     * Starts as an empty cmlTransfer and is replaced only when the TransferData argument is
     * present; the search and reload handlers always read the document from here.
     */
    var oC_Transfer = cmlTransfer()

    /**
     * Ignores the instance it is called on and returns a new fragment whose arguments bundle holds
     * the document, so the document is kept when the framework re-creates the fragment.
     */
    fun newInstance(poTransferData: cmlTransfer): C24TransferDetail {
        val loDetail = C24TransferDetail()
        val loData = Bundle()
        loData.putSerializable("TransferData", poTransferData)
        loDetail.arguments = loData
        return loDetail
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w24_transfer_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.C_SETxInitial()
        requireView().findViewById<ImageButton>(R.id.oib22back).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib22search).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.oet22title).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                // On key-up every key is consumed: Enter filters or reloads the lines, Back
                // forwards to the activity's back handling, and any other key just returns true.
                return@setOnKeyListener when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        try {
                            val lcDataSearch = requireView().findViewById<EditText>(R.id.oet22title).text.toString()

                            if (lcDataSearch.isNotEmpty()) {
                                this.C_GETxListFromSearch(
                                    oC_Transfer,
                                    requireView().findViewById<EditText>(R.id.oet22title).text.toString()
                                )
                            } else {
                                this.C_GETxDetailList(oC_Transfer)
                            }
                            true
                        } catch (e: Exception) {
                            if (e.message != null) {
                                Log.e("Fail", e.message!!)
                            }
                            true
                        }
                    }

                    KeyEvent.KEYCODE_BACK -> {
                        try {
                            activity?.onBackPressed()
                            true
                        } catch (e: Exception) {
                            if (e.message != null) {
                                Log.e("Fail", e.message!!)
                            }
                            true
                        }
                    } else -> true
                }
            }

            // Key-down events return false, so they still reach the EditText.
            false
        }
    }

    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oib22back -> {
                fragmentManager!!.popBackStack()
            }
            R.id.oib22search -> {
                val lcDataSearch = requireView().findViewById<EditText>(R.id.oet22title).text.toString()

                if (lcDataSearch.isNotEmpty()) {
                    this.C_GETxListFromSearch(oC_Transfer, lcDataSearch)
                } else {
                    this.C_GETxDetailList(oC_Transfer)
                }
            }
        }
    }

    /**
     * All view setup sits inside the argument check, so without a document the header keeps its
     * layout defaults and no lines load. Any exception is caught and leaves the screen partly
     * filled.
     */
    fun C_SETxInitial() {
        try {
            val loData = arguments?.getSerializable("TransferData") as cmlTransfer?
            if (loData != null) {
                oC_Transfer = loData
                val loItem = oC_Transfer

                requireView().findViewById<ImageButton>(R.id.oib22back).setImageResource(R.drawable.pcn_back_32)
                requireView().findViewById<ImageButton>(R.id.oib22search).setImageResource(R.drawable.pcn_search_32)
                requireView().findViewById<EditText>(R.id.oet22title).hint = getString(R.string.t24title)

                requireView().findViewById<TextView>(R.id.otv24no).text = loItem.FTXthDocNo
                requireView().findViewById<TextView>(R.id.otv24from).text = C_GETtWahName(loItem.FTXthWhFrm)
                requireView().findViewById<TextView>(R.id.otv24to).text = C_GETtWahName(loItem.FTXthWhTo)
                requireView().findViewById<TextView>(R.id.otv24ref).text = loItem.FTXthRefExt

                requireView().findViewById<ImageButton>(R.id.oib22search).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.otv22title).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.oet22title).visibility = View.VISIBLE
                // C_RCVxRecycleView sets only the adapter, so the divider and layout manager set
                // just below, once per view, serve every later reload.
                this.C_GETxDetailList(loItem)
                requireView().findViewById<RecyclerView>(R.id.orv24transferdetail).addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
                requireView().findViewById<RecyclerView>(R.id.orv24transferdetail).layoutManager = LinearLayoutManager(requireContext())
                requireView().findViewById<RecyclerView>(R.id.orv24transferdetail).setHasFixedSize(true)
            }

        } catch (oEx: Exception) {
            oEx.message
        }
    }

    /**
     * Lint's Range check is suppressed because getColumnIndex can return -1. Here the query
     * aliases its only column as FTWahName, so the column is present.
     */
    @SuppressLint("Range")
    fun C_GETtWahName(ptWahcode: String): String {
        // quotes doubled so the code stays inside the SQL literal
        val tWahCode = ptWahcode.replace("'", "''")
        // The language row is CVB.nVB_Language when any row in the table uses that id, otherwise
        // CVB.nVB_LanguageID. When the chosen name is null or blank, it is looked up again under
        // nVB_LanguageID.
        val tSQL = """
            SELECT CASE WHEN FTWahName IS NULL OR TRIM(FTWahName) = '' THEN (SELECT TCNMWaHouse_L.FTWahName FROM TCNMWaHouse_L WHERE FNLngID = '${CVB.nVB_LanguageID}' AND FTWahCode=TCNMWaHouse_L.FTWahCode AND FTBchCode=TCNMWaHouse_L.FTBchCode)
            ELSE FTWahName END as FTWahName
            FROM TCNMWaHouse_L
            WHERE FTBchcode = '${CVB.tVB_BchCode}'
            AND FTWahCode = '${tWahCode}'
            AND FNLngID = IFNULL((SELECT FNLngID FROM TCNMWaHouse_L WHERE FNLngID = '${CVB.nVB_Language}'), '${CVB.nVB_LanguageID}')
        """.trimIndent()

        val loQuery = CVB.oVB_AdaDB.get("" + tSQL)

        // Stays an empty string when no row matches, so the header then shows a blank name; only
        // the first matching row is read.
        var ptName = ""
        if (loQuery.count > 0) {
            loQuery.moveToFirst()
            ptName = loQuery.getString(loQuery.getColumnIndex("FTWahName"))
        }
        // The cursor is closed whether or not a row was found, before returning.
        loQuery.close()
        return ptName
    }

    /**
     * Lines are ordered by FNXtdSeqNo, their sequence in the document. An empty result keeps the
     * current adapter, and any exception is caught and ignored, so the list stays unchanged.
     */
    fun C_GETxDetailList(poList: cmlTransfer) {
        // quotes doubled so the document number stays inside the SQL literal
        val tDocNo = poList.FTXthDocNo.toString().replace("'", "''")
        val strQuery = StringBuilder().append("SELECT  FTPdtCode,FTXtdPdtName,FTPunName,FCXtdQtyAll")
            .append("\n")
            .append("FROM TCNTPdtTwxDT WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTXthDocNo='${tDocNo}'")
            .append("\n")
            .append("ORDER BY FNXtdSeqNo")

        try {
            var loQuery = CVB.oVB_AdaDB.getAll(cmlTransferDetail::class.java, strQuery.toString())
            if (loQuery.size > 0) {
                this.C_RCVxRecycleView(loQuery)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Limited to the current branch and document, matching name or code with LIKE; typing 12, for
     * example, matches any code or name containing 12. These rows are not ordered, and an empty
     * result still replaces the adapter, which clears the list.
     */
    fun C_GETxListFromSearch(poList: cmlTransfer, ptSearch: String) {
        // quotes doubled so the text stays inside the SQL literal
        val tSearch = ptSearch.replace("'", "''")
        val tDocNo = poList.FTXthDocNo.toString().replace("'", "''")
        val strQuery = StringBuilder().append("SELECT  FTPdtCode,FTXtdPdtName,FTPunName,FCXtdQtyAll")
            .append("\n")
            .append("FROM TCNTPdtTwxDT WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTXthDocNo='${tDocNo}'")
            .append("\n")
            .append("AND (FTXtdPdtName LIKE '%${tSearch}%' OR FTPdtCode LIKE '%${tSearch}%')")

        try {
            var loQuery = CVB.oVB_AdaDB.getAll(cmlTransferDetail::class.java, strQuery.toString())
            this.C_RCVxRecycleView(loQuery)
        } catch (e: Exception) {
        }
    }

    /**
     * A new adapter is built for each result; the layout manager and dividers come from
     * C_SETxInitial.
     */
    fun C_RCVxRecycleView(paoList: ArrayList<cmlTransferDetail>) {

        CLog.C_WRIxLog(this::class.java, 1, "C_RCVxRecycleView arr size ${paoList.size}")
        requireView().findViewById<RecyclerView>(R.id.orv24transferdetail).adapter = C24TransferDetail_Adapter(paoList, requireContext())
        requireView().findViewById<RecyclerView>(R.id.orv24transferdetail).adapter!!.notifyDataSetChanged()
    }
}
