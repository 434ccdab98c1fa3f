/*
 * Inflates or wraps the w48_tax_slip layout and keeps typed references to its FrameLayout root and
 * to two views found beneath it, a LinearLayout and a RecyclerView. Both inflate overloads end in
 * bind. bind resolves each id in turn, stops at the first one it cannot find, and only then calls
 * the private constructor. As a result, every public field is non-null once an instance exists.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48TaxSlipBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout oll48RootView;

  @androidx.annotation.NonNull
  public final RecyclerView orv48rv;

  private W48TaxSlipBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout oll48RootView,
      @androidx.annotation.NonNull RecyclerView orv48rv) {
    this.rootView = rootView;
    this.oll48RootView = oll48RootView;
    this.orv48rv = orv48rv;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static W48TaxSlipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static W48TaxSlipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own top view. Any attaching is
    // done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.w48_tax_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static W48TaxSlipBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.oll48RootView;
      // The view's type is checked on assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException rather than breaking out.
      LinearLayout oll48RootView = ViewBindings.findChildViewById(rootView, id);
      if (oll48RootView == null) {
        break missingId;
      }

      id = R.id.orv48rv;
      RecyclerView orv48rv = ViewBindings.findChildViewById(rootView, id);
      if (orv48rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new W48TaxSlipBinding((FrameLayout) rootView, oll48RootView, orv48rv);
    }
    // Reached only through a break, so id still holds the id that was not found. getResourceName
    // turns it into a package:id/name string; for example, the name ends in id/orv48rv when only
    // the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
