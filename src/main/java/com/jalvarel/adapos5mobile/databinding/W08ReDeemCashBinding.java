/*
 * Binds the w08_re_deem_cash screen: a ConstraintLayout holding an included header bar, three
 * LinearLayouts, a RecyclerView and three text views. bind first finds the included view and hands
 * it to WcnHeadbarBinding.bind, so the header is exposed as a nested binding and not as a raw
 * view. It then looks up the other seven children in order. The first missing child ends the
 * search and is named in the exception. Otherwise every lookup result goes into the private
 * constructor and is reached through public final fields.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08ReDeemCashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding built from the included view, not the included View itself.
     */
    @NonNull
    public final WcnHeadbarBinding include10;

    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final LinearLayout linearLayout15;

    @NonNull
    public final LinearLayout linearLayout16;

    @NonNull
    public final RecyclerView orv08redeemlist;

    @NonNull
    public final TextView otv08balredeemcuspoint;

    @NonNull
    public final TextView otv08redeemcusname;

    @NonNull
    public final TextView otv08redeemcuspoint;

    private W08ReDeemCashBinding(@NonNull ConstraintLayout rootView,
            @NonNull WcnHeadbarBinding include10, @NonNull LinearLayout linearLayout14,
            @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout16,
            @NonNull RecyclerView orv08redeemlist, @NonNull TextView otv08balredeemcuspoint,
            @NonNull TextView otv08redeemcusname, @NonNull TextView otv08redeemcuspoint) {
        this.rootView = rootView;
        this.include10 = include10;
        this.linearLayout14 = linearLayout14;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.orv08redeemlist = orv08redeemlist;
        this.otv08balredeemcuspoint = otv08balredeemcuspoint;
        this.otv08redeemcusname = otv08redeemcusname;
        this.otv08redeemcuspoint = otv08redeemcuspoint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W08ReDeemCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W08ReDeemCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the ConstraintLayout root itself, which bind
        // needs for its cast; the parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.w08_re_deem_cash, parent, false);
        // Attaching needs a non-null parent, since a null parent here throws a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W08ReDeemCashBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.include10;
            View include10 = ViewBindings.findChildViewById(rootView, id);
            // Unlike the other lookups, a null here is not followed by a break. The if body is
            // skipped, control falls out of the labeled block with id still set to R.id.include10,
            // and the shared exception path names it.
            if (include10 != null) {
                // The header is bound before any sibling is looked up, so a failure inside
                // WcnHeadbarBinding.bind surfaces before a missing sibling could be reported.
                WcnHeadbarBinding binding_include10 = WcnHeadbarBinding.bind(include10);
                id = R.id.linearLayout14;
                LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout14 == null) {
                    break missingId;
                }

                id = R.id.linearLayout15;
                LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout15 == null) {
                    break missingId;
                }

                id = R.id.linearLayout16;
                LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout16 == null) {
                    break missingId;
                }

                id = R.id.orv08redeemlist;
                RecyclerView orv08redeemlist = ViewBindings.findChildViewById(rootView, id);
                if (orv08redeemlist == null) {
                    break missingId;
                }

                id = R.id.otv08balredeemcuspoint;
                TextView otv08balredeemcuspoint = ViewBindings.findChildViewById(rootView, id);
                if (otv08balredeemcuspoint == null) {
                    break missingId;
                }

                id = R.id.otv08redeemcusname;
                TextView otv08redeemcusname = ViewBindings.findChildViewById(rootView, id);
                if (otv08redeemcusname == null) {
                    break missingId;
                }

                id = R.id.otv08redeemcuspoint;
                TextView otv08redeemcuspoint = ViewBindings.findChildViewById(rootView, id);
                if (otv08redeemcuspoint == null) {
                    break missingId;
                }

                // The root must be a ConstraintLayout; any other root type throws
                // ClassCastException after all children were found.
                return new W08ReDeemCashBinding((ConstraintLayout) rootView, binding_include10,
                        linearLayout14, linearLayout15, linearLayout16, orv08redeemlist,
                        otv08balredeemcuspoint, otv08redeemcusname, otv08redeemcuspoint);
            }
        }
        // id names the first failing lookup. For example, if include10 and linearLayout14 are
        // found but linearLayout15 is missing, id was last set to R.id.linearLayout15 and that
        // name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
