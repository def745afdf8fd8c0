/*
 * A voice-room seat widget that inflates one of three layouts and draws one seat: its occupant,
 * lock and mute state, a volume ripple, emoji and gift animations, and a short-lived chat bubble.
 * Callers push a LinkDataBean into setSeatMessage. An occupied seat gets its avatar, name, star
 * light, gender backgrounds, ripple style, frame and medal. An empty seat falls back to resetSeat,
 * and setState then applies the numeric status. The fields linkData, user, mCircleStyle,
 * starLight, isMadelAnim and isSeatPreview carry state between these paths, and emoji playback
 * goes to an EmojiPlayHelper tied to attach and detach.
 */
package com.live.honey.live.component.voiceConnection.baseView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.elmelin.hiui.HJLOG;
import com.elmelin.hiui.shimmer.ShimmerTextView;
import com.tortaria.svgaplayer.view.RippleSVGAImageView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.User;
import com.live.honey.live.bean.EmoticonBean;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.bean.LiveChatBean;
import com.live.honey.live.component.RoomContactsKt;
import com.live.honey.live.event.UserSeatMuteEvent;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager;
import com.live.honey.module.namestyle.NameStyleManager;
import com.live.honey.module.voice.views.AvatarProxy;
import com.live.honey.perf.level.RoomLevel;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.OriginImageLoader;
import com.live.honey.util.glide.RoomImageLoader;
import com.live.honey.util.glide.SvgaLoaderCallback;
import com.live.honey.util.text.BidiFormatter;
import com.live.honey.util.timer.SimpleCountDownTimer;
import com.live.honey.view.RippleView;
import com.live.honey.view.SCImageView;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.util.utilcode.util.ViewUtils;

import java.lang.ref.WeakReference;

public class SeatView extends RelativeLayout {

    public static final float NORMAL_SEAT = 1.0F;
    public static final float LARGE_SEAT = 2.0F;
    public static final float LARGE_MESSAGE_TIP = 1.2f;

    /**
     * Status values read by setState. ONLINE_MUTE (5) is ONLINE (1) plus MUTE (4), but setState
     * matches each value exactly, so IDLE and any other value fall through to the no-op default.
     */
    public static final int IDLE = 0;
    public static final int ONLINE = 1;
    public static final int LOCK = 2;
    public static final int MUTE = 4;
    public static final int ONLINE_MUTE = 5;

    private LinkDataBean linkData;
    private User user;

    protected RippleView rippleView;
    private RippleSVGAImageView rippleSvgaView;
    private ImageView avatarView;
    protected View strokeView;
    protected View slaverStarLayout;
    private TextView slaverNumView;
    private View mNameLayout;
    private ShimmerTextView nameView;
    private ImageView mSeatTagIconIv;
    private ImageView muteView;
    private String defaultSeatName;
    /**
     * Kept so that a star visibility set before any seat data arrives is applied by the next
     * setSeatMessage call.
     */
    private boolean showStar = true;
    private ImageView seatIv;
    private ImageView seatTagIv;
    /**
     * Compared with RoomContactsKt.MIC_ROLE_MEMBER to choose between the member placeholder image
     * (mSeatMemberUrl) and the default one (mSeatDefaultUrl) on an empty seat.
     */
    private int mMicRole = 1;
    private TextView seatMemberTv;
    private ImageView emojiGifView;
    private ImageView emojiResultView;
    private ImageView giftGifView;
    private View emojiMaskView;
    private SCImageView avatarBorderView;
    private SVGAImageView mMedalIv;
    /**
     * Set to true by listenerAdapter once the medal SVGA starts or repeats, so repeated
     * setSeatMessage calls don't restart a medal that is already playing. resetSeat clears it.
     */
    private boolean isMadelAnim = false;
    private String mSeatMemberUrl;
    private String mSeatDefaultUrl;
    public String mCircleStyle;

    private View mFlyAnimView;
    private int mSeatExpand = 0;
    /**
     * Last seat image received from data. updateSeatImg falls back to it when a preview passes an
     * empty image.
     */
    private String mSeatImgUrl;
    // Layout type: 1 and 3 pick their own seat layouts, anything else the default one.
    private int mSeatType = 2;

    private TextView mMessageTv;
    private SimpleCountDownTimer mCountDownTimer;

    /**
     * Highest star-light value shown so far. setStarLight ignores lower values until resetSeat
     * sets it back to 0.
     */
    private long starLight;

    public int getSeatType() {
        return 1;
    }

    public int getSeatExpand() {
        return mSeatExpand;
    }

    public void setSeatExpand(int seatExpand) {
        this.mSeatExpand = seatExpand;
    }

    /**
     * Seat names are 1-based, so index 0 shows "1". The method uses emojiPlayHelper, so it relies
     * on init having run, which every constructor does.
     */
    public void setIndex(int index) {
        this.index = index;
        this.defaultSeatName = String.valueOf(index + 1);
        emojiPlayHelper.setIndex(index);
    }

    private int index;

    /**
     * Inflates the default layout (type 2).
     */
    public SeatView(Context context) {
        super(context);
        init(context, 2);
    }

    public int getLayoutId(int type) {
        if (type == 1) {
            return R.layout.layout_seat_one_view;
        }
        if (type == 3) {
            return R.layout.layout_seat_three_view;
        }
        return R.layout.layout_seat_view;
    }

    private EmojiPlayHelper emojiPlayHelper;
    private boolean isSeatPreview;

    /**
     * Inflates the layout into this view and caches the child views. The cached views must be
     * found before EmojiPlayHelper is built from them. Clipping is turned off so ripples and
     * animations can draw past the seat bounds. The ripple radius is 50dp by default, 35dp with
     * difference 8 for type 1, and 70dp with difference 15 for type 3.
     */
    public void init(Context context, int type) {
        this.mSeatType = type;
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(getLayoutId(type), this, true);
        this.setClipChildren(false);
        seatIv = findViewById(R.id.seat_iv);
        rippleView = findViewById(R.id.ripple_view);
        rippleSvgaView = findViewById(R.id.ripple_svga_view);
        avatarView = findViewById(R.id.avatar_view);
        strokeView = findViewById(R.id.stroke_view);
        slaverStarLayout = findViewById(R.id.slaver_star_layout);
        seatTagIv = findViewById(R.id.seat_tag_iv);
        seatMemberTv = findViewById(R.id.seat_member_tv);
        slaverNumView = findViewById(R.id.slaver_gender_num_view);
        mNameLayout = findViewById(R.id.name_layout);
        nameView = findViewById(R.id.name_view);
        mSeatTagIconIv = findViewById(R.id.seat_tag_icon_iv);
        muteView = findViewById(R.id.mute_view);
        emojiGifView = findViewById(R.id.emoji_gif_view);
        emojiResultView = findViewById(R.id.emoji_result_view);
        giftGifView = findViewById(R.id.gift_gif_view);
        emojiMaskView = findViewById(R.id.emoji_mask_view);
        avatarBorderView = findViewById(R.id.avatar_border);
        mMedalIv = findViewById(R.id.medal_iv);
        mMessageTv = findViewById(R.id.message_tv);
        mFlyAnimView = findViewById(R.id.fly_anim_view);

        emojiPlayHelper = new EmojiPlayHelper(getContext(), emojiResultView,
                emojiGifView, giftGifView, emojiMaskView);
        emojiPlayHelper.setSeatView(this);

        rippleView.setMaxRadius(UIUtil.dpToPx(50));
        if (mSeatType == 1) {
            rippleView.setMaxRadius(UIUtil.dpToPx(35));
            rippleView.setDifferenceSize(8);
        } else if (mSeatType == 3) {
            rippleView.setMaxRadius(UIUtil.dpToPx(70));
            rippleView.setDifferenceSize(15);
        }
    }

    /**
     * A seat counts as empty when there is no user or the user has an empty uid, whatever the seat
     * status is.
     */
    public boolean isEmptySeat() {
        return user == null || TextUtils.isEmpty(user.getUid());
    }

    public void showEmoji(EmoticonBean bean) {
        emojiPlayHelper.start(bean);
    }

    public void showGif(String path) {
        emojiPlayHelper.start(path);
    }

    /**
     * Returns 0 when no seat data has been set.
     */
    public int getSeatNo() {
        if (linkData != null) {
            return linkData.getSeatNo();
        }
        return 0;
    }

    public String getSeatUserId() {
        if (user == null) {
            return null;
        }
        return user.getUid();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        emojiPlayHelper.attach();
    }

    /**
     * Stops the emoji helper and all three SVGA players (frame, ripple, medal) so none keeps
     * running after the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        emojiPlayHelper.detach();
        if (avatarBorderView != null) {
            avatarBorderView.stopAnimCompletely();
        }
        if (rippleSvgaView != null) {
            rippleSvgaView.stopAnimCompletely();
        }
        if (mMedalIv != null) {
            mMedalIv.stopAnimCompletely();
        }
    }

    /**
     * Expects non-null data: the log line already reads its seat number. The occupied branch fills
     * in every occupant visual, and the empty branch clears them through resetSeat. The status and
     * expand value are applied afterwards in both cases.
     */
    public void setSeatMessage(final LinkDataBean data) {
        HJLOG.instance.debug("NormalModeSeatLayout", "setSeatMessage: update seatNo = " + data.getSeatNo());
        linkData = data;
        this.user = linkData.getUser();
        String seatImgUrl = linkData.getSeatImg();
        this.mSeatImgUrl = seatImgUrl;
        // During a seat preview the incoming URL is only stored, so the previewed image stays on
        // screen.
        if (!isSeatPreview) {
            setSeatImg(seatImgUrl);
        }
        if (this.user != null && !TextUtils.isEmpty(this.user.getUid())) {
            if (showStar) {
                slaverStarLayout.setVisibility(VISIBLE);
            } else {
                slaverStarLayout.setVisibility(GONE);
            }
            setAvatar();
            if (!TextUtils.isEmpty(linkData.getSeatTagIcon())) {
                mSeatTagIconIv.setVisibility(VISIBLE);
                OriginImageLoader.origin(getContext(), mSeatTagIconIv, linkData.getSeatTagIcon());
            } else {
                mSeatTagIconIv.setVisibility(GONE);
            }
            nameView.setText(BidiFormatter.wrapWithDefaultFormatter(user.getName()));
            NameStyleManager.setShimmerStyle(new WeakReference<>(nameView), user.nicknameStyleId);
            setGenderRelated(this.user);
            setStarLight(linkData.getStarlight());
            // The SVGA ripple is used only when RoomLevel allows it and the data carries a circle
            // style. Otherwise the plain RippleView is tinted with the circle colour, or white
            // when none is given. setVoiceVolume routes volume according to this choice.
            this.mCircleStyle = RoomLevel.instance.isSeatRippleEnabled() ? linkData.getCircleStyle() : null;
            if (!TextUtils.isEmpty(mCircleStyle)) {
                rippleView.setVisibility(GONE);
                rippleSvgaView.setResourceUrl(mCircleStyle);
                rippleSvgaView.setVisibility(VISIBLE);
            } else {
                rippleSvgaView.setVisibility(GONE);
                rippleView.setVisibility(VISIBLE);
                rippleView.setPointColor(TextUtils.isEmpty(linkData.getCircleColor()) ? Color.WHITE : Color.parseColor(linkData.getCircleColor()));
            }
            AvatarProxy.setAvatarFrame(getContext(), avatarBorderView, user);
            // The medal shows only when RoomLevel enables medals and the user has a dynamic medal.
            // The animation starts only if the listener hasn't yet marked it as playing.
            if (RoomLevel.instance.isSeatMedalEnabled() && !TextUtils.isEmpty(user.dynamicMedal)) {
                if (!isMadelAnim) {
                    mMedalIv.startSVGAAnimWithListener(user.dynamicMedal, 0, listenerAdapter);
                }
                mMedalIv.setVisibility(VISIBLE);
            } else {
                mMedalIv.setVisibility(GONE);
            }
        } else {
            resetSeat();
        }
        // Runs after the occupancy branch. LOCK therefore resets the seat again and then puts the
        // lock icon in the tag view.
        setState(linkData.getStatus());
        setSeatExpand(linkData.getSeatNewExpand());
    }

    /**
     * The preference is always stored, but it is applied now only when the current data has a user
     * with a uid. Otherwise the next setSeatMessage applies it.
     */
    public void setStarVisibility(int visibility) {
        showStar = visibility == View.VISIBLE;
        if (linkData == null) {
            return;
        }
        if (linkData.getUser() == null) {
            return;
        }
        if (TextUtils.isEmpty(linkData.getUser().getUid())) {
            return;
        }

        slaverStarLayout.setVisibility(visibility);
    }

    /**
     * In room mode 4 the seat image is always hidden. In other modes it is shown only when a URL
     * is given.
     */
    private void setSeatImg(String seatImgUrl) {
        if (RoomModeRepository.INSTANCE.isCurrentRoomMode(4)) {
            seatIv.setVisibility(GONE);
            return;
        }
        if (!TextUtils.isEmpty(seatImgUrl)) {
            seatIv.setVisibility(VISIBLE);
            RoomImageLoader.seat(getContext(), seatIv, seatImgUrl);
        } else {
            seatIv.setVisibility(GONE);
        }
    }

    /**
     * For an occupied seat, the member label and tag are hidden and the avatar is loaded. For an
     * empty one, both are shown.
     */
    private void setAvatar() {
        if (!isEmptySeat()) {
            ViewUtils.setVisible(false, seatMemberTv, seatTagIv);
            AvatarProxy.setAvatarUrl(getContext(), avatarView, user.avatar);
        } else {
            ViewUtils.setVisible(true, seatMemberTv, seatTagIv);
        }
    }

    /**
     * Does nothing for occupied seats, so a placeholder never replaces a real avatar. An empty URL
     * falls back to the bundled seat background.
     */
    private void setAvatarViewSeatUrl(String seatUrl) {
        if (!isEmptySeat()) {
            return;
        }
        if (TextUtils.isEmpty(seatUrl)) {
            avatarView.setImageResource(R.drawable.icon_seat_normal_bg);
        } else {
            OriginImageLoader.origin(getContext(), avatarView, seatUrl);
        }
    }

    /**
     * With no circle style, volume drives the plain ripple. Otherwise it goes to the SVGA ripple
     * together with the seat number.
     */
    public void setVoiceVolume(float volume) {
        if (TextUtils.isEmpty(mCircleStyle)) {
            rippleView.onScrollOffset(volume);
        } else {
            rippleSvgaView.startAnimation(getSeatNo(), volume);
        }
    }

    /**
     * ONLINE and ONLINE_MUTE also report the local user's mute state through
     * setUserBottomBarState. MUTE only changes the icon.
     */
    private void setState(int state) {
        switch (state) {
            case ONLINE:
                muteSeat(false);
                setUserBottomBarState(false);
                break;
            case MUTE:
                muteSeat(true);
                break;
            case ONLINE_MUTE:
                muteSeat(true);
                setUserBottomBarState(true);
                break;
            case LOCK:
                lockSeat();
                break;
            default:
                break;
        }
    }

    public void muteSeat(boolean enable) {
        muteView.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * resetSeat sets the tag image itself, so the lock icon must be set afterwards to stay on
     * screen.
     */
    private void lockSeat() {
        resetSeat();
        seatTagIv.setImageResource(R.drawable.icon_seat_lock);
    }

    /**
     * Clears every occupant visual and shows the empty-seat look. The tag shows the add icon when
     * the data has a seat image and the room isn't in mode 4. Otherwise it shows the audio icon,
     * which is also used when there is no data at all. The placeholder and the member label follow
     * mMicRole.
     */
    public void resetSeat() {
        mCircleStyle = null;
        strokeView.setBackground(null);
        slaverStarLayout.setBackground(null);
        rippleView.setPointColor(Color.WHITE);
        rippleView.stop();
        rippleSvgaView.stopAnimation();
        rippleSvgaView.setVisibility(GONE);
        if (linkData != null) {
            if (!TextUtils.isEmpty(linkData.getSeatImg())
                    && !RoomModeRepository.INSTANCE.isCurrentRoomMode(4)) {
                seatTagIv.setImageResource(R.drawable.icon_seat_add);
            } else {
                seatTagIv.setImageResource(R.drawable.icon_seat_audio);
            }
            if (!isSeatPreview) {
                setSeatImg(linkData.getSeatImg());
            }
        } else {
            seatIv.setVisibility(GONE);
            seatTagIv.setImageResource(R.drawable.icon_seat_audio);
        }
        // Shown only for empty seats. A seat that is locked while occupied therefore keeps its
        // lock icon hidden.
        setSeatTagStatus();
        if (mMicRole == RoomContactsKt.MIC_ROLE_MEMBER) {
            setAvatarViewSeatUrl(mSeatMemberUrl);
            if (isEmptySeat()) {
                seatMemberTv.setVisibility(VISIBLE);
            } else {
                seatMemberTv.setVisibility(GONE);
            }
        } else {
            setAvatarViewSeatUrl(mSeatDefaultUrl);
            seatMemberTv.setVisibility(GONE);
        }
        muteView.setVisibility(GONE);
        nameView.setText(BidiFormatter.wrapWithDefaultFormatter(defaultSeatName));
        nameView.resetShimmer();
        slaverStarLayout.setVisibility(GONE);
        mSeatTagIconIv.setVisibility(GONE);
        // Set to zero so that the next setStarLight accepts any value, even one lower than the
        // previous occupant's.
        starLight = 0;
        emojiGifView.setVisibility(GONE);
        emojiMaskView.setVisibility(GONE);
        emojiResultView.setVisibility(GONE);
        giftGifView.setVisibility(GONE);
        avatarBorderView.setVisibility(GONE);
        mMedalIv.setVisibility(GONE);
        isMadelAnim = false;
        setSeatExpand(0);
    }

    private void setSeatTagStatus() {
        if (isEmptySeat()) {
            seatTagIv.setVisibility(VISIBLE);
        } else {
            seatTagIv.setVisibility(GONE);
        }
    }

    /**
     * Only "M" picks the male backgrounds. Any other gender value, null included, gets the female
     * ones. Layout type 1 uses its own stroke shape.
     */
    public void setGenderRelated(final User user) {
        if (TextUtils.equals(user.gender, "M")) {
            if (mSeatType == 1) {
                strokeView.setBackgroundResource(R.drawable.bg_gender_male_stroke_shape_one_type);
            } else {
                strokeView.setBackgroundResource(R.drawable.bg_gender_male_stroke_shape);
            }
            slaverStarLayout.setBackgroundResource(R.drawable.bg_gender_male_star_shape);
        } else {
            if (mSeatType == 1) {
                strokeView.setBackgroundResource(R.drawable.bg_gender_female_stroke_shape_one_type);
            } else {
                strokeView.setBackgroundResource(R.drawable.bg_gender_female_stroke_shape);
            }
            slaverStarLayout.setBackgroundResource(R.drawable.bg_gender_female_star_shape);
        }
    }

    /**
     * linkData is cleared first so that resetSeat takes its no-data branch, which hides the seat
     * image and shows the audio icon. The ripple and the chat timer are then released, and
     * showChatPanel builds a new timer when it next needs one.
     */
    public void reset() {
        linkData = null;
        resetSeat();
        if (rippleView != null) {
            rippleView.release();
        }
        mSeatDefaultUrl = null;
        releaseCountDownTimer();
    }

    /**
     * The value can only rise. For example, with 120 shown, 100 is ignored and 150 replaces it.
     */
    public void setStarLight(long light) {
        if (light >= starLight) {
            this.starLight = light;
            slaverNumView.setText(UIUtil.formatCountUpper(light));
        }
    }

    /**
     * Acts only when this seat holds the local user. It sends the mute event, and when muted it
     * also stops music playback.
     */
    private void setUserBottomBarState(final boolean isMute) {
        if (SimpleUser.getUid().equals(user.getUid())) {
            NotifyDispatcher.dispatchEvent(new UserSeatMuteEvent(isMute));
            if (isMute) {
                NewLiveMusicManager.getInstance().stopMusic();
            }
        }
    }

    /**
     * An occupied seat always hides the member label. An empty seat shows the member placeholder
     * and label only for the member role, and the default placeholder otherwise.
     */
    public void setMicRole(int micRole) {
        this.mMicRole = micRole;
        if (!isEmptySeat()) {
            seatMemberTv.setVisibility(GONE);
            return;
        }
        if (this.mMicRole == RoomContactsKt.MIC_ROLE_MEMBER) {
            setAvatarViewSeatUrl(mSeatMemberUrl);
            seatMemberTv.setVisibility(VISIBLE);
        } else {
            setAvatarViewSeatUrl(mSeatDefaultUrl);
            seatMemberTv.setVisibility(GONE);
        }
    }

    /**
     * The whole seat is scaled 2x, and its labels are scaled back by 0.6, so text and icons end up
     * at 2 × 0.6 = 1.2 times their size. This matches LARGE_MESSAGE_TIP.
     */
    public void setSeatScaleParams(Boolean isLargeSeat) {
        setScaleX(isLargeSeat ? 2 : 1);
        setScaleY(isLargeSeat ? 2 : 1);
        float scale = isLargeSeat ? 0.6f : 1f;
        mNameLayout.setScaleX(scale);
        mNameLayout.setScaleY(scale);
        mMessageTv.setScaleX(scale);
        mMessageTv.setScaleY(scale);
        muteView.setScaleX(scale);
        muteView.setScaleY(scale);
        slaverStarLayout.setScaleX(scale);
        slaverStarLayout.setScaleY(scale);
        setBottomViewParams(isLargeSeat);
    }

    /**
     * The name sits 2dp below the avatar on a large seat and 4dp below on a normal one. The star
     * badge is pulled 6dp below its anchor, except on a normal type-1 seat, where it is pulled
     * 4dp.
     */
    private void setBottomViewParams(Boolean isLargeSeat) {
        RelativeLayout.LayoutParams nameParams = (LayoutParams) mNameLayout.getLayoutParams();
        nameParams.topMargin = UIUtil.dpToPx(isLargeSeat ? 2 : 4);
        mNameLayout.setLayoutParams(nameParams);

        int starMarginBottom = -UIUtil.dpToPx(6);
        if (mSeatType == 1) {
            starMarginBottom = -UIUtil.dpToPx(isLargeSeat ? 6 : 4);
        }

        LayoutParams params = (LayoutParams) slaverStarLayout.getLayoutParams();
        params.bottomMargin = starMarginBottom;
        slaverStarLayout.setLayoutParams(params);
    }


    public View getFlyAnimView() {
        return mFlyAnimView;
    }

    public void setSeatMemberUrl(String url) {
        mSeatMemberUrl = url;
    }

    public void setDefaultUrl(String url) {
        mSeatDefaultUrl = url;
    }

    public boolean messageTvIsShow() {
        return true;
    }

    /**
     * Runs on the main thread. Custom styling applies only when both a background URL and a font
     * colour are present; otherwise the default colour and bubble are used. A running timer is
     * cancelled before starting again, so a new message restarts the full three-second window.
     */
    public void showChatPanel(final LiveChatBean bean) {
        if (!messageTvIsShow()) {
            return;
        }
        MainThreadExecutor.execute(() -> {
            boolean hasBackground = !TextUtils.isEmpty(bean.micBackgroundUrl) &&
                    !TextUtils.isEmpty(bean.micFontColor);
            mMessageTv.setText(bean.originText);
            if (hasBackground) {
                mMessageTv.setTextColor(Color.parseColor(bean.micFontColor));
                ImgLoadUtil.loadNinePatchBackground(getContext(), new WeakReference<View>(mMessageTv), bean.micBackgroundUrl);
            } else {
                mMessageTv.setTextColor(UIUtil.getColor(R.color.color_161822));
                mMessageTv.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.icon_room_seat_message_bg));
            }
            initCountDownTimer();
            if (!mCountDownTimer.isCancelled()) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer.start();
        }
        );

    }

    /**
     * Built lazily with a one-second tick and three seconds in total. Start shows the bubble, and
     * finish, cancel or a tick with percent at or below zero hide it.
     */
    private void initCountDownTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new SimpleCountDownTimer() {
                @Override
                public void onTick(long millisUntilFinished, long percent) {
                    if (percent <= 0) {
                        showPanel(false);
                    }
                }

                @Override
                public void onFinish() {
                    showPanel(false);
                }

                @Override
                public void onCancel() {
                    showPanel(false);

                }

                @Override
                public void onStart() {
                    showPanel(true);
                }
            };
            mCountDownTimer.setCountDownInterval(1000);
            mCountDownTimer.setCountDownTime(3 * 1000);
        }
    }

    /**
     * The bubble can be visible only when messageTvIsShow allows it, whatever the timer asks for.
     */
    private void showPanel(boolean isShow) {
        mMessageTv.setVisibility((messageTvIsShow() && isShow) ? VISIBLE : GONE);
    }

    /**
     * The field is set to null so that initCountDownTimer creates a fresh timer after reset.
     */
    private void releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.release();
            mCountDownTimer = null;
        }
    }

    /**
     * Marks the medal as playing on start and on each repeat. setSeatMessage reads this flag to
     * avoid restarting the medal.
     */
    private final SvgaLoaderCallback listenerAdapter = new SvgaLoaderCallback() {
        @NonNull
        @Override
        public String getScene() {
            return "user.medal";
        }

        @Override
        public void onStart() {
            super.onStart();
            HJLOG.instance.debug("SeatView", "onStart");
            isMadelAnim = true;
        }

        @Override
        public void onRepeat() {
            super.onRepeat();
            HJLOG.instance.debug("SeatView", "onRepeat");
            isMadelAnim = true;
        }
    };

    /**
     * Shows the given preview image, or the last data image when it is empty. The flag is stored
     * afterwards: while it is true, setSeatMessage and resetSeat leave the seat image alone, and
     * once it is false they update it again.
     */
    public void updateSeatImg(boolean isSeatPreview, String seatImg) {
        if (!TextUtils.isEmpty(seatImg)) {
            setSeatImg(seatImg);
        } else {
            setSeatImg(mSeatImgUrl);
        }
        this.isSeatPreview = isSeatPreview;
    }

    /**
     * Inflated from XML, this constructor always uses the default layout type 2.
     */
    public SeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, 2);
    }

    /**
     * Lets the caller choose the layout: 1, 3 or the default.
     */
    public SeatView(Context context, int type) {
        super(context);
        init(context, type);
    }

    public SeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, 2);
    }

}
