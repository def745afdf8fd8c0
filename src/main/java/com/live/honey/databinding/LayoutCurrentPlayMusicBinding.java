/*
 * Holds typed references to the views of the current-play-music layout: the views with ids
 * coverIv, songView, singerView, preView, nextView, musicPlayView, muteView, maxVolumeView,
 * volumeSeekBar, musicCloseView and musicEmptyIv. inflate builds
 * R.layout.layout_current_play_music and hands the root to bind, which finds each of the eleven
 * children by id and passes them with the root to the constructor. bind can also be called on its
 * own for a view inflated elsewhere. When the binding is built through bind, no field is null,
 * because bind throws before constructing if any child is missing.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.live.soundeffect.view.MusicPlayView;
import com.live.honey.view.RtlImageView;

public final class LayoutCurrentPlayMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id coverIv, not from an id named coverImage.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView maxVolumeView;

  @NonNull
  public final ImageView musicCloseView;

  /**
   * Filled from the view with id musicEmptyIv.
   */
  @NonNull
  public final ImageView musicEmptyView;

  @NonNull
  public final MusicPlayView musicPlayView;

  @NonNull
  public final ImageView muteView;

  @NonNull
  public final RtlImageView nextView;

  @NonNull
  public final RtlImageView preView;

  @NonNull
  public final TypeCompatTextView singerView;

  @NonNull
  public final TypeCompatTextView songView;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Assigns the given views without checking them, so the non-null guarantee only holds when bind
   * is the caller.
   */
  public LayoutCurrentPlayMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView maxVolumeView,
      @NonNull ImageView musicCloseView, @NonNull ImageView musicEmptyView,
      @NonNull MusicPlayView musicPlayView, @NonNull ImageView muteView,
      @NonNull RtlImageView nextView, @NonNull RtlImageView preView,
      @NonNull TypeCompatTextView singerView, @NonNull TypeCompatTextView songView,
      @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.maxVolumeView = maxVolumeView;
    this.musicCloseView = musicCloseView;
    this.musicEmptyView = musicEmptyView;
    this.musicPlayView = musicPlayView;
    this.muteView = muteView;
    this.nextView = nextView;
    this.preView = preView;
    this.singerView = singerView;
    this.songView = songView;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the inflated root that bind cast to ConstraintLayout, not a child view.
    return rootView;
  }

  @NonNull
  public static LayoutCurrentPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root, while false keeps the view
    // detached until the addView below.
    View root = inflater.inflate(R.layout.layout_current_play_music, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentPlayMusicBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the message then names.
    int id;
    // Lookups run in the written order and the block is left at the first miss, so if both coverIv
    // and songView are absent only coverIv is reported.
    missingId: {
      id = R.id.coverIv;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.maxVolumeView;
      ImageView maxVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (maxVolumeView == null) {
        break missingId;
      }

      id = R.id.musicCloseView;
      ImageView musicCloseView = ViewBindings.findChildViewById(rootView, id);
      if (musicCloseView == null) {
        break missingId;
      }

      id = R.id.musicEmptyIv;
      ImageView musicEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (musicEmptyView == null) {
        break missingId;
      }

      id = R.id.musicPlayView;
      MusicPlayView musicPlayView = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayView == null) {
        break missingId;
      }

      id = R.id.muteView;
      ImageView muteView = ViewBindings.findChildViewById(rootView, id);
      if (muteView == null) {
        break missingId;
      }

      id = R.id.nextView;
      RtlImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.preView;
      RtlImageView preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.singerView;
      TypeCompatTextView singerView = ViewBindings.findChildViewById(rootView, id);
      if (singerView == null) {
        break missingId;
      }

      id = R.id.songView;
      TypeCompatTextView songView = ViewBindings.findChildViewById(rootView, id);
      if (songView == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new LayoutCurrentPlayMusicBinding((ConstraintLayout) rootView, coverImage, maxVolumeView,
          musicCloseView, musicEmptyView, musicPlayView, muteView, nextView, preView, singerView,
          songView, volumeSeekBar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/volumeSeekBar, so the exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
