/*
 * Binds the w07shfclose_bank layout: a LinearLayout root containing a ListView, a sum text view
 * and textView22. oll07linear is the root itself, cast rather than looked up, so it and getRoot
 * return the same object. inflate creates the tree and calls bind, which throws naming the first
 * child id it cannot find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W07shfcloseBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView oiv07bnknote;

  /**
   * Same object as rootView, so it can never be missing on its own.
   */
  @NonNull
  public final LinearLayout oll07linear;

  @NonNull
  public final TextView otv07sumvalue;

  @NonNull
  public final TextView textView22;

  private W07shfcloseBankBinding(@NonNull LinearLayout rootView,
      @NonNull ListView oiv07bnknote, @NonNull LinearLayout oll07linear,
      @NonNull TextView otv07sumvalue, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.oiv07bnknote = oiv07bnknote;
    this.oll07linear = oll07linear;
    this.otv07sumvalue = otv07sumvalue;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W07shfcloseBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_ attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W07shfcloseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w07shfclose_bank, parent, false);
    // Inflating with the parent but not attaching gives the root correct layout params while still
    // returning the root itself.
    if (attachToParent) {
      // A null parent here, with attachToParent true, fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W07shfcloseBankBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.oiv07bnknote;
      ListView oiv07bnknote = ViewBindings.findChildViewById(rootView, id);
      if (oiv07bnknote == null) {
        break missingId;
      }

      // No lookup and no id update: the root cannot be absent, and a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining checks.
      LinearLayout oll07linear = (LinearLayout) rootView;

      id = R.id.otv07sumvalue;
      TextView otv07sumvalue = ViewBindings.findChildViewById(rootView, id);
      if (otv07sumvalue == null) {
        break missingId;
      }

      // id is reassigned just before the lookup, so a missing textView22 is reported by that name
      // and not as otv07sumvalue.
      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // Repeats the cast already made for oll07linear, so both arguments are the one root view.
      return new W07shfcloseBankBinding((LinearLayout) rootView, oiv07bnknote, oll07linear,
          otv07sumvalue, textView22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
