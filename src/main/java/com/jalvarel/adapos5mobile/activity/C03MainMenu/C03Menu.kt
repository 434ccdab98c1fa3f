/*
 * The fragment shows the POS home menu and keeps it in step with the back office. onCreateView
 * finds the widgets and loads the branch name into CVB. It then builds a three-column grid of
 * tiles with duplicate system codes removed, fills a notification popup from stored reminders, and
 * opens three message-queue receivers named from the branch and POS codes. Messages on the
 * notification and fix-bill queues come back through getNoti, which fetches a transfer document by
 * API, stores its header and detail rows and adds a reminder that raises the badge count. Messages
 * on the download queue start an automatic download on the main thread. onPause aborts the
 * receivers' channels off the main thread and sets bC_MQPaused, and onResume reopens them only
 * while that flag is set.
 */
package com.jalvarel.adapos5mobile.activity.C03MainMenu

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C06OpenShift
import com.jalvarel.adapos5mobile.activity.C36AddProduct.C36APSummaryPage
import com.jalvarel.adapos5mobile.controller.CCalculatePromotion
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload
import com.jalvarel.adapos5mobile.controller.fixbill.CProcessFixUploadBill
import com.jalvarel.adapos5mobile.controller.mq.CMQAsyncRecieveDownload
import com.jalvarel.adapos5mobile.controller.mq.CMQAsyncReciever
import com.jalvarel.adapos5mobile.controller.mq.CMQGetObject
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.shift.CAutoShift
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData
import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.jalvarel.adapos5mobile.model.CRecieveSchedule
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CmlPromo02Value
import com.jalvarel.adapos5mobile.model.MQ.CmlMQDJFromAPI
import com.jalvarel.adapos5mobile.model.MQ.CmlMQDJFromMQ
import com.jalvarel.adapos5mobile.model.MQ.CmlMQObjData
import com.jalvarel.adapos5mobile.model.cmlHomeMenu_Query
import com.jalvarel.adapos5mobile.model.cmlMsgRemind_L
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CountDownLatch

import kotlin.system.exitProcess

import org.json.JSONObject

import ru.nikartm.support.ImageBadgeView

/**
 * The fragment is the click listener for the header buttons, the item listener for the
 * notification popup and the callback target of every queue receiver it creates, so the receivers
 * call back into it.
 */
@Suppress("NAME_SHADOWING")
class C03Menu : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener, CMQAsyncReciever.MQListener, CMQAsyncRecieveDownload.MQDownloadListener {
    /**
     * Root view inflated in onCreateView and returned from it; it stays null if inflation throws.
     */
    private var oC_View: View? = null
    private var oC_Intent: Intent? = null
    /**
     * The three receivers are set together by C_PRCxStartMQLicening and replaced by new instances
     * each time listening restarts; being lateinit, they are checked with isInitialized before
     * onPause reads them.
     */
    lateinit var oC_MqRecieveAr : CMQAsyncReciever
    lateinit var oC_MqRecieveFixBill : CMQAsyncReciever
    lateinit var oC_MqRecieveDownload : CMQAsyncRecieveDownload

    /**
     * Bundle key that newInstance writes the parameter under.
     */
    private val ARG_PARAM1 = "Menu"
    private var tC_Param1: String? = null
    private var atIdCode : ArrayList<String>?=null
    var bC_NotiFatch = false
    /**
     * Set in onPause once the abort thread is started and cleared at the start of
     * C_PRCxStartMQLicening. The first onResume after onCreateView therefore sees false and does
     * not open a second set of receivers.
     */
    private var bC_MQPaused = false
    private lateinit var orv03GridMenu: RecyclerView
    /**
     * Loaded once when the fragment is constructed and may be null; C_SETxMenu adds a fallback
     * tile when the list is empty.
     */
    var aoMenu: ArrayList<cmlHomeMenu_Query>? = CPrepareData().C_GETaHomeMenu()
    var oCSP = CSP()

    /**
     * Rebuilt by each C_SETxMenu call; the dismiss listener is attached to it afterwards in
     * onCreateView.
     */
    var oQuickFuncMenu: CQuickAction? = null
    var oci03ShiftOpen: CardView? = null
    var oci03ShiftClose: CardView? = null
    var oci03Deposit: CardView? = null
    var oci03DownloadUpload: CardView? = null
    var oibCNMenu: ImageButton? = null
    var oibCNNoti: ImageBadgeView? = null
    var oibCNUser: CircleImageView? = null
    var otvCNHead: TextView? = null
    /**
     * Closing the notification popup marks unread reminders as read and may rebuild the fragment's
     * view.
     */
    val listener = PopupWindow.OnDismissListener {
        C_UPDxReadNoti()
    }
    /**
     * Creates a separate fragment and passes the parameter through its arguments bundle under
     * ARG_PARAM1, so the value survives fragment re-creation.
     */
    fun newInstance(
        ptParam1: String
    ): C03Menu {
        val oFragment = C03Menu()
        val oBundle = Bundle()
        oBundle.putString(ARG_PARAM1, ptParam1)
        oFragment.arguments = oBundle
        return oFragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here's how to intercept the back button using a callback
        val oCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitProcess(0)
            }
        }
        this.requireActivity().onBackPressedDispatcher.addCallback(this, oCallback)
    }

    /**
     * The order matters here. The widgets must be found before C_GETxHeaderName and C_SETxMenu use
     * them, and the branch name must be in CVB before C_SETxMenu writes it into the header. Any
     * exception is logged at level 3 and the view, possibly null, is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            C36APSummaryPage.bLoadUnit = true
            oC_View = inflater.inflate(R.layout.w03menu, container, false)
            C_SETxInitialWidget(oC_View!!)
            C_GETxHeaderName()
            C_SETxMenu()
            C_PRCxStartMQLicening()

            // The promotion object is built with six empty arguments only so that it can create
            // its temporary table.
            val oCalculatePromotion = CCalculatePromotion(
                "",
                "",
                "",
                "",
                "",
                ""
            )
            oCalculatePromotion.C_QUExQueryCallCreateTmpTable()

            // This must come after C_SETxMenu, because that call creates the popup the listener is
            // attached to.
            oQuickFuncMenu?.setDismissListener(listener)

        } catch (oEx: Exception) {
            CLog.C_WRIxLog(
                this::class.java,
                3, "onCreateView $oEx")
        }
        return oC_View
    }
    /**
     * The notification icon opens the popup and then deletes old log and reminder rows; the menu
     * icon posts "Drawer" on the bus for the host to react to.
     */
    override fun onClick(poView: View) {
        try {
            when (poView.id) {
                R.id.iCNNoti -> {
                    oQuickFuncMenu?.show(poView)
                    C_CLRxDataLog()
                }
                R.id.iCNMenu -> {
                    CBusProvider.getInstance().post("Drawer")
                }
            }

        } catch (oEx: Exception) {
            CLog.C_WRIxLog(
                this::class.java,
                3,
                "onClick $oEx"
            )
        }
    }

    @SuppressLint("WrongThread")
    override fun onResume() {
        super.onResume()
        // The badge is recounted from the stored messages on every resume, so reminders added
        // while paused show up.
        oibCNNoti?.setBadgeValue(CPrepareData().C_GETnCountMsg())

        CVB.bVB_DelData = false
        // The expiry check does work only when CVB.bVB_UpdatedExpire is set, and it clears that
        // flag itself.
        C_CHKxExpired()

        // The channels aborted in onPause are opened again when the menu comes back.
        if (bC_MQPaused) {
            try {
                C_PRCxStartMQLicening()
            } catch (oEx: Exception) {
                CLog.C_WRIxLog(
                    this::class.java,
                    3, "onResume $oEx")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // The channels are aborted on a background thread so the pause callback does not block
            // the main thread on network I/O. Receivers that onCreateView did not set are skipped;
            // they are taken here, before onResume can replace them.
            val oMqRecieveAr = if (::oC_MqRecieveAr.isInitialized) oC_MqRecieveAr else null
            val oMqRecieveFixBill = if (::oC_MqRecieveFixBill.isInitialized) oC_MqRecieveFixBill else null
            val oMqRecieveDownload = if (::oC_MqRecieveDownload.isInitialized) oC_MqRecieveDownload else null
            val oThread = Thread {
                oMqRecieveAr?.oC_MQChannel?.abort()

                oMqRecieveFixBill?.oC_MQChannel?.abort()

                oMqRecieveDownload?.oC_MQChannel?.abort()
            }
            oThread.start()
            // The flag is set as soon as the abort thread starts, not when the aborts finish.
            bC_MQPaused = true

        } catch (e: Exception) {
            CLog.C_WRIxLog(
                this::class.java,
                3, "onPause $e"
            )
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Both CMQAsyncReciever instances, notification and fix-bill, deliver here. Every message
     * therefore goes through the transfer-document handler and is also passed to the fix-bill log
     * insert.
     */
    override fun getNoti(ptValue: String) {
        this.C_SETxMobileMQProcess(ptValue)
        CProcessFixUploadBill().C_INSxResultDoc2TmpLogChg(ptValue)
    }
    /**
     * Empty payloads are ignored. Otherwise the JSON is read as a CRecieveSchedule, and only a job
     * named "Download" starts the automatic download.
     */
    override fun getDownload(ptValue: String) {
        if (ptValue.isNotEmpty()){
            val oDownLoadAutoSchedule = Gson().fromJson(ptValue, CRecieveSchedule::class.java)
            if (oDownLoadAutoSchedule.tJobName == "Download"){
                // the broker calls on its own thread; the download's handler and dialogs need the main one
                requireActivity().runOnUiThread { CProcessDownload().C_PRCxDownloadAuto(requireContext()) }
            }
        }
    }

    /**
     * Fills the widget fields from the inflated layout and sets the badge from the current message
     * count; a lookup failure is logged, not thrown.
     */
    private fun C_SETxInitialWidget(poView: View) {
        try {
            orv03GridMenu = poView.findViewById(R.id.orv03GridMenu)
            oibCNNoti = poView.findViewById(R.id.iCNNoti)
            oibCNUser = poView.findViewById(R.id.iCNUser)
            oibCNMenu = poView.findViewById(R.id.iCNMenu)

            otvCNHead = poView.findViewById(R.id.tvCNHead)

            oibCNNoti?.setBadgeValue(CPrepareData().C_GETnCountMsg())
            CLog.C_WRIxLog(
                this::class.java,
                1,
                "C_SETxInitialWidget badge count" + CPrepareData().C_GETnCountMsg()
            )


        } catch (oEx: Exception) {
            CLog.C_WRIxLog(
                this::class.java,
                3, "C_SETxInitialWidget $oEx")
        }
    }

    /**
     * เมธอดรับค่าชื่อบริษัท
     */
    private fun C_GETxHeaderName(){
        // Takes the branch name in language CVB.nVB_Language when any row of TCNMBranch_L has that
        // language, and otherwise in CVB.nVB_LanguageID. The IFNULL subquery does not filter by
        // branch, and descending order with LIMIT 1 picks one row when several match.
        val tSql = """
            SELECT FTBchName FROM TCNMBranch_L WHERE FTBchCode='${CVB.tVB_BchCode}' AND FNLngID = IFNULL(
            (SELECT FNLngID FROM TCNMBranch_L WHERE FNLngID = '${CVB.nVB_Language}' ), '${CVB.nVB_LanguageID}')
            ORDER BY FTBchName DESC LIMIT 1
        """.trimIndent()
        val oCursor = CVB.oVB_AdaDB.get(tSql)
        if(oCursor.count > 0){
            oCursor.moveToFirst()
            CVB.tVB_CmpName  = oCursor.getString(oCursor.getColumnIndex("FTBchName"))
        }else{
            // When the branch has no name in the chosen language, language 1 is tried.
            val tsql2   = """
                    SELECT FTBchName FROM TCNMBranch_L WHERE FTBchCode='${CVB.tVB_BchCode}' AND FNLngID = 1
                """.trimIndent()
            val oCursor2 = CVB.oVB_AdaDB.get(tsql2)
            if(oCursor2.count > 0){
                oCursor2.moveToFirst()
                CVB.tVB_CmpName  = oCursor2.getString(oCursor2.getColumnIndex("FTBchName"))
            }else{
                // A fixed name is used when the branch has no name row at all.
                CVB.tVB_CmpName  = "Northwind"
            }
        }
    }

    /**
     * เมธอดสร้างหน้าจอ Home Menu
     */
    fun C_SETxMenu() {
        // An empty menu gets a single download/upload tile with system code KB034.
        if (aoMenu.isNullOrEmpty()) {
            val oItem = cmlHomeMenu_Query()
            oItem.FTSysCode = "KB034"
            oItem.FTGdtName = getString(R.string.tcndwnup)
            aoMenu?.add(oItem)
        }
        // The shift state (0, 1 or 2, see C_CHKnShiftOpen) goes both to the grid adapter and to
        // the auto-shift check at the end.
        val nCount = C_CHKnShiftOpen()

        val oDistinctOrderItems = HashSet<Any?>()
        // HashSet.add returns false for a code already seen, so only the first item for each
        // FTSysCode is kept. For example, codes KB001, KB002, KB001 leave the first two items.
        val aoDistinct = aoMenu!!.filter { oDistinctOrderItems.add(it.FTSysCode) } as ArrayList<cmlHomeMenu_Query>
        val oAdapter = C03Grid_Menu(aoDistinct, nCount, this.requireContext(), this.requireActivity())
        // The grid has three columns and scrolls vertically.
        orv03GridMenu.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        orv03GridMenu.adapter = oAdapter
        oAdapter.notifyDataSetChanged()

        //Set Noti, User
        oibCNNoti?.visibility = View.VISIBLE
        oibCNNoti?.setBadgeValue(CPrepareData().C_GETnCountMsg())
        oibCNUser?.visibility = View.VISIBLE

        //ชื่อบริษัท
        otvCNHead?.setText(CVB.tVB_CmpName)

        //โหลดรูป user
        val tImagePath  =  "/Jalvarel/AdaImage/User/${CVB.tVB_UsrCode}.png"
        val oContext    = this.context
        oCSP.C_SETxUserImage(oContext,oibCNUser,tImagePath)

        //ใส่ชื่อ user
        var oActivity = this.activity
        // The drawer header views belong to the host activity, not this fragment's layout, so they
        // are looked up there; the null-safe calls skip them when absent.
        var otvNavHeader = oActivity?.findViewById<TextView>(R.id.otv01NavHeader)
        otvNavHeader?.setText(CVB.tVB_UsrName)


        //ใส่รูป user
        val oivNavHeader = oActivity?.findViewById<CircleImageView>(R.id.oiv01NavHeader)
        oCSP.C_SETxUserImage(oContext,oivNavHeader,tImagePath)

        //** Listener Noti
        oibCNMenu?.setOnClickListener(this)
        oibCNNoti?.setOnClickListener(this)
        // The popup items are numbered from 1 in list order. FNMsgType 1 shows the check icon, and
        // any other value, null included, shows the close icon.
        var aoMessages    = CPrepareData().C_GETxMsgRemind()
        oQuickFuncMenu  =
            CQuickAction(this.activity, CQuickAction.VERTICAL)
        oQuickFuncMenu?.setOnActionItemClickListener(this)

        if (oQuickFuncMenu != null) {
            if (aoMessages!!.size>0){
                var nActNumber =1
                for(oValue in aoMessages){
                    val tNoti = oValue.FTSynName

                    val nType = oValue.FNMsgType
                    val oStatus = if(nType!= null && nType == 1){
                        resources.getDrawable(R.drawable.pcn_check_noti)
                    }else{
                        resources.getDrawable(R.drawable.pcn_close_noti)
                    }
                    val actionItem = CActionItem(nActNumber, tNoti, oStatus)

                    if (oQuickFuncMenu != null) {
                        oQuickFuncMenu?.addActionItem(actionItem)
                    }
                    nActNumber += 1
                }
            }else{
                // When the first reminder query returns an empty list, the query is run again with
                // false and that result is used instead.
                aoMessages    =CPrepareData().C_GETxMsgRemind(false)

                if(aoMessages != null){
                    var nActNumber =1
                    for(oValue in aoMessages){
                        val tNoti = oValue.FTSynName

                        val nType = oValue.FNMsgType
                        val oStatus = if(nType!= null && nType == 1){
                            resources.getDrawable(R.drawable.pcn_check_noti)
                        }else{
                            resources.getDrawable(R.drawable.pcn_close_noti)
                        }
                        val actionItem = CActionItem(nActNumber, tNoti, oStatus)

                        if (oQuickFuncMenu != null) {
                            oQuickFuncMenu?.addActionItem(actionItem)
                        }
                        nActNumber += 1
                    }
                }
            }

        }

        // Automatic shift handling runs only when tVB_PosStaShift is "2" and today's shift is not
        // already open, that is, for state 0 (an older unclosed shift) or 2 (no open shift).
        if (CVB.tVB_PosStaShift=="2"){
            if (nCount != 1) {
                val oContext =this.requireContext()
                val oAutoShift = CAutoShift(oContext,nCount)
                oAutoShift.execute()
            }
        }
    }

    /**
     * ตรวจสอบว่าเปิดกะไว้หรือปาว
     * @return 0 = มีกะค้างจากวันก่อน, 1 = เปิดกะของวันนี้, 2 = ยังไม่ได้เปิดกะ
     */
    fun C_CHKnShiftOpen(): Int {
        // Reads the latest shift with no sign-out time for this branch and POS, and stores its
        // code and sign-in time in CVB. Both outcomes with a row call C_PRCxInsertShift with that
        // sign-in time and set bVB_CheckOpenShift true; they differ only in the returned 0 or 1.
        // With no row the flag is set false and 2 is returned.
        val oSql = StringBuilder()
        oSql.append("SELECT FTShfCode,FDShdSignIn FROM TPSTShiftHD")
        oSql.append("\n")
        oSql.append("WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTPosCode ='${CVB.tVB_PosCode}'")
        oSql.append("\n")
        oSql.append("AND FDShdSignOut IS NULL")
        oSql.append("\n")
        oSql.append("ORDER BY FDShdSignIn DESC LIMIT 1")

        val oCursor = CVB.oVB_AdaDB.get(oSql.toString())
        if (oCursor.count > 0) {
            oCursor.moveToFirst()
            CVB.tVB_ShfCode = oCursor.getString(oCursor.getColumnIndex("FTShfCode")).toString()
            CVB.tVB_SaleDate  = oCursor.getString(oCursor.getColumnIndex("FDShdSignIn")).toString()
            val odSaleDate = CSP.C_GETtStringToDateString(CVB.tVB_SaleDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
            val tDate_Now = SimpleDateFormat("yyyy-MM-dd").format(Date())

            // Strings in yyyy-MM-dd form compare in date order because each field has a fixed
            // width and the most significant field comes first. A sign-in from any earlier day
            // therefore compares below today and gives 0.
            if ( odSaleDate.compareTo(tDate_Now) < 0) {
                val oOpenShift = C06OpenShift()
                oOpenShift.C_PRCxInsertShift(CVB.tVB_SaleDate)
                CVB.bVB_CheckOpenShift = true
                return 0
            } else {
                val oOpenShift = C06OpenShift()
                oOpenShift.C_PRCxInsertShift(CVB.tVB_SaleDate)
                CVB.bVB_CheckOpenShift = true
                return 1
            }
        } else {
            oCursor.close()
            oSql.clear()
            CVB.bVB_CheckOpenShift = false
            return 2
        }
    }

    fun C_UPDxReadNoti() {

        // COUNT(FNMsgID) counts every reminder with an id, while COUNT(FTMsgStaRead) skips null
        // read flags. Five reminders with three read flags give 5 and 3, so the two counts differ
        // exactly when some reminder is unread.
        val oCmlPromo02Values = CMQGetObject().oDB.getAll(
            CmlPromo02Value::class.java,
            """
            SELECT 
            COUNT(FNMsgID)      as FT01,
            COUNT(FTMsgStaRead) as FT02
            FROM TCNTMsgRemind""".trimIndent()
        )

        // The aggregate query always yields one row, so index 0 is present.
        if(oCmlPromo02Values[0].FT01 != oCmlPromo02Values[0].FT02){

            val oSql = StringBuilder()
            val oSqlDB = CVB.oVB_AdaDB.oSqliteDB
            //UPDATE info

            oSql.append("UPDATE TCNTMsgRemind")
            oSql.append("\n")
            oSql.append("SET FTMsgStaRead = '1'")
            oSql.append("\n")
            oSql.append("WHERE FTMsgStaRead IS NULL")
            oSqlDB.execSQL(oSql.toString())
            CLog.C_WRIxLog(
                this::class.java,
                1,
                "C_UPDxReadNoti read noti $oSql"
            )

            // Detaching and reattaching runs the fragment through onPause and then onCreateView
            // and onResume. This rebuilds the badge and the popup from the updated rows, and it
            // also aborts and reopens the queue receivers.
            val fm   = fragmentManager
            val ft   = fm!!.beginTransaction()
            ft.detach(this).attach(this).commit()
            oSql.clear()
        }

    }

    /**
     * เมธอดล้างข้อมูลที่เก็บไว้นานเกินจำนวนวันที่กำหนด
     */
    private fun C_CLRxDataLog(){
        val oSql = StringBuilder()
        val oSqlDB = CVB.oVB_AdaDB.oSqliteDB
        //Clear TCNTTmpLogChg
        oSql.append("DELETE FROM TCNTTmpLogChg")
        oSql.append("\n")
        oSql.append("WHERE FTLogStaPrc = '2'")
        oSql.append("\n")
        oSql.append("AND DATE(FDCreateOn) < DATE('now','-${CVB.nVB_TimeClearLog} day');")
        oSql.append("\n")
        oSql.append("\n")

        //Clear TCNTMsgRemind_L
        oSql.append("DELETE FROM TCNTMsgRemind_L")
        oSql.append("\n")
        oSql.append("WHERE FNMsgID IN("+
                "SELECT MSGL.FNMsgID AS FNMsgID "+
                "FROM TCNTMsgRemind_L MSGL"+ "\n"+
                "INNER JOIN TCNTMsgRemind  MSG ON MSG.FNMsgID = MSGL.FNMsgID"+ "\n"+
                "WHERE DATE(MSG.FDCreateOn) < DATE('now','-${CVB.nVB_TimeClearLog} day'));")
        oSql.append("\n")
        oSql.append("\n")

        //Clear TCNTMsgRemind
        oSql.append("DELETE FROM TCNTMsgRemind")
        oSql.append("\n")
        oSql.append("WHERE DATE(FDCreateOn) < DATE('now','-${CVB.nVB_TimeClearLog} day');")
        oSql.append("\n")
        // Each of the three statements is run with its own execSQL call.
        oSql.toString().split(";").filter { it.isNotBlank() }.forEach { oSqlDB.execSQL(it) }
        CLog.C_WRIxLog(this::class.java, 1, "C_CLRxDataLog clear log $oSql");
        oSql.clear()
    }

    /**
     * เมธอดเช็คการหมดอายุ
     */
    fun C_CHKxExpired(){
        if (CVB.bVB_UpdatedExpire) {
            // Clearing the flag first means the check runs once for each time the flag is set.
            CVB.bVB_UpdatedExpire = false
            val oCrypt              = CEncrypt("2")
            val tLicenSatPos        = oCrypt.C_PWDtASE128Decrypt(CVB.tVB_LicensePos)
            val aExpireAll          = tLicenSatPos.split(";")

            //check expire
            val tDateNow = oCSP.C_GETtDateNowToString("yyyy-MM-dd")

            if (aExpireAll[1] <= tDateNow && aExpireAll[2] >= tDateNow) {
                val tMessage    = getText(R.string.t03start).toString() + " " + aExpireAll[1] + "\n" + getText(R.string.t03stop) + " " + aExpireAll[2]
                val oToast      = Toast.makeText(requireActivity(), tMessage, Toast.LENGTH_SHORT)
                oToast.show()
                oToast.duration = 1
            } else {
                val tMessage = getText(R.string.t03start).toString() + " " + aExpireAll[1] + "\n" + getText(R.string.t03stop) + " " + aExpireAll[2] + " \n" + getText(R.string.t03expire)
                val oToast= Toast.makeText(requireActivity(), tMessage, Toast.LENGTH_SHORT)
                oToast.show()
                oToast.duration = 1

                val nContext        = this.context!!
                val oPackageManager = nContext.packageManager
                val oIntent         = oPackageManager.getLaunchIntentForPackage(this.context!!.getPackageName())!!
                oIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.context!!.startActivity(oIntent)
            }
        }
    }

    @SuppressLint("SetTextI18n")
     fun C_ALTxMSG(ptMsg : String ,ptTitle : String , poContext: Context ,ptType : Int) {

        val oAltDialog = AlertDialog.Builder(poContext)
        val oAltView = LayoutInflater.from(poContext).inflate(R.layout.wcn_custom_title, null)
        val otvCNNameDialog = oAltView.findViewById<TextView>(R.id.tvCNNameDialog)

        otvCNNameDialog.text = ptTitle
        oAltDialog.setCustomTitle(oAltView)
        oAltDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(
            this::class.java,
            1,
            "C_ALTxMSG $ptTitle $ptMsg")

        oAltDialog.setCancelable(true)
        oAltDialog.setPositiveButton(poContext.getString(R.string.wcnOk)) { dialog, _ ->
           when(ptType){
               0 -> { //AppGallery
                   startActivity(
                       Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.cloud.huawei.com/ag/n/app/YOUR_APPGALLERY_APP_ID?locale=th_TH&source=appshare&subsource=YOUR_APPGALLERY_APP_ID"))
                   )
               }
               1 -> { //GooglePlay
                   val appPackageName = "YOUR_PLAY_STORE_APP_ID"
                   startActivity(
                       Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
               }
               else -> {
                   exitProcess(0)
               }
           }
            exitProcess(0)
        }
        oAltDialog.setNegativeButton(poContext.getString(R.string.wcncancel)) { dialog, which ->
            dialog.cancel()
        }
        val oAltDialog_show = oAltDialog.create()
        oAltDialog_show.show()
    }

    /**
     * The queue text is read as CmlMQDJFromMQ, and its ptData is read again as CmlMQObjData to get
     * the document number. The document is fetched through the API, its header and detail rows are
     * inserted and stock is compared. Only when every step succeeds is a "StkPdtMove" reminder
     * stored in Thai and English and the badge updated. Any exception, including a null from the
     * !! reads, ends the handler silently.
     */
    private fun C_SETxMobileMQProcess(tMsg : String){
        try {

            val oCMQGetObject   = CMQGetObject()
            val oMessage        = oCMQGetObject.C_GEToGetObject(tMsg, CmlMQDJFromMQ::class.java)!!
            val tMsgCN = oMessage.ptData
            val oValue = oCMQGetObject.C_GEToGetObject(tMsgCN, CmlMQObjData::class.java)
            val tMsgTextValue = oValue!!.ptMsgDocNo
            val aoObjMQ = ArrayList<CmlMQDJFromAPI?>()

            if (tMsgTextValue != null) {
                val oCountDownLatch = CountDownLatch(1)
                val bCHKNull = CMQGetObject()
                if (oCMQGetObject.C_GETbChkNullHD(tMsgTextValue)) {
                    // trim with it <= ' ' removes leading and trailing spaces and control
                    // characters before the number is used as the API parameter.
                    val oParam= tMsgTextValue.trim { it <= ' ' }
                    val oModelLicense:CmlMQDJFromAPI? = oCMQGetObject.C_GETxCallApi(oParam,CmlMQDJFromAPI::class.java)

                    aoObjMQ.add(oModelLicense)
                    CLog.C_WRIxLog(this::class.java,1,"C_SETxMobileMQProcess Response "+ (oModelLicense?.rtCode ?: "null"))
                    if (oModelLicense != null) {
                        // Each step runs only after the previous one returns true, so a failure
                        // anywhere leaves no reminder and no badge change.
                        if (oModelLicense.rtCode == "001"){
                            if (oModelLicense.roItem.aoPdtTwxHD.size > 0) {
                                if (oCMQGetObject.C_INSxInsertPdtTHD(oModelLicense.roItem.aoPdtTwxHD ) ){
                                    if ( oModelLicense.roItem.aoPdtTwxDT.size > 0) {
                                        if ( oCMQGetObject.C_INSxInsertPdtTDT(oModelLicense.roItem.aoPdtTwxDT ) ) {
                                            if (oCMQGetObject.C_PRCxCompareStock(tMsgTextValue)) {
                                                val oTmpNotiDownload = cmlMsgRemind_L()
                                                oTmpNotiDownload.ptRmkTH = "รายการเลขที่ $tMsgTextValue"
                                                oTmpNotiDownload.ptNameTH =
                                                    "\n    มีรายการโอนใหม่ เลขที่\u0e48 $tMsgTextValue\n    อ้างอิง ${oValue.ptMsgRef}\n    ".trimIndent()
                                                oTmpNotiDownload.ptRmkEN = "Document $tMsgTextValue"
                                                oTmpNotiDownload.ptNameEN = "Action document $tMsgTextValue"


                                                oCMQGetObject.C_INSxInsertMsg(
                                                    "1",
                                                    "StkPdtMove",
                                                    oTmpNotiDownload
                                                )
                                                // Views may only be touched on the main thread, so
                                                // the badge update is posted there; activity!!
                                                // throws if the fragment is detached, and the outer
                                                // catch absorbs that.
                                                val oActivity = activity!!
                                                oActivity.runOnUiThread {
                                                    if (oibCNNoti != null) {
                                                        CLog.C_WRIxLog(this::class.java,1,"C_SETxMobileMQProcess badge count " + CPrepareData().C_GETnCountMsg())
                                                        oibCNNoti?.setBadgeValue(CPrepareData().C_GETnCountMsg())
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }

                        oCountDownLatch.countDown()
                        oCountDownLatch.await()
                    }
                }
            }

        } catch (e: Exception) {
        }
    }



    /**
     * Each queue name is a prefix followed by the branch and POS codes; branch 00001 and POS 01
     * give CN_QNotiMsg0000101. The notification queue uses the first set of broker credentials,
     * and the fix-bill and download queues use the second.
     */
    private fun C_PRCxStartMQLicening() {
        bC_MQPaused = false
        val oQueue = CRabbitMQConnection()
        oQueue.tQueue = "CN_QNotiMsg"+CVB.tVB_BchCode+CVB.tVB_PosCode
        oQueue.tUser = CVB.tVB_1RabbitMQUsr
        oQueue.tPass = CVB.tVB_1RabbitMQPwd
        oQueue.tHostIP = CVB.tVB_1RabbitMQSrv
        oQueue.tVirtualHost    = CVB.tVB_1RabbitMQVHost

        CLog.C_WRIxLog(
            oQueue::class.java, 1,
            "C_PRCxStartMQLicening \n Queue " +    oQueue.tQueue  + " \n V-Host "+ oQueue.tVirtualHost + " \n IP " + oQueue.tHostIP
        )
        oC_MqRecieveAr = CMQAsyncReciever(oQueue,this)
        oC_MqRecieveAr.execute()

        //รับสัญญาณ FixBill
        C_SETxMQFixBill()

        //รับสัญญาณ AutoDownload
        C_SETxMQAutoDownload()
    }
    /**
     * Uses the same listener as the notification queue, so its messages also arrive in getNoti.
     */
    private fun C_SETxMQFixBill() {
        val oQueue = CRabbitMQConnection()
        oQueue.tQueue = "PS_QFixDoc"+CVB.tVB_BchCode+CVB.tVB_PosCode
        oQueue.tUser = CVB.tVB_2RabbitMQUsr
        oQueue.tPass = CVB.tVB_2RabbitMQPwd
        oQueue.tHostIP = CVB.tVB_2RabbitMQSrv
        oQueue.tVirtualHost    = CVB.tVB_2RabbitMQVHost

        CLog.C_WRIxLog(
            oQueue::class.java, 1,
            "C_SETxMQFixBill \n Queue " +    oQueue.tQueue  + " \n V-Host "+ oQueue.tVirtualHost + " \n IP " + oQueue.tHostIP
        )
        oC_MqRecieveFixBill = CMQAsyncReciever(oQueue,this)
        oC_MqRecieveFixBill.execute()
    }

    /**
     * Unlike the other two queues, this one also names an exchange built from the shop code and
     * uses a fixed virtual host; its messages arrive in getDownload.
     */
    private fun C_SETxMQAutoDownload() {
        val oQueue = CRabbitMQConnection()
        oQueue.tQueue = "MB_QDownload"+ CVB.tVB_BchCode+ CVB.tVB_PosCode
        oQueue.tExchange = "MB_XDownload"+ CVB.tVB_ShpCode
        oQueue.tUser = CVB.tVB_2RabbitMQUsr
        oQueue.tPass = CVB.tVB_2RabbitMQPwd
        oQueue.tHostIP = CVB.tVB_2RabbitMQSrv
        oQueue.tVirtualHost    = "AdaPos5.0Master"

        CLog.C_WRIxLog(
            oQueue::class.java, 1,
            "C_SETxMQAutoDownload \n Queue " +    oQueue.tQueue  + " \n V-Host "+ oQueue.tVirtualHost + " \n IP " + oQueue.tHostIP
        )
        oC_MqRecieveDownload = CMQAsyncRecieveDownload(oQueue,this)
        oC_MqRecieveDownload.execute()
    }


    /**
     * Selecting an item in the notification popup has no effect.
     */
    override fun onItemClick(poSource: CQuickAction?, pnPos: Int, pnActionId: Int) {
    }

    /**
     * Posts the app code to the version endpoint with an API-key header. Both versions are
     * compared as numbers after removing the dots, so 5.21005.4.133202 becomes 5210054133202. When
     * the server's number is larger, the device brand selects dialog type 0 or 1 and false is
     * returned; otherwise, or on any exception such as a network failure, the result is true.
     */
    private fun C_SetVersion():Boolean{
        val alHeader: MutableList<CReqHeader> = ArrayList()
        val oHeader = CReqHeader()
        val oHttpCon: CHttpConnection
        try
        {
            oHttpCon = CHttpConnection()
            oHeader.tField = "X-Api-Key"
            oHeader.tValue = "YOUR_API_KEY"
            alHeader.add(oHeader)
            val tResult = oHttpCon.C_CALtPostJsonFromUrlHttps("http://203.0.113.10/AdaPos5StoreBackPos_Dev/API2PSMaster/V5/CheckApp/Version", "{\n" +
                    "\"ptAppCode\": \"VS\"\n" +
                    "}")
            val obj = JSONObject(tResult)
            val tVersion = obj.getJSONObject("roItem").getString("rtVersion")
            val nVersoinServer = tVersion.replace(".","").toLong()
            val nVersionApp = "5.21005.4.133202".replace(".","").toLong()
            return if (nVersionApp < nVersoinServer){
                if (Build.BRAND.uppercase() == "HUAWEI"){
                    C_ALTxMSG(getString(R.string.set_version),getString(R.string.wcnwaning),this.requireContext(),0)
                }else{
                    C_ALTxMSG(getString(R.string.set_version),getString(R.string.wcnwaning),this.requireContext(),1)
                }
                false
            }else{
                true
            }
        }catch (e:Exception){
            //ถ้าระบบเน็ตมีปัญหา
            return true
        }
    }

}
