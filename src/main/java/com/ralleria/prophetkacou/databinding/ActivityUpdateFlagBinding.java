/*
 * Binds the views of the activity_update_flag layout to typed fields. Two of them are nested
 * bindings: the downloadCV include is wrapped in a DownloadingDialogBinding, and the navigationTB
 * include in a CustomNavigationBinding. inflate builds the tree and passes its root to bind. bind
 * checks seven ids in field order and wraps each include as soon as it is found. The first missing
 * id ends the search with a NullPointerException naming it.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class ActivityUpdateFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circlePB;

  @NonNull
  public final TextView descLabel;

  /**
   * Holds a DownloadingDialogBinding built from the view with id downloadCV, not the view itself.
   * navigationTB works the same way with CustomNavigationBinding.
   */
  @NonNull
  public final DownloadingDialogBinding downloadCV;

  @NonNull
  public final RecyclerView flagListRV;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final CustomNavigationBinding navigationTB;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityUpdateFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar circlePB, @NonNull TextView descLabel,
      @NonNull DownloadingDialogBinding downloadCV, @NonNull RecyclerView flagListRV,
      @NonNull TextView infoView, @NonNull CustomNavigationBinding navigationTB,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.circlePB = circlePB;
    this.descLabel = descLabel;
    this.downloadCV = downloadCV;
    this.flagListRV = flagListRV;
    this.infoView = infoView;
    this.navigationTB = navigationTB;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFlagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups follow the field order, with the two includes mixed in among the plain views, and
    // the first null ends the search.
    missingId: {
      id = R.id.circlePB;
      ProgressBar circlePB = ViewBindings.findChildViewById(rootView, id);
      if (circlePB == null) {
        break missingId;
      }

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.downloadCV;
      View downloadCV = ViewBindings.findChildViewById(rootView, id);
      if (downloadCV == null) {
        break missingId;
      }
      // Bound before flagListRV is checked, so anything DownloadingDialogBinding.bind throws
      // surfaces ahead of a missing flagListRV, infoView, navigationTB or swipeLayout.
      DownloadingDialogBinding binding_downloadCV = DownloadingDialogBinding.bind(downloadCV);

      id = R.id.flagListRV;
      RecyclerView flagListRV = ViewBindings.findChildViewById(rootView, id);
      if (flagListRV == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.navigationTB;
      View navigationTB = ViewBindings.findChildViewById(rootView, id);
      if (navigationTB == null) {
        break missingId;
      }
      // The navigation include is bound only after the downloadCV binding has returned and two
      // more plain lookups have succeeded.
      CustomNavigationBinding binding_navigationTB = CustomNavigationBinding.bind(navigationTB);

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Seven references reach the constructor: five views found directly, plus the two nested
      // bindings in place of their raw include views.
      return new ActivityUpdateFlagBinding((ConstraintLayout) rootView, circlePB, descLabel,
          binding_downloadCV, flagListRV, infoView, binding_navigationTB, swipeLayout);
    }
    // For a missing swipeLayout, the last view checked, id is R.id.swipeLayout, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
