/*
 * Wraps the w02debitinfo layout: inflate builds it, and bind takes the root itself as
 * oct02debitinfo and finds eight required TextViews below it by ID, passing all of them to the
 * private constructor. The fields are final and filled once, so rootView and oct02debitinfo refer
 * to the same object. The first lookup that returns null ends bind with a NullPointerException
 * naming that resource.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W02debitinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its layout ID.
   */
  @NonNull
  public final ConstraintLayout oct02debitinfo;

  @NonNull
  public final TextView otv02available;

  @NonNull
  public final TextView otv02availableamt;

  @NonNull
  public final TextView otv02balance;

  @NonNull
  public final TextView otv02balanceamt;

  @NonNull
  public final TextView otv02deposit;

  @NonNull
  public final TextView otv02depositamt;

  @NonNull
  public final TextView otv02pay;

  @NonNull
  public final TextView otv02payamt;

  private W02debitinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout oct02debitinfo, @NonNull TextView otv02available,
      @NonNull TextView otv02availableamt, @NonNull TextView otv02balance,
      @NonNull TextView otv02balanceamt, @NonNull TextView otv02deposit,
      @NonNull TextView otv02depositamt, @NonNull TextView otv02pay,
      @NonNull TextView otv02payamt) {
    this.rootView = rootView;
    this.oct02debitinfo = oct02debitinfo;
    this.otv02available = otv02available;
    this.otv02availableamt = otv02availableamt;
    this.otv02balance = otv02balance;
    this.otv02balanceamt = otv02balanceamt;
    this.otv02deposit = otv02deposit;
    this.otv02depositamt = otv02depositamt;
    this.otv02pay = otv02pay;
    this.otv02payamt = otv02payamt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W02debitinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W02debitinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root; adding it to parent happens by hand and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.w02debitinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W02debitinfoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being tried; e.g. if otv02depositamt is null, the error names it and
    // otv02pay and otv02payamt are skipped.
    missingId: {
      // Cast before any lookup, since findChildViewById searches only below the root; a root that
      // is not a ConstraintLayout fails here with ClassCastException before any child is checked.
      ConstraintLayout oct02debitinfo = (ConstraintLayout) rootView;

      id = R.id.otv02available;
      TextView otv02available = ViewBindings.findChildViewById(rootView, id);
      if (otv02available == null) {
        break missingId;
      }

      id = R.id.otv02availableamt;
      TextView otv02availableamt = ViewBindings.findChildViewById(rootView, id);
      if (otv02availableamt == null) {
        break missingId;
      }

      id = R.id.otv02balance;
      TextView otv02balance = ViewBindings.findChildViewById(rootView, id);
      if (otv02balance == null) {
        break missingId;
      }

      id = R.id.otv02balanceamt;
      TextView otv02balanceamt = ViewBindings.findChildViewById(rootView, id);
      if (otv02balanceamt == null) {
        break missingId;
      }

      id = R.id.otv02deposit;
      TextView otv02deposit = ViewBindings.findChildViewById(rootView, id);
      if (otv02deposit == null) {
        break missingId;
      }

      id = R.id.otv02depositamt;
      TextView otv02depositamt = ViewBindings.findChildViewById(rootView, id);
      if (otv02depositamt == null) {
        break missingId;
      }

      id = R.id.otv02pay;
      TextView otv02pay = ViewBindings.findChildViewById(rootView, id);
      if (otv02pay == null) {
        break missingId;
      }

      id = R.id.otv02payamt;
      TextView otv02payamt = ViewBindings.findChildViewById(rootView, id);
      if (otv02payamt == null) {
        break missingId;
      }

      // rootView is cast a second time, so both root fields receive the same reference.
      return new W02debitinfoBinding((ConstraintLayout) rootView, oct02debitinfo, otv02available,
          otv02availableamt, otv02balance, otv02balanceamt, otv02deposit, otv02depositamt, otv02pay,
          otv02payamt);
    }
    // getResourceName converts the ID to package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
