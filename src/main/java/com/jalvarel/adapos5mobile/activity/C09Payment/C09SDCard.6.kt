package com.jalvarel.adapos5mobile.activity.C09Payment

import android.annotation.SuppressLint
import android.database.DatabaseUtils
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp
import com.jalvarel.adapos5mobile.controller.dialog.CWalletOtpAsyncTask
import com.jalvarel.adapos5mobile.model.CTPSTSalHD
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.CountDownLatch

class C09SDCard : Fragment(),
    CDlgDebitOtp.C_RESxWalletOtp,
    CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf,
    View.OnClickListener
{

    private var cC_PayAmt              : Double    = 0.0
    private var cC_CrdAmt              : Double    = 0.0

    private lateinit var oC_CSP : CSP
    private var aoC_Card        : ArrayList<cmlRaCardType> = ArrayList()

    @SuppressLint("SetTextI18n")
    private fun C_PRCxSetupView(pnNumber: Int) {

        var text: Editable?
        var tPay = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString()

        when {
            pnNumber < 10 -> {
                text = if (tPay == "0") pnNumber.toString().toEditable() else (tPay + pnNumber.toString()).toEditable()
            }
            pnNumber == 10 -> {
                text = if ((tPay.indexOfAny(".".toCharArray(), ignoreCase = true) == -1)) (tPay+".").toEditable() else tPay.toEditable()
            }
            pnNumber == 11 -> {
                text = tPay.dropLast(1).toEditable()
            }
            else -> {
                text = tPay.toEditable()
            }
        }

        requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text = text

        if (cC_CrdAmt > 0) {
            tPay = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString()

            val tBal = CVB.oVB_CrdInfo.rcCardAmt - tPay.toDouble()
            requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat(tBal)
            cC_PayAmt = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()
        }

    }

    fun C_CHKbExpire(): Boolean {
        try {
            val nowDate = oC_CSP.C_GETtDateNowToString(CCS().tCS_FDate)
            val expireCard = CSP.C_GETtStringToDateString(CVB.oVB_CrdInfo.rdCrdExpireDate, CCS().tCS_FDateT, CCS().tCS_FDate)
            if (nowDate > expireCard) {
                C_ALTxMSGError(getString(R.string.t09sdb_card_expire),"") //บัตรหมดอายุ
                return false
            }
            if ((if (CVB.oVB_CrdInfo.rcCardTotal.isNaN()) 0.0 else CVB.oVB_CrdInfo.rcCardTotal.toDouble()) > 0 &&
                CVB.oVB_CrdInfo.rnCtyExpirePeriod > 0 &&
                !CVB.oVB_CrdInfo.rdCrdResetDate?.toString().isNullOrEmpty()){
                val df = SimpleDateFormat(CCS().tCS_FDateTime)
                val date = df.parse(CSP.C_GETtStringToDateString(CVB.oVB_CrdInfo.rdCrdResetDate, CCS().tCS_FDateT, CCS().tCS_FDateTime))

                val cal = Calendar.getInstance()
                cal.time = date
                when (CVB.oVB_CrdInfo.rnCtyExpiredType) {
                    1 ->  cal.add(Calendar.HOUR,CVB.oVB_CrdInfo.rnCtyExpirePeriod)
                    2 ->  cal.add(Calendar.DAY_OF_MONTH,CVB.oVB_CrdInfo.rnCtyExpirePeriod)
                    3 ->  cal.add(Calendar.MONTH,CVB.oVB_CrdInfo.rnCtyExpirePeriod)
                    4 ->  cal.add(Calendar.YEAR,CVB.oVB_CrdInfo.rnCtyExpirePeriod)
                }
                val nowDateTime = oC_CSP.C_GETtDateNowToString(CCS().tCS_FDateTime)
                val expireDate  = df.format(cal.time)
                if (nowDateTime > expireDate) {
                    C_ALTxMSGError(getString(R.string.t09sdb_amount_expire),"")
                    return false
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    private fun C_GETxCardVoidAWS() {
        val tDocNo = DatabaseUtils.sqlEscapeString("${CVB.tVB_RefDocNo}")

        val ptSQL = """
                
                   SELECT RC.FTXrcRefNo1,RC.FTXrcRefNo2,RC.FCXrcNet,RC.FTXshDocNo,RC.FCXrcUsrPayAmt
             FROM( 
                 SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt
                 FROM TPSTSalRCTmp 
                 WHERE FTXshDocNo = ${tDocNo} 
                 UNION

                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt
                 FROM TPSTSalRC
                 WHERE FTXshDocNo = ${tDocNo} 
                 UNION

                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt
                 FROM ${CVB.tVB_TmpSalRC}
                 WHERE FTXshDocNo = ${tDocNo} 
             ) RC WHERE RC.FTXshDocNo = ${tDocNo}
        """.trimIndent()

        val cursor = CVB.oVB_AdaDB.get(ptSQL)
        cursor.moveToFirst()
        if (cursor.count > 0) {
            var i = 1
            while (!cursor.isAfterLast) {
                val oC_Card = cmlRaCardType()
                oC_Card.rnTxnSeq        =   i
                oC_Card.rtCrdName       =   cursor.getString(cursor.getColumnIndex("FTXrcRefNo1"))
                oC_Card.rtCrdTxnCode    =   cursor.getString(cursor.getColumnIndex("FTXrcRefNo2"))
                oC_Card.rcCrdValue      =   cursor.getDouble(cursor.getColumnIndex("FCXrcNet")).toFloat()
                oC_Card.FCXrcUsrPayAmt   =   cursor.getDouble(cursor.getColumnIndex("FCXrcUsrPayAmt"))
                aoC_Card.add(oC_Card)
                i++
                cursor.moveToNext()
            }
            val oTSTSalHD = CVB.oVB_AdaDB.getAll(CTPSTSalHD::class.java,"SELECT * FROM ${CVB.tVB_TmpSalHD} WHERE FTXshDocNo=${tDocNo}") as ArrayList<*>
            if (oTSTSalHD.size > 0) {
                requireView().findViewById<EditText>(R.id.oet09storedebit_no).setText((oTSTSalHD[0] as CTPSTSalHD).FTCstCode.toString())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Throws(InterruptedException::class)
    private fun C_GETxCardInfoVoid(){
        aoC_Card = ArrayList()
        val tDocNo = DatabaseUtils.sqlEscapeString("${CVB.tVB_RefDocNo}")
        val ptSQL = """
                
                   SELECT RC.FTXrcRefNo1,RC.FTXrcRefNo2,RC.FCXrcNet,RC.FTXshDocNo,RC.FCXrcUsrPayAmt,RC.FTRcvCode
             FROM( 
                 SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt,FTRcvCode
                 FROM TPSTSalRCTmp 
                 WHERE FTXshDocNo = ${tDocNo} 
                 UNION

                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt,FTRcvCode
                 FROM TPSTSalRC
                 WHERE FTXshDocNo = ${tDocNo} 
                 UNION

                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt,FTRcvCode
                 FROM ${CVB.tVB_TmpSalRC}
                 WHERE FTXshDocNo = ${tDocNo} 
             ) RC WHERE RC.FTXshDocNo = ${tDocNo} AND RC.FTRcvCode IN (SELECT FTRcvCode FROM TFNMRcv WHERE FTFmtCode = '011')
        """.trimIndent()

        val oVB_Cursor = CVB.oVB_AdaDB.get(ptSQL)
        oVB_Cursor.moveToFirst()
        if (oVB_Cursor.count > 0) {
            var i = 1
            while (!oVB_Cursor.isAfterLast) {
                val oC_Card = cmlRaCardType()
                oC_Card.rnTxnSeq        =   i
                oC_Card.rtCrdName       =   oVB_Cursor.getString(oVB_Cursor.getColumnIndex("FTXrcRefNo1"))
                oC_Card.rtCrdTxnCode    =   oVB_Cursor.getString(oVB_Cursor.getColumnIndex("FTXrcRefNo2"))
                oC_Card.rcCrdValue      =   oVB_Cursor.getDouble(oVB_Cursor.getColumnIndex("FCXrcNet")).toFloat()
                oC_Card.FCXrcUsrPayAmt  =   oVB_Cursor.getDouble(oVB_Cursor.getColumnIndex("FCXrcUsrPayAmt"))
                aoC_Card.add(oC_Card)
                i++
                oVB_Cursor.moveToNext()
            }

            var oCBR:CmlCardInfo = CmlCardInfo()
            val latch = CountDownLatch(2)
            try {
                var CardNumber = aoC_Card[0].rtCrdName
                oCBR = C_GETxGetCardinfo(CardNumber)
                latch.countDown()
            } catch (e: Exception) {
                latch.countDown()
            }
            when (oCBR.rtCode) {
                "1"-> {
                    C_SETxCrdInfo(oCBR)
                    aoC_Card[0].FCXrcUsrPayAmt   =   oCBR.rcCardAmt.toDouble()
                    C_SHWxCardHis(aoC_Card)
                    latch.countDown()
                    latch.await()
                    return
                }
                "01"-> {
                    C_SETxCrdInfo(oCBR)
                    aoC_Card[0].FCXrcUsrPayAmt   =   oCBR.rcCardAmt.toDouble()
                    C_SHWxCardHis(aoC_Card)
                    latch.countDown()
                    latch.await()
                    return
                }
                "001"-> {
                    C_SETxCrdInfo(oCBR)
                    aoC_Card[0].FCXrcUsrPayAmt   =   oCBR.rcCardAmt.toDouble()
                    C_SHWxCardHis(aoC_Card)
                    latch.countDown()
                    latch.await()
                    return
                }
                "800", null-> {
                    try {
                        C_ALTxMSGError(getString(R.string.t09sdb_notfound), "")
                    }catch (e:Exception) {}
                    latch.countDown()
                    latch.await()
                    return
                }
                else-> {
                    C_ALTxMSGError(getString(R.string.wcnError), "${oCBR.rtCode} ${oCBR.rtDesc}")
                    latch.countDown()
                    latch.await()
                    return
                }
            }
        }

    }

    fun C_SHWxCardHis(paoCardHis: ArrayList<cmlRaCardType>) {


        val adapter: C09StoreDebit_Adapter
        adapter = C09StoreDebit_Adapter(paoCardHis, context!!)
        requireView().findViewById<RecyclerView>(R.id.orv09storedb_his_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv09storedb_his_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv09storedb_his_list).adapter = adapter

    }
   @SuppressLint("SetTextI18n")
    fun C_SETxAfterPay() {
        try {
            if (cC_CrdAmt > 0) {
                var tPay = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString()
                if (tPay.isEmpty()) {
                    tPay = "0"
                }

                var tBal: Double = CVB.oVB_CrdInfo.rcCardAmt - tPay.toDouble()
                if (tPay.toDouble() > CVB.cVB_TotalCal) {
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal).toEditable()
                    tBal = CVB.oVB_CrdInfo.rcCardAmt - CVB.cVB_TotalShw
                    C_ALTxMSGError(getString(R.string.t09sdb_pay_over),"")
                }

                requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat(tBal)
                cC_PayAmt = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()

            }
            } catch (e: Exception) {
            e.printStackTrace()
            cC_PayAmt = 0.00
        }
    }

}
