/*
 * Wraps the dlg_loading_data layout, which exposes only its FrameLayout root, so callers get a
 * typed getRoot without any child lookups.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvarel.adapos5mobile.R;

import java.util.Objects;

// Source layout: layout/dlg_loading_data.xml
public final class DlgLoadingDataBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DlgLoadingDataBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgLoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgLoadingDataBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View view = inflater.inflate(R.layout.dlg_loading_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DlgLoadingDataBinding bind(@NonNull View rootView) {
        // With no children to find, bind only rejects a null view with a NullPointerException
        // whose message is rootView, then casts it. A root that is not a FrameLayout throws
        // ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new DlgLoadingDataBinding((FrameLayout) rootView);
    }
}
