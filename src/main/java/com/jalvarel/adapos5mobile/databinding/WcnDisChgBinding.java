/*
 * Binds the views of the wcn_dis_chg layout to typed final fields so callers reach them without
 * findViewById. Either inflate overload inflates the layout and hands its root to bind. bind can
 * also be called on a view inflated elsewhere: it looks up each child by id, wraps two included
 * sub-layouts in their own binding classes and passes everything to the private constructor.
 * Eleven child views are required and abort the bind when absent. The ConstraintLayout and the
 * include2 sub-layout may be missing and are then left null.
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

public final class WcnDisChgBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the bound view has no child with id constraintLayout; bind does not treat its
   * absence as an error, so callers must check before use.
   */
  @Nullable
  public final ConstraintLayout constraintLayout;

  /**
   * Holds a WcnNumpadBinding built by WcnNumpadBinding.bind, but only when a view with id include2
   * is found; otherwise it stays null.
   */
  @Nullable
  public final WcnNumpadBinding include2;

  /**
   * Field names drop the underscores of their ids, so this holds the view with id
   * oetCNValue_4_Edit; the same pattern applies to every CNValue field.
   */
  @NonNull
  public final EditText oetCNValue4Edit;

  @NonNull
  public final EditText oetCNValueAfEdit;

  @NonNull
  public final EditText oetCNValueB4Edit;

  /**
   * A nested binding rather than a raw view; unlike include2 it is required, so it is never null
   * once bind returns.
   */
  @NonNull
  public final WcnHeadbarBinding oicCNDisChgReason;

  /**
   * The layout id is ollCNLinearDisChg, the same as the field name.
   */
  @NonNull
  public final LinearLayout ollCNLinearDisChg;

  @NonNull
  public final LinearLayout ollCNLinearDisChgReason;

  @NonNull
  public final RecyclerView orvCNDisChgReason;

  @NonNull
  public final TextView otvCNValue4Cal;

  @NonNull
  public final TextView otvCNValue4Edit;

  @NonNull
  public final TextView otvCNValueAfEdit;

  @NonNull
  public final TextView otvCNValueB4Edit;

  private WcnDisChgBinding(@NonNull RelativeLayout rootView,
      @Nullable ConstraintLayout constraintLayout, @Nullable WcnNumpadBinding include2,
      @NonNull EditText oetCNValue4Edit, @NonNull EditText oetCNValueAfEdit,
      @NonNull EditText oetCNValueB4Edit, @NonNull WcnHeadbarBinding oicCNDisChgReason,
      @NonNull LinearLayout ollCNLinearDisChg, @NonNull LinearLayout ollCNLinearDisChgReason,
      @NonNull RecyclerView orvCNDisChgReason, @NonNull TextView otvCNValue4Cal,
      @NonNull TextView otvCNValue4Edit, @NonNull TextView otvCNValueAfEdit,
      @NonNull TextView otvCNValueB4Edit) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.include2 = include2;
    this.oetCNValue4Edit = oetCNValue4Edit;
    this.oetCNValueAfEdit = oetCNValueAfEdit;
    this.oetCNValueB4Edit = oetCNValueB4Edit;
    this.oicCNDisChgReason = oicCNDisChgReason;
    this.ollCNLinearDisChg = ollCNLinearDisChg;
    this.ollCNLinearDisChgReason = ollCNLinearDisChgReason;
    this.orvCNDisChgReason = orvCNDisChgReason;
    this.otvCNValue4Cal = otvCNValue4Cal;
    this.otvCNValue4Edit = otvCNValue4Edit;
    this.otvCNValueAfEdit = otvCNValueAfEdit;
    this.otvCNValueB4Edit = otvCNValueB4Edit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WcnDisChgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcnDisChgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but always told not to attach. Attaching is done by addView
    // below, so a true attachToParent needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.wcn_dis_chg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcnDisChgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // Optional lookup: a null result is kept as it is, with no break.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      View include2 = ViewBindings.findChildViewById(rootView, R.id.include2);
      WcnNumpadBinding binding_include2;
      if (include2 != null) {
        binding_include2 = WcnNumpadBinding.bind(include2);
      } else {
        binding_include2 = null;
      }
      // Required views are checked in field order, so when several are missing only the first
      // one's id reaches the error message.
      EditText oetCNValue4Edit = ViewBindings.findChildViewById(rootView, R.id.oetCNValue_4_Edit);
      if (oetCNValue4Edit == null) {
        id = R.id.oetCNValue_4_Edit;
        break missingId;
      }
      EditText oetCNValueAfEdit = ViewBindings.findChildViewById(rootView, R.id.oetCNValue_af_Edit);
      if (oetCNValueAfEdit == null) {
        id = R.id.oetCNValue_af_Edit;
        break missingId;
      }
      EditText oetCNValueB4Edit = ViewBindings.findChildViewById(rootView, R.id.oetCNValue_b4_Edit);
      if (oetCNValueB4Edit == null) {
        id = R.id.oetCNValue_b4_Edit;
        break missingId;
      }
      // Fetched as a plain View because it is handed to WcnHeadbarBinding.bind rather than stored
      // directly.
      View oicCNDisChgReason = ViewBindings.findChildViewById(rootView, R.id.oicCNDisChgReason);
      if (oicCNDisChgReason == null) {
        id = R.id.oicCNDisChgReason;
        break missingId;
      }
      // This nested bind throws its own NullPointerException if any of the header bar's fourteen
      // required children is missing, before the remaining views here are checked.
      WcnHeadbarBinding binding_oicCNDisChgReason = WcnHeadbarBinding.bind(oicCNDisChgReason);
      LinearLayout ollCNLinearDisChg = ViewBindings.findChildViewById(rootView, R.id.ollCNLinearDisChg);
      if (ollCNLinearDisChg == null) {
        id = R.id.ollCNLinearDisChg;
        break missingId;
      }
      LinearLayout ollCNLinearDisChgReason = ViewBindings.findChildViewById(rootView, R.id.ollCNLinearDisChgReason);
      if (ollCNLinearDisChgReason == null) {
        id = R.id.ollCNLinearDisChgReason;
        break missingId;
      }
      RecyclerView orvCNDisChgReason = ViewBindings.findChildViewById(rootView, R.id.orvCNDisChgReason);
      if (orvCNDisChgReason == null) {
        id = R.id.orvCNDisChgReason;
        break missingId;
      }
      TextView otvCNValue4Cal = ViewBindings.findChildViewById(rootView, R.id.otvCNValue_4_Cal);
      if (otvCNValue4Cal == null) {
        id = R.id.otvCNValue_4_Cal;
        break missingId;
      }
      TextView otvCNValue4Edit = ViewBindings.findChildViewById(rootView, R.id.otvCNValue_4_Edit);
      if (otvCNValue4Edit == null) {
        id = R.id.otvCNValue_4_Edit;
        break missingId;
      }
      TextView otvCNValueAfEdit = ViewBindings.findChildViewById(rootView, R.id.otvCNValue_af_Edit);
      if (otvCNValueAfEdit == null) {
        id = R.id.otvCNValue_af_Edit;
        break missingId;
      }
      TextView otvCNValueB4Edit = ViewBindings.findChildViewById(rootView, R.id.otvCNValue_b4_Edit);
      if (otvCNValueB4Edit == null) {
        id = R.id.otvCNValue_b4_Edit;
        break missingId;
      }
      // The cast assumes the root is a RelativeLayout; passing any other view type to bind fails
      // here with ClassCastException, after all lookups have passed.
      return new WcnDisChgBinding((RelativeLayout) rootView, constraintLayout, binding_include2,
          oetCNValue4Edit, oetCNValueAfEdit, oetCNValueB4Edit, binding_oicCNDisChgReason,
          ollCNLinearDisChg, ollCNLinearDisChgReason, orvCNDisChgReason, otvCNValue4Cal,
          otvCNValue4Edit, otvCNValueAfEdit, otvCNValueB4Edit);
    }
    // Turns the int id into its full resource name for the message, for example
    // "com.jalvarel.adapos5mobile:id/oetCNValue4Edit".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the block otherwise returns, so id is always assigned
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
