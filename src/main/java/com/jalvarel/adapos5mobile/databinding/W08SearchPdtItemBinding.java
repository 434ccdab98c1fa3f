/*
 * Gives typed access to the views of the w08_search_pdt_item layout, rooted in a LinearLayout.
 * Both inflate methods create the root and pass it to bind. bind requires four text views (code,
 * name, price, unit) and records three more, the end, price-group and start views, as possibly
 * null. A missing required view stops binding with a NullPointerException naming that view's
 * resource.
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

public final class W08SearchPdtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv08spPdtCode;

  /**
   * Nullable because bind stores the lookup result without a check. Callers must test for null
   * before using it; the same holds for otv08spPdtPricegroup and otv08spPdtStart.
   */
  @Nullable
  public final TextView otv08spPdtEnd;

  @NonNull
  public final TextView otv08spPdtName;

  @NonNull
  public final TextView otv08spPdtPrice;

  @Nullable
  public final TextView otv08spPdtPricegroup;

  @Nullable
  public final TextView otv08spPdtStart;

  @NonNull
  public final TextView otv08spPdtUnit;

  private W08SearchPdtItemBinding(@NonNull LinearLayout rootView, @NonNull TextView otv08spPdtCode,
      @Nullable TextView otv08spPdtEnd, @NonNull TextView otv08spPdtName,
      @NonNull TextView otv08spPdtPrice, @Nullable TextView otv08spPdtPricegroup,
      @Nullable TextView otv08spPdtStart, @NonNull TextView otv08spPdtUnit) {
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
  public static W08SearchPdtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08SearchPdtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08_search_pdt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08SearchPdtItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.otv08sp_pdt_code;
      TextView otv08spPdtCode = ViewBindings.findChildViewById(rootView, id);
      if (otv08spPdtCode == null) {
        break missingId;
      }

      // No null check here: a missing end view leaves the field null instead of aborting, and the
      // next step reassigns id anyway.
      id = R.id.otv08spPdtEnd;
      TextView otv08spPdtEnd = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.otv08spPdtPricegroup;
      TextView otv08spPdtPricegroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv08spPdtStart;
      TextView otv08spPdtStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv08sp_pdt_unit;
      TextView otv08spPdtUnit = ViewBindings.findChildViewById(rootView, id);
      if (otv08spPdtUnit == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another type.
      return new W08SearchPdtItemBinding((LinearLayout) rootView, otv08spPdtCode, otv08spPdtEnd,
          otv08spPdtName, otv08spPdtPrice, otv08spPdtPricegroup, otv08spPdtStart, otv08spPdtUnit);
    }
    // Example: if otv08sp_pdt_price is absent, the block exits right after the name check passes.
    // The message then names the price id, with the package prefix added by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
