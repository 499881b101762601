/*
 * Binds the sermon_player_control_view layout, whose root is a CardView, to typed fields for its
 * text views, image views, nested constraint layouts, constraint barriers and an ExoPlayer
 * DefaultTimeBar. inflate produces the tree and delegates to bind, which resolves each id one
 * after another in a fixed sequence and aborts on the first absent one, reporting that id by
 * resource name. The binding keeps view references only; it holds no player, sets no listeners and
 * tracks no playback state.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class SermonPlayerControlViewBinding implements ViewBinding {
  /**
   * Same object as cardViewPlayerSermon, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final TextView audioTitle;

  /**
   * The five Barrier fields are ConstraintLayout helpers that only position other views, yet each
   * is still required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierBottomControlLayoutSermon;

  @NonNull
  public final Barrier barrierBottomPlayTimeView;

  @NonNull
  public final Barrier barrierEndPlayControlViews;

  @NonNull
  public final Barrier barrierStartPlayControlViews;

  @NonNull
  public final Barrier barrierStartSlideDown;

  /**
   * Never looked up by id; bind assigns the root itself here.
   */
  @NonNull
  public final CardView cardViewPlayerSermon;

  /**
   * A nested ConstraintLayout found by id below the root card.
   */
  @NonNull
  public final ConstraintLayout controlLayoutSermon;

  @NonNull
  public final ImageView customPlay;

  @NonNull
  public final ImageView downloadSermon;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final ConstraintLayout exoPlayAndPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as ExoPlayer's DefaultTimeBar, so the element with exo_progress must be that class or a
   * subclass, otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView slideDown;

  @NonNull
  public final ImageView slideUp;

  @NonNull
  public final ImageView stopPlaySermon;

  /**
   * Takes every view already resolved; parameter order must match the call at the end of bind, and
   * since many share a type, swapping two ImageView or Barrier arguments would compile but bind
   * the wrong views.
   */
  private SermonPlayerControlViewBinding(@NonNull CardView rootView,
      @NonNull TextView audioDuration, @NonNull TextView audioTitle,
      @NonNull Barrier barrierBottomControlLayoutSermon,
      @NonNull Barrier barrierBottomPlayTimeView, @NonNull Barrier barrierEndPlayControlViews,
      @NonNull Barrier barrierStartPlayControlViews, @NonNull Barrier barrierStartSlideDown,
      @NonNull CardView cardViewPlayerSermon, @NonNull ConstraintLayout controlLayoutSermon,
      @NonNull ImageView customPlay, @NonNull ImageView downloadSermon,
      @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull ConstraintLayout exoPlayAndPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView slideDown,
      @NonNull ImageView slideUp, @NonNull ImageView stopPlaySermon) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioTitle = audioTitle;
    this.barrierBottomControlLayoutSermon = barrierBottomControlLayoutSermon;
    this.barrierBottomPlayTimeView = barrierBottomPlayTimeView;
    this.barrierEndPlayControlViews = barrierEndPlayControlViews;
    this.barrierStartPlayControlViews = barrierStartPlayControlViews;
    this.barrierStartSlideDown = barrierStartSlideDown;
    this.cardViewPlayerSermon = cardViewPlayerSermon;
    this.controlLayoutSermon = controlLayoutSermon;
    this.customPlay = customPlay;
    this.downloadSermon = downloadSermon;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlayAndPause = exoPlayAndPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.slideDown = slideDown;
    this.slideUp = slideUp;
    this.stopPlaySermon = stopPlaySermon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SermonPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root CardView without layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SermonPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the card itself, which bind casts; when
    // attachToParent is set the root is added afterwards with addView, and a null parent then
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.sermon_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SermonPlayerControlViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it holds the id that failed; for
      // example, if slideUp and stopPlaySermon were both absent, the message names slideUp, the
      // earlier of the two.
      id = R.id.audioDuration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.barrierBottomControlLayoutSermon;
      Barrier barrierBottomControlLayoutSermon = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomControlLayoutSermon == null) {
        break missingId;
      }

      id = R.id.barrierBottomPlayTimeView;
      Barrier barrierBottomPlayTimeView = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomPlayTimeView == null) {
        break missingId;
      }

      id = R.id.barrierEndPlayControlViews;
      Barrier barrierEndPlayControlViews = ViewBindings.findChildViewById(rootView, id);
      if (barrierEndPlayControlViews == null) {
        break missingId;
      }

      id = R.id.barrierStartPlayControlViews;
      Barrier barrierStartPlayControlViews = ViewBindings.findChildViewById(rootView, id);
      if (barrierStartPlayControlViews == null) {
        break missingId;
      }

      id = R.id.barrierStartSlideDown;
      Barrier barrierStartSlideDown = ViewBindings.findChildViewById(rootView, id);
      if (barrierStartSlideDown == null) {
        break missingId;
      }

      // The card view is taken as the root itself rather than found by id; this cast runs before
      // the remaining lookups, so a root that is not a CardView throws ClassCastException even
      // when later views are missing.
      CardView cardViewPlayerSermon = (CardView) rootView;

      id = R.id.controlLayoutSermon;
      ConstraintLayout controlLayoutSermon = ViewBindings.findChildViewById(rootView, id);
      if (controlLayoutSermon == null) {
        break missingId;
      }

      // custom_play is a separate ImageView from exo_play, and both must be present in the layout.
      id = R.id.custom_play;
      ImageView customPlay = ViewBindings.findChildViewById(rootView, id);
      if (customPlay == null) {
        break missingId;
      }

      id = R.id.downloadSermon;
      ImageView downloadSermon = ViewBindings.findChildViewById(rootView, id);
      if (downloadSermon == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      // Both the pause and play image views are required; the binding itself never shows or hides
      // either.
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

      id = R.id.exoPlayAndPause;
      ConstraintLayout exoPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayAndPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // slideDown and slideUp are both required and held side by side; the binding keeps no record
      // of which one is visible.
      id = R.id.slideDown;
      ImageView slideDown = ViewBindings.findChildViewById(rootView, id);
      if (slideDown == null) {
        break missingId;
      }

      id = R.id.slideUp;
      ImageView slideUp = ViewBindings.findChildViewById(rootView, id);
      if (slideUp == null) {
        break missingId;
      }

      id = R.id.stopPlaySermon;
      ImageView stopPlaySermon = ViewBindings.findChildViewById(rootView, id);
      if (stopPlaySermon == null) {
        break missingId;
      }

      return new SermonPlayerControlViewBinding((CardView) rootView, audioDuration, audioTitle,
          barrierBottomControlLayoutSermon, barrierBottomPlayTimeView, barrierEndPlayControlViews,
          barrierStartPlayControlViews, barrierStartSlideDown, cardViewPlayerSermon,
          controlLayoutSermon, customPlay, downloadSermon, exoDuration, exoPause, exoPlay,
          exoPlayAndPause, exoPosition, exoProgress, slideDown, slideUp, stopPlaySermon);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the XML id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
