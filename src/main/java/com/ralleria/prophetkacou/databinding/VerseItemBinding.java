/*
 * Holds the views of the verse_item layout. inflate builds the layout and passes its root to bind,
 * which finds the four child views by id and keeps them in final fields, so callers need not
 * search again. bind stops at the first id it cannot find and throws a NullPointerException naming
 * it, so a layout that no longer matches fails when it is bound.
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

public final class VerseItemBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView contentVerse;

  @NonNull public final ImageView imageAbove;

  @NonNull public final ImageView imageBelow;

  @NonNull public final TextView similarSermon;

  private VerseItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView contentVerse,
      @NonNull ImageView imageAbove,
      @NonNull ImageView imageBelow,
      @NonNull TextView similarSermon) {
    this.rootView = rootView;
    this.contentVerse = contentVerse;
    this.imageAbove = imageAbove;
    this.imageBelow = imageBelow;
    this.similarSermon = similarSermon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by the addView below, and only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.verse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Order decides the error: if imageAbove is absent, id stays at R.id.imageAbove and the
      // block breaks. imageBelow and similarSermon are then never checked, and the message names
      // imageAbove.
      id = R.id.contentVerse;
      TextView contentVerse = ViewBindings.findChildViewById(rootView, id);
      if (contentVerse == null) {
        break missingId;
      }

      id = R.id.imageAbove;
      ImageView imageAbove = ViewBindings.findChildViewById(rootView, id);
      if (imageAbove == null) {
        break missingId;
      }

      id = R.id.imageBelow;
      ImageView imageBelow = ViewBindings.findChildViewById(rootView, id);
      if (imageBelow == null) {
        break missingId;
      }

      id = R.id.similarSermon;
      TextView similarSermon = ViewBindings.findChildViewById(rootView, id);
      if (similarSermon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all four views
      // are present.
      return new VerseItemBinding((ConstraintLayout) rootView, contentVerse, imageAbove, imageBelow,
          similarSermon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
