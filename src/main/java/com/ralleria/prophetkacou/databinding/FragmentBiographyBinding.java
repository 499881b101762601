/*
 * Inflates the fragment_biography layout, or binds an existing tree, rooted at a LinearLayout, and
 * exposes nineteen required descendants: an app bar, a toolbar, a scroll view, a seek bar and
 * fifteen text views. inflate builds the tree detached, attaches it if asked, and passes it to
 * bind. bind resolves the ids in alphabetical order of their names and builds the binding only
 * when every one is found; otherwise it throws naming the first absent id. Because the fields are
 * public and final, code holding this object reads the views directly without further lookups.
 */
package com.ralleria.prophetkacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetkacou.R;

public final class FragmentBiographyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Numbered views such as titleSubMenu1 and contentSubMenu1 have separate ids and fields; nothing
   * here links a title to its content, so any pairing is left to the caller.
   */
  @NonNull
  public final TextView content2SubMenu1;

  @NonNull
  public final TextView content2SubMenu2;

  @NonNull
  public final TextView contentSubMenu1;

  @NonNull
  public final TextView contentSubMenu2;

  @NonNull
  public final TextView contentSubMenu3;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Resolved like the text views; this class sets no listener, range or progress on it.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView sourceContent;

  @NonNull
  public final TextView sourceTitle;

  @NonNull
  public final TextView title2SubMenu1;

  @NonNull
  public final TextView title2SubMenu2;

  @NonNull
  public final TextView titleMenu1;

  @NonNull
  public final TextView titleMenu2;

  @NonNull
  public final TextView titleSubMenu1;

  @NonNull
  public final TextView titleSubMenu2;

  @NonNull
  public final TextView titleSubMenu3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain TextView; this binding configures no link behaviour on it.
   */
  @NonNull
  public final TextView websiteLink;

  private FragmentBiographyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView content2SubMenu1,
      @NonNull TextView content2SubMenu2, @NonNull TextView contentSubMenu1,
      @NonNull TextView contentSubMenu2, @NonNull TextView contentSubMenu3,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBar, @NonNull TextView sourceContent,
      @NonNull TextView sourceTitle, @NonNull TextView title2SubMenu1,
      @NonNull TextView title2SubMenu2, @NonNull TextView titleMenu1, @NonNull TextView titleMenu2,
      @NonNull TextView titleSubMenu1, @NonNull TextView titleSubMenu2,
      @NonNull TextView titleSubMenu3, @NonNull Toolbar toolbar, @NonNull TextView websiteLink) {
    // Arguments arrive in the order bind resolved them. With twenty parameters, most of them
    // TextView, swapping two would compile and silently cross-wire the fields.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content2SubMenu1 = content2SubMenu1;
    this.content2SubMenu2 = content2SubMenu2;
    this.contentSubMenu1 = contentSubMenu1;
    this.contentSubMenu2 = contentSubMenu2;
    this.contentSubMenu3 = contentSubMenu3;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.sourceContent = sourceContent;
    this.sourceTitle = sourceTitle;
    this.title2SubMenu1 = title2SubMenu1;
    this.title2SubMenu2 = title2SubMenu2;
    this.titleMenu1 = titleMenu1;
    this.titleMenu2 = titleMenu2;
    this.titleSubMenu1 = titleSubMenu1;
    this.titleSubMenu2 = titleSubMenu2;
    this.titleSubMenu3 = titleSubMenu3;
    this.toolbar = toolbar;
    this.websiteLink = websiteLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached ensures bind receives the LinearLayout root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiographyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Lookups stop at the earliest failure, so a layout missing both seekBar and toolbar reports
      // seekBar, which comes first in this sequence.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content2SubMenu1;
      TextView content2SubMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (content2SubMenu1 == null) {
        break missingId;
      }

      id = R.id.content2SubMenu2;
      TextView content2SubMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (content2SubMenu2 == null) {
        break missingId;
      }

      id = R.id.contentSubMenu1;
      TextView contentSubMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (contentSubMenu1 == null) {
        break missingId;
      }

      id = R.id.contentSubMenu2;
      TextView contentSubMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (contentSubMenu2 == null) {
        break missingId;
      }

      id = R.id.contentSubMenu3;
      TextView contentSubMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (contentSubMenu3 == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared variable type. A view with this id but of
      // another class fails with ClassCastException rather than the missing-view message.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sourceContent;
      TextView sourceContent = ViewBindings.findChildViewById(rootView, id);
      if (sourceContent == null) {
        break missingId;
      }

      id = R.id.sourceTitle;
      TextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitle == null) {
        break missingId;
      }

      id = R.id.title2SubMenu1;
      TextView title2SubMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (title2SubMenu1 == null) {
        break missingId;
      }

      id = R.id.title2SubMenu2;
      TextView title2SubMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (title2SubMenu2 == null) {
        break missingId;
      }

      id = R.id.titleMenu1;
      TextView titleMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu1 == null) {
        break missingId;
      }

      id = R.id.titleMenu2;
      TextView titleMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu2 == null) {
        break missingId;
      }

      id = R.id.titleSubMenu1;
      TextView titleSubMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (titleSubMenu1 == null) {
        break missingId;
      }

      id = R.id.titleSubMenu2;
      TextView titleSubMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (titleSubMenu2 == null) {
        break missingId;
      }

      id = R.id.titleSubMenu3;
      TextView titleSubMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (titleSubMenu3 == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar named in the imports, so the id must resolve to
      // that class or the same cast failure applies.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.websiteLink;
      TextView websiteLink = ViewBindings.findChildViewById(rootView, id);
      if (websiteLink == null) {
        break missingId;
      }

      // Reaching this line means all nineteen lookups succeeded, so only the LinearLayout cast can
      // still fail.
      return new FragmentBiographyBinding((LinearLayout) rootView, appBarLayout, content2SubMenu1,
          content2SubMenu2, contentSubMenu1, contentSubMenu2, contentSubMenu3, scrollView, seekBar,
          sourceContent, sourceTitle, title2SubMenu1, title2SubMenu2, titleMenu1, titleMenu2,
          titleSubMenu1, titleSubMenu2, titleSubMenu3, toolbar, websiteLink);
    }
    // id still holds the value set just before the failed lookup, so the resource name describes
    // that view, in the same message form as the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
