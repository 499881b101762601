/*
 * Gives typed access to the activity_navigation layout, whose root is a DrawerLayout holding a
 * fragment container and a NavigationView. inflate builds the tree and passes it to bind. bind
 * takes the drawer from the root itself, then looks up the other two views by id before calling
 * the private constructor. A missing child raises an exception naming its id.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetkacou.R;

public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, since bind stores the cast root in both fields. No separate id
   * lookup exists for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navView;

  private ActivityNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The root is added on the next lines
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    // The root view is itself the drawer layout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      // Searched as a child of the drawer. The fragment container is found by nav_host_fragment
      // and must be a FragmentContainerView.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field. Both casts act on the same object,
      // so both fields always hold the same reference.
      return new ActivityNavigationBinding((DrawerLayout) rootView, drawerLayout, navHostFragment,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the entry name of the missing id, such as id/nav_view when only the
    // navigation view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
