/*
 * Shows users in a RecyclerView, with each row striped by position and one row highlighted as the
 * current pick. Tapping a user's name does three things: it moves the highlight, rebinds the old
 * and new rows so they redraw, and hands that user's fields to the C_GETxUser callback given at
 * construction. The list, the selected position and the Context used for colour lookups are held
 * for the adapter's life.
 */
package com.jalvarel.adapos5mobile.activity.C44ChangeUser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.model.CmlSelect_UN;

import java.util.ArrayList;

public class C44Select_User_Adapter extends RecyclerView.Adapter<C44Select_User_Adapter.Select_User_ViewHolder> {
    ArrayList<CmlSelect_UN> aoC_UserGroup;
    /**
     * Position of the highlighted row. The starting value of -1 matches no position, so no row is
     * highlighted until the first tap.
     */
    int nC_SelectedItem = -1;

    Context poCon;
    public C_GETxUser oC_User;

    public C44Select_User_Adapter(ArrayList<CmlSelect_UN> aoUserGroup, C_GETxUser oUser, Context poCon) {
        this.aoC_UserGroup = aoUserGroup;
        this.oC_User = oUser;
        this.poCon = poCon;
    }

    @Override
    public Select_User_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.w01_select_user_cardview, parent, false);
        return new Select_User_ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Select_User_ViewHolder holder, int pnPosition) {
        CmlSelect_UN oUserList = this.aoC_UserGroup.get(pnPosition);
        // Alternating stripes: even positions (0, 2, 4) get green100 and odd ones get white. The
        // selected-row branch below paints over this.
        if (pnPosition % 2 == 0) {
            holder.itemView.setBackgroundColor(poCon.getResources().getColor(R.color.green100));
        } else {
            holder.itemView.setBackgroundColor(poCon.getResources().getColor(R.color.white));
        }
        holder.otv01userlist.setText(oUserList.UserName);
        holder.otv01usercode.setText(oUserList.FTUsrCode);

        if (nC_SelectedItem == pnPosition) {
            holder.itemView.setBackgroundColor(poCon.getResources().getColor(R.color.green400));
            // The chosen row is disabled while it is selected. Other rows are re-enabled and their
            // text is reset to black because holders are recycled and may carry the earlier state.
            holder.itemView.setEnabled(false);
            holder.otv01usercode.setTextColor(poCon.getResources().getColor(R.color.white));
            holder.otv01userlist.setTextColor(poCon.getResources().getColor(R.color.white));
        } else {
            holder.otv01usercode.setTextColor(poCon.getResources().getColor(R.color.black));
            holder.otv01userlist.setTextColor(poCon.getResources().getColor(R.color.black));
            holder.itemView.setEnabled(true);
        }

        // Only the name text answers taps; the rest of the row does not.
        holder.otv01userlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int nPreSelectedItem = nC_SelectedItem;
                nC_SelectedItem = pnPosition;
                // Both the previous and the new positions are rebound, so the old highlight clears
                // and the new one draws. For example, moving from row 2 to row 5 refreshes rows 2
                // and 5.
                notifyItemChanged(nPreSelectedItem);
                notifyItemChanged(nC_SelectedItem);

                // Null fields go out as empty strings. The arguments are passed in this order:
                // full name, code, login name, department, shop code as the branch, and merchant
                // code.
                oC_User.C_USRxUserName(          oUserList.FTUsrName == null ? "" : oUserList.FTUsrName,//Value_USRxFullName
                        oUserList.FTUsrCode == null ? "" : oUserList.FTUsrCode,  //Value_USRxCode
                        oUserList.UserName == null ? "" : oUserList.UserName,    //Value_USRxLoginName
                        oUserList.FTDptCode == null ? "" : oUserList.FTDptCode, //Value_USRxDeptCode
                        oUserList.FTShpCode == null ? "" : oUserList.FTShpCode, //Value_USRxBrnCode
                        oUserList.FTMerCode != null ? oUserList.FTMerCode : ""); //Value_USRxMerchantCode
            }
        });
    }

    @Override
    public int getItemCount() {
        return aoC_UserGroup.size();
    }

    class Select_User_ViewHolder extends RecyclerView.ViewHolder {
        TextView otv01userlist;
        TextView otv01usercode;

        public Select_User_ViewHolder(View itemView) {
            super(itemView);
            otv01userlist = itemView.findViewById(R.id.otv01userlist);
            otv01usercode = itemView.findViewById(R.id.otv01usercode);
        }
    }

    /**
     * Implemented by the caller to receive the tapped user's six fields, once per tap.
     */
    public interface C_GETxUser {
        void C_USRxUserName(String Value_USRxFullName,String Value_USRxCode, String Value_USRxLoginName,String Value_USRxDeptCode, String Value_USRxBrnCode,String Value_USRxMerchantCode);
    }
}
