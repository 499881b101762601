/*
 * Binds app_bar_navigation, a CoordinatorLayout root with an AppBarLayout, Toolbar, LinearLayout,
 * ImageView and TextView found below it. inflate builds the tree and hands the root to bind, which
 * resolves those five views by id in a fixed order. The binding holds them plus the root.
 * appBarNav and the private root are the same CoordinatorLayout, so callers may use either. One
 * absent child aborts bind with a NullPointerException naming the first missing id.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetkacou.R;

public final class AppBarNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAppBarNavigation;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout appBarNav;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final LinearLayout llToolbarAppBarNavigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleAbNav;

  private AppBarNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAppBarNavigation, @NonNull CoordinatorLayout appBarNav,
      @NonNull ImageView ivIconSearch, @NonNull LinearLayout llToolbarAppBarNavigation,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitleAbNav) {
    this.rootView = rootView;
    this.ablAppBarNavigation = ablAppBarNavigation;
    this.appBarNav = appBarNav;
    this.ivIconSearch = ivIconSearch;
    this.llToolbarAppBarNavigation = llToolbarAppBarNavigation;
    this.toolbar = toolbar;
    this.tvTitleAbNav = tvTitleAbNav;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here shapes the root's layout params even when attachToParent is false;
    // with true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.app_bar_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names. For example, if toolbar and tv_title_ab_nav
      // are both absent, id is R.id.toolbar when the block is left, so only the toolbar is
      // reported.
      id = R.id.abl_app_bar_navigation;
      AppBarLayout ablAppBarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ablAppBarNavigation == null) {
        break missingId;
      }

      // No lookup or null check is needed because appBarNav is the root itself. A root of another
      // type throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout appBarNav = (CoordinatorLayout) rootView;

      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_app_bar_navigation;
      LinearLayout llToolbarAppBarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarAppBarNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_ab_nav;
      TextView tvTitleAbNav = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAbNav == null) {
        break missingId;
      }

      return new AppBarNavigationBinding((CoordinatorLayout) rootView, ablAppBarNavigation,
          appBarNav, ivIconSearch, llToolbarAppBarNavigation, toolbar, tvTitleAbNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
