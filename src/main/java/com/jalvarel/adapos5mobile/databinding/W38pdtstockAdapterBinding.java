/*
 * Holds typed references to the three text views of the w38pdtstock_adapter layout, whose root is
 * a LinearLayout. inflate builds the tree and passes its root to bind, which checks each view in
 * field order before building the instance.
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

public final class W38pdtstockAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv38stkqty;

  @NonNull
  public final TextView otv38wahcode;

  @NonNull
  public final TextView otv38wahname;

  private W38pdtstockAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView otv38stkqty,
      @NonNull TextView otv38wahcode, @NonNull TextView otv38wahname) {
    this.rootView = rootView;
    this.otv38stkqty = otv38stkqty;
    this.otv38wahcode = otv38wahcode;
    this.otv38wahname = otv38wahname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W38pdtstockAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W38pdtstockAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; a true attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.w38pdtstock_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W38pdtstockAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a check breaks out, the message after this
    // block names exactly the view that was absent.
    missingId: {
      id = R.id.otv38stkqty;
      TextView otv38stkqty = ViewBindings.findChildViewById(rootView, id);
      if (otv38stkqty == null) {
        break missingId;
      }

      id = R.id.otv38wahcode;
      TextView otv38wahcode = ViewBindings.findChildViewById(rootView, id);
      if (otv38wahcode == null) {
        break missingId;
      }

      id = R.id.otv38wahname;
      TextView otv38wahname = ViewBindings.findChildViewById(rootView, id);
      if (otv38wahname == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; a root that is not a LinearLayout fails this
      // cast.
      return new W38pdtstockAdapterBinding((LinearLayout) rootView, otv38stkqty, otv38wahcode,
          otv38wahname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
