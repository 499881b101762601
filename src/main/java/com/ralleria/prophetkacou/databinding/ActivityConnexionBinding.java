/*
 * Wraps the root of the activity_connexion layout. No child views are looked up, so bind only
 * checks for a null root and casts it to ConstraintLayout.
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

public final class ActivityConnexionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityConnexionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnexionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnexionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used here only for layout parameters; a null parent with attachToRoot true
    // fails at addView below.
    View root = inflater.inflate(R.layout.activity_connexion, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnexionBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since the layout exposes no child views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityConnexionBinding((ConstraintLayout) rootView);
  }
}
