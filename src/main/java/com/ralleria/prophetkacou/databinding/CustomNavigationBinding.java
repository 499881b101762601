/*
 * Inflates the custom_navigation layout, or binds an existing tree, and exposes the root
 * AppBarLayout along with a back-arrow image, a home image and a title text as final fields.
 * inflate creates the tree and hands it to bind. bind looks up the three children in order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetkacou.R;

public final class CustomNavigationBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final TextView titleView;

  private CustomNavigationBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull ImageView homeImage,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.homeImage = homeImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own AppBarLayout; attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNavigationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Lookups run backArrowImage, homeImage, then titleView; if backArrowImage is absent the
      // block exits at once and the other two are never searched.
      id = R.id.backArrowImage;
      ImageView backArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.homeImage;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Callers of bind must pass a view that is an AppBarLayout, or this cast throws
      // ClassCastException even though all three children were found.
      return new CustomNavigationBinding((AppBarLayout) rootView, backArrowImage, homeImage,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
