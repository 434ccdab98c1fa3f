/*
 * Builds a tax-invoice slip from the invoice state it is given, shows a preview of it as one
 * rendered image, and prints it on request. onViewCreated sums the quantities and packs the state
 * into a cmlTaxInvoice. It then calls C_CRExTaxInvoice to fill the companion list aoSlip with
 * formatted lines. After that, C_SETxImageTaxInvoice renders aoSlip into an image whose height
 * grows with an estimated count of extra lines. The print button passes both aoSlip and that image
 * to the printer helpers. Because aoSlip lives in the companion object, every instance shares it,
 * so it must be rebuilt before it is rendered or printed.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48TaxInvoiceState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2.C48Tabview2Fragment
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.cmlPrintSlip
import com.jalvarel.adapos5mobile.model.cmlTaxInvoice
import com.jalvarel.adapos5mobile.model.cmlTaxInvoiceProductList
import com.jalvarel.adapos5mobile.utilities.CCreateSlip
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/** The default state lets the system recreate the screen, without the invoice it was given. */
class C48TaxSlip(private val oStateData: C48TaxInvoiceState = C48TaxInvoiceState()) : Fragment() {

    /**
     * Assigned in onAttach from the target fragment and null until then.
     */
    var oListener: C48Callback? = null
    /**
     * Renders the slip lines into an image in C_SETxImageTaxInvoice.
     */
    var oPrcCloseShift: CCreateSlip = CCreateSlip()
    /**
     * Assigned in onAttach, which runs before the view exists, so the button handlers set up in
     * onViewCreated can rely on it.
     */
    private lateinit var c48Listener: C48Listener

    /**
     * Holds one CmlPrinterObj wrapping the rendered slip image. The preview adapter shows it, and
     * C_PRTxPrintSlip sends it to CPrinter.
     */
    var aoItem: ArrayList<CmlPrinterObj> = ArrayList()

    /**
     * Running sum of product line amounts while C_CRExTaxInvoice builds the slip. For example,
     * "1,200.00" and "50.00" give 1250.0. It is reset to 0.0 after the Cash line is written, so
     * each build starts from zero.
     */
    var dTotalCash : Double = 0.0

    /**
     * Formats every number written onto the slip.
     */
    var oC_CSP = CSP()

    companion object {
        // Shared across all instances. C_CRExTaxInvoice replaces it on each build, and
        // C_SETxImageTaxInvoice and C_PRTxPrintSlip read it afterwards.
        var aoSlip = ArrayList<cmlPrintSlip>()

        // Factory that hands the invoice state to the constructor.
        fun C_GEToStateData(oStateData: C48TaxInvoiceState): C48TaxSlip {
            return C48TaxSlip(oStateData)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment must implement C48Callback, otherwise attaching throws.
        if (targetFragment !is C48Callback) {
            throw RuntimeException(
                    "$context must implement C48SearchCallback")
        }
        oListener = targetFragment as? C48Callback
        // The cast requires the target to be a C48Tabview2Fragment. A target that implements
        // C48Callback but is of another class throws ClassCastException here.
        c48Listener = (targetFragment as C48Tabview2Fragment).c48Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w48_tax_slip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears both print-slip flags on CVB each time the view is created.
        CVB.bVB_ShowPrintSlipNoRC = false
        CVB.bVB_PrintSlipNoRC = false

        // A failed number parse, a null product amount, or an empty aoSTaxList is only logged
        // here. The preview then stays empty, but the buttons below are still wired.
        try {

            // Total quantity over every product of every tax entry.
            var nQtyAll = 0.0
            for (oTaxiv in oStateData.aoSTaxList){
                for (oPdtTatxiv in oTaxiv.aPtdList){
                    nQtyAll += oPdtTatxiv.tQty
                }
            }

            // Strips thousands separators before parsing. For example, "1,070.00" minus "70.00"
            // gives 1000.0, which is then formatted into the invoice model.
            val dSubTotal = (oStateData.tSubTotal.replace(",","").toDouble() - oStateData.tTotalTax.replace(",","").toDouble())

            // Status "4" adds two lines to the height estimate, one for each of the cancellation
            // lines C_CRExTaxInvoice appends for that status.
            val nSumSlip = if  (oStateData.tStaDoc == "4"){ 2 }else { 0 }
            // The two address parts are joined with no separator. The document number comes from
            // the first tax entry only, so an empty aoSTaxList throws here and is caught below.
            val oTaxInvoice = cmlTaxInvoice("${CVB.tVB_CmpName}", "${oStateData.tTaxID}",
                    "${oStateData.tBrance}", "${oStateData.tNameCustomer}", "${oStateData.tAddress1}${oStateData.tAddress2}",
                    "${oStateData.tPhoneNo}", "${oStateData.tFaxNo}", "${oStateData.tTaxDocNo}",
                    "${oStateData.tDate}", "${CVB.tVB_PosCode}", "${CVB.tVB_UsrCode}", "${CVB.tVB_UsrName}",
                    "${oStateData.aoSTaxList[0].tDocNo}", "${oStateData.tSubTotal}",
                    "${nQtyAll}", "${oStateData.tTotal}", "${oStateData.tSumTaxExemption}",
                    "${oStateData.tSumDisCha}", "${oStateData.tSumTherelsTax}", "0.0", "${oC_CSP.C_SETtNumberFormat(dSubTotal)}",
                    "", "", "${oStateData.tRnd}",
                    "${oStateData.tSubTotal}", "${oStateData.tSumText}",
                    "${oStateData.tStaDoc}", "${oStateData.tDocVatFull}", oStateData.aVatPdtList)

            // One row per displayed product, with its quantity turned into text.
            val aoTaxInvoiceProductList = ArrayList<cmlTaxInvoiceProductList>()

            for (oPdt in oStateData.aPtdListShow){
                aoTaxInvoiceProductList.add(cmlTaxInvoiceProductList(oPdt.tPdtName,
                        "${oPdt.tQty}", oPdt.tPrice, oPdt.tDisCha, oPdt.tTotal, oPdt.tSumTotal))
            }

            // product with the longest name decides whether each item needs two lines
            val oPdt = oStateData.aPtdListShow.maxByOrNull { it.tPdtName.length }

            // If the longest name exceeds 15 characters, every product is counted as two lines,
            // matching the split in C_CRExTaxInvoice. With no products the result is 1, but it is
            // multiplied by a size of 0.
            val nMlPdt = if((oPdt?.tPdtName?:"").length > 15){2} else {1}
            val nAddress = (oStateData.tAddress1 + oStateData.tAddress2).length
            // Extra address lines estimated from the raw address length. For example, 60
            // characters gives 1 and 90 gives 2.
            val nMlAddress = if (nAddress > 85) {2} else {if (nAddress > 45) {1} else {0}}

            // One extra line per VAT rate entry.
            val nLength = oStateData.aVatPdtList.size

            // Must run before the image step, because the render reads the aoSlip this call
            // rebuilds.
            C_CRExTaxInvoice(oTaxInvoice , aoTaxInvoiceProductList , context)
            // Example: status "4" (2) plus a 60-character address (1), two VAT rates (2) and three
            // products with a long name (2×3=6) gives 11 extra lines.
            C_SETxImageTaxInvoice(nSumSlip + nMlAddress + nLength + (nMlPdt * aoTaxInvoiceProductList.size))

        }catch (e: Exception){
            Log.d("Exception PrintSlip", e.toString())
        }

        view.findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.wcnTaxInvoicePage)

        view.findViewById<ImageButton>(R.id.oib48Prt).setOnClickListener {

            // Printing happens before navigation. The two back-stack pops then leave both this
            // slip and the entry beneath it, while the left button goes back only one level.
            C_PRTxPrintSlip()

            fragmentManager?.popBackStack()

            c48Listener.visibleTab(true)

            fragmentManager?.popBackStack()

        }

        view.findViewById<ImageButton>(R.id.oib48Left).setOnClickListener {

            // Returns one level and shows the tab again through the listener set in onAttach.
            fragmentManager?.popBackStack()

            c48Listener.visibleTab(true)

        }

    }

    /**
     * รูปภาพ
     * @param nSize  จำนวนบรรทัดที่เพิ่ม
     */
    fun C_SETxImageTaxInvoice(nSize : Int){

        // Base height 1480 plus 50 per extra line. For example, 11 extra lines give 2030.
        var nHigh = 1480

        for (i in 0 until nSize){

            nHigh += 50

        }

        // Renders the current aoSlip at width 570 and the computed height, and replaces aoItem
        // with a single-element list.
        aoItem = arrayListOf(CmlPrinterObj(oPrcCloseShift.C_IMGoCreateSlipSize(aoSlip,570,nHigh)))
        val oLinearLayoutManager = LinearLayoutManager(requireContext())
        // requireView and requireContext throw unless the view exists. Here they are reached from
        // onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.orv48rv)?.layoutManager = oLinearLayoutManager
        val oAdapter = C48TaxSlip_Adapter(aoItem)
        requireView().findViewById<RecyclerView>(R.id.orv48rv)?.adapter = oAdapter

    }

    /**
     * สร้าง slip ใบกำกับ
     */
    fun C_CRExTaxInvoice(paoTaxInvoice: cmlTaxInvoice,paoTaxInvoiceProductList:ArrayList<cmlTaxInvoiceProductList>,poContext : Context?){
        // A fresh line builder is used for each slip.
        val oClosesShift : CCreateSlip = CCreateSlip()
        // Replaces the shared list so a rebuild does not append to the previous slip.
        aoSlip = ArrayList()
        // With a null context, getString through ?. yields null, and Kotlin string templates then
        // print the text "null".
        aoSlip.add(oClosesShift.C_PRIoTxtCenter(poContext?.getString(R.string.wcnTaxInvoice),0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter(paoTaxInvoice.tCompanyName,0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnTaxID)} : ${paoTaxInvoice.tTaxID}",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnCustomerName)} : ${paoTaxInvoice.tCustomerName}",0,1))
        val tAddress = "${poContext?.getString(R.string.wcnAddress)} : ${paoTaxInvoice.tAddress}"
        // Splits the labelled address into chunks of 45, then 40, then the rest. For example, 100
        // characters become 0–45, 45–85 and 85–100.
        if (tAddress.length > 85){
            aoSlip.add(oClosesShift.C_PRIoTxtLeft(tAddress.substring(0,45),0,1))
            aoSlip.add(oClosesShift.C_PRIoTxtLeft(tAddress.substring(45,85),0,1))
            aoSlip.add(oClosesShift.C_PRIoTxtLeft(tAddress.substring(85),0,1))
        }else{
            if (tAddress.length > 45){
                aoSlip.add(oClosesShift.C_PRIoTxtLeft(tAddress.substring(0,45),0,1))
                aoSlip.add(oClosesShift.C_PRIoTxtLeft(tAddress.substring(45),0,1))
            }else{
                aoSlip.add(oClosesShift.C_PRIoTxtLeft(tAddress,0,1))
            }
        }
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnPhoneNumber)} : ${paoTaxInvoice.tPhoneNumber}",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${poContext?.getString(R.string.wcnFax)} : ${paoTaxInvoice.tFax}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnTaxID)} : ${paoTaxInvoice.tTaxID} ${paoTaxInvoice.tBrance}",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnNumber)} : ${paoTaxInvoice.tNumber}",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${poContext?.getString(R.string.wcnDate)} : ${paoTaxInvoice.tDate}",0,0))
        // This text is only measured. Over 45 characters, the salesperson moves to its own line.
        // Otherwise all three appear on one line with single spaces.
        val tTestTx = "${poContext?.getString(R.string.wcnPointOfSale)} : ${paoTaxInvoice.tPointOfSale}  ${poContext?.getString(R.string.wcnCashier)} : ${paoTaxInvoice.tCashier}  ${poContext?.getString(R.string.wcnSalePerson)} : ${paoTaxInvoice.tSalePerson}"
        if (tTestTx.length > 45){
            aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnPointOfSale)} : ${paoTaxInvoice.tPointOfSale}  ${poContext?.getString(R.string.wcnCashier)} : ${paoTaxInvoice.tCashier}",0,1))
            aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnSalePerson)}  : ${paoTaxInvoice.tSalePerson}",0,1))
        }else{
            aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnPointOfSale)} : ${paoTaxInvoice.tPointOfSale} ${poContext?.getString(R.string.wcnCashier)} : ${paoTaxInvoice.tCashier} ${poContext?.getString(R.string.wcnSalePerson)} : ${paoTaxInvoice.tSalePerson}",0,1))
        }
        // Status "4" references the full VAT document. Any other status references the invoice's
        // reference document.
        if(paoTaxInvoice.tStaDoc == "4"){
            aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnReferenceToDocument)} : ${paoTaxInvoice.tDocVatFull}",0,1))
        }else{
            aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnReferenceToDocument)} : ${paoTaxInvoice.tReferenceToDocument}",0,1))
        }
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft(poContext?.getString(R.string.wcnList),0,1))
        // The column headers are placed by leading and trailing spaces. The product rows below use
        // similar padding so the values fall under these headers.
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("             ${poContext?.getString(R.string.wcnPrice)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("${poContext?.getString(R.string.wcnAmount)}                      ",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("                                                   ${poContext?.getString(R.string.wcnDiscount)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtRight(poContext?.getString(R.string.wcnMoneyAmount),0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("",0,1))
        // With an empty list the loop is skipped and the Cash line shows zero.
        if(paoTaxInvoiceProductList.size > 0){
            for (i in paoTaxInvoiceProductList){
                    aoSlip.add(oClosesShift.C_PRIoTxtCenter("${oC_CSP.C_SETtNumberFormat(i.dAmount)}                      ",0,0))
                    aoSlip.add(oClosesShift.C_PRIoTxtCenter("             ${oC_CSP.C_SETtNumberFormat(i.dPrice)}",0,0))
                    aoSlip.add(oClosesShift.C_PRIoTxtCenter("                                                    ${oC_CSP.C_SETtNumberFormat(i.dDiscount)}",0,0))
                    aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(i.dMoneyAmount)}",0,0))
                    // A null name renders as "null", which is four characters, so it takes the
                    // short branch. Longer names are split into the first 15 characters and the
                    // rest.
                    if (("${i.sList}").length > 15){
                        aoSlip.add(oClosesShift.C_PRIoTxtLeft(i.sList?.substring(0, 15),0,0))
                        aoSlip.add(oClosesShift.C_PRIoTxtLeft(i.sList?.substring(15),0,1))
                        aoSlip.add(oClosesShift.C_PRIoTxtCenter("",0,1))
                    }else{
                        aoSlip.add(oClosesShift.C_PRIoTxtLeft(i.sList,0,0))
                        aoSlip.add(oClosesShift.C_PRIoTxtCenter("",0,1))
                    }
                    // The amount is unwrapped with !!, so a null amount throws. Commas are removed
                    // before parsing.
                    dTotalCash += i.dMoneyAmount!!.replace(",","").toDouble()
            }
        }
        // Cash is the sum of the product amounts gathered in the loop above.
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnCash)} : ${oC_CSP.C_SETtNumberFormat(dTotalCash)}",0,0))

        // Reset so the next build, and every other caller reading the field, starts from zero.
        dTotalCash = 0.0

        aoSlip.add(oClosesShift.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft(poContext?.getString(R.string.wcnTotalAmount),0,1))
        // Each label sits in a left or right column. Its value is padded with spaces, or shown
        // right-aligned, on the following entries.
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.tTotalAmount)}                                                          ",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("                                                          ${poContext?.getString(R.string.wcnTotalMoney)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.tTotalMoney)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft(poContext?.getString(R.string.wcnTaxExemption),0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.tTaxExemption)}                                                          ",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("                                                          ${poContext?.getString(R.string.wcnDiscount)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.tDiscount)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft(poContext?.getString(R.string.wcnThereIsTax),0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.tThereIsTax)}                                                          ",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("                                                          ${poContext?.getString(R.string.wcnDeposit)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.tDeposit)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft(poContext?.getString(R.string.wcnBeforeTax),0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.tBeforeTax)}                                                          ",0,0))
        // A single VAT rate prints one line with its rate. Any other count, including zero, takes
        // the else branch, which prints one line per rate and then a Total. With zero rates the
        // Total is just 0.
        if (paoTaxInvoice.aVatPdtList.size == 1) {
            aoSlip.add(oClosesShift.C_PRIoTxtLeft("                                                          ${poContext?.getString(R.string.wcnVat)}(${paoTaxInvoice.aVatPdtList[0].tVatRate}%)", 0, 0))
            aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.aVatPdtList[0].tVatTotel)}", 0, 0))
        }else{
            for (i in paoTaxInvoice.aVatPdtList){
                aoSlip.add(oClosesShift.C_PRIoTxtLeft("                                                          ${poContext?.getString(R.string.wcnVat)}(${i.tVatRate}%)", 0, 0))
                aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(i.tVatTotel)}", 0, 0))
                aoSlip.add(oClosesShift.C_PRIoTxtCenter("",0,1))
            }
            aoSlip.add(oClosesShift.C_PRIoTxtLeft("                                                          ${poContext?.getString(R.string.wcnTotal)}", 0, 0))
            aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.aVatPdtList.sumOf { it.tVatTotel.toDouble() })}", 0, 0))
        }
        aoSlip.add(oClosesShift.C_PRIoTxtLeft(poContext?.getString(R.string.wcnRoundedIncome),0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.tRoundedIncome)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft(poContext?.getString(R.string.wcnTotalAmountOfMoney),0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("${oC_CSP.C_SETtNumberFormat(paoTaxInvoice.tTotalAmountOfMoney)}",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("${paoTaxInvoice.tAmountOfMoneyInWords}",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("               ${poContext?.getString(R.string.wcnApprover)}",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("....................................",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter(poContext?.getString(R.string.wcnSentBy),0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtRight(".................................",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("(                                        )",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter(poContext?.getString(R.string.wcnDate),0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("........../........../..........",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("              ${poContext?.getString(R.string.wcnFullName)}",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter(poContext?.getString(R.string.wcnReceivedBy),0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtRight(".................................",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnDate)} ......./........./.........",0,1))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter(poContext?.getString(R.string.wcnDate),0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtRight("........../........../..........",0,0))
        aoSlip.add(oClosesShift.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))

        // These two cancellation lines are the ones counted by nSumSlip in onViewCreated.
        if(paoTaxInvoice.tStaDoc == "4"){
            aoSlip.add(oClosesShift.C_PRIoTxtLeft(poContext?.getString(R.string.wcnTaxCancel),0,1))
            aoSlip.add(oClosesShift.C_PRIoTxtLeft("${poContext?.getString(R.string.wcnTaxDocCancel)}${paoTaxInvoice.tDocVatFull}",0,1))
        }
        aoSlip.add(oClosesShift.C_PRIoTxtCenter(poContext?.getString(R.string.wcnThankYou),0,1))

        // Adds blank feed lines by printer model: one for SPP_R210, four for PAX_L1450, and none
        // for any other model. These lines are not counted in the image height.
        if (!CVB.tVB_PrinterModel.isNullOrEmpty()){

            when (CVB.tVB_PrinterModel){
                "SPP_R210" -> {
                    aoSlip.add(oClosesShift.C_PRIoTxtCenter("",0,1))
                }
                "PAX_L1450" -> {
                    aoSlip.add(oClosesShift.C_PRIoTxtCenter("",0,1))
                    aoSlip.add(oClosesShift.C_PRIoTxtCenter("",0,1))
                    aoSlip.add(oClosesShift.C_PRIoTxtCenter("",0,1))
                    aoSlip.add(oClosesShift.C_PRIoTxtCenter("",0,1))
                }
            }

        }

    }

    /**
     * ปริ้น Slip
     */
    fun C_PRTxPrintSlip(){

        // Nothing prints when no printer model is set.
        if (!CVB.tVB_PrinterModel.isNullOrEmpty()){

            try {

                // Sends the text lines of the shared slip first. The rendered image in aoItem then
                // goes to CPrinter.
                CPrinterBill(activity, context).C_PRNxPrintFullBill(C48TaxSlip.aoSlip)

                val oPrinter = CPrinter()
                // context!! and activity!! throw if the fragment is detached. That failure, like
                // any other here, is only logged.
                oPrinter.C_PRCxPrinter("",context!!, activity!!,aoItem, C48TaxSlipNoOpPrintListener())

            } catch (e: Exception) {
                Log.d("C_PRTxPrintSlip Exception", e.toString())
            }

        }

    }

}
