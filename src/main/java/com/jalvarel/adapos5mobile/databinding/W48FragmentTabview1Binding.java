/*
 * Wraps the layout w48_fragment_tabview1, whose FrameLayout root is itself one of the exposed
 * views. The other fields are three EditTexts, an ImageButton, a LinearLayout, two RecyclerViews,
 * a Spinner and a TextView. inflate builds the view tree and hands it to bind, which resolves the
 * nine children by ID in declaration order and stops at the first absent one. Only when all are
 * found does it construct the binding. Callers that already hold the root can call bind directly
 * without inflating.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48FragmentTabview1Binding implements ViewBinding {
    /**
     * Same object as ofl48ContentView1Root; getRoot returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText oet48date;

    @NonNull
    public final EditText oet48taxdocNo;

    @NonNull
    public final EditText oet48time;

    /**
     * This is the root view itself rather than a child, as bind shows, so it is always identical
     * to what getRoot returns.
     */
    @NonNull
    public final FrameLayout ofl48ContentView1Root;

    @NonNull
    public final ImageButton oib48addsTax;

    @NonNull
    public final LinearLayout oll48ShowDoc;

    @NonNull
    public final RecyclerView orv48fulltaxdocno;

    @NonNull
    public final RecyclerView orv48staxlist;

    @NonNull
    public final Spinner osp48docType;

    @NonNull
    public final TextView otv48status;

    /**
     * Argument order must match the call at the end of bind. Several parameters share a type
     * (three EditTexts, two RecyclerViews), so a swapped pair would still compile but wire fields
     * to the wrong views.
     */
    private W48FragmentTabview1Binding(@NonNull FrameLayout rootView,
            @NonNull EditText oet48date, @NonNull EditText oet48taxdocNo,
            @NonNull EditText oet48time, @NonNull FrameLayout ofl48ContentView1Root,
            @NonNull ImageButton oib48addsTax, @NonNull LinearLayout oll48ShowDoc,
            @NonNull RecyclerView orv48fulltaxdocno, @NonNull RecyclerView orv48staxlist,
            @NonNull Spinner osp48docType, @NonNull TextView otv48status) {
        this.rootView = rootView;
        this.oet48date = oet48date;
        this.oet48taxdocNo = oet48taxdocNo;
        this.oet48time = oet48time;
        this.ofl48ContentView1Root = ofl48ContentView1Root;
        this.oib48addsTax = oib48addsTax;
        this.oll48ShowDoc = oll48ShowDoc;
        this.orv48fulltaxdocno = orv48fulltaxdocno;
        this.orv48staxlist = orv48staxlist;
        this.osp48docType = osp48docType;
        this.otv48status = otv48status;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W48FragmentTabview1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's own layout attributes get no parent to build
        // layout parameters from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W48FragmentTabview1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.w48_fragment_tabview1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W48FragmentTabview1Binding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup records its ID and breaks out of this block, skipping the constructor
        // call and landing on the shared throw below. A pass in which every lookup succeeds never
        // reaches that throw.
        missingId: {
            EditText oet48date = ViewBindings.findChildViewById(rootView, R.id.oet48date);
            if (oet48date == null) {
                id = R.id.oet48date;
                break missingId;
            }
            EditText oet48taxdocNo = ViewBindings.findChildViewById(rootView, R.id.oet48taxdocNo);
            if (oet48taxdocNo == null) {
                id = R.id.oet48taxdocNo;
                break missingId;
            }
            EditText oet48time = ViewBindings.findChildViewById(rootView, R.id.oet48time);
            if (oet48time == null) {
                id = R.id.oet48time;
                break missingId;
            }
            // No lookup or null check for this field: the root is cast directly. A root that is
            // not a FrameLayout therefore throws ClassCastException rather than the missing-view
            // NullPointerException.
            FrameLayout ofl48ContentView1Root = (FrameLayout) rootView;
            ImageButton oib48addsTax = ViewBindings.findChildViewById(rootView, R.id.oib48addsTax);
            if (oib48addsTax == null) {
                id = R.id.oib48addsTax;
                break missingId;
            }
            LinearLayout oll48ShowDoc = ViewBindings.findChildViewById(rootView, R.id.oll48ShowDoc);
            if (oll48ShowDoc == null) {
                id = R.id.oll48ShowDoc;
                break missingId;
            }
            RecyclerView orv48fulltaxdocno = ViewBindings.findChildViewById(rootView, R.id.orv48fulltaxdocno);
            if (orv48fulltaxdocno == null) {
                id = R.id.orv48fulltaxdocno;
                break missingId;
            }
            RecyclerView orv48staxlist = ViewBindings.findChildViewById(rootView, R.id.orv48staxlist);
            if (orv48staxlist == null) {
                id = R.id.orv48staxlist;
                break missingId;
            }
            Spinner osp48docType = ViewBindings.findChildViewById(rootView, R.id.osp48docType);
            if (osp48docType == null) {
                id = R.id.osp48docType;
                break missingId;
            }
            TextView otv48status = ViewBindings.findChildViewById(rootView, R.id.otv48status);
            if (otv48status == null) {
                id = R.id.otv48status;
                break missingId;
            }
            // The root is cast a second time for the rootView parameter, so rootView and
            // ofl48ContentView1Root end up as the same object.
            return new W48FragmentTabview1Binding((FrameLayout) rootView, oet48date, oet48taxdocNo,
                    oet48time, ofl48ContentView1Root, oib48addsTax, oll48ShowDoc, orv48fulltaxdocno,
                    orv48staxlist, osp48docType, otv48status);
        }
        // For example, if oet48date is present but oet48taxdocNo is absent, id holds
        // R.id.oet48taxdocNo and the message names that resource; later IDs are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
