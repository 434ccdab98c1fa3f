/*
 * Binds the w05download layout, a LinearLayout root with three check boxes, a download button, two
 * text fields, a FrameLayout, two child LinearLayouts and a RecyclerView. bind resolves the ten
 * children in declaration order and aborts on the first missing one with a NullPointerException
 * that carries its resource name. Otherwise it hands them all, plus the root cast to LinearLayout,
 * to the private constructor. bind is public, so an already inflated tree goes through the same
 * checks as one made by inflate.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;

public final class W05downloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ocb05checkall;

  @NonNull
  public final CheckBox ocb05checkdate;

  @NonNull
  public final CheckBox ocb05checkdel;

  @NonNull
  public final Button ocm05download;

  @NonNull
  public final EditText oet05DateTo;

  @NonNull
  public final EditText oet05Search;

  /**
   * Held as a FrameLayout, so only FrameLayout and ViewGroup methods are available on it without a
   * cast.
   */
  @NonNull
  public final FrameLayout ofl05Content;

  /**
   * oll05container and oll05showdate are two LinearLayout children with separate ids. Neither one
   * is the root.
   */
  @NonNull
  public final LinearLayout oll05container;

  @NonNull
  public final LinearLayout oll05showdate;

  /**
   * A RecyclerView shows nothing until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView olv05listdownload;

  private W05downloadBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ocb05checkall,
      @NonNull CheckBox ocb05checkdate, @NonNull CheckBox ocb05checkdel,
      @NonNull Button ocm05download, @NonNull EditText oet05DateTo, @NonNull EditText oet05Search,
      @NonNull FrameLayout ofl05Content, @NonNull LinearLayout oll05container,
      @NonNull LinearLayout oll05showdate, @NonNull RecyclerView olv05listdownload) {
    this.rootView = rootView;
    this.ocb05checkall = ocb05checkall;
    this.ocb05checkdate = ocb05checkdate;
    this.ocb05checkdel = ocb05checkdel;
    this.ocm05download = ocm05download;
    this.oet05DateTo = oet05DateTo;
    this.oet05Search = oet05Search;
    this.ofl05Content = ofl05Content;
    this.oll05container = oll05container;
    this.oll05showdate = oll05showdate;
    this.olv05listdownload = olv05listdownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W05downloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached, without layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W05downloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w05download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W05downloadBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    // The ten checks run in sequence. A layout lacking both ocb05checkdel and olv05listdownload
    // reports only ocb05checkdel, because that check runs first; the later missing id shows up
    // only once the earlier one is present.
    missingId: {
      id = R.id.ocb05checkall;
      CheckBox ocb05checkall = ViewBindings.findChildViewById(rootView, id);
      if (ocb05checkall == null) {
        break missingId;
      }

      id = R.id.ocb05checkdate;
      CheckBox ocb05checkdate = ViewBindings.findChildViewById(rootView, id);
      if (ocb05checkdate == null) {
        break missingId;
      }

      id = R.id.ocb05checkdel;
      CheckBox ocb05checkdel = ViewBindings.findChildViewById(rootView, id);
      if (ocb05checkdel == null) {
        break missingId;
      }

      id = R.id.ocm05download;
      Button ocm05download = ViewBindings.findChildViewById(rootView, id);
      if (ocm05download == null) {
        break missingId;
      }

      id = R.id.oet05DateTo;
      EditText oet05DateTo = ViewBindings.findChildViewById(rootView, id);
      if (oet05DateTo == null) {
        break missingId;
      }

      id = R.id.oet05Search;
      EditText oet05Search = ViewBindings.findChildViewById(rootView, id);
      if (oet05Search == null) {
        break missingId;
      }

      // From here on the types differ from the earlier children, and a view with the right id but
      // the wrong class throws ClassCastException at the assignment.
      id = R.id.ofl05Content;
      FrameLayout ofl05Content = ViewBindings.findChildViewById(rootView, id);
      if (ofl05Content == null) {
        break missingId;
      }

      id = R.id.oll05container;
      LinearLayout oll05container = ViewBindings.findChildViewById(rootView, id);
      if (oll05container == null) {
        break missingId;
      }

      id = R.id.oll05showdate;
      LinearLayout oll05showdate = ViewBindings.findChildViewById(rootView, id);
      if (oll05showdate == null) {
        break missingId;
      }

      id = R.id.olv05listdownload;
      RecyclerView olv05listdownload = ViewBindings.findChildViewById(rootView, id);
      if (olv05listdownload == null) {
        break missingId;
      }

      // Argument order must follow the constructor. The three CheckBoxes, the two EditTexts and
      // the two LinearLayouts each share a type, so a swap would compile yet bind the wrong views.
      return new W05downloadBinding((LinearLayout) rootView, ocb05checkall, ocb05checkdate,
          ocb05checkdel, ocm05download, oet05DateTo, oet05Search, ofl05Content, oll05container,
          oll05showdate, olv05listdownload);
    }
    // id always holds one of the R.id constants assigned above, so the name lookup reports the
    // view whose check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
