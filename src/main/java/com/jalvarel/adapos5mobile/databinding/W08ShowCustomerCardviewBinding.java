/*
 * Binds the w08_show_customer_cardview layout, whose root is a CardView containing a LinearLayout
 * and three text views. The inflate methods create the root and pass it to bind. bind finds the
 * four children by id in order and either wraps them with the root or throws NullPointerException
 * naming the first id it could not find.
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

public final class W08ShowCustomerCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final TextView otv08pdtcode;

  @NonNull
  public final TextView otv08pdtname;

  @NonNull
  public final TextView otv08quota;

  private W08ShowCustomerCardviewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout linearLayout10, @NonNull TextView otv08pdtcode,
      @NonNull TextView otv08pdtname, @NonNull TextView otv08quota) {
    this.rootView = rootView;
    this.linearLayout10 = linearLayout10;
    this.otv08pdtcode = otv08pdtcode;
    this.otv08pdtname = otv08pdtname;
    this.otv08quota = otv08quota;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W08ShowCustomerCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08ShowCustomerCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08_show_customer_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08ShowCustomerCardviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so the code after the block knows which
    // lookup broke out.
    missingId: {
      // The id name linearLayout10 also appears in the customer screen binding; the search here
      // covers only this rootView's descendants.
      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.otv08pdtcode;
      TextView otv08pdtcode = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtcode == null) {
        break missingId;
      }

      id = R.id.otv08pdtname;
      TextView otv08pdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtname == null) {
        break missingId;
      }

      id = R.id.otv08quota;
      TextView otv08quota = ViewBindings.findChildViewById(rootView, id);
      if (otv08quota == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new W08ShowCustomerCardviewBinding((CardView) rootView, linearLayout10, otv08pdtcode,
          otv08pdtname, otv08quota);
    }
    // For a card missing otv08quota, the three earlier lookups succeed and the message names
    // otv08quota.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
