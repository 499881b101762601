/*
 * Binds the views of the activity_read_predication layout to typed fields, so callers reach each
 * view without doing their own lookups. Callers either use one of the two inflate methods, which
 * build the view tree and pass its root to bind, or call bind on a tree they already have. bind
 * looks up all 23 child views in a fixed order and passes them to the private constructor only if
 * every one is found. The first missing id stops the search and is reported as a
 * NullPointerException. The object holds nothing but these final references.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetkacou.R;

/**
 * Instances are created only through bind, so every public field refers to a view inside the tree
 * returned by getRoot, and none of them is null.
 */
public final class ActivityReadPredicationBinding implements ViewBinding {
  /**
   * This field is private and typed as ConstraintLayout because bind casts the root to that class.
   * Callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarLayout appBarLayout2;

  /**
   * Barriers are ConstraintLayout helpers, but bind still requires each one. If the layout lacks
   * barrier1, bind throws rather than leaving this field null.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierBottomPbCycle;

  @NonNull
  public final Barrier barrierBottomPlayerView;

  @NonNull
  public final Group groupPart2;

  @NonNull
  public final TextView labelAudioOnly;

  @NonNull
  public final TextView lienVideoView;

  @NonNull
  public final LinearLayout pbContainer;

  @NonNull
  public final ProgressBar pbCycle;

  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View separationView;

  @NonNull
  public final TextView sigle;

  @NonNull
  public final TextView sizeOfTextLabel;

  @NonNull
  public final LinearLayout sizeOfTextLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * the constructor just stores references and checks nothing.
   */
  private ActivityReadPredicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarLayout appBarLayout2,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrierBottomPbCycle,
      @NonNull Barrier barrierBottomPlayerView, @NonNull Group groupPart2,
      @NonNull TextView labelAudioOnly, @NonNull TextView lienVideoView,
      @NonNull LinearLayout pbContainer, @NonNull ProgressBar pbCycle,
      @NonNull PlayerControlView playerView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull SeekBar seekBar, @NonNull View separationView,
      @NonNull TextView sigle, @NonNull TextView sizeOfTextLabel,
      @NonNull LinearLayout sizeOfTextLayout, @NonNull TextView subTitle,
      @NonNull TextView subTitle2, @NonNull Toolbar toolbar, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayout2 = appBarLayout2;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrierBottomPbCycle = barrierBottomPbCycle;
    this.barrierBottomPlayerView = barrierBottomPlayerView;
    this.groupPart2 = groupPart2;
    this.labelAudioOnly = labelAudioOnly;
    this.lienVideoView = lienVideoView;
    this.pbContainer = pbContainer;
    this.pbCycle = pbCycle;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.seekBar = seekBar;
    this.separationView = separationView;
    this.sigle = sigle;
    this.sizeOfTextLabel = sizeOfTextLabel;
    this.sizeOfTextLayout = sizeOfTextLayout;
    this.subTitle = subTitle;
    this.subTitle2 = subTitle2;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout, the class that
    // bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivityReadPredicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadPredicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, the inflater still uses it to
    // build the root's layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_read_predication, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null in that case. The
      // view is added before bind runs, so the lookups happen on an already attached tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding the 23 required ids. It
   * inflates nothing, so it works on a tree that was inflated elsewhere.
   */
  @NonNull
  public static ActivityReadPredicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id that
    // failed. The block ends in a return, so the code after it runs only on a break.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches beneath rootView. Its generic result is cast to the declared
      // type at the assignment, so a view of the wrong class throws ClassCastException instead of
      // being treated as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. If both appBarLayout2 and
      // toolbar are absent, only appBarLayout2 is reported.
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrierBottomPbCycle;
      Barrier barrierBottomPbCycle = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomPbCycle == null) {
        break missingId;
      }

      id = R.id.barrierBottomPlayerView;
      Barrier barrierBottomPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomPlayerView == null) {
        break missingId;
      }

      // The resource id is group_part2 while the field is groupPart2. The error message shows the
      // resource name, not the field name.
      id = R.id.group_part2;
      Group groupPart2 = ViewBindings.findChildViewById(rootView, id);
      if (groupPart2 == null) {
        break missingId;
      }

      id = R.id.labelAudioOnly;
      TextView labelAudioOnly = ViewBindings.findChildViewById(rootView, id);
      if (labelAudioOnly == null) {
        break missingId;
      }

      id = R.id.lienVideoView;
      TextView lienVideoView = ViewBindings.findChildViewById(rootView, id);
      if (lienVideoView == null) {
        break missingId;
      }

      id = R.id.pbContainer;
      LinearLayout pbContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbContainer == null) {
        break missingId;
      }

      id = R.id.pbCycle;
      ProgressBar pbCycle = ViewBindings.findChildViewById(rootView, id);
      if (pbCycle == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separationView;
      View separationView = ViewBindings.findChildViewById(rootView, id);
      if (separationView == null) {
        break missingId;
      }

      id = R.id.sigle;
      TextView sigle = ViewBindings.findChildViewById(rootView, id);
      if (sigle == null) {
        break missingId;
      }

      id = R.id.sizeOfTextLabel;
      TextView sizeOfTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeOfTextLabel == null) {
        break missingId;
      }

      id = R.id.sizeOfTextLayout;
      LinearLayout sizeOfTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeOfTextLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subTitle2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, because nothing checks that earlier.
      return new ActivityReadPredicationBinding((ConstraintLayout) rootView, appBarLayout,
          appBarLayout2, barrier1, barrier2, barrierBottomPbCycle, barrierBottomPlayerView,
          groupPart2, labelAudioOnly, lienVideoView, pbContainer, pbCycle, playerView, recyclerView,
          recyclerView2, seekBar, separationView, sigle, sizeOfTextLabel, sizeOfTextLayout,
          subTitle, subTitle2, toolbar, toolbar2);
    }
    // Turns the failing id into its full resource name of the form package:type/entry. A missing
    // lienVideoView, for example, is reported with a name ending in id/lienVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, so a caller inflating the layout gets this exception
    // instead of a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
