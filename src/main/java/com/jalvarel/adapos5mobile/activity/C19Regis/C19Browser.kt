/*
 * Shows a searchable list of either branches or selling points from the local database, chosen by
 * the "Type" argument ("1" for branch, "2" for selling point). Rows are loaded once into aoC_Bch
 * or aoC_Pos and handed to a new adapter. Searching filters those cached lists in memory. Row taps
 * come back through the adapters' cmlItemClick callbacks into the companion objects, which outlive
 * any one fragment instance, and the left and check buttons then act on that shared selection and
 * pop the back stack.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.cmlSelectBchSetting
import com.jalvarel.adapos5mobile.model.cmlSelectPosSetting
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList

import kotlinx.android.synthetic.main.w19browser.*

class C19Browser : Fragment(), C19BrowserBch_Adapter.cmlItemClick, C19BrowserPos_Adapter.cmlItemClick,
    View.OnClickListener {
    // Database handle taken from CVB when the fragment object is constructed; both loaders query
    // through it.
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    // Holds the full result of the last load; searches filter these lists and never query again,
    // so they stay as loaded until C_SETxInitial runs.
    var aoC_Bch: ArrayList<cmlSelectBchSetting> = arrayListOf()
    var aoC_Pos: ArrayList<cmlSelectPosSetting> = arrayListOf()
    // Copied from the arguments in onViewCreated; the key listener and the center button read it
    // later.
    var tC_Type: String = ""

    // The selection lives in the companion, so it is shared by every C19Browser and stays after
    // this fragment is popped; the pos query filters by oC_BchSelect's code.
    companion object {
        var oC_BchSelect: cmlSelectBchSetting = cmlSelectBchSetting()
        var oC_PosSelect: cmlSelectPosSetting = cmlSelectPosSetting()
    }

    // This is an instance method, so a caller needs an existing C19Browser to build a new one; the
    // type is stored under "Type", which onViewCreated reads back.
    fun newInstance(ptType: String): C19Browser {
        val poFragment = C19Browser()
        val poArgs = Bundle()
        poArgs.putString("Type", ptType)
        poFragment.arguments = poArgs
        return poFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w19browser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if "Type" is absent, so the fragment has to be built through newInstance;
        // the value must be set before C_SETxInitial, because its key listener reads tC_Type.
        tC_Type = arguments?.getSerializable("Type") as String

        C_SETxInitial(tC_Type)

        // The left button gets its listener here while C_SETxInitial wires the check and center
        // buttons, so all three route to onClick.
        view.findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
    }

    override fun onClick(poView: View) {
        when (poView.id) {
            // Left button
            R.id.oibCNLeft -> {
                // Clear selected branch and pos
                oC_BchSelect.FTBchCode = null
                oC_BchSelect.FTBchName = null
                oC_PosSelect.FTPosCode = null
                oC_PosSelect.FTPosName = null

                // Not change branch and pos
                C19Regis_Selling_Point.bC_CheckChangeBchPos = false

                // The !! throws if the fragment is no longer attached to a fragment manager.
                val poManager = fragmentManager
                poManager!!.popBackStack()
            }
            //Center button
            R.id.oibCNCenter -> {
                //Change branch and pos
                C19Regis_Selling_Point.bC_CheckChangeBchPos = true

                // Filters the list that is already loaded using the current search text; no
                // database query is made.
                C_GETxSearch(tC_Type)
            }
            //Check button
            R.id.oibCNChk -> {
                val tC_Code = oC_BchSelect.FTBchCode
                val tC_PosCode = oC_PosSelect.FTPosCode
                // If nothing was chosen in either list, the browser stays open.
                if (tC_Code.isNullOrEmpty() && tC_PosCode.isNullOrEmpty()) {
                    return
                }

                // Update global branch name when a branch is selected
                if (!tC_Code.isNullOrEmpty()) {
                    CVB.tVB_BchName = oC_BchSelect.FTBchName
                }

                val fragmentManager = fragmentManager
                // Unlike the left button, this path leaves the chosen branch and pos in the
                // companion objects when the browser closes.
                fragmentManager?.popBackStack()
            }
        }
    }

    // Picking a branch blanks the pos code and name on the current oC_PosSelect, so a pos chosen
    // under another branch is not carried over.
    override fun C_GETxItem(poItem: cmlSelectBchSetting) {
        oC_BchSelect = poItem
        oC_PosSelect.FTPosCode = ""
        oC_PosSelect.FTPosName = ""
    }

    override fun C_GETxItem(poItem: cmlSelectPosSetting) {
        // The adapter's own list item becomes the selection object.
        oC_PosSelect = poItem
    }

    // Must run after the view exists, because it uses the synthetic view properties; onViewCreated
    // calls it.
    fun C_SETxInitial(ptType: String) {

        // rcv set item decoration and layout manager
        orv19showlist.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        orv19showlist.layoutManager = LinearLayoutManager(context)
        orv19showlist.setHasFixedSize(true)

        // Button check click
        oibCNChk.setOnClickListener(this)
        // Back icon on left button
        oibCNLeft.setImageResource(R.drawable.pcn_back_32)
        // Button search in navbar click
        oibCNCenter.setOnClickListener(this)
        // Edit text search key event
        oetCNSearch.setOnKeyListener { _, keyCode, event ->
            try {
                // Handle the key on release
                if (event.action == KeyEvent.ACTION_UP) {
                    // Only key releases are handled. On release every key is consumed, while
                    // presses return false so the edit text still receives them.
                    when (keyCode) {
                        // "ENTER" key pressed
                        KeyEvent.KEYCODE_ENTER -> {
                            C_GETxSearch(tC_Type)
                            true
                        }
                        // "BACK" key pressed
                        KeyEvent.KEYCODE_BACK -> {
                            activity?.onBackPressed()
                            true
                        }
                        else -> true
                    }
                } else {
                    false
                }
            } catch (oEx: Exception) {
                // Any exception is logged, and the event is reported as handled.
                CLog.C_WRIxLog(javaClass, 3, "C_SETxInitial ${oEx}")
                oEx.message?.let { Log.e("Fail", it) }
                true
            }
        }

        // Set header texts by type
        if (ptType == "1") { //Bch
            oetCNSearch.hint = getString(R.string.t19searchbch)
            otv19name.text = getString(R.string.t19bch)
            oibCNCenter.visibility = View.VISIBLE
            otv19BchCode.text = getString(R.string.t19branch_code)

            C_GETxBch()
        } else if (ptType == "2") { //Pos
            oetCNSearch.hint = getString(R.string.t19searchpos)
            otv19name.text = getString(R.string.t19pos)
            oibCNCenter.visibility = View.VISIBLE
            otv19BchCode.text = getString(R.string.t19poscode)

            C_GETxPos()
        }
    }

    // A row matches when the search text appears anywhere in its code or name, ignoring case, and
    // an empty search matches every row. For example, "ab" keeps code "0AB1" and name "Abc".
    private fun C_GETxSearch(ptType: String) {
        if (ptType == "1") {
            val tC_Search = oetCNSearch.text.toString()
            var aoC_SearchArray: ArrayList<cmlSelectBchSetting> = arrayListOf()
            aoC_Bch.forEach {
                if (it.FTBchCode.contains(tC_Search, true) || it.FTBchName.contains(
                        tC_Search,
                        true
                    )
                ) {
                    aoC_SearchArray.add(it)
                }
            }

            CLog.C_WRIxLog(javaClass, 1, "C_GETxSearch array item ${aoC_SearchArray.size}")

            // Each search builds a new adapter, so any highlighted row is cleared.
            RCVxShowList(1, aoC_SearchArray, null)
        } else if (ptType == "2") {
            val tC_Search = oetCNSearch.text.toString()
            var aoC_SearchArray: ArrayList<cmlSelectPosSetting> = arrayListOf()
            aoC_Pos.forEach {
                if (it.FTPosCode.contains(tC_Search, true) || it.FTPosName.contains(
                        tC_Search,
                        true
                    )
                ) {
                    aoC_SearchArray.add(it)
                }
            }

            CLog.C_WRIxLog(javaClass, 1, "C_GETxSearch array item ${aoC_SearchArray.size}")

            RCVxShowList(2, null, aoC_SearchArray)
        }
    }

    private fun C_GETxBch() {
        val tC_Sql = """
            SELECT L1.FTBchCode,
            IFNULL (L1.FTBchName, L2.FTBchName) AS FTBchName
            FROM TCNMBranch_L L1
            LEFT JOIN TCNMBranch_L L2 ON L1.FTBchCode = L2.FTBchCode 
            AND L2.FNLngID = ${CVB.nVB_LanguageID}
            WHERE L1.FNLngID = ${CVB.nVB_Language}
            ORDER BY L1.FTBchCode ASC;
        """.trimIndent()
        // Lists every branch row in language nVB_Language and fills a null name from the row with
        // the same code in nVB_LanguageID. A branch with no nVB_Language row is not listed at all.
        aoC_Bch = oC_AdaDB.getAll(cmlSelectBchSetting::class.java, tC_Sql)

        RCVxShowList(1, aoC_Bch, null)

        CLog.C_WRIxLog(javaClass, 1, "C_GETxBch Bch count ${aoC_Bch.size}")
    }

    private fun C_GETxPos() {
        val tC_Sql = """
            SELECT L1.FTPosCode,
            IFNULL (L1.FTPosName, L2.FTPosName) AS FTPosName
            FROM TCNMPos_L L1
            LEFT JOIN TCNMPos_L L2 ON L1.FTPosCode = L2.FTPosCode 
            AND L2.FNLngID ='${CVB.nVB_LanguageID}'
            WHERE L1.FNLngID ='${CVB.nVB_Language}'
            AND L1.FTBchCode='${oC_BchSelect.FTBchCode ?: CVB.tVB_BchCode}'
            ORDER BY L1.FTPosCode ASC;
        """.trimIndent()
        // Uses the same language fallback as C_GETxBch, limited to one branch: the one picked in
        // oC_BchSelect, or CVB.tVB_BchCode when its code is null, as it is after the left button
        // clears it.
        aoC_Pos = oC_AdaDB.getAll(cmlSelectPosSetting::class.java, tC_Sql)

        RCVxShowList(2, null, aoC_Pos)

        CLog.C_WRIxLog(javaClass, 1, "C_GETxPos Pos count ${aoC_Pos.size}")
    }

    // Type 1 needs poBch and type 2 needs poPos to be non-null, or the !! throws. The adapter
    // starts with no selected row (-1) and uses this fragment as its click callback.
    private fun RCVxShowList(pnType: Int, poBch: ArrayList<cmlSelectBchSetting>?, poPos: ArrayList<cmlSelectPosSetting>?) {
        when (pnType) {
            // rcv set branch data
            1 -> {
                orv19showlist.adapter = C19BrowserBch_Adapter(poBch!!, -1, this, this.context!!)
            }
            // rcv set pos data
            2 -> {
                orv19showlist.adapter = C19BrowserPos_Adapter(poPos!!, -1, this, this.context!!)
            }
        }
    }
}
