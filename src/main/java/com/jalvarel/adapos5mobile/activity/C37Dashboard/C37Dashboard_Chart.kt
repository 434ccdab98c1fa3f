/*
 * Shows one bar chart built from a serializable chart description. The description travels in the
 * fragment's arguments and is read back after the view is inflated. Its title, colours, category
 * labels and values become an AAChartModel whose y axis is capped at the description's max, and
 * that model is drawn into the layout's AAChartView.
 */
package com.jalvarel.adapos5mobile.activity.C37Dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip

/**
 * The chart data passed to the constructor is kept in the arguments bundle under the "Chart" key,
 * so the system can rebuild this page with it through the no-argument constructor.
 */
class C37Dashboard_Chart() : Fragment() {

    /**
     * Callers must use this constructor before the fragment is shown, because the no-argument one
     * alone leaves the obj getter nothing to read.
     */
    constructor(obj: C37Dashboard_ChartObj) : this() {
        val oBundle = Bundle()
        oBundle.putSerializable("Chart", obj)
        arguments = oBundle
    }

    /**
     * Deserialized again from the arguments on every access, and requireArguments throws
     * IllegalStateException when no arguments were set.
     */
    val obj: C37Dashboard_ChartObj
        get() = requireArguments().getSerializable("Chart") as C37Dashboard_ChartObj

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.w37_dashboard__chart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ptTitle = obj.ptTitle
        val ptColorBGHex = obj.ptColorBGHex
        val ptColorBarHex = obj.ptColorBarHex
        val paoXAxisValue = obj.paoXAxisValue
        val paoYAxisValue = obj.paoYAxisValue
       // Both axis arrays must be non-null, otherwise the !! throws before anything is drawn. The
       // Float values are passed on as Array<Any> for the series data.
       setBind(ptTitle,ptColorBGHex,ptColorBarHex,paoXAxisValue!!,paoYAxisValue!! as Array<Any>)
    }


    fun setChart(ptYAxisTitle: String,ptColorBackgroundHex: String,ptColorBarHex :String, atCategories: Array<String>,atData :Array<Any>):AAChartModel{
        // The tooltip renders HTML from a JavaScript formatter string and shows values with two
        // decimals.
        val aaTooltip = AATooltip()
            .useHTML(true)
            .formatter(
                " function () {\n" +
                        "return ' \uD83C\uDF15 \uD83C\uDF16 \uD83C\uDF17 \uD83C\uDF18 \uD83C\uDF11 \uD83C\uDF12 \uD83C\uDF13 \uD83C\uDF14 <br/> '\n" +
                        "+  this.x <br/> \n" +
                        "+  this.y\n" +
                        "}"
            )
            .valueDecimals(2);
        val aaChartModel= AAChartModel()
            .chartType(AAChartType.Bar)
            .backgroundColor(ptColorBackgroundHex)
            .yAxisTitle(ptYAxisTitle)
            .categories(atCategories)
            .yAxisMax(this.obj.max)
            .series(
                arrayOf(
                    AASeriesElement()
                    .color(ptColorBarHex)
                    .showInLegend(false)
                    .name("Item value")
                    .data(
                        atData
                    )
            )
        )

        return aaChartModel
    }

    fun setBind(ptYAxisTitle: String,ptColorHex: String,ptColorBarHex :String, atCategories: Array<String>,atData: Array<Any>){
        // This is only valid once the fragment view exists, as from onViewCreated. A null view, or
        // a view of another type with this id, makes the cast throw.
        val aaChartView = view?.findViewById<View>(R.id.ocm37chartFragment) as AAChartView
       aaChartView.aa_drawChartWithChartModel(setChart(ptYAxisTitle,ptColorHex,ptColorBarHex,atCategories,atData))

    }


}
