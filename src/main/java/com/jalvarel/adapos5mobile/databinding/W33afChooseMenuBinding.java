/*
 * Binds the w33af_choose_menu layout: it finds a button, a floating action button, two linear
 * layouts, a RecyclerView and two text views under the root and keeps typed references to them.
 * Either inflate overload feeds bind, which requires every one of these views and casts the root
 * to LinearLayout; any missing view stops it with a NullPointerException naming that view.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class W33afChooseMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button ocm33uploaddata;

    /**
     * All seven view fields are required; none may be null on a constructed binding.
     */
    @NonNull
    public final FloatingActionButton ofa33plus;

    @NonNull
    public final LinearLayout oll33addetail;

    @NonNull
    public final LinearLayout oll33afpdt;

    @NonNull
    public final RecyclerView orv33listAFChoose;

    @NonNull
    public final TextView otv33item;

    @NonNull
    public final TextView otv33itemlistname;

    private W33afChooseMenuBinding(@NonNull LinearLayout rootView, @NonNull Button ocm33uploaddata,
            @NonNull FloatingActionButton ofa33plus,
            @NonNull LinearLayout oll33addetail, @NonNull LinearLayout oll33afpdt,
            @NonNull RecyclerView orv33listAFChoose, @NonNull TextView otv33item,
            @NonNull TextView otv33itemlistname) {
        this.rootView = rootView;
        this.ocm33uploaddata = ocm33uploaddata;
        this.ofa33plus = ofa33plus;
        this.oll33addetail = oll33addetail;
        this.oll33afpdt = oll33afpdt;
        this.orv33listAFChoose = orv33listAFChoose;
        this.otv33item = otv33item;
        this.otv33itemlistname = otv33itemlistname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W33afChooseMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W33afChooseMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand so the returned root, not parent, is what bind
        // receives; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.w33af_choose_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W33afChooseMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        // id is set before each lookup, so a break leaves it naming the failed view, for example
        // R.id.oll33afpdt when the button, the floating button and oll33addetail were found but
        // oll33afpdt was not.
        missingId: {
            id = R.id.ocm33uploaddata;
            Button ocm33uploaddata = ViewBindings.findChildViewById(rootView, id);
            if (ocm33uploaddata == null) {
                break missingId;
            }

            id = R.id.ofa33plus;
            FloatingActionButton ofa33plus = ViewBindings.findChildViewById(rootView, id);
            if (ofa33plus == null) {
                break missingId;
            }

            id = R.id.oll33addetail;
            LinearLayout oll33addetail = ViewBindings.findChildViewById(rootView, id);
            if (oll33addetail == null) {
                break missingId;
            }

            id = R.id.oll33afpdt;
            LinearLayout oll33afpdt = ViewBindings.findChildViewById(rootView, id);
            if (oll33afpdt == null) {
                break missingId;
            }

            id = R.id.orv33listAFChoose;
            RecyclerView orv33listAFChoose = ViewBindings.findChildViewById(rootView, id);
            if (orv33listAFChoose == null) {
                break missingId;
            }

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

            // The cast comes after all child lookups, so a root that is not a LinearLayout throws
            // ClassCastException only once every child has been found.
            return new W33afChooseMenuBinding((LinearLayout) rootView, ocm33uploaddata,
                    ofa33plus, oll33addetail, oll33afpdt, orv33listAFChoose, otv33item,
                    otv33itemlistname);
        }
        // getResourceName converts the id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
