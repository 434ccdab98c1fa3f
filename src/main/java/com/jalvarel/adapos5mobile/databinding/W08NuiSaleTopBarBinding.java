/*
 * Gives typed access to the three text views of the w08_nui_sale_top_bar layout. inflate creates
 * the layout and passes its root to bind, which finds each required child by id and throws on the
 * first missing one, so a returned binding has every field set.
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

/**
 * Binding for the w08_nui_sale_top_bar layout, the sale screen's document and customer line.
 */
public final class W08NuiSaleTopBarBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otv08customername;

  @NonNull
  public final TextView otv08pointnum;

  @NonNull
  public final TextView otv08saledocno;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private W08NuiSaleTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otv08customername, @NonNull TextView otv08pointnum,
      @NonNull TextView otv08saledocno) {
    this.rootView = rootView;
    this.otv08customername = otv08customername;
    this.otv08pointnum = otv08pointnum;
    this.otv08saledocno = otv08saledocno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08NuiSaleTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08NuiSaleTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the root itself; attaching is done
    // below.
    View root = inflater.inflate(R.layout.w08_nui_sale_top_bar, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08NuiSaleTopBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that is missing.
    missingId: {
      id = R.id.otv08customername;
      TextView otv08customername = ViewBindings.findChildViewById(rootView, id);
      if (otv08customername == null) {
        break missingId;
      }

      id = R.id.otv08pointnum;
      TextView otv08pointnum = ViewBindings.findChildViewById(rootView, id);
      if (otv08pointnum == null) {
        break missingId;
      }

      id = R.id.otv08saledocno;
      TextView otv08saledocno = ViewBindings.findChildViewById(rootView, id);
      if (otv08saledocno == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new W08NuiSaleTopBarBinding((LinearLayout) rootView, otv08customername, otv08pointnum,
          otv08saledocno);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
