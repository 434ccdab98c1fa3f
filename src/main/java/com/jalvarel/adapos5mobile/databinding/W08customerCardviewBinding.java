/*
 * Binds the views of the w08customer_cardview layout, whose root is a CardView holding four
 * TextViews. The inflate overloads build the tree and hand it to bind. bind finds each TextView by
 * id and throws with the missing id's resource name if any is absent, so every field holds a real
 * view.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08customerCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cusfullname;

  @NonNull
  public final TextView custax;

  @NonNull
  public final TextView custel;

  /**
   * Not a child lookup: bind fills this with the root itself, so this field and getRoot return the
   * same CardView.
   */
  @NonNull
  public final CardView ocv08customer;

  @NonNull
  public final TextView otv08cusid;

  private W08customerCardviewBinding(@NonNull CardView rootView, @NonNull TextView cusfullname,
      @NonNull TextView custax, @NonNull TextView custel, @NonNull CardView ocv08customer,
      @NonNull TextView otv08cusid) {
    this.rootView = rootView;
    this.cusfullname = cusfullname;
    this.custax = custax;
    this.custel = custel;
    this.ocv08customer = ocv08customer;
    this.otv08cusid = otv08cusid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W08customerCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08customerCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the CardView itself, and parent only lends
    // layout params. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.w08customer_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08customerCardviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cusfullname;
      TextView cusfullname = ViewBindings.findChildViewById(rootView, id);
      if (cusfullname == null) {
        break missingId;
      }

      id = R.id.custax;
      TextView custax = ViewBindings.findChildViewById(rootView, id);
      if (custax == null) {
        break missingId;
      }

      id = R.id.custel;
      TextView custel = ViewBindings.findChildViewById(rootView, id);
      if (custel == null) {
        break missingId;
      }

      // Cast rather than searched, so there is no null check here. The root doubles as
      // ocv08customer, and a root that is not a CardView fails with ClassCastException before the
      // last lookup runs.
      CardView ocv08customer = (CardView) rootView;

      id = R.id.otv08cusid;
      TextView otv08cusid = ViewBindings.findChildViewById(rootView, id);
      if (otv08cusid == null) {
        break missingId;
      }

      return new W08customerCardviewBinding((CardView) rootView, cusfullname, custax, custel,
          ocv08customer, otv08cusid);
    }
    // id still holds the lookup that broke out, for example R.id.custel when only that TextView
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
