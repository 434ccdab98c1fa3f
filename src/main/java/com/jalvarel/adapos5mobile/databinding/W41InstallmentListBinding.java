/*
 * Binds the layout w41_installment_list, a LinearLayout holding a RecyclerView and two TextViews,
 * to final fields. inflate produces the view tree, and bind finds the three children, throwing a
 * NullPointerException that names the first ID not found. The RecyclerView is exposed as it is;
 * this code sets no adapter or layout manager on it.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W41InstallmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv40installment;

  @NonNull
  public final TextView otv41caltotel;

  @NonNull
  public final TextView textView11;

  private W41InstallmentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv40installment, @NonNull TextView otv41caltotel,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.orv40installment = orv40installment;
    this.otv41caltotel = otv41caltotel;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W41InstallmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W41InstallmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own LinearLayout,
    // which bind then casts. addView attaches it afterwards when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.w41_installment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W41InstallmentListBinding bind(@NonNull View rootView) {
    int id;
    // Search order is orv40installment, otv41caltotel, textView11. The first null leaves id set to
    // that view's ID and jumps to the error below.
    missingId: {
      id = R.id.orv40installment;
      RecyclerView orv40installment = ViewBindings.findChildViewById(rootView, id);
      if (orv40installment == null) {
        break missingId;
      }

      id = R.id.otv41caltotel;
      TextView otv41caltotel = ViewBindings.findChildViewById(rootView, id);
      if (otv41caltotel == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      return new W41InstallmentListBinding((LinearLayout) rootView, orv40installment, otv41caltotel,
          textView11);
    }
    // Example: for a missing textView11, the message ends with the resource name of
    // R.id.textView11 in package:id/textView11 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
