/*
 * Binds dialog_template_items, whose root LinearLayout is itself the ollcardview view, to that
 * root and two text views. inflate creates the layout and passes it to bind. bind casts the root
 * once, reuses it for both rootView and ollcardview, and then looks up the code and name text
 * views.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

// Source layout: layout/dialog_template_items.xml
public final class DialogTemplateItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind passes the root for both constructor arguments.
     */
    @NonNull
    public final LinearLayout ollcardview;

    @NonNull
    public final TextView otvItemTmpCode;

    @NonNull
    public final TextView otvItemTmpNameThai;

    private DialogTemplateItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ollcardview,
            @NonNull TextView otvItemTmpCode, @NonNull TextView otvItemTmpNameThai) {
        this.rootView = rootView;
        this.ollcardview = ollcardview;
        this.otvItemTmpCode = otvItemTmpCode;
        this.otvItemTmpNameThai = otvItemTmpNameThai;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTemplateItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTemplateItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root. Attaching happens in the addView
        // below when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.dialog_template_items, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTemplateItemsBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both text views exist.
        LinearLayout ollcardview = (LinearLayout) view;
        int id;
        // Only two lookups can fail here. If otvItemTmpCode is missing, id is R.id.otvItemTmpCode
        // at the break, the message names it, and otvItemTmpNameThai is not searched.
        missingId: {
            id = R.id.otvItemTmpCode;
            TextView otvItemTmpCode = ViewBindings.findChildViewById(view, id);
            if (otvItemTmpCode != null) {
                id = R.id.otvItemTmpNameThai;
                TextView otvItemTmpNameThai = ViewBindings.findChildViewById(view, id);
                if (otvItemTmpNameThai != null) {
                    // The root is passed as both the first and second argument, so getRoot() and
                    // ollcardview return the same widget.
                    return new DialogTemplateItemsBinding(ollcardview, ollcardview, otvItemTmpCode, otvItemTmpNameThai);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
