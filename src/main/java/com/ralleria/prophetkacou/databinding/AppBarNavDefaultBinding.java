/*
 * Binds app_bar_nav_default, whose root is itself the only bound view. bind casts the root to
 * AppBarLayout and stores it as both the private root and the public appBarLayout field, so both
 * name the same object. No child lookups happen, so there is no missing-view error here; a root of
 * another type fails with ClassCastException.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetkacou.R;

public final class AppBarNavDefaultBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  private AppBarNavDefaultBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNavDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNavDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_nav_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNavDefaultBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would end up in both
    // non-null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    return new AppBarNavDefaultBinding((AppBarLayout) rootView, appBarLayout);
  }
}
