/*
 * Shows a searchable list of Bch or Pos rows read from the local database, and records the row the
 * user taps in shared fields. The "Type" argument ("1" or "2") decides which table is queried and
 * which adapter fills the RecyclerView. C_SETxInitial wires the views and loads the list once;
 * later searches filter that cached list in memory. Row taps come back through the adapters'
 * cmlItemClick callbacks and overwrite oC_BchSelect or oC_PosSelect. The Chk button leaves only
 * when one of them has a code, and the Left button clears both before leaving.
 */
package com.jalvarel.adapos5mobile.activity.C40TranferHistory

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
import com.jalvarel.adapos5mobile.activity.C19Regis.C19Regis_Selling_Point
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.cmlSelectBchSetting
import com.jalvarel.adapos5mobile.model.cmlSelectPosSetting
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

class C40Browser : Fragment(), C40BrowserBch_Adapter.cmlItemClick,
    C40BrowserPos_Adapter.cmlItemClick, View.OnClickListener {
    /**
     * These live in the companion object, so they are shared by every instance and stay set after
     * this fragment is popped. They are cleared only by the Left button or replaced by a later
     * tap. C_GETxPos also reads oC_BchSelect to decide which Bch's Pos rows to load.
     */
    companion object {
        var oC_BchSelect: cmlSelectBchSetting = cmlSelectBchSetting()
        var oC_PosSelect: cmlSelectPosSetting = cmlSelectPosSetting()
    }

    //instance (object)
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB

    //array (data)
    var aoC_Bch = ArrayList<cmlSelectBchSetting>()
    /**
     * Full result sets from the last database load; C_GETxSearch filters these lists without
     * querying again.
     */
    var aoC_Pos = ArrayList<cmlSelectPosSetting>()

    //data local
    var tC_Type = ""

    /**
     * Because this is a member function, it is called on an existing instance, but it returns a
     * separate new fragment that carries the type in its arguments.
     */
    fun newInstance(ptType: String): C40Browser {
        val oBrw = C40Browser()
        val oBundle = Bundle()
        oBundle.putString("Type", ptType)
        oBrw.arguments = oBundle
        return oBrw
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.w19browser, container, false)
    }

    override fun onViewCreated(
        oView: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(oView, savedInstanceState)
        // The value stored with putString is read back through getSerializable and cast, which
        // works because String is Serializable.
        tC_Type = arguments?.getSerializable("Type") as String

        C_SETxInitial(tC_Type)
        // The Left listener is attached here, after C_SETxInitial has swapped that button's image
        // to the back icon.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
    }

    override fun onClick(poView: View) {
        when (poView.id) {
            // Clean sets the shared flag and reruns the filter with whatever text is currently in
            // the search box.
            R.id.oibCNClean -> {
                C19Regis_Selling_Point.bC_CheckChangeBchPos = true
                C_GETxSearch(tC_Type)
            }
            R.id.oibCNChk -> {
                // At least one selection must have a non-empty code; otherwise the tap does
                // nothing and the screen stays open.
                if (oC_BchSelect.FTBchCode.isNullOrEmpty() && oC_PosSelect.FTPosCode.isNullOrEmpty()) {
                    return
                }

                // Only a Bch choice updates the global name; a Pos choice is left in oC_PosSelect
                // for the caller to read.
                if (!oC_BchSelect.FTBchCode.isNullOrEmpty()) CVB.tVB_BchName = oC_BchSelect.FTBchName
                fragmentManager?.popBackStack()
            }
            // Cancelling nulls every field, so the next C_GETxPos call falls back to
            // CVB.tVB_BchCode.
            R.id.oibCNLeft -> {
                oC_BchSelect.FTBchCode = null
                oC_BchSelect.FTBchName = null
                oC_PosSelect.FTPosCode = null
                oC_PosSelect.FTPosName = null

                C19Regis_Selling_Point.bC_CheckChangeBchPos = false
                fragmentManager!!.popBackStack()
            }
        }
    }

    /**
     * Choosing a Bch blanks the Pos code and name on the existing object, so a Pos picked under
     * another Bch is not kept.
     */
    override fun C_GETxItem(poItem: cmlSelectBchSetting) {
        oC_BchSelect = poItem
        oC_PosSelect.FTPosCode = ""
        oC_PosSelect.FTPosName = ""
    }

    override fun C_GETxItem(poItem: cmlSelectPosSetting) {
        // This holds the adapter's own row object, not a copy.
        oC_PosSelect = poItem
    }

    fun C_SETxInitial(ptType: String) {
        requireView().findViewById<RecyclerView>(R.id.orv19showlist).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )

        )
        requireView().findViewById<RecyclerView>(R.id.orv19showlist).layoutManager =
            LinearLayoutManager(
                requireContext()
            )
        requireView().findViewById<RecyclerView>(R.id.orv19showlist).setHasFixedSize(true)

        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this);
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this);

        // Only ACTION_UP is handled: every key-up returns true and is consumed, while key-down
        // events return false and pass through.
        requireView().findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                try {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            C_GETxSearch(tC_Type)
                            true
                        }
                        KeyEvent.KEYCODE_BACK -> {
                            activity?.onBackPressed()
                            true
                        }
                        else -> true
                    }
                } catch (e: Exception) {
                    // Any failure is logged at level 3, and the key still counts as handled.
                    CLog.C_WRIxLog(javaClass, 3, "C_SETxInitial $e")
                    e.message?.let { Log.e("Fail", it) }
                    true
                }
            } else {
                false
            }
        }

        // Any type other than "1" or "2" leaves the hint and headings unset and the list empty.
        if (ptType == "1") {
            requireView().findViewById<EditText>(R.id.oetCNSearch).hint =
                getString(R.string.t19searchbch)
            requireView().findViewById<TextView>(R.id.otv19name).text = getString(R.string.t19bch)
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.otv19BchCode).text =
                getString(R.string.t19branch_code)
            C_GETxBch()
        } else if (ptType == "2") {
            requireView().findViewById<EditText>(R.id.oetCNSearch).hint =
                getString(R.string.t19searchpos)
            requireView().findViewById<TextView>(R.id.otv19name).text = getString(R.string.t19pos)
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.otv19BchCode).text =
                getString(R.string.t19poscode)
            C_GETxPos()
        }
    }

    /**
     * Keeps rows whose code or name contains the search text, ignoring case. For example, "0a"
     * matches code "000A1", and empty text keeps every row. Because a fresh adapter is created,
     * any highlighted row is cleared.
     */
    private fun C_GETxSearch(ptType: String) {
        if (ptType == "1") {
            val tC_Text = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
            val atC_Bch = ArrayList<cmlSelectBchSetting>()
            for (oC_BchSearch in aoC_Bch) {
                val tC_Code = oC_BchSearch.FTBchCode
                val tC_Name = oC_BchSearch.FTBchName

                if (tC_Code.contains(tC_Text, ignoreCase = true) || tC_Name.contains(
                        tC_Text,
                        ignoreCase = true
                    )
                ) {
                    atC_Bch.add(oC_BchSearch)
                }
            }
            CLog.C_WRIxLog(javaClass, 1, "C_GETxSearch array item " + atC_Bch.size)
            RCVxShowList(1, atC_Bch, null)
        } else if (ptType == "2") {
            val tC_Text = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
            val atC_Pos = ArrayList<cmlSelectPosSetting>()
            for (oC_PosSearch in aoC_Pos) {
                val tC_Code = oC_PosSearch.FTPosCode
                val tC_Name = oC_PosSearch.FTPosName

                if (tC_Code.contains(tC_Text, ignoreCase = true) || tC_Name.contains(
                        tC_Text,
                        ignoreCase = true
                    )
                ) {
                    atC_Pos.add(oC_PosSearch)
                }
            }
            CLog.C_WRIxLog(javaClass, 1, "C_GETxSearch array item " + atC_Pos.size)
            RCVxShowList(2, null, atC_Pos)
        }
    }

    private fun C_GETxBch() {
        // Rows are limited to the current language and sorted by code; the result replaces the
        // aoC_Bch cache.
        val tC_Sql = "TCNMBranch_L WHERE FNLngID='${CVB.nVB_Language}' ORDER BY FTBchCode ASC"

        aoC_Bch = oC_AdaDB.getAll(
            cmlSelectBchSetting::class.java,
            ("SELECT FTBchCode,FTBchName FROM\n" + tC_Sql)
        )

        RCVxShowList(1, aoC_Bch, null)
        CLog.C_WRIxLog(javaClass, 1, "C_GETxBch Bch count " + aoC_Bch.size)
    }

    private fun C_GETxPos() {
        val tC_Sql = StringBuilder()

        tC_Sql.append("SELECT FTPosCode,FTPosName FROM").append("\n")
        // The Bch picked on this screen takes precedence; only a null code falls back to the
        // global CVB.tVB_BchCode.
        if (oC_BchSelect.FTBchCode == null) {
            tC_Sql.append("TCNMPos_L WHERE FTBchCode='${CVB.tVB_BchCode}'").append("\n")
        } else {
            tC_Sql.append("TCNMPos_L WHERE FTBchCode='${oC_BchSelect.FTBchCode}'").append("\n")
        }
        tC_Sql.append("AND FNLngID='${CVB.nVB_Language}' ORDER BY FTPosCode ASC")

        aoC_Pos = oC_AdaDB.getAll(cmlSelectPosSetting::class.java, tC_Sql.toString())


        RCVxShowList(2, null, aoC_Pos)
        CLog.C_WRIxLog(javaClass, 1, "C_GETxPos Pos count " + aoC_Pos.size)
    }

    /**
     * For type 1, poBch must be non-null, and for type 2, poPos must be non-null. Passing -1
     * starts the adapter with no row highlighted.
     */
    private fun RCVxShowList(
        pnType: Int, poBch: ArrayList<cmlSelectBchSetting>?,
        poPos: ArrayList<cmlSelectPosSetting>?
    ) {
        when (pnType) {
            1 -> {
                requireView().findViewById<RecyclerView>(R.id.orv19showlist).adapter =
                    C40BrowserBch_Adapter(poBch!!, -1, this, requireContext())
            }
            2 -> {
                requireView().findViewById<RecyclerView>(R.id.orv19showlist).adapter =
                    C40BrowserPos_Adapter(poPos!!, -1, this, requireContext())
            }
        }
    }
}
