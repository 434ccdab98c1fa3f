/*
 * Wraps the w01cstdis_adapter layout, whose LinearLayout root holds four TextViews. inflate builds
 * the view tree and hands it to bind, which finds each TextView by ID and stores them with the
 * root. If any one of them is not found, binding stops with an exception naming that ID.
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

@SuppressWarnings("all")
public final class W01cstdisAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv0cstdisItem;

  @NonNull
  public final TextView otv0cstdisPrice;

  @NonNull
  public final TextView otv0cstdisQty;

  @NonNull
  public final TextView otv0cstdisSeq;

  /**
   * Private: bind is the only path that creates an instance, and it passes only non-null views.
   */
  private W01cstdisAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv0cstdisItem, @NonNull TextView otv0cstdisPrice,
      @NonNull TextView otv0cstdisQty, @NonNull TextView otv0cstdisSeq) {
    this.rootView = rootView;
    this.otv0cstdisItem = otv0cstdisItem;
    this.otv0cstdisPrice = otv0cstdisPrice;
    this.otv0cstdisQty = otv0cstdisQty;
    this.otv0cstdisSeq = otv0cstdisSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W01cstdisAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W01cstdisAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView does it instead.
    // So attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.w01cstdis_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W01cstdisAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order item, price, qty, seq, and the block exits at the first miss. If,
    // say, price and seq are both absent, price is the one reported.
    missingId: {
      id = R.id.otv0cstdis_item;
      TextView otv0cstdisItem = ViewBindings.findChildViewById(rootView, id);
      if (otv0cstdisItem == null) {
        break missingId;
      }

      id = R.id.otv0cstdis_price;
      TextView otv0cstdisPrice = ViewBindings.findChildViewById(rootView, id);
      if (otv0cstdisPrice == null) {
        break missingId;
      }

      id = R.id.otv0cstdis_qty;
      TextView otv0cstdisQty = ViewBindings.findChildViewById(rootView, id);
      if (otv0cstdisQty == null) {
        break missingId;
      }

      id = R.id.otv0cstdis_seq;
      TextView otv0cstdisSeq = ViewBindings.findChildViewById(rootView, id);
      if (otv0cstdisSeq == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new W01cstdisAdapterBinding((LinearLayout) rootView, otv0cstdisItem, otv0cstdisPrice,
          otv0cstdisQty, otv0cstdisSeq);
    }
    // The numeric ID is turned into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
