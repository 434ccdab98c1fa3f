/*
 * Shows a weighing form for one scanned product: the user enters a gross weight and, with the
 * settings checkbox on, a container weight and container count, and the form shows the net weight
 * and its price at the product's unit price. A checkbox listener and three text watchers recompute
 * the displayed total weight and amount on every edit, and write the same two numbers into cTotal
 * and cTotalw. The confirm button checks the input according to bStatus. It then writes price and
 * weight into the product and into CVB fields, passes the product to the listener and pops this
 * fragment off the back stack. Values held on CVB are read back when the view is built and when
 * the container panel opens, so weights stored there show up again.
 */
package com.jalvarel.adapos5mobile.activity.C43PdtWeight

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.DecimalFormat

/**
 * Takes the product being weighed and the callback that receives it on confirm; poPdt's FCPdtPrice
 * is the unit price behind every amount computed here.
 */
class C43PdtWeightTablet(
    private var poPdt: cmlPdt_Scan,
    private var poListener: CmlPdtWeightListeners
) : Fragment(), View.OnClickListener {
    /**
     * True while the settings checkbox is checked; it picks which checks and which stored values
     * the confirm button uses.
     */
    var bStatus: Boolean = false
    /**
     * cTotal is the last computed weight (net or gross) and cTotalw that weight times the unit
     * price; every recompute path sets both.
     */
    var cTotal = 0.00
    var cTotalw = 0.00

    /**
     * Every formatted number shown in this form goes through this instance's C_SETtNumberFormat.
     */
    val oC_CSP: CSP = CSP()

    //Initial View
    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.w43_pdtscale, container, false)
    }

    /**
     * Setup runs here and not in onCreateView because C_PRCxStartDisChg calls requireView()
     * throughout, which throws until the view has been returned.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(poView: View, savedInstanceState: Bundle?) {
        // Everything is wired in this one call, so the listeners exist only after the view has
        // been created.
        C_PRCxStartDisChg()
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun C_PRCxStartDisChg() {
        // The back button pops the fragment without calling the listener, so neither the product
        // nor the CVB fields change.
        requireView().findViewById<ImageButton>(R.id.oiv08SNBack).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oiv08SNBack).setOnClickListener{
            fragmentManager!!.popBackStack()
        }
        // Confirm handler; bStatus decides whether container data is required.
        requireView().findViewById<ImageButton>(R.id.oibCNChks).setOnClickListener{
            if (bStatus) {
                // Container mode needs a positive net weight and all three inputs filled, e.g.
                // gross 1.00 with 2 containers of 0.5 gives net 0.00 and is rejected with the
                // alert below.
                if(requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble() > 0.00 &&
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty() &&
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty() &&
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isNotEmpty()){
                    // The price is read back from the displayed price field, not from poPdt, and
                    // the product quantity becomes the displayed net weight.
                    this.poPdt.FCPdtPrice = requireView().findViewById<TextView>(R.id.oet08pds_pdtname2).text.toString().toDouble()
                    this.poPdt.cQty = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()
                    CVB.cVB_PdtPrice = requireView().findViewById<TextView>(R.id.oet08pds_pdtname2).text.toString().toDouble()
                    CVB.cVB_SetPrice = requireView().findViewById<TextView>(R.id.oet08pds_pdtname2).text.toString().toDouble()
                    CVB.cVB_PdtQty = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()
                    // The listener runs after the product and the CVB price and quantity are set,
                    // but before the weight, container count and gross are stored on CVB in the
                    // next three lines.
                    this.poListener.C_CALxPdtWeights(this.poPdt)
                    CVB.cVB_Weight = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble()
                    CVB.cVB_ContainerQTY = requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
                    CVB.cVB_WeightTotel = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble()
                    fragmentManager!!.popBackStack()
                }else{
                    // Shows the fixed alert text under the default error header; the form stays
                    // open.
                    C_ALTxMSG("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e2b\u0e49\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19")
                }
            }else{
                // Without containers only the gross field has to be filled; the stored total, the
                // product quantity and CVB's quantity all take the displayed total weight, and the
                // price stays the product's own.
                if(requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isNotEmpty()) {
                    CVB.cVB_WeightTotel = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()
                    CVB.cVB_PdtPrice = this.poPdt.FCPdtPrice
                    CVB.cVB_SetPrice = this.poPdt.FCPdtPrice
                    CVB.cVB_PdtQty = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()
                    this.poPdt.cQty = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()
                    this.poListener.C_CALxPdtWeights(this.poPdt)
                    fragmentManager!!.popBackStack()
                }else{
                    C_ALTxMSG("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e2b\u0e49\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19")
                }
            }
        }

        // The header fields show the product's code, name and formatted unit price, with 1.00 in
        // the third field.
        requireView().findViewById<TextView>(R.id.oetCNpds_pdtcode).text = this.poPdt.FTPdtCode.toEditable()
        requireView().findViewById<TextView>(R.id.oet08pds_pdtnames).text = this.poPdt.FTPdtName.toEditable()
        requireView().findViewById<TextView>(R.id.oet08pds_pdtname2).text = oC_CSP.C_SETtNumberFormat(this.poPdt.FCPdtPrice).toEditable()
        requireView().findViewById<TextView>(R.id.oet08pds_pdtname3).text = oC_CSP.C_SETtNumberFormat("1.00").toEditable()

        // The text watchers are registered only further down, so these assignments do not trigger
        // any recomputation; the totals for the starting values are computed directly below.
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text = CVB.cVB_WeightTotel.toEditable()
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text = "".toEditable()
        requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text = "".toEditable()
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text = "1.00".toEditable()

        if(requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty() &&
            requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty()) {
            // Net weight: total weight minus container weight times container count
            val cContainerWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text}".toDouble() * "${requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text}".toDouble()
            val cNetWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble() - cContainerWeight
            requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cNetWeight)
            requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cNetWeight * this.poPdt.FCPdtPrice)
            cTotal = cNetWeight
            cTotalw = cNetWeight * this.poPdt.FCPdtPrice
        }else{
            // Puts the gross weight held on CVB into the field, which the confirm handler also
            // writes; a Double prints through toString, so 2.5 appears as 2.5.
            requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text = CVB.cVB_WeightTotel.toEditable()
        }
        // The starting totals come from the gross with no container deduction, e.g. gross 2.5 at
        // price 40 shows 2.50 and 100.00.
        val cGrossWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble()
        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cGrossWeight)
        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cGrossWeight * this.poPdt.FCPdtPrice)
        cTotal = cGrossWeight
        cTotalw = cGrossWeight * this.poPdt.FCPdtPrice

        // Checking the box opens the container panel and switches to net-weight mode; unchecking
        // clears the container inputs and falls back to the gross.
        requireView().findViewById<CheckBox>(R.id.ocb43setting).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<LinearLayout>(R.id.oll43setting).visibility = View.VISIBLE
                if(requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty() &&
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty()){
                    // Setting the gross fires its watcher, which already recomputes; the lines
                    // below then compute the same net again from the final field values.
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text = CVB.cVB_WeightTotel.toEditable()
                    // Net is gross minus container weight times count, e.g. gross 5, weight 0.25,
                    // count 2 gives 0.50 of containers, net 4.50 and an amount of 90.00 at price
                    // 20.
                    val cContainerWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text}".toDouble() * "${requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text}".toDouble()
                    val cNetWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble() - cContainerWeight
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cNetWeight)
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cNetWeight * this.poPdt.FCPdtPrice)
                    cTotal = cNetWeight
                    cTotalw = cNetWeight * this.poPdt.FCPdtPrice
                }else{
                    // Each setText here fires its field's watcher. Setting the weight while the
                    // count is still empty makes the weight watcher put 1.00 into the count before
                    // the next line replaces it, so only the computation after all three are set
                    // is final.
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text = CVB.cVB_Weight.toEditable()
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text = CVB.cVB_ContainerQTY.toEditable()
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text = CVB.cVB_WeightTotel.toEditable()
                    val cContainerWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text}".toDouble() * "${requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text}".toDouble()
                    val cNetWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble() - cContainerWeight
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cNetWeight)
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cNetWeight * this.poPdt.FCPdtPrice)
                    cTotal = cNetWeight
                    cTotalw = cNetWeight * this.poPdt.FCPdtPrice
                }
                // The flag is set after the totals, so the confirm handler sees container mode
                // only once the panel is filled.
                bStatus = true
            } else {
                // Clearing these fields fires their watchers, which show 0.00 for both totals; the
                // totals are rebuilt from the gross afterwards for that reason.
                requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text = "".toEditable()
                requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text = "".toEditable()
                if(requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isNotEmpty()) {
                    val cGrossWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble()
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cGrossWeight)
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cGrossWeight * this.poPdt.FCPdtPrice)
                    cTotal = cGrossWeight
                    cTotalw = cGrossWeight * this.poPdt.FCPdtPrice
                }else{
                    // An empty gross falls back to 1.00, e.g. at price 35 the form shows 1.00 and
                    // 35.00.
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text = "1.00".toEditable()
                    val cGrossWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble()
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cGrossWeight)
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cGrossWeight * this.poPdt.FCPdtPrice)
                    cTotal = cGrossWeight
                    cTotalw = cGrossWeight * this.poPdt.FCPdtPrice
                }
                bStatus = false
                // The panel is hidden only after the inputs it holds have been cleared.
                requireView().findViewById<LinearLayout>(R.id.oll43setting).visibility = View.GONE
            }
        }

        // onTextChanged runs after the text has changed, so reading the field inside the watcher
        // returns the new value.
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Emptying the container weight, or an empty gross field, zeroes both totals
                // instead of keeping the last net value.
                if(s.toString().isEmpty() || requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isEmpty()){
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat("0.00")
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat("0.00")
                }else{
                    if(requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty() &&
                        requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty()) {
                        // The net can go negative when the containers outweigh the gross, e.g.
                        // gross 1.00 with 2 containers of 0.6 shows -0.20; the confirm check on a
                        // positive total rejects that value.
                        val cContainerWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text}".toDouble() * "${requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text}".toDouble()
                        // A non-numeric gross field throws NumberFormatException here, because
                        // only emptiness is checked.
                        val cNetWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble() - cContainerWeight
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cNetWeight)
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cNetWeight * poPdt.FCPdtPrice)
                        cTotal = cNetWeight
                        cTotalw = cNetWeight * poPdt.FCPdtPrice
                    }else{
                        // Container weight typed while quantity is empty defaults quantity to
                        // 1.00 and keeps the gross typed, e.g. weight 0.2 on gross 1.00 gives net
                        // 0.80. The setText fires the quantity watcher, which recomputes the same
                        // values again.
                        requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).setText("1.00")
                        val cContainerWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text}".toDouble() * "${requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text}".toDouble()
                        val cNetWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble() - cContainerWeight
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cNetWeight)
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cNetWeight * poPdt.FCPdtPrice)
                        cTotal = cNetWeight
                        cTotalw = cNetWeight * poPdt.FCPdtPrice
                    }
                }
            }
        })
        // Quantity watcher; it reacts only in onTextChanged.
        requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The quantity watcher mirrors the weight watcher: an empty quantity or gross
                // zeroes the totals and a missing weight is set to 1.00.
                if(s.toString().isNotEmpty() && requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isNotEmpty()){
                    if(requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty() &&
                        requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty()) {
                        val cContainerWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text}".toDouble() * "${requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text}".toDouble()
                        val cNetWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble() - cContainerWeight
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cNetWeight)
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cNetWeight * poPdt.FCPdtPrice)
                        cTotal = cNetWeight
                        cTotalw = cNetWeight * poPdt.FCPdtPrice
                    }else{
                        // Setting the weight fires the weight watcher, which now sees a count and
                        // computes the same net; e.g. gross 5, count 2 and the default weight 1.00
                        // give containers 2.00 and net 3.00.
                        requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).setText("1.00")
                        val cContainerWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text}".toDouble() * "${requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text}".toDouble()
                        val cNetWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble() - cContainerWeight
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cNetWeight)
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cNetWeight * poPdt.FCPdtPrice)
                        cTotal = cNetWeight
                        cTotalw = cNetWeight * poPdt.FCPdtPrice
                    }
                }else{
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat("0.00")
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat("0.00")
                }
            }
        })

        // Gross watcher; it uses the container data only when both container fields are filled.
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
            // Both totals drop to 0.00 before every gross edit, so an empty gross leaves them at
            // zero.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat("0.00")
                requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat("0.00")
            }
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The same empty check is repeated in onTextChanged because an edit that empties
                // the gross must leave the totals at 0.00.
                if(s.toString().isNotEmpty()){
                    if(requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty() &&
                        requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty()) {
                        val cContainerWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text}".toDouble() * "${requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text}".toDouble()
                        val cNetWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble() - cContainerWeight
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cNetWeight)
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cNetWeight * poPdt.FCPdtPrice)
                        cTotal = cNetWeight
                        cTotalw = cNetWeight * poPdt.FCPdtPrice
                    }else{
                        // With no container data the net is the gross itself, e.g. gross 3 at
                        // price 10 shows 3.00 and 30.00.
                        val cGrossWeight = "${requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text}".toDouble()
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat(cGrossWeight)
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat(cGrossWeight * poPdt.FCPdtPrice)
                        cTotal = cGrossWeight
                        cTotalw = cGrossWeight * poPdt.FCPdtPrice
                    }
                }else{
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text = oC_CSP.C_SETtNumberFormat("0.00")
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).text = oC_CSP.C_SETtNumberFormat("0.00")
                }
            }
        })
    }

    override fun onClick(poView: View) {
        TODO("Not yet implemented")
    }

    private fun C_PRCxSetupView(pnNumber: Int) {
    }

    /**
     * Builds the same non-cancelable dialog as C_ALTxMSG but takes the title as a required second
     * argument instead of defaulting it.
     */
    private fun C_ALTxMSGError(ptDescription: String, ptTitle: String) {
        val poView = LayoutInflater.from(this.context).inflate(R.layout.wcn_custom_title,null)
        poView.findViewById<TextView>(R.id.oChtCNDioTitle).text = ptTitle
        val poDialog = AlertDialog.Builder(this.context)
        poDialog.setCustomTitle(poView)
        poDialog.setMessage(ptDescription)
        CLog.C_WRIxLog(
            this::class.java,
            1,
            "C_ALTxMSGError $ptTitle $ptDescription"
        )
        poDialog.setCancelable(false)
        poDialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        poDialog.create().show()
    }

    /**
     * Shows a modal dialog with a custom title view and logs the header and message through CLog
     * before showing it; the header defaults to the wcnError string.
     */
    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = getString(R.string.wcnError)) {
        // The title layout is inflated with no parent because the dialog builder attaches it.
        val poView = LayoutInflater.from(this.context).inflate(R.layout.wcn_custom_title, null)
        poView.findViewById<TextView>(R.id.oChtCNDioTitle).text = ptHeader
        val poDialog = AlertDialog.Builder(this.context)
        poDialog.setCustomTitle(poView)
        poDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(
            this::class.java,
            1,
            "C_ALTxMSG $ptHeader $ptMsg"
        )
        // The dialog cannot be closed by touching outside or pressing back; only the accept
        // button, which cancels it, closes it.
        poDialog.setCancelable(false)
        poDialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        poDialog.create().show()
    }
    /**
     * Wraps a string in a new Editable from the platform factory, so it can be assigned directly
     * to EditText.text.
     */
    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
    /**
     * Uses Double.toString, so 1.0 becomes "1.0" and not "1.00".
     */
    private fun Double.toEditable(): Editable = this.toString().toEditable()
    /**
     * Formats with one to four decimals and grouping, e.g. 1234.5 with nShow 3 gives 1,234.500
     * under comma grouping; any other nShow, such as 0 or 5, gives two decimals.
     */
    private fun Double.toDec(nShow: Int): String {
        val format: DecimalFormat
        when (nShow) {
            1 -> format = DecimalFormat("###,###,##0.0")
            2 -> format = DecimalFormat("###,###,##0.00")
            3 -> format = DecimalFormat("###,###,##0.000")
            4 -> format = DecimalFormat("###,###,##0.0000")
            else -> format = DecimalFormat("###,###,##0.00")
        }
        return format.format(this)
    }
    /**
     * Callback for the confirmed product; both calls in this class pass the non-null poPdt after
     * its price and quantity have been overwritten.
     */
    interface CmlPdtWeightListeners {
        fun C_CALxPdtWeights(poData: cmlPdt_Scan?)
    }
}
