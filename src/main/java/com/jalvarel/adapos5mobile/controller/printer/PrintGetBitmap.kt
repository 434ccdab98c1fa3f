/*
 * Renders one line of receipt text into a white strip bitmap as wide as the paper, for printing as
 * an image. Text width is estimated at 15 px per ordinary character instead of being measured, and
 * characters in the mark set only add a small shift. C_SETxPrinter places one string using the
 * fields C_SETxStringCenterAndRight sets, while C_SETxPrinterColum lays out up to four columns
 * with the stateless counters.
 */
package com.jalvarel.adapos5mobile.controller.printer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.jalvarel.adaposhw.printer.SunmiPrintHelper

object PrintGetBitmap : Application() {
    /**
     * Estimated width of the last string passed to C_SETxStringCenterAndRight; each call
     * overwrites it, so it must be set just before C_SETxPrinter reads it.
     */
    private var nCountStr  = 0
    /**
     * Bitmap height; every line is drawn with its baseline at y = 30.
     */
    private var cHight     = 40
    private val cTextSize  = 26f
    private val nWidthStr  = 15f
    /**
     * Extra shift of 5 px per mark-set character, added only to the centered position.
     */
    private var nStrError  = 0


    /**
     * Returns 575 px only when the paper check returns "0"; any other result gives 385 px.
     */
    fun C_SETxPaper(): Int {
        val oPrintHelp = SunmiPrintHelper.getInstance()
        val pnSize     = oPrintHelp.printCheckPaper001(this)

        return if(pnSize == "0"){
            575
        }else{
            385
        }
    }

    /**
     * Spaces and commas are also in the set, so they add to nStrError, not width; "TOTAL" gives
     * nCountStr 75 and nStrError 0.
     */
    fun C_SETxStringCenterAndRight(ptString : String){
        val nCount  = ptString.length
        var nInc1   = 0
        var nInc2   = 0

        for (i in 0 until nCount) {
            val nChar = ptString[i]

            if ("ั ี ๊ ้ ็ ่ ๋ ิ ื ์ ,".contains(nChar.toString())) {
                nInc1 += 1
            } else {
                nInc2 += 1
            }
        }

        nCountStr = (nWidthStr * nInc2).toInt()
        nStrError = (5f * nInc1).toInt()
    }

    /**
     * Counts 15 px per character outside the mark set, so "ABC" gives 45.
     */
    fun C_SETxCountStr(ptString : String) : Int{
        val nCount  = ptString.length
        var nInc1   = 0

        for (i in 0 until nCount) {
            val nChar = ptString[i]     // Thai marks: 0e31 0e35 0e4a 0e49 0e47 0e48 0e4b 0e34 0e37 0e4c

            if (!"ั ี ๊ ้ ็ ่ ๋ ิ ื ์ ,".contains(nChar.toString())) {
                nInc1 += 1
            }
        }

        return (nWidthStr * nInc1).toInt()
    }

    /**
     * Counts 5 px per mark-set character, so two spaces give 10.
     */
    fun C_SETxStrError(ptString : String) : Int{
        val nCount  = ptString.length
        var nInc1   = 0

        for (i in 0 until nCount) {
            val nChar = ptString[i]     // Thai marks: 0e31 0e35 0e4a 0e49 0e47 0e48 0e4b 0e34 0e37 0e4c

            if ("ั ี ๊ ้ ็ ่ ๋ ิ ื ์ ,".contains(nChar.toString())) {
                nInc1 += 1
            }
        }

        return 5* nInc1
    }

    fun C_SETxPrinter(ptString : String, pnType : Int): Bitmap {
        val nTextWide  = C_SETxPaper()

        // Must run before the positions below, which read the fields it sets.
        C_SETxStringCenterAndRight(ptString)

        val cBitmap = Bitmap.createBitmap(nTextWide,cHight, Bitmap.Config.ARGB_8888)
        val cCanvas = Canvas(cBitmap)

        //Left ----> 0
        //Center --> (nTextWide - nCountStr) / 2 + nStrError
        //Right ---> cCanvas.width - nCountStr

        val nWideCenter = ((nTextWide - nCountStr)/2) + nStrError
        // With 575 px and "TOTAL", center is (575-75)/2+0 = 250 and right is 575-75 = 500.
        val nSizeWide   = cCanvas.width - nCountStr

        // An empty string skips the white fill, so the bitmap stays transparent.
        if(ptString != ""){
            cCanvas.drawRect(0f, 0f, cCanvas.width+0f, cCanvas.height+0f, rect_paint())
            // Type 1 is left, 4 is right, and 2 or any other value centers.
            when(pnType){
                1 -> {
                    cCanvas.drawText(ptString, 0f, 30f, oAlignLeft())
                }
                2 -> {
                    cCanvas.drawText(ptString, nWideCenter.toFloat(), 30f, oAlignLeft())
                }
                4 -> {
                    cCanvas.drawText(ptString, nSizeWide.toFloat(), 30f, oAlignLeft())
                }
                else -> {
                    cCanvas.drawText(ptString, nWideCenter.toFloat(), 30f, oAlignLeft())
                }
            }
        }
        return cBitmap
    }

    /**
     * Text is drawn only when the non-empty strings are a prefix: first only, first two, first
     * three, or all four. Any other mix, such as an empty first string, gives a plain white strip.
     */
    fun C_SETxPrinterColum(ptString01 : String, ptString02: String, ptString03 : String, ptString04 : String) : Bitmap{

        val nTextWide  = C_SETxPaper()

        val cBitmap = Bitmap.createBitmap(nTextWide,cHight, Bitmap.Config.ARGB_8888)
        val cCanvas = Canvas(cBitmap)
        //Left ----> 0
        //Center --> computed from the widths of the columns
        //Right ---> cCanvas.width - width of the last column

        val nWideCenter = (nTextWide - (C_SETxCountStr(ptString01)+ C_SETxStrError(ptString01) + C_SETxCountStr(ptString02) + C_SETxStrError(ptString02) + C_SETxCountStr(ptString03) + C_SETxStrError(ptString03))) / 2
        // Equal gap for four columns: widths 15, 30, 45, 60 on 575 px give (575-150)/3 = 141.
        val nStr1       = ((nTextWide - (C_SETxCountStr(ptString01)+ C_SETxStrError(ptString01) + C_SETxCountStr(ptString02) + C_SETxStrError(ptString02) + C_SETxCountStr(ptString03) + C_SETxStrError(ptString03) + C_SETxCountStr(ptString04) + C_SETxStrError(ptString04))) / 3)
        val nStr2       = (C_SETxCountStr(ptString01)+ C_SETxStrError(ptString01)) + nStr1 // center on left
        // In that example column two starts at 15+141 = 156 and column three at 30+156+141 = 327.
        val nStr3       = (C_SETxCountStr(ptString02)+ C_SETxStrError(ptString02)) + nStr2 + nStr1 // center on center
        // Column four ends flush right, here 575-60 = 515.
        val nStrRight   = nTextWide - (C_SETxCountStr(ptString04) + C_SETxStrError(ptString04)) // right

        // With three strings the middle one starts at the first width plus nWideCenter: widths 15,
        // 30, 45 give 15+(575-90)/2 = 257.
        cCanvas.drawRect(0f, 0f, cCanvas.width+0f, cCanvas.height+0f, rect_paint())
        if(ptString01 != "" && ptString02 == "" && ptString03 == "" && ptString04 == ""){
            //Left
            cCanvas.drawText(ptString01, 0f, 30f, oAlignLeft())
            //Right
            cCanvas.drawText(ptString02, (cCanvas.width - C_SETxCountStr(ptString02)).toFloat(), 30f, oAlignLeft())
        }else if(ptString01 != "" && ptString02 != "" && ptString03 == "" && ptString04 == ""){
            //Left
            cCanvas.drawText(ptString01, 0f, 30f, oAlignLeft())
            //Right
            cCanvas.drawText(ptString02, (cCanvas.width - C_SETxCountStr(ptString02)).toFloat(), 30f, oAlignLeft())
        }else if(ptString01 != "" && ptString02 != "" && ptString03 != "" && ptString04 == ""){
            //Left
            cCanvas.drawText(ptString01, 0f, 30f, oAlignLeft())
            //Center
            cCanvas.drawText(ptString02, (C_SETxCountStr(ptString01)+ C_SETxStrError(ptString01) + nWideCenter).toFloat(), 30f, oAlignLeft())
            //Right
            cCanvas.drawText(ptString03, (cCanvas.width - C_SETxCountStr(ptString03)).toFloat(), 30f, oAlignLeft())
        }else if(ptString01 != "" && ptString02 != "" && ptString03 != "" && ptString04 != ""){
            //Left
            cCanvas.drawText(ptString01, 0f, 30f, oAlignLeft())
            //Center left
            cCanvas.drawText(ptString02, nStr2.toFloat(), 30f, oAlignLeft())
            //Center Center
            cCanvas.drawText(ptString03, nStr3.toFloat(), 30f, oAlignLeft())
            //Right
            cCanvas.drawText(ptString04, nStrRight.toFloat(), 30f, oAlignLeft())
        }

        return cBitmap
    }

    /**
     * A new black, size 26, left-aligned Paint is built for each draw, so every x above is where
     * the text starts.
     */
    private fun oAlignLeft(): Paint {
        val oPaint      = Paint()
        oPaint.color    = Color.BLACK
        oPaint.textSize = cTextSize
        oPaint.textAlign= Paint.Align.LEFT
        return oPaint
    }

    private fun rect_paint(): Paint {
        val oPaint      = Paint()
        oPaint.style    = Paint.Style.FILL
        oPaint.color    = Color.WHITE
        return oPaint
    }
}
