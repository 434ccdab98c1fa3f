/*
 * Lists reprint documents with a date, a document number and a checkbox on each row. The ticks are
 * kept in a boolean array that runs parallel to the list. getView inflates a row only when no
 * recycled view is offered and caches its views in a holder. It then binds the record at that
 * position and restores the tick from the array. Tapping a box flips that array entry. The array
 * is package-visible, so classes in the same package can read the selections from it.
 */
package com.jalvarel.adapos5mobile.activity.C21Reprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.model.CmlReprint;

import java.util.ArrayList;
import java.util.Arrays;

public class C21Reprint_Adapter extends BaseAdapter {

    // Fields for general use -----------------------------------------------
    ArrayList<CmlReprint> aoC_Reprint;
    /**
     * One tick flag per record, indexed by list position. Its length is fixed from the list size
     * at construction, and every entry starts false.
     */
    boolean[] abC_Select;

    // Constructor ----------------------------------------------------------------
    public C21Reprint_Adapter(ArrayList<CmlReprint> aoC_Reprint) {
        this.aoC_Reprint = aoC_Reprint;
        this.abC_Select = new boolean[this.aoC_Reprint.size()];
        Arrays.fill(this.abC_Select, false);
    }

    @Override
    public int getCount() {
        return this.aoC_Reprint.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the CmlReprint, so a caller that wants the
        // record has to index aoC_Reprint.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        C_ViewHolder oHolder;
        if (view == null) {
            LayoutInflater oInflater = LayoutInflater.from(viewGroup.getContext());
            view = oInflater.inflate(R.layout.w21_reprint_cardview, viewGroup, false);

            oHolder = new C_ViewHolder();
            // The holder keeps this reference, so the later setId on the checkbox does not stop a
            // reused row from reaching it.
            oHolder.ocb20cardview = (CheckBox) view.findViewById(R.id.ocb20cardview);
            oHolder.otv20date = (TextView) view.findViewById(R.id.otv20date);
            oHolder.otv20doc = (TextView) view.findViewById(R.id.otv20doc);
            view.setTag(oHolder);
        } else {
            oHolder = (C_ViewHolder) view.getTag();
        }
        CmlReprint oCardViewReprint = aoC_Reprint.get(i);
        oHolder.otv20date.setText(oCardViewReprint.FDXshDocDate);
        oHolder.otv20doc.setText(oCardViewReprint.FTXshDocNo);
        // A recycled row may still show another position's tick, so the state is reset from
        // abC_Select on every bind.
        oHolder.ocb20cardview.setChecked(abC_Select[i]);
        // The position is stored as the view id so the listener knows which entry to flip. For
        // example, tapping the box on row 3 reads id 3 and toggles abC_Select[3].
        oHolder.ocb20cardview.setId(i);
        oHolder.ocb20cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int nPosition = view.getId();
                if (abC_Select[nPosition]) {
                    abC_Select[nPosition] = false;
                } else {
                    abC_Select[nPosition] = true;
                }
            }
        });
        return view;
    }

    private class C_ViewHolder {
        CheckBox ocb20cardview;
        TextView otv20date, otv20doc;
    }
}
