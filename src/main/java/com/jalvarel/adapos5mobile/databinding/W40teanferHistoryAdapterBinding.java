/*
 * Binds the row layout w40teanfer_history_adapter to typed references. inflate builds the view
 * tree from that layout and hands its root to bind, which finds one ImageButton and four TextViews
 * below it and stores them in final fields. A view that cannot be found stops binding with an
 * exception naming its resource, so a returned instance has all five fields non-null. getRoot
 * returns the view to place on screen.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W40teanferHistoryAdapterBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it is given to LinearLayout, so the layout's root
   * element has to be one, or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton oib40Detail;

  @NonNull
  public final TextView otv40XDocNos;

  @NonNull
  public final TextView otv40XthDoc;

  @NonNull
  public final TextView otv40XthDocDate;

  @NonNull
  public final TextView otv40XthStaApv;

  private W40teanferHistoryAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton oib40Detail, @NonNull TextView otv40XDocNos,
      @NonNull TextView otv40XthDoc, @NonNull TextView otv40XthDocDate,
      @NonNull TextView otv40XthStaApv) {
    this.rootView = rootView;
    this.oib40Detail = oib40Detail;
    this.otv40XDocNos = otv40XDocNos;
    this.otv40XthDoc = otv40XthDoc;
    this.otv40XthDocDate = otv40XthDocDate;
    this.otv40XthStaApv = otv40XthStaApv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W40teanferHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout params from a container, and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W40teanferHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs; parent only
    // supplies layout params, and the addView below does any attaching. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.w40teanfer_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W40teanferHistoryAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a failed lookup breaks out with id still holding that
    // view's ID for the message; if several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.oib40Detail;
      ImageButton oib40Detail = ViewBindings.findChildViewById(rootView, id);
      if (oib40Detail == null) {
        break missingId;
      }

      id = R.id.otv40XDocNos;
      TextView otv40XDocNos = ViewBindings.findChildViewById(rootView, id);
      if (otv40XDocNos == null) {
        break missingId;
      }

      id = R.id.otv40XthDoc;
      TextView otv40XthDoc = ViewBindings.findChildViewById(rootView, id);
      if (otv40XthDoc == null) {
        break missingId;
      }

      id = R.id.otv40XthDocDate;
      TextView otv40XthDocDate = ViewBindings.findChildViewById(rootView, id);
      if (otv40XthDocDate == null) {
        break missingId;
      }

      id = R.id.otv40XthStaApv;
      TextView otv40XthStaApv = ViewBindings.findChildViewById(rootView, id);
      if (otv40XthStaApv == null) {
        break missingId;
      }

      return new W40teanferHistoryAdapterBinding((LinearLayout) rootView, oib40Detail, otv40XDocNos,
          otv40XthDoc, otv40XthDocDate, otv40XthStaApv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
