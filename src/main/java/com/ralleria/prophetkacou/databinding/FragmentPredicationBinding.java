/*
 * Gives typed access to the predication layout: a LinearLayout root, a nested binding for the
 * included app bar, a TabLayout and a ViewPager. bind resolves the include first and wraps it in
 * AppBarNavigationBinding, then finds tabLayout and viewPager; inflate creates the tree and defers
 * to bind. A missing view stops the lookup and is reported by its resource name.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralleria.prophetkacou.R;

/**
 * Binding for fragment_predication: the included app_bar_navigation toolbar, the tabs and the
 * pager they follow.
 */
public final class FragmentPredicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarNavigationBinding includeAppBarNavigation;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPredicationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarNavigationBinding includeAppBarNavigation, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeAppBarNavigation = includeAppBarNavigation;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so parent here only sets
    // the root's layout params; true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_predication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include_app_bar_navigation;
      // The include is looked up as a plain View by the id on the include tag and is wrapped
      // below.
      View includeAppBarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeAppBarNavigation == null) {
        break missingId;
      }
      // This runs before tabLayout and viewPager are looked up, so anything
      // AppBarNavigationBinding.bind throws is raised first.
      AppBarNavigationBinding binding_includeAppBarNavigation = AppBarNavigationBinding.bind(includeAppBarNavigation);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPredicationBinding((LinearLayout) rootView,
          binding_includeAppBarNavigation, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
