/*
 * Binds the w40cardviewlist layout, a LinearLayout root with the two TextViews otv40code and
 * otv40name. bind looks up otv40code first and then otv40name, throwing a NullPointerException
 * that names the first one it cannot find. The inflate overloads inflate the layout and pass its
 * root to bind.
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

public final class W40cardviewlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv40code;

  @NonNull
  public final TextView otv40name;

  private W40cardviewlistBinding(@NonNull LinearLayout rootView, @NonNull TextView otv40code,
      @NonNull TextView otv40name) {
    this.rootView = rootView;
    this.otv40code = otv40code;
    this.otv40name = otv40name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W40cardviewlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W40cardviewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root can be bound the same way whether or not it is attached; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.w40cardviewlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W40cardviewlistBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.otv40code;
      TextView otv40code = ViewBindings.findChildViewById(rootView, id);
      if (otv40code == null) {
        break missingId;
      }

      id = R.id.otv40name;
      TextView otv40name = ViewBindings.findChildViewById(rootView, id);
      if (otv40name == null) {
        break missingId;
      }

      // Reached only when both TextViews were found; the root is cast to LinearLayout without an
      // instanceof check.
      return new W40cardviewlistBinding((LinearLayout) rootView, otv40code, otv40name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
