package com.jalvarel.adapos5mobile.utilities.custom

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_SN_Adapter
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

// A RecyclerView that lists scanned products and their serial numbers, and handles the related dialogs.
class CCusVRecyPdt(context: Context) : RecyclerView(context),
    C08Item_Adapter.cmlClickItem,
    CSale.cmlResultStock,
    C43PdtWeight.CmlPdtWeightListeners {

    private var nCountDataSN: Int = 0
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Serial rows shared by the load from the temp table and the Accept button of the quantity
     * dialog, so both feed the same displayed list.
     */
    private val aoGetSN: ArrayList<cmlSalDTSN> = ArrayList()
    private var nC_Grid: Int = 1

    // Loads the serial-number rows of the scanned item in the current sale into orv08sn.
    private fun C_GETxListDTSN(orv08sn: RecyclerView, poPdt_Scan: cmlPdt_Scan) {
        try {
            val oSql = StringBuilder()
            oSql.append("SELECT FNXsdSeqNo")
            oSql.append("\n")
            oSql.append("FROM " + CVB.tVB_TmpSalDT)
            oSql.append("\n")
            // Apostrophes in the product code and barcode are doubled so the values stay inside
            // their SQL string literals; lines with FTXsdStaPdt '4' are left out of the match.
            oSql.append("WHERE FTPdtCode = '" + poPdt_Scan.FTPdtCode?.replace("'", "''") + "' AND FTXsdBarCode='" + poPdt_Scan.FTBarCode?.replace("'", "''")
                    + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'")
            oSql.append("\n")
            val oCursor: Cursor = oC_AdaAccDB.get(oSql.toString())
            oCursor.moveToFirst()
            // Serial rows are read only when stock control is off and a matching sale line exists;
            // otherwise the list and nCountDataSN keep their earlier values.
            if (oCursor.count > 0 && !CVB.bVB_StkControl) {
                // Only the first matching sale line's sequence number is used, even if several
                // lines share the product and barcode.
                val nSeqNo = oCursor.getInt(oCursor.getColumnIndex("FNXsdSeqNo"))
                val tSql = " FROM " + CVB.tVB_TmpSalDTSN + " where FNXsdSeqNo=" + nSeqNo + "  "
                val oCursorSN: Cursor = oC_AdaAccDB.get("SELECT * \n$tSql\n")
                oCursorSN.moveToFirst()
                // Stores the serial count for this line, including zero when it has no serial
                // rows.
                nCountDataSN = oCursorSN.count
                if (oCursorSN.count > 0) {
                    // Cleared before refilling so serials from a previously scanned item are not
                    // shown with this one.
                    aoGetSN.clear()
                    val nCount = oCursorSN.count
                    for (nRow in 1..nCount) {
                        oCursorSN.moveToPosition(nRow - 1)
                        val oSDTSN = cmlSalDTSN()
                        oSDTSN.FNXsdSeqNo = oCursorSN.getInt(oCursorSN.getColumnIndex("FNXsdSeqNo"))
                        oSDTSN.FTBchCode = oCursorSN.getString(oCursorSN.getColumnIndex("FTBchCode"))
                        oSDTSN.FTPdtBatchID = oCursorSN.getString(oCursorSN.getColumnIndex("FTPdtBatchID"))
                        oSDTSN.FTPdtSerial = oCursorSN.getString(oCursorSN.getColumnIndex("FTPdtSerial"))
                        oSDTSN.FTXsdStaRet = oCursorSN.getString(oCursorSN.getColumnIndex("FTXsdStaRet"))
                        oSDTSN.FTXshDocNo = oCursorSN.getString(oCursorSN.getColumnIndex("FTXshDocNo"))
                        oSDTSN.FNSNFlag = 1
                        aoGetSN.add(oSDTSN)
                        // The list is rebound on every pass, so once the loop ends the view shows
                        // all loaded rows.
                        C_SETxListDTSN(aoGetSN, orv08sn)
                    }
                }
            }
            oCursor.close()
            oSql.clear()
        } catch (e: Exception) {
        }
    }

    fun C_ALTxMSGChangeQTY(
        ptStatusCode: String,
        nSeqNo: Int,
        oet08SN: EditText,
        orv08sn: RecyclerView
    ){

        var tTile = context.getString(R.string.wcnError)
        val oBuild = AlertDialog.Builder(context)
        val oView: View = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oTxtView: TextView = oView.findViewById(R.id.wcnTvTile)

        oTxtView.text = tTile
        oBuild.setCustomTitle(oView)
        oBuild.setMessage(ptStatusCode)
        CLog.C_WRIxLog(
            CCusVRecyPdt::class.java,
            3,"C_ALTxMSGChangeQTY $ptStatusCode"
        )
        // Not cancelable, so the user has to pick Accept or Cancel; back or an outside tap does
        // not close it.
        oBuild.setCancelable(false)


        tTile = context.getString(R.string.wcnAccept)
        oBuild.setPositiveButton(tTile) { dialog, _ ->
            dialog.cancel()

            // Accept appends one new serial row taken from the input field, tied to the current
            // branch and sale document with return status "1"; earlier rows in aoGetSN are kept.
            val oSDTSN = cmlSalDTSN()
            oSDTSN.FNXsdSeqNo = nSeqNo
            oSDTSN.FTBchCode = CVB.tVB_BchCode
            oSDTSN.FTPdtBatchID = ""
            oSDTSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
            oSDTSN.FTXsdStaRet = "1"
            oSDTSN.FTXshDocNo = CVB.tVB_SaleDocNo
            oSDTSN.FNSNFlag = 1
            aoGetSN.add(oSDTSN)

            C_SETxListDTSN(aoGetSN,orv08sn)
            // The input is emptied after the serial is added, ready for the next entry.
            oet08SN.setText("".replace("\\\\s+", "").trim())
        }
        tTile = context.getString(R.string.wcncancel)
        oBuild.setNegativeButton(tTile) { dialog, _ ->
            oet08SN.setText("".replace("\\\\s+", "").trim())
            dialog.cancel()
        }

        val oDia = oBuild.create()
        oDia.show()
    }

    internal fun C_SETxListDTSN(paoPdt: ArrayList<cmlSalDTSN>,orv08sn: RecyclerView){
        val oContext = context
        // Each call installs a new layout manager and adapter, replacing whatever orv08sn showed
        // before; nC_Grid of 1 gives a single column.
        orv08sn.layoutManager  = GridLayoutManager(oContext, nC_Grid)
        val oAdap = C08Sale_SN_Adapter(paoPdt,oContext,false)
        orv08sn.adapter     = oAdap
        orv08sn.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView,dx: Int,dy: Int) {

            }
        })

    }

    fun C_ALTxMSGTAuthS(ptMsg: String) {
        var tTile = context.getString(R.string.wcnalertmsg)
        val oBuild = AlertDialog.Builder(context)
        val oView: View =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oTxtView: TextView = oView.findViewById(R.id.wcnTvTile)
        oTxtView.setText(tTile)
        oBuild.setCustomTitle(oView)
        oBuild.setMessage(ptMsg)
        // Unlike the quantity dialog, this one can be dismissed without choosing, in which case no
        // login screen opens.
        oBuild.setCancelable(true)
        tTile = context.getString(R.string.wcnAccept)
        oBuild.setPositiveButton(
            tTile
        ) { _, _ ->
            val oContext = context
            // The context must be a FragmentActivity; any other host makes this cast throw.
            val transaction = (oContext as FragmentActivity).supportFragmentManager.beginTransaction()
            val oCreateAuthen = C44Login_Pwd()
            // Swaps the fragment in the ofl01Content container for the password login screen.
            transaction.replace(R.id.ofl01Content, oCreateAuthen)
            transaction.commit()
        }
        val oDialog = oBuild.create()
        oDialog.show()
    }

    fun C_ALTxSETTAuthS(ptMsg: String) {
        var tTile = context.getString(R.string.wcnalertmsg)
        val oBuild = AlertDialog.Builder(context)
        val oView: View =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oTxtView: TextView = oView.findViewById(R.id.wcnTvTile)
        oTxtView.setText(tTile)
        oBuild.setCustomTitle(oView)
        oBuild.setMessage(ptMsg)
        oBuild.setCancelable(true)
        tTile = context.getString(R.string.wcnAccept)
        oBuild.setPositiveButton(
            tTile
        ) { _, _ -> }
        val oDialog = oBuild.create()
        oDialog.show()
    }



    override fun C_CALxPdtWeights(poData: cmlPdt_Scan) {
        // The weight result from C43PdtWeight is passed straight on to C_SETxSalDTItemWeight.
        C_SETxSalDTItemWeight(poData)
    }

    interface CCusVPdtListener{
        fun onPdtWeight( poPdtScale : cmlTCNMPdtScaleTmp, poPdt : cmlPdt_Scan)
        fun onAdjust(pcPdtPrice : Double)
        fun onPreview(ocGetitem: cmlPdt_Scan,
                      tcTextimage : String )
        fun onInterchange(paoInterChange : ArrayList<CResultCheckStock>)
        fun onAddPdt(pbSta : Boolean)
        fun onSearch(pbSta : Boolean)
        fun onUpdateCart(pnCart : Double,
                         pcValue : Double,
                         ocGetitem: cmlPdt_Scan
        )
    }

}
