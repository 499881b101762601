/*
 * Gives typed access to the read-pred layout's ConstraintLayout root, five buttons and two text
 * fields. Both inflate overloads inflate the layout and pass the root to bind, which looks the
 * seven children up in a fixed order and builds the binding only when every one is present. The
 * first missing child stops the lookups, and its id, turned into a resource name, becomes the
 * exception message.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

/**
 * Binds fragment_read_pred: the go-to-passage tab: sermon and verse fields with their minus and plus buttons.
 */
public final class FragmentReadPredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAfficher;

  @NonNull
  public final Button buttonMineChapitre;

  @NonNull
  public final Button buttonMineVerset;

  @NonNull
  public final Button buttonPlusChapitre;

  @NonNull
  public final Button buttonPlusVerset;

  @NonNull
  public final EditText champSaisieChapitre;

  @NonNull
  public final EditText champSaisieVerset;

  private FragmentReadPredBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAfficher, @NonNull Button buttonMineChapitre, @NonNull Button buttonMineVerset, @NonNull Button buttonPlusChapitre, @NonNull Button buttonPlusVerset, @NonNull EditText champSaisieChapitre, @NonNull EditText champSaisieVerset) {
    this.rootView = rootView;
    this.buttonAfficher = buttonAfficher;
    this.buttonMineChapitre = buttonMineChapitre;
    this.buttonMineVerset = buttonMineVerset;
    this.buttonPlusChapitre = buttonPlusChapitre;
    this.buttonPlusVerset = buttonPlusVerset;
    this.champSaisieChapitre = champSaisieChapitre;
    this.champSaisieVerset = champSaisieVerset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadPredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadPredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for the root's layout params; attaching is done
    // separately by addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_read_pred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadPredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's arguments; if several views are missing,
      // only the first in this order is named, so buttonAfficher is reported before any of the
      // others.
      id = R.id.buttonAfficher;
      Button buttonAfficher = ViewBindings.findChildViewById(rootView, id);
      if (buttonAfficher == null) {
        break missingId;
      }

      id = R.id.buttonMineChapitre;
      Button buttonMineChapitre = ViewBindings.findChildViewById(rootView, id);
      if (buttonMineChapitre == null) {
        break missingId;
      }

      id = R.id.buttonMineVerset;
      Button buttonMineVerset = ViewBindings.findChildViewById(rootView, id);
      if (buttonMineVerset == null) {
        break missingId;
      }

      id = R.id.buttonPlusChapitre;
      Button buttonPlusChapitre = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusChapitre == null) {
        break missingId;
      }

      id = R.id.buttonPlusVerset;
      Button buttonPlusVerset = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusVerset == null) {
        break missingId;
      }

      id = R.id.champSaisieChapitre;
      // The id must belong to an EditText; a view of another type under this id fails the implicit
      // cast with ClassCastException.
      EditText champSaisieChapitre = ViewBindings.findChildViewById(rootView, id);
      if (champSaisieChapitre == null) {
        break missingId;
      }

      id = R.id.champSaisieVerset;
      EditText champSaisieVerset = ViewBindings.findChildViewById(rootView, id);
      if (champSaisieVerset == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentReadPredBinding((ConstraintLayout) rootView, buttonAfficher, buttonMineChapitre, buttonMineVerset, buttonPlusChapitre, buttonPlusVerset, champSaisieChapitre, champSaisieVerset);
    }
    // id still holds the failed lookup; for example, when only champSaisieVerset is missing the
    // message ends in com.ralleria.prophetkacou:id/champSaisieVerset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
