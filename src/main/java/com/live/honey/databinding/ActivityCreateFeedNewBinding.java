/*
 * Binds the activity_create_feed_new layout, whose root is an AirPanelLinearLayout, to typed
 * fields for its views and for two kinds of included layouts. inflate builds the tree and passes
 * the root to bind. bind looks up every required id in a fixed order, stops at the first one it
 * cannot find, and throws a NullPointerException naming it. For includes, bind finds the include's
 * root as a plain View and turns it into a nested binding before the constructor stores
 * everything. The instance only holds final references into the inflated tree, and fields are set
 * only through the constructor.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.feed.view.create.AudioRecordView;
import com.live.honey.module.feed.view.create.PlayAudioView;
import com.live.honey.module.feed.view.create.PlayCoverAudioView;
import com.live.honey.module.message.view.AirPanelLinearLayout;
import com.live.honey.view.DrawableLinearLayout;
import com.live.honey.view.DrawableTextView;
import com.live.honey.view.NoPermissionView;
import com.live.honey.view.RtlImageView;

public final class ActivityCreateFeedNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout, because bind casts the view it was
   * given for both.
   */
  @NonNull
  public final AirPanelLinearLayout rootView;

  /**
   * Looked up by id addCoverImageView, not by an id matching this field's name. Several fields
   * here differ from their ids, so the bind method is where the mapping lives.
   */
  @NonNull
  public final ImageView addCoverImage;

  /**
   * Comes from id addCoverView and is typed as TypeCompatEditView, so bind's generic lookup
   * returns that class.
   */
  @NonNull
  public final TypeCompatEditView addCoverEdit;

  @NonNull
  public final DrawableLinearLayout addElementLayout;

  /**
   * A separate descendant found by id. rootLayout, by contrast, is the root itself cast to the
   * same AirPanelLinearLayout type.
   */
  @NonNull
  public final AirPanelLinearLayout airPanelSubLayout;

  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final FrameLayout audioTipLineLayout;

  @NonNull
  public final ImageView chooseCoverImage;

  /**
   * Comes from id chooseCoverTv.
   */
  @NonNull
  public final DrawableTextView chooseCoverText;

  /**
   * Comes from id containerLL. It is distinct from both airPanelSubLayout and the root, although
   * all three share the AirPanelLinearLayout type.
   */
  @NonNull
  public final AirPanelLinearLayout containerLayout;

  @NonNull
  public final TypeCompatEditView contentEditText;

  @NonNull
  public final FrameLayout coverAudioLayout;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final FrameLayout coverLineLayout;

  @NonNull
  public final ImageView deleteAudioView;

  @NonNull
  public final ImageView deleteCoverAudioView;

  @NonNull
  public final ImageView deleteCoverImageView;

  /**
   * Comes from id fragment_container, the same id the debugger layouts in this package use for
   * their own FragmentContainerView.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Typed only as View, so any view class under id maskView satisfies bind. The same holds for the
   * other View-typed fields, such as addElementHint and recordingMask.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final LinearLayout mediaDisplayLayout;

  /**
   * A nested binding. bind finds the include root by id moment_bottom_actions and passes it to
   * LayoutCreateFeedBottomActionsBinding.bind, so the included views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final LayoutCreateFeedBottomActionsBinding momentBottomActions;

  /**
   * A nested binding of the same class as bottomInsetContainer, but built from id
   * navigation_bar_edge_view, so the two are separate instances over different subtrees.
   */
  @NonNull
  public final LayoutNavigationBarEdgeViewBinding navigationBarEdgeView;

  /**
   * Comes from id noPermissionView. cameraView has the same type but comes from a different id,
   * camera_view.
   */
  @NonNull
  public final NoPermissionView noPermissionView;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  /**
   * Comes from id playAudioView. audioPlayView shares this type but is looked up under
   * audio_play_view.
   */
  @NonNull
  public final PlayAudioView playAudioView;

  /**
   * Comes from id playCoverAudioView. coverAudioPlayView shares this type but is looked up under
   * cover_audio_play_view.
   */
  @NonNull
  public final PlayCoverAudioView playCoverAudioView;

  @NonNull
  public final RtlImageView recordBgView;

  /**
   * Comes from id recordTipTv.
   */
  @NonNull
  public final TypeCompatTextView recordTipText;

  /**
   * Not looked up. bind casts the root, so it is the same object as rootView.
   */
  @NonNull
  public final AirPanelLinearLayout rootLayout;

  @NonNull
  public final View addElementHint;

  @NonNull
  public final ImageView addElementIcon;

  @NonNull
  public final TextView addElementText;

  @NonNull
  public final PlayAudioView audioPlayView;

  @NonNull
  public final LayoutNavigationBarEdgeViewBinding bottomInsetContainer;

  /**
   * Same binding class as momentBottomActions but built from id bottom_toolbar. Each nested bind
   * call returns its own instance.
   */
  @NonNull
  public final LayoutCreateFeedBottomActionsBinding bottomToolbar;

  @NonNull
  public final NoPermissionView cameraView;

  @NonNull
  public final ImageView chooseCoverImageView;

  @NonNull
  public final PlayCoverAudioView coverAudioPlayView;

  @NonNull
  public final View coverAudioTitle;

  @NonNull
  public final View coverDeleteAudioButton;

  @NonNull
  public final View deleteAudioButton;

  @NonNull
  public final View deleteCoverButton;

  @NonNull
  public final View recordTipArrow;

  @NonNull
  public final View recordTipView;

  @NonNull
  public final View recordingMask;

  /**
   * Only stores the arguments. The null checks and type casts all happen in bind before this is
   * reached.
   */
  public ActivityCreateFeedNewBinding(@NonNull AirPanelLinearLayout rootView,
      @NonNull ImageView addCoverImage, @NonNull TypeCompatEditView addCoverEdit,
      @NonNull DrawableLinearLayout addElementLayout, @NonNull AirPanelLinearLayout airPanelSubLayout,
      @NonNull AudioRecordView audioRecordView, @NonNull FrameLayout audioTipLineLayout,
      @NonNull ImageView chooseCoverImage, @NonNull DrawableTextView chooseCoverText,
      @NonNull AirPanelLinearLayout containerLayout, @NonNull TypeCompatEditView contentEditText,
      @NonNull FrameLayout coverAudioLayout, @NonNull FrameLayout coverLayout,
      @NonNull FrameLayout coverLineLayout, @NonNull ImageView deleteAudioView,
      @NonNull ImageView deleteCoverAudioView, @NonNull ImageView deleteCoverImageView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull View maskView,
      @NonNull LinearLayout mediaDisplayLayout,
      @NonNull LayoutCreateFeedBottomActionsBinding momentBottomActions,
      @NonNull LayoutNavigationBarEdgeViewBinding navigationBarEdgeView,
      @NonNull NoPermissionView noPermissionView, @NonNull RecyclerView pictureRecyclerView,
      @NonNull PlayAudioView playAudioView, @NonNull PlayCoverAudioView playCoverAudioView,
      @NonNull RtlImageView recordBgView, @NonNull TypeCompatTextView recordTipText,
      @NonNull AirPanelLinearLayout rootLayout, @NonNull View addElementHint,
      @NonNull ImageView addElementIcon, @NonNull TextView addElementText,
      @NonNull PlayAudioView audioPlayView,
      @NonNull LayoutNavigationBarEdgeViewBinding bottomInsetContainer,
      @NonNull LayoutCreateFeedBottomActionsBinding bottomToolbar,
      @NonNull NoPermissionView cameraView, @NonNull ImageView chooseCoverImageView,
      @NonNull PlayCoverAudioView coverAudioPlayView, @NonNull View coverAudioTitle,
      @NonNull View coverDeleteAudioButton, @NonNull View deleteAudioButton,
      @NonNull View deleteCoverButton, @NonNull View recordTipArrow, @NonNull View recordTipView,
      @NonNull View recordingMask) {
    this.rootView = rootView;
    this.addCoverImage = addCoverImage;
    this.addCoverEdit = addCoverEdit;
    this.addElementLayout = addElementLayout;
    this.airPanelSubLayout = airPanelSubLayout;
    this.audioRecordView = audioRecordView;
    this.audioTipLineLayout = audioTipLineLayout;
    this.chooseCoverImage = chooseCoverImage;
    this.chooseCoverText = chooseCoverText;
    this.containerLayout = containerLayout;
    this.contentEditText = contentEditText;
    this.coverAudioLayout = coverAudioLayout;
    this.coverLayout = coverLayout;
    this.coverLineLayout = coverLineLayout;
    this.deleteAudioView = deleteAudioView;
    this.deleteCoverAudioView = deleteCoverAudioView;
    this.deleteCoverImageView = deleteCoverImageView;
    this.fragmentContainer = fragmentContainer;
    this.maskView = maskView;
    this.mediaDisplayLayout = mediaDisplayLayout;
    this.momentBottomActions = momentBottomActions;
    this.navigationBarEdgeView = navigationBarEdgeView;
    this.noPermissionView = noPermissionView;
    this.pictureRecyclerView = pictureRecyclerView;
    this.playAudioView = playAudioView;
    this.playCoverAudioView = playCoverAudioView;
    this.recordBgView = recordBgView;
    this.recordTipText = recordTipText;
    this.rootLayout = rootLayout;
    this.addElementHint = addElementHint;
    this.addElementIcon = addElementIcon;
    this.addElementText = addElementText;
    this.audioPlayView = audioPlayView;
    this.bottomInsetContainer = bottomInsetContainer;
    this.bottomToolbar = bottomToolbar;
    this.cameraView = cameraView;
    this.chooseCoverImageView = chooseCoverImageView;
    this.coverAudioPlayView = coverAudioPlayView;
    this.coverAudioTitle = coverAudioTitle;
    this.coverDeleteAudioButton = coverDeleteAudioButton;
    this.deleteAudioButton = deleteAudioButton;
    this.deleteCoverButton = deleteCoverButton;
    this.recordTipArrow = recordTipArrow;
    this.recordTipView = recordTipView;
    this.recordingMask = recordingMask;
  }

  /**
   * The narrowed return type gives callers the AirPanelLinearLayout root without a cast from
   * ViewBinding's View.
   */
  @Override
  @NonNull
  public AirPanelLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFeedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFeedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the layout's own root comes back for bind. Attaching
    // then happens by hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_feed_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFeedNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first missing id leaves the block. If several are absent, the message names only the
      // earliest in this sequence; for example, a tree lacking both addCoverImageView and
      // recordTipTv reports addCoverImageView.
      id = R.id.addCoverImageView;
      ImageView addCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (addCoverImage == null) {
        break missingId;
      }

      id = R.id.addCoverView;
      TypeCompatEditView addCoverEdit = ViewBindings.findChildViewById(rootView, id);
      if (addCoverEdit == null) {
        break missingId;
      }

      id = R.id.addElementLayout;
      DrawableLinearLayout addElementLayout = ViewBindings.findChildViewById(rootView, id);
      if (addElementLayout == null) {
        break missingId;
      }

      id = R.id.airPanelSubLayout;
      AirPanelLinearLayout airPanelSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (airPanelSubLayout == null) {
        break missingId;
      }

      id = R.id.audioRecordView;
      AudioRecordView audioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.audioTipLineLayout;
      FrameLayout audioTipLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioTipLineLayout == null) {
        break missingId;
      }

      id = R.id.chooseCoverImageView;
      ImageView chooseCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseCoverImage == null) {
        break missingId;
      }

      id = R.id.chooseCoverTv;
      DrawableTextView chooseCoverText = ViewBindings.findChildViewById(rootView, id);
      if (chooseCoverText == null) {
        break missingId;
      }

      id = R.id.containerLL;
      AirPanelLinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.contentEditText;
      TypeCompatEditView contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.coverAudioLayout;
      FrameLayout coverAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverAudioLayout == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.coverLineLayout;
      FrameLayout coverLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLineLayout == null) {
        break missingId;
      }

      id = R.id.deleteAudioView;
      ImageView deleteAudioView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAudioView == null) {
        break missingId;
      }

      id = R.id.deleteCoverAudioView;
      ImageView deleteCoverAudioView = ViewBindings.findChildViewById(rootView, id);
      if (deleteCoverAudioView == null) {
        break missingId;
      }

      id = R.id.deleteCoverImageView;
      ImageView deleteCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteCoverImageView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.media_display_layout;
      LinearLayout mediaDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaDisplayLayout == null) {
        break missingId;
      }

      id = R.id.moment_bottom_actions;
      // Found first as a plain View. The nested bind call comes only after the null check, so a
      // missing include is reported under this outer id.
      View momentBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (momentBottomActions == null) {
        break missingId;
      }
      LayoutCreateFeedBottomActionsBinding binding_momentBottomActions = LayoutCreateFeedBottomActionsBinding.bind(momentBottomActions);

      id = R.id.navigation_bar_edge_view;
      View navigationBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarEdgeView == null) {
        break missingId;
      }
      LayoutNavigationBarEdgeViewBinding binding_navigationBarEdgeView = LayoutNavigationBarEdgeViewBinding.bind(navigationBarEdgeView);

      id = R.id.noPermissionView;
      NoPermissionView noPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionView == null) {
        break missingId;
      }

      id = R.id.pictureRecyclerView;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.playAudioView;
      PlayAudioView playAudioView = ViewBindings.findChildViewById(rootView, id);
      if (playAudioView == null) {
        break missingId;
      }

      id = R.id.playCoverAudioView;
      PlayCoverAudioView playCoverAudioView = ViewBindings.findChildViewById(rootView, id);
      if (playCoverAudioView == null) {
        break missingId;
      }

      id = R.id.recordBgView;
      RtlImageView recordBgView = ViewBindings.findChildViewById(rootView, id);
      if (recordBgView == null) {
        break missingId;
      }

      id = R.id.recordTipTv;
      TypeCompatTextView recordTipText = ViewBindings.findChildViewById(rootView, id);
      if (recordTipText == null) {
        break missingId;
      }

      // A cast, not a lookup, so it never triggers the missing-id path. A root of another type
      // fails here with ClassCastException, and only after every earlier id was found.
      AirPanelLinearLayout rootLayout = (AirPanelLinearLayout) rootView;

      // The remaining lookups follow the same rule: each id is required, and a miss here is
      // reported only if every lookup above succeeded.
      id = R.id.add_element_hint;
      View addElementHint = ViewBindings.findChildViewById(rootView, id);
      if (addElementHint == null) {
        break missingId;
      }

      id = R.id.add_element_icon;
      ImageView addElementIcon = ViewBindings.findChildViewById(rootView, id);
      if (addElementIcon == null) {
        break missingId;
      }

      id = R.id.add_element_text;
      TextView addElementText = ViewBindings.findChildViewById(rootView, id);
      if (addElementText == null) {
        break missingId;
      }

      id = R.id.audio_play_view;
      PlayAudioView audioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayView == null) {
        break missingId;
      }

      // Another include, handled like moment_bottom_actions: null-checked as a View and then
      // wrapped in its own LayoutNavigationBarEdgeViewBinding.
      id = R.id.bottom_inset_container;
      View bottomInsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetContainer == null) {
        break missingId;
      }
      LayoutNavigationBarEdgeViewBinding binding_bottomInsetContainer = LayoutNavigationBarEdgeViewBinding.bind(bottomInsetContainer);

      id = R.id.bottom_toolbar;
      View bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      LayoutCreateFeedBottomActionsBinding binding_bottomToolbar = LayoutCreateFeedBottomActionsBinding.bind(bottomToolbar);

      id = R.id.camera_view;
      NoPermissionView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cover_audio_play_view;
      PlayCoverAudioView coverAudioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (coverAudioPlayView == null) {
        break missingId;
      }

      id = R.id.cover_audio_title;
      View coverAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverAudioTitle == null) {
        break missingId;
      }

      id = R.id.cover_delete_audio_button;
      View coverDeleteAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (coverDeleteAudioButton == null) {
        break missingId;
      }

      id = R.id.delete_audio_button;
      View deleteAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAudioButton == null) {
        break missingId;
      }

      id = R.id.delete_cover_button;
      View deleteCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCoverButton == null) {
        break missingId;
      }

      id = R.id.record_tip_arrow;
      View recordTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (recordTipArrow == null) {
        break missingId;
      }

      id = R.id.record_tip_view;
      View recordTipView = ViewBindings.findChildViewById(rootView, id);
      if (recordTipView == null) {
        break missingId;
      }

      id = R.id.recording_mask;
      View recordingMask = ViewBindings.findChildViewById(rootView, id);
      if (recordingMask == null) {
        break missingId;
      }

      // Passes the locals in the constructor's parameter order and casts rootView again to the
      // same type as rootLayout.
      return new ActivityCreateFeedNewBinding((AirPanelLinearLayout) rootView, addCoverImage,
          addCoverEdit, addElementLayout, airPanelSubLayout, audioRecordView, audioTipLineLayout,
          chooseCoverImage, chooseCoverText, containerLayout, contentEditText, coverAudioLayout,
          coverLayout, coverLineLayout, deleteAudioView, deleteCoverAudioView, deleteCoverImageView,
          fragmentContainer, maskView, mediaDisplayLayout, binding_momentBottomActions,
          binding_navigationBarEdgeView, noPermissionView, pictureRecyclerView, playAudioView,
          playCoverAudioView, recordBgView, recordTipText, rootLayout, addElementHint,
          addElementIcon, addElementText, audioPlayView, binding_bottomInsetContainer,
          binding_bottomToolbar, cameraView, chooseCoverImage, coverAudioPlayView, coverAudioTitle,
          coverDeleteAudioButton, deleteAudioButton, deleteCoverButton, recordTipArrow,
          recordTipView, recordingMask);
    }
    // id holds the last value assigned before the break, which belongs to the failed lookup.
    // getResourceName gives that id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
