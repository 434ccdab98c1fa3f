/*
 * Binds the dlg_keyholdbill layout, whose ConstraintLayout root contains an included block plus an
 * EditText and a TextView. bind finds the included view by id and wraps it with
 * W07headerBinding.bind, so the include13 field is a nested binding rather than a plain view. The
 * other two views are then resolved in order. The outer binding is built only after all three
 * lookups succeed.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

// Source layout: layout/dlg_keyholdbill.xml
public final class DlgKeyholdbillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the view found at R.id.include13; that view's own children are reached
     * through this object.
     */
    @NonNull
    public final W07headerBinding include13;

    @NonNull
    public final EditText oetDlgKeyhold;

    @NonNull
    public final TextView otvDlgPhone;

    private DlgKeyholdbillBinding(@NonNull ConstraintLayout rootView, @NonNull W07headerBinding include13,
            @NonNull EditText oetDlgKeyhold, @NonNull TextView otvDlgPhone) {
        this.rootView = rootView;
        this.include13 = include13;
        this.oetDlgKeyhold = oetDlgKeyhold;
        this.otvDlgPhone = otvDlgPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgKeyholdbillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgKeyholdbillBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. The addView below attaches the root when
        // attachToParent is true, and a null parent then throws NullPointerException.
        View view = inflater.inflate(R.layout.dlg_keyholdbill, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DlgKeyholdbillBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.include13;
            View include13 = ViewBindings.findChildViewById(view, id);
            if (include13 != null) {
                // The nested bind runs before the remaining lookups, so an exception it raises
                // escapes first, ahead of any check on oetDlg_keyhold or otvDlgPhone.
                W07headerBinding binding_include13 = W07headerBinding.bind(include13);
                // The layout id oetDlg_keyhold maps to the field oetDlgKeyhold. If it is missing,
                // id holds this value at the break and the message names it.
                id = R.id.oetDlg_keyhold;
                EditText oetDlgKeyhold = ViewBindings.findChildViewById(view, id);
                if (oetDlgKeyhold != null) {
                    id = R.id.otvDlgPhone;
                    TextView otvDlgPhone = ViewBindings.findChildViewById(view, id);
                    if (otvDlgPhone != null) {
                        return new DlgKeyholdbillBinding((ConstraintLayout) view, binding_include13, oetDlgKeyhold, otvDlgPhone);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
