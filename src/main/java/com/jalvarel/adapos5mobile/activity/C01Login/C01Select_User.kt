/*
 * Lets the user pick a login user from a list loaded out of the local database, then stores that
 * choice in shared CVB fields and returns to the previous screen. onViewCreated sets up the header
 * and list, runs the query in C_DULxDownLoadUsrList, and hands the rows, one per user code, to
 * C01Select_User_Adapter through C_RCVxRecycleView. When a row is tapped, the adapter calls
 * C_USRxUserName, which fills the tC_ fields. The confirm button in onClick reads those fields, so
 * a row must be picked before confirming. Searching filters aoC_List in memory and rebuilds the
 * adapter with the matches.
 */
package com.jalvarel.adapos5mobile.activity.C01Login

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
import com.jalvarel.adapos5mobile.activity.C01Select_User_Adapter
import com.jalvarel.adapos5mobile.model.CmlSelect_UN
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Serves as the click listener for the three header buttons and as the adapter's C_GETxUser
 * callback, so a tapped row is reported back here.
 */
class C01Select_User : Fragment() , View.OnClickListener, C01Select_User_Adapter.C_GETxUser
{
    var oAdapter : C01Select_User_Adapter? = null

    // Taken from CVB once, when the fragment is constructed; it is only used for the getAll query
    // in C_DULxDownLoadUsrList.
    var oC_AdaDB        = CVB.oVB_AdaDB
    var aoC_UsrGroup    : ArrayList<CmlSelect_UN>  = arrayListOf()


    // The selected user's values stay empty until the adapter calls C_USRxUserName. onClick checks
    // only the login, code and name, not the department, shop or merchant codes.
    var tC_User         = ""
    var tC_UserName     = ""
    var tC_UsrCode      = ""
    var tC_DptCode      = ""
    var tC_ShpCode      = ""
    var tC_MerCode      = ""

    // Holds every row the query returned. Unlike the first display, it is not reduced to one row
    // per user code, and searches filter this list.
    var aoC_List     : ArrayList<CmlSelect_UN>  = arrayListOf()

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.w01_select__user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run after the view exists, because it uses requireView(). It sets the list's
        // layout manager before any adapter is attached.
        C_SETxInitial()

        //load user list from local database
        C_DULxDownLoadUsrList()

        val oAcqClose = requireView().findViewById<ImageButton>(R.id.oibCNChk)
        oAcqClose.setOnClickListener(this)

        val oBackFrm = requireView().findViewById<ImageButton>(R.id.oibCNLeft)
        oBackFrm.setOnClickListener(this)

        val oSearch = requireView().findViewById<ImageButton>(R.id.oibCNCenter)
        oSearch.setOnClickListener(this)
    }

    override fun onClick(poView: View)
    {
        when (poView.id) {
            R.id.oibCNLeft -> {
                // Leaves the screen without writing any CVB field.
                this.fragmentManager?.popBackStack()
            }
            R.id.oibCNChk -> {
                // The checks run in order: login, then user code, then name. Only the first empty
                // one is reported, so with no row picked, only the not-found-login message
                // appears.
                if( tC_User.length == 0 ){
                    val tMsg = getString(R.string.t01notfoundusrlogin)
                    C_ALTxMSG(tMsg)
                }else if ( tC_UsrCode.length == 0 ){
                    val tMsg = getString(R.string.t01notfoundusrcode)
                    C_ALTxMSG(tMsg)
                }else if ( tC_UserName.length == 0){
                    val tMsg = getString(R.string.t01notfoundUsername)
                    C_ALTxMSG(tMsg)
                }else{
                    // The flag picks the destination. False writes the main login fields; true
                    // writes the Temp set and leaves the main login values as they were.
                    if ( CVB.bVB_UsrCheckRolSta == false ){
                        CVB.tVB_UsrLogin     = tC_User
                        CVB.tVB_UsrCode      = tC_UsrCode
                        CVB.tVB_UsrName      = tC_UserName
                        CVB.tVB_DptCode      = tC_DptCode
                        CVB.tVB_ShpCode      = tC_ShpCode
                        CVB.tVB_MerCode      = tC_MerCode
                    }else{
                        CVB.tVB_UsrLoginTemp = tC_User
                        CVB.tVB_UsrCodeTemp  = tC_UsrCode
                        CVB.tVB_UsrNameTemp  = tC_UserName
                        CVB.tVB_DptCodeTemp  = tC_DptCode
                        CVB.tVB_ShpCodeTemp  = tC_ShpCode
                        CVB.tVB_MerCodeTemp  = tC_MerCode
                    }

                    // The screen closes only after a full selection is stored. A failed check
                    // leaves it open behind the alert.
                    this.fragmentManager?.popBackStack()
                }
            }
            R.id.oibCNCenter -> {
                Log.d("test", "onClick: Clockkkkk")
                C_SCHxSearch()
            }
        }
    }

    // Stores values only, so nothing reaches CVB until confirm passes its checks. A later tap
    // overwrites all six fields.
    override fun C_USRxUserName(ptName: String, ptUsrCode: String, ptUsername: String, ptDptCode : String, ptShpCode : String , ptMerCode : String )
    {
        tC_User         = ptName
        tC_UsrCode      = ptUsrCode
        tC_UserName     = ptUsername
        tC_DptCode      = ptDptCode
        tC_ShpCode      = ptShpCode
        tC_MerCode      = ptMerCode
    }

    // Switches the left header icon to a back arrow, shows the search field with its hint, styles
    // the list and installs the key handling.
    fun C_SETxInitial()
    {
        val oBackImg = requireView().findViewById<ImageButton>(R.id.oibCNLeft)
        oBackImg.setImageResource(R.drawable.pcn_back_32)

        val oEdtSrh = requireView().findViewById<EditText>(R.id.oetCNSearch)
        oEdtSrh.visibility = View.VISIBLE

        val oListUsr = requireView().findViewById<RecyclerView>(R.id.orv01listusr)
        oListUsr.addItemDecoration( DividerItemDecoration(context , DividerItemDecoration.VERTICAL) )
        oListUsr.layoutManager  = LinearLayoutManager(context)
        oListUsr.setHasFixedSize(true)

        val oSrhTxt = requireView().findViewById<EditText>(R.id.oetCNSearch)
        oSrhTxt.hint    = getString(R.string.t01search_user)

        val oSearch = requireView().findViewById<EditText>(R.id.oetCNSearch)
        // Only key-up events are acted on: Enter runs the search and Back defers to the activity.
        // Every key-up returns true and so is consumed, while key-down events return false and
        // reach the field.
        oSearch.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP)
            {
                try
                {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            C_SCHxSearch()
                        }
                        KeyEvent.KEYCODE_BACK -> {
                            activity?.onBackPressed()
                        }
                        else -> return@setOnKeyListener true
                    }
                }
                catch (e: Exception) {
                    // A failure is only logged, and the key-up is still consumed.
                    e.message?.let { Log.e("Fail", it) }
                }
                return@setOnKeyListener true
            }
            false
        }

    }

    // Matches rows whose UserName or FTUsrCode contains the text, ignoring case. An empty text
    // matches every row, so clearing the field and pressing Enter shows all of aoC_List again.
    private fun C_SCHxSearch()
    {
        var poResult = ArrayList<CmlSelect_UN>()

        var tSearch = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()

        for ( oResult in aoC_List ) {
            if(oResult.UserName.contains(tSearch, ignoreCase = true ) ||
                    oResult.FTUsrCode.contains(tSearch, ignoreCase = true))
            {
                poResult.add(oResult)
            }
        }

        CLog.C_WRIxLog(this.javaClass,1,"C_SCHxSearch search count "+poResult.size)
        // Replaces the adapter with a new one built from the matches.
        C_RCVxRecycleView(poResult)
    }

    // Loads users that have an active login of type '2' whose password window contains the current
    // local time, and whose user group fits CVB's agency and branch.
    fun C_DULxDownLoadUsrList()
    {
        val tSQL = StringBuilder()

        tSQL.append("SELECT DISTINCT USR.FTUsrCode , USL.FTUsrLogin, IFNULL(USRL.FTUsrName,'') as UserName ,")
        tSQL.append("IFNULL(USR.FTDptCode,'') AS FTDptCode,USG.FTShpCode AS FTShpCode,USG.FTMerCode AS FTMerCode")
        tSQL.append("\n")
        tSQL.append("FROM TCNMUser USR")
        tSQL.append("\n")
        tSQL.append("LEFT JOIN TCNMUser_L USRL ON USRL.FTUsrCode = USR.FTUsrCode")
        tSQL.append("\n")
        tSQL.append(" INNER JOIN TCNMUsrLogin USL ON USL.FTUsrCode = USR.FTUsrCode  AND USL.FTUsrStaActive != '2' AND USL.FTUsrLogType = '2'")
        tSQL.append("\n")
        // A group row qualifies when its agency is blank or equals tVB_AgnCode, and its branch is
        // blank or both its branch and agency equal CVB's values. A row with the current branch
        // but a different agency fails the branch test.
        tSQL.append("INNER JOIN TCNTUsrGroup USG ON USG.FTUsrCode = USR.FTUsrCode AND ((IFNULL(USG.FTAgnCode, '') = '' OR IFNULL(USG.FTAgnCode, '') = '${CVB.tVB_AgnCode}')")
        tSQL.append("\n")
        tSQL.append("   AND (IFNULL(USG.FTBchCode, '') = '' OR (IFNULL(USG.FTBchCode, '') = '${CVB.tVB_BchCode}' AND IFNULL(USG.FTAgnCode, '') = '${CVB.tVB_AgnCode}')))")
        tSQL.append("\n")
        tSQL.append("WHERE DATETIME('now','localtime') BETWEEN DATETIME(USL.FDUsrPwdStart) AND DATETIME(USL.FDUsrPwdExpired)")
        tSQL.append("\n")
        // Within each user code, the newest password start comes first, so the filter below keeps
        // each user's latest login row.
        tSQL.append("ORDER BY USR.FTUsrCode, USL.FDUsrPwdStart DESC")

        try {
            // Rows are appended to aoC_List rather than replacing it, so it grows with each call.
            aoC_UsrGroup = oC_AdaDB.getAll(CmlSelect_UN::class.java, tSQL.toString()) as ArrayList<CmlSelect_UN>
            for ( oGroup in aoC_UsrGroup ) {
                aoC_List.add(oGroup)
            }
            CLog.C_WRIxLog(this.javaClass,1,"C_DULxDownLoadUsrList array count "+aoC_List.size)

            //keep only the first row of each user code
            val uniqueCode = HashSet<String>()
            // HashSet.add returns false for a code already seen, so only the first row per
            // FTUsrCode passes. For example, rows A(login1), A(login2), B become A(login1), B.
            val uniqueList = aoC_List.filter { uniqueCode.add(it.FTUsrCode) } as ArrayList<CmlSelect_UN>

            C_RCVxRecycleView(uniqueList)
        } catch (e : Exception) {
            CLog.C_WRIxLog(this.javaClass,3,"C_DULxDownLoadUsrList find user")
            e.message?.let { Log.e("testF", it) }
        }
    }

    // Builds a fresh adapter on each call and passes this fragment as its selection callback.
    fun C_RCVxRecycleView(poList : ArrayList<CmlSelect_UN>)
    {
        oAdapter = C01Select_User_Adapter(poList, this, this.context)
        requireView().findViewById<RecyclerView>(R.id.orv01listusr).adapter = oAdapter
    }

    // Shows a cancelable alert with the custom title layout and one accept button that only
    // dismisses it.
    fun C_ALTxMSG(ptMsg: String ) {
        val oBuilder        = AlertDialog.Builder(this.context)
        val oInflater       = LayoutInflater.from(this.context)
        val oCustomTitle    = oInflater.inflate(R.layout.wcn_custom_title, null)
        val tAlrMsg         = getString(R.string.wcnalertmsg)
        oCustomTitle.findViewById<TextView>(R.id.otxCNTitle).text = tAlrMsg
        oBuilder.setCustomTitle(oCustomTitle)
        oBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass,1,"C_ALTxMSG "+ptMsg)
        oBuilder.setCancelable(true)
        oBuilder.setPositiveButton(R.string.wcnAccept) { dialog, id ->
            dialog.cancel()
        }

        val oAlert = oBuilder.create()
        oAlert.show()
    }

}
