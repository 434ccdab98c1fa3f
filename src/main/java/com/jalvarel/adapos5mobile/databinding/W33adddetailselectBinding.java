/*
 * Binds the thirteen views of R.layout.w33adddetailselect (two EditTexts, three ImageViews, four
 * LinearLayouts and four TextViews) to final fields of one object, together with the root
 * LinearLayout. The two inflate overloads create the layout and delegate to bind. bind checks all
 * thirteen views in a fixed order and builds the binding only when none is missing. No field is
 * optional here, so once a binding exists callers can use any field without a null check.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W33adddetailselectBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; it is the same reference that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oet33itemname;

  @NonNull
  public final EditText oet33remark;

  @NonNull
  public final ImageView oiv33camera;

  @NonNull
  public final ImageView oiv33previewImgTouchgroup;

  @NonNull
  public final ImageView oiv33store;

  @NonNull
  public final LinearLayout oll33Remark;

  @NonNull
  public final LinearLayout oll33chooseimage;

  @NonNull
  public final LinearLayout oll33image;

  @NonNull
  public final LinearLayout oll33takeimage;

  @NonNull
  public final TextView otv33camera;

  @NonNull
  public final TextView otv33itemname;

  @NonNull
  public final TextView otv33remark;

  @NonNull
  public final TextView otv33store;

  private W33adddetailselectBinding(@NonNull LinearLayout rootView, @NonNull EditText oet33itemname,
      @NonNull EditText oet33remark, @NonNull ImageView oiv33camera,
      @NonNull ImageView oiv33previewImgTouchgroup, @NonNull ImageView oiv33store,
      @NonNull LinearLayout oll33Remark, @NonNull LinearLayout oll33chooseimage,
      @NonNull LinearLayout oll33image, @NonNull LinearLayout oll33takeimage,
      @NonNull TextView otv33camera, @NonNull TextView otv33itemname,
      @NonNull TextView otv33remark, @NonNull TextView otv33store) {
    this.rootView = rootView;
    this.oet33itemname = oet33itemname;
    this.oet33remark = oet33remark;
    this.oiv33camera = oiv33camera;
    this.oiv33previewImgTouchgroup = oiv33previewImgTouchgroup;
    this.oiv33store = oiv33store;
    this.oll33Remark = oll33Remark;
    this.oll33chooseimage = oll33chooseimage;
    this.oll33image = oll33image;
    this.oll33takeimage = oll33takeimage;
    this.otv33camera = otv33camera;
    this.otv33itemname = otv33itemname;
    this.otv33remark = otv33remark;
    this.otv33store = otv33store;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W33adddetailselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W33adddetailselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachToRoot is false so that root is the
    // layout's own root view, which bind needs as the view to search under.
    View root = inflater.inflate(R.layout.w33adddetailselect, parent, false);
    // addView on a null parent would throw NullPointerException, so attachToParent true is only
    // valid together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W33adddetailselectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // The order of these checks decides the reported id: with oet33remark and otv33store both
      // missing, the block is left at oet33remark, the second lookup, and the later eleven lookups
      // never run.
      id = R.id.oet33itemname;
      EditText oet33itemname = ViewBindings.findChildViewById(rootView, id);
      if (oet33itemname == null) {
        break missingId;
      }

      id = R.id.oet33remark;
      EditText oet33remark = ViewBindings.findChildViewById(rootView, id);
      if (oet33remark == null) {
        break missingId;
      }

      id = R.id.oiv33camera;
      ImageView oiv33camera = ViewBindings.findChildViewById(rootView, id);
      if (oiv33camera == null) {
        break missingId;
      }

      id = R.id.oiv33previewImgTouchgroup;
      ImageView oiv33previewImgTouchgroup = ViewBindings.findChildViewById(rootView, id);
      if (oiv33previewImgTouchgroup == null) {
        break missingId;
      }

      id = R.id.oiv33store;
      ImageView oiv33store = ViewBindings.findChildViewById(rootView, id);
      if (oiv33store == null) {
        break missingId;
      }

      id = R.id.oll33Remark;
      LinearLayout oll33Remark = ViewBindings.findChildViewById(rootView, id);
      if (oll33Remark == null) {
        break missingId;
      }

      id = R.id.oll33chooseimage;
      LinearLayout oll33chooseimage = ViewBindings.findChildViewById(rootView, id);
      if (oll33chooseimage == null) {
        break missingId;
      }

      id = R.id.oll33image;
      LinearLayout oll33image = ViewBindings.findChildViewById(rootView, id);
      if (oll33image == null) {
        break missingId;
      }

      id = R.id.oll33takeimage;
      LinearLayout oll33takeimage = ViewBindings.findChildViewById(rootView, id);
      if (oll33takeimage == null) {
        break missingId;
      }

      id = R.id.otv33camera;
      TextView otv33camera = ViewBindings.findChildViewById(rootView, id);
      if (otv33camera == null) {
        break missingId;
      }

      id = R.id.otv33itemname;
      TextView otv33itemname = ViewBindings.findChildViewById(rootView, id);
      if (otv33itemname == null) {
        break missingId;
      }

      id = R.id.otv33remark;
      TextView otv33remark = ViewBindings.findChildViewById(rootView, id);
      if (otv33remark == null) {
        break missingId;
      }

      id = R.id.otv33store;
      TextView otv33store = ViewBindings.findChildViewById(rootView, id);
      if (otv33store == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast needs the view given to bind
      // to be a LinearLayout, or ClassCastException is thrown.
      return new W33adddetailselectBinding((LinearLayout) rootView, oet33itemname, oet33remark,
          oiv33camera, oiv33previewImgTouchgroup, oiv33store, oll33Remark, oll33chooseimage,
          oll33image, oll33takeimage, otv33camera, otv33itemname, otv33remark, otv33store);
    }
    // id here is always the last one assigned before the break, which is the first missing view in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
