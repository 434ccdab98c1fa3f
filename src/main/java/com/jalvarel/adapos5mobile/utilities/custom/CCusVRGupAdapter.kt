/*
 * Binds a list of CmlGup groups to rows showing the group name and an image that Glide loads from
 * a PNG in the public Documents folder, with a plain green fill when the image can't be shown.
 * Tapping a row stores its position as the selection, passes the item to the listener and redraws
 * every row, so only the selected row gets the green100 background.
 */
package com.jalvarel.adapos5mobile.utilities.custom

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.custom.CmlGup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.util.ArrayList

class CCusVRGupAdapter(var poCon: Context,
                       var paoItem: ArrayList<CmlGup>,
                       var poListener: CCusVRecyGroup.CCusVRGupListener?): RecyclerView.Adapter<CCusVRGupAdapter.CCusVRGupHolder>()  {

    /**
     * Position of the highlighted row; it starts at 0, so the first group is highlighted before
     * any tap.
     */
    var nC_Selected: Int = 0

    class CCusVRGupHolder(oView: View): RecyclerView.ViewHolder(oView){
        var oView = oView
        var oV = oView
        var oiv08gupimg = oView.findViewById<ImageView>(R.id.oiv08gupimg)
        var otv08gupname = oV.findViewById<TextView>(R.id.otv08gupname)
        var oImgTarget: CustomTarget<Drawable?>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CCusVRGupHolder {
        val oView = LayoutInflater.from(poCon).inflate(R.layout.wcn_cus_regup,parent,false)

        return CCusVRGupHolder(oView)
    }

    override fun getItemCount(): Int {
        return paoItem.size
    }

    override fun onBindViewHolder(holder: CCusVRGupHolder, position: Int) {

        holder.otv08gupname.text = paoItem[position].FTTcgName

        // Image file name is the group code, e.g. code "A01" loads
        // Documents/Jalvarel/AdaImage/Product/TouchGroup/A01.png.
        val tFileAddress = "/Jalvarel/AdaImage/Product/TouchGroup/${paoItem[position].FTTcgCode}.png"
        val tFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + tFileAddress

        val cImgStore = File(tFilePath)

        // Keys Glide's cache on the path plus the file's modification time, so a replaced image
        // file is loaded again rather than taken from the cache; a missing file gives lastModified
        // 0.
        val signature = ObjectKey(tFileAddress + cImgStore.lastModified())

        // A recycled holder may still have a load running for an earlier row, and clearing it
        // first keeps that image from landing on this row.
        holder.oImgTarget?.let { Glide.with(poCon).clear(it) }
        holder.oImgTarget = Glide.with(poCon)
            .load(cImgStore)
            .signature(signature)
            .into(object : CustomTarget<Drawable?>(){
                override fun onResourceReady(
                    poResource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    holder.oiv08gupimg.setImageDrawable(poResource)
                }

                // Cleared loads and failed loads, such as one for a missing file, show a plain
                // green400 fill instead of an image.
                override fun onLoadCleared(placeholder: Drawable?) {
                    holder.oiv08gupimg.setImageDrawable(ColorDrawable(poCon.resources.getColor(R.color.green400)))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    holder.oiv08gupimg.setImageDrawable(ColorDrawable(poCon.resources.getColor(R.color.green400)))
                }
            })

        holder.itemView.setOnClickListener {
            // The position is captured at bind time. Redrawing every row is needed because both
            // the old and the new selected row change background.
            nC_Selected = position
            poListener?.onSelected(paoItem[position])
            notifyDataSetChanged()
        }

        if (position == nC_Selected) {
            holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(poCon,R.color.white))
        }

    }

}
