/*
 * Gives typed, final access to the w09coupon2 layout, a LinearLayout root holding four EditText
 * fields and four TextView fields that share suffixes. Both inflate overloads lead into bind,
 * which looks up the eight children in a fixed order: all the EditTexts first, then all the
 * TextViews. The holder is created only once every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first id that was not found.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09coupon2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under R.id.oet09couponno_, whose resource name has a trailing underscore that the
     * field name drops; the same holds for otv09couponno.
     */
    @NonNull
    public final EditText oet09couponno;

    @NonNull
    public final EditText oet09disPercent;

    @NonNull
    public final EditText oet09disValue;

    @NonNull
    public final EditText oet09enableDis;

    @NonNull
    public final TextView otv09couponno;

    @NonNull
    public final TextView otv09disPercent;

    @NonNull
    public final TextView otv09disValue;

    @NonNull
    public final TextView otv09enableDis;

    /**
     * Argument order follows field order, and bind calls this constructor positionally. Swapping
     * two same-typed parameters would still compile but bind views to the wrong fields.
     */
    private W09coupon2Binding(@NonNull LinearLayout rootView, @NonNull EditText oet09couponno,
            @NonNull EditText oet09disPercent, @NonNull EditText oet09disValue,
            @NonNull EditText oet09enableDis, @NonNull TextView otv09couponno,
            @NonNull TextView otv09disPercent, @NonNull TextView otv09disValue,
            @NonNull TextView otv09enableDis) {
        this.rootView = rootView;
        this.oet09couponno = oet09couponno;
        this.oet09disPercent = oet09disPercent;
        this.oet09disValue = oet09disValue;
        this.oet09enableDis = oet09enableDis;
        this.otv09couponno = otv09couponno;
        this.otv09disPercent = otv09disPercent;
        this.otv09disValue = otv09disValue;
        this.otv09enableDis = otv09enableDis;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W09coupon2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W09coupon2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets the parent's layout parameters but is left detached. It is added below
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.w09coupon2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W09coupon2Binding bind(@NonNull View rootView) {
        int id;
        // If both oet09couponno_ and otv09dis_value are absent, the first break fires at
        // oet09couponno_, so the message names only that id.
        missingId: {
            id = R.id.oet09couponno_;
            EditText oet09couponno = ViewBindings.findChildViewById(rootView, id);
            if (oet09couponno == null) {
                break missingId;
            }

            id = R.id.oet09dis_percent;
            EditText oet09disPercent = ViewBindings.findChildViewById(rootView, id);
            if (oet09disPercent == null) {
                break missingId;
            }

            id = R.id.oet09dis_value;
            EditText oet09disValue = ViewBindings.findChildViewById(rootView, id);
            if (oet09disValue == null) {
                break missingId;
            }

            id = R.id.oet09enable_dis;
            EditText oet09enableDis = ViewBindings.findChildViewById(rootView, id);
            if (oet09enableDis == null) {
                break missingId;
            }

            id = R.id.otv09couponno_;
            TextView otv09couponno = ViewBindings.findChildViewById(rootView, id);
            if (otv09couponno == null) {
                break missingId;
            }

            id = R.id.otv09dis_percent;
            TextView otv09disPercent = ViewBindings.findChildViewById(rootView, id);
            if (otv09disPercent == null) {
                break missingId;
            }

            id = R.id.otv09dis_value;
            TextView otv09disValue = ViewBindings.findChildViewById(rootView, id);
            if (otv09disValue == null) {
                break missingId;
            }

            id = R.id.otv09enable_dis;
            TextView otv09enableDis = ViewBindings.findChildViewById(rootView, id);
            if (otv09enableDis == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of another type throws ClassCastException
            // instead of the missing-view error.
            return new W09coupon2Binding((LinearLayout) rootView, oet09couponno, oet09disPercent,
                    oet09disValue, oet09enableDis, otv09couponno, otv09disPercent, otv09disValue,
                    otv09enableDis);
        }
        // Reached only through a break, when id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
