/*
 * Holds typed references to the views of the w39pdt_tranferin layout, whose root is a FrameLayout.
 * Both inflate methods end in bind, and bind can also be called on a view inflated elsewhere. bind
 * looks up each child by id in a fixed order, stops at the first missing one and throws, so an
 * object exists only when every view was found. The header is held as its own W08headerBinding
 * rather than as a plain view.
 */
package com.jalvarel.adapos5mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvarel.adapos5mobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class W39pdtTranferinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button ocm39upload;

  @NonNull
  public final EditText oet39date;

  @NonNull
  public final FloatingActionButton ofb39addDoc;

  /**
   * Same object as the root view: the root carries this id, so bind gets it by casting rather than
   * by a lookup.
   */
  @NonNull
  public final FrameLayout ofl39FrameContent;

  @NonNull
  public final LinearLayout oll39mainpage;

  @NonNull
  public final RecyclerView orv39listdoc;

  /**
   * A nested binding, built by W08headerBinding.bind from the view with id w39header.
   */
  @NonNull
  public final W08headerBinding w39header;

  private W39pdtTranferinBinding(@NonNull FrameLayout rootView, @NonNull Button ocm39upload,
      @NonNull EditText oet39date, @NonNull FloatingActionButton ofb39addDoc,
      @NonNull FrameLayout ofl39FrameContent, @NonNull LinearLayout oll39mainpage,
      @NonNull RecyclerView orv39listdoc, @NonNull W08headerBinding w39header) {
    this.rootView = rootView;
    this.ocm39upload = ocm39upload;
    this.oet39date = oet39date;
    this.ofb39addDoc = ofb39addDoc;
    this.ofl39FrameContent = ofl39FrameContent;
    this.oll39mainpage = oll39mainpage;
    this.orv39listdoc = orv39listdoc;
    this.w39header = w39header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W39pdtTranferinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W39pdtTranferinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from its
    // layout_ attributes. The root is added by hand below, so with attachToParent true a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.w39pdt_tranferin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W39pdtTranferinBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ocm39upload;
      Button ocm39upload = ViewBindings.findChildViewById(rootView, id);
      if (ocm39upload == null) {
        break missingId;
      }

      id = R.id.oet39date;
      EditText oet39date = ViewBindings.findChildViewById(rootView, id);
      if (oet39date == null) {
        break missingId;
      }

      id = R.id.ofb39addDoc;
      FloatingActionButton ofb39addDoc = ViewBindings.findChildViewById(rootView, id);
      if (ofb39addDoc == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and never tests rootView itself, so the root is
      // cast instead; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout ofl39FrameContent = (FrameLayout) rootView;

      id = R.id.oll39mainpage;
      LinearLayout oll39mainpage = ViewBindings.findChildViewById(rootView, id);
      if (oll39mainpage == null) {
        break missingId;
      }

      id = R.id.orv39listdoc;
      RecyclerView orv39listdoc = ViewBindings.findChildViewById(rootView, id);
      if (orv39listdoc == null) {
        break missingId;
      }

      id = R.id.w39header;
      View w39header = ViewBindings.findChildViewById(rootView, id);
      if (w39header == null) {
        break missingId;
      }
      W08headerBinding binding_w39header = W08headerBinding.bind(w39header);

      return new W39pdtTranferinBinding((FrameLayout) rootView, ocm39upload, oet39date, ofb39addDoc,
          ofl39FrameContent, oll39mainpage, orv39listdoc, binding_w39header);
    }
    // Reached only through a break. getResourceName gives a name of the form package:id/entry, so
    // a layout lacking oet39date yields a message ending in id/oet39date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
