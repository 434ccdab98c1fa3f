/*
 * Looks up the views of the w33addproduct layout once and keeps typed references to them, so
 * callers reach each widget through a field instead of repeated id lookups. Both inflate overloads
 * lead into bind. bind walks the ids in a fixed order, checks that every field marked NonNull was
 * found, wraps any header views it finds in W01headerBinding objects and hands everything to the
 * private constructor. Fields marked Nullable are stored as found, possibly null. A missing
 * required view ends bind with a NullPointerException naming that view's resource, and no binding
 * object is made.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

/**
 * Holds only final references set once by the private constructor, so a binding never changes
 * after bind returns; callers get one solely through inflate or bind.
 */
public final class W33addproductBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind stores whatever root it is given without a cast and getRoot
   * returns that same object.
   */
  @NonNull
  private final View rootView;

  /**
   * Fields marked NonNull are non-null on every instance, because bind throws before construction
   * when any of them is not found.
   */
  @NonNull
  public final CheckBox ocb33chkDis;

  @NonNull
  public final CheckBox ocb33chkRtn;

  @NonNull
  public final CheckBox ocb33chkStk;

  @NonNull
  public final CheckBox ocb33chkTax;

  @NonNull
  public final CheckBox ocb33chkonline;

  /**
   * Fields marked Nullable hold whatever the lookup returned, with no check, so this one and the
   * others like it may be null and must be tested before use.
   */
  @Nullable
  public final ImageButton ocm33addbarBar;

  @NonNull
  public final Button ocm33more;

  @Nullable
  public final EditText oet33barBar;

  @Nullable
  public final EditText oet33barCostPrice;

  @Nullable
  public final EditText oet33barRadioPdt;

  @Nullable
  public final EditText oet33barSalePrice;

  @NonNull
  public final EditText oet33productname;

  /**
   * Nested binding for the included header view; null when bind finds no view with this id, since
   * bind then skips W01headerBinding.bind.
   */
  @Nullable
  public final W01headerBinding oic33header;

  /**
   * Always set: bind requires this view and only then wraps it with W01headerBinding.bind.
   */
  @NonNull
  public final W01headerBinding oic33headerSch;

  @Nullable
  public final ImageView oiv03AddImage;

  @NonNull
  public final ImageView oiv33camera;

  @NonNull
  public final ImageView oiv33previewImg;

  @NonNull
  public final ImageView oiv33store;

  @NonNull
  public final LinearLayout oll33chooseimage;

  @NonNull
  public final LinearLayout oll33image;

  @Nullable
  public final LinearLayout oll33lybarcode;

  @NonNull
  public final LinearLayout oll33lyschpdt;

  @NonNull
  public final LinearLayout oll33lysearchMulti;

  @NonNull
  public final LinearLayout oll33takeimage;

  @NonNull
  public final RadioButton orb33color;

  @NonNull
  public final RadioButton orb33image;

  @NonNull
  public final RadioGroup org33group;

  @Nullable
  public final RecyclerView orv33barList;

  @Nullable
  public final RecyclerView orv33barcodeList;

  @NonNull
  public final RecyclerView orv33chooescolor;

  @NonNull
  public final RecyclerView orv33schmulti;

  @NonNull
  public final Spinner osn33SearchOption;

  @NonNull
  public final EditText osp33productgup;

  @Nullable
  public final EditText osp33productuni;

  @Nullable
  public final TextView otv33barBar;

  @Nullable
  public final TextView otv33barCostPrice;

  @Nullable
  public final TextView otv33barRadioPdt;

  @Nullable
  public final TextView otv33barSalePrice;

  @NonNull
  public final TextView otv33camera;

  @NonNull
  public final TextView otv33productgup;

  @NonNull
  public final TextView otv33productname;

  @Nullable
  public final TextView otv33productuni;

  @NonNull
  public final TextView otv33status;

  @NonNull
  public final TextView otv33store;

  @NonNull
  public final TextView otv33tBarShow;

  /**
   * Private and reached only from bind, after every required view has been checked; each parameter
   * is stored in the same-named field as the reference given, with no further checks.
   */
  private W33addproductBinding(@NonNull View rootView, @NonNull CheckBox ocb33chkDis,
      @NonNull CheckBox ocb33chkRtn, @NonNull CheckBox ocb33chkStk, @NonNull CheckBox ocb33chkTax,
      @NonNull CheckBox ocb33chkonline, @Nullable ImageButton ocm33addbarBar,
      @NonNull Button ocm33more, @Nullable EditText oet33barBar, @Nullable EditText oet33barCostPrice,
      @Nullable EditText oet33barRadioPdt, @Nullable EditText oet33barSalePrice,
      @NonNull EditText oet33productname, @Nullable W01headerBinding oic33header,
      @NonNull W01headerBinding oic33headerSch, @Nullable ImageView oiv03AddImage,
      @NonNull ImageView oiv33camera, @NonNull ImageView oiv33previewImg,
      @NonNull ImageView oiv33store, @NonNull LinearLayout oll33chooseimage,
      @NonNull LinearLayout oll33image, @Nullable LinearLayout oll33lybarcode,
      @NonNull LinearLayout oll33lyschpdt, @NonNull LinearLayout oll33lysearchMulti,
      @NonNull LinearLayout oll33takeimage, @NonNull RadioButton orb33color,
      @NonNull RadioButton orb33image, @NonNull RadioGroup org33group,
      @Nullable RecyclerView orv33barList, @Nullable RecyclerView orv33barcodeList,
      @NonNull RecyclerView orv33chooescolor, @NonNull RecyclerView orv33schmulti,
      @NonNull Spinner osn33SearchOption, @NonNull EditText osp33productgup,
      @Nullable EditText osp33productuni, @Nullable TextView otv33barBar,
      @Nullable TextView otv33barCostPrice, @Nullable TextView otv33barRadioPdt,
      @Nullable TextView otv33barSalePrice, @NonNull TextView otv33camera,
      @NonNull TextView otv33productgup, @NonNull TextView otv33productname,
      @Nullable TextView otv33productuni, @NonNull TextView otv33status,
      @NonNull TextView otv33store, @NonNull TextView otv33tBarShow) {
    this.rootView = rootView;
    this.ocb33chkDis = ocb33chkDis;
    this.ocb33chkRtn = ocb33chkRtn;
    this.ocb33chkStk = ocb33chkStk;
    this.ocb33chkTax = ocb33chkTax;
    this.ocb33chkonline = ocb33chkonline;
    this.ocm33addbarBar = ocm33addbarBar;
    this.ocm33more = ocm33more;
    this.oet33barBar = oet33barBar;
    this.oet33barCostPrice = oet33barCostPrice;
    this.oet33barRadioPdt = oet33barRadioPdt;
    this.oet33barSalePrice = oet33barSalePrice;
    this.oet33productname = oet33productname;
    this.oic33header = oic33header;
    this.oic33headerSch = oic33headerSch;
    this.oiv03AddImage = oiv03AddImage;
    this.oiv33camera = oiv33camera;
    this.oiv33previewImg = oiv33previewImg;
    this.oiv33store = oiv33store;
    this.oll33chooseimage = oll33chooseimage;
    this.oll33image = oll33image;
    this.oll33lybarcode = oll33lybarcode;
    this.oll33lyschpdt = oll33lyschpdt;
    this.oll33lysearchMulti = oll33lysearchMulti;
    this.oll33takeimage = oll33takeimage;
    this.orb33color = orb33color;
    this.orb33image = orb33image;
    this.org33group = org33group;
    this.orv33barList = orv33barList;
    this.orv33barcodeList = orv33barcodeList;
    this.orv33chooescolor = orv33chooescolor;
    this.orv33schmulti = orv33schmulti;
    this.osn33SearchOption = osn33SearchOption;
    this.osp33productgup = osp33productgup;
    this.osp33productuni = osp33productuni;
    this.otv33barBar = otv33barBar;
    this.otv33barCostPrice = otv33barCostPrice;
    this.otv33barRadioPdt = otv33barRadioPdt;
    this.otv33barSalePrice = otv33barSalePrice;
    this.otv33camera = otv33camera;
    this.otv33productgup = otv33productgup;
    this.otv33productname = otv33productname;
    this.otv33productuni = otv33productuni;
    this.otv33status = otv33status;
    this.otv33store = otv33store;
    this.otv33tBarShow = otv33tBarShow;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the exact view passed to bind, which is the inflated layout root when the binding
    // came from inflate.
    return rootView;
  }

  @NonNull
  public static W33addproductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W33addproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater returns the
    // parent instead of the new view when it attaches itself; parent is still passed so the root
    // gets layout params suited to it.
    View root = inflater.inflate(R.layout.w33addproduct, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown while
    // the inflated root stays attached to parent.
    return bind(root);
  }

  /**
   * Resolves each id under rootView in a fixed order and builds the binding; fails with a
   * NullPointerException on the first required view that is absent.
   */
  @NonNull
  public static W33addproductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each lookup writes its id before searching, so when a null check breaks out, id still names
    // the view that failed; optional lookups overwrite id too but never break. Example: if the
    // five check boxes are found and ocm33more is not, id ends as R.id.ocm33more and
    // oet33productname is never looked for.
    missingId: {
      id = R.id.ocb33chkDis;
      // ViewBindings.findChildViewById searches the views below rootView for the id and returns
      // null when none matches, which the check below turns into a break.
      CheckBox ocb33chkDis = ViewBindings.findChildViewById(rootView, id);
      if (ocb33chkDis == null) {
        break missingId;
      }

      id = R.id.ocb33chkRtn;
      CheckBox ocb33chkRtn = ViewBindings.findChildViewById(rootView, id);
      if (ocb33chkRtn == null) {
        break missingId;
      }

      id = R.id.ocb33chkStk;
      CheckBox ocb33chkStk = ViewBindings.findChildViewById(rootView, id);
      if (ocb33chkStk == null) {
        break missingId;
      }

      id = R.id.ocb33chkTax;
      CheckBox ocb33chkTax = ViewBindings.findChildViewById(rootView, id);
      if (ocb33chkTax == null) {
        break missingId;
      }

      id = R.id.ocb33chkonline;
      CheckBox ocb33chkonline = ViewBindings.findChildViewById(rootView, id);
      if (ocb33chkonline == null) {
        break missingId;
      }

      // Optional: the result is kept even when null, and the next assignment to id discards this
      // id, so its absence is never reported.
      id = R.id.ocm33addbarBar;
      ImageButton ocm33addbarBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ocm33more;
      Button ocm33more = ViewBindings.findChildViewById(rootView, id);
      if (ocm33more == null) {
        break missingId;
      }

      id = R.id.oet33barBar;
      EditText oet33barBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oet33barCostPrice;
      EditText oet33barCostPrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oet33barRadioPdt;
      EditText oet33barRadioPdt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oet33barSalePrice;
      EditText oet33barSalePrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oet33productname;
      EditText oet33productname = ViewBindings.findChildViewById(rootView, id);
      if (oet33productname == null) {
        break missingId;
      }

      id = R.id.oic33header;
      // Looked up as a plain View because the field needs a W01headerBinding, not the header's own
      // widget type.
      View oic33header = ViewBindings.findChildViewById(rootView, id);
      W01headerBinding binding_oic33header;
      // Wraps the header only when found, so W01headerBinding.bind is never handed null; a missing
      // header leaves the field null.
      if (oic33header != null) {
        binding_oic33header = W01headerBinding.bind(oic33header);
      }
      else {
        binding_oic33header = null;
      }

      id = R.id.oic33headerSch;
      View oic33headerSch = ViewBindings.findChildViewById(rootView, id);
      // Unlike oic33header, this header is required: bind breaks before wrapping it, so
      // W01headerBinding.bind always receives a found view here.
      if (oic33headerSch == null) {
        break missingId;
      }
      W01headerBinding binding_oic33headerSch = W01headerBinding.bind(oic33headerSch);

      id = R.id.oiv03AddImage;
      ImageView oiv03AddImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oiv33camera;
      ImageView oiv33camera = ViewBindings.findChildViewById(rootView, id);
      if (oiv33camera == null) {
        break missingId;
      }

      id = R.id.oiv33previewImg;
      ImageView oiv33previewImg = ViewBindings.findChildViewById(rootView, id);
      if (oiv33previewImg == null) {
        break missingId;
      }

      id = R.id.oiv33store;
      ImageView oiv33store = ViewBindings.findChildViewById(rootView, id);
      if (oiv33store == null) {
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

      id = R.id.oll33lybarcode;
      LinearLayout oll33lybarcode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oll33lyschpdt;
      LinearLayout oll33lyschpdt = ViewBindings.findChildViewById(rootView, id);
      if (oll33lyschpdt == null) {
        break missingId;
      }

      id = R.id.oll33lysearchMulti;
      LinearLayout oll33lysearchMulti = ViewBindings.findChildViewById(rootView, id);
      if (oll33lysearchMulti == null) {
        break missingId;
      }

      id = R.id.oll33takeimage;
      LinearLayout oll33takeimage = ViewBindings.findChildViewById(rootView, id);
      if (oll33takeimage == null) {
        break missingId;
      }

      id = R.id.orb33color;
      RadioButton orb33color = ViewBindings.findChildViewById(rootView, id);
      if (orb33color == null) {
        break missingId;
      }

      id = R.id.orb33image;
      RadioButton orb33image = ViewBindings.findChildViewById(rootView, id);
      if (orb33image == null) {
        break missingId;
      }

      id = R.id.org33group;
      RadioGroup org33group = ViewBindings.findChildViewById(rootView, id);
      if (org33group == null) {
        break missingId;
      }

      id = R.id.orv33barList;
      // Both bar list views are optional; callers must expect either one to be null independently
      // of the other.
      RecyclerView orv33barList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.orv33barcodeList;
      RecyclerView orv33barcodeList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.orv33chooescolor;
      RecyclerView orv33chooescolor = ViewBindings.findChildViewById(rootView, id);
      if (orv33chooescolor == null) {
        break missingId;
      }

      id = R.id.orv33schmulti;
      RecyclerView orv33schmulti = ViewBindings.findChildViewById(rootView, id);
      if (orv33schmulti == null) {
        break missingId;
      }

      id = R.id.osn33SearchOption;
      Spinner osn33SearchOption = ViewBindings.findChildViewById(rootView, id);
      if (osn33SearchOption == null) {
        break missingId;
      }

      id = R.id.osp33productgup;
      EditText osp33productgup = ViewBindings.findChildViewById(rootView, id);
      if (osp33productgup == null) {
        break missingId;
      }

      // osp33productuni is optional while osp33productgup above is required, so code reading both
      // needs a null check only for this one.
      id = R.id.osp33productuni;
      EditText osp33productuni = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv33barBar;
      TextView otv33barBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv33barCostPrice;
      TextView otv33barCostPrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv33barRadioPdt;
      TextView otv33barRadioPdt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv33barSalePrice;
      TextView otv33barSalePrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv33camera;
      TextView otv33camera = ViewBindings.findChildViewById(rootView, id);
      if (otv33camera == null) {
        break missingId;
      }

      id = R.id.otv33productgup;
      TextView otv33productgup = ViewBindings.findChildViewById(rootView, id);
      if (otv33productgup == null) {
        break missingId;
      }

      id = R.id.otv33productname;
      TextView otv33productname = ViewBindings.findChildViewById(rootView, id);
      if (otv33productname == null) {
        break missingId;
      }

      id = R.id.otv33productuni;
      // Optional like osp33productuni; the two are looked up separately, so either can be null
      // without the other.
      TextView otv33productuni = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otv33status;
      TextView otv33status = ViewBindings.findChildViewById(rootView, id);
      if (otv33status == null) {
        break missingId;
      }

      id = R.id.otv33store;
      TextView otv33store = ViewBindings.findChildViewById(rootView, id);
      if (otv33store == null) {
        break missingId;
      }

      // Last required check; passing it means every NonNull constructor parameter has a found
      // view.
      id = R.id.otv33tBarShow;
      TextView otv33tBarShow = ViewBindings.findChildViewById(rootView, id);
      if (otv33tBarShow == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. Arguments are positional and several
      // share a type, such as the five CheckBox values, so swapping two of them still compiles but
      // binds fields to the wrong views; the order must follow the constructor's parameter list.
      return new W33addproductBinding(rootView, ocb33chkDis, ocb33chkRtn, ocb33chkStk, ocb33chkTax,
          ocb33chkonline, ocm33addbarBar, ocm33more, oet33barBar, oet33barCostPrice,
          oet33barRadioPdt, oet33barSalePrice, oet33productname, binding_oic33header,
          binding_oic33headerSch, oiv03AddImage, oiv33camera, oiv33previewImg, oiv33store,
          oll33chooseimage, oll33image, oll33lybarcode, oll33lyschpdt, oll33lysearchMulti,
          oll33takeimage, orb33color, orb33image, org33group, orv33barList, orv33barcodeList,
          orv33chooescolor, orv33schmulti, osn33SearchOption, osp33productgup, osp33productuni,
          otv33barBar, otv33barCostPrice, otv33barRadioPdt, otv33barSalePrice, otv33camera,
          otv33productgup, otv33productname, otv33productuni, otv33status, otv33store,
          otv33tBarShow);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so a missing otv33status yields a message ending in id/otv33status.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller never receives a half-built binding; when
    // several required views are missing, only the first in lookup order is reported, for example
    // oet33productname ahead of otv33status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
