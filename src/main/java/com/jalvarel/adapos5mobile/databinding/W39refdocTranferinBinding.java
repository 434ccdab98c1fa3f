/*
 * Wraps the w39refdoc_tranferin layout: a LinearLayout root holding a header, bound as its own
 * W08headerBinding, and the RecyclerView orv39listrefdoc. bind finds the header first, then the
 * list, and throws a NullPointerException naming whichever id is absent first.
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

public final class W39refdocTranferinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Header wrapped in its own binding rather than held as a View.
   */
  @NonNull
  public final W08headerBinding c08header;

  @NonNull
  public final RecyclerView orv39listrefdoc;

  private W39refdocTranferinBinding(@NonNull LinearLayout rootView,
      @NonNull W08headerBinding c08header, @NonNull RecyclerView orv39listrefdoc) {
    this.rootView = rootView;
    this.c08header = c08header;
    this.orv39listrefdoc = orv39listrefdoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W39refdocTranferinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W39refdocTranferinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w39refdoc_tranferin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W39refdocTranferinBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.c08header;
      View c08header = ViewBindings.findChildViewById(rootView, id);
      if (c08header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before orv39listrefdoc is looked up, so any
      // failure inside W08headerBinding.bind surfaces before a missing list would be reported.
      W08headerBinding binding_c08header = W08headerBinding.bind(c08header);

      id = R.id.orv39listrefdoc;
      RecyclerView orv39listrefdoc = ViewBindings.findChildViewById(rootView, id);
      if (orv39listrefdoc == null) {
        break missingId;
      }

      return new W39refdocTranferinBinding((LinearLayout) rootView, binding_c08header,
          orv39listrefdoc);
    }
    // Reached only by a break; id still holds the lookup that failed, either c08header or
    // orv39listrefdoc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
