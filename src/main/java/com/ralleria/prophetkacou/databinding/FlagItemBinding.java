/*
 * Binds the flag_item layout, a RelativeLayout holding a flag image and a title text, either to a
 * freshly inflated tree or to one the caller already has. Both inflate overloads end in bind,
 * which resolves iv_flag_image and then tv_title_flag and throws on the first one missing.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetkacou.R;

public final class FlagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlagImage;

  @NonNull
  public final TextView tvTitleFlag;

  private FlagItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlagImage,
      @NonNull TextView tvTitleFlag) {
    this.rootView = rootView;
    this.ivFlagImage = ivFlagImage;
    this.tvTitleFlag = tvTitleFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // If iv_flag_image is absent the message names it and tv_title_flag is never checked; when
      // both exist, they reach the constructor in this same order.
      id = R.id.iv_flag_image;
      ImageView ivFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagImage == null) {
        break missingId;
      }

      id = R.id.tv_title_flag;
      TextView tvTitleFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFlag == null) {
        break missingId;
      }

      // Succeeds only for a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new FlagItemBinding((RelativeLayout) rootView, ivFlagImage, tvTitleFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
