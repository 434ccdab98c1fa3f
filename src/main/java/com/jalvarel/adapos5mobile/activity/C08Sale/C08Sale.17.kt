package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.Dialog
import android.database.Cursor
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt2SalDT
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.model.cmlcheckstk
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

class C08Sale : Fragment(),
    View.OnClickListener,
    CQuickAction.OnActionItemClickListener,
    CAdjust.CmlAdajustListener,
    C08Item_Adapter.cmlClickItem,
    CSale.cmlResultStock,
    CDlg_RefHoldBill.C_GETxDataFromDlgHold,
    C08InterChange.cmlSelectChainListener,
    CPdtWeight.CmlPdtWeightListener,
    C43PdtWeight.CmlPdtWeightListeners,
    C45SDCard.C45SDCardListener{

    /**
     * อินสแตนซ์จัดการขาย/สต็อก/รายการชั่งสินค้า
     */
    private var oC_CSale : CSale = CSale()
    private var  nC_CheckChangePrice = 0
    /**
     * อ้างอิง DB กลาง
     */
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * รายการ SN ที่สแกนสำหรับสินค้าปัจจุบัน
     */
    private val aoGetSN= ArrayList<cmlSalDTSN>()


    /**
     * ตั้งค่าบรรทัดสินค้าสกุล “ชั่งน้ำหนัก”:
     * - ตรวจสต็อกแบบเพดาน
     * - ตรวจ serial
     */
    private fun C_SETxSalDTItemWeight(poPdt_Scan: cmlPdt_Scan) {
        var  seq = 1
        var oSql = StringBuilder()

        try {
            var oMml:cmlcheckstk  = cmlcheckstk()
            // Add up the quantity already ordered for the scanned product. The sum is taken only
            // over lines whose product code is also in the stock list.
            for (itemstk in CVB.aoVB_ItemStcok){
                for (itemOrder in CVB.aoVB_Pdt){
                    if (itemstk.tPdtCode==itemOrder.FTPdtCode && itemOrder.FTPdtCode==poPdt_Scan.FTPdtCode){
                        // Keep the first matching code so the stock check below can find this
                        // product again.
                        if(oMml.FTPdtCode.isNullOrEmpty()){
                            oMml.FTPdtCode=itemOrder.FTPdtCode
                        }

                        oMml.FNCurStk=oMml.FNCurStk+itemOrder.FCXsdQty.toInt()
                    }
                }
            }
            for (itemstk in  CVB.aoVB_ItemStcok){
                // Reject the scan when one more unit would go over stock. Example: stock 5 with 5
                // already ordered gives 5 < 6, so the item is refused. With 4 ordered, 5 < 5 is
                // false and the scan goes on.
                if (itemstk.tPdtCode==oMml.FTPdtCode && itemstk.tPdtStock<oMml.FNCurStk+(1)){
                    C_ALTxMSG(getString(R.string.t08pdtnotenought)+" "+0+" "+"UNI")
                    // Turn off loading before returning, because nothing further runs for this
                    // scan.
                    C_SETxLoading(false)
                    return
                }
            }



            // The line being built is kept in a field so the dialog listeners below can read it
            // after this method returns.
            oC_DTItem = cmlPdt2SalDT()
            oC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode
            oC_DTItem.FTPdtName = poPdt_Scan.FTPdtName
            oC_DTItem.FTBarCode = poPdt_Scan.FTBarCode
            oC_DTItem.FTPunCode = poPdt_Scan.FTPunCode
            oC_DTItem.FTPunName = poPdt_Scan.FTPunName
            oC_DTItem.FCPdtUnitFact = poPdt_Scan.FCPdtUnitFact
            oC_DTItem.FCPdtPrice = poPdt_Scan.FCPdtPrice
            oC_DTItem.FTVatCode = poPdt_Scan.FTVatCode
            oC_DTItem.FCXsdVatRate = poPdt_Scan.FCPdtVatRate




            val oSqlSN = "SELECT * FROM TPSMPdt  where TPSMPdt.FTPdtCode = ? and TPSMPdt.FTPdtSetOrSN='3' "

            // Products flagged FTPdtSetOrSN '3' need serial numbers. They go through the dialog
            // instead of being written straight to the sale detail.
            if( oC_AdaAccDB.oSqliteDB.rawQuery(oSqlSN, arrayOf(poPdt_Scan.FTPdtCode.toString())).count > 0 ){

                //Set dialog for use SN
                val oDlgSN = Dialog(activity!!, R.style.FullScreenDialogWithStatusBarColorAccent)
                oDlgSN.requestWindowFeature(Window.FEATURE_NO_TITLE)
                oDlgSN.setContentView(R.layout.w08_dialog_sn)


                val oTVSNBarcode   : TextView = oDlgSN.findViewById(R.id.otv08sn_barcode)
                val oTVSNPdtName   : TextView = oDlgSN.findViewById(R.id.otv08sn_pdname)
                val oIvBack : ImageButton = oDlgSN.findViewById(R.id.oiv08SNBack)
                val oEdtSN        : EditText= oDlgSN.findViewById(R.id.oet08SNserial)
                val oiv08SNCof : ImageButton = oDlgSN.findViewById(R.id.oiv08SNCof)
                val oIvUnit   : TextView = oDlgSN.findViewById(R.id.otv08sn_unit)
                val pdtcode  : TextView = oDlgSN.findViewById(R.id.otv08sn_ptdcode)
                val oRv08sn:RecyclerView=oDlgSN.findViewById(R.id.orv08sn)
                val oDownload: ImageButton = oDlgSN.findViewById(R.id.oiv08SNDowload)

                oEdtSN.requestFocus()
                oIvBack.setOnClickListener {
                    oDlgSN.dismiss()
                }
                pdtcode.text=oC_DTItem.FTPdtCode
                oTVSNBarcode.text=oC_DTItem.FTBarCode
                oTVSNPdtName.text=oC_DTItem.FTPdtName
                oIvUnit.text=oC_DTItem.FTPunName

                val window: Window = oDlgSN.getWindow()!!
                val  attribs =window.attributes
                attribs.gravity = Gravity.CENTER
                attribs.flags = attribs.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                window.setAttributes(attribs)
                oDlgSN.getWindow()!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                oDlgSN.getWindow()?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )

                // open dialog
                oDlgSN.show()
                // Empty the list first so serials from an earlier product do not show or get saved
                // with this one.
                aoGetSN.clear()
                C_GETxListDTSN(oRv08sn,poPdt_Scan)

                oEdtSN.addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                                   after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // A serial is checked only once the field holds exactly 4 characters.
                        // Clearing the field below fires this listener again with length 0, and
                        // the length check ignores that call.
                        if (s.toString().length == 4){
                            var flag = false
                            var tempdata=s.toString()
                            val current = tempdata.substring(0, 4)
                            // Only the first serial that matches is added, because the loop breaks
                            // on a hit.
                            for (item in CVB.aoVB_PdtSerial){
                                if (item.FTPdtSerial==current) {
                                    val oMlSalDTSN=cmlSalDTSN(CVB.tVB_SaleDocNo?:"","",poPdt_Scan.FTBarCode?:"",poPdt_Scan.FTPdtCode?:"",item.FTPdtSerial?:"")
                                    oMlSalDTSN.C_UPDxCheckExDB(CVB.oVB_AdaEcDB!!)
                                    oMlSalDTSN.C_UPDxCheckLoDB(CVB.oVB_AdaLocDB!!)
                                    oC_CSale!!.C_INSxSalDTSN(oMlSalDTSN)
                                    aoGetSN!!.add(oMlSalDTSN)

                                    // The adapter is rebuilt on every add so the list shows the
                                    // whole aoGetSN.
                                    val layoutManager = LinearLayoutManager(requireActivity())
                                    layoutManager!!.orientation = RecyclerView.VERTICAL
                                    oRv08sn.layoutManager=layoutManager
                                    oRv08sn.itemAnimator = DefaultItemAnimator()
                                    val oRvAdapter =
                                        C09SNAdapter(requireActivity(), aoGetSN)
                                    oRv08sn.adapter= oRvAdapter
                                    oRvAdapter.notifyDataSetChanged()
                                    flag = true
                                    break
                                }
                            }
                            // Clear the field after every 4-character attempt, whether or not it
                            // matched, so the next serial starts empty.
                            oEdtSN.setText("")
                            if (!flag){
                                C_ALTxMSG(this@C08Sale.requireActivity().getString(R.string.t09checkSN),"t09nodata")
                            }
                        }
                    }
                })
                oDownload.setOnClickListener {
                    C_ALTxLoading()
                    var oMemFuction:CMemberFuction=CMemberFuction()
                    var Plucode:String=""
                    // If several stock entries match, the unit code from the last one is used. An
                    // empty string is passed when none match.
                    for (itemstk in  CVB.aoVB_ItemStcok){
                        if (itemstk.tPdtCode==poPdt_Scan.FTPdtCode){
                            Plucode=itemstk.FTPunCode!!
                        }
                    }
                    oMemFuction.C_Getxdata(poPdt_Scan.FTPdtCode?:"",oEdtSN.text.toString(),Plucode,requireActivity()){
                        // An empty result means the lookup found no serial. Anything else is taken
                        // as the serial to add.
                        if (it.isNotEmpty()){
                            val oMlSalDTSN=cmlSalDTSN(CVB.tVB_SaleDocNo?:"","",poPdt_Scan.FTBarCode?:"",poPdt_Scan.FTPdtCode?:"",it)
                            oC_CSale!!.C_INSxSalDTSN(oMlSalDTSN)
                            oMlSalDTSN.C_UPDxCheckExDB(CVB.oVB_AdaEcDB!!)
                            oMlSalDTSN.C_UPDxCheckLoDB(CVB.oVB_AdaLocDB!!)
                            aoGetSN!!.add(oMlSalDTSN)
                            val layoutManager = LinearLayoutManager(requireActivity())
                            layoutManager!!.orientation = RecyclerView.VERTICAL
                            oRv08sn.layoutManager=layoutManager
                            oRv08sn.itemAnimator = DefaultItemAnimator()
                            val oRvAdapter =
                                C09SNAdapter(requireActivity(), aoGetSN)
                            oRv08sn.adapter= oRvAdapter
                            oRvAdapter.notifyDataSetChanged()

                        }else{
                            C_ALTxMSG(this@C08Sale.requireActivity().getString(R.string.t09checkSN),"t09nodata")
                            // Loading is switched on again on the failure path, which differs from
                            // the success path.
                            C_SETxLoading(true)
                        }

                    }
                }
                oiv08SNCof.setOnClickListener {
                    val nDocSeq = 1

                    for (itemstk in  CVB.aoVB_ItemStcok){
                        if (itemstk.tPdtCode==oC_DTItem.FTPdtCode){
                            // Confirming is refused when more serials were scanned than the stock
                            // of this product.
                            if(itemstk.tPdtStock<aoGetSN.size){
                                C_ALTxMSG(getString(R.string.t08pdtnotenought)+" "+0+" "+"ซ้ำ")
                                return@setOnClickListener
                            }

                        }
                    }
                    //เปิดtimeloading
                    C_ALTxLoading()
                    try {
                        //Cal DisChg
                        var tVB_TempSaleDocNo: String = CVB.tVB_SaleDocNo?:"";
                        //จะใช้ DocNo ที่จะใช้ update dt

                        val latch2 = CountDownLatch(1)

                        // latch2 is counted down on both success and failure, so the
                        // discount/charge step never blocks the steps after it.
                        try {
                            tVB_TempSaleDocNo!!.C_INUPDxSaleDisChg(oC_CSale!!, nDocSeq!!)
                            latch2.countDown()
                        }catch (e : Exception){
                            latch2.countDown()

                        }





                        //อัพเดท qty ตามจำนวน serial ที่สแกน
                        for (item in aoGetSN){
                            oC_CSale!!.C_INSxSalDTSN(item)
                            val oChkLeft = item.C_UPDxChkSNLeft(oC_CSale)
                            // Each serial line defaults to quantity 1. LeftQty replaces it only
                            // when the remaining quantity is negative.
                            var nQty = 1f
                            if(oChkLeft.count>0){
                                oChkLeft.moveToFirst()
                                if(oChkLeft.getInt(oChkLeft.getColumnIndex("LeftQty"))!=0 || oChkLeft.getInt(oChkLeft.getColumnIndex("LeftQty")) != null){
                                    if(oChkLeft.getInt(oChkLeft.getColumnIndex("LeftQty")) < 0) nQty = oChkLeft.getInt(oChkLeft.getColumnIndex("LeftQty")).toFloat()
                                }
                            }
                            // Missing branch or document values fall back to "-" and a missing
                            // sequence to 0 before the quantity update.
                            oC_CSale!!.C_UPDxSalDTQty(item.FTBchCode?:"-" ,item.FTXshDocNo?:"-", item.FNXsdSeqNo?:0,nQty)

                        }
                        C_UPDxUpdateArrayPdt()
                        nDocSeq!!.C_INXSetSeq()
                        //กดแล้ว ปิด Dialog
                        oDlgSN.dismiss()
                    }catch (e :Exception){

                        CLog.C_WRIxLog(javaClass, 3,"Cof SN "+e)

                    }
                }
            } else {
                //Get lastest seqno
                val latch = CountDownLatch(2)
                oSql.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                oSql.append("FROM "+ CVB.tVB_TmpSalDT).append("\n")
                oSql.append("WHERE FTXshDocNo = ?").append("\n")
                val oCsr = oC_AdaAccDB.oSqliteDB.rawQuery(oSql.toString(), arrayOf(CVB.tVB_SaleDocNo.toString()))
                oCsr.moveToFirst()
                // COUNT always returns one row, so the next sequence is the number of existing
                // lines plus 1. Example: 3 lines gives seq 4.
                if(oCsr.count > 0) seq = oCsr.getInt((oCsr.getColumnIndex("COUNT(FNXsdSeqNo)"))) + 1

                latch.countDown()
                oSql = StringBuilder()
                oSql.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                oSql.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
                // Lines with FTXsdStaPdt '4' are left out, so only those lines never take part in
                // merging.
                oSql.append("WHERE FTPdtCode = ? AND FTXsdBarCode=? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'").append("\n")
                val oCsrCheckStkMDT:Cursor = oC_AdaAccDB.oSqliteDB.rawQuery(
                    oSql.toString(),
                    arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString())
                )
                oCsrCheckStkMDT.moveToFirst()
                // When the same product and barcode is already on this document and stock control
                // is off, that line's quantity is raised instead of adding a new line.
                if(oCsrCheckStkMDT.count > 0  && CVB.bVB_StkControl == false ) {
                    oSql = StringBuilder()
                    val nXsdQtyNew:Double
                    val nSeq:Int =oCsrCheckStkMDT.getInt(oCsrCheckStkMDT.getColumnIndex("FNXsdSeqNo"))
                    // With a set price the increase is cVB_PdtQty, otherwise cVB_Multiple.
                    // Example: existing 2 plus a multiple of 1 gives 3.
                    nXsdQtyNew  = if(CVB.cVB_SetPrice > 0.00)  oCsrCheckStkMDT.getDouble(oCsrCheckStkMDT.getColumnIndex("FCXsdQty"))+CVB.cVB_PdtQty
                    else  oCsrCheckStkMDT.getDouble(oCsrCheckStkMDT.getColumnIndex("FCXsdQty"))+CVB.cVB_Multiple
                    // Discount rows for this sequence are removed because the update below resets
                    // FCXsdDis and FCXsdChg to 0 and recomputes the net from the price.
                    oSql.append("DELETE FROM "+CVB.tVB_TmpSalDTDis+" WHERE  FTBchCode = ?").append("\n")
                    oSql.append("AND FTXshDocNo = ?").append("\n")
                    oSql.append("AND FNXsdSeqNo = "+nSeq)
                    oC_AdaAccDB.oSqliteDB.execSQL(oSql.toString(), arrayOf(CVB.tVB_BchCode.toString(), CVB.tVB_SaleDocNo.toString()))
                    oSql.clear()
                    oSql.append("UPDATE "+CVB.tVB_TmpSalDT).append("\n")
                        .append("SET FCXsdQty =" + nXsdQtyNew).append("\n")
                        .append(",FCXsdQtyAll = FCXsdFactor*"+ nXsdQtyNew).append("\n")
                        .append(",FCXsdAmtB4DisChg = FCXsdSetPrice*"+ nXsdQtyNew).append("\n")
                        .append(",FCXsdDis = 0.00").append("\n")
                        .append(",FCXsdChg = 0.00").append("\n")
                        .append(",FCXsdNet = FCXsdSetPrice*"+ nXsdQtyNew).append("\n")
                        .append(",FCXsdNetAfHD = FCXsdSetPrice *"+ nXsdQtyNew).append("\n")
                        .append(",FCXsdQtyLef="+ nXsdQtyNew).append("\n")
                        .append("WHERE FTBchCode =?").append("\n")
                        .append("AND FTXshDocNo =?").append("\n")
                        .append("AND FNXsdSeqNo ="+nSeq)
                    oC_AdaAccDB.oSqliteDB.execSQL(oSql.toString(), arrayOf(CVB.tVB_BchCode.toString(), CVB.tVB_SaleDocNo.toString()))
                    latch.countDown()
                    // The multiplier applies to one scan only and goes back to 1 after it is used.
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                } else {
                    /*insert*/
                    if(poPdt_Scan.cQty > 0.0){
                        oC_DTItem.FCXsdQty = poPdt_Scan.cQty
                    }else{
                        if( oC_DTItem.FCXsdQty <=0.0){
                            oC_DTItem.FCXsdQty = 1.0
                        }
                    }
                    // A set price or a positive product price takes the weight insert path.
                    // Otherwise the normal detail insert is used.
                    if(CVB.cVB_SetPrice > 0 || oC_DTItem.FCPdtPrice  > 0){
                        oC_CSale.C_INSxSalDTWeight(oC_DTItem,seq,"1")
                    }else{
                        if( oC_DTItem.FCXsdQty <=0.0){
                            oC_DTItem.FCXsdQty = 1.0
                        }
                        oC_CSale.C_INSxSalDT(oC_DTItem,seq,"1")

                    }

                    // The stock control flag and the price-change counter are reset so they do not
                    // carry over to the next scan.
                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0
                    latch.countDown()
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                }
                latch.await()
                //Update Pdt Array
                C_UPDxUpdateArrayPdt()
            }
        } catch(e: Exception){
            // Any failure in this method is only logged, so the caller gets no signal that the
            // line was not added.
            CLog.C_WRIxLog(javaClass, 3, "C_SETxSalDTItem "+e)
            e.printStackTrace()

        }
    }





}
