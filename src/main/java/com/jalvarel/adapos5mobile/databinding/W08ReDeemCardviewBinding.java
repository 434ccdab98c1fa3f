/*
 * Binds the w08_re_deem_cardview layout to typed fields: a LinearLayout root and four text views.
 * Either inflate overload ends in bind. bind looks up each child by id in a fixed order and throws
 * at the first one that is missing. When all are found it builds an immutable holder, and callers
 * reach the views through the public final fields and getRoot.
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

public final class W08ReDeemCardviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView otv08minbill;

    @NonNull
    public final TextView otv08redeempoint;

    @NonNull
    public final TextView otv08redeempountvalues;

    @NonNull
    public final TextView otv08refcode;

    private W08ReDeemCardviewBinding(@NonNull LinearLayout rootView, @NonNull TextView otv08minbill,
            @NonNull TextView otv08redeempoint, @NonNull TextView otv08redeempountvalues,
            @NonNull TextView otv08refcode) {
        this.rootView = rootView;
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
    public static W08ReDeemCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W08ReDeemCardviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // the parent, so bind receives the LinearLayout it casts to; the parent, when given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.w08_re_deem_cardview, parent, false);
        // A true flag with a null parent reaches parent.addView and fails with a
        // NullPointerException, so attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W08ReDeemCardviewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.otv08minbill;
            TextView otv08minbill = ViewBindings.findChildViewById(rootView, id);
            if (otv08minbill == null) {
                break missingId;
            }

            id = R.id.otv08redeempoint;
            TextView otv08redeempoint = ViewBindings.findChildViewById(rootView, id);
            if (otv08redeempoint == null) {
                break missingId;
            }

            id = R.id.otv08redeempountvalues;
            TextView otv08redeempountvalues = ViewBindings.findChildViewById(rootView, id);
            if (otv08redeempountvalues == null) {
                break missingId;
            }

            id = R.id.otv08refcode;
            TextView otv08refcode = ViewBindings.findChildViewById(rootView, id);
            if (otv08refcode == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a LinearLayout,
            // even when a view of another type holds all four ids.
            return new W08ReDeemCardviewBinding((LinearLayout) rootView, otv08minbill, otv08redeempoint,
                    otv08redeempountvalues, otv08refcode);
        }
        // Control gets here only through a break, so id still holds the first lookup that returned
        // null. getResourceName turns that id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
