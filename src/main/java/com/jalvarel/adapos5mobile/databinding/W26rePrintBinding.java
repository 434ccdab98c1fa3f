/*
 * Inflates or wraps the w26re_print layout, whose root is a LinearLayout, and exposes an EditText,
 * a RecyclerView and a Spinner from it. Both inflate overloads lead to bind, which finds the three
 * views in order. It either returns the binding or throws, naming the first missing id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W26rePrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet26date;

  /**
   * The field name differs from the id it comes from: bind looks this view up as
   * R.id.orv26re_print.
   */
  @NonNull
  public final RecyclerView orv26rePrint;

  @NonNull
  public final Spinner osn26type;

  private W26rePrintBinding(@NonNull LinearLayout rootView, @NonNull EditText oet26date,
      @NonNull RecyclerView orv26rePrint, @NonNull Spinner osn26type) {
    this.rootView = rootView;
    this.oet26date = oet26date;
    this.orv26rePrint = orv26rePrint;
    this.osn26type = osn26type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W26rePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W26rePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root here. If attachToParent is true, the root is added
    // afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.w26re_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W26rePrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.oet26date;
      EditText oet26date = ViewBindings.findChildViewById(rootView, R.id.oet26date);
      if (oet26date == null) {
        break missingId;
      }

      id = R.id.orv26re_print;
      RecyclerView orv26rePrint = ViewBindings.findChildViewById(rootView, R.id.orv26re_print);
      if (orv26rePrint == null) {
        break missingId;
      }

      id = R.id.osn26type;
      Spinner osn26type = ViewBindings.findChildViewById(rootView, R.id.osn26type);
      if (osn26type == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other type throws ClassCastException.
      return new W26rePrintBinding((LinearLayout) rootView, oet26date, orv26rePrint, osn26type);
    }
    // For example, when osn26type is absent, id was last set to R.id.osn26type, and the message
    // gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
