/*
 * Runs a coupon screen in modes "1", "2" and "3". A barcode from the search box is looked up in
 * local SQLite coupon tables, matched to the current sale's lines and shown with its value. On
 * confirm it becomes prorate lines passed to the host through oLisenter.C_GETxCpnHD. Search fills
 * oC_CpnHD and aoC_PdtCpn, then loads details from local tables when FTCptStaChk is "2" or over
 * HTTP otherwise, and C_SHWxCouponDetail keeps them in poCpnDetail. Confirm reads that shared
 * state, applies the per-bill limit and small-bill rules, and then books the use locally or
 * through PayCoupon. Several matches open C09SelectCoupon, which answers through C_GetxData.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.mq.CMQAsyncReciever
import com.jalvarel.adapos5mobile.controller.mq.CMQAsyncSendMsg
import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CTCNTPdtPrice4PDT
import com.jalvarel.adapos5mobile.model.MQSaleCoupon.cmlReturnMQ
import com.jalvarel.adapos5mobile.model.Sale.cmlRedeemCoupon
import com.jalvarel.adapos5mobile.model.cmlCpnDetail
import com.jalvarel.adapos5mobile.model.cmlCpnHD
import com.jalvarel.adapos5mobile.model.cmlCpnRes
import com.jalvarel.adapos5mobile.model.cmlCpnUploadApi
import com.jalvarel.adapos5mobile.model.cmlPdtUse
import com.jalvarel.adapos5mobile.model.cmlPdtUseCpn
import com.jalvarel.adapos5mobile.model.cmlProrateDT
import com.jalvarel.adapos5mobile.model.cmlReqDataCoupon
import com.jalvarel.adapos5mobile.model.cmlReqFunc
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.rabbitmq.client.Channel
import kotlinx.android.synthetic.main.w09_coupon.view.*
import java.text.DecimalFormat
import java.util.concurrent.CountDownLatch

/**
 * Fragment that is also its own click, queue, coupon-selection and redeem-item listener. ptMode is
 * compared as a string in every when block and parsed with toInt() for C09SelectCoupon, so it must
 * be numeric. Values other than "1" to "3" fall through every when without action.
 */
class C09Coupon(val ptMode: String,val oLisenters: oLisenter) : Fragment(), View.OnClickListener, CMQAsyncReciever.MQListener,C09SelectCoupon.cmlItem,C09CpnReDeem_Adapter.cmlCpnRedeemListener{

    /**
     * Callback to the host once a coupon use is accepted: it receives the coupon name, the
     * formatted discount value, the sale lines it applies to and the coupon barcode.
     */
    interface oLisenter{
        fun  C_GETxCpnHD(ptName : String,pcValue : String,paoProrateDT : ArrayList<cmlProrateDT>,ptBarCpn : String)
    }

    companion object{
        /**
         * Shared by all instances. onResume acts on it once and then clears it, so each time it is
         * set gives exactly one re-run of the detail lookup.
         */
        var bC_Back  = false
    }

    val oCSP = CSP()
    /**
     * Coupon header in use, set from the first search result or from C_GetxData and read by every
     * confirm path.
     */
    var oC_CpnHD = cmlCpnHD()
    var oAdaDB = CVB.oVB_AdaDB
    /**
     * Sale lines the coupon may apply to, replaced by C_CHkbSalDT on each check. They are used to
     * build prorate lines and to restrict the redeem list in mode "3".
     */
    var aoC_PdtCpn = arrayListOf<cmlPdtUseCpn>()
    /**
     * Prorate lines handed to the host, rebuilt from aoC_PdtCpn on each confirm.
     */
    var aoC_ProrateDT = arrayListOf<cmlProrateDT>()
    /**
     * Request body reused across calls: C_SETxCpnSelect fills it and Coupon_Receive saves from it,
     * so it must be filled before a use is booked.
     */
    var oReqData         = cmlReqDataCoupon()
    lateinit var oC_MqRecieveCoupon : CMQAsyncReciever
    var bPublish         = false
    /**
     * Set true after a detail lookup runs and cleared when details are shown. Search and onResume
     * show details only while it is true.
     */
    var bC_ErrorCoupon = false
    lateinit var oProgressDialog: ProgressDialog
    /**
     * Redeem item picked in mode "3" through C_GETxCpnRedeemItem. Confirm in mode "3" refuses to
     * go on until its FTPdtCode is set.
     */
    var oC_SelectItem = cmlRedeemCoupon()
    /**
     * Details last shown. Their tCpnName and tCpnDisValue are what the host receives.
     */
    var poCpnDetail = cmlCpnDetail()
    /**
     * Parsed from FTCptStaChkHQ. C_PRCbCoupon publishes to the queue only when it is 1 or 2.
     */
    var nC_StaChkHQ = 0
    /**
     * Sum of FCXsdNetAfHD over the prorate lines, reset before each rebuild. Mode "2" compares it
     * with the capped discount for the small-bill rule.
     */
    var cAlwDisChg = 0.00
    var aoC_RedeemCpn = arrayListOf<cmlRedeemCoupon>()

    /**
     * Non-null access to the fragment view, so it throws if used before onCreateView or after the
     * view is destroyed.
     */
    private val view1: View
        get() = view!!

    /**
     * Inflates w09_coupon. All widgets are then reached through view1.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  =
        inflater.inflate(R.layout.w09_coupon, container, false)

    /**
     * Wires the screen and starts the reply-queue receiver. The receiver must be created here,
     * because onPause reads the lateinit oC_MqRecieveCoupon.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
        C_GETxRecviceMq()
        view1.oib09Search.setOnClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        try{
            // Aborts the receiver's channel on a separate thread so the network close stays off
            // the main thread. A null channel is skipped, and the catch covers only starting the
            // thread, not errors inside it.
            Thread {
                val channel: Channel? = oC_MqRecieveCoupon.oC_MQChannel
                channel?.abort()
            }.start()
        }
        catch (ex : java.lang.Exception){
            CLog.C_WRIxLog(this::class.java,3,"onPause $ex")
            ex.printStackTrace()
        }
    }

    /**
     * Handles search (oib09Search), back (oibCNLeft) and confirm (oibCNChk). Search and confirm
     * run their database reads and HTTP waits on the calling thread through blocking latches.
     */
    override fun onClick(poView: View) {
        when (poView.id){
            R.id.oib09Search -> {
                // An empty list means no coupon of this mode matched the barcode, bill amount,
                // time window and price-group rules.
                val aoCpnHD = C_GETaLocalCoupon(view1.oet09SearchCoupon.text.toString())
                if(aoCpnHD.isEmpty()){
                    val tMsg = getString(R.string.t09coupon_notfoundorhasused)
                    C_ALTxMSG(tMsg)
                    return
                }
                if(aoCpnHD.isNotEmpty()){
                    oC_CpnHD = aoCpnHD[0]
                    // With several matches the choice goes to C09SelectCoupon, which reports back
                    // through C_GetxData. The first match stays in oC_CpnHD until then.
                    if(aoCpnHD.size > 1) {
                        val countDownLatchC08payCoupon =  CountDownLatch(1)
                        val oFragmentManager = fragmentManager
                        val fragment = C09SelectCoupon(aoCpnHD,ptMode.toInt(),1,this)
                        val fragmentTransaction = oFragmentManager!!.beginTransaction()
                        fragmentTransaction.replace(R.id.ofl01Content, fragment)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                        countDownLatchC08payCoupon.countDown()
                        countDownLatchC08payCoupon.await()
                        return
                    }
                    // A single match is accepted only if C_CHkbSalDT finds sale lines for it. That
                    // call also fills aoC_PdtCpn for confirm.
                    if (!C_CHkbSalDT(oC_CpnHD)){
                        val tMsg = getString(R.string.t09coupon_notfoundorhasused)
                        C_ALTxMSG(tMsg)
                        return
                    }
                }
                // Clears the sum left by a previous coupon before the new lookup.
                cAlwDisChg = 0.00
                // FTCptStaChkHQ must be non-null and numeric here, or the search throws.
                nC_StaChkHQ = oC_CpnHD.FTCptStaChkHQ!!.toInt()
                val tStaChkApi = oC_CpnHD.FTCptStaChk

                // Stored in the field so C_ALTxMSG can close it when an error message is accepted.
                oProgressDialog = ProgressDialog(activity)

                oProgressDialog.setMessage(context!!.getString(R.string.t08dialogLoading))
                oProgressDialog.setCancelable(true)
                oProgressDialog.setCanceledOnTouchOutside(false)
                oProgressDialog.show()

                var oCpnDetail =  cmlCpnDetail()
                // FTCptStaChk "2" reads details from local tables, and any other value asks the
                // HTTP service. CVB.bVB_StaCpnChkAPI records which source was used.
                if(tStaChkApi == "2" ) {
                    CVB.bVB_StaCpnChkAPI = false
                    oCpnDetail = C_GETxCpnDetail(oC_CpnHD.FTCphDocNo,oC_CpnHD.FTCpdBarCpn!!)
                }
                else{
                    CVB.bVB_StaCpnChkAPI = true
                    oCpnDetail = C_CHKoAPICoupon(oC_CpnHD)
                }
                // Details appear only when the lookup returned a discount type. Otherwise the
                // used/invalid message appears, and the progress dialog stays until that message
                // is accepted.
                if(oCpnDetail.tCpnDisType!= null && bC_ErrorCoupon){
                    C_SHWxCouponDetail(oCpnDetail,oProgressDialog)
                }else{
                    val tMsg = getString(R.string.tcncpnused)
                    C_ALTxMSG(tMsg)
                }
            }
            R.id.oibCNLeft ->{
                fragmentManager!!.popBackStack()
            }
            R.id.oibCNChk ->{

                // Each confirm starts from an empty prorate list and a zero sum, so repeated taps
                // do not double the lines.
                aoC_ProrateDT = ArrayList<cmlProrateDT>()
                cAlwDisChg = 0.00
                // Nothing happens while no coupon document is selected.
                if(oC_CpnHD != null && oC_CpnHD.FTCphDocNo!= null && oC_CpnHD.FTCphDocNo!!.isNotEmpty()) {
                    when (ptMode) {
                        "1" -> {
                            // Every eligible sale line becomes one prorate line carrying its
                            // sequence number, product, unit and net after header discount.
                            // cAlwDisChg ends as their total.
                            for(data in aoC_PdtCpn){
                                var oProrateDT = cmlProrateDT()
                                oProrateDT.FTBchCode = CVB.tVB_BchCode
                                oProrateDT.FTSalDocNo = CVB.tVB_SaleDocNo
                                oProrateDT.FNSeqNo = data.FNXsdSeqNo
                                oProrateDT.FTSalPdtCode =  data.FTPdtCode
                                oProrateDT.FTSalPunCode = data.FTPunCode
                                oProrateDT.FCXsdNetAfHD = data.FCXsdNetAfHD

                                aoC_ProrateDT.add(oProrateDT)
                                cAlwDisChg += oProrateDT.FCXsdNetAfHD.toDouble()
                            }
                            var cTotalValue : Double = view1.otv09CouponValues.text.toString().toDouble()
                            var cTotalCal   : Double = CVB.cVB_TotalCal.toDouble()
                            // Rejects when this bill already has as many booked uses of this
                            // barcode as FNCphLimitUsePerBill allows.
                            if(C_CHKbLimitPerBill(oC_CpnHD!!)){
                                val tMsg = getString(R.string.tcnoverlimmit)
                                C_ALTxMSG(tMsg)
                                return
                            }
                            // For locally checked coupons the use is booked in TFNTCouponDTHis and
                            // the host is notified at once. C_SETxCpnSelect must run first,
                            // because Coupon_Receive saves from oReqData.
                            if(oC_CpnHD.FTCptStaChk == "2" ){
                                bPublish = true
                                C_SETxCpnSelect()
                                Coupon_Receive()
                                CVB.tVB_CoupName = poCpnDetail.tCpnName
                                if(ptMode != "3") {
                                    // The host receives the value shown in otv09CouponValues,
                                    // formatted by CSP.
                                    oLisenters.C_GETxCpnHD(
                                        poCpnDetail.tCpnName!!,
                                        oCSP.C_SETtNumberFormat(view1.otv09CouponValues.text),
                                        aoC_ProrateDT,
                                        oC_CpnHD.FTCpdBarCpn!!
                                    )
                                }
                                else{
                                    val abs = Math.abs(poCpnDetail.tCpnDisValue!!.toDouble().toInt())
                                    oLisenters.C_GETxCpnHD(
                                        poCpnDetail.tCpnName!!,
                                        oCSP.C_SETtNumberFormat(abs),
                                        aoC_ProrateDT,
                                        oC_CpnHD.FTCpdBarCpn!!
                                    )
                                }
                                fragmentManager!!.popBackStack()
                                return
                            }
                            // Other coupons go through the PayCoupon service, which notifies the
                            // host itself on success.
                            nC_StaChkHQ = oC_CpnHD.FTCptStaChkHQ!!.toInt()

                            C_CHKoAPIPayCoupon()
                        }
                        "2" -> {
                            for(data in aoC_PdtCpn){
                                var oProrateDT = cmlProrateDT()
                                oProrateDT.FTBchCode = CVB.tVB_BchCode
                                oProrateDT.FTSalDocNo = CVB.tVB_SaleDocNo
                                oProrateDT.FNSeqNo = data.FNXsdSeqNo
                                oProrateDT.FTSalPdtCode =  data.FTPdtCode
                                oProrateDT.FTSalPunCode = data.FTPunCode
                                oProrateDT.FCXsdNetAfHD = data.FCXsdNetAfHD

                                aoC_ProrateDT.add(oProrateDT)
                                cAlwDisChg += oProrateDT.FCXsdNetAfHD.toDouble()
                            }

                            // Starts at the coupon value and becomes the sum of the lines'
                            // FCXsdNetAfHD when there are lines. A sum of zero or less means
                            // nothing is left to discount.
                            var cTotalNet : Double = view1.otv09CouponValues.text.toString().toDouble()
                            if(aoC_ProrateDT.size > 0){
                                cTotalNet = 0.00
                                for(data in aoC_ProrateDT){
                                    cTotalNet += data.FCXsdNetAfHD.toDouble()
                                }
                                if(cTotalNet <= 0.00){
                                    val tMsg = getString(R.string.tcndiscountover)
                                    C_ALTxMSG(tMsg)
                                    return
                                }
                            }
                            if(C_CHKbLimitPerBill(oC_CpnHD!!)){
                                val tMsg = getString(R.string.tcnoverlimmit)
                                C_ALTxMSG(tMsg)
                                return
                            }
                            // the discount is capped at the coupon value
                            if(!(cTotalNet < view1.otv09CouponValues.text.toString().toDouble())){
                                cTotalNet =  view1.otv09CouponValues.text.toString().toDouble()
                            }
                            // Small-bill rule: what the lines keep after the discount must reach
                            // cVB_AmtSmallBill. For example, lines of 150 with a coupon of 100
                            // leave 50, which is rejected if the threshold is 60. When the lines
                            // total no more than the coupon value, cTotalNet equals cAlwDisChg and
                            // the remainder is 0.
                            if((cAlwDisChg - cTotalNet) < CVB.cVB_AmtSmallBill.toDouble()){
                                val tMsg = getString(R.string.tcnmoresmallbill)
                                C_ALTxMSG(tMsg)
                                return
                            }

                            // Same booking and notification path as mode "1".
                            if(oC_CpnHD.FTCptStaChk == "2" ){
                                bPublish = true
                                C_SETxCpnSelect()
                                Coupon_Receive()
                                CVB.tVB_CoupName = poCpnDetail.tCpnName
                                if(ptMode != "3") {
                                    oLisenters.C_GETxCpnHD(
                                        poCpnDetail.tCpnName!!,
                                        oCSP.C_SETtNumberFormat(view1.otv09CouponValues.text),
                                        aoC_ProrateDT,
                                        oC_CpnHD.FTCpdBarCpn!!
                                    )
                                }
                                else{
                                    val abs = Math.abs(poCpnDetail.tCpnDisValue!!.toDouble().toInt())
                                    oLisenters.C_GETxCpnHD(
                                        poCpnDetail.tCpnName!!,
                                        oCSP.C_SETtNumberFormat(abs),
                                        aoC_ProrateDT,
                                        oC_CpnHD.FTCpdBarCpn!!
                                    )
                                }
                                fragmentManager!!.popBackStack()
                                return
                            }

                            C_CHKoAPIPayCoupon()
                        }
                        "3" ->{
                            // Mode "3" needs a redeem item picked from the list. Only sale lines
                            // of that product become prorate lines.
                            if(oC_SelectItem != null                                    &&
                                oC_SelectItem!!.FTPdtCode != null   &&
                                oC_SelectItem!!.FTPdtCode!!.isNotEmpty()
                            ) {


                                for(data in aoC_PdtCpn){
                                    if(data.FTPdtCode == oC_SelectItem!!.FTPdtCode!!){


                                        var oProrateDT = cmlProrateDT()
                                        oProrateDT.FTBchCode = CVB.tVB_BchCode
                                        oProrateDT.FTSalDocNo = CVB.tVB_SaleDocNo
                                        oProrateDT.FNSeqNo    = data.FNXsdSeqNo
                                        oProrateDT.FTSalPdtCode =  data.FTPdtCode
                                        oProrateDT.FTSalPunCode = data.FTPunCode
                                        oProrateDT.FCXsdNetAfHD = data.FCXsdNetAfHD
                                        aoC_ProrateDT.add(oProrateDT)
                                        cAlwDisChg += oProrateDT.FCXsdNetAfHD.toDouble()
                                    }
                                }

                                var cAfPrice    = oC_SelectItem.FCAfPrice!!.toDouble()
                                var cB4Price    = oC_SelectItem.FCB4Price!!.toDouble()
                                var cTotalAount = CVB.cVB_TotalCal
                                // The discount is the amount shown on screen minus the item's
                                // redeem price FCAfPrice. For example, shown 500 with FCAfPrice
                                // 120 gives 380.
                                var cLstAmount2   = view1.otv09amount.text.toString().toDouble() - cAfPrice

                                // What the bill keeps after the discount. With cVB_TotalCal 500
                                // and a discount of 380, 120 remains, and it must not fall below
                                // cVB_AmtSmallBill.
                                var cLstAmount1 = cTotalAount - cLstAmount2
                                if(cLstAmount1 < CVB.cVB_AmtSmallBill.toDouble()){
                                    val tMsg = getString(R.string.tcnmoresmallbill)
                                    C_ALTxMSG(tMsg)
                                    return
                                }

                                if(C_CHKbLimitPerBill(oC_CpnHD!!)){
                                    val tMsg = getString(R.string.tcnoverlimmit)
                                    C_ALTxMSG(tMsg)
                                    return
                                }

                                poCpnDetail.tCpnDisValue = cLstAmount2.toString() //ค่าส่วนลด

                                // Same local booking path as the other modes, but the host always
                                // receives the truncated magnitude of the computed discount.
                                if(oC_CpnHD.FTCptStaChk == "2" ){
                                    bPublish = true
                                    C_SETxCpnSelect()
                                    Coupon_Receive()
                                    CVB.tVB_CoupName = poCpnDetail.tCpnName
                                    // Only the whole-number magnitude is passed on: "-70.6"
                                    // becomes -70 and then 70.
                                    val abs = Math.abs(poCpnDetail.tCpnDisValue!!.toDouble().toInt())
                                    oLisenters.C_GETxCpnHD(
                                        poCpnDetail.tCpnName!!,
                                        oCSP.C_SETtNumberFormat(abs),
                                        aoC_ProrateDT,
                                        oC_CpnHD.FTCpdBarCpn!!
                                    )
                                    fragmentManager!!.popBackStack()
                                    return
                                }
                                // Coupons not checked locally are booked through the service.
                                C_CHKoAPIPayCoupon()
                            }else{
                                val tMsg = getString(R.string.t09coupon_select)
                                C_ALTxMSG(tMsg)
                            }
                        }
                    }

                }

            }
        }
    }


    /**
     * When bC_Back is set, repeats the step that follows choosing a coupon in C09SelectCoupon. It
     * builds prorate lines and the sum from aoC_PdtCpn, then loads and shows details the same way
     * search does.
     */
    override fun onResume() {
        super.onResume()
        if(bC_Back) {
            bC_Back = false
            cAlwDisChg = 0.00
            for(data in aoC_PdtCpn){
                var oProrateDT = cmlProrateDT()
                oProrateDT.FTBchCode = CVB.tVB_BchCode
                oProrateDT.FTSalDocNo = CVB.tVB_SaleDocNo
                oProrateDT.FNSeqNo = data.FNXsdSeqNo
                oProrateDT.FTSalPdtCode =  data.FTPdtCode
                oProrateDT.FTSalPunCode = data.FTPunCode
                oProrateDT.FCXsdNetAfHD = data.FCXsdNetAfHD

                aoC_ProrateDT.add(oProrateDT)
                cAlwDisChg += oProrateDT.FCXsdNetAfHD.toDouble()
            }
            // Uses the oC_CpnHD stored by C_GetxData, whose FTCptStaChkHQ must be numeric.
            nC_StaChkHQ = oC_CpnHD.FTCptStaChkHQ!!.toInt()
            // This dialog is local and is dismissed by C_SHWxCouponDetail when details are shown.
            val oProgressDialog = ProgressDialog(activity)
            oProgressDialog.setMessage(context!!.getString(R.string.t08dialogLoading))
            oProgressDialog.setCancelable(true)
            oProgressDialog.setCanceledOnTouchOutside(false)
            oProgressDialog.show()
            var oCpnDetail =  cmlCpnDetail()
            if (oC_CpnHD.FTCptStaChk == "2" ) {
                CVB.bVB_StaCpnChkAPI = false
                oCpnDetail = C_GETxCpnDetail(oC_CpnHD.FTCphDocNo,oC_CpnHD.FTCpdBarCpn!!)
            }
            else{
                CVB.bVB_StaCpnChkAPI = true
                oCpnDetail = C_CHKoAPICoupon(oC_CpnHD)
            }
            if(oCpnDetail.tCpnDisType!= null && bC_ErrorCoupon){
                C_SHWxCouponDetail(oCpnDetail,oProgressDialog)
            }else{
                val tMsg = getString(R.string.tcncpnused)
                C_ALTxMSG(tMsg)
            }
        }
    }



    /**
     * Called by the redeem list adapter when an item is tapped. It remembers the item and
     * precomputes the discount as the shown amount minus FCAfPrice, so 250 − 180 stores "70.0".
     * Confirm computes the same value again.
     */
    override fun C_GETxCpnRedeemItem(poItem: cmlRedeemCoupon) {
        bPublish = true
        oC_SelectItem = poItem
        var cLstAmount =   view1.otv09amount.text.toString().toDouble() - poItem.FCAfPrice!!.toDouble()
        poCpnDetail.tCpnDisValue = cLstAmount.toString()
    }

    /**
     * Sets up the screen once per view, taking the amount to pay from CVB.cVB_TotalShw.
     */
    fun C_SETxInitial(){
        view1.oet09SearchCoupon.requestFocus()
        view1.oibCNLeft.setImageResource(R.drawable.pcn_back_32)
        view1.oibCNChk.visibility = View.VISIBLE
        //เงินที่ต้องชำระ
        view1.otv09amount.text =  oCSP.C_SETtNumberFormat(CVB.cVB_TotalShw.toString())
        // The mode picks the heading. Modes "1" and "2" hide the redeem panel, and mode "3" keeps
        // it for the item list.
        when(ptMode){
            "1" ->{
                view1.otvCNHead.setText(R.string.t09coupon_cash)
                view1.oll09couponrdm.visibility = View.INVISIBLE
            }
            "2" ->{
                view1.otvCNHead.setText(R.string.t09coupon_discount)
                view1.oll09couponrdm.visibility = View.INVISIBLE
            }
            "3" ->{
                view1.otvCNHead.setText(R.string.t09coupon_redeem)
            }
        }
        view1.oibCNChk.setOnClickListener(this)
        view1.oibCNLeft.setOnClickListener(this)
        // Enter on key-up runs the same search as the button. Returning false lets the field
        // handle the key as well.
        view1.oet09SearchCoupon.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP  &&  keyCode == KeyEvent.KEYCODE_ENTER) {
                try {
                    view1.oib09Search.performClick()
                }
                catch (ex : Exception){

                }
            }
            false
        }
    }


    /**
     * Searches TPSTCouponHDTmp for usable coupons carrying this barcode and orders the result by
     * price group.
     */
    fun C_GETaLocalCoupon(ptCouponCode: String): ArrayList<cmlCpnHD> {
        var aoCphDoc = arrayListOf<String?>()
        var ptCphType = ptMode

        var tC_Sql_1 = ""
        // Mode "3" looks for coupon type "2" with discount type exactly '3'. Modes "1" and "2"
        // look for their own type with any other discount type; for example, ptMode "2" yields
        // CPT.FTCptType='2' AND FTCphDisType <>'3'.
        if(ptMode == "3"){
            tC_Sql_1 = "="
            ptCphType = "2"
        }else{
            tC_Sql_1 = "<>"
        }
        // The query keeps coupons whose minimum value is not above CVB.cVB_Amount and whose start
        // and stop times enclose the current local time. On the customer price rule, a missing or
        // type '1' row matches the current tVB_PplCode or no code, and a type '2' row matches any
        // other code. Single quotes in the barcode are doubled before it is embedded.
        val tC_SQL = """
            SELECT DISTINCT HD.FTBchCode as FTBchCode, HD.FTCphDocNo as FTCphDocNo, HD.FTCptCode as FTCptCode,
            FTCphDisType, FTCpdBarCpn,FNCpdSeqNo, FNCpdAlwMaxUse,
            FTStaChkMember,FTCptStaChkHQ, FNCphLimitUsePerBill, FCCphDisValue,
            FCCphMinValue, FTCphStaClosed, FTCphStaOnTopPmt,
            FTCphTimeStart, FTCphTimeStop, 
            HD.FTPplCode as FTPplCode,HDCST.FTCphStaType as FTCphStaType,
            FTCptStaChk
            FROM TPSTCouponHDTmp HD
            INNER JOIN TFNMCouponType CPT ON CPT.FTCptCode=HD.FTCptCode
            LEFT JOIN TFNTCouponHDCstPri HDCST ON HD.FTBchCode=HDCST.FTBchCode AND HD.FTCphDocNo =HDCST.FTCphDocNo
            WHERE HD.FTCpdBarCpn = '${ptCouponCode.replace("'", "''")}' AND CPT.FTCptType= '$ptCphType' AND FTCphDisType $tC_Sql_1'3' AND IFNULL(HD.FCCphMinValue,0)<=${CVB.cVB_Amount}
            AND TIME('NOW','LOCALTIME') BETWEEN HD.FTCphTimeStart AND HD.FTCphTimeStop
            AND (
                    (   IFNULL(HDCST.FTCphStaType,'1') = '1' 
                        AND 
                        (   HDCST.FTPplCode='${CVB.tVB_PplCode}' 
                            OR IFNULL(HDCST.FTPplCode,'')='')
                        )
                        OR (    HDCST.FTCphStaType='2'
                            AND HDCST.FTPplCode <> '${CVB.tVB_PplCode}' 
                    )
                )
        """.trimIndent()

        val aoList = oAdaDB.getAll(cmlCpnHD::class.java,tC_SQL)
        // prefer the coupons of the current price group
        if(aoList != null) {
            // If any row has price type "1", only the type "1" rows of CVB.tVB_PriceGroup are
            // returned. If none of those exist, the whole list falls through to the final return.
            var nStaFindCst = 0
            for (data in aoList) {
                if (data.FTCphStaType == "1") {
                    nStaFindCst = nStaFindCst + 1
                }
            }
            if (nStaFindCst > 0) {
                val aoListSort = arrayListOf<cmlCpnHD>()
                for (data in aoList) {
                    if (data.FTCphStaType == "1" && data.FTPplCode == CVB.tVB_PriceGroup) {
                        aoListSort.add(data)
                    }
                }
                if(aoListSort.size > 0) {
                    return aoListSort
                }
            }
            else{
                // Without type "1" rows, the type "2" rows of the price group are returned.
                // Failing that, rows are regrouped so each document's rows sit together, in the
                // order their document first appears.
                val aoListSort = arrayListOf<cmlCpnHD>()
                for (data in aoList) {
                    if (data.FTCphStaType == "2" && data.FTPplCode == CVB.tVB_PriceGroup) {
                        aoListSort.add(data)
                    }
                }
                if(aoListSort.size > 0) {
                    return aoListSort
                }
                else{
                    for(data in aoList.distinct()){
                        aoCphDoc.add(data.FTCphDocNo)
                    }
                    for(data1 in aoCphDoc){
                        for(data2 in aoList){
                            if(data2.FTCphDocNo == data1){
                                aoListSort.add(data2)
                            }
                        }
                    }
                    return aoListSort
                }
            }
        }
        // Reached when the query returned null, or when type "1" rows exist but none belong to the
        // price group.
        return aoList
    }
    /**
     * Fills the detail panel from a lookup result and keeps it in poCpnDetail for confirm. It also
     * dismisses the progress dialog the caller opened.
     */
    fun C_SHWxCouponDetail(poCpnDT: cmlCpnDetail,oProgressDialog: ProgressDialog){
        oProgressDialog.dismiss()
        poCpnDetail = poCpnDT
        // Cleared here, so a later search must run a fresh lookup before details show again.
        bC_ErrorCoupon = false
        CCS()
        view1.otv09CouponType.text = poCpnDT.tCpnName
        view1.otv09Date.text = poCpnDT.tDateStart + " -  "  + poCpnDT.tDateStop
        view1.otv09Time.text = poCpnDT.tTimeStart + " -  "  + poCpnDT.tTimeStop
        // Type "1" is an amount and shows no suffix, and any other type shows "%". The symbol is
        // taken before the type is reformatted below.
        var tSymbol = if (poCpnDT.tCpnDisType == "1")  "" else "%"
        // Normalises the type to a whole-number string, so "2.0" compares as "2". A non-numeric
        // type throws here.
        poCpnDT.tCpnDisType = toDec(poCpnDT.tCpnDisType, 0)
        when (ptMode) {
            "1" -> {
                view1.oll09couponcash.visibility = View.VISIBLE
                view1.oll09couponrdm.visibility = View.GONE
                view1.otv09Condition.text = "คูปองเงินสด" + toDec(poCpnDT.tCpnDisValue.toString(), CVB.nVB_DecShow) + tSymbol
                // Type "1": the coupon value is shown as is, and the remainder is the total minus
                // the value, floored at 0. For example, a total of 300 with a value of 500 shows
                // 0.
                if (poCpnDT.tCpnDisType== "1") {

                    view1.otv09CouponValues.text = oCSP.C_SETtNumberFormat(poCpnDT.tCpnDisValue)
                    if (CVB.cVB_TotalShw - oCSP.C_SETcNumberFormat(poCpnDT.tCpnDisValue) > 0) {
                        view1.otv09Value.text = oCSP.C_SETtNumberFormat(CVB.cVB_TotalShw - oCSP.C_SETcNumberFormat(poCpnDT.tCpnDisValue))
                    } else {

                        view1.otv09Value.text = oCSP.C_SETtNumberFormat(0.0)
                    }
                } else if (poCpnDT.tCpnDisType == "2") {

                    // Type "2": the value is a percent of cVB_TotalShw. For example, 400 at 10
                    // gives 40 and leaves 360.
                    val cResult: Double = (CVB.cVB_TotalShw * (oCSP.C_SETcNumberFormat(poCpnDT.tCpnDisValue))) / 100
                    view1.otv09CouponValues.text = oCSP.C_SETtNumberFormat(cResult)
                    if (CVB.cVB_TotalShw - cResult > 0) {

                        view1.otv09Value.text = oCSP.C_SETtNumberFormat(CVB.cVB_TotalShw - cResult)
                    } else {

                        view1.otv09Value.text = oCSP.C_SETtNumberFormat(0.0)
                    }
                }
                view1.otv09LimitPerBill.text = oC_CpnHD.FNCphLimitUsePerBill.toString()
                view1.otv09MinimumVal.text = toDec(oC_CpnHD.FCCphMinValue.toString(), CVB.nVB_DecShow)

            }
            "2" -> {
                // Same layout and arithmetic as mode "1", with a different condition prefix.
                view1.oll09couponcash.visibility = View.VISIBLE
                view1.oll09couponrdm.visibility = View.GONE
                view1.otv09Condition.text = "คูปองส่วนลด" + toDec(poCpnDT.tCpnDisValue.toString(), CVB.nVB_DecShow) + tSymbol
                if (poCpnDT.tCpnDisType == "1") {

                    view1.otv09CouponValues.text = oCSP.C_SETtNumberFormat(poCpnDT.tCpnDisValue)
                    if (CVB.cVB_TotalShw - oCSP.C_SETcNumberFormat(poCpnDT.tCpnDisValue) > 0) {

                        view1.otv09Value.text = oCSP.C_SETtNumberFormat(CVB.cVB_TotalShw - oCSP.C_SETcNumberFormat(poCpnDT.tCpnDisValue))
                    } else {

                        view1.otv09Value.text = oCSP.C_SETtNumberFormat(0.0)
                    }
                } else if (poCpnDT.tCpnDisType == "2") {

                    val cResult: Double = (CVB.cVB_TotalShw * (oCSP.C_SETcNumberFormat(poCpnDT.tCpnDisValue))) / 100
                    view1.otv09CouponValues.text = oCSP.C_SETtNumberFormat(cResult)
                    if (CVB.cVB_TotalShw - cResult > 0) {

                        view1.otv09Value.text = oCSP.C_SETtNumberFormat(CVB.cVB_TotalShw - cResult)
                    } else {

                        view1.otv09Value.text = oCSP.C_SETtNumberFormat(0.0)
                    }
                }
                view1.otv09LimitPerBill.text = oC_CpnHD.FNCphLimitUsePerBill.toString()
                view1.otv09MinimumVal.text = toDec(oC_CpnHD.FCCphMinValue.toString(), CVB.nVB_DecShow)
            }
            "3" -> {
                // Mode "3" shows the limit and minimum, hides the cash panel, and fills the redeem
                // list instead of showing a value.
                view1.oll09couponcash.visibility = View.GONE
                view1.oll09couponrdm.visibility = View.VISIBLE
                view1.otv09Condition.visibility = View.GONE
                view1.otv09LimitPerBill.text = oC_CpnHD.FNCphLimitUsePerBill.toString()
                view1.otv09MinimumVal.text = toDec(oC_CpnHD.FCCphMinValue.toString(), CVB.nVB_DecShow)
                C_GEToPdtPpl(oC_CpnHD)
            }
        }

    }

    /**
     * Works out which lines of the current sale the coupon may apply to, keeps them in aoC_PdtCpn,
     * and reports whether the coupon may be used.
     */
    fun C_CHkbSalDT(poItem: cmlCpnHD): Boolean {
        var tSQL = """
            SELECT DISTINCT FTCphDocNo,FTPdtCode,FTPunCode
            FROM TFNTCouponHDPdt HDPdt
            WHERE HDPdt.FTCphDocNo='${poItem.FTCphDocNo}'
        """.trimIndent()
        var aoPdtUse = oAdaDB.getAll(cmlPdtUse::class.java,tSQL)
        if(aoPdtUse.size == 0) { // no product list on the coupon: every discountable item of the bill
            tSQL = """
                SELECT DISTINCT FNXsdSeqNo,FTPdtCode,FTPunCode,FCXsdNetAfHD FROM ${CVB.tVB_TmpSalDT} WHERE FTXshDocNo='${CVB.tVB_SaleDocNo}' AND FTXsdStaAlwDis='1' AND FTXsdStaPdt<>'4'
            """.trimIndent()

            aoC_PdtCpn = oAdaDB.getAll(cmlPdtUseCpn::class.java,tSQL)
            // Returns true even when the sale has no discountable lines.
            return true
        }
        else{
            // only the bill items listed for the coupon
            tSQL = """
            SELECT DISTINCT DT.FNXsdSeqNo as FNXsdSeqNo,DT.FTPdtCode as FTPdtCode,DT.FTPunCode as FTPunCode,FCXsdNetAfHD
            FROM ${CVB.tVB_TmpSalDT} DT 
            INNER JOIN TFNTCouponHDPdt HDPdt ON
            DT.FTPdtCode=HDPdt.FTPdtCode AND DT.FTPunCode=HDPdt.FTPunCode
            AND IFNULL(HDPdt.FTCphDocNo,'')='${poItem.FTCphDocNo}'
            LEFT JOIN ${CVB.tVB_TmpSalPD} PD ON
            PD.FTBchCode=DT.FTBchCode AND PD.FTXshDocNo=DT.FTXshDocNo
            AND PD.FNXsdSeqNo=DT.FNXsdSeqNo
            WHERE DT.FTXshDocNo='${CVB.tVB_SaleDocNo}' AND FTXsdStaAlwDis='1' AND FTXsdStaPdt<>'4'
            AND IFNULL(HDPdt.FTCphStaType,'')<>'2'
        """.trimIndent()
            // FTCphStaOnTopPmt "2" also drops lines that already carry a promotion document, so
            // the coupon does not stack on them.
            if (poItem.FTCphStaOnTopPmt == "2" ){
                tSQL = tSQL + "AND IFNULL(PD.FTPmhDocNo,'')=''"
            }
            aoC_PdtCpn = oAdaDB.getAll(cmlPdtUseCpn::class.java,tSQL)
        }
        // With a product list, the coupon is usable only if at least one listed product and unit
        // is on the bill.
        return aoC_PdtCpn.size != 0
    }

    /**
     * Reads the name, dates, times, discount type and value of one coupon document and barcode
     * from the local tables.
     */
    fun C_GETxCpnDetail(ptCpnDocNo : String,ptBarCpn : String): cmlCpnDetail {
        // The name is the coupon name in nVB_Language if non-empty, otherwise the name in
        // nVB_LanguageID. Only when that is null does it fall back to the type name, in
        // nVB_Language if non-empty, otherwise in nVB_LanguageID.
        var tSQL =  """
            SELECT 
            	CASE WHEN IFNULL(HD_L1.FTCpnName, '') = '' THEN IFNULL(HD_L2.FTCpnName, 
                CASE WHEN IFNULL(CPT_L1.FTCptName, '') = '' THEN CPT_L2.FTCptName
                    ELSE CPT_L1.FTCptName END)
            		ELSE HD_L1.FTCpnName END AS tCpnName,            			 
                DATE(HD.FDCphDateStart) AS tDateStart,
                DATE(HD.FDCphDateStop) AS tDateStop,
                HD.FTCphTimeStart AS tTimeStart, HD.FTCphTimeStop AS tTimeStop,
                HD.FTCphDisType AS tCpnDisType,HD.FCCphDisValue AS tCpnDisValue,
                '' AS tCondition
                FROM TFNTCouponHD HD
                        
            LEFT JOIN TFNTCouponHD_L HD_L1 ON HD_L1.FTCphDocNo = HD.FTCphDocNo AND HD_L1.FNLngID = '${CVB.nVB_Language}'
            LEFT JOIN TFNTCouponHD_L HD_L2 ON HD_L2.FTCphDocNo = HD.FTCphDocNo AND HD_L2.FNLngID = '${CVB.nVB_LanguageID}'

            LEFT JOIN TFNMCouponType_L CPT_L1 ON CPT_L1.FTCptCode = HD.FTCptCode AND CPT_L1.FNLngID = '${CVB.nVB_Language}'
            LEFT JOIN TFNMCouponType_L CPT_L2 ON CPT_L2.FTCptCode = HD.FTCptCode AND CPT_L2.FNLngID = '${CVB.nVB_LanguageID}'
            			
            LEFT JOIN TFNTCouponDT DT ON DT.FTBchCode=HD.FTBchCode AND DT.FTCphDocNo=HD.FTCphDocNo
            WHERE DT.FTCphDocNo='$ptCpnDocNo' AND DT.FTCpdBarCpn='$ptBarCpn'
        """.trimIndent()
        // Marks that a lookup ran, since the caller needs this flag true to show details.
        bC_ErrorCoupon = true
        val poPdtCpn = oAdaDB.getAll(cmlCpnDetail::class.java, tSQL)
        // With no matching row a fresh cmlCpnDetail is returned, which the caller rejects when its
        // type is null.
        return poPdtCpn?.firstOrNull() ?: cmlCpnDetail()
    }

    /**
     * Asks the service at CVB.tVB_API2FNWallet, through Coupon/CheckCouponHD, whether the coupon
     * is valid, and maps its first result into a cmlCpnDetail. The caller is blocked until the
     * reply or an error arrives.
     */
    fun C_CHKoAPICoupon(poCpn : cmlCpnHD) : cmlCpnDetail {
        var oHeader = arrayListOf<CReqHeader>()
        var oCpnDT  = cmlCpnDetail()
        var oReHeader = CReqHeader()
        var kGson : Gson = Gson()
        var oCpnReq = cmlCpnUploadApi()
        var oCpnRes = cmlCpnRes()
        var httpPost = CHttpConnection()
        var tLastUrl = ""
        if(nC_StaChkHQ == 1){
            tLastUrl = CVB.tVB_API2FNWallet!!
        }
        else{
            tLastUrl = CVB.tVB_API2FNWallet!!
        }

        // Mode "3" is sent as coupon type "2", matching the local search in C_GETaLocalCoupon.
        if(ptMode == "3") oCpnReq.ptCouponType = "2" else oCpnReq.ptCouponType = ptMode
        oCpnReq.ptCpnDocNo              = poCpn.FTCphDocNo
        oCpnReq.ptBarCpn  = poCpn.FTCpdBarCpn!!.trim()
        oCpnReq.ptBranch                = CVB.tVB_BchCode
        oCpnReq.ptPriceGroup            = CVB.tVB_PplCode
        oCpnReq.ptMerchant              = CVB.tVB_MerCode
        oCpnReq.ptCstCode               = CVB.tVB_CstCode
        oCpnReq.pnLangID                = CVB.nVB_Language
        oReHeader.tField                = "X-Api-Key"
        oReHeader.tValue                = "YOUR_API_KEY"
        oHeader.add(oReHeader)
        var tReq = kGson.toJson(oCpnReq)

        // The request runs on a worker thread while the calling thread waits on the latch.
        // countDown is reached on every path, including parse errors, so the wait always ends.
        val oLatch = CountDownLatch(1)
        Thread {
            try {
                var rt = httpPost.C_CALtPostJsonFromUrlHttps("$tLastUrl/Coupon/CheckCouponHD", tReq, oHeader)
                oCpnRes = kGson.fromJson(rt, cmlCpnRes::class.java)
            }
            catch (ex : Exception){
                Log.d("test", "C_CHKoAPICoupon: in side thread $ex")
            }
            try {
                // Only rtCode "1" with at least one coupon fills the result. Otherwise the fields
                // keep their defaults, and the caller shows the used/invalid message if
                // tCpnDisType is still null.
                if (oCpnRes.rtCode == "1") {
                    if (oCpnRes.cmlRaoCoupon.isNotEmpty()) {
                        oCpnDT.tCpnName = oCpnRes.cmlRaoCoupon[0].rtCpnName
                        oCpnDT.tCpnDisType = oCpnRes.cmlRaoCoupon[0].rtCphDisType
                        // A missing value becomes "0.0" and missing dates become "n/a", so the
                        // detail panel still renders.
                        oCpnDT.tCpnDisValue =
                            (oCpnRes.cmlRaoCoupon[0].rcCphDisValue ?: 0.0).toString()
                        oCpnDT.tDateStart = oCpnRes.cmlRaoCoupon[0].rdCphDateStart ?: "n/a"
                        oCpnDT.tDateStop  = oCpnRes.cmlRaoCoupon[0].rdCphDateStop  ?: "n/a"
                        oCpnDT.tTimeStart = oCpnRes.cmlRaoCoupon[0].rtCphTimeStart
                        oCpnDT.tTimeStop  = oCpnRes.cmlRaoCoupon[0].rtCphTimeStop
                        oCpnDT.tCondition = oCpnRes.cmlRaoCoupon[0].rtCpnCond
                    }
                }
                else{
                    bC_ErrorCoupon = false
                }
            }catch (ex : Exception){
                Log.d("test", "C_CHKoAPICoupon: in side thread execute value $ex")
                bC_ErrorCoupon = false
            }
            oLatch.countDown()
        }.start()
        oLatch.await()
        // Set after the wait on every path, replacing any false the worker set, so the caller's
        // decision rests on tCpnDisType alone.
        bC_ErrorCoupon = true
        return oCpnDT
    }

    /**
     * Returns true when the bill already has at least FNCphLimitUsePerBill booked uses
     * (FTCpbStaBook '1') of this document and barcode in TFNTCouponDTHis.
     */
    fun C_CHKbLimitPerBill(poCpn : cmlCpnHD) : Boolean{
        var bRtn    : Boolean = false
        var nLimit  : String = ""

        // A null limit becomes 0, and the SQL treats a limit of 0 as unlimited.
        if(poCpn.FNCphLimitUsePerBill == null){
            nLimit = "0"
        }else{
            nLimit = poCpn.FNCphLimitUsePerBill.toString()
        }
        val oC_Cursor = CVB.oVB_AdaDB.get("""
            SELECT (CASE WHEN COUNT(*)>=$nLimit AND $nLimit<>0 THEN 1 ELSE 0 END) AS FNQtyUse
            FROM TFNTCouponDTHis
            WHERE FTCpbFrmSalRef='${CVB.tVB_SaleDocNo}' AND FTCphDocNo='${poCpn.FTCphDocNo}' AND FTCpdBarCpn='${poCpn.FTCpdBarCpn}' AND FTCpbStaBook='1'
            GROUP BY FTCpbFrmSalRef,FTCphDocNo,FTCpdBarCpn,FTBchCode
        """.trimIndent())
        // GROUP BY returns no row when there is no history, so a first use gives false. For
        // example, a limit of 2 with two booked rows gives FNQtyUse 1 and true.
        if(oC_Cursor.count > 0){
            oC_Cursor.moveToFirst()
            var nFNQtyUse = oC_Cursor.getInt(oC_Cursor.getColumnIndex("FNQtyUse"))
            if(nFNQtyUse > 0 ){
                bRtn = true
            }
        }
        return bRtn
    }
    /**
     * Books the use from oReqData unless FNCpdAlwMaxUse is 0 and FTStaChkMember is "1". Errors,
     * including a non-numeric maximum, are only printed.
     */
    fun Coupon_Receive(){
        try {
            bPublish = false
            if (oC_CpnHD!!.FNCpdAlwMaxUse == null || oC_CpnHD!!.FNCpdAlwMaxUse!!.toInt() != 0 || oC_CpnHD!!.FTStaChkMember != "1") {
                C_SAVxCouponUse(oReqData)
            }
        }
        catch (ex : Exception){
            ex.printStackTrace()
        }

    }
    /**
     * Builds the request JSON and, when nC_StaChkHQ is 1 or 2, publishes it to the FN_PayReqCoupon
     * queue with the CVB RabbitMQ settings; otherwise it only logs. The result tells whether the
     * JSON was non-empty.
     */
    fun C_PRCbCoupon(): Boolean {
        val tMq = C_SETxCpnSelect()
        if(nC_StaChkHQ == 1 || nC_StaChkHQ == 2) {
            var oMQ = CRabbitMQConnection()
            oMQ.tQueue = "FN_PayReqCoupon"
            oMQ.tUser = CVB.tVB_2RabbitMQUsr
            oMQ.tPass = CVB.tVB_2RabbitMQPwd
            oMQ.tHostIP = CVB.tVB_2RabbitMQSrv
            oMQ.tVirtualHost = CVB.tVB_2RabbitMQVHost
            CLog.C_WRIxLog(
                oMQ.javaClass,
                1,
                "C_PRCbCoupon Queue ${oMQ.tQueue} \n V-Host ${oMQ.tVirtualHost} \n IP ${oMQ.tHostIP}"
            )
            if (tMq.isNotEmpty()) {
                Log.d("test", "C_PRCbCoupon: GenMQ $tMq")
                CLog.C_WRIxLog(this::class.java, 1, "C_PRCbCoupon data $tMq")
                val oCMQAsyncSendMsg = CMQAsyncSendMsg(oMQ, tMq)
                oCMQAsyncSendMsg.execute()
                return true
            } else return false
        }
        else{
            if (tMq.isNotEmpty()) {
                Log.d("test", "C_PRCbCoupon: GenMQ $tMq")
                CLog.C_WRIxLog(this::class.java, 1, "C_PRCbCoupon data $tMq")
                return true
            } else return false
        }
    }

    /**
     * Starts an async receiver on the reply queue of this branch and POS, with this fragment as
     * listener.
     */
    fun C_GETxRecviceMq() {
        var oMQ = CRabbitMQConnection()
        // For example, branch "001" and POS "02" listen on FN_PayRetCoupon00102.
        oMQ.tQueue = "FN_PayRetCoupon" + CVB.tVB_BchCode + CVB.tVB_PosCode
        oMQ.tUser = CVB.tVB_2RabbitMQUsr
        oMQ.tPass = CVB.tVB_2RabbitMQPwd
        oMQ.tHostIP = CVB.tVB_2RabbitMQSrv
        oMQ.tVirtualHost = CVB.tVB_2RabbitMQVHost
        CLog.C_WRIxLog(
            oMQ.javaClass,
            1,
            "C_SETxMQFixBill \n Queue ${oMQ.tQueue} \n V-Host ${oMQ.tVirtualHost} \n IP ${oMQ.tHostIP}"
        )
        oC_MqRecieveCoupon = CMQAsyncReciever(oMQ, this)
        oC_MqRecieveCoupon.execute()
    }

    /**
     * Fills the shared oReqData and returns it as JSON. The barcode comes from the search field
     * text, not from oC_CpnHD, so the field must still hold the searched code.
     */
    fun C_SETxCpnSelect(): String {
        var oReFn = cmlReqFunc()
        var tReq = ""
        var kGson : Gson = Gson()

        oReqData.ptCphDocNo       = oC_CpnHD!!.FTCphDocNo
        oReqData.ptCpdBarCpn      = view1.oet09SearchCoupon.text.toString()
        oReqData.ptSaleDocNo      = CVB.tVB_SaleDocNo
        oReqData.ptCpbFrmBch      = CVB.tVB_BchCode
        oReqData.ptCpbFrmPos      = CVB.tVB_PosCode
        tReq = kGson.toJson(oReqData)
        return tReq
    }

    /**
     * Inserts one booked row (FTCpbStaBook '1') for the sale into TFNTCouponDTHis, which
     * C_CHKbLimitPerBill counts later.
     */
    fun C_SAVxCouponUse(oItem : cmlReqDataCoupon){
        var oC_Cursor : Cursor
        val oVB_AdaDB = CVB.oVB_AdaDB
        var nSeqID = 1

        try {
            // The next FNCpbSeqID is the newest row's id plus one, so a latest id of 7 gives 8. An
            // empty table or a read error keeps 1.
            oC_Cursor =
                oVB_AdaDB.get("SELECT FNCpbSeqID FROM TFNTCouponDTHis ORDER BY FDCreateOn DESC LIMIT 1 " )
            oC_Cursor.moveToFirst()
            if (oC_Cursor.count > 0) {
                nSeqID = oC_Cursor.getInt(oC_Cursor.getColumnIndex("FNCpbSeqID"))
                nSeqID ++
            }
        }
        catch (ex : Exception){
            ex.printStackTrace()
        }

        // Timestamps use SQLite's local DATETIME, and quotes in the barcode are doubled before
        // embedding.
        var tSQL : String = """
            INSERT INTO TFNTCouponDTHis (FTBchCode,FNCpbSeqID,FTCphDocNo,FTCpdBarCpn,FDCpbFrmStart,
            FTCpbFrmBch,FTCpbFrmPos,FTCpbFrmSalRef,FTCpbStaBook,FDLastUpdOn,
            FTLastUpdBy,FDCreateOn,FTCreateBy) VALUES (
            '${CVB.tVB_BchCode}',${nSeqID},'${oItem.ptCphDocNo}','${oItem.ptCpdBarCpn?.replace("'", "''")}',${"DATETIME('NOW','localtime')"},
            '${oItem.ptCpbFrmBch}','${oItem.ptCpbFrmPos}','${oItem.ptSaleDocNo}','1',${"DATETIME('NOW','localtime')"},
            '${CVB.tVB_PosCode}',${"DATETIME('NOW','localtime')"},'${CVB.tVB_PosCode}')
        """.trimIndent()
        val oC_SQL = oVB_AdaDB.oSqliteDB
        oC_SQL!!.execSQL(tSQL)
    }


    /**
     * Shows a message under the shared custom title. Accepting it also closes the search progress
     * dialog.
     */
    fun C_ALTxMSG(ptMsg : String) {
        val builder: AlertDialog.Builder            = AlertDialog.Builder(getContext())
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogLayout               = inflater.inflate(R.layout.wcn_custom_title, null)
        val textView: TextView                      = dialogLayout.findViewById(R.id.textDialog)
        textView.text                               = getString(R.string.wcnalertmsg)
        builder.setCustomTitle(dialogLayout)
        builder.setMessage(ptMsg)
        builder.setCancelable(true)
        builder.setPositiveButton(getString(R.string.wcnAccept), DialogInterface.OnClickListener { dialog, _ ->
            dialog.cancel()
            // oProgressDialog is lateinit, so reading it before the first search throws; the catch
            // keeps the alert working.
            try{
                if (oProgressDialog.isShowing) oProgressDialog.dismiss()
            }catch(ex : Exception){
                ex.printStackTrace()
            }
        })
        builder.create().show()
    }

    /**
     * Builds the mode "3" redeem list: sale lines whose product and unit have a current price in
     * the coupon's price list. Each item carries the line net as FCB4Price and that list's retail
     * price as FCAfPrice.
     */
    fun C_GEToPdtPpl(poCpnHD : cmlCpnHD) {
        var aoPrice       = arrayListOf<CTCNTPdtPrice4PDT>()
        var aoRedeemCpn   = arrayListOf<cmlRedeemCoupon>()
        // For each product and unit, keeps the price rows of the coupon's list that start at or
        // after the latest start date and start time.
        var tSQL          = """
            SELECT FTPplCode, FTPdtCode, FTPunCode,FDPghDStart, FTPghTStart, FDPghDStop,
            FTPghTStop, FTPghDocNo, FTPghDocType,FTPghStaAdj, FCPgdPriceRet, FCPgdPriceWhs,
            FCPgdPriceNet, FDLastUpdOn, FTLastUpdBy,FDCreateOn, FTCreateBy
            FROM TCNTPdtPrice4PDT P4PDT
            WHERE P4PDT.FDPghDStart >= 
                (SELECT P4PDTT.FDPghDStart FROM TCNTPdtPrice4PDT P4PDTT
                    WHERE P4PDT.FTPplCode = P4PDTT.FTPplCode
                    AND P4PDT.FTPdtCode = P4PDTT.FTPdtCode
                    AND P4PDT.FTPunCode=P4PDTT.FTPunCode
                    ORDER BY P4PDTT.FDPghDStart DESC
					LIMIT 1
                )
            AND TIME(P4PDT.FTPghTStart) >= 
                (SELECT TIME(P4PDTT.FTPghTStart) FROM TCNTPdtPrice4PDT P4PDTT
                    WHERE P4PDT.FTPplCode = P4PDTT.FTPplCode
                    AND P4PDT.FTPdtCode = P4PDTT.FTPdtCode
                    AND P4PDT.FTPunCode = P4PDTT.FTPunCode
                    ORDER BY DATETIME(P4PDTT.FTPghTStart) DESC
					LIMIT 1
                 ) 
            AND FTPplCode = '${poCpnHD.FTPplCode}'
        """.trimIndent()
         aoPrice = oAdaDB.getAll(CTCNTPdtPrice4PDT::class.java,tSQL)
        // FNQtyUse counts coupon discount rows (type '6', status 2) already made with this barcode
        // on each line. Lines where that count reached the quantity are left out, and so are lines
        // not allowed discounts.
        tSQL = """
            SELECT DISTINCT FTXsdBarCode AS FTBarCode,DT.FTPdtCode,DT.FTPunCode, FTXsdPdtName AS FTPdtName,
            FTPunName AS FTPunName, DT.FCXsdQty AS FNQty,DT.FCXsdNet AS FCB4Price,
            P4PDT.FCPgdPriceRet AS FCAfPrice,DT.FNXsdSeqNo AS FNSeqNo,
            FNQtyUse
            FROM ${CVB.tVB_TmpSalDT} DT
            INNER JOIN (
                SELECT FTPplCode, FTPdtCode, FTPunCode,FDPghDStart, FTPghTStart, FDPghDStop,
                FTPghTStop, FTPghDocNo, FTPghDocType,FTPghStaAdj, FCPgdPriceRet, FCPgdPriceWhs,
                FCPgdPriceNet, FDLastUpdOn, FTLastUpdBy,FDCreateOn, FTCreateBy 
                FROM TCNTPdtPrice4PDT P4PDT
                WHERE P4PDT.FDPghDStart >= 
                    (
                        SELECT P4PDTT.FDPghDStart 
                        FROM TCNTPdtPrice4PDT P4PDTT
                        WHERE P4PDT.FTPplCode = P4PDTT.FTPplCode 
                        AND P4PDT.FTPdtCode = P4PDTT.FTPdtCode 
                        AND P4PDT.FTPunCode = P4PDTT.FTPunCode
                        ORDER BY P4PDTT.FDPghDStart DESC LIMIT 1 
                    )
                AND TIME(P4PDT.FTPghTStart) >=	
                    (
                        SELECT TIME(P4PDTT.FTPghTStart) 
                        FROM TCNTPdtPrice4PDT P4PDTT
                        WHERE P4PDT.FTPplCode = P4PDTT.FTPplCode 
                        AND P4PDT.FTPdtCode = P4PDTT.FTPdtCode 
                        AND P4PDT.FTPunCode = P4PDTT.FTPunCode
                        ORDER BY TIME(P4PDTT.FTPghTStart) DESC LIMIT 1
                    )
                AND FTPplCode = '${poCpnHD.FTPplCode}'
            )P4PDT ON DT.FTPdtCode=P4PDT.FTPdtCode
                AND DT.FTPunCode = P4PDT.FTPunCode
            LEFT JOIN(
                SELECT FTBchCode,FTXshDocNo,FNXsdSeqNo,FTXddRefCode,COUNT(FTXshDocNo) AS FNQtyUse
                FROM ${CVB.tVB_TmpSalDTDis} DTDis 
                WHERE FNXddStaDis = 2 
                AND DTDis.FTXddRefCode = '${poCpnHD.FTCpdBarCpn}'
                AND DTDis.FTXddDisChgType = '6'
                GROUP BY FTBchCode,FTXshDocNo,FNXsdSeqNo,FTXddRefCode
            )
            WHERE P4PDT.FTPplCode = '${poCpnHD.FTPplCode}'
            AND DT.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND IFNULL(FNQtyUse,0) < DT.FCXsdQty 
            AND DT.FTXsdStaAlwDis='1' 
        """.trimIndent()

        // Limits the list to the lines found by C_CHkbSalDT. For example, sequence numbers 3 and 5
        // append AND DT.FNXsdSeqNo IN (3,5); with no lines, no filter is added.
        if(aoC_PdtCpn.size > 0){
            tSQL = "${tSQL}AND DT.FNXsdSeqNo IN ("
            var nRow = 0
            for(data in aoC_PdtCpn){
                if(aoC_PdtCpn.size-1 > nRow){
                    tSQL = tSQL + """
                        ${data.FNXsdSeqNo},
                    """.trimIndent()
                }
                else{
                    tSQL = tSQL + """
                        ${data.FNXsdSeqNo})
                    """.trimIndent()
                }
                nRow++
            }
        }
        // Kept in aoC_RedeemCpn as well as shown.
        aoRedeemCpn = oAdaDB.getAll(cmlRedeemCoupon::class.java,tSQL)
        aoC_RedeemCpn = aoRedeemCpn

        C_RCVxRecycleView(aoRedeemCpn)
    }
    /**
     * Shows the redeem items with no selection (-1). Taps come back through C_GETxCpnRedeemItem.
     */
    fun C_RCVxRecycleView(paoList : ArrayList<cmlRedeemCoupon>){
        view1.orv09redeemcpnlist.addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        view1.orv09redeemcpnlist.adapter        = C09CpnReDeem_Adapter(paoList,-1,context!!,this)
        view1.orv09redeemcpnlist.layoutManager      = LinearLayoutManager(context)
        view1.orv09redeemcpnlist.setHasFixedSize(true)
    }

    /**
     * Books the coupon through Coupon/PayCoupon at CVB.tVB_API2FNWallet. On success it saves the
     * use locally and notifies the host, and the caller blocks until the worker thread finishes.
     */
    @Throws(InterruptedException::class)
    fun C_CHKoAPIPayCoupon(){
        var oHeader = arrayListOf<CReqHeader>()
        var oReHeader = CReqHeader()
        var kGson : Gson = Gson()
        var oCpnReq = cmlCpnUploadApi()
        var oCpnRes = cmlCpnRes()
        var oCpnDT  = cmlCpnDetail()
        var httpPost = CHttpConnection()
        var tLastUrl = CVB.tVB_API2FNWallet!!
        oReHeader.tField                = "X-Api-Key"
        oReHeader.tValue                = "YOUR_API_KEY"
        oHeader.add(oReHeader)
        var tReq = C_SETxCpnSelect()
        val  a = CountDownLatch(1)
        Thread {
            try {
                val rt = httpPost.C_CALtPostJsonFromUrlHttps("$tLastUrl/Coupon/PayCoupon", tReq, oHeader)
                val oReturn = kGson.fromJson(rt, cmlReturnMQ::class.java)
                // Code "200" means accepted: the use is saved locally first, then the host is
                // told, unless no discount value was computed.
                if (oReturn.tCode == "200") {
                    Coupon_Receive()
                    // Leaves without notifying. The latch is counted down here because the return
                    // skips the countDown at the end.
                    if (poCpnDetail.tCpnDisValue.isNullOrEmpty()) {
                        a.countDown()
                        return@Thread
                    }
                    CVB.tVB_CoupName = poCpnDetail.tCpnName
                    if(ptMode != "3") {
                        // This call and the popBackStack below run on the worker thread, not the
                        // UI thread.
                        oLisenters.C_GETxCpnHD(
                            poCpnDetail.tCpnName!!,
                            oCSP.C_SETtNumberFormat(view1.otv09CouponValues.text),
                            aoC_ProrateDT,
                            oC_CpnHD.FTCpdBarCpn!!
                        )
                    }
                    else{
                        // Mode "3" passes only the whole-number magnitude, so "-70.6" becomes 70.
                        val abs = Math.abs(poCpnDetail.tCpnDisValue!!.toDouble().toInt())
                        oLisenters.C_GETxCpnHD(
                            poCpnDetail.tCpnName!!,
                            oCSP.C_SETtNumberFormat(abs),
                            aoC_ProrateDT,
                            oC_CpnHD.FTCpdBarCpn!!
                        )
                    }
                    fragmentManager!!.popBackStack()
                }
                else if(oReturn.tCode == "400"){
                    // Code "400" shows the maximum-use message and any other code shows the
                    // not-found message, both posted to the UI thread.
                    activity!!.runOnUiThread {
                        val tMsg = getString(R.string.t09_sub_max_coupon_used)
                        C_ALTxMSG(tMsg)
                    }

                }
                else{
                    activity!!.runOnUiThread{
                        val tMsg = getString(R.string.t09coupon_notfoundorhasused)
                        C_ALTxMSG(tMsg)}
                }
            }catch (ex : Exception){

                Log.d("test", "C_CHKoAPICoupon: in side thread $ex")
            }

            a.countDown()
        }.start()
        // Blocks the calling thread until the worker is done. When called from onClick this is the
        // UI thread, so messages posted with runOnUiThread appear only after this returns.
        a.await()
        bC_ErrorCoupon = true
    }

    /**
     * Selection callback from C09SelectCoupon: stores the chosen header and reloads its sale
     * lines. The true/false result of C_CHkbSalDT is not checked here.
     */
    override fun C_GetxData(poItem: cmlCpnHD) {
        oC_CpnHD = poItem
        C_CHkbSalDT(poItem)
    }

    /**
     * Formats a numeric string with grouping and nShow decimals (0 to 4, otherwise 2). For
     * example, "1234.5" with 2 gives "1,234.50", and a non-numeric value throws
     * NumberFormatException.
     */
    private fun toDec(tValue: String, nShow: Int): String {
        val oFormatter = when (nShow) {
            0 -> DecimalFormat("###,###,##0")
            1 -> DecimalFormat("###,###,##0.0")
            2 -> DecimalFormat("###,###,##0.00")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }
        return oFormatter.format(tValue.toDouble())
    }

    /**
     * Notifications from the queue receiver are ignored.
     */
    override fun getNoti(ptValue: String) {
    }
}
