/*
 * Binds the w08_show_customer layout: a ConstraintLayout root holding an included header, a
 * RecyclerView and several text views. inflate creates the root and hands it to bind. bind checks
 * each child in order and stops at the first missing one with a NullPointerException naming it.
 * The included header is exposed as a nested W07headerBinding rather than as a raw view, so its
 * inner views are reached through include3.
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

public final class W08ShowCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by W07headerBinding.bind from the view with id include3; this field holds that binding,
   * not the view itself.
   */
  @NonNull
  public final W07headerBinding include3;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final RecyclerView orv08privilgepoint;

  @NonNull
  public final TextView otv08cuscode;

  @NonNull
  public final TextView otv08customerfullname;

  @NonNull
  public final TextView otv08customerpoint;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  private W08ShowCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull W07headerBinding include3, @NonNull LinearLayout linearLayout10,
      @NonNull RecyclerView orv08privilgepoint, @NonNull TextView otv08cuscode,
      @NonNull TextView otv08customerfullname, @NonNull TextView otv08customerpoint,
      @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView32) {
    this.rootView = rootView;
    this.include3 = include3;
    this.linearLayout10 = linearLayout10;
    this.orv08privilgepoint = orv08privilgepoint;
    this.otv08cuscode = otv08cuscode;
    this.otv08customerfullname = otv08customerfullname;
    this.otv08customerpoint = otv08customerpoint;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08ShowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08ShowCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is only used to build layout parameters during inflation. Attaching is
    // a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.w08_show_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08ShowCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include3;
      // Found as a plain View because it is only passed on to W07headerBinding.bind.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever W07headerBinding.bind does with the header
      // view happens before linearLayout10 is searched.
      W07headerBinding binding_include3 = W07headerBinding.bind(include3);

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.orv08privilgepoint;
      RecyclerView orv08privilgepoint = ViewBindings.findChildViewById(rootView, id);
      if (orv08privilgepoint == null) {
        break missingId;
      }

      id = R.id.otv08cuscode;
      TextView otv08cuscode = ViewBindings.findChildViewById(rootView, id);
      if (otv08cuscode == null) {
        break missingId;
      }

      id = R.id.otv08customerfullname;
      TextView otv08customerfullname = ViewBindings.findChildViewById(rootView, id);
      if (otv08customerfullname == null) {
        break missingId;
      }

      id = R.id.otv08customerpoint;
      TextView otv08customerpoint = ViewBindings.findChildViewById(rootView, id);
      if (otv08customerpoint == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      // Reached only when the header and all eight other children were found; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new W08ShowCustomerBinding((ConstraintLayout) rootView, binding_include3, linearLayout10,
          orv08privilgepoint, otv08cuscode, otv08customerfullname, otv08customerpoint, textView30,
          textView31, textView32);
    }
    // id is the last value assigned before the break. For example, it is R.id.textView31 if every
    // lookup through textView30 succeeded and textView31 failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
