/*
 * Holds typed references to the views of the activity_audio_sermon layout. inflate builds the
 * layout and passes its root to bind, which finds each required child by id. The navigation bar
 * and the player controls are included layouts wrapped in their own bindings, while the app bar
 * and the list are kept as plain views. If a required view is absent, bind throws a
 * NullPointerException naming the first id, in lookup order, that was not found.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetkacou.R;

public final class ActivityAudioSermonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNavigationBinding appBarLayout;

  @NonNull
  public final AppBarLayout infoDownload;

  @NonNull
  public final SermonPlayerControlViewBinding playerView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAudioSermonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavigationBinding appBarLayout, @NonNull AppBarLayout infoDownload,
      @NonNull SermonPlayerControlViewBinding playerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.infoDownload = infoDownload;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSermonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSermonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used here only for layout parameters; the view is added to it by hand below,
    // so a null parent with attachToRoot true fails there.
    View root = inflater.inflate(R.layout.activity_audio_sermon, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSermonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The view under appBarLayout is an included navigation layout, so it is wrapped in
      // CustomNavigationBinding rather than kept as a view.
      CustomNavigationBinding binding_appBarLayout = CustomNavigationBinding.bind(appBarLayout);

      id = R.id.infoDownload;
      // Unlike the entries around it, this view is stored as found, with no nested binding.
      AppBarLayout infoDownload = ViewBindings.findChildViewById(rootView, id);
      if (infoDownload == null) {
        break missingId;
      }

      id = R.id.playerView;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      SermonPlayerControlViewBinding binding_playerView = SermonPlayerControlViewBinding.bind(playerView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityAudioSermonBinding((ConstraintLayout) rootView, binding_appBarLayout,
          infoDownload, binding_playerView, recyclerView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
