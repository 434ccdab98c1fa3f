/*
 * Gives typed access to the views of the w08_pdtscale layout. A caller either uses inflate, which
 * builds the view tree and passes its root to bind, or calls bind on a tree it already has. bind
 * looks up each child by ID and wraps the two included sub-layouts in their own binding objects.
 * It passes the results to the private constructor, which only stores them. Seven views must be
 * present, and a missing one stops binding with an exception. Every other view may be absent and
 * its field is then null, so callers must null-check each @Nullable field before use.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08PdtscaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final ConstraintLayout constraintLayout;

  /**
   * Binding for the included numpad subtree, built by WcnNumpadBinding.bind only when the include
   * view is found; otherwise null.
   */
  @Nullable
  public final WcnNumpadBinding include2;

  @Nullable
  public final EditText oet08pdsPdtcode;

  /**
   * One of the seven views that bind refuses to proceed without, so this field is never null on a
   * constructed instance.
   */
  @NonNull
  public final EditText oet08pdsPdtname;

  @Nullable
  public final EditText oetCNpdsPdtcode;

  @Nullable
  public final EditText oetCNpdsPricePerWeight;

  @Nullable
  public final EditText oetCNpdsSaleWeight;

  @Nullable
  public final EditText oetCNpdsTotalPrice;

  @Nullable
  public final EditText oetCNpdsWeight;

  /**
   * Binding over the included head bar subtree; like include2 it is null when bind cannot find the
   * include view.
   */
  @Nullable
  public final WcnHeadbarBinding oicCNDisChgReason;

  /**
   * Required; the other three LinearLayout fields below are optional and may be null.
   */
  @NonNull
  public final LinearLayout oll08stdweight;

  @Nullable
  public final LinearLayout ollCNLinearDisChg;

  @Nullable
  public final LinearLayout ollCNLinearDisChgReason;

  @Nullable
  public final LinearLayout ollCNLinearPdtScale;

  /**
   * Optional list view; a caller setting an adapter on it must first check that it was found.
   */
  @Nullable
  public final RecyclerView orvCNDisChgReason;

  @NonNull
  public final TextView otv08Weight;

  @Nullable
  public final TextView otv08pdsPdtcode;

  @NonNull
  public final TextView otv08pdsPdtname;

  @NonNull
  public final TextView otv08priceWeight;

  @NonNull
  public final TextView otv08saleWeight;

  @NonNull
  public final TextView otv08totalPrice;

  @Nullable
  public final TextView otvCNpdsPdtcode;

  private W08PdtscaleBinding(@NonNull RelativeLayout rootView,
      @Nullable ConstraintLayout constraintLayout, @Nullable WcnNumpadBinding include2,
      @Nullable EditText oet08pdsPdtcode, @NonNull EditText oet08pdsPdtname,
      @Nullable EditText oetCNpdsPdtcode, @Nullable EditText oetCNpdsPricePerWeight,
      @Nullable EditText oetCNpdsSaleWeight, @Nullable EditText oetCNpdsTotalPrice,
      @Nullable EditText oetCNpdsWeight, @Nullable WcnHeadbarBinding oicCNDisChgReason,
      @NonNull LinearLayout oll08stdweight, @Nullable LinearLayout ollCNLinearDisChg,
      @Nullable LinearLayout ollCNLinearDisChgReason, @Nullable LinearLayout ollCNLinearPdtScale,
      @Nullable RecyclerView orvCNDisChgReason, @NonNull TextView otv08Weight,
      @Nullable TextView otv08pdsPdtcode, @NonNull TextView otv08pdsPdtname,
      @NonNull TextView otv08priceWeight, @NonNull TextView otv08saleWeight,
      @NonNull TextView otv08totalPrice, @Nullable TextView otvCNpdsPdtcode) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.include2 = include2;
    this.oet08pdsPdtcode = oet08pdsPdtcode;
    this.oet08pdsPdtname = oet08pdsPdtname;
    this.oetCNpdsPdtcode = oetCNpdsPdtcode;
    this.oetCNpdsPricePerWeight = oetCNpdsPricePerWeight;
    this.oetCNpdsSaleWeight = oetCNpdsSaleWeight;
    this.oetCNpdsTotalPrice = oetCNpdsTotalPrice;
    this.oetCNpdsWeight = oetCNpdsWeight;
    this.oicCNDisChgReason = oicCNDisChgReason;
    this.oll08stdweight = oll08stdweight;
    this.ollCNLinearDisChg = ollCNLinearDisChg;
    this.ollCNLinearDisChgReason = ollCNLinearDisChgReason;
    this.ollCNLinearPdtScale = ollCNLinearPdtScale;
    this.orvCNDisChgReason = orvCNDisChgReason;
    this.otv08Weight = otv08Weight;
    this.otv08pdsPdtcode = otv08pdsPdtcode;
    this.otv08pdsPdtname = otv08pdsPdtname;
    this.otv08priceWeight = otv08priceWeight;
    this.otv08saleWeight = otv08saleWeight;
    this.otv08totalPrice = otv08totalPrice;
    this.otvCNpdsPdtcode = otvCNpdsPdtcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind cast from the view it was given, so it is
    // the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static W08PdtscaleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new tree detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08PdtscaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. When parent is non-null, its layout params are still applied to that root. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.w08_pdtscale, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08PdtscaleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, when a break happens, it still holds the ID
      // of the view that was missing. Required views are checked in this order, so only the first
      // missing one is reported.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      WcnNumpadBinding binding_include2;
      // An absent include gives a null binding rather than an error, matching the @Nullable field.
      if (include2 != null) {
        binding_include2 = WcnNumpadBinding.bind(include2);
      }
      else {
        binding_include2 = null;
      }

      id = R.id.oet08pds_pdtcode;
      EditText oet08pdsPdtcode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oet08pds_pdtname;
      EditText oet08pdsPdtname = ViewBindings.findChildViewById(rootView, id);
      // Required: a null result skips the constructor and falls through to the exception after the
      // block.
      if (oet08pdsPdtname == null) {
        break missingId;
      }

      id = R.id.oetCNpds_pdtcode;
      EditText oetCNpdsPdtcode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oetCNpdsPricePerWeight;
      EditText oetCNpdsPricePerWeight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oetCNpdsSaleWeight;
      EditText oetCNpdsSaleWeight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oetCNpdsTotalPrice;
      EditText oetCNpdsTotalPrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oetCNpdsWeight;
      EditText oetCNpdsWeight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oicCNDisChgReason;
      View oicCNDisChgReason = ViewBindings.findChildViewById(rootView, id);
      WcnHeadbarBinding binding_oicCNDisChgReason;
      if (oicCNDisChgReason != null) {
        binding_oicCNDisChgReason = WcnHeadbarBinding.bind(oicCNDisChgReason);
      }
      else {
        binding_oicCNDisChgReason = null;
      }

      id = R.id.oll08stdweight;
      LinearLayout oll08stdweight = ViewBindings.findChildViewById(rootView, id);
      // Second required check; the optional lookups in between cannot stop binding.
      if (oll08stdweight == null) {
        break missingId;
      }

      id = R.id.ollCNLinearDisChg;
      LinearLayout ollCNLinearDisChg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ollCNLinearDisChgReason;
      LinearLayout ollCNLinearDisChgReason = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ollCNLinearPdtScale;
      LinearLayout ollCNLinearPdtScale = ViewBindings.findChildViewById(rootView, id);

      id = R.id.orvCNDisChgReason;
      RecyclerView orvCNDisChgReason = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv08Weight;
      TextView otv08Weight = ViewBindings.findChildViewById(rootView, id);
      // From here the five TextViews otv08Weight, otv08pdsPdtname, otv08priceWeight,
      // otv08saleWeight and otv08totalPrice are required, while otv08pdsPdtcode is not.
      if (otv08Weight == null) {
        break missingId;
      }

      id = R.id.otv08pds_pdtcode;
      TextView otv08pdsPdtcode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv08pds_pdtname;
      TextView otv08pdsPdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdsPdtname == null) {
        break missingId;
      }

      id = R.id.otv08price_weight;
      TextView otv08priceWeight = ViewBindings.findChildViewById(rootView, id);
      if (otv08priceWeight == null) {
        break missingId;
      }

      id = R.id.otv08sale_weight;
      TextView otv08saleWeight = ViewBindings.findChildViewById(rootView, id);
      if (otv08saleWeight == null) {
        break missingId;
      }

      id = R.id.otv08total_price;
      TextView otv08totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (otv08totalPrice == null) {
        break missingId;
      }

      id = R.id.otvCNpds_pdtcode;
      TextView otvCNpdsPdtcode = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new W08PdtscaleBinding((RelativeLayout) rootView, constraintLayout, binding_include2,
          oet08pdsPdtcode, oet08pdsPdtname, oetCNpdsPdtcode, oetCNpdsPricePerWeight,
          oetCNpdsSaleWeight, oetCNpdsTotalPrice, oetCNpdsWeight, binding_oicCNDisChgReason,
          oll08stdweight, ollCNLinearDisChg, ollCNLinearDisChgReason, ollCNLinearPdtScale,
          orvCNDisChgReason, otv08Weight, otv08pdsPdtcode, otv08pdsPdtname, otv08priceWeight,
          otv08saleWeight, otv08totalPrice, otvCNpdsPdtcode);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/name
    // string. If oll08stdweight was missing, for example, the message ends in id/oll08stdweight.
    // An ID with no resource entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
