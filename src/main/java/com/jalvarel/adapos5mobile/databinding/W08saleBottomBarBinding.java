/*
 * Binds the w08sale_bottom_bar layout, a LinearLayout root, to a ConstraintLayout, an
 * ImageBadgeView and seven TextView fields. inflate creates the view tree, and bind resolves all
 * nine children by id. bind builds the binding only when every one is present, so the fields never
 * hold null.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

import ru.nikartm.support.ImageBadgeView;

public final class W08saleBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ocl08funRight;

  /**
   * Typed as the library's ImageBadgeView rather than a plain ImageView, so callers can use that
   * class's own methods on it.
   */
  @NonNull
  public final ImageBadgeView oiv08cart;

  @NonNull
  public final TextView otv08customer;

  @NonNull
  public final TextView otv08customername;

  @NonNull
  public final TextView otv08point;

  @NonNull
  public final TextView otv08pointnum;

  @NonNull
  public final TextView otv08saledocno;

  @NonNull
  public final TextView otv08total;

  @NonNull
  public final TextView otv08totalValue;

  /**
   * Arguments arrive in the same order bind finds them; all are non-null because bind calls this
   * only after every check has passed.
   */
  private W08saleBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ocl08funRight, @NonNull ImageBadgeView oiv08cart,
      @NonNull TextView otv08customer, @NonNull TextView otv08customername,
      @NonNull TextView otv08point, @NonNull TextView otv08pointnum,
      @NonNull TextView otv08saledocno, @NonNull TextView otv08total,
      @NonNull TextView otv08totalValue) {
    this.rootView = rootView;
    this.ocl08funRight = ocl08funRight;
    this.oiv08cart = oiv08cart;
    this.otv08customer = otv08customer;
    this.otv08customername = otv08customername;
    this.otv08point = otv08point;
    this.otv08pointnum = otv08pointnum;
    this.otv08saledocno = otv08saledocno;
    this.otv08total = otv08total;
    this.otv08totalValue = otv08totalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08saleBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; when attachToParent is true, a null parent
    // makes the addView call below throw.
    View root = inflater.inflate(R.layout.w08sale_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in field order from ocl08funRight to otv08totalValue. If only otv08pointnum is
    // missing, five lookups succeed, the sixth breaks with id set to R.id.otv08pointnum, and the
    // last three are skipped.
    missingId: {
      id = R.id.ocl08funRight;
      ConstraintLayout ocl08funRight = ViewBindings.findChildViewById(rootView, id);
      if (ocl08funRight == null) {
        break missingId;
      }

      id = R.id.oiv08cart;
      // findChildViewById is generic, so the result is cast to ImageBadgeView at this assignment;
      // a view of another class under this id throws ClassCastException instead of breaking out.
      ImageBadgeView oiv08cart = ViewBindings.findChildViewById(rootView, id);
      if (oiv08cart == null) {
        break missingId;
      }

      id = R.id.otv08customer;
      TextView otv08customer = ViewBindings.findChildViewById(rootView, id);
      if (otv08customer == null) {
        break missingId;
      }

      id = R.id.otv08customername;
      TextView otv08customername = ViewBindings.findChildViewById(rootView, id);
      if (otv08customername == null) {
        break missingId;
      }

      id = R.id.otv08point;
      TextView otv08point = ViewBindings.findChildViewById(rootView, id);
      if (otv08point == null) {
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

      id = R.id.otv08total;
      TextView otv08total = ViewBindings.findChildViewById(rootView, id);
      if (otv08total == null) {
        break missingId;
      }

      id = R.id.otv08totalValue;
      TextView otv08totalValue = ViewBindings.findChildViewById(rootView, id);
      if (otv08totalValue == null) {
        break missingId;
      }

      // The view handed to bind must be a LinearLayout for this cast.
      return new W08saleBottomBarBinding((LinearLayout) rootView, ocl08funRight, oiv08cart,
          otv08customer, otv08customername, otv08point, otv08pointnum, otv08saledocno, otv08total,
          otv08totalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
