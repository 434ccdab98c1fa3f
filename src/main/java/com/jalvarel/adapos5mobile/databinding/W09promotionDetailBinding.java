/*
 * Binds the w09promotion_detail layout: one optional ProgressBar, an included numpad wrapped in
 * its own WcnNumpadBinding, a Button and a RecyclerView. bind looks up the optional view without
 * checking it, then requires the other three in order. The numpad's View is passed to
 * WcnNumpadBinding.bind, so callers reach the numpad through that nested binding rather than
 * through a plain View.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09promotionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only Nullable field, so callers must check it for null before use.
   */
  @Nullable
  public final ProgressBar c09loading;

  @NonNull
  public final WcnNumpadBinding o09numpad;

  @NonNull
  public final Button ocm09editQuota;

  @NonNull
  public final RecyclerView orv09promotionDtl;

  private W09promotionDetailBinding(@NonNull LinearLayout rootView,
      @Nullable ProgressBar c09loading, @NonNull WcnNumpadBinding o09numpad,
      @NonNull Button ocm09editQuota, @NonNull RecyclerView orv09promotionDtl) {
    this.rootView = rootView;
    this.c09loading = c09loading;
    this.o09numpad = o09numpad;
    this.ocm09editQuota = ocm09editQuota;
    this.orv09promotionDtl = orv09promotionDtl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09promotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09promotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09promotionDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Optional view: may be null.
      ProgressBar c09loading = ViewBindings.findChildViewById(rootView, R.id.c09loading);

      id = R.id.o09numpad;
      View o09numpad = ViewBindings.findChildViewById(rootView, id);
      if (o09numpad == null) {
        break missingId;
      }
      // The nested binding is created right after the numpad view is found, before the Button and
      // RecyclerView are checked. If one of those is then missing, the nested binding is dropped
      // when the exception is thrown.
      WcnNumpadBinding binding_o09numpad = WcnNumpadBinding.bind(o09numpad);

      id = R.id.ocm09edit_quota;
      Button ocm09editQuota = ViewBindings.findChildViewById(rootView, id);
      if (ocm09editQuota == null) {
        break missingId;
      }

      id = R.id.orv09promotion_dtl;
      RecyclerView orv09promotionDtl = ViewBindings.findChildViewById(rootView, id);
      if (orv09promotionDtl == null) {
        break missingId;
      }

      return new W09promotionDetailBinding((LinearLayout) rootView, c09loading, binding_o09numpad,
          ocm09editQuota, orv09promotionDtl);
    }
    // id holds the ID of the last required lookup that ran. It is never R.id.c09loading, because
    // that lookup does not set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
