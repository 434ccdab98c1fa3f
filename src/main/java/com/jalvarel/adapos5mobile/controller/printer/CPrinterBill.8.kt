package com.jalvarel.adapos5mobile.controller.printer

import android.annotation.SuppressLint
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Environment
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlPrinterMsg
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.cmlPrintSlip
import com.jalvarel.adapos5mobile.utilities.CVB
import java.io.File
import java.text.DecimalFormat

class CPrinterBill
{
    private var cWidth:Int = 0
    private var cHight:Int = 0
    private var cLine:Float = 0f
    private lateinit var oC_Array:ArrayList<CmlPrinterObj>

    //Paint
    private lateinit var oAlignLeft: Paint
    private lateinit var oAlignCenter: Paint
    private lateinit var oAlignRight: Paint
    private lateinit var rect_paint: Paint
    private lateinit var text_paint: Paint
    private var nC_ColLimit = 0

    //Library
    private lateinit var oDatabaseCommand: CAdaAccDB

    // Turns slip items into one bitmap row per printed line and returns the shared list, which
    // ends with a blank row flagged 3.
    fun C_PRNxPrintFullBill(aoSlip:ArrayList<cmlPrintSlip>):ArrayList<CmlPrinterObj>
    {
        var oMsg = CmlPrinterMsg()

        for(oItem in aoSlip)
        {
            // An item with nLine 1 starts a new printed line, so the parts gathered so far are
            // drawn first.
            if(oItem.nLine == 1)
            {
                // nCut counts the parts gathered; a single part is drawn centred on its own.
                if(oMsg.nCut == 1)
                {
                    C_SETxAddData(oMsg.tMsgC!!)
                }
                else if (oMsg.tMsgL != null)
                {
                    // Left, centre and right parts go to one row with no column truncation,
                    // because isFull is false.
                    C_SETxAddData(oMsg.tMsgL!!, oMsg.tMsgC!!, oMsg.tMsgR!!, false)
                }
                // A fresh holder is used so parts never carry over into the next line.
                oMsg = CmlPrinterMsg()
            }

            // Position 0 is the centre text, 1 the left and 2 the right; any other position is
            // ignored.
            when(oItem.nPosition)
            {
                0 -> {oMsg.tMsgC = oItem.tMsg;oMsg.nCut++}
                1 -> {oMsg.tMsgL = oItem.tMsg;oMsg.nCut++}
                2 -> {oMsg.tMsgR = oItem.tMsg;oMsg.nCut++}
            }

        }
        // The closing blank row is tagged 3, unlike every text row.
        C_SETxAddData()
        return oC_Array
    }

    // Wraps each source line by measured pixel width, not character count, and draws one bitmap
    // per wrapped piece.
    private fun C_SETxAddRmk(tStr:String)
    {
        val bounds = Rect()
        val lines = tStr.lines()

        for (oLine in lines)
        {
            var tLine = oLine
            oAlignLeft.getTextBounds(tLine, 0, tLine.length, bounds)
            var cTestWidth: Int = bounds.width()
            oAlignLeft.getTextBounds(tLine, 0, tLine.length, bounds)
            cTestWidth = bounds.width()
            while (cTestWidth > cWidth) {
                var tTmpLine = tLine
                // Drops one trailing character at a time until the piece fits cWidth; the piece is
                // drawn and the rest is measured again.
                while (cTestWidth > cWidth) {
                    tTmpLine = tTmpLine.substring(0, tTmpLine.length - 1)
                    oAlignLeft.getTextBounds(tTmpLine, 0, tTmpLine.length, bounds)
                    cTestWidth = bounds.width()
                }
                // Keeps only the part not yet drawn. For example, if "ABCDEFG" fits only as
                // "ABCDE", "FG" becomes the next row.
                tLine = tLine.substring(tTmpLine.length, tLine.length)
                val oImage: Bitmap = Bitmap.createBitmap(cWidth, cHight, Bitmap.Config.ARGB_8888)
                val cvs = Canvas(oImage)
                cvs.drawRect(0f, 0f, 400f, cvs.height + 0f, rect_paint)
                cvs.drawText(tTmpLine, 0f, cLine, oAlignLeft)
                oC_Array.add(CmlPrinterObj(oImage))
                oAlignLeft.getTextBounds(tLine, 0, tLine.length, bounds)
                cTestWidth = bounds.width()
                cTestWidth = bounds.width()
            }
            // The remainder that fits, or an empty line, always gets its own row.
            val oImage: Bitmap = Bitmap.createBitmap(cWidth, cHight, Bitmap.Config.ARGB_8888)
            val cvs = Canvas(oImage)
            cvs.drawRect(0f, 0f, 400f, cvs.height + 0f, rect_paint)
            cvs.drawText(tLine, 0f, cLine, oAlignLeft)
            oC_Array.add(CmlPrinterObj(oImage))
        }

    }

    private fun C_SETxAddData()
    {
        val oImage: Bitmap = Bitmap.createBitmap(cWidth, cHight,
            Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW : Float = cvs.width - 00f
        val cTmpW2 : Float = cvs.width - 00f
        cvs.drawRect(0f, 0f, 400f, cvs.height + 0f, rect_paint)
        oC_Array.add(CmlPrinterObj(oImage,3))



    }

    // pnAlign 1 draws left, 3 right, and any other value centred; 4 draws a fixed text instead of
    // ptString1.
    private fun C_SETxAddData(ptString1: String, pnAlign: Int = 0){

        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight,
            Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW : Float = cvs.width/2F - 7F
        val cTmpW2 : Float = cvs.width - 00f

        when(pnAlign)
        {
            1 ->
            {
                cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
                cvs.drawText(ptString1, -5f, cLine, oAlignLeft)
            }
            3 ->
            {
                cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
                // The trailing spaces keep right-aligned text away from the paper edge.
                cvs.drawText(ptString1 + "   ", cTmpW2, cLine, oAlignRight)
            }
            4 ->
            {
                cvs.drawRect(00f, 0f, 400 + 00f, cvs.height + 0f, rect_paint)
                cvs.drawText("temp text", cTmpW, cLine, text_paint)
            }
            else ->
            {
                cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
                cvs.drawText(ptString1, cTmpW, cLine, oAlignCenter)
            }
        }
        oC_Array.add(CmlPrinterObj(oImage))


    }

    private fun C_SETxAddData(ptString1: String, ptString2: String)
    {

        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight, Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW2 : Float = cvs.width - 00f
        cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
        cvs.drawText(ptString1, 0f, cLine, oAlignLeft)
        cvs.drawText(ptString2 + "    ", cTmpW2, cLine, oAlignRight)
        oC_Array.add(CmlPrinterObj(oImage))

    }

    // Three-column row. With isFull, the first column is cut to nC_ColLimit-2 characters and the
    // second to nC_ColLimit; the third is never cut.
    private fun C_SETxAddData(ptString1: String, ptString2: String,ptString3: String,isFull:Boolean = true)
    {
        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight, Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW1 : Float = cvs.width/7F
        val cTmpW2 : Float = cvs.width - 00f
        //Spilt
        var tData1 = ptString1
        var tData2 = ptString2
        if(isFull)
        {
            if(tData1.length > nC_ColLimit-2) tData1 = tData1.substring(0, nC_ColLimit-2)
        }
        if(isFull)
        {
            if(tData2.length > nC_ColLimit) tData2 = tData2.substring(0, nC_ColLimit)
        }

        cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
        cvs.drawText(tData1, 0f, cLine, oAlignLeft)
        // The second column starts at 3/7 of the width minus 25px. For example, 420px wide gives
        // 155px.
        cvs.drawText(tData2, cTmpW1*3-25, cLine, oAlignLeft)
        cvs.drawText(ptString3 + "    ", cTmpW2, cLine, oAlignRight)
        oC_Array.add(CmlPrinterObj(oImage))

    }

    // Adds one "SN" row per serial stored for the matching sale line; nothing is added when stock
    // control is on.
    @SuppressLint("Recycle")
    fun C_GETxSNBill(ptPdtCode:String,ptBarCode:String)
    {

        try
        {
            // quotes are doubled so the codes cannot break out of the SQL literals
            val tPdtCode = ptPdtCode.replace("'", "''")
            val tBarCode = ptBarCode.replace("'", "''")
            val oSql = StringBuilder()
            oSql.append("SELECT FNXsdSeqNo")
            oSql.append("\n")
            oSql.append("FROM ${CVB.tVB_TmpSalDT}")
            oSql.append("\n")
            oSql.append("WHERE " +
                    "FTPdtCode = '$tPdtCode' AND " +
                    "FTXsdBarCode='$tBarCode' AND " +
                    "FTXshDocNo = '${CVB.tVB_SaleDocNo}'" +
                    " AND FTXsdStaPdt <> '4'"
            )
            oSql.append("\n")
            val oQuery = oDatabaseCommand.get(oSql.toString())
            oQuery.moveToFirst()
            // Only the first matching row's sequence number is used when several lines match.
            if(oQuery.count> 0 && !CVB.bVB_StkControl)
            {
                val nSeq= oQuery.getInt(oQuery.getColumnIndex("FNXsdSeqNo"))
                var tSql = " FROM ${CVB.tVB_TmpSalDTSN}"
                tSql+= " where FNXsdSeqNo=$nSeq  "
                val oQuerySNTmp: Cursor = oDatabaseCommand.get("SELECT * " +
                        "\n" + tSql+  "\n")
                oQuerySNTmp.moveToFirst()
                oQuerySNTmp.count
                if (oQuerySNTmp.count > 0) {
                    val nListItem: Int = oQuerySNTmp.count
                    for (i in 1..nListItem) {
                        oQuerySNTmp.moveToPosition(i-1)
                        // Four-column overload with the serial in the first quarter and the other
                        // columns empty.
                        C_SETxAddData(
                            "  SN : " + oQuerySNTmp.getString(oQuerySNTmp.getColumnIndex("FTPdtSerial")),
                            "",
                            "",
                            ""
                        )
                    }
                }
            }

            oQuery.close()
            oSql.clear()
        }
        catch (oEx:Exception){
        }
    }

    // Same layout as the three-column row, but 10px shorter with the baseline raised 7px, and the
    // first column is cut to nC_ColLimit-3.
    private fun C_SETxAddData2(ptString1: String, ptString2: String,ptString3: String,isFull:Boolean = true)
    {
        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight-10, Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW1 : Float = cvs.width/7F
        val cTmpW2 : Float = cvs.width - 00f

        //Spilt
        var tData1 = ptString1
        var tData2 = ptString2
        if(isFull)
        {
            if(tData1.length > nC_ColLimit-3) tData1 = tData1.substring(0, nC_ColLimit-3)
        }
        if(isFull)
        {
            if(tData2.length > nC_ColLimit) tData2 = tData2.substring(0, nC_ColLimit)
        }

        cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
        cvs.drawText(tData1, 0f, cLine-7, oAlignLeft)
        cvs.drawText(tData2, cTmpW1*3-25, cLine-7, oAlignLeft)
        cvs.drawText(ptString3 + "    ", cTmpW2, cLine-7, oAlignRight)

        oC_Array.add(CmlPrinterObj(oImage))

    }

    // Places four texts left-aligned at 0, 1/4, 2/4 and 3/4 of the row width.
    private fun C_SETxAddData(ptString1: String, ptString2: String,ptString3: String,ptString4: String)
    {
        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight, Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW1 : Float = cvs.width/4F
        val cTmpW2 : Float = cvs.width - 00f
        cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
        cvs.drawText(ptString1, 0f, cLine, oAlignLeft)
        cvs.drawText(ptString2, cTmpW1, cLine, oAlignLeft)
        cvs.drawText(ptString3, cTmpW1+cTmpW1, cLine, oAlignLeft)
        cvs.drawText(ptString4, cTmpW1*3, cLine, oAlignLeft)

        oC_Array.add(CmlPrinterObj(oImage))



    }

    // The range 0..pnChar is inclusive, so pnChar+1 characters are returned. For example, 3 gives
    // "----" for '-'. A negative count gives "".
    private fun C_GETtGetCharacter(pnChar:Int,ptChar: Char):String
    {
        var tStr = ""
        if(pnChar >= 0)
        {
            for(i in 0..pnChar)
            {
                tStr+=ptChar
            }
        }
        return tStr
    }

    // Counts Thai vowel and tone marks that stack on a base letter, so they take no column of
    // their own.
    private fun C_GETnGetNumberOfThaiChar(ptText:String):Int
    {
        val oThaiChar = arrayOf<Char>(
            'ุ','ู','ิ','ื','์','่','้','๊','๋',
            '็','ี','ั','ฺ','ึ')


        val nLength = ptText.length
        var nResult = 0
        for (i in 0 until nLength)
        {
            if(oThaiChar.contains(ptText[i])) nResult ++
        }

        return nResult
    }

    // Loads an image under the public Documents folder and adds it as one centred row, 200px wide.
    // Any failure, such as a missing file, adds nothing.
    private fun C_GETxImgPthToBM(ptPath:String)
    {
        try {
            val tPath = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .path+ptPath
            val file = File(tPath)
            val img = BitmapFactory.decodeFile(file.path)

            // Heights up to 200 are kept; any taller image is squeezed to 100px.
            val nImgHg = if(img.height <= 200) img.height else 100

            val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), nImgHg, Bitmap.Config.ARGB_8888)
            val cvs = Canvas(oImage)
            val cTmpW1 = cvs.width/2F - 100// centers the 200px wide image
            val cTmpW2 = cvs.width
            cvs.drawColor(Color.WHITE)

            val oBMPSet = ressizeHG(resizeByWidth(img,200), nImgHg)

            cvs.drawBitmap(oBMPSet, cTmpW1, 0f, oAlignCenter)
            if(oImage != null) oC_Array.add(CmlPrinterObj(oImage))

        }catch (e:Exception){

        }
    }

    // Groups thousands and shows pnShow decimals from 0 to 4; any other value shows 2. For
    // example, 1234.5 with 2 gives "1,234.50".
    private fun toDec(pcValue:Int,pnShow:Int):String
    {
        val df: DecimalFormat = when(pnShow){
            0 -> { DecimalFormat("###,###,##0") }
            1 -> { DecimalFormat("###,###,##0.0") }
            2 -> { DecimalFormat("###,###,##0.00") }
            3 -> { DecimalFormat("###,###,##0.000") }
            4 -> { DecimalFormat("###,###,##0.0000") }
            else -> { DecimalFormat("###,###,##0.00") }
        }
        return df.format(pcValue)
    }

    private fun toDec(pcValue:Double,pnShow:Int):String
    {
        val df: DecimalFormat = when(pnShow){
            0 -> { DecimalFormat("###,###,##0") }
            1 -> { DecimalFormat("###,###,##0.0") }
            2 -> { DecimalFormat("###,###,##0.00") }
            3 -> { DecimalFormat("###,###,##0.000") }
            4 -> { DecimalFormat("###,###,##0.0000") }
            else -> { DecimalFormat("###,###,##0.00") }
        }
        return df.format(pcValue)
    }

    private fun toDec(pcValue:String,pnShow:Int):String
    {
        val df: DecimalFormat = when(pnShow){
            0 -> { DecimalFormat("###,###,##0") }
            1 -> { DecimalFormat("###,###,##0.0") }
            2 -> { DecimalFormat("###,###,##0.00") }
            3 -> { DecimalFormat("###,###,##0.000") }
            4 -> { DecimalFormat("###,###,##0.0000") }
            else -> { DecimalFormat("###,###,##0.00") }
        }
        // Text that is not a number throws NumberFormatException here.
        return df.format(pcValue.toDouble())
    }

    // Scales to newWidth and keeps the aspect ratio. For example, 400x100 becomes 200x50.
    private fun resizeByWidth(img: Bitmap, newWidth: Int): Bitmap {
        // input image dimensions
        val h = img.height.toFloat()
        val w = img.width.toFloat()
        // calculate aspect ratio
        val aspectRatio = (w / h)
        // keep image aspect ratio by calculating the new height
        val newHeight = Math.round(newWidth / aspectRatio)
        // return resized image
        return Bitmap.createScaledBitmap(
            img,
            newWidth,
            newHeight,
            false
        )
    }


    // Changes only the height, so the aspect ratio is not kept.
    private fun ressizeHG(img: Bitmap, newheight: Int): Bitmap {
        return Bitmap.createScaledBitmap(img, img.width, newheight, false)
    }
}
