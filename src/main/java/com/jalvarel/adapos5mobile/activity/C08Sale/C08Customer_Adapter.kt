/*
 * Shows a list of customers from one of two sources: a CmlCustomerSet when one is given, otherwise
 * the raItems of a CmlAdaCusRes. The selected row is tracked in nC_SelectedItem. A click moves the
 * selection and refreshes the old and new rows through notifyItemChanged, so each is rebound with
 * the right colors. For the customer-set source, the chosen customer is stored in the shared
 * C08Customer.aoC_CustomerSet list. For the other source, the chosen item is passed to
 * cmlAdaCus.C_GETxAdaCus. Each bind ends by dismissing the progress dialog given to the
 * constructor.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlAdaCusItem
import com.jalvarel.adapos5mobile.model.CmlAdaCusRes
import com.jalvarel.adapos5mobile.model.CmlCustomerSet
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

/**
 * nC_SelectedItem defaults to 0, so the first row is highlighted before any click. At least one of
 * the two sources must be non-null, because getItemCount force-unwraps aoC_CustomerAda when
 * aoC_CustomerSet is null.
 */
class C08Customer_Adapter(val aoC_CustomerSet: CmlCustomerSet? = null, var nC_SelectedItem: Int = 0,var poCon : Context,var poProgressDialog : ProgressDialog,var aoC_CustomerAda : CmlAdaCusRes? = null,var oListener: cmlAdaCus) :
    RecyclerView.Adapter<C08Customer_Adapter.C08Custer_ViewHolder>(){
    /**
     * Implemented by the caller to receive the chosen CmlAdaCusItem. It is called only for the
     * CmlAdaCusRes source.
     */
    interface cmlAdaCus {
        fun C_GETxAdaCus(poItem: CmlAdaCusItem)
    }

    /**
     * Holds the views of one w08customer_cardview row. ocv08tax is only made visible by the bind,
     * and only for the customer-set source.
     */
    class C08Custer_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv08cusid: TextView = itemView.findViewById(R.id.otv08cusid)
        val otv08cusfullname: TextView = itemView.findViewById(R.id.cusfullname)
        val otv08custel: TextView = itemView.findViewById(R.id.custel)
        val ocv08customer: CardView = itemView.findViewById(R.id.ocv08customer)
        val ocv08tax: TextView = itemView.findViewById(R.id.custax)
    }
    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C08Custer_ViewHolder {
        val inflater = LayoutInflater.from(poParent.context)
        val view = inflater.inflate(R.layout.w08customer_cardview, poParent, false)
        return C08Custer_ViewHolder(view)
    }
    /**
     * If both sources are given, the customer set wins, and raItems is then neither counted nor
     * shown.
     */
    override fun getItemCount(): Int {
        return if (aoC_CustomerSet != null) aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData.size
            else aoC_CustomerAda!!.raItems.size
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(poHolder: C08Custer_ViewHolder, pnPosition: Int) {
        try {
            // Rows are striped, with even positions (0, 2, 4…) green100 and odd ones white. The
            // selected row overrides this just below.
            if (pnPosition % 2 == 0) {
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
            } else {
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
            }
            // Runs on every bind, so the listener hears the selected item again each time any row
            // is shown. With a null aoC_CustomerAda the listener is not called.
            aoC_CustomerAda?.let { oListener.C_GETxAdaCus(it.raItems[nC_SelectedItem]) }

            // Holders are recycled, so both branches set the text colors. Without the else, a row
            // that was once selected would keep white text when reused for another position.
            if (nC_SelectedItem == pnPosition) {
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
                poHolder.otv08cusid.setTextColor(poCon.resources.getColor(R.color.white))
                poHolder.otv08cusfullname.setTextColor(poCon.resources.getColor(R.color.white))
                poHolder.otv08custel.setTextColor(poCon.resources.getColor(R.color.white))
            }else{
                poHolder.otv08cusid.setTextColor(poCon.resources.getColor(R.color.black))
                poHolder.otv08cusfullname.setTextColor(poCon.resources.getColor(R.color.black))
                poHolder.otv08custel.setTextColor(poCon.resources.getColor(R.color.black))
            }

            // The customer-set branch fills code, "first last" name and phone from
            // aoCustomerSetData at this position.
            if (aoC_CustomerSet !=null) {
                // With exactly one result, binding that row also puts it into
                // C08Customer.aoC_CustomerSet and posts "ShowCustomer", unless it is already there.
                if (itemCount == 1) {
                    poHolder.otv08cusid.text =
                        aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition].tCustomerCode
                    poHolder.otv08cusfullname.text =
                        aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition].tFirstName + " " + aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition].tLastName
                    poHolder.otv08custel.text =
                        aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition].tPhoneNo
                    // The contains check stops repeated binds of the single row from adding the
                    // same customer twice and posting "ShowCustomer" again.
                    if (!C08Customer.aoC_CustomerSet.contains(aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[0])) {
                        C08Customer.aoC_CustomerSet.add(aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[0])
                        CBusProvider.getInstance().post("ShowCustomer")
                    }
                } else {
                    poHolder.otv08cusid.text =
                        aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition].tCustomerCode
                    poHolder.otv08cusfullname.text =
                        aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition].tFirstName + " " + aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition].tLastName
                    poHolder.otv08custel.text =
                        aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition].tPhoneNo

                    // The tax ID is only shown when KADS API entries are configured
                    if (CVB.aoVB_CheckAPI.aoKADS != null) {
                        if (CVB.aoVB_CheckAPI.aoKADS!!.isNotEmpty()) {
                            poHolder.ocv08tax.visibility = View.VISIBLE
                            poHolder.ocv08tax.text = aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition].tTaxID
                        }
                    }
                }
            }else{
                CountDownLatch(1)
                // With a single item, binding it also reports it to the listener, so a lone result
                // counts as chosen without a click.
                if (itemCount == 1) {
                    poHolder.otv08cusid.text = aoC_CustomerAda!!.raItems[pnPosition].rtCstCode
                    poHolder.otv08cusfullname.text = aoC_CustomerAda!!.raItems[pnPosition].rtCstName
                    poHolder.otv08custel.text = aoC_CustomerAda!!.raItems[pnPosition].rtCstTel
                    oListener.C_GETxAdaCus(aoC_CustomerAda!!.raItems[pnPosition])
                } else {
                    poHolder.otv08cusid.text = aoC_CustomerAda!!.raItems[pnPosition].rtCstCode
                    poHolder.otv08cusfullname.text =
                        aoC_CustomerAda!!.raItems[pnPosition].rtCstName
                    poHolder.otv08custel.text = aoC_CustomerAda!!.raItems[pnPosition].rtCstTel
                }
            }

            // The listener captures pnPosition from this bind. The old index is read before it is
            // overwritten, so both rows are refreshed. For example, moving from row 0 to row 3
            // rebinds rows 0 and 3.
            poHolder.itemView.setOnClickListener {
                if (aoC_CustomerSet !=null) {
                    // Clearing before the add keeps the shared list holding only the clicked
                    // customer.
                    C08Customer.aoC_CustomerSet.clear()
                    val pnLast = nC_SelectedItem
                    nC_SelectedItem = pnPosition
                    notifyItemChanged(pnLast);
                    notifyItemChanged(pnPosition);

                    C08Customer.aoC_CustomerSet.add(aoC_CustomerSet!!.oCustomerSetResult.aoCustomerSetData[pnPosition])
                }else{
                    val pnLast = nC_SelectedItem
                    nC_SelectedItem = pnPosition
                    notifyItemChanged(pnLast);
                    notifyItemChanged(pnPosition);
                    oListener.C_GETxAdaCus(aoC_CustomerAda!!.raItems[pnPosition])

                }
            }
        }catch (e:Exception){
            e.message
        }
        // This sits outside the try, so the dialog is dismissed even when binding throws. It runs
        // on every bind, not only the first.
        poProgressDialog.dismiss()
    }
}
