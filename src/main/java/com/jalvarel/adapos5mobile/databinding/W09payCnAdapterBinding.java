/*
 * Binds the w09pay_cn_adapter layout, whose LinearLayout root is also exposed as oll05Linear. bind
 * finds ocb09check, otv09cn_docno and otv09cn_pay among the root's descendants and reuses the root
 * for oll05Linear without a lookup. It throws a NullPointerException naming the first id that is
 * absent.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09payCnAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox ocb09check;

    /**
     * Same object as rootView: getRoot and oll05Linear return one view, so a listener or
     * background set on either applies to the whole layout.
     */
    @NonNull
    public final LinearLayout oll05Linear;

    @NonNull
    public final TextView otv09cnDocno;

    @NonNull
    public final TextView otv09cnPay;

    private W09payCnAdapterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ocb09check,
            @NonNull LinearLayout oll05Linear, @NonNull TextView otv09cnDocno,
            @NonNull TextView otv09cnPay) {
        this.rootView = rootView;
        this.ocb09check = ocb09check;
        this.oll05Linear = oll05Linear;
        this.otv09cnDocno = otv09cnDocno;
        this.otv09cnPay = otv09cnPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W09payCnAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W09payCnAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent only for layout parameters. With attachToParent true the
        // root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.w09pay_cn_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W09payCnAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ocb09check;
            CheckBox ocb09check = ViewBindings.findChildViewById(rootView, id);
            if (ocb09check == null) {
                break missingId;
            }

            // The root is cast, not searched, so this throws ClassCastException before the
            // remaining lookups when the root is not a LinearLayout.
            LinearLayout oll_05linear = (LinearLayout) rootView;

            id = R.id.otv09cn_docno;
            TextView otv09cnDocno = ViewBindings.findChildViewById(rootView, id);
            if (otv09cnDocno == null) {
                break missingId;
            }

            id = R.id.otv09cn_pay;
            TextView otv09cnPay = ViewBindings.findChildViewById(rootView, id);
            if (otv09cnPay == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field; both casts yield the same object
            // as oll_05linear.
            return new W09payCnAdapterBinding((LinearLayout) rootView, ocb09check, oll_05linear,
                    otv09cnDocno, otv09cnPay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
