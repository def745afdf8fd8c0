/*
 * Tracks the current room's profile and favourite state from bus events, and asks its view to show
 * a prompt to favourite the room when a remind request arrives. onInitRoomProfile caches the room
 * id, title, cover, cover border, master id, country flag and favourite flag. onCollect keeps the
 * favourite flag current. showCollectRemind checks the cached values before passing them to the
 * view. onReset and onDetach both tell the view to hide itself and drop its animations.
 */
package com.live.honey.live.component.collectremind;

import android.app.Activity;
import android.text.TextUtils;

import com.live.honey.account.SimpleUser;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.event.CollectEvent;
import com.live.honey.live.event.ShowCollectRemindEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectRemindComponent extends OrderIComponent<ICollectRemindView> {

    private String mTitle;
    private String mRoomId;
    private String mCover;
    private String mMasterId;
    private String mRoomCoverBorder;
    private String mCountryFlag;
    /**
     * Whether the room is already favourited. Both the profile event and CollectEvent write it, so
     * whichever arrives last wins.
     */
    private boolean isCollect;

    public CollectRemindComponent(Activity activity, ICollectRemindView iView) {
        super(activity, iView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollect(CollectEvent event) {
        isCollect = event.isCollect();
    }

    @Override
    public void onDetach() {
        if (getView() != null) {
            getView().onDetach();
        }
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitRoomProfile(OnRoomProfileInitEvent event) {
        // The room id is taken whenever the bean exists. The other fields are only refreshed when
        // room info is present, so otherwise they keep the previous room's values.
        if (event != null && event.getBean() != null) {
            mRoomId = event.getBean().getRoomId();
            if(event.getBean().getRoomInfo()!=null){
                mCover = event.getBean().getRoomInfo().getCover();
                mRoomCoverBorder = event.getBean().getRoomInfo().getRoomCoverBorder();
                mTitle = event.getBean().getRoomInfo().getTitle();
                isCollect = event.getBean().getRoomInfo().isCollect();
                // The master id and flag are only overwritten when present, so a missing master or
                // country leaves the earlier value in place.
                if (event.getBean().getMaster() != null)
                    mMasterId = event.getBean().getMaster().getUid();

                if (event.getBean().getCountry() != null)
                    mCountryFlag = event.getBean().getCountry().getFlag();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReset(OnRoomResetEvent event) {
        if (getView() != null) {
            getView().onDetach();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCollectRemind(ShowCollectRemindEvent event) {
        if (event != null) {
            // The prompt is shown only for the cached room, only when it is not favourited, and
            // only when the current user is not its master. For example, event room "r1", cached
            // "r1", isCollect false and a different master uid shows the prompt. TextUtils.equals
            // treats two nulls as equal.
            if (getView() != null && TextUtils.equals(event.getRoomId(), mRoomId) && !isCollect && !TextUtils.equals(mMasterId, SimpleUser.getUid())) {
                getView().showCollectRemind(mTitle, mCover, mRoomCoverBorder,mMasterId,mCountryFlag);
            }
        }
    }

    @Override
    public String getName() {
        return "CollectRemindComponent";
    }
}
