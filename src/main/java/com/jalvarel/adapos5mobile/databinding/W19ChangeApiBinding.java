/*
 * Binds the w19_change_api layout: an included header, five edit fields and five text views under
 * a ConstraintLayout root. Inflation feeds the root to bind, which resolves the included view
 * first and wraps it with W01headerBinding.bind. It then finds the ten remaining children in the
 * order the fields are declared. The binding is built only when all of them are present; the first
 * missing id ends the search and is reported in a NullPointerException.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W19ChangeApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a nested binding built from the included header's root, so callers reach the
   * header's children through this field.
   */
  @NonNull
  public final W01headerBinding include14;

  @NonNull
  public final EditText oet19MQHost;

  @NonNull
  public final EditText oet19MQIP;

  @NonNull
  public final EditText oet19MQPass;

  @NonNull
  public final EditText oet19MQuser;

  @NonNull
  public final EditText oet19apiedit;

  @NonNull
  public final TextView otv19MQHost;

  @NonNull
  public final TextView otv19MQIP;

  @NonNull
  public final TextView otv19MQPass;

  @NonNull
  public final TextView otv19MQuser;

  @NonNull
  public final TextView otv19apiedit;

  private W19ChangeApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull W01headerBinding include14, @NonNull EditText oet19MQHost,
      @NonNull EditText oet19MQIP, @NonNull EditText oet19MQPass, @NonNull EditText oet19MQuser,
      @NonNull EditText oet19apiedit, @NonNull TextView otv19MQHost, @NonNull TextView otv19MQIP,
      @NonNull TextView otv19MQPass, @NonNull TextView otv19MQuser,
      @NonNull TextView otv19apiedit) {
    this.rootView = rootView;
    this.include14 = include14;
    this.oet19MQHost = oet19MQHost;
    this.oet19MQIP = oet19MQIP;
    this.oet19MQPass = oet19MQPass;
    this.oet19MQuser = oet19MQuser;
    this.oet19apiedit = oet19apiedit;
    this.otv19MQHost = otv19MQHost;
    this.otv19MQIP = otv19MQIP;
    this.otv19MQPass = otv19MQPass;
    this.otv19MQuser = otv19MQuser;
    this.otv19apiedit = otv19apiedit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W19ChangeApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W19ChangeApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching by hand afterwards
    // keeps the returned View as the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.w19_change_api, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W19ChangeApiBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.include14;
      View include14 = ViewBindings.findChildViewById(rootView, id);
      if (include14 == null) {
        break missingId;
      }
      // The include has already been checked for null, so W01headerBinding.bind always receives a
      // non-null view, and it runs before any of the other lookups.
      W01headerBinding binding_include14 = W01headerBinding.bind(include14);

      id = R.id.oet19MQHost;
      EditText oet19MQHost = ViewBindings.findChildViewById(rootView, id);
      if (oet19MQHost == null) {
        break missingId;
      }

      id = R.id.oet19MQIP;
      EditText oet19MQIP = ViewBindings.findChildViewById(rootView, id);
      if (oet19MQIP == null) {
        break missingId;
      }

      id = R.id.oet19MQPass;
      EditText oet19MQPass = ViewBindings.findChildViewById(rootView, id);
      if (oet19MQPass == null) {
        break missingId;
      }

      id = R.id.oet19MQuser;
      EditText oet19MQuser = ViewBindings.findChildViewById(rootView, id);
      if (oet19MQuser == null) {
        break missingId;
      }

      id = R.id.oet19apiedit;
      EditText oet19apiedit = ViewBindings.findChildViewById(rootView, id);
      if (oet19apiedit == null) {
        break missingId;
      }

      id = R.id.otv19MQHost;
      TextView otv19MQHost = ViewBindings.findChildViewById(rootView, id);
      if (otv19MQHost == null) {
        break missingId;
      }

      id = R.id.otv19MQIP;
      TextView otv19MQIP = ViewBindings.findChildViewById(rootView, id);
      if (otv19MQIP == null) {
        break missingId;
      }

      id = R.id.otv19MQPass;
      TextView otv19MQPass = ViewBindings.findChildViewById(rootView, id);
      if (otv19MQPass == null) {
        break missingId;
      }

      id = R.id.otv19MQuser;
      TextView otv19MQuser = ViewBindings.findChildViewById(rootView, id);
      if (otv19MQuser == null) {
        break missingId;
      }

      id = R.id.otv19apiedit;
      TextView otv19apiedit = ViewBindings.findChildViewById(rootView, id);
      if (otv19apiedit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; the arguments
      // follow the constructor's order, with the nested header binding second.
      return new W19ChangeApiBinding((ConstraintLayout) rootView, binding_include14, oet19MQHost,
          oet19MQIP, oet19MQPass, oet19MQuser, oet19apiedit, otv19MQHost, otv19MQIP, otv19MQPass,
          otv19MQuser, otv19apiedit);
    }
    // id still holds the lookup that failed: if the include and oet19MQHost are found but
    // oet19MQIP is missing, the message names oet19MQIP and the eight later ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
