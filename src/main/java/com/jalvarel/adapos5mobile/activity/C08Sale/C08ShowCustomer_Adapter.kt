/*
 * Shows a list of CmlQuotaresult rows in a RecyclerView, one card per row, with the product code,
 * the product name and the formatted balance quantity. onCreateViewHolder inflates the card
 * layout, and the view holder keeps its three text views. onBindViewHolder fills those views for a
 * position and looks the name up in the local database through C_GETtPdtName on every bind. The
 * list passed to the constructor is read directly, so its size and order decide what is shown.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlQuotaresult
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

//Adapter class listing customer quota on cardview
class C08ShowCustomer_Adapter (val aoCmlCustomerSet:ArrayList<CmlQuotaresult>
                               , var poCon:Context): RecyclerView.Adapter<C08ShowCustomer_Adapter.C08ShowCustomer_ViewHolder>() {


    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C08ShowCustomer_Adapter.C08ShowCustomer_ViewHolder {
        val oItemView = LayoutInflater.from(poParent.context).inflate(R.layout.w08_show_customer_cardview,poParent,false)
        return C08ShowCustomer_ViewHolder(oItemView)
    }

    override fun getItemCount(): Int {
        return aoCmlCustomerSet.size
    }

    override fun onBindViewHolder(poHolder: C08ShowCustomer_ViewHolder, pnPosition: Int) {
        val csp  = CSP()
        // Even positions get green100 and odd positions get white, so the rows alternate: position
        // 0 is green, 1 is white and 2 is green. Both branches set a colour, so a recycled holder
        // does not keep the previous row's colour.
        if (pnPosition % 2 == 0){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }
        poHolder.otv08pdtcode.text = aoCmlCustomerSet[pnPosition].tMatNo

        // The name is looked up by the row's tMatNo, the same value shown as the product code.
        poHolder.otv08pdtname.text = C_GETtPdtName( aoCmlCustomerSet[pnPosition].tMatNo)
        // tQtyBal is passed to CSP.C_SETtNumberFormat, and the returned text is shown as the
        // quota.
        poHolder.otv08quota.text = csp.C_SETtNumberFormat(aoCmlCustomerSet[pnPosition].tQtyBal )
    }

    //method get product name
    fun C_GETtPdtName(ptPdtName: String): String {
        val ocAdaDB = CVB.oVB_AdaDB
        // single quotes are doubled so the code stays inside the SQL literal
        val lcWhere = "WHERE FTPdtCode ='${ptPdtName.replace("'", "''")}'"
        // Only FTPdtName is selected, filtered by the escaped code. A code O'B, for example,
        // becomes 'O''B' in the WHERE clause.
        val ldCurT =  ocAdaDB.get(
            "SELECT FTPdtName \n"
                    + "FROM TPSMPdt \n"
                    + lcWhere
        )
        try {
            // If several rows match, only the first is read. If none match, the method returns an
            // empty string, and the card shows no name.
            if (ldCurT.count>0){
                ldCurT.moveToFirst()
                return ldCurT.getString(ldCurT.getColumnIndex("FTPdtName"))
            }
            return ""
        } finally {
            // The finally block closes the cursor on every path, including both returns and an
            // exception thrown by getString.
            ldCurT.close()
        }
    }

    //class use to set product relation to recycle view
    class C08ShowCustomer_ViewHolder(poItemView: View): RecyclerView.ViewHolder(poItemView){
        /**
         * findViewById runs once per holder, so every later bind reuses these references.
         */
        val otv08pdtcode: TextView = poItemView.findViewById(R.id.otv08pdtcode)
        val otv08pdtname: TextView = poItemView.findViewById(R.id.otv08pdtname)
        val otv08quota   : TextView = poItemView.findViewById(R.id.otv08quota)
    }
}
