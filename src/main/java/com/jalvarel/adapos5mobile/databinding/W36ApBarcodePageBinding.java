/*
 * Holds typed references to the views of the w36_ap_barcode_page layout, whose root is a
 * ScrollView. Both inflate methods reach bind, which finds each view by id under the root and
 * passes them to the private constructor. ocm36addbarBarFromBar is the only lookup allowed to
 * return null. The included header is wrapped in a W01headerBinding, and the first required view
 * that is absent ends binding with a NullPointerException naming its id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W36ApBarcodePageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * May be null: bind stores this lookup unchecked, so callers must test it before setting
   * listeners or state.
   */
  @Nullable
  public final ImageButton ocm36addbarBarFromBar;

  @NonNull
  public final EditText oet36barBar;

  @NonNull
  public final EditText oet36barCostPrice;

  @NonNull
  public final EditText oet36barRadioPdt;

  @NonNull
  public final EditText oet36barSalePrice;

  /**
   * A nested binding for the included header, built in bind from the view under the oic36header
   * id.
   */
  @NonNull
  public final W01headerBinding oic36header;

  @NonNull
  public final EditText osp36productuni;

  @NonNull
  public final TextView otv36barBar;

  @NonNull
  public final TextView otv36barCostPrice;

  @NonNull
  public final TextView otv36barRadioPdt;

  @NonNull
  public final TextView otv36barSalePrice;

  @NonNull
  public final TextView otv36productuni;

  private W36ApBarcodePageBinding(@NonNull ScrollView rootView,
      @Nullable ImageButton ocm36addbarBarFromBar, @NonNull EditText oet36barBar,
      @NonNull EditText oet36barCostPrice, @NonNull EditText oet36barRadioPdt,
      @NonNull EditText oet36barSalePrice, @NonNull W01headerBinding oic36header,
      @NonNull EditText osp36productuni, @NonNull TextView otv36barBar,
      @NonNull TextView otv36barCostPrice, @NonNull TextView otv36barRadioPdt,
      @NonNull TextView otv36barSalePrice, @NonNull TextView otv36productuni) {
    this.rootView = rootView;
    this.ocm36addbarBarFromBar = ocm36addbarBarFromBar;
    this.oet36barBar = oet36barBar;
    this.oet36barCostPrice = oet36barCostPrice;
    this.oet36barRadioPdt = oet36barRadioPdt;
    this.oet36barSalePrice = oet36barSalePrice;
    this.oic36header = oic36header;
    this.osp36productuni = osp36productuni;
    this.otv36barBar = otv36barBar;
    this.otv36barCostPrice = otv36barCostPrice;
    this.otv36barRadioPdt = otv36barRadioPdt;
    this.otv36barSalePrice = otv36barSalePrice;
    this.otv36productuni = otv36productuni;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static W36ApBarcodePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W36ApBarcodePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attaching is decided separately below.
    View root = inflater.inflate(R.layout.w36_ap_barcode_page, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null. The root is
      // attached before bind runs, so a bind failure leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires rootView to be a ScrollView, or ClassCastException follows.
   */
  @NonNull
  public static W36ApBarcodePageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run in field order, and the first missing required view ends the block, so the
    // exception names only that view.
    missingId: {
      // Optional, so id is not set: a null result here can never produce the missing-view error.
      ImageButton ocm36addbarBarFromBar = ViewBindings.findChildViewById(rootView, R.id.ocm36addbarBarFromBar);

      id = R.id.oet36barBar;
      EditText oet36barBar = ViewBindings.findChildViewById(rootView, id);
      if (oet36barBar == null) {
        break missingId;
      }

      id = R.id.oet36barCostPrice;
      EditText oet36barCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (oet36barCostPrice == null) {
        break missingId;
      }

      id = R.id.oet36barRadioPdt;
      EditText oet36barRadioPdt = ViewBindings.findChildViewById(rootView, id);
      if (oet36barRadioPdt == null) {
        break missingId;
      }

      id = R.id.oet36barSalePrice;
      EditText oet36barSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (oet36barSalePrice == null) {
        break missingId;
      }

      id = R.id.oic36header;
      // Fetched as a plain View because it roots an included layout. It reaches
      // W01headerBinding.bind only when non-null.
      View oic36header = ViewBindings.findChildViewById(rootView, id);
      if (oic36header == null) {
        break missingId;
      }
      W01headerBinding binding_oic36header = W01headerBinding.bind(oic36header);

      id = R.id.osp36productuni;
      EditText osp36productuni = ViewBindings.findChildViewById(rootView, id);
      if (osp36productuni == null) {
        break missingId;
      }

      id = R.id.otv36barBar;
      TextView otv36barBar = ViewBindings.findChildViewById(rootView, id);
      if (otv36barBar == null) {
        break missingId;
      }

      id = R.id.otv36barCostPrice;
      TextView otv36barCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (otv36barCostPrice == null) {
        break missingId;
      }

      id = R.id.otv36barRadioPdt;
      TextView otv36barRadioPdt = ViewBindings.findChildViewById(rootView, id);
      if (otv36barRadioPdt == null) {
        break missingId;
      }

      id = R.id.otv36barSalePrice;
      TextView otv36barSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (otv36barSalePrice == null) {
        break missingId;
      }

      id = R.id.otv36productuni;
      TextView otv36productuni = ViewBindings.findChildViewById(rootView, id);
      if (otv36productuni == null) {
        break missingId;
      }

      // Runs only if all eleven required lookups succeeded. The return skips the throw after the
      // block.
      return new W36ApBarcodePageBinding((ScrollView) rootView, ocm36addbarBarFromBar, oet36barBar,
          oet36barCostPrice, oet36barRadioPdt, oet36barSalePrice, binding_oic36header,
          osp36productuni, otv36barBar, otv36barCostPrice, otv36barRadioPdt, otv36barSalePrice,
          otv36productuni);
    }
    // id still holds the last id assigned before the break, and getResourceName turns it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
