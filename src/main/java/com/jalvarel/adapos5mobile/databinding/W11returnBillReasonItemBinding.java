/*
 * Binds layout w11return_bill_reason_item, a LinearLayout root holding two TextView fields,
 * otv11reasonCode and otv11reasonName. Either inflate overload inflates the layout and calls bind.
 * bind checks the two ids in order and returns a binding only when both are found, otherwise
 * throwing a NullPointerException that names the missing one.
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

public final class W11returnBillReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id otv11reason_code; the field name is the id with the underscore removed and
   * the next letter capitalised.
   */
  @NonNull
  public final TextView otv11reasonCode;

  @NonNull
  public final TextView otv11reasonName;

  private W11returnBillReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv11reasonCode, @NonNull TextView otv11reasonName) {
    this.rootView = rootView;
    this.otv11reasonCode = otv11reasonCode;
    this.otv11reasonName = otv11reasonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11returnBillReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11returnBillReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.w11return_bill_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11returnBillReasonItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If both views are absent, the message names otv11reason_code, since it is checked first and
    // the block exits at that break.
    missingId: {
      id = R.id.otv11reason_code;
      TextView otv11reasonCode = ViewBindings.findChildViewById(rootView, id);
      if (otv11reasonCode == null) {
        break missingId;
      }

      id = R.id.otv11reason_name;
      TextView otv11reasonName = ViewBindings.findChildViewById(rootView, id);
      if (otv11reasonName == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new W11returnBillReasonItemBinding((LinearLayout) rootView, otv11reasonCode,
          otv11reasonName);
    }
    // Only a break reaches this point, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
