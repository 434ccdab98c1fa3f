/*
 * Holds typed references to the views of the w45storedebit layout, whose root is a RelativeLayout.
 * A caller either inflates the layout through one of the two inflate overloads, which both end in
 * bind, or passes an already inflated view straight to bind. bind looks up each view by resource
 * id and sets the public final fields once through the private constructor. If a required view is
 * absent, bind throws instead, so after construction every field except oet08debitcrdPays is
 * non-null.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W45storedebitBinding implements ViewBinding {
  /**
   * The view passed to bind and returned unchanged by getRoot. Every other field was found by
   * searching under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar c08loading;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final ConstraintLayout ocl09cardDetial;

  @NonNull
  public final EditText oet08debitcrdExp;

  @NonNull
  public final EditText oet08debitcrdName;

  @NonNull
  public final EditText oet08debitcrdPay;

  /**
   * The only field that may be null. bind stores whatever the lookup returns for it without a
   * check, so code using this field must test for null first.
   */
  @Nullable
  public final EditText oet08debitcrdPays;

  @NonNull
  public final EditText oet08debitcrdType;

  @NonNull
  public final EditText oet09storedebitNo;

  @NonNull
  public final ImageButton oib08searchcard;

  @NonNull
  public final LinearLayout oll09infoafterpay;

  @NonNull
  public final RelativeLayout orl08timeouts;

  @NonNull
  public final RecyclerView orv09storedbHisList;

  @NonNull
  public final TextView otv09debitTotalamt;

  @NonNull
  public final TextView otv09msg33;

  @NonNull
  public final TextView w09sdbListcrdhis;

  /**
   * Only bind calls this private constructor, and only after checking every argument except
   * oet08debitcrdPays. All the non-null fields therefore hold views from the same inflated tree.
   */
  private W45storedebitBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar c08loading,
      @NonNull LinearLayout linearLayout18, @NonNull ConstraintLayout ocl09cardDetial,
      @NonNull EditText oet08debitcrdExp, @NonNull EditText oet08debitcrdName,
      @NonNull EditText oet08debitcrdPay, @Nullable EditText oet08debitcrdPays,
      @NonNull EditText oet08debitcrdType, @NonNull EditText oet09storedebitNo,
      @NonNull ImageButton oib08searchcard, @NonNull LinearLayout oll09infoafterpay,
      @NonNull RelativeLayout orl08timeouts, @NonNull RecyclerView orv09storedbHisList,
      @NonNull TextView otv09debitTotalamt, @NonNull TextView otv09msg33,
      @NonNull TextView w09sdbListcrdhis) {
    this.rootView = rootView;
    this.c08loading = c08loading;
    this.linearLayout18 = linearLayout18;
    this.ocl09cardDetial = ocl09cardDetial;
    this.oet08debitcrdExp = oet08debitcrdExp;
    this.oet08debitcrdName = oet08debitcrdName;
    this.oet08debitcrdPay = oet08debitcrdPay;
    this.oet08debitcrdPays = oet08debitcrdPays;
    this.oet08debitcrdType = oet08debitcrdType;
    this.oet09storedebitNo = oet09storedebitNo;
    this.oib08searchcard = oib08searchcard;
    this.oll09infoafterpay = oll09infoafterpay;
    this.orl08timeouts = orl08timeouts;
    this.orv09storedbHisList = orv09storedbHisList;
    this.otv09debitTotalamt = otv09debitTotalamt;
    this.otv09msg33 = otv09msg33;
    this.w09sdbListcrdhis = w09sdbListcrdhis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W45storedebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W45storedebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lets LayoutInflater build LayoutParams
    // for the root, so the returned view is the layout root rather than the parent, and any
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.w45storedebit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W45storedebitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this labelled block to the code after it. Reaching the return
    // means every checked view exists.
    missingId: {
      id = R.id.c08loading;
      // The generic result of findChildViewById is cast to the declared type at this assignment. A
      // view of another class under this id therefore throws ClassCastException here instead of
      // breaking.
      ProgressBar c08loading = ViewBindings.findChildViewById(rootView, id);
      if (c08loading == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.ocl09cardDetial;
      ConstraintLayout ocl09cardDetial = ViewBindings.findChildViewById(rootView, id);
      if (ocl09cardDetial == null) {
        break missingId;
      }

      id = R.id.oet08debitcrd_exp;
      EditText oet08debitcrdExp = ViewBindings.findChildViewById(rootView, id);
      if (oet08debitcrdExp == null) {
        break missingId;
      }

      id = R.id.oet08debitcrd_name;
      EditText oet08debitcrdName = ViewBindings.findChildViewById(rootView, id);
      if (oet08debitcrdName == null) {
        break missingId;
      }

      id = R.id.oet08debitcrd_pay;
      EditText oet08debitcrdPay = ViewBindings.findChildViewById(rootView, id);
      if (oet08debitcrdPay == null) {
        break missingId;
      }

      id = R.id.oet08debitcrd_pays;
      // No null check follows, so binding continues when this view is absent and the field is set
      // to null.
      EditText oet08debitcrdPays = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oet08debitcrd_type;
      EditText oet08debitcrdType = ViewBindings.findChildViewById(rootView, id);
      if (oet08debitcrdType == null) {
        break missingId;
      }

      id = R.id.oet09storedebit_no;
      EditText oet09storedebitNo = ViewBindings.findChildViewById(rootView, id);
      if (oet09storedebitNo == null) {
        break missingId;
      }

      id = R.id.oib08searchcard;
      ImageButton oib08searchcard = ViewBindings.findChildViewById(rootView, id);
      if (oib08searchcard == null) {
        break missingId;
      }

      id = R.id.oll09infoafterpay;
      LinearLayout oll09infoafterpay = ViewBindings.findChildViewById(rootView, id);
      if (oll09infoafterpay == null) {
        break missingId;
      }

      id = R.id.orl08timeouts;
      RelativeLayout orl08timeouts = ViewBindings.findChildViewById(rootView, id);
      if (orl08timeouts == null) {
        break missingId;
      }

      id = R.id.orv09storedb_his_list;
      RecyclerView orv09storedbHisList = ViewBindings.findChildViewById(rootView, id);
      if (orv09storedbHisList == null) {
        break missingId;
      }

      id = R.id.otv09debit_totalamt;
      TextView otv09debitTotalamt = ViewBindings.findChildViewById(rootView, id);
      if (otv09debitTotalamt == null) {
        break missingId;
      }

      id = R.id.otv09msg33;
      TextView otv09msg33 = ViewBindings.findChildViewById(rootView, id);
      if (otv09msg33 == null) {
        break missingId;
      }

      id = R.id.w09sdbListcrdhis;
      TextView w09sdbListcrdhis = ViewBindings.findChildViewById(rootView, id);
      if (w09sdbListcrdhis == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new W45storedebitBinding((RelativeLayout) rootView, c08loading, linearLayout18,
          ocl09cardDetial, oet08debitcrdExp, oet08debitcrdName, oet08debitcrdPay, oet08debitcrdPays,
          oet08debitcrdType, oet09storedebitNo, oib08searchcard, oll09infoafterpay, orl08timeouts,
          orv09storedbHisList, otv09debitTotalamt, otv09msg33, w09sdbListcrdhis);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
