/*
 * Keeps direct references to the views of the dialog_video_set_layout layout. inflate builds the
 * view tree and passes it to bind. bind finds seven required descendants by resource id and hands
 * them, with the root, to the constructor. A binding exists only when every view was found, and
 * its final fields stay tied to that one tree.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.videoplayer.view.VerticalVolumeView;
import com.live.honey.view.itemcontainer.SingleItemContainer;

public final class DialogVideoSetLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be of that
   * type or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SingleItemContainer videoLanguageSetView;

  @NonNull
  public final SingleItemContainer videoQualitySetView;

  @NonNull
  public final SingleItemContainer videoSpeedSetView;

  /**
   * bind's generic lookup is cast to VerticalVolumeView on assignment, so a view of another class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final VerticalVolumeView videoVolumeOperateView;

  @NonNull
  public final SingleItemContainer videoVolumeTitle;

  @NonNull
  public final TypeCompatTextView videoVolumeTv;

  @NonNull
  public final RelativeLayout videoVolumeView;

  public DialogVideoSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SingleItemContainer videoLanguageSetView,
      @NonNull SingleItemContainer videoQualitySetView,
      @NonNull SingleItemContainer videoSpeedSetView,
      @NonNull VerticalVolumeView videoVolumeOperateView,
      @NonNull SingleItemContainer videoVolumeTitle, @NonNull TypeCompatTextView videoVolumeTv,
      @NonNull RelativeLayout videoVolumeView) {
    this.rootView = rootView;
    this.videoLanguageSetView = videoLanguageSetView;
    this.videoQualitySetView = videoQualitySetView;
    this.videoSpeedSetView = videoSpeedSetView;
    this.videoVolumeOperateView = videoVolumeOperateView;
    this.videoVolumeTitle = videoVolumeTitle;
    this.videoVolumeTv = videoVolumeTv;
    this.videoVolumeView = videoVolumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding.getRoot to LinearLayout and returns the same object bind received.
    return rootView;
  }

  @NonNull
  public static DialogVideoSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies fitting LayoutParams.
    View root = inflater.inflate(R.layout.dialog_video_set_layout, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null or the call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // in this order.
    missingId: {
      id = R.id.video_language_set_view;
      SingleItemContainer videoLanguageSetView = ViewBindings.findChildViewById(rootView, id);
      if (videoLanguageSetView == null) {
        break missingId;
      }

      id = R.id.video_quality_set_view;
      SingleItemContainer videoQualitySetView = ViewBindings.findChildViewById(rootView, id);
      if (videoQualitySetView == null) {
        break missingId;
      }

      id = R.id.video_speed_set_view;
      SingleItemContainer videoSpeedSetView = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedSetView == null) {
        break missingId;
      }

      id = R.id.video_volume_operate_view;
      VerticalVolumeView videoVolumeOperateView = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeOperateView == null) {
        break missingId;
      }

      id = R.id.video_volume_title;
      SingleItemContainer videoVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeTitle == null) {
        break missingId;
      }

      id = R.id.video_volume_tv;
      TypeCompatTextView videoVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeTv == null) {
        break missingId;
      }

      id = R.id.video_volume_view;
      RelativeLayout videoVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeView == null) {
        break missingId;
      }

      return new DialogVideoSetLayoutBinding((LinearLayout) rootView, videoLanguageSetView,
          videoQualitySetView, videoSpeedSetView, videoVolumeOperateView, videoVolumeTitle,
          videoVolumeTv, videoVolumeView);
    }
    // For example, if the language and quality views exist but video_speed_set_view does not, the
    // message ends with id/video_speed_set_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
