/*
 * Exposes the views of R.layout.w33addproduct_adapter through final fields: a CheckBox, two
 * ImageButtons and three TextViews that must exist, plus two LinearLayouts that may be null.
 * Unlike the LinearLayout-rooted bindings, the root is kept as a plain View, so bind accepts any
 * view type as root without a cast. inflate creates the layout and calls bind, and bind stops with
 * a NullPointerException at the first missing required view.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W33addproductAdapterBinding implements ViewBinding {
  /**
   * Declared as View to match bind's parameter, so no cast is needed when storing or returning it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox och36selectproduct;

  @NonNull
  public final ImageButton ocm36btnDelete;

  @NonNull
  public final ImageButton ocm36btnEdit;

  /**
   * Null when the layout lacks R.id.oll36contentAction; the same holds for oll36contentItem below,
   * so both need null checks before use.
   */
  @Nullable
  public final LinearLayout oll36contentAction;

  @Nullable
  public final LinearLayout oll36contentItem;

  @NonNull
  public final TextView otv36productlistTcg;

  @NonNull
  public final TextView otv36productlistdate;

  @NonNull
  public final TextView otv36productlistname;

  private W33addproductAdapterBinding(@NonNull View rootView,
      @NonNull CheckBox och36selectproduct, @NonNull ImageButton ocm36btnDelete,
      @NonNull ImageButton ocm36btnEdit, @Nullable LinearLayout oll36contentAction,
      @Nullable LinearLayout oll36contentItem, @NonNull TextView otv36productlistTcg,
      @NonNull TextView otv36productlistdate, @NonNull TextView otv36productlistname) {
    this.rootView = rootView;
    this.och36selectproduct = och36selectproduct;
    this.ocm36btnDelete = ocm36btnDelete;
    this.ocm36btnEdit = ocm36btnEdit;
    this.oll36contentAction = oll36contentAction;
    this.oll36contentItem = oll36contentItem;
    this.otv36productlistTcg = otv36productlistTcg;
    this.otv36productlistdate = otv36productlistdate;
    this.otv36productlistname = otv36productlistname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static W33addproductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W33addproductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView, so the same root object is
    // returned either way; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.w33addproduct_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W33addproductAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.och36selectproduct;
      CheckBox och36selectproduct = ViewBindings.findChildViewById(rootView, id);
      if (och36selectproduct == null) {
        break missingId;
      }

      id = R.id.ocm36btnDelete;
      ImageButton ocm36btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ocm36btnDelete == null) {
        break missingId;
      }

      id = R.id.ocm36btnEdit;
      ImageButton ocm36btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (ocm36btnEdit == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      LinearLayout oll36contentAction = ViewBindings.findChildViewById(rootView, R.id.oll36contentAction);
      LinearLayout oll36contentItem = ViewBindings.findChildViewById(rootView, R.id.oll36contentItem);

      // Reassigning id here matters: the optional lookups above never touch it, so without this
      // line a missing otv36productlistTcg would be reported as R.id.ocm36btnEdit.
      id = R.id.otv36productlistTcg;
      TextView otv36productlistTcg = ViewBindings.findChildViewById(rootView, id);
      if (otv36productlistTcg == null) {
        break missingId;
      }

      id = R.id.otv36productlistdate;
      TextView otv36productlistdate = ViewBindings.findChildViewById(rootView, id);
      if (otv36productlistdate == null) {
        break missingId;
      }

      id = R.id.otv36productlistname;
      TextView otv36productlistname = ViewBindings.findChildViewById(rootView, id);
      if (otv36productlistname == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast, unlike the bindings whose root field is a
      // LinearLayout.
      return new W33addproductAdapterBinding(rootView, och36selectproduct, ocm36btnDelete,
          ocm36btnEdit, oll36contentAction, oll36contentItem, otv36productlistTcg,
          otv36productlistdate, otv36productlistname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
