/*
 * Shows the shift-close slip as an image and lets the user print it before returning to the main
 * menu. The slip data comes from the shared CProcessCloseShift.aoSlip. CCreateSlip turns it into
 * one image, and C28Adapter shows that image in a RecyclerView. The centre header button prints
 * through CPrinterBill and CPrinter when CVB.bVB_ShiftSUM is true. In every path it then starts
 * CSyncData and posts "MainMenu" on the CBusProvider bus.
 */
package com.jalvarel.adapos5mobile.activity.C07ShiftClose

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C28Adapter
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CCreateSlip
import com.jalvarel.adapos5mobile.utilities.CVB

class C07ShiftCloseSummary : Fragment(), View.OnClickListener {

    var oC_PrcCloseShift: CProcessCloseShift = CProcessCloseShift()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back navigation is swallowed on this screen
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed, so back navigation is blocked only while this screen exists.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w07shfclose_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The centre button is set enabled again each time the view is created, because onClick
        // disables it.
        this.C_SETxInitial()
        this.C_SETxImageSummary()
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = true
    }

    /**
     * Reuses the shared header views for this screen. It sets the title, the left and centre
     * icons, and the click handling, and this fragment receives the centre button's clicks.
     */
    fun C_SETxInitial(){
        requireView().findViewById<TextView>(R.id.otvCNHead).text = this.getText(R.string.t07sumsale)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.p07_printer)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).visibility = View.GONE
        // The left button returns through the bus event, not through the back stack.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            CBusProvider.getInstance().post("MainMenu")
        }
    }

    /**
     * Builds a one-item list: CCreateSlip renders aoSlip into an image, which is wrapped in a
     * CmlPrinterObj and shown by C28Adapter.
     */
    fun C_SETxImageSummary(){
        val oCCreateImage = CCreateSlip()
        val aoItem = arrayListOf(CmlPrinterObj(oCCreateImage.C_IMGoCreateSlip(CProcessCloseShift.aoSlip)))
        requireView().findViewById<RecyclerView>(R.id.orl07rv).layoutManager = LinearLayoutManager(requireContext())
        // The list is built once here and not changed later, so a fixed size holds.
        requireView().findViewById<RecyclerView>(R.id.orl07rv).setHasFixedSize(true)
        val oAdR  = C28Adapter(aoItem,requireContext())
        requireView().findViewById<RecyclerView>(R.id.orl07rv).adapter = oAdR
    }

    override fun onClick(poView: View?) {
        when(poView?.id){
            R.id.oibCNCenter -> {
                // Disabling the button first stops a second tap from starting another print and
                // sync while this one runs.
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = false
                val oCCreateImage = CCreateSlip()
                Log.d("test", "onClick: ${oCCreateImage.C_IMGoCreateSlip(CProcessCloseShift.aoSlip)}")
                oCCreateImage.C_IMGoCreateSlip(CProcessCloseShift.aoSlip, 0)
                try{
                    // When true, the slip is printed, and sync and navigation wait for the
                    // printer's onFinish. When false, sync and navigation happen at once.
                    if(CVB.bVB_ShiftSUM){
                        val oCPB = CPrinterBill(activity, context)
                        val aoItem = oCPB.C_PRNxPrintFullBill(CProcessCloseShift.aoSlip)
                        val oCPrinter = CPrinter()
                        val tHead = getString(R.string.t07sumsale)
                        // onFinish calls requireContext, so it depends on the fragment still being
                        // attached when printing ends.
                        oCPrinter.C_PRCxPrinter(tHead, requireContext(), requireActivity(), aoItem, object : CPrinter.CPListener {
                            override fun onFinish() {
                                CSyncData().C_CALxPrcSynService(requireContext())
                                CBusProvider.getInstance().post("MainMenu")
                            }
                        })
                    }
                    else{
                        CSyncData().C_CALxPrcSynService(requireContext())
                        CBusProvider.getInstance().post("MainMenu")
                    }
                }catch (e: Exception){
                    // Any exception while building or starting the print leads to the same sync
                    // and return, so the screen is not left with its button disabled.
                    CSyncData().C_CALxPrcSynService(requireContext())
                    CBusProvider.getInstance().post("MainMenu")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so a pause and resume does not register twice.
        CBusProvider.getInstance().register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, the mirror of the onStart order.
        CBusProvider.getInstance().unregister(this)
        super.onStop()
    }

}
