/*
 * Gives typed access to the views of the w08_point layout, which is rooted at a LinearLayout.
 * inflate builds the tree and passes it to bind, or a caller passes an existing tree to bind
 * directly. bind looks up fifteen child views by ID, and every one of them is required. The first
 * one found missing stops binding with a NullPointerException naming that ID. A constructed
 * instance therefore has no null fields, and it holds only references to views owned by the tree.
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

public final class W08PointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet08discount;

  @NonNull
  public final EditText oet08usepoint;

  /**
   * oib08increase and oib08reduce are both ImageButtons. Any stepping logic for the points value
   * lives in the code that uses this binding, not here.
   */
  @NonNull
  public final ImageButton oib08increase;

  @NonNull
  public final ImageButton oib08reduce;

  @NonNull
  public final ImageButton oiv08redeemback;

  /**
   * Declared as a TextView despite sharing the oiv prefix with the ImageButton field above it;
   * callers must use it as a TextView.
   */
  @NonNull
  public final TextView oiv08redeemotp;

  @NonNull
  public final TextView ovt08cuscode;

  @NonNull
  public final TextView ovt08discountmaxpoint;

  @NonNull
  public final TextView ovt08maxpoint;

  @NonNull
  public final TextView ovt08minpointtotbill;

  @NonNull
  public final TextView ovt08pointbalance;

  @NonNull
  public final TextView ovt08ratepoint;

  @NonNull
  public final TextView ovt08steppoint;

  @NonNull
  public final TextView ovt08totalpoint;

  @NonNull
  public final TextView textView6;

  /**
   * Called only by bind once all fifteen lookups have succeeded; it copies the references into the
   * final fields without further checks.
   */
  private W08PointBinding(@NonNull LinearLayout rootView, @NonNull EditText oet08discount,
      @NonNull EditText oet08usepoint, @NonNull ImageButton oib08increase,
      @NonNull ImageButton oib08reduce, @NonNull ImageButton oiv08redeemback,
      @NonNull TextView oiv08redeemotp, @NonNull TextView ovt08cuscode,
      @NonNull TextView ovt08discountmaxpoint, @NonNull TextView ovt08maxpoint,
      @NonNull TextView ovt08minpointtotbill, @NonNull TextView ovt08pointbalance,
      @NonNull TextView ovt08ratepoint, @NonNull TextView ovt08steppoint,
      @NonNull TextView ovt08totalpoint, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.oet08discount = oet08discount;
    this.oet08usepoint = oet08usepoint;
    this.oib08increase = oib08increase;
    this.oib08reduce = oib08reduce;
    this.oiv08redeemback = oiv08redeemback;
    this.oiv08redeemotp = oiv08redeemotp;
    this.ovt08cuscode = ovt08cuscode;
    this.ovt08discountmaxpoint = ovt08discountmaxpoint;
    this.ovt08maxpoint = ovt08maxpoint;
    this.ovt08minpointtotbill = ovt08minpointtotbill;
    this.ovt08pointbalance = ovt08pointbalance;
    this.ovt08ratepoint = ovt08ratepoint;
    this.ovt08steppoint = ovt08steppoint;
    this.ovt08totalpoint = ovt08totalpoint;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static W08PointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned tree is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08PointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself. The parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.w08_point, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08PointBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // Every lookup in this method is followed by a null check. The order of the checks decides
      // which missing view the error names when several are absent.
      id = R.id.oet08discount;
      EditText oet08discount = ViewBindings.findChildViewById(rootView, id);
      if (oet08discount == null) {
        break missingId;
      }

      id = R.id.oet08usepoint;
      EditText oet08usepoint = ViewBindings.findChildViewById(rootView, id);
      if (oet08usepoint == null) {
        break missingId;
      }

      id = R.id.oib08increase;
      ImageButton oib08increase = ViewBindings.findChildViewById(rootView, id);
      if (oib08increase == null) {
        break missingId;
      }

      id = R.id.oib08reduce;
      ImageButton oib08reduce = ViewBindings.findChildViewById(rootView, id);
      if (oib08reduce == null) {
        break missingId;
      }

      id = R.id.oiv08redeemback;
      ImageButton oiv08redeemback = ViewBindings.findChildViewById(rootView, id);
      if (oiv08redeemback == null) {
        break missingId;
      }

      id = R.id.oiv08redeemotp;
      TextView oiv08redeemotp = ViewBindings.findChildViewById(rootView, id);
      if (oiv08redeemotp == null) {
        break missingId;
      }

      id = R.id.ovt08cuscode;
      TextView ovt08cuscode = ViewBindings.findChildViewById(rootView, id);
      if (ovt08cuscode == null) {
        break missingId;
      }

      id = R.id.ovt08discountmaxpoint;
      TextView ovt08discountmaxpoint = ViewBindings.findChildViewById(rootView, id);
      if (ovt08discountmaxpoint == null) {
        break missingId;
      }

      id = R.id.ovt08maxpoint;
      TextView ovt08maxpoint = ViewBindings.findChildViewById(rootView, id);
      if (ovt08maxpoint == null) {
        break missingId;
      }

      id = R.id.ovt08minpointtotbill;
      TextView ovt08minpointtotbill = ViewBindings.findChildViewById(rootView, id);
      if (ovt08minpointtotbill == null) {
        break missingId;
      }

      id = R.id.ovt08pointbalance;
      TextView ovt08pointbalance = ViewBindings.findChildViewById(rootView, id);
      if (ovt08pointbalance == null) {
        break missingId;
      }

      id = R.id.ovt08ratepoint;
      TextView ovt08ratepoint = ViewBindings.findChildViewById(rootView, id);
      if (ovt08ratepoint == null) {
        break missingId;
      }

      id = R.id.ovt08steppoint;
      TextView ovt08steppoint = ViewBindings.findChildViewById(rootView, id);
      if (ovt08steppoint == null) {
        break missingId;
      }

      id = R.id.ovt08totalpoint;
      TextView ovt08totalpoint = ViewBindings.findChildViewById(rootView, id);
      if (ovt08totalpoint == null) {
        break missingId;
      }

      // The last required lookup; textView6 fails binding just like the others do.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout, even after all
      // fifteen lookups have succeeded.
      return new W08PointBinding((LinearLayout) rootView, oet08discount, oet08usepoint,
          oib08increase, oib08reduce, oiv08redeemback, oiv08redeemotp, ovt08cuscode,
          ovt08discountmaxpoint, ovt08maxpoint, ovt08minpointtotbill, ovt08pointbalance,
          ovt08ratepoint, ovt08steppoint, ovt08totalpoint, textView6);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
