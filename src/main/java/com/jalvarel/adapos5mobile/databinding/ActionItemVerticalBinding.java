/*
 * Gives typed access to the icon and title of the action_item_vertical layout, whose root is a
 * LinearLayout. inflate creates the view and passes it to bind, which looks up iv_icon and then
 * tv_title. The binding is built only if both are found, so every field is non-null afterwards.
 * Code that already holds an inflated view can call bind on it directly.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

// Source layout: layout/action_item_vertical.xml
public final class ActionItemVerticalBinding implements ViewBinding {
    /**
     * Returned by getRoot; because bind casts to LinearLayout, the layout root must be one or
     * binding fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ActionItemVerticalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionItemVerticalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from it. The
        // explicit addView then attaches only when asked, and needs a non-null parent.
        View view = inflater.inflate(R.layout.action_item_vertical, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActionItemVerticalBinding bind(@NonNull View view) {
        int id;
        // The id variable always names the view being looked up. If iv_icon is absent, the break
        // leaves id at R.id.iv_icon and tv_title is never searched, so the message reports
        // iv_icon.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    return new ActionItemVerticalBinding((LinearLayout) view, ivIcon, tvTitle);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
