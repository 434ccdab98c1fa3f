/*
 * Binds the w08cardview_grid layout, whose root is a ConstraintLayout that also serves as the
 * add-area view. bind casts the root to get ocl08addarea, then finds an ImageView and six text
 * views by id in order. The first one missing ends binding with a NullPointerException naming it.
 * The inflate methods create the root and hand it to bind.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08cardviewGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: getRoot and this field return the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ocl08addarea;

  @NonNull
  public final ImageView oiv08item;

  @NonNull
  public final TextView otv08itemcode;

  @NonNull
  public final TextView otv08itemname;

  @NonNull
  public final TextView otv08price;

  @NonNull
  public final TextView otv08textImage;

  @NonNull
  public final TextView otv08uni;

  @NonNull
  public final TextView textView;

  private W08cardviewGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ocl08addarea, @NonNull ImageView oiv08item,
      @NonNull TextView otv08itemcode, @NonNull TextView otv08itemname,
      @NonNull TextView otv08price, @NonNull TextView otv08textImage, @NonNull TextView otv08uni,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ocl08addarea = ocl08addarea;
    this.oiv08item = oiv08item;
    this.otv08itemcode = otv08itemcode;
    this.otv08itemname = otv08itemname;
    this.otv08price = otv08price;
    this.otv08textImage = otv08textImage;
    this.otv08uni = otv08uni;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08cardviewGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08cardviewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08cardview_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08cardviewGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is used with no lookup, so this view can never be reported missing. The
      // cast throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout ocl08addarea = (ConstraintLayout) rootView;

      // id is first assigned here, so no break may be added above this line. The code after the
      // block reads id, which Java requires to be definitely assigned on every path that reaches
      // it.
      id = R.id.oiv08item;
      ImageView oiv08item = ViewBindings.findChildViewById(rootView, id);
      if (oiv08item == null) {
        break missingId;
      }

      id = R.id.otv08itemcode;
      TextView otv08itemcode = ViewBindings.findChildViewById(rootView, id);
      if (otv08itemcode == null) {
        break missingId;
      }

      id = R.id.otv08itemname;
      TextView otv08itemname = ViewBindings.findChildViewById(rootView, id);
      if (otv08itemname == null) {
        break missingId;
      }

      id = R.id.otv08price;
      TextView otv08price = ViewBindings.findChildViewById(rootView, id);
      if (otv08price == null) {
        break missingId;
      }

      id = R.id.otv08textImage;
      TextView otv08textImage = ViewBindings.findChildViewById(rootView, id);
      if (otv08textImage == null) {
        break missingId;
      }

      id = R.id.otv08uni;
      TextView otv08uni = ViewBindings.findChildViewById(rootView, id);
      if (otv08uni == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only once the image and all six text views were found.
      return new W08cardviewGridBinding((ConstraintLayout) rootView, ocl08addarea, oiv08item,
          otv08itemcode, otv08itemname, otv08price, otv08textImage, otv08uni, textView);
    }
    // If, say, otv08uni is the first view missing, the five earlier lookups succeeded and the
    // message names otv08uni.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
