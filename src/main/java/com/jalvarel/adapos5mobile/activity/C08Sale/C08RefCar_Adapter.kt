/*
 * Lists a customer's vehicles in a RecyclerView. Each row shows the VIN, the model and the sale
 * date, which is turned from yyyyMMdd into dd/MM/yyyy, and rows are striped green and white by
 * turn. Tapping a row stores its position in nC_SelectedItem and rebinds both the old and the new
 * row so the highlight moves. The tap also hands that vehicle to the cmlRefCarLinsenter callback.
 * When the list holds exactly one vehicle, binding passes it to the callback without any tap.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlCustomerVehicleSet
import com.jalvarel.adapos5mobile.utilities.CSP

/**
 * nC_SelectedItem defaults to -1, so no row starts highlighted; it keeps the chosen position
 * across rebinds and scrolling.
 */
class C08RefCar_Adapter(val oC_CustomerVehicleSet: ArrayList<cmlCustomerVehicleSet.cmlResult>, var oCar: cmlRefCarLinsenter, var poCon: Context, var nC_SelectedItem: Int = -1) : RecyclerView.Adapter<C08RefCar_Adapter.C08RefCar_ViewHolder>() {

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C08RefCar_ViewHolder {
        var view = LayoutInflater.from(poParent.context).inflate(R.layout.w08refcar_cardview, poParent, false)
        return C08RefCar_ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return oC_CustomerVehicleSet.size
    }

    override fun onBindViewHolder(poHolder: C08RefCar_ViewHolder, pnPosition: Int) {
        try {
            // Position 0 gets green100, position 1 gets white, and so on; the selected row's dark
            // green further down overrides this stripe.
            if (pnPosition % 2 == 0)
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100));
            else
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white));
            with(poHolder) {
                with(oC_CustomerVehicleSet[pnPosition]) {
                    otv08carcode.setText(tVhVin)
                    otv08carmodel.setText(tModel)
                    otv08purchasedate.setText(CSP.C_GETtStringToDateString(tSaleDate, "yyyyMMdd", "dd/MM/yyyy"))
                    // This runs on every bind of the sole row, so the callback can fire more than
                    // once for the same vehicle.
                    if (oC_CustomerVehicleSet.size == 1)
                        oCar.C_GETxCarDetail(oC_CustomerVehicleSet[0])
                }
                itemView.setOnClickListener {
                    // The old index is rebound before it is overwritten and the new one after, so
                    // onBindViewHolder repaints both rows.
                    notifyItemChanged(nC_SelectedItem)
                    nC_SelectedItem = pnPosition
                    notifyItemChanged(nC_SelectedItem)
                    oCar.C_GETxCarDetail(oC_CustomerVehicleSet[pnPosition])
                }
                // Text colors are set in both branches because a recycled holder keeps the colors
                // from its previous binding.
                if (nC_SelectedItem == pnPosition) {
                    itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
                    otv08carcode.setTextColor(poCon.resources.getColor(R.color.white))
                    otv08carmodel.setTextColor(poCon.resources.getColor(R.color.white))
                    otv08purchasedate.setTextColor(poCon.resources.getColor(R.color.white))
                } else {
                    otv08carcode.setTextColor(poCon.resources.getColor(R.color.black))
                    otv08carmodel.setTextColor(poCon.resources.getColor(R.color.black))
                    otv08purchasedate.setTextColor(poCon.resources.getColor(R.color.black))
                }
            }
        } catch (e: Exception) {
            e.message
        }

    }

    /**
     * The owning screen implements this to receive the vehicle picked by a tap or found as the
     * only entry.
     */
    interface cmlRefCarLinsenter {
        fun C_GETxCarDetail(paoCustomerVehicleSet: cmlCustomerVehicleSet.cmlResult)
    }

    /**
     * The three text views are looked up once per holder, so binding does not search the layout
     * again.
     */
    class C08RefCar_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv08carcode: TextView = poItemView.findViewById<TextView>(R.id.otv08carcode)
        val otv08carmodel: TextView = poItemView.findViewById<TextView>(R.id.otv08carmodel)
        val otv08purchasedate: TextView = poItemView.findViewById<TextView>(R.id.otv08purchasedate)
    }
}
