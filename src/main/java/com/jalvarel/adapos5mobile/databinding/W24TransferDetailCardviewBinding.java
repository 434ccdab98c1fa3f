/*
 * Inflates or wraps the w24_transfer_detail_cardview layout, whose root is a CardView, and exposes
 * one LinearLayout and three TextViews from it. Both inflate overloads lead to bind, which looks
 * the four ids up in order. It returns a binding only when all four resolve; the first absent one
 * is reported by resource name in a NullPointerException.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W24TransferDetailCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView otv24amount;

  @NonNull
  public final TextView otv24pdtcode;

  @NonNull
  public final TextView otv24unit;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after it was found.
   */
  private W24TransferDetailCardviewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout linearLayout13, @NonNull TextView otv24amount,
      @NonNull TextView otv24pdtcode, @NonNull TextView otv24unit) {
    this.rootView = rootView;
    this.linearLayout13 = linearLayout13;
    this.otv24amount = otv24amount;
    this.otv24pdtcode = otv24pdtcode;
    this.otv24unit = otv24unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W24TransferDetailCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the layout_ attributes on the card's root are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W24TransferDetailCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, the root gets layout params from it even though it is not attached
    // here. If attachToParent is true, the root is added afterwards, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.w24_transfer_detail_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W24TransferDetailCardviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, R.id.linearLayout13);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.otv24amount;
      TextView otv24amount = ViewBindings.findChildViewById(rootView, R.id.otv24amount);
      if (otv24amount == null) {
        break missingId;
      }

      id = R.id.otv24pdtcode;
      TextView otv24pdtcode = ViewBindings.findChildViewById(rootView, R.id.otv24pdtcode);
      if (otv24pdtcode == null) {
        break missingId;
      }

      id = R.id.otv24unit;
      TextView otv24unit = ViewBindings.findChildViewById(rootView, R.id.otv24unit);
      if (otv24unit == null) {
        break missingId;
      }

      // The cast needs a CardView root. The TextViews must be passed in the constructor's order,
      // since a swap would still compile.
      return new W24TransferDetailCardviewBinding((CardView) rootView, linearLayout13, otv24amount,
          otv24pdtcode, otv24unit);
    }
    // For example, a layout lacking otv24unit passes the first three lookups and leaves id at
    // R.id.otv24unit. The resulting message ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
