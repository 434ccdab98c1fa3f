/*
 * Binds the w07header layout: a RelativeLayout root with two image buttons, a nested
 * RelativeLayout, an androidx Toolbar and two text views. The static inflate methods inflate the
 * tree and defer to bind, which resolves the six children by id in field order and constructs the
 * binding only when all are found. A missing child stops the lookup at that point and raises a
 * NullPointerException carrying its resource name.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W07headerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton oibCNCenter;

  @NonNull
  public final ImageButton oibCNback;

  /**
   * A descendant RelativeLayout found by id, separate from the root even though both share the
   * type.
   */
  @NonNull
  public final RelativeLayout orlCNNotification;

  /**
   * Typed as the appcompat Toolbar, not android.widget.Toolbar; a layout using the platform class
   * for this id fails the cast in bind.
   */
  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final TextView otvCNHead;

  @NonNull
  public final TextView otvCNHeadDetail;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private W07headerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton oibCNCenter,
      @NonNull ImageButton oibCNback, @NonNull RelativeLayout orlCNNotification,
      @NonNull Toolbar otoCNToolbar, @NonNull TextView otvCNHead,
      @NonNull TextView otvCNHeadDetail) {
    this.rootView = rootView;
    this.oibCNCenter = oibCNCenter;
    this.oibCNback = oibCNback;
    this.orlCNNotification = orlCNNotification;
    this.otoCNToolbar = otoCNToolbar;
    this.otvCNHead = otvCNHead;
    this.otvCNHeadDetail = otvCNHeadDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W07headerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the header's own layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W07headerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the header root itself comes back for bind, not the parent.
    View root = inflater.inflate(R.layout.w07header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W07headerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.oibCNCenter;
      // findChildViewById casts to the declared type, so a view with this id but another class
      // throws ClassCastException here instead of being reported as missing.
      ImageButton oibCNCenter = ViewBindings.findChildViewById(rootView, id);
      if (oibCNCenter == null) {
        break missingId;
      }

      id = R.id.oibCNback;
      ImageButton oibCNback = ViewBindings.findChildViewById(rootView, id);
      if (oibCNback == null) {
        break missingId;
      }

      id = R.id.orlCNNotification;
      RelativeLayout orlCNNotification = ViewBindings.findChildViewById(rootView, id);
      if (orlCNNotification == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbar == null) {
        break missingId;
      }

      id = R.id.otvCNHead;
      TextView otvCNHead = ViewBindings.findChildViewById(rootView, id);
      if (otvCNHead == null) {
        break missingId;
      }

      id = R.id.otvCNHeadDetail;
      TextView otvCNHeadDetail = ViewBindings.findChildViewById(rootView, id);
      if (otvCNHeadDetail == null) {
        break missingId;
      }

      // Requires the header root to be a RelativeLayout.
      return new W07headerBinding((RelativeLayout) rootView, oibCNCenter, oibCNback,
          orlCNNotification, otoCNToolbar, otvCNHead, otvCNHeadDetail);
    }
    // Example: with otvCNHead absent, id still holds R.id.otvCNHead, and the message ends with its
    // name in the form package:id/otvCNHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
