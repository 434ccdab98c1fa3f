/*
 * Shows banknotes in a RecyclerView. Each row uses Glide to load a PNG, named after the banknote
 * code, from the public Documents folder. When that file is missing, the row turns into a green
 * tile that shows the rate amount as text. A tap on the row or on its image passes the row's
 * CmlListBanknote to the cmlItemClick callback. Each holder keeps its current Glide target, so the
 * next bind can cancel that load before it starts a new one.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlListBanknote
import com.jalvarel.adapos5mobile.utilities.CVB
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import org.jetbrains.anko.textColor
import java.io.File

class C09Banknote_Adapter(
    val aoC_Banknote: ArrayList<CmlListBanknote>,
    var poC_Action: cmlItemClick,
    var poC_Context: Context
) : RecyclerView.Adapter<C09Banknote_Adapter.CViewHolder>() {
    private val oAlignCenter: Paint

    init {
        oAlignCenter = Paint()
        oAlignCenter.setColor(Color.WHITE)
        if (!CVB.bVB_TabletMode) {
            oAlignCenter.setTextSize(36F)
        } else {
            oAlignCenter.setTextSize(72F)
        }
        oAlignCenter.setTextAlign(Paint.Align.CENTER)
    }

    /**
     * Supplied by the hosting screen, this callback receives the tapped banknote item itself, not
     * its position.
     */
    interface cmlItemClick {
        fun C_GETxItem(poItem: CmlListBanknote)
    }


    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val oib09bank = poItemView.findViewById<ImageButton>(R.id.oib09bank)
        val otv09bank = poItemView.findViewById<TextView>(R.id.otv09bank)
        val ollBgn = poItemView.findViewById<View>(R.id.ollBgn)
        /**
         * This is the Glide target of the holder's latest load, kept so a rebind can clear it; it
         * is null until the first bind.
         */
        var oTarget: CustomTarget<Drawable>? = null

    }

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {

        val oCardView = LayoutInflater.from(poParent.context).inflate(R.layout.w09banknote_adapter, poParent, false)
        return CViewHolder(oCardView)
    }

    override fun getItemCount(): Int {
        return aoC_Banknote.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        val loPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Jalvarel/AdaImage/Others/BankNote/" + aoC_Banknote[pnPosition].FTBntCode + ".png"

        var loFile = File(loPath)

        // This cancels the earlier load for this recycled holder, so an image requested for a
        // previous row cannot arrive after this bind; clearing also runs onLoadCleared, which
        // empties the button.
        poHolder.oTarget?.let { Glide.with(poC_Context).clear(it) }
        // The holder is reset to image mode because an earlier failed load may have left it
        // showing text.
        poHolder.oib09bank.visibility = View.VISIBLE
        poHolder.otv09bank.visibility = View.GONE

        Glide.with(poC_Context)
                .load(File(loPath))
                .into(poHolder.oib09bank)

        poHolder.oTarget = Glide.with(poC_Context)
                .load(File(loPath))
                .signature(ObjectKey(loPath + loFile.lastModified()))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(poResource: Drawable, transition: Transition<in Drawable>?) {
                        poHolder.oib09bank.setImageDrawable(poResource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        poHolder.oib09bank.setImageDrawable(null)
                    }

                    // The holder switches to text only when the file is absent; if the file exists
                    // but cannot be decoded, the image button stays visible.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // No banknote image on disk: show the rate amount as text instead
                        if (!File(loPath).exists()) {
                            poHolder.oib09bank.visibility = View.GONE
                            poHolder.otv09bank.visibility = View.VISIBLE
                            poHolder.ollBgn.setBackgroundResource(R.color.green400)

                            // The amount is shown as its Int value, so no decimal part appears.
                            poHolder.otv09bank.setText(aoC_Banknote[pnPosition].FCBntRateAmt.toInt().toString())

                            poHolder.otv09bank.textColor = Color.WHITE

                            if (!CVB.bVB_TabletMode) {
                                poHolder.otv09bank.setTextSize(20F)
                            } else {
                                poHolder.otv09bank.setTextSize(36F)
                            }
                        }
                    }
                })

        // The image button is clickable and takes touches on its own area, so both it and the row
        // forward the same item.
        poHolder.itemView.setOnClickListener {
            poC_Action.C_GETxItem(aoC_Banknote[pnPosition])
        }
        poHolder.oib09bank.setOnClickListener {
            poC_Action.C_GETxItem(aoC_Banknote[pnPosition])
        }
    }
}
