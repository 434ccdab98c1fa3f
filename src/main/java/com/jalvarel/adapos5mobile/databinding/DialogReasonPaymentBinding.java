/*
 * Holds typed references to the ten child views of the dialog_reason_payment layout, under a
 * LinearLayout root. The inflate overloads build the layout from resources and pass the result to
 * bind. bind resolves every child by id in a fixed order and constructs the binding only once all
 * ten are found. The first lookup that returns null stops the chain and becomes the id named in
 * the thrown NullPointerException, so a partially filled binding is never returned. Callers that
 * inflate the layout elsewhere can skip inflate and call bind on the existing root.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

// Source layout: layout/dialog_reason_payment.xml
public final class DialogReasonPaymentBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind casts the given view to LinearLayout, so a layout with
     * another root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText oetCNSearch;

    @NonNull
    public final ImageButton oibCNCenter;

    @NonNull
    public final ImageButton oibCNChk;

    @NonNull
    public final ImageButton oibCNLeft;

    @NonNull
    public final ImageButton oibCNLeftHide;

    @NonNull
    public final LinearLayout oll01containView;

    /**
     * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView orv11rbReason;

    /**
     * Typed as the AndroidX Toolbar, so the view under this id must be that class; any other type
     * fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final Toolbar otoCNToolbar;

    @NonNull
    public final TextView otvCNHead;

    @NonNull
    public final TextView wcnshowname;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private DialogReasonPaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText oetCNSearch,
            @NonNull ImageButton oibCNCenter, @NonNull ImageButton oibCNChk, @NonNull ImageButton oibCNLeft,
            @NonNull ImageButton oibCNLeftHide, @NonNull LinearLayout oll01containView,
            @NonNull RecyclerView orv11rbReason, @NonNull Toolbar otoCNToolbar, @NonNull TextView otvCNHead,
            @NonNull TextView wcnshowname) {
        this.rootView = rootView;
        this.oetCNSearch = oetCNSearch;
        this.oibCNCenter = oibCNCenter;
        this.oibCNChk = oibCNChk;
        this.oibCNLeft = oibCNLeft;
        this.oibCNLeftHide = oibCNLeftHide;
        this.oll01containView = oll01containView;
        this.orv11rbReason = orv11rbReason;
        this.otoCNToolbar = otoCNToolbar;
        this.otvCNHead = otvCNHead;
        this.wcnshowname = wcnshowname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReasonPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReasonPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not handed to the inflater: the parent only supplies layout params,
        // and the explicit addView below does the attaching. A true flag with a null parent throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.dialog_reason_payment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogReasonPaymentBinding bind(@NonNull View view) {
        int id;
        // Lookups run in field order, and each stores its id first. When, say, the first nine
        // succeed and wcnshowname is missing, the break leaves id set to R.id.wcnshowname and the
        // message below reports that resource name.
        missingId: {
            id = R.id.oetCNSearch;
            EditText oetCNSearch = ViewBindings.findChildViewById(view, id);
            if (oetCNSearch != null) {
                id = R.id.oibCNCenter;
                ImageButton oibCNCenter = ViewBindings.findChildViewById(view, id);
                if (oibCNCenter != null) {
                    id = R.id.oibCNChk;
                    ImageButton oibCNChk = ViewBindings.findChildViewById(view, id);
                    if (oibCNChk != null) {
                        id = R.id.oibCNLeft;
                        ImageButton oibCNLeft = ViewBindings.findChildViewById(view, id);
                        if (oibCNLeft != null) {
                            id = R.id.oibCNLeftHide;
                            ImageButton oibCNLeftHide = ViewBindings.findChildViewById(view, id);
                            if (oibCNLeftHide != null) {
                                id = R.id.oll01containView;
                                LinearLayout oll01containView = ViewBindings.findChildViewById(view, id);
                                if (oll01containView != null) {
                                    id = R.id.orv11rbReason;
                                    RecyclerView orv11rbReason = ViewBindings.findChildViewById(view, id);
                                    if (orv11rbReason != null) {
                                        id = R.id.otoCNToolbar;
                                        Toolbar otoCNToolbar = ViewBindings.findChildViewById(view, id);
                                        if (otoCNToolbar != null) {
                                            id = R.id.otvCNHead;
                                            TextView otvCNHead = ViewBindings.findChildViewById(view, id);
                                            if (otvCNHead != null) {
                                                id = R.id.wcnshowname;
                                                TextView wcnshowname = ViewBindings.findChildViewById(view, id);
                                                if (wcnshowname != null) {
                                                    return new DialogReasonPaymentBinding((LinearLayout) view, oetCNSearch,
                                                            oibCNCenter, oibCNChk, oibCNLeft, oibCNLeftHide,
                                                            oll01containView, orv11rbReason, otoCNToolbar, otvCNHead,
                                                            wcnshowname);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name, in package:type/entry
        // form, so the message is readable rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
