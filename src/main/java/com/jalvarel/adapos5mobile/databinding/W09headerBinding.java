/*
 * Wraps the w09header layout in a holder with one final field per view: a RelativeLayout root
 * containing a Toolbar, two ImageButtons, a LinearLayout and two TextViews. Callers get a holder
 * from inflate, which builds the view tree and passes its root to bind, or from bind directly on a
 * root already inflated. bind checks the six ids in order and throws a NullPointerException with
 * the first missing id's name, so a returned holder never contains null.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09headerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton oibCNCenter;

    @NonNull
    public final ImageButton oibCNback;

    /**
     * Held as a LinearLayout; the view with id orlCNNotification must be of that class or the
     * lookup in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout orlCNNotification;

    /**
     * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so the
     * layout must use the appcompat widget for the lookup's cast to succeed.
     */
    @NonNull
    public final Toolbar otoCNToolbar;

    @NonNull
    public final TextView otvCNHead;

    @NonNull
    public final TextView otvCNHeadDetail;

    private W09headerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton oibCNCenter,
            @NonNull ImageButton oibCNback, @NonNull LinearLayout orlCNNotification,
            @NonNull Toolbar otoCNToolbar, @NonNull TextView otvCNHead,
            @NonNull TextView otvCNHeadDetail) {
        this.rootView = rootView;
        this.oibCNCenter = oibCNCenter;
        this.oibCNback = oibCNback;
        this.orlCNNotification = orlCNNotification;
        this.otoCNToolbar = otoCNToolbar;
        this.otvCNHead = otvCNHead;
        this.otvCNHeadDetail = otvCNHeadDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W09headerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W09headerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so inflate returns the layout's own root rather than
        // the parent. Attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.w09header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W09headerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.oibCNCenter;
            ImageButton oibCNCenter = ViewBindings.findChildViewById(rootView, id);
            if (oibCNCenter == null) {
                break missingId;
            }

            id = R.id.oibCNback;
            ImageButton oibCNback = ViewBindings.findChildViewById(rootView, id);
            if (oibCNback == null) {
                break missingId;
            }

            id = R.id.orlCNNotification;
            LinearLayout orlCNNotification = ViewBindings.findChildViewById(rootView, id);
            if (orlCNNotification == null) {
                break missingId;
            }

            id = R.id.otoCNToolbar;
            Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
            if (otoCNToolbar == null) {
                break missingId;
            }

            id = R.id.otvCNHead;
            TextView otvCNHead = ViewBindings.findChildViewById(rootView, id);
            if (otvCNHead == null) {
                break missingId;
            }

            id = R.id.otvCNHeadDetail;
            TextView otvCNHeadDetail = ViewBindings.findChildViewById(rootView, id);
            if (otvCNHeadDetail == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout and the holder built only after all six lookups
            // succeed.
            return new W09headerBinding((RelativeLayout) rootView, oibCNCenter, oibCNback,
                    orlCNNotification, otoCNToolbar, otvCNHead, otvCNHeadDetail);
        }
        // An id with no resource entry would make getResourceName throw
        // Resources.NotFoundException instead of reaching the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
