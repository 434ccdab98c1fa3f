/*
 * Binds the w08_search_gbm_item row, a LinearLayout with two required text views, to typed fields.
 * Both inflate overloads end in bind, which throws naming the first missing child and otherwise
 * returns the holder.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08SearchGbmItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView otv08GbmCode;

    @NonNull
    public final TextView otv08GbmName;

    private W08SearchGbmItemBinding(@NonNull LinearLayout rootView, @NonNull TextView otv08GbmCode,
            @NonNull TextView otv08GbmName) {
        this.rootView = rootView;
        this.otv08GbmCode = otv08GbmCode;
        this.otv08GbmName = otv08GbmName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W08SearchGbmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W08SearchGbmItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the row's LinearLayout itself, which bind
        // casts, and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.w08_search_gbm_item, parent, false);
        // A true flag requires a non-null parent; a null parent throws a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W08SearchGbmItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // The layout id otv08_gbm_code keeps its underscores while the field is otv08GbmCode,
            // and the exception message uses the underscored resource name.
            id = R.id.otv08_gbm_code;
            TextView otv08GbmCode = ViewBindings.findChildViewById(rootView, id);
            if (otv08GbmCode == null) {
                break missingId;
            }

            id = R.id.otv08_gbm_name;
            TextView otv08GbmName = ViewBindings.findChildViewById(rootView, id);
            if (otv08GbmName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type throws ClassCastException even
            // after both children were found.
            return new W08SearchGbmItemBinding((LinearLayout) rootView, otv08GbmCode, otv08GbmName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
