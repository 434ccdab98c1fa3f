/*
 * Binds the w08refcar_cardview layout, a LinearLayout root with three TextView children:
 * otv08carcode, otv08carmodel and otv08purchasedate. inflate builds the view tree, and bind
 * resolves the three children by id. bind returns a binding only when all three exist and throws
 * otherwise, so holders of an instance can use every field without null checks.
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

public final class W08refcarCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv08carcode;

  @NonNull
  public final TextView otv08carmodel;

  @NonNull
  public final TextView otv08purchasedate;

  private W08refcarCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv08carcode, @NonNull TextView otv08carmodel,
      @NonNull TextView otv08purchasedate) {
    this.rootView = rootView;
    this.otv08carcode = otv08carcode;
    this.otv08carmodel = otv08carmodel;
    this.otv08purchasedate = otv08purchasedate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08refcarCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller must
    // supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08refcarCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08refcar_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08refcarCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If otv08carmodel is absent, id holds R.id.otv08carmodel at the break and otv08purchasedate
    // is not looked up, so the exception names otv08carmodel even if both views are missing.
    missingId: {
      id = R.id.otv08carcode;
      TextView otv08carcode = ViewBindings.findChildViewById(rootView, id);
      if (otv08carcode == null) {
        break missingId;
      }

      id = R.id.otv08carmodel;
      TextView otv08carmodel = ViewBindings.findChildViewById(rootView, id);
      if (otv08carmodel == null) {
        break missingId;
      }

      id = R.id.otv08purchasedate;
      TextView otv08purchasedate = ViewBindings.findChildViewById(rootView, id);
      if (otv08purchasedate == null) {
        break missingId;
      }

      return new W08refcarCardviewBinding((LinearLayout) rootView, otv08carcode, otv08carmodel,
          otv08purchasedate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
