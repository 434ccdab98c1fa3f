/*
 * Binds the w08filteroption_cardview layout, a CardView root with a LinearLayout and five
 * TextViews. These use the same ids that W08filteroptionBinding looks up. bind finds each one
 * under the root and either returns a holder with all six present or throws NullPointerException
 * naming the first missing id. The inflate overloads only produce the tree for bind.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08filteroptionCardviewBinding implements ViewBinding {
  /**
   * Returned by getRoot to meet the ViewBinding contract; the other fields are the children bind
   * found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final TextView otv08pdtname;

  @NonNull
  public final TextView otv08price;

  @NonNull
  public final TextView otv08seq;

  @NonNull
  public final TextView otv08uni;

  @NonNull
  public final TextView otv08value;

  private W08filteroptionCardviewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout linearLayout10, @NonNull TextView otv08pdtname,
      @NonNull TextView otv08price, @NonNull TextView otv08seq, @NonNull TextView otv08uni,
      @NonNull TextView otv08value) {
    this.rootView = rootView;
    this.linearLayout10 = linearLayout10;
    this.otv08pdtname = otv08pdtname;
    this.otv08price = otv08price;
    this.otv08seq = otv08seq;
    this.otv08uni = otv08uni;
    this.otv08value = otv08value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W08filteroptionCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the returned root has no
    // parent-provided layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08filteroptionCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the CardView itself. The addView below attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.w08filteroption_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08filteroptionCardviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup. Because id is set before each
    // search, the exception names whichever of the six was not found first. For example, it names
    // R.id.otv08price when linearLayout10 and otv08pdtname exist but that view does not.
    missingId: {
      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.otv08pdtname;
      TextView otv08pdtname = ViewBindings.findChildViewById(rootView, id);
      if (otv08pdtname == null) {
        break missingId;
      }

      id = R.id.otv08price;
      TextView otv08price = ViewBindings.findChildViewById(rootView, id);
      if (otv08price == null) {
        break missingId;
      }

      id = R.id.otv08seq;
      TextView otv08seq = ViewBindings.findChildViewById(rootView, id);
      if (otv08seq == null) {
        break missingId;
      }

      id = R.id.otv08uni;
      TextView otv08uni = ViewBindings.findChildViewById(rootView, id);
      if (otv08uni == null) {
        break missingId;
      }

      id = R.id.otv08value;
      TextView otv08value = ViewBindings.findChildViewById(rootView, id);
      if (otv08value == null) {
        break missingId;
      }

      // Every local is non-null here; the cast throws ClassCastException for any root type other
      // than CardView.
      return new W08filteroptionCardviewBinding((CardView) rootView, linearLayout10, otv08pdtname,
          otv08price, otv08seq, otv08uni, otv08value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
