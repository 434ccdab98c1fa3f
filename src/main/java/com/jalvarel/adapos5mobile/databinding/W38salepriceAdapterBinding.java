/*
 * Holds typed references to the text views of the w38saleprice_adapter layout, under a
 * LinearLayout root. bind treats four views as required and three as optional: a required view
 * that is absent ends binding with a NullPointerException, while an absent optional one leaves its
 * field null. Callers must null-check otv08spPdtEnd, otv08spPdtPricegroup and otv08spPdtStart
 * before using them.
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

public final class W38salepriceAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv08spPdtCode;

  /**
   * May be null, because bind stores whatever the lookup returned without checking it.
   */
  @Nullable
  public final TextView otv08spPdtEnd;

  @NonNull
  public final TextView otv08spPdtName;

  @NonNull
  public final TextView otv08spPdtPrice;

  /**
   * May be null, for the same reason as otv08spPdtEnd.
   */
  @Nullable
  public final TextView otv08spPdtPricegroup;

  /**
   * May be null, for the same reason as otv08spPdtEnd.
   */
  @Nullable
  public final TextView otv08spPdtStart;

  @NonNull
  public final TextView otv08spPdtUnit;

  private W38salepriceAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv08spPdtCode, @Nullable TextView otv08spPdtEnd,
      @NonNull TextView otv08spPdtName, @NonNull TextView otv08spPdtPrice,
      @Nullable TextView otv08spPdtPricegroup, @Nullable TextView otv08spPdtStart,
      @NonNull TextView otv08spPdtUnit) {
    this.rootView = rootView;
    this.otv08spPdtCode = otv08spPdtCode;
    this.otv08spPdtEnd = otv08spPdtEnd;
    this.otv08spPdtName = otv08spPdtName;
    this.otv08spPdtPrice = otv08spPdtPrice;
    this.otv08spPdtPricegroup = otv08spPdtPricegroup;
    this.otv08spPdtStart = otv08spPdtStart;
    this.otv08spPdtUnit = otv08spPdtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W38salepriceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W38salepriceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; when attachToParent is true it is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.w38saleprice_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W38salepriceAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the required lookups assign id before their check, so the error message always names a
    // required view, never an optional one.
    missingId: {
      id = R.id.otv08sp_pdt_code;
      TextView otv08spPdtCode = ViewBindings.findChildViewById(rootView, id);
      if (otv08spPdtCode == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      TextView otv08spPdtEnd = ViewBindings.findChildViewById(rootView, R.id.otv08sp_pdt_end);

      id = R.id.otv08sp_pdt_name;
      TextView otv08spPdtName = ViewBindings.findChildViewById(rootView, id);
      if (otv08spPdtName == null) {
        break missingId;
      }

      id = R.id.otv08sp_pdt_price;
      TextView otv08spPdtPrice = ViewBindings.findChildViewById(rootView, id);
      if (otv08spPdtPrice == null) {
        break missingId;
      }

      // No null check follows, so this lookup never breaks out of the block.
      TextView otv08spPdtPricegroup = ViewBindings.findChildViewById(rootView, R.id.otv08sp_pdt_pricegroup);

      TextView otv08spPdtStart = ViewBindings.findChildViewById(rootView, R.id.otv08sp_pdt_start);

      // Example: if otv08sp_pdt_unit is absent, the earlier required checks pass, id is
      // R.id.otv08sp_pdt_unit at the break, and the message names it, whether or not the optional
      // views were found.
      id = R.id.otv08sp_pdt_unit;
      TextView otv08spPdtUnit = ViewBindings.findChildViewById(rootView, id);
      if (otv08spPdtUnit == null) {
        break missingId;
      }

      // Optional fields go in as found, possibly null; the cast needs a LinearLayout root.
      return new W38salepriceAdapterBinding((LinearLayout) rootView, otv08spPdtCode, otv08spPdtEnd,
          otv08spPdtName, otv08spPdtPrice, otv08spPdtPricegroup, otv08spPdtStart, otv08spPdtUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
