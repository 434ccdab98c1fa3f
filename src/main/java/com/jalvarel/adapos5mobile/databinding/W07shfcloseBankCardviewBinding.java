/*
 * Binds w07shfclose_bank_cardview, a LinearLayout row with minus and plus buttons, an amount
 * EditText and two text views. inflate creates the row and passes it to bind, which finds the five
 * children by id in order and builds the binding only when all exist. Each inflate call yields a
 * separate row with its own views, so instances share no state.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W07shfcloseBankCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are bound without listeners; click handling must be attached by whoever uses the
   * binding.
   */
  @NonNull
  public final Button ocm07minus;

  @NonNull
  public final Button ocm07plus;

  /**
   * The only editable view here; this class reads and parses none of its text.
   */
  @NonNull
  public final EditText oet07bnkamount;

  @NonNull
  public final TextView otv07bnktype;

  @NonNull
  public final TextView otv07bnkvalue;

  private W07shfcloseBankCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button ocm07minus, @NonNull Button ocm07plus, @NonNull EditText oet07bnkamount,
      @NonNull TextView otv07bnktype, @NonNull TextView otv07bnkvalue) {
    this.rootView = rootView;
    this.ocm07minus = ocm07minus;
    this.ocm07plus = ocm07plus;
    this.oet07bnkamount = oet07bnkamount;
    this.otv07bnktype = otv07bnktype;
    this.otv07bnkvalue = otv07bnkvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W07shfcloseBankCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W07shfcloseBankCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so bind receives the row root; a given parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.w07shfclose_bank_cardview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W07shfcloseBankCardviewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so when several views are missing the error names ocm07minus.
      id = R.id.ocm07minus;
      Button ocm07minus = ViewBindings.findChildViewById(rootView, id);
      if (ocm07minus == null) {
        break missingId;
      }

      id = R.id.ocm07plus;
      Button ocm07plus = ViewBindings.findChildViewById(rootView, id);
      if (ocm07plus == null) {
        break missingId;
      }

      id = R.id.oet07bnkamount;
      EditText oet07bnkamount = ViewBindings.findChildViewById(rootView, id);
      if (oet07bnkamount == null) {
        break missingId;
      }

      id = R.id.otv07bnktype;
      TextView otv07bnktype = ViewBindings.findChildViewById(rootView, id);
      if (otv07bnktype == null) {
        break missingId;
      }

      id = R.id.otv07bnkvalue;
      TextView otv07bnkvalue = ViewBindings.findChildViewById(rootView, id);
      if (otv07bnkvalue == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast to succeed.
      return new W07shfcloseBankCardviewBinding((LinearLayout) rootView, ocm07minus, ocm07plus,
          oet07bnkamount, otv07bnktype, otv07bnkvalue);
    }
    // Example: if ocm07plus is absent, the break follows id = R.id.ocm07plus, so the message ends
    // with package:id/ocm07plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
