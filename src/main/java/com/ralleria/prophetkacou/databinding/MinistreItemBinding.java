/*
 * Holds the views of one minister row: the ConstraintLayout root, the Facebook and YouTube
 * buttons, the name and two phone number texts. Inflation builds the row and hands it to bind.
 * bind resolves the five children in a fixed order and stops at the first missing one. It either
 * returns a fully set object or throws a NullPointerException naming that view.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

/**
 * Binds ministre_item: a minister row: name, two phone numbers and the YouTube and Facebook buttons.
 */
public final class MinistreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView numberView2;

  @NonNull
  public final Button youtubeButton;

  private MinistreItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button facebookButton, @NonNull TextView nameView, @NonNull TextView numberView, @NonNull TextView numberView2, @NonNull Button youtubeButton) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.nameView = nameView;
    this.numberView = numberView;
    this.numberView2 = numberView2;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinistreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinistreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without adding the row. The flag
    // below handles adding and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.ministre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinistreItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order is facebookButton, nameView, numberView, numberView2, youtubeButton. If only the
      // second number and the YouTube button are missing, the message names numberView2.
      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.numberView;
      // numberView and numberView2 are separate ids, and both are required: a layout with a single
      // number view fails at whichever id is absent.
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.numberView2;
      TextView numberView2 = ViewBindings.findChildViewById(rootView, id);
      if (numberView2 == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MinistreItemBinding((ConstraintLayout) rootView, facebookButton, nameView, numberView, numberView2, youtubeButton);
    }
    // id holds the id of the failed lookup, turned into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
