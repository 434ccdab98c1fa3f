/*
 * Holds typed references to the views of the R.layout.w33_bar_adapter_item layout, so callers
 * reach them through fields instead of repeated id lookups. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated view to bind directly. bind
 * looks up seven required views in a fixed order and throws on the first one that is absent.
 * textView4 is looked up without a check and may stay null. Every field is final, so a binding
 * never changes after construction.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W33BarAdapterItemBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ocm33barIDelete;

  @NonNull
  public final TextView otv33barIStatus;

  @NonNull
  public final TextView otv33barItemBar;

  @NonNull
  public final TextView otv33barItemPrc;

  @NonNull
  public final TextView otv33barItemUni;

  @NonNull
  public final TextView otv33batICPrc;

  @NonNull
  public final TextView otv33batISPrc;

  /**
   * Null when the inflated layout has no R.id.textView4 view, so callers must check it before use,
   * unlike the seven required fields.
   */
  @Nullable
  public final TextView textView4;

  private W33BarAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ocm33barIDelete, @NonNull TextView otv33barIStatus,
      @NonNull TextView otv33barItemBar, @NonNull TextView otv33barItemPrc,
      @NonNull TextView otv33barItemUni, @NonNull TextView otv33batICPrc,
      @NonNull TextView otv33batISPrc, @Nullable TextView textView4) {
    this.rootView = rootView;
    this.ocm33barIDelete = ocm33barIDelete;
    this.otv33barIStatus = otv33barIStatus;
    this.otv33barItemBar = otv33barItemBar;
    this.otv33barItemPrc = otv33barItemPrc;
    this.otv33barItemUni = otv33barItemUni;
    this.otv33batICPrc = otv33batICPrc;
    this.otv33batISPrc = otv33batISPrc;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W33BarAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W33BarAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root itself;
    // the parent is still passed so the root's layout params are built for it. Attaching happens
    // afterwards through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.w33_bar_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W33BarAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.ocm33barIDelete;
      ImageButton ocm33barIDelete = ViewBindings.findChildViewById(rootView, id);
      if (ocm33barIDelete == null) {
        break missingId;
      }

      id = R.id.otv33barIStatus;
      TextView otv33barIStatus = ViewBindings.findChildViewById(rootView, id);
      if (otv33barIStatus == null) {
        break missingId;
      }

      id = R.id.otv33barItemBar;
      TextView otv33barItemBar = ViewBindings.findChildViewById(rootView, id);
      if (otv33barItemBar == null) {
        break missingId;
      }

      id = R.id.otv33barItemPrc;
      TextView otv33barItemPrc = ViewBindings.findChildViewById(rootView, id);
      if (otv33barItemPrc == null) {
        break missingId;
      }

      id = R.id.otv33barItemUni;
      TextView otv33barItemUni = ViewBindings.findChildViewById(rootView, id);
      if (otv33barItemUni == null) {
        break missingId;
      }

      id = R.id.otv33batICPrc;
      TextView otv33batICPrc = ViewBindings.findChildViewById(rootView, id);
      if (otv33batICPrc == null) {
        break missingId;
      }

      id = R.id.otv33batISPrc;
      TextView otv33batISPrc = ViewBindings.findChildViewById(rootView, id);
      if (otv33batISPrc == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // after every required child was found.
      return new W33BarAdapterItemBinding((LinearLayout) rootView, ocm33barIDelete,
          otv33barIStatus, otv33barItemBar, otv33barItemPrc, otv33barItemUni, otv33batICPrc,
          otv33batISPrc, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
