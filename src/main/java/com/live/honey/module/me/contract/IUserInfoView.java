/*
 * Declares the display calls shared by the own-profile view and the other-user view, both of which
 * extend it. A presenter pushes user data into the implementing view through these calls: follow
 * state, gift walls and their level, entrance effects, labels, tags, photos, backgrounds, levels,
 * country, location, room info, VIP share data and a loading flag.
 */
package com.live.honey.module.me.contract;

import com.live.honey.base.mvp.MvpView;
import com.live.honey.bean.EntranceEffect;
import com.live.honey.bean.PersonalInfo;
import com.live.honey.bean.SimpleRoomInfo;
import com.live.honey.bean.Tag;
import com.live.honey.bean.User;
import com.live.honey.bean.UserDisplayCountry;
import com.live.honey.live.bean.EntranceEffectData;
import com.live.honey.live.bean.GiftWall;
import com.live.honey.live.bean.GiftWallLevel;
import com.live.honey.live.bean.LiveUserCard;
import com.live.honey.live.bean.VipShareData;

import java.util.ArrayList;
import java.util.List;

/**
 * 我和他人的详情页面，共同的功能
 */
public interface IUserInfoView extends MvpView {

    void setUser(User user);

    void showFollowState(boolean follow, int gmtCreateYear);

    void showGiftWallPreview(ArrayList<GiftWall> groups);

    /**
     * 入场特权
     * @param details
     */
    void showEntranceEffect(EntranceEffect details);

    void showGiftWallLevel(GiftWallLevel data);

    /**
     * Location and distance arrive as separate ready-made strings, so any formatting stays with
     * the caller.
     */
    void showLocation(String location, String distance);

    void showLabels(ArrayList<User.LabelsBean> logo);

    void showRoomInfo(SimpleRoomInfo roomInfo);

    void showBackgrounds(List<PersonalInfo.Background> backgrounds);

    void showPhotos(List<String> photos);

    void showTags(ArrayList<Tag> tags);

    void showGiftWalls(ArrayList<GiftWall> data, boolean isMyPro);

    void showUserLevels(List<LiveUserCard.Level> data);

    void showCountry(UserDisplayCountry userDisplayCountry);

    void showVipShare(VipShareData msg);

    void showEntranceEffects(ArrayList<EntranceEffectData> items, boolean isMe);

    void showLoading(boolean isLoading);
}
