/*
 * Fragment screen that lists sync tasks from CSyncData, lets the user tick them, filter them by
 * name and choose an optional end date, then hands the whole list to CProcessDownload.
 * C_SETxInitial runs from onViewCreated and again when the Download menu entry is picked. It loads
 * the list and wires the controls, and each render builds a fresh C05Download_Adapter. nC_Page
 * decides whether the search box filters the local list (1) or forwards its text to the embedded
 * C04Upload fragment (2). Shared CVB flags carry the delete choice and the download counters, and
 * a delete-flagged download waits for a confirmation dialog.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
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

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class C05Download_2 : Fragment(), C05Download_Adapter.C05DownloadListener, CQuickAction.OnActionItemClickListener {

    /**
     * Mirrors the check-all box as last clicked. C_PRCxSearch passes it to each new adapter, and
     * onCheckList does not reset it.
     */
    var bC_CheckAll = false
    lateinit var oC_LoadMenu : CQuickAction

    /**
     * Filled in C_SETxInitial. Filtered lists built from it hold the same item objects, so setting
     * bCheck on a filtered item also changes it here. Every download call receives this full list.
     */
    var aoC_ListDwn = arrayListOf<CTCNTSyncMTaskQuery>()
    var oC_Sync = CSyncData()
    var oC_AdaDB: CAdaAccDB? = CVB.oVB_AdaDB
    /**
     * End date as yyyy-MM-dd passed to the download, or "" once the date checkbox is ticked.
     */
    var tC_Date = ""
    /**
     * 1 while the download list is active, 2 after the Upload menu entry has placed oC_C04Upload
     * in the content frame.
     */
    var nC_Page = 1
    var oC_SP = CSP()
    var aoListSelect = arrayListOf<CTCNTSyncMTaskQuery>()
    var oC_SyncData = CSyncData()

    /**
     * A single instance, reused each time Upload is chosen.
     */
    val oC_C04Upload = C04Upload()

    /**
     * Menu labels in the same order as the action items, so onItemClick can index this list by
     * position and compare the text.
     */
    private val aoC_Menu = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it only intercepts Back while the
        // fragment is started, and then pops the back stack.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                fragmentManager!!.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w05download, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because every step inside uses requireView().
        C_SETxInitial()

        // Searches on every edit, using the same page switch as the center button and the Enter
        // key.
        view.findViewById<EditText>(R.id.oet05Search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (nC_Page == 1)
                    C_PRCxSearch()
                else
                    oC_C04Upload.C_PRCxSearch(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clears the shared delete flag whenever the fragment comes back to the foreground.
        CVB.bVB_DelData = false;
    }


    /**
     * Called by the adapter when an item is toggled. Setting isChecked from code does not fire the
     * check-all click listener, so item states and bC_CheckAll are left unchanged.
     */
    override fun onCheckList(paoListCheck: ArrayList<CTCNTSyncMTaskQuery>) {
        if(requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked){
            requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked = false
        }
    }

    override fun onItemClick(source: CQuickAction?, pnPos: Int, pnActionId: Int) {
        try {
            // pnPos is a position in aoC_Menu, which C_GETxMenu filled in the same order as the
            // menu items.
            val tText = aoC_Menu[pnPos]

            if(tText==(getString(R.string.t05Download))){
                nC_Page = 1

                requireView().findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.t05dwnsearch)
                // Hides the upload frame, then reruns setup, which reloads the list, resets the
                // date to today and re-registers every listener.
                requireView().findViewById<FrameLayout>(R.id.ofl05Content).visibility = View.GONE
                requireView().findViewById<CheckBox>(R.id.ocb05checkdel).visibility = View.VISIBLE
                C_SETxInitial()
            }else if(tText==(getString(R.string.t03Upload))){
                nC_Page = 2
                requireView().findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.t04searchupl)
                requireView().findViewById<CheckBox>(R.id.ocb05checkdel).visibility = View.GONE
                // Swaps the upload fragment into ofl05Content and makes the frame visible. The
                // delete option is hidden on this page.
                fragmentManager?.beginTransaction()?.apply {
                    replace(R.id.ofl05Content,oC_C04Upload)
                    commit()
                    requireView().findViewById<FrameLayout>(R.id.ofl05Content).visibility = View.VISIBLE
                }
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Order matters here. The date field gets today's date before tC_Date is read from it, and the
     * menu and list exist before the listeners that use them. Because nC_Page is set to 1 first,
     * C_SETxSearch always applies the download hint.
     */
    fun C_SETxInitial() {
        nC_Page = 1
        requireView().findViewById<Button>(R.id.ocm05download).text = getString(R.string.t05Download)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setImageResource(R.drawable.pcn_more)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        var tCurrentdate = (SimpleDateFormat("yyyy-MM-dd")).format(Date())
        requireView().findViewById<EditText>(R.id.oet05DateTo).setText(tCurrentdate)
        C_SETxDateTo()
        C_SETxSearch()
        C_GETxMenu()
        tC_Date = requireView().findViewById<EditText>(R.id.oet05DateTo).text.toString()
        aoC_ListDwn = oC_Sync.C_GETaListTaskDownload()

        // With search text present, only matching items get the new bCheck, and hidden items keep
        // their state. The list currently shown is then re-rendered.
        requireView().findViewById<CheckBox>(R.id.ocb05checkall).setOnClickListener {
            var tText= requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
            if (requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked) {
                requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked = true
                bC_CheckAll = requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked
            } else {
                requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked = false
                bC_CheckAll = requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked
            }
            var aoSearchList: ArrayList<CTCNTSyncMTaskQuery>
            if (tText.isNotEmpty())
            {
                // Case-insensitive substring match on FTSynName. The results are the same objects
                // held in aoC_ListDwn.
                aoSearchList = aoC_ListDwn.filter{
                    it.FTSynName.contains(tText, true)||
                    it.FTSynName.contains(tText, true)}
                    .toCollection(ArrayList<CTCNTSyncMTaskQuery>())

                for (nLoop in aoSearchList.indices)
                {
                    aoSearchList[nLoop].bCheck = requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked
                }
                C_RCVxRecycleView(aoSearchList,requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked)
            }
            else
            {
                for (nLoop in aoC_ListDwn.indices)
                {
                    aoC_ListDwn[nLoop].bCheck = requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked
                }
                C_RCVxRecycleView(aoC_ListDwn,requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked)
            }

        }

        // Writes the shared CVB.bVB_DelData flag. The download button reads it, and onResume and
        // the date checkbox clear it.
        requireView().findViewById<CheckBox>(R.id.ocb05checkdel).setOnClickListener{

            CVB.bVB_DelData = requireView().findViewById<CheckBox>(R.id.ocb05checkdel).isChecked
        }

        // Resets the shared counters and the finish flag before each run. With the delete flag
        // set, the download only starts from the confirm button in C_ALTxMSG. Otherwise it starts
        // at once, with "" as the date when ocb05checkdate is ticked.
        requireView().findViewById<Button>(R.id.ocm05download).setOnClickListener {
            CVB.bVB_DownloadFinishShow = true
            CVB.nVB_DownloadSuccess = 0
            CVB.nVB_DownloadFailed = 0
            if(CVB.bVB_DelData){
                var errorMessage = getString(R.string.tCNDelData)
                C_ALTxMSG(errorMessage)
            }else{
                var oProcessDownload = CProcessDownload()
                if(requireView().findViewById<CheckBox>(R.id.ocb05checkdate).isChecked == false) {
                    oProcessDownload.C_PRCxDownloadByTask(context, aoC_ListDwn,tC_Date)
                }else{
                    oProcessDownload.C_PRCxDownloadByTask(context, aoC_ListDwn,"")
                }
            }
        }
        // Ticking hides the date inputs and the delete option, then clears the delete flag and
        // tC_Date. Unticking shows them again, rewires the picker and takes tC_Date back from the
        // field.
        requireView().findViewById<CheckBox>(R.id.ocb05checkdate).setOnClickListener {
            if(requireView().findViewById<CheckBox>(R.id.ocb05checkdate).isChecked == false){
                requireView().findViewById<LinearLayout>(R.id.oll05showdate).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.oet05DateTo).visibility = View.VISIBLE
                requireView().findViewById<CheckBox>(R.id.ocb05checkdel).visibility = View.VISIBLE
                C_SETxDateTo()
                tC_Date = requireView().findViewById<EditText>(R.id.oet05DateTo).text.toString()
            }else{

                requireView().findViewById<LinearLayout>(R.id.oll05showdate).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.oet05DateTo).visibility = View.GONE
                requireView().findViewById<CheckBox>(R.id.ocb05checkdel).visibility = View.GONE
                requireView().findViewById<CheckBox>(R.id.ocb05checkdel).isChecked = false
                CVB.bVB_DelData = false
                tC_Date = ""
            }
        }
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            val parentManager = getFragmentManager()
            parentManager?.popBackStack()
        }
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            if (nC_Page == 1)
                C_PRCxSearch()
            else
                oC_C04Upload.C_PRCxSearch(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString())

        }
        // oC_LoadMenu is built by C_GETxMenu earlier in this method, before the button can be
        // clicked.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener { view->
            oC_LoadMenu?.show(view)
        }

        C_RCVxRecycleView(aoC_ListDwn, requireView().findViewById<CheckBox>(R.id.ocb05checkall).isChecked)
    }



    /**
     * A new adapter is created on every call, so the visible ticks come from each item's bCheck
     * and pbCheckAll. The list size is logged at level 1.
     */
    private fun C_RCVxRecycleView(paoList: ArrayList<CTCNTSyncMTaskQuery>, pbCheckAll: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.olv05listdownload).adapter = C05Download_Adapter(paoList, requireContext(), pbCheckAll, this)
        requireView().findViewById<RecyclerView>(R.id.olv05listdownload).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.olv05listdownload).setHasFixedSize(true)
        CLog.C_WRIxLog(javaClass, 1, "C_RCVxRecycleView array size ${paoList.size}")
    }

    fun C_SETxDateTo() {
        // The calendar is read once, when the listener is wired, so the picker opens on that day
        // rather than on the field's current text.
        val rObjCalendar = Calendar.getInstance()
        val rObjYear = rObjCalendar.get(Calendar.YEAR)
        val rObjMonth = rObjCalendar.get(Calendar.MONTH)
        val rObjDay = rObjCalendar.get(Calendar.DAY_OF_MONTH)

        requireView().findViewById<EditText>(R.id.oet05DateTo).setOnClickListener {
            // Month arrives zero-based and single digits are padded. For example, month 2 and day
            // 5 give nSelectMonth 3, then "03" and "05", so the field keeps the yyyy-MM-dd shape
            // used by SimpleDateFormat. tC_Date is updated to match.
            val rObjDatePickerDialog = DatePickerDialog(context!!, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

                val tSelectDay : String
                val tSelectMonth : String

                val nSelectMonth = month + 1
                tSelectDay = if (dayOfMonth.toString().length == 1) {
                    "0$dayOfMonth"
                } else {
                    "${dayOfMonth}"
                }
                tSelectMonth = if (nSelectMonth.toString().length == 1) {
                    "0$nSelectMonth"
                } else {
                    val nMonth = month + 1
                    "${nMonth}"
                }
                requireView().findViewById<EditText>(R.id.oet05DateTo).setText("$year-$tSelectMonth-$tSelectDay")
                tC_Date = requireView().findViewById<EditText>(R.id.oet05DateTo).text.toString()
            }, rObjYear, rObjMonth, rObjDay)
            rObjDatePickerDialog.show()
        }
    }

    fun C_GETxMenu() {
        // Action ids follow list order starting at 1 (Download 1, Upload 2). onItemClick matches
        // on position and text, not on the id.
        var index = 1
        aoC_Menu.clear()
        // Clearing aoC_Menu and creating a new CQuickAction on each call keeps repeated setup runs
        // from piling up duplicate entries.
        oC_LoadMenu = CQuickAction(activity, CQuickAction.VERTICAL)
        oC_LoadMenu.setOnActionItemClickListener(this)
        aoC_Menu.add(getString(R.string.t05Download))
        aoC_Menu.add(getString(R.string.t03Upload))

        for (tMenu in aoC_Menu) {
            val rObjItem = CActionItem(index, tMenu)
            oC_LoadMenu?.addActionItem(rObjItem)
            index++
        }

    }
    /**
     * Acts only on page 1. Empty text matches every item, because contains("") is true, so the
     * whole list comes back.
     */
    private fun C_PRCxSearch() {
        var tText = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
        if(nC_Page == 1) {
            var aoSearchList = aoC_ListDwn.filter {
                it.FTSynName.contains(tText, true) ||
                        it.FTSynName.contains(tText, true)
            }
                .toCollection(ArrayList<CTCNTSyncMTaskQuery>())
            C_RCVxRecycleView(aoSearchList, bC_CheckAll)
        }
    }

    private fun C_SETxSearch() {
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.VISIBLE
        if(nC_Page == 1){
            requireView().findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.t05dwnsearch)
        }else{
            requireView().findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.t04searchupl)
        }
        // Only key releases are handled: Enter runs the page's search and Back goes to the
        // activity. Key presses return false and pass through.
        requireView().findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                // The true values of these branches are discarded, since the lambda always leaves
                // through the return below.
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        try {
                            if(nC_Page == 1) {
                                C_PRCxSearch()
                            }else{
                                oC_C04Upload.C_PRCxSearch(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString())
                            }
                        } catch (ex: Exception) {
                            ex.message?.let { Log.e("Fail", it) }
                        }
                        true
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        try {
                            activity?.onBackPressed()
                        } catch (ex: Exception) {
                            ex.message?.let { Log.e("Fail", it) }
                        }
                        true
                    }
                    else -> {
                    }
                }
                // every key release is consumed
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Error-titled dialog that serves as the confirmation for a delete-flagged download. The
     * message is logged at level 3.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val rObjBuilder = AlertDialog.Builder(context)
        val rObjLayout = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        rObjLayout.findViewById<TextView>(R.id.otiCNCusTitle).text = getString(R.string.wcnError)
        rObjBuilder.setCustomTitle(rObjLayout)
        rObjBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, ptMsg)
        rObjBuilder.setCancelable(true)

        // Accept repeats the download button's date choice, reading the date checkbox at the
        // moment of the click.
        rObjBuilder.setPositiveButton(getString(R.string.wcnAccept)) { rObjDialog, rObjWhich ->
            var oProcessDownload = CProcessDownload()
            if(requireView().findViewById<CheckBox>(R.id.ocb05checkdate).isChecked == false) {
                oProcessDownload.C_PRCxDownloadByTask(context, aoC_ListDwn, tC_Date)
            }else{
                oProcessDownload.C_PRCxDownloadByTask(context, aoC_ListDwn,"")
            }
            rObjDialog.cancel()
        }
        // Cancel only closes the dialog. The counters were already reset by the download button.
        rObjBuilder.setNegativeButton(getString(R.string.wcncancel)) { rObjDialog, rObjWhich ->
            rObjDialog.cancel()
        }
        rObjBuilder.create().show()
    }

}
