/*
 * Gives typed access to the w40_tranfer_history layout: a LinearLayout root holding a Button, an
 * ImageButton, an EditText and two TextViews. bind looks up the five ids in field order, stops at
 * the first absent one and throws a NullPointerException that names it. Both inflate overloads
 * finish by calling bind on the inflated root.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W40TranferHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ocm40conf;

  /**
   * Held as a TextView; bind assigns the found view to that type, so an EditText or any other
   * TextView subclass with this id also fits.
   */
  @NonNull
  public final TextView oet40titel;

  @NonNull
  public final ImageButton oiv40back;

  /**
   * An EditText; a view with this id that is not an EditText makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText osp40date;

  @NonNull
  public final TextView otv40titelDate;

  private W40TranferHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button ocm40conf,
      @NonNull TextView oet40titel, @NonNull ImageButton oiv40back, @NonNull EditText osp40date,
      @NonNull TextView otv40titelDate) {
    this.rootView = rootView;
    this.ocm40conf = ocm40conf;
    this.oet40titel = oet40titel;
    this.oiv40back = oiv40back;
    this.osp40date = osp40date;
    this.otv40titelDate = otv40titelDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W40TranferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W40TranferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w40_tranfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W40TranferHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ocm40conf;
      Button ocm40conf = ViewBindings.findChildViewById(rootView, id);
      if (ocm40conf == null) {
        break missingId;
      }

      id = R.id.oet40titel;
      TextView oet40titel = ViewBindings.findChildViewById(rootView, id);
      if (oet40titel == null) {
        break missingId;
      }

      id = R.id.oiv40back;
      ImageButton oiv40back = ViewBindings.findChildViewById(rootView, id);
      if (oiv40back == null) {
        break missingId;
      }

      id = R.id.osp40date;
      EditText osp40date = ViewBindings.findChildViewById(rootView, id);
      if (osp40date == null) {
        break missingId;
      }

      // The id is otv40titel_date while the field is otv40titelDate, so a direct lookup must use
      // the underscore form.
      id = R.id.otv40titel_date;
      TextView otv40titelDate = ViewBindings.findChildViewById(rootView, id);
      if (otv40titelDate == null) {
        break missingId;
      }

      return new W40TranferHistoryBinding((LinearLayout) rootView, ocm40conf, oet40titel, oiv40back,
          osp40date, otv40titelDate);
    }
    // When osp40date is absent, for example, id still holds its value and the message ends with
    // id/osp40date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
