/*
 * Binds the w21_reprint_cardview layout, whose root is a CardView holding a CheckBox and two
 * TextViews. inflate and bind work as in the other bindings: bind checks each id in order and
 * builds the object only when every view is present, otherwise it throws naming the absent id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W21ReprintCardviewBinding implements ViewBinding {
  /**
   * Typed as CardView, so the caller gets card-specific methods from getRoot without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox ocb20cardview;

  @NonNull
  public final TextView otv20date;

  @NonNull
  public final TextView otv20doc;

  private W21ReprintCardviewBinding(@NonNull CardView rootView, @NonNull CheckBox ocb20cardview,
      @NonNull TextView otv20date, @NonNull TextView otv20doc) {
    this.rootView = rootView;
    this.ocb20cardview = ocb20cardview;
    this.otv20date = otv20date;
    this.otv20doc = otv20doc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W21ReprintCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W21ReprintCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the card layout params suited to that container while leaving it
    // detached.
    View root = inflater.inflate(R.layout.w21_reprint_cardview, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation; parent must be non-null in this case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W21ReprintCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // The lookups run in the order ocb20cardview, otv20date, otv20doc, so a missing checkbox is
      // reported even if both text views are also absent.
      id = R.id.ocb20cardview;
      CheckBox ocb20cardview = ViewBindings.findChildViewById(rootView, id);
      if (ocb20cardview == null) {
        break missingId;
      }

      id = R.id.otv20date;
      TextView otv20date = ViewBindings.findChildViewById(rootView, id);
      if (otv20date == null) {
        break missingId;
      }

      id = R.id.otv20doc;
      TextView otv20doc = ViewBindings.findChildViewById(rootView, id);
      if (otv20doc == null) {
        break missingId;
      }

      // Casts the given root to CardView; binding a tree with any other root type fails here with
      // a ClassCastException.
      return new W21ReprintCardviewBinding((CardView) rootView, ocb20cardview, otv20date, otv20doc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that catches failed binds must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
