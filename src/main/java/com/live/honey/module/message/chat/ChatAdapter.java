/*
 * Binds chat messages into a list, choosing a row layout by each bean's itemType and filling it
 * through one bind method per type. Shared helpers draw the timestamp, send state, task icon and
 * chat bubble, and each message row picks a self or other side through UserSession.isSelf. The
 * update methods search from the newest end for the matching bean, change it in place and request
 * a rebind. That rebind is either a full one or a partial one whose payload the payload convert
 * overload handles. playingUrl is shared by all audio rows, so a recycled row can show whether its
 * clip is the one playing.
 */
package com.live.honey.module.message.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.bean.BubbleData;
import com.live.honey.bean.ChatBean;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.view.func.CustomImageAndTextView;

import bubble.MessageHelper;

import formatter.MessageTextFormatter;

import java.lang.ref.WeakReference;
import java.util.List;

import message.ChatMessage;

import audio.AudioPlayerListener;

import session.UserSession;

import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

import router.ActionRouter;

import ui.ResUtils;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder> {

  /**
   * Registers a layout for each message type. Types 3 and 18 use the same layout, and -404 shares
   * its layout with every type not listed here.
   */
  public ChatAdapter() {
    super(null);
    addItemType(1, 2131493103);
    addItemType(2, 2131493098);
    addItemType(4, 2131493102);
    addItemType(3, 2131493127);
    addItemType(8, 2131493128);
    addItemType(15, 2131493101);
    addItemType(16, 2131493104);
    addItemType(17, 2131493105);
    addItemType(18, 2131493127);
    addItemType(20, 2131493139);

    addItemType(-404, 2131493126);
    setDefaultViewTypeLayout(2131493126);
  }

  /**
   * Nickname passed into notice formatting for types 3 and 20. Setting it does not rebind rows
   * already shown.
   */
  public String nickname = "";
  /**
   * Image size limits in pixels, converted from dp: landscape images are 200dp wide with at least
   * 140dp height, and portrait images are 140dp wide with at most 200dp height.
   */
  public float portraitWidth = ResUtils.dpToPx(140);
  public float landscapeMinHeight = ResUtils.dpToPx(140);
  public float landscapeWidth = ResUtils.dpToPx(200);
  public float portraitMaxHeight = ResUtils.dpToPx(200);

  public void updateTaskState(ChatMessage chatMessage) {
    // Walks backward so that only the newest message from that user with a task type is updated.
    // Its refresh carries a payload, so only the task icon is rebound.
    for (int index = getData().size() - 1; index >= 0; --index) {
      ChatBean bean = getData().get(index);
      if (TextUtils.equals(bean.from, chatMessage.userId) && MessageTextFormatter.Companion.isTaskType(bean.itemType)) {
        bean.taskStatus = chatMessage.taskStatus;
        bean.taskIcon = chatMessage.taskIcon;

        refreshNotifyItemChanged(index, "refresh_task_state");
        break;
      }
    }
  }

  public void updateSendState(String msgID, int sendState) {
    // Matches by message id from the newest end and stops at the first hit. The payload limits the
    // rebind to the loading and error indicators.
    for (int index = getData().size() - 1; index >= 0; --index) {
      ChatBean bean = getData().get(index);
      if (TextUtils.equals(bean.msgID, msgID)) {
        bean.sendState = sendState;

        refreshNotifyItemChanged(index, "refresh_message_state");
        break;
      }
    }
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
    // Handles partial refreshes. For text, image, audio and gift rows, each payload rebinds only
    // its own part; any other type or unknown payload changes nothing.
    for (Object payload : payloads) {
      ChatBean bean = this.getItem(position);
      switch (bean.itemType) {
        case 1:
        case 2:
        case 4:
        case 16:
          switch (payload.toString()) {
            case "refresh_message_state":
              bindSendState(holder, bean.sendState);
              break;
            case "refresh_task_state":
              bindTaskIcon(holder, bean);
              break;
          }
          break;
      }
    }
  }


  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void updateNotice(String msgID, String notice) {
    // Turns the newest message with this id into a type 3 notice and sends a full change with no
    // payload, so the row goes through full binding with its new type.
    for (int index = getData().size() - 1; index >= 0; --index) {
      ChatBean bean = getData().get(index);
      if (TextUtils.equals(bean.msgID, msgID)) {
        bean.itemType = 3;
        bean.notice = notice;

        refreshNotifyItemChanged(index);
        break;
      }
    }
  }

  public void removeMessage(String msgID) {
    // Removes only the newest match; an id that is not found leaves the list unchanged.
    for (int index = getData().size() - 1; index >= 0; --index) {
      ChatBean bean = getData().get(index);
      if (TextUtils.equals(bean.msgID, msgID)) {
        remove(index);
        break;
      }
    }
  }

  /**
   * Url of the clip the audio listeners report as playing; it is set to an empty string after a
   * stop.
   */
  public String playingUrl;

  public static void setPlayingUrl(ChatAdapter adapter, String url) {
    adapter.playingUrl = url;
  }

  @Override
  public void convert(BaseViewHolder holder, ChatBean item) {
    switch (item.itemType) {
      case 1:
        bindTextMessage(holder, item);
        break;
      case 2:
        bindImageMessage(holder, item);
        break;
      case 4:
        bindAudioMessage(holder, item);
        break;
      case 18:
        bindLinkNotice(holder, item);
        break;
      case 8:
        bindActivityMessage(holder, item);
        break;
      case 3:
        bindNoticeWithName(holder, item);
        break;
      case 20:
        bindSystemMessage(holder, item);
        break;
      case 15:
        bindRelationMessage(holder, item);
        break;
      case 16:
        bindGiftMessage(holder, item);
        break;
      case 17:
        bindCallInvite(holder, item);
        break;
      // Unknown types, including -404, show a fallback text. Its link reacts to taps only because
      // a LinkMovementMethod is set on the view.
      case -404:
      default:
        holder.setText(2131298754, buildLinkedText(mContext));
        ((TextView) holder.getView(2131298754)).setMovementMethod(LinkMovementMethod.getInstance());
        break;
    }

  }

  /**
   * Type 18 rows show formatted notice text, with link movement set so that clickable spans in it
   * respond to taps.
   */
  public final void bindLinkNotice(BaseViewHolder holder, ChatBean item) {
    TypeCompatTextView content = holder.getView(2131298575);
    content.setText(MessageTextFormatter.formatNotice(mContext, item.notice));
    content.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public final void bindCallInvite(BaseViewHolder holder, ChatBean item) {
    bindTime(holder, item);
    // Without callInvite data the row shows only the time. Its fields and click target are set
    // only when that data exists.
    if (item.callInvite != null) {
      holder.setAvatar(2131296446, item.callInvite.getAvatar());
      holder.setText(2131296616, item.callInvite.getTitle());
      holder.setText(2131296615, item.callInvite.getDesc());

      holder.addOnClickListener(2131298429);
    }
  }

  public final void bindGiftMessage(BaseViewHolder holder, ChatBean item) {
    bindTime(holder, item);

    View selfContainer = holder.getView(2131296772);
    View otherContainer = holder.getView(2131296771);

    ImageView ivAvatar;
    FrameLayout ivImage;
    TextView label;
    // Self messages show the self container and put the label drawable on the right. Others show
    // the other container, put the drawable on the left and load an avatar border if one is given.
    if (UserSession.isSelf(item.from)) {
      selfContainer.setVisibility(View.VISIBLE);
      otherContainer.setVisibility(View.GONE);
      holder.addOnClickListener(2131297360);
      ivAvatar = holder.getView(2131297349);
      ivImage = holder.getView(2131297649);
      label = holder.getView(2131297650);

      label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231491, 0);
    } else {
      selfContainer.setVisibility(View.GONE);
      otherContainer.setVisibility(View.VISIBLE);
      holder.addOnClickListener(2131297347);

      ivAvatar = holder.getView(2131297347);
      ivImage = holder.getView(2131297647);
      label = holder.getView(2131297648);

      label.setCompoundDrawablesWithIntrinsicBounds(2131231491, 0, 0, 0);
      if (!TextUtils.isEmpty(item.avatarBorder)) {
        ImageView ivAvatarBorder = holder.getView(2131297346);
        ImgLoadUtil.loadIntoViewNone(ivAvatarBorder, item.avatarBorder);
      }
    }

    ImgLoadUtil.avatar(ivAvatar, item.avatar);
    label.setText(item.text);

    bindSendState(holder, item.sendState);
    bindTaskIcon(holder, item);
    // No label is passed, so the bubble's font color is not applied here; only the background
    // changes.
    bindBubble(ivImage, null, item);
  }

  public final void bindRelationMessage(BaseViewHolder holder, ChatBean item) {
    bindTime(holder, item);

    CustomImageAndTextView ageView = holder.getView(2131298808);
    CustomImageAndTextView countryView = holder.getView(2131298806);
    CustomImageAndTextView distanceView = holder.getView(2131298807);

    // The current user's avatar goes into its own slot when a user session exists. The other
    // party's avatar goes into a separate slot.
    if (UserSession.getUser() != null) {
      holder.setAvatar(2131296449, UserSession.getUser().getAvatar());
    }

    if (item.relationInfo != null) {
      holder.setAvatar(2131296447, item.relationInfo.getAvatar());
      holder.setText(2131298631, item.relationInfo.getTitle());
      // busType 1 picks one title color and shows an extra view; any other value picks the other
      // color and hides that view.
      if (item.relationInfo.getBusType() == 1) {
        holder.setTextColor(2131298631, ResUtils.getColor(2131099842));
        holder.setGone(2131297071, false);
      } else {
        holder.setTextColor(2131298631, ResUtils.getColor(2131099762));
        holder.setGone(2131297071, true);
      }

      // The age chip is hidden only when gender and age are both empty. Any gender other than "M",
      // including an empty one, gets the second icon.
      if (TextUtils.isEmpty(item.relationInfo.getGender()) && TextUtils.isEmpty(item.relationInfo.getAge())) {
        ageView.setVisibility(View.GONE);
      } else {
        ageView.setVisibility(View.VISIBLE);
        ageView.setImageId(TextUtils.equals(item.relationInfo.getGender(), "M") ? 2131231451 : 2131231452);
        ageView.setTextWithColor(item.relationInfo.getAge(), ResUtils.getColor(2131099754));
      }

      // The country chip is hidden only when both name and flag are empty. The distance chip below
      // is hidden when the distance is empty.
      if (TextUtils.isEmpty(item.relationInfo.getCountryName()) && TextUtils.isEmpty(item.relationInfo.getCountryFlag())) {
        countryView.setVisibility(View.GONE);
      } else {
        countryView.setVisibility(View.VISIBLE);
        countryView.setTextWithColor(item.relationInfo.getCountryName(), ResUtils.getColor(2131099754));
        countryView.setImageUrl(item.relationInfo.getCountryFlag());
      }

      if (!TextUtils.isEmpty(item.relationInfo.getDistance())) {
        distanceView.setVisibility(View.VISIBLE);
        distanceView.setTextWithColor(item.relationInfo.getDistance(), ResUtils.getColor(2131099754));
        distanceView.setImageId(2131231465);
      } else {
        distanceView.setVisibility(View.GONE);
      }
    }
  }

  public final void bindActivityMessage(BaseViewHolder holder, ChatBean item) {
    bindTime(holder, item);
    // Own activity cards show one container and hide the other, and load the image with a fixed
    // drawable resource and a 10dp corner. For others the avatar is also loaded and made
    // clickable.
    if (UserSession.isSelf(item.from)) {
      holder.setGone(2131297784, true);
      holder.setGone(2131297782, false);
      if (item.activity != null) {
        ImgLoadUtil.loadIntoViewWithCorner(holder.getView(2131296821), 2131231084, item.activity.imageID, ResUtils.dpToPx(10));
        holder.setText(2131297786, item.activity.title);
        holder.setText(2131297780, item.activity.subTitle);
      }
      holder.addOnClickListener(2131297783);
    } else {
      holder.setGone(2131297782, true);
      holder.setGone(2131297784, false);
      ImageView ivAvatar = holder.getView(2131297347);
      ImgLoadUtil.avatar(ivAvatar, item.avatar);
      if (item.activity != null) {
        ImgLoadUtil.loadIntoViewWithCorner(holder.getView(2131296819), 2131231084, item.activity.imageID, ResUtils.dpToPx(10));
        holder.setText(2131297785, item.activity.title);
        holder.setText(2131297779, item.activity.subTitle);
      }
      holder.addOnClickListener(2131297781);
      holder.addOnClickListener(2131297347);
    }
  }

  public final void bindSystemMessage(BaseViewHolder holder, ChatBean item) {
    bindTime(holder, item);
    ImageView ivAvatar = holder.getView(2131297347);
    ImgLoadUtil.avatar(ivAvatar, item.avatar);

    TypeCompatTextView content = holder.getView(2131298575);
    // System messages add the time and avatar to the notice-with-name text and pass false, where
    // type 3 notices pass true.
    content.setText(MessageTextFormatter.formatNoticeWithName(mContext, nickname, item.notice, false));
    content.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public final void bindNoticeWithName(BaseViewHolder holder, ChatBean item) {

    TypeCompatTextView content = holder.getView(2131298575);
    content.setText(MessageTextFormatter.formatNoticeWithName(mContext, nickname, item.notice, true));
    content.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public final void bindAudioMessage(BaseViewHolder holder, ChatBean item) {
    bindTime(holder, item);

    View selfContainer = holder.getView(2131296772);
    View otherContainer = holder.getView(2131296771);

    ImageView ivAvatar;
    ChatAudioView audioView;
    boolean isLocal = false;
    // isLocal becomes true only for one's own clips. The long-click target is the audio view on
    // whichever side is shown.
    if (UserSession.isSelf(item.from)) {
      selfContainer.setVisibility(View.VISIBLE);
      otherContainer.setVisibility(View.GONE);
      holder.addOnClickListener(2131297360);
      ivAvatar = holder.getView(2131297349);
      audioView = holder.getView(2131296769);
      holder.addOnLongClickListener(2131296769);
      isLocal = true;
    } else {
      selfContainer.setVisibility(View.GONE);
      otherContainer.setVisibility(View.VISIBLE);
      holder.addOnClickListener(2131297347);
      ivAvatar = holder.getView(2131297347);
      audioView = holder.getView(2131296768);
      holder.addOnLongClickListener(2131296768);
      if (!TextUtils.isEmpty(item.avatarBorder)) {
        ImageView ivAvatarBorder = holder.getView(2131297346);
        ImgLoadUtil.loadIntoViewNone(ivAvatarBorder, item.avatarBorder);
      }
    }

    // A final copy for the listener. The listener is replaced on each bind, so it always acts on
    // the view this row now uses.
    ChatAudioView finalAudioView = audioView;
    audioView.setPlayerListener(new AudioPlayerListener() {

      @Override
      public void onPlay(String url) {
        setPlayingUrl(ChatAdapter.this, url);
        finalAudioView.showPlaying();
      }

      @Override
      public void onStop() {
        setPlayingUrl(ChatAdapter.this, "");
        finalAudioView.showStopped();
      }
    });

    // Restores the playing look from the shared playingUrl, because the same view may have shown
    // another clip before.
    if (TextUtils.equals(item.audioUrl, playingUrl)) {
      finalAudioView.showPlaying();
    } else {
      finalAudioView.showStopped();
    }
    audioView.setLocal(isLocal);
    audioView.setUrl(item.audioUrl);
    audioView.setDuring(item.audioTime);

    ImgLoadUtil.avatar(ivAvatar, item.avatar);
    bindSendState(holder, item.sendState);
    bindTaskIcon(holder, item);
    // Audio rows have no text label, so only the bubble background is set.
    bindBubble(audioView, null, item);
  }

  // Fits the image into a fixed width, scaling the height by the aspect ratio and clamping it
  public final void scaleImageSize(ChatBean item) {
    int[] imageWH = item.imageWH;
    int width = imageWH[0];
    float height = imageWH[1];
    float scaledWidth;
    float scaledHeight;
    // Example at 3px per dp: 1000x500 is landscape, so the width becomes 600 and the height
    // 600/1000*500 = 300, raised to the 420 minimum. 500x1000 gives width 420 and height 840, cut
    // to the 600 maximum. Square images take the portrait branch.
    if (width > height) {
      scaledWidth = this.landscapeWidth;
      scaledHeight = scaledWidth / width * height;
      if (scaledHeight < this.landscapeMinHeight)
        scaledHeight = this.landscapeMinHeight;
    } else {
      scaledWidth = this.portraitWidth;
      // A zero width with a positive height makes the float division infinite, which the clamp
      // cuts to the maximum.
      scaledHeight = scaledWidth / width * height;
      if (scaledHeight > this.portraitMaxHeight) scaledHeight = this.portraitMaxHeight;
    }
    // The result overwrites item.imageWH in place. With the default limits, a second run on the
    // scaled size returns the same size, since the width already equals the target.
    imageWH[0] = (int) scaledWidth;
    imageWH[1] = (int) scaledHeight;
  }

  public final void bindImageMessage(BaseViewHolder holder, ChatBean item) {
    bindTime(holder, item);

    View selfContainer = holder.getView(2131296772);
    View otherContainer = holder.getView(2131296771);

    ImageView ivAvatar;
    ImageView ivPhoto;
    if (UserSession.isSelf(item.from)) {
      holder.addOnClickListener(2131297276);
      holder.addOnLongClickListener(2131297276);
      selfContainer.setVisibility(View.VISIBLE);
      otherContainer.setVisibility(View.GONE);
      holder.addOnClickListener(2131297360);
      ivAvatar = holder.getView(2131297349);
      ivPhoto = holder.getView(2131297276);
    } else {
      holder.addOnClickListener(2131297274);
      holder.addOnLongClickListener(2131297274);
      selfContainer.setVisibility(View.GONE);
      otherContainer.setVisibility(View.VISIBLE);
      holder.addOnClickListener(2131297347);
      ivAvatar = holder.getView(2131297347);
      ivPhoto = holder.getView(2131297274);
      if (!TextUtils.isEmpty(item.avatarBorder)) {
        ImageView ivAvatarBorder = holder.getView(2131297346);
        ImgLoadUtil.loadIntoViewNone(ivAvatarBorder, item.avatarBorder);
      }

    }

    ImgLoadUtil.avatar(ivAvatar, item.avatar);

    // Sizes the photo view to the scaled dimensions and then loads the image at that size. The
    // cast requires the photo's layout params to be FrameLayout params.
    scaleImageSize(item);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
    layoutParams.width = item.imageWH[0];
    layoutParams.height = item.imageWH[1];
    ivPhoto.setLayoutParams(layoutParams);

    // GIFs are fit-centered and loaded without the 8dp corner radius that other images get.
    if (item.imageUrl.endsWith(".gif")) {
      ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
      ImgLoadUtil.loadIntoView(ivPhoto, item.imageUrl, item.imageWH[0], item.imageWH[1]);
    } else {
      ImgLoadUtil.loadIntoView(ivPhoto, item.imageUrl, item.imageWH[0], item.imageWH[1], ResUtils.dpToPx(8));
    }

    bindSendState(holder, item.sendState);
    bindTaskIcon(holder, item);
  }

  public final void bindTextMessage(BaseViewHolder holder, ChatBean item) {
    bindTime(holder, item);

    View selfContainer = holder.getView(2131296772);
    View otherContainer = holder.getView(2131296771);

    ImageView ivAvatar;
    FrameLayout ivImage;
    TextView label;
    if (UserSession.isSelf(item.from)) {
      selfContainer.setVisibility(View.VISIBLE);
      otherContainer.setVisibility(View.GONE);
      holder.addOnClickListener(2131297360);
      ivAvatar = holder.getView(2131297349);
      ivImage = holder.getView(2131297649);
      holder.addOnLongClickListener(2131297649);
      label = holder.getView(2131297650);
    } else {
      selfContainer.setVisibility(View.GONE);
      otherContainer.setVisibility(View.VISIBLE);
      holder.addOnClickListener(2131297347);
      ivAvatar = holder.getView(2131297347);
      ivImage = holder.getView(2131297647);
      holder.addOnLongClickListener(2131297647);
      label = holder.getView(2131297648);

      if (!TextUtils.isEmpty(item.avatarBorder)) {
        ImageView ivAvatarBorder = holder.getView(2131297346);
        ImgLoadUtil.loadIntoViewNone(ivAvatarBorder, item.avatarBorder);
      }

    }
    label.setText(item.text);

    ImgLoadUtil.avatar(ivAvatar, item.avatar);
    bindSendState(holder, item.sendState);
    bindTaskIcon(holder, item);
    // Text rows pass the label, so the bubble's font color, or the default color, is applied to
    // it.
    bindBubble(ivImage, label, item);
  }

  public final void bindTaskIcon(BaseViewHolder holder, ChatBean item) {
    ImageView ivTaskIcon = holder.getView(2131296684);
    // Shown only for taskStatus 1 with a non-empty icon url. Every other case hides it, so a
    // recycled row does not keep an old icon.
    if (item.taskStatus == 1 && !TextUtils.isEmpty(item.taskIcon)) {
      ivTaskIcon.setVisibility(View.VISIBLE);
      ImgLoadUtil.loadIntoView(ivTaskIcon, item.taskIcon);
    } else {
      ivTaskIcon.setVisibility(View.GONE);
    }
  }

  public final void bindSendState(BaseViewHolder holder, int state) {
    View pbLoading = holder.getView(2131297992);
    View ivError = holder.getView(2131297360);
    // State 2 hides both indicators, state 3 shows only the error view, and any other value shows
    // the loading view. The error view uses the same id that the self-side branches register for
    // clicks.
    if (state == 2) {
      pbLoading.setVisibility(View.GONE);
      ivError.setVisibility(View.GONE);
    } else if (state == 3) {
      pbLoading.setVisibility(View.GONE);
      ivError.setVisibility(View.VISIBLE);
    } else {
      pbLoading.setVisibility(View.VISIBLE);
      ivError.setVisibility(View.GONE);
    }
  }

  public final void bindTime(BaseViewHolder holder, ChatBean item) {
    // The time text is always set; only its visibility depends on showTime.
    holder.getView(2131298753).setVisibility(item.showTime ? View.VISIBLE : View.GONE);
    holder.setText(2131298753, String.valueOf(item.stringTime));
  }

  public final void bindBubble(FrameLayout layout, TextView labelView, ChatBean item) {
    // A bubble found for item.bubble supplies both the background and the font color. Otherwise a
    // default background is chosen by sender side and the label gets the default color.
    BubbleData data = MessageHelper.Companion.getBubble(item.bubble);
    if (data != null) {
      ImgLoadUtil.loadNinePatchBackground(new WeakReference<>(layout), data.getIcon());
      setTextColorOrDefault(labelView, data.getFontColor());
    } else {
      if (UserSession.isSelf(item.from)) {
        ImgLoadUtil.loadNinePatchBackground(new WeakReference<>(layout), "https://s1.cdn.example/2023111701/DB/D6/DBD63815-0A2C-EFC9-3F85-46DC159F3B6320231117.png");
      } else {
        ImgLoadUtil.loadNinePatchBackground(new WeakReference<>(layout), "https://s1.cdn.example/2023111702/8B/AA/8BAAC4A5-27AF-3A89-CC05-D6B91E4D26F520231117.png");
      }
      setTextColorOrDefault(labelView, null);
    }
  }

  public final void setTextColorOrDefault(TextView labelView, String color) {
    // Audio and gift rows pass no label, so there is nothing to color. A non-empty color must be a
    // string Color.parseColor accepts, or it throws IllegalArgumentException.
    if (labelView == null) return;
    if (!TextUtils.isEmpty(color)) {
      labelView.setTextColor(Color.parseColor(color));
    } else {
      labelView.setTextColor(ResUtils.getColor(2131099754));
    }
  }

  public final CharSequence buildLinkedText(Context context) {
    String text = ResUtils.getString(2131886339);
    String linkText = ResUtils.getString(2131886341);
    // If the link text is not inside the message, the plain string is returned with no spans.
    if (!text.contains(linkText)) {
      return text;
    }

    SpannableString spannableString = new SpannableString(text);
    // Only the first occurrence is colored red and made clickable. For example, text "Tap here
    // now" with link "here" spans indices 4 to 8.
    int start = text.indexOf(linkText);
    int end = start + linkText.length();

    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
    spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        ActionRouter.route(context, "");
      }
    };
    spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    return spannableString;
  }
}
