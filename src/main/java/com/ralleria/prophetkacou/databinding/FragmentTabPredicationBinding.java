/*
 * Holds the sermon list tab's views: the ConstraintLayout root and the RecyclerView inside it,
 * looked up once so callers use a field instead of repeated searches. Both inflate overloads build
 * the view tree and pass it to bind, and a caller that already has the inflated view can call bind
 * directly. bind either returns an object whose fields are all set or throws, so no field is ever
 * null.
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

/**
 * Binds fragment_tab_predication: the sermon list tab.
 */
public final class FragmentTabPredicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTabPredicationBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPredicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPredicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the inflater can still build the root's
    // layout params from it, and attaching happens separately below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab_predication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPredicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTabPredicationBinding((ConstraintLayout) rootView, recyclerView);
    }
    // This is reached only after a failed lookup, so id holds the missing view's id.
    // getResourceName turns it into the package:type/entry form, ending in id/recyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
