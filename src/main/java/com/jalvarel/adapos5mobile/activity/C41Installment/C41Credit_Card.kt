/*
 * Runs the credit-card entry step of an installment sale: the user types a card number, picks a
 * bank and a card type, and on confirm the input is checked and handed on to the installment
 * fragment. A text watcher on the card number reads the first six characters as a BIN. It looks
 * that BIN up across the card-BIN, card and card-name tables, and fills the card type, the card
 * code, the bank code and then the bank name from the first matching row. Bank and card type can
 * also be chosen in picker fragments that replace the content frame and call back through
 * listeners, writing the same fields. The BIN read, the card code and the bank code are shared by
 * the watcher, both pickers and the save step, so whichever of them runs last decides the values
 * that are saved.
 */
package com.jalvarel.adapos5mobile.activity.C41Installment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Bankname
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.CmlBankItem
import com.jalvarel.adapos5mobile.model.CmlCardType
import com.jalvarel.adapos5mobile.model.cmlInstallmentItem
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Acts as its own click listener for the title-bar buttons, the two search buttons and the
 * bank-name field.
 */
class C41Credit_Card : Fragment(),View.OnClickListener {
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB;

    /**
     * Stays 0 until a six-character entry parses as a number, and 0 keeps every card-type lookup
     * from running.
     */
    var nC_CheckCrdType : Int = 0; // check type card from 6 digit
    /**
     * Card code from the last BIN match or card-type pick; it filters the installment-plan check
     * and is saved as the second reference.
     */
    var tC_BankCrdCode = "";
    /**
     * Bank code written by the bank pick, the card-type pick or a BIN match; it is passed to the
     * card-type picker as its filter.
     */
    var tC_BankCode = "";
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w41_installment,container,false);
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use requireView, so they can only run here, after onCreateView has returned
        // the inflated layout.
        C_SETxInitial();
        C_CHKxCardType();
        requireView().findViewById<EditText>(R.id.oet41bankname).setOnClickListener(this);
        requireView().findViewById<EditText>(R.id.oet41cardtype).setOnClickListener(this);


    }

    override fun onClick(poView: View) {
        when(poView.id){
            R.id.oibCNback -> {
                // Leaves this screen by popping the back stack to the fragment shown before it.
                fragmentManager!!.popBackStack()
            }
            R.id.oib41searchbank,R.id.oet41bankname ->
            {
                C_GETxBankName();
            }
            R.id.oib41cardtype -> C_GETxTypeCard()
            R.id.oibCNCenter -> {
                // The check shows an alert for the first failing rule, and returns false so
                // nothing is saved.
                if(C_CHKbEmptyDataInput())
                    C_PRCxSaveCreditCard();

            }
        }
    }

    /**
     * Sets up the shared title bar (heading, back and confirm icons) and routes its buttons and
     * the two search buttons to onClick.
     */
    fun C_SETxInitial(){
        requireView().findViewById<TextView>(R.id.otvCNHead).setText(R.string.t41topic);
        requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32);
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32);
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener(this);
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this);
        requireView().findViewById<ImageButton>(R.id.oib41searchbank).setOnClickListener(this);
        requireView().findViewById<ImageButton>(R.id.oib41cardtype).setOnClickListener(this);
    }
    private fun C_CHKxCardType(){
        requireView().findViewById<EditText>(R.id.oet41cardno).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(ptEditable: Editable) {
                // Lengths above six take neither branch, so the value read at six is kept: typing
                // 4123456 still looks up 412345. Pasting a whole number into an empty field jumps
                // from 0 straight past six, so nC_CheckCrdType stays 0 and no lookup runs.
                if(ptEditable.length == 6) {

                    // Only a six-character entry sets the BIN value; one with a non-digit (such as
                    // a space) is no BIN and reads as 0, and a leading zero is lost, so
                    // "012345" becomes 12345 and is matched against the BIN column as '12345'.
                    nC_CheckCrdType = ptEditable.toString().toIntOrNull() ?: 0;
                }else if(ptEditable.length < 6)
                {
                    // Below six characters the card type shown and the BIN read are cleared, but
                    // tC_BankCrdCode and tC_BankCode keep the values from the last match.
                    requireView().findViewById<EditText>(R.id.oet41cardtype).text = "".toEditable();
                    nC_CheckCrdType = 0;

                }
                // From six digits on, every keystroke reruns the card-type lookup with the BIN read.
                if(nC_CheckCrdType != 0)
                    C_GETxCardType();
            }

        });
    }
    private fun C_PRCxSetupView(pnNumber : Int){
        var tNum = requireView().findViewById<EditText>(R.id.oet41cardno).text.toString();
        when
        {
            pnNumber < 10 ->
            {
               tNum = if(tNum == "0") (pnNumber).toString() else tNum + pnNumber;

            }
            pnNumber == 10 -> // add '.'
            {
                if(!tNum.contains("."))
                {
                    tNum+= ".";
                }
            }
            pnNumber == 11 -> // Del Num
            {
                tNum = tNum.dropLast(1);
            }
        }
        requireView().findViewById<EditText>(R.id.oet41cardno).text = tNum.toEditable() ;
    }

    /** Select Bank Name Fragment */
    private fun C_GETxBankName(){
         // Shows C09Bankname in place of this fragment in ofl01Content; adding it to the back
         // stack lets back return here with the entered text.
         val fragmentManager = getFragmentManager()
            val toOdl = C09Bankname(object : C09Bankname.CCreditCardListener {
                override fun C_GETxBankNameSelect(poBankItem: CmlBankItem) {
                    // The picked values reach the views through runOnUiThread, because view
                    // changes must run on the main thread.
                    Thread {
                        activity!!.runOnUiThread {
                            try {
                                requireView().findViewById<EditText>(R.id.oet41bankname).text =
                                    poBankItem.FTBnkName.toString().toEditable();
                                tC_BankCode = poBankItem.FTBnkCode;
                                // When a BIN is already read, the lookup runs again, and its match
                                // overwrites tC_BankCode and the bank name with the BIN's own
                                // bank, so the bank just picked can be replaced.
                                if(nC_CheckCrdType != 0) {
                                    if(requireView().findViewById<EditText>(R.id.oet41bankname).text.toString().isNotEmpty()) {
                                        C_GETxCardType()
                                    }
                                }

                            }catch(e : Exception){
                                e.message
                            }
                        }
                    }.start()
                }
            })

            val transaction: FragmentTransaction = fragmentManager!!.beginTransaction()

            transaction.replace(R.id.ofl01Content,toOdl);
            transaction.addToBackStack(null);
            transaction.commit();
    }

    /** Select Type Card Fragment */
    private fun C_GETxTypeCard(){
        val fragmentManager = getFragmentManager();
        // The filter is the current tC_BankCode, which is empty until a bank is picked or a BIN
        // has matched.
        val toOdl = C41TypeCard(tC_BankCode.toString(),object:C41TypeCard.CCreditCardTypeCardListener{
            override fun C_GETxTypeCardSelect(poCardTypeItem: CmlCardType) {
                Thread {
                    activity!!.runOnUiThread {
                        try {
                            // A card-type pick sets both codes and the card-type text, but leaves
                            // the bank name field as it was.
                            tC_BankCode = poCardTypeItem.FTBnkCode;
                            tC_BankCrdCode = poCardTypeItem.FTCrdCode;
                            requireView().findViewById<EditText>(R.id.oet41cardtype).text =
                                poCardTypeItem.FTCrdName.toString().toEditable();

                        }catch(e : Exception){
                            e.message;
                        }
                    }
                }.start()
            }
        });
        val transaction: FragmentTransaction = fragmentManager!!.beginTransaction()
        transaction.replace(R.id.ofl01Content,toOdl);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    /** get Bank list Check Type Card */
    private fun C_GETxGetBankList(){
        val taBankItem : MutableList<CmlBankItem> = mutableListOf();

        // Only the FROM and WHERE part is built here; the SELECT list is put in front of it in the
        // getAll call below.
        var tSql = "" +
                "FROM TFNMBank_L WHERE FNLngID= "+CVB.nVB_Language+"\n"+
                "AND FTBnkCode = '$tC_BankCode'"
        val aoResult = oC_AdaDB.getAll(CmlBankItem::class.java,"SELECT FTBnkCode,FTBnkName\n"+tSql);
        // With no TFNMBank_L row for this bank code and the current CVB.nVB_Language, the name
        // shown is left as it is.
        if(aoResult.isNotEmpty())
            requireView().findViewById<EditText>(R.id.oet41bankname).text =
                aoResult[0].FTBnkName.toEditable();
    }
    /** get CardType */
    private fun C_GETxCardType(){
        var aoCardType : MutableList<CmlCardType> = mutableListOf();
        // The BIN is compared as text with FTCrdBinCode. Card names are taken for language ID 2,
        // while the bank-name query uses CVB.nVB_Language. The extra conditions sit in the INNER
        // JOIN's ON clause, which filters the same way a WHERE clause would.
        var tSql = """
            SELECT BIN.FTCrdCode,BIN.FTCrdBinCode,BIN.FTCrdBrand,BIN.FTCrdType,BIN.FTCrdCategory,BIN.FTCrdRef,CRD_L.FTCrdName,CRD.FTBnkCode,CRD.FTCrdCrdFmt
            FROM TFNMCreditCardBIN BIN
			INNER JOIN TFNMCreditCard_L CRD_L ON BIN.FTCrdCode = CRD_L.FTCrdCode
			INNER JOIN TFNMCreditCard CRD ON CRD.FTCrdCode = CRD_L.FTCrdCode
            AND BIN.FTCrdBinCode ='${nC_CheckCrdType}'
			AND CRD_L.FNLngID = '2' 
        """.trimIndent();

    try{
        aoCardType = oC_AdaDB.getAll(CmlCardType::class.java,tSql);
        CLog.C_WRIxLog (this@C41Credit_Card::class.java,
            1,
            "C_GETxCardType \n"+
                    " size "+aoCardType.size )
        // With several matching rows, only the first is used.
        if(aoCardType.size > 0){
            Thread {
                activity!!.runOnUiThread {
                    requireView().findViewById<EditText>(R.id.oet41cardtype).text =
                        aoCardType[0].FTCrdName.toEditable();
                    tC_BankCode = aoCardType[0].FTBnkCode;
                    tC_BankCrdCode = aoCardType[0].FTCrdCode;
                    // The bank name is looked up only after tC_BankCode has been taken from the
                    // match, because that query filters on it.
                    C_GETxGetBankList()
                }
            }.start()
        }else{
            // With no match only the card-type text is cleared; tC_BankCode and tC_BankCrdCode
            // keep their earlier values.
            requireView().findViewById<EditText>(R.id.oet41cardtype).text =
                "".trim().toEditable()
        }
    }catch(e : Exception){

    }

    }

    private fun C_PRCxSaveCreditCard(){
        // The codes go out through static fields on CVB and CPayment, and C41Installment is
        // created without arguments.
        CVB.tVB_CrdCode = tC_BankCrdCode;

        // The card number is passed through CSP.C_PRCtCensorCrdNo before it is stored as the first
        // reference.
        val tCardNo = CSP.C_PRCtCensorCrdNo( requireView().findViewById<EditText>(R.id.oet41cardno).text.toString()) ;
        CPayment.tC_XrcRef1 = tCardNo;
        CPayment.tC_XrcRef2 = tC_BankCrdCode;
        CPayment.tC_BnkCode = tC_BankCode;
        val fInstallment = C41Installment();
        fragmentManager!!.beginTransaction().replace(R.id.ofl01Content,fInstallment).addToBackStack(null).commit();

    }
    /** Check Empty data  Save or add Installment */
    private fun C_CHKbEmptyDataInput(): Boolean{
        // Checks run in this order: card number, bank name, card type, then at least one
        // installment plan for tC_BankCrdCode. The first one that fails shows its message and
        // returns false.
        try{
            val tCardNo = requireView().findViewById<EditText>(R.id.oet41cardno);
            if(tCardNo.length() <= 0 )
            {

                    C_ALTxMSG(getString(R.string.t09cardno_empty));
                    return false;

            }
            val tBankName = requireView().findViewById<EditText>(R.id.oet41bankname);
            if(tBankName.length() <= 0)
            {
                C_ALTxMSG(getString(R.string.t09bankname_empty));
                return false;
            }
            val tCardType = requireView().findViewById<EditText>(R.id.oet41cardtype);
            if(tCardType.length() <= 0 )
            {

                    C_ALTxMSG(getString(R.string.t41cardtypeerror));
                    return false;

            }
            val tInstallment = CVB.oVB_AdaDB;
            // The query joins the plan-to-card, plan and plan-name tables on FTStmCode, and only
            // the number of rows returned is used.
            val tSql = "SELECT IML.FTStmName,IM.FCStmLimit,IM.FNStmQty,IM.FCStmRate ,IM.FTStmCode ,IMS.FTCrdCode from TFNMInstallmentSub IMS "+
                    "inner join TFNMInstallment IM ON IM.FTStmCode=IMS.FTStmCode INNER join  TFNMInstallment_L IML on IML.FTStmCode=IMS.FTStmCode " +
                    " where IMS.FTCrdCode='${tC_BankCrdCode}'";
            val tsInstallmet = tInstallment.getAll(cmlInstallmentItem::class.java,tSql+"\n");
            if(tsInstallmet.size > 0){
                return true;
            }else{
                C_ALTxMSG(getString(R.string.t41planerrorplan))
                return false;
            }
        }catch(e : Exception){

        }
        return true;
    }
    /** Show Alert Function */
    fun C_ALTxMSG(ptMsg : String){
        // Builds the alert with the custom title layout and the shared alert heading, and logs
        // each message before it is shown; the accept button just cancels the dialog.
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext());
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.wcn_custom_title, null)
        dialogView.findViewById<TextView>(R.id.otvCustomTitle).apply {
            text = getString(R.string.wcnalertmsg);
        }
        with(builder){
            setCustomTitle(dialogView);
            this.setMessage(ptMsg);
            CLog.C_WRIxLog(this@C41Credit_Card::class.java, 1, "C_ALTxMSG ${ptMsg}");
            setCancelable(true);
            setPositiveButton(
                getString(R.string.wcnAccept)
            ) { dialog, id ->
                dialog.cancel()
            }
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }
    /** Extension Text convert to Editable */
    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this);

}
