/*
 * Wraps the layout w48_fragment_tabview1_fulltax_adapter: a LinearLayout root, exposed both
 * through getRoot and as oll48v1fulltaxcontent, plus two TextViews. inflate creates the tree, and
 * bind checks the two TextViews by ID before building the instance, so every field is non-null
 * once construction succeeds.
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

public final class W48FragmentTabview1FulltaxAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the root itself rather than a child, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout oll48v1fulltaxcontent;

    @NonNull
    public final TextView otv48v1fulltaxdoc;

    @NonNull
    public final TextView otv48v1fulltaxtotal;

    private W48FragmentTabview1FulltaxAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout oll48v1fulltaxcontent, @NonNull TextView otv48v1fulltaxdoc,
            @NonNull TextView otv48v1fulltaxtotal) {
        this.rootView = rootView;
        this.oll48v1fulltaxcontent = oll48v1fulltaxcontent;
        this.otv48v1fulltaxdoc = otv48v1fulltaxdoc;
        this.otv48v1fulltaxtotal = otv48v1fulltaxtotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static W48FragmentTabview1FulltaxAdapterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static W48FragmentTabview1FulltaxAdapterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below rather than by the inflater, so the view handed to
        // bind is always the layout's own root even when a parent is given. A true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.w48_fragment_tabview1_fulltax_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static W48FragmentTabview1FulltaxAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken by casting rather than by ID lookup, so no missing-view check applies. A
            // different root type fails here with ClassCastException.
            LinearLayout oll48v1fulltaxcontent = (LinearLayout) rootView;
            TextView otv48v1fulltaxdoc = ViewBindings.findChildViewById(rootView, R.id.otv48v1fulltaxdoc);
            if (otv48v1fulltaxdoc == null) {
                id = R.id.otv48v1fulltaxdoc;
                break missingId;
            }
            TextView otv48v1fulltaxtotal = ViewBindings.findChildViewById(rootView, R.id.otv48v1fulltaxtotal);
            if (otv48v1fulltaxtotal == null) {
                id = R.id.otv48v1fulltaxtotal;
                break missingId;
            }
            return new W48FragmentTabview1FulltaxAdapterBinding((LinearLayout) rootView,
                    oll48v1fulltaxcontent, otv48v1fulltaxdoc, otv48v1fulltaxtotal);
        }
        // Reached only through a break, with id set to whichever of the two TextViews was found
        // absent first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
