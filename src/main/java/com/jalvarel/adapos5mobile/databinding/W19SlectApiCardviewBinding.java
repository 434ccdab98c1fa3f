/*
 * Binds the w19_slect_api_cardview layout, a LinearLayout with two text views. Both inflate
 * overloads end in bind, which finds otv19apilist and then otv19apiname and builds the binding
 * only when both exist. A missing child ends the search with a NullPointerException that names its
 * id.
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

public final class W19SlectApiCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv19apilist;

  @NonNull
  public final TextView otv19apiname;

  private W19SlectApiCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv19apilist, @NonNull TextView otv19apiname) {
    this.rootView = rootView;
    this.otv19apilist = otv19apilist;
    this.otv19apiname = otv19apiname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W19SlectApiCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W19SlectApiCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching by hand below keeps
    // the returned View as the layout's own root.
    View root = inflater.inflate(R.layout.w19_slect_api_cardview, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W19SlectApiCardviewBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.otv19apilist;
      TextView otv19apilist = ViewBindings.findChildViewById(rootView, id);
      if (otv19apilist == null) {
        break missingId;
      }

      id = R.id.otv19apiname;
      TextView otv19apiname = ViewBindings.findChildViewById(rootView, id);
      if (otv19apiname == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new W19SlectApiCardviewBinding((LinearLayout) rootView, otv19apilist, otv19apiname);
    }
    // Only the first failure is reported: a missing otv19apilist is named even if otv19apiname
    // would also be missing, because the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
