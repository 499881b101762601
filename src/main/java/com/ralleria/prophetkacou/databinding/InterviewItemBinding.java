/*
 * Holds the views of one interview row: the ConstraintLayout root, the card, the button to the
 * other videos, the preview image and the title. The inflate overloads build the row, optionally
 * inside a parent, and pass it to bind. bind resolves the four children by id in a fixed order and
 * stops at the first one missing. It either returns an object with all of them set or throws a
 * NullPointerException carrying that view's resource name.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

/**
 * Binds interview_item: an interview row: the card with preview and title, and the button to the other videos.
 */
public final class InterviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button othersVideosButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView title;

  private InterviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull Button othersVideosButton, @NonNull ImageView previewImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.othersVideosButton = othersVideosButton;
    this.previewImage = previewImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root while attachToRoot stays false. Attaching is done
    // below only when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.interview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order is cardView, othersVideosButton, previewImage, title. When several views are
      // missing, the error names the earliest of them, for example cardView when the card and
      // title are both absent.
      id = R.id.cardView;
      // findChildViewById searches the views below the root and returns null when no view has the
      // id. The lookup does not care whether the view sits inside the card or beside it.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.othersVideosButton;
      Button othersVideosButton = ViewBindings.findChildViewById(rootView, id);
      if (othersVideosButton == null) {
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

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new InterviewItemBinding((ConstraintLayout) rootView, cardView, othersVideosButton, previewImage, title);
    }
    // id still holds the lookup that broke out, so the message names exactly the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
