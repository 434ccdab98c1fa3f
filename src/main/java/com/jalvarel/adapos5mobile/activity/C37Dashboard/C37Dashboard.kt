/*
 * Drives a sales dashboard screen that shows one of three views: today's summary with two top-10
 * charts, a single bar or column chart for a date range, or a tabular listing by bill, product or
 * receive type that can be exported to CSV. The date spinner, the show spinner, two quick-action
 * menus and a date picker all call into C37Presenter, which answers through the setData*
 * callbacks. Each callback first switches which layout sections are visible, then fills them. Two
 * flags, bC_ShowCSV and bC_FromExport, decide how the spinner, back button and menu clicks behave.
 * Exporting goes through a folder picker and onActivityResult before the presenter writes the
 * file.
 */
package com.jalvarel.adapos5mobile.activity.C37Dashboard

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.model.dashboard.CDataXandY
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByBill
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByPdt
import com.jalvarel.adapos5mobile.model.dashboard.CSaleByRcv
import com.jalvarel.adapos5mobile.model.dashboard.CSummary
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip
import com.jaredrummler.materialspinner.MaterialSpinner
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import lib.folderpicker.FolderPicker

/**
 * Acts as the presenter's view through C37Content.View and as the single click listener for both
 * quick-action menus, so onItemClick must work out which menu fired.
 */
class C37Dashboard: Fragment(), C37Content.View, CQuickAction.OnActionItemClickListener {
    /**
     * Request code for the folder picker; onActivityResult only reacts when the returned code
     * matches this value.
     */
    private val REQUEST_DIRECTORY = 300
    private lateinit var presenter: C37Presenter
    /**
     * Menu opened by the centre header button; its only entry switches the screen into the CSV
     * listing mode.
     */
    var oC_QuickFuncMenu: CQuickAction? = null
    /**
     * Menu opened by the check button, which is only visible in CSV mode; its only entry starts
     * the export flow.
     */
    var oC_QuickFuncMenu2: CQuickAction? = null
    /**
     * Index last picked in the date spinner, later passed to the presenter for the CSV listing and
     * the export.
     */
    var nC_DatePosition = 0
    /**
     * Index last picked in the show spinner: 0 is bill, 1 is product, 2 is receive type, matching
     * the branches in setData4CSV.
     */
    var nC_ShowPosition = 0
    /**
     * True while the CSV listing is shown; it makes the date spinner reload the listing and makes
     * the back button return to the dashboard instead of leaving the screen.
     */
    var bC_ShowCSV = false
    /**
     * Set when the export menu is opened and cleared only when the back button leaves CSV mode;
     * onItemClick uses it to pick which label list to read.
     */
    var bC_FromExport = false
    /**
     * Export folder, replaced by the folder the picker returns before C_PRCxExportFile hands it to
     * the presenter.
     */
    var tC_Path = "/storage/emulated/0/ExampleSoft/SalesReport/Product/"

    /**
     * Labels of the first menu, in the same order as its action items; onItemClick reads a label
     * by the clicked position.
     */
    var aoC_QuickFunction : ArrayList<String> = ArrayList()
    var aoC_QuickFunction2 : ArrayList<String> = ArrayList()

    /**
     * Supplies today's date text when the custom range is chosen.
     */
    var oC_CSP : CSP = CSP()

    /**
     * The presenter is created here, before the view exists, because onViewCreated and every
     * listener use it straight away.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter = C37Presenter(this,requireContext())
        return inflater.inflate(R.layout.w37dashboard,container,false)
    }

    /**
     * The order matters: initView sets the spinner items, initAction attaches listeners to those
     * views, and initProcess builds the menus and triggers the first data load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAction()
        initProcess()
    }

    /**
     * Lets the presenter release its resources when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.cleanUp()
    }

    /**
     * Shows the today panel and hides the range charts, the CSV section and the show spinner. Both
     * date fields get the same date, because the data covers one day. Summary rows are matched by
     * tNumber: "1" to "3" are amounts formatted to CVB.nVB_DecShow decimals, "4" to "6" are counts
     * shown as received, and any other number is ignored. A null or empty summary leaves the
     * previous texts in place.
     */
    override fun setDataToday(
        poDate: String,
        poSummery: ArrayList<CSummary>?,
        poChartValue: ArrayList<CDataXandY>?,
        poChartQty: ArrayList<CDataXandY>?
    ) {
        requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectShow).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.ocl37ShowLast7).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.ocl37ShowLast30).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ocl37CSV).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ocl37ShowToday).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.osn37GFromDate).text = poDate
        requireView().findViewById<TextView>(R.id.osn37GToDate).text = poDate
        if(poSummery != null){
            if(poSummery.size > 0){
                for(i in poSummery){
                    when(i.tNumber){
                        "1" -> {
                            requireView().findViewById<TextView>(R.id.otv37ValueSale).text = i.tValue.toDec(CVB.nVB_DecShow)
                        }
                        "2" -> {
                            requireView().findViewById<TextView>(R.id.otv37ReturnValue).text = i.tValue.toDec(CVB.nVB_DecShow)
                        }
                        "3" -> {
                            requireView().findViewById<TextView>(R.id.otv37TotalValue).text = i.tValue.toDec(CVB.nVB_DecShow)
                        }
                        "4" -> {
                            requireView().findViewById<TextView>(R.id.otv37BillCount).text = i.tValue
                        }
                        "5" -> {
                            requireView().findViewById<TextView>(R.id.otv37ReturnCount).text = i.tValue
                        }
                        "6" -> {
                            requireView().findViewById<TextView>(R.id.otv37TotalCount).text = i.tValue
                        }
                    }
                }
            }
        }

        // C37Presenter passes the amounts as poChartQty and the quantities as poChartValue, so the
        // top-10-by-value chart is added first and is page 0 of the pager; a null list leaves its
        // page out.
        val aoChartObj = ArrayList<C37Dashboard_ChartObj>()
        // The maximum starts at 0, so negative values never raise it. For example, Y values
        // "12.5", "40" and "7" give a maximum of 40, which becomes the chart's upper bound. A Y
        // value that is not numeric makes toFloat throw.
        if (poChartQty != null) {
            val aoChartValue = ArrayList<String>()
            val aoChartValue2 = ArrayList<Float>()
            var nMaxValue = 0f
            for(i in poChartQty){
                if(i.tYValue.toFloat() > nMaxValue){
                    nMaxValue = i.tYValue.toFloat()
                }
            }
            // Labels and values are appended in the same pass so that index i of both arrays
            // describes the same bar.
            for (i in poChartQty.indices) {
                aoChartValue.add(poChartQty[i].tXValue)
                aoChartValue2.add(poChartQty[i].tYValue.toFloat())
            }
            val oChartObj1 = C37Dashboard_ChartObj(
                getString(R.string.t37chartvalue10),
                "#FFFFFF",
                "#f38ef5",
                aoChartValue.toTypedArray(),
                aoChartValue2.toTypedArray(),
                nMaxValue
            )
            aoChartObj.add(oChartObj1)
        }

        if (poChartValue != null) {
            val aoChartValue = ArrayList<String>()
            val aoChartValue2 = ArrayList<Float>()
            var nMaxValue = 0f
            for(i in poChartValue){
                if(i.tYValue.toFloat() > nMaxValue){
                    nMaxValue = i.tYValue.toFloat()
                }
            }
            for (i in poChartValue.indices) {
                aoChartValue.add(poChartValue[i].tXValue)
                aoChartValue2.add(poChartValue[i].tYValue.toFloat())
            }
            val oChartObj2 = C37Dashboard_ChartObj(
                getString(R.string.t37chartqty10),
                "#FFFFFF",
                "#9aaee6",
                aoChartValue.toTypedArray(),
                aoChartValue2.toTypedArray(),
                nMaxValue
            )
            aoChartObj.add(oChartObj2)
        }

        // A fresh adapter is built on every call, so the pager always shows exactly the charts
        // built above: zero, one or two pages. The child fragment manager is used because the
        // chart pages are fragments nested inside this one.
        val oC38AdapterPager = C38AdapterPager(childFragmentManager, aoChartObj)
        val GraphLoaderView = requireView().findViewById<ViewPager>(R.id.ovp37ViewPagerChart)
        GraphLoaderView.adapter = oC38AdapterPager
    }

    /**
     * Shows a single range chart. The from field gets poDatePrevious and the to field gets poDate.
     * The last-7-days label selects a green column chart in the last-7 container. Any other
     * dateMode selects a purple bar chart in the last-30 container. A null poChart draws an empty
     * chart with its maximum at 0.
     */
    override fun setDataLByDate(dateMode: String, poDate: String, poDatePrevious : String,poChart: ArrayList<CDataXandY>?) {
        requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectShow).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ocl37ShowToday).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ocl37CSV).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.osn37GFromDate).text = poDatePrevious
        requireView().findViewById<TextView>(R.id.osn37GToDate).text = poDate
        val aoChartValue = ArrayList<String>()
        val aoChartValue2 = ArrayList<Float>()
        var nMaxValue = 0f
        if (poChart != null) {
            for(i in poChart){
                if(i.tYValue.toFloat() > nMaxValue){
                    nMaxValue = i.tYValue.toFloat()
                }
            }
            for (i in poChart.indices) {
                aoChartValue.add(poChart[i].tXValue)
                aoChartValue2.add(poChart[i].tYValue.toFloat())
            }
        }
        AATooltip()
            .useHTML(true)
            .formatter(
                " function () {\n"
                        + "return ' \uD83C\uDF15 \uD83C\uDF16 \uD83C\uDF17 \uD83C\uDF18 \uD83C\uDF11 \uD83C\uDF12 \uD83C\uDF13 \uD83C\uDF14"
                        + " <br/> '\n"
                        + "+  this.x"
                        + " <br/> \n"
                        + "+  this.y\n"
                        + "}"
            )
            .valueDecimals(2)
        AAChartModel()
        // yAxisMax is pinned to the largest value, so the tallest bar reaches the top of the axis.
        val chartModel = AAChartModel()
            .chartType(if(dateMode == getString(R.string.tcnbyLast7day)) AAChartType.Column else AAChartType.Bar)//图表类型
            .backgroundColor("#FFFFFF")
            .dataLabelsEnabled(false)
            .yAxisTitle("")
            .categories(aoChartValue.toTypedArray())
            .yAxisMax(nMaxValue)
            .series(
                arrayOf(
                    AASeriesElement()
                        .showInLegend(false)
                        .name("Item value")
                        .color( if(dateMode == getString(R.string.tcnbyLast7day)) "#aafc7e" else "#cb35e7")
                        .data(aoChartValue2.toTypedArray())
                ),
            )
        // The label is compared with the localized resource string, so dateMode must be text from
        // the same resources.
        if(dateMode == getString(R.string.tcnbyLast7day)){
            requireView().findViewById<ConstraintLayout>(R.id.ocl37ShowLast7).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.ocl37ShowLast30).visibility = View.GONE
            requireView().findViewById<AAChartView>(R.id.ocm37last7Barchart).aa_drawChartWithChartModel(chartModel)
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.ocl37ShowLast7).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.ocl37ShowLast30).visibility = View.VISIBLE
            requireView().findViewById<AAChartView>(R.id.ocm37last30Barchart).aa_drawChartWithChartModel(chartModel)
        }
    }

    /**
     * Shows the show spinner and the CSV section and hides every chart panel. showPosition picks
     * the header and the list to fill: 0 is bills, 1 is products, 2 is receive types. Any other
     * value changes neither the headers nor the lists. A null list for the chosen position
     * switches the header but leaves whatever adapter the list already had.
     */
    override fun setData4CSV(
        showPosition: Int,
        dateNow: String,
        datePrevious: String,
        aoBill: ArrayList<CSaleByBill>?,
        aoPdt: ArrayList<CSaleByPdt>?,
        aoRCV: ArrayList<CSaleByRcv>?
    ) {
        requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectShow).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.ocl37ShowLast7).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ocl37ShowToday).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.ocl37ShowLast30).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ocl37CSV).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.osn37GFromDate).text = datePrevious
        requireView().findViewById<TextView>(R.id.osn37GToDate).text = dateNow
        when(showPosition){
            0 -> {
                requireView().findViewById<LinearLayout>(R.id.oll37headCSVBill).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.oll37headCSVPdt).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.oll37headCSVBRCV).visibility = View.GONE
                if (aoBill != null) {
                    // A new adapter replaces the old one on each call, so the list always mirrors
                    // the data just passed in.
                    val oC37AdapterBill = C37AdapterBill(requireContext(),aoBill)
                    requireView().findViewById<RecyclerView>(R.id.orv37rvCSVBill).layoutManager = LinearLayoutManager(requireContext())
                    requireView().findViewById<RecyclerView>(R.id.orv37rvCSVBill).setHasFixedSize(true)
                    requireView().findViewById<RecyclerView>(R.id.orv37rvCSVBill).adapter = oC37AdapterBill
                }
            }
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.oll37headCSVBill).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.oll37headCSVPdt).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.oll37headCSVBRCV).visibility = View.GONE
                if (aoPdt != null) {
                    val oC37AdapterPdt = C37AdapterPdt(requireContext(),aoPdt)
                    requireView().findViewById<RecyclerView>(R.id.orv37rvCSVPdt).layoutManager = LinearLayoutManager(requireContext())
                    requireView().findViewById<RecyclerView>(R.id.orv37rvCSVPdt).setHasFixedSize(true)
                    requireView().findViewById<RecyclerView>(R.id.orv37rvCSVPdt).adapter = oC37AdapterPdt
                }
            }
            2 -> {
                requireView().findViewById<LinearLayout>(R.id.oll37headCSVBill).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.oll37headCSVPdt).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.oll37headCSVBRCV).visibility = View.VISIBLE
                if (aoRCV != null) {
                    val oC37AdapterRCV= C37AdapterRCV(requireContext(),aoRCV)
                    requireView().findViewById<RecyclerView>(R.id.orv37rvCSVRCV).layoutManager = LinearLayoutManager(requireContext())
                    requireView().findViewById<RecyclerView>(R.id.orv37rvCSVRCV).setHasFixedSize(true)
                    requireView().findViewById<RecyclerView>(R.id.orv37rvCSVRCV).adapter = oC37AdapterRCV
                }
            }
        }
    }

    /**
     * The flag picks the menu. Each menu holds one label, so comparing the clicked label with the
     * one at index 0 only matches position 0. From the first menu, the date spinner is forced to
     * index 6, the custom entry in the order set by initView, and locked. Only the from-date field
     * stays editable before the CSV listing loads.
     */
    override fun onItemClick(source: CQuickAction?, pos: Int, actionId: Int) {
        if (bC_FromExport){
            when (aoC_QuickFunction2[pos]) {
                aoC_QuickFunction2[0] -> {
                    C_GETxGetDirPath()
                }
            }
        }else {
            requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectDate).selectedIndex = 6
            requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectDate).isEnabled = false
            requireView().findViewById<TextView>(R.id.osn37GFromDate).isEnabled = true
            when (aoC_QuickFunction[pos]) {
                aoC_QuickFunction[0] -> {
                    bC_ShowCSV = true
                    // Passes the stored show and date positions, so the listing starts from the
                    // range and type already chosen.
                    presenter.loadData4CSV(nC_ShowPosition,nC_DatePosition)
                    requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
                    requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
                    // In CSV mode the check button, showing the more icon, takes the place of the
                    // centre button and opens the export menu.
                    requireView().findViewById<ImageButton>(R.id.oibCNChk).setImageResource(R.drawable.pcn_more)
                }
            }
        }
    }

    /**
     * Runs only when the folder picker returns success for REQUEST_DIRECTORY. The picked folder is
     * read from the "data" extra and becomes the export path before the export starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DIRECTORY && resultCode == Activity.RESULT_OK) {
            val folderName = data?.extras?.get("data")
            tC_Path = folderName.toString()
            C_PRCxExportFile()
            Log.d("test", "onActivityResult: $folderName")
        }
    }

    /**
     * The configured language is applied to the resources before any label is read, so the spinner
     * entries and header come out in that language.
     */
    private fun initView(){
        val locale = Locale(CVB.tVB_LanguageCha)
        val config = this.resources.configuration
        config.locale = locale
        this.requireContext().resources.updateConfiguration(config,this.requireContext().resources.displayMetrics)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_more)
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).text = requireContext().getString(R.string.t37header)

        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.GONE
        // The item order is relied on elsewhere: index 0 is today, which the back button restores,
        // and index 6 is custom, which onItemClick forces.
        requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectDate).setItems(requireContext().getString(R.string.tcnbyToday),requireContext().getString(R.string.tcnbyYesterday),requireContext().getString(R.string.tcnbyLast7day),requireContext().getString(R.string.tcnbyLast30day),requireContext().getString(R.string.tcnbyThismonth),requireContext().getString(R.string.tcnbyLastmonth),requireContext().getString(R.string.tcnbyCustom))

        // The order here defines the show positions 0, 1 and 2 used by setData4CSV.
        requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectShow).setItems(requireContext().getString(R.string.tcnbybill),requireContext().getString(R.string.tcnbyproduct),requireContext().getString(R.string.tcnbyrcv),)


        // Both date fields start read-only; only the custom range or CSV mode enables the from
        // field.
        requireView().findViewById<TextView>(R.id.osn37GFromDate).isEnabled = false
        requireView().findViewById<TextView>(R.id.osn37GToDate).isEnabled = false
    }

    /**
     * Wires every control to the presenter or to the mode flags. No data is loaded here.
     */
    private fun initAction() {
        // In CSV mode the back button restores the dashboard header buttons, clears both flags and
        // reloads today's data. Otherwise it pops this fragment and resets the date spinner to
        // today, unlocked.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(View.OnClickListener {
            if (bC_ShowCSV){
                requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
                bC_ShowCSV = false
                bC_FromExport = false
                presenter.loadTodayData(requireContext().getString(R.string.tcnbyToday))
            }else {
                fragmentManager!!.popBackStack()
                requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectDate).isEnabled = true
                requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectDate).selectedIndex = 0
            }
        })

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(View.OnClickListener {
            oC_QuickFuncMenu?.show(it)
        })

        // Records the position first so that a later CSV load or export uses it. Outside CSV mode
        // the picked label is routed by text: today and yesterday to loadTodayData, the 7-day,
        // 30-day and custom labels to loadGraphByDate, and the two month labels to
        // loadGraphByMonth, with -1 selecting last month. Unknown labels fall back to
        // loadTodayData.
        requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectDate).setOnItemSelectedListener { _, position, _, item ->
            nC_DatePosition = position
            if (!bC_ShowCSV){
                if (item == requireContext().getString(R.string.tcnbyCustom)) {
                    requireView().findViewById<TextView>(R.id.osn37GFromDate).isEnabled = true
                    requireView().findViewById<TextView>(R.id.osn37GToDate).isEnabled = false
                    // The custom range starts with today as its end date in yyyy-MM-dd form,
                    // matching the format the date picker writes.
                    requireView().findViewById<TextView>(R.id.osn37GToDate).text = oC_CSP.C_GETtDateNowToString("yyyy-MM-dd")
                }else{
                    requireView().findViewById<TextView>(R.id.osn37GFromDate).isEnabled = false
                    requireView().findViewById<TextView>(R.id.osn37GToDate).isEnabled = false
                }
                if (item == requireContext().getString(R.string.tcnbyToday)){
                    presenter.loadTodayData(item.toString())

                }else if(item == requireContext().getString(R.string.tcnbyYesterday)){
                    presenter.loadTodayData(item.toString())
                }else if(item == requireContext().getString(R.string.tcnbyLast7day)){
                    presenter.loadGraphByDate(item.toString())

                }else if(item == requireContext().getString(R.string.tcnbyLast30day)){
                    presenter.loadGraphByDate(item.toString())
                }else if (item == requireContext().getString(R.string.tcnbyThismonth)){
                    presenter.loadGraphByMonth(item.toString())

                }else if (item == requireContext().getString(R.string.tcnbyLastmonth)){
                    presenter.loadGraphByMonth(item.toString(),-1)

                }else if (item == requireContext().getString(R.string.tcnbyCustom)){
                    // Until a start date is picked, the to-date text is passed as both the start
                    // and the end, so the range covers a single day.
                    presenter.loadGraphByDate(item.toString(),requireView().findViewById<TextView>(R.id.osn37GToDate).text.toString(),requireView().findViewById<TextView>(R.id.osn37GToDate).text.toString())
                }else{
                    presenter.loadTodayData(item.toString())
                }
            }else{
                // In CSV mode a new date only reloads the listing, keeping the current show
                // position.
                presenter.loadData4CSV(nC_ShowPosition,item.toString())
            }
        }

        // Changing what to show always reloads the listing, using the stored show position
        // together with the picked label.
        requireView().findViewById<MaterialSpinner>(R.id.osn37GSelectShow).setOnItemSelectedListener { _, position, _, item ->
            nC_ShowPosition = position
            presenter.loadData4CSV(nC_ShowPosition,item.toString())
        }

        // Opens a date picker on today. Its month is zero-based, so one is added, and both parts
        // are padded to two digits: month index 0 and day 7 become "01" and "07". Choosing a date
        // loads the range from that date to the current to-date.
        requireView().findViewById<TextView>(R.id.osn37GFromDate).setOnClickListener {
            val mcurrentDate = Calendar.getInstance()
            val context = requireContext()
            val mDatePicker = DatePickerDialog(
                context,
                DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
                    requireView().findViewById<TextView>(R.id.osn37GFromDate).text = selectedYear.toString() + "-" + DecimalFormat("00").format(selectedMonth + 1) + "-" + DecimalFormat("00").format(selectedDay.toLong())
                    val startLimit = selectedYear.toString() + "-" + DecimalFormat("00").format(selectedMonth + 1) + "-" + DecimalFormat("00").format(selectedDay.toLong())
                    // A fixed literal label is passed here instead of the resource string used
                    // elsewhere for the custom entry.
                    presenter.loadGraphByDate("กำหนดเอง",startLimit, requireView().findViewById<TextView>(R.id.osn37GToDate).text.toString())

                },
                mcurrentDate[Calendar.YEAR],
                mcurrentDate[Calendar.MONTH],
                mcurrentDate[Calendar.DAY_OF_MONTH]
            )
            // The same Calendar is moved back 30 days to set the earliest pickable date, then
            // forward 30 days to restore today as the latest, so only the last 30 days can be
            // chosen.
            mcurrentDate.add(Calendar.DAY_OF_MONTH, -30)
            mDatePicker.datePicker.minDate = mcurrentDate.timeInMillis
            mcurrentDate.add(Calendar.DAY_OF_MONTH, 30)
            mDatePicker.datePicker.maxDate = mcurrentDate.timeInMillis
            mDatePicker.show()
        }

        // The flag is set when the export menu opens, so the next onItemClick is routed to the
        // export branch.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(View.OnClickListener {
            oC_QuickFuncMenu2?.show(it)
            bC_FromExport = true
        })
    }

    /**
     * Both menus must exist before any click, and the presenter gets the context before the first
     * load of today's data.
     */
    private fun initProcess() {
        C_DWNaoKeyBoard()
        C_DWNaoKeyBoard2()
        presenter.setContext(requireContext())
        presenter.loadTodayData(requireContext().getString(R.string.tcnbyToday))
    }

    /**
     * Builds the first menu with one localized entry. Action ids start at 1, while onItemClick
     * relies on the zero-based position, not the id. The returned list is not used by the caller.
     */
    private fun C_DWNaoKeyBoard(): ArrayList<String> {
        val aoList : ArrayList<String> = ArrayList()
        aoList.add(getString(R.string.tcnsallist))
        var i = 1
        oC_QuickFuncMenu = CQuickAction(requireActivity(), CQuickAction.VERTICAL)
        oC_QuickFuncMenu!!.setOnActionItemClickListener(this)
        aoC_QuickFunction = aoList
        for (list in aoList) {
            oC_QuickFuncMenu!!.addActionItem(CActionItem(i++, list))
        }
        return aoList
    }

    /**
     * Builds the export menu in the same way as the first menu, with a single export-to-CSV entry.
     */
    private fun C_DWNaoKeyBoard2(): ArrayList<String> {
        val aoList : ArrayList<String> = ArrayList()
        aoList.add(getString(R.string.tcnexportcsv))
        var i = 1
        oC_QuickFuncMenu2 = CQuickAction(requireActivity(), CQuickAction.VERTICAL)
        oC_QuickFuncMenu2!!.setOnActionItemClickListener(this)
        aoC_QuickFunction2 = aoList
        for (list in aoList) {
            oC_QuickFuncMenu2!!.addActionItem(CActionItem(i++, list))
        }
        return aoList
    }

    /**
     * Launches the folder picker; its result comes back through onActivityResult with
     * REQUEST_DIRECTORY.
     */
    private fun C_GETxGetDirPath() {
        val startIntent = Intent(requireContext(), FolderPicker::class.java)
        startActivityForResult(startIntent, REQUEST_DIRECTORY)
    }

    /**
     * Shows a progress dialog, asks the presenter to write the CSV for the stored path, show
     * position and date position, then dismisses the dialog after a fixed 3000 ms; the one-second
     * ticks do nothing.
     */
    private fun C_PRCxExportFile(){
        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.show()
        progressDialog.setMessage(requireContext().getString(R.string.tcnexport))

        presenter.sendData2CSV(tC_Path,nC_ShowPosition,nC_DatePosition)

        var oC_Timer: CountDownTimer? = null
        // This runs from onActivityResult on the main thread, where runOnUiThread executes the
        // block immediately, so oC_Timer is assigned before start is called.
        activity!!.runOnUiThread {
            oC_Timer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) { }
                override fun onFinish() { progressDialog.dismiss() }
            }
        }
        oC_Timer!!.start()
    }

    private fun String.toDec(nShow: Int): String {
        val nNumShow: DecimalFormat = when (nShow) {
            1 -> DecimalFormat("###,###,##0.0")
            2 -> DecimalFormat("###,###,##0.00")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }
        return if (this == "") {
            nNumShow.format("0".toDouble())
        }else{
            nNumShow.format(this.replace(",","").toDouble())
        }
    }

    /**
     * Feeds the chart pager one C37Dashboard_Chart page per chart object, in list order.
     */
    inner class C38AdapterPager(
        fragmentManager: FragmentManager, var aoObj: ArrayList<C37Dashboard_ChartObj>
    ) : FragmentStatePagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return C37Dashboard_Chart(aoObj[position])
        }

        override fun getCount(): Int {
            return aoObj.size
        }

        /**
         * In tablet mode each page takes half the width, so two charts show side by side.
         */
        override fun getPageWidth(position: Int): Float {
            if (CVB.bVB_TabletMode){
                return 0.5f
            }
            return super.getPageWidth(position)
        }
    }

    /**
     * Lists bills with date, document number, type and total. A type of "1" shows the sale label,
     * and any other value shows the return label.
     */
    inner class C37AdapterBill(
        var poCon: Context, var aoBill: ArrayList<CSaleByBill>
    ) : RecyclerView.Adapter<C37AdapterBill.C37VHolderBill>() {
        inner class C37VHolderBill(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var otv37itembillDate = itemView.findViewById<TextView>(R.id.otv37itembillDate)
            var otv37itembillDocno = itemView.findViewById<TextView>(R.id.otv37itembillDocno)
            var otv37itembillType = itemView.findViewById<TextView>(R.id.otv37itembillType)
            var otv37itembillTotal = itemView.findViewById<TextView>(R.id.otv37itembillTotal)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C37VHolderBill {
            return C37VHolderBill(LayoutInflater.from(poCon).inflate(R.layout.w37_rvitem_bill,parent,false))
        }

        override fun onBindViewHolder(holder: C37VHolderBill, position: Int) {
            holder.otv37itembillDate.text = aoBill[position].otbTitleDocDate
            holder.otv37itembillDocno.text = aoBill[position].otbTitleDocNo
            holder.otv37itembillType.text = poCon.getString(if (aoBill[position].otbTitleDocType == "1") R.string.tTSale else R.string.tTReturn)
            holder.otv37itembillTotal.text = aoBill[position].otbTitleTotal.toDec(CVB.nVB_DecShow)
        }
        override fun getItemCount(): Int {
            return aoBill.size
        }
    }

    /**
     * Lists product lines with their quantity, VAT-able amount, VAT and net total, each passed
     * through toDec.
     */
    inner class C37AdapterPdt(
        var poCon: Context, var aoPdt: ArrayList<CSaleByPdt>
    ) : RecyclerView.Adapter<C37AdapterPdt.C37VHolderPdt>() {
        inner class C37VHolderPdt(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var otv37itempdtDate = itemView.findViewById<TextView>(R.id.otv37itempdtDate)
            var otv37itempdtDocno = itemView.findViewById<TextView>(R.id.otv37itempdtDocno)
            var otv37itempdtname = itemView.findViewById<TextView>(R.id.otv37itempdtname)
            var otv37itempdtqty = itemView.findViewById<TextView>(R.id.otv37itempdtqty)
            var otv37itempdtvatable = itemView.findViewById<TextView>(R.id.otv37itempdtvatable)
            var otv37itempdtvat = itemView.findViewById<TextView>(R.id.otv37itempdtvat)
            var otv37itempdttotals = itemView.findViewById<TextView>(R.id.otv37itempdttotals)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C37VHolderPdt {
            return C37VHolderPdt(LayoutInflater.from(poCon).inflate(R.layout.w37_rvitem_pdt,parent,false))
        }

        override fun onBindViewHolder(holder: C37VHolderPdt, position: Int) {
            holder.otv37itempdtDate.text = aoPdt[position].otbTitleDocDate
            holder.otv37itempdtDocno.text = aoPdt[position].otbTitleDocNo
            holder.otv37itempdtname.text = aoPdt[position].otbTitlePdtName
            holder.otv37itempdtqty.text = aoPdt[position].otbTitleQty.toDec(CVB.nVB_DecShow)
            holder.otv37itempdtvatable.text = aoPdt[position].otbTitleVatable.toDec(CVB.nVB_DecShow)
            holder.otv37itempdtvat.text = aoPdt[position].otbTitleVat.toDec(CVB.nVB_DecShow)
            holder.otv37itempdttotals.text = aoPdt[position].otbTitleNetAfHD.toDec(CVB.nVB_DecShow)
        }

        override fun getItemCount(): Int {
            return aoPdt.size
        }
    }

    /**
     * Lists receive-type rows using the bill row layout; the type column shows the receive name
     * and the total column shows the net amount.
     */
    inner class C37AdapterRCV(
        var poCon: Context, var aoBill: ArrayList<CSaleByRcv>
    ) : RecyclerView.Adapter<C37AdapterRCV.C37VHolderRCV>() {
        inner class C37VHolderRCV(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var otv37itembillDate = itemView.findViewById<TextView>(R.id.otv37itembillDate)
            var otv37itembillDocno = itemView.findViewById<TextView>(R.id.otv37itembillDocno)
            var otv37itembillType = itemView.findViewById<TextView>(R.id.otv37itembillType)
            var otv37itembillTotal = itemView.findViewById<TextView>(R.id.otv37itembillTotal)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C37VHolderRCV {
            return C37VHolderRCV(LayoutInflater.from(poCon).inflate(R.layout.w37_rvitem_bill,parent,false))
        }

        override fun onBindViewHolder(holder: C37VHolderRCV, position: Int) {
            holder.otv37itembillDate.text = aoBill[position].otbTitleDocDate
            holder.otv37itembillDocno.text = aoBill[position].otbTitleDocNo
            holder.otv37itembillType.text = aoBill[position].otbTitleRcvName
            holder.otv37itembillTotal.text = aoBill[position].otbTitleNet.toDec(CVB.nVB_DecShow)
        }
        override fun getItemCount(): Int {
            return aoBill.size
        }
    }
}
