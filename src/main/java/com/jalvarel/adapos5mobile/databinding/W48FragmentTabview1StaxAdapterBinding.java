/*
 * Wraps the layout w48_fragment_tabview1_stax_adapter: a LinearLayout root, also exposed as
 * oll48v1staxcontent, containing an ImageView and two TextViews. The two inflate overloads create
 * the tree and pass it to bind. bind resolves the three children in order and throws on the first
 * absent one, so a returned binding has every field set.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48FragmentTabview1StaxAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout oll48v1staxcontent;

    /**
     * Typed as ImageView, unlike the two TextView fields. If the view with this ID has another
     * type, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView otv48v1staxdelete;

    @NonNull
    public final TextView otv48v1staxdoc;

    @NonNull
    public final TextView otv48v1staxtotal;

    private W48FragmentTabview1StaxAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout oll48v1staxcontent, @NonNull ImageView otv48v1staxdelete,
            @NonNull TextView otv48v1staxdoc, @NonNull TextView otv48v1staxtotal) {
        this.rootView = rootView;
        this.oll48v1staxcontent = oll48v1staxcontent;
        this.otv48v1staxdelete = otv48v1staxdelete;
        this.otv48v1staxdoc = otv48v1staxdoc;
        this.otv48v1staxtotal = otv48v1staxtotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W48FragmentTabview1StaxAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null for parent means the root's own layout attributes get no parent to build
        // layout parameters from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W48FragmentTabview1StaxAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.w48_fragment_tabview1_stax_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W48FragmentTabview1StaxAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as this field. Because it is cast rather than looked up, it can
            // never be reported missing.
            LinearLayout oll48v1staxcontent = (LinearLayout) rootView;
            // The checks run in the order otv48v1staxdelete, otv48v1staxdoc, otv48v1staxtotal. If
            // the first two are both absent, only otv48v1staxdelete is named.
            ImageView otv48v1staxdelete = ViewBindings.findChildViewById(rootView, R.id.otv48v1staxdelete);
            if (otv48v1staxdelete == null) {
                id = R.id.otv48v1staxdelete;
                break missingId;
            }
            TextView otv48v1staxdoc = ViewBindings.findChildViewById(rootView, R.id.otv48v1staxdoc);
            if (otv48v1staxdoc == null) {
                id = R.id.otv48v1staxdoc;
                break missingId;
            }
            TextView otv48v1staxtotal = ViewBindings.findChildViewById(rootView, R.id.otv48v1staxtotal);
            if (otv48v1staxtotal == null) {
                id = R.id.otv48v1staxtotal;
                break missingId;
            }
            return new W48FragmentTabview1StaxAdapterBinding((LinearLayout) rootView,
                    oll48v1staxcontent, otv48v1staxdelete, otv48v1staxdoc, otv48v1staxtotal);
        }
        // The message is "Missing required view with ID: " followed by the full resource name of
        // the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
