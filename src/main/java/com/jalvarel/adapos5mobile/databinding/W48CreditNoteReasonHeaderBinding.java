/*
 * Wraps the layout w48_credit_note_reason_header: a RelativeLayout root with two ImageButtons, a
 * Toolbar and a TextView, exposed as public final fields. Both inflate overloads lead into bind,
 * which resolves the four children in a fixed order. It either returns a fully populated instance
 * or throws, so a returned binding never holds a null field.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48CreditNoteReasonHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton oib48RsnChk;

    @NonNull
    public final ImageButton oib48RsnLeft;

    @NonNull
    public final Toolbar otoCNToolbar;

    @NonNull
    public final TextView otvCNHead;

    /**
     * Private, so an instance can only come from bind, which has already checked each argument for
     * null.
     */
    private W48CreditNoteReasonHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton oib48RsnChk, @NonNull ImageButton oib48RsnLeft,
            @NonNull Toolbar otoCNToolbar, @NonNull TextView otvCNHead) {
        this.rootView = rootView;
        this.oib48RsnChk = oib48RsnChk;
        this.oib48RsnLeft = oib48RsnLeft;
        this.otoCNToolbar = otoCNToolbar;
        this.otvCNHead = otvCNHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W48CreditNoteReasonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W48CreditNoteReasonHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here. When a parent is given, the root gets layout parameters from it
        // but stays unattached until the addView below. That call runs only when attachToParent is
        // true, and it then requires parent to be non-null.
        View root = inflater.inflate(R.layout.w48_credit_note_reason_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W48CreditNoteReasonHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order oib48RsnChk, oib48RsnLeft, otoCNToolbar, otvCNHead, and the
        // first null result stops the search. For example, if both buttons are missing, only
        // oib48RsnChk is reported.
        missingId: {
            ImageButton oib48RsnChk = ViewBindings.findChildViewById(rootView, R.id.oib48RsnChk);
            if (oib48RsnChk == null) {
                id = R.id.oib48RsnChk;
                break missingId;
            }
            ImageButton oib48RsnLeft = ViewBindings.findChildViewById(rootView, R.id.oib48RsnLeft);
            if (oib48RsnLeft == null) {
                id = R.id.oib48RsnLeft;
                break missingId;
            }
            Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, R.id.otoCNToolbar);
            if (otoCNToolbar == null) {
                id = R.id.otoCNToolbar;
                break missingId;
            }
            TextView otvCNHead = ViewBindings.findChildViewById(rootView, R.id.otvCNHead);
            if (otvCNHead == null) {
                id = R.id.otvCNHead;
                break missingId;
            }
            return new W48CreditNoteReasonHeaderBinding((RelativeLayout) rootView, oib48RsnChk,
                    oib48RsnLeft, otoCNToolbar, otvCNHead);
        }
        // getResourceName turns the numeric ID into its full resource name (package, type and
        // entry) so the exception message names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
