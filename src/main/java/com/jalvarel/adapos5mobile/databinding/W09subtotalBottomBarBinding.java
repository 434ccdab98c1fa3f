/*
 * Wraps the w09subtotal_bottom_bar layout, a RelativeLayout root holding one RecyclerView,
 * orv09paytype. Both inflate paths end in bind, which throws an exception naming orv09paytype if
 * that list is absent.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

/**
 * The W09subtotalBottomBarBinding implementation for "w09subtotal_bottom_bar".
 */
public final class W09subtotalBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView orv09paytype;

  private W09subtotalBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView orv09paytype) {
    this.rootView = rootView;
    this.orv09paytype = orv09paytype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09subtotalBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09subtotalBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09subtotal_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09subtotalBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orv09paytype;
      RecyclerView orv09paytype = ViewBindings.findChildViewById(rootView, id);
      if (orv09paytype == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new W09subtotalBottomBarBinding((RelativeLayout) rootView, orv09paytype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
