/*
 * Collects the nine child views of the gift wall level layout into final fields of one binding
 * object. inflate adds the layout's views straight into the given parent and passes that parent to
 * bind, which looks each required child up by id in a fixed order. The first id that cannot be
 * found stops the lookup and is reported by resource name in a NullPointerException. A binding is
 * built only when every lookup succeeds, and because the parent is bound, getRoot returns the
 * container the caller passed in.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutGiftWallLevelViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypeCompatTextView comingSoonDescTv;

  @NonNull
  public final TypeCompatTextView comingSoonTv;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final ImageView faqIv;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final RecyclerView levelRv;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final TypeCompatTextView upgradeTv;

  @NonNull
  public final Guideline guideLine;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * actually found.
   */
  public LayoutGiftWallLevelViewBinding(@NonNull View rootView,
      @NonNull TypeCompatTextView comingSoonDescTv, @NonNull TypeCompatTextView comingSoonTv,
      @NonNull TypeCompatTextView descTv, @NonNull ImageView faqIv, @NonNull ImageView levelIv,
      @NonNull RecyclerView levelRv, @NonNull TypeCompatTextView titleTv,
      @NonNull TypeCompatTextView upgradeTv, @NonNull Guideline guideLine) {
    this.rootView = rootView;
    this.comingSoonDescTv = comingSoonDescTv;
    this.comingSoonTv = comingSoonTv;
    this.descTv = descTv;
    this.faqIv = faqIv;
    this.levelIv = levelIv;
    this.levelRv = levelRv;
    this.titleTv = titleTv;
    this.upgradeTv = upgradeTv;
    this.guideLine = guideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent and returns
   * parent, so the return value is ignored and parent itself is bound as rootView.
   */
  @NonNull
  public static LayoutGiftWallLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation, so this explicit check fails fast with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_gift_wall_level_view, parent);
    return bind(parent);
  }

  /**
   * ViewBindings.findChildViewById searches inside the children of rootView, so rootView's own id
   * is never matched, and a rootView that is not a ViewGroup finds nothing and fails on the first
   * id. Assigning each generic result to a typed local adds a cast, so a view with the right id
   * but another class throws ClassCastException.
   */
  @NonNull
  public static LayoutGiftWallLevelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order: if both gift_wall_level_desc_tv and gift_wall_level_faq_iv are
    // absent, only gift_wall_level_desc_tv is reported.
    missingId: {
      id = R.id.gift_wall_level_coming_soon_desc_tv;
      TypeCompatTextView comingSoonDescTv = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonDescTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_level_coming_soon_tv;
      TypeCompatTextView comingSoonTv = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_level_desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_level_faq_iv;
      ImageView faqIv = ViewBindings.findChildViewById(rootView, id);
      if (faqIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_level_iv;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_level_rv;
      RecyclerView levelRv = ViewBindings.findChildViewById(rootView, id);
      if (levelRv == null) {
        break missingId;
      }

      id = R.id.gift_wall_level_title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_level_upgrade_tv;
      TypeCompatTextView upgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTv == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new LayoutGiftWallLevelViewBinding(rootView, comingSoonDescTv, comingSoonTv, descTv,
          faqIv, levelIv, levelRv, titleTv, upgradeTv, guideLine);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/gift_wall_level_rv, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
