/*
 * Binds the w09rcv_adapter layout's three TextViews, otv09rcvName, otv09rcvSeq and otv09rcvValue,
 * under a LinearLayout root. The inflate overloads create the tree and defer to bind. bind finds
 * the three children in order and fails with a NullPointerException naming the first one it cannot
 * find.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W09rcvAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv09rcvName;

  @NonNull
  public final TextView otv09rcvSeq;

  @NonNull
  public final TextView otv09rcvValue;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument only
   * after checking it is non-null.
   */
  private W09rcvAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView otv09rcvName,
      @NonNull TextView otv09rcvSeq, @NonNull TextView otv09rcvValue) {
    this.rootView = rootView;
    this.otv09rcvName = otv09rcvName;
    this.otv09rcvSeq = otv09rcvSeq;
    this.otv09rcvValue = otv09rcvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W09rcvAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W09rcvAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w09rcv_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W09rcvAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups matters only for the error message. For example, with both
      // otv09rcv_name and otv09rcv_value absent, the message names otv09rcv_name.
      id = R.id.otv09rcv_name;
      TextView otv09rcvName = ViewBindings.findChildViewById(rootView, id);
      if (otv09rcvName == null) {
        break missingId;
      }

      id = R.id.otv09rcv_seq;
      TextView otv09rcvSeq = ViewBindings.findChildViewById(rootView, id);
      if (otv09rcvSeq == null) {
        break missingId;
      }

      id = R.id.otv09rcv_value;
      TextView otv09rcvValue = ViewBindings.findChildViewById(rootView, id);
      if (otv09rcvValue == null) {
        break missingId;
      }

      return new W09rcvAdapterBinding((LinearLayout) rootView, otv09rcvName, otv09rcvSeq,
          otv09rcvValue);
    }
    // Reached only through a break, so id always holds the ID of the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
