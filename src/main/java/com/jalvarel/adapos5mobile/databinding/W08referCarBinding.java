/*
 * Binds the w08refer_car layout, a LinearLayout root holding one RecyclerView, orv08refcar. bind
 * requires that single child and throws NullPointerException with its resource name when it is
 * absent; otherwise the binding pairs the root with the list.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08referCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv08refcar;

  private W08referCarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView orv08refcar) {
    this.rootView = rootView;
    this.orv08refcar = orv08refcar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08referCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08referCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08refer_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08referCarBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labeled block either returns the binding or breaks with id
    // already set to R.id.orv08refcar, the only id the message can name.
    missingId: {
      id = R.id.orv08refcar;
      RecyclerView orv08refcar = ViewBindings.findChildViewById(rootView, id);
      if (orv08refcar == null) {
        break missingId;
      }

      // The view passed in must itself be a LinearLayout for this cast to succeed.
      return new W08referCarBinding((LinearLayout) rootView, orv08refcar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
