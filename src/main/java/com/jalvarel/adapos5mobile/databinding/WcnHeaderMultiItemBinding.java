/*
 * Binds the wcn_header_multi_item layout to six required fields under a RelativeLayout root: four
 * ImageButtons, an androidx Toolbar and a TextView. It shares several ids and field names with
 * WcnHeadbarBinding, but it adds oibCNPrn and has no search, badge, user or container views.
 * inflate delegates to bind, which resolves each view by id in field order. bind fails fast with
 * NullPointerException on the first missing view and otherwise returns an immutable binding.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class WcnHeaderMultiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton oibCNCenter;

  @NonNull
  public final ImageButton oibCNChk;

  @NonNull
  public final ImageButton oibCNLeft;

  /**
   * Present only in this header variant; WcnHeadbarBinding has no field for oibCNPrn.
   */
  @NonNull
  public final ImageButton oibCNPrn;

  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final TextView otvCNHead;

  private WcnHeaderMultiItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton oibCNCenter, @NonNull ImageButton oibCNChk,
      @NonNull ImageButton oibCNLeft, @NonNull ImageButton oibCNPrn,
      @NonNull Toolbar otoCNToolbar, @NonNull TextView otvCNHead) {
    this.rootView = rootView;
    this.oibCNCenter = oibCNCenter;
    this.oibCNChk = oibCNChk;
    this.oibCNLeft = oibCNLeft;
    this.oibCNPrn = oibCNPrn;
    this.otoCNToolbar = otoCNToolbar;
    this.otvCNHead = otvCNHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcnHeaderMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root takes no layout params from a parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnHeaderMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wcn_header_multi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnHeaderMultiItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // This is the first check, so oibCNCenter is the id reported if every view is missing.
      ImageButton oibCNCenter = ViewBindings.findChildViewById(rootView, R.id.oibCNCenter);
      if (oibCNCenter == null) {
        id = R.id.oibCNCenter;
        break missingId;
      }
      ImageButton oibCNChk = ViewBindings.findChildViewById(rootView, R.id.oibCNChk);
      if (oibCNChk == null) {
        id = R.id.oibCNChk;
        break missingId;
      }
      ImageButton oibCNLeft = ViewBindings.findChildViewById(rootView, R.id.oibCNLeft);
      if (oibCNLeft == null) {
        id = R.id.oibCNLeft;
        break missingId;
      }
      ImageButton oibCNPrn = ViewBindings.findChildViewById(rootView, R.id.oibCNPrn);
      if (oibCNPrn == null) {
        id = R.id.oibCNPrn;
        break missingId;
      }
      // The view with this id must be the androidx.appcompat Toolbar class, or this assignment
      // throws ClassCastException.
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, R.id.otoCNToolbar);
      if (otoCNToolbar == null) {
        id = R.id.otoCNToolbar;
        break missingId;
      }
      TextView otvCNHead = ViewBindings.findChildViewById(rootView, R.id.otvCNHead);
      if (otvCNHead == null) {
        id = R.id.otvCNHead;
        break missingId;
      }
      // Casts the root to RelativeLayout; bind on any other view type fails here, after all
      // lookups have passed.
      return new WcnHeaderMultiItemBinding((RelativeLayout) rootView, oibCNCenter, oibCNChk,
          oibCNLeft, oibCNPrn, otoCNToolbar, otvCNHead);
    }
    // Reached only via a break, so id is set; the NullPointerException message ends with the
    // resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
