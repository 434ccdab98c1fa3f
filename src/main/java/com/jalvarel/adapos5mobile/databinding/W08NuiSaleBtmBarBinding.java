/*
 * Holds typed references to the views of the w08_nui_sale_btm_bar layout, so callers need no
 * findViewById calls. inflate builds the layout and passes its root to bind, which looks up each
 * required child by id in turn and throws on the first one that is not found. The root itself must
 * be a LinearLayout, and getRoot returns it so it can be placed on a screen.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * Binding for the w08_nui_sale_btm_bar layout, the sale screen's cart and total bar.
 */
public final class W08NuiSaleBtmBarBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ocl08funRight;

  @NonNull
  public final ImageBadgeView oiv08cart;

  @NonNull
  public final ImageView oiv08icontcg;

  @NonNull
  public final TextView otv08total;

  @NonNull
  public final TextView otv08totalCount;

  @NonNull
  public final TextView otv08totalValue;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private W08NuiSaleBtmBarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ocl08funRight, @NonNull ImageBadgeView oiv08cart,
      @NonNull ImageView oiv08icontcg, @NonNull TextView otv08total,
      @NonNull TextView otv08totalCount, @NonNull TextView otv08totalValue) {
    this.rootView = rootView;
    this.ocl08funRight = ocl08funRight;
    this.oiv08cart = oiv08cart;
    this.oiv08icontcg = oiv08icontcg;
    this.otv08total = otv08total;
    this.otv08totalCount = otv08totalCount;
    this.otv08totalValue = otv08totalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08NuiSaleBtmBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08NuiSaleBtmBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root view comes back rather than the
    // parent; it is added by hand below when asked.
    View root = inflater.inflate(R.layout.w08_nui_sale_btm_bar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08NuiSaleBtmBarBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its id first, so a break leaves id naming the missing
    // view for the message below.
    missingId: {
      id = R.id.ocl08fun_right;
      // Searches the views under rootView for the id and returns null when none matches.
      RelativeLayout ocl08funRight = ViewBindings.findChildViewById(rootView, id);
      if (ocl08funRight == null) {
        break missingId;
      }

      id = R.id.oiv08cart;
      ImageBadgeView oiv08cart = ViewBindings.findChildViewById(rootView, id);
      if (oiv08cart == null) {
        break missingId;
      }

      id = R.id.oiv08icontcg;
      ImageView oiv08icontcg = ViewBindings.findChildViewById(rootView, id);
      if (oiv08icontcg == null) {
        break missingId;
      }

      id = R.id.otv08total;
      TextView otv08total = ViewBindings.findChildViewById(rootView, id);
      if (otv08total == null) {
        break missingId;
      }

      id = R.id.otv08total_count;
      TextView otv08totalCount = ViewBindings.findChildViewById(rootView, id);
      if (otv08totalCount == null) {
        break missingId;
      }

      id = R.id.otv08total_value;
      TextView otv08totalValue = ViewBindings.findChildViewById(rootView, id);
      if (otv08totalValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new W08NuiSaleBtmBarBinding((LinearLayout) rootView, ocl08funRight, oiv08cart,
          oiv08icontcg, otv08total, otv08totalCount, otv08totalValue);
    }
    // getResourceName gives the full name, such as com.jalvarel.adapos5mobile:id/oiv08cart, so the
    // error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, that is, when one required view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
