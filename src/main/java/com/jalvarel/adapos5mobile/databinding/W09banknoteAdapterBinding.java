/*
 * Binds the w09banknote_adapter layout, whose root is kept as a plain View rather than a specific
 * container type. bind looks up oib09bank and otv09bank among the root's descendants, reuses the
 * root itself as ollBgn, and then builds the holder. inflate just inflates the layout and hands
 * its root to bind.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09banknoteAdapterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton oib09bank;

    /**
     * Same object as rootView and as getRoot's result, so changes made through either reference
     * affect one view.
     */
    @NonNull
    public final View ollBgn;

    @NonNull
    public final TextView otv09bank;

    private W09banknoteAdapterBinding(@NonNull View rootView, @NonNull ImageButton oib09bank,
            @NonNull View ollBgn, @NonNull TextView otv09bank) {
        this.rootView = rootView;
        this.oib09bank = oib09bank;
        this.ollBgn = ollBgn;
        this.otv09bank = otv09bank;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static W09banknoteAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W09banknoteAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.w09banknote_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W09banknoteAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.oib09bank;
            ImageButton oib09bank = ViewBindings.findChildViewById(rootView, id);
            if (oib09bank == null) {
                break missingId;
            }

            // There is no lookup and no id update here: ollBgn is taken to be the root view
            // itself, so it can never be reported missing.
            View oll_bgn = rootView;

            id = R.id.otv09bank;
            TextView otv09bank = ViewBindings.findChildViewById(rootView, id);
            if (otv09bank == null) {
                break missingId;
            }

            // No cast is needed because the root is stored as a View, so bind accepts any root
            // type that contains both children.
            return new W09banknoteAdapterBinding(rootView, oib09bank, oll_bgn, otv09bank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
