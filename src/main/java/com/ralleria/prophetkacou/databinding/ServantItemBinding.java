/*
 * Binds the servant_item layout: a ConstraintLayout root holding a card, a linear layout, a
 * preview image, description, title and link text views, and two buttons. Either inflate overload
 * builds the tree and calls bind, which resolves each id in sequence and returns a binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class ServantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id below the root, so this card is a descendant rather than the root itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentTitleLinearLayout;

  @NonNull
  public final TextView description;

  /**
   * Typed as Button and given no click handling here; an element with this id of another View type
   * makes bind fail with a ClassCastException.
   */
  @NonNull
  public final Button facebookButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView videoLink;

  @NonNull
  public final Button youtubeButton;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private ServantItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout contentTitleLinearLayout, @NonNull TextView description,
      @NonNull Button facebookButton, @NonNull ImageView previewImage,
      @NonNull TextView titleTextView, @NonNull TextView videoLink,
      @NonNull Button youtubeButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTitleLinearLayout = contentTitleLinearLayout;
    this.description = description;
    this.facebookButton = facebookButton;
    this.previewImage = previewImage;
    this.titleTextView = titleTextView;
    this.videoLink = videoLink;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root carries no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it when asked, and a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.servant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServantItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order follows the field order, so with both cardView and youtubeButton absent the
      // error names cardView.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentTitleLinearLayout;
      LinearLayout contentTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoLink;
      TextView videoLink = ViewBindings.findChildViewById(rootView, id);
      if (videoLink == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed; a root of another type throws
      // a ClassCastException here.
      return new ServantItemBinding((ConstraintLayout) rootView, cardView,
          contentTitleLinearLayout, description, facebookButton, previewImage, titleTextView,
          videoLink, youtubeButton);
    }
    // getResourceName converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
