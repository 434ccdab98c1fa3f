/*
 * Binds the w19regis_mac layout under a ConstraintLayout root: two RelativeLayouts, an edit field,
 * two image buttons, a Toolbar and two text views. Inflation passes the root to bind, which looks
 * up the eight children in the order the fields are declared. The binding is built only when all
 * of them are present; the first missing id is reported in a NullPointerException. include5 is
 * held as a plain RelativeLayout rather than a nested binding, so its own children are not bound
 * here.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W19regisMacBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain RelativeLayout, not a nested binding; bind does not look up the views inside it.
   */
  @NonNull
  public final RelativeLayout include5;

  @NonNull
  public final EditText oet19MacEdit;

  @NonNull
  public final ImageButton oib19Chk;

  @NonNull
  public final ImageButton oib19Left;

  @NonNull
  public final RelativeLayout orlCNCheck;

  @NonNull
  public final Toolbar oto19Toolbar;

  @NonNull
  public final TextView otv19MacAddress;

  @NonNull
  public final TextView otvCNHead;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private W19regisMacBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout include5,
      @NonNull EditText oet19MacEdit, @NonNull ImageButton oib19Chk,
      @NonNull ImageButton oib19Left, @NonNull RelativeLayout orlCNCheck,
      @NonNull Toolbar oto19Toolbar, @NonNull TextView otv19MacAddress,
      @NonNull TextView otvCNHead) {
    this.rootView = rootView;
    this.include5 = include5;
    this.oet19MacEdit = oet19MacEdit;
    this.oib19Chk = oib19Chk;
    this.oib19Left = oib19Left;
    this.orlCNCheck = orlCNCheck;
    this.oto19Toolbar = oto19Toolbar;
    this.otv19MacAddress = otv19MacAddress;
    this.otvCNHead = otvCNHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W19regisMacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W19regisMacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching by hand below keeps
    // the returned View as the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.w19regis_mac, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W19regisMacBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.include5;
      RelativeLayout include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }

      // The layout id here is oet19_MacEdit, with an underscore, while the field is named
      // oet19MacEdit; a change to either name must keep the layout and this reference matching.
      id = R.id.oet19_MacEdit;
      EditText oet19MacEdit = ViewBindings.findChildViewById(rootView, id);
      if (oet19MacEdit == null) {
        break missingId;
      }

      id = R.id.oib19Chk;
      ImageButton oib19Chk = ViewBindings.findChildViewById(rootView, id);
      if (oib19Chk == null) {
        break missingId;
      }

      id = R.id.oib19Left;
      ImageButton oib19Left = ViewBindings.findChildViewById(rootView, id);
      if (oib19Left == null) {
        break missingId;
      }

      id = R.id.orlCNCheck;
      RelativeLayout orlCNCheck = ViewBindings.findChildViewById(rootView, id);
      if (orlCNCheck == null) {
        break missingId;
      }

      id = R.id.oto19Toolbar;
      Toolbar oto19Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (oto19Toolbar == null) {
        break missingId;
      }

      id = R.id.otv19MacAddress;
      TextView otv19MacAddress = ViewBindings.findChildViewById(rootView, id);
      if (otv19MacAddress == null) {
        break missingId;
      }

      id = R.id.otvCNHead;
      TextView otvCNHead = ViewBindings.findChildViewById(rootView, id);
      if (otvCNHead == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new W19regisMacBinding((ConstraintLayout) rootView, include5, oet19MacEdit, oib19Chk,
          oib19Left, orlCNCheck, oto19Toolbar, otv19MacAddress, otvCNHead);
    }
    // id is the first lookup that failed: if include5 through oib19Left are found but orlCNCheck
    // is missing, the message names orlCNCheck and the three later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
