/*
 * Binds the w09_more_coupon layout: a LinearLayout root with seven required text views. The
 * inflate overloads build the tree and call bind, which resolves the views one at a time in
 * declaration order. It returns a binding only when all seven exist; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are fixed at construction, and getRoot
 * returns the root view for the caller to place on screen.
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

public final class W09MoreCouponBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv09condi;

  @NonNull
  public final TextView otv09fromdate;

  @NonNull
  public final TextView otv09msg1;

  @NonNull
  public final TextView otv09msg2;

  @NonNull
  public final TextView otv09name;

  @NonNull
  public final TextView otv09todate;

  @NonNull
  public final TextView otv09val;

  /**
   * Only bind calls this, after the null checks, so each field is non-null.
   */
  private W09MoreCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView otv09condi,
      @NonNull TextView otv09fromdate, @NonNull TextView otv09msg1, @NonNull TextView otv09msg2,
      @NonNull TextView otv09name, @NonNull TextView otv09todate, @NonNull TextView otv09val) {
    this.rootView = rootView;
    this.otv09condi = otv09condi;
    this.otv09fromdate = otv09fromdate;
    this.otv09msg1 = otv09msg1;
    this.otv09msg2 = otv09msg2;
    this.otv09name = otv09name;
    this.otv09todate = otv09todate;
    this.otv09val = otv09val;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09MoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment. The caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09MoreCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. If attachToParent is true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.w09_more_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09MoreCouponBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up, for the error message when it is missing.
    int id;
    // Lookup order decides the message. If otv09msg1 and otv09name are both missing, the exception
    // names otv09msg1, the earlier of the two.
    missingId: {
      id = R.id.otv09condi;
      TextView otv09condi = ViewBindings.findChildViewById(rootView, id);
      if (otv09condi == null) {
        break missingId;
      }

      id = R.id.otv09fromdate;
      TextView otv09fromdate = ViewBindings.findChildViewById(rootView, id);
      if (otv09fromdate == null) {
        break missingId;
      }

      id = R.id.otv09msg1;
      TextView otv09msg1 = ViewBindings.findChildViewById(rootView, id);
      if (otv09msg1 == null) {
        break missingId;
      }

      id = R.id.otv09msg2;
      TextView otv09msg2 = ViewBindings.findChildViewById(rootView, id);
      if (otv09msg2 == null) {
        break missingId;
      }

      id = R.id.otv09name;
      TextView otv09name = ViewBindings.findChildViewById(rootView, id);
      if (otv09name == null) {
        break missingId;
      }

      id = R.id.otv09todate;
      TextView otv09todate = ViewBindings.findChildViewById(rootView, id);
      if (otv09todate == null) {
        break missingId;
      }

      id = R.id.otv09val;
      TextView otv09val = ViewBindings.findChildViewById(rootView, id);
      if (otv09val == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new W09MoreCouponBinding((LinearLayout) rootView, otv09condi, otv09fromdate, otv09msg1,
          otv09msg2, otv09name, otv09todate, otv09val);
    }
    // Reached only through a break, so id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
