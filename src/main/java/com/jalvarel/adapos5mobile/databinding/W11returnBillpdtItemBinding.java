/*
 * Gives typed access to a list-row layout made of a check box and three text views. Either inflate
 * overload loads R.layout.w11return_billpdt_item and hands its root to bind. bind looks up the
 * four children by id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws. The fields are final, so a binding keeps the views that were found at bind
 * time.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W11returnBillpdtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ocb11pdtCheck;

  @NonNull
  public final TextView ocb11pdtName;

  @NonNull
  public final TextView ocb11pdtQty;

  @NonNull
  public final TextView ocb11pdtValue;

  private W11returnBillpdtItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ocb11pdtCheck, @NonNull TextView ocb11pdtName,
      @NonNull TextView ocb11pdtQty, @NonNull TextView ocb11pdtValue) {
    this.rootView = rootView;
    this.ocb11pdtCheck = ocb11pdtCheck;
    this.ocb11pdtName = ocb11pdtName;
    this.ocb11pdtQty = ocb11pdtQty;
    this.ocb11pdtValue = ocb11pdtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11returnBillpdtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11returnBillpdtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when the caller asks to attach, so the parent only supplies layout
    // params and the returned View is the layout's own root, which bind needs rather than the
    // parent.
    View root = inflater.inflate(R.layout.w11return_billpdt_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11returnBillpdtItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.ocb11pdt_check;
      CheckBox ocb11pdtCheck = ViewBindings.findChildViewById(rootView, id);
      if (ocb11pdtCheck == null) {
        break missingId;
      }

      id = R.id.ocb11pdt_name;
      TextView ocb11pdtName = ViewBindings.findChildViewById(rootView, id);
      if (ocb11pdtName == null) {
        break missingId;
      }

      id = R.id.ocb11pdt_qty;
      TextView ocb11pdtQty = ViewBindings.findChildViewById(rootView, id);
      if (ocb11pdtQty == null) {
        break missingId;
      }

      id = R.id.ocb11pdt_value;
      TextView ocb11pdtValue = ViewBindings.findChildViewById(rootView, id);
      if (ocb11pdtValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type gives a
      // ClassCastException here.
      return new W11returnBillpdtItemBinding((LinearLayout) rootView, ocb11pdtCheck, ocb11pdtName,
          ocb11pdtQty, ocb11pdtValue);
    }
    // Reached only by a break, with id holding the first lookup that failed: if the check box is
    // found but ocb11pdt_name is not, the message names ocb11pdt_name and the last two ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
