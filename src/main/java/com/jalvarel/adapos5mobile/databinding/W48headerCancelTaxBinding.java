/*
 * Inflates or wraps the w48header_cancel_tax layout, whose RelativeLayout root holds two
 * ImageButtons, an appcompat Toolbar and a TextView, each kept as a public final field. inflate
 * always ends in bind. bind resolves the four ids in order and either builds the binding or throws
 * a NullPointerException naming the first id it could not find. The Toolbar and TextView ids are
 * the same R.id constants that W48headerSearchBinding uses; because each lookup starts from its
 * own root, each binding gets the views of its own tree.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48headerCancelTaxBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageButton oib48cxlChk;

  @androidx.annotation.NonNull
  public final ImageButton oib48cxlLeft;

  @androidx.annotation.NonNull
  public final Toolbar otoCNToolbar;

  @androidx.annotation.NonNull
  public final TextView otvCNHead;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private W48headerCancelTaxBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageButton oib48cxlChk,
      @androidx.annotation.NonNull ImageButton oib48cxlLeft, @androidx.annotation.NonNull Toolbar otoCNToolbar,
      @androidx.annotation.NonNull TextView otvCNHead) {
    this.rootView = rootView;
    this.oib48cxlChk = oib48cxlChk;
    this.oib48cxlLeft = oib48cxlLeft;
    this.otoCNToolbar = otoCNToolbar;
    this.otvCNHead = otvCNHead;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static W48headerCancelTaxBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static W48headerCancelTaxBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching happens only in
    // the branch below.
    View root = inflater.inflate(R.layout.w48header_cancel_tax, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static W48headerCancelTaxBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the search, so later ids are not
      // checked.
      id = R.id.oib48cxlChk;
      ImageButton oib48cxlChk = ViewBindings.findChildViewById(rootView, id);
      if (oib48cxlChk == null) {
        break missingId;
      }

      id = R.id.oib48cxlLeft;
      ImageButton oib48cxlLeft = ViewBindings.findChildViewById(rootView, id);
      if (oib48cxlLeft == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      // The field type is androidx.appcompat.widget.Toolbar. A view of any other class under
      // otoCNToolbar fails the assignment with ClassCastException.
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbar == null) {
        break missingId;
      }

      id = R.id.otvCNHead;
      TextView otvCNHead = ViewBindings.findChildViewById(rootView, id);
      if (otvCNHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new W48headerCancelTaxBinding((RelativeLayout) rootView, oib48cxlChk, oib48cxlLeft,
          otoCNToolbar, otvCNHead);
    }
    // id still holds the value set just before the failing lookup. For example, if only otvCNHead
    // is absent, the name ends in id/otvCNHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
