/*
 * Exposes seven child views of the dialog_template layout: two image views, a header LinearLayout,
 * a ListView and three text views. Both inflate overloads create the layout and route through
 * bind, which searches for each child in declaration order and only then calls the private
 * constructor. Because the search is strict, adding, renaming or removing any of these ids in the
 * layout must be matched here. Otherwise bind throws a NullPointerException naming the first id it
 * could not find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

// Source layout: layout/dialog_template.xml
public final class DialogTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView oivdownload;

    @NonNull
    public final ImageView oivexit;

    /**
     * Header container found among the root's descendants, so it is a different object from
     * rootView.
     */
    @NonNull
    public final LinearLayout ollDlgTemplatHead;

    /**
     * The ListView is returned as found; no adapter is attached here.
     */
    @NonNull
    public final ListView olvDlgTmp;

    @NonNull
    public final TextView otvDlgTemplatTitle;

    @NonNull
    public final TextView otvItemTmpCodeCol;

    @NonNull
    public final TextView otvItemTmpNameCol;

    /**
     * All seven arguments come from bind's lookups, and none is null by the time this runs.
     */
    private DialogTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView oivdownload,
            @NonNull ImageView oivexit, @NonNull LinearLayout ollDlgTemplatHead, @NonNull ListView olvDlgTmp,
            @NonNull TextView otvDlgTemplatTitle, @NonNull TextView otvItemTmpCodeCol,
            @NonNull TextView otvItemTmpNameCol) {
        this.rootView = rootView;
        this.oivdownload = oivdownload;
        this.oivexit = oivexit;
        this.ollDlgTemplatHead = ollDlgTemplatHead;
        this.olvDlgTmp = olvDlgTmp;
        this.otvDlgTemplatTitle = otvDlgTemplatTitle;
        this.otvItemTmpCodeCol = otvItemTmpCodeCol;
        this.otvItemTmpNameCol = otvItemTmpNameCol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the root pick up layout params from it without being
        // attached. The addView below attaches only when asked and throws NullPointerException if
        // parent is null.
        View view = inflater.inflate(R.layout.dialog_template, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTemplateBinding bind(@NonNull View view) {
        int id;
        // Worked case: if oivdownload and oivexit are found but ollDlgTemplatHead is not, id
        // equals R.id.ollDlgTemplatHead at the break. That name goes into the exception, and the
        // four later lookups are skipped.
        missingId: {
            id = R.id.oivdownload;
            ImageView oivdownload = ViewBindings.findChildViewById(view, id);
            if (oivdownload != null) {
                id = R.id.oivexit;
                ImageView oivexit = ViewBindings.findChildViewById(view, id);
                if (oivexit != null) {
                    id = R.id.ollDlgTemplatHead;
                    LinearLayout ollDlgTemplatHead = ViewBindings.findChildViewById(view, id);
                    if (ollDlgTemplatHead != null) {
                        id = R.id.olvDlgTmp;
                        ListView olvDlgTmp = ViewBindings.findChildViewById(view, id);
                        if (olvDlgTmp != null) {
                            id = R.id.otvDlgTemplatTitle;
                            TextView otvDlgTemplatTitle = ViewBindings.findChildViewById(view, id);
                            if (otvDlgTemplatTitle != null) {
                                id = R.id.otvItemTmpCodeCol;
                                TextView otvItemTmpCodeCol = ViewBindings.findChildViewById(view, id);
                                if (otvItemTmpCodeCol != null) {
                                    id = R.id.otvItemTmpNameCol;
                                    TextView otvItemTmpNameCol = ViewBindings.findChildViewById(view, id);
                                    if (otvItemTmpNameCol != null) {
                                        return new DialogTemplateBinding((LinearLayout) view, oivdownload, oivexit,
                                                ollDlgTemplatHead, olvDlgTmp, otvDlgTemplatTitle, otvItemTmpCodeCol,
                                                otvItemTmpNameCol);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, so id always holds the id of the lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
