/*
 * Holds typed references to the views of the member module card layout, which fall into three
 * groups: card match, party room and voice match, each with background, tag and title views.
 * inflate adds the layout's views into a parent the caller must supply, then passes that parent to
 * bind. bind looks up all twenty child views by ID and hands them to the constructor. The parent
 * itself becomes the root, so the binding creates no root of its own and getRoot returns the
 * caller's container. A missing ID stops bind with a NullPointerException naming the resource.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.voice.list.view.VoiceCallAvatarView;

public final class LayoutMemberModuleCardBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view created from the layout, so changing or
   * removing the root acts on the caller's own hierarchy.
   */
  @NonNull
  public final View rootView;

  /**
   * The next seven fields form the card match group, in the same order the constructor takes them
   * and bind finds them.
   */
  @NonNull
  public final ImageView cardMatchBgIv;

  @NonNull
  public final TypeCompatTextView cardMatchDescTv;

  @NonNull
  public final ImageView cardMatchTagIv;

  @NonNull
  public final TypeCompatTextView cardMatchTagTv;

  @NonNull
  public final LinearLayout cardMatchTagView;

  @NonNull
  public final TypeCompatTextView cardMatchTitleTv;

  @NonNull
  public final RelativeLayout cardMatchView;

  /**
   * Six party room fields follow; unlike the other two groups this one has no tag text view or tag
   * container, so code that treats the three groups alike must skip those here.
   */
  @NonNull
  public final ImageView partyRoomBgIv;

  @NonNull
  public final TypeCompatTextView partyRoomDescTv;

  @NonNull
  public final LinearLayout partyRoomEntranceView;

  @NonNull
  public final ImageView partyRoomTagIv;

  @NonNull
  public final TypeCompatTextView partyRoomTitleTv;

  @NonNull
  public final RelativeLayout partyRoomView;

  /**
   * Seven voice match fields follow; in place of a description text this group holds a
   * VoiceCallAvatarView.
   */
  @NonNull
  public final ImageView voiceMatchBgIv;

  @NonNull
  public final VoiceCallAvatarView voiceMatchLinearAvatarView;

  @NonNull
  public final ImageView voiceMatchTagIv;

  @NonNull
  public final TypeCompatTextView voiceMatchTagTv;

  @NonNull
  public final LinearLayout voiceMatchTagView;

  @NonNull
  public final TypeCompatTextView voiceMatchTitleTv;

  @NonNull
  public final RelativeLayout voiceMatchView;

  public LayoutMemberModuleCardBinding(@NonNull View rootView, @NonNull ImageView cardMatchBgIv,
      @NonNull TypeCompatTextView cardMatchDescTv, @NonNull ImageView cardMatchTagIv,
      @NonNull TypeCompatTextView cardMatchTagTv, @NonNull LinearLayout cardMatchTagView,
      @NonNull TypeCompatTextView cardMatchTitleTv, @NonNull RelativeLayout cardMatchView,
      @NonNull ImageView partyRoomBgIv, @NonNull TypeCompatTextView partyRoomDescTv,
      @NonNull LinearLayout partyRoomEntranceView, @NonNull ImageView partyRoomTagIv,
      @NonNull TypeCompatTextView partyRoomTitleTv, @NonNull RelativeLayout partyRoomView,
      @NonNull ImageView voiceMatchBgIv, @NonNull VoiceCallAvatarView voiceMatchLinearAvatarView,
      @NonNull ImageView voiceMatchTagIv, @NonNull TypeCompatTextView voiceMatchTagTv,
      @NonNull LinearLayout voiceMatchTagView, @NonNull TypeCompatTextView voiceMatchTitleTv,
      @NonNull RelativeLayout voiceMatchView) {
    this.rootView = rootView;
    this.cardMatchBgIv = cardMatchBgIv;
    this.cardMatchDescTv = cardMatchDescTv;
    this.cardMatchTagIv = cardMatchTagIv;
    this.cardMatchTagTv = cardMatchTagTv;
    this.cardMatchTagView = cardMatchTagView;
    this.cardMatchTitleTv = cardMatchTitleTv;
    this.cardMatchView = cardMatchView;
    this.partyRoomBgIv = partyRoomBgIv;
    this.partyRoomDescTv = partyRoomDescTv;
    this.partyRoomEntranceView = partyRoomEntranceView;
    this.partyRoomTagIv = partyRoomTagIv;
    this.partyRoomTitleTv = partyRoomTitleTv;
    this.partyRoomView = partyRoomView;
    this.voiceMatchBgIv = voiceMatchBgIv;
    this.voiceMatchLinearAvatarView = voiceMatchLinearAvatarView;
    this.voiceMatchTagIv = voiceMatchTagIv;
    this.voiceMatchTagTv = voiceMatchTagTv;
    this.voiceMatchTagView = voiceMatchTagView;
    this.voiceMatchTitleTv = voiceMatchTitleTv;
    this.voiceMatchView = voiceMatchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so this check fails with the argument name before
    // any inflation; the binding keeps parent as its root and cannot work without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they are already in place
    // when bind searches; the returned view is not needed.
    inflater.inflate(R.layout.layout_member_module_card, parent);
    // bind searches every child of parent in index order, so children that were in parent before
    // this inflate are searched ahead of the new ones.
    return bind(parent);
  }

  @NonNull
  public static LayoutMemberModuleCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Labeled block: a failed lookup breaks out past the return to the exception code below, so
    // the first missing view ends the search and only that one is reported even if several are
    // absent.
    missingId: {
      id = R.id.card_match_bg_iv;
      // findChildViewById searches the children of rootView, not rootView itself, and the
      // assignment casts to ImageView, so a view with this ID of another class throws
      // ClassCastException instead.
      ImageView cardMatchBgIv = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchBgIv == null) {
        break missingId;
      }

      id = R.id.card_match_desc_tv;
      TypeCompatTextView cardMatchDescTv = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchDescTv == null) {
        break missingId;
      }

      id = R.id.card_match_tag_iv;
      ImageView cardMatchTagIv = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchTagIv == null) {
        break missingId;
      }

      id = R.id.card_match_tag_tv;
      TypeCompatTextView cardMatchTagTv = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchTagTv == null) {
        break missingId;
      }

      id = R.id.card_match_tag_view;
      LinearLayout cardMatchTagView = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchTagView == null) {
        break missingId;
      }

      id = R.id.card_match_title_tv;
      TypeCompatTextView cardMatchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchTitleTv == null) {
        break missingId;
      }

      id = R.id.card_match_view;
      RelativeLayout cardMatchView = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchView == null) {
        break missingId;
      }

      // Example: if party_room_bg_iv is absent, the seven card match lookups succeed, id is set
      // here, the check breaks, and the message ends with the resource name of party_room_bg_iv.
      id = R.id.party_room_bg_iv;
      ImageView partyRoomBgIv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomBgIv == null) {
        break missingId;
      }

      id = R.id.party_room_desc_tv;
      TypeCompatTextView partyRoomDescTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomDescTv == null) {
        break missingId;
      }

      id = R.id.party_room_entrance_view;
      LinearLayout partyRoomEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomEntranceView == null) {
        break missingId;
      }

      id = R.id.party_room_tag_iv;
      ImageView partyRoomTagIv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomTagIv == null) {
        break missingId;
      }

      id = R.id.party_room_title_tv;
      TypeCompatTextView partyRoomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomTitleTv == null) {
        break missingId;
      }

      id = R.id.party_room_view;
      RelativeLayout partyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (partyRoomView == null) {
        break missingId;
      }

      id = R.id.voice_match_bg_iv;
      ImageView voiceMatchBgIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceMatchBgIv == null) {
        break missingId;
      }

      id = R.id.voice_match_linear_avatar_view;
      VoiceCallAvatarView voiceMatchLinearAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (voiceMatchLinearAvatarView == null) {
        break missingId;
      }

      id = R.id.voice_match_tag_iv;
      ImageView voiceMatchTagIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceMatchTagIv == null) {
        break missingId;
      }

      id = R.id.voice_match_tag_tv;
      TypeCompatTextView voiceMatchTagTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceMatchTagTv == null) {
        break missingId;
      }

      id = R.id.voice_match_tag_view;
      LinearLayout voiceMatchTagView = ViewBindings.findChildViewById(rootView, id);
      if (voiceMatchTagView == null) {
        break missingId;
      }

      id = R.id.voice_match_title_tv;
      TypeCompatTextView voiceMatchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceMatchTitleTv == null) {
        break missingId;
      }

      id = R.id.voice_match_view;
      RelativeLayout voiceMatchView = ViewBindings.findChildViewById(rootView, id);
      if (voiceMatchView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView is passed through unchanged as
      // the root.
      return new LayoutMemberModuleCardBinding(rootView, cardMatchBgIv, cardMatchDescTv,
          cardMatchTagIv, cardMatchTagTv, cardMatchTagView, cardMatchTitleTv, cardMatchView,
          partyRoomBgIv, partyRoomDescTv, partyRoomEntranceView, partyRoomTagIv, partyRoomTitleTv,
          partyRoomView, voiceMatchBgIv, voiceMatchLinearAvatarView, voiceMatchTagIv,
          voiceMatchTagTv, voiceMatchTagView, voiceMatchTitleTv, voiceMatchView);
    }
    // getResourceName turns the saved int into a package:type/entry string; an ID unknown to these
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
