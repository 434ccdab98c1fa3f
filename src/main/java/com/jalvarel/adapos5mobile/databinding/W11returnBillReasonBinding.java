/*
 * Binds layout w11return_bill_reason, a LinearLayout root with one RecyclerView, orv11rbReason.
 * The inflate overloads lead to bind, which either finds that single id and returns the binding or
 * throws a NullPointerException naming it.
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

public final class W11returnBillReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name drops the underscore of the id orv11rb_reason and capitalises the next letter;
   * bind looks the view up by that id.
   */
  @NonNull
  public final RecyclerView orv11rbReason;

  private W11returnBillReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv11rbReason) {
    this.rootView = rootView;
    this.orv11rbReason = orv11rbReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11returnBillReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11returnBillReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent alone decides whether the root is added to
    // parent.
    View root = inflater.inflate(R.layout.w11return_bill_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11returnBillReasonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With a single lookup, the exception below can only name orv11rb_reason.
    missingId: {
      id = R.id.orv11rb_reason;
      RecyclerView orv11rbReason = ViewBindings.findChildViewById(rootView, id);
      if (orv11rbReason == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the lookup succeeds.
      return new W11returnBillReasonBinding((LinearLayout) rootView, orv11rbReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
