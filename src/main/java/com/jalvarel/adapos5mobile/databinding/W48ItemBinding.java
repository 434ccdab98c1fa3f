/*
 * Wraps the layout w48_item, a LinearLayout root holding one ImageView, and offers inflate and
 * bind as the two ways to obtain the binding. Both end in bind, which refuses to build an instance
 * when the ImageView's ID is absent.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48ItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView oiv48view;

    private W48ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView oiv48view) {
        this.rootView = rootView;
        this.oiv48view = oiv48view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W48ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W48ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself, so the root handed to bind is the layout's
        // LinearLayout even when a parent is passed. When attachToParent is true, the addView
        // below requires a non-null parent.
        View root = inflater.inflate(R.layout.w48_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W48ItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView oiv48view = ViewBindings.findChildViewById(rootView, R.id.oiv48view);
            if (oiv48view == null) {
                id = R.id.oiv48view;
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout, a check separate from
            // the ID check above.
            return new W48ItemBinding((LinearLayout) rootView, oiv48view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
