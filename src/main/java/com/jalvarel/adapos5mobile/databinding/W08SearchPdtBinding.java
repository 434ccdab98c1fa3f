/*
 * Gives typed references to the views of the w08_search_pdt layout, whose root is a RelativeLayout
 * holding a toolbar, a back button, two RecyclerViews, a container and several text views. Both
 * inflate methods create the root and pass it to bind, which looks up every child by id in a fixed
 * order. bind either wraps them with the root or throws NullPointerException naming the first view
 * it could not find. The constructor is private, so bind is the only way to get an instance.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W08SearchPdtBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the inflated root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ofl08DisplayContainer;

  @NonNull
  public final ImageButton oib08back;

  @NonNull
  public final LinearLayout orl08SelectView;

  @NonNull
  public final RecyclerView orv08SearchPdt;

  @NonNull
  public final RecyclerView orv08selectGbm;

  @NonNull
  public final Toolbar otoCNToolbar;

  @NonNull
  public final TextView otv08BarCode;

  @NonNull
  public final TextView otv08PdtCode;

  @NonNull
  public final TextView otv08PdtName;

  @NonNull
  public final TextView otv08PunName;

  @NonNull
  public final TextView otv08headSelect;

  private W08SearchPdtBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ofl08DisplayContainer, @NonNull ImageButton oib08back,
      @NonNull LinearLayout orl08SelectView, @NonNull RecyclerView orv08SearchPdt,
      @NonNull RecyclerView orv08selectGbm, @NonNull Toolbar otoCNToolbar,
      @NonNull TextView otv08BarCode, @NonNull TextView otv08PdtCode, @NonNull TextView otv08PdtName,
      @NonNull TextView otv08PunName, @NonNull TextView otv08headSelect) {
    this.rootView = rootView;
    this.ofl08DisplayContainer = ofl08DisplayContainer;
    this.oib08back = oib08back;
    this.orl08SelectView = orl08SelectView;
    this.orv08SearchPdt = orv08SearchPdt;
    this.orv08selectGbm = orv08selectGbm;
    this.otoCNToolbar = otoCNToolbar;
    this.otv08BarCode = otv08BarCode;
    this.otv08PdtCode = otv08PdtCode;
    this.otv08PdtName = otv08PdtName;
    this.otv08PunName = otv08PunName;
    this.otv08headSelect = otv08headSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root that need a parent to
   * resolve are dropped, and the root is not attached anywhere.
   */
  @NonNull
  public static W08SearchPdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters suited to it;
   * attaching is a separate addView call. When attachToParent is true, parent must be non-null,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static W08SearchPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w08_search_pdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up inside the labeled block, and id is overwritten before every lookup.
   * When a lookup returns null and the break fires, id therefore still names the view that was
   * missing.
   */
  @NonNull
  public static W08SearchPdtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ofl08DisplayContainer;
      FrameLayout ofl08DisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ofl08DisplayContainer == null) {
        break missingId;
      }

      id = R.id.oib08back;
      ImageButton oib08back = ViewBindings.findChildViewById(rootView, id);
      if (oib08back == null) {
        break missingId;
      }

      id = R.id.orl08SelectView;
      LinearLayout orl08SelectView = ViewBindings.findChildViewById(rootView, id);
      if (orl08SelectView == null) {
        break missingId;
      }

      id = R.id.orv08SearchPdt;
      RecyclerView orv08SearchPdt = ViewBindings.findChildViewById(rootView, id);
      if (orv08SearchPdt == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field uses camel case; both refer to the same
      // view.
      id = R.id.orv08select_gbm;
      RecyclerView orv08selectGbm = ViewBindings.findChildViewById(rootView, id);
      if (orv08selectGbm == null) {
        break missingId;
      }

      id = R.id.otoCNToolbar;
      Toolbar otoCNToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otoCNToolbar == null) {
        break missingId;
      }

      id = R.id.otv08BarCode;
      TextView otv08BarCode = ViewBindings.findChildViewById(rootView, id);
      if (otv08BarCode == null) {
        break missingId;
      }

      id = R.id.otv08PdtCode;
      TextView otv08PdtCode = ViewBindings.findChildViewById(rootView, id);
      if (otv08PdtCode == null) {
        break missingId;
      }

      id = R.id.otv08PdtName;
      TextView otv08PdtName = ViewBindings.findChildViewById(rootView, id);
      if (otv08PdtName == null) {
        break missingId;
      }

      id = R.id.otv08PunName;
      TextView otv08PunName = ViewBindings.findChildViewById(rootView, id);
      if (otv08PunName == null) {
        break missingId;
      }

      id = R.id.otv08head_select;
      TextView otv08headSelect = ViewBindings.findChildViewById(rootView, id);
      if (otv08headSelect == null) {
        break missingId;
      }

      // Built only once all eleven children were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new W08SearchPdtBinding((RelativeLayout) rootView, ofl08DisplayContainer, oib08back,
          orl08SelectView, orv08SearchPdt, orv08selectGbm, otoCNToolbar, otv08BarCode, otv08PdtCode,
          otv08PdtName, otv08PunName, otv08headSelect);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.jalvarel.adapos5mobile:id/otv08BarCode".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view; views later in the lookup order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
