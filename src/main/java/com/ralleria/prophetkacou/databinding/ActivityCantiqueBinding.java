/*
 * Holds typed references to the views of the activity_cantique layout. inflate builds the layout
 * and passes its root to bind, which finds the navigation include, a text view, a player control
 * view and a list by id, and exposes the root a second time as parent. If a required view is
 * absent, bind throws a NullPointerException naming the first id, in lookup order, that was not
 * found.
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

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.ralleria.prophetkacou.R;

public final class ActivityCantiqueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final TextView nbView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCantiqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavigationBinding includeToolbarNavigation, @NonNull TextView nbView,
      @NonNull ConstraintLayout parent, @NonNull PlayerControlView playerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.nbView = nbView;
    this.parent = parent;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCantiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCantiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used here only for layout parameters; the view is added to it by hand below,
    // so a null parent with attachToRoot true fails there.
    View root = inflater.inflate(R.layout.activity_cantique, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCantiqueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // The included navigation layout gets its own binding, which looks up that layout's
      // children.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.nbView;
      TextView nbView = ViewBindings.findChildViewById(rootView, id);
      if (nbView == null) {
        break missingId;
      }

      // parent is the root view itself rather than a child lookup, so it needs no missing-view
      // check.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.playerView;
      PlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityCantiqueBinding((ConstraintLayout) rootView, binding_includeToolbarNavigation,
          nbView, parent, playerView, recyclerView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
