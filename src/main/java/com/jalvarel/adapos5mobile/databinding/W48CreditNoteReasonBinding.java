/*
 * Wraps the layout w48_credit_note_reason, whose LinearLayout root holds a RecyclerView with ID
 * orv48credit_note_reason, and gives typed access to both. Callers either inflate the layout
 * through one of the inflate methods or pass an existing root to bind. Both paths end in bind,
 * which looks up the child and throws at once when it is absent.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48CreditNoteReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView orv48creditNoteReason;

    private W48CreditNoteReasonBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView orv48creditNoteReason) {
        this.rootView = rootView;
        this.orv48creditNoteReason = orv48creditNoteReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W48CreditNoteReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W48CreditNoteReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters.
        // Attaching happens on the next line, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.w48_credit_note_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W48CreditNoteReasonBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails, the labeled block lets it jump past the return with id holding the
        // missing ID, so one shared throw handles every failure.
        missingId: {
            RecyclerView orv48creditNoteReason = ViewBindings.findChildViewById(rootView, R.id.orv48credit_note_reason);
            if (orv48creditNoteReason == null) {
                id = R.id.orv48credit_note_reason;
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; any other root type raises
            // ClassCastException here.
            return new W48CreditNoteReasonBinding((LinearLayout) rootView, orv48creditNoteReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
