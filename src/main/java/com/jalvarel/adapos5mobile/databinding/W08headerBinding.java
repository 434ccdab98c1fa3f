/*
 * Binds the w08header layout: a RelativeLayout root holding a Toolbar, four ImageButtons, a
 * LinearLayout, an EditText and a TextView. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves all eight children by id in a fixed order and builds the holder only
 * when none is missing; otherwise it throws naming the first missing id. otvCNHead is an EditText,
 * so callers get editable-text methods from it.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08headerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its RelativeLayout type is why bind casts the incoming view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton oibCNMenu;

  @NonNull
  public final ImageButton oibCNScan;

  @NonNull
  public final ImageButton oibCNSearch;

  @NonNull
  public final ImageButton oibCNVerticalRule;

  @NonNull
  public final LinearLayout orlCNNotification;

  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final EditText otvCNHead;

  @NonNull
  public final TextView otvCNTitleName;

  private W08headerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton oibCNMenu,
      @NonNull ImageButton oibCNScan, @NonNull ImageButton oibCNSearch,
      @NonNull ImageButton oibCNVerticalRule, @NonNull LinearLayout orlCNNotification,
      @NonNull Toolbar otoCNToolbar, @NonNull EditText otvCNHead,
      @NonNull TextView otvCNTitleName) {
    this.rootView = rootView;
    this.oibCNMenu = oibCNMenu;
    this.oibCNScan = oibCNScan;
    this.oibCNSearch = oibCNSearch;
    this.oibCNVerticalRule = oibCNVerticalRule;
    this.orlCNNotification = orlCNNotification;
    this.otoCNToolbar = otoCNToolbar;
    this.otvCNHead = otvCNHead;
    this.otvCNTitleName = otvCNTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08headerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the view comes back detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08headerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root, and a given parent
    // only shapes its layout params. The addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.w08header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08headerBinding bind(@NonNull View rootView) {
    int id;
    // On each miss the break skips the remaining searches and the constructor and lands at the
    // throw, with id set to the view that failed. For example, id is R.id.oibCNSearch when the
    // first two buttons exist but that one does not.
    missingId: {
      id = R.id.oibCNMenu;
      ImageButton oibCNMenu = ViewBindings.findChildViewById(rootView, id);
      if (oibCNMenu == null) {
        break missingId;
      }

      id = R.id.oibCNScan;
      ImageButton oibCNScan = ViewBindings.findChildViewById(rootView, id);
      if (oibCNScan == null) {
        break missingId;
      }

      id = R.id.oibCNSearch;
      ImageButton oibCNSearch = ViewBindings.findChildViewById(rootView, id);
      if (oibCNSearch == null) {
        break missingId;
      }

      id = R.id.oibCNVerticalRule;
      ImageButton oibCNVerticalRule = ViewBindings.findChildViewById(rootView, id);
      if (oibCNVerticalRule == null) {
        break missingId;
      }

      id = R.id.orlCNNotification;
      LinearLayout orlCNNotification = ViewBindings.findChildViewById(rootView, id);
      if (orlCNNotification == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbar == null) {
        break missingId;
      }

      id = R.id.otvCNHead;
      EditText otvCNHead = ViewBindings.findChildViewById(rootView, id);
      if (otvCNHead == null) {
        break missingId;
      }

      id = R.id.otvCNTitleName;
      TextView otvCNTitleName = ViewBindings.findChildViewById(rootView, id);
      if (otvCNTitleName == null) {
        break missingId;
      }

      // Only reached with all eight views found; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new W08headerBinding((RelativeLayout) rootView, oibCNMenu, oibCNScan, oibCNSearch,
          oibCNVerticalRule, orlCNNotification, otoCNToolbar, otvCNHead, otvCNTitleName);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
