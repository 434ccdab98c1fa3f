/*
 * Binds the w08cardview layout and keeps its root as a plain View with no cast. bind requires an
 * add-area ConstraintLayout, an item ImageView and five text views. It treats image_layout and
 * oib08icon as optional, storing null when they are absent. The inflate methods pass the inflated
 * root to bind, and the first missing required view aborts with a NullPointerException naming its
 * resource.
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

public final class W08cardviewBinding implements ViewBinding {
  /**
   * Typed as View, so bind needs no cast and accepts any root type.
   */
  @NonNull
  private final View rootView;

  /**
   * May be null, since bind looks it up without a check; oib08icon below behaves the same way.
   */
  @Nullable
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ConstraintLayout ocl08addarea;

  @Nullable
  public final ImageView oib08icon;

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

  private W08cardviewBinding(@NonNull View rootView,
      @Nullable ConstraintLayout imageLayout, @NonNull ConstraintLayout ocl08addarea,
      @Nullable ImageView oib08icon, @NonNull ImageView oiv08item, @NonNull TextView otv08itemcode,
      @NonNull TextView otv08itemname, @NonNull TextView otv08price,
      @NonNull TextView otv08textImage, @NonNull TextView otv08uni) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.ocl08addarea = ocl08addarea;
    this.oib08icon = oib08icon;
    this.oiv08item = oiv08item;
    this.otv08itemcode = otv08itemcode;
    this.otv08itemname = otv08itemname;
    this.otv08price = otv08price;
    this.otv08textImage = otv08textImage;
    this.otv08uni = otv08uni;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static W08cardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08cardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView rather than by the inflater; with attachToParent true, a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.w08cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08cardviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looked up with the id constant directly rather than through id, because a missing view
      // here never breaks out and id need not hold it.
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, R.id.image_layout);

      id = R.id.ocl08addarea;
      ConstraintLayout ocl08addarea = ViewBindings.findChildViewById(rootView, id);
      if (ocl08addarea == null) {
        break missingId;
      }

      id = R.id.oib08icon;
      // Optional: there is no break, so a null result is stored, and the next assignment
      // overwrites id.
      ImageView oib08icon = ViewBindings.findChildViewById(rootView, id);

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

      // The root is passed uncast, so no ClassCastException can arise at this step.
      return new W08cardviewBinding(rootView, imageLayout, ocl08addarea, oib08icon, oiv08item,
          otv08itemcode, otv08itemname, otv08price, otv08textImage, otv08uni);
    }
    // Example: if ocl08addarea is missing, id still holds R.id.ocl08addarea from the assignment
    // just before its lookup, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
