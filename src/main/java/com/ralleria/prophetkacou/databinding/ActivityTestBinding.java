/*
 * Binds the activity_test layout to three typed fields: a Button, a TextView and a Barrier.
 * inflate builds the tree and passes its root to bind. bind finds each id in order and builds the
 * object only when all three are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button convertButton;

  @NonNull
  public final TextView someText;

  /**
   * A ConstraintLayout Barrier that bind requires just like the Button and the TextView. A layout
   * without it fails to bind.
   */
  @NonNull
  public final Barrier topConvertBarrier;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button convertButton,
      @NonNull TextView someText, @NonNull Barrier topConvertBarrier) {
    this.rootView = rootView;
    this.convertButton = convertButton;
    this.someText = someText;
    this.topConvertBarrier = topConvertBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout parameters until addView
    // below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.convertButton;
      // The lookup result is cast to Button at the assignment, so a view with this id of another
      // class throws ClassCastException instead of counting as missing.
      Button convertButton = ViewBindings.findChildViewById(rootView, id);
      if (convertButton == null) {
        break missingId;
      }

      id = R.id.someText;
      TextView someText = ViewBindings.findChildViewById(rootView, id);
      if (someText == null) {
        break missingId;
      }

      id = R.id.topConvertBarrier;
      Barrier topConvertBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topConvertBarrier == null) {
        break missingId;
      }

      return new ActivityTestBinding((ConstraintLayout) rootView, convertButton, someText,
          topConvertBarrier);
    }
    // id holds whichever of convertButton, someText or topConvertBarrier was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
