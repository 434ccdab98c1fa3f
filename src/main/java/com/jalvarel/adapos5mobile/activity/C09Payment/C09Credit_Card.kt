/*
 * Lets the cashier key in a credit card number on an on-screen keypad, identifies the card from
 * its first six digits and records a masked number with a bank code for the payment. Keypad taps
 * rebuild the number text. The text watcher turns that text into a BIN held in nC_CheckCrdType,
 * and while the BIN is nonzero C_GETxCardType looks up the card name, format and bank, then
 * C_GETxGetBankList shows the bank name. The bank field opens a picker whose callback sets the
 * bank and reruns the lookup. The check button validates the fields and hands the result to
 * C09Subtotal through static fields of CPayment.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.controller.sale.CRcv
import com.jalvarel.adapos5mobile.model.CmlBankItem
import com.jalvarel.adapos5mobile.model.CmlCardType
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C09Credit_Card : Fragment(), View.OnClickListener {

    /**
     * Holds the six-digit BIN as an Int, or 0 while none has been read. It is reset to 0 when the
     * number is shortened below six characters.
     */
    var nC_CheckCrdType = 0
    /**
     * Database handle taken from CVB when the fragment object is constructed; every query in this
     * class goes through it.
     */
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Bank code written to CPayment on save. The bank picker sets it, and a matching card type row
     * overwrites it, so when both apply the card's own bank wins.
     */
    var tC_BankCode = ""
    /**
     * Card number format from the matched card type row, passed to CSP.C_PRCtCensorCrdNoNew on
     * save; it is empty until a lookup matches.
     */
    var tC_FTCrdCrdFmt = ""
    var oC_CSP = CSP()
    private val oC_Rcv = CRcv()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w09_credit__card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
        // The watcher is attached here, before any keypad tap can change the number, so every
        // change goes through the BIN check.
        C_CHKxCardType()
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
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.oibCNKeyBackspace).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.oet09bankname).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.oet09cardtype).setOnClickListener(this)

    }

    override fun onClick(poView: View) {
        // Keypad codes 0 to 9 are digits, 10 is the decimal point and 11 is backspace;
        // C_PRCxSetupView decodes them.
        when (poView.id) {
            //Button Key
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
            R.id.oibCNKeyBackspace -> C_PRCxSetupView(11)
            R.id.oet09bankname -> C_GETxBankName()
            //Other
            R.id.oibCNCenter -> {
                // Saving goes ahead only when the card number and bank name are filled and the
                // number has at least six characters.
                if (C_CHKbEmptyDataInput()) {
                    C_PRCxSaveCreditCard()
                }
            }
            R.id.oibCNback -> {
                // Returns to the fragment below this one on the back stack without saving
                // anything.
                fragmentManager!!.popBackStack()
            }

        }
    }

    fun C_SETxInitial() {
        requireView().findViewById<TextView>(R.id.otvCNHead).setText(R.string.t09credit)
        requireView().findViewById<ImageButton>(R.id.oibCNback)
            .setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter)
            .setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
    }


    private fun C_CHKxCardType() {
        requireView().findViewById<EditText>(R.id.oet09cardno)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(ptEditable: Editable) {
                    // Only the sixth keystroke reads the BIN. Longer input keeps the value read at
                    // length 6, so each further digit reruns the card type query with the same
                    // BIN. Input such as "12.456" has length 6 but is no BIN, so it reads as 0.
                    if (ptEditable.length == 6) {
                        nC_CheckCrdType = (ptEditable.toString()).toIntOrNull() ?: 0
                    } else if (ptEditable.length < 6) {
                        // Below six digits the card type is cleared and the last BIN is dropped,
                        // so the check below does not refill the type.
                        nC_CheckCrdType = 0
                        requireView().findViewById<EditText>(R.id.oet09cardtype).text = "".toEditable()
                    }
                    if (nC_CheckCrdType != 0) {
                        C_GETxCardType()
                    }

                }

            })
    }

    /**
     * Rebuilds the card number text from one key code. Examples: "0" then key 5 gives "5", so a
     * lone zero is replaced rather than kept as a leading digit; "12" then the point gives "12.";
     * a second point is ignored; backspace on "12." gives "12", and on an empty field it stays
     * empty.
     */
    private fun C_PRCxSetupView(pnNumber: Int) {
        var tValue = requireView().findViewById<EditText>(R.id.oet09cardno).text.toString()
        val oEditText = requireView().findViewById<EditText>(R.id.oet09cardno)

        if (pnNumber < 10) {
            if (tValue == "0") {
                tValue = pnNumber.toString()
            } else
                tValue += pnNumber
        } else if (pnNumber == 10) {
            if (!tValue.contains("."))
                tValue += "."
        } else if (pnNumber == 11) {
            tValue = tValue.dropLast(1)
        }
        // Assigning the text fires the watcher from C_CHKxCardType, so a tap that brings the
        // number to six or more characters starts a card type lookup.
        oEditText.text = tValue.toEditable()

    }

    /**
     * Opens the bank picker in the content frame and adds it to the back stack; the picker reports
     * the chosen bank through the listener below.
     */
    private fun C_GETxBankName() {
        val oFragmentManager = fragmentManager
        val oC09Bankname =
            C09Bankname(object : C09Bankname.CCreditCardListener {
                override fun C_GETxBankNameSelect(poBankItem: CmlBankItem) {
                    // The callback's field updates are posted to the main thread, since views may
                    // only be changed there.
                    Thread {
                        activity!!.runOnUiThread {
                            try {
                                requireView().findViewById<EditText>(R.id.oet09bankname).text =
                                    poBankItem.FTBnkName.toString().toEditable()
                                tC_BankCode = poBankItem.FTBnkCode
                                // With a BIN already read, the card type lookup runs again. When
                                // it matches, it replaces the bank code and name just chosen with
                                // the card's own bank.
                                if (nC_CheckCrdType != 0) {
                                    if (requireView().findViewById<EditText>(R.id.oet09bankname).text.toString().isNotEmpty()) {
                                        C_GETxCardType()

                                    }

                                }
                            } catch (e: Exception) {
                                e.message

                            }
                        }
                    }.start()
                }

            })
        val transaction = oFragmentManager!!.beginTransaction()
        transaction.replace(R.id.ofl01Content, oC09Bankname)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Replaces the bank name shown with the name for tC_BankCode. It falls back to the name in
     * language nVB_LanguageID when the nVB_Language row has none. With no nVB_Language row for the
     * code, the name shown is left as it is.
     */
    private fun C_GETxGetBankList() {
        val aoBankname = arrayListOf<CmlBankItem>()
        val tSQL: String = """
            SELECT
            L1.FTBnkCode,
            IFNULL(L1.FTBnkName, L2.FTBnkName) AS FTBnkName
            FROM TFNMBank_L L1
            LEFT JOIN TFNMBank_L L2 ON L1.FTBnkCode = L2.FTBnkCode AND L2.FNLngID = ${CVB.nVB_LanguageID}
            WHERE L1.FNLngID = ${CVB.nVB_Language}
            AND L1.FTBnkCode = '$tC_BankCode';
        """.trimIndent()
        aoBankname.addAll(oC_AdaDB.getAll(CmlBankItem::class.java, "$tSQL"))
        if (aoBankname.isNotEmpty())
            requireView().findViewById<EditText>(R.id.oet09bankname).text =
                aoBankname[0].FTBnkName.toEditable()
    }

    /**
     * Looks up the BIN held in nC_CheckCrdType, joining BIN rows to card names in language ID 2
     * and to each card's bank code. Only the first row is used. Its name fills the card type
     * field, its format and bank code are stored, and the bank name is refreshed. With no row, the
     * field shows "Other".
     */
    private fun C_GETxCardType() {
        var aoCardType = ArrayList<CmlCardType>()
        try {
            val tSQL = """
            SELECT CRD.FTCrdCrdFmt,BIN.FTCrdCode,BIN.FTCrdBinCode,BIN.FTCrdBrand,BIN.FTCrdType,BIN.FTCrdCategory,BIN.FTCrdRef,CRD_L.FTCrdName,CRD.FTBnkCode
            FROM TFNMCreditCardBIN BIN
			INNER JOIN TFNMCreditCard_L CRD_L ON BIN.FTCrdCode = CRD_L.FTCrdCode
			INNER JOIN TFNMCreditCard CRD ON CRD.FTCrdCode = CRD_L.FTCrdCode
            AND BIN.FTCrdBinCode ='$nC_CheckCrdType'
			AND CRD_L.FNLngID = '2'
        """.trimIndent()
            // The BIN is compared as the decimal text of the Int, so 411111 is matched against
            // '411111'.
            aoCardType.addAll(oC_AdaDB.getAll(CmlCardType::class.java, "$tSQL"))

            CLog.C_WRIxLog(javaClass, 1, "C_GETxCardType \n size ${aoCardType.size}")
            if (aoCardType.size > 0) {
                Thread {
                    activity!!.runOnUiThread {
                        requireView().findViewById<EditText>(R.id.oet09cardtype).text =
                            aoCardType[0].FTCrdName.toEditable()

                        tC_FTCrdCrdFmt = aoCardType[0].FTCrdCrdFmt
                        tC_BankCode = aoCardType[0].FTBnkCode
                        // Runs only after tC_BankCode is set from the row, because its query reads
                        // that field.
                        C_GETxGetBankList()
                    }
                }.start()
            } else {
                requireView().findViewById<EditText>(R.id.oet09cardtype).text = "Other".toEditable()

            }

        } catch (e: Exception) {
        }
    }



    /**
     * Masks the typed number using the stored card format, then publishes it and the bank code
     * through CPayment before moving to the subtotal screen.
     */
    private fun C_PRCxSaveCreditCard() {
        val tC_Xrcref1 = CSP.C_PRCtCensorCrdNoNew(
            requireView().findViewById<EditText>(R.id.oet09cardno).text.toString(),
            tC_FTCrdCrdFmt
        )
        CPayment.tC_XrcRef1 = tC_Xrcref1
        // The second reference is cleared so no value from an earlier payment is carried into this
        // one.
        CPayment.tC_XrcRef2 = ""
        CPayment.tC_BnkCode = tC_BankCode
        // The refresh flag is set before the subtotal fragment is created and shown, so that
        // screen can reload the payment list.
        C09Subtotal.bC_PPRefresh = true
        val oC09Subtotal = C09Subtotal()
        val transaction = fragmentManager!!.beginTransaction()
        transaction.replace(R.id.ofl01Content, oC09Subtotal)
        transaction.addToBackStack(null)
        transaction.commit()

    }

    private fun C_INSxTotalList(ptName: String, pcValue: Double) {
        var tSQLCheck = """
            INSERT INTO TmpTotalList(FTName,FNSeqNo,FCValue)
            VALUES ('$ptName', NULL, '$pcValue')
        """.trimIndent()
        oC_AdaDB.oSqliteDB.execSQL("$tSQLCheck")

    }

    /**
     * Functionality: check empty data before insert
     * @return Boolean
     */
    fun C_CHKbEmptyDataInput(): Boolean {
        try {
            // The checks run in order and the first one to fail shows its message and returns
            // false. Example: number "12345" with a bank chosen passes the first two checks and
            // fails the six-character check.
            if (requireView().findViewById<EditText>(R.id.oet09cardno).length() <= 0) {
                var tMsg = getString(R.string.t09cardno_empty)
                C_ALTxMSG("$tMsg")
                return false
            } else if (requireView().findViewById<EditText>(R.id.oet09bankname).length() <= 0) {
                var tMsg = getString(R.string.t09bankname_empty)
                C_ALTxMSG("$tMsg")
                return false
            } else if (requireView().findViewById<EditText>(R.id.oet09cardno).length() < 6) {
                var tMsg = getString(R.string.t09bankname_limit)
                C_ALTxMSG("$tMsg")
                return false
            }
        } catch (e: Exception) {

        }
        return true

    }

    /**
     * show alert message with a custom title
     */
    fun C_ALTxMSG(ptMsg: String) {
        // Builds an alert with the shared custom title layout and a single accept button that only
        // closes the dialog.
        val oDialog = AlertDialog.Builder(context)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wcn_custom_title, null)
        view.findViewById<TextView>(R.id.ocaTitle).text = getString(R.string.wcnalertmsg)
        oDialog.setCustomTitle(view)
        oDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptMsg")
        oDialog.setCancelable(true)
        oDialog.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { dialog, which -> dialog.cancel() }
        oDialog.create().show()
    }

    /**
     * Wraps a String as an Editable so it can be assigned to an EditText's text property.
     */
    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
}
