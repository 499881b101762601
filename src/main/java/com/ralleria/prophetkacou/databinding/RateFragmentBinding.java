/*
 * Binds the rate_fragment layout. inflate builds the view tree under an optional parent and hands
 * the root to bind, which fetches three buttons, a rating bar and two text views by id and stores
 * them in final fields. bind stops at the first id it cannot find, so a binding object exists only
 * when every view was found.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class RateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNever;

  @NonNull
  public final Button buttonNotNow;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private RateFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNever,
      @NonNull Button buttonNotNow, @NonNull Button buttonOk, @NonNull RatingBar ratingBar,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNever = buttonNever;
    this.buttonNotNow = buttonNotNow;
    this.buttonOk = buttonOk;
    this.ratingBar = ratingBar;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the inflated root's layout parameters from
    // XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and id holds the one last tried; if both button_ok and
      // title were absent, the error names button_ok because it is checked first.
      id = R.id.button_never;
      Button buttonNever = ViewBindings.findChildViewById(rootView, id);
      if (buttonNever == null) {
        break missingId;
      }

      id = R.id.button_not_now;
      Button buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new RateFragmentBinding((ConstraintLayout) rootView, buttonNever, buttonNotNow,
          buttonOk, ratingBar, subTitle, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
