/*
 * Wraps the views of the action_item_horizontal layout so callers reach the icon and title without
 * doing their own lookups. Either inflate overload creates the layout and hands the new view to
 * bind, which finds both children by id and builds the holder. Callers that already have an
 * inflated view can call bind directly. The root must be a RelativeLayout and both children must
 * exist, or bind fails.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

// Source layout: layout/action_item_horizontal.xml
public final class ActionItemHorizontalBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the given view to
     * RelativeLayout, so any other root type throws ClassCastException there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ActionItemHorizontalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionItemHorizontalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the flag below. With attachToParent true the parent must be
        // non-null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.action_item_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActionItemHorizontalBinding bind(@NonNull View view) {
        int id;
        // Each lookup first stores its id, so when a view is missing the break leaves id naming
        // that view. For example, if iv_icon is found but tv_title is not, the exception message
        // names tv_title.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    return new ActionItemHorizontalBinding((RelativeLayout) view, ivIcon, tvTitle);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
