/*
 * Fragment for entering a remark on the current sale bill. After the layout is inflated, it sets
 * the title and wires two header buttons. Back pops the fragment back stack. Check writes the
 * typed text to the FTXshRmk column of the sale header row whose FTXshDocNo equals
 * CVB.tVB_SaleDocNo, in the table named by CVB.tVB_TmpSalHD. The database handle is taken from CVB
 * when the fragment object is created.
 */
package com.jalvarel.adapos5mobile.activity.C46RemarkBill

import android.app.AlertDialog
import android.content.DialogInterface
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.maskaravivek.androidnfcexample.WritableTag

class C46RemarkBill : Fragment(), View.OnClickListener {
    private var adapter: NfcAdapter? = null
    var oC_CSP: CSP = CSP()
    lateinit var countDownTimer: CountDownTimer
    val oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    var tagId: String? = null
    var tag : WritableTag? = null
    var nSetSplit =0
    var nSetBox =0
    var bC_CheckGetProfile = true
    var aoC_Card = ArrayList<cmlRaCardType>()
    var cC_CrdAmt: Double = 0.0

    interface C46RemarkListener{
        fun onFinish(ptResCode: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.wcn_rmk,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView only works after onCreateView has returned a view, so the title and the
        // button wiring are done here rather than in onCreate.
        requireView().findViewById<TextView>(R.id.otvCNTitleRmk).text= getString(R.string.wcntitleremarkBill)
        initview()

    }

    private fun initview() {
        requireView().findViewById<ImageButton>(R.id.oibCNback).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE

        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {
            // fragmentManager!! throws if the fragment is no longer attached when back is tapped.
            fragmentManager!!.popBackStack()
        }


        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
                // Saving does not close the screen; only the back button leaves it.
                C_SETxRemark()

        }
    }

    private fun C_SETxRemark() {
        val tRemark = requireView().findViewById<EditText>(R.id.oetCNEditRmk).text.toString()
        // The table name is put into the SQL text, while the remark and document number are bound
        // as parameters. An empty field stores an empty string. If no row has that document
        // number, nothing changes.
        val ptSQL: String = """
            UPDATE ${CVB.tVB_TmpSalHD}
            SET FTXshRmk = ?
            WHERE FTXshDocNo = ?
        """.trimIndent()
        try {
            oC_AdaAccDB.oSqliteDB.execSQL(ptSQL, arrayOf<Any?>(tRemark, CVB.tVB_SaleDocNo))
        } catch (e: Exception) {
            // A failed update is only logged, so the user sees no message and the screen stays as
            // it was.
            Log.d("test", "C_SETxRemark: $e")
        }
    }

    /**
     * Builds a dialog with the custom title layout and the given message. Because
     * setCancelable(false) is set, tapping outside or pressing back does not close it; only the
     * accept button does.
     */
    private fun C_ALTxMSGError(ptDescription: String) {
        val oLayoutInflater = LayoutInflater.from(context)
        val oLayoutView = oLayoutInflater.inflate(R.layout.wcn_custom_title, null)
        val dialog = AlertDialog.Builder(context)
        oLayoutView.findViewById<TextView>(R.id.otvCustomTitle).text = getString(R.string.wcnalertmsg)
        dialog.setCustomTitle(oLayoutView)
        dialog.setMessage(ptDescription)
        dialog.setCancelable(false)
        dialog.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { poDialog: DialogInterface, _: Int -> poDialog.cancel() }

        val alert: AlertDialog = dialog.create()
        alert.show()
    }

    private fun toEditable(text: String): Editable {
        // Wraps a plain string as an Editable, the type that EditText.text expects.
        return Editable.Factory.getInstance().newEditable(text)
    }

    override fun onClick(v: View) {

    }
}
