/*
 * Opens a sales shift for the current POS. The screen shows the user, the POS code, a sale date
 * picker and a sales channel selector. C_SETxInitialWidget wires the buttons and loads the
 * channels through C_PRCxDownloadChannel. The confirm button runs C_PRCxOpenShift, which refuses
 * when a later shift exists. Otherwise it assigns a shift code, writes header, detail and log
 * rows, starts sync and data preparation, then shows a dialog that saves the chosen channel and
 * leaves. State passes through the CVB globals (shift code, channel, sale date, tablet mode), and
 * tC_Channel carries the selected channel code from loading or picking to the final save.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C07ShiftClose.C07ShiftCloseBnkNote
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift
import com.jalvarel.adapos5mobile.controller.startapp.CAsyncPrepareData
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.CTPSTShiftDT
import com.jalvarel.adapos5mobile.model.CTPSTShiftHD
import com.jalvarel.adapos5mobile.model.cmlChannel
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class C06OpenShift : DialogFragment(), View.OnClickListener {
    /**
     * Found in onCreateView and filled with CVB.tVB_PosCode in C_SETxInitialWidget.
     */
    var oet06PosCode:EditText? = null
    /**
     * Read from CVB once, when the fragment object is constructed; every query and insert here
     * goes through this handle.
     */
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    val oC_CSP = CSP()
    /**
     * Channel code that C_ALTxMSG_Back stores as tPS_ChnDef. It is set by C_PRCxDownloadChannel,
     * onResume and the channel selection callback.
     */
    var tC_Channel =""
    var tC_SqlCreate =""
    var oC_String = StringBuilder()
    /**
     * Filled by C_PRCxDownloadChannel and handed to C06SelectChannel when the channel field is
     * tapped.
     */
    var aoChannel = arrayListOf<cmlChannel>()

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so back pops the fragment back stack
        // instead of the default handling while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed(){
                fragmentManager!!.popBackStack()
            }
        })
    }

    override fun onCreateView(
            inflater:LayoutInflater, container:ViewGroup?,
            savedInstanceState:Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.w06openshift, container, false)
        oet06PosCode   =   view.findViewById<EditText>(R.id.oet06poscode)
        return view
    }

    override fun onViewCreated(view:View,savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitialWidget()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads CVB.oVB_Channel on every resume, so a channel picked in C06SelectChannel while
        // this screen was covered shows up on return.
        if(!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()){
            requireView().findViewById<EditText>(R.id.oet06channel).text = Editable.Factory.getInstance().newEditable(CVB.oVB_Channel.FTChnName)
            tC_Channel = CVB.oVB_Channel.FTChnCode
        }
        // Clears the cash amount and the bank note list kept by C07ShiftCloseBnkNote whenever this
        // screen resumes, so earlier entries are not left in them.
        CVB.cVB_CashAmount = 0.00
        C07ShiftCloseBnkNote.aoC_BankNote.clear()
    }

    override fun onClick(poView:View?) {
        when (poView?.id){
            // Back button: in phone mode it pops the back stack; in tablet mode it dismisses this
            // dialog.
            R.id.oibCNLeft -> {
                if(!CVB.bVB_TabletMode) {
                    fragmentManager!!.popBackStack()
                }else{
                    dismiss()
                }
            }
            R.id.oibCNCenter -> {
                // The date field holds dd/MM/yyyy, from C_SETxInitialWidget or from the picker
                // below, which is the format C_PRCxOpenShift parses.
                C_PRCxOpenShift(requireView().findViewById<EditText>(R.id.oet06Date).text.toString())
            }
            R.id.oet06Date ->{
                // The picker always opens on today's date, not on the date already in the field.
                val date: Calendar = Calendar.getInstance()
                val year: Int = date.get(Calendar.YEAR)
                val month: Int = date.get(Calendar.MONTH)
                val day: Int = date.get(Calendar.DAY_OF_MONTH)
                val datePickerDialog = DatePickerDialog(activity!!, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val monthAdd    =    monthOfYear + 1
                    var month       =    monthAdd.toString()
                    var days        =   dayOfMonth.toString()
                    month = if (monthAdd < 10) "0$month" else month
                    days  = if (dayOfMonth < 10) "0$days" else days
                    requireView().findViewById<EditText>(R.id.oet06Date).setText(days + "/" + month + "/" + year)
                }, year, month, day)
                datePickerDialog.show()
            }
            R.id.oet06channel -> {
                // Runs after the user picks a channel; the selection screen leaves its choice in
                // CVB.oVB_Channel, which is copied into the field and tC_Channel.
                val channe = C06SelectChannel(object : C06SelectChannel.cmlChannelListener { override fun C_GETxChannel(){
                    if(!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()){
                        requireView().findViewById<EditText>(R.id.oet06channel).text = Editable.Factory.getInstance().newEditable(CVB.oVB_Channel.FTChnName)
                        tC_Channel = CVB.oVB_Channel.FTChnCode
                    }
                }
                },aoChannel)
                val fragment            =    channe
                // In tablet mode this dialog is dismissed and CVB.tVB_CheckTablet is set to "1"
                // before the selection screen is shown.
                if(CVB.bVB_TabletMode){
                    CVB.tVB_CheckTablet  =    "1"
                    dismiss()
                }
                // The selection fragment is added into ofl01Content with a back stack entry, so
                // back returns from it.
                fragmentManager!!.beginTransaction()
                    .add(R.id.ofl01Content,fragment)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    //1.Initital Widget
    fun C_SETxInitialWidget(){
        // Blocks dismissal by outside taps, so the dialog closes only through its own buttons or
        // the back callback.
        isCancelable = false
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<TextView>(R.id.otvCNHead).text            = getString(R.string.t06openShirt)
        requireView().findViewById<TextView>(R.id.otv06userdetail).text      = CVB.tVB_UsrName
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
        oet06PosCode?.setText(CVB.tVB_PosCode)
        // Same dd/MM/yyyy pattern the picker writes and C_PRCxOpenShift expects.
        val oC_sdf   =   SimpleDateFormat("dd/MM/yyyy")
        val oC_sDate =   oC_sdf.format(Date()).toString()
        requireView().findViewById<EditText>(R.id.oet06Date).setText(oC_sDate)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.oet06Date).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.oet06channel).setOnClickListener(this)
        // Runs after the listeners are set, because it writes into the channel field and may hide
        // it.
        C_PRCxDownloadChannel()
    }

    /**
     * Returns true when a shift header for this branch and POS has a sign-in day after ptDate.
     * DATE(FDShdSignIn) yields yyyy-MM-dd and ptDate is yyyy-MM-dd HH:mm:ss, so the comparison is
     * a string comparison. A header from the same day is a shorter prefix and sorts lower, so it
     * does not count. Any query error leaves the result false, which lets the shift open.
     */
    fun C_CHKbOldShift(ptDate: String): Boolean {
        var bResult  =   false
        try {
            var tSql1 = ""
            var tSql2 = ""
            tSql1 = "WHERE DATE(FDShdSignIn) > '$ptDate'"
            tSql2 = "AND FTBchCOde ='${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}'"
            var oC_Cursor = oC_AdaDB.get(
                "" +
                        "SELECT FTShfCode FROM TPSTShiftHD\n" +
                        tSql1 +"\n"+
                        tSql2
            )
            // A single matching header is enough to block opening a shift.
            if (oC_Cursor.count > 0) {
                bResult = true
            }
        }catch (e:Exception){
        }
        return bResult
    }

    //5. Count the detail rows of a shift
    fun C_GETnSeqShift(ptShiftCode:String): Int? {
        // Returns the number of TPSTShiftDT rows for the shift on this POS whose FNSdtSeqNo is not
        // null. C_PRCxInsertShift uses this as the last sequence number. Zero means no detail rows
        // yet, and zero is also returned on any error.
        var oC_Cursor:Cursor?=null
        var nSeq = 0
        try {
            var tSql1 = ""
            var tSql2 = ""
            tSql1 = "WHERE FTShfCode ='$ptShiftCode'"
            tSql2 = "AND FTPosCode = '${CVB.tVB_PosCode}'"
            oC_Cursor = oC_AdaDB.get(
                    "" +
                            "SELECT COUNT(FNSdtSeqNo) AS FNSdtSeqNo\n" +
                            "FROM TPSTShiftDT\n"+
                            tSql1 +"\n"+
                            tSql2 +"\n" +
                            "ORDER BY FNSdtSeqNo DESC\n"
            )
            // COUNT always returns one row, so this branch is taken whenever the query succeeds.
            if(oC_Cursor.count > 0) {
                oC_Cursor.moveToFirst()
                val nCount = oC_Cursor.getColumnIndex("FNSdtSeqNo")
                nSeq = oC_Cursor.getInt(nCount)
            }
        } catch (e:Exception){
            nSeq = 0
        }
        return nSeq
    }

    /**
     * Writes the header only when the shift has no detail rows. It then writes a detail row and a
     * log row only if the current user has no open (not signed out) detail row in this shift.
     */
    fun C_PRCxInsertShift(ptSaleDate: String) {
        try {
            val oC_Builder = StringBuilder()
            var oC_TPSTShiftHD = CTPSTShiftHD()
            // One timestamp is shared by the header's sign-in, create and update fields and by the
            // detail row's sign-in.
            var tCDateTime = oC_CSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")
            var tVB_ShfCode = CVB.tVB_ShfCode
            var nSeq = C_GETnSeqShift(tVB_ShfCode)
            val oC_CPCS = CProcessCloseShift()
            // Runs before any shift row is written.
            oC_CPCS.C_PRCxSaveLocation(requireContext())
            if (nSeq == 0) {
                oC_TPSTShiftHD.FTBchCode = CVB.tVB_BchCode
                oC_TPSTShiftHD.FTShfCode = CVB.tVB_ShfCode
                oC_TPSTShiftHD.FTPosCode = CVB.tVB_PosCode
                oC_TPSTShiftHD.FTUsrCode = CVB.tVB_UsrCode
                oC_TPSTShiftHD.FDShdSaleDate = ptSaleDate
                oC_TPSTShiftHD.FDShdSignIn   = tCDateTime
                oC_TPSTShiftHD.FDLastUpdOn   = tCDateTime
                oC_TPSTShiftHD.FDCreateOn    = tCDateTime
                oC_TPSTShiftHD.FTCreateBy    = CVB.tVB_UsrCode
                oC_TPSTShiftHD.FTLastUpdBy   = CVB.tVB_UsrCode
                oC_AdaDB.insert("TPSTShiftHD", oC_TPSTShiftHD)
            }
            // Counts the user's open detail rows for this shift; the count is read as a string and
            // parsed below.
            oC_Builder.append("SELECT COUNT(FTUsrCode) AS FTUsrCode FROM TPSTShiftDT WHERE FTUsrCode = '${CVB.tVB_UsrCode}' AND FTShfCode = '${CVB.tVB_ShfCode}'  AND FDSdtSignOut IS NULL ")
            var oC_Cursor = oC_AdaDB.get(oC_Builder.toString())
            if (oC_Cursor.count > 0) {
                oC_Cursor.moveToFirst()
                val tCCount = oC_Cursor.getString(oC_Cursor.getColumnIndex("FTUsrCode"))
                // With nSeq 0 the new detail row gets sequence 1; with 2 existing rows it gets 3.
                if (tCCount.toInt() < 1) {
                    var oCTPSTShiftDT = CTPSTShiftDT()
                    oCTPSTShiftDT.FTBchCode   = CVB.tVB_BchCode
                    oCTPSTShiftDT.FTShfCode   = CVB.tVB_ShfCode
                    oCTPSTShiftDT.FTPosCode   = CVB.tVB_PosCode
                    oCTPSTShiftDT.FNSdtSeqNo  = nSeq?.plus(1)
                    oCTPSTShiftDT.FTShpCode   = CVB.tVB_ShpCode
                    oCTPSTShiftDT.FTUsrCode   = CVB.tVB_UsrCode
                    oCTPSTShiftDT.FDSdtSignIn = tCDateTime
                    // C_PRCxOpenShift later writes this value to the tPS_LastSaleD setting.
                    CVB.tVB_SaleDate = tCDateTime
                    oC_AdaDB.insert("TPSTShiftDT", oCTPSTShiftDT)
                    // The change log row is written only when a detail row was inserted.
                    C_PRCxInsertTmpLogChg()
                }
            }
        }catch (e:Exception){
            // Errors are logged at level 3 and not rethrown, so C_PRCxOpenShift carries on with
            // sync and the success path.
            CLog.C_WRIxLog(javaClass, 3, e.toString())
        }
    }

    // 6. Insert temp log change
    fun C_PRCxInsertTmpLogChg() {
        try {
            // Copies each header row of this branch and shift into TCNTTmpLogChg with log type 81
            // and status '1'. The shift code goes into FTLogCode and the POS code into FTLogDocNo.
            // It reads CVB.tVB_ShfCode, so the shift code must be set first.
            var tSQLs = "WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTShfCode = '${CVB .tVB_ShfCode}'"
            val tSQLsss =   "INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FTLogStaPrc, FDCreateOn)\n" +
                    "SELECT FTShfCode, FTPosCode, 81 AS FNLogType, '' AS FTWahCode, '1' as FTLogStaPrc, DATETIME() AS FDCreateOn\n" +
                    "FROM TPSTShiftHD\n" +
                    tSQLs + "\n"
            oC_AdaDB.oSqliteDB.execSQL(tSQLsss)
        }catch (e:Exception){
            CLog.C_WRIxLog(javaClass, 3, e.toString())
        }
    }

    fun C_PRCxOpenShift(ptDate: String){
        // Converts the picked dd/MM/yyyy date into the yyyy-MM-dd HH:mm:ss form used by the
        // old-shift check and stored as the sale date.
        val tDateTemp   =    CSP.C_GETtStringToDateString(ptDate,"dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss")
        // When a later shift exists, only an error dialog is shown and nothing is written.
        if (C_CHKbOldShift(tDateTemp) == false) {
            // The new code is stored in CVB before the inserts, because C_PRCxInsertShift and
            // C_PRCxInsertTmpLogChg read CVB.tVB_ShfCode, not a parameter.
            CVB.tVB_ShfCode = oC_CSP.C_GETtAutoFmtCode("FTShfCode", "TPSTShiftHD", "0")
            C_PRCxInsertShift(tDateTemp)
            val amount = 1
            oC_CSP.C_PRCxCheckResetSaleDoc(amount)
            val syncC = CSyncData()
            syncC.C_CALxPrcSynService(context)
            // Adds a prepare-step label in the current language: Thai for 1, English for 2. Any
            // other value adds no label.
            when(CVB.nVB_Language){
                1 -> {
                    CVB.atVB_ListPrepare.add("เตรียมข้อมูลตาราง")
                }
                2 -> {
                    CVB.atVB_ListPrepare.add("Prepare temp table")
                }
            }
            // execute() starts the preparation asynchronously; the code below does not wait for
            // it.
            CAsyncPrepareData(requireContext(),CVB.atVB_ListPrepare).execute()
            // The success dialog and the last-sale-date update happen only when
            // CVB.tVB_PosStaShift is "1"; otherwise the method ends with no message. show() does
            // not block, so the UPDATE runs while the dialog is open.
            if (CVB.tVB_PosStaShift == "1") {
                val tMSG = getString(R.string.tcnopenshiftsuccess)
                C_ALTxMSG_Back(tMSG)

                CVB.oVB_AdaDB. oSqliteDB.execSQL(
                    """
                 UPDATE TSysSetting SET FTSysStaUsrValue ='${CVB.tVB_SaleDate}' WHERE FTSysCode = 'tPS_LastSaleD'
             """.trimIndent())
                // Keeps the CVB copy in step with the stored tPS_LastSaleD value.
                CVB.tVB_LastSaleD = CVB.tVB_SaleDate
            }
        }else{
            val tMSG = getString(R.string.tcncannotopenshift)
            C_ALTxMSG(tMSG)
        }
    }

    /**
     * Inserts a tPS_ChnDef settings row with an empty user value. Failures are only written to the
     * debug log.
     */
    fun C_PRCxCreatCh(){
        try {
            oC_AdaDB.oSqliteDB.execSQL("INSERT INTO [TSysSetting]([FTSysCode], [FTSysApp], [FTSysKey], [FTSysSeq], [FTGmnCode] \n" +
                    "            , [FTSysStaAlwEdit], [FTSysStaDataType], [FNSysMaxLength], [FTSysStaDefValue], [FTSysStaDefRef] \n" +
                    "            , [FTSysStaUsrValue], [FTSysStaUsrRef], [FDLastUpdOn], [FTLastUpdBy], [FDCreateOn], [FTCreateBy]) \n" +
                    "            VALUES('tPS_ChnDef', 'AdaPos', 'POS', '1', 'MPOS' \n" +
                    "            , '1', '0', '5', '', '' \n" +
                    "            , '', '', datetime('NOW'), 'AdaPos', datetime('NOW'), 'AdaPos')")
        }catch (e:Exception){
            Log.d("failed", "C_PRCxCreatCh: ${e}")
        }
    }

    /**
     * Finds the default channel code. It takes the POS row's FTChnCode first and falls back to the
     * agency's code when that is an empty string. A null column also falls back: getString returns
     * a platform type, and assigning null to the non-null tC_Channel throws, which lands in the
     * catch branch.
     */
    fun C_PRCxDownloadChannel(){
        var tSQL = """
        SELECT FTChnCode FROM TCNMPos WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTPosCode ='${CVB.tVB_PosCode}'
    """.trimIndent()
        var oCursor = oC_AdaDB.get(tSQL)
        if(oCursor.count > 0){
            oCursor.moveToFirst()
            try {
                tC_Channel = oCursor.getString(oCursor.getColumnIndex("FTChnCode"))
                if(tC_Channel==""){
                    tSQL = """
                            SELECT FTChnCode FROM TCNMAgency WHERE FTAgnCode='${CVB.tVB_AgnCode}'
                            """.trimIndent()
                    oCursor = oC_AdaDB.get(tSQL)
                    if(oCursor.count > 0){
                        oCursor.moveToFirst()
                        val tCount = oCursor.getColumnIndex("FTChnCode")
                        tC_Channel = oCursor.getString(tCount)
                    }
                }
            }catch (e:Exception){
                tSQL = """
                            SELECT FTChnCode FROM TCNMAgency WHERE FTAgnCode='${CVB.tVB_AgnCode}'
                            """.trimIndent()
                oCursor = oC_AdaDB.get(tSQL)
                if(oCursor.count > 0){
                    oCursor.moveToFirst()
                    // Here a null or failed read becomes "" instead of throwing.
                    tC_Channel = try {
                        val tCount = oCursor.getColumnIndex("FTChnCode")
                        oCursor.getString(tCount)
                    }catch (e:Exception){
                        ""
                    }
                }
            }
        }
        // Lists active channels, named in CVB.nVB_Language and falling back to the
        // CVB.nVB_LanguageID name when that is missing or empty. Each SPC restriction column must
        // be empty or match the current agency, branch, merchant, shop, POS and app VS. The final
        // clause passes for a channel app code that is empty, VS or CN. DISTINCT removes the
        // duplicates that the POS and agency joins can create, since none of their columns are
        // selected.
        tSQL="""
            SELECT DISTINCT 
            	CHN.FTChnRefCode, 
            	CHN.FTChnCode,
            	CHN.FTAppCode,
            	CHN.FNChnSeq,
            	CHN.FTPplCode,
            	CASE WHEN CHNL1.FTChnName IS NULL OR CHNL1.FTChnName = '' THEN CHNL2.FTChnName ELSE CHNL1.FTChnName END AS FTChnName
            FROM TCNMChannel CHN 

            LEFT JOIN TCNMChannel_L CHNL1  ON CHN.FTChnCode = CHNL1.FTChnCode AND CHNL1.FNLngID = '${CVB.nVB_Language}' 
            LEFT JOIN TCNMChannel_L CHNL2  ON CHN.FTChnCode = CHNL2.FTChnCode AND CHNL2.FNLngID = '${CVB.nVB_LanguageID}' 

            LEFT JOIN TCNMChannelSpc SPC  ON CHN.FTChnCode = SPC.FTChnCode 
            LEFT JOIN TCNMPos POS  ON CHN.FTChnCode = POS.FTChnCode 
            LEFT JOIN TCNMAgency AD ON CHN.FTChnCode = AD.FTChnCode 
            WHERE CHN.FTChnStaUse = '1'
            AND(IFNULL(SPC.FTAgnCode, '') = '' OR IFNULL(SPC.FTAgnCode, '') = '${CVB.tVB_AgnCode}') 
            AND(IFNULL(SPC.FTBchCode, '') = '' OR IFNULL(SPC.FTBchCode, '') = '${CVB.tVB_BchCode}') 
            AND(IFNULL(SPC.FTMerCode, '') = '' OR IFNULL(SPC.FTMerCode, '') = '${CVB.tVB_MerCode}') 
            AND(IFNULL(SPC.FTShpCode, '') = '' OR IFNULL(SPC.FTShpCode, '') = '${CVB.tVB_ShpCode}') 
            AND(IFNULL(SPC.FTPosCode, '') = '' OR IFNULL(SPC.FTPosCode, '') = '${CVB.tVB_PosCode}') 
            AND(IFNULL(SPC.FTAppCode, '') = '' OR IFNULL(SPC.FTAppCode, '') = 'VS')
            AND((IFNULL(CHN.FTAppCode, '') = '' OR IFNULL(CHN.FTAppCode, '') = 'VS')
            OR(IFNULL(CHN.FTAppCode, '') = '' OR IFNULL(CHN.FTAppCode, '') = 'CN'))            
    """.trimIndent()
        aoChannel = oC_AdaDB.getAll(cmlChannel::class.java, tSQL)
        var nCount     = aoChannel.size
        if(nCount>0) {
            // For the entry matching the resolved code, a channel already held in CVB.oVB_Channel
            // wins and stays displayed. Otherwise the matching entry becomes CVB.oVB_Channel.
            for (nChannel in aoChannel) {
                if (nChannel.FTChnCode == tC_Channel) {
                    if(!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()){  // keep the channel already selected
                        requireView().findViewById<EditText>(R.id.oet06channel).text = Editable.Factory.getInstance().newEditable(CVB.oVB_Channel.FTChnName)
                        tC_Channel = CVB.oVB_Channel.FTChnCode
                        continue
                    }
                    requireView().findViewById<EditText>(R.id.oet06channel).text = Editable.Factory.getInstance().newEditable(nChannel.FTChnName)
                    CVB.oVB_Channel = nChannel
                }
            }
        }else{
            // With no channels, the label and field are hidden; tC_Channel keeps whatever code was
            // resolved above.
            requireView().findViewById<TextView>(R.id.otv06channel).visibility = View.GONE
            requireView().findViewById<EditText>(R.id.oet06channel).visibility = View.GONE
        }
        // If nothing is displayed yet, the channel in CVB is used when set, else the first listed
        // entry. The query has no ORDER BY, so the first entry is in database row order.
        if(requireView().findViewById<EditText>(R.id.oet06channel).text.toString().isNullOrEmpty() || requireView().findViewById<EditText>(R.id.oet06channel).text.toString() == "" ){
            if(aoChannel.size > 0){
                if(!CVB.oVB_Channel.FTChnCode.isNullOrEmpty()){  // keep the channel already selected
                    requireView().findViewById<EditText>(R.id.oet06channel).text = Editable.Factory.getInstance().newEditable(CVB.oVB_Channel.FTChnName)
                    tC_Channel = CVB.oVB_Channel.FTChnCode
                }else{
                    requireView().findViewById<EditText>(R.id.oet06channel).text = Editable.Factory.getInstance().newEditable(aoChannel[0].FTChnName)
                    tC_Channel = aoChannel[0].FTChnCode
                    CVB.oVB_Channel = aoChannel[0]
                }
            }
        }
    }

    /**
     * Shows a cancelable error dialog whose OK button only closes it, and logs the message at
     * level 3.
     */
    fun C_ALTxMSG(ptMsg: String){
        val oC_Builder = AlertDialog.Builder(context)
        val oC_CustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oC_Tittle = oC_CustomTitle.findViewById<TextView>(R.id.oti01tittle)
        oC_Tittle.text = getString(R.string.wcnError)
        oC_Builder.setCustomTitle(oC_CustomTitle)
        oC_Builder.setMessage(ptMsg)
        //เขียน Log
        CLog.C_WRIxLog(javaClass, 3, ptMsg)
        oC_Builder.setCancelable(true)
        oC_Builder.setPositiveButton(
            getString(R.string.wcnOk),
            DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
        val alert = oC_Builder.create()
        alert.show()
    }

    /**
     * Shows a non-cancelable warning and logs it at level 1. Accept saves tC_Channel as the
     * tPS_ChnDef setting, then leaves. Phone mode pops the back stack; tablet mode posts
     * "MainMenu" on CBusProvider and dismisses. If the SQL throws, the exception is dropped and
     * neither navigation step runs.
     */
    fun C_ALTxMSG_Back(ptMsg: String){
        val oC_Builder = AlertDialog.Builder(context)
        val oC_CustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oC_Tittle = oC_CustomTitle.findViewById<TextView>(R.id.oti01tittle)
        oC_Tittle.text = getString(R.string.wcnwaning)
        oC_Builder.setCustomTitle(oC_CustomTitle)
        oC_Builder.setMessage(ptMsg)
        //เขียน Log
        CLog.C_WRIxLog(javaClass, 1, ptMsg)
        oC_Builder.setCancelable(false)
        oC_Builder.setPositiveButton(
            getString(R.string.wcnAccept),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
                try {
                    if(!CVB.bVB_TabletMode) {
                        // INSERT OR REPLACE overwrites any existing row that conflicts on a unique
                        // key, so repeated shift openings keep one stored channel value per
                        // conflicting key.
                        oC_AdaDB.oSqliteDB.execSQL(
                                """
                    INSERT OR REPLACE INTO TSysSetting (FTSysCode,FTSysApp, FTSysKey, FTSysSeq, FTGmnCode, FTSysStaAlwEdit , FTSysStaDataType ,
                     FNSysMaxLength, FTSysStaDefValue, FTSysStaDefRef, FTSysStaUsrValue, FTSysStaUsrRef, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                     VALUES (
                    'tPS_ChnDef','AdaPos','wSetting','1','MPOS'	,'1','1',1,'',NULL	,'${tC_Channel}',NULL,'2020-12-23 00:00:00','','2020-12-23 00:00:00','')
                """.trimIndent()
                        )
                        fragmentManager!!.popBackStack()
                    }else{
                        oC_AdaDB.oSqliteDB.execSQL(
                                """
                    INSERT OR REPLACE INTO TSysSetting (FTSysCode,FTSysApp, FTSysKey, FTSysSeq, FTGmnCode, FTSysStaAlwEdit , FTSysStaDataType ,
                     FNSysMaxLength, FTSysStaDefValue, FTSysStaDefRef, FTSysStaUsrValue, FTSysStaUsrRef, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                     VALUES (
                    'tPS_ChnDef','AdaPos','wSetting','1','MPOS'	,'1','1',1,'',NULL	,'${tC_Channel}',NULL,'2020-12-23 00:00:00','','2020-12-23 00:00:00','')
                """.trimIndent()
                        )
                        CBusProvider.getInstance().post("MainMenu")
                        dismiss()
                    }
                } catch (e: Exception) {
                }
            })
        val alert = oC_Builder.create()
        alert.show()
    }
}
