/*
 * Binds cantique_item, a ConstraintLayout holding one TextView and three ImageViews. Both inflate
 * overloads end in bind, which resolves the four children by id in field order. It returns a
 * binding whose public fields are all non-null, or throws a NullPointerException naming the first
 * child it could not find. Keeping the constructor private means a binding only comes from these
 * static methods.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class CantiqueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView logoMusicView;

  @NonNull
  public final ImageView logoPlayView;

  private CantiqueItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentView,
      @NonNull ImageView downloadImage, @NonNull ImageView logoMusicView,
      @NonNull ImageView logoPlayView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.downloadImage = downloadImage;
    this.logoMusicView = logoMusicView;
    this.logoPlayView = logoPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CantiqueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true, addView is called on parent
   * directly, and the inflater has already used parent for the root's layout params.
   */
  @NonNull
  public static CantiqueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cantique_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CantiqueItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run contentView, downloadImage, logoMusicView, logoPlayView. If downloadImage and
      // logoPlayView are both absent, the block is left at downloadImage and the message names
      // only that id.
      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.downloadImage;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.logoMusicView;
      ImageView logoMusicView = ViewBindings.findChildViewById(rootView, id);
      if (logoMusicView == null) {
        break missingId;
      }

      id = R.id.logoPlayView;
      ImageView logoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (logoPlayView == null) {
        break missingId;
      }

      // All four lookups succeeded to get here. The cast needs a ConstraintLayout root; any other
      // root type throws ClassCastException rather than the missing-view error.
      return new CantiqueItemBinding((ConstraintLayout) rootView, contentView, downloadImage,
          logoMusicView, logoPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
