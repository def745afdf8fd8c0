/*
 * Lists the calls a profile presenter such as OtherProfilePresenter makes to fill in another
 * user's profile screen. These cover identity and name, the follow and quiet-follow buttons, the
 * like and chat controls, live and online state, tags and labels, covers and the moment wall, plus
 * the walls and levels that load separately. No order of calls is declared, so the implementing
 * screen draws each part when its call arrives.
 */
package com.live.honey.module.me.contract;

import com.live.honey.base.mvp.MvpView;
import com.live.honey.bean.EntranceEffect;
import com.live.honey.bean.MomentWall;
import com.live.honey.bean.PersonalInfo;
import com.live.honey.bean.SimpleRoomInfo;
import com.live.honey.bean.Tag;
import com.live.honey.bean.User;
import com.live.honey.bean.match.LiveRoom;
import com.live.honey.live.bean.EntranceEffectData;
import com.live.honey.live.bean.GiftWall;
import com.live.honey.live.bean.GiftWallLevel;
import com.live.honey.live.bean.LiveUserCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人资料页（OtherProfileActivity）
 */
public interface PersonalInfoView extends MvpView {

    void showUser(User user);

    /**
     * 昵称及昵称样式
     */
    void setDisplayName(String remark, String nameStyleId);

    void setFollow(boolean isFollowing);

    /**
     * 悄悄关注按钮，hidden 为 true 时展示
     */
    void setHideButton(boolean hidden);

    void setLiveStatus(boolean onLine, LiveRoom room);

    void setOnlineStatus(boolean online);

    void setCountryFlag(String url);

    void setMessageButtonVisible(boolean visible);

    /**
     * OtherProfilePresenter passes the follow state, the reply's isRemoteLike flag as like, and
     * false for superLike.
     */
    void setLikeTips(boolean follow, boolean like, boolean superLike);

    /**
     * OtherProfilePresenter passes like as true only while chat is closed (neither friend nor
     * match), and superlike as true when the screen was opened from a card or superLike source.
     */
    void setLikeButtons(boolean like, boolean eachlike, boolean superlike);

    void setSuperLikeVisible(boolean isLike);

    void setTitleBarDark(boolean isDark);

    void showTitleTag(String title);

    void showLabels(ArrayList<User.LabelsBean> labels, ArrayList<User.LabelsBean> rankLabels);

    void showTags(ArrayList<Tag> tags);

    void showBackgrounds(List<PersonalInfo.Background> backgrounds);

    void showMomentWall(MomentWall momentWall);

    void showRoomInfo(SimpleRoomInfo roomInfo);

    void showLevels(List<LiveUserCard.Level> levels);

    void showGiftWallLevel(GiftWallLevel levelInfo);

    void showMedalWall(ArrayList<GiftWall> list);

    /**
     * A null list with hasMore false is what OtherProfilePresenter sends when the extra profile
     * data fails to load.
     */
    void showGiftWall(ArrayList<GiftWall> list, boolean hasMore);

    void showEntranceEffects(ArrayList<EntranceEffectData> list, boolean hasMore);

    /**
     * 入场特效，进入页面时播放一次
     */
    void showEffectDialog(EntranceEffect effect);

    /**
     * 点击入场特效预览
     */
    void previewEntranceEffect(EntranceEffect effect);

    void showUpdateHint();

    /**
     * 无法查看该用户时关闭页面
     */
    void closePage(String encryptId);
}
