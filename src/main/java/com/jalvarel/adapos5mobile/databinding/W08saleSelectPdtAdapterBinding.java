/*
 * Binds the w08sale_select_pdt_adapter layout, a LinearLayout root with two TextViews,
 * otv08selectPdtName and otv08selectPdtPrice. The inflate overloads and bind lead to the private
 * constructor only when both are found, so neither field is ever null on a built instance.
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

public final class W08saleSelectPdtAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv08selectPdtName;

  @NonNull
  public final TextView otv08selectPdtPrice;

  private W08saleSelectPdtAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv08selectPdtName, @NonNull TextView otv08selectPdtPrice) {
    this.rootView = rootView;
    this.otv08selectPdtName = otv08selectPdtName;
    this.otv08selectPdtPrice = otv08selectPdtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08saleSelectPdtAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleSelectPdtAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a true attachToParent triggers the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.w08sale_select_pdt_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleSelectPdtAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the one that was not found.
    int id;
    // Name is looked up before price, so if both are absent the exception names
    // otv08select_pdt_name.
    missingId: {
      id = R.id.otv08select_pdt_name;
      TextView otv08selectPdtName = ViewBindings.findChildViewById(rootView, id);
      if (otv08selectPdtName == null) {
        break missingId;
      }

      id = R.id.otv08select_pdt_price;
      TextView otv08selectPdtPrice = ViewBindings.findChildViewById(rootView, id);
      if (otv08selectPdtPrice == null) {
        break missingId;
      }

      // Fails with ClassCastException when the layout root is not a LinearLayout.
      return new W08saleSelectPdtAdapterBinding((LinearLayout) rootView, otv08selectPdtName,
          otv08selectPdtPrice);
    }
    // Converts the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
