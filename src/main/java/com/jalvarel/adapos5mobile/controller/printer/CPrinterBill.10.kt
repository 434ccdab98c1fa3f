package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDT
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDTDis_Sum
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDT_Sum
import com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip.CmlSlipDT
import com.jalvarel.adapos5mobile.utilities.CVB

class CPrinterBill {
    private var context: Context? = null
    private val nC_DecShow = 0
    private var cLine: Float = 0F
    private var nStaSumPrn = 0 // ຈັດຂໍ້ມູນ DT ໃຫ້ paid (1 : on)
    private var aoC_DbTblDT = ArrayList<CmlDbTblDT>()
    private var aoC_DbTblDT_Sum = ArrayList<CmlDbTblDT_Sum>()
    private var aoC_DbTblDTDis_Sum = ArrayList<CmlDbTblDTDis_Sum>()
    private var oC_Array = ArrayList<CmlPrinterObj>() // DataSet For Paid

    // Builds the detail lines of the bill: a picking list, one line per summed item
    // (nStaSumPrn == 1) or one line per unit of quantity of each item.
    fun C_PRNxPrintDT(paoConfigDT: ArrayList<CmlSlipDT>, pbPicking: Boolean): ArrayList<CmlPrinterObj> {
        // Only slip config rows in group "006" shape each detail line. Their order and nLine
        // values set the field order and the line breaks.
        val aoDTGrp06 = paoConfigDT.filter { it.tGshCode == "006" }
        if(pbPicking){
            if (aoC_DbTblDT_Sum.size > 0) {
                aoC_DbTblDT_Sum.forEach { aoFieldSum->
                    C_SETxAddData(aoFieldSum.FTPdtCode.toString(),aoFieldSum.FTXsdRmk.toString(),aoFieldSum.FCXsdQty.toDouble().toDec(0))
                    // A name choice outside 1 to 3 prints an empty name.
                    val aTmpPdtName = when (CVB.nVB_PrnPdtNameBy) {
                        1-> aoFieldSum.FTXsdPdtNameABB
                        2-> aoFieldSum.FTXsdPdtName
                        3-> aoFieldSum.FTXsdPdtNameOTH
                        else -> ""
                    }
                    C_SETxAddData(" " + aTmpPdtName,1)
                    C_SETxAddData()
                }
            }
        }else{
            // When nStaSumPrn is 1, one line per summed item is printed; otherwise the raw detail
            // rows are expanded per unit.
            if (nStaSumPrn == 1) {
                if (aoC_DbTblDT_Sum.size > 0) {
                    var nVoidCount = 0
                    var lVoidChk = false
                    var nRowIndex = 1
                    aoC_DbTblDT_Sum.forEach { aoFieldSum ->
                        val cPrnRowNum = if(CVB.bVB_PrnRowNum) {  if(nRowIndex<10) "$nRowIndex.  " else "$nRowIndex. "  } else  ""
                        // The condition is true only for a null or empty VAT type, so such rows
                        // get blank padding and every non-empty type, not only "1", prints " V".
                        val cPrnVat = if(aoFieldSum.FTXsdVatType.isNullOrEmpty() && aoFieldSum.FTXsdVatType!="1") "   " else " V"
                        if(CVB.bVB_AlwPrnVoid && aoFieldSum.FTXsdStaPdt=="4") { nVoidCount +=1; lVoidChk = true }
                        val cPrnPdtName : String
                        val cPrnPdtSign : String
                        if(aoFieldSum.FTXsdStaPdt=="4") {
                            // A void status marks a row only on every second void row seen while
                            // bVB_AlwPrnVoid is on; the counter then resets, so void rows
                            // alternate between plain and "void-" names with a minus sign on the
                            // amount. When bVB_AlwPrnVoid is off the counter never moves and void
                            // rows print as plain rows.
                            if(lVoidChk && nVoidCount==2) {
                                val aTmpPdtName = when (CVB.nVB_PrnPdtNameBy) {
                                    1-> aoFieldSum.FTXsdPdtNameABB
                                    2-> aoFieldSum.FTXsdPdtName
                                    3-> aoFieldSum.FTXsdPdtNameOTH
                                    else -> ""
                                }
                                // context must be set before printing void, free, discount or
                                // charge rows, or the non-null assertion throws.
                                cPrnPdtName = context!!.getString(R.string.tvoid)+ "-" + aTmpPdtName; cPrnPdtSign = "-"; lVoidChk = false; nVoidCount = 0
                            }else{
                                cPrnPdtName = when (CVB.nVB_PrnPdtNameBy) {
                                    1-> aoFieldSum.FTXsdPdtNameABB
                                    2-> aoFieldSum.FTXsdPdtName
                                    3-> aoFieldSum.FTXsdPdtNameOTH
                                    else -> ""
                                }
                                cPrnPdtSign = ""
                            }
                        }else {
                            if (aoFieldSum.FTXsdStaPdt == "3") {
                                val aTmpPdtName = when (CVB.nVB_PrnPdtNameBy) {
                                    1-> aoFieldSum.FTXsdPdtNameABB
                                    2-> aoFieldSum.FTXsdPdtName
                                    3-> aoFieldSum.FTXsdPdtNameOTH
                                    else -> ""
                                }
                                cPrnPdtName = context!!.getString(R.string.tfree)+ "-" + aTmpPdtName
                            }else{
                                cPrnPdtName = when (CVB.nVB_PrnPdtNameBy) {
                                    1-> aoFieldSum.FTXsdPdtNameABB
                                    2-> aoFieldSum.FTXsdPdtName
                                    3-> aoFieldSum.FTXsdPdtNameOTH
                                    else -> ""
                                }
                            }
                            cPrnPdtSign = ""
                        }
                        nRowIndex +=1
                        if (aoDTGrp06.size > 0) {
                            var cList1 = ""
                            var cList2 = ""
                            var cList3 = ""
                            var nLastSubCode = ""
                            var nX = 1
                            var nCount = 0
                            aoDTGrp06.forEach { aoConfig ->
                                nCount +=1
                                // A change in nLine means the previous printed line is complete,
                                // so it is flushed before this field starts a new one. The first
                                // flush can emit an empty line when the first field's nLine is not
                                // 1.
                                if (nX != aoConfig.nLine) {
                                    // A left text longer than the width limit is split into two
                                    // printed lines; the limit is 50 when cLine is at most 18 and
                                    // 52 when it is at most 26. Above 26 the limit is 0, so the
                                    // first part is empty and the whole text lands on the second
                                    // line.
                                    if (cList1.length > if(cLine<=18)50 else if (cLine<=26) 52 else 0) {
                                        C_SETxAddData(cPrnRowNum+cList1.substring(0,if(cLine<=18)50 else if (cLine<=26) 52 else 0),cList2 + cList3)
                                        C_SETxAddData(cPrnRowNum+cList1.substring(if(cLine<=18)50 else if (cLine<=26) 52 else 0),cList2 + cList3)
                                    } else C_SETxAddData(cPrnRowNum+cList1,cList2 + cList3)
                                    cList1 = ""
                                    cList2 = ""
                                    cList3 = ""
                                    nX = aoConfig.nLine
                                }
                                when (aoConfig.tSubCode) {
                                    "PdtCode" -> cList1 += aoFieldSum.FTPdtCode + " "
                                    "PdtName" -> cList1 += cPrnPdtName + " "
                                    "BarCode" -> cList1 += aoFieldSum.FTXsdBarCode + " "
                                    "Qty" -> {
                                        when {
                                            nLastSubCode=="Price"->cList1 += " x " + aoFieldSum.FCXsdQty.toDouble().toDec(nC_DecShow)
                                            nLastSubCode=="Unit"->cList1 += " " + aoFieldSum.FCXsdQty.toDouble().toDec(nC_DecShow)
                                            else ->cList1 += aoFieldSum.FCXsdQty.toDouble().toDec(nC_DecShow) + " "
                                        }
                                    }
                                    "Unit" -> {
                                        when {
                                            nLastSubCode=="Price"->cList1 += " x " + aoFieldSum.FTPunName
                                            nLastSubCode=="Qty"->cList1 += " " + aoFieldSum.FTPunName
                                            else ->  cList1 += aoFieldSum.FTPunName
                                        }
                                    }
                                    "Price" -> {
                                        when {
                                            nLastSubCode=="Qty"->cList1 += " x " +  aoFieldSum.FCXsdSetPrice.toDec(nC_DecShow)
                                            nLastSubCode=="Unit"->cList1 += " x " +  aoFieldSum.FCXsdSetPrice.toDec(nC_DecShow)
                                            nLastSubCode=="PdtName"->cList1 += aoFieldSum.FCXsdSetPrice.toDec(nC_DecShow) + " x "
                                            else ->cList1 += " " + aoFieldSum.FCXsdSetPrice.toDec(nC_DecShow)
                                        }
                                    }
                                    "VatType" -> {
                                        if (nLastSubCode == "TotalAmt") cList3 = cPrnVat else cList1 += " " + cPrnVat
                                    }
                                    "TotalAmt" -> {
                                        // TotalAmt goes to the right-hand column only when it is
                                        // the last or second-to-last configured field, so a
                                        // trailing VatType can still follow it; anywhere earlier
                                        // it is appended inline to the left text.
                                        if (nCount == aoDTGrp06.size-1 || nCount  == aoDTGrp06.size-2){
                                            // The line amount uses the quantity truncated to a
                                            // whole number, e.g. qty 2.5 at price 10 prints 20,
                                            // not 25.
                                            cList2 = cPrnPdtSign + (aoFieldSum.FCXsdQty.toInt().toDouble() * aoFieldSum.FCXsdSetPrice).toDec(nC_DecShow)
                                        }else {
                                            cList1 += cPrnPdtSign + (aoFieldSum.FCXsdQty.toInt().toDouble() * aoFieldSum.FCXsdSetPrice).toDec(nC_DecShow) + " "
                                        } }
                                }
                                // After the last configured field the pending line is flushed,
                                // because no later nLine change will do it.
                                if (nCount == aoDTGrp06.size) {
                                    C_SETxAddData(cPrnRowNum+cList1,cList2 + cList3)
                                    cList1 = ""
                                    cList2 = ""
                                    cList3 = ""
                                }
                                // The previous field's sub-code decides the joiners, e.g. Price
                                // after Qty gives "2 x 15" and Qty after Price gives "15 x 2".
                                nLastSubCode = aoConfig.tSubCode
                            }
                            if (aoC_DbTblDTDis_Sum.size > 0) {
                                var nDisPrice = 0.0
                                var nChgPrice = 0.0
                                // The running price starts from the amount before discount or
                                // charge, and one adjusted price line is printed after all
                                // configured fields for this item.
                                var nPrice = aoFieldSum.FCXsdAmtB4DisChg
                                // Discount (types 1 and 2) and charge (types 3 and 4) values are
                                // totalled over every entry whose barcode matches this item, so
                                // two summed items with the same barcode share the same totals. A
                                // null FCXddValue on a matching entry throws.
                                aoC_DbTblDTDis_Sum.forEach { aoFieldDis ->
                                    when{
                                        (aoFieldDis.FTXsdBarCode == aoFieldSum.FTXsdBarCode) && ((aoFieldDis.FTXddDisChgType=="1") ||(aoFieldDis.FTXddDisChgType=="2")) -> {
                                            nDisPrice += aoFieldDis.FCXddValue!!.toDouble()
                                        }
                                        (aoFieldDis.FTXsdBarCode == aoFieldSum.FTXsdBarCode) && ((aoFieldDis.FTXddDisChgType=="3") ||(aoFieldDis.FTXddDisChgType=="4")) -> {
                                            nChgPrice += aoFieldDis.FCXddValue!!.toDouble() }
                                    }
                                }
                                if (nDisPrice>0) {
                                    when {
                                        // For a negative amount the discount is added and the
                                        // charge subtracted, so both move the price toward zero.
                                        // For example -100 with a discount of 10 gives -90, while
                                        // 100 gives 90.
                                        nPrice < 0 -> nPrice = nPrice + nDisPrice
                                        else -> nPrice = nPrice - nDisPrice
                                    }
                                    // The discount line is printed only for a positive total, and
                                    // it shows the price after the discount but before any charge.
                                    // The charge line that follows shows the price after both.
                                    C_SETxAddData("   " + context!!.getString(R.string.tDis) + "(" + nDisPrice.toDec(nC_DecShow) + ")", "${nPrice.toDec(nC_DecShow)}" + "   ")
                                }
                                if (nChgPrice>0){
                                    when {
                                        nPrice < 0 -> nPrice -= nChgPrice
                                        else -> nPrice += nChgPrice
                                    }
                                    C_SETxAddData("   " + context!!.getString(R.string.tChg) + "(" + nChgPrice.toDec(nC_DecShow) + ")", "${nPrice.toDec(nC_DecShow)}" + "   ")
                                }
                            }
                        }
                    }
                }
            } else {
                if(aoC_DbTblDT.size>0) {
                    aoC_DbTblDT.forEach { aoFieldDT ->
                        val nLoop = aoFieldDT.FCXsdQty.toInt()
                        if (nLoop >= 1) {
                            var nVoidCount = 0
                            var lVoidChk = false
                            var nLoopCount = 1
                            // The row index restarts for every item, so the numbering counts the
                            // copies of one item, not rows across the bill.
                            var nRowIndex = 1
                            do {
                                val cPrnRowNum = if(CVB.bVB_PrnRowNum) {  if(nRowIndex<10) "$nRowIndex.  " else "$nRowIndex. "  } else  ""
                                // This pads with two spaces where the summed branch uses three.
                                val cPrnVat = if(aoFieldDT.FTXsdVatType.isNullOrEmpty() && aoFieldDT.FTXsdVatType!="1") "  " else " V"
                                if(CVB.bVB_AlwPrnVoid && aoFieldDT.FTXsdStaPdt=="4") { nVoidCount +=1; lVoidChk = true }
                                val cPrnPdtName : String?
                                val cPrnPdtSign : String
                                if(aoFieldDT.FTXsdStaPdt=="4") {
                                    if(lVoidChk && nVoidCount==2) {
                                        cPrnPdtName = context!!.getString(R.string.tvoid)+ "-" + aoFieldDT.FTXsdPdtName; cPrnPdtSign = "-"; lVoidChk = false; nVoidCount = 0
                                    }else{
                                        cPrnPdtName = aoFieldDT.FTXsdPdtName
                                        cPrnPdtSign = ""
                                    }
                                }else {
                                    if (aoFieldDT.FTXsdStaPdt == "3") {
                                        // Free items in this branch use the abbreviated name,
                                        // while other rows use the full name regardless of
                                        // nVB_PrnPdtNameBy.
                                        cPrnPdtName = context!!.getString(R.string.tfree)+ "-" + aoFieldDT.FTXsdPdtNameABB
                                    }else{
                                        cPrnPdtName = aoFieldDT.FTXsdPdtName
                                    }
                                    cPrnPdtSign = ""
                                }

                                nRowIndex +=1
                                if (aoDTGrp06.size > 0) {
                                    var cList1 = ""
                                    var cList2 = ""
                                    var cList3 = ""
                                    var nX = 1
                                    var nCount = 0
                                    aoDTGrp06.forEach { aoConfig ->
                                        nCount +=1
                                        // This branch has no width split, so long left text is
                                        // passed through as it stands.
                                        if (nX != aoConfig.nLine) {
                                            C_SETxAddData(cPrnRowNum+cList1,cList2 + cList3)
                                            nX = aoConfig.nLine
                                            cList1 = ""
                                            cList2 = ""
                                            cList3 = ""
                                        }
                                        when (aoConfig.tSubCode) {
                                            "PdtCode" -> {
                                                cList1 += aoFieldDT.FTPdtCode + " "
                                            }
                                            "PdtName" -> {
                                                cList1 += cPrnPdtName + " "
                                            }
                                            "BarCode" -> {
                                                cList1 += aoFieldDT.FTXsdBarCode + " "
                                            }
                                            "Qty" -> {
                                                cList1 += aoFieldDT.FCXsdQty.toDouble().toDec(nC_DecShow)
                                            }
                                            "Unit" -> {
                                            }
                                            "Price" -> {
                                                // The price is appended unformatted, unlike the
                                                // nC_DecShow formatting used elsewhere.
                                                cList1 += " x " + aoFieldDT.FCXsdSetPrice
                                            }
                                            "VatType" -> {
                                                cList3 = cPrnVat
                                            }
                                            "TotalAmt" -> {
                                                cList2 = cPrnPdtSign + (aoFieldDT.FCXsdQty.toInt().toDouble() * aoFieldDT.FCXsdSetPrice).toDec(nC_DecShow)
                                            }
                                        }
                                        if (nCount == aoDTGrp06.size) {
                                            C_SETxAddData(cPrnRowNum+cList1,cList2 + cList3)
                                            cList1 = ""
                                            cList2 = ""
                                            cList3 = ""
                                        }
                                    }
                                    // The discount and charge lines repeat under every copy of the
                                    // item, and each copy shows the whole item's adjusted amount.
                                    if (aoC_DbTblDTDis_Sum.size > 0) {
                                        var nDisPrice = 0.0
                                        var nChgPrice = 0.0
                                        var nPrice = aoFieldDT.FCXsdAmtB4DisChg
                                        aoC_DbTblDTDis_Sum.forEach { aoFieldDis ->
                                            when{
                                                (aoFieldDis.FTXsdBarCode == aoFieldDT.FTXsdBarCode) && ((aoFieldDis.FTXddDisChgType=="1") ||(aoFieldDis.FTXddDisChgType=="2")) -> {
                                                    nDisPrice += aoFieldDis.FCXddValue!!.toDouble()
                                                }
                                                (aoFieldDis.FTXsdBarCode == aoFieldDT.FTXsdBarCode) && ((aoFieldDis.FTXddDisChgType=="3") ||(aoFieldDis.FTXddDisChgType=="4")) -> {
                                                    nChgPrice += aoFieldDis.FCXddValue!!.toDouble() }
                                            }
                                        }
                                        if (nDisPrice>0) {
                                            when {
                                                nPrice < 0 -> nPrice = nPrice + nDisPrice
                                                else -> nPrice = nPrice - nDisPrice
                                            }
                                            C_SETxAddData("   " + context!!.getString(R.string.tDis) + "(" + nDisPrice.toDec(nC_DecShow) + ")", "${nPrice.toDec(nC_DecShow)}" + "   ")
                                        }
                                        if (nChgPrice>0){
                                            when {
                                                nPrice < 0 -> nPrice -= nChgPrice
                                                else -> nPrice += nChgPrice
                                            }
                                            C_SETxAddData("   " + context!!.getString(R.string.tChg) + "(" + nChgPrice.toDec(nC_DecShow) + ")", "${nPrice.toDec(nC_DecShow)}" + "   ")
                                        }
                                    }
                                }
                                // The loop runs exactly nLoop times, and nLoop is at least 1 at
                                // this point.
                                if (nLoopCount == nLoop) {
                                    break
                                }
                                nLoopCount += 1
                            } while (true)
                        }
                    }
                }
            }
        }
        // Lines are appended to the shared oC_Array and nothing here clears it, so repeated calls
        // keep adding to the earlier output.
        return oC_Array
    }


}
