/*
 * Binds the w08sale_cart_option_tablet layout, a CardView root holding one Button reached through
 * ocm08salecartoption. Inflation always goes through bind, which either finds the Button and
 * builds the object or throws with the missing id's name.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08saleCartOptionTabletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button ocm08salecartoption;

  private W08saleCartOptionTabletBinding(@NonNull CardView rootView,
      @NonNull Button ocm08salecartoption) {
    this.rootView = rootView;
    this.ocm08salecartoption = ocm08salecartoption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W08saleCartOptionTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleCartOptionTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.w08sale_cart_option_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleCartOptionTabletBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the one that was not found.
    int id;
    // With only one lookup, a break here always means ocm08salecartoption was not found.
    missingId: {
      id = R.id.ocm08salecartoption;
      Button ocm08salecartoption = ViewBindings.findChildViewById(rootView, id);
      if (ocm08salecartoption == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new W08saleCartOptionTabletBinding((CardView) rootView, ocm08salecartoption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
