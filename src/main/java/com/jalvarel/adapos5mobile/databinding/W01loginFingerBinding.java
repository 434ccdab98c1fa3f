/*
 * Wraps the w01login_finger layout, which exposes only its LinearLayout root. inflate builds the
 * tree, and bind wraps the root without looking up any children.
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

@SuppressWarnings("all")
public final class W01loginFingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private W01loginFingerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W01loginFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W01loginFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w01login_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W01loginFingerBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView. Otherwise the only check
    // is the cast, which throws ClassCastException for a root that is not a LinearLayout.
    Objects.requireNonNull(rootView, "rootView");
    return new W01loginFingerBinding((LinearLayout) rootView);
  }
}
