/*
 * Binds the apotre_fragment layout. inflate builds the view tree, and bind resolves its one
 * required RecyclerView under the ConstraintLayout root and returns a binding that keeps both. If
 * that view is missing, bind throws a NullPointerException naming its id, so recyclerViewApo is
 * never null once a binding exists.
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

public final class ApotreFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewApo;

  private ApotreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewApo) {
    this.rootView = rootView;
    this.recyclerViewApo = recyclerViewApo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApotreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApotreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins the parent through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.apotre_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApotreFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView and skips rootView itself, so the root
      // cannot stand in for recyclerViewApo even if it carried that id.
      id = R.id.recyclerViewApo;
      RecyclerView recyclerViewApo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApo == null) {
        break missingId;
      }

      return new ApotreFragmentBinding((ConstraintLayout) rootView, recyclerViewApo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
