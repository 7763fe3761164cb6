/*
 * Holds typed references to the views of the bottom_sheet_amaran layout, so callers reach them as
 * fields instead of searching the tree each time. An instance comes from inflate, which builds the
 * tree and hands it to bind, or from calling bind directly on a tree that is already inflated.
 * bind looks up each required child by ID and wraps the included progress layout in its own
 * binding. Only after every lookup succeeds does it call the private constructor, so each field of
 * a returned instance is non-null and final.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetAmaranBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot, whose return type is narrowed
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText amaranEdittext;

  @NonNull
  public final ProgressBar amaranProgressBar;

  @NonNull
  public final EpoxyRecyclerView amaranRecyclerView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final LinearLayoutCompat inputContainer;

  /**
   * Holds a binding object built from the included view, not the view itself.
   */
  @NonNull
  public final UploadProgressLayoutBinding progressLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private BottomSheetAmaranBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText amaranEdittext, @NonNull ProgressBar amaranProgressBar,
      @NonNull EpoxyRecyclerView amaranRecyclerView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageButton buttonClose, @NonNull FloatingActionButton fabSend,
      @NonNull LinearLayoutCompat inputContainer, @NonNull UploadProgressLayoutBinding progressLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.amaranEdittext = amaranEdittext;
    this.amaranProgressBar = amaranProgressBar;
    this.amaranRecyclerView = amaranRecyclerView;
    this.appbarLayout = appbarLayout;
    this.buttonClose = buttonClose;
    this.fabSend = fabSend;
    this.inputContainer = inputContainer;
    this.progressLayout = progressLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAmaranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // parameters without attaching it; the next step attaches it instead. When attachToParent is
    // true, parent is dereferenced, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_amaran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAmaranBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first lookup that returns null. Because id is set before
    // each lookup, it then holds the missing view's ID. For example, with amaranEdittext present
    // and amaranProgressBar absent, id ends as R.id.amaranProgressBar, and that name is reported.
    missingId: {
      id = R.id.amaranEdittext;
      AppCompatEditText amaranEdittext = ViewBindings.findChildViewById(rootView, id);
      if (amaranEdittext == null) {
        break missingId;
      }

      id = R.id.amaranProgressBar;
      ProgressBar amaranProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (amaranProgressBar == null) {
        break missingId;
      }

      id = R.id.amaranRecyclerView;
      EpoxyRecyclerView amaranRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (amaranRecyclerView == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.fabSend;
      FloatingActionButton fabSend = ViewBindings.findChildViewById(rootView, id);
      if (fabSend == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayoutCompat inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The include is found by its own ID and then passed to UploadProgressLayoutBinding.bind
      // before the remaining lookups run.
      UploadProgressLayoutBinding binding_progressLayout = UploadProgressLayoutBinding.bind(progressLayout);

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetAmaranBinding((RelativeLayout) rootView, amaranEdittext,
          amaranProgressBar, amaranRecyclerView, appbarLayout, buttonClose, fabSend,
          inputContainer, binding_progressLayout, toolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
