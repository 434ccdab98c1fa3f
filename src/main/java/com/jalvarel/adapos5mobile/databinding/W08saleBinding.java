/*
 * Binds the w08sale layout, a RelativeLayout root, to its views and to four nested bindings for
 * included sub-layouts. bind looks up the required children in declaration order and breaks out
 * with the first missing id. For each included root it calls that sub-binding's bind at once.
 * Optional views are fetched without a check and may be null, so code using c08img, ocm08Tadd,
 * oiv08img, oll08channel, osv08spinner, otv08cggup, otv08channel or otv08textImagepreview must
 * test for null first.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyGroup;

public final class W08saleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the included view with id c08customer, so that view's children
   * are reached through this object rather than looked up again.
   */
  @NonNull
  public final W08NuiSaleTopBarBinding c08customer;

  @NonNull
  public final W08headerBinding c08header;

  /**
   * Nullable because bind does not require it; it is null whenever the inflated layout has no view
   * with this id.
   */
  @Nullable
  public final ConstraintLayout c08img;

  @NonNull
  public final LinearLayout c08loading;

  @NonNull
  public final CCusVRecyGroup occ08customGroupSelect;

  @Nullable
  public final ImageButton ocm08Tadd;

  @NonNull
  public final W08NuiSaleBtmBarBinding oic08includebottom;

  @Nullable
  public final ImageView oiv08img;

  @Nullable
  public final LinearLayout oll08channel;

  @NonNull
  public final LinearLayout oll08page;

  @NonNull
  public final RecyclerView orv08listpdt;

  @Nullable
  public final Spinner osv08spinner;

  @Nullable
  public final TextView otv08cggup;

  @Nullable
  public final TextView otv08channel;

  @Nullable
  public final TextView otv08textImagepreview;

  @NonNull
  public final WcnRmkBinding ovw08RmkView;

  @NonNull
  public final WncBillBinding ovw08holdbill;

  /**
   * Receives nested bindings, not raw views, for the four included sections; the nullable
   * arguments may be null and are stored as given.
   */
  private W08saleBinding(@NonNull RelativeLayout rootView,
      @NonNull W08NuiSaleTopBarBinding c08customer, @NonNull W08headerBinding c08header,
      @Nullable ConstraintLayout c08img, @NonNull LinearLayout c08loading,
      @NonNull CCusVRecyGroup occ08customGroupSelect, @Nullable ImageButton ocm08Tadd,
      @NonNull W08NuiSaleBtmBarBinding oic08includebottom, @Nullable ImageView oiv08img,
      @Nullable LinearLayout oll08channel, @NonNull LinearLayout oll08page,
      @NonNull RecyclerView orv08listpdt, @Nullable Spinner osv08spinner, @Nullable TextView otv08cggup,
      @Nullable TextView otv08channel, @Nullable TextView otv08textImagepreview,
      @NonNull WcnRmkBinding ovw08RmkView, @NonNull WncBillBinding ovw08holdbill) {
    this.rootView = rootView;
    this.c08customer = c08customer;
    this.c08header = c08header;
    this.c08img = c08img;
    this.c08loading = c08loading;
    this.occ08customGroupSelect = occ08customGroupSelect;
    this.ocm08Tadd = ocm08Tadd;
    this.oic08includebottom = oic08includebottom;
    this.oiv08img = oiv08img;
    this.oll08channel = oll08channel;
    this.oll08page = oll08page;
    this.orv08listpdt = orv08listpdt;
    this.osv08spinner = osv08spinner;
    this.otv08cggup = otv08cggup;
    this.otv08channel = otv08channel;
    this.otv08textImagepreview = otv08textImagepreview;
    this.ovw08RmkView = ovw08RmkView;
    this.ovw08holdbill = ovw08holdbill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W08saleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W08saleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching depends on attachToParent, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.w08sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W08saleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing;
    // views that may be absent in some layout variants are not checked.
    int id;
    missingId: {
      id = R.id.c08customer;
      View c08customer = ViewBindings.findChildViewById(rootView, id);
      if (c08customer == null) {
        break missingId;
      }
      // The included view becomes its own binding right away, so any failure in
      // W08NuiSaleTopBarBinding.bind shows up here, before c08header and the later outer views are
      // checked.
      W08NuiSaleTopBarBinding binding_c08customer = W08NuiSaleTopBarBinding.bind(c08customer);

      id = R.id.c08header;
      View c08header = ViewBindings.findChildViewById(rootView, id);
      if (c08header == null) {
        break missingId;
      }
      W08headerBinding binding_c08header = W08headerBinding.bind(c08header);

      // Optional lookups pass the R.id constant directly and leave id untouched, so a later break
      // still reports the required id that failed; a missing c08img just yields null.
      ConstraintLayout c08img = ViewBindings.findChildViewById(rootView, R.id.c08img);

      id = R.id.c08loading;
      LinearLayout c08loading = ViewBindings.findChildViewById(rootView, id);
      if (c08loading == null) {
        break missingId;
      }

      id = R.id.occ08custom_group_select;
      CCusVRecyGroup occ08customGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (occ08customGroupSelect == null) {
        break missingId;
      }

      // Like c08img, ocm08Tadd has no check and reaches the constructor as null when absent.
      ImageButton ocm08Tadd = ViewBindings.findChildViewById(rootView, R.id.ocm08Tadd);

      id = R.id.oic08includebottom;
      View oic08includebottom = ViewBindings.findChildViewById(rootView, id);
      if (oic08includebottom == null) {
        break missingId;
      }
      W08NuiSaleBtmBarBinding binding_oic08includebottom = W08NuiSaleBtmBarBinding.bind(oic08includebottom);

      ImageView oiv08img = ViewBindings.findChildViewById(rootView, R.id.oiv08img);

      LinearLayout oll08channel = ViewBindings.findChildViewById(rootView, R.id.oll08channel);

      id = R.id.oll08page;
      LinearLayout oll08page = ViewBindings.findChildViewById(rootView, id);
      if (oll08page == null) {
        break missingId;
      }

      id = R.id.orv08listpdt;
      RecyclerView orv08listpdt = ViewBindings.findChildViewById(rootView, id);
      if (orv08listpdt == null) {
        break missingId;
      }

      // The four optional lookups from here through otv08textImagepreview never leave the block;
      // only ovw08RmkView and ovw08holdbill below can still cause a break.
      Spinner osv08spinner = ViewBindings.findChildViewById(rootView, R.id.osv08spinner);

      TextView otv08cggup = ViewBindings.findChildViewById(rootView, R.id.otv08cggup);

      TextView otv08channel = ViewBindings.findChildViewById(rootView, R.id.otv08channel);

      TextView otv08textImagepreview = ViewBindings.findChildViewById(rootView, R.id.otv08textImagepreview);

      id = R.id.ovw08RmkView;
      View ovw08RmkView = ViewBindings.findChildViewById(rootView, id);
      if (ovw08RmkView == null) {
        break missingId;
      }
      WcnRmkBinding binding_ovw08RmkView = WcnRmkBinding.bind(ovw08RmkView);

      id = R.id.ovw08holdbill;
      View ovw08holdbill = ViewBindings.findChildViewById(rootView, id);
      if (ovw08holdbill == null) {
        break missingId;
      }
      WncBillBinding binding_ovw08holdbill = WncBillBinding.bind(ovw08holdbill);

      // Reached only when all nine required lookups succeeded (c08customer, c08header, c08loading,
      // occ08custom_group_select, oic08includebottom, oll08page, orv08listpdt, ovw08RmkView,
      // ovw08holdbill); the root must also be a RelativeLayout for the cast.
      return new W08saleBinding((RelativeLayout) rootView, binding_c08customer, binding_c08header,
          c08img, c08loading, occ08customGroupSelect, ocm08Tadd, binding_oic08includebottom,
          oiv08img, oll08channel, oll08page, orv08listpdt, osv08spinner, otv08cggup, otv08channel,
          otv08textImagepreview, binding_ovw08RmkView, binding_ovw08holdbill);
    }
    // For example, with no oll08page in the layout, id is R.id.oll08page here even though the
    // optional lookups for oiv08img and oll08channel ran in between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
