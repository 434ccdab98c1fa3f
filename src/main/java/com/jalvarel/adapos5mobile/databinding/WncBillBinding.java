/*
 * Gives typed access to the two ImageButtons and three TextViews inside the wnc_bill layout, whose
 * root is a LinearLayout. Both inflate overloads go through bind, which resolves every child
 * before building the immutable holder. The public fields are final, so a binding always points at
 * the views it was built from.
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

public final class WncBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton oivCNBillCcl;

  @NonNull
  public final ImageButton oivCNBillCof;

  @NonNull
  public final TextView otvCNMsg;

  @NonNull
  public final TextView otvCNMsgDetail;

  @NonNull
  public final TextView otvCNTitle;

  private WncBillBinding(@NonNull LinearLayout rootView, @NonNull ImageButton oivCNBillCcl,
      @NonNull ImageButton oivCNBillCof, @NonNull TextView otvCNMsg,
      @NonNull TextView otvCNMsgDetail, @NonNull TextView otvCNTitle) {
    this.rootView = rootView;
    this.oivCNBillCcl = oivCNBillCcl;
    this.oivCNBillCof = oivCNBillCof;
    this.otvCNMsg = otvCNMsg;
    this.otvCNMsgDetail = otvCNMsgDetail;
    this.otvCNTitle = otvCNTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WncBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WncBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets the parent's layout params
    // without being added yet. It is added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wnc_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WncBillBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is updated before each one. When a lookup returns
    // null, the break leaves id naming that view. For example, if oivCNBillCcl and oivCNBillCof
    // are found but otvCNMsg is not, id holds R.id.otvCNMsg and the lookups after it never run.
    missingId: {
      id = R.id.oivCNBillCcl;
      ImageButton oivCNBillCcl = ViewBindings.findChildViewById(rootView, id);
      if (oivCNBillCcl == null) {
        break missingId;
      }

      id = R.id.oivCNBillCof;
      ImageButton oivCNBillCof = ViewBindings.findChildViewById(rootView, id);
      if (oivCNBillCof == null) {
        break missingId;
      }

      id = R.id.otvCNMsg;
      TextView otvCNMsg = ViewBindings.findChildViewById(rootView, id);
      if (otvCNMsg == null) {
        break missingId;
      }

      id = R.id.otvCNMsgDetail;
      TextView otvCNMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (otvCNMsgDetail == null) {
        break missingId;
      }

      id = R.id.otvCNTitle;
      TextView otvCNTitle = ViewBindings.findChildViewById(rootView, id);
      if (otvCNTitle == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeeded. A root that is not a
      // LinearLayout fails the cast with ClassCastException.
      return new WncBillBinding((LinearLayout) rootView, oivCNBillCcl, oivCNBillCof, otvCNMsg,
          otvCNMsgDetail, otvCNTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message; an ID that is
    // not a resource would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
