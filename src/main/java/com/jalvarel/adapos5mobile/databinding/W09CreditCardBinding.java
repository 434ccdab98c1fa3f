/*
 * Binds the w09_credit__card layout, whose root is a LinearLayout holding three text-entry fields.
 * inflate builds the tree and hands its root to bind. bind finds each field by id in the order
 * bank name, card number, card type, then builds the binding or throws naming the first id it
 * could not find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09CreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: bind throws rather than leave any of the three EditText fields null.
   */
  @NonNull
  public final EditText oet09bankname;

  @NonNull
  public final EditText oet09cardno;

  @NonNull
  public final EditText oet09cardtype;

  private W09CreditCardBinding(@NonNull LinearLayout rootView, @NonNull EditText oet09bankname,
      @NonNull EditText oet09cardno, @NonNull EditText oet09cardtype) {
    this.rootView = rootView;
    this.oet09bankname = oet09bankname;
    this.oet09cardno = oet09cardno;
    this.oet09cardtype = oet09cardtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09CreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09CreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own. Attaching, when
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.w09_credit__card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09CreditCardBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up, for the error message when it is missing.
    int id;
    // Each break jumps past the return to the throw below, with id still set to the view that was
    // missing.
    missingId: {
      id = R.id.oet09bankname;
      EditText oet09bankname = ViewBindings.findChildViewById(rootView, id);
      if (oet09bankname == null) {
        break missingId;
      }

      id = R.id.oet09cardno;
      EditText oet09cardno = ViewBindings.findChildViewById(rootView, id);
      if (oet09cardno == null) {
        break missingId;
      }

      id = R.id.oet09cardtype;
      EditText oet09cardtype = ViewBindings.findChildViewById(rootView, id);
      if (oet09cardtype == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. Throws ClassCastException if the root is
      // not a LinearLayout.
      return new W09CreditCardBinding((LinearLayout) rootView, oet09bankname, oet09cardno,
          oet09cardtype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
