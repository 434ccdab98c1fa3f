package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.ArrayList

class C08Sale : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener, C08Item_Adapter.cmlClickItem, CSale.cmlResultStock,
    CDlg_RefHoldBill.C_GETxDataFromDlgHold, C08InterChange.cmlSelectChainListener,CPdtWeight.CmlPdtWeightListener,
    C43PdtWeight.CmlPdtWeightListeners,C45SDCard.C45SDCardListener {
    private var oC_CSP = CSP()


    private val aoGetSN = ArrayList<cmlSalDTSN>()


    /**
     * Shows the status message as an error. Accepting still records the typed serial for line
     * nSeqNo with return status "1", then refreshes the list and clears the field.
     */
    fun C_ALTxMSGChangeQTY(ptStatusCode: String, nSeqNo: kotlin.Int, oet08SN: EditText,orv08sn: RecyclerView) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater= LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wcn_custom_title,null)
        val textView= view.findViewById<TextView>(R.id.tvTitle)
        textView.text=getString(R.string.wcnError)
        builder.setCustomTitle(view)
        builder.setMessage(ptStatusCode)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSGChangeQTY " + ptStatusCode)
        // Not cancelable, so the user must choose Accept or Cancel. Either choice clears the
        // serial field.
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.wcnAccept),
            { dialog, id ->
                dialog.cancel()
                val setData = cmlSalDTSN()
                setData.FNXsdSeqNo = nSeqNo
                setData.FTBchCode = CVB.tVB_BchCode
                setData.FTPdtBatchID = ""
                // The serial is read from the input field and trimmed, so leading and trailing
                // spaces never reach the stored serial.
                setData.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
                setData.FTXsdStaRet = "1"
                setData.FTXshDocNo = CVB.tVB_SaleDocNo
                setData.FNSNFlag = 1

                // Entries build up across calls, one per accepted dialog. The whole list is passed
                // on each time, not just the new entry.
                aoGetSN.add(setData)// add SerialNo List
                C_SETxListDTSN(aoGetSN,orv08sn)
                oet08SN.setText("".replace("\\\\s+", "").trim())
            })
        builder.setNegativeButton(getString(R.string.wcncancel), { dialog, id ->
            oet08SN.setText("".replace("\\\\s+", "").trim())
            dialog.cancel()
        })
        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Weighed items go straight to the same handler that the authorised zero-price path in
     * C_ALTxMSGT uses.
     */
    override fun C_CALxPdtWeights(poData: cmlPdt_Scan) =
        C_SETxSalDTItemWeight(poData)


    // alert message
    fun C_ALTxMSGT(ptMsg: String, poData: cmlPdt_Scan) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.wcn_custom_title, null)
            val textView = view.findViewById<TextView>(R.id.tvTitle)
            textView.text = getString(R.string.wcnalertmsg)
            builder.setCustomTitle(view)
            builder.setMessage(ptMsg)
            builder.setCancelable(true)
            builder.setPositiveButton(getString(R.string.wcnAccept),
                    { dialog, id ->
                        try {
                            // An empty role list is treated like a user without rights: the
                            // zero-price item is refused and the password prompt is offered
                            // instead.
                            if(CVB.tVB_RolCode.size > 0 ) {
                                // Either role permission KB058 on the first role code or the
                                // user-role flag is enough to add the item.
                                if(oC_CSP.C_CHKbUserRoleFunc("KB058",CVB.tVB_RolCode[0])==true || CVB.bVB_UsrRolSta==true) {
                                    C_SETxSalDTItemWeight(poData)
                                }else{

                                    dialog.dismiss()
                                    val tAlert_Msg =getString(R.string.t08_sale_zero_price_not_allowed)
                                    C_ALTxMSGTAuthS(tAlert_Msg)


                                }
                            }else{
                                dialog.dismiss()
                                val tAlert_Msg =getString(R.string.t08_sale_zero_price_not_allowed)
                                C_ALTxMSGTAuthS(tAlert_Msg)

                            }
                        }catch (e:Exception){
                            // Failures here are logged to the device log and the log file. The
                            // dialog stays as it was and nothing is rethrown.
                            e.printStackTrace()
                            Log.i("dfdfdf",e.message.toString())
                            oC_CSP.C_WRIxLogToFile(e.message)
                        }
                    })
            builder.setNegativeButton(getString(R.string.tvoid), { dialog, id ->
                dialog.dismiss()
            })
            // Create the AlertDialog
            val alertDialog = builder.create()
            alertDialog.show()

    }
    /**
     * Accept swaps the main content area for the password login screen, so another user can
     * authorise the sale.
     */
    fun C_ALTxMSGTAuthS(ptMsg: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater= LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wcn_custom_title,null)
        val textView= view.findViewById<TextView>(R.id.tvTitle)
        textView.text=getString(R.string.wcnalertmsg)
        builder.setCustomTitle(view)
        builder.setMessage(ptMsg)
        builder.setCancelable(true)
        builder.setPositiveButton(getString(R.string.wcnAccept),
            { dialog, id ->
                val pwd = C44Login_Pwd()
                // Replaces whatever fragment is in ofl01Content, including this sale screen.
                var transaction = fragmentManager!!.beginTransaction()
                transaction.replace(R.id.ofl01Content, pwd)
                transaction.commit()
            })
        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * Information-only dialog. Accept just closes it.
     */
    fun C_ALTxSETTAuthS(ptMsg: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater= LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wcn_custom_title,null)
        val textView= view.findViewById<TextView>(R.id.tvTitle)
        textView.text=getString(R.string.wcnalertmsg)
        builder.setCustomTitle(view)
        builder.setMessage(ptMsg)
        builder.setCancelable(true)
        builder.setPositiveButton(getString(R.string.wcnAccept),
            { dialog, id ->
            })
        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.show()
    }


    interface cmlGetDatas{
        fun C_GETtMiFare(tGetData:String) {}
    }

    override fun onFinish(ptResCode: String) {
        TODO("Not yet implemented")
    }

    fun C_GETxFindColorInTen(tColor: String): Boolean = false

    companion object {
        /**
         * Companion values are shared by every C08Sale instance and stay set across screen
         * recreation while the process lives.
         */
        var bC_groupview = false
        var tC_PdtGroup = ""
    }





}
