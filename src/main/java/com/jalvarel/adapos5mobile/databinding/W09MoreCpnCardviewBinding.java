/*
 * Binds the w09_more_cpn_cardview layout, whose root is a CardView holding two required text
 * views. inflate builds the tree and hands the root to bind. bind resolves both views in order,
 * then returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09MoreCpnCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView otv09couponDetailMore;

  @NonNull
  public final TextView otv09couponNameMore;

  /**
   * Private; instances come only from bind, once both views are found.
   */
  private W09MoreCpnCardviewBinding(@NonNull CardView rootView,
      @NonNull TextView otv09couponDetailMore, @NonNull TextView otv09couponNameMore) {
    this.rootView = rootView;
    this.otv09couponDetailMore = otv09couponDetailMore;
    this.otv09couponNameMore = otv09couponNameMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W09MoreCpnCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09MoreCpnCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root, not the parent, reaches bind. A true attachToParent
    // with a null parent throws NullPointerException on the next lines.
    View root = inflater.inflate(R.layout.w09_more_cpn_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09MoreCpnCardviewBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up, for the error message when it is missing.
    int id;
    missingId: {
      // The resource ids use underscores while the fields are camel case, so
      // otv09coupon_detail_more becomes otv09couponDetailMore.
      id = R.id.otv09coupon_detail_more;
      TextView otv09couponDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (otv09couponDetailMore == null) {
        break missingId;
      }

      // Checked only once the detail view is found. If both views are missing, the message names
      // the detail view's id.
      id = R.id.otv09coupon_name_more;
      TextView otv09couponNameMore = ViewBindings.findChildViewById(rootView, id);
      if (otv09couponNameMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new W09MoreCpnCardviewBinding((CardView) rootView, otv09couponDetailMore,
          otv09couponNameMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
