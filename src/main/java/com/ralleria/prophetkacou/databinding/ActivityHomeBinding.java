/*
 * Gives typed access to the home screen views of the activity_home layout: app bar and toolbar, an
 * included downloading card, a row of flag image buttons, link and label texts, a bottom bar and
 * an update button. inflate builds the tree and hands it to bind. bind looks up every required id
 * in a fixed order, binds the included card through DownloadingDialogBinding, and passes all
 * results to the private constructor. The first id not found stops the lookups and raises an
 * exception naming it, so a returned binding never holds a null view.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.view.CustomTextView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. It is the same object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Wrapper around the included card rather than a plain view. Its own fields reach the card's
   * children, and it was bound from the view found under cardViewDownloading.
   */
  @NonNull
  public final DownloadingDialogBinding cardViewDownloading;

  /**
   * A ConstraintLayout inside the root, separate from rootView, found by its own id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as the app's CustomTextView. The layout must declare that class for this id, or the
   * typed assignment in bind fails at run time.
   */
  @NonNull
  public final CustomTextView externalLink;

  @NonNull
  public final LinearLayout firstFlagLine;

  /**
   * The ib* fields and testFlag are separate ImageButton lookups. Each must exist in the layout,
   * even though no code shown here reads them.
   */
  @NonNull
  public final ImageButton ibAnnexFlag;

  @NonNull
  public final ImageButton ibArabeFlag;

  @NonNull
  public final ImageButton ibChinaFlag;

  @NonNull
  public final ImageButton ibEnglishFlag;

  @NonNull
  public final ImageButton ibFrenchFlag;

  @NonNull
  public final ImageButton ibHindiFlag;

  @NonNull
  public final ImageButton ibOtherFlag;

  @NonNull
  public final ImageButton ibPesianFlag;

  @NonNull
  public final ImageButton ibPortFlag;

  @NonNull
  public final ImageButton ibSpanishFlag;

  @NonNull
  public final CustomTextView indicExternalLink;

  @NonNull
  public final TextView indicPlayStoreLink;

  @NonNull
  public final TextView labelMAJ;

  @NonNull
  public final CustomTextView labelShareApp;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final TextView mail;

  @NonNull
  public final CustomTextView playStoreLink;

  @NonNull
  public final ImageButton testFlag;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIndicFlagChoice;

  @NonNull
  public final Button updateApp;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The argument
   * order must match the field list exactly, because several parameters share a type and a swap
   * would still compile.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DownloadingDialogBinding cardViewDownloading,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomTextView externalLink,
      @NonNull LinearLayout firstFlagLine, @NonNull ImageButton ibAnnexFlag,
      @NonNull ImageButton ibArabeFlag, @NonNull ImageButton ibChinaFlag,
      @NonNull ImageButton ibEnglishFlag, @NonNull ImageButton ibFrenchFlag,
      @NonNull ImageButton ibHindiFlag, @NonNull ImageButton ibOtherFlag,
      @NonNull ImageButton ibPesianFlag, @NonNull ImageButton ibPortFlag,
      @NonNull ImageButton ibSpanishFlag, @NonNull CustomTextView indicExternalLink,
      @NonNull TextView indicPlayStoreLink, @NonNull TextView labelMAJ,
      @NonNull CustomTextView labelShareApp, @NonNull LinearLayout llBottomBar, @NonNull TextView mail,
      @NonNull CustomTextView playStoreLink, @NonNull ImageButton testFlag,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull TextView tvIndicFlagChoice,
      @NonNull Button updateApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardViewDownloading = cardViewDownloading;
    this.contentLayout = contentLayout;
    this.externalLink = externalLink;
    this.firstFlagLine = firstFlagLine;
    this.ibAnnexFlag = ibAnnexFlag;
    this.ibArabeFlag = ibArabeFlag;
    this.ibChinaFlag = ibChinaFlag;
    this.ibEnglishFlag = ibEnglishFlag;
    this.ibFrenchFlag = ibFrenchFlag;
    this.ibHindiFlag = ibHindiFlag;
    this.ibOtherFlag = ibOtherFlag;
    this.ibPesianFlag = ibPesianFlag;
    this.ibPortFlag = ibPortFlag;
    this.ibSpanishFlag = ibSpanishFlag;
    this.indicExternalLink = indicExternalLink;
    this.indicPlayStoreLink = indicPlayStoreLink;
    this.labelMAJ = labelMAJ;
    this.labelShareApp = labelShareApp;
    this.llBottomBar = llBottomBar;
    this.mail = mail;
    this.playStoreLink = playStoreLink;
    this.testFlag = testFlag;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvIndicFlagChoice = tvIndicFlagChoice;
    this.updateApp = updateApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching happens on the
    // next lines, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both appBarLayout and toolbar
      // were absent, the message would name only appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardViewDownloading;
      // Found as a plain View because the id marks an included layout; its typed children are
      // reached through the wrapper built next.
      View cardViewDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDownloading == null) {
        break missingId;
      }
      // DownloadingDialogBinding.bind checks the card's own children and can throw its own
      // missing-view exception, ending this bind before contentLayout is searched.
      DownloadingDialogBinding binding_cardViewDownloading = DownloadingDialogBinding.bind(cardViewDownloading);

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.externalLink;
      CustomTextView externalLink = ViewBindings.findChildViewById(rootView, id);
      if (externalLink == null) {
        break missingId;
      }

      id = R.id.firstFlagLine;
      LinearLayout firstFlagLine = ViewBindings.findChildViewById(rootView, id);
      if (firstFlagLine == null) {
        break missingId;
      }

      // The ten flag buttons are looked up one by one with no shared check. Adding or removing a
      // flag in the layout means changing the field, the constructor parameter, this lookup and
      // the argument list together.
      id = R.id.ib_annex_flag;
      ImageButton ibAnnexFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibAnnexFlag == null) {
        break missingId;
      }

      id = R.id.ib_arabe_flag;
      ImageButton ibArabeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibArabeFlag == null) {
        break missingId;
      }

      id = R.id.ib_china_flag;
      ImageButton ibChinaFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibChinaFlag == null) {
        break missingId;
      }

      id = R.id.ib_english_flag;
      ImageButton ibEnglishFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibEnglishFlag == null) {
        break missingId;
      }

      id = R.id.ib_french_flag;
      ImageButton ibFrenchFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibFrenchFlag == null) {
        break missingId;
      }

      id = R.id.ib_hindi_flag;
      ImageButton ibHindiFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibHindiFlag == null) {
        break missingId;
      }

      id = R.id.ib_other_flag;
      ImageButton ibOtherFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibOtherFlag == null) {
        break missingId;
      }

      id = R.id.ib_pesian_flag;
      ImageButton ibPesianFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibPesianFlag == null) {
        break missingId;
      }

      id = R.id.ib_port_flag;
      ImageButton ibPortFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibPortFlag == null) {
        break missingId;
      }

      id = R.id.ib_spanish_flag;
      ImageButton ibSpanishFlag = ViewBindings.findChildViewById(rootView, id);
      if (ibSpanishFlag == null) {
        break missingId;
      }

      id = R.id.indicExternalLink;
      CustomTextView indicExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (indicExternalLink == null) {
        break missingId;
      }

      id = R.id.indicPlayStoreLink;
      TextView indicPlayStoreLink = ViewBindings.findChildViewById(rootView, id);
      if (indicPlayStoreLink == null) {
        break missingId;
      }

      id = R.id.labelMAJ;
      TextView labelMAJ = ViewBindings.findChildViewById(rootView, id);
      if (labelMAJ == null) {
        break missingId;
      }

      id = R.id.labelShareApp;
      CustomTextView labelShareApp = ViewBindings.findChildViewById(rootView, id);
      if (labelShareApp == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.mail;
      TextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.playStoreLink;
      CustomTextView playStoreLink = ViewBindings.findChildViewById(rootView, id);
      if (playStoreLink == null) {
        break missingId;
      }

      id = R.id.testFlag;
      ImageButton testFlag = ViewBindings.findChildViewById(rootView, id);
      if (testFlag == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Expected as the androidx appcompat Toolbar. A framework Toolbar under this id would not
      // match the declared type.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_indic_flag_choice;
      TextView tvIndicFlagChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicFlagChoice == null) {
        break missingId;
      }

      id = R.id.updateApp;
      // Last required view. Reaching the return below means all of the lookups before it found
      // their views.
      Button updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, appBarLayout,
          binding_cardViewDownloading, contentLayout, externalLink, firstFlagLine, ibAnnexFlag,
          ibArabeFlag, ibChinaFlag, ibEnglishFlag, ibFrenchFlag, ibHindiFlag, ibOtherFlag,
          ibPesianFlag, ibPortFlag, ibSpanishFlag, indicExternalLink, indicPlayStoreLink, labelMAJ,
          labelShareApp, llBottomBar, mail, playStoreLink, testFlag, titleView, toolbar,
          tvIndicFlagChoice, updateApp);
    }
    // id still holds the id that failed, because each step assigns it just before its lookup. A
    // missing updateApp, for instance, gives a message ending in id/updateApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
