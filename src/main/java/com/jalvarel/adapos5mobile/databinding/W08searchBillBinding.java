/*
 * Wraps the w08search_bill layout, whose root must be a LinearLayout, and exposes only that root,
 * with no child fields. inflate builds the tree and hands it to bind, which checks the root for
 * null and casts it.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvarel.adapos5mobile.R;

import java.util.Objects;

public final class W08searchBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private W08searchBillBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08searchBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08searchBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08search_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08searchBillBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other view class throws ClassCastException at this cast.
    return new W08searchBillBinding((LinearLayout) rootView);
  }
}
