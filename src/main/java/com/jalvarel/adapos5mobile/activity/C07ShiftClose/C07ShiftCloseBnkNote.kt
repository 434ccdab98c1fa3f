/*
 * Shift-close banknote screen: it loads the banknote denominations for the current rate code from
 * the local database, lists them for counting and keeps a running cash total. Each row edit
 * reported by the list adapter is written into the shared companion list aoC_BankNote, the total
 * is summed again, stored in CVB.cVB_CashAmount and shown. The centre button saves that list
 * through CProcessCloseShift, prints a slip when CVB.bVB_ShiftBNK is set, and then swaps in the
 * payment fragment. The view must exist before the setup and load steps run, which is why they
 * start in onViewCreated.
 */
package com.jalvarel.adapos5mobile.activity.C07ShiftClose

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift
import com.jalvarel.adapos5mobile.model.CmlSCBnk
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.concurrent.CountDownLatch

class C07ShiftCloseBnkNote : Fragment() , View.OnClickListener {
    /**
     * Running total of every row's FCBntAmt; it is rebuilt from zero on each row change and never
     * adjusted incrementally.
     */
    var cC_Sum:Double = 0.0
    /**
     * Mirrors the last bChecked flag sent by the adapter.
     */
    var bCheckBack:Boolean = false
    var oC_CSP  = CSP();
    companion object{
        /**
         * Shared by every instance of this fragment. It holds the same row objects as the
         * adapter's list, in the same order, so an adapter position can index it directly.
         */
        var aoC_BankNote = ArrayList<CmlSCBnk>()
    }
    /**
     * The payment fragment is created with this one, loaded in onViewCreated, and reused when the
     * page changes.
     */
    val oC07ShiftClosePayMent = C07ShiftClosePayMent();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is registered as enabled and does nothing in either case, so back
                // presses are consumed while this fragment is active.
                if (bCheckBack) { //ถ้า checkback == true ไม่ทำอะไร
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w07shfclose_bank, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //start initial
        C_SETxInitial()
        // Must run after C_SETxInitial because the list and the total text live in the inflated
        // view.
        C_DWNxBnkNote() // download from database
        oC07ShiftClosePayMent.DWNxPayMent() //download from database
        //set values for components
        this.view!!.findViewById<TextView>(R.id.otv07sumvalue).text =
            oC_CSP.C_SETtNumberFormat(cC_Sum)
        // Re-enables printing, which onClick disables during a save.
        this.view!!.findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = true
    }
    fun C_SETxInitial(){
        view!!.findViewById<TextView>(R.id.otvCNHead).setText(getText(R.string.t07banklist))
        view!!.findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        view!!.findViewById<ImageButton>(R.id.oibCNback).setVisibility(View.GONE)
        view!!.findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.p07_printer)
        view!!.findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        view!!.findViewById<ImageButton>(R.id.oibCNback).setOnClickListener(this)

    }
    //Download Bank Note
    fun C_DWNxBnkNote(){
        val oDatabase = CVB.oVB_AdaDB
        var aoListData = ArrayList<CmlSCBnk>()
        val aoBnkFiter = ArrayList<CmlSCBnk>()
        val lcVBnt_Language = CVB.nVB_Language
        val lcVBnt_LanguageID = CVB.nVB_LanguageID
        val lcVRE_Key =  CVB.tVB_RteCode
        // IFNULL takes the name in nVB_Language and falls back to nVB_LanguageID. Quantity and
        // amount start at 0, so a freshly loaded list totals 0.
        val Query = """
               SELECT
               IFNULL(BNTL1.FTBntName, BNTL2.FTBntName) AS FTBntName ,
                0 AS FCBntQty,
                0 AS FCBntAmt,
                BNT.FTBntCode,
                BNT.FCBntRateAmt
               FROM TFNMBankNote BNT
               LEFT JOIN TFNMBankNote_L BNTL1  ON BNT.FTRteCode = BNTL1.FTRteCode AND BNT.FTBntCode = BNTL1.FTBntCode AND BNTL1.FNLngID =  '$lcVBnt_Language'
               LEFT JOIN TFNMBankNote_L BNTL2  ON BNT.FTRteCode = BNTL2.FTRteCode AND BNT.FTBntCode = BNTL2.FTBntCode AND BNTL2.FNLngID =  '$lcVBnt_LanguageID'
               WHERE BNT.FTRteCode = '$lcVRE_Key'
               ORDER BY BNT.FTBntCode
               """
        aoListData = oDatabase.getAll(CmlSCBnk::class.java,Query)
        // Cleared before refilling so that recreating the view does not append duplicate rows to
        // the shared list.
        aoC_BankNote.clear()
        for(oRateData in aoListData) {
            aoBnkFiter.add(oRateData)
            //ใส่ค่าออปเจ็คให้ตัวแปร public
            aoC_BankNote.add(oRateData)
        }
        //using adapter
        C_LSVxSetListview(aoBnkFiter)
    }
    fun C_LSVxSetListview(paoList: ArrayList<CmlSCBnk>) {
        try {
            // On each row change the back button is hidden while bChecked is true. When position,
            // amount and quantity are all present, the total is rebuilt; for example, amounts 500
            // and 200 give 700. If any of them is null, cC_Sum stays 0 and the text is not
            // refreshed.
            val oBnkNoteAdapt = C07ShiftCloseBnkNote_Adapter_Listview(paoList,context,C07ShiftCloseBnkNote_Adapter_Listview.C07CBNListener {
                    bChecked, nPosition, sAmount, sQty ->
                  view!!.findViewById<ImageButton>(R.id.oibCNback).setVisibility( if (bChecked!! == true) View.GONE  else View.VISIBLE)
                  // The latch is counted down before await, so await returns at once; only the 200
                  // ms sleep delays the calling thread.
                  val latch = CountDownLatch(1)
                  bCheckBack = bChecked
                  cC_Sum = 0.0
                  if ( nPosition != null && sAmount != null && sQty != null ){
                     aoC_BankNote[nPosition].FCBntQty = sQty!!.toDouble()
                     aoC_BankNote[nPosition].FCBntAmt = sAmount.toDouble()
                     for (oCheck in aoC_BankNote) {
                        cC_Sum+=oCheck.FCBntAmt
                     }
                     //ยอดเงินจากใบแบงค์
                     CVB.cVB_CashAmount = cC_Sum
                     view!!.findViewById<TextView>(R.id.otv07sumvalue).text = oC_CSP.C_SETtNumberFormat(cC_Sum)
                     latch.countDown()
                     latch.await()
                     Thread.sleep(200)
               }
            })

            view!!.findViewById<ListView>(R.id.oiv07bnknote)!!.adapter = oBnkNoteAdapt

        }catch (e:Exception){

        }
    }

    override fun onClick(poView: View?) {
        when(poView?.id) {
            R.id.oibCNCenter -> {
                // Stays disabled until onViewCreated runs again, so repeated taps do not save
                // twice.
                view!!.findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = false
                var oProcessCloseShift = CProcessCloseShift()
                oProcessCloseShift.C_SAVxBankNote(context, aoC_BankNote)
                // When printing is on, the page changes only in the printer's onFinish callback;
                // otherwise it changes straight after the save.
                if (CVB.bVB_ShiftBNK){
                    val oPrinterBill  = CPrinterBill(activity  ,context)
                    val aoPrinter     = oPrinterBill.C_PRNxPrintFullBill(CProcessCloseShift.aoSlip)
                    val oPrinter      = CPrinter()
                    oPrinter.C_PRCxPrinter(context!!.getString(R.string.t07banklist),context!!, activity!!,aoPrinter, object  : CPrinter.CPListener {
                      override fun onFinish() {
                         CLog.C_WRIxLog(javaClass, 1, "onClick done")
                             C_PRCxChangePage()
                      }
                    })
                }else{
                 CLog.C_WRIxLog(javaClass, 1, "onClick done")
                 C_PRCxChangePage()
                }

            }
        }
    }
    /**
     * The fragment is replaced and added to the back stack, so back returns here. The safe calls
     * mean nothing happens when there is no fragment manager.
     */
    fun C_PRCxChangePage(){
        val oFragManager = fragmentManager
        val oFragTransaction = oFragManager?.beginTransaction()
        oFragTransaction?.replace(R.id.ofl01Content, oC07ShiftClosePayMent!!)
        oFragTransaction?.addToBackStack(null)
        oFragTransaction?.commit()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Registered on resume and unregistered on stop, so bus events reach this fragment
            // only while it is started.
            CBusProvider.getInstance().register(this)
        }catch (e: Exception){
            CLog.C_WRIxLog(
                javaClass,
                3,
                "onResume ${e.toString()}"
            )
        }
    }
    override fun onStop() {
        CBusProvider.getInstance().unregister(this)
        super.onStop()
    }

    /**
     * Keeps the aspect ratio: a 400x200 bitmap with width 200 has ratio 2 and becomes 200x100.
     */
    fun Bitmap.resizeByWidth(width: Int): Bitmap {
        val ratio: Float = this.width.toFloat() / this.height.toFloat()
        val height: Int = Math.round(width / ratio)
        return Bitmap.createScaledBitmap(this, width, height, false)
    }
    /**
     * Keeps the top rows only, and the height is capped at the bitmap's own height: a
     * 300-pixel-high bitmap cropped to 500 stays 300.
     */
    fun Bitmap.crop(cropHeight: Int): Bitmap {
        var finalCropHeight = if (this.height < cropHeight){
              this.height
        }else{
              cropHeight
        }
        return Bitmap.createBitmap(this, 0, 0, this.width, finalCropHeight)
    }
}
