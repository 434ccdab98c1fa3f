/*
 * A Fragment that lists printers found by Epson network discovery and returns the chosen one's
 * target string through CDiscoverPrinterListener. onViewCreated sets up the header, binds
 * aC_PrinterList to the list view and starts discovery filtered to printers. Each device found is
 * appended on the UI thread. Tapping a row records its position, and the check button reports that
 * row's Target and pops the back stack. Restart clears the list and rediscovers, and onDestroy
 * stops discovery.
 */
package com.jalvarel.adapos5mobile.controller.printer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.epson.epos2.Epos2Exception
import com.epson.epos2.discovery.Discovery
import com.epson.epos2.discovery.DiscoveryListener
import com.epson.epos2.discovery.FilterOption

class CDiscoverPrinter(val listener: CDiscoverPrinterListener): Fragment(), View.OnClickListener {

    /**
     * Built in C_SETxPrinterView, reused by restartDiscovery and cleared in onDestroy.
     */
    private var oC_FilterOption: FilterOption? = null
    private var oC_PrinterListAdapter: SimpleAdapter? = null
    /**
     * The adapter holds this same list instance, so adding or clearing items and then calling
     * notifyDataSetChanged refreshes the view.
     */
    private var aC_PrinterList: ArrayList<HashMap<String, String>>? = null
    /**
     * -1 means no row has been tapped yet, and the check button then does nothing.
     */
    private var nC_PrinterPosition: Int? = -1

    /**
     * Discovery results are handled on the UI thread because the list and its adapter are touched
     * by the ListView.
     */
    private val mDiscoveryListener = DiscoveryListener { deviceInfo ->
        activity!!.runOnUiThread {
            val item = HashMap<String, String>()
            item["PrinterName"] = deviceInfo.deviceName
            item["Target"] = deviceInfo.target
            aC_PrinterList!!.add(item)
            oC_PrinterListAdapter!!.notifyDataSetChanged()
            Log.d("test","onCreate: "+aC_PrinterList!!.size)
        }
    }

    /**
     * Implemented by the host to receive the Target of the chosen printer.
     */
    interface CDiscoverPrinterListener { fun onSelectPrinter(tTarget: String) }

    //  ---------------------------------- Section : PROCEDURES ----------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wcn_discover_printer,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both setup steps call requireView, so they run here, after onCreateView has returned the
        // layout.
        C_SETxIntial()
        C_SETxPrinterView()

        requireView().findViewById<Button>(R.id.ocmCNRestart).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
    }

    override fun onDestroy() {
        // Retries stop while discovery is still processing. Any other error ends the loop without
        // being reported.
        while (true) {
            try {
                Discovery.stop()
            } catch (e: Epos2Exception) {
                if (e.errorStatus == Epos2Exception.ERR_PROCESSING) {
                    continue
                }
            }

            break
        }

        oC_FilterOption = null


        super.onDestroy()
    }

    override fun onClick(p0: View?) {
        when(p0?.id){

            R.id.ocmCNRestart -> { restartDiscovery() }

            R.id.oibCNLeft -> { fragmentManager!!.popBackStack() }

            R.id.oibCNChk -> {

                if (nC_PrinterPosition != -1) {
                    // Target is the key filled in by mDiscoveryListener for each device.
                    val tTarget = aC_PrinterList!![nC_PrinterPosition!!]["Target"]!!
                    listener.onSelectPrinter(tTarget)
                    fragmentManager!!.popBackStack()
                }
            }
        }
    }

    private fun restartDiscovery() {
        // Same retry as onDestroy, except that other errors are shown and discovery is not
        // restarted.
        while (true) {
            try {
                Discovery.stop()
            } catch (e: Epos2Exception) {
                if (e.errorStatus == Epos2Exception.ERR_PROCESSING) {
                    continue
                }
                CShowMsg.showException(e, "stop", context);
                return;
            }

            break
        }

        // Old results are cleared before discovery starts again, so only devices found this time
        // are listed.
        aC_PrinterList!!.clear()
        oC_PrinterListAdapter!!.notifyDataSetChanged()

        try {
            Discovery.start(context, oC_FilterOption, mDiscoveryListener)
        } catch (e:Exception) {
            CShowMsg.showException(e, "stop", context);
        }

        return
    }

    private fun C_SETxIntial() {
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.wcnshowname).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.wcnshowname).text = getString(R.string.wcnprintersetting)
    }

    private fun C_SETxPrinterView() {
        aC_PrinterList = ArrayList()

        // Each map's PrinterName and Target values fill the otvCNPrinterName and otvCNTarget text
        // views of a row.
        oC_PrinterListAdapter = SimpleAdapter(context, aC_PrinterList, R.layout.wcn_printer_item,
                arrayOf("PrinterName", "Target"), intArrayOf(R.id.otvCNPrinterName,
                R.id.otvCNTarget))

        requireView().findViewById<ListView>(R.id.olvCNReceiveData).setAdapter(oC_PrinterListAdapter)
        requireView().findViewById<ListView>(R.id.olvCNReceiveData).setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->

            nC_PrinterPosition = position
        })

        oC_FilterOption = FilterOption()
        // Discovery is limited to printer devices, with the Epson filter set to FILTER_NAME.
        oC_FilterOption!!.setDeviceType(Discovery.TYPE_PRINTER)
        oC_FilterOption!!.setEpsonFilter(Discovery.FILTER_NAME)

        try {
            // A failure here is only logged, so the list stays empty until restart succeeds.
            Discovery.start(context, oC_FilterOption, mDiscoveryListener)
        } catch (e: Exception) {
            Log.d("test","Discovery : "+e)
        }
    }
}
