/*
 * Binds the w09subtotal layout, a LinearLayout root with an input field, a button, two
 * RecyclerViews, a text view and an embedded remark section. Inflating goes through bind, which
 * finds each required child by ID in order and throws on the first one missing. The remark section
 * is not kept as a raw view: the view found under R.id.ovw09RmkView is passed to
 * WcnRmkBinding.bind, and the resulting nested binding is stored. Callers reach the section's
 * children through ovw09RmkView.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09subtotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final EditText oet09pay;

  @NonNull
  public final ImageButton oibCNCenterButton;

  @NonNull
  public final RecyclerView orv09banknote;

  @NonNull
  public final RecyclerView orv09rcList;

  @NonNull
  public final TextView otv09pay;

  /**
   * Holds a nested binding rather than a View; its root is the view found under R.id.ovw09RmkView.
   */
  @NonNull
  public final WcnRmkBinding ovw09RmkView;

  private W09subtotalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout17,
      @NonNull EditText oet09pay, @NonNull ImageButton oibCNCenterButton,
      @NonNull RecyclerView orv09banknote, @NonNull RecyclerView orv09rcList,
      @NonNull TextView otv09pay, @NonNull WcnRmkBinding ovw09RmkView) {
    this.rootView = rootView;
    this.linearLayout17 = linearLayout17;
    this.oet09pay = oet09pay;
    this.oibCNCenterButton = oibCNCenterButton;
    this.orv09banknote = orv09banknote;
    this.orv09rcList = orv09rcList;
    this.otv09pay = otv09pay;
    this.ovw09RmkView = ovw09RmkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09subtotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09subtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09subtotal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09subtotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.oet09pay;
      EditText oet09pay = ViewBindings.findChildViewById(rootView, id);
      if (oet09pay == null) {
        break missingId;
      }

      id = R.id.oibCNCenterButton;
      ImageButton oibCNCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (oibCNCenterButton == null) {
        break missingId;
      }

      id = R.id.orv09banknote;
      RecyclerView orv09banknote = ViewBindings.findChildViewById(rootView, id);
      if (orv09banknote == null) {
        break missingId;
      }

      id = R.id.orv09rcList;
      RecyclerView orv09rcList = ViewBindings.findChildViewById(rootView, id);
      if (orv09rcList == null) {
        break missingId;
      }

      id = R.id.otv09pay;
      TextView otv09pay = ViewBindings.findChildViewById(rootView, id);
      if (otv09pay == null) {
        break missingId;
      }

      id = R.id.ovw09RmkView;
      View ovw09RmkView = ViewBindings.findChildViewById(rootView, id);
      if (ovw09RmkView == null) {
        break missingId;
      }
      // Runs only after the remark container is found, so it is never given null from here. Any
      // exception WcnRmkBinding.bind throws for its own children propagates out of this bind
      // unchanged instead of going through the missing-ID message below.
      WcnRmkBinding binding_ovw09RmkView = WcnRmkBinding.bind(ovw09RmkView);

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new W09subtotalBinding((LinearLayout) rootView, linearLayout17, oet09pay,
          oibCNCenterButton, orv09banknote, orv09rcList, otv09pay, binding_ovw09RmkView);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
