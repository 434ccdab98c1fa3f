/*
 * Inflates or wraps the w48header_search_stax_id layout and keeps typed references to its
 * RelativeLayout root and to two ImageButtons, an appcompat Toolbar and a TextView found beneath
 * it. Every inflate path ends in bind. bind looks up the four ids in order and calls the private
 * constructor only when all of them resolve. Otherwise it throws a NullPointerException carrying
 * the first missing id's resource name. It shares the otoCNToolbar id with the other two header
 * bindings, but its title TextView uses otv48HeadTax instead of otvCNHead.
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

public final class W48headerSearchStaxIdBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageButton oib48sTaxChk;

  @androidx.annotation.NonNull
  public final ImageButton oib48sTaxLeft;

  @androidx.annotation.NonNull
  public final Toolbar otoCNToolbar;

  @androidx.annotation.NonNull
  public final TextView otv48HeadTax;

  /**
   * Private, so every instance comes from bind, with non-null views already checked.
   */
  private W48headerSearchStaxIdBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageButton oib48sTaxChk,
      @androidx.annotation.NonNull ImageButton oib48sTaxLeft, @androidx.annotation.NonNull Toolbar otoCNToolbar,
      @androidx.annotation.NonNull TextView otv48HeadTax) {
    this.rootView = rootView;
    this.oib48sTaxChk = oib48sTaxChk;
    this.oib48sTaxLeft = oib48sTaxLeft;
    this.otoCNToolbar = otoCNToolbar;
    this.otv48HeadTax = otv48HeadTax;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    // When inflated with attachToParent true, this root is the view that was added to the parent.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static W48headerSearchStaxIdBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static W48headerSearchStaxIdBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, so that bind receives the
    // right view.
    View root = inflater.inflate(R.layout.w48header_search_stax_id, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static W48headerSearchStaxIdBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first null lookup ends the search. For example, with oib48sTaxChk absent, the
      // exception names it, and no later id is tried.
      id = R.id.oib48sTaxChk;
      ImageButton oib48sTaxChk = ViewBindings.findChildViewById(rootView, id);
      if (oib48sTaxChk == null) {
        break missingId;
      }

      id = R.id.oib48sTaxLeft;
      ImageButton oib48sTaxLeft = ViewBindings.findChildViewById(rootView, id);
      if (oib48sTaxLeft == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      // The assignment checks the type. A view under otoCNToolbar that is not an appcompat Toolbar
      // throws ClassCastException.
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbar == null) {
        break missingId;
      }

      id = R.id.otv48HeadTax;
      TextView otv48HeadTax = ViewBindings.findChildViewById(rootView, id);
      if (otv48HeadTax == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout, even though every
      // lookup succeeded.
      return new W48headerSearchStaxIdBinding((RelativeLayout) rootView, oib48sTaxChk, oib48sTaxLeft,
          otoCNToolbar, otv48HeadTax);
    }
    // id holds the last id tried, so the message names the view whose lookup returned null, e.g. a
    // name ending in id/otv48HeadTax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
