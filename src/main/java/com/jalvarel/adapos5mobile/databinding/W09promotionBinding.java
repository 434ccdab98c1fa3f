/*
 * Wraps the w09promotion layout: a ProgressBar c09loading and two RecyclerViews, orv09promotion
 * and orv09suggest, under a LinearLayout root. Control runs from inflate, which optionally
 * attaches the tree, to bind, which verifies every child and throws on the first absent one.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

/**
 * Holds only references; nothing in this class inflates again or changes the views after
 * construction.
 */
public final class W09promotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar c09loading;

  @NonNull
  public final RecyclerView orv09promotion;

  @NonNull
  public final RecyclerView orv09suggest;

  private W09promotionBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar c09loading,
      @NonNull RecyclerView orv09promotion, @NonNull RecyclerView orv09suggest) {
    this.rootView = rootView;
    this.c09loading = c09loading;
    this.orv09promotion = orv09promotion;
    this.orv09suggest = orv09suggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09promotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09promotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. This way the value
    // returned by inflate is the layout root, not the parent.
    View root = inflater.inflate(R.layout.w09promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09promotionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order c09loading, orv09promotion, orv09suggest. When several are
      // absent, only the first of them in this order is reported.
      id = R.id.c09loading;
      ProgressBar c09loading = ViewBindings.findChildViewById(rootView, id);
      if (c09loading == null) {
        break missingId;
      }

      id = R.id.orv09promotion;
      RecyclerView orv09promotion = ViewBindings.findChildViewById(rootView, id);
      if (orv09promotion == null) {
        break missingId;
      }

      id = R.id.orv09suggest;
      RecyclerView orv09suggest = ViewBindings.findChildViewById(rootView, id);
      if (orv09suggest == null) {
        break missingId;
      }

      return new W09promotionBinding((LinearLayout) rootView, c09loading, orv09promotion,
          orv09suggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as a NullPointerException; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
