/*
 * Lets the user weigh one scanned product and confirm its net weight and price. Setup fills the
 * product fields and a gross total taken from CVB. It then attaches a checkbox listener that shows
 * or hides the container panel, and three text watchers that recompute net weight and price each
 * time the container weight, container count or gross total is edited. The checkbox state, kept in
 * bStatus, decides which fields the confirm button requires and where the price is read from.
 * Confirming writes results into poPdt and CVB, so values stored in CVB come back as defaults the
 * next time the screen opens.
 */
package com.jalvarel.adapos5mobile.activity.C43PdtWeight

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
 * Weighing screen for one scanned product. The net weight is the gross total minus the container
 * weight times the container count. The price is that net weight times poPdt.FCPdtPrice.
 * Confirming writes the result into poPdt and CVB, calls poListener, then pops this fragment.
 * The defaults let the system recreate it, without its product and listener.
 */
class C43PdtWeight(
    private var poPdt: cmlPdt_Scan = cmlPdt_Scan(),
    private var poListener: C43PdtWeight.CmlPdtWeightListeners? = null

) : Fragment(), View.OnClickListener {


    /**
     * Callback for the confirmed result. It receives the same poPdt instance, whose cQty has just
     * been set to the net weight.
     */
    interface CmlPdtWeightListeners {
        fun C_CALxPdtWeights(poData:  cmlPdt_Scan)
    }

    /**
     * Mirrors the settings checkbox: true while the container panel is shown. The confirm button
     * reads it to choose which fields must be filled.
     */
    var bStatus = false
    /**
     * Last net weight put on screen. Every recalculation writes it, but the zeroing done when a
     * field is emptied leaves it at its previous value.
     */
    var cTotal : Double = 0.0
    /**
     * Last price, kept in step with cTotal as cTotal times poPdt.FCPdtPrice.
     */
    var cTotalw : Double = 0.0

    /**
     * Number formatter used for the unit price and for every net weight and price shown.
     */
    val oC_CSP : CSP = CSP()


    /**
     * Inflates the scale layout without attaching it; the fragment manager attaches the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w43_pdtscale, container, false)
    }

    /**
     * Setup runs here and not in onCreateView because every step looks up views with requireView,
     * which throws until the view exists.
     */
    override fun onViewCreated(poView: View, savedInstanceState: Bundle?) {
        C_PRCxStartDisChg()
    }

    private fun C_PRCxStartDisChg() {


        requireView().findViewById<ImageButton>(R.id.oiv08SNBack).setImageResource(R.drawable.pcn_back_32)

        // Going back pops this fragment without calling poListener, so poPdt and CVB keep their
        // earlier values.
        requireView().findViewById<ImageButton>(R.id.oiv08SNBack).setOnClickListener {
            fragmentManager!!.popBackStack()
        }


        // Confirm button. Its checks and the source of the price depend on bStatus, that is, on
        // whether the container panel is open.
        requireView().findViewById<ImageButton>(R.id.oibCNChks).setOnClickListener {

            if (bStatus == true) {
                // Panel mode requires a net weight above zero and all three inputs filled.
                // Example: gross 5.0, weight 0.2, count 3 gives net 4.4, which passes.
                if ((requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble() > 0) &&
                    (requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty()) &&
                    (requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty()) &&
                    (requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isNotEmpty())
                  ) {

                    // FCPdtPrice keeps the unit price, read back from the displayed unit price
                    // field.
                    poPdt.FCPdtPrice = requireView().findViewById<TextView>(R.id.oet08pds_pdtname2).text.toString().toDouble()
                    // cQty takes the net weight, so the listener receives the weight as the sale
                    // quantity.
                    poPdt.cQty = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()

                    // Product price and set price both take the same unit price read from the
                    // screen.
                    CVB.cVB_PdtPrice   = requireView().findViewById<TextView>(R.id.oet08pds_pdtname2).text.toString().toDouble()
                    CVB.cVB_SetPrice   = requireView().findViewById<TextView>(R.id.oet08pds_pdtname2).text.toString().toDouble()
                    CVB.cVB_PdtQty     = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()

                    // The listener runs before the three CVB writes below, so during the callback
                    // CVB still holds the previous weight, count and gross total.
                    poListener?.C_CALxPdtWeights(poPdt)

                    // Storing these lets the next tick of the checkbox refill the three fields
                    // from CVB.
                    CVB.cVB_Weight = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble()
                    CVB.cVB_ContainerQTY   = requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
                    CVB.cVB_WeightTotel    = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble()

                    fragmentManager!!.popBackStack()


                } else {


                    // Shown when any check fails; nothing is written and the screen stays open.
                    C_ALTxMSG("กรุณากรอกข้อมูลให้ครบถ้วน")

                }
            } else {

                // Plain mode needs only the gross total. Here the net weight equals the gross
                // total and no zero check is made, so a net of 0.00 is accepted.
                if(
                        (requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isNotEmpty() )

                ){


                // บันทึกข้อมูล

                    CVB.cVB_WeightTotel    = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()

                    // Unlike panel mode, the price comes straight from poPdt instead of being read
                    // back from the screen.
                    CVB.cVB_PdtPrice   = poPdt.FCPdtPrice
                    CVB.cVB_SetPrice   = poPdt.FCPdtPrice
                    CVB.cVB_PdtQty     = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()

                    // Same net-weight-as-quantity rule as in panel mode, set before the listener
                    // is called.
                    poPdt.cQty = requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).text.toString().toDouble()
                    poListener?.C_CALxPdtWeights(poPdt)

                    fragmentManager!!.popBackStack()
                }else{

                    C_ALTxMSG("กรุณากรอกข้อมูลให้ครบถ้วน")
                }
            }
        }


        // Fills the header fields from poPdt. A missing code or name shows as empty text.
        requireView().findViewById<TextView>(R.id.oetCNpds_pdtcode).setText(poPdt.FTPdtCode.orEmpty().toEditable())
        requireView().findViewById<TextView>(R.id.oet08pds_pdtnames).setText(poPdt.FTPdtName.orEmpty().toEditable())
        requireView().findViewById<TextView>(R.id.oet08pds_pdtname2).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice).toEditable())
        // The field beside the unit price always starts at the fixed 1.00.
        requireView().findViewById<TextView>(R.id.oet08pds_pdtname3).setText(oC_CSP.C_SETtNumberFormat("1.00").toEditable())

        // These fills happen before any watcher is attached, so none of them triggers a
        // recalculation.
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).setText(CVB.cVB_WeightTotel.toEditable())
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).setText("".toEditable())
        requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).setText("".toEditable())
        // Replaces the CVB value set two lines above with 1.00.
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).setText("1.00".toEditable())

        // Weight and count were emptied just above, so this takes the else branch, which puts the
        // CVB gross total back over the 1.00.
        if ((requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty()) &&
            (requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty())){

            val cCulate_total   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble() *
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
            val culate_grandtotal   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble() - cCulate_total


            requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_grandtotal))
            requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_grandtotal))

            cTotal  = culate_grandtotal
            cTotalw = culate_grandtotal  * poPdt.FCPdtPrice
        }else{

            requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).setText(CVB.cVB_WeightTotel.toEditable())
        }

        // With no container deduction, the net weight is the gross total itself. Example: a stored
        // gross total of 2.5 at a unit price of 40 shows 2.5 and 100.
        val cCulate_total   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble()
        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(cCulate_total))
        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * cCulate_total))

        cTotal  = cCulate_total
        cTotalw = cCulate_total  * poPdt.FCPdtPrice








        // Ticking the box opens the container panel and subtracts container weight; unticking
        // clears those fields and closes it.
        requireView().findViewById<CheckBox>(R.id.ocb43setting).setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {

                requireView().findViewById<LinearLayout>(R.id.oll43setting).visibility = LinearLayout.VISIBLE

                // If weight and count still hold values, only the gross total is reset from CVB
                // and the net weight is recomputed from all three.
                if ((requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty()) &&
                    (requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty())){

                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).setText(CVB.cVB_WeightTotel.toEditable())
                    val cCulate_total   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble() *
                            requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
                    val culate_grandtotal   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble() - cCulate_total


                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_grandtotal))
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_grandtotal))

                    cTotal  = culate_grandtotal
                    cTotalw = culate_grandtotal  * poPdt.FCPdtPrice
                }else{


                    // Refills the three fields from CVB. Each setText fires that field's watcher.
                    // Filling weight while count is still empty makes the weight watcher put 1.00
                    // in count first, and the next line then overwrites it.
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).setText(CVB.cVB_Weight.toEditable())
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).setText(CVB.cVB_ContainerQTY.toEditable())
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).setText(CVB.cVB_WeightTotel.toEditable())

                    // Recomputes once all three fields hold their CVB values, replacing whatever
                    // the watchers showed along the way. Example: weight 0.2, count 3, gross 5.0
                    // gives 5.0 - 0.6 = 4.4.
                    val cCulate_total   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble() *
                            requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
                    val culate_grandtotal   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble() - cCulate_total


                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_grandtotal))
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_grandtotal))

                    cTotal  = culate_grandtotal
                    cTotalw = culate_grandtotal  * poPdt.FCPdtPrice


                }


                // Set only after the fields are filled, so confirming in panel mode sees the
                // restored values.
                bStatus = true

            } else {

                // Clearing each field fires its watcher, which shows 0.00 for net and price until
                // the lines below set them.
                requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).setText("".toEditable())
                requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).setText("".toEditable())
                if(
                    (requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isNotEmpty() )

                ){
                    // Without containers, the net weight equals the gross total.
                    val culate_GrandT   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble()
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_GrandT))
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_GrandT))

                    cTotal  = culate_GrandT
                    cTotalw = culate_GrandT  * poPdt.FCPdtPrice
                }else{
                    // Setting 1.00 fires the gross total watcher, which already shows 1.00 as the
                    // net. The lines below repeat that same result.
                    requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).setText("1.00".toEditable())
                    val culate_GrandT   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble()
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_GrandT))
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_GrandT))

                    cTotal  = culate_GrandT
                    cTotalw = culate_GrandT  * poPdt.FCPdtPrice
                }
                bStatus = false
                // Hidden only after the values are recomputed, matching bStatus now being false.
                requireView().findViewById<LinearLayout>(R.id.oll43setting).visibility = LinearLayout.GONE
            }
        }


        // Recomputes on every change to the container weight. An emptied field shows 0.00 for net
        // and price but leaves cTotal and cTotalw at their last values.
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                if(s.toString().length == 0) {
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat("0.00"))
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat("0.00"))
                }else{




                    if ((requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty()) &&
                        (requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty())){


                        // Example: gross 10, weight 0.5, count 4 gives 10 - 2 = 8, and a price of
                        // 8 times the unit price.
                        val cCulate_total   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble() *
                                requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
                        val culate_grandtotal   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble() - cCulate_total


                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_grandtotal))
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_grandtotal))

                        cTotal  = culate_grandtotal
                        cTotalw = culate_grandtotal  * poPdt.FCPdtPrice

                    }else{
                        // Fills an empty gross total and the count with 1.00 so the subtraction has
                        // operands. Each setText fires that field's own watcher before the lines below run.
                        // Example: weight 0.2 with an empty gross total gives 1 - 0.2 * 1 = 0.8.
                        if (requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isEmpty())
                            requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).setText("1.00")
                        requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).setText("1.00")

                        val cCulate_total   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble() *
                                requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
                        val culate_grandtotal   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble() - cCulate_total


                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_grandtotal))
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_grandtotal))

                        cTotal  = culate_grandtotal
                        cTotalw = culate_grandtotal  * poPdt.FCPdtPrice

                    }
                }
            }
        })


        // Container count watcher. It mirrors the weight watcher with the roles of weight and
        // count swapped.
        requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                // Same as for weight: an empty count zeroes the display and keeps cTotal
                // unchanged.
                if(s.toString().length == 0) {

                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat("0.00"))
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat("0.00"))
                }else{


                    if ((requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty()) &&
                        (requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty())){

                        // Example: weight 0.25, count 2, gross 3 gives 3 - 0.5 = 2.5.
                        val cCulate_total   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble() *
                                requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
                        val culate_grandtotal   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble() - cCulate_total


                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_grandtotal))
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_grandtotal))

                        cTotal  = culate_grandtotal
                        cTotalw = culate_grandtotal  * poPdt.FCPdtPrice

                    }else{
                        // Fills an empty gross total and the weight with 1.00. Filling the weight
                        // fires the weight watcher; both fields are filled by then, so that call
                        // takes its first branch and stops.
                        if (requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.isEmpty())
                            requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).setText("1.00")
                        requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).setText("1.00")

                        val cCulate_total   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble() *
                                requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
                        val culate_grandtotal   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDouble() - cCulate_total


                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_grandtotal))
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_grandtotal))

                        cTotal  = culate_grandtotal
                        cTotalw = culate_grandtotal  * poPdt.FCPdtPrice

                    }
                }
            }
        })


        // Gross total watcher. Unlike the other two, it never fills other fields; it only
        // recomputes from what is there.
        requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

                // Zeroes net and price before each change. If onTextChanged then returns early on
                // text that is not a number, those zeros stay on screen.
                requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat("0.00"))
                requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat("0.00"))


            }
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                if(s.toString().length == 0) {
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat("0.00"))
                    requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat("0.00"))
                }else{


                    if ((requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.isNotEmpty()) &&
                            (requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.isNotEmpty())){


                        val cCulate_total   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweight).text.toString().toDouble() *
                                requireView().findViewById<EditText>(R.id.oet43pds_pdtqty).text.toString().toDouble()
                        val culate_grandtotal   : Double = (requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDoubleOrNull() ?: return) - cCulate_total


                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_grandtotal))
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_grandtotal))
                        cTotal  = culate_grandtotal
                        cTotalw = culate_grandtotal  * poPdt.FCPdtPrice
                    }else{


                        // With either container field empty, the net weight is the gross total as
                        // typed.
                        val culate_GrandT   : Double = requireView().findViewById<EditText>(R.id.oet43pds_pdtweighttotal).text.toString().toDoubleOrNull() ?: return
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtweighttotalall).setText(oC_CSP.C_SETtNumberFormat(culate_GrandT))
                        requireView().findViewById<TextView>(R.id.otv43pds_pdtprice).setText(oC_CSP.C_SETtNumberFormat(poPdt.FCPdtPrice * culate_GrandT))

                        cTotal  = culate_GrandT
                        cTotalw = culate_GrandT  * poPdt.FCPdtPrice

                    }
                }
            }
        })


    }

    //region MsgBox

    private fun C_ALTxMSGError(ptDescription: String, ptTitle : String) {
        // Builds a dialog with the shared custom title layout, logs the title and message through
        // CLog at level 1, and shows it. Back and outside touches do not close it; only the accept
        // button does.
        val builder = AlertDialog.Builder(context)

        val viewCustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        (viewCustomTitle.findViewById(R.id.oTitlePrompt) as TextView).text = ptTitle
        builder.setCustomTitle(viewCustomTitle) // เเสดงหัว

        builder.setMessage(ptDescription)
        CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSGError $ptTitle $ptDescription")
        builder.setCancelable(false)

        builder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Same dialog as C_ALTxMSGError, with the header defaulting to the wcnError string. The
     * confirm button uses it for its validation message.
     */
    private fun C_ALTxMSG(pMSG: String, ptHeader: String = getString(R.string.wcnError)){
        val alertDialog = AlertDialog.Builder(context)
        val viewCustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        (viewCustomTitle.findViewById(R.id.oTitlePrompt) as TextView).text = ptHeader
        alertDialog.setCustomTitle(viewCustomTitle) // เเสดงหัว

        alertDialog.setMessage(pMSG)
        CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSG $ptHeader $pMSG")
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        alertDialog.create().show()
    }

    //endregion

    // String and Double extension functions to convert a value to an editable text
    private fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)
    /**
     * Uses Double.toString, so 1.0 gives the text 1.0 rather than 1.00, with no grouping.
     */
    private fun Double.toEditable():Editable{

        return Editable.Factory.getInstance().newEditable(this.toString())
    }

    /**
     * Picks a grouped pattern with one to four decimals according to nShow, and two for any other
     * value. Example: 1234.5.toDec(2) gives 1,234.50 where the locale groups with commas.
     */
    private fun Double.toDec(nShow: Int): String {

        var formater = when (nShow) {

            1 -> DecimalFormat("###,###,##0.0")
            2 -> DecimalFormat("###,###,##0.00")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")

        }
        // DecimalFormat rounds half-even by default, so 0.125 with two decimals gives 0.12.
        return formater.format(this) //ค่าหน้าจอ

    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    private fun C_PRCxSetupView(pnNumber: Int) {

    }

}
