package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CLog
import java.text.DecimalFormat
import java.util.Locale
import org.jetbrains.anko.dip

class C36APAddPdtPage : Fragment() {

    /**
     * These fields live in the companion object, so every instance of this page shares them, and
     * they keep their values as long as the process lives. Reset them explicitly when a new entry
     * starts.
     */
    companion object {
        var isImage = false
        var bPdtSearchFlag = false

        var isUpdateImage = true
        var tTmpPdtOnline : CmlSearchPdt? = null
        var tTmpSch = ""
        var tTmpPdt = ""
        var tTmpPdtID = -1
        var nTmpCplor = -1
        var bC_FlagImage = false
        var tC_GupSelect = ""
        var bPdtOffline = true

        var tC_oetBar = ""
        var tC_Fact = ""
        var tC_Cost = ""
        var tC_Price = ""

        //BarAdapter
        var aoBarItem: ArrayList<CmlBarItem> = ArrayList()
        var isScan = false

        var bC_FlagFirstSign = true

        var bFlagUpdate = false
        var nPositionUpdate = -1
    }



    /**
     * Confirming removes the barcode row at position. The index must be valid in aoBarItem, or
     * removeAt throws.
     */
    private fun C_ALTxMSG(ptMsg: String, position: Int) {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnError)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 3, ptMsg)
        mBuilder.setCancelable(true)

        mBuilder.setPositiveButton(getString(R.string.wcnOk)) { dialog, _ ->

            aoBarItem.removeAt(position)
            C_RCVxBarAdapter(aoBarItem)
            view!!.findViewById<EditText>(R.id.oet36barBar).text = "".toEditable()
            dialog.cancel()
        }

        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            dialog.cancel()
        }

        mBuilder.create().show()
    }
    /**
     * onUpload is not read. This overload differs from the Int one only by its parameter type.
     */
    private fun C_ALTxMSG(ptMsg: String, onUpload: Boolean) {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = context!!.getString(R.string.wcnwaning)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSG $ptMsg")
        mBuilder.setCancelable(true)

        mBuilder.setPositiveButton(context!!.getString(R.string.wcnOk)) { dialog, _ ->
            C36APSummaryPage.setOnUploadPass(true)

            fragmentManager!!.popBackStack()
            dialog.cancel()
        }
        mBuilder.create().show()
    }

    /**
     * Accepting fills the form from poList when one is given. Without it, the product search runs
     * instead.
     */
    private fun C_ALTxMSGUpdateBarcodeSchTmp(ptMsg: String, poList : cmlAddproductTemp? = null) {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnError)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 3, ptMsg)
        mBuilder.setCancelable(true)

        mBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            if (poList != null) {
                C_SETxFieldLayout(poList)
            } else {
                C_SCHxSearchPdt()
            }
            dialog.cancel()
        }
        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            dialog.cancel()
        }
        mBuilder.create().show()
    }

    private fun C_ALTxMSGTextImage() {
        val mBuilder = AlertDialog.Builder(context)
        val mInflater = LayoutInflater.from(context)
        val mView = mInflater.inflate(R.layout.wcn_custom_title_input, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnfilltext)

        mView.findViewById<EditText>(R.id.oetDlgInput).hint = getString(R.string.tTexttoImage)

        mBuilder.setCustomTitle(mView)
        mBuilder.setCancelable(true)
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is forced open before focus is requested, so the dialog input is ready to
        // type in at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        mView.findViewById<EditText>(R.id.oetDlgInput).requestFocus()
        mBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            view!!.findViewById<TextView>(R.id.otv36text)!!.text = mView.findViewById<EditText>(R.id.oetDlgInput).text.toString().uppercase(Locale.getDefault())
            dialog.cancel()
        }

        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            dialog.cancel()
        }

        mBuilder.create().show()
    }

    private fun C_ALTxMSGBeforeCheck(ptMsg: String) {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnError)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 3, ptMsg)
        mBuilder.setCancelable(true)

        mBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        // Here the cancel button is the one that carries on with the update. The check button is
        // disabled first so it cannot be pressed again. Any exception from the update is caught
        // and the dialog still closes.
        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            try {
                view!!.findViewById<ImageButton>(R.id.oib36Chk).isEnabled = false
                C_UPDxInsertForUpdate()
            } catch (e: Exception){
            }
            dialog.cancel()
        }

        mBuilder.create().show()
    }

    private fun C_ALTxMSGPrice0() {
        val mBuilder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val mTvTxtTitle = mView.findViewById<TextView>(R.id.otvTitle)
        mTvTxtTitle.text = getString(R.string.wcnError)
        mBuilder.setCustomTitle(mView)
        mBuilder.setMessage(getString(R.string.t36Price0))
        CLog.C_WRIxLog(this.javaClass, 3, getString(R.string.t36Price0))
        mBuilder.setCancelable(true)


        // OK goes ahead with the update even though the price is zero, disabling the check button
        // first.
        mBuilder.setPositiveButton(getString(R.string.wcnOk)) { dialog, _ ->
            try {
                view!!.findViewById<ImageButton>(R.id.oib36Chk).isEnabled = false
                C_UPDxInsertForUpdate()
            } catch (e: Exception){
                dialog.cancel()
            }
            dialog.cancel()
        }

        mBuilder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            dialog.cancel()
        }

        mBuilder.create().show()
    }

    interface CListenerAddPdt {
        fun onFinish()
    }

    object DrawableUtil {
        fun writeTextOnDrawableInternal(
            context: Context,
            drawableId: Int,
            text: String,
            textSizeDp: Int,
            horizontalOffset: Int,
            verticalOffset: Int): BitmapDrawable {

            val bmp = BitmapFactory.decodeResource(context.resources, drawableId)
            // Resources decode to an immutable bitmap. Canvas needs a mutable ARGB_8888 copy to
            // draw on.
            val bmpCopy = bmp.copy(Bitmap.Config.ARGB_8888, true)
            val typeface = Typeface.create("Helvetica", Typeface.BOLD)

            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.typeface = typeface
            paint.textAlign = Paint.Align.LEFT
            paint.textSize = context.dip(textSizeDp).toFloat()

            val textBounds = Rect()
            paint.getTextBounds(text, 0, text.length, textBounds)

            val canvas = Canvas(bmpCopy)
            // shrink the text when it does not fit the drawable width
            if (textBounds.width() >= canvas.width - 4) {
                paint.textSize = context.dip(12).toFloat()
            }

            // x starts at one third of the width plus horizontalOffset. For y, shifting the
            // baseline by -(descent + ascent) / 2 centres the glyphs vertically. For example, with
            // ascent -15 and descent 5 on a 100 px tall canvas, y = 50 + 5 = 55.
            canvas.drawText(text,
                (canvas.width.toFloat()/3  + horizontalOffset).toFloat(),
                (canvas.height/2 + (-(paint.descent() + paint.ascent()) / 2)+verticalOffset).toFloat(),
                paint)

            return BitmapDrawable(context.resources, bmpCopy)
        }
    }

    private fun C_PRCtSplitFileName(ptPath : String) : String{
        // Returns the text after the last "/". A path with no slash comes back whole, and a
        // trailing slash gives an empty string.
        var tName = ptPath.split("/").toTypedArray()
        return tName[tName.size -1].toString()
    }

    /**
     * nShow picks 1 to 4 decimal places. Any other value gives 2.
     */
    private fun String.toDec(nShow: Int): String {
        val df = when (nShow) {
            1 -> {
                DecimalFormat("###,###,##0.0")
            }
            2 -> {
                DecimalFormat("###,###,##0.00")
            }
            3 -> {
                DecimalFormat("###,###,##0.000")
            }
            4 -> {
                DecimalFormat("###,###,##0.0000")
            }
            else -> {
                DecimalFormat("###,###,##0.00")
            }
        }
        // An empty string is formatted as zero. Grouping commas are removed before parsing, so
        // "1,234.5" with nShow 2 gives "1,234.50". Any other non-numeric text throws
        // NumberFormatException. Grouping and decimal symbols follow the default locale.
        return if (this == "") {
            df.format(("0").toDouble()).toString()
        } else {
            df.format(this.toString().replace(",", "").toDouble()).toString()
        }
    }

    fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)

    /**
     * The text is drawn 2 px left of the one-third mark, with no vertical shift.
     */
    fun Context.writeTextOnDrawable(drawableId: Int, text: String, textSize:Int = 20): BitmapDrawable {
        return DrawableUtil.writeTextOnDrawableInternal(this, drawableId, text,textSize,-2, 0)
    }
}
