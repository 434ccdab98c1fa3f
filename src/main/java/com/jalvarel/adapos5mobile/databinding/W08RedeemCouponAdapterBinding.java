/*
 * Binds the w08_redeem_coupon_adapter row to typed fields: a LinearLayout with five required text
 * views. bind looks them up in field order and stops at the first missing one, throwing with its
 * resource name. Otherwise the constructor stores all five, and callers read them through the
 * public fields.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08RedeemCouponAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView otv09CpnQty;

    @NonNull
    public final TextView otv09RdmCpnAFPri;

    @NonNull
    public final TextView otv09RdmCpnB4Pri;

    @NonNull
    public final TextView otv09RdmCpnPdtBarcode;

    @NonNull
    public final TextView otv09RdmCpnPdtName;

    private W08RedeemCouponAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView otv09CpnQty, @NonNull TextView otv09RdmCpnAFPri,
            @NonNull TextView otv09RdmCpnB4Pri, @NonNull TextView otv09RdmCpnPdtBarcode,
            @NonNull TextView otv09RdmCpnPdtName) {
        this.rootView = rootView;
        this.otv09CpnQty = otv09CpnQty;
        this.otv09RdmCpnAFPri = otv09RdmCpnAFPri;
        this.otv09RdmCpnB4Pri = otv09RdmCpnB4Pri;
        this.otv09RdmCpnPdtBarcode = otv09RdmCpnPdtBarcode;
        this.otv09RdmCpnPdtName = otv09RdmCpnPdtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W08RedeemCouponAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W08RedeemCouponAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the row's LinearLayout itself, which bind
        // casts, and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.w08_redeem_coupon_adapter, parent, false);
        // Attaching needs a non-null parent; with a null parent this addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W08RedeemCouponAdapterBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // The layout ids contain underscores, as in otv09_CpnQty, while the fields drop them,
            // as in otv09CpnQty. The exception message uses the underscored resource name.
            id = R.id.otv09_CpnQty;
            TextView otv09CpnQty = ViewBindings.findChildViewById(rootView, id);
            if (otv09CpnQty == null) {
                break missingId;
            }

            // Order affects what gets reported. If both otv09Rdm_CpnAFPri and otv09Rdm_CpnB4Pri
            // are missing, only the first is named, because the break happens before the second
            // lookup runs.
            id = R.id.otv09Rdm_CpnAFPri;
            TextView otv09RdmCpnAFPri = ViewBindings.findChildViewById(rootView, id);
            if (otv09RdmCpnAFPri == null) {
                break missingId;
            }

            id = R.id.otv09Rdm_CpnB4Pri;
            TextView otv09RdmCpnB4Pri = ViewBindings.findChildViewById(rootView, id);
            if (otv09RdmCpnB4Pri == null) {
                break missingId;
            }

            id = R.id.otv09Rdm_CpnPdtBarcode;
            TextView otv09RdmCpnPdtBarcode = ViewBindings.findChildViewById(rootView, id);
            if (otv09RdmCpnPdtBarcode == null) {
                break missingId;
            }

            id = R.id.otv09Rdm_CpnPdtName;
            TextView otv09RdmCpnPdtName = ViewBindings.findChildViewById(rootView, id);
            if (otv09RdmCpnPdtName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type throws ClassCastException here
            // after all five children were found.
            return new W08RedeemCouponAdapterBinding((LinearLayout) rootView, otv09CpnQty,
                    otv09RdmCpnAFPri, otv09RdmCpnB4Pri, otv09RdmCpnPdtBarcode, otv09RdmCpnPdtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
