/*
 * Inflates the activity_login layout and binds its ConstraintLayout root together with nineteen
 * looked-up children: login rows, icons, text views, a Guideline, a LocalVideoView, a
 * QuickLoginView and a plain View. Either inflate overload leads to bind, which checks the
 * children one at a time in a fixed order and stops at the first absent ID. After all the lookups
 * pass, bind calls the constructor with the root passed twice, once as rootView and once as
 * rootLayout. All fields are final and set once.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.gift.viedoeffect.player.LocalVideoView;
import com.live.honey.module.login.view.QuickLoginView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout facebookLoginView;

  @NonNull
  public final RelativeLayout googleLoginView;

  @NonNull
  public final Guideline guideLine;

  /**
   * Bound from the ID honey_jar_iv, so a search of the layout for this field's name will not find
   * it.
   */
  @NonNull
  public final ImageView tortaRiaIv;

  @NonNull
  public final TypeCompatTextView loginDesc;

  @NonNull
  public final ImageView loginFacebook;

  @NonNull
  public final ImageView loginGoogle;

  @NonNull
  public final ImageView loginTiktok;

  @NonNull
  public final LocalVideoView loginVideoView;

  @NonNull
  public final ConstraintLayout normalLoginLayout;

  @NonNull
  public final TypeCompatTextView otherLoginTv;

  @NonNull
  public final RelativeLayout otherLoginView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TypeCompatTextView privacyAgreement;

  @NonNull
  public final QuickLoginView quickLoginView;

  @NonNull
  public final ImageView splashIv;

  @NonNull
  public final RelativeLayout tiktokLoginView;

  /**
   * Typed as plain View, so the element with this ID may be any view class without a cast failing.
   */
  @NonNull
  public final View parentLayout;

  /**
   * Takes twenty views in bind's order; the constructor performs no checks, so passing a
   * mismatched rootLayout here would break the rootView/rootLayout identity that bind keeps.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout facebookLoginView,
      @NonNull RelativeLayout googleLoginView, @NonNull Guideline guideLine,
      @NonNull ImageView tortaRiaIv, @NonNull TypeCompatTextView loginDesc,
      @NonNull ImageView loginFacebook, @NonNull ImageView loginGoogle,
      @NonNull ImageView loginTiktok, @NonNull LocalVideoView loginVideoView,
      @NonNull ConstraintLayout normalLoginLayout, @NonNull TypeCompatTextView otherLoginTv,
      @NonNull RelativeLayout otherLoginView, @NonNull ConstraintLayout rootLayout,
      @NonNull TypeCompatTextView privacyAgreement, @NonNull QuickLoginView quickLoginView,
      @NonNull ImageView splashIv, @NonNull RelativeLayout tiktokLoginView,
      @NonNull View parentLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.facebookLoginView = facebookLoginView;
    this.googleLoginView = googleLoginView;
    this.guideLine = guideLine;
    this.tortaRiaIv = tortaRiaIv;
    this.loginDesc = loginDesc;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.loginTiktok = loginTiktok;
    this.loginVideoView = loginVideoView;
    this.normalLoginLayout = normalLoginLayout;
    this.otherLoginTv = otherLoginTv;
    this.otherLoginView = otherLoginView;
    this.rootLayout = rootLayout;
    this.privacyAgreement = privacyAgreement;
    this.quickLoginView = quickLoginView;
    this.splashIv = splashIv;
    this.tiktokLoginView = tiktokLoginView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the root's layout_ attributes get no LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root manually when asked; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup jumps past the return with id naming the absent view; lookups after it
    // never run.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.facebookLoginView;
      RelativeLayout facebookLoginView = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginView == null) {
        break missingId;
      }

      id = R.id.googleLoginView;
      RelativeLayout googleLoginView = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginView == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // The ID and the field name differ, so an error from this step names honey_jar_iv, not
      // tortaRiaIv.
      id = R.id.honey_jar_iv;
      ImageView tortaRiaIv = ViewBindings.findChildViewById(rootView, id);
      if (tortaRiaIv == null) {
        break missingId;
      }

      id = R.id.loginDesc;
      TypeCompatTextView loginDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      ImageView loginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_google;
      ImageView loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login_tiktok;
      ImageView loginTiktok = ViewBindings.findChildViewById(rootView, id);
      if (loginTiktok == null) {
        break missingId;
      }

      id = R.id.loginVideoView;
      LocalVideoView loginVideoView = ViewBindings.findChildViewById(rootView, id);
      if (loginVideoView == null) {
        break missingId;
      }

      id = R.id.normal_login_layout;
      ConstraintLayout normalLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLoginLayout == null) {
        break missingId;
      }

      id = R.id.other_login_tv;
      TypeCompatTextView otherLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTv == null) {
        break missingId;
      }

      id = R.id.other_login_view;
      RelativeLayout otherLoginView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, never rootView itself, so the root is
      // taken by cast; id is left unchanged because this step cannot fail.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.privacyAgreement;
      TypeCompatTextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.quick_login_view;
      QuickLoginView quickLoginView = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginView == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      ImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.tiktokLoginView;
      RelativeLayout tiktokLoginView = ViewBindings.findChildViewById(rootView, id);
      if (tiktokLoginView == null) {
        break missingId;
      }

      // The last check; a layout missing only parent_layout still runs all eighteen earlier
      // lookups before failing here.
      id = R.id.parent_layout;
      View parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root is cast twice, here and for rootLayout; a non-ConstraintLayout root would already
      // have failed at the earlier cast.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bottomLayout, facebookLoginView,
          googleLoginView, guideLine, tortaRiaIv, loginDesc, loginFacebook, loginGoogle, loginTiktok,
          loginVideoView, normalLoginLayout, otherLoginTv, otherLoginView, rootLayout,
          privacyAgreement, quickLoginView, splashIv, tiktokLoginView, parentLayout);
    }
    // Example: if login_tiktok is absent, the eight checks before it pass, id holds
    // R.id.login_tiktok, and the message reports package:id/login_tiktok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
