/*
 * Binds the w08_re_deem_coupon layout to typed fields: a ConstraintLayout root with one
 * LinearLayout and one RecyclerView. Both inflate overloads lead into bind, which requires both
 * children and throws with the missing id's resource name if either is absent.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08ReDeemCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout15;

    @NonNull
    public final RecyclerView orv09redeemcpnlist;

    private W08ReDeemCouponBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout15, @NonNull RecyclerView orv09redeemcpnlist) {
        this.rootView = rootView;
        this.linearLayout15 = linearLayout15;
        this.orv09redeemcpnlist = orv09redeemcpnlist;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W08ReDeemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W08ReDeemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root that bind casts, not the
        // parent, while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.w08_re_deem_coupon, parent, false);
        // Attaching needs a non-null parent; a null parent with a true flag throws a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W08ReDeemCouponBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.linearLayout15;
            LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout15 == null) {
                break missingId;
            }

            // This lookup runs only after linearLayout15 is found, so when both children are
            // missing the exception names linearLayout15.
            id = R.id.orv09redeemcpnlist;
            RecyclerView orv09redeemcpnlist = ViewBindings.findChildViewById(rootView, id);
            if (orv09redeemcpnlist == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, even though
            // both children were found.
            return new W08ReDeemCouponBinding((ConstraintLayout) rootView, linearLayout15,
                    orv09redeemcpnlist);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
