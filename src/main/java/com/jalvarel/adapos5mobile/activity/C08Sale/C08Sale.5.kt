package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBillPdt
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.CDownloadKeyborad
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlDownloadKeyBoard
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class C08Sale : Fragment() ,
    View.OnClickListener ,
    CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener,
    C08Item_Adapter.cmlClickItem,
    CSale.cmlResultStock ,
    CDlg_RefHoldBill.C_GETxDataFromDlgHold,
    C08InterChange.cmlSelectChainListener,
    CPdtWeight.CmlPdtWeightListener,
    C43PdtWeight.CmlPdtWeightListeners,
    C45SDCard.C45SDCardListener
{

    private  var bStatus      : Boolean = false
    private  var oQuickFuncMenu : CQuickAction? = null
    private  var aoDownloadKeyBoard :ArrayList<cmlDownloadKeyBoard> =  ArrayList()
    private  var oC_AdaAccDB  :  CAdaAccDB = CVB.oVB_AdaDB
    private var oC_CSP: CSP =
        CSP()
    private  var nC_Position      : Int = -1
    private  var nC_PositionLicense      : Int = -1

    private  var bC_HasError      : Boolean = false
    private  var bC_ReturnItem      : Boolean = false


   private fun C_SETxPrcAFInit()
    {
        // A non-empty retrieve document means a held bill is being recalled. The cart is cleared
        // first so the recalled lines do not mix with the current ones.
        if(CVB.tVB_RetrieveDoc != "") {
            C_CLRxClearCart()
            C_SETxRetrieveBill()
        }

        if(CVB.bVB_InsWithNoClick && C11ReturnBillPdt.nC_Case == 3){
            CVB.aoVB_ItemStcok.clear()
            CVB.aoVB_PdtCode.clear()

            bC_ReturnItem =true
            val oLatch  : CountDownLatch  = CountDownLatch(1)
            // A single scan object is reused for every item, so each field is overwritten on every
            // pass and the previous item's values are not kept.
            val oPdtScan : cmlPdt_Scan = cmlPdt_Scan()
            for (nC_Count in CVB.aoVB_ItemRefer){
                oPdtScan.FTPdtCode = nC_Count.FTPdtCode
                oPdtScan.FTBarCode = nC_Count.FTBarCode
                oPdtScan.FTPdtName = nC_Count.FTPdtName
                oPdtScan.FTPunName = nC_Count.FTPunName
                oPdtScan.FTPunCode = nC_Count.FTPunCode
                oPdtScan.FTPdtSaleType = nC_Count.FTPdtSaleType
                oPdtScan.FTPdtStaAlwDis = nC_Count.FTPdtStaAlwDis
                oPdtScan.FCPdtPrice    = nC_Count.FCPdtPrice
                oPdtScan.FCPdtUnitFact = nC_Count.FCPdtUnitFact

                // Each referenced item is added with its own quantity through this shared
                // multiplier, which stays set after the loop ends.
                CVB.cVB_Multiple = nC_Count.cQty.toDouble()

                if(CVB.tVB_WahStaChkStk == "2" ||
                    CVB.tVB_WahStaChkStk == "3" )
                    {
                            var ctQuery = """
                                    SELECT FTPdtCode,FTPdtStkControl FROM TPSMPdt WHERE FTPdtCode = ?
                                """.trimIndent()
                        val ocCursor = oC_AdaAccDB.oSqliteDB.rawQuery(ctQuery, arrayOf(nC_Count.FTPdtCode))
                        if(ocCursor.count > 0){
                            ocCursor.moveToFirst()
                            // A stock-control value of "2" sets the global flag. Nothing in this
                            // method clears it again for later items.
                            if(ocCursor.getString(ocCursor.getColumnIndex("FTPdtStkControl")) == "2" ){
                                CVB.bVB_StkControl = true
                            }
                            C_SETxSalDTItem(oPdtScan)
                        }else{
                            // When the product has no master row, the item is not added and the
                            // error is recorded instead. Because bC_ReturnItem is true, C_CSNxMSG
                            // stores the failure instead of showing a dialog.
                            bC_HasError = true
                        }

                    }
                else
                    {
                        C_SETxSalDTItem(oPdtScan)
                    }

            }

              oLatch.countDown()
               oLatch.await()
            if (bC_HasError || CVB.nVB_ErrorFromRetrive > 0) {
                bC_ReturnItem = false
                bC_HasError = false
                bC_ReturnItem = false
                CVB.nVB_ErrorFromRetrive = CVB.nVB_ErrorFromRetrive
            }

            bC_HasError = false
            bC_ReturnItem =false
            CVB.bVB_InsWithNoClick = false
            CVB.nVB_ErrorFromRetrive = CVB.nVB_ErrorFromRetrive
            CVB.aoVB_ItemRefer.clear()
        }

        C_UPDxUpdateArrayPdt()


        if(CVB.tVB_DocType == "9"){
            for(No in aoDownloadKeyBoard){
                // This counts from -1 without resetting, so the first item gets position 0. It
                // must advance for every keyboard entry, including skipped ones, so it keeps
                // matching the order in which items were added.
                nC_Position++
                if(No.FTSysCode != "KB011"
                    && No.FTSysCode != "KB025"
                    && No.FTSysCode != "KB025"
                    && No.FTSysCode != "KB054") {
                    // When the document type is "9", only KB011, KB025 and KB054 stay enabled. The
                    // licence loop below runs afterwards and can change these settings again.
                    oQuickFuncMenu!!.setEnableActionItem(nC_Position, false)
                }else{
                    oQuickFuncMenu!!.setEnableActionItem(nC_Position, true)
                }
            }
        }


        // Enable each menu item only while today lies within its decrypted licence period
        for(License in aoDownloadKeyBoard){
            // This counter is shared across calls and never reset, so its first value is 0 and it
            // lines up with menu positions only on the first pass.
            nC_PositionLicense++
            val ctData = CEncrypt("2").C_PWDtASE128Decrypt(License.FTLicStartFinish)
            val aData = ctData.split(";")
            val nDateNow = oC_CSP.C_GETtDateNowToString("yyyy-MM-dd")

            // Dates are compared as "yyyy-MM-dd" strings, which order the same way as the dates.
            // Field 2 is an inclusive start and field 3 an exclusive end: a period of 2024-01-01
            // to 2024-02-01 enables the item through 2024-01-31. A decrypted value with fewer than
            // four fields throws here.
            if(aData[3] > nDateNow && aData[2] <= nDateNow) {
                oQuickFuncMenu!!.setEnableActionItem(nC_PositionLicense, true)
            }else{
                oQuickFuncMenu!!.setEnableActionItem(nC_PositionLicense, false)
            }
        }


    }


    private fun C_CSNxMSG(ptMsg : String,ptHeader: String =  getString(R.string.wcnError)){
        // While return items are being inserted in bulk, messages are not shown and only the error
        // flag is set, so one failing item does not leave a modal dialog open for each remaining
        // item.
        if(!bC_ReturnItem) {

            val oAlert = AlertDialog.Builder(this.context)
            val oTitleView =
                LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
            val tvTitle = oTitleView.findViewById<View>(R.id.tvB_WcnTitle) as TextView
            tvTitle.text = ptHeader
            oAlert.setCustomTitle(oTitleView)
            oAlert.setMessage(ptMsg)
            CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
            oAlert.setCancelable(false)
            oAlert.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->

                C_SETxLoading(false)
                dialog.cancel()
            }
            oAlert.create().show()
        }else{
            bC_HasError = true
        }
    }


    fun C_GETxCheckSN () :Boolean
    {
        var bCheck : Boolean  = true
        try {
            var ctNFrom = """
            SELECT DISTINCT(${CVB.tVB_TmpSalDT}.FNXsdSeqNo) 
            FROM ${CVB.tVB_TmpSalDT}
            INNER JOIN TPSMPdt On TPSMPdt.FTPdtCode=${CVB.tVB_TmpSalDT}.FTPdtCode 
            WHERE ${CVB.tVB_TmpSalDT}.FTXshDocNo = ? and TPSMPdt.FTPdtSetOrSN='3' AND FTXsdStaPdt <> '4' 
        """.trimIndent()


            val tSql = (
                   "SELECT DISTINCT(FNXsdSeqNo) \n" +
                            "FROM ${CVB.tVB_TmpSalDTSN}\n" +
                            "WHERE FTXshDocNo = ?\n")


            val ocDataNFrom: Cursor = oC_AdaAccDB.oSqliteDB.rawQuery(ctNFrom, arrayOf(CVB.tVB_SaleDocNo))
            val ocData :Cursor  =  oC_AdaAccDB.oSqliteDB.rawQuery(tSql, arrayOf(CVB.tVB_SaleDocNo))

            ocDataNFrom.moveToFirst()
            ocData.moveToFirst()
            // The check passes when the number of serial-number sequences, excluding lines with
            // status '4', equals the number of sequences that have serial numbers recorded. Only
            // the counts are compared, not which sequences they are. On any exception the method
            // returns true.
            bCheck = ocDataNFrom.count==ocData.count

        }catch (E: java.lang.Exception) {
        }

            return bCheck
    }

    private fun C_SETxRetrieveBill(){
        try{
            C_UPDxUpdateArrayPdt()
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        finally {
            // The held bill is deleted even when the update fails, so the same hold cannot be
            // retrieved twice.
            C_DELxHoldBill()
        }
    }


    private fun C_DELxHoldBill(){
        try{
            var tSql =
                """
                DELETE FROM TPSTHoldHD WHERE FTXshDocNo = ? AND  FNHldNo = ?
            """.trimIndent()
            // Header, customer, detail and discount rows for the held bill all use the same key,
            // made of the document number and the hold sequence written as text.
            val aoArgs = arrayOf<Any?>(CVB.tVB_RetrieveDoc, "${CVB.nVB_RetSeq}")

            oC_AdaAccDB .oSqliteDB.execSQL(tSql, aoArgs)

            tSql = """
                DELETE FROM TPSTHoldHDCst WHERE FTXshDocNo = ?  AND  FNHldNo = ?  
            """.trimIndent()

            oC_AdaAccDB .oSqliteDB.execSQL(tSql, aoArgs)


            tSql = """
                DELETE FROM TPSTHoldDT WHERE FTXshDocNo = ? AND  FNHldNo = ? 
            """.trimIndent()

            oC_AdaAccDB .oSqliteDB.execSQL(tSql, aoArgs)

            tSql=""" 
                DELETE FROM TPSTHoldDTDis WHERE FTXshDocNo = ? AND  FNHldNo = ? 
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tSql, aoArgs)


        }catch (ex:Exception){

        }
    }



    private  fun C_DWNaoKeyBoard() : ArrayList<cmlDownloadKeyBoard>{

        val oDwnBoard =  CDownloadKeyborad()
        oQuickFuncMenu = CQuickAction(activity as Context, 1)
        oQuickFuncMenu?.setOnActionItemClickListener(this)

            // The menu order is fixed: function keys first, then the first KB005 bill key if one
            // exists, then role keys. Menu positions used elsewhere rely on this order.
            aoDownloadKeyBoard =  oDwnBoard.CKeyBoardFunc("VS", "SALESTD", "FUNC", 1) as ArrayList<cmlDownloadKeyBoard>
            val aoDownloadKeyBoardBill =  oDwnBoard.CKeyBoardFunc("VS", "SALESTD", "FUNC", 2,"KB005") as ArrayList<cmlDownloadKeyBoard>

            if (aoDownloadKeyBoardBill.size > 0) {

                    aoDownloadKeyBoard.add(aoDownloadKeyBoardBill[0])
            }

            val aoDownloadKeyBoard2 =  oDwnBoard.CKeyBoardFunc("VS", "SALESTD", "ROLE", 1) as ArrayList<cmlDownloadKeyBoard>
            if (aoDownloadKeyBoard2.size > 0) {
                    for(No in aoDownloadKeyBoard2)
                        aoDownloadKeyBoard.add(No)
            }

            if (aoDownloadKeyBoard != null) {
                var i = 1
                for (board in aoDownloadKeyBoard) {
                    // Action ids start at 1 and follow the list order even when KB006 is left out,
                    // so ids can skip a number.
                    val action = CActionItem(i, board.FTGdtName)

                    // The cash drawer item is only shown when a drawer is configured
                    if(board.FTSysCode == "KB006"){
                        if(C_CHKbHWDrawer()){
                            oQuickFuncMenu?.addActionItem(action)
                            bStatus = true
                        }else{
                            // This records only whether the last KB006 entry was added to the
                            // menu.
                            bStatus = false
                        }
                    }else{
                        oQuickFuncMenu?.addActionItem(action)
                    }


                    i++
                }
            }
        return aoDownloadKeyBoard
    }


    fun C_CHKbHWDrawer():Boolean
    {
        var bStatus = true
        var tSql = """
                SELECT FTPhwName FROM TCNMPosHW HW 
                WHERE HW.FTBchCode = ? 
                AND HW.FTPosCode = ?
                AND HW.FTShwCode = '003'
                
            """.trimIndent()
        try{

            var ocData = oC_AdaAccDB.oSqliteDB.rawQuery(tSql.toString(), arrayOf(CVB.tVB_BchCode, CVB.tVB_PosCode))
            if(ocData.count >0){
                bStatus = true
            }else{
                bStatus = false
            }

        }catch (oEx:Exception){
            oEx.printStackTrace()
            // A query failure is treated as having no drawer, so the drawer menu item is hidden.
            bStatus = false
        }
        return bStatus
    }
}
