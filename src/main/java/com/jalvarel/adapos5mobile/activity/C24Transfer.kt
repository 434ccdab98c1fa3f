/*
 * Lists the stock transfer documents of the current branch and opens the detail screen for the
 * tapped one. Once the view exists, C_SETxInitial turns the shared toolbar into a search field,
 * and C_GETxList loads the headers where the current warehouse is the source or the destination.
 * The search button either filters by document number, date or external reference, or reloads the
 * full list when the field is empty. Both queries pass their rows to C_RCVxRecycleView, whose
 * adapter reports taps back through C_GETxDataTransfer.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlTransfer
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList

class C24Transfer : Fragment(), View.OnClickListener, C24Transfer_Adapter.cmlTransferListner {

    /**
     * The callback is registered with this fragment as its lifecycle owner, so it only handles
     * back while the fragment is started. It pops the back stack instead of running the activity's
     * default back action.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fragmentManager!!.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w24_transfer, container, false)
    }

    /**
     * Setup must happen here and not in onCreateView, because C_SETxInitial and the loaders use
     * requireView, which throws until the view has been returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.C_SETxInitial()
        C_GETxList()

        requireView().findViewById<ImageButton>(R.id.oib22back).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib22search).setOnClickListener(this)
    }

    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oib22back -> {
                fragmentManager!!.popBackStack()
            }
            R.id.oib22search -> {
                val lcDataSearch = requireView().findViewById<EditText>(R.id.oet22title).text.toString()

                if (lcDataSearch.isNotEmpty()) {
                    this.C_GETxListFromSearch(lcDataSearch)
                } else {
                    this.C_GETxList()
                }
            }
        }
    }

    override fun C_GETxDataTransfer(poDataTransfer: cmlTransfer) {

        // newInstance is called on a throwaway instance and returns a second one that carries the
        // document in its arguments. addToBackStack lets back return here, and onViewCreated then
        // runs again and reloads the list.
        val nTranferDetail = C24TransferDetail().newInstance(poDataTransfer)
        fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, nTranferDetail).addToBackStack(null).commit()

    }

    /**
     * This runs once per created view; adding the divider again to the same RecyclerView would
     * draw a second divider under each row.
     */
    fun C_SETxInitial() {
        requireView().findViewById<ImageButton>(R.id.oib22back).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oib22search).setImageResource(R.drawable.pcn_search_32)
        requireView().findViewById<EditText>(R.id.oet22title).hint = getString(R.string.t24title)

        requireView().findViewById<ImageButton>(R.id.oib22search).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otv22title).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.oet22title).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.orv24transferlist).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    fun C_GETxList() {
        var loQuery = CVB.oVB_AdaDB.getAll(
            cmlTransfer::class.java, """
                SELECT FDXthDocDate,FTXthDocNo,FTXthRefExt,FTXthWhFrm,FTXthWhTo
                FROM TCNTPdtTwxHD
                WHERE FTBchCode= '${CVB.tVB_BchCode}'
                AND (FTXthWhTo='${CVB.tVB_WahCode}' OR FTXthWhFrm = '${CVB.tVB_WahCode}')
            """.trimIndent()
        )
        // When no header matches, the adapter is not replaced, so the previously shown list stays
        // on screen.
        if (loQuery.size > 0) {
            this.C_RCVxRecycleView(loQuery)
        }
    }

    /**
     * This filters by branch only and not by warehouse. The date column is matched as text with
     * LIKE. An empty result still replaces the adapter and shows an empty list.
     */
    fun C_GETxListFromSearch(ptDataSearch: String) {
        // quotes doubled so the text stays inside the SQL literal
        val tSearch = ptDataSearch.replace("'", "''")
        var loQuery = CVB.oVB_AdaDB.getAll(
            cmlTransfer::class.java, """
                SELECT FDXthDocDate,FTXthDocNo,FTXthRefExt,FTXthWhFrm,FTXthWhTo
                FROM TCNTPdtTwxHD
                WHERE FTBchCode= '${CVB.tVB_BchCode}' AND (FTXthDocNo LIKE '%${tSearch}%' OR FDXthDocDate LIKE '%${tSearch}%' OR FTXthRefExt LIKE '%${tSearch}%')
                """.trimIndent()
        )
        this.C_RCVxRecycleView(loQuery)
    }

    /**
     * Each call builds a new adapter with selection -1 and this fragment as the tap listener, plus
     * a new LinearLayoutManager.
     */
    fun C_RCVxRecycleView(paoList: ArrayList<cmlTransfer>) {

        CLog.C_WRIxLog(this::class.java, 1, "C_RCVxRecycleView arr size ${paoList.size}")
        requireView().findViewById<RecyclerView>(R.id.orv24transferlist).adapter = C24Transfer_Adapter(paoList, -1, this, requireContext())

        requireView().findViewById<RecyclerView>(R.id.orv24transferlist).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.orv24transferlist).setHasFixedSize(true)
    }

    /**
     * Logs the message at level 3 and shows it in a cancelable dialog under the error title; the
     * accept button only closes the dialog.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val builder = AlertDialog.Builder(requireContext())

        val lonView = LayoutInflater.from(requireContext())
            .inflate(R.layout.wcn_custom_title, null)
        lonView.findViewById<TextView>(R.id.otvWcnTitle).setText(getString(R.string.wcnError))
        builder.setCustomTitle(lonView)
        CLog.C_WRIxLog(this::class.java,3,"C_ALTxMSG $ptMsg" )
        builder.setMessage(ptMsg)
            .setCancelable(true)
            .setPositiveButton(getString(R.string.wcnAccept)) { dialog, id ->
                dialog.cancel()
            }

        val alert = builder.create()
        alert.show()
    }
}
