/*
 * Wraps the citation-list layout's ConstraintLayout root with no child references; inflate builds
 * the tree and bind only checks and casts the root.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralleria.prophetkacou.R;

/**
 * Binds fragment_tab_citation_list: the quotations tab; it looks up no children.
 */
public final class FragmentTabCitationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTabCitationListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabCitationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_tab_citation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCitationListBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of reaching the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FragmentTabCitationListBinding((ConstraintLayout) rootView);
  }
}
