/*
 * Holds the views of one video row: the ConstraintLayout root, the description, the preview image
 * and the title. The inflate overloads build the row and pass it to bind. bind looks up the three
 * children in field order and gives up at the first one missing. It returns only a fully set
 * object, otherwise it throws a NullPointerException naming the missing view.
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

/**
 * Binds others_videos_item: a video row: its preview image, title and description.
 */
public final class OthersVideosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView title;

  private OthersVideosItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull ImageView previewImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.previewImage = previewImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OthersVideosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OthersVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot stays false. Adding happens below on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.others_videos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OthersVideosItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order is description, previewImage, title, so a row lacking both the image and the
      // title reports previewImage.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the row's root is not a ConstraintLayout.
      return new OthersVideosItemBinding((ConstraintLayout) rootView, description, previewImage, title);
    }
    // id is the one whose lookup failed, for example the title's id when only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
