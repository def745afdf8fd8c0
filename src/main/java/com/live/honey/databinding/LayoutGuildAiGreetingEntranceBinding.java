/*
 * Binds five children of the guild AI greeting entrance layout: a LinearLayout frame, two text
 * views, an icon and a stroke-styled title. inflate adds the layout's views into the given parent
 * and binds that parent, so getRoot returns the caller's container. bind resolves the ids one
 * after another, and the first missing one ends the lookup with a NullPointerException naming that
 * id. The ids here are short, shared names such as title_tv, so a lookup can match a same-id view
 * elsewhere under rootView.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.live.honey.R;

public final class LayoutGuildAiGreetingEntranceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout crystalFrameView;

  @NonNull
  public final TypeCompatTextView crystalTv;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TypeStrokeTextView titleTv;

  public LayoutGuildAiGreetingEntranceBinding(@NonNull View rootView,
      @NonNull LinearLayout crystalFrameView, @NonNull TypeCompatTextView crystalTv,
      @NonNull TypeCompatTextView descTv, @NonNull ImageView iconIv,
      @NonNull TypeStrokeTextView titleTv) {
    this.rootView = rootView;
    this.crystalFrameView = crystalFrameView;
    this.crystalTv = crystalTv;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Two-argument inflate attaches the views to parent and returns parent, which is bound directly;
   * a null parent is rejected before inflation with the message "parent".
   */
  @NonNull
  public static LayoutGuildAiGreetingEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_guild_ai_greeting_entrance, parent);
    return bind(parent);
  }

  /**
   * Searches only below rootView; findChildViewById returns the first descendant with each id.
   * titleTv must be a TypeStrokeTextView, otherwise the implicit cast throws ClassCastException.
   */
  @NonNull
  public static LayoutGuildAiGreetingEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters for the report: if crystal_tv and icon_iv are both absent, only crystal_tv is
    // named.
    missingId: {
      id = R.id.crystal_frame_view;
      LinearLayout crystalFrameView = ViewBindings.findChildViewById(rootView, id);
      if (crystalFrameView == null) {
        break missingId;
      }

      id = R.id.crystal_tv;
      TypeCompatTextView crystalTv = ViewBindings.findChildViewById(rootView, id);
      if (crystalTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeStrokeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutGuildAiGreetingEntranceBinding(rootView, crystalFrameView, crystalTv, descTv,
          iconIv, titleTv);
    }
    // Converts the failing id to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
