/*
 * Turns the w08_set_qty keypad into an editor for one number. Key presses change the EditText
 * through C_PRCxSetupView. The check button pops this screen, then passes the parsed text to
 * C_GETxGetData. oC_Mode only goes to the log, and the back icon pops without calling the
 * listener.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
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
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP

/**
 * Keypad screen that adjusts a value of the sale (the price of the scanned product) and hands the
 * confirmed value to its listener.
 */
class CAdjust(
    var oC_Mode: CmlAdjust,
    pcValue: Double,
    poContext: Context,
    var oC_Listener: CmlAdajustListener
) : Fragment(), View.OnClickListener {

    /**
     * There is only one mode, and it is used only in the log line.
     */
    enum class CmlAdjust {
        ADJUST_PRICE
    }

    interface CmlAdajustListener {
        fun C_GETxGetData(pcValue: Double)
    }

    /**
     * The starting value, used only as the hint.
     */
    var cC_Value: Double = pcValue
    var oC_CSP: CSP = CSP()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.w08_set_qty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check button is shown here, and the left button becomes back.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        // The current value is shown as the hint; an empty entry keeps it.
        requireView().findViewById<EditText>(R.id.oetCNAdjust_To).hint = cC_Value.toString()

        // The ten digit keys, the point key, backspace and both header buttons share onClick,
        // which tells them apart by view id.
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
        requireView().findViewById<Button>(R.id.oibCNKeyBackspace).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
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
            // The point and backspace keys reuse C_PRCxSetupView with codes 10 and 11.
            R.id.ocmCNPoint -> C_PRCxSetupView(10)
            R.id.oibCNKeyBackspace -> C_PRCxSetupView(11)
            R.id.oibCNChk -> {
                val tValue = requireView().findViewById<EditText>(R.id.oetCNAdjust_To).text.toString()
                CLog.C_WRIxLog(javaClass, 1, "CAdjust $oC_Mode $tValue")
                // The screen is closed first, so the caller's view is back when it gets the value.
                parentFragmentManager.popBackStackImmediate()
                // The typed text goes through C_SETcNumberFormat before the listener gets it; for
                // example, "12.5" gives 12.5.
                if (tValue.isNotEmpty()) oC_Listener.C_GETxGetData(oC_CSP.C_SETcNumberFormat(tValue))
            }
            // Back closes the screen without calling the listener.
            R.id.oibCNLeft -> parentFragmentManager.popBackStack()
        }
    }

    // 0-9 append a digit, 10 appends a decimal point, 11 deletes the last character
    private fun C_PRCxSetupView(pnNumber: Int) {
        val oEditText = requireView().findViewById<EditText>(R.id.oetCNAdjust_To)
        val tData = oEditText.text.toString()
        // Backspace on an empty field leaves it empty, because dropLast on an empty string returns
        // an empty string.
        oEditText.text = when {
            // A lone "0" is replaced, so "0" then 7 gives "7", while "12" then 3 gives "123".
            pnNumber < 10 -> if (tData == "0") pnNumber.toString().toEditable() else (tData + pnNumber).toEditable()
            // A second point is ignored, so "1.5" stays "1.5", and an empty field becomes ".".
            pnNumber == 10 -> if (tData.contains(".")) tData.toEditable() else ("$tData.").toEditable()
            else -> tData.dropLast(1).toEditable()
        }
    }

    /**
     * Wraps a string as an Editable so the EditText text can be assigned directly.
     */
    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
}
