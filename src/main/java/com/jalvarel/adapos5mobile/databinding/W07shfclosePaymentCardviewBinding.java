/*
 * Binds w07shfclose_payment_cardview, whose root is a CardView holding a TextView and an EditText.
 * inflate creates the card and calls bind, which finds both children by id and only then builds
 * the binding; getRoot returns the card itself.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W07shfclosePaymentCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView otv07paymenttype;

  /**
   * Typed EditText, so the view with id otv07paymentvalue must be an EditText or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText otv07paymentvalue;

  private W07shfclosePaymentCardviewBinding(@NonNull CardView rootView,
      @NonNull TextView otv07paymenttype, @NonNull EditText otv07paymentvalue) {
    this.rootView = rootView;
    this.otv07paymenttype = otv07paymenttype;
    this.otv07paymentvalue = otv07paymentvalue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W07shfclosePaymentCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the card's layout_ attributes are not applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W07shfclosePaymentCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the card as the returned view while a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.w07shfclose_payment_cardview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W07shfclosePaymentCardviewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.otv07paymenttype;
      // Checked before the value field, so if both are missing the error names otv07paymenttype.
      TextView otv07paymenttype = ViewBindings.findChildViewById(rootView, id);
      if (otv07paymenttype == null) {
        break missingId;
      }

      id = R.id.otv07paymentvalue;
      EditText otv07paymentvalue = ViewBindings.findChildViewById(rootView, id);
      if (otv07paymentvalue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a CardView.
      return new W07shfclosePaymentCardviewBinding((CardView) rootView, otv07paymenttype,
          otv07paymentvalue);
    }
    // Example: with otv07paymentvalue absent, the message ends with package:id/otv07paymentvalue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
