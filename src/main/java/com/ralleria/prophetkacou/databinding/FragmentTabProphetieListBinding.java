/*
 * Wraps the prophecies tab layout and exposes only its ConstraintLayout root. The inflate
 * overloads build the tree and pass it to bind, which looks up no children, so any content of the
 * layout is accepted.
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
 * Binds fragment_tab_prophetie_list: the prophecies tab; it looks up no children.
 */
public final class FragmentTabProphetieListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTabProphetieListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabProphetieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabProphetieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build the root's layout
    // params from it. Attaching is done by hand afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_prophetie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabProphetieListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new FragmentTabProphetieListBinding((ConstraintLayout) rootView);
  }
}
