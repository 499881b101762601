/*
 * Inflates the downloading_dialog layout, or binds an existing tree, and holds its root CardView,
 * a cancel button, three text views and two progress bars. Control runs from inflate into bind,
 * which resolves the six child ids in a fixed order. All six must be present for the private
 * constructor to run; otherwise bind throws a NullPointerException naming the first id not found.
 * The fields are final, so a binding keeps pointing at the same views for as long as it exists.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class DownloadingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView downloadProgressView;

  @NonNull
  public final TextView downloadingPercent;

  @NonNull
  public final TextView labelDownloading;

  /**
   * pbCommonView and progressView share a type and differ only by id, so swapping their ids or
   * constructor arguments would compile and silently bind the wrong bar.
   */
  @NonNull
  public final ProgressBar pbCommonView;

  @NonNull
  public final ProgressBar progressView;

  private DownloadingDialogBinding(@NonNull CardView rootView, @NonNull Button cancelButton,
      @NonNull TextView downloadProgressView, @NonNull TextView downloadingPercent,
      @NonNull TextView labelDownloading, @NonNull ProgressBar pbCommonView,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadProgressView = downloadProgressView;
    this.downloadingPercent = downloadingPercent;
    this.labelDownloading = labelDownloading;
    this.pbCommonView = pbCommonView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog view is built without attaching so that bind gets the CardView itself; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.downloading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Check order matches the constructor's parameter order, cancelButton first and progressView
      // last, so a layout missing both reports cancelButton.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.downloadProgressView;
      TextView downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.downloadingPercent;
      TextView downloadingPercent = ViewBindings.findChildViewById(rootView, id);
      if (downloadingPercent == null) {
        break missingId;
      }

      id = R.id.labelDownloading;
      TextView labelDownloading = ViewBindings.findChildViewById(rootView, id);
      if (labelDownloading == null) {
        break missingId;
      }

      id = R.id.pbCommonView;
      ProgressBar pbCommonView = ViewBindings.findChildViewById(rootView, id);
      if (pbCommonView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // rootView must be a CardView; a different root type passes every lookup but fails on this
      // cast.
      return new DownloadingDialogBinding((CardView) rootView, cancelButton, downloadProgressView,
          downloadingPercent, labelDownloading, pbCommonView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
