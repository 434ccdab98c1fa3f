/*
 * Shows the promotions and suggested promotions found for the current sale, and lets the cashier
 * adjust promotion quotas or confirm the result. onViewCreated builds both lists and the header
 * buttons. Tapping a promotion row sends its position back through C_GETxPmtPosition, which opens
 * a detail fragment. A quota entered there comes back through C_UPDxQuota, which rewrites
 * TPMTPmtTmp and reruns the promotion calculation. The check button starts CTaskProratePD, which
 * writes prorated discounts into the sale tables on a background thread and then replaces the
 * content with a C09Subtotal listing the applied promotions; the sale document and branch are read
 * from CVB globals throughout.
 */
package com.jalvarel.adapos5mobile.activity.C09Promotion

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.Sale.cmlPromotion
import com.jalvarel.adapos5mobile.model.Sale.cmlProratePD
import com.jalvarel.adapos5mobile.model.Sale.cmlSuggest
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C09Promotion(paoListPmt: ArrayList<cmlPromotion> = ArrayList(),
                   paoListSug: ArrayList<cmlSuggest> = ArrayList()) : Fragment(),View.OnClickListener,
        C08PmtChangeQuota.cmlQuotaListener,C09Pmt_Adapter.cmlClickPromotion,
        C09Pmt_Detail.cmlQuotaListener {

    /**
     * Full promotion list as received, duplicates included. This is the list handed to
     * CTaskProratePD, while the adapter shows aoC_ListPmtView.
     */
    private var aoC_ListPmt : ArrayList<cmlPromotion> = paoListPmt
    private var aoC_ListSug : ArrayList<cmlSuggest> = paoListSug
    /**
     * Promotion list actually bound to the adapter, with repeated neighbouring codes dropped.
     * nC_Position indexes this list, not aoC_ListPmt.
     */
    private var aoC_ListPmtView : ArrayList<cmlPromotion> = arrayListOf()
    var oC_AdaDB = CVB.oVB_AdaDB
    /**
     * Index of the promotion last tapped in the adapter, or -1 before any tap. C_UPDxPmtQuota does
     * nothing while it is -1.
     */
    var nC_Position:Int = -1
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w09promotion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered below with this fragment as lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed and it only intercepts back while this screen is
        // alive.
        val oCallback = object: OnBackPressedCallback(true /* enabled by default */) {

            override fun handleOnBackPressed() {
                val off09promotion = requireView().findViewById<FrameLayout>(R.id.ofl09promotion)
                // While something is shown in the overlay frame, back is handed to the C09Subtotal
                // fragment shown in the activity. Otherwise the activity closes.
                if ( off09promotion.childCount > 0 ) {
                    // Looks for a C09Subtotal among the fragments of the same manager. If none is
                    // present, the safe call skips it and back does nothing.
                    val oSubtotal = parentFragmentManager.fragments.filterIsInstance<C09Subtotal>().firstOrNull()
                    oSubtotal?.C_BACKxIntent()
                } else {
                    activity?.finish()
                }

            }

        }
        requireActivity().onBackPressedDispatcher.addCallback(this, oCallback)

        // Must run after the view exists, because every setup step uses requireView.
        C_SETxInitial()
    }

    override fun onClick(poView: View?) {
        when(poView?.id){
            R.id.oibCNCenter -> {
                //Recalculate
                val aoTask = CTaskProratePD(fragmentManager,aoC_ListPmt)
                aoTask.execute()
            }
            R.id.oibCNback -> {
                // In tablet mode, the screen change is posted as the "Sale" event on the bus for a
                // subscriber to handle. On phones, the previous back stack entry is restored
                // instead.
                if (CVB.bVB_TabletMode) {
                    CBusProvider.getInstance().post("Sale")
                } else {
                    fragmentManager?.popBackStack()
                }
            }
        }
    }


    //Event by interface update qty to list
    override fun C_UPDxQuota(pcQty: Double) {
        // Applies to the promotion at nC_Position, so a quota only takes effect after a row has
        // been tapped.
        C_UPDxPmtQuota(pcQty)
    }

    //Set position of promotion
    override fun C_GETxPmtPosition(pnPosition: Int) {
        // The position comes from the adapter built over aoC_ListPmtView. It is kept so that a
        // later quota update knows which promotion's product to change.
        nC_Position = pnPosition
        C_SETxPmtDetail()
    }

    fun C_SETxInitial() {
        // Any exception while building the lists or the header is printed and swallowed, leaving
        // the rest of the setup undone.
        try {
            // Built first because it also fills tPmtName on each item from the database.
            C_PMTxRecycleView(aoC_ListPmt) //summarry promotion
            C_SUGxRecycleView(aoC_ListSug) // Suggest

            //Set header
            requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.t09pmt_promotion)
            requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
            // Both buttons route to onClick, which tells them apart by view id.
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
            requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener(this)

        } catch ( oException: Exception) {
            oException.printStackTrace()
        }
    }

    /**
     * Opens the detail fragment for the tapped promotion in ofl01Content and adds the transaction
     * to the back stack, so back returns to this list. This fragment is passed as the listener
     * that receives the quota entered in the detail screen.
     */
    fun C_SETxPmtDetail() {

        // nC_Position is set by the adapter callback just before this call and must index
        // aoC_ListPmtView.
        val oPmt:cmlPromotion = aoC_ListPmtView.get(nC_Position)
        //Detail fragment of the selected promotion
        var oPmtDetail = C09Pmt_Detail(oPmt,this)
        //Replace Fragment in layout
        fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, oPmtDetail).addToBackStack(null).commit()
    }

    /**
     * For each promotion, reads the header name from TTmpPD joined with TPMTPmtHD_L and stores it
     * in tPmtName. The item is kept only when its code differs from the previous item's; since
     * only neighbours are compared, codes A, A, B, A give A, B, A.
     */
    private fun C_PMTxRecycleView(paoList: ArrayList<cmlPromotion>) {

        //Prepare data for bind View

        val aoC_Promotion:ArrayList<cmlPromotion> = arrayListOf()

        //check duplicate
        var tC_Code:String = ""
        for(item in paoList) {

            val tFTPmhDocNo = item.FTPmhCode
            val tQueryHD = """
                SELECT FTPmhName FROM TTmpPD PD
                    INNER JOIN TPMTPmtHD_L ON FTPmhDocNo = PD.FTPmhCode
                    WHERE PD.FTPmhCode = ?
            """.trimIndent()

            // The code is bound as a parameter, and only the first result row is read.
            val oDbCrs = oC_AdaDB.oSqliteDB.rawQuery(tQueryHD, arrayOf(tFTPmhDocNo))
            oDbCrs.moveToFirst()
            // Every item gets its name, including the ones skipped below as repeats.
            item.tPmtName = oDbCrs.getString(oDbCrs.getColumnIndex("FTPmhName"))

            if ( tC_Code !=  item.FTPmhCode ) {
                aoC_Promotion.add(item)
                tC_Code =  item.FTPmhCode
            }
        }

        //Set ArrayList Promotion in Recycler View
        aoC_ListPmtView = aoC_Promotion
        requireView().findViewById<RecyclerView>(R.id.orv09promotion).addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        // This fragment is passed as the click listener, so C_GETxPmtPosition receives positions
        // in aoC_Promotion.
        requireView().findViewById<RecyclerView>(R.id.orv09promotion).adapter = C09Pmt_Adapter(aoC_Promotion, requireContext(),this)

        requireView().findViewById<RecyclerView>(R.id.orv09promotion).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.orv09promotion).setHasFixedSize(true)

    }

    /**
     * Binds the suggestions to orv09suggest with C09Sug_Adapter. No listener is passed to this
     * adapter.
     */
    private fun C_SUGxRecycleView(paoList: ArrayList<cmlSuggest>) {

        //Prepare data for bind View
        val aoC_Suggest:ArrayList<cmlSuggest> = arrayListOf()

        for(aItem in paoList) {
            if ( aoC_Suggest.size > 0 ) {
                for ( aFor in aoC_Suggest ) {
                    if ( aItem.FTPmhDocNo != aFor.FTPmhDocNo ) {
                        aoC_Suggest.add(aItem)
                        break
                    }
                }
            } else {
                // The first suggestion is always kept.
                aoC_Suggest.add(aItem)
            }
        }

        //Set ArrayList Suggest Promotion in Recycler View
        requireView().findViewById<RecyclerView>(R.id.orv09suggest).addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.orv09suggest).adapter = C09Sug_Adapter(aoC_Suggest, requireContext())

        requireView().findViewById<RecyclerView>(R.id.orv09suggest).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.orv09suggest).setHasFixedSize(true)
    }

    /**
     * Writes a quota change for the selected promotion into TPMTPmtTmp and then recalculates
     * promotions. Zero removes quota-checked rows and a positive quantity scales the maximum. A
     * negative quantity changes no rows but still triggers the recalculation.
     */
    private fun C_UPDxPmtQuota(pcQty:Double) {
        if  ( nC_Position > -1 ) {
            val oPmt =  aoC_ListPmtView[nC_Position]
            val tCode =  oPmt.FTPmhCode
            // Zero clears quota-checked rows in two steps: first their maximum is marked as -1,
            // then the rows carrying that mark are deleted. This affects quota rows of every
            // product, not only oPmt's.
            if ( pcQty == 0.0 ) {
                try {
                    //Update FCPbyMaxValue
                    val tQuery = """
UPDATE TPMTPmtTmp
        SET FCPbyMaxValue = -1
WHERE FTPmhStaChkQuota = '1'
                            """.trimIndent()
                    oC_AdaDB.oSqliteDB.execSQL(tQuery)

                    //Delete after update
                    val tQueryDel = """
DELETE FROM TPMTPmtTmp
WHERE FTPmhStaChkQuota = '1'
AND FCPbyMaxValue = -1 ;
                            """.trimIndent()
                    oC_AdaDB.oSqliteDB.execSQL(tQueryDel)
                } catch ( oException: Exception) {
                    oException.printStackTrace()
                }
            }  else if (pcQty > 0.0) {
                try {
                    // Example: with FCPbyMinValue 3 and a quota of 2, FCPbyMaxValue becomes 6 and
                    // FTPmhStaLimitCst becomes '1'. Only rows whose FTPmdRefCode equals the
                    // promotion's product code are changed.
                    val tQuery = """
                            UPDATE TPMTPmtTmp
                                SET FCPbyMaxValue = FCPbyMinValue * CAST(? AS Double)
                                ,FTPmhStaLimitCst = '1'
                                WHERE FTPmhStaChkQuota = '1'
                                AND FTPmdRefCode = ?
                        """.trimIndent()
                    oC_AdaDB.oSqliteDB.execSQL(tQuery, arrayOf<Any?>(pcQty, oPmt.FTPdtCode))
                } catch ( oException: Exception) {
                    oException.printStackTrace()
                }
            }
            //Reload logic promotion
            val pgC09loading = requireView().findViewById<ProgressBar>(R.id.c09loading)
            //Calculate Promotion
            C08Sale_Cart.CAsyncCalPmt(true, pgC09loading).execute(this)
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the fragment; it keeps
     * only the FragmentManager and the promotion list captured at creation. doInBackground does
     * the database proration, and onPostExecute, on the main thread, builds the subtotal screen
     * and swaps it into ofl01Content.
     */
    class CTaskProratePD(poFragment :  FragmentManager?,paoPmt: ArrayList<cmlPromotion>): AsyncTask<Void,Void,Void>() {
        var aoC_Pmt : ArrayList<cmlPromotion>
        var oC_Fragment: FragmentManager?
        init {
            aoC_Pmt = paoPmt
            oC_Fragment = poFragment
        }
        override fun doInBackground(vararg p0: Void?): Void? {
            // Exceptions inside are printed and swallowed, so onPostExecute still shows the
            // subtotal even if proration stopped part way.
            C_PRCxPmtDisProratePD(aoC_Pmt)
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            // The subtotal's list is filled before the transaction commits. The replace is not
            // added to the back stack.
            var oSubtotal = C09Subtotal()

            C_SETxDisplayPmt(oSubtotal)

            //Replace Fragment in layout
            oC_Fragment?.beginTransaction()?.replace(R.id.ofl01Content, oSubtotal)?.commit()

        } //onPostExecute

        /**
         * For each prorated row of the current sale, inserts a line discount into tVB_TmpSalDTDis
         * and adjusts that line's FCXsdNetAfHD. It then subtracts the document's prorated sum from
         * CVB.cVB_TotalCal and calls CPayment to reload the document and summary.
         */
        fun C_PRCxPmtDisProratePD( paoPmt: ArrayList<cmlPromotion>) {
            val oDB = CVB.oVB_AdaDB
            try {
                //Get Prorate From TTmpSalePD
                val tTmpPD = CVB.tVB_TmpSalPD
                val tBch = CVB.tVB_BchCode
                val tDocNo = CVB.tVB_SaleDocNo

                var aoProratePD:MutableList<cmlProratePD>
                // Only rows with a nonzero prorated amount and a get type other than '4' are
                // applied.
                val tQueryPD = """
                SELECT FTPmhDocNo,FCXpdDisAvg,FNXsdSeqNo,FTXpdGetType,FCXpdGetValue FROM $tTmpPD
                WHERE FTBchCode = '$tBch'
                AND FTXshDocNo = '$tDocNo' 
                AND FCXpdDisAvg <> 0
                AND FTXpdGetType <> '4'
            """.trimIndent()
                aoProratePD = oDB.getAll(cmlProratePD::class.java,tQueryPD)

                //Check Promotion avg by seq
                if ( aoProratePD.size > 0 ) {
                    var tSeq:Int
                    // Declared outside the loop. When no promotion matches a row, the discount
                    // code from the previous row is kept; when several match, the last one wins.
                    var tDisCode:String = ""
                    var nCaseDisOp:Boolean = false   //True: add the prorated amount to net, false: subtract it
                    for ( aProrateInList in aoProratePD ) {
                        nCaseDisOp = false
                        for ( aPmt in paoPmt ) {
                            if ( aPmt.FTPmhCode == aProrateInList.FTPmhDocNo ) {
                                tDisCode = aPmt.FTDisCode
                            } // if ( aPmt.FTPmhCode == aProrateInList.FTPmhDocNo ) {
                        } // for ( aPmt in paoPmt ) {

                        val csp = CSP()
                        // A fresh timestamp is taken for each row, formatted to milliseconds.
                        val tDateIns = csp.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss.SSS")
                        tSeq = aProrateInList.FNXsdSeqNo
                        // String.format below fills the three %s slots: the first becomes
                        // FTXddDisChgTxt, the second the quoted FTXddDisChgType, and the third
                        // FCXddValue. The four ? placeholders are bound at execSQL to the
                        // promotion code, the discount code, the document and the branch. FCXddNet
                        // is copied from FCXsdNetAfHD of the matching sale line.
                        val tInsDis=
                            """
                        INSERT INTO ${CVB.tVB_TmpSalDTDis}
                        ( FTBchCode,FTXshDocNo,FNXsdSeqNo
                            ,FDXddDateIns,FNXddStaDis,FTXddDisChgTxt
                            ,FTXddDisChgType,FCXddNet,FCXddValue
                            ,FTXddRefCode
                            ,FTRsnCode,FTDisCode 
                        ) SELECT FTBchCode,FTXshDocNo,FNXsdSeqNo,'$tDateIns','0',
                            %s AS FCXpdDisAvg,'%s' AS FTXddDisChgType, FCXsdNetAfHD AS FCXddNet,
                            %s AS FCXddValue, ? AS FTXddRefCode,'' AS FTRsnCode,?
                            FROM ${CVB.tVB_TmpSalDT}
                            WHERE FTXshDocNo = ? AND FNXsdSeqNo = ${tSeq}
                            AND FTBchCode=?
                    """.trimIndent()

                        var tInsFinalDis:String = ""
                        // Types 1 and 3 choose the change type by the sign of the amount. Type 2
                        // writes the get value as quoted text ending in % and the prorated amount
                        // as the value. Any other type is written as type 1.
                        when(aProrateInList.FTXpdGetType) {
                            "1", "3"-> {
                                //A negative amount is stored as type 3 and added back to net for this row
                                if (aProrateInList.FCXpdDisAvg < 0.0) {
                                    tInsFinalDis = String.format(tInsDis,csp.C_SETcNumberFormatSaveByOption(aProrateInList.FCXpdDisAvg),'3',
                                        csp.C_SETcNumberFormatSaveByOption(aProrateInList.FCXpdDisAvg))
                                    nCaseDisOp = true
                                } else {
                                    tInsFinalDis = String.format(tInsDis,csp.C_SETcNumberFormatSaveByOption(aProrateInList.FCXpdDisAvg),'1',
                                        csp.C_SETcNumberFormatSaveByOption(aProrateInList.FCXpdDisAvg))
                                }
                            }
                            "2"-> { //Percent
                                val tPercent = aProrateInList.FCXpdGetValue.toString()
                                tInsFinalDis = String.format(tInsDis,"'${csp.C_SETcNumberFormatSaveByOption(tPercent)}%'",'2',
                                    csp.C_SETcNumberFormatSaveByOption(aProrateInList.FCXpdDisAvg))
                            }
                            else -> {
                                tInsFinalDis = String.format(tInsDis,csp.C_SETcNumberFormatSaveByOption(aProrateInList.FCXpdDisAvg),'1',
                                    csp.C_SETcNumberFormatSaveByOption(aProrateInList.FCXpdDisAvg))
                            }
                        }

                        oDB.oSqliteDB.execSQL(tInsFinalDis, arrayOf<Any?>(aProrateInList.FTPmhDocNo, tDisCode,
                            CVB.tVB_SaleDocNo, CVB.tVB_BchCode))
                        //Adjust net after discount by the prorated amount
                        var tIns = """
                        UPDATE ${CVB.tVB_TmpSalDT} SET
                    """.trimIndent()

                        // Worked example with FCXsdNetAfHD 100: a type 1 row of 5 gives 100 - 5 =
                        // 95, and a type 3 row of -5 gives 100 + (-5) = 95. So for types 1 and 3,
                        // the net always falls by the absolute amount. A type 2 row of -5 takes
                        // the subtraction instead and gives 105.
                        if(nCaseDisOp) {
                            tIns += " FCXsdNetAfHD = FCXsdNetAfHD + (${aProrateInList.FCXpdDisAvg})"
                        } else {
                            tIns += " FCXsdNetAfHD= FCXsdNetAfHD - (${aProrateInList.FCXpdDisAvg})"
                        }

                        tIns += " WHERE FTXshDocNo = ? AND FNXsdSeqNo= ${tSeq}" +
                                " AND FTBchCode = ?"

                        oDB.oSqliteDB.execSQL(tIns, arrayOf<Any?>(CVB.tVB_SaleDocNo, CVB.tVB_BchCode))
                    } //for ( aProrateInList in aoProratePD ) {
                } //if ( aoProratePD.size > 0 ) {

                //Update Total
                if ( paoPmt.size > 0 ) {
                    // Runs only when the promotion list is non-empty. The sum covers every
                    // prorated row of the document, including type '4' rows skipped above; for
                    // example, rows of 5 and 3 lower cVB_TotalCal by 8.
                    val tTmpPD = CVB.tVB_TmpSalPD
                    val tBch = CVB.tVB_BchCode
                    val tDocNo = CVB.tVB_SaleDocNo
                    val tQuery = """
                    SELECT SUM(FCXpdDisAvg) AS Dis FROM $tTmpPD
                    WHERE FTBchCode = ?
                    AND FTXshDocNo = ? """.trimIndent()
                    var oCrs = oDB.oSqliteDB.rawQuery(tQuery, arrayOf(tBch, tDocNo))
                    // An aggregate without GROUP BY always returns one row, so this check always
                    // passes.
                    if ( oCrs.count > 0 ) {
                        oCrs.moveToFirst()
                        CVB.cVB_TotalCal = CVB.cVB_TotalCal - oCrs.getDouble(oCrs.getColumnIndex("Dis"))
                    }
                }
                //Reload Summary
                val oLoad = CPayment()
                // Runs on the background thread after all the inserts and updates above.
                oLoad.C_CALxLoadSalDoc(CVB.tVB_SaleDocNo)
                oLoad.C_PRCxSummarry2HD()
            } catch ( oException: Exception ) {
                oException.printStackTrace()
            }
        }

        /**
         * Adds one entry to the subtotal's list for each distinct pair of promotion name and
         * FCXpdDis in the current document, with the amount formatted by CSP. A promotion with two
         * different discount amounts therefore appears twice.
         */
        fun C_SETxDisplayPmt(po09Subtotal: C09Subtotal) {

            //Get Pmt in TTmp
            try {
                 val tQueryDTDis = """
                SELECT DISTINCT PMTL.FTPmhName as FTPmhName,PD.FCXpdDis as FCXpdDis FROM ${CVB.tVB_TmpSalPD} PD
                INNER JOIN TPMTPmtHD_L PMTL on PD.FTPmhDocNo = PMTL.FTPmhDocNo
                WHERE PD.FTXshDocNo = ?
            """.trimIndent()

                val oDbDTDisCrs =CVB.oVB_AdaDB.oSqliteDB.rawQuery(tQueryDTDis, arrayOf(CVB.tVB_SaleDocNo))
                val csp = CSP()
                oDbDTDisCrs.moveToFirst()
                // When the result is empty, nothing is added.
                if (oDbDTDisCrs.count > 0) {
                    while ( !oDbDTDisCrs.isAfterLast ) {
                        val tName = oDbDTDisCrs.getString(oDbDTDisCrs.getColumnIndex("FTPmhName"))
                        val cDisPrice = oDbDTDisCrs.getDouble(oDbDTDisCrs.getColumnIndex("FCXpdDis"))
                        po09Subtotal.C_INSxTotalList(tName,csp.C_SETcNumberFormat(cDisPrice))
                        oDbDTDisCrs.moveToNext()
                    }
                }
            } catch ( eException: Exception ) {
                eException.printStackTrace()
            }
        }
    }//class CTaskProratePD

    override fun onDestroy() {
        super.onDestroy()
    }
}
