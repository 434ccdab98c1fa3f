package com.jalvarel.adapos5mobile.activity.C08Sale

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.CmlPgpChain
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

class C08Sale : Fragment(), View.OnClickListener
    , CQuickAction.OnActionItemClickListener
    , CAdjust.CmlAdajustListener, C08Item_Adapter.cmlClickItem, CSale.cmlResultStock
    , CDlg_RefHoldBill.C_GETxDataFromDlgHold
    , C08InterChange.cmlSelectChainListener, CPdtWeight.CmlPdtWeightListener
    , C43PdtWeight.CmlPdtWeightListeners, C45SDCard.C45SDCardListener {

    companion object {
        private var bC_groupview : Boolean = false
    }
    private var nC_CheckChangePrice: Int = 0
    private var nCountDataSN: Int = 0
    var aoC_List: ArrayList<cmlPdt_Scan> = ArrayList()


    private var oC_CSale: CSale = CSale()
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    private var oC_CSP: CSP = CSP()
    var nC_Grid: Int = 1
    private val aoGetSN = ArrayList<cmlSalDTSN>()

    private fun C_CHKxPgpChain(poPdt: cmlPdt_Scan,
                               pcQty: Double) {
        // The scanned product is kept in oC_PdtScan with the requested quantity so later callbacks
        // work on the same object.
        oC_PdtScan = poPdt
        oC_PdtScan.cQty = pcQty
        // quotes are doubled so the codes stay inside the SQL literals
        val tPdtCode = poPdt.FTPdtCode?.replace("'", "''")
        val tBarCode = poPdt.FTBarCode?.replace("'", "''")
        val tChkPgpChain = "SELECT TCNMPdt.FTPgpChain AS FTPgpChain FROM TCNMPdt INNER JOIN TPSMPdt on TCNMPdt.FTPdtCode = TPSMPdt.FTPdtCode where TPSMPdt.FTPdtCode = '${tPdtCode}'"
        // check product stock control
        val tStmt = """
            SELECT FTPdtStkControl FROM TPSMPdt WHERE FTBarCode = '$tBarCode'
        """.trimIndent()
        val tCursor = oC_AdaAccDB.get(tStmt)
        // An empty cursor yields "", which falls through to the stock-check branch below.
        val tStaPdtStkControl =  if (tCursor.count > 0) {
            tCursor.moveToFirst()
            tCursor.getString(tCursor.getColumnIndex("FTPdtStkControl"))
        } else ""

        // Sale type "2" skips the stock check; the item is set directly only when
        // nC_CheckChangePrice is 1, otherwise the sale-type flow handles it.
        if(poPdt.FTPdtSaleType == "2"){
            // no check
            if(nC_CheckChangePrice != 1){
                C_CHKxSaleType(poPdt.FTPdtSaleType!!)
            }else{
                //set data
                C_SETxSalDTItem(poPdt)
            }
        }else{

            // A stock-control value of "2" sets the global CVB.bVB_StkControl flag and adds the
            // item without any stock query; C_GETxListDTSN later skips serial loading while this
            // flag is set.
            if(tStaPdtStkControl == "2"){
                CVB.bVB_StkControl = true
                // no check
                C_SETxSalDTItem(poPdt)
            }else{
                try{
                    /*Check pgp control cart*/
                    val otList  = oC_AdaAccDB.getAll(CmlPgpChain::class.java,tChkPgpChain)
                    // Selects "3" when CVB.tCN_API2CNCheckOnline is non-empty and "1" otherwise;
                    // the value is handed to C_CHKbCheckStock as its port argument.
                    val tIPPort : String = if(CVB.tCN_API2CNCheckOnline != "") "3" else "1"
                    // Only "1", "2" and "3" are handled; any other value adds nothing and leaves
                    // nC_CheckChangePrice and the loading state untouched.
                    when(CVB.tVB_WahStaChkStk){
                        "2","3"->{
                            if(oC_CSale.C_CHKbCheckStock(otList,poPdt.FTPdtCode!!,pcQty,context,this,tIPPort,poPdt.FTBarCode!!,"1",null)){
                                poPdt.cQty = pcQty
                                //set data
                                C_SETxSalDTItem(poPdt)
                                nC_CheckChangePrice = 0
                            }
                            else{
                                nC_CheckChangePrice = 0
                                C_SETxLoading(false)
                            }
                        }
                        "1" -> {
                            // In mode "1" the quantity passed in is replaced by CVB.cVB_Multiple
                            // before the item is set.
                            poPdt.cQty = CVB.cVB_Multiple
                            C_SETxSalDTItem(poPdt)
                            nC_CheckChangePrice = 0
                        }
                    }
                }catch (oEx: Exception){
                    //if error
                    oC_CSP.C_WRIoLog4J(javaClass, 1)
                    C_SETxLoading(false)
                }
            }
        }
    }
    private fun C_GETxListDTSN(orv08sn: RecyclerView, poPdt_Scan : cmlPdt_Scan){
        try {
            val tFrom = "FROM ${CVB.tVB_TmpSalDT}"
            val tWhere = "WHERE FTPdtCode = '${poPdt_Scan.FTPdtCode?.replace("'", "''")}' AND FTXsdBarCode='${poPdt_Scan.FTBarCode?.replace("'", "''")}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt <> '4'"
            val oStaPdt = oC_AdaAccDB.get("SELECT FNXsdSeqNo\n$tFrom\n$tWhere\n")
            oStaPdt.moveToFirst()
            // Serial rows are loaded only when a matching non-cancelled line (FTXsdStaPdt other
            // than '4') exists; only the first line's FNXsdSeqNo is used.
            if(oStaPdt.count >0  && !CVB.bVB_StkControl){
                val nCountNXsdSeqNo = oStaPdt.getInt(oStaPdt.getColumnIndex("FNXsdSeqNo"))
                val tSN = " FROM ${CVB.tVB_TmpSalDTSN} where FNXsdSeqNo=${nCountNXsdSeqNo}  "
                val oStaSN = oC_AdaAccDB.get("SELECT * \n$tSN\n")
                oStaSN.moveToFirst()
                nCountDataSN = oStaSN.count
                if(oStaSN.count >0){
                    aoGetSN.clear()

                    // Positions run from 0 to count-1, so position nCount-1 maps 1..count onto the
                    // cursor rows.
                    for(nCount in 1..oStaSN.count){
                        oStaSN.moveToPosition(nCount-1)
                        val nNXsdSeqNo = oStaSN.getInt(oStaSN.getColumnIndex("FNXsdSeqNo"))
                        val nBchCode = oStaSN.getString(oStaSN.getColumnIndex("FTBchCode"))
                        val nPdtBatchID = oStaSN.getString(oStaSN.getColumnIndex("FTPdtBatchID"))
                        val nPdtSerial = oStaSN.getString(oStaSN.getColumnIndex("FTPdtSerial"))
                        val nXsdStaRet = oStaSN.getString(oStaSN.getColumnIndex("FTXsdStaRet"))
                        val nXshDocNo = oStaSN.getString(oStaSN.getColumnIndex("FTXshDocNo"))

                        val oSNModel = cmlSalDTSN()
                        oSNModel.FNXsdSeqNo = nNXsdSeqNo
                        oSNModel.FTBchCode = nBchCode
                        oSNModel.FTPdtBatchID = nPdtBatchID
                        oSNModel.FTPdtSerial = nPdtSerial
                        oSNModel.FTXsdStaRet = nXsdStaRet
                        oSNModel.FTXshDocNo = nXshDocNo
                        oSNModel.FNSNFlag = 1
                        aoGetSN.add(oSNModel)

                        // The adapter is rebuilt on every row, so the last pass shows the full
                        // list.
                        C_SETxListDTSN(aoGetSN,orv08sn)
                    }
                }

            }
        }catch (e: Exception){

        }


    }
    internal fun C_SETxListDTSN(paoPdt: ArrayList<cmlSalDTSN>?,orv08sn: RecyclerView ){

        orv08sn.layoutManager = GridLayoutManager(context,nC_Grid)
        // Both paoPdt and context must be non-null here, or a NullPointerException is thrown.
        orv08sn.adapter = C08Sale_SN_Adapter(paoPdt!!, context!!, false)
        orv08sn.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })


    }



    private fun C_SETxListPdt(paoPdt: ArrayList<cmlPdt_Scan>?) {
        // Set Display List Products
        requireView().findViewById<EditText>(R.id.otvCNHead).text.toString()

        CLog.C_WRIxLog(javaClass, 1, "C_SETxListPdt array item ${paoPdt?.size ?: 0}")
        aoC_List.clear()

        if (paoPdt == null || paoPdt.isEmpty()) {
            // A null or empty argument falls back to loading the first page from C_GETxPdt.
            aoC_List = C_GETxPdt()
        } else {
            aoC_List = paoPdt
        }
        val oC_CountDown = CountDownLatch(1)

        // A size is never negative, so this block always runs.
        if (aoC_List.size > -1) {
            // The column count follows the shared bC_groupview flag: 2 columns in grouped view,
            // otherwise 1.
            nC_Grid = if(bC_groupview){
                2
            }else{
                1
            }
            // Product list
            requireView().findViewById<RecyclerView>(R.id.orv08listpdt).layoutManager = GridLayoutManager(context, nC_Grid)
            requireView().findViewById<RecyclerView>(R.id.orv08listpdt).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.orv08listpdt).adapter = C08Item_Adapter(aoC_List, this, -1, context!!,bC_groupview)

            // load the next page when the list reaches its end
            requireView().findViewById<RecyclerView>(R.id.orv08listpdt).addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once the list can move no further down,
                    // meaning the bottom is reached.
                    if (!recyclerView.canScrollVertically(1)) {
                        // The offset grows by ten rows per column, e.g. 20 in the two-column view
                        // and 10 in single view.
                        nC_Offset += (nC_Grid * 10)
                        // Search for product with keyword
                        val tList = if (!requireView().findViewById<EditText>(R.id.otvCNHead).text.isNullOrEmpty()) {
                            C_GETxPdt(requireView().findViewById<EditText>(R.id.otvCNHead).text.toString())
                        } else {
                            C_GETxPdt()
                        }
                        if (tList.size > 0) {
                            for (poPdtNew in tList) {
                                aoC_List.add(poPdtNew)
                            }
                            (requireView().findViewById<RecyclerView>(R.id.orv08listpdt).adapter as C08Item_Adapter).updateData()
                            CLog.C_WRIxLog(javaClass, 1, "onScrollStateChanged pdt display ${aoC_List.size}")
                        } else {
                            CLog.C_WRIxLog(javaClass, 1, "onScrollStateChanged pdt display ${aoC_List.size}")
                        }
                    }
                }
            })
        }

        // The count drops to zero before await, so await returns at once.
        oC_CountDown.countDown()
        oC_CountDown.await()
    }

}
