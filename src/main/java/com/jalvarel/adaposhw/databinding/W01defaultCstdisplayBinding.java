/*
 * Binds the views of the customer-display layout to typed fields. `inflate` builds the layout's
 * view tree, optionally adds it to a parent, and passes it to `bind`. `bind` looks up each of the
 * twelve required children by id and builds the binding only when all of them are found. Callers
 * use `getRoot` to get the layout's top view, for example as a dialog's content. A layout that
 * lacks any of these ids makes `bind` throw rather than return a partly filled binding.
 */
package com.jalvarel.adaposhw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

@SuppressWarnings("all")
public final class W01defaultCstdisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat lastBill;

  @NonNull
  public final ImageView oiv01imageads;

  @NonNull
  public final ImageView oiv01imagepay;

  @NonNull
  public final LinearLayout oll01contentpay;

  @NonNull
  public final LinearLayout oll01saledisplay;

  @NonNull
  public final LinearLayout oll01tools;

  @NonNull
  public final RecyclerView orv01listitem;

  @NonNull
  public final RecyclerView orv01rclist;

  @NonNull
  public final TextView otv01timepay;

  @NonNull
  public final TextView otv02SecScreen;

  @NonNull
  public final TextView otv02TitleTotol;

  @NonNull
  public final VideoView ovd01Videoads;

  /**
   * Private, so instances come only from `bind`, after every child view has been checked non-null;
   * the fields then never hold null.
   */
  private W01defaultCstdisplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat lastBill, @NonNull ImageView oiv01imageads,
      @NonNull ImageView oiv01imagepay, @NonNull LinearLayout oll01contentpay,
      @NonNull LinearLayout oll01saledisplay, @NonNull LinearLayout oll01tools,
      @NonNull RecyclerView orv01listitem, @NonNull RecyclerView orv01rclist,
      @NonNull TextView otv01timepay, @NonNull TextView otv02SecScreen,
      @NonNull TextView otv02TitleTotol, @NonNull VideoView ovd01Videoads) {
    this.rootView = rootView;
    this.lastBill = lastBill;
    this.oiv01imageads = oiv01imageads;
    this.oiv01imagepay = oiv01imagepay;
    this.oll01contentpay = oll01contentpay;
    this.oll01saledisplay = oll01saledisplay;
    this.oll01tools = oll01tools;
    this.orv01listitem = orv01listitem;
    this.orv01rclist = orv01rclist;
    this.otv01timepay = otv01timepay;
    this.otv02SecScreen = otv02SecScreen;
    this.otv02TitleTotol = otv02TitleTotol;
    this.ovd01Videoads = ovd01Videoads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W01defaultCstdisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the view tree stands alone and gets no layout
    // parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W01defaultCstdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand afterwards, so `bind` receives
    // the layout's own root rather than the parent. A true `attachToParent` therefore needs a
    // non-null parent, or `addView` fails.
    View root = inflater.inflate(R.layout.w01default_cstdisplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W01defaultCstdisplayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it still names the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labelled block past the return, so control reaches the
    // throw with the missing view's id in `id`. Lookups run in field order, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.lastBill;
      LinearLayoutCompat lastBill = ViewBindings.findChildViewById(rootView, id);
      if (lastBill == null) {
        break missingId;
      }

      id = R.id.oiv01imageads;
      ImageView oiv01imageads = ViewBindings.findChildViewById(rootView, id);
      if (oiv01imageads == null) {
        break missingId;
      }

      id = R.id.oiv01imagepay;
      ImageView oiv01imagepay = ViewBindings.findChildViewById(rootView, id);
      if (oiv01imagepay == null) {
        break missingId;
      }

      id = R.id.oll01contentpay;
      LinearLayout oll01contentpay = ViewBindings.findChildViewById(rootView, id);
      if (oll01contentpay == null) {
        break missingId;
      }

      id = R.id.oll01saledisplay;
      LinearLayout oll01saledisplay = ViewBindings.findChildViewById(rootView, id);
      if (oll01saledisplay == null) {
        break missingId;
      }

      id = R.id.oll01tools;
      LinearLayout oll01tools = ViewBindings.findChildViewById(rootView, id);
      if (oll01tools == null) {
        break missingId;
      }

      id = R.id.orv01listitem;
      RecyclerView orv01listitem = ViewBindings.findChildViewById(rootView, id);
      if (orv01listitem == null) {
        break missingId;
      }

      id = R.id.orv01rclist;
      RecyclerView orv01rclist = ViewBindings.findChildViewById(rootView, id);
      if (orv01rclist == null) {
        break missingId;
      }

      id = R.id.otv01timepay;
      TextView otv01timepay = ViewBindings.findChildViewById(rootView, id);
      if (otv01timepay == null) {
        break missingId;
      }

      id = R.id.otv02SecScreen;
      TextView otv02SecScreen = ViewBindings.findChildViewById(rootView, id);
      if (otv02SecScreen == null) {
        break missingId;
      }

      id = R.id.otv02TitleTotol;
      TextView otv02TitleTotol = ViewBindings.findChildViewById(rootView, id);
      if (otv02TitleTotol == null) {
        break missingId;
      }

      id = R.id.ovd01Videoads;
      VideoView ovd01Videoads = ViewBindings.findChildViewById(rootView, id);
      if (ovd01Videoads == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a `LinearLayout`; a root of any other type throws
      // `ClassCastException` here instead of the missing-view error.
      return new W01defaultCstdisplayBinding((LinearLayout) rootView, lastBill, oiv01imageads,
          oiv01imagepay, oll01contentpay, oll01saledisplay, oll01tools, orv01listitem, orv01rclist,
          otv01timepay, otv02SecScreen, otv02TitleTotol, ovd01Videoads);
    }
    // `getResourceName` turns the numeric id into its full resource name, such as
    // `package:id/oll01tools`, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
