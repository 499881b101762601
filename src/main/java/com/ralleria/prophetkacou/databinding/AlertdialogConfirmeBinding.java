/*
 * Binds the alertdialog_confirme layout, a LinearLayout root holding two required TextViews.
 * inflate builds the tree and passes its root to bind. bind finds the detail view and then the
 * name view by id, and either returns a binding holding both or throws a NullPointerException
 * naming the first one it could not find.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class AlertdialogConfirmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogDetailConfirme;

  @NonNull
  public final TextView tvDialogNomConfirme;

  private AlertdialogConfirmeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogDetailConfirme, @NonNull TextView tvDialogNomConfirme) {
    this.rootView = rootView;
    this.tvDialogDetailConfirme = tvDialogDetailConfirme;
    this.tvDialogNomConfirme = tvDialogNomConfirme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogConfirmeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogConfirmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alertdialog_confirme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogConfirmeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The detail view is checked before the name view, so if both ids are absent the exception
      // names tv_dialog_detail_confirme and not the other one.
      id = R.id.tv_dialog_detail_confirme;
      TextView tvDialogDetailConfirme = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDetailConfirme == null) {
        break missingId;
      }

      id = R.id.tv_dialog_nom_confirme;
      TextView tvDialogNomConfirme = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNomConfirme == null) {
        break missingId;
      }

      // Reaching here means both lookups returned non-null views. The cast requires a LinearLayout
      // root; any other root type throws ClassCastException.
      return new AlertdialogConfirmeBinding((LinearLayout) rootView, tvDialogDetailConfirme,
          tvDialogNomConfirme);
    }
    // id holds the last id tried when the block was left, and getResourceName turns it into a
    // readable package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
