/*
 * Backs a ListView of sync tasks, where each row shows a name, a last-sync value and a checkbox,
 * and keeps the checked states in a boolean array sized from the constructor's list. A checkbox
 * tap flips the entry for that row, reports the new number of checked rows to C05ListSyncListener,
 * and then posts the array on CBusProvider. Each getView also reads the BC_Check flag of
 * C05Download. A value of 1 checks every entry and posts the array, and a value of 0 only posts
 * the current array.
 */
package com.jalvarel.adapos5mobile.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;

import java.util.ArrayList;
import java.util.Arrays;

public class C05List_Sync_Adapter extends BaseAdapter {

    Context poCon;
    ArrayList<CTCNTSyncMTaskQuery> aoSyncData;
    boolean[] abC_Select;
    C05ListSyncListener listener;

    interface C05ListSyncListener {
        void onSelect(int ptTotal);
    }

    public C05List_Sync_Adapter(ArrayList<CTCNTSyncMTaskQuery> palistdw,C05ListSyncListener listener,Context pocon) {
        aoSyncData = palistdw;
        abC_Select = new boolean[palistdw.size()];
        Arrays.fill(abC_Select, false);
        this.listener = listener;
        poCon = pocon;
    }

    @Override
    public int getCount() {
        return aoSyncData.size();
    }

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
            holder.ocb05check        = view.findViewById(R.id.ocb05check);
            holder.otv05synclast     = view.findViewById(R.id.otv05synclast);
            view.setTag(holder);
        } else {
            holder = (C_ViewHolder) view.getTag();
        }

        // Gives rows alternating background colours by even or odd position.
        if(position % 2 == 0){
            view.setBackgroundColor(poCon.getColor(R.color.green100));
        }else {
            view.setBackgroundColor(poCon.getColor(R.color.white));
        }

        CTCNTSyncMTaskQuery oSyncData = aoSyncData.get(position);
        holder.otv05downloadlist.setText(oSyncData.FTSynName);
        holder.otv05synclast.setText(oSyncData.FDSynLast);
        holder.ocb05check.setChecked(abC_Select[position]);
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
                        // The count is taken after the toggle, so with two of five rows checked,
                        // one more tap gives onSelect(3).
                        listener.onSelect(C_GETnCountTrue());

                CBusProvider.getInstance().post(abC_Select);
            }
        });


        // This runs on every row bind, not once. While the flag is 1, each bind refills the whole
        // array with true and checks this row, so an uncheck is undone the next time any row is
        // bound. Any other flag value posts nothing.
        if(C05Download.Companion.getBC_Check() == 1){
            holder.ocb05check.setChecked(true);
            Arrays.fill(abC_Select, true);
            CBusProvider.getInstance().post(abC_Select);

        }else if(C05Download.Companion.getBC_Check() == 0) {
            CBusProvider.getInstance().post(abC_Select);
        }


        return view;
    }

    /**
     * Counts the true entries by scanning the whole array.
     */
    private int C_GETnCountTrue(){
        int nC = 0;
        for(boolean oC : abC_Select){
            if(oC) nC++;
        }
        return nC;
    }

    private class C_ViewHolder {

        TextView otv05downloadlist;
        TextView otv05synclast;
        CheckBox ocb05check;
        LinearLayout oll05Linear;
    }

}
