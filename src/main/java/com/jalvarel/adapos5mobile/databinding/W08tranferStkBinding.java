/*
 * Binds the w08tranfer_stk layout: a LinearLayout root with two required children, a TextView and
 * a Spinner. inflate builds the tree and passes it to bind. bind looks up each child by id and
 * builds the binding only when both are found; otherwise it throws a NullPointerException that
 * names the missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08tranferStkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv08store;

  @NonNull
  public final Spinner spinner;

  private W08tranferStkBinding(@NonNull LinearLayout rootView, @NonNull TextView otv08store,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.otv08store = otv08store;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08tranferStkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08tranferStkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08tranfer_stk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08tranferStkBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it identifies the view that
    // was missing.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw. Lookups stop at
    // the first missing view, so when both are absent, otv08store is reported, not spinner.
    missingId: {
      id = R.id.otv08store;
      TextView otv08store = ViewBindings.findChildViewById(rootView, id);
      if (otv08store == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root class throws ClassCastException here,
      // after both children were found.
      return new W08tranferStkBinding((LinearLayout) rootView, otv08store, spinner);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
