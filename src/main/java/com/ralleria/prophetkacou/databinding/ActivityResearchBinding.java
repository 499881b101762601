/*
 * Binds the views of the activity_research layout to typed fields. inflate builds the tree and
 * hands its root to bind, which finds each required view in a fixed order and stops at the first
 * missing one with a NullPointerException naming its id. The included navigation layout is not
 * stored as a raw view. bind passes it on to CustomNavigationBinding.bind and keeps the resulting
 * binding. Only when all six lookups succeed does the private constructor receive the references.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.view.CustomTextView;

public final class ActivityResearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included navigation layout rather than its root view, so the inner
   * views are reached through this object.
   */
  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with id resultSizeView must be a CustomTextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView resultSizeView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwitchCompat switchView;

  private ActivityResearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavigationBinding includeToolbarNavigation,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView resultSizeView, @NonNull SearchView searchView,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultSizeView = resultSizeView;
    this.searchView = searchView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include_toolbar_navigation;
      // Fetched as a plain View because it is only handed on to CustomNavigationBinding.bind. A
      // null here reports include_toolbar_navigation as missing.
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // The include is bound right after it is found and before any later lookup, so anything
      // CustomNavigationBinding.bind throws surfaces before progressBar is checked.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultSizeView;
      CustomTextView resultSizeView = ViewBindings.findChildViewById(rootView, id);
      if (resultSizeView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The constructor gets the nested binding rather than the raw included view, along with the
      // five views found directly.
      return new ActivityResearchBinding((ConstraintLayout) rootView,
          binding_includeToolbarNavigation, progressBar, recyclerView, resultSizeView, searchView,
          switchView);
    }
    // If searchView is missing, for example, id is left at R.id.searchView, and the message ends
    // with a resource name ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
