/*
 * Binds the views of the activity_tab_ville layout: a bottom navigation view, a FrameLayout and
 * the included navigation layout. inflate builds the tree and hands its root to bind. bind finds
 * the three ids in order, wraps the include in a CustomNavigationBinding and only then builds the
 * object. A missing id ends the search with a NullPointerException that names it.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralleria.prophetkacou.R;

public final class ActivityTabVilleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * bottomNav and frameLayout are plain views, but this field wraps the include in its own
   * binding.
   */
  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  private ActivityTabVilleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout frameLayout,
      @NonNull CustomNavigationBinding includeToolbarNavigation) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.frameLayout = frameLayout;
    this.includeToolbarNavigation = includeToolbarNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabVilleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabVilleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_ville, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabVilleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Unlike in the research and servant bindings, the include is looked up last here. A missing
      // bottomNav or frameLayout is therefore reported before any problem with the include.
      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      // Reached only when all three lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the root is of another class.
      return new ActivityTabVilleBinding((ConstraintLayout) rootView, bottomNav, frameLayout,
          binding_includeToolbarNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
