/*
 * Wraps R.layout.w33_sch_multi_item as a root LinearLayout plus three required TextViews: otv33id,
 * otv33name and otv33sprice. inflate builds the view hierarchy and passes it to bind, and bind can
 * also be called on a view inflated elsewhere. Either path ends with every field set or with an
 * exception.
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

public final class W33SchMultiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv33id;

  @NonNull
  public final TextView otv33name;

  @NonNull
  public final TextView otv33sprice;

  private W33SchMultiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView otv33id,
      @NonNull TextView otv33name, @NonNull TextView otv33sprice) {
    this.rootView = rootView;
    this.otv33id = otv33id;
    this.otv33name = otv33name;
    this.otv33sprice = otv33sprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W33SchMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the layout params declared on the layout root in the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W33SchMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w33_sch_multi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W33SchMultiItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Lookups run in field order, so if both otv33name and otv33sprice are missing, id is still
      // R.id.otv33name when the block is left, and that name is the one reported.
      id = R.id.otv33id;
      TextView otv33id = ViewBindings.findChildViewById(rootView, id);
      if (otv33id == null) {
        break missingId;
      }

      id = R.id.otv33name;
      TextView otv33name = ViewBindings.findChildViewById(rootView, id);
      if (otv33name == null) {
        break missingId;
      }

      id = R.id.otv33sprice;
      TextView otv33sprice = ViewBindings.findChildViewById(rootView, id);
      if (otv33sprice == null) {
        break missingId;
      }

      return new W33SchMultiItemBinding((LinearLayout) rootView, otv33id, otv33name, otv33sprice);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
