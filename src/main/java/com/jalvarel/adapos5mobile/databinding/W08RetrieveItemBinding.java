/*
 * Binds the w08_retrieve_item layout to typed fields: a LinearLayout holding a RecyclerView and
 * four text views. bind resolves the five children in order, starting with the RecyclerView, and
 * throws on the first missing one. Otherwise the returned holder exposes the list and the four
 * text views through public final fields.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08RetrieveItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The RecyclerView is found like any other child; this binding sets neither its adapter nor
     * its layout manager.
     */
    @NonNull
    public final RecyclerView orv08retrieveitem;

    @NonNull
    public final TextView otv08dischgamount;

    @NonNull
    public final TextView otv08itemQty;

    @NonNull
    public final TextView otv08itemname;

    @NonNull
    public final TextView otv08value;

    private W08RetrieveItemBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView orv08retrieveitem, @NonNull TextView otv08dischgamount,
            @NonNull TextView otv08itemQty, @NonNull TextView otv08itemname,
            @NonNull TextView otv08value) {
        this.rootView = rootView;
        this.orv08retrieveitem = orv08retrieveitem;
        this.otv08dischgamount = otv08dischgamount;
        this.otv08itemQty = otv08itemQty;
        this.otv08itemname = otv08itemname;
        this.otv08value = otv08value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W08RetrieveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W08RetrieveItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own LinearLayout, which bind
        // casts; the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.w08_retrieve_item, parent, false);
        // Attaching requires a non-null parent, since addView on a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W08RetrieveItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // The RecyclerView is checked first, so a layout without it reports orv08retrieveitem
            // even if text views are also missing.
            id = R.id.orv08retrieveitem;
            RecyclerView orv08retrieveitem = ViewBindings.findChildViewById(rootView, id);
            if (orv08retrieveitem == null) {
                break missingId;
            }

            id = R.id.otv08dischgamount;
            TextView otv08dischgamount = ViewBindings.findChildViewById(rootView, id);
            if (otv08dischgamount == null) {
                break missingId;
            }

            id = R.id.otv08itemQty;
            TextView otv08itemQty = ViewBindings.findChildViewById(rootView, id);
            if (otv08itemQty == null) {
                break missingId;
            }

            id = R.id.otv08itemname;
            TextView otv08itemname = ViewBindings.findChildViewById(rootView, id);
            if (otv08itemname == null) {
                break missingId;
            }

            id = R.id.otv08value;
            TextView otv08value = ViewBindings.findChildViewById(rootView, id);
            if (otv08value == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all five
            // children were found.
            return new W08RetrieveItemBinding((LinearLayout) rootView, orv08retrieveitem,
                    otv08dischgamount, otv08itemQty, otv08itemname, otv08value);
        }
        // Reached only by a break, so id is the first child whose lookup returned null;
        // getResourceName gives its qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
