/*
 * Binds the w06channellist_adapter layout, whose root is a CardView holding two TextViews. bind
 * finds the code text and then the item text under the card, and wraps them together with the
 * root. inflate is the shortcut that creates the card first. The fields are final and set once, so
 * the object keeps pointing at the same views for its whole life.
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

public final class W06channellistAdapterBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card directly and its card-specific setters need no
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView otv06channelcode;

  @NonNull
  public final TextView otv06channelitem;

  private W06channellistAdapterBinding(@NonNull CardView rootView,
      @NonNull TextView otv06channelcode, @NonNull TextView otv06channelitem) {
    this.rootView = rootView;
    this.otv06channelcode = otv06channelcode;
    this.otv06channelitem = otv06channelitem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static W06channellistAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W06channellistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the card's layout_ attributes resolve against it, while false defers
    // attaching. When called from a RecyclerView adapter, attachToParent should stay false,
    // because RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.w06channellist_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W06channellistAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.otv06channelcode;
      TextView otv06channelcode = ViewBindings.findChildViewById(rootView, id);
      if (otv06channelcode == null) {
        break missingId;
      }

      // Reached only when the code text exists, so a missing item text is what the message
      // reports.
      id = R.id.otv06channelitem;
      TextView otv06channelitem = ViewBindings.findChildViewById(rootView, id);
      if (otv06channelitem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView, even though both
      // texts were found.
      return new W06channellistAdapterBinding((CardView) rootView, otv06channelcode, otv06channelitem);
    }
    // id holds R.id.otv06channelcode or R.id.otv06channelitem here, whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
