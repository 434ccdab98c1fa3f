package com.jalvarel.adapos5mobile.utilities.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Sn_Adapter
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

class CCusVRecyPdt(context: Context): RecyclerView(context), C08Item_Adapter.cmlClickItem, CSale.cmlResultStock, C43PdtWeight.CmlPdtWeightListeners {
    private var oC_AdaAccDB : CAdaAccDB = CVB.oVB_AdaDB
    private var oC_CSale : CSale = CSale()
    private var oC_CSP : CSP = CSP()
    private var nCountDataSN  : Int = 0
    private val aoGetSN = ArrayList<cmlSalDTSN>()
    private var nC_CheckChangePrice = 0
    private var bC_Option = false

    fun C_SETxSalDTItemWeight(poPdt_Scan: cmlPdt_Scan){
        val oDialogSN          = Dialog(context, R.style.AppTheme)
        val oDialogView        = LayoutInflater.from(context).inflate(R.layout.dialog_sn , null)
        val orvDialog_sn       = oDialogView.findViewById<RecyclerView>(R.id.orvDialog_sn)
        val orvDialog_sn_adapter =  C08Item_Sn_Adapter(poPdt_Scan)
        val oGridLayout        = GridLayoutManager(context, 1)
        val oBtn_Scan          = oDialogView.findViewById<ImageButton>(R.id.btnScan)
        val oBtn_Diolog_Add    = oDialogView.findViewById<ImageButton>(R.id.oBtn_Diolog_Add)
        val oBtn_Diolog_Cancel = oDialogView.findViewById<ImageButton>(R.id.oBtn_Diolog_Cancel)
        val oBtn_Diolog_Save   = oDialogView.findViewById<ImageButton>(R.id.oBtn_Diolog_Save)
        val oet08SN            = oDialogView.findViewById<EditText>(R.id.oet08SN)
        var oQuery = StringBuilder()
        var oCursor:Cursor
        var nSeq = poPdt_Scan.FNSeqNo

        var nCountDT = 0

        orvDialog_sn_adapter.C_SETxListOnClickItem(this)
        oDialogSN.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The first content view is replaced straight away by the next call; only oDialogView,
        // whose controls have listeners attached, is shown.
        oDialogSN.setContentView(
            LayoutInflater.from(context).inflate(R.layout.dialog_sn ,null)
            ,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        oDialogSN.setContentView(oDialogView)
        orvDialog_sn.layoutManager = oGridLayout
        orvDialog_sn.adapter       = orvDialog_sn_adapter

        // A serial passed in with the scan is placed at the head of the list, and tTextSN is then
        // cleared so it is added only once.
        if (poPdt_Scan.tTextSN != "" ){
            oet08SN.setText("")
            aoGetSN.add(0,cmlSalDTSN().apply {
                this.FNXsdSeqNo = poPdt_Scan.FNSeqNo
                this.FTBchCode = CVB.tVB_BchCode
                this.FTPdtBatchID= ""
                this.FTPdtSerial = poPdt_Scan.tTextSN
                this.FTXsdStaRet = "1"
                this.FTXshDocNo = CVB.tVB_SaleDocNo
                this.FNSNFlag = 1
            })
            C_SETxListDTSN(aoGetSN,orvDialog_sn)
            poPdt_Scan.tTextSN = ""
        }


        oQuery.append("SELECT FCXsdFactor").append("\n")
        oQuery.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
        oQuery.append("WHERE FNXsdSeqNo ="+poPdt_Scan.FNSeqNo)
        oCursor = oC_AdaAccDB.get(oQuery.toString())
        oCursor.moveToFirst()

        // When the line exists, its factor becomes the default quantity. Otherwise, if the
        // temporary detail table is empty, nSeq is set back to 0.
        if (oCursor.count > 0){
            var nFactor = oCursor.getInt(oCursor.getColumnIndex("FCXsdFactor"))
            CVB.dVB_Qty = nFactor.toDouble()
            setToDelete(oCursor)
        }else{
            nCountDT = oC_AdaAccDB.numOfRows(CVB.tVB_TmpSalDT)
            if (nCountDT == 0)nSeq = 0
        }
        oQuery.clear()

        oBtn_Diolog_Cancel.setOnClickListener {
            aoGetSN.clear()
            oDialogSN.dismiss()
        }

        oBtn_Scan.setOnClickListener {
            // A scan only sets the global scan target to "SN"; the scanned value is expected to
            // arrive elsewhere.
            CVB.tVB_GetScan = "SN"
        }

        // Rejects a serial already in the list or already saved for this document, otherwise adds it to the list
        oBtn_Diolog_Add.setOnClickListener {

            // The duplicate check compares the raw field text, while stored serials are trimmed,
            // so a value with surrounding spaces passes this check.
            if (aoGetSN.count { it.FTPdtSerial == oet08SN.text.toString() } > 0){
                oet08SN.error = context.getText(R.string.t08sn_dialog_sn_error)
                Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                oet08SN.setText(oet08SN.text.toString().replace("\\\\s+","").trim())
            }else{

                val oQuerySN = StringBuilder()
                oQuerySN.append("SELECT FNXsdSeqNo")
                oQuerySN.append("\n")
                // Single quotes are doubled so the typed serial stays inside the SQL string
                // literal.
                oQuerySN.append(" FROM "+CVB.tVB_TmpSalDTSN+" where FTPdtSerial = '"+oet08SN.text.toString().replace("'","''")+"' and FTXshDocNo = '"+CVB.tVB_SaleDocNo+"' ")
                oQuerySN.append("\n")
                val oCursorSN = oC_AdaAccDB.get(oQuerySN.toString())
                oCursorSN.moveToFirst()

                // A serial already saved for this document is rejected even if it belongs to a
                // different line.
                if (oCursorSN.count > 0){
                    oet08SN.error = context.getText(R.string.t08sn_dialog_sn_error)
                    Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                }else if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+","").trim())){
                    oet08SN.error = context.getText(R.string.t08sn_dialog_titel)
                    Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                }else{

                    val oQueryDT = StringBuilder()
                    oQueryDT.append("SELECT FNXsdSeqNo ,FCXsdDis")
                    oQueryDT.append("\n")
                    oQueryDT.append("FROM "+CVB.tVB_TmpSalDT)
                    oQueryDT.append("\n")
                    oQueryDT.append("WHERE FTPdtCode = ? AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                    oQueryDT.append("\n")
                    val oCursorDT = oC_AdaAccDB.oSqliteDB.rawQuery(
                        oQueryDT.toString(),
                        arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString())
                    )
                    oQueryDT.clear()
                    oCursorDT.moveToFirst()

                    // With a line already present and stock control off, the serial goes to that
                    // existing line; otherwise it goes to nSeq, the sequence number of a line that
                    // does not exist yet.
                    if (oCursorDT.count > 0 && !CVB.bVB_StkControl){

                        val nDis = oCursorDT.getInt(oCursorDT.getColumnIndex("FCXsdDis"))
                        val nSeqNo = oCursorDT.getInt(oCursorDT.getColumnIndex("FNXsdSeqNo"))

                        // A line that already has a discount does not take the serial here; the
                        // change-quantity prompt handles it, since a new serial changes the
                        // quantity the discount was applied to.
                        if (nDis > 0){
                            C_ALTxMSGChangeQTY(context.getString(R.string.t08cqty), nSeqNo, oet08SN, orvDialog_sn)
                        }else{
                            aoGetSN.add(cmlSalDTSN().apply {
                                this.FNXsdSeqNo = nSeqNo
                                this.FTBchCode = CVB.tVB_BchCode
                                this.FTPdtBatchID= ""
                                this.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+","").trim()
                                this.FTXsdStaRet = "1"
                                this.FTXshDocNo = CVB.tVB_SaleDocNo
                                this.FNSNFlag = 1
                            })
                            C_SETxListDTSN(aoGetSN,orvDialog_sn)
                            oet08SN.setText("".replace("\\\\s+","").trim())
                        }
                    }else{
                        aoGetSN.add(cmlSalDTSN().apply {
                            this.FNXsdSeqNo = nSeq
                            this.FTBchCode = CVB.tVB_BchCode
                            this.FTPdtBatchID= ""
                            this.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+","").trim()
                            this.FTXsdStaRet = ""
                            this.FTXshDocNo = CVB.tVB_SaleDocNo
                            this.FNSNFlag = 1
                        })
                        C_SETxListDTSN(aoGetSN,orvDialog_sn)
                        oet08SN.setText("".replace("\\\\s+","").trim())
                    }
                    oQueryDT.clear()
                }
                oDialogSN.show()
                oQuerySN.clear()
            }
        }

        oBtn_Diolog_Save.setOnClickListener {

            if (aoGetSN.size > 0){

                // The stock check status is "3" when an online check API is configured, and "1"
                // otherwise.
                var tCNCheckStatus = if(!CVB.tCN_API2CNCheckOnline.equals("")){
                    "3"
                }else{
                    "1"
                }

                if (oC_CSale.C_CHKbCheckStock(
                        null,
                        oC_DTItem.FTPdtCode,
                        aoGetSN.size.toDouble(),
                        context,
                        this,
                        tCNCheckStatus,
                        oC_DTItem.FTBarCode,"1",null
                )){

                    // The latch starts at 2, but each branch below counts it down only once before
                    // await, so await returns only if another countDown for this latch runs
                    // elsewhere.
                    val nWork = CountDownLatch(2)


                    oQuery.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                    oQuery.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
                    oQuery.append("WHERE FTXshDocNo = '"+CVB.tVB_SaleDocNo+"'").append("\n")
                    var oCursorSave = oC_AdaAccDB.get(oQuery.toString())
                    oCursorSave.moveToFirst()

                    if (oCursorSave.count > 0){
                        // The next sequence number is the count of detail rows for this document
                        // plus one, e.g. 4 rows give 5; this relies on sequence numbers having no
                        // gaps.
                        nSeq = oCursorSave.getInt(oCursorSave.getColumnIndex("COUNT(FNXsdSeqNo)"))+1
                    }

                    nWork.countDown()
                    oQuery = StringBuilder()

                    oQuery.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                    oQuery.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
                    oQuery.append("WHERE FTPdtCode = ? AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'").append("\n")
                    oCursorSave = oC_AdaAccDB.oSqliteDB.rawQuery(
                        oQuery.toString(),
                        arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString())
                    )
                    oCursorSave.moveToFirst()

                    if (oCursorSave.count > 0 && !CVB.bVB_StkControl){

                        // New quantity drops the nCountDataSN serials counted before and adds the
                        // serials now in the list, e.g. stored 5, nCountDataSN 2, list 3 gives 6.
                        var nFactor = (oCursorSave.getDouble(oCursorSave.getColumnIndex("FCXsdQty"))- nCountDataSN) + aoGetSN.size
                        val nSeqNo = oCursorSave.getInt(oCursorSave.getColumnIndex("FNXsdSeqNo"))

                        val oQueryUpd = StringBuilder()

                        // Discount rows for this line are removed first because the update below
                        // resets FCXsdDis and FCXsdChg to zero and recomputes net from
                        // FCXsdSetPrice, so old discount rows would no longer match.
                        oQueryUpd.append("DELETE FROM "+ CVB.tVB_TmpSalDTDis + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'").append("\n")
                        oQueryUpd.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                        oQueryUpd.append("AND FNXsdSeqNo = $nSeqNo")
                        oC_AdaAccDB.oSqliteDB.execSQL(oQueryUpd.toString())

                        oQueryUpd.clear()
                        oQueryUpd.append("UPDATE "+CVB.tVB_TmpSalDT).append("\n")
                        oQueryUpd.append("SET FCXsdQty =$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdQtyAll = FCXsdFactor*$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdDis = 0.00").append("\n")
                        oQueryUpd.append(",FCXsdChg = 0.00").append("\n")
                        oQueryUpd.append(",FCXsdNet = FCXsdSetPrice*$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdNetAfHD = FCXsdSetPrice *$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdQtyLef=$nFactor").append("\n")

                        oQueryUpd.append("WHERE FTBchCode ='"+CVB.tVB_BchCode+"'").append("\n")
                        oQueryUpd.append("AND FTXshDocNo ='"+CVB.tVB_SaleDocNo+"'").append("\n")
                        oQueryUpd.append("AND FNXsdSeqNo ="+nSeqNo)

                        oC_AdaAccDB.oSqliteDB.execSQL(oQueryUpd.toString())

                        nWork.countDown()
                        CVB.cVB_Multiple = 1.0

                        oQueryUpd.clear()

                        // Serial rows for this line are deleted before the list is inserted again,
                        // so the saved serials are exactly the ones in the dialog list, with no
                        // leftovers or duplicates.
                        oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN,"FNXsdSeqNo= "+nSeqNo)


                        // The loop is 1-based, so items are read at i-1; the refresh, list clear
                        // and dismiss run only once, on the last item. With an empty list nothing
                        // runs, but Save is only reached when the list is not empty.
                        for(i in 1..aoGetSN.size){

                            oC_CSale.C_INSxSalDTNS(aoGetSN[i-1],nSeqNo)

                            if (aoGetSN.size == i){
                                C_SETxListPdt(null)
                                aoGetSN.clear()
                                oDialogSN.dismiss()
                                CVB.cVB_Multiple = 1.0
                            }
                        }
                    }else{

                        oQuery.clear()

                        oC_DTItem.FCXsdQty = aoGetSN.size

                        // A new detail line is inserted with its quantity set to the number of
                        // serials, and the line is queried again below to get the sequence number
                        // it was stored under.
                        oC_CSale.C_INSxSalDT(oC_DTItem, nSeq ,"1")

                        CVB.bVB_StkControl = false
                        nC_CheckChangePrice = 0

                        nWork.countDown()
                        // cVB_Multiple holds the serial count while the line is inserted and is
                        // set back to 1.0 once the serials are written.
                        CVB.cVB_Multiple = aoGetSN.size.toDouble()

                        oQuery = StringBuilder()

                        oQuery.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                        oQuery.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
                        oQuery.append("WHERE FTPdtCode = ? AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'").append("\n")
                        oCursorSave = oC_AdaAccDB.oSqliteDB.rawQuery(
                            oQuery.toString(),
                            arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString())
                        )
                        oCursorSave.moveToFirst()

                        // The serials are linked only if the line inserted above is found; if the
                        // query returns nothing, the list stays filled and the dialog stays open.
                        if (oCursorSave.count > 0 && !CVB.bVB_StkControl){

                            var nSeqNo = oCursorSave.getInt(oCursorSave.getColumnIndex("FNXsdSeqNo"))
                            oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN,"FNXsdSeqNo= "+nSeqNo)


                            for(i in 1..aoGetSN.size){

                                oC_CSale.C_INSxSalDTNS(aoGetSN[i-1],nSeqNo)

                                if (aoGetSN.size == i){
                                    C_SETxListPdt(null)
                                    aoGetSN.clear()
                                    oDialogSN.dismiss()
                                    CVB.cVB_Multiple = 1.0
                                }
                            }
                        }
                    }

                    nWork.await()
                    C_UPDxUpdateArrayPdt()
                }

            }
        }
        oDialogSN.show()
        oDialogSN.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }


    fun C_ALTxMSGT(ptMsg: String, poData: cmlPdt_Scan){

        val builder         = AlertDialog.Builder(context)
        val inflater        = LayoutInflater.from(context)
        val viewTitle       = inflater.inflate(R.layout.wcn_custom_title, null)
        val title           = viewTitle.findViewById<TextView>(R.id.WCNtvTitle)


        title.text = context.getString(R.string.wcnalertmsg)
        builder.setCustomTitle(viewTitle)
        builder.setMessage(ptMsg)
        builder.setCancelable(true)
        // With no role codes, or without KB058 permission and bVB_UsrRolSta not true, the product
        // is held in oVB_TmpPdt and the password fragment opens in place of the content.
        builder.setPositiveButton(context.getString(R.string.wcnAccept)) { dialog, _->
            if (CVB.tVB_RolCode.size > 0){
                var tCheckFun = oC_CSP.C_CHKbUserRoleFunc("KB058" , CVB.tVB_RolCode[0])

                if (!tCheckFun && CVB.bVB_UsrRolSta != true){

                    CVB.tVB_SysCode = "KB058"
                    CVB.oVB_TmpPdt = poData
                    dialog.dismiss()
                    val fm = (context as FragmentActivity).supportFragmentManager
                    val sampleDialog = C44Login_Pwd()

                    val fragmentTransaction = fm.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.replace(R.id.ofl01Content, sampleDialog)
                    fragmentTransaction.commit()

                }else{
                    // The serial dialog opens only when bC_Option is false; otherwise Accept does
                    // nothing.
                    if (!bC_Option){
                        C_SETxSalDTItemWeight(poData)
                    }
                }
            }else{
                CVB.tVB_SysCode = "KB058"
                CVB.oVB_TmpPdt = poData
                dialog.dismiss()
                val fm = (context as FragmentActivity).supportFragmentManager
                val sampleDialog = C44Login_Pwd()

                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.replace(R.id.ofl01Content, sampleDialog)
                fragmentTransaction.commit()
            }
        }
        builder.setNegativeButton(context.getString(R.string.tvoid)){dialog, _->
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }

}
