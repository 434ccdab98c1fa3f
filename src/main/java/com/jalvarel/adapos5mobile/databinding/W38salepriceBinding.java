/*
 * Holds a typed reference to the RecyclerView of the w38saleprice layout, which has a LinearLayout
 * root. inflate builds the tree and passes its root to bind, which requires that view before
 * building the instance.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W38salepriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv38pricelistpdt;

  private W38salepriceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv38pricelistpdt) {
    this.rootView = rootView;
    this.orv38pricelistpdt = orv38pricelistpdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W38salepriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W38salepriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because false is passed; attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.w38saleprice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W38salepriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.orv38pricelistpdt;
      RecyclerView orv38pricelistpdt = ViewBindings.findChildViewById(rootView, id);
      if (orv38pricelistpdt == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a missing view falls through to the throw with its
      // id.
      return new W38salepriceBinding((LinearLayout) rootView, orv38pricelistpdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
