/*
 * Binds the layout w40teanfer_history_adapter_list to six TextView fields. inflate turns the
 * layout into views and passes the root to bind. bind finds each TextView below that root in a
 * fixed order and builds the binding only once all six are found; otherwise it throws. The
 * instance holds no other state, so each binding matches one inflated view tree, whose root
 * getRoot returns.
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

public final class W40teanferHistoryAdapterListBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the root; the cast in bind throws ClassCastException if that
   * view is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv40pdtbar;

  @NonNull
  public final TextView otv40pdtcode;

  @NonNull
  public final TextView otv40pdtname;

  @NonNull
  public final TextView otv40pdtunit;

  @NonNull
  public final TextView otv40qty;

  @NonNull
  public final TextView otv40refqty;

  private W40teanferHistoryAdapterListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv40pdtbar, @NonNull TextView otv40pdtcode, @NonNull TextView otv40pdtname,
      @NonNull TextView otv40pdtunit, @NonNull TextView otv40qty, @NonNull TextView otv40refqty) {
    this.rootView = rootView;
    this.otv40pdtbar = otv40pdtbar;
    this.otv40pdtcode = otv40pdtcode;
    this.otv40pdtname = otv40pdtname;
    this.otv40pdtunit = otv40pdtunit;
    this.otv40qty = otv40qty;
    this.otv40refqty = otv40refqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W40teanferHistoryAdapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching; the caller adds the root
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W40teanferHistoryAdapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is the layout's root rather than the parent.
    // parent, when given, only supplies layout params, and addView attaches the root afterwards if
    // asked. parent has to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.w40teanfer_history_adapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W40teanferHistoryAdapterListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from otv40pdtbar to otv40refqty. id is updated before each search, so a null
    // result breaks out of the block with that ID still set.
    missingId: {
      id = R.id.otv40pdtbar;
      TextView otv40pdtbar = ViewBindings.findChildViewById(rootView, id);
      if (otv40pdtbar == null) {
        break missingId;
      }

      id = R.id.otv40pdtcode;
      TextView otv40pdtcode = ViewBindings.findChildViewById(rootView, id);
      if (otv40pdtcode == null) {
        break missingId;
      }

      id = R.id.otv40pdtname;
      TextView otv40pdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv40pdtname == null) {
        break missingId;
      }

      id = R.id.otv40pdtunit;
      TextView otv40pdtunit = ViewBindings.findChildViewById(rootView, id);
      if (otv40pdtunit == null) {
        break missingId;
      }

      id = R.id.otv40qty;
      TextView otv40qty = ViewBindings.findChildViewById(rootView, id);
      if (otv40qty == null) {
        break missingId;
      }

      id = R.id.otv40refqty;
      TextView otv40refqty = ViewBindings.findChildViewById(rootView, id);
      if (otv40refqty == null) {
        break missingId;
      }

      return new W40teanferHistoryAdapterListBinding((LinearLayout) rootView, otv40pdtbar,
          otv40pdtcode, otv40pdtname, otv40pdtunit, otv40qty, otv40refqty);
    }
    // Example: if otv40qty is the first view not found, id equals R.id.otv40qty, and the message
    // ends with the resource name in package:id/otv40qty form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
