/*
 * Holds typed references into the w09creditpay layout: a LinearLayout root with two EditText
 * fields, a Spinner and three TextView fields. inflate creates the view tree and delegates to
 * bind. bind resolves the six children one at a time and builds the holder only after all are
 * found. A missing child stops binding at once with a NullPointerException carrying that child's
 * resource name.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09creditpayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText oet09bankname;

    @NonNull
    public final EditText oet09cardno;

    /**
     * Typed as Spinner. If the view under R.id.osn09cardtype is of another class, the assignment
     * in bind fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final Spinner osn09cardtype;

    @NonNull
    public final TextView otv09bankname;

    @NonNull
    public final TextView otv09cardno;

    @NonNull
    public final TextView otv09cardtype;

    /**
     * Private; bind is the only caller and passes views in the same order as the parameters.
     */
    private W09creditpayBinding(@NonNull LinearLayout rootView, @NonNull EditText oet09bankname,
            @NonNull EditText oet09cardno, @NonNull Spinner osn09cardtype,
            @NonNull TextView otv09bankname, @NonNull TextView otv09cardno,
            @NonNull TextView otv09cardtype) {
        this.rootView = rootView;
        this.oet09bankname = oet09bankname;
        this.oet09cardno = oet09cardno;
        this.osn09cardtype = osn09cardtype;
        this.otv09bankname = otv09bankname;
        this.otv09cardno = otv09cardno;
        this.otv09cardtype = otv09cardtype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W09creditpayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root carries no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W09creditpayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.w09creditpay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W09creditpayBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path after it, with
        // id still holding the id it just searched for.
        missingId: {
            id = R.id.oet09bankname;
            EditText oet09bankname = ViewBindings.findChildViewById(rootView, id);
            if (oet09bankname == null) {
                break missingId;
            }

            id = R.id.oet09cardno;
            EditText oet09cardno = ViewBindings.findChildViewById(rootView, id);
            if (oet09cardno == null) {
                break missingId;
            }

            id = R.id.osn09cardtype;
            Spinner osn09cardtype = ViewBindings.findChildViewById(rootView, id);
            if (osn09cardtype == null) {
                break missingId;
            }

            id = R.id.otv09bankname;
            TextView otv09bankname = ViewBindings.findChildViewById(rootView, id);
            if (otv09bankname == null) {
                break missingId;
            }

            id = R.id.otv09cardno;
            TextView otv09cardno = ViewBindings.findChildViewById(rootView, id);
            if (otv09cardno == null) {
                break missingId;
            }

            id = R.id.otv09cardtype;
            TextView otv09cardtype = ViewBindings.findChildViewById(rootView, id);
            if (otv09cardtype == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast needs the root to be a
            // LinearLayout.
            return new W09creditpayBinding((LinearLayout) rootView, oet09bankname, oet09cardno,
                    osn09cardtype, otv09bankname, otv09cardno, otv09cardtype);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
