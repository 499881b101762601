/*
 * Holds the views of one sermon row: the ConstraintLayout root, the download and share icons, and
 * the chapter, separator and title texts. The inflate overloads create the row, optionally within
 * a parent, and pass it to bind. bind looks up the five children in a fixed order and quits at the
 * first one missing. It returns only an object with every field set; otherwise it throws a
 * NullPointerException with that view's resource name.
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
 * Binds list_predication: a sermon row: chapter, separator, title and the download and share icons.
 */
public final class ListPredicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShareSermon;

  @NonNull
  public final TextView tvChapitre;

  @NonNull
  public final TextView tvDoublePoint;

  @NonNull
  public final TextView tvTitre;

  private ListPredicationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload, @NonNull ImageView ivShareSermon, @NonNull TextView tvChapitre, @NonNull TextView tvDoublePoint, @NonNull TextView tvTitre) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivShareSermon = ivShareSermon;
    this.tvChapitre = tvChapitre;
    this.tvDoublePoint = tvDoublePoint;
    this.tvTitre = tvTitre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPredicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPredicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the row's root takes layout params from it, while attachToRoot false
    // defers adding. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_predication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPredicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order is ivDownload, ivShareSermon, tvChapitre, tvDoublePoint, tvTitre. For
      // example, with both icons present and tvChapitre and tvTitre missing, the error names
      // tvChapitre.
      id = R.id.ivDownload;
      // findChildViewById returns null both when no view below the root has this id and when the
      // root has no children to search.
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivShareSermon;
      ImageView ivShareSermon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSermon == null) {
        break missingId;
      }

      id = R.id.tvChapitre;
      TextView tvChapitre = ViewBindings.findChildViewById(rootView, id);
      if (tvChapitre == null) {
        break missingId;
      }

      id = R.id.tvDoublePoint;
      TextView tvDoublePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDoublePoint == null) {
        break missingId;
      }

      id = R.id.tvTitre;
      TextView tvTitre = ViewBindings.findChildViewById(rootView, id);
      if (tvTitre == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view message.
      return new ListPredicationBinding((ConstraintLayout) rootView, ivDownload, ivShareSermon, tvChapitre, tvDoublePoint, tvTitre);
    }
    // Reached only by a break, so id is the one that failed; getResourceName gives its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
