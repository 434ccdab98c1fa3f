/*
 * Binds the dialog_splash layout, a LinearLayout holding a progress bar and a text view, to typed
 * fields. inflate creates the view tree and delegates to bind. bind looks up the progress bar
 * first and then the text, returning a binding only when both exist.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

// Source layout: layout/dialog_splash.xml
public final class DialogSplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id opbDlgSplash beneath the root; bind never returns with this field null.
     */
    @NonNull
    public final ProgressBar opbDlgSplash;

    @NonNull
    public final TextView otvDlgSplash;

    private DialogSplashBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar opbDlgSplash,
            @NonNull TextView otvDlgSplash) {
        this.rootView = rootView;
        this.opbDlgSplash = opbDlgSplash;
        this.otvDlgSplash = otvDlgSplash;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. Adding to it happens
        // afterwards, and only if attachToParent is true, which then also requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.dialog_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSplashBinding bind(@NonNull View view) {
        int id;
        // If opbDlgSplash is absent, id still holds its value when the break is reached, so the
        // message names that view and otvDlgSplash is never looked up.
        missingId: {
            id = R.id.opbDlgSplash;
            ProgressBar opbDlgSplash = ViewBindings.findChildViewById(view, id);
            if (opbDlgSplash != null) {
                id = R.id.otvDlgSplash;
                TextView otvDlgSplash = ViewBindings.findChildViewById(view, id);
                if (otvDlgSplash != null) {
                    return new DialogSplashBinding((LinearLayout) view, opbDlgSplash, otvDlgSplash);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
