/*
 * Binds the w09bankname_cardview layout: inflate or bind returns a holder whose CardView root and
 * single view otv09bankname are looked up once and kept as final fields, and binding fails fast if
 * otv09bankname is absent.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09banknameCardviewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView otv09bankname;

    private W09banknameCardviewBinding(@NonNull CardView rootView, @NonNull TextView otv09bankname) {
        this.rootView = rootView;
        this.otv09bankname = otv09bankname;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static W09banknameCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W09banknameCardviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters. Adding to the
        // parent is done explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.w09bankname_cardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W09banknameCardviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single required view, id holds R.id.otv09bankname whenever the error path
            // below runs.
            id = R.id.otv09bankname;
            TextView otv09bankname = ViewBindings.findChildViewById(rootView, id);
            if (otv09bankname == null) {
                break missingId;
            }

            // Casting assumes the layout root is a CardView; any other root type throws
            // ClassCastException here.
            return new W09banknameCardviewBinding((CardView) rootView, otv09bankname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
