/*
 * Binds a layout whose root is a NestedScrollView to 58 typed child views, so callers reach each
 * one through a final field instead of repeating ID lookups. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up every child ID in a fixed order. It
 * stops at the first ID that is absent and throws with that ID's resource name; otherwise it
 * passes every found view, plus the cast root, to the constructor. The object keeps no state
 * beyond these references, and getRoot returns the same root that bind received.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortaria.svgaplayer.view.LayUpSVGAImageView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class FragmentDebuggerImageLevelBinding implements ViewBinding {
  /**
   * Root of the layout. bind stores the exact view it was given here after casting it, so this
   * field and getRoot are the same object that the caller passed in or that inflate created.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Child view fields are public and final. The constructor sets them once and callers read them
   * directly, with no getters. Replacing a view in the hierarchy later does not update the field,
   * which keeps pointing at the instance found during bind.
   */
  @NonNull
  public final ImageView gifAvatar;

  @NonNull
  public final ImageView gifAvatarAsBitmap;

  @NonNull
  public final ImageView gifImageForever;

  @NonNull
  public final ImageView gifImageLevel;

  @NonNull
  public final ImageView gifRoomCover;

  @NonNull
  public final ImageView gifRoomCover2;

  @NonNull
  public final SCImageView gifRoomCover3;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageAvatarAsBitmap;

  @NonNull
  public final ImageView imageFeedCover;

  @NonNull
  public final SCImageView imageFeedCover2;

  @NonNull
  public final SCImageView imageFeedJpeg;

  @NonNull
  public final ImageView imageLevelWebp;

  @NonNull
  public final ImageView imageLevelWebpAnim;

  @NonNull
  public final ImageView imageLevelWebpAnim0;

  @NonNull
  public final ImageView imageRoomCover;

  @NonNull
  public final ImageView imageRoomCover2;

  @NonNull
  public final SCImageView imageRoomCoverItemBackground;

  @NonNull
  public final ImageView imageWebp;

  @NonNull
  public final SCImageView scGifAvatar;

  @NonNull
  public final SCImageView scGifAvatar2;

  @NonNull
  public final SCImageView scImageAvatar;

  @NonNull
  public final SVGAImageView svgaAvatarFrame;

  @NonNull
  public final SVGAImageView svgaAvatarFrameLevel;

  @NonNull
  public final SVGAImageView svgaCoverFrame;

  @NonNull
  public final SVGAImageView svgaCoverFrameLevel;

  @NonNull
  public final SVGAImageView svgaImageBig;

  /**
   * One of only two LayUpSVGAImageView fields, alongside svgaLayoutJson. Both are exposed with
   * that type, so callers can use its own methods without a cast.
   */
  @NonNull
  public final LayUpSVGAImageView svgaImageJson;

  @NonNull
  public final SVGAImageView svgaMedal;

  @NonNull
  public final SVGAImageView svgaMedalLevel;

  /**
   * Fields are declared in the same order as bind's lookups and the constructor's parameters.
   * Keeping the three orders aligned is what maps each found view to its field, because the many
   * ImageView-typed parameters are interchangeable to the compiler.
   */
  @NonNull
  public final SCImageView avatarViewGif;

  @NonNull
  public final SCImageView avatarViewGif2;

  @NonNull
  public final SCImageView avatarViewPng;

  @NonNull
  public final SCImageView coverView;

  @NonNull
  public final SCImageView feedView;

  @NonNull
  public final ImageView ivAvatarBitmapGif;

  @NonNull
  public final ImageView ivAvatarBitmapPng;

  @NonNull
  public final ImageView ivAvatarGif;

  @NonNull
  public final ImageView ivAvatarPng;

  @NonNull
  public final ImageView ivCoverGif;

  @NonNull
  public final ImageView ivCoverGifRadius8;

  @NonNull
  public final ImageView ivCoverRadius4;

  @NonNull
  public final ImageView ivCoverRadius8;

  @NonNull
  public final ImageView ivFeedList;

  @NonNull
  public final ImageView ivGifForever;

  @NonNull
  public final ImageView ivGifLevel;

  @NonNull
  public final ImageView ivItemBackground;

  @NonNull
  public final ImageView ivOriginJpg;

  @NonNull
  public final ImageView ivOriginWebp;

  @NonNull
  public final ImageView ivWebpDataCache;

  @NonNull
  public final ImageView ivWebpDataCache2;

  @NonNull
  public final ImageView ivWebpLevel;

  @NonNull
  public final SVGAImageView svgaDefaultApplier;

  @NonNull
  public final LayUpSVGAImageView svgaLayoutJson;

  @NonNull
  public final SVGAImageView svgaPlain;

  @NonNull
  public final SVGAImageView svgaPlain2;

  @NonNull
  public final SVGAImageView svgaPlain3;

  @NonNull
  public final SVGAImageView svgaScaled;

  public FragmentDebuggerImageLevelBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView gifAvatar, @NonNull ImageView gifAvatarAsBitmap,
      @NonNull ImageView gifImageForever, @NonNull ImageView gifImageLevel,
      @NonNull ImageView gifRoomCover, @NonNull ImageView gifRoomCover2,
      @NonNull SCImageView gifRoomCover3, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageAvatarAsBitmap, @NonNull ImageView imageFeedCover,
      @NonNull SCImageView imageFeedCover2, @NonNull SCImageView imageFeedJpeg,
      @NonNull ImageView imageLevelWebp, @NonNull ImageView imageLevelWebpAnim,
      @NonNull ImageView imageLevelWebpAnim0, @NonNull ImageView imageRoomCover,
      @NonNull ImageView imageRoomCover2, @NonNull SCImageView imageRoomCoverItemBackground,
      @NonNull ImageView imageWebp, @NonNull SCImageView scGifAvatar,
      @NonNull SCImageView scGifAvatar2, @NonNull SCImageView scImageAvatar,
      @NonNull SVGAImageView svgaAvatarFrame, @NonNull SVGAImageView svgaAvatarFrameLevel,
      @NonNull SVGAImageView svgaCoverFrame, @NonNull SVGAImageView svgaCoverFrameLevel,
      @NonNull SVGAImageView svgaImageBig, @NonNull LayUpSVGAImageView svgaImageJson,
      @NonNull SVGAImageView svgaMedal, @NonNull SVGAImageView svgaMedalLevel,
      @NonNull SCImageView avatarViewGif, @NonNull SCImageView avatarViewGif2,
      @NonNull SCImageView avatarViewPng, @NonNull SCImageView coverView,
      @NonNull SCImageView feedView, @NonNull ImageView ivAvatarBitmapGif,
      @NonNull ImageView ivAvatarBitmapPng, @NonNull ImageView ivAvatarGif,
      @NonNull ImageView ivAvatarPng, @NonNull ImageView ivCoverGif,
      @NonNull ImageView ivCoverGifRadius8, @NonNull ImageView ivCoverRadius4,
      @NonNull ImageView ivCoverRadius8, @NonNull ImageView ivFeedList,
      @NonNull ImageView ivGifForever, @NonNull ImageView ivGifLevel,
      @NonNull ImageView ivItemBackground, @NonNull ImageView ivOriginJpg,
      @NonNull ImageView ivOriginWebp, @NonNull ImageView ivWebpDataCache,
      @NonNull ImageView ivWebpDataCache2, @NonNull ImageView ivWebpLevel,
      @NonNull SVGAImageView svgaDefaultApplier, @NonNull LayUpSVGAImageView svgaLayoutJson,
      @NonNull SVGAImageView svgaPlain, @NonNull SVGAImageView svgaPlain2,
      @NonNull SVGAImageView svgaPlain3, @NonNull SVGAImageView svgaScaled) {
    this.rootView = rootView;
    this.gifAvatar = gifAvatar;
    this.gifAvatarAsBitmap = gifAvatarAsBitmap;
    this.gifImageForever = gifImageForever;
    this.gifImageLevel = gifImageLevel;
    this.gifRoomCover = gifRoomCover;
    this.gifRoomCover2 = gifRoomCover2;
    this.gifRoomCover3 = gifRoomCover3;
    this.imageAvatar = imageAvatar;
    this.imageAvatarAsBitmap = imageAvatarAsBitmap;
    this.imageFeedCover = imageFeedCover;
    this.imageFeedCover2 = imageFeedCover2;
    this.imageFeedJpeg = imageFeedJpeg;
    this.imageLevelWebp = imageLevelWebp;
    this.imageLevelWebpAnim = imageLevelWebpAnim;
    this.imageLevelWebpAnim0 = imageLevelWebpAnim0;
    this.imageRoomCover = imageRoomCover;
    this.imageRoomCover2 = imageRoomCover2;
    this.imageRoomCoverItemBackground = imageRoomCoverItemBackground;
    this.imageWebp = imageWebp;
    this.scGifAvatar = scGifAvatar;
    this.scGifAvatar2 = scGifAvatar2;
    this.scImageAvatar = scImageAvatar;
    this.svgaAvatarFrame = svgaAvatarFrame;
    this.svgaAvatarFrameLevel = svgaAvatarFrameLevel;
    this.svgaCoverFrame = svgaCoverFrame;
    this.svgaCoverFrameLevel = svgaCoverFrameLevel;
    this.svgaImageBig = svgaImageBig;
    this.svgaImageJson = svgaImageJson;
    this.svgaMedal = svgaMedal;
    this.svgaMedalLevel = svgaMedalLevel;
    this.avatarViewGif = avatarViewGif;
    this.avatarViewGif2 = avatarViewGif2;
    this.avatarViewPng = avatarViewPng;
    this.coverView = coverView;
    this.feedView = feedView;
    this.ivAvatarBitmapGif = ivAvatarBitmapGif;
    this.ivAvatarBitmapPng = ivAvatarBitmapPng;
    this.ivAvatarGif = ivAvatarGif;
    this.ivAvatarPng = ivAvatarPng;
    this.ivCoverGif = ivCoverGif;
    this.ivCoverGifRadius8 = ivCoverGifRadius8;
    this.ivCoverRadius4 = ivCoverRadius4;
    this.ivCoverRadius8 = ivCoverRadius8;
    this.ivFeedList = ivFeedList;
    this.ivGifForever = ivGifForever;
    this.ivGifLevel = ivGifLevel;
    this.ivItemBackground = ivItemBackground;
    this.ivOriginJpg = ivOriginJpg;
    this.ivOriginWebp = ivOriginWebp;
    this.ivWebpDataCache = ivWebpDataCache;
    this.ivWebpDataCache2 = ivWebpDataCache2;
    this.ivWebpLevel = ivWebpLevel;
    this.svgaDefaultApplier = svgaDefaultApplier;
    this.svgaLayoutJson = svgaLayoutJson;
    this.svgaPlain = svgaPlain;
    this.svgaPlain2 = svgaPlain2;
    this.svgaPlain3 = svgaPlain3;
    this.svgaScaled = svgaScaled;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView return type, so callers get
   * scroll-view methods without a cast. It returns the stored field and never inflates again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is then added to it directly.
   */
  @NonNull
  public static FragmentDebuggerImageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the return value the layout's own root rather than
    // the parent, and bind needs that root. A non-null parent still supplies the layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_debugger_image_level, parent, false);
    // Attaching after inflation gives the same hierarchy as letting the inflater attach, while
    // still handing bind the layout root. addView without an index places the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind's exception surfaces here. By then the root may already
    // have been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a fragment, and never returns a partly
   * filled binding. Either all 58 children are found, or a NullPointerException names the first
   * missing ID.
   */
  @NonNull
  public static FragmentDebuggerImageLevelBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it stays in scope after a break, when it holds the ID
    // of the view that was not found.
    int id;
    // Each lookup assigns id first, then breaks out of this block on null. The block ends in a
    // return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.gif_avatar;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // the first match. If the layout repeats an ID, the view found first in that search wins.
      // The generic result is cast to ImageView at this assignment, so a view of an unrelated
      // class throws ClassCastException here rather than taking the null path.
      ImageView gifAvatar = ViewBindings.findChildViewById(rootView, id);
      if (gifAvatar == null) {
        break missingId;
      }

      // Lookup order decides which ID the error names when several are absent. For example, with
      // both gif_avatar_as_bitmap and iv_webp_level missing, the break happens here and the
      // message names only gif_avatar_as_bitmap.
      id = R.id.gif_avatar_as_bitmap;
      ImageView gifAvatarAsBitmap = ViewBindings.findChildViewById(rootView, id);
      if (gifAvatarAsBitmap == null) {
        break missingId;
      }

      id = R.id.gif_image_forever;
      ImageView gifImageForever = ViewBindings.findChildViewById(rootView, id);
      if (gifImageForever == null) {
        break missingId;
      }

      id = R.id.gif_image_level;
      ImageView gifImageLevel = ViewBindings.findChildViewById(rootView, id);
      if (gifImageLevel == null) {
        break missingId;
      }

      id = R.id.gif_room_cover;
      ImageView gifRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (gifRoomCover == null) {
        break missingId;
      }

      id = R.id.gif_room_cover2;
      ImageView gifRoomCover2 = ViewBindings.findChildViewById(rootView, id);
      if (gifRoomCover2 == null) {
        break missingId;
      }

      id = R.id.gif_room_cover3;
      // This assignment, unlike the ones above it, targets SCImageView. The view under
      // gif_room_cover3 must be an SCImageView or a subclass, or this line throws
      // ClassCastException instead of reaching the missing-ID message.
      SCImageView gifRoomCover3 = ViewBindings.findChildViewById(rootView, id);
      if (gifRoomCover3 == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_avatar_as_bitmap;
      ImageView imageAvatarAsBitmap = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarAsBitmap == null) {
        break missingId;
      }

      id = R.id.image_feed_cover;
      ImageView imageFeedCover = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedCover == null) {
        break missingId;
      }

      id = R.id.image_feed_cover2;
      SCImageView imageFeedCover2 = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedCover2 == null) {
        break missingId;
      }

      id = R.id.image_feed_jpeg;
      SCImageView imageFeedJpeg = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedJpeg == null) {
        break missingId;
      }

      id = R.id.image_level_webp;
      ImageView imageLevelWebp = ViewBindings.findChildViewById(rootView, id);
      if (imageLevelWebp == null) {
        break missingId;
      }

      id = R.id.image_level_webp_anim;
      ImageView imageLevelWebpAnim = ViewBindings.findChildViewById(rootView, id);
      if (imageLevelWebpAnim == null) {
        break missingId;
      }

      // The resource name image_level_webp_anim_0 maps to the field imageLevelWebpAnim0. Renaming
      // or removing the ID in the layout means changing this reference too, because R.id only
      // holds names that the resources define.
      id = R.id.image_level_webp_anim_0;
      ImageView imageLevelWebpAnim0 = ViewBindings.findChildViewById(rootView, id);
      if (imageLevelWebpAnim0 == null) {
        break missingId;
      }

      id = R.id.image_room_cover;
      ImageView imageRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (imageRoomCover == null) {
        break missingId;
      }

      id = R.id.image_room_cover2;
      ImageView imageRoomCover2 = ViewBindings.findChildViewById(rootView, id);
      if (imageRoomCover2 == null) {
        break missingId;
      }

      id = R.id.image_room_cover_item_background;
      SCImageView imageRoomCoverItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageRoomCoverItemBackground == null) {
        break missingId;
      }

      id = R.id.image_webp;
      ImageView imageWebp = ViewBindings.findChildViewById(rootView, id);
      if (imageWebp == null) {
        break missingId;
      }

      id = R.id.sc_gif_avatar;
      SCImageView scGifAvatar = ViewBindings.findChildViewById(rootView, id);
      if (scGifAvatar == null) {
        break missingId;
      }

      id = R.id.sc_gif_avatar2;
      SCImageView scGifAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (scGifAvatar2 == null) {
        break missingId;
      }

      id = R.id.sc_image_avatar;
      SCImageView scImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (scImageAvatar == null) {
        break missingId;
      }

      id = R.id.svga_avatar_frame;
      // The svga_* IDs are checked like every other ID. An absent SVGA view ends binding exactly
      // as an absent image does, so none of these views is optional in this layout.
      SVGAImageView svgaAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatarFrame == null) {
        break missingId;
      }

      id = R.id.svga_avatar_frame_level;
      SVGAImageView svgaAvatarFrameLevel = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatarFrameLevel == null) {
        break missingId;
      }

      id = R.id.svga_cover_frame;
      SVGAImageView svgaCoverFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaCoverFrame == null) {
        break missingId;
      }

      id = R.id.svga_cover_frame_level;
      SVGAImageView svgaCoverFrameLevel = ViewBindings.findChildViewById(rootView, id);
      if (svgaCoverFrameLevel == null) {
        break missingId;
      }

      id = R.id.svga_image_big;
      SVGAImageView svgaImageBig = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageBig == null) {
        break missingId;
      }

      id = R.id.svga_image_json;
      // The cast target here is LayUpSVGAImageView. The view under svga_image_json must be a
      // LayUpSVGAImageView or a subclass of it, or this assignment throws ClassCastException.
      LayUpSVGAImageView svgaImageJson = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageJson == null) {
        break missingId;
      }

      id = R.id.svga_medal;
      SVGAImageView svgaMedal = ViewBindings.findChildViewById(rootView, id);
      if (svgaMedal == null) {
        break missingId;
      }

      id = R.id.svga_medal_level;
      SVGAImageView svgaMedalLevel = ViewBindings.findChildViewById(rootView, id);
      if (svgaMedalLevel == null) {
        break missingId;
      }

      id = R.id.avatar_view_gif;
      SCImageView avatarViewGif = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewGif == null) {
        break missingId;
      }

      id = R.id.avatar_view_gif2;
      SCImageView avatarViewGif2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewGif2 == null) {
        break missingId;
      }

      id = R.id.avatar_view_png;
      SCImageView avatarViewPng = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewPng == null) {
        break missingId;
      }

      id = R.id.cover_view;
      SCImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.feed_view;
      SCImageView feedView = ViewBindings.findChildViewById(rootView, id);
      if (feedView == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bitmap_gif;
      ImageView ivAvatarBitmapGif = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBitmapGif == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bitmap_png;
      ImageView ivAvatarBitmapPng = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBitmapPng == null) {
        break missingId;
      }

      id = R.id.iv_avatar_gif;
      ImageView ivAvatarGif = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarGif == null) {
        break missingId;
      }

      id = R.id.iv_avatar_png;
      ImageView ivAvatarPng = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPng == null) {
        break missingId;
      }

      id = R.id.iv_cover_gif;
      ImageView ivCoverGif = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverGif == null) {
        break missingId;
      }

      id = R.id.iv_cover_gif_radius8;
      ImageView ivCoverGifRadius8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverGifRadius8 == null) {
        break missingId;
      }

      id = R.id.iv_cover_radius4;
      ImageView ivCoverRadius4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverRadius4 == null) {
        break missingId;
      }

      id = R.id.iv_cover_radius8;
      ImageView ivCoverRadius8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverRadius8 == null) {
        break missingId;
      }

      id = R.id.iv_feed_list;
      ImageView ivFeedList = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedList == null) {
        break missingId;
      }

      id = R.id.iv_gif_forever;
      ImageView ivGifForever = ViewBindings.findChildViewById(rootView, id);
      if (ivGifForever == null) {
        break missingId;
      }

      id = R.id.iv_gif_level;
      ImageView ivGifLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivGifLevel == null) {
        break missingId;
      }

      id = R.id.iv_item_background;
      ImageView ivItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBackground == null) {
        break missingId;
      }

      id = R.id.iv_origin_jpg;
      ImageView ivOriginJpg = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginJpg == null) {
        break missingId;
      }

      id = R.id.iv_origin_webp;
      ImageView ivOriginWebp = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginWebp == null) {
        break missingId;
      }

      id = R.id.iv_webp_data_cache;
      ImageView ivWebpDataCache = ViewBindings.findChildViewById(rootView, id);
      if (ivWebpDataCache == null) {
        break missingId;
      }

      id = R.id.iv_webp_data_cache2;
      ImageView ivWebpDataCache2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWebpDataCache2 == null) {
        break missingId;
      }

      id = R.id.iv_webp_level;
      ImageView ivWebpLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWebpLevel == null) {
        break missingId;
      }

      id = R.id.svga_default_applier;
      SVGAImageView svgaDefaultApplier = ViewBindings.findChildViewById(rootView, id);
      if (svgaDefaultApplier == null) {
        break missingId;
      }

      id = R.id.svga_layout_json;
      LayUpSVGAImageView svgaLayoutJson = ViewBindings.findChildViewById(rootView, id);
      if (svgaLayoutJson == null) {
        break missingId;
      }

      id = R.id.svga_plain;
      SVGAImageView svgaPlain = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlain == null) {
        break missingId;
      }

      id = R.id.svga_plain2;
      SVGAImageView svgaPlain2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlain2 == null) {
        break missingId;
      }

      id = R.id.svga_plain3;
      SVGAImageView svgaPlain3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlain3 == null) {
        break missingId;
      }

      id = R.id.svga_scaled;
      // This is the last lookup. Reaching the return below means every one of the 58 IDs resolved
      // to a non-null view.
      SVGAImageView svgaScaled = ViewBindings.findChildViewById(rootView, id);
      if (svgaScaled == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. A root of another class throws
      // ClassCastException here, and only after all the child lookups have passed.
      return new FragmentDebuggerImageLevelBinding((NestedScrollView) rootView, gifAvatar,
          gifAvatarAsBitmap, gifImageForever, gifImageLevel, gifRoomCover, gifRoomCover2,
          gifRoomCover3, imageAvatar, imageAvatarAsBitmap, imageFeedCover, imageFeedCover2,
          imageFeedJpeg, imageLevelWebp, imageLevelWebpAnim, imageLevelWebpAnim0, imageRoomCover,
          imageRoomCover2, imageRoomCoverItemBackground, imageWebp, scGifAvatar, scGifAvatar2,
          scImageAvatar, svgaAvatarFrame, svgaAvatarFrameLevel, svgaCoverFrame, svgaCoverFrameLevel,
          svgaImageBig, svgaImageJson, svgaMedal, svgaMedalLevel, avatarViewGif, avatarViewGif2,
          avatarViewPng, coverView, feedView, ivAvatarBitmapGif, ivAvatarBitmapPng, ivAvatarGif,
          ivAvatarPng, ivCoverGif, ivCoverGifRadius8, ivCoverRadius4, ivCoverRadius8, ivFeedList,
          ivGifForever, ivGifLevel, ivItemBackground, ivOriginJpg, ivOriginWebp, ivWebpDataCache,
          ivWebpDataCache2, ivWebpLevel, svgaDefaultApplier, svgaLayoutJson, svgaPlain, svgaPlain2,
          svgaPlain3, svgaScaled);
    }
    // Reached only through a break. getResourceName turns the saved integer into a
    // package-qualified name, such as <package>:id/svga_scaled when the last lookup failed. That
    // name identifies the view in a crash log, where the raw integer would not.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a binding
    // with absent views. The message is this fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
