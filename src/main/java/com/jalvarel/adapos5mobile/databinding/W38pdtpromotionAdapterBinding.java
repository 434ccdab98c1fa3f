/*
 * Holds typed references to the three text views of the w38pdtpromotion_adapter layout, under a
 * LinearLayout root. inflate builds the tree and passes its root to bind; bind checks each view in
 * field order and then builds the instance through the private constructor.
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

public final class W38pdtpromotionAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv38pdtpromotion;

  @NonNull
  public final TextView otv38pmtdoc;

  @NonNull
  public final TextView otv38pmtdocdate;

  private W38pdtpromotionAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv38pdtpromotion, @NonNull TextView otv38pmtdoc,
      @NonNull TextView otv38pmtdocdate) {
    this.rootView = rootView;
    this.otv38pdtpromotion = otv38pdtpromotion;
    this.otv38pmtdoc = otv38pmtdoc;
    this.otv38pmtdocdate = otv38pmtdocdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W38pdtpromotionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W38pdtpromotionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root comes back. When attachToParent is true the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.w38pdtpromotion_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W38pdtpromotionAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id set to the missing view's id. Only the first absent
    // view in the order below is reported.
    missingId: {
      id = R.id.otv38pdtpromotion;
      TextView otv38pdtpromotion = ViewBindings.findChildViewById(rootView, id);
      if (otv38pdtpromotion == null) {
        break missingId;
      }

      id = R.id.otv38pmtdoc;
      TextView otv38pmtdoc = ViewBindings.findChildViewById(rootView, id);
      if (otv38pmtdoc == null) {
        break missingId;
      }

      id = R.id.otv38pmtdocdate;
      TextView otv38pmtdocdate = ViewBindings.findChildViewById(rootView, id);
      if (otv38pmtdocdate == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new W38pdtpromotionAdapterBinding((LinearLayout) rootView, otv38pdtpromotion,
          otv38pmtdoc, otv38pmtdocdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
