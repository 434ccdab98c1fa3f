/*
 * Lets the user key in a sale weight for one scanned product on an on-screen keypad, then hands
 * the product back with quantity and net amount filled in. onViewCreated wires every keypad button
 * to onClick and fills the code, name, default weight and unit price fields. Each key press goes
 * through C_PRCxSetupView, which rebuilds the raw typed text kept in oetCNValue_4_Edit, writes its
 * formatted form to the sale weight field and recomputes the total price. The check button reads
 * the sale weight and total back into poPdt and calls CmlPdtWeightListener.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat

/**
 * Keypad screen for entering a sale weight for a scaled product; it computes the line total and
 * passes the product back through CmlPdtWeightListener. The defaults let the system recreate it,
 * without its product and listener.
 */
class CPdtWeight(
    private var poPdtScale: cmlTCNMPdtScaleTmp = cmlTCNMPdtScaleTmp(),
    private var poPdt: cmlPdt_Scan = cmlPdt_Scan(),
    private var poListener: CmlPdtWeightListener? = null
) : Fragment(), View.OnClickListener, TextWatcher {
    /**
     * Formats the weight text for display and parses the field text back into numbers when the
     * entry is confirmed.
     */
    val oC_CSP = CSP()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.w08_pdtscale, container, false)

    }

    override fun onViewCreated(poView: View, savedInstanceState: Bundle?) {
        C_PRCxStartDisChg()
    }

    /**
     * Runs once the view exists, because every lookup goes through requireView().
     */
    private fun C_PRCxStartDisChg() {
        // Shows the confirm button and turns the left button into a back arrow.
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
        requireView().findViewById<Button>(R.id.oibCNKeyBackspace).setOnClickListener(this)

        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)


        // The watcher callbacks below are empty, so edits to this field have no side effects of
        // their own.
        requireView().findViewById<EditText>(R.id.oetCNpdsSaleWeight).addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.oetCNpds_pdtcode)
            .setText(poPdt.FTPdtCode.orEmpty().toEditable())

        requireView().findViewById<EditText>(R.id.oet08pds_pdtname)
            .setText(poPdt.FTPdtName.orEmpty().toEditable())

        // The weight field starts from the formatted value 1, while the unit price is shown as the
        // raw Double string.
        requireView().findViewById<EditText>(R.id.oetCNpdsWeight)
            .setText(oC_CSP.C_SETtNumberFormat(1).toEditable())

        requireView().findViewById<EditText>(R.id.oetCNpdsPricePerWeight)
            .setText(poPdt.FCPdtPrice.toEditable())

    }


    override fun onClick(poView: View?) {

        // Digit keys pass their own value; the point key passes 10 and backspace passes 11, the
        // codes C_PRCxSetupView branches on.
        when (poView?.id) {   //อ่าน ID ของ Obj ที่ถูก click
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
            R.id.ocmCNPoint -> C_PRCxSetupView(10)

            // Goes back to the previous screen by popping the back stack; nothing happens if
            // fragmentManager is null.
            R.id.oibCNLeft -> fragmentManager?.popBackStack()

            R.id.oibCNKeyBackspace -> C_PRCxSetupView(11)


            R.id.oibCNChk -> {
                try {

                    // Quantity is parsed from the formatted sale weight text, and the net amount
                    // is parsed from the total price field.
                    poPdt.cQty = oC_CSP.C_SETcNumberFormat( requireView().findViewById<EditText>(R.id.oetCNpdsSaleWeight).text)
                    poPdt.cNet = oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oetCNpdsTotalPrice).text)

                    // If either parse throws, the catch below swallows the exception, so the
                    // listener is not called and the screen stays open.
                    poListener?.C_CALxPdtWeight(poPdt)

                }catch (e:Exception){


                }
            }
        }
    }

    private fun C_PRCxSetupView(pnNumber: Int) {

        // The typed text is read back from oetCNValue_4_Edit and stored there again unformatted,
        // while the formatted result is written to oetCNpdsSaleWeight.
        val ptValue4 = requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString()
        val oetWeight = requireView().findViewById<EditText>(R.id.oetCNpdsSaleWeight)
        val oC_CSP = this.oC_CSP
        var nValue:Double = 0.0
        var tBuff:Editable? = null



        // Appends a digit to the raw text; a lone "0" is replaced, so "0" then 5 gives "5", while
        // "12" then 3 gives "123" and nValue 123.0.
        if (pnNumber<10){

            if (ptValue4 == "0"){

                nValue = 0.0+pnNumber

                tBuff = pnNumber.toString().toEditable()

            }else{

                // An existing point is kept, so "1." then 5 gives "1.5".
                nValue = (ptValue4 + pnNumber.toString()).toDouble()
                Log.d("TAGG", "C_SETxSetNumtoView: nValue :"+nValue)

                tBuff = (ptValue4 + pnNumber.toString()).toEditable()


            } }else if (pnNumber == 10){

            //ตรวจสอบว่ามีจุด หรือ'.'อยู่ในสตริงไหม




                if (ptValue4.contains(".",ignoreCase = true))  {
                    tBuff = ptValue4.toEditable()
                    nValue = 0.0
                }else{
                    tBuff = (ptValue4+".").toEditable()

                    nValue = 0.0
                }



            }

        else if (pnNumber == 11){   //ปุ่มลบ
            // Backspace drops the last character, e.g. "1.5" becomes "1." and nValue 1.0; an empty
            // result or a bare "." counts as 0.0.
            tBuff = ptValue4.dropLast(1).also {
                if (it.isEmpty() or (it == ".")) {
                    nValue = 0.0
                } else {
                    nValue = it.toDouble()
                }
            }.toEditable()

        }else{

            // Any other code re-reads the current text without changing it.
            if (ptValue4.isEmpty() or (ptValue4 == ".")) {
                nValue = 0.0
                tBuff = ptValue4.toEditable()
            } else {
                nValue = ptValue4.toDouble()
                tBuff = ptValue4.toEditable()
            }
        }

        // Only the sale weight field receives the formatted text; the raw text is saved back, so
        // the next key press appends to it.
        var string = oC_CSP.C_SETtNumberFormat(tBuff)
        oetWeight.setText(string.toEditable())
        requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).setText(tBuff)

        // The total is weight times unit price, formatted to CVB.nVB_DecShow decimals: 1.5 at 40.0
        // gives 60.0, shown as "60.00" with two decimals. A weight of zero or less shows "0".
        requireView().findViewById<EditText>(R.id.oetCNpdsTotalPrice).setText(if(nValue>0)(nValue*poPdt.FCPdtPrice).toDec(CVB.nVB_DecShow).toEditable() else "0".toEditable())

    }

    /**
     * Shows a dialog with a custom title view that can only be closed with the accept button, and
     * writes the message to CLog at level 1.
     */
    private fun C_ALTxMSGError(ptDescription: String, ptTitle: String) {
        val oppAlertDg = AlertDialog.Builder(requireContext())
        val Loptinflter =
            LayoutInflater.from(requireContext()).inflate(R.layout.wcn_custom_title, null)
        Loptinflter.findViewById<TextView>(R.id.otvTitle).text = ptTitle
        oppAlertDg.setCustomTitle(Loptinflter)
        oppAlertDg.setMessage(ptDescription)
        CLog.C_WRIxLog(this.javaClass,1,"C_ALTxMSGError $ptTitle $ptDescription")
        oppAlertDg.setCancelable(false)
        oppAlertDg.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->
            dialog.cancel()

        }
        val alert = oppAlertDg.create()
        alert.show()
    }

    /**
     * Works like C_ALTxMSGError, with the message first and a title that defaults to the wcnError
     * string.
     */
    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = getString(R.string.wcnError)) {
        val Loppalertdg = AlertDialog.Builder(requireContext())
        val Lopinf = LayoutInflater.from(requireContext()).inflate(R.layout.wcn_custom_title, null)
        Lopinf.findViewById<TextView>(R.id.otvTitle).text = ptHeader
        Loppalertdg.setCustomTitle(Lopinf)
        Loppalertdg.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass,1,"C_ALTxMSG $ptHeader $ptMsg")
        Loppalertdg.setCancelable(false)
        Loppalertdg.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->
            dialog.cancel()
        }
        val alerta  = Loppalertdg.create()
        alerta.show()
    }

    private fun String.toEditable() = Editable.Factory.getInstance().newEditable((this))
    private fun Double.toEditable() = Editable.Factory.getInstance().newEditable(this.toString())

    /**
     * Values 1 to 4 give that many decimals and any other value gives 2; grouping and symbols
     * follow the default locale, e.g. 1234.5 with 2 becomes "1,234.50" where commas group digits.
     */
    private fun Double.toDec(pnShow:Int) : String {
        val ptDecShow: String
        val poFormated:DecimalFormat = when(pnShow){
            1-> {DecimalFormat("###,###,##0.0")}
            2-> {DecimalFormat("###,###,##0.00")}
            3-> {DecimalFormat("###,###,##0.000")}
            4-> {DecimalFormat("###,###,##0.0000")}
            else->{DecimalFormat("###,###,##0.00")}
        }
        ptDecShow = poFormated.format(this)
        return ptDecShow
    }



    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(pcChar: CharSequence?, pnStart: Int, pnBefore: Int, pnCount: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

    }


    /**
     * Receives the same cmlPdt_Scan passed in, with cQty and cNet already set from the screen.
     */
    interface CmlPdtWeightListener {
        fun C_CALxPdtWeight(poData: cmlPdt_Scan)

    }

}
