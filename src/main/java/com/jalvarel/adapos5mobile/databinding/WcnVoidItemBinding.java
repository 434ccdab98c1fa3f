/*
 * Wraps the wcn_void_item layout, a LinearLayout root holding two TextViews, otvCNVoidBillCode and
 * otvCNVoidBillName, exposed as fields. inflate builds the tree and hands it to bind, which looks
 * up the two ids in that order and throws NullPointerException naming the first absent one.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class WcnVoidItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otvCNVoidBillCode;

  @NonNull
  public final TextView otvCNVoidBillName;

  private WcnVoidItemBinding(@NonNull LinearLayout rootView, @NonNull TextView otvCNVoidBillCode,
      @NonNull TextView otvCNVoidBillName) {
    this.rootView = rootView;
    this.otvCNVoidBillCode = otvCNVoidBillCode;
    this.otvCNVoidBillName = otvCNVoidBillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root's XML layout_ attributes are not turned into
   * LayoutParams; the three-argument overload with a parent keeps them.
   */
  @NonNull
  public static WcnVoidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnVoidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false gives the root LayoutParams from
    // parent without adding it; the addView below adds it only when asked.
    View root = inflater.inflate(R.layout.wcn_void_item, parent, false);
    // parent must be non-null when attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnVoidItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: if otvCNVoidBillCode is missing, the first check breaks out with id set to
    // R.id.otvCNVoidBillCode, and otvCNVoidBillName is never searched.
    missingId: {
      id = R.id.otvCNVoidBillCode;
      TextView otvCNVoidBillCode = ViewBindings.findChildViewById(rootView, id);
      if (otvCNVoidBillCode == null) {
        break missingId;
      }

      id = R.id.otvCNVoidBillName;
      TextView otvCNVoidBillName = ViewBindings.findChildViewById(rootView, id);
      if (otvCNVoidBillName == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups succeed.
      return new WcnVoidItemBinding((LinearLayout) rootView, otvCNVoidBillCode, otvCNVoidBillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
