package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDT
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDTDis
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDTDis_Sum
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDT_Sum
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPD
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlin.math.abs

class CPrinterBill
{
    private val nC_DecShow = CVB.nVB_DecShow
    private var nStaSumPrn = 0

    // ###DB
    private var aoC_DbTblDT: ArrayList<CmlDbTblDT> = ArrayList()
    private var aoC_DbTblDTDis: ArrayList<CmlDbTblDTDis> = ArrayList()
    private var aoC_DbTblDT_Sum: ArrayList<CmlDbTblDT_Sum> = ArrayList()
    private var aoC_DbTblDTDis_Sum: ArrayList<CmlDbTblDTDis_Sum> = ArrayList()
    private var aoC_DbTblPD: ArrayList<CmlDbTblPD> = ArrayList()

    private var oC_Array: ArrayList<CmlPrinterObj> = ArrayList()

    private var context: Context? = null
    //######################## Loop Data

    fun C_PRNxPrintDT(pbPicking: Boolean): ArrayList<CmlPrinterObj>
    {
        var nQty: Int
        var nRow = 0
        if (pbPicking)
        {
            // Picking list: code, remark, quantity, then the product name
            if (aoC_DbTblDT_Sum.size > 0)
                for (oDT: CmlDbTblDT_Sum in aoC_DbTblDT_Sum)
                {
                    // Picking lists print the quantity with no decimals and leave out prices,
                    // discounts and promotions.
                    C_SETxAddData2("${oDT.FTPdtCode}", "${oDT.FTXsdRmk}", "${oDT.FCXsdQty.toDec(0)}")
                    // The name source is read again for every row, so a setting change during the
                    // loop applies to the rows after it.
                    val nVB_PrnPdtNameBy: Int = (CVB.nVB_PrnPdtNameBy)
                    //###Print PdtName
                    val PdtName: String = when (nVB_PrnPdtNameBy)
                    {
                        // Setting 0, or any value other than 1 to 3, prints no product name.
                        0 -> ""
                        1 -> oDT.FTXsdPdtNameABB //Key
                        2 -> oDT.FTXsdPdtName //Key
                        3 -> oDT.FTXsdPdtNameOTH //Key
                        else -> ""
                    }
                    // The leading space sets the name off from the code line above it. The empty
                    // call that follows adds a blank spacer after each item.
                    C_SETxAddData(" $PdtName", 1)
                    C_SETxAddData()
                }
        }
        else
        {
            // A value of 1 prints the summed lines. Any other value prints one line per unit from
            // the detail rows.
            when (nStaSumPrn)
            {
                1 ->
                {
                    nRow = 0
                    var nRow2 = 0

                    if (aoC_DbTblDT_Sum.size > 0)
                        for (oDT: CmlDbTblDT_Sum in aoC_DbTblDT_Sum)
                        {
                            var PdtName: String = ""
                            var C_Num: String = ""
                            var C_Space: String = ""
                            // The default is three blanks so that lines without VAT keep the same
                            // width as the " V" lines.
                            var C_Vat: String = "   "
                            var C_VoidMark: String = ""

                            //###Validator : Print Row Number
                            if(CVB.bVB_PrnRowNum)
                            {
                                // Row numbers one to nine get an extra space, so numbers such as
                                // "9." and "10." both take four characters and the columns line
                                // up.
                                if (nRow < 9)
                                {
                                    C_Num = "${nRow + 1}.  "
                                }
                                else
                                {
                                    C_Num = "${nRow + 1}. "
                                }
                                // The indent on the quantity line matches the width of the
                                // row-number prefix. Without row numbers there is no prefix, so
                                // there is no indent either.
                                C_Space = "    "
                            }
                            //###Validator : Vat
                            if ((!oDT.FTXsdVatType.isNullOrEmpty()) || (oDT.FTXsdVatType == "1"))
                            {
                                C_Vat = " V"
                            }
                            var PrefixFreevoidStatus: Boolean = false

                            if (CVB.bVB_AlwPrnVoid == true)
                            {
                                // With void printing allowed, each status "4" line adds one to
                                // nRow2, so only every second such line gets the void prefix and
                                // the minus mark, after which the count goes back to zero.
                                if (oDT.FTXsdStaPdt == "4")
                                {
                                    PrefixFreevoidStatus = true
                                    nRow2 += 1
                                }
                            }
                            val nVB_PrnPdtNameBy: Int = (CVB.nVB_PrnPdtNameBy)
                            if (oDT.FTXsdStaPdt == "4")
                            {
                                // Both conditions must hold, so with void printing switched off
                                // nRow2 stays at zero and status "4" lines print their plain name.
                                if (PrefixFreevoidStatus == true && nRow2 == 2)
                                {
                                    //###Print PdtName
                                    PdtName = when (nVB_PrnPdtNameBy)
                                    {
                                        0 -> ""
                                        1 -> oDT.FTXsdPdtNameABB //Key
                                        2 -> oDT.FTXsdPdtName //Key
                                        3 -> oDT.FTXsdPdtNameOTH //Key
                                        else -> ""
                                    }
                                    // The context must be set before printing, since the localized
                                    // labels here and below are read through it.
                                    PdtName = context!!.getString(R.string.tvoid) + "-" + PdtName
                                    C_VoidMark = "-"
                                    nRow2 = 0
                                }
                                else
                                {
                                    //###Print PdtName
                                    PdtName = when (nVB_PrnPdtNameBy)
                                    {
                                        0 -> ""
                                        1 -> oDT.FTXsdPdtNameABB //Key
                                        2 -> oDT.FTXsdPdtName //Key
                                        3 -> oDT.FTXsdPdtNameOTH //Key
                                        else -> ""
                                    }
                                }

                            }
                            else if (oDT.FTXsdStaPdt == "3")
                            {
                                //###Print PdtName
                                PdtName = when (nVB_PrnPdtNameBy)
                                {
                                    0 -> ""
                                    1 -> oDT.FTXsdPdtNameABB //Key
                                    2 -> oDT.FTXsdPdtName //Key
                                    3 -> oDT.FTXsdPdtNameOTH //Key
                                    else -> ""
                                }
                                // Free items, status "3", always get the free prefix.
                                PdtName = context!!.getString(R.string.tfree) + "-" + PdtName
                            }
                            else
                            {
                                //###Print PdtName
                                PdtName = when (nVB_PrnPdtNameBy)
                                {
                                    0 -> ""
                                    1 -> oDT.FTXsdPdtNameABB //Key
                                    2 -> oDT.FTXsdPdtName //Key
                                    3 -> oDT.FTXsdPdtNameOTH //Key
                                    else -> ""
                                }
                            }

                            //###PrintMethod : PdtName
                            if (CVB.nVB_ChkShowPdtBarCode == 1)
                            {
                                //###################Set 1 : If Qty is more than 1
                                if (oDT.FCXsdQty.toInt() > 1)
                                {
                                    C_SETxAddData("$C_Num${oDT.FTPdtCode}", "$PdtName", "")
                                    C_SETxAddData(
                                        "$C_Space${oDT.FCXsdQty.toInt().toDec(nC_DecShow)} x ${
                                            oDT.FCXsdSetPrice.toDec(nC_DecShow)
                                        }",
                                        "$C_VoidMark${(oDT.FCXsdQty.toInt() * oDT.FCXsdSetPrice).toDec(
                                            nC_DecShow
                                        )}$C_Vat"
                                    )

                                    // The serial-number lines for the item are added right after
                                    // its quantity line, so they print under that item.
                                    C_GETxSNBill(oDT.FTPdtCode, oDT.FTXsdBarCode)
                                }
                                //###################Set 2 : If Qty is 1
                                else
                                {
                                    C_SETxAddData(
                                        "$C_Num${oDT.FTPdtCode}", "$PdtName",
                                        "$C_VoidMark${oDT.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }
                            }
                            else if (CVB.nVB_ChkShowPdtBarCode == 2)
                            {

                                //###################Set 1 : If Qty is more than 1
                                if (abs(oDT.FCXsdQty.toInt()) > 1)
                                {
                                    C_SETxAddData("$C_Num${oDT.FTXsdBarCode}", "$PdtName", "")
                                    C_SETxAddData(
                                        "$C_Space${oDT.FCXsdQty.toInt().toDec(nC_DecShow)} x ${
                                            oDT.FCXsdSetPrice.toDec(nC_DecShow)
                                        }",
                                        "$C_VoidMark${(abs(oDT.FCXsdQty.toInt()) * oDT.FCXsdSetPrice).toDec(
                                            nC_DecShow
                                        )}$C_Vat"
                                    )

                                    C_GETxSNBill(oDT.FTPdtCode, oDT.FTXsdBarCode)
                                }
                                //###################Set 2 : If Qty is 1
                                else
                                {
                                    C_SETxAddData(
                                        "$C_Num${oDT.FTXsdBarCode}", "$PdtName",
                                        "$C_VoidMark${oDT.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }

                            }
                            else
                            {
                                //###################Set 1 : If Qty is more than 1
                                if (oDT.FCXsdQty.toInt() > 1)
                                {
                                    // This is the layout without a code column. The name takes the
                                    // left column and the right side stays blank until the
                                    // quantity line below.
                                    C_SETxAddData("$C_Num$PdtName", "")
                                    C_SETxAddData(
                                        "$C_Space${oDT.FCXsdQty.toInt().toDec(nC_DecShow)} x ${
                                            oDT.FCXsdSetPrice.toDec(nC_DecShow)
                                        }",
                                        "$C_VoidMark${(oDT.FCXsdQty.toInt() * oDT.FCXsdSetPrice).toDec(
                                            nC_DecShow
                                        )}$C_Vat"
                                    )
                                }
                                //###################Set 2 : If Qty is 1
                                else
                                {
                                    C_SETxAddData(
                                        "$C_Num$PdtName",
                                        "$C_VoidMark${oDT.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }

                            }
                            // nRow counts only product lines across the whole summed list, so the
                            // numbering runs on through the bill.
                            nRow += 1

                            //###PrintMethod : Discout
                            if (aoC_DbTblDTDis_Sum.size > 0)
                            {

                                var nDis: Double = 0.0
                                var nChg: Double = 0.0


                                //######## Discout Price
                                var Price = oDT.FCXsdAmtB4DisChg
                                for (oDTDis: CmlDbTblDTDis_Sum in aoC_DbTblDTDis_Sum)
                                {
                                    // In the summed branch, adjustments are matched to the line by
                                    // barcode, so every line sharing a barcode collects the same
                                    // adjustments.
                                    if (oDTDis.FTXsdBarCode == oDT.FTXsdBarCode)
                                    {
                                        when (oDTDis.FTXddDisChgType)
                                        {
                                            "1" ->  //Discount
                                            {
                                                nDis += oDTDis.FCXddValue.toDouble()
                                            }
                                            "2" ->  //Discount
                                            {
                                                nDis += oDTDis.FCXddValue.toDouble()
                                            }
                                            "3" -> //Charge
                                            {
                                                nChg += oDTDis.FCXddValue.toDouble()
                                            }
                                            "4" -> //Charge
                                            {
                                                nChg += oDTDis.FCXddValue.toDouble()
                                            }

                                        }
                                    }
                                }
                                // A discount or charge line is printed only when its total is
                                // positive. Zero or negative totals print nothing.
                                if (nDis > 0)
                                {
                                    //Discount
                                    if (Price < 0)
                                    {
                                        Price += nDis
                                    }
                                    else
                                    {
                                        Price -= nDis
                                    }

                                    C_SETxAddData(
                                        "   ${context!!.getString(R.string.tDis)}(${
                                            nDis.toDec(nC_DecShow)
                                        })", "${Price.toDec(nC_DecShow)}   "
                                    )
                                }
                                if (nChg > 0)
                                {
                                    //Charge
                                    val ChgPrice = if (Price < 0) Price - nChg else Price + nChg

                                    C_SETxAddData(
                                        "   ${context!!.getString(R.string.tChg)}(${
                                            nChg.toDec(nC_DecShow)
                                        })", "${ChgPrice.toDec(nC_DecShow)}   "
                                    )
                                }

                            }
                        }
                }

                else ->
                {
                    // nStaSumPrn != 1
                    if (aoC_DbTblDT.size > 0)
                    {
                        for (oRow: CmlDbTblDT in aoC_DbTblDT)
                        {

                            nQty = oRow.FCXsdQty.toInt()
                            // Row numbering and void counting restart for each detail line
                            nRow = 0
                            var nRow2 = 0
                            // One receipt line is printed per unit of quantity, each showing the
                            // unit set price. A quantity of 3 gives three lines, and a quantity of
                            // zero or less gives none.
                            for (i in 1..nQty)
                            {
                                var PdtName: String? = ""
                                var C_Num: String = ""
                                // The per-unit branch uses two blanks here, which is the same
                                // width as " V".
                                var C_Vat: String = "  "
                                var C_VoidMark: String = ""

                                //###Validator : Print Row Number
                                if(CVB.bVB_PrnRowNum)
                                {
                                    if (nRow < 9)
                                    {
                                        C_Num = "${nRow + 1}.  "
                                    }
                                    else
                                    {
                                        C_Num = "${nRow + 1}. "
                                    }
                                }
                                //###Validator : Vat
                                if ((!oRow.FTXsdVatType.isNullOrEmpty()) || (oRow.FTXsdVatType == "1"))
                                {
                                    C_Vat = " V"
                                }
                                var PrefixFreevoidStatus: Boolean = false

                                if (CVB.bVB_AlwPrnVoid == true)
                                {
                                    if (oRow.FTXsdStaPdt == "4")
                                    {
                                        PrefixFreevoidStatus = true
                                        // nRow2 restarts for each detail line, so the second,
                                        // fourth and later printed copies of a status "4" line
                                        // carry the void prefix, while odd copies print as plain
                                        // lines.
                                        nRow2 += 1
                                    }
                                }
                                //###Validator : IsVoidProduct
                                if (oRow.FTXsdStaPdt == "4")
                                {
                                    if (PrefixFreevoidStatus == true && nRow2 == 2)
                                    {
                                        PrefixFreevoidStatus = false
                                        //###Print PdtName
                                        PdtName = oRow.FTXsdPdtName
                                        PdtName = context!!.getString(R.string.tvoid) + "-" + PdtName
                                        C_VoidMark = "-"
                                        nRow2 = 0
                                    }
                                    else
                                    {
                                        //###Print PdtName
                                        PdtName = oRow.FTXsdPdtName
                                    }

                                }
                                else if (oRow.FTXsdStaPdt == "3")
                                {
                                    //###Print PdtName
                                    PdtName = oRow.FTXsdPdtNameABB
                                    PdtName = context!!.getString(R.string.tfree) + "-" + PdtName
                                }
                                else
                                {
                                    //###Print PdtName
                                    PdtName = oRow.FTXsdPdtName
                                }
                                //###PrintMethod : PdtName
                                if (CVB.nVB_ChkShowPdtBarCode == 1)
                                {
                                    C_SETxAddData(
                                        "$C_Num${oRow.FTPdtCode}", "$PdtName",
                                        "$C_VoidMark${oRow.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }
                                else if (CVB.nVB_ChkShowPdtBarCode == 2)
                                {

                                    C_SETxAddData(
                                        "$C_Num${oRow.FTXsdBarCode}", "$PdtName",
                                        "$C_VoidMark${oRow.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }
                                else
                                {
                                    C_SETxAddData(
                                        "$C_Num$PdtName",
                                        "$C_VoidMark${oRow.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }
                                nRow += 1
                            }

                            //###PrintMethod : Discout
                            if (aoC_DbTblDTDis.size > 0)
                            {
                                //######## Discout Price
                                var Price = oRow.FCXsdAmtB4DisChg

                                // Discounts and charges are matched to this detail line by
                                // sequence number, not by barcode as the summed branch does.
                                var nRowDis = aoC_DbTblDTDis.filter()
                                { it.FNXsdSeqNo == oRow.FNXsdSeqNo }

                                var nDis: Double = 0.0
                                var nChg: Double = 0.0

                                for (oRowDis: CmlDbTblDTDis in nRowDis)
                                {
                                    when (oRowDis.FTXddDisChgType)
                                    {
                                        "1" ->  //Discount
                                        {
                                            nDis += oRowDis.FCXddValue
                                        }
                                        "2" ->  //Discount
                                        {
                                            nDis += oRowDis.FCXddValue
                                        }
                                        "3" -> //Charge
                                        {
                                            nChg += oRowDis.FCXddValue
                                        }
                                        "4" -> //Charge
                                        {
                                            nChg += oRowDis.FCXddValue
                                        }

                                    }
                                    // nDis and nChg keep growing across the matched rows and are
                                    // never reset, so once any discount has been seen, every later
                                    // matched row for this line also prints a discount line.
                                    if (nDis > 0)
                                        C_SETxAddData(
                                            "   ${context!!.getString(R.string.tDis)}(${oRowDis.FTXddDisChgTxt})",
                                            "${(oRowDis.FCXddNet - oRowDis.FCXddValue).toDec(nC_DecShow)}   "
                                        )
                                    if (nChg > 0)
                                        C_SETxAddData(
                                            "   ${context!!.getString(R.string.tChg)}(${oRowDis.FTXddDisChgTxt})",
                                            "${(oRowDis.FCXddNet + oRowDis.FCXddValue).toDec(nC_DecShow)}   "
                                        )
                                }


                            }

                        }

                    }
                }
            }
            //######################## Loop Data : PD

            if (aoC_DbTblPD.size > 0)
            {
                for (oRow: CmlDbTblPD in aoC_DbTblPD)
                {
                    var chk =
                        CVB.aoVB_CheckAPI.aoKADS // Validate Check ClientAPI
                    // An asterisk is put before each promotion line only when the check list is
                    // neither null nor empty.
                    var ASTERISK_KAD = if (!chk.isNullOrEmpty()) "*" else "" // Printer mark
                    // A negative amount is printed as a charge and a positive one as a discount.
                    // In both cases the printed number is the amount with its sign flipped.
                    if (oRow.FCXpdDis < 0)
                    {
                        C_SETxAddData(
                            "   $ASTERISK_KAD${context!!.getString(R.string.tChg)} ${
                                oRow.FTPmdGrpName
                            }",
                            "${(oRow.FCXpdDis * -1).toDec(nC_DecShow)}"
                        )
                    }
                    else
                    {
                        C_SETxAddData(
                            "   $ASTERISK_KAD${context!!.getString(R.string.tDis)} ${
                                oRow.FTPmdGrpName
                            }",
                            "${(oRow.FCXpdDis * -1).toDec(nC_DecShow)}"
                        )
                    }
                }
            }

            //######################## Spacing line
            C_SETxAddData()
        }
        // The shared list is returned as is, so rows added by earlier calls stay in it unless it
        // is cleared elsewhere.
        return oC_Array
    }
}
