/*
 * Holds typed references to the thirteen named views of the w09pay_cn layout under its
 * LinearLayout root: a CheckBox, an EditText, an ImageButton, a nested LinearLayout, a
 * RecyclerView and eight TextViews. inflate creates the view tree and passes its root to bind.
 * bind looks up the thirteen views in order and constructs the holder only if all exist. The first
 * absent view ends binding with a NullPointerException naming its id, so every public field of a
 * returned holder is non-null.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09payCnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox ocb09select;

    @NonNull
    public final EditText oet09cstName;

    @NonNull
    public final ImageButton oib09cstSearch;

    @NonNull
    public final LinearLayout oll09cst;

    /**
     * Only the view is held; this class sets no adapter on it, so items appear only once a caller
     * attaches one.
     */
    @NonNull
    public final RecyclerView orv09cnlist;

    /**
     * These otv08-prefixed fields sit in this otv09-prefixed layout. They are looked up under
     * R.id.otv08cn_total, otv08cn_totalamt and otv08cn_totalpay and must exist in w09pay_cn like
     * the rest.
     */
    @NonNull
    public final TextView otv08cnTotal;

    @NonNull
    public final TextView otv08cnTotalamt;

    @NonNull
    public final TextView otv08cnTotalpay;

    @NonNull
    public final TextView otv09DocNo;

    @NonNull
    public final TextView otv09cnAmtval;

    @NonNull
    public final TextView otv09cnPayval;

    @NonNull
    public final TextView otv09cnTotalval;

    @NonNull
    public final TextView otv09totalcredit;

    /**
     * Takes thirteen views plus the root, with several TextView parameters in a row. bind passes
     * them positionally, so reordering parameters would silently swap which TextView each field
     * refers to.
     */
    private W09payCnBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ocb09select,
            @NonNull EditText oet09cstName, @NonNull ImageButton oib09cstSearch,
            @NonNull LinearLayout oll09cst, @NonNull RecyclerView orv09cnlist,
            @NonNull TextView otv08cnTotal, @NonNull TextView otv08cnTotalamt,
            @NonNull TextView otv08cnTotalpay, @NonNull TextView otv09DocNo,
            @NonNull TextView otv09cnAmtval, @NonNull TextView otv09cnPayval,
            @NonNull TextView otv09cnTotalval, @NonNull TextView otv09totalcredit) {
        this.rootView = rootView;
        this.ocb09select = ocb09select;
        this.oet09cstName = oet09cstName;
        this.oib09cstSearch = oib09cstSearch;
        this.oll09cst = oll09cst;
        this.orv09cnlist = orv09cnlist;
        this.otv08cnTotal = otv08cnTotal;
        this.otv08cnTotalamt = otv08cnTotalamt;
        this.otv08cnTotalpay = otv08cnTotalpay;
        this.otv09DocNo = otv09DocNo;
        this.otv09cnAmtval = otv09cnAmtval;
        this.otv09cnPayval = otv09cnPayval;
        this.otv09cnTotalval = otv09cnTotalval;
        this.otv09totalcredit = otv09totalcredit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W09payCnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W09payCnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout parameters to the root without adding it. Only
        // attachToParent true adds it, and then parent must be non-null.
        View root = inflater.inflate(R.layout.w09pay_cn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W09payCnBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and each sets id first, so after a break id holds the
        // first missing view's id. For example, it holds otv09DocNo if the first eight views were
        // found and that one was not.
        missingId: {
            id = R.id.ocb09select;
            CheckBox ocb09select = ViewBindings.findChildViewById(rootView, id);
            if (ocb09select == null) {
                break missingId;
            }

            id = R.id.oet09cst_name;
            EditText oet09cstName = ViewBindings.findChildViewById(rootView, id);
            if (oet09cstName == null) {
                break missingId;
            }

            id = R.id.oib09cst_search;
            ImageButton oib09cstSearch = ViewBindings.findChildViewById(rootView, id);
            if (oib09cstSearch == null) {
                break missingId;
            }

            // oll09cst is a separate LinearLayout found by id, unlike the root, which is never
            // searched for itself.
            id = R.id.oll09cst;
            LinearLayout oll09cst = ViewBindings.findChildViewById(rootView, id);
            if (oll09cst == null) {
                break missingId;
            }

            id = R.id.orv09cnlist;
            RecyclerView orv09cnlist = ViewBindings.findChildViewById(rootView, id);
            if (orv09cnlist == null) {
                break missingId;
            }

            id = R.id.otv08cn_total;
            TextView otv08cnTotal = ViewBindings.findChildViewById(rootView, id);
            if (otv08cnTotal == null) {
                break missingId;
            }

            id = R.id.otv08cn_totalamt;
            TextView otv08cnTotalamt = ViewBindings.findChildViewById(rootView, id);
            if (otv08cnTotalamt == null) {
                break missingId;
            }

            id = R.id.otv08cn_totalpay;
            TextView otv08cnTotalpay = ViewBindings.findChildViewById(rootView, id);
            if (otv08cnTotalpay == null) {
                break missingId;
            }

            id = R.id.otv09DocNo;
            TextView otv09DocNo = ViewBindings.findChildViewById(rootView, id);
            if (otv09DocNo == null) {
                break missingId;
            }

            id = R.id.otv09cn_amtval;
            TextView otv09cnAmtval = ViewBindings.findChildViewById(rootView, id);
            if (otv09cnAmtval == null) {
                break missingId;
            }

            id = R.id.otv09cn_payval;
            TextView otv09cnPayval = ViewBindings.findChildViewById(rootView, id);
            if (otv09cnPayval == null) {
                break missingId;
            }

            id = R.id.otv09cn_totalval;
            TextView otv09cnTotalval = ViewBindings.findChildViewById(rootView, id);
            if (otv09cnTotalval == null) {
                break missingId;
            }

            id = R.id.otv09totalcredit;
            TextView otv09totalcredit = ViewBindings.findChildViewById(rootView, id);
            if (otv09totalcredit == null) {
                break missingId;
            }

            // The cast requires the w09pay_cn root to be a LinearLayout; otherwise
            // ClassCastException is thrown here even though all lookups passed.
            return new W09payCnBinding((LinearLayout) rootView, ocb09select, oet09cstName,
                    oib09cstSearch, oll09cst, orv09cnlist, otv08cnTotal, otv08cnTotalamt,
                    otv08cnTotalpay, otv09DocNo, otv09cnAmtval, otv09cnPayval, otv09cnTotalval,
                    otv09totalcredit);
        }
        // The resource name is appended to a fixed prefix, so the message reads as that prefix
        // followed by the name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
