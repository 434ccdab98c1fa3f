/*
 * Binds the w22cardview layout: a CardView root with three TextViews named for amount, pdt and
 * pdtcode. Either inflate overload produces the root and passes it to bind. bind checks the three
 * ids in field order and returns a binding whose fields are all non-null, or it throws naming the
 * first absent id.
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

public final class W22cardviewBinding implements ViewBinding {
  /**
   * The card root, returned as CardView by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView w22cardviewamount;

  @NonNull
  public final TextView w22cardviewpdt;

  @NonNull
  public final TextView w22cardviewpdtcode;

  private W22cardviewBinding(@NonNull CardView rootView, @NonNull TextView w22cardviewamount,
      @NonNull TextView w22cardviewpdt, @NonNull TextView w22cardviewpdtcode) {
    this.rootView = rootView;
    this.w22cardviewamount = w22cardviewamount;
    this.w22cardviewpdt = w22cardviewpdt;
    this.w22cardviewpdtcode = w22cardviewpdtcode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W22cardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W22cardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value passed on to bind is the card itself, not the
    // parent.
    View root = inflater.inflate(R.layout.w22cardview, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W22cardviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // Example: if w22cardviewamount exists but w22cardviewpdt does not, the break happens with
      // id equal to R.id.w22cardviewpdt, and w22cardviewpdtcode is never looked up.
      id = R.id.w22cardviewamount;
      TextView w22cardviewamount = ViewBindings.findChildViewById(rootView, id);
      if (w22cardviewamount == null) {
        break missingId;
      }

      id = R.id.w22cardviewpdt;
      TextView w22cardviewpdt = ViewBindings.findChildViewById(rootView, id);
      if (w22cardviewpdt == null) {
        break missingId;
      }

      id = R.id.w22cardviewpdtcode;
      TextView w22cardviewpdtcode = ViewBindings.findChildViewById(rootView, id);
      if (w22cardviewpdtcode == null) {
        break missingId;
      }

      // All three text views were found; the cast requires the bound root to be a CardView.
      return new W22cardviewBinding((CardView) rootView, w22cardviewamount, w22cardviewpdt,
          w22cardviewpdtcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the entry, for example package:id/w22cardviewpdt in the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
