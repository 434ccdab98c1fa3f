/*
 * Wraps the w32dropdown layout, whose root is itself a CheckedTextView, so bind needs no child
 * lookup and can never fail with a missing-view error.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvarel.adapos5mobile.R;

public final class W32dropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView ctv32dropdown;

  private W32dropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView ctv32dropdown) {
    this.rootView = rootView;
    this.ctv32dropdown = ctv32dropdown;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static W32dropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W32dropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w32dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W32dropdownBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null argument would be
    // stored silently in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both rootView and ctv32dropdown; a root of another type throws
    // ClassCastException on this cast.
    CheckedTextView ctv32dropdown = (CheckedTextView) rootView;

    return new W32dropdownBinding((CheckedTextView) rootView, ctv32dropdown);
  }
}
