/*
 * Inflates or wraps the w24_transfer_cardview layout, whose root is a CardView, and exposes one
 * LinearLayout and three TextViews from it. Both inflate overloads delegate to bind, which finds
 * the four views in a fixed order. It returns a binding holding them, or throws naming the first
 * id not found. There are no nested bindings here, so every lookup is a plain view search under
 * the card.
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

public final class W24TransferCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final TextView otv24date;

  @NonNull
  public final TextView otv24no;

  @NonNull
  public final TextView otv24ref;

  private W24TransferCardviewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout linearLayout11, @NonNull TextView otv24date, @NonNull TextView otv24no,
      @NonNull TextView otv24ref) {
    this.rootView = rootView;
    this.linearLayout11 = linearLayout11;
    this.otv24date = otv24date;
    this.otv24no = otv24no;
    this.otv24ref = otv24ref;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the very CardView object that was passed to bind, so callers can attach it to a
    // parent directly.
    return rootView;
  }

  @NonNull
  public static W24TransferCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W24TransferCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the inflated CardView itself, so bind gets the
    // layout root whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.w24_transfer_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W24TransferCardviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linearLayout11;
      // A null result means no view with this id was found under rootView; the break then skips
      // all remaining lookups.
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, R.id.linearLayout11);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.otv24date;
      TextView otv24date = ViewBindings.findChildViewById(rootView, R.id.otv24date);
      if (otv24date == null) {
        break missingId;
      }

      id = R.id.otv24no;
      TextView otv24no = ViewBindings.findChildViewById(rootView, R.id.otv24no);
      if (otv24no == null) {
        break missingId;
      }

      id = R.id.otv24ref;
      TextView otv24ref = ViewBindings.findChildViewById(rootView, R.id.otv24ref);
      if (otv24ref == null) {
        break missingId;
      }

      // The cast holds only when rootView is a CardView; binding a view of another type throws
      // ClassCastException.
      return new W24TransferCardviewBinding((CardView) rootView, linearLayout11, otv24date, otv24no,
          otv24ref);
    }
    // For example, if otv24no is missing, the first two lookups succeed and id is left at
    // R.id.otv24no. The message then reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
