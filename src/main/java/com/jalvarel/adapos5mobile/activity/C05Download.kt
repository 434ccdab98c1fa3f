/*
 * Shows sync tables from the local database as a checkable list and starts a download for the
 * chosen ones. onViewCreated reads the page type from the arguments, sets the header and buttons,
 * runs the list query, builds the quick menu and then attaches the listeners. The search box, the
 * check-all box and the date box all rebuild the list through C_DULxSyncList. The row selection
 * arrives as an event-bus BooleanArray while the fragment is registered, and the download button
 * hands it to CProcessDownload. Page type, date and check-all flag live in the companion, so other
 * classes can read them through get() and getDate().
 */
package com.jalvarel.adapos5mobile.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CVB
import com.squareup.otto.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own click listener, quick-menu item listener and list-adapter listener, so each of
 * those callbacks arrives at this one instance.
 */
class C05Download : Fragment(), View.OnClickListener,
                    CQuickAction.OnActionItemClickListener,C05Download_Adapter.C05DownloadListener {

    private val oC_AdaDB : CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Holds the most recent query result and is replaced on every successful C_DULxSyncList call.
     */
    var aoC_LisSync                     : ArrayList<CTCNTSyncMTaskQuery>    = ArrayList()
    /**
     * Grows only on calls made with pbGetAll set to true; filtered queries leave it unchanged.
     */
    private var aoC_ListBase            : ArrayList<CTCNTSyncMTaskQuery>    = ArrayList()
    private var oC_Sync                 : CSyncData                         = CSyncData()
    private var aoC_Menu                : ArrayList<String>                 = ArrayList()
    /**
     * Filled only when the page type is 2, in C_SETxInitial.
     */
    var aoC_ListUpload                  : ArrayList<CTCNTSyncMTaskQuery>    = ArrayList()
    /**
     * Assigned in C_GETxMenu, which onViewCreated runs before it attaches the click listener that
     * shows this menu.
     */
    lateinit var oC_LoadMenu            : CQuickAction
    /**
     * Stays null until the first bus event arrives, and the download button does nothing while it
     * is null.
     */
    private var abC_Check               : BooleanArray? = null

    /**
     * These values belong to the class rather than to one instance. onDestroyView resets only
     * tC_Date and bC_Check.
     */
    companion object{
        /**
         * Used as the argument key under which the caller stores the page type.
         */
        var tC_Type : String = "PageType"
        /**
         * 1 selects the Download setup and 2 the Upload setup in C_SETxInitial. Any other value
         * leaves the header and button text unchanged.
         */
        var nC_Type : Int = 0
        /**
         * Holds a yyyy-MM-dd string, or an empty string when no date limit is chosen.
         */
        var tC_Date : String = ""
        var bC_Check : Int = 0 // 0 false 1 true
        var bC_ShfNow : Boolean = false

        fun get() : Int{
           return bC_Check
        }

        fun getDate() : String = tC_Date

    }

    override fun onCheckList(pabCheck: ArrayList<CTCNTSyncMTaskQuery>) {
        TODO("Not yet implemented")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w05download, container, false)
    }

    /**
     * Registration starts in onResume and ends in onStop, so selection events only reach this
     * fragment between those calls.
     */
    override fun onResume() {
        super.onResume()
        CBusProvider.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        CBusProvider.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup and listener wiring run on every creation, including when the view is rebuilt from
        // saved state.
        run {

            // The double-bang throws if the fragment was created without an arguments bundle.
            // nC_Type must be set here, before C_SETxInitial reads it.
            nC_Type = this.arguments!!.getInt(tC_Type)

            this.C_SETxInitial()
            // Passing true here also copies every row into aoC_ListBase.
            this.C_DULxSyncList("", true)
            this.C_GETxMenu()

            this.requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
            this.requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
            this.requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
            this.requireView().findViewById<Button>(R.id.ocm05download).setOnClickListener(this)

            // The click listener runs after the box has toggled, so isChecked already holds the
            // new state. Unchecking shows the date field, attaches the picker and captures its
            // text. Checking hides the field and clears the date.
            this.requireView().findViewById<CheckBox>(R.id.ocb05checkdate).setOnClickListener {

                if (!this.requireView().findViewById<CheckBox>(R.id.ocb05checkdate).isChecked) {
                    this.requireView().findViewById<LinearLayout>(R.id.oll05showdate).visibility = View.VISIBLE
                    this.requireView().findViewById<EditText>(R.id.oet05DateTo).visibility = View.VISIBLE
                    C_SETxDateTo()
                    tC_Date = this.requireView().findViewById<EditText>(R.id.oet05DateTo).text.toString()
                }else{
                    this.requireView().findViewById<LinearLayout>(R.id.oll05showdate).visibility = View.GONE
                    this.requireView().findViewById<EditText>(R.id.oet05DateTo).visibility = View.GONE
                    tC_Date = ""
                }
            }

            // Each toggle stores the flag and rebuilds the list, so the new adapter is created
            // with the check-all state.
            this.requireView().findViewById<CheckBox>(R.id.ocb05checkall).setOnClickListener {
                if (this.requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked) {
                    bC_Check = 1
                    C_GETxGetByFilter()
                }else{
                    bC_Check = 0
                    C_GETxGetByFilter()
                }
            }

            // Every edit runs the database query again with the full current text.
            this.requireView().findViewById<EditText>(R.id.oet05Search).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) { }

                override fun afterTextChanged(text: Editable?) {
                    C_GETxGetByFilter()
                }
            })

        }
    }

    /**
     * Passes false, so filtered results never add to aoC_ListBase.
     */
    private fun C_GETxGetByFilter(){
        this.C_DULxSyncList(this.requireView().findViewById<EditText>(R.id.oet05Search).text.toString(),false)
    }

    override fun onClick(poView: View) {

        when (poView.id) {
            // This branch label is the button's own id, found through the view, so it matches
            // clicks on ocm05download.
            this.requireView().findViewById<Button>(R.id.ocm05download).id -> {

                this.abC_Check?.let {

                    val oProDown = CProcessDownload()

                    // With the date box checked, the date is cleared before the download runs.
                    // Otherwise the download runs only when a date string is present.
                    if(this.requireView().findViewById<CheckBox>(R.id.ocb05checkdate).isChecked){
                        tC_Date = ""
                        oProDown.C_PRCxDownload(context,0,it)
                    }else{
                        if (tC_Date.isEmpty()){ }else {
                            oProDown.C_PRCxDownload(context, 0, it)
                        }
                    }

                }
            }
            R.id.oibCNLeft -> {
                fragmentManager!!.popBackStack()
            }
            R.id.oibCNChk -> {
                this.oC_LoadMenu?.let {
                    it.show(poView)
                }
            }

        }
    }


    /**
     * Otto calls this with each posted BooleanArray, and only the most recent one is kept for the
     * download button.
     */
    @Subscribe
    fun C_EVNxEventSendBool(abC_Select : BooleanArray): BooleanArray {
        abC_Check = abC_Select
        return abC_Select
    }

    fun C_SETxInitial(){
        this.requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        this.requireView().findViewById<ImageButton>(R.id.oibCNChk).setImageResource(R.drawable.pcn_more)
        this.requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE

        // Pre-fills the date field with today's date in yyyy-MM-dd form and copies that text into
        // tC_Date.
        val mDateFormat     = SimpleDateFormat("yyyy-MM-dd")
        val dCurDate        = Date()
        val tDateNow        = mDateFormat.format(dCurDate)
        this.requireView().findViewById<EditText>(R.id.oet05DateTo).setText(tDateNow)
        tC_Date = this.requireView().findViewById<EditText>(R.id.oet05DateTo).text.toString()

        if(nC_Type == 1){//Download
            this.requireView().findViewById<TextView>(R.id.otvCNHead).setText(this.getText(R.string.t05Download))
            this.requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
            this.requireView().findViewById<Button>(R.id.ocm05download).setText(this.getString(R.string.t05Download))
            // Runs the list query again with the default arguments, so an empty filter and no copy
            // into aoC_ListBase.
            this.C_DULxSyncList()
        }else if(nC_Type == 2){//Upload
            this.requireView().findViewById<TextView>(R.id.otvCNHead).setText(this.getText(R.string.t03Upload))
            this.requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
            this.requireView().findViewById<Button>(R.id.ocm05download).setText(this.getString(R.string.t03Upload))
            // For the Upload type the upload task list is loaded with an empty filter, and the
            // list on screen is left unchanged.
            aoC_ListUpload = oC_Sync.C_GETaListTaskUpload("")
        }
    }

    /**
     * Action ids start at 1, so the entries get ids 1 and 2 in the order they are added.
     * onItemClick looks entries up by position in aoC_Menu, so that order must match the menu.
     */
    fun C_GETxMenu(){
        var nI      = 1
        oC_LoadMenu = CQuickAction(activity, CQuickAction.VERTICAL)
        oC_LoadMenu.setOnActionItemClickListener(this)

        this.aoC_Menu.add(this.getString(R.string.t05Download))
        this.aoC_Menu.add(this.getString(R.string.t03Upload))

        for (tMenu in this.aoC_Menu) {
            val oItem = CActionItem(nI,tMenu)
            this.oC_LoadMenu?.addActionItem(oItem)
            nI += 1
        }
    }

    /**
     * Picks a branch by comparing the entry text with the two string resources. Download hides the
     * embedded container and repeats the initial setup with type 1. Upload puts a new C04Upload
     * into ofl05Content and shows it. Any exception is dropped silently.
     */
    override fun onItemClick(source: CQuickAction, pnPos: Int, pnActionId: Int) {
        try{
            val oText : String = this.aoC_Menu[pnPos]
            if (oText == this.getString(R.string.t05Download)){
                nC_Type = 1
                this.requireView().findViewById<FrameLayout>(R.id.ofl05Content).visibility = View.GONE
                this.C_SETxInitial()

            }else if (oText == this.getString(R.string.t03Upload)){

                val oFragment: C04Upload    = C04Upload()
                var oTransaction            = fragmentManager?.beginTransaction()

                oTransaction?.let {
                    it.replace(R.id.ofl05Content, oFragment)
                    it.commit()
                    this.requireView().findViewById<FrameLayout>(R.id.ofl05Content).visibility = View.VISIBLE
                    this.requireView().findViewById<TextView>(R.id.otvCNHead).setText(this.getText(R.string.t03Upload))
                }


            }
        }catch (e : Exception){}
    }

    /**
     * A divider is added only when none exists, so repeated rebuilds do not stack dividers. A new
     * adapter and layout manager are attached on each call. The value 1 is the vertical
     * orientation.
     */
    private fun C_RCVxRecycleView(paoList:ArrayList<CTCNTSyncMTaskQuery>, pbCheckAll:Boolean){

        //Recycleview List
        if (this.requireView().findViewById<RecyclerView>(R.id.orv04listupload).itemDecorationCount == 0)
            this.requireView().findViewById<RecyclerView>(R.id.orv04listupload).addItemDecoration(DividerItemDecoration(this.context,1))
        this.requireView().findViewById<RecyclerView>(R.id.orv04listupload).adapter = C05Download_Adapter(paoList,this.requireContext(),pbCheckAll,this)
        this.requireView().findViewById<RecyclerView>(R.id.orv04listupload).layoutManager = LinearLayoutManager(this.context)
        this.requireView().findViewById<RecyclerView>(R.id.orv04listupload).setHasFixedSize(true)

    }


    /**
     * Each name comes from the translation for nVB_Language, or from the one for nVB_LanguageID
     * when the first is missing. Only rows in use with sync type 1 or 3 are listed.
     */
    fun  C_DULxSyncList(ptFilter: String = "", pbGetAll:Boolean=false){

        var tSql = ""
        var aoTempRcv = ArrayList<CTCNTSyncMTaskQuery>()

        tSql = """
            SELECT 
                SYNC.FNSynSeqNo,
                SYNC.FTSynTable, 
                SYNC.FTSynUriDwn, 
                IFNULL(SYNCL1.FTSynName, SYNCL2.FTSynName) AS FTSynName, 
                SYNC.FDSynLast 
            FROM TSysSyncData SYNC
            LEFT JOIN TSysSyncData_L SYNCL1 ON SYNC.FNSynSeqNo = SYNCL1.FNSynSeqNo AND SYNCL1.FNLngID = '${CVB.nVB_Language}'
            LEFT JOIN TSysSyncData_L SYNCL2 ON SYNC.FNSynSeqNo = SYNCL2.FNSynSeqNo AND SYNCL2.FNLngID = '${CVB.nVB_LanguageID}'
            LEFT JOIN TSysSyncModule SM ON SYNC.FNSynSeqNo = SM.FNSynSeqNo AND SM.FTAppCode = 'PS'
            WHERE SYNC.FTSynStaUse = '1' 
            AND SYNC.FTSynType IN ('1','3') 
        """.trimIndent()

        // Quotes in the search text are doubled so they stay inside the SQL literal
        val tFilter = ptFilter.replace("'", "''")

        // With an empty filter, LIKE '%%' matches every name, and the IS NULL branch also keeps
        // rows with no name in either language. Any other text drops unnamed rows. For example,
        // the input ab'c is matched as ab''c.
        tSql += if (ptFilter.isEmpty()){
            " AND (IFNULL(SYNCL1.FTSynName, SYNCL2.FTSynName) LIKE '%${tFilter}%' OR IFNULL(SYNCL1.FTSynName, SYNCL2.FTSynName) IS NULL)"
        }else{
            " AND (IFNULL(SYNCL1.FTSynName, SYNCL2.FTSynName) LIKE '%${tFilter}%')"
        }

        try{
            // If the query throws, the exception is swallowed, aoC_LisSync keeps its old rows and
            // the list is not rebuilt.
            aoC_LisSync = this.oC_AdaDB.getAll(CTCNTSyncMTaskQuery::class.java, tSql)

            aoC_LisSync.forEach {
                aoTempRcv.add(it)
                if(pbGetAll){
                    this.aoC_ListBase.add(it)
                }
            }

            // The adapter receives a fresh copy of the rows, and it pre-checks them when bC_Check
            // is 1.
            this.C_RCVxRecycleView(aoTempRcv, bC_Check == 1)

        }catch (e : Exception) {}

    }

    /**
     * The calendar is read once, when this method runs. Every later click on the field opens the
     * picker on that day, not on the last date picked.
     */
    fun C_SETxDateTo() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        this.requireView().findViewById<EditText>(R.id.oet05DateTo).setOnClickListener {

            val oDialog =
                DatePickerDialog(context!!, DatePickerDialog.OnDateSetListener { view, tYear, tMonth, tDay ->
                    var tMonthSet = (tMonth + 1).toString()
                    var tDaySet = tDay.toString()

                    // The picker's month runs from 0 to 11, hence the +1. For example, tMonth 2
                    // and tDay 5 give "03" and "05".
                    tMonthSet = if (tMonth + 1 < 10){  "0" + tMonthSet }else{ tMonthSet }
                    tDaySet = if (tDay < 10){  "0" + tDaySet }else{ tDaySet }

                    this.requireView().findViewById<EditText>(R.id.oet05DateTo).setText("$tYear-$tMonthSet-$tDaySet")
                    tC_Date =
                        this.requireView().findViewById<EditText>(R.id.oet05DateTo).text.toString()
                }, year, month, day)

                oDialog.show()
           }

    }

    /**
     * Clears the date and the check-all flag so the next view starts without them. nC_Type and
     * bC_ShfNow keep their values.
     */
    override fun onDestroyView() {
        tC_Date = ""
        bC_Check = 0
        super.onDestroyView()
    }


}
