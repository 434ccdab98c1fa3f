/*
 * Renders receipt lines as fixed-height bitmaps for a Sunmi printer helper: each line is black
 * text on a white strip whose width comes from the helper's paper check. Text width is estimated,
 * not measured: each counted character is 15 pixels, and each character from the Thai mark set
 * adds 5 pixels of offset. C_SETxInitial must run first, because C_SETxPaper reads the lateinit
 * context and throws if it was never set. C_SETxPrinter writes its estimates into nCountStr and
 * nStrError before reading them, so those fields hold only the last line measured.
 */
package com.example.myapplicationtest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.jalvarel.adaposhw.printer.SunmiPrintHelper

class PrintGetBitmap {

    /**
     * Set only by C_SETxInitial and read by C_SETxPaper.
     */
    private lateinit var oC_Context : Context

    /**
     * Height of every bitmap in pixels; text is drawn at baseline 30 inside this strip.
     */
    private var cHight : Int =  40
    private val cTextSize : Float = 26f
    /**
     * Estimated pixel width per counted character, used in place of measuring with Paint.
     */
    private val nWidthStr : Float = 15f

    /**
     * Estimated width and mark offset of the last string passed to C_SETxStringCenterAndRight.
     */
    private var nCountStr : Int = 0
    private var nStrError : Int = 0


     fun C_SETxInitial(poContext : Context) {
         oC_Context = poContext
     }


     /**
      * Returns width 575 when the helper's check returns "0" and 385 otherwise, asking the printer
      * again on every call.
      */
     fun C_SETxPaper() : Int{
         val ptSunmiPrintHelper: SunmiPrintHelper = SunmiPrintHelper.getInstance()
         val ptGetModel = ptSunmiPrintHelper.printCheckPaper001(oC_Context)

         return if (ptGetModel == "0") 575 else 385
    }

    /**
     * Splits characters into mark-set members (the set string also contains spaces and a comma)
     * and the rest; for example "ABC" stores nCountStr 45 and nStrError 0.
     */
    fun C_SETxStringCenterAndRight(ptString: String) {

        var nCntStr = 0
        var nCntPoint = 0


        for (ptChar in ptString) {
            if ("ั ี ๊ ้ ็ ่ ๋ ิ ื ์ ,".contains(ptChar.toString())) nCntPoint++
            else nCntStr++
        }
        nCountStr = (nCntStr * nWidthStr).toInt()
        nStrError = (nCntPoint * 5f).toInt()

    }

    /**
     * Same count as C_SETxStringCenterAndRight but returned instead of stored, so spaces and
     * commas add no width.
     */
    fun C_SETxCountStr(ptString: String) : Int{

        var nCntStr = 0

        for (ptChar in ptString) {
            if (!"ั ี ๊ ้ ็ ่ ๋ ิ ื ์ ,".contains(ptChar.toString())) nCntStr++

        }
        return (nCntStr * nWidthStr).toInt()
    }

    /**
     * Returns 5 pixels per mark-set character; callers add it to C_SETxCountStr to get a column's
     * full width.
     */
    fun C_SETxStrError(ptString: String) : Int{

        var nCntPoint = 0

        for (ptChar in ptString) {
            if ("ั ี ๊ ้ ็ ่ ๋ ิ ื ์ ,".contains(ptChar.toString())) nCntPoint++

        }

        return (nCntPoint * 5f).toInt()
    }


    /**
     * pnType 0 draws the text at the left edge, 1 centres it and 2 aligns it right; any other type
     * draws only the background.
     */
    fun C_SETxPrinter(
            ptString : String,
            pnType : Int

    ) : Bitmap{


        val nPaper = C_SETxPaper()
        C_SETxStringCenterAndRight(ptString)

        //creates bitmap and store the image
        val bitmap : Bitmap = Bitmap.createBitmap(nPaper , cHight, Bitmap.Config.ARGB_8888)
        //creates a canvas to do your operations
        val canvas = Canvas(bitmap)


        // With paper 575 and "ABC": (575 - 45) / 2 + 0 = 265 for centre, and 575 - 45 = 530 for
        // right.
        val nCenter = ((nPaper - nCountStr) / 2) + nStrError
        val nRight = (canvas.width - nCountStr)


        // An empty string returns the bitmap untouched, so it stays transparent with no white
        // background.
        if(ptString != "") {
            //draw background color
            canvas.drawRect(
                    0f,
                    0f,
                    0f + canvas.width,
                    0f + canvas.height,
                    rect_paint()
            );

            when (pnType) {
                0 ->
                    canvas.drawText(
                            ptString,
                            0F,
                            30F,
                            oAlignLeft())
                1 ->
                    canvas.drawText(
                            ptString,
                            nCenter.toFloat(),
                            30F,
                            oAlignLeft())
                2 ->
                    canvas.drawText(
                            ptString,
                            nRight.toFloat(),
                            30F,
                            oAlignLeft())
            }



        }

        return bitmap
    }

    /**
     * Text is drawn only when the first two, three or all four strings are filled in order; any
     * other combination yields just the white strip.
     */
    fun C_SETxPrinterColum(
            ptString1: String,
            ptString2: String,
            ptString3: String,
            ptString4: String
        ) : Bitmap{

        val nPaper = C_SETxPaper()

        //creates bitmap and store the image
        val bitmap : Bitmap = Bitmap.createBitmap(nPaper , cHight, Bitmap.Config.ARGB_8888)
        //creates a canvas to do your operations
        val canvas = Canvas(bitmap)


        // Combined width of the first three columns, including their mark offsets.
        val nNumberStr = (
                C_SETxCountStr(ptString1) + C_SETxStrError(ptString1)
                + C_SETxCountStr(ptString2) + C_SETxStrError(ptString2)
                + C_SETxCountStr(ptString3) + C_SETxStrError(ptString3) )

        val nCenter = ((nPaper - nNumberStr) / 2)
        // nAverage is the equal gap between four columns: four "AB" strings on 575 give nNumberStr
        // 90 and (575 - 120) / 3 = 151, so columns start at 0, 181, 362 and 545.
        val nAverage = ((nPaper - (nNumberStr
                + C_SETxCountStr(ptString4) + C_SETxStrError(ptString4))) / 3)


        val nCloum2 = C_SETxCountStr(ptString1) + C_SETxStrError(ptString1) + nAverage
        val nCloum3 = nCloum2 + C_SETxCountStr(ptString2) + C_SETxStrError(ptString2) + nAverage
        val nCloum4 = nPaper - (C_SETxCountStr(ptString4) + C_SETxStrError(ptString4))


        //draw background color
        canvas.drawRect(
                0f,
                0f,
                0f + canvas.width,
                0f + canvas.height,
                rect_paint()
        );

        if (ptString1 != "" && ptString2 != "" && ptString3 == "" && ptString4 == "") {

            canvas.drawText(
                    ptString1,
                    0.toFloat(),
                    30F,
                    oAlignLeft()
            )

            // The right-hand column is placed using the counted width only; its mark offset is not
            // subtracted.
            canvas.drawText(
                    ptString2,
                    (canvas.width - C_SETxCountStr(ptString2)).toFloat(),
                    30F,
                    oAlignLeft()
            )

        }
        else if(ptString1 != "" && ptString2 != "" && ptString3 != "" && ptString4 == "") {
            canvas.drawText(
                    ptString1,
                    0.toFloat(),
                    30F,
                    oAlignLeft()
            )

            // The middle column starts after the first plus half the spare space: three "AB"
            // strings give 30 + (575 - 90) / 2 = 272.
            canvas.drawText(
                    ptString2,
                    (C_SETxCountStr(ptString1) + C_SETxStrError(ptString1) + nCenter).toFloat(),
                    30F,
                    oAlignLeft()
            )

            canvas.drawText(
                    ptString3,
                    (canvas.width - C_SETxCountStr(ptString3)).toFloat(),
                    30F,
                    oAlignLeft()
            )
        }
        else if(ptString1 != "" && ptString2 != "" && ptString3 != "" && ptString4 != ""){
            canvas.drawText(
                    ptString1,
                    0F,
                    30F,
                    oAlignLeft()
            )

            canvas.drawText(
                    ptString2,
                    (nCloum2).toFloat(),
                    30F,
                    oAlignLeft()
            )

            canvas.drawText(
                    ptString3,
                    (nCloum3).toFloat(),
                    30F,
                    oAlignLeft()
            )

            canvas.drawText(
                    ptString4,
                    (nCloum4).toFloat(),
                    30F,
                    oAlignLeft()
            )
        }

        return bitmap
    }


    /**
     * Builds a new Paint on each call; LEFT alignment makes x the text's starting edge, which is
     * why callers compute start positions themselves.
     */
    private fun oAlignLeft() : Paint{

        val pPaint = Paint()
        pPaint.color = Color.BLACK
        pPaint.textSize = cTextSize

        pPaint.textAlign = Paint.Align.LEFT

        return pPaint
    }


    /**
     * Solid white fill used to paint the whole strip before text is drawn.
     */
    private fun rect_paint() : Paint{

        val pPaint = Paint()
        pPaint.style = Paint.Style.FILL
        pPaint.color = Color.WHITE
        return pPaint
    }




}
