/*
 * Inflates or wraps the w48customer_search_adapter layout, whose LinearLayout root holds four
 * TextViews, each exposed as a public final field. Both inflate overloads end in bind, which
 * checks the four TextView ids in order and throws a NullPointerException naming the first one
 * that is absent. oll48cst is not looked up; it is the root cast to LinearLayout, so oll48cst and
 * getRoot() are the same object.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W48customerSearchAdapterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, set by casting the root in bind.
   */
  @androidx.annotation.NonNull
  public final LinearLayout oll48cst;

  @androidx.annotation.NonNull
  public final TextView otv48cstid;

  @androidx.annotation.NonNull
  public final TextView otv48cstname;

  @androidx.annotation.NonNull
  public final TextView otv48cstphoneno;

  @androidx.annotation.NonNull
  public final TextView otv48csttaxid;

  /**
   * Private, so only bind builds instances, after every TextView has been found.
   */
  private W48customerSearchAdapterBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout oll48cst, @androidx.annotation.NonNull TextView otv48cstid,
      @androidx.annotation.NonNull TextView otv48cstname,
      @androidx.annotation.NonNull TextView otv48cstphoneno,
      @androidx.annotation.NonNull TextView otv48csttaxid) {
    this.rootView = rootView;
    this.oll48cst = oll48cst;
    this.otv48cstid = otv48cstid;
    this.otv48cstname = otv48cstname;
    this.otv48cstphoneno = otv48cstphoneno;
    this.otv48csttaxid = otv48csttaxid;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static W48customerSearchAdapterBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static W48customerSearchAdapterBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.w48customer_search_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static W48customerSearchAdapterBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any id is set. A root that is not a LinearLayout therefore throws
      // ClassCastException directly, and the break path below is never reached in that case.
      LinearLayout oll48cst = (LinearLayout) rootView;

      id = R.id.otv48cstid;
      // A view under this id that is not a TextView fails the assignment with ClassCastException
      // rather than breaking out.
      TextView otv48cstid = ViewBindings.findChildViewById(rootView, id);
      if (otv48cstid == null) {
        break missingId;
      }

      id = R.id.otv48cstname;
      TextView otv48cstname = ViewBindings.findChildViewById(rootView, id);
      if (otv48cstname == null) {
        break missingId;
      }

      id = R.id.otv48cstphoneno;
      TextView otv48cstphoneno = ViewBindings.findChildViewById(rootView, id);
      if (otv48cstphoneno == null) {
        break missingId;
      }

      id = R.id.otv48csttaxid;
      TextView otv48csttaxid = ViewBindings.findChildViewById(rootView, id);
      if (otv48csttaxid == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as oll48cst.
      return new W48customerSearchAdapterBinding((LinearLayout) rootView, oll48cst, otv48cstid,
          otv48cstname, otv48cstphoneno, otv48csttaxid);
    }
    // For example, if only otv48cstphoneno is absent, the resource name ends in
    // id/otv48cstphoneno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
