/*
 * Connects RateDialogFragment to its layout. The constructor looks up each view by id, stores it
 * in the fragment's package-visible fields, and wires the three buttons to the fragment's click
 * methods. unbind reverses this, clearing the fragment's fields and the button listeners, and it
 * can run only once per binding. The button views are kept here so their listeners can still be
 * removed after the fragment's fields are cleared.
 */
package com.ralleria.prophetkacou.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetkacou.R;

public class RateDialogFragment_ViewBinding implements Unbinder {
  private RateDialogFragment target;

  private View buttonNeverView;
  private View buttonNotNowView;
  private View buttonOkView;

  public RateDialogFragment_ViewBinding(final RateDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mSubTitleView = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'mSubTitleView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_never, "field 'mButtonNever' and method 'onClickButtonNever'");
    target.mButtonNever = Utils.castView(view, R.id.button_never, "field 'mButtonNever'", Button.class);
    buttonNeverView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // one in progress, so a quick double tap calls onClickButtonNever once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonNever();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_not_now, "field 'mButtonNotNow' and method 'onClickButtonLater'");
    target.mButtonNotNow = Utils.castView(view, R.id.button_not_now, "field 'mButtonNotNow'", Button.class);
    buttonNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'mButtonOk' and method 'onClickButtonOk'");
    target.mButtonOk = Utils.castView(view, R.id.button_ok, "field 'mButtonOk'", Button.class);
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonOk();
      }
    });
  }

  @Override
  public void unbind() {
    RateDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mSubTitleView = null;
    target.mRatingBar = null;
    target.mButtonNever = null;
    target.mButtonNotNow = null;
    target.mButtonOk = null;

    buttonNeverView.setOnClickListener(null);
    buttonNeverView = null;
    buttonNotNowView.setOnClickListener(null);
    buttonNotNowView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
