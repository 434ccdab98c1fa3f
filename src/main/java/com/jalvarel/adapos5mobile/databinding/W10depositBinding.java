/*
 * Binds the w10deposit layout, a LinearLayout root with three EditText inputs, an ImageButton and
 * seven TextViews. Either inflate overload hands the root to bind, which checks all eleven
 * children in declaration order and passes them to the private constructor. If a child is not
 * found, bind throws an exception naming the first one missing. Fields are public and final, so
 * callers read the views directly but cannot replace them.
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

/**
 * Mixes 06 and 10 prefixes in its IDs; bind looks up oib06searchreason and otv06reason in this
 * same layout, so both must exist in w10deposit.
 */
public final class W10depositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet10reason;

  /**
   * A separate view from otv10reason2, with its own ID; each is looked up and required
   * independently.
   */
  @NonNull
  public final EditText oet10reason2;

  @NonNull
  public final EditText oet10value;

  @NonNull
  public final ImageButton oib06searchreason;

  @NonNull
  public final TextView otv06reason;

  @NonNull
  public final TextView otv10numtotal;

  @NonNull
  public final TextView otv10reason2;

  @NonNull
  public final TextView otv10step;

  @NonNull
  public final TextView otv10total;

  @NonNull
  public final TextView otv10totalstep;

  @NonNull
  public final TextView otv10value;

  /**
   * Only stores references; it relies on bind having found all eleven views.
   */
  private W10depositBinding(@NonNull LinearLayout rootView, @NonNull EditText oet10reason,
      @NonNull EditText oet10reason2, @NonNull EditText oet10value,
      @NonNull ImageButton oib06searchreason, @NonNull TextView otv06reason,
      @NonNull TextView otv10numtotal, @NonNull TextView otv10reason2, @NonNull TextView otv10step,
      @NonNull TextView otv10total, @NonNull TextView otv10totalstep, @NonNull TextView otv10value) {
    this.rootView = rootView;
    this.oet10reason = oet10reason;
    this.oet10reason2 = oet10reason2;
    this.oet10value = oet10value;
    this.oib06searchreason = oib06searchreason;
    this.otv06reason = otv06reason;
    this.otv10numtotal = otv10numtotal;
    this.otv10reason2 = otv10reason2;
    this.otv10step = otv10step;
    this.otv10total = otv10total;
    this.otv10totalstep = otv10totalstep;
    this.otv10value = otv10value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W10depositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W10depositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w10deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W10depositBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oet10reason;
      EditText oet10reason = ViewBindings.findChildViewById(rootView, id);
      if (oet10reason == null) {
        break missingId;
      }

      id = R.id.oet10reason2;
      EditText oet10reason2 = ViewBindings.findChildViewById(rootView, id);
      if (oet10reason2 == null) {
        break missingId;
      }

      id = R.id.oet10value;
      EditText oet10value = ViewBindings.findChildViewById(rootView, id);
      if (oet10value == null) {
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

      id = R.id.otv10numtotal;
      TextView otv10numtotal = ViewBindings.findChildViewById(rootView, id);
      if (otv10numtotal == null) {
        break missingId;
      }

      id = R.id.otv10reason2;
      TextView otv10reason2 = ViewBindings.findChildViewById(rootView, id);
      if (otv10reason2 == null) {
        break missingId;
      }

      id = R.id.otv10step;
      TextView otv10step = ViewBindings.findChildViewById(rootView, id);
      if (otv10step == null) {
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

      // Casting throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new W10depositBinding((LinearLayout) rootView, oet10reason, oet10reason2, oet10value,
          oib06searchreason, otv06reason, otv10numtotal, otv10reason2, otv10step, otv10total,
          otv10totalstep, otv10value);
    }
    // getResourceName gives the package:type/entry form of the ID and can itself throw
    // Resources.NotFoundException for an ID its resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers see a failure rather than an object with a null
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
