/*
 * Binds layout w11_withdraw, whose LinearLayout root holds three EditText fields, one ImageButton
 * and seven TextView labels, to final public fields. The inflate overloads inflate the layout and
 * hand the root to bind, and bind is also the entry point for a root inflated elsewhere. bind
 * finds the eleven ids one after another and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. A binding it returns therefore has no null
 * field.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W11WithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three EditText fields are only held here; this class never reads or writes their text.
   */
  @NonNull
  public final EditText oet11reason;

  @NonNull
  public final EditText oet11reason2;

  @NonNull
  public final EditText oet11value;

  /**
   * The only ImageButton; no listener is set on it in this class, so any click handling belongs to
   * the holder of the binding.
   */
  @NonNull
  public final ImageButton oib06searchreason;

  @NonNull
  public final TextView otv06reason;

  @NonNull
  public final TextView otv10reason2;

  @NonNull
  public final TextView otv10total;

  @NonNull
  public final TextView otv10totalstep;

  @NonNull
  public final TextView otv10value;

  @NonNull
  public final TextView otv11numtotal;

  @NonNull
  public final TextView otv11step;

  /**
   * Parameters follow the field order; seven of them share the type TextView, so swapping two
   * arguments would compile and silently bind views to the wrong fields.
   */
  private W11WithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText oet11reason,
      @NonNull EditText oet11reason2, @NonNull EditText oet11value,
      @NonNull ImageButton oib06searchreason, @NonNull TextView otv06reason,
      @NonNull TextView otv10reason2, @NonNull TextView otv10total, @NonNull TextView otv10totalstep,
      @NonNull TextView otv10value, @NonNull TextView otv11numtotal, @NonNull TextView otv11step) {
    this.rootView = rootView;
    this.oet11reason = oet11reason;
    this.oet11reason2 = oet11reason2;
    this.oet11value = oet11value;
    this.oib06searchreason = oib06searchreason;
    this.otv06reason = otv06reason;
    this.otv10reason2 = otv10reason2;
    this.otv10total = otv10total;
    this.otv10totalstep = otv10totalstep;
    this.otv10value = otv10value;
    this.otv11numtotal = otv11numtotal;
    this.otv11step = otv11step;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W11WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W11WithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to the parent is controlled only by attachToParent
    // below.
    View root = inflater.inflate(R.layout.w11_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W11WithdrawBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Ids are tried in field order; with oib06searchreason and otv11step both absent, the
    // exception names oib06searchreason, because it is checked fourth and the block exits before
    // the eleventh check.
    missingId: {
      id = R.id.oet11reason;
      EditText oet11reason = ViewBindings.findChildViewById(rootView, id);
      if (oet11reason == null) {
        break missingId;
      }

      id = R.id.oet11reason2;
      EditText oet11reason2 = ViewBindings.findChildViewById(rootView, id);
      if (oet11reason2 == null) {
        break missingId;
      }

      id = R.id.oet11value;
      EditText oet11value = ViewBindings.findChildViewById(rootView, id);
      if (oet11value == null) {
        break missingId;
      }

      id = R.id.oib06searchreason;
      ImageButton oib06searchreason = ViewBindings.findChildViewById(rootView, id);
      if (oib06searchreason == null) {
        break missingId;
      }

      id = R.id.otv06reason;
      TextView otv06reason = ViewBindings.findChildViewById(rootView, id);
      if (otv06reason == null) {
        break missingId;
      }

      id = R.id.otv10reason2;
      TextView otv10reason2 = ViewBindings.findChildViewById(rootView, id);
      if (otv10reason2 == null) {
        break missingId;
      }

      id = R.id.otv10total;
      TextView otv10total = ViewBindings.findChildViewById(rootView, id);
      if (otv10total == null) {
        break missingId;
      }

      id = R.id.otv10totalstep;
      TextView otv10totalstep = ViewBindings.findChildViewById(rootView, id);
      if (otv10totalstep == null) {
        break missingId;
      }

      id = R.id.otv10value;
      TextView otv10value = ViewBindings.findChildViewById(rootView, id);
      if (otv10value == null) {
        break missingId;
      }

      id = R.id.otv11numtotal;
      TextView otv11numtotal = ViewBindings.findChildViewById(rootView, id);
      if (otv11numtotal == null) {
        break missingId;
      }

      id = R.id.otv11step;
      TextView otv11step = ViewBindings.findChildViewById(rootView, id);
      if (otv11step == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven lookups succeed, so a root of the
      // wrong type that also lacks a child reports the missing id, not a ClassCastException.
      return new W11WithdrawBinding((LinearLayout) rootView, oet11reason, oet11reason2, oet11value,
          oib06searchreason, otv06reason, otv10reason2, otv10total, otv10totalstep, otv10value,
          otv11numtotal, otv11step);
    }
    // id still holds the value from the last assignment before the break, which is the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
