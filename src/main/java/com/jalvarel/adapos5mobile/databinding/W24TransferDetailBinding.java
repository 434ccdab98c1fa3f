/*
 * Inflates or wraps the w24_transfer_detail layout and exposes its root ConstraintLayout and eight
 * descendants. These are an included header as a W22headerBinding, two LinearLayouts, a
 * RecyclerView and four TextViews. Both inflate overloads delegate to bind, which checks the ids
 * in the order the fields are declared. It builds the binding through the private constructor only
 * after every lookup succeeds. A missing view stops the search at once and produces a
 * NullPointerException naming that id, so at most one missing view is reported per call.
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

public final class W24TransferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the nested binding for the included header; its fields give access to the header's own
   * children.
   */
  @NonNull
  public final W22headerBinding include9;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final RecyclerView orv24transferdetail;

  @NonNull
  public final TextView otv24from;

  @NonNull
  public final TextView otv24no;

  @NonNull
  public final TextView otv24ref;

  @NonNull
  public final TextView otv24to;

  /**
   * Arguments are stored as given, with no checks. The only caller is bind, which passes views
   * only after each null check has passed.
   */
  private W24TransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull W22headerBinding include9, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout13, @NonNull RecyclerView orv24transferdetail,
      @NonNull TextView otv24from, @NonNull TextView otv24no, @NonNull TextView otv24ref,
      @NonNull TextView otv24to) {
    this.rootView = rootView;
    this.include9 = include9;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.orv24transferdetail = orv24transferdetail;
    this.otv24from = otv24from;
    this.otv24no = otv24no;
    this.otv24ref = otv24ref;
    this.otv24to = otv24to;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W24TransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W24TransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null, because addView is then called on
    // it; the inflater itself never attaches the root.
    View root = inflater.inflate(R.layout.w24_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W24TransferDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include9;
      View include9 = ViewBindings.findChildViewById(rootView, R.id.include9);
      if (include9 == null) {
        break missingId;
      }
      // The header is bound before the other lookups, so a failure inside it surfaces before any
      // missing view further down.
      W22headerBinding binding_include9 = W22headerBinding.bind(include9);

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, R.id.linearLayout12);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, R.id.linearLayout13);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.orv24transferdetail;
      RecyclerView orv24transferdetail = ViewBindings.findChildViewById(rootView, R.id.orv24transferdetail);
      if (orv24transferdetail == null) {
        break missingId;
      }

      id = R.id.otv24from;
      TextView otv24from = ViewBindings.findChildViewById(rootView, R.id.otv24from);
      if (otv24from == null) {
        break missingId;
      }

      id = R.id.otv24no;
      TextView otv24no = ViewBindings.findChildViewById(rootView, R.id.otv24no);
      if (otv24no == null) {
        break missingId;
      }

      id = R.id.otv24ref;
      TextView otv24ref = ViewBindings.findChildViewById(rootView, R.id.otv24ref);
      if (otv24ref == null) {
        break missingId;
      }

      id = R.id.otv24to;
      TextView otv24to = ViewBindings.findChildViewById(rootView, R.id.otv24to);
      if (otv24to == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Argument order must match the constructor's
      // parameters, because four of them share the TextView type and a swap would still compile.
      return new W24TransferDetailBinding((ConstraintLayout) rootView, binding_include9,
          linearLayout12, linearLayout13, orv24transferdetail, otv24from, otv24no, otv24ref,
          otv24to);
    }
    // For example, if otv24from is missing, the five earlier lookups succeed, id is left at
    // R.id.otv24from, and that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
