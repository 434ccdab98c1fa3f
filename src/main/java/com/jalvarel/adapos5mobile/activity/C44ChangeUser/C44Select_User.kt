/*
 * Shows the users who may log in on this branch and lets the operator pick one.
 * C_DULxDownLoadUsrList loads rows from the local database, keeps one per user code and passes
 * them to C44Select_User_Adapter through C_RCVxRecycleView. The search box and check button filter
 * the loaded rows and show the result the same way. The adapter reports a tapped row through
 * C_USRxUserName, which fills the tC_ fields. The center button requires a login, a user code and
 * a name, copies the pick into the CVB temp fields, tells poListener and pops this fragment off
 * the back stack.
 */
package com.jalvarel.adapos5mobile.activity.C44ChangeUser

import android.annotation.SuppressLint
import android.app.AlertDialog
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
import com.jalvarel.adapos5mobile.model.CmlSelect_UN
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * poListener receives the confirmed pick, and the fragment itself is the callback target handed to
 * each adapter it creates.
 */
class C44Select_User( private val poListener: CmlUserSetListeners,):
    Fragment(), View.OnClickListener,C44Select_User_Adapter.C_GETxUser {

    var oAdapter: C44Select_User_Adapter? = null
    /**
     * Shared database handle, read from CVB when the fragment object is created.
     */
    var oC_AdaDB = CVB.oVB_AdaDB
    /**
     * Raw result of the last query, before rows are reduced to one per user code.
     */
    var aoC_UsrGroup = arrayListOf<CmlSelect_UN>()
    /**
     * Values of the last row reported by the adapter. All six stay empty until a row is tapped,
     * and the center button checks the first three before using them.
     */
    var tC_User: String = ""
    var tC_UserName: String = ""
    var tC_UsrCode: String = ""
    var tC_DptCode: String = ""
    var tC_ShpCode: String = ""
    var tC_MerCode: String = ""

    /**
     * Every row loaded so far, duplicates included. The search filters this list, not the
     * one-per-code list shown after loading.
     */
    var aoC_List = arrayListOf<CmlSelect_UN>()

    interface CmlUserSetListeners {
        // Called once a pick is confirmed, with the user code, the user name and the login, in
        // that order.
        fun C_SETxSetUsr(poUsrCode: String, poUsrUsername: String, poName:String)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w01_select__user, container, false)
    }

    /*--------------------------------------------------
     * C_SETxInitial initial condition and set listener button.
     * @param view This parameter is from create view.
     * @param savedInstanceState  This parameter is from restore instance.
     * @return none.
     ----------------------------------------------------*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both steps below find views through requireView, so they run here rather than in
        // onCreateView. The setup runs first, so the list already has its layout manager and
        // divider when the download attaches the first adapter.
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
        C_DULxDownLoadUsrList()
        (requireView().findViewById<ImageButton>(R.id.oibCNChk)).setOnClickListener(this)
        (requireView().findViewById<ImageButton>(R.id.oibCNLeft)).setOnClickListener(this)
        (requireView().findViewById<ImageButton>(R.id.oibCNCenter)).setOnClickListener(this)
    }

    /*--------------------------------------------------
     * onClick all button event.
     * @param poView This parameter is display view.
     * @return none.
     ----------------------------------------------------*/
    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oibCNChk -> {
                Log.d("test", "onClick: Clockkkkk")
                C_SCHxSearch()
            }
            R.id.oibCNCenter -> {
                // Checks run in the order login, code, name. The first empty value shows its
                // message and returns before any CVB field is changed.
                if (tC_User.isNullOrEmpty()) {
                    var tMsg = getString(R.string.t01notfoundusrlogin)
                    C_ALTxMSG(tMsg)
                    return
                } else if (tC_UsrCode.isNullOrEmpty()) {
                    var tMsg = getString(R.string.t01notfoundusrcode)
                    C_ALTxMSG(tMsg)
                    return
                } else if (tC_UserName.isNullOrEmpty()) {
                    var tMsg = getString(R.string.t01notfoundUsername)
                    C_ALTxMSG(tMsg)
                    return
                }
                // The pick is stored in the shared CVB temp fields before the listener is called,
                // so those fields are already set when it runs. Department, shop and merchant are
                // copied even when they are empty.
                CVB.tVB_UsrLoginTemp = tC_User
                CVB.tVB_UsrCodeTemp = tC_UsrCode
                CVB.tVB_UsrNameTemp = tC_UserName
                CVB.tVB_DptCodeTemp = tC_DptCode
                CVB.tVB_ShpCodeTemp = tC_ShpCode
                CVB.tVB_MerCodeTemp = tC_MerCode
                C44Login_Pwd().apply {  }
                poListener.C_SETxSetUsr(tC_UsrCode, tC_UserName,tC_User)
                // Closes this screen by popping the back stack. Nothing happens if the fragment is
                // no longer attached to a manager.
                fragmentManager?.popBackStack()

            }
        }
    }

    /**
     * Adapter callback for a tapped row. It only stores the values, so the pick still has to be
     * confirmed with the center button.
     */
    override fun C_USRxUserName(ptName: String,ptUsrCode:String, ptUsername:String,ptDptCode:String,ptShpCode:String,ptMerCode:String) {
        tC_User = ptName
        tC_UsrCode = ptUsrCode
        tC_UserName = ptUsername
        tC_DptCode = ptDptCode
        tC_ShpCode = ptShpCode
        tC_MerCode = ptMerCode
    }

    /*--------------------------------------------------
     * set condition button and EditText.
     * @param none.
     * @return none.
     ----------------------------------------------------*/
    @SuppressLint("ClickableViewAccessibility")
    public fun C_SETxInitial() {
        (requireView().findViewById<ImageButton>(R.id.oibCNLeft)).setImageResource(R.drawable.pcn_back_32)
        (requireView().findViewById<EditText>(R.id.oetCNSearch)).visibility = View.VISIBLE
        (requireView().findViewById<RecyclerView>(R.id.orv01listusr)).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        (requireView().findViewById<RecyclerView>(R.id.orv01listusr)).layoutManager =
            LinearLayoutManager(requireContext())
        (requireView().findViewById<RecyclerView>(R.id.orv01listusr)).setHasFixedSize(true)
        (requireView().findViewById<EditText>(R.id.oetCNSearch)).setHint(getString(R.string.t01search_user))
        (requireView().findViewById<EditText>(R.id.oetCNSearch)).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                // Only key releases are handled here. Each release returns true below and is
                // consumed, while key-down and other actions return false and pass through.
                when (keyCode) {
                    // Enter runs the same search as the check button. Any failure is only logged.
                    KeyEvent.KEYCODE_ENTER -> {
                        try {
                            C_SCHxSearch()
                        } catch (e: Exception) {
                            e.message?.let { Log.e("Fail", it) }

                        }
                    }
                    // The back key is forwarded to the activity's back handling.
                    KeyEvent.KEYCODE_BACK -> {
                        try {
                            activity?.onBackPressed()
                        } catch (e: Exception) {
                            e.message?.let { Log.e("Fail", it) }

                        }
                    }
                }
                return@setOnKeyListener true
            }
            false
        }

    }

    /*--------------------------------------------------
     * search word on rv List View.
     * @param none.
     * @return none.
     ----------------------------------------------------*/
    private fun C_SCHxSearch() {
        // The text is read at the moment of the call. An empty box keeps every row, because
        // contains is true for an empty string.
        var tSearchList = requireView().findViewById<EditText>(R.id.oetCNSearch)?.text.toString()
        var aoC_SearchList = arrayListOf<CmlSelect_UN>()

        aoC_List.forEach {
            // The match is a case-insensitive substring test on either field. For example, "ad"
            // keeps a row whose UserName is "Admin" or whose FTUsrCode contains "AD".
            if (it.UserName?.contains(tSearchList, true)!! || it.FTUsrCode?.contains(tSearchList, ignoreCase = true)!!) {

                aoC_SearchList.add(it)
            }
        }
        CLog.C_WRIxLog(javaClass, 1, "C_SCHxSearch search count ${aoC_SearchList.size}")

        C_RCVxRecycleView(aoC_SearchList)
    }

    /*--------------------------------------------------
     * Down Load User Select.
     * @param none.
     * @return none.
     ----------------------------------------------------*/
    public fun C_DULxDownLoadUsrList() {
        // Keeps users whose login has a status other than '2' and a type of '2', and whose
        // password window covers the current local time. The user must also belong to a group with
        // no agency or the CVB agency, and either no branch or the CVB branch together with that
        // agency. Sorting by code, then by newest password start, puts each user's latest login
        // row first.
        val query: StringBuilder = StringBuilder()
            .append("SELECT DISTINCT USR.FTUsrCode , USL.FTUsrLogin,")
            .append(" IFNULL(USRL.FTUsrName,'') as UserName ,")
            .append("IFNULL(USR.FTDptCode,'') AS FTDptCode,")
            .append("USG.FTShpCode AS FTShpCode,")
            .append("USG.FTMerCode AS FTMerCode")
            .append("\n")
            .append("FROM TCNMUser USR")
            .append("\n")
            .append("LEFT JOIN TCNMUser_L USRL ON USRL.FTUsrCode = USR.FTUsrCode")
            .append("\n")
            .append(" INNER JOIN TCNMUsrLogin USL ON USL.FTUsrCode = USR.FTUsrCode ")
            .append(" AND USL.FTUsrStaActive != '2' AND USL.FTUsrLogType = '2'")
            .append("\n")
            .append("INNER JOIN TCNTUsrGroup USG ON USG.FTUsrCode = USR.FTUsrCode")
            .append(" AND (IFNULL(USG.FTAgnCode, '') = ''")
            .append(" OR (IFNULL(USG.FTAgnCode, '') = '${CVB.tVB_AgnCode}'))")
            .append("\n")
            .append("   AND ((IFNULL(USG.FTBchCode, '') = '') OR (IFNULL(USG.FTBchCode, '') = '${CVB.tVB_BchCode}'")
            .append(" AND IFNULL(USG.FTAgnCode, '') = '${CVB.tVB_AgnCode}'))")
            .append("\n")
            .append("WHERE DATETIME('now','localtime') BETWEEN DATETIME(USL.FDUsrPwdStart) AND DATETIME(USL.FDUsrPwdExpired)")
            .append("\n")
            .append("ORDER BY USR.FTUsrCode, USL.FDUsrPwdStart DESC")
        try {
            // The result replaces aoC_UsrGroup, but its rows are appended to aoC_List. A second
            // call therefore adds to the rows already loaded.
            aoC_UsrGroup = oC_AdaDB.getAll<CmlSelect_UN>(CmlSelect_UN::class.java, query.toString())
            aoC_UsrGroup.forEach{ aoC_List.add(it) }
            CLog.C_WRIxLog(javaClass, 1, "C_DULxDownLoadUsrList array count ${aoC_List.size}")
            // distinctBy keeps the first row for each FTUsrCode, which by the sort order is the
            // row with the latest FDUsrPwdStart. For example, two rows for user 001 with an
            // earlier and a later start leave only the later one.
            val newArr = aoC_List.distinctBy{ it.FTUsrCode }
            C_RCVxRecycleView((newArr as ArrayList<CmlSelect_UN>))

        } catch (e: Exception) {
            // On failure the message is logged, and the list keeps whatever adapter it had.
            CLog.C_WRIxLog(javaClass, 3, "C_DULxDownLoadUsrList find user")
            e.message?.let { Log.e("testF", it) }
        }

    }

    /*--------------------------------------------------
     * Get list View on rv List View.
     * @param poList This parameter is List Data.
     * @return none.
     ----------------------------------------------------*/
    public fun C_RCVxRecycleView(poList: ArrayList<CmlSelect_UN>) {
        // Each call builds a new adapter around the given list, with this fragment as its
        // C_GETxUser callback, and replaces the adapter already on the RecyclerView.
        oAdapter = C44Select_User_Adapter(poList, this, requireContext())
        requireView().findViewById<RecyclerView>(R.id.orv01listusr).adapter = oAdapter

    }

    /**
     * Shows ptMsg in a dialog with a custom title. The dialog can be dismissed by back or by the
     * accept button, which simply cancels it.
     */
    fun C_ALTxMSG( ptMsg: String) {
        val oBuider = AlertDialog.Builder(requireContext())
        val LayoutInflater = LayoutInflater.from(requireContext())
        // Inflated with no parent, because the dialog takes it as its title view.
        val vCustomView = LayoutInflater.inflate(R.layout.wcn_custom_title, null)
        vCustomView?.let {
            (vCustomView.findViewById<TextView>(R.id.otvCusTitle)).text = getString(R.string.wcnalertmsg)
            oBuider.setCustomTitle(vCustomView)
        }
        oBuider.setMessage(ptMsg)
        CLog.C_WRIxLog(
            javaClass,
            1,
            "C_ALTxMSG $ptMsg"
        )

        oBuider.setCancelable(true)

        oBuider.setPositiveButton(
            R.string.wcnAccept
        ) { dialog, _ ->
            dialog.cancel()
        }
        val alert = oBuider.create()
        alert.show()
    }
}
