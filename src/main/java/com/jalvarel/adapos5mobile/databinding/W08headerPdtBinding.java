/*
 * Binds the w08header_pdt layout, a RelativeLayout root with a Toolbar, an EditText, three
 * ImageButtons, a LinearLayout and two TextViews. bind pulls each view out by id in a fixed order
 * and builds the holder only when all eight are present. The inflate overloads supply the tree it
 * searches. Field names are camel-case forms of the ids: R.id.oetCNSearch_pdt is held in
 * oetCNSearchPdt, and the same pattern holds for every field.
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

public final class W08headerPdtBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout, and it is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText oetCNSearchPdt;

  @NonNull
  public final ImageButton oibCNCenterPdt;

  @NonNull
  public final ImageButton oibCNLeftHidePdt;

  @NonNull
  public final ImageButton oibCNLeftPdt;

  @NonNull
  public final LinearLayout oll01containViewPdt;

  @NonNull
  public final Toolbar otoCNToolbarPdt;

  @NonNull
  public final TextView otvCNHeadPdt;

  @NonNull
  public final TextView wcnshownamePdt;

  private W08headerPdtBinding(@NonNull RelativeLayout rootView, @NonNull EditText oetCNSearchPdt,
      @NonNull ImageButton oibCNCenterPdt, @NonNull ImageButton oibCNLeftHidePdt,
      @NonNull ImageButton oibCNLeftPdt, @NonNull LinearLayout oll01containViewPdt,
      @NonNull Toolbar otoCNToolbarPdt, @NonNull TextView otvCNHeadPdt,
      @NonNull TextView wcnshownamePdt) {
    this.rootView = rootView;
    this.oetCNSearchPdt = oetCNSearchPdt;
    this.oibCNCenterPdt = oibCNCenterPdt;
    this.oibCNLeftHidePdt = oibCNLeftHidePdt;
    this.oibCNLeftPdt = oibCNLeftPdt;
    this.oll01containViewPdt = oll01containViewPdt;
    this.otoCNToolbarPdt = otoCNToolbarPdt;
    this.otvCNHeadPdt = otvCNHeadPdt;
    this.wcnshownamePdt = wcnshownamePdt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08headerPdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08headerPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.w08header_pdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08headerPdtBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, breaking out leaves it naming the failed view.
    // For example, with oibCNLeftHide_pdt absent the exception names that id, and oibCNLeft_pdt
    // and the views after it are not searched.
    missingId: {
      id = R.id.oetCNSearch_pdt;
      EditText oetCNSearchPdt = ViewBindings.findChildViewById(rootView, id);
      if (oetCNSearchPdt == null) {
        break missingId;
      }

      id = R.id.oibCNCenter_pdt;
      ImageButton oibCNCenterPdt = ViewBindings.findChildViewById(rootView, id);
      if (oibCNCenterPdt == null) {
        break missingId;
      }

      id = R.id.oibCNLeftHide_pdt;
      ImageButton oibCNLeftHidePdt = ViewBindings.findChildViewById(rootView, id);
      if (oibCNLeftHidePdt == null) {
        break missingId;
      }

      id = R.id.oibCNLeft_pdt;
      ImageButton oibCNLeftPdt = ViewBindings.findChildViewById(rootView, id);
      if (oibCNLeftPdt == null) {
        break missingId;
      }

      id = R.id.oll01containView_pdt;
      LinearLayout oll01containViewPdt = ViewBindings.findChildViewById(rootView, id);
      if (oll01containViewPdt == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar_pdt;
      Toolbar otoCNToolbarPdt = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbarPdt == null) {
        break missingId;
      }

      id = R.id.otvCNHead_pdt;
      TextView otvCNHeadPdt = ViewBindings.findChildViewById(rootView, id);
      if (otvCNHeadPdt == null) {
        break missingId;
      }

      id = R.id.wcnshowname_pdt;
      TextView wcnshownamePdt = ViewBindings.findChildViewById(rootView, id);
      if (wcnshownamePdt == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new W08headerPdtBinding((RelativeLayout) rootView, oetCNSearchPdt, oibCNCenterPdt,
          oibCNLeftHidePdt, oibCNLeftPdt, oll01containViewPdt, otoCNToolbarPdt, otvCNHeadPdt,
          wcnshownamePdt);
    }
    // The label named missingId and this String of the same name do not clash, since Java keeps
    // labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
