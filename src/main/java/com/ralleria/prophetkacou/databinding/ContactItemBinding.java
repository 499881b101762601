/*
 * Inflates the contact_item layout, or binds an existing view tree, and holds typed references to
 * its root ConstraintLayout and its eight required children: one card, two buttons and five text
 * views. Both inflate overloads create the tree and pass it to bind, so bind is the one place
 * where views are resolved and checked. bind looks up each child id in a fixed order and builds
 * the binding only when all are found; otherwise it throws on the first one that is absent. The
 * fields are final and set once in the private constructor, so a returned instance has every child
 * reference non-null.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class ContactItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assNameView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final TextView geoSituationView;

  @NonNull
  public final TextView rulerNameView;

  @NonNull
  public final TextView telView1;

  @NonNull
  public final TextView telView2;

  @NonNull
  public final Button youtubeButton;

  private ContactItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assNameView,
      @NonNull CardView cardView, @NonNull Button facebookButton,
      @NonNull TextView geoSituationView, @NonNull TextView rulerNameView,
      @NonNull TextView telView1, @NonNull TextView telView2, @NonNull Button youtubeButton) {
    this.rootView = rootView;
    this.assNameView = assNameView;
    this.cardView = cardView;
    this.facebookButton = facebookButton;
    this.geoSituationView = geoSituationView;
    this.rulerNameView = rulerNameView;
    this.telView1 = telView1;
    this.telView2 = telView2;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so
    // parent-dependent layout attributes on the root are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
    // layout params while bind still receives the layout's own root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Checks run in the order assNameView, cardView, facebookButton and so on down to
      // youtubeButton; if telView1 and telView2 are both absent, the message names telView1
      // because it is checked first.
      id = R.id.assNameView;
      TextView assNameView = ViewBindings.findChildViewById(rootView, id);
      if (assNameView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.geoSituationView;
      TextView geoSituationView = ViewBindings.findChildViewById(rootView, id);
      if (geoSituationView == null) {
        break missingId;
      }

      id = R.id.rulerNameView;
      TextView rulerNameView = ViewBindings.findChildViewById(rootView, id);
      if (rulerNameView == null) {
        break missingId;
      }

      id = R.id.telView1;
      TextView telView1 = ViewBindings.findChildViewById(rootView, id);
      if (telView1 == null) {
        break missingId;
      }

      id = R.id.telView2;
      TextView telView2 = ViewBindings.findChildViewById(rootView, id);
      if (telView2 == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout; any other root type passes
      // every lookup but throws ClassCastException here.
      return new ContactItemBinding((ConstraintLayout) rootView, assNameView, cardView,
          facebookButton, geoSituationView, rulerNameView, telView1, telView2, youtubeButton);
    }
    // Reached only through a break, and getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
