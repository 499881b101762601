/*
 * Gives typed access to the views of the activity_language_list_split layout: an included
 * downloading card, an included toolbar and a ListView. inflate builds the tree and passes it to
 * bind. bind finds the card, the toolbar and the list in that order, wrapping each included layout
 * in its own binding before the next lookup. The first missing view stops binding with an
 * exception naming its id, so a returned binding is complete.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class ActivityLanguageListSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included card, not a raw view. Its children are checked by
   * DownloadingDialogBinding.bind while this binding is built.
   */
  @NonNull
  public final DownloadingDialogBinding cardViewDownloading;

  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final ListView listView;

  /**
   * Private, so the only way to get an instance is through bind, after all three views are found.
   */
  private ActivityLanguageListSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadingDialogBinding cardViewDownloading,
      @NonNull CustomNavigationBinding includeToolbarNavigation, @NonNull ListView listView) {
    this.rootView = rootView;
    this.cardViewDownloading = cardViewDownloading;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageListSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageListSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is attached just below when
    // requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_list_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageListSplitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardViewDownloading;
      View cardViewDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDownloading == null) {
        break missingId;
      }
      // Binding the card before searching for the toolbar means a fault inside the card layout is
      // reported first, even if later ids are missing too.
      DownloadingDialogBinding binding_cardViewDownloading = DownloadingDialogBinding.bind(cardViewDownloading);

      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // The navigation include is checked the same way: CustomNavigationBinding.bind may throw for
      // its own children before listView is searched.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to that root type. A layout with another
      // root fails here with ClassCastException.
      return new ActivityLanguageListSplitBinding((ConstraintLayout) rootView,
          binding_cardViewDownloading, binding_includeToolbarNavigation, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, for example ending in
    // id/listView when only the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
