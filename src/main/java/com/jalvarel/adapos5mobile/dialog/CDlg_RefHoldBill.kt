/*
 * Fragment screen where the user enters a reference key for a held bill. onViewCreated calls
 * C_SETxInitial, which stores the callback, sets the header and icons, wires the back and confirm
 * buttons, and pre-fills the field when a customer is set. On confirm, a non-empty key clears the
 * field and, when CVB.bPS_PrintHoldBill is true, prints a hold-bill slip. The callback is reached
 * only from the print's onFinish, which also pops this fragment. An empty field shows an error
 * alert instead.
 */
package com.jalvarel.adapos5mobile.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.android.synthetic.main.dlg_keyholdbill.*

class CDlg_RefHoldBill(var poRefReturn:C_GETxDataFromDlgHold? = null):Fragment(),View.OnClickListener {

    // Copied from the constructor argument in C_SETxInitial, so it is only usable after the view
    // is created. Null when the system recreated the screen (the argument's default).
    var oC_RefReturn:C_GETxDataFromDlgHold? = null
    // Implemented by the caller to receive the entered key once the hold-bill print has finished.
    interface C_GETxDataFromDlgHold{
        fun onGetRefKey(ptRefKey:String)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dlg_keyholdbill,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onClick(poView: View?) {
        when (poView?.id) {
            R.id.oibCNback -> {
                fragmentManager!!.popBackStack()
            }
            R.id.oibCNCenter -> {
                if(oetDlg_keyhold.text.toString().isNotEmpty()) {
                    val tRef = oetDlg_keyhold.text.toString()
                    // The key is kept in tRef before the field is cleared, so printing and the
                    // callback still get the typed value.
                    oetDlg_keyhold.setText(Editable.Factory.getInstance().newEditable(""))
                    // When this flag is false, nothing prints, the callback is not called and the
                    // fragment stays on screen.
                    if(CVB.bPS_PrintHoldBill) {
                        C_PRTxPrint(tRef)
                    }
                } else{
                    C_ALTxMSG(getString(R.string.tFindBack))
                }
            }
            // C_SETxInitial sets no click listener on oetDlg_keyhold, so this branch runs only if
            // the field is given this listener elsewhere.
            R.id.oetDlg_keyhold -> {
                val poInputMgr = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                poInputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
    }

    private fun C_PRTxPrint(ptRef:String) {
        // A null result from C_GETaPrintVHBill becomes an empty list, so the printer call always
        // gets a non-null list.
        val aPrintObj = CPrinterBill(activity, context).C_GETaPrintVHBill(ptRef) ?: arrayListOf()
        CPrinter().C_PRCxPrinter(getString(R.string.t08holdbill),context!!, activity!!, aPrintObj, object : CPrinter.CPListener {
            override fun onFinish() {
                // A null oC_RefReturn skips the callback, but the fragment is still popped.
                oC_RefReturn?.onGetRefKey(ptRef)
                fragmentManager!!.popBackStack()
            }
        })
    }

    fun C_SETxInitial(){
        oC_RefReturn = poRefReturn
        otvCNHead.text = getText(R.string.t08holdbill)
        oibCNback.setImageResource(R.drawable.pcn_back_32)
        oibCNCenter.setImageResource(R.drawable.pcn_check_32)

        oibCNback.setOnClickListener(this)
        oibCNCenter.setOnClickListener(this)

        // The check is on the customer code, but the value filled in is the customer's phone
        // number.
        if(CVB.tVB_CstCode!="") {
            oetDlg_keyhold.setText(CVB.tVB_CstTel)
        }

    }

    // The header defaults to the error title. The alert is not cancelable and has only an accept
    // button, so the user must press it to close it.
    fun C_ALTxMSG(ptMsg: String,ptHeader:String = getString(R.string.wcnError)) {
        val oDialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val vLay = inflater.inflate(R.layout.wcn_custom_title, null)
        vLay.findViewById<TextView>(R.id.otvWCNHeader).text = ptHeader
        oDialogBuilder.setCustomTitle(vLay)
        oDialogBuilder.setMessage(ptMsg)
        oDialogBuilder.setCancelable(false)
        oDialogBuilder.setPositiveButton(getString(R.string.wcnAccept)) { poD, _ ->
            poD.cancel()
        }
        val oDialog = oDialogBuilder.create()
        oDialog.show()
    }
}
