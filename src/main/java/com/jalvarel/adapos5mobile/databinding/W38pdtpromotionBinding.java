/*
 * Holds a typed reference to the RecyclerView of the w38pdtpromotion layout, which has a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which requires that
 * single view before it builds the instance.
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

public final class W38pdtpromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orv38promotionlistpdt;

  private W38pdtpromotionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orv38promotionlistpdt) {
    this.rootView = rootView;
    this.orv38promotionlistpdt = orv38promotionlistpdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W38pdtpromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W38pdtpromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not the parent, because false is passed; attaching
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.w38pdtpromotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W38pdtpromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.orv38promotionlistpdt;
      RecyclerView orv38promotionlistpdt = ViewBindings.findChildViewById(rootView, id);
      if (orv38promotionlistpdt == null) {
        break missingId;
      }

      // Reached only if the RecyclerView was found; otherwise control falls to the throw below
      // with id still set to its id.
      return new W38pdtpromotionBinding((LinearLayout) rootView, orv38promotionlistpdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
