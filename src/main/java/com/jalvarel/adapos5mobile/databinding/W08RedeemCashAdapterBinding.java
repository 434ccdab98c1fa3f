/*
 * Binds the w08_redeem_cash_adapter row, a LinearLayout root, to ten optional child views: one
 * check box, one edit text and eight text views. Unlike the other bindings, bind never checks for
 * missing children. Each lookup result, null or not, goes straight into the constructor, so bind
 * succeeds on a root that lacks some or all of these ids. Callers must null-check each field
 * before use.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08RedeemCashAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Nullable
    public final CheckBox ocb08checkRdm;

    @Nullable
    public final EditText oet08UseQty;

    @Nullable
    public final TextView otv08RdmPdtBarcode;

    @Nullable
    public final TextView otv08RdmPdtName;

    @Nullable
    public final TextView otv08RdmUseMoney;

    @Nullable
    public final TextView otv08RdmUsePoint;

    @Nullable
    public final TextView otv08minbill;

    @Nullable
    public final TextView otv08redeempoint;

    @Nullable
    public final TextView otv08redeempountvalues;

    @Nullable
    public final TextView otv08refcode;

    /**
     * Only the root is required to be non-null; each child parameter accepts null.
     */
    private W08RedeemCashAdapterBinding(@NonNull LinearLayout rootView,
            @Nullable CheckBox ocb08checkRdm, @Nullable EditText oet08UseQty,
            @Nullable TextView otv08RdmPdtBarcode, @Nullable TextView otv08RdmPdtName,
            @Nullable TextView otv08RdmUseMoney, @Nullable TextView otv08RdmUsePoint,
            @Nullable TextView otv08minbill, @Nullable TextView otv08redeempoint,
            @Nullable TextView otv08redeempountvalues, @Nullable TextView otv08refcode) {
        this.rootView = rootView;
        this.ocb08checkRdm = ocb08checkRdm;
        this.oet08UseQty = oet08UseQty;
        this.otv08RdmPdtBarcode = otv08RdmPdtBarcode;
        this.otv08RdmPdtName = otv08RdmPdtName;
        this.otv08RdmUseMoney = otv08RdmUseMoney;
        this.otv08RdmUsePoint = otv08RdmUsePoint;
        this.otv08minbill = otv08minbill;
        this.otv08redeempoint = otv08redeempoint;
        this.otv08redeempountvalues = otv08redeempountvalues;
        this.otv08refcode = otv08refcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W08RedeemCashAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W08RedeemCashAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the row's own LinearLayout, which bind casts;
        // the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.w08_redeem_cash_adapter, parent, false);
        // A true flag requires a non-null parent, since addView on a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W08RedeemCashAdapterBinding bind(@NonNull View rootView) {
        // All child views are optional here; missing ones stay null.
        CheckBox ocb08checkRdm = ViewBindings.findChildViewById(rootView, R.id.ocb08checkRdm);
        // The lookups do not depend on one another: a null from one does not skip the ones after
        // it.
        EditText oet08UseQty = ViewBindings.findChildViewById(rootView, R.id.oet08UseQty);
        TextView otv08RdmPdtBarcode = ViewBindings.findChildViewById(rootView, R.id.otv08RdmPdtBarcode);
        TextView otv08RdmPdtName = ViewBindings.findChildViewById(rootView, R.id.otv08RdmPdtName);
        TextView otv08RdmUseMoney = ViewBindings.findChildViewById(rootView, R.id.otv08RdmUseMoney);
        TextView otv08RdmUsePoint = ViewBindings.findChildViewById(rootView, R.id.otv08RdmUsePoint);
        TextView otv08minbill = ViewBindings.findChildViewById(rootView, R.id.otv08minbill);
        TextView otv08redeempoint = ViewBindings.findChildViewById(rootView, R.id.otv08redeempoint);
        TextView otv08redeempountvalues = ViewBindings.findChildViewById(rootView, R.id.otv08redeempountvalues);
        TextView otv08refcode = ViewBindings.findChildViewById(rootView, R.id.otv08refcode);

        // Absent children become null fields rather than an exception, but a root that is not a
        // LinearLayout still fails here with ClassCastException.
        return new W08RedeemCashAdapterBinding((LinearLayout) rootView, ocb08checkRdm,
                oet08UseQty, otv08RdmPdtBarcode, otv08RdmPdtName, otv08RdmUseMoney,
                otv08RdmUsePoint, otv08minbill, otv08redeempoint, otv08redeempountvalues,
                otv08refcode);
    }
}
