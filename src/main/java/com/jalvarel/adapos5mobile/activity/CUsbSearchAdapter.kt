/*
 * Shows a list of strings in a RecyclerView, one w30_usb_item row per entry of aItem, and passes a
 * tapped row's string to the UsbSearchInterface given to the constructor. Each row hides the name
 * view and shows the string in the address view. aItem is read directly, so a caller that changes
 * it must notify the adapter.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R

class CUsbSearchAdapter (var poCon: Context, var aItem:ArrayList<String>,var listener: UsbSearchInterface): RecyclerView.Adapter<CUsbSearchAdapter.UsbViewHolder>(){
    class UsbViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var name = itemView.findViewById<TextView>(R.id.otv30usbname)
        var address = itemView.findViewById<TextView>(R.id.otv30usbaddress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsbViewHolder {
        val vwProduct = LayoutInflater.from(poCon).inflate(R.layout.w30_usb_item,parent,false)
        return UsbViewHolder(vwProduct)
    }

    override fun getItemCount(): Int  = aItem.size

    override fun onBindViewHolder(holder: UsbViewHolder, position: Int) {
        holder.name.visibility = View.GONE
        holder.address.text = aItem[position]
        holder.itemView.setOnClickListener {
            listener.onClickItem(aItem[position])
        }
    }

    interface UsbSearchInterface{
        fun onClickItem(tStr: String)
    }
}
