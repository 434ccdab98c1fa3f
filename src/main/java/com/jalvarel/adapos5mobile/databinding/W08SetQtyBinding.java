/*
 * Binds the two views of the w08_set_qty layout, an EditText and a TextView, under a LinearLayout
 * root. Inflating passes the new root straight to bind. bind finds both views by id and throws
 * NullPointerException naming the first one missing, or else wraps them with the root.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08SetQtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oetCNAdjustTo;

  @NonNull
  public final TextView otvCNAdjustTo;

  private W08SetQtyBinding(@NonNull LinearLayout rootView, @NonNull EditText oetCNAdjustTo,
      @NonNull TextView otvCNAdjustTo) {
    this.rootView = rootView;
    this.oetCNAdjustTo = oetCNAdjustTo;
    this.otvCNAdjustTo = otvCNAdjustTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08SetQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null; the view is added with addView after
   * inflation, not by the inflater.
   */
  @NonNull
  public static W08SetQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08_set_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08SetQtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The EditText is checked first, so if both views are missing the message names
      // oetCNAdjust_To.
      id = R.id.oetCNAdjust_To;
      EditText oetCNAdjustTo = ViewBindings.findChildViewById(rootView, id);
      if (oetCNAdjustTo == null) {
        break missingId;
      }

      id = R.id.otvCNAdjustTo;
      TextView otvCNAdjustTo = ViewBindings.findChildViewById(rootView, id);
      if (otvCNAdjustTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new W08SetQtyBinding((LinearLayout) rootView, oetCNAdjustTo, otvCNAdjustTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
