/*
 * Binds cantique_player_control_view, a LinearLayout root holding a CardView, nested layouts, two
 * Barriers, TextViews, ImageView buttons, a DefaultTimeBar and a ProgressBar. inflate builds the
 * tree and hands the root to bind. bind resolves twenty children by id in a fixed order, while
 * customControlCantique is taken from the root itself rather than looked up. The result is either
 * a binding with every public field set or a NullPointerException naming the first id that was
 * absent.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralleria.prophetkacou.R;

public final class CantiquePlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioTitle;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from other views, but it is still
   * a View in the tree, so it is found and bound like any other child.
   */
  @NonNull
  public final Barrier barrierBottomContentAudioTitle;

  @NonNull
  public final Barrier barrierBottomSlide;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentAudioTitleLayout;

  @NonNull
  public final LinearLayout controlLayout;

  /**
   * customControlCantique is the root, set by a cast in bind rather than a lookup, so it and
   * getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout customControlCantique;

  @NonNull
  public final LinearLayout durationLayout;

  /**
   * The exo_ ids (duration, next, pause, play, position, prev, progress, repeat toggle) follow the
   * names ExoPlayer's ui controls look up when a layout is given to them as a controller. Renaming
   * them in the layout changes these fields and what that library can find.
   */
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoPrev;

  /**
   * Typed as ExoPlayer's DefaultTimeBar, so the view under exo_progress in the layout must be that
   * class.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRepeatToggle;

  /**
   * loaderView is a ProgressBar; like every field here, it is required, and the binding is not
   * built without it.
   */
  @NonNull
  public final ProgressBar loaderView;

  @NonNull
  public final TextView parolesView;

  @NonNull
  public final ConstraintLayout playerContent;

  @NonNull
  public final ImageView slide;

  @NonNull
  public final ImageView stopPlayCantique;

  /**
   * Takes every view already resolved. Being private, it can only be reached through bind, which
   * is how the non-null rule on all twenty-one public fields is kept.
   */
  private CantiquePlayerControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioTitle, @NonNull Barrier barrierBottomContentAudioTitle,
      @NonNull Barrier barrierBottomSlide, @NonNull CardView cardView,
      @NonNull LinearLayout contentAudioTitleLayout, @NonNull LinearLayout controlLayout,
      @NonNull LinearLayout customControlCantique, @NonNull LinearLayout durationLayout,
      @NonNull TextView exoDuration, @NonNull ImageView exoNext, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull TextView exoPosition, @NonNull ImageView exoPrev,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRepeatToggle,
      @NonNull ProgressBar loaderView, @NonNull TextView parolesView,
      @NonNull ConstraintLayout playerContent, @NonNull ImageView slide,
      @NonNull ImageView stopPlayCantique) {
    this.rootView = rootView;
    this.audioTitle = audioTitle;
    this.barrierBottomContentAudioTitle = barrierBottomContentAudioTitle;
    this.barrierBottomSlide = barrierBottomSlide;
    this.cardView = cardView;
    this.contentAudioTitleLayout = contentAudioTitleLayout;
    this.controlLayout = controlLayout;
    this.customControlCantique = customControlCantique;
    this.durationLayout = durationLayout;
    this.exoDuration = exoDuration;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.loaderView = loaderView;
    this.parolesView = parolesView;
    this.playerContent = playerContent;
    this.slide = slide;
    this.stopPlayCantique = stopPlayCantique;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CantiquePlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CantiquePlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the add below runs only on request; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.cantique_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CantiquePlayerControlViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, and the first null leaves the block with id still set to that
      // view's id. So each call reports one missing view even when several are absent, e.g. with
      // barrierBottomSlide and exo_pause both gone, only barrierBottomSlide is named.
      id = R.id.audioTitle;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.barrierBottomContentAudioTitle;
      Barrier barrierBottomContentAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomContentAudioTitle == null) {
        break missingId;
      }

      id = R.id.barrierBottomSlide;
      Barrier barrierBottomSlide = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomSlide == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentAudioTitleLayout;
      LinearLayout contentAudioTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentAudioTitleLayout == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      // No null check is needed because the root is always present. The cast fails with
      // ClassCastException only if the layout's root is not a LinearLayout.
      LinearLayout customControlCantique = (LinearLayout) rootView;

      id = R.id.durationLayout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageView exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageView exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The lookup result is cast to DefaultTimeBar on assignment, so a different view class under
      // exo_progress throws ClassCastException here instead of reaching the missing-view path.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageView exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.loaderView;
      ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.parolesView;
      TextView parolesView = ViewBindings.findChildViewById(rootView, id);
      if (parolesView == null) {
        break missingId;
      }

      id = R.id.playerContent;
      ConstraintLayout playerContent = ViewBindings.findChildViewById(rootView, id);
      if (playerContent == null) {
        break missingId;
      }

      id = R.id.slide;
      ImageView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.stopPlayCantique;
      ImageView stopPlayCantique = ViewBindings.findChildViewById(rootView, id);
      if (stopPlayCantique == null) {
        break missingId;
      }

      // Reaching this line means all twenty lookups returned views. The root is passed twice, once
      // as the private root and once as customControlCantique.
      return new CantiquePlayerControlViewBinding((LinearLayout) rootView, audioTitle,
          barrierBottomContentAudioTitle, barrierBottomSlide, cardView, contentAudioTitleLayout,
          controlLayout, customControlCantique, durationLayout, exoDuration, exoNext, exoPause,
          exoPlay, exoPosition, exoPrev, exoProgress, exoRepeatToggle, loaderView, parolesView,
          playerContent, slide, stopPlayCantique);
    }
    // getResourceName gives the package-qualified id name for the last id tried, which becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
