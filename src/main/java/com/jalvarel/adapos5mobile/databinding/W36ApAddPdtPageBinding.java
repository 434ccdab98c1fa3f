/*
 * Holds typed references to the views of the w36_ap_add_pdt_page layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, and bind can also be called on an already
 * inflated view. bind looks up each view by id under the root, wraps the two included sub-layouts
 * in their own binding objects, and hands everything to the private constructor. Three lookups may
 * come back null and are stored as they are. Every other view is required, and the first one that
 * is absent stops binding with a NullPointerException that names its resource id.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W36ApAddPdtPageBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; bind obtains it by casting the view it was given, so it is
   * the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * May be null: bind stores the lookup result without a check, so code using this field must test
   * it first.
   */
  @Nullable
  public final ConstraintLayout constraintLayout2;

  /**
   * May be null for the same reason as constraintLayout2.
   */
  @Nullable
  public final LinearLayout linearLayout4;

  @NonNull
  public final CheckBox ocb36chkDis;

  @NonNull
  public final CheckBox ocb36chkRtn;

  @NonNull
  public final CheckBox ocb36chkSchByName;

  @NonNull
  public final CheckBox ocb36chkSchOnline;

  @NonNull
  public final CheckBox ocb36chkStk;

  @NonNull
  public final CheckBox ocb36chkTax;

  @NonNull
  public final ImageButton ocm36addbarBar;

  @NonNull
  public final EditText oet36editTextImage;

  @NonNull
  public final EditText oet36productname;

  /**
   * May be null: its lookup in bind is one of the three that has no check.
   */
  @Nullable
  public final FrameLayout ofl36contantBar;

  /**
   * A nested binding rather than a raw view; bind builds it from the view found under the
   * oic36headerSch id.
   */
  @NonNull
  public final W01headerBinding oic36headerSch;

  @NonNull
  public final RelativeLayout oiv36ImgAction;

  @NonNull
  public final ImageView oiv36previewImg;

  @NonNull
  public final LinearLayout oll36lyschpdt;

  @NonNull
  public final LinearLayout oll36lysearchMulti;

  @NonNull
  public final RecyclerView orv36barList;

  @NonNull
  public final RecyclerView orv36chooescolor;

  @NonNull
  public final RecyclerView orv36schmulti;

  @NonNull
  public final EditText osp36productgup;

  @NonNull
  public final TextView otv36productgup;

  @NonNull
  public final TextView otv36productname;

  @NonNull
  public final EditText otv36tBarShow;

  @NonNull
  public final TextView otv36text;

  /**
   * A nested binding built by WcnRmkBinding.bind from the view found under the ovw36 id.
   */
  @NonNull
  public final WcnRmkBinding ovw36;

  /**
   * Only bind calls this, and it assigns the arguments unchanged, so every null check on required
   * views must already have happened there.
   */
  private W36ApAddPdtPageBinding(@NonNull RelativeLayout rootView,
      @Nullable ConstraintLayout constraintLayout2, @Nullable LinearLayout linearLayout4,
      @NonNull CheckBox ocb36chkDis, @NonNull CheckBox ocb36chkRtn,
      @NonNull CheckBox ocb36chkSchByName, @NonNull CheckBox ocb36chkSchOnline,
      @NonNull CheckBox ocb36chkStk, @NonNull CheckBox ocb36chkTax,
      @NonNull ImageButton ocm36addbarBar, @NonNull EditText oet36editTextImage,
      @NonNull EditText oet36productname, @Nullable FrameLayout ofl36contantBar,
      @NonNull W01headerBinding oic36headerSch, @NonNull RelativeLayout oiv36ImgAction,
      @NonNull ImageView oiv36previewImg, @NonNull LinearLayout oll36lyschpdt,
      @NonNull LinearLayout oll36lysearchMulti, @NonNull RecyclerView orv36barList,
      @NonNull RecyclerView orv36chooescolor, @NonNull RecyclerView orv36schmulti,
      @NonNull EditText osp36productgup, @NonNull TextView otv36productgup,
      @NonNull TextView otv36productname, @NonNull EditText otv36tBarShow,
      @NonNull TextView otv36text, @NonNull WcnRmkBinding ovw36) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout4 = linearLayout4;
    this.ocb36chkDis = ocb36chkDis;
    this.ocb36chkRtn = ocb36chkRtn;
    this.ocb36chkSchByName = ocb36chkSchByName;
    this.ocb36chkSchOnline = ocb36chkSchOnline;
    this.ocb36chkStk = ocb36chkStk;
    this.ocb36chkTax = ocb36chkTax;
    this.ocm36addbarBar = ocm36addbarBar;
    this.oet36editTextImage = oet36editTextImage;
    this.oet36productname = oet36productname;
    this.ofl36contantBar = ofl36contantBar;
    this.oic36headerSch = oic36headerSch;
    this.oiv36ImgAction = oiv36ImgAction;
    this.oiv36previewImg = oiv36previewImg;
    this.oll36lyschpdt = oll36lyschpdt;
    this.oll36lysearchMulti = oll36lysearchMulti;
    this.orv36barList = orv36barList;
    this.orv36chooescolor = orv36chooescolor;
    this.orv36schmulti = orv36schmulti;
    this.osp36productgup = osp36productgup;
    this.otv36productgup = otv36productgup;
    this.otv36productname = otv36productname;
    this.otv36tBarShow = otv36tBarShow;
    this.otv36text = otv36text;
    this.ovw36 = ovw36;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is not attached, and its layout_ attributes get no parent to build
   * layout params from; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static W36ApAddPdtPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W36ApAddPdtPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent but leaves attaching to the next step.
    View root = inflater.inflate(R.layout.w36_ap_add_pdt_page, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the layout root as the value handed to bind, because inflate with
      // attachToRoot true would return parent instead. If attachToParent is true and parent is
      // null, this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. The cast at the end throws ClassCastException if
   * rootView is not a RelativeLayout.
   */
  @NonNull
  public static W36ApAddPdtPageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and a break skips every later one. For example, if ocb36chkTax
    // is absent, the exception names only ocb36chkTax, even if views checked after it are also
    // missing.
    missingId: {
      // This lookup is optional, so id is not set before it: a null here never leads to the error,
      // and any null goes straight into the constructor.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);

      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.linearLayout4);

      id = R.id.ocb36chkDis;
      CheckBox ocb36chkDis = ViewBindings.findChildViewById(rootView, id);
      if (ocb36chkDis == null) {
        break missingId;
      }

      id = R.id.ocb36chkRtn;
      CheckBox ocb36chkRtn = ViewBindings.findChildViewById(rootView, id);
      if (ocb36chkRtn == null) {
        break missingId;
      }

      id = R.id.ocb36chkSchByName;
      CheckBox ocb36chkSchByName = ViewBindings.findChildViewById(rootView, id);
      if (ocb36chkSchByName == null) {
        break missingId;
      }

      id = R.id.ocb36chkSchOnline;
      CheckBox ocb36chkSchOnline = ViewBindings.findChildViewById(rootView, id);
      if (ocb36chkSchOnline == null) {
        break missingId;
      }

      id = R.id.ocb36chkStk;
      CheckBox ocb36chkStk = ViewBindings.findChildViewById(rootView, id);
      if (ocb36chkStk == null) {
        break missingId;
      }

      id = R.id.ocb36chkTax;
      CheckBox ocb36chkTax = ViewBindings.findChildViewById(rootView, id);
      if (ocb36chkTax == null) {
        break missingId;
      }

      id = R.id.ocm36addbarBar;
      ImageButton ocm36addbarBar = ViewBindings.findChildViewById(rootView, id);
      if (ocm36addbarBar == null) {
        break missingId;
      }

      id = R.id.oet36editTextImage;
      EditText oet36editTextImage = ViewBindings.findChildViewById(rootView, id);
      if (oet36editTextImage == null) {
        break missingId;
      }

      id = R.id.oet36productname;
      EditText oet36productname = ViewBindings.findChildViewById(rootView, id);
      if (oet36productname == null) {
        break missingId;
      }

      // Also optional. It sits between required lookups, and because id is left untouched, it
      // still holds oet36productname's id.
      FrameLayout ofl36contantBar = ViewBindings.findChildViewById(rootView, R.id.ofl36contantBar);

      id = R.id.oic36headerSch;
      // Found as a plain View because it is the root of an included layout. It is passed to
      // W01headerBinding.bind only after the null check.
      View oic36headerSch = ViewBindings.findChildViewById(rootView, id);
      if (oic36headerSch == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the raw view, and exposes it as
      // oic36headerSch.
      W01headerBinding binding_oic36headerSch = W01headerBinding.bind(oic36headerSch);

      id = R.id.oiv36ImgAction;
      RelativeLayout oiv36ImgAction = ViewBindings.findChildViewById(rootView, id);
      if (oiv36ImgAction == null) {
        break missingId;
      }

      id = R.id.oiv36previewImg;
      ImageView oiv36previewImg = ViewBindings.findChildViewById(rootView, id);
      if (oiv36previewImg == null) {
        break missingId;
      }

      id = R.id.oll36lyschpdt;
      LinearLayout oll36lyschpdt = ViewBindings.findChildViewById(rootView, id);
      if (oll36lyschpdt == null) {
        break missingId;
      }

      id = R.id.oll36lysearchMulti;
      LinearLayout oll36lysearchMulti = ViewBindings.findChildViewById(rootView, id);
      if (oll36lysearchMulti == null) {
        break missingId;
      }

      id = R.id.orv36barList;
      RecyclerView orv36barList = ViewBindings.findChildViewById(rootView, id);
      if (orv36barList == null) {
        break missingId;
      }

      id = R.id.orv36chooescolor;
      RecyclerView orv36chooescolor = ViewBindings.findChildViewById(rootView, id);
      if (orv36chooescolor == null) {
        break missingId;
      }

      id = R.id.orv36schmulti;
      RecyclerView orv36schmulti = ViewBindings.findChildViewById(rootView, id);
      if (orv36schmulti == null) {
        break missingId;
      }

      id = R.id.osp36productgup;
      EditText osp36productgup = ViewBindings.findChildViewById(rootView, id);
      if (osp36productgup == null) {
        break missingId;
      }

      id = R.id.otv36productgup;
      TextView otv36productgup = ViewBindings.findChildViewById(rootView, id);
      if (otv36productgup == null) {
        break missingId;
      }

      id = R.id.otv36productname;
      TextView otv36productname = ViewBindings.findChildViewById(rootView, id);
      if (otv36productname == null) {
        break missingId;
      }

      id = R.id.otv36tBarShow;
      EditText otv36tBarShow = ViewBindings.findChildViewById(rootView, id);
      if (otv36tBarShow == null) {
        break missingId;
      }

      id = R.id.otv36text;
      TextView otv36text = ViewBindings.findChildViewById(rootView, id);
      if (otv36text == null) {
        break missingId;
      }

      id = R.id.ovw36;
      // The last required lookup. Like the header, it is fetched as a plain View so that
      // WcnRmkBinding.bind can wrap it.
      View ovw36 = ViewBindings.findChildViewById(rootView, id);
      if (ovw36 == null) {
        break missingId;
      }
      WcnRmkBinding binding_ovw36 = WcnRmkBinding.bind(ovw36);

      // Reached only when every required lookup returned a view. The return leaves the labeled
      // block, so the throw below runs only after a break.
      return new W36ApAddPdtPageBinding((RelativeLayout) rootView, constraintLayout2, linearLayout4,
          ocb36chkDis, ocb36chkRtn, ocb36chkSchByName, ocb36chkSchOnline, ocb36chkStk, ocb36chkTax,
          ocm36addbarBar, oet36editTextImage, oet36productname, ofl36contantBar,
          binding_oic36headerSch, oiv36ImgAction, oiv36previewImg, oll36lyschpdt, oll36lysearchMulti,
          orv36barList, orv36chooescolor, orv36schmulti, osp36productgup, otv36productgup,
          otv36productname, otv36tBarShow, otv36text, binding_ovw36);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as
    // com.jalvarel.adapos5mobile:id/ocb36chkTax, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partial binding, means every @NonNull field of a
    // returned binding refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
