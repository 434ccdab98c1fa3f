/*
 * Lets the user enter an offline PromptPay reference and pick a bank, then passes both to the
 * payment flow through static fields. Once the view is built, onViewCreated wires the header
 * buttons and loads the bank list from the local database into the spinner. The spinner's
 * selection callback keeps oSelectItem pointing at the chosen row of aoC_BankArray. Confirming
 * writes CPayment.tC_XrcRef1, tC_XrcRef2 and tC_BnkCode, raises C09Subtotal.bC_PPRefresh and pops
 * back to the previous screen, while an empty reference shows an error dialog instead.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.CmlBankItem
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C09PromptPayOffline : Fragment() , AdapterView.OnItemSelectedListener{

    private val oC_DB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Filled by C_GETxGetBankList, and the spinner adapter is built on this same list, so a
     * spinner position indexes it directly in onItemSelected.
     */
    private var aoC_BankArray : ArrayList<CmlBankItem> = ArrayList()
    private lateinit var oArrayAdapter: ArrayAdapter<CmlBankItem>
    /**
     * Null until the spinner reports a selection, then set in onItemSelected.
     */
    var oSelectItem : CmlBankItem? = null
    var oC_Payment : CPayment = CPayment()

    var oC_CSP: CSP = CSP()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.w09_promptpay_office, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        val oC_RecpSeq = requireView().findViewById<View>(R.id.include6).findViewById<TextView>(R.id.otvCNHead)
        oC_RecpSeq.text = getString(R.string.tppoffline)

        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE

        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            fragmentManager!!.popBackStack()
        }

        // Confirm accepts only a non-empty reference, then publishes it with the selected bank
        // code and returns.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {

            try {
                val lcVal = requireView().findViewById<EditText>(R.id.oet09ref_code).text.toString()
                if (lcVal.isNotEmpty()) {
                    CPayment.tC_XrcRef1 = requireView().findViewById<EditText>(R.id.oet09ref_code).text.toString()
                    // The second reference is set to empty, so no earlier value stays in the
                    // shared field.
                    CPayment.tC_XrcRef2 = ""
                    CPayment.tC_BnkCode = oSelectItem!!.FTBnkCode
                    // Raised before the back-stack pop, so the flag is already set when the
                    // previous screen comes back.
                    C09Subtotal.bC_PPRefresh = true
                    fragmentManager!!.popBackStack()

                } else {
                    C_ALTxMSGError(context!!.getString(R.string.t09promtpatoffice))
                }

            } catch (e: Exception) {
                CLog.C_WRIxLog(this.javaClass,3,e.toString())
                Log.d("testF", "onViewCreated: $e")
            }
        }
        C_GETxGetBankList()
    }

    /**
     * Loads each bank code with its name in language nVB_Language, sorted by code. When that name
     * is null, IFNULL falls back to the name in nVB_LanguageID. It then rebinds the spinner, so it
     * needs the view to exist already.
     */
    fun C_GETxGetBankList() {
        val lcQuery = """
            SELECT L1.FTBnkCode,
            IFNULL (L1.FTBnkName, L2.FTBnkName) AS FTBnkName
            FROM TFNMBank_L L1
            LEFT JOIN TFNMBank_L L2 ON L1.FTBnkCode = L2.FTBnkCode AND L2.FNLngID = ${CVB.nVB_LanguageID}
            WHERE L1.FNLngID = ${CVB.nVB_Language}
            ORDER BY L1.FTBnkCode;
        """.trimIndent()
        aoC_BankArray = oC_DB.getAll(CmlBankItem::class.java, lcQuery)
        C_GETxSetAdapter()
    }

    /**
     * Builds a new adapter over the current aoC_BankArray. It must run after the query, because
     * reassigning the list does not change an adapter that still holds the old one.
     */
    fun C_GETxSetAdapter() {
        oArrayAdapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, aoC_BankArray).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        requireView().findViewById<Spinner>(R.id.osn09bank).adapter = oArrayAdapter
        requireView().findViewById<Spinner>(R.id.osn09bank).setOnItemSelectedListener(this)
    }

    /**
     * Shows a cancelable error dialog with the custom title layout and the given text, and its one
     * button just dismisses it.
     */
    fun C_ALTxMSGError(ptDescription: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, )
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.wcn_custom_title, null)

        // set custom title
        val title: TextView = dialogView.findViewById(R.id.dialogTitle)
        title.text = getString(R.string.wcnError)
        builder.setCustomTitle(dialogView)
        //set message
        builder.setMessage(ptDescription)
        builder.setCancelable(true)
        //set positive button
        builder.setPositiveButton(getString(R.string.wcnAccept)) { dialogInterface, which ->
            dialogInterface.cancel()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The position comes from the adapter built on aoC_BankArray, so it falls within that list.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        oSelectItem = aoC_BankArray[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
