/*
 * Binds the w08_retrieve_cardview layout, whose root is a CardView, to four required text views.
 * Both inflate overloads end in bind. bind checks the children in a fixed order and throws on the
 * first missing one, naming it by resource name. Otherwise it returns an immutable holder over the
 * root and the four views.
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

public final class W08RetrieveCardviewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView otv08customer;

    @NonNull
    public final TextView otv08date;

    @NonNull
    public final TextView otv08saleno;

    @NonNull
    public final TextView otv08seq;

    private W08RetrieveCardviewBinding(@NonNull CardView rootView, @NonNull TextView otv08customer,
            @NonNull TextView otv08date, @NonNull TextView otv08saleno, @NonNull TextView otv08seq) {
        this.rootView = rootView;
        this.otv08customer = otv08customer;
        this.otv08date = otv08date;
        this.otv08saleno = otv08saleno;
        this.otv08seq = otv08seq;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static W08RetrieveCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W08RetrieveCardviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the CardView root rather than the parent, which
        // bind's cast relies on; the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.w08_retrieve_cardview, parent, false);
        // A true flag requires a non-null parent, because addView on a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W08RetrieveCardviewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.otv08customer;
            TextView otv08customer = ViewBindings.findChildViewById(rootView, id);
            if (otv08customer == null) {
                break missingId;
            }

            id = R.id.otv08date;
            TextView otv08date = ViewBindings.findChildViewById(rootView, id);
            if (otv08date == null) {
                break missingId;
            }

            id = R.id.otv08saleno;
            TextView otv08saleno = ViewBindings.findChildViewById(rootView, id);
            if (otv08saleno == null) {
                break missingId;
            }

            id = R.id.otv08seq;
            TextView otv08seq = ViewBindings.findChildViewById(rootView, id);
            if (otv08seq == null) {
                break missingId;
            }

            // The root must be a CardView; any other root type throws ClassCastException even when
            // all four children were found.
            return new W08RetrieveCardviewBinding((CardView) rootView, otv08customer, otv08date,
                    otv08saleno, otv08seq);
        }
        // id holds the first failing lookup. For example, if otv08customer is found but otv08date
        // is not, the message names otv08date, and otv08saleno and otv08seq are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
