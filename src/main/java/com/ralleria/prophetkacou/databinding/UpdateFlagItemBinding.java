/*
 * Binds the update_flag_item layout: under a ConstraintLayout root it exposes three image buttons,
 * two image views, a RelativeLayout and a title TextView. inflate creates the tree with the
 * optional parent and calls bind, which checks each id in a fixed order and builds the binding
 * only when none is missing, otherwise throwing a NullPointerException that names the first gap.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class UpdateFlagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageButton, so the element with this id must be an ImageButton or a subclass; a
   * plain ImageView there makes bind throw a ClassCastException.
   */
  @NonNull
  public final ImageButton deleteIB;

  /**
   * Held as an ImageView, which an ImageButton would also satisfy since ImageButton extends
   * ImageView.
   */
  @NonNull
  public final ImageView dividerView;

  @NonNull
  public final ImageButton downloadIB;

  @NonNull
  public final ImageView flagIV;

  /**
   * A nested container found by id below the root, distinct from the root ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageButton updateIB;

  /**
   * Several parameters share image view types, so argument order must match the call in bind
   * exactly; a swap would compile but bind the wrong views.
   */
  private UpdateFlagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteIB, @NonNull ImageView dividerView,
      @NonNull ImageButton downloadIB, @NonNull ImageView flagIV,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView titleTV,
      @NonNull ImageButton updateIB) {
    this.rootView = rootView;
    this.deleteIB = deleteIB;
    this.dividerView = dividerView;
    this.downloadIB = downloadIB;
    this.flagIV = flagIV;
    this.relativeLayout = relativeLayout;
    this.titleTV = titleTV;
    this.updateIB = updateIB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateFlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind needs; adding
    // to parent happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.update_flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateFlagItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If deleteIB and updateIB were both absent, id would still hold deleteIB's id at the break,
      // since it is checked first.
      id = R.id.deleteIB;
      ImageButton deleteIB = ViewBindings.findChildViewById(rootView, id);
      if (deleteIB == null) {
        break missingId;
      }

      id = R.id.dividerView;
      ImageView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.downloadIB;
      ImageButton downloadIB = ViewBindings.findChildViewById(rootView, id);
      if (downloadIB == null) {
        break missingId;
      }

      id = R.id.flagIV;
      ImageView flagIV = ViewBindings.findChildViewById(rootView, id);
      if (flagIV == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.updateIB;
      ImageButton updateIB = ViewBindings.findChildViewById(rootView, id);
      if (updateIB == null) {
        break missingId;
      }

      return new UpdateFlagItemBinding((ConstraintLayout) rootView, deleteIB, dividerView,
          downloadIB, flagIV, relativeLayout, titleTV, updateIB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
