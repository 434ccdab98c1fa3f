/*
 * Binds the w19cardviewlist layout, a LinearLayout with two text views. Both inflate overloads end
 * in bind, which finds otv19code and then otv19name and builds the binding only when both exist. A
 * missing child ends the search with a NullPointerException that names its id.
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

public final class W19cardviewlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv19code;

  @NonNull
  public final TextView otv19name;

  private W19cardviewlistBinding(@NonNull LinearLayout rootView, @NonNull TextView otv19code,
      @NonNull TextView otv19name) {
    this.rootView = rootView;
    this.otv19code = otv19code;
    this.otv19name = otv19name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W19cardviewlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W19cardviewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching by hand below keeps
    // the returned View as the layout's own root.
    View root = inflater.inflate(R.layout.w19cardviewlist, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W19cardviewlistBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.otv19code;
      TextView otv19code = ViewBindings.findChildViewById(rootView, id);
      if (otv19code == null) {
        break missingId;
      }

      id = R.id.otv19name;
      TextView otv19name = ViewBindings.findChildViewById(rootView, id);
      if (otv19name == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new W19cardviewlistBinding((LinearLayout) rootView, otv19code, otv19name);
    }
    // Only the first failure is reported: if otv19code is missing it is named and otv19name is not
    // checked, even when it is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
