/*
 * Backs a ListView of sync tasks, where each row shows a name and a checkbox, and a parallel
 * boolean array holds the checked state of each row. The array is sized once from the list passed
 * to the constructor, so rows added to that list later have no entry. Each checkbox tap flips its
 * entry and posts the whole array through CBusProvider to whatever listens on that bus.
 */
package com.jalvarel.adapos5mobile.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;

import java.util.ArrayList;
import java.util.Arrays;

public class C04List_Upload_Adapter extends BaseAdapter {

    ArrayList<CTCNTSyncMTaskQuery> aoSyncData;
    boolean[] abC_Select;

    public C04List_Upload_Adapter(ArrayList<CTCNTSyncMTaskQuery> palistdw) {
        aoSyncData   = palistdw;
        abC_Select   = new boolean[palistdw.size()];
        Arrays.fill(abC_Select, false);
    }

    @Override
    public int getCount() {
        return aoSyncData.size();
    }

    /**
     * Returns the position itself, not the row object.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        C_ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w05downloadcustomview, parent, false);
            holder = new C_ViewHolder();
            holder.otv05downloadlist = view.findViewById(R.id.otv05downloadlist);
            holder.ocb05check = view.findViewById(R.id.ocb05check);
            view.setTag(holder);
        } else {
            holder = (C_ViewHolder) view.getTag();
        }

        CTCNTSyncMTaskQuery oSyncData = aoSyncData.get(position);
        holder.otv05downloadlist.setText(oSyncData.FTSynName);
        // Restores the checkbox state from the array, because the row view may have been recycled
        // from another position.
        holder.ocb05check.setChecked(abC_Select[position]);
        // The checkbox id is set to the row position so that the click listener can find the array
        // entry for that row.
        holder.ocb05check.setId(position);
        holder.ocb05check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = ((CheckBox) v).getId();
                if (abC_Select[id]) {
                    abC_Select[id] = false;
                } else {
                    abC_Select[id] = true;
                }

                CBusProvider.getInstance().post(abC_Select);
            }
        });


        return view;
    }

    private class C_ViewHolder {

        TextView otv05downloadlist;
        CheckBox ocb05check;
    }
}
