/*
 * Provides a numeric keypad screen for entering a quantity into the oetCNAdjust_To field. Digit,
 * decimal point and backspace buttons all go through onClick to C_PRCxSetupView, which rebuilds
 * the field text. The check button parses the text as a whole number, stores it in the shared
 * nC_Qty and pops the back stack. The back button pops without storing, so code reading nC_Qty
 * after this screen closes sees the earlier value.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R

class C08SetQty : Fragment(), View.OnClickListener {

    companion object{
        /**
         * Lives in the companion, so it is shared by all instances and outlasts the fragment that
         * set it. It starts at 0 until a quantity is confirmed.
         */
        var nC_Qty: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.w08_set_qty, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the confirm button and gives the left button a back icon, turning the shared
        // toolbar into confirm and cancel controls.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        requireView().findViewById<Button>(R.id.ocmCNKey0).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey1).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey2).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey3).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey4).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey5).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey6).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey7).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey8).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey9).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNPoint).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.oibCNKeyBackspace).setOnClickListener(this)


    }

    override fun onClick(poView: View) {

        when (poView.id) {

            R.id.ocmCNKey0 -> C_PRCxSetupView(0)
            R.id.ocmCNKey1 -> C_PRCxSetupView(1)
            R.id.ocmCNKey2 -> C_PRCxSetupView(2)
            R.id.ocmCNKey3 -> C_PRCxSetupView(3)
            R.id.ocmCNKey4 -> C_PRCxSetupView(4)
            R.id.ocmCNKey5 -> C_PRCxSetupView(5)
            R.id.ocmCNKey6 -> C_PRCxSetupView(6)
            R.id.ocmCNKey7 -> C_PRCxSetupView(7)
            R.id.ocmCNKey8 -> C_PRCxSetupView(8)
            R.id.ocmCNKey9 -> C_PRCxSetupView(9)
            // Codes 10 and 11 are the point and backspace actions that C_PRCxSetupView expects.
            R.id.ocmCNPoint -> C_PRCxSetupView(10)
            R.id.oibCNKeyBackspace -> C_PRCxSetupView(11)
            R.id.oibCNChk ->
            {
                // An empty field or text that is not a whole number, such as "2.5", keeps this
                // screen open.
                nC_Qty = requireView().findViewById<EditText>(R.id.oetCNAdjust_To).text.toString().toIntOrNull() ?: return
                // Leaves the screen only after nC_Qty holds the parsed value. For example, "12"
                // stores 12.
                this.getFragmentManager()?.popBackStack()
            }
            R.id.oibCNLeft ->
            {
                // Cancels without touching nC_Qty.
                this.getFragmentManager()?.popBackStack()
            }
        }
    }

    // 0-9 append a digit, 10 appends a decimal point, 11 deletes the last character
    private fun C_PRCxSetupView(pnNumber: Int) {
        var tData = requireView().findViewById<EditText>(R.id.oetCNAdjust_To).text.toString()
        var oEditableView = requireView().findViewById<EditText>(R.id.oetCNAdjust_To)
        var oEditable: Editable

        when {
            pnNumber < 10 -> {
                when {
                    // A lone "0" is replaced rather than extended. "0" plus 5 gives "5", while
                    // "12" plus 3 gives "123" and "0." plus 5 gives "0.5".
                    tData == "0" -> oEditable = pnNumber.toString().toEditable()
                    else -> oEditable = (tData + pnNumber).toEditable()
                }
            }
            pnNumber == 10 -> {
                when{
                    // Allows at most one decimal point. "1.5" stays "1.5", and an empty field
                    // becomes ".".
                    tData.contains(".") -> oEditable = tData.toEditable()
                    else -> oEditable = (tData + ".").toEditable()
                }
            }
            // Backspace on an empty field leaves it empty, since dropLast(1) of "" is "".
            pnNumber == 11 -> oEditable = tData.dropLast(1).toEditable()
            else-> oEditable = tData.toEditable()
        }

        oEditableView.setText(oEditable)
    }

    /**
     * Wraps a String in an Editable so it can be passed to setText.
     */
    private fun String.toEditable(): Editable {
        return Editable.Factory.getInstance().newEditable(this)
    }

}
