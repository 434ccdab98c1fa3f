/*
 * Binds the layout w41_installment_cardview, a LinearLayout with five TextViews, to final fields.
 * inflate builds the views and passes the root to bind, which finds the five TextViews under it in
 * order. The binding is built only when all five are found; a missing one raises a
 * NullPointerException carrying its resource name. The result is a fixed set of references into
 * one view tree, reached through getRoot and the public fields.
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

public final class W41InstallmentCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv41cal;

  @NonNull
  public final TextView otv41stmlimit;

  @NonNull
  public final TextView otv41stmname;

  @NonNull
  public final TextView otv41stmqty;

  @NonNull
  public final TextView otv41stmrate;

  private W41InstallmentCardviewBinding(@NonNull LinearLayout rootView, @NonNull TextView otv41cal,
      @NonNull TextView otv41stmlimit, @NonNull TextView otv41stmname, @NonNull TextView otv41stmqty,
      @NonNull TextView otv41stmrate) {
    this.rootView = rootView;
    this.otv41cal = otv41cal;
    this.otv41stmlimit = otv41stmlimit;
    this.otv41stmname = otv41stmname;
    this.otv41stmqty = otv41stmqty;
    this.otv41stmrate = otv41stmrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W41InstallmentCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // params. Use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W41InstallmentCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater. That way the
    // returned view is always the layout's own root, which bind can search and cast.
    View root = inflater.inflate(R.layout.w41_installment_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W41InstallmentCardviewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search so the break path can report which ID failed. Lookups
    // stop at the first missing view, and later IDs are not checked.
    missingId: {
      id = R.id.otv41cal;
      TextView otv41cal = ViewBindings.findChildViewById(rootView, id);
      if (otv41cal == null) {
        break missingId;
      }

      id = R.id.otv41stmlimit;
      TextView otv41stmlimit = ViewBindings.findChildViewById(rootView, id);
      if (otv41stmlimit == null) {
        break missingId;
      }

      id = R.id.otv41stmname;
      TextView otv41stmname = ViewBindings.findChildViewById(rootView, id);
      if (otv41stmname == null) {
        break missingId;
      }

      id = R.id.otv41stmqty;
      TextView otv41stmqty = ViewBindings.findChildViewById(rootView, id);
      if (otv41stmqty == null) {
        break missingId;
      }

      id = R.id.otv41stmrate;
      TextView otv41stmrate = ViewBindings.findChildViewById(rootView, id);
      if (otv41stmrate == null) {
        break missingId;
      }

      return new W41InstallmentCardviewBinding((LinearLayout) rootView, otv41cal, otv41stmlimit,
          otv41stmname, otv41stmqty, otv41stmrate);
    }
    // Resolves the numeric ID to its package:id/entry name, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
