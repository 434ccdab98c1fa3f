/*
 * Runs the shift-close screen: it loads the current user's latest type-2 login password, shows
 * user, shift and date in the header, and waits for a PIN on a PinLockView. A completed PIN is
 * encrypted and compared with the stored value. On a match the shift is closed through
 * CProcessCloseShift, the shift's document list is queued to RabbitMQ, the cash drawer is opened
 * if present and "SCBnkNote" is posted on the bus. tPwd is filled by C_GPWxGETPassWord and read
 * only by the PIN listener; back press and the header button both pop the back stack.
 */
package com.jalvarel.adapos5mobile.activity.C07ShiftClose

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.fixbill.CProcessFixUploadBill
import com.jalvarel.adapos5mobile.controller.mq.CMQAsyncSendMsg
import com.jalvarel.adapos5mobile.controller.printer.CPrinterSunmi
import com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift
import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.jalvarel.adapos5mobile.model.CTCNMUsrLogin
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockListener
import com.andrognito.pinlockview.PinLockView
import de.hdodenhof.circleimageview.CircleImageView
import java.util.concurrent.CountDownLatch

class C07ShiftClose : Fragment() {
    val oC_AdaDB        : CAdaAccDB = CVB.oVB_AdaDB
    var oC_PrcCloseShift: CProcessCloseShift = CProcessCloseShift()
    /**
     * Holds the query result, at most one row because of LIMIT 1; it stays empty when the query
     * throws.
     */
    var tPwd                    : ArrayList<CTCNMUsrLogin> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                fragmentManager!!.popBackStack()
            }
        }
        // Registered with this fragment as owner, so the callback is only active while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.w07shiftclose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads tPwd before the pad is wired, so a PIN entered afterwards is checked against the
        // fetched row.
        C_GPWxGETPassWord()
        C_SETxInitialPincode()
        requireView().findViewById<TextView>(R.id.otvCNHead).text = getText(R.string.t07shiftclose)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            fragmentManager?.popBackStack()
        }
        requireView().findViewById<TextView>(R.id.otv07user).text = CVB.tVB_UsrName
        requireView().findViewById<TextView>(R.id.otv07shiftcode2).text = CVB.tVB_ShfCode
        requireView().findViewById<TextView>(R.id.otv07date).text = CVB.tVB_SaleDate
        requireView().findViewById<CircleImageView>(R.id.oibCNUser).visibility = View.VISIBLE
        val oImageFunc = CSP()
        // The image file name is the user code plus .png under this folder.
        oImageFunc.C_SETxUserImage(context, requireView().findViewById<CircleImageView>(R.id.oibCNUser), "/Jalvarel/AdaImage/User/" + CVB.tVB_UsrCode + ".png")
    }

    fun C_SETxInitialPincode() {
        val pinLockView: PinLockView = requireView().findViewById(R.id.pin_lock_view);
        val mIndicatorDots: IndicatorDots = requireView().findViewById(R.id.indicator_dots07)
        pinLockView.attachIndicatorDots(mIndicatorDots)
        pinLockView.setPinLockListener(mPinLockListener)
    }

    private val mPinLockListener: PinLockListener = object : PinLockListener {
        override fun onComplete(pin: String) {
            // The stored FTUsrLoginPwd is compared as a string with this encrypted PIN, so the
            // stored value must be in the same encrypted form that CEncrypt("2") produces.
            var cEncev = CEncrypt("2").C_PWDtASE128Encrypt(pin)
            val oChk1 = CountDownLatch(1)
            // i counts rows that did not match, and a match returns from onComplete before the
            // count is used. With one stored row that differs, i ends at 1 and the error alert
            // shows. With tPwd empty, i stays 0 and neither an alert nor a reset happens.
            var i = 0
            for (o in tPwd) {
                i += if (cEncev == o.FTUsrLoginPwd) {
                    requireView().findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
                    CVB.bVB_NewBill = true
                    var oPrcClose = CProcessCloseShift()
                    oPrcClose.C_PRCxSaveLocation(context!!)
                    // If any close-shift step throws, the user sees the message and the queue
                    // message, drawer and bus post are skipped, though bVB_NewBill is already set
                    // and the location saved.
                    try {
                        C_PRCxTranferTmp()
                    } catch (oEx: Exception) {
                        C_ALTxMSG(oEx.message ?: oEx.toString())
                        return
                    }
                    C_PRCxSendMsgFixBill()
                    // Drawer errors are only printed, so a missing or failing drawer does not stop
                    // the bus post below.
                    try {
                        val printer = CPrinterSunmi(context!!)
                        if (printer.C_CHKbHWDrawer())
                            printer.C_OPNxDrawe()
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                    CBusProvider.getInstance().post("SCBnkNote")
                    return
                } else
                    1
            }
            // The latch starts at one and is counted down just before await, so await returns at
            // once on this thread.
            oChk1.countDown()
            oChk1.await()
            if (i > 0) {
                C_ALTxMSG(context!!.getString(R.string.wcnpwderror))
                requireView().findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
            }
        }

        override fun onEmpty() {
        }

        override fun onPinChange(pinLength: Int, intermediatePin: String) {
        }
    }

    fun C_GPWxGETPassWord() {
        try {
            // Single quotes are doubled so the user code cannot break out of the SQL literal
            val tSql = "SELECT FTUsrCode," +
                    "FTUsrLogType," +
                    "FDUsrPwdStart," +
                    "FDUsrPwdExpired," +
                    "FTUsrLogin," +
                    "FTUsrLoginPwd," +
                    "FTUsrRmk," +
                    "FTUsrStaActive " +
                    "FROM TCNMUsrLogin " +
                    "WHERE FTUsrCode = '" + CVB.tVB_UsrCode?.replace("'", "''") + "' " +
                    "AND FTUsrLogType ='2' " +
                    "ORDER BY FDUsrPwdStart DESC " +
                    "LIMIT 1"

            try {
                // On failure the exception is logged and tPwd keeps its previous value.
                tPwd = oC_AdaDB.getAll(
                    CTCNMUsrLogin::class.java,
                    tSql
                )
            } catch (e: Exception) {
                CLog.C_WRIxLog(javaClass, 3, "C_GPWxGETPassWord $e")
                e.message?.let { Log.d("testFail", it) }
            }
        } catch (oEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_GPWxGETPassWord $oEx")
            oEx.message?.let { Log.e("test", it) }
        }
    }
    /**
     * Steps run in this order, and the first one to throw skips the rest; the failure is logged and
     * passed to the caller.
     */
    fun C_PRCxTranferTmp() {
        try {
            oC_PrcCloseShift.C_UPDxClosShift()
            oC_PrcCloseShift.C_INSxLastDoc()
            oC_PrcCloseShift.C_INSxCurrencry()
            oC_PrcCloseShift.C_INSxPdtSpacial()
            oC_PrcCloseShift.C_TRNxTranferTmp()
        } catch (oEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_PRCxTranferTmp $oEx")
            // Rethrown so onComplete can show the message as an alert.
            throw oEx
        }
    }

    /**
     * Shows a non-cancelable alert with the shared custom title; only the accept button closes it,
     * and the message is also written to the log at level 1.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val oDlg = AlertDialog.Builder(context)
        val oView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oTitle = oView.findViewById<TextView>(R.id.omdlTitleHead)
        oTitle.text = getString(R.string.wcnalertmsg)
        oDlg.setCustomTitle(oView)
        oDlg.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass,1,"C_ALTxMSG $ptMsg")
        oDlg.setCancelable(false)
        oDlg.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->
            dialog.cancel()
        }
        oDlg.create().show()
    }


    /**
     * Builds the connection from the CVB RabbitMQ settings and always logs its target. It sends
     * only when the shift's JSON document list is non-empty, setting bVB_FromFixBill first, and
     * the send runs through CMQAsyncSendMsg.execute().
     */
    fun C_PRCxSendMsgFixBill() {
        val oConn = CRabbitMQConnection()
        val tMsg = CProcessFixUploadBill().C_GETtJsonListDocByShift()
        oConn.tQueue = "PS_QListDocByShift"
        oConn.tUser = CVB.tVB_2RabbitMQUsr
        oConn.tPass = CVB.tVB_2RabbitMQPwd
        oConn.tHostIP = CVB.tVB_2RabbitMQSrv
        oConn.tVirtualHost = CVB.tVB_2RabbitMQVHost
        CLog.C_WRIxLog(
            oConn.javaClass,
            1,
            "C_PRCxSendMsgFixBill Queue ${oConn.tQueue} \n V-Host ${oConn.tVirtualHost} \n IP ${oConn.tHostIP}")
        if (!tMsg.isNullOrEmpty()) {
            CVB.bVB_FromFixBill = true
            Log.d("test", "C_PRCxSendMsgFixBill: GenMQ")
            CMQAsyncSendMsg(oConn, tMsg).execute()
        }
    }
}
