/*
 * Gives typed access to the views of the w08_re_deem layout, whose root is a ConstraintLayout.
 * bind looks up eight child views by ID, and all of them are required. One is an include that is
 * then wrapped by WcnHeadbarBinding.bind. If any lookup returns null, binding stops with a
 * NullPointerException naming that view's ID. inflate builds the tree and delegates to bind, so
 * both paths give the same checks.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08ReDeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding over the included head bar. Unlike the optional head bar in the scale layout, it is
   * required here and is never null.
   */
  @NonNull
  public final WcnHeadbarBinding include10;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  /**
   * Required list view. The binding only finds it; an adapter and a layout manager must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView orv08redeemlist;

  @NonNull
  public final TextView otv08balredeemcuspoint;

  @NonNull
  public final TextView otv08redeemcusname;

  @NonNull
  public final TextView otv08redeemcuspoint;

  /**
   * Only bind calls this, after every argument has been found and checked; it stores the
   * references unchanged.
   */
  private W08ReDeemBinding(@NonNull ConstraintLayout rootView, @NonNull WcnHeadbarBinding include10,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16, @NonNull RecyclerView orv08redeemlist,
      @NonNull TextView otv08balredeemcuspoint, @NonNull TextView otv08redeemcusname,
      @NonNull TextView otv08redeemcuspoint) {
    this.rootView = rootView;
    this.include10 = include10;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.orv08redeemlist = orv08redeemlist;
    this.otv08balredeemcuspoint = otv08balredeemcuspoint;
    this.otv08redeemcusname = otv08redeemcusname;
    this.otv08redeemcuspoint = otv08redeemcuspoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static W08ReDeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08ReDeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the layout root that bind expects;
    // any attaching happens below.
    View root = inflater.inflate(R.layout.w08_re_deem, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08ReDeemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each lookup first sets id, so a break leaves it naming the view that was missing.
      id = R.id.include10;
      View include10 = ViewBindings.findChildViewById(rootView, id);
      if (include10 == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so WcnHeadbarBinding.bind always
      // receives a view that was found.
      WcnHeadbarBinding binding_include10 = WcnHeadbarBinding.bind(include10);

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.orv08redeemlist;
      RecyclerView orv08redeemlist = ViewBindings.findChildViewById(rootView, id);
      if (orv08redeemlist == null) {
        break missingId;
      }

      id = R.id.otv08balredeemcuspoint;
      TextView otv08balredeemcuspoint = ViewBindings.findChildViewById(rootView, id);
      if (otv08balredeemcuspoint == null) {
        break missingId;
      }

      id = R.id.otv08redeemcusname;
      TextView otv08redeemcusname = ViewBindings.findChildViewById(rootView, id);
      if (otv08redeemcusname == null) {
        break missingId;
      }

      id = R.id.otv08redeemcuspoint;
      TextView otv08redeemcuspoint = ViewBindings.findChildViewById(rootView, id);
      if (otv08redeemcuspoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new W08ReDeemBinding((ConstraintLayout) rootView, binding_include10, linearLayout14,
          linearLayout15, linearLayout16, orv08redeemlist, otv08balredeemcuspoint,
          otv08redeemcusname, otv08redeemcuspoint);
    }
    // Reached only through a break. getResourceName gives package:type/name text, for example
    // ending in id/orv08redeemlist when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
