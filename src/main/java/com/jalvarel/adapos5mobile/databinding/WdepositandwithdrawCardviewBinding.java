/*
 * Gives typed access to the two TextViews inside the wdepositandwithdraw_cardview layout, whose
 * root is a LinearLayout. Both inflate overloads inflate the layout and then call bind. Callers
 * with an already inflated view can call bind directly. bind finds each child by ID and throws as
 * soon as one is not found.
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

public final class WdepositandwithdrawCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv1011code;

  @NonNull
  public final TextView otv1011name;

  private WdepositandwithdrawCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv1011code, @NonNull TextView otv1011name) {
    this.rootView = rootView;
    this.otv1011code = otv1011code;
    this.otv1011name = otv1011name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WdepositandwithdrawCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WdepositandwithdrawCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params. Attaching is done
    // separately below, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.wdepositandwithdraw_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WdepositandwithdrawCardviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID that was not
    // found, so the exception below names that exact view.
    missingId: {
      id = R.id.otv1011code;
      TextView otv1011code = ViewBindings.findChildViewById(rootView, id);
      if (otv1011code == null) {
        break missingId;
      }

      id = R.id.otv1011name;
      TextView otv1011name = ViewBindings.findChildViewById(rootView, id);
      if (otv1011name == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new WdepositandwithdrawCardviewBinding((LinearLayout) rootView, otv1011code,
          otv1011name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
