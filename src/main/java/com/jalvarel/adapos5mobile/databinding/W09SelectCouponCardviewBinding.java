/*
 * Holds typed references to the views of the w09_select_coupon_cardview layout, whose root is a
 * CardView, so callers reach them without repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods or hands an existing root to bind, and both paths end in
 * bind. bind finds the six required child views and builds the holder. If any child is missing,
 * bind throws a NullPointerException naming that resource, so a returned instance never holds a
 * null view.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09SelectCouponCardviewBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns this same object, so it is the view to add to a
     * container or set as content.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView otv09couponCondition;

    @NonNull
    public final ImageButton otv09couponDetail;

    @NonNull
    public final TextView otv09couponFromdate;

    @NonNull
    public final TextView otv09couponName;

    @NonNull
    public final TextView otv09couponTodate;

    @NonNull
    public final TextView otv09couponValue;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private W09SelectCouponCardviewBinding(@NonNull CardView rootView, @NonNull TextView otv09couponCondition, @NonNull ImageButton otv09couponDetail, @NonNull TextView otv09couponFromdate, @NonNull TextView otv09couponName, @NonNull TextView otv09couponTodate, @NonNull TextView otv09couponValue) {
        this.rootView = rootView;
        this.otv09couponCondition = otv09couponCondition;
        this.otv09couponDetail = otv09couponDetail;
        this.otv09couponFromdate = otv09couponFromdate;
        this.otv09couponName = otv09couponName;
        this.otv09couponTodate = otv09couponTodate;
        this.otv09couponValue = otv09couponValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static W09SelectCouponCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W09SelectCouponCardviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done by hand below, and with attachToParent true the parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.w09_select_coupon_cardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W09SelectCouponCardviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the view
        // that was not found. Lookups run in a fixed order, so only the first missing view is
        // reported.
        missingId: {
            id = R.id.otv09coupon_condition;
            TextView otv09couponCondition = ViewBindings.findChildViewById(rootView, id);
            if (otv09couponCondition == null) {
                break missingId;
            }

            id = R.id.otv09coupon_detail;
            ImageButton otv09couponDetail = ViewBindings.findChildViewById(rootView, id);
            if (otv09couponDetail == null) {
                break missingId;
            }

            id = R.id.otv09coupon_fromdate;
            TextView otv09couponFromdate = ViewBindings.findChildViewById(rootView, id);
            if (otv09couponFromdate == null) {
                break missingId;
            }

            id = R.id.otv09coupon_name;
            TextView otv09couponName = ViewBindings.findChildViewById(rootView, id);
            if (otv09couponName == null) {
                break missingId;
            }

            id = R.id.otv09coupon_todate;
            TextView otv09couponTodate = ViewBindings.findChildViewById(rootView, id);
            if (otv09couponTodate == null) {
                break missingId;
            }

            id = R.id.otv09coupon_value;
            TextView otv09couponValue = ViewBindings.findChildViewById(rootView, id);
            if (otv09couponValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a CardView.
            return new W09SelectCouponCardviewBinding((CardView) rootView, otv09couponCondition,
                    otv09couponDetail, otv09couponFromdate, otv09couponName, otv09couponTodate,
                    otv09couponValue);
        }
        // getResourceName turns the numeric id into its resource name for the message, for example
        // the name of otv09coupon_detail when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
