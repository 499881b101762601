/*
 * Binds the views of the activity_servant layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind checks three required ids in order: the navigation include, which
 * it wraps in a CustomNavigationBinding, then recyclerView, then webSiteView. Any missing one ends
 * the search with a NullPointerException that names it.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class ActivityServantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included navigation layout, built in bind from the include's root
   * view.
   */
  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView webSiteView;

  private ActivityServantBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavigationBinding includeToolbarNavigation,
      @NonNull RecyclerView recyclerView, @NonNull TextView webSiteView) {
    this.rootView = rootView;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.recyclerView = recyclerView;
    this.webSiteView = webSiteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. A given parent only shapes the layout parameters, and
    // attaching happens on the next lines when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_servant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // Binding the include here, before recyclerView and webSiteView are checked, means anything
      // this call throws surfaces ahead of a missing later view.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.webSiteView;
      TextView webSiteView = ViewBindings.findChildViewById(rootView, id);
      if (webSiteView == null) {
        break missingId;
      }

      return new ActivityServantBinding((ConstraintLayout) rootView,
          binding_includeToolbarNavigation, recyclerView, webSiteView);
    }
    // Reached only after a break, with id naming the first of the three required views that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
