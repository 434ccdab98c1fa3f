/*
 * Gives typed access to the views of the w09storedebit layout, whose root is a RelativeLayout.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each child by resource ID and
 * hands them all to the private constructor in one call. Seventeen of the lookups are required,
 * and the first one not found stops the bind with an exception naming its ID; orl08saleCart and
 * orv09list may be absent. Once built, the object holds only final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is fixed at
 * that point.
 */
public final class W09storedebitBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of any other type
   * fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar c08loading;

  @NonNull
  public final LinearLayout linearLayout18;

  /**
   * Typed as plain View rather than a widget subclass, so callers must cast it to reach any
   * widget-specific methods.
   */
  @NonNull
  public final View ocl09cardDetial;

  @NonNull
  public final EditText oet08debitcrdExp;

  @NonNull
  public final EditText oet08debitcrdName;

  @NonNull
  public final EditText oet08debitcrdPay;

  @NonNull
  public final EditText oet08debitcrdType;

  @NonNull
  public final EditText oet09storedebitNo;

  @NonNull
  public final ImageButton oib08searchcard;

  @NonNull
  public final ImageButton oibCNScan;

  @NonNull
  public final LinearLayout oll09infoafterpay;

  /**
   * Nullable, unlike most fields here; callers must check it before use, and the same holds for
   * orv09list.
   */
  @Nullable
  public final RelativeLayout orl08saleCart;

  @NonNull
  public final RelativeLayout orl08timeout;

  @Nullable
  public final LinearLayout orv09list;

  @NonNull
  public final RecyclerView orv09storedbHisList;

  @NonNull
  public final TextView otv09debitLinePay;

  @NonNull
  public final TextView otv09debitTotalamt;

  @NonNull
  public final TextView otv09msg3;

  @NonNull
  public final TextView w09sdbListcrdhis;

  /**
   * Only stores references and checks nothing; it relies on bind having found each required view
   * first.
   */
  private W09storedebitBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar c08loading,
      @NonNull LinearLayout linearLayout18, @NonNull View ocl09cardDetial,
      @NonNull EditText oet08debitcrdExp, @NonNull EditText oet08debitcrdName,
      @NonNull EditText oet08debitcrdPay, @NonNull EditText oet08debitcrdType,
      @NonNull EditText oet09storedebitNo, @NonNull ImageButton oib08searchcard,
      @NonNull ImageButton oibCNScan, @NonNull LinearLayout oll09infoafterpay,
      @Nullable RelativeLayout orl08saleCart, @NonNull RelativeLayout orl08timeout,
      @Nullable LinearLayout orv09list, @NonNull RecyclerView orv09storedbHisList,
      @NonNull TextView otv09debitLinePay, @NonNull TextView otv09debitTotalamt,
      @NonNull TextView otv09msg3, @NonNull TextView w09sdbListcrdhis) {
    this.rootView = rootView;
    this.c08loading = c08loading;
    this.linearLayout18 = linearLayout18;
    this.ocl09cardDetial = ocl09cardDetial;
    this.oet08debitcrdExp = oet08debitcrdExp;
    this.oet08debitcrdName = oet08debitcrdName;
    this.oet08debitcrdPay = oet08debitcrdPay;
    this.oet08debitcrdType = oet08debitcrdType;
    this.oet09storedebitNo = oet09storedebitNo;
    this.oib08searchcard = oib08searchcard;
    this.oibCNScan = oibCNScan;
    this.oll09infoafterpay = oll09infoafterpay;
    this.orl08saleCart = orl08saleCart;
    this.orl08timeout = orl08timeout;
    this.orv09list = orv09list;
    this.orv09storedbHisList = orv09storedbHisList;
    this.otv09debitLinePay = otv09debitLinePay;
    this.otv09debitTotalamt = otv09debitTotalamt;
    this.otv09msg3 = otv09msg3;
    this.w09sdbListcrdhis = w09sdbListcrdhis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09storedebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09storedebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09storedebit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09storedebitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.c08loading;
      ProgressBar c08loading = ViewBindings.findChildViewById(rootView, id);
      if (c08loading == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.ocl09card_detial;
      View ocl09cardDetial = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.oibCNScan;
      ImageButton oibCNScan = ViewBindings.findChildViewById(rootView, id);
      if (oibCNScan == null) {
        break missingId;
      }

      id = R.id.oll09infoafterpay;
      LinearLayout oll09infoafterpay = ViewBindings.findChildViewById(rootView, id);
      if (oll09infoafterpay == null) {
        break missingId;
      }

      // orl08saleCart and orv09list are optional in this layout and may be null.
      RelativeLayout orl08saleCart = ViewBindings.findChildViewById(rootView, R.id.orl08saleCart);

      id = R.id.orl08timeout;
      RelativeLayout orl08timeout = ViewBindings.findChildViewById(rootView, id);
      if (orl08timeout == null) {
        break missingId;
      }

      // Like orl08saleCart, this lookup passes the ID directly without touching id, so a later
      // failure still reports the right view and no result here can end the bind.
      LinearLayout orv09list = ViewBindings.findChildViewById(rootView, R.id.orv09list);

      id = R.id.orv09storedb_his_list;
      RecyclerView orv09storedbHisList = ViewBindings.findChildViewById(rootView, id);
      if (orv09storedbHisList == null) {
        break missingId;
      }

      id = R.id.otv09debitLinePay;
      TextView otv09debitLinePay = ViewBindings.findChildViewById(rootView, id);
      if (otv09debitLinePay == null) {
        break missingId;
      }

      id = R.id.otv09debit_totalamt;
      TextView otv09debitTotalamt = ViewBindings.findChildViewById(rootView, id);
      if (otv09debitTotalamt == null) {
        break missingId;
      }

      id = R.id.otv09msg3;
      TextView otv09msg3 = ViewBindings.findChildViewById(rootView, id);
      if (otv09msg3 == null) {
        break missingId;
      }

      id = R.id.w09sdb_listcrdhis;
      TextView w09sdbListcrdhis = ViewBindings.findChildViewById(rootView, id);
      if (w09sdbListcrdhis == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new W09storedebitBinding((RelativeLayout) rootView, c08loading, linearLayout18,
          ocl09cardDetial, oet08debitcrdExp, oet08debitcrdName, oet08debitcrdPay,
          oet08debitcrdType, oet09storedebitNo, oib08searchcard, oibCNScan, oll09infoafterpay,
          orl08saleCart, orl08timeout, orv09list, orv09storedbHisList, otv09debitLinePay,
          otv09debitTotalamt, otv09msg3, w09sdbListcrdhis);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // can itself throw Resources.NotFoundException if the ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
