/*
 * Binds the w33afchoosemenu_adapter layout, holding two text views under a LinearLayout root. bind
 * requires both text views and fails with a NullPointerException naming the first one not found;
 * inflate goes through bind as well.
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

public final class W33afchoosemenuAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView otv33item;

    @NonNull
    public final TextView otv33itemlistname;

    /**
     * Only bind calls this, after both text views are found.
     */
    private W33afchoosemenuAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView otv33item, @NonNull TextView otv33itemlistname) {
        this.rootView = rootView;
        this.otv33item = otv33item;
        this.otv33itemlistname = otv33itemlistname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W33afchoosemenuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W33afchoosemenuAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent before bind, so parent must be
        // non-null then, and the root stays attached if bind throws.
        View root = inflater.inflate(R.layout.w33afchoosemenu_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W33afchoosemenuAdapterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        // If otv33item is found but otv33itemlistname is not, id holds R.id.otv33itemlistname when
        // the block is left.
        missingId: {
            id = R.id.otv33item;
            TextView otv33item = ViewBindings.findChildViewById(rootView, id);
            if (otv33item == null) {
                break missingId;
            }

            id = R.id.otv33itemlistname;
            TextView otv33itemlistname = ViewBindings.findChildViewById(rootView, id);
            if (otv33itemlistname == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException for any other root type,
            // after both lookups have passed.
            return new W33afchoosemenuAdapterBinding((LinearLayout) rootView, otv33item,
                    otv33itemlistname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
