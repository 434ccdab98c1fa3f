/*
 * Binds layout w11return_billlist_item, a LinearLayout root with three TextView fields:
 * otv11billDate, otv11billName and otv11billValue. Both inflate overloads end in bind. bind
 * resolves the ids otv11bill_date, otv11bill_name and otv11bill_value in that order and throws a
 * NullPointerException naming the first one missing.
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

public final class W11returnBilllistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three fields share the type TextView, so their order in the constructor must match the
   * order of the fields.
   */
  @NonNull
  public final TextView otv11billDate;

  @NonNull
  public final TextView otv11billName;

  @NonNull
  public final TextView otv11billValue;

  private W11returnBilllistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv11billDate, @NonNull TextView otv11billName,
      @NonNull TextView otv11billValue) {
    this.rootView = rootView;
    this.otv11billDate = otv11billDate;
    this.otv11billName = otv11billName;
    this.otv11billValue = otv11billValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11returnBilllistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11returnBilllistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation; it gets the root only if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.w11return_billlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11returnBilllistItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With otv11bill_name and otv11bill_value both missing, the exception names otv11bill_name,
    // the second check, and the third is never made.
    missingId: {
      id = R.id.otv11bill_date;
      TextView otv11billDate = ViewBindings.findChildViewById(rootView, id);
      if (otv11billDate == null) {
        break missingId;
      }

      id = R.id.otv11bill_name;
      TextView otv11billName = ViewBindings.findChildViewById(rootView, id);
      if (otv11billName == null) {
        break missingId;
      }

      id = R.id.otv11bill_value;
      TextView otv11billValue = ViewBindings.findChildViewById(rootView, id);
      if (otv11billValue == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so no field of the result is null.
      return new W11returnBilllistItemBinding((LinearLayout) rootView, otv11billDate, otv11billName,
          otv11billValue);
    }
    // Reached only through a break, so id identifies the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
