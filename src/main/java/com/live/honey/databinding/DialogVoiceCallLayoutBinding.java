/*
 * Holds typed references to the views of R.layout.dialog_voice_call_layout so callers can reach
 * them without their own findViewById calls. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up twenty-five child views by ID in a fixed order and passes
 * them, with the root, to the constructor. The constructor only stores its arguments in public
 * final fields, and getRoot returns the ConstraintLayout root. A binding is either returned with
 * every field set or bind throws an exception naming the first ID not found; no partial binding is
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.module.webview.RoundCornerFrameLayout;
import com.live.honey.view.SCImageView;

/**
 * Implements ViewBinding so code that takes any binding can call getRoot; every field is final and
 * set once in the constructor, so the references stay fixed for the binding's lifetime.
 */
public final class DialogVoiceCallLayoutBinding implements ViewBinding {
  /**
   * The root of the layout; bind casts the view it is given to ConstraintLayout and stores it
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView animIv;

  @NonNull
  public final SCImageView avatarIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView countdownTv;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final LinearLayout descView;

  @NonNull
  public final TypeCompatTextView freeTagTv;

  @NonNull
  public final TypeCompatTextView nameAndAgeTv;

  @NonNull
  public final LinearLayout payTagTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final ImageView priceIv;

  @NonNull
  public final TypeCompatTextView priceTv;

  @NonNull
  public final SVGAImageView statusIv;

  @NonNull
  public final TypeCompatTextView statusTv;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final RelativeLayout voiceCallBtn;

  @NonNull
  public final SVGAImageView voiceCallBtnSvga;

  @NonNull
  public final TypeCompatTextView voiceCallBtnTv;

  @NonNull
  public final SVGAImageView voiceCallLightLeft;

  @NonNull
  public final SVGAImageView voiceCallLightRight;

  @NonNull
  public final SVGAImageView voiceCallPhone;

  @NonNull
  public final ImageView voiceCallTagIv;

  @NonNull
  public final TypeCompatTextView voiceCallTagTv;

  @NonNull
  public final LinearLayout voiceCallTagView;

  @NonNull
  public final RoundCornerFrameLayout voiceCallView;

  public DialogVoiceCallLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animIv,
      @NonNull SCImageView avatarIv, @NonNull ImageView closeIv,
      @NonNull TypeCompatTextView countdownTv, @NonNull TypeCompatTextView descTv,
      @NonNull LinearLayout descView, @NonNull TypeCompatTextView freeTagTv,
      @NonNull TypeCompatTextView nameAndAgeTv, @NonNull LinearLayout payTagTv,
      @NonNull ImageView photoIv, @NonNull ImageView priceIv, @NonNull TypeCompatTextView priceTv,
      @NonNull SVGAImageView statusIv, @NonNull TypeCompatTextView statusTv,
      @NonNull LinearLayout statusView, @NonNull RelativeLayout voiceCallBtn,
      @NonNull SVGAImageView voiceCallBtnSvga, @NonNull TypeCompatTextView voiceCallBtnTv,
      @NonNull SVGAImageView voiceCallLightLeft, @NonNull SVGAImageView voiceCallLightRight,
      @NonNull SVGAImageView voiceCallPhone, @NonNull ImageView voiceCallTagIv,
      @NonNull TypeCompatTextView voiceCallTagTv, @NonNull LinearLayout voiceCallTagView,
      @NonNull RoundCornerFrameLayout voiceCallView) {
    this.rootView = rootView;
    this.animIv = animIv;
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.countdownTv = countdownTv;
    this.descTv = descTv;
    this.descView = descView;
    this.freeTagTv = freeTagTv;
    this.nameAndAgeTv = nameAndAgeTv;
    this.payTagTv = payTagTv;
    this.photoIv = photoIv;
    this.priceIv = priceIv;
    this.priceTv = priceTv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.statusView = statusView;
    this.voiceCallBtn = voiceCallBtn;
    this.voiceCallBtnSvga = voiceCallBtnSvga;
    this.voiceCallBtnTv = voiceCallBtnTv;
    this.voiceCallLightLeft = voiceCallLightLeft;
    this.voiceCallLightRight = voiceCallLightRight;
    this.voiceCallPhone = voiceCallPhone;
    this.voiceCallTagIv = voiceCallTagIv;
    this.voiceCallTagTv = voiceCallTagTv;
    this.voiceCallTagView = voiceCallTagView;
    this.voiceCallView = voiceCallView;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers need no cast to
   * use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; parent, when non-null, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_voice_call_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any inflation path, not only inflate, as long as it is a ConstraintLayout
   * holding every required ID; a root of another type that holds every ID reaches the cast and
   * throws ClassCastException there.
   */
  @NonNull
  public static DialogVoiceCallLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks to the code after the block and skips the return,
    // so only a run where all lookups succeed reaches the constructor call.
    missingId: {
      // Lookups go in this order, so when several views are missing only the first here is
      // reported, e.g. animIv before avatarIv.
      id = R.id.animIv;
      // The result type is inferred from the local variable, so a view found under this ID with a
      // different class throws ClassCastException at this assignment rather than the missing-ID
      // exception.
      ImageView animIv = ViewBindings.findChildViewById(rootView, id);
      if (animIv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.countdownTv;
      TypeCompatTextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // The resource ID is desc_view while the field is descView, so searches for the ID string
      // must use the underscored form.
      id = R.id.desc_view;
      LinearLayout descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.freeTagTv;
      TypeCompatTextView freeTagTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTagTv == null) {
        break missingId;
      }

      id = R.id.nameAndAgeTv;
      TypeCompatTextView nameAndAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (nameAndAgeTv == null) {
        break missingId;
      }

      id = R.id.payTagTv;
      LinearLayout payTagTv = ViewBindings.findChildViewById(rootView, id);
      if (payTagTv == null) {
        break missingId;
      }

      id = R.id.photoIv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.priceIv;
      ImageView priceIv = ViewBindings.findChildViewById(rootView, id);
      if (priceIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TypeCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      SVGAImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TypeCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.statusView;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.voiceCallBtn;
      RelativeLayout voiceCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtn == null) {
        break missingId;
      }

      id = R.id.voice_call_btn_svga;
      SVGAImageView voiceCallBtnSvga = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtnSvga == null) {
        break missingId;
      }

      id = R.id.voiceCallBtnTv;
      TypeCompatTextView voiceCallBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtnTv == null) {
        break missingId;
      }

      id = R.id.voiceCallLightLeft;
      SVGAImageView voiceCallLightLeft = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallLightLeft == null) {
        break missingId;
      }

      id = R.id.voiceCallLightRight;
      SVGAImageView voiceCallLightRight = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallLightRight == null) {
        break missingId;
      }

      id = R.id.voiceCallPhone;
      SVGAImageView voiceCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallPhone == null) {
        break missingId;
      }

      id = R.id.voice_call_tag_iv;
      ImageView voiceCallTagIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallTagIv == null) {
        break missingId;
      }

      id = R.id.voice_call_tag_tv;
      TypeCompatTextView voiceCallTagTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallTagTv == null) {
        break missingId;
      }

      id = R.id.voice_call_tag_view;
      LinearLayout voiceCallTagView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallTagView == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all twenty-five children were found.
      id = R.id.voiceCallView;
      RoundCornerFrameLayout voiceCallView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallView == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a wrong root type is reported only
      // when no ID is missing.
      return new DialogVoiceCallLayoutBinding((ConstraintLayout) rootView, animIv, avatarIv,
          closeIv, countdownTv, descTv, descView, freeTagTv, nameAndAgeTv, payTagTv, photoIv,
          priceIv, priceTv, statusIv, statusTv, statusView, voiceCallBtn, voiceCallBtnSvga,
          voiceCallBtnTv, voiceCallLightLeft, voiceCallLightRight, voiceCallPhone, voiceCallTagIv,
          voiceCallTagTv, voiceCallTagView, voiceCallView);
    }
    // Reached only by a break, so id is the one that failed; getResourceName turns it into a
    // package:type/entry string, e.g. ending in id/animIv when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch a specific type must catch this one;
    // the message carries only the ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
