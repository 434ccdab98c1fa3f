/*
 * Binds the w09_select_coupon layout, a LinearLayout root holding one RecyclerView. inflate builds
 * the tree and calls bind. bind returns the binding if the list is present and otherwise throws a
 * NullPointerException naming its id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09SelectCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: bind never returns with this field null.
   */
  @NonNull
  public final RecyclerView orv09showcoupon;

  private W09SelectCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv09showcoupon) {
    this.rootView = rootView;
    this.orv09showcoupon = orv09showcoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09SelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09SelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, the parent must be non-null, and
    // the root is added to it on the next lines.
    View root = inflater.inflate(R.layout.w09_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09SelectCouponBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up, for the error message when it is missing.
    int id;
    missingId: {
      id = R.id.orv09showcoupon;
      RecyclerView orv09showcoupon = ViewBindings.findChildViewById(rootView, id);
      if (orv09showcoupon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new W09SelectCouponBinding((LinearLayout) rootView, orv09showcoupon);
    }
    // Reached only if the RecyclerView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
