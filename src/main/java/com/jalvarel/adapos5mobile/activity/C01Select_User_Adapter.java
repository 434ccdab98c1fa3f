/*
 * Shows a list of users in a RecyclerView, one card per user with its name and code, and hands a
 * tapped user's fields to the C_GETxUser callback. Rows alternate between green100 and white
 * backgrounds. The single selected row, tracked by position in nC_SelectedItem, is drawn green400
 * with white text and is disabled. Tapping a name first rebinds the old and the new selected rows
 * and then runs the callback, so the selection is view state kept only in this adapter.
 */
package com.jalvarel.adapos5mobile.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.model.CmlSelect_UN;

import java.util.ArrayList;

public class C01Select_User_Adapter extends RecyclerView.Adapter <C01Select_User_Adapter.Select_User_ViewHolder> {

    ArrayList<CmlSelect_UN> aoC_UserGroup;
    public C_GETxUser oC_User;
    Context poCon;
    /**
     * Position of the selected row, where -1 means no row has been selected yet.
     */
    int       nC_SelectedItem = -1;

    public interface C_GETxUser {
        void C_USRxUserName(String ptC_FTUsrName, String ptC_FTUsrCode, String ptC_UserName, String ptC_FTDptCode,
                            String ptC_FTShpCode, String ptC_FTMerCode);
    }

    public C01Select_User_Adapter(ArrayList<CmlSelect_UN> aoC_UserGroup, C_GETxUser oC_User, Context poCon) {
        this.aoC_UserGroup = aoC_UserGroup;
        this.oC_User       = oC_User;
        this.poCon         = poCon;
    }

    @Override
    public Select_User_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View aoC_View = LayoutInflater.from(parent.getContext()).inflate(R.layout.w01_select_user_cardview, parent, false);
       return new Select_User_ViewHolder(aoC_View);
    }

    @Override
    public void onBindViewHolder(Select_User_ViewHolder holder, int pnPosition) {
        CmlSelect_UN oUserList = aoC_UserGroup.get(pnPosition);

        // The even/odd colour is set first so that the selected-row branch below can override it.
        if(pnPosition % 2 == 0){
            holder.itemView.setBackgroundColor(poCon.getResources().getColor(R.color.green100));
        }else {
            holder.itemView.setBackgroundColor(poCon.getResources().getColor(R.color.white));
        }

        holder.otv01userlist.setText(oUserList.UserName);
        holder.otv01usercode.setText(oUserList.FTUsrCode);

        // Both branches set the text colour and the enabled state because views are recycled, and
        // without the else a reused view would stay white and disabled.
        if(nC_SelectedItem == pnPosition ){
            holder.itemView.setBackgroundColor(poCon.getResources().getColor(R.color.green400));
            holder.itemView.setEnabled(false);
            holder.otv01usercode.setTextColor(poCon.getResources().getColor(R.color.white));
            holder.otv01userlist.setTextColor(poCon.getResources().getColor(R.color.white));
        }else {
            holder.otv01usercode.setTextColor(poCon.getResources().getColor(R.color.black));
            holder.otv01userlist.setTextColor(poCon.getResources().getColor(R.color.black));
            holder.itemView.setEnabled(true);
        }

        holder.otv01userlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old position is saved before it is overwritten, so the previously selected
                // row and the newly selected row are both rebound with their new colours.
                int nC_PopOldSelected = nC_SelectedItem;
                nC_SelectedItem = pnPosition;
                notifyItemChanged(nC_PopOldSelected);
                notifyItemChanged(pnPosition);
                // Null fields are passed as empty strings, so the callback never receives null for
                // any of its six arguments.
                oC_User.C_USRxUserName(
                        oUserList.FTUsrName  == null ? "" : oUserList.FTUsrName,
                        oUserList.FTUsrCode  == null ? "" : oUserList.FTUsrCode,
                        oUserList.UserName   == null ? "" : oUserList.UserName,
                        oUserList.FTDptCode  == null ? "" : oUserList.FTDptCode,
                        oUserList.FTShpCode  == null ? "" : oUserList.FTShpCode,
                        oUserList.FTMerCode  != null ? oUserList.FTMerCode : ""
                );
            }
        });

    }

    @Override
    public int getItemCount() {
        return aoC_UserGroup.size();
    }

    class Select_User_ViewHolder extends RecyclerView.ViewHolder {
        TextView otv01userlist, otv01usercode;
        public Select_User_ViewHolder(View view) {
            super(view);
            otv01userlist = view.findViewById(R.id.otv01userlist);
            otv01usercode = view.findViewById(R.id.otv01usercode);
        }
    }

}
