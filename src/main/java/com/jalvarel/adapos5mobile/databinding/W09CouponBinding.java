/*
 * Holds direct references to the views of the w09_coupon layout, so callers reach each view
 * through a field instead of searching the tree. Both inflate overloads build the layout's view
 * tree and pass its root to bind. bind looks up each child by id, wraps the included redeem-coupon
 * layout in its own binding, and creates the instance through the private constructor. Every field
 * is set once there and stays final. The five linearLayout fields may be null; if any other view
 * is missing, bind throws instead of returning a partial binding.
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

public final class W09CouponBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and is handed out through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nullable because bind stores whatever the lookup returns without a null check. A tree that
   * lacks this id still binds and leaves the field null, and the same holds for linearLayout6 to
   * linearLayout9. Callers must check these fields before use.
   */
  @Nullable
  public final LinearLayout linearLayout5;

  @Nullable
  public final LinearLayout linearLayout6;

  @Nullable
  public final LinearLayout linearLayout7;

  @Nullable
  public final LinearLayout linearLayout8;

  @Nullable
  public final LinearLayout linearLayout9;

  @NonNull
  public final EditText oet09SearchCoupon;

  @NonNull
  public final ImageButton oib09Search;

  @NonNull
  public final LinearLayout oll09couponcash;

  /**
   * Stores a binding object for the included layout, not a View. Its inner views are reached
   * through this object's fields, and its top view through its getRoot.
   */
  @NonNull
  public final W08ReDeemCouponBinding oll09couponrdm;

  @NonNull
  public final LinearLayout oll09stdCoupon;

  @NonNull
  public final TextView otv09AmountText;

  @NonNull
  public final TextView otv09Condition;

  @NonNull
  public final TextView otv09CouponCurrency;

  @NonNull
  public final TextView otv09CouponType;

  @NonNull
  public final TextView otv09CouponValue;

  @NonNull
  public final TextView otv09CouponValues;

  @NonNull
  public final TextView otv09Date;

  @NonNull
  public final TextView otv09LimitPerBill;

  @NonNull
  public final TextView otv09MinimumVal;

  @NonNull
  public final TextView otv09Time;

  @NonNull
  public final TextView otv09Value;

  @NonNull
  public final TextView otv09amount;

  /**
   * Private, so instances come only from bind, after every non-null field has been checked. It
   * only stores its arguments.
   */
  private W09CouponBinding(@NonNull LinearLayout rootView, @Nullable LinearLayout linearLayout5,
      @Nullable LinearLayout linearLayout6, @Nullable LinearLayout linearLayout7,
      @Nullable LinearLayout linearLayout8, @Nullable LinearLayout linearLayout9,
      @NonNull EditText oet09SearchCoupon, @NonNull ImageButton oib09Search,
      @NonNull LinearLayout oll09couponcash, @NonNull W08ReDeemCouponBinding oll09couponrdm,
      @NonNull LinearLayout oll09stdCoupon, @NonNull TextView otv09AmountText,
      @NonNull TextView otv09Condition, @NonNull TextView otv09CouponCurrency,
      @NonNull TextView otv09CouponType, @NonNull TextView otv09CouponValue,
      @NonNull TextView otv09CouponValues, @NonNull TextView otv09Date,
      @NonNull TextView otv09LimitPerBill, @NonNull TextView otv09MinimumVal,
      @NonNull TextView otv09Time, @NonNull TextView otv09Value, @NonNull TextView otv09amount) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.oet09SearchCoupon = oet09SearchCoupon;
    this.oib09Search = oib09Search;
    this.oll09couponcash = oll09couponcash;
    this.oll09couponrdm = oll09couponrdm;
    this.oll09stdCoupon = oll09stdCoupon;
    this.otv09AmountText = otv09AmountText;
    this.otv09Condition = otv09Condition;
    this.otv09CouponCurrency = otv09CouponCurrency;
    this.otv09CouponType = otv09CouponType;
    this.otv09CouponValue = otv09CouponValue;
    this.otv09CouponValues = otv09CouponValues;
    this.otv09Date = otv09Date;
    this.otv09LimitPerBill = otv09LimitPerBill;
    this.otv09MinimumVal = otv09MinimumVal;
    this.otv09Time = otv09Time;
    this.otv09Value = otv09Value;
    this.otv09amount = otv09amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree. With no parent, the root gets no parent-based layout params, and the
   * caller must add getRoot to a container itself.
   */
  @NonNull
  public static W09CouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09CouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built from it, but attachToRoot is always
    // false. Attaching is done on the next lines, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.w09_coupon, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in field order and stops at the first required one that is missing. For
   * example, if otv09Condition and otv09Date are both absent, the exception names
   * R.id.otv09Condition, because it is looked up first. rootView must be a LinearLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static W09CouponBinding bind(@NonNull View rootView) {
    // id tracks the required view being looked up, for the error message when it is missing.
    int id;
    // Each failed check breaks out of this labeled block to the throw after it. The success path
    // returns from inside, so the code past the block runs only when a required view is missing.
    missingId: {
      id = R.id.linearLayout5;
      // findChildViewById returns null when no descendant carries the id. These five results are
      // kept as they are, null or not.
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oet09SearchCoupon;
      EditText oet09SearchCoupon = ViewBindings.findChildViewById(rootView, id);
      // From here on every view is required. On a null result, id still holds the missing view's
      // id for the message.
      if (oet09SearchCoupon == null) {
        break missingId;
      }

      id = R.id.oib09Search;
      ImageButton oib09Search = ViewBindings.findChildViewById(rootView, id);
      if (oib09Search == null) {
        break missingId;
      }

      id = R.id.oll09couponcash;
      LinearLayout oll09couponcash = ViewBindings.findChildViewById(rootView, id);
      if (oll09couponcash == null) {
        break missingId;
      }

      id = R.id.oll09couponrdm;
      // Looked up as a plain View because it is the root of an included layout, not a single
      // widget of a known type.
      View oll09couponrdm = ViewBindings.findChildViewById(rootView, id);
      if (oll09couponrdm == null) {
        break missingId;
      }
      // Runs only after the null check, since bind takes a non-null view. The resulting binding,
      // not the View, goes into the field.
      W08ReDeemCouponBinding binding_oll09couponrdm = W08ReDeemCouponBinding.bind(oll09couponrdm);

      // The resource id spelled oll09std_coupon maps to the field oll09stdCoupon.
      id = R.id.oll09std_coupon;
      LinearLayout oll09stdCoupon = ViewBindings.findChildViewById(rootView, id);
      if (oll09stdCoupon == null) {
        break missingId;
      }

      id = R.id.otv09AmountText;
      TextView otv09AmountText = ViewBindings.findChildViewById(rootView, id);
      if (otv09AmountText == null) {
        break missingId;
      }

      id = R.id.otv09Condition;
      TextView otv09Condition = ViewBindings.findChildViewById(rootView, id);
      if (otv09Condition == null) {
        break missingId;
      }

      id = R.id.otv09CouponCurrency;
      TextView otv09CouponCurrency = ViewBindings.findChildViewById(rootView, id);
      if (otv09CouponCurrency == null) {
        break missingId;
      }

      id = R.id.otv09CouponType;
      TextView otv09CouponType = ViewBindings.findChildViewById(rootView, id);
      if (otv09CouponType == null) {
        break missingId;
      }

      id = R.id.otv09CouponValue;
      TextView otv09CouponValue = ViewBindings.findChildViewById(rootView, id);
      if (otv09CouponValue == null) {
        break missingId;
      }

      id = R.id.otv09CouponValues;
      TextView otv09CouponValues = ViewBindings.findChildViewById(rootView, id);
      if (otv09CouponValues == null) {
        break missingId;
      }

      id = R.id.otv09Date;
      TextView otv09Date = ViewBindings.findChildViewById(rootView, id);
      if (otv09Date == null) {
        break missingId;
      }

      id = R.id.otv09LimitPerBill;
      TextView otv09LimitPerBill = ViewBindings.findChildViewById(rootView, id);
      if (otv09LimitPerBill == null) {
        break missingId;
      }

      id = R.id.otv09MinimumVal;
      TextView otv09MinimumVal = ViewBindings.findChildViewById(rootView, id);
      if (otv09MinimumVal == null) {
        break missingId;
      }

      id = R.id.otv09Time;
      TextView otv09Time = ViewBindings.findChildViewById(rootView, id);
      if (otv09Time == null) {
        break missingId;
      }

      id = R.id.otv09Value;
      TextView otv09Value = ViewBindings.findChildViewById(rootView, id);
      if (otv09Value == null) {
        break missingId;
      }

      id = R.id.otv09amount;
      TextView otv09amount = ViewBindings.findChildViewById(rootView, id);
      if (otv09amount == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast assumes the layout's root is a
      // LinearLayout.
      return new W09CouponBinding((LinearLayout) rootView, linearLayout5, linearLayout6,
          linearLayout7, linearLayout8, linearLayout9, oet09SearchCoupon, oib09Search,
          oll09couponcash, binding_oll09couponrdm, oll09stdCoupon, otv09AmountText, otv09Condition,
          otv09CouponCurrency, otv09CouponType, otv09CouponValue, otv09CouponValues, otv09Date,
          otv09LimitPerBill, otv09MinimumVal, otv09Time, otv09Value, otv09amount);
    }
    // Converts the numeric id to its resource name, e.g. com.jalvarel.adapos5mobile:id/otv09_Date,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a binding with a null required field; it throws here instead, naming the
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
