/*
 * Inflates or wraps the w48header_search layout and keeps typed references to its RelativeLayout
 * root and to four views beneath it: two ImageButtons, an appcompat Toolbar and a TextView. Both
 * inflate overloads call bind. bind looks up the ids in a fixed order and either returns a fully
 * populated binding or throws a NullPointerException naming the first id that was missing. The
 * ImageButton ids differ from the cancel-tax header, while the Toolbar and TextView ids are shared
 * with it.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48headerSearchBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageButton oib48Chk;

  @androidx.annotation.NonNull
  public final ImageButton oib48Left;

  @androidx.annotation.NonNull
  public final Toolbar otoCNToolbar;

  @androidx.annotation.NonNull
  public final TextView otvCNHead;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * passed a null check.
   */
  private W48headerSearchBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageButton oib48Chk, @androidx.annotation.NonNull ImageButton oib48Left,
      @androidx.annotation.NonNull Toolbar otoCNToolbar, @androidx.annotation.NonNull TextView otvCNHead) {
    this.rootView = rootView;
    this.oib48Chk = oib48Chk;
    this.oib48Left = oib48Left;
    this.otoCNToolbar = otoCNToolbar;
    this.otvCNHead = otvCNHead;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    // The returned RelativeLayout is the same view that inflate added to a parent when
    // attachToParent was true.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static W48headerSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static W48headerSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToRoot false means the returned view
    // is the layout root itself.
    View root = inflater.inflate(R.layout.w48header_search, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static W48headerSearchBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If several ids are missing, only the first in this order is reported. For example, with
      // both oib48Left and otvCNHead absent, the message names oib48Left.
      id = R.id.oib48Chk;
      ImageButton oib48Chk = ViewBindings.findChildViewById(rootView, id);
      if (oib48Chk == null) {
        break missingId;
      }

      id = R.id.oib48Left;
      ImageButton oib48Left = ViewBindings.findChildViewById(rootView, id);
      if (oib48Left == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      // A view with this id that is not an appcompat Toolbar throws ClassCastException on
      // assignment instead of breaking out.
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbar == null) {
        break missingId;
      }

      id = R.id.otvCNHead;
      TextView otvCNHead = ViewBindings.findChildViewById(rootView, id);
      if (otvCNHead == null) {
        break missingId;
      }

      // rootView is cast only here, so a non-RelativeLayout root fails after all four lookups have
      // succeeded.
      return new W48headerSearchBinding((RelativeLayout) rootView, oib48Chk, oib48Left,
          otoCNToolbar, otvCNHead);
    }
    // Only reached through a break; id is the missing view's id, and getResourceName gives its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
