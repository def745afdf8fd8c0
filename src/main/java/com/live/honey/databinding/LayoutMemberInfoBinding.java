/*
 * Gives typed access to the views of the member info layout. inflate adds the contents of
 * R.layout.layout_member_info into the parent and then hands the parent itself to bind. bind looks
 * up each required child by id in a fixed order and throws, naming the first absent id, when any
 * lookup fails.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.live.view.label.LabelsView;
import com.live.honey.view.SCImageView;

public final class LayoutMemberInfoBinding implements ViewBinding {
  /**
   * Typed as plain View because, via inflate, the root is the caller's container rather than a
   * view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SVGARVImageView avatarBorderIv;

  @NonNull
  public final SCImageView avatarIv;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final TypeCompatTextView nameTv;

  @NonNull
  public final TypeCompatTextView timeTv;

  @NonNull
  public final LinearLayout userInfoView;

  /**
   * Positional parameters must follow the order of the call at the end of bind; nameTv and timeTv
   * share a type, so swapping them would still compile.
   */
  public LayoutMemberInfoBinding(@NonNull View rootView, @NonNull SVGARVImageView avatarBorderIv,
      @NonNull SCImageView avatarIv, @NonNull LabelsView labelsView,
      @NonNull TypeCompatTextView nameTv, @NonNull TypeCompatTextView timeTv,
      @NonNull LinearLayout userInfoView) {
    this.rootView = rootView;
    this.avatarBorderIv = avatarBorderIv;
    this.avatarIv = avatarIv;
    this.labelsView = labelsView;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attach flag: the layout's views always end up inside parent, which must be non-null.
   */
  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails before inflating, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.layout_member_info, parent);
    // Existing children of parent are searched too and come before the newly added views, so an
    // older child carrying one of these ids would be bound instead.
    return bind(parent);
  }

  @NonNull
  public static LayoutMemberInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.avatarBorderIv;
      SVGARVImageView avatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderIv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.labelsView;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TypeCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TypeCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      LinearLayout userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      return new LayoutMemberInfoBinding(rootView, avatarBorderIv, avatarIv, labelsView, nameTv,
          timeTv, userInfoView);
    }
    // Converts the numeric id of the first absent view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
