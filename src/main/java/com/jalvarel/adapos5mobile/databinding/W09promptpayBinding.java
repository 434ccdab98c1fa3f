/*
 * Binds the w09promptpay layout, whose root is a RelativeLayout rather than a LinearLayout, to six
 * required views: an EditText, a FrameLayout, two ImageViews and two TextViews. Either inflate
 * overload produces the tree and passes its root to bind. bind resolves each child by ID in a
 * fixed order and builds the binding only when all are found; otherwise it throws, naming the
 * first missing ID.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09promptpayBinding implements ViewBinding {
  /**
   * The declared root type matches the cast in bind, so getRoot returns a RelativeLayout and
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText oet09logPromptpay;

  @NonNull
  public final FrameLayout ofl09OfflineContainer;

  @NonNull
  public final ImageView oiv09promptpayQr;

  @NonNull
  public final ImageView oiv09promptpayicon;

  @NonNull
  public final TextView otv09pleasescan;

  @NonNull
  public final TextView otv09timeScan;

  private W09promptpayBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText oet09logPromptpay, @NonNull FrameLayout ofl09OfflineContainer,
      @NonNull ImageView oiv09promptpayQr, @NonNull ImageView oiv09promptpayicon,
      @NonNull TextView otv09pleasescan, @NonNull TextView otv09timeScan) {
    this.rootView = rootView;
    this.oet09logPromptpay = oet09logPromptpay;
    this.ofl09OfflineContainer = ofl09OfflineContainer;
    this.oiv09promptpayQr = oiv09promptpayQr;
    this.oiv09promptpayicon = oiv09promptpayicon;
    this.otv09pleasescan = otv09pleasescan;
    this.otv09timeScan = otv09timeScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09promptpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate(inflater, null, false): the tree is created detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09promptpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09promptpay, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09promptpayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Six lookups follow, and each overwrites id first so the error path below can name
      // whichever one failed.
      id = R.id.oet09log_promptpay;
      EditText oet09logPromptpay = ViewBindings.findChildViewById(rootView, id);
      if (oet09logPromptpay == null) {
        break missingId;
      }

      id = R.id.ofl09OfflineContainer;
      FrameLayout ofl09OfflineContainer = ViewBindings.findChildViewById(rootView, id);
      if (ofl09OfflineContainer == null) {
        break missingId;
      }

      // Example: if oet09log_promptpay and ofl09OfflineContainer exist but oiv09promptpay_qr does
      // not, bind stops here with id set to R.id.oiv09promptpay_qr. The icon and both TextViews
      // are then never searched for.
      id = R.id.oiv09promptpay_qr;
      ImageView oiv09promptpayQr = ViewBindings.findChildViewById(rootView, id);
      if (oiv09promptpayQr == null) {
        break missingId;
      }

      id = R.id.oiv09promptpayicon;
      ImageView oiv09promptpayicon = ViewBindings.findChildViewById(rootView, id);
      if (oiv09promptpayicon == null) {
        break missingId;
      }

      id = R.id.otv09pleasescan;
      TextView otv09pleasescan = ViewBindings.findChildViewById(rootView, id);
      if (otv09pleasescan == null) {
        break missingId;
      }

      id = R.id.otv09time_scan;
      TextView otv09timeScan = ViewBindings.findChildViewById(rootView, id);
      if (otv09timeScan == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's top view has another
      // type, even after every child was found.
      return new W09promptpayBinding((RelativeLayout) rootView, oet09logPromptpay,
          ofl09OfflineContainer, oiv09promptpayQr, oiv09promptpayicon, otv09pleasescan,
          otv09timeScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
