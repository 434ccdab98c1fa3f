/*
 * Lets the user pick an installment plan for the current card and hands it on to the subtotal
 * screen. When the view is created, the header buttons are wired, the shown total is printed, and
 * the plans for CVB.tVB_CrdCode are read from the database and given to C41Installment_Adapter.
 * The adapter's listener fills the cC_XrcAmtMth, nC_XrcQtyMth and cC_XrcInterest fields with the
 * chosen plan's monthly amount, month count and rate. The check button validates these fields and,
 * if they pass, copies them into CPayment and replaces this screen with C09Subtotal.
 */
package com.jalvarel.adapos5mobile.activity.C41Installment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.cmlInstallmentItem
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C41Installment : Fragment(), View.OnClickListener {
    var nC_CheckCrdType: Int = 0

    val oC_AdaDB : CAdaAccDB  = CVB.oVB_AdaDB
    var tC_BankCode: String = ""
    var tC_BankCardType: String = ""
    var tC_XrcNet: String = ""
    var oCSP: CSP = CSP()

    /**
     * Monthly amount, month count and rate of the chosen plan. They stay at zero until the adapter
     * reports a selection, and at zero C_CHKbEmptyDataInput rejects the check button.
     */
    var cC_XrcAmtMth : Double = 0.0
    var nC_XrcQtyMth : Int = 0
    var cC_XrcInterest : Double = 0.0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.w41_installment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in onViewCreated so view is already set. The list is loaded last, so the adapter's
        // first selection callback fills the plan fields.
        C_SETxInitial()
        this.view!!.findViewById<TextView>(R.id.otv41caltotel).setText(oCSP.C_SETtNumberFormat(CVB.cVB_TotalShw).toString())
        C_GETxGetInstallmentList()
    }


    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oibCNback -> {
                fragmentManager!!.popBackStack()//back to last screen
            }
            R.id.oibCNCenter -> {
                // Saves only when validation returns true; otherwise the validation has already
                // shown the error alert.
                if(C_CHKbEmptyDataInput()){
                    C_PRCxSaveCreditCard()
                }
            }
        }
    }

    fun C_SETxInitial() {
        view!!.findViewById<TextView>(R.id.otvCNHead).setText(R.string.t41topicinstallment)
        view!!.findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        view!!.findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        view!!.findViewById<ImageButton>(R.id.oibCNback).setOnClickListener(this)
        view!!.findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
    }

    private fun C_GETxGetInstallmentList() {
        val oCAdaAccDB = CVB.oVB_AdaDB
        var aoInstallmentList = ArrayList<cmlInstallmentItem>()
        // Joins the plan sub rows, plan headers and plan names on FTStmCode and keeps only rows
        // for the current card code. Single quotes in the code are doubled so they stay inside the
        // SQL literal, and a null card code is written into the query as the text null.
        val lptSQL = ("SELECT IML.FTStmName,IM.FCStmLimit,IM.FNStmQty,IM.FCStmRate ,IM.FTStmCode ,IMS.FTCrdCode from TFNMInstallmentSub IMS inner join TFNMInstallment IM ON IM.FTStmCode=IMS.FTStmCode INNER join "
                + " TFNMInstallment_L IML on IML.FTStmCode=IMS.FTStmCode  where IMS.FTCrdCode='"+  CVB.tVB_CrdCode?.replace("'", "''") + "'")

        // The rows returned by getAll, mapped to cmlInstallmentItem, replace the empty list built
        // above.
        aoInstallmentList = oCAdaAccDB.getAll(cmlInstallmentItem::class.java,"$lptSQL\n")
        C_RCVxRecycleView(aoInstallmentList)
    }

    private fun C_RCVxRecycleView(paoList: ArrayList<cmlInstallmentItem>) {

        view!!.findViewById<RecyclerView>(R.id.orv40installment).addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The start index 0 marks the first plan as selected, so the listener fires with that plan
        // as soon as rows are bound.
        view!!.findViewById<RecyclerView>(R.id.orv40installment).adapter = C41Installment_Adapter(paoList,object : C41Installment_Adapter.CInstallmentListener {

            override fun C_GETxInstallmentListener(poInstallmentItemItem: cmlInstallmentItem) {

                Thread(Runnable{
                    activity!!.runOnUiThread {
                        try {
                            // The monthly amount is the calculation total split over the plan's
                            // months, e.g. a total of 12000 with FNStmQty 6 gives 2000 before
                            // formatting. A zero month count is rejected later by the validation.
                            val cC_Amt = (CVB.cVB_TotalCal / poInstallmentItemItem.FNStmQty.toDouble())
                            nC_XrcQtyMth = poInstallmentItemItem.FNStmQty
                            cC_XrcAmtMth = oCSP.C_SETcNumberFormat(cC_Amt)
                            cC_XrcInterest = oCSP.C_SETcNumberFormat(poInstallmentItemItem.FCStmRate)
                        } catch (e : Exception){
                            val err = e.message
                        }
                    }
                }).start()
            }

        }, 0)
        view!!.findViewById<RecyclerView>(R.id.orv40installment).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.orv40installment).setHasFixedSize(true)

        CLog.C_WRIxLog(javaClass,1,"C_RCVxRecycleView arr size " + paoList.size)
    }

    /**
     * Hands the chosen plan to CPayment through its shared fields, flags C09Subtotal to refresh,
     * and opens it in ofl01Content. addToBackStack lets the back button return here.
     */
    private fun C_PRCxSaveCreditCard() {

        CPayment.cC_XrcAmtMth = cC_XrcAmtMth
        CPayment.nC_XrcQtyMth = nC_XrcQtyMth
        CPayment.cC_XrcInterest = cC_XrcInterest
        C09Subtotal.bC_PPRefresh = true
        val lo09Subtotal = C09Subtotal()
        fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, lo09Subtotal).addToBackStack(null).commit()

    }

    /**
     * Returns true when the chosen plan can be saved. Otherwise it shows t41planerror and returns
     * false.
     */
    fun C_CHKbEmptyDataInput(): Boolean {
        try {
            // Amount and month count must be positive and the rate must not be negative, so a
            // plan row with a zero rate is accepted.
            if((cC_XrcAmtMth <= 0.00) || (nC_XrcQtyMth <= 0) || (cC_XrcInterest < 0.00)){
                val loErrText = getString(R.string.t41planerror)
                C_ALTxMSG(loErrText)
                return false
            }
        }
        catch (e: Exception)
        {

        }
        return true
    }

    /**
     * Shows ptMsg in a cancelable alert with the shared custom title layout; the accept button
     * only closes it.
     */
    fun C_ALTxMSG(ptMsg : String){
        val loALertBuilder = AlertDialog.Builder(context)
        val loCustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        loCustomTitle.findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.wcnalertmsg)

        loALertBuilder.setCustomTitle(loCustomTitle)
        loALertBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass,1,"C_ALTxMSG " + ptMsg)
        loALertBuilder.setCancelable(true)
        loALertBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, id -> dialog.cancel() }
        val loALert = loALertBuilder.create()
        loALert.show()
    }

    private fun String.toEditable(): Editable {
        return Editable.Factory.getInstance().newEditable(this)
    }
}
