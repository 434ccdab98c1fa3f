/*
 * Binds the views of the w08sale_tablet layout to typed fields, so callers reach each widget
 * without looking it up by id. The two inflate methods build the view tree from that layout and
 * hand it to bind. bind searches the tree once for each known id and passes every result, found or
 * null, to the private constructor. Every child field may be null, so callers must check a field
 * before using it, and a missing view never makes bind throw. The one nested block, under
 * ovw08TRmkView, is wrapped by WcnRmkBinding.bind only when that view exists.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart;
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyFunc;
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyGroup;
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt;

/**
 * Holds one final reference per bound view. The fields are set once in the constructor and never
 * reassigned, so a binding keeps pointing at the views found when bind ran, even if the tree
 * changes later.
 */
public final class W08saleTabletBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because bind casts nothing and accepts any
   * root it is given.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final ConstraintLayout c08img;

  @Nullable
  public final LinearLayout c08img2;

  @Nullable
  public final LinearLayout c08loading;

  @Nullable
  public final Button ocb08Tpayment;

  @Nullable
  public final ConstraintLayout ocl08Tcustomer;

  @Nullable
  public final ImageButton ocm08Tadd;

  @Nullable
  public final Button ocm08Tadd2;

  @Nullable
  public final ImageButton ocm08Tcamera;

  @Nullable
  public final Button ocm08Tclose;

  @Nullable
  public final ImageButton ocm08Tgridmode;

  @Nullable
  public final ImageButton ocm08Tlistmode;

  @Nullable
  public final ImageButton ocm08TsearchBTN;

  /**
   * ocv08cart and ocv08cartMode share the CCusVRecyCart type but come from different ids, so
   * either can be present without the other.
   */
  @Nullable
  public final CCusVRecyCart ocv08cart;

  @Nullable
  public final CCusVRecyCart ocv08cartMode;

  @Nullable
  public final CCusVRecyFunc ocv08func;

  @Nullable
  public final CCusVRecyGroup ocv08gup;

  @Nullable
  public final CCusVRecyPdt ocv08pdt;

  @Nullable
  public final EditText oet08Tsearch;

  @Nullable
  public final FrameLayout ofl08Tfram1;

  @Nullable
  public final ImageButton oib08Tbtnleft;

  @Nullable
  public final ImageButton oib08Tbtnright;

  @Nullable
  public final ImageButton oib08Tfunc;

  @Nullable
  public final ImageButton oib08Tsearch;

  @Nullable
  public final ImageView oiv08Logocst;

  @Nullable
  public final ImageView oiv08img;

  @Nullable
  public final ImageView oiv08img2;

  @Nullable
  public final LinearLayout oll08TcartMode;

  @Nullable
  public final LinearLayout oll08channel;

  @Nullable
  public final LinearLayout oll08search;

  @Nullable
  public final LinearLayout oll08tpage;

  @Nullable
  public final ProgressBar opg08loading;

  @Nullable
  public final RelativeLayout orl08Tcustomer;

  @Nullable
  public final Spinner osn08Tspin;

  /**
   * osn08Tspin and osv08spinnertablet are separate Spinner fields bound from separate ids; either
   * may be null on its own.
   */
  @Nullable
  public final Spinner osv08spinnertablet;

  @Nullable
  public final TextView otv08Tcarno;

  @Nullable
  public final TextView otv08Tcustomername;

  @Nullable
  public final TextView otv08Texp;

  /**
   * Bound from the id otv08Tnumber_count. The field name drops the underscore and capitalizes the
   * next letter, so trace it in the layout by the id spelling.
   */
  @Nullable
  public final TextView otv08TnumberCount;

  @Nullable
  public final TextView otv08Tpage;

  @Nullable
  public final TextView otv08Tpdtname;

  @Nullable
  public final TextView otv08Tpdtvalue;

  @Nullable
  public final TextView otv08Tpointleft;

  @Nullable
  public final TextView otv08Tpricelevel;

  @Nullable
  public final TextView otv08Ttotal;

  @Nullable
  public final TextView otv08channel;

  /**
   * Not a widget but a nested binding for the included block. It is null exactly when no view with
   * id ovw08TRmkView is found under the root.
   */
  @Nullable
  public final WcnRmkBinding ovw08TRmkView;

  /**
   * Private, so instances come only from bind. Arguments must line up with the fields exactly:
   * many neighbouring parameters share a type, so a swap would still compile but put views in the
   * wrong fields.
   */
  private W08saleTabletBinding(@NonNull View rootView, @Nullable ConstraintLayout c08img,
      @Nullable LinearLayout c08img2, @Nullable LinearLayout c08loading, @Nullable Button ocb08Tpayment,
      @Nullable ConstraintLayout ocl08Tcustomer, @Nullable ImageButton ocm08Tadd,
      @Nullable Button ocm08Tadd2, @Nullable ImageButton ocm08Tcamera, @Nullable Button ocm08Tclose,
      @Nullable ImageButton ocm08Tgridmode, @Nullable ImageButton ocm08Tlistmode,
      @Nullable ImageButton ocm08TsearchBTN, @Nullable CCusVRecyCart ocv08cart,
      @Nullable CCusVRecyCart ocv08cartMode, @Nullable CCusVRecyFunc ocv08func,
      @Nullable CCusVRecyGroup ocv08gup, @Nullable CCusVRecyPdt ocv08pdt, @Nullable EditText oet08Tsearch,
      @Nullable FrameLayout ofl08Tfram1, @Nullable ImageButton oib08Tbtnleft,
      @Nullable ImageButton oib08Tbtnright, @Nullable ImageButton oib08Tfunc,
      @Nullable ImageButton oib08Tsearch, @Nullable ImageView oiv08Logocst,
      @Nullable ImageView oiv08img, @Nullable ImageView oiv08img2, @Nullable LinearLayout oll08TcartMode,
      @Nullable LinearLayout oll08channel, @Nullable LinearLayout oll08search,
      @Nullable LinearLayout oll08tpage, @Nullable ProgressBar opg08loading,
      @Nullable RelativeLayout orl08Tcustomer, @Nullable Spinner osn08Tspin,
      @Nullable Spinner osv08spinnertablet, @Nullable TextView otv08Tcarno,
      @Nullable TextView otv08Tcustomername, @Nullable TextView otv08Texp,
      @Nullable TextView otv08TnumberCount, @Nullable TextView otv08Tpage,
      @Nullable TextView otv08Tpdtname, @Nullable TextView otv08Tpdtvalue,
      @Nullable TextView otv08Tpointleft, @Nullable TextView otv08Tpricelevel,
      @Nullable TextView otv08Ttotal, @Nullable TextView otv08channel,
      @Nullable WcnRmkBinding ovw08TRmkView) {
    // Stored as given, with no further lookups; each later field access reads these cached
    // references.
    this.rootView = rootView;
    this.c08img = c08img;
    this.c08img2 = c08img2;
    this.c08loading = c08loading;
    this.ocb08Tpayment = ocb08Tpayment;
    this.ocl08Tcustomer = ocl08Tcustomer;
    this.ocm08Tadd = ocm08Tadd;
    this.ocm08Tadd2 = ocm08Tadd2;
    this.ocm08Tcamera = ocm08Tcamera;
    this.ocm08Tclose = ocm08Tclose;
    this.ocm08Tgridmode = ocm08Tgridmode;
    this.ocm08Tlistmode = ocm08Tlistmode;
    this.ocm08TsearchBTN = ocm08TsearchBTN;
    this.ocv08cart = ocv08cart;
    this.ocv08cartMode = ocv08cartMode;
    this.ocv08func = ocv08func;
    this.ocv08gup = ocv08gup;
    this.ocv08pdt = ocv08pdt;
    this.oet08Tsearch = oet08Tsearch;
    this.ofl08Tfram1 = ofl08Tfram1;
    this.oib08Tbtnleft = oib08Tbtnleft;
    this.oib08Tbtnright = oib08Tbtnright;
    this.oib08Tfunc = oib08Tfunc;
    this.oib08Tsearch = oib08Tsearch;
    this.oiv08Logocst = oiv08Logocst;
    this.oiv08img = oiv08img;
    this.oiv08img2 = oiv08img2;
    this.oll08TcartMode = oll08TcartMode;
    this.oll08channel = oll08channel;
    this.oll08search = oll08search;
    this.oll08tpage = oll08tpage;
    this.opg08loading = opg08loading;
    this.orl08Tcustomer = orl08Tcustomer;
    this.osn08Tspin = osn08Tspin;
    this.osv08spinnertablet = osv08spinnertablet;
    this.otv08Tcarno = otv08Tcarno;
    this.otv08Tcustomername = otv08Tcustomername;
    this.otv08Texp = otv08Texp;
    this.otv08TnumberCount = otv08TnumberCount;
    this.otv08Tpage = otv08Tpage;
    this.otv08Tpdtname = otv08Tpdtname;
    this.otv08Tpdtvalue = otv08Tpdtvalue;
    this.otv08Tpointleft = otv08Tpointleft;
    this.otv08Tpricelevel = otv08Tpricelevel;
    this.otv08Ttotal = otv08Ttotal;
    this.otv08channel = otv08channel;
    this.ovw08TRmkView = ovw08TRmkView;
  }

  /**
   * Returns the same root that was passed to bind. After inflate, that is the view built from
   * w08sale_tablet, not the parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere; the caller must add it to a view tree.
   */
  @NonNull
  public static W08saleTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static W08saleTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent. Attaching is left to the addView below. With attach set to true, inflate would
    // return parent instead, so this keeps the layout's own root going to bind.
    View root = inflater.inflate(R.layout.w08sale_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same subtree either way.
    return bind(root);
  }

  /**
   * Each lookup searches the tree under rootView for one id, and an id with no match yields null
   * instead of an error, so a partly matching tree still gives a binding. If a view is found but
   * has a different class than its local, the implicit cast on assignment throws
   * ClassCastException.
   */
  @NonNull
  public static W08saleTabletBinding bind(@NonNull View rootView) {
    // Every view is optional in this layout, so missing ones stay null.
    ConstraintLayout c08img = ViewBindings.findChildViewById(rootView, R.id.c08img);
    LinearLayout c08img2 = ViewBindings.findChildViewById(rootView, R.id.c08img2);
    LinearLayout c08loading = ViewBindings.findChildViewById(rootView, R.id.c08loading);
    Button ocb08Tpayment = ViewBindings.findChildViewById(rootView, R.id.ocb08Tpayment);
    ConstraintLayout ocl08Tcustomer = ViewBindings.findChildViewById(rootView, R.id.ocl08Tcustomer);
    ImageButton ocm08Tadd = ViewBindings.findChildViewById(rootView, R.id.ocm08Tadd);
    Button ocm08Tadd2 = ViewBindings.findChildViewById(rootView, R.id.ocm08Tadd2);
    ImageButton ocm08Tcamera = ViewBindings.findChildViewById(rootView, R.id.ocm08Tcamera);
    Button ocm08Tclose = ViewBindings.findChildViewById(rootView, R.id.ocm08Tclose);
    ImageButton ocm08Tgridmode = ViewBindings.findChildViewById(rootView, R.id.ocm08Tgridmode);
    ImageButton ocm08Tlistmode = ViewBindings.findChildViewById(rootView, R.id.ocm08Tlistmode);
    ImageButton ocm08TsearchBTN = ViewBindings.findChildViewById(rootView, R.id.ocm08TsearchBTN);
    // The four custom list views are looked up like the plain widgets and stay null when their ids
    // are absent.
    CCusVRecyCart ocv08cart = ViewBindings.findChildViewById(rootView, R.id.ocv08cart);
    CCusVRecyCart ocv08cartMode = ViewBindings.findChildViewById(rootView, R.id.ocv08cartMode);
    CCusVRecyFunc ocv08func = ViewBindings.findChildViewById(rootView, R.id.ocv08func);
    CCusVRecyGroup ocv08gup = ViewBindings.findChildViewById(rootView, R.id.ocv08gup);
    CCusVRecyPdt ocv08pdt = ViewBindings.findChildViewById(rootView, R.id.ocv08pdt);
    EditText oet08Tsearch = ViewBindings.findChildViewById(rootView, R.id.oet08Tsearch);
    FrameLayout ofl08Tfram1 = ViewBindings.findChildViewById(rootView, R.id.ofl08Tfram1);
    ImageButton oib08Tbtnleft = ViewBindings.findChildViewById(rootView, R.id.oib08Tbtnleft);
    ImageButton oib08Tbtnright = ViewBindings.findChildViewById(rootView, R.id.oib08Tbtnright);
    ImageButton oib08Tfunc = ViewBindings.findChildViewById(rootView, R.id.oib08Tfunc);
    ImageButton oib08Tsearch = ViewBindings.findChildViewById(rootView, R.id.oib08Tsearch);
    ImageView oiv08Logocst = ViewBindings.findChildViewById(rootView, R.id.oiv08Logocst);
    ImageView oiv08img = ViewBindings.findChildViewById(rootView, R.id.oiv08img);
    ImageView oiv08img2 = ViewBindings.findChildViewById(rootView, R.id.oiv08img2);
    LinearLayout oll08TcartMode = ViewBindings.findChildViewById(rootView, R.id.oll08TcartMode);
    LinearLayout oll08channel = ViewBindings.findChildViewById(rootView, R.id.oll08channel);
    LinearLayout oll08search = ViewBindings.findChildViewById(rootView, R.id.oll08search);
    LinearLayout oll08tpage = ViewBindings.findChildViewById(rootView, R.id.oll08tpage);
    ProgressBar opg08loading = ViewBindings.findChildViewById(rootView, R.id.opg08loading);
    RelativeLayout orl08Tcustomer = ViewBindings.findChildViewById(rootView, R.id.orl08Tcustomer);
    Spinner osn08Tspin = ViewBindings.findChildViewById(rootView, R.id.osn08Tspin);
    Spinner osv08spinnertablet = ViewBindings.findChildViewById(rootView, R.id.osv08spinnertablet);
    TextView otv08Tcarno = ViewBindings.findChildViewById(rootView, R.id.otv08Tcarno);
    TextView otv08Tcustomername = ViewBindings.findChildViewById(rootView, R.id.otv08Tcustomername);
    TextView otv08Texp = ViewBindings.findChildViewById(rootView, R.id.otv08Texp);
    TextView otv08TnumberCount = ViewBindings.findChildViewById(rootView, R.id.otv08Tnumber_count);
    TextView otv08Tpage = ViewBindings.findChildViewById(rootView, R.id.otv08Tpage);
    TextView otv08Tpdtname = ViewBindings.findChildViewById(rootView, R.id.otv08Tpdtname);
    TextView otv08Tpdtvalue = ViewBindings.findChildViewById(rootView, R.id.otv08Tpdtvalue);
    TextView otv08Tpointleft = ViewBindings.findChildViewById(rootView, R.id.otv08Tpointleft);
    TextView otv08Tpricelevel = ViewBindings.findChildViewById(rootView, R.id.otv08Tpricelevel);
    TextView otv08Ttotal = ViewBindings.findChildViewById(rootView, R.id.otv08Ttotal);
    TextView otv08channel = ViewBindings.findChildViewById(rootView, R.id.otv08channel);
    // Looked up as a plain View because the included block is exposed through its own binding
    // class rather than a widget type.
    View ovw08TRmkView = ViewBindings.findChildViewById(rootView, R.id.ovw08TRmkView);
    // Only a found view is passed to WcnRmkBinding.bind, so the nested binding stays null instead
    // of binding a null root.
    WcnRmkBinding ovw08TRmkView__ = ovw08TRmkView != null ? WcnRmkBinding.bind(ovw08TRmkView) : null;

    // Results are passed in field order; the constructor does no lookups of its own.
    return new W08saleTabletBinding(rootView, c08img, c08img2, c08loading, ocb08Tpayment,
        ocl08Tcustomer, ocm08Tadd, ocm08Tadd2, ocm08Tcamera, ocm08Tclose, ocm08Tgridmode,
        ocm08Tlistmode, ocm08TsearchBTN, ocv08cart, ocv08cartMode, ocv08func, ocv08gup, ocv08pdt,
        oet08Tsearch, ofl08Tfram1, oib08Tbtnleft, oib08Tbtnright, oib08Tfunc, oib08Tsearch,
        oiv08Logocst, oiv08img, oiv08img2, oll08TcartMode, oll08channel, oll08search, oll08tpage,
        opg08loading, orl08Tcustomer, osn08Tspin, osv08spinnertablet, otv08Tcarno,
        otv08Tcustomername, otv08Texp, otv08TnumberCount, otv08Tpage, otv08Tpdtname,
        otv08Tpdtvalue, otv08Tpointleft, otv08Tpricelevel, otv08Ttotal, otv08channel,
        ovw08TRmkView__);
  }
}
