/*
 * Binds the w22header layout, a RelativeLayout root that holds a title EditText and TextView, four
 * ImageButtons, a LinearLayout and an androidx.appcompat Toolbar. The two inflate overloads create
 * the root and pass it to bind. bind resolves the eight ids in field order and stops at the first
 * absent one. The resulting binding keeps final references to the root and to each of the eight
 * views.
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

public final class W22headerBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout; bind's cast enforces this type for any tree passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText oet22title;

  @NonNull
  public final ImageButton oib22back;

  @NonNull
  public final ImageButton oib22menu;

  @NonNull
  public final ImageButton oib22scan;

  @NonNull
  public final ImageButton oib22search;

  @NonNull
  public final LinearLayout orlCNNotification;

  /**
   * Declared as the androidx.appcompat Toolbar type. A view with this id of the platform
   * android.widget.Toolbar class would not match, and the assignment in bind would throw a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final TextView otv22title;

  private W22headerBinding(@NonNull RelativeLayout rootView, @NonNull EditText oet22title,
      @NonNull ImageButton oib22back, @NonNull ImageButton oib22menu,
      @NonNull ImageButton oib22scan, @NonNull ImageButton oib22search,
      @NonNull LinearLayout orlCNNotification, @NonNull Toolbar otoCNToolbar,
      @NonNull TextView otv22title) {
    this.rootView = rootView;
    this.oet22title = oet22title;
    this.oib22back = oib22back;
    this.oib22menu = oib22menu;
    this.oib22scan = oib22scan;
    this.oib22search = oib22search;
    this.orlCNNotification = orlCNNotification;
    this.otoCNToolbar = otoCNToolbar;
    this.otv22title = otv22title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W22headerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, suited to callers that place the header
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W22headerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.w22header, parent, false);
    if (attachToParent) {
      // The root is added here only on request, and only after inflation is complete.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W22headerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // id is set before every lookup, so after a break it identifies the view that was not found.
      id = R.id.oet22title;
      EditText oet22title = ViewBindings.findChildViewById(rootView, id);
      if (oet22title == null) {
        break missingId;
      }

      id = R.id.oib22back;
      ImageButton oib22back = ViewBindings.findChildViewById(rootView, id);
      if (oib22back == null) {
        break missingId;
      }

      id = R.id.oib22menu;
      ImageButton oib22menu = ViewBindings.findChildViewById(rootView, id);
      if (oib22menu == null) {
        break missingId;
      }

      id = R.id.oib22scan;
      ImageButton oib22scan = ViewBindings.findChildViewById(rootView, id);
      if (oib22scan == null) {
        break missingId;
      }

      id = R.id.oib22search;
      ImageButton oib22search = ViewBindings.findChildViewById(rootView, id);
      if (oib22search == null) {
        break missingId;
      }

      id = R.id.orlCNNotification;
      // Must be a LinearLayout or a subclass; any other view class with this id fails the
      // assignment.
      LinearLayout orlCNNotification = ViewBindings.findChildViewById(rootView, id);
      if (orlCNNotification == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      // A missing toolbar is reported only if every earlier view in the order was found.
      if (otoCNToolbar == null) {
        break missingId;
      }

      id = R.id.otv22title;
      TextView otv22title = ViewBindings.findChildViewById(rootView, id);
      if (otv22title == null) {
        break missingId;
      }

      // Reached only with all eight views present; the root is cast to RelativeLayout here.
      return new W22headerBinding((RelativeLayout) rootView, oet22title, oib22back, oib22menu,
          oib22scan, oib22search, orlCNNotification, otoCNToolbar, otv22title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if oib22scan is absent, the first three lookups succeed and the message ends with
    // id/oib22scan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
