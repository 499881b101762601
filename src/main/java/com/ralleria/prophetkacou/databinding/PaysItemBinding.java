/*
 * Inflates the pays_item layout, or wraps one already inflated, and exposes its single text view
 * as a typed field next to the root. Both inflate overloads end in bind, which looks up the child
 * view and throws before any binding is built if the layout lacks it.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class PaysItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentPays;

  private PaysItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentPays) {
    this.rootView = rootView;
    this.contentPays = contentPays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root still takes layout parameters from parent when
    // one is given, and adding it to the parent happens separately below.
    View root = inflater.inflate(R.layout.pays_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaysItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentPays;
      TextView contentPays = ViewBindings.findChildViewById(rootView, id);
      if (contentPays == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      return new PaysItemBinding((ConstraintLayout) rootView, contentPays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
