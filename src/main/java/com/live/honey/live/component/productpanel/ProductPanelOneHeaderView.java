/*
 * Header strip above the product panel showing one recipient's avatar, name and follow button,
 * plus a toggle between that user and all room users. setUser fills the default list with one uid
 * and setRoomAllUser fills the all-user list. Each toggle slides views over 150 ms, passes the
 * matching list to OnSelectUserListener, then reports the scope, 0 for the default user and 1 for
 * all. handleSeatEmpty forces the default scope back.
 */
package com.live.honey.live.component.productpanel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.bean.Relationship;
import com.live.honey.bean.User;
import com.live.honey.live.utils.RoomAnimUtilsKt;
import com.live.honey.module.voice.views.AvatarProxy;
import com.live.honey.util.UIUtil;
import com.live.honey.util.text.BidiFormatter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductPanelOneHeaderView extends FrameLayout {
    private ImageView mAvatarView;

    private TextView mSignView;
    private TextView mFollowView;

    private FrameLayout mAvatarLayout;

    private LinearLayout mSendGiftLayout;
    private ImageView mSendGiftModeIv;
    private TextView mRoomAllSendGiftTv;

    /**
     * Held weakly so the header does not keep its listener alive; each callback checks get() and
     * is skipped once the listener is cleared.
     */
    private WeakReference<OnSelectUserListener> mSelectListener;

    /**
     * Holds at most one uid, the one set by setUser.
     */
    private List<String> mDefaultUserList = new ArrayList<>();

    private List<String> mAllUserList = new ArrayList<>();

    /**
     * 0 while the default user is the target, 1 while all room users are; sent through
     * onSendGiftScope after each change.
     */
    private int mSendGiftScope = 0;

    public ProductPanelOneHeaderView(Context context, OnSelectUserListener listener) {
        super(context);
        mSelectListener = new WeakReference<>(listener);
        init(context);
    }

    private void handleDefaultSelect() {
        if (mSelectListener != null && mSelectListener.get() != null) {
            mSelectListener.get().onSelectUser(mDefaultUserList);
        }
    }

    private void handleOnlineUserSelect() {
        if (mSelectListener != null && mSelectListener.get() != null) {
            mSelectListener.get().onSelectUser(mAllUserList);
        }
    }

    private void init(Context context) {
        // Full width, fixed 31 dp height, aligned to the start edge and centered vertically.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                UIUtil.dpToPx(31)
        );
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        setLayoutParams(layoutParams);
        LayoutInflater.from(context).inflate(R.layout.layout_gift_panel_header_one, this, true);

        mAvatarView = findViewById(R.id.header_avatar);

        mSignView = findViewById(R.id.header_sign);

        mFollowView = findViewById(R.id.header_follow);

        mAvatarLayout = findViewById(R.id.header_layout);

        mSendGiftLayout = findViewById(R.id.send_gift_mode_view);
        mSendGiftModeIv = findViewById(R.id.send_gift_mode_iv);
        mRoomAllSendGiftTv = findViewById(R.id.room_all_send_gift_tv);

        //赠送模式切换
        mSendGiftLayout.setOnClickListener(v -> {
            // The icon's selected state is the mode: selected means all users, so a click while
            // selected returns to the default user.
            boolean isSelected = mSendGiftModeIv.isSelected();
            if (isSelected) {
                switchToDefaultScope();
            } else {
                mSendGiftScope = 1;
                // Avatar block and all-user text swap by a 32 dp, 150 ms translation;
                // switchToDefaultScope runs the reverse with the same values.
                RoomAnimUtilsKt.viewTranslate(mAvatarLayout, 150, false, 0, -UIUtil.dpToPx(32));
                RoomAnimUtilsKt.viewTranslate(mRoomAllSendGiftTv, 150, true, UIUtil.dpToPx(32), 0);
                handleOnlineUserSelect();
            }
            // The selected flag flips after the listener has the new user list, and the scope is
            // reported last.
            mSendGiftModeIv.setSelected(!isSelected);
            refreshSendGiftScope();
        });
    }

    /**
     * Moves from all users back to the default user: scope 0, views slid back, default selection.
     */
    private void switchToDefaultScope() {
        mSendGiftScope = 0;
        RoomAnimUtilsKt.viewTranslate(mRoomAllSendGiftTv, 150, false, 0, UIUtil.dpToPx(32));
        RoomAnimUtilsKt.viewTranslate(mAvatarLayout, 150, true, -UIUtil.dpToPx(32), 0);
        handleDefaultSelect();
    }

    private void refreshSendGiftScope() {
        if (mSelectListener != null && mSelectListener.get() != null) {
            mSelectListener.get().onSendGiftScope(mSendGiftScope);
        }
    }


    /**
     * Swaps the icon background and clears its selected state. If all users were selected, the
     * scope value and view positions return to the default user.
     */
    public void handleSeatEmpty(boolean isAnimation) {
        if (isAnimation) {
            mSendGiftModeIv.setBackground(getContext().getDrawable(R.drawable.bg_room_gift_send_seat_empty));
        } else {
            mSendGiftModeIv.setBackground(getContext().getDrawable(R.drawable.bg_room_gift_send_mode));
        }
        // The scope is reset and reported only if all-user mode was on, so the listener hears
        // about it only when the target actually changes.
        if (mSendGiftModeIv.isSelected()) {
            switchToDefaultScope();
            refreshSendGiftScope();
        }
        mSendGiftModeIv.setSelected(false);
    }

    public void setRoomAllUser(List<String> mList) {
        mAllUserList.clear();
        if (mList != null) {
            mAllUserList.addAll(mList);
        }
        // Locale.ENGLISH keeps the count in Western digits whatever the device locale.
        mRoomAllSendGiftTv.setText(String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_all_send_gift), mAllUserList.size()));
    }

    public void setSendGiftObject(int objectType) {
        // Type 1 hides the mode toggle; any other value shows it.
        if (objectType == 1) {
            mSendGiftLayout.setVisibility(GONE);
        } else {
            mSendGiftLayout.setVisibility(VISIBLE);
        }
    }

    public void setUser(User fUser) {
        // A null user hides the whole header and leaves both user lists unchanged.
        if (fUser == null) {
            setVisibility(GONE);
            return;
        }
        if (!Relationship.isFollowed(fUser.relationship)) {
            mFollowView.setVisibility(VISIBLE);
        }
        AvatarProxy.setAvatarUrl(getContext(), mAvatarView, fUser.getAvatar());
        mSignView.setText(BidiFormatter.wrapWithDefaultFormatter(fUser.getName()));
        // Replaces the default target with this user's uid and reports that list to the listener
        // right away.
        mDefaultUserList.clear();
        mDefaultUserList.add(fUser.getUid());
        handleDefaultSelect();
    }
}
