/*
 * Shows a list of scanned products as list cards or grid tiles in a RecyclerView, and sends taps
 * back to the host through the cmlClickItem callbacks. Each bind runs three blocking SQL lookups
 * against the shared local database: stock quantity, stock-control flag and image object. It then
 * fills in name, code, price and unit from the bound cmlPdt_Scan and global CVB settings. The
 * image object decides whether the picture is a solid colour or a product PNG that Glide loads
 * from the public Documents folder. A view tag ties each async image result to the holder's
 * current row.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey

import java.io.File
import java.util.Locale

/**
 * aoC_Pdt is the list the adapter reads by position, so any change to it needs updateData before
 * the next bind. pbGroupview fixes the layout for every row, and nC_SelectedItem uses -1 for no
 * selection.
 */
class C08Item_Adapter(
    var aoC_Pdt: ArrayList<cmlPdt_Scan>,
    var poAction: cmlClickItem,
    var nC_SelectedItem: Int = -1,
    var poCon : Context,
    var pbGroupview : Boolean
) :
    RecyclerView.Adapter<C08Item_Adapter.C08Item_ViewHolder>(){
    var oC_CSP = CSP()
    /**
     * The database reference is read from CVB once, when the adapter is built; later binds keep
     * using that same object.
     */
    var oDB = CVB.oVB_AdaDB

    /**
     * C_GETxClickItemImg gets the product and its upper-cased image label; C_GETxPdtItem gets the
     * product the user chose to add.
     */
    interface cmlClickItem {
        fun C_GETxClickItemImg(poPdt: cmlPdt_Scan, tcTextimage: String)
        fun C_GETxPdtItem(poPdt: cmlPdt_Scan)
    }

    /**
     * Both card layouts must contain every one of these ids, because the holder looks them up once
     * and reuses them across binds.
     */
    class C08Item_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val oiv08item: ImageView = poItemView.findViewById(R.id.oiv08item)
        val otv08itemname: TextView = poItemView.findViewById(R.id.otv08itemname)
        val otv08itemcode: TextView = poItemView.findViewById(R.id.otv08itemcode)
        val otv08uni: TextView = poItemView.findViewById(R.id.otv08uni)
        val otv08price: TextView = poItemView.findViewById(R.id.otv08price)
        val ocl08addarea = poItemView.findViewById<ConstraintLayout>(R.id.ocl08addarea)
        val oib08icon = poItemView.findViewById<ImageView>(R.id.oib08icon)
        val otv08textImage = poItemView.findViewById<TextView>(R.id.otv08textImage)
    }

    /**
     * viewType is ignored, so one adapter always shows one layout: the grid tile when pbGroupview
     * is true, the list card otherwise.
     */
    override fun onCreateViewHolder(pparent: ViewGroup, pnviewType: Int): C08Item_ViewHolder {
        val view: View

        if (pbGroupview) {
            view =
                LayoutInflater.from(poCon).inflate(R.layout.w08cardview_grid, pparent, false)
        }else{
            view = LayoutInflater.from(poCon).inflate(R.layout.w08cardview, pparent, false)
        }

        return C08Item_ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return aoC_Pdt.size
    }

    /**
     * Any exception is logged and ends the bind early, so views set later in this method keep
     * whatever a recycled holder showed before.
     */
    override fun onBindViewHolder(poHolder: C08Item_ViewHolder, pnPosition: Int) {
        try {

            var tC_TextImage: String = ""


//            Get Stock Qty
            val tC_StkQty = """
                SELECT FCStkQty FROM TPSTPdtStkBal
                WHERE FTPdtCode='${escapeSql(aoC_Pdt[pnPosition].FTPdtCode)}'
                AND FTBchCode='${escapeSql(CVB.tVB_BchCode)}'
                AND FTWahCode='${escapeSql(CVB.tVB_WahCode)}'
                LIMIT 1
                """.trimIndent()

//            Get Stock Type
            val tC_StkType = """
                SELECT FTPdtStkControl FROM TPSMPdt
                WHERE FTPdtCode='${escapeSql(aoC_Pdt[pnPosition].FTPdtCode)}'
                LIMIT 1
            """.trimIndent()


            // This query has no LIMIT; the helper reads only the first row it returns.
            val tC_TxtImageQuery = """
                SELECT FTImgObj  FROM TCNMImgPdt WHERE FTImgRefID='${escapeSql(aoC_Pdt[pnPosition].FTPdtCode)}'AND  FTImgTable='TCNMPdt'
            """.trimIndent()

            // A missing row gives 0 or an empty string, because both helpers catch their own
            // errors.
            val nC_StkQty = C_GETxgGetSingleValue(tC_StkQty)
            val nC_StkType = C_GETxgGetSingleValueString(tC_StkType)
            val tC_Img = C_GETxgGetSingleValueString(tC_TxtImageQuery)


            // Only the text after the last "/" is kept, and then split on ";". For example,
            // "a/b/#FF0000;xy" becomes ["#FF0000","xy"], which gives the label "XY" and the colour
            // branch below.
            var tC_ReaImage = SplitFileName(tC_Img)
            var tC_SplitImg = tC_ReaImage.split(";")




            // The label is set only when a second ";" segment exists; otherwise it is cleared to
            // empty.
            if (tC_SplitImg.size>1) {
                tC_TextImage = tC_SplitImg[1].uppercase(Locale.getDefault())
            }
            poHolder.otv08textImage.text = tC_TextImage


            poHolder.otv08itemname.text = aoC_Pdt[pnPosition].FTPdtName

      // A setting of 1 shows the barcode; any other value shows the product code.
      if (CVB.nVB_FmtShwPdt == 1) {
        poHolder.otv08itemcode.text = aoC_Pdt[pnPosition].FTBarCode
      } else {
        poHolder.otv08itemcode.text = aoC_Pdt[pnPosition].FTPdtCode
      }

            // Option "1" formats the decimal price. Any other value truncates it with toLong
            // before money formatting, so 12.75 is shown from 12.
            if (CVB.tVB_NumberFormatOption == "1") {
                poHolder.otv08price.text =
                    oC_CSP.C_SETtNumberFormat(aoC_Pdt[pnPosition].FCPdtPrice)
            } else {
                poHolder.otv08price.text =
                    oC_CSP.C_SETtNumberFormatMoney(aoC_Pdt[pnPosition].FCPdtPrice.toLong())
            }

            // Stock is shown only when the warehouse setting is "2". A product whose stock-control
            // flag is "1" shows its quantity, as in "5 PCS"; others show "- " before the unit.
            if (CVB.tVB_WahStaChkStk != "2") {
                poHolder.otv08uni.text = aoC_Pdt[pnPosition].FTPunName
            } else {
                if (nC_StkType != "1") {
                    poHolder.otv08uni.text = "- " + aoC_Pdt[pnPosition].FTPunName
                } else {
                    poHolder.otv08uni.text =
                        "$nC_StkQty " + aoC_Pdt[pnPosition].FTPunName
                }
            }

            // The filter stays on the view once installed, so later binds of the same holder also
            // cap the unit text at 5 characters.
            if (CVB.bVB_TabletMode) {
                if (aoC_Pdt[pnPosition].FTPunName.toString().length >= 6) {
                    poHolder.otv08uni.filters = arrayOf(InputFilter.LengthFilter(5))
                }
            }



            // Clearing the tag makes any Glide result still pending for this holder fail the tag
            // check and be ignored. A malformed colour string throws, and the outer catch handles
            // it.
            if (tC_SplitImg[0].startsWith("#")) {
                poHolder.oiv08item.setTag(R.id.oiv08item, null)
                poHolder.oiv08item.setBackgroundColor(Color.parseColor(tC_SplitImg[0]))
                poHolder.oiv08item.setImageDrawable(null)
            } else {
                // The path is stored as the tag so the Glide callbacks can confirm the holder
                // still shows this product.
                val projectName = "/Jalvarel/AdaImage/Product/${aoC_Pdt[pnPosition].FTPdtCode}.png"
                poHolder.oiv08item.setTag(R.id.oiv08item, projectName)
                val imageFile = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                        .getPath() + projectName
                )

                // The signature includes the file's last-modified time, so a file replaced on disk
                // misses the old cache entry instead of showing the stale image.
                Glide.with(poCon)
                    .load(imageFile)
                    .signature(ObjectKey("${projectName}${imageFile.lastModified()}"))
                    .into(object : CustomTarget<Drawable>() {

                        // A late result is dropped when the holder has since been bound to another
                        // image.
                        override fun onResourceReady(
                            poResource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            if (poHolder.oiv08item.getTag(R.id.oiv08item) != projectName) return
                            poHolder.oiv08item.setBackgroundColor(poCon.resources.getColor(R.color.white))
                            poHolder.oiv08item.setImageDrawable(poResource)

                            if (pbGroupview) {

                            } else {
                            }


                        }

                        // On failure the image becomes a flat green drawable, and the background
                        // colour is left unchanged.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (poHolder.oiv08item.getTag(R.id.oiv08item) != projectName) return
                            poHolder.oiv08item.setImageDrawable(
                                ColorDrawable(
                                    poCon.resources.getColor(R.color.green400)
                                )
                            )

                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }

            // The listeners capture the position at bind time; a list change without a rebind
            // would make them act on whatever item now sits at that index.
            if (!CVB.bVB_TabletMode) {
                poHolder.oiv08item.setOnClickListener {
                    poAction.C_GETxClickItemImg(aoC_Pdt[pnPosition],tC_TextImage)
                }
            }

            if (!CVB.bVB_TabletMode) {
                poHolder.ocl08addarea.setOnClickListener {
                    C_ADDxAddPdtByClick(pnPosition)
                }
            } else {
                poHolder.itemView.setOnClickListener {
                    C08Sale().bC_Option = false
                    C_ADDxAddPdtByClick(pnPosition)
                }
            }


            // The highlight shows only while nC_SelectedItem matches; tapping a row resets it to
            // -1 (see C_ADDxAddPdtByClick).
            if (nC_SelectedItem == pnPosition) {
                poHolder.itemView.setBackgroundColor(ContextCompat.getColor(poCon, R.color.green600))
            } else {

                if (pbGroupview) {
                    poHolder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            poCon,
                            R.color.white
                        )
                    )
                } else {
                    poHolder.itemView.background =
                        ContextCompat.getDrawable(poCon, R.drawable.bg_border_body_ww)
                }
            }
        } catch (e: Exception) {
            val oC_Logger = CSP()
            oC_Logger.C_WRIoLog4J(this.javaClass, 1).error(e.message)
            e.printStackTrace()

        }
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private fun escapeSql(ptValue: String?): String? {
        // A null value stays null and is interpolated into the query as the text null.
        return ptValue?.replace("'", "''")
    }

    /**
     * The selection is set and then immediately reset to -1, so no row stays highlighted after the
     * callback.
     */
    private fun C_ADDxAddPdtByClick(pnPosition: Int) {
        nC_SelectedItem = pnPosition
        nC_SelectedItem = -1
        poAction.C_GETxPdtItem(aoC_Pdt[pnPosition])
    }

    /**
     * Reads column 0 of the first row as text. A null cursor, an empty result or a read error is
     * caught and logged, and "" is returned.
     */
    fun C_GETxgGetSingleValueString(ptQuery: String): String {
        val oCursor = oDB.get(ptQuery)
        var tC_ReturnValue = ""
        // countDown runs on both the success and the error path before await, so await returns at
        // once and the call stays fully synchronous.
        val oSignal = java.util.concurrent.CountDownLatch(1)
        try {
            oCursor!!.moveToFirst()
            tC_ReturnValue = oCursor.getString(0)
            oSignal.countDown()
        } catch (e: Exception) {
            Log.d("test", "C_GETxgGetSingleValueString: $e ")
            oSignal.countDown()
        }
        oSignal.await()
        oCursor?.close()

        return tC_ReturnValue
    }

    /**
     * Returns the part after the last "/"; a value with no "/" comes back whole.
     */
    private fun SplitFileName(ptFileName: String): String {
        val tC_strSplit = ptFileName.split("/")
        var tC_ResultFile = ""
        tC_ResultFile = tC_strSplit.last()
        return tC_ResultFile
    }

    /**
     * Integer version of the lookup above; a missing stock row yields 0, which is then shown as
     * the quantity.
     */
    private fun C_GETxgGetSingleValue(ptQuery: String): Int {
        val oCursor = oDB.get(ptQuery)
        var nC_ReturnValue = 0
        val oSignal = java.util.concurrent.CountDownLatch(1)
        try {
            oCursor!!.moveToFirst()
            nC_ReturnValue = oCursor.getInt(0)
            oSignal.countDown()
        } catch (e: Exception) {
            Log.d("test", "C_GETxgGetSingleValue: $e ")
            oSignal.countDown()
        }
        oSignal.await()
        oCursor?.close()

        return nC_ReturnValue
    }

    /**
     * Rebinds every visible row, which re-runs all three database queries for each one.
     */
    fun updateData() {
        notifyDataSetChanged()
    }


}
