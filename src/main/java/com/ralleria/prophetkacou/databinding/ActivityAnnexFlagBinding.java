/*
 * Holds typed references to the views of the activity_annex_flag layout. inflate builds the layout
 * and passes its root to bind, which finds each required child by id and wraps the two included
 * layouts in their own binding objects. If a required view is absent, bind throws a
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

import com.ralleria.prophetkacou.R;

public final class ActivityAnnexFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadingDialogBinding cardViewDownloading;

  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final RecyclerView rvAnnexFlag;

  private ActivityAnnexFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadingDialogBinding cardViewDownloading,
      @NonNull CustomNavigationBinding includeToolbarNavigation, @NonNull RecyclerView rvAnnexFlag) {
    this.rootView = rootView;
    this.cardViewDownloading = cardViewDownloading;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.rvAnnexFlag = rvAnnexFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnexFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnexFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used here only for layout parameters; the view is added to it by hand below,
    // so a null parent with attachToRoot true fails there.
    View root = inflater.inflate(R.layout.activity_annex_flag, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnexFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.cardViewDownloading;
      View cardViewDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDownloading == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding, which looks up that layout's children.
      DownloadingDialogBinding binding_cardViewDownloading = DownloadingDialogBinding.bind(cardViewDownloading);

      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.rv_annex_flag;
      RecyclerView rvAnnexFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnexFlag == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityAnnexFlagBinding((ConstraintLayout) rootView, binding_cardViewDownloading,
          binding_includeToolbarNavigation, rvAnnexFlag);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
