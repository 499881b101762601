/*
 * Gives typed access to the views of the activity_other_flag layout: an included downloading card,
 * an included toolbar and a RecyclerView. inflate builds the tree and passes it to bind. bind
 * finds the card, the toolbar and the list in that order, wrapping each include in its own
 * binding. Any missing view ends binding with an exception, so a returned instance holds all
 * three.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class ActivityOtherFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the card's binding, built by DownloadingDialogBinding.bind, so the card's inner views
   * are checked when this binding is created.
   */
  @NonNull
  public final DownloadingDialogBinding cardViewDownloading;

  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  /**
   * The RecyclerView is found under rv_other_flag. This binding only exposes it and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvOtherFlag;

  /**
   * Reached only from bind, after the card, toolbar and list have all been found and bound.
   */
  private ActivityOtherFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadingDialogBinding cardViewDownloading,
      @NonNull CustomNavigationBinding includeToolbarNavigation,
      @NonNull RecyclerView rvOtherFlag) {
    this.rootView = rootView;
    this.cardViewDownloading = cardViewDownloading;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.rvOtherFlag = rvOtherFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as attaching
    // directly, but bind always receives the root view. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_other_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherFlagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardViewDownloading;
      View cardViewDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDownloading == null) {
        break missingId;
      }
      // If the card's own children are incomplete, its bind throws here, before the toolbar
      // lookup.
      DownloadingDialogBinding binding_cardViewDownloading = DownloadingDialogBinding.bind(cardViewDownloading);

      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // The toolbar include is bound the same way and may throw its own missing-view exception
      // before rv_other_flag is searched.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.rv_other_flag;
      RecyclerView rvOtherFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherFlag == null) {
        break missingId;
      }

      // The cast fixes the expected root type as ConstraintLayout. A different root type throws
      // ClassCastException here.
      return new ActivityOtherFlagBinding((ConstraintLayout) rootView,
          binding_cardViewDownloading, binding_includeToolbarNavigation, rvOtherFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds whichever lookup failed first, for example rv_other_flag when only the list is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
