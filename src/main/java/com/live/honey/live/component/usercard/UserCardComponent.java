/*
 * Opens a user card dialog when a ShowUserCardEvent arrives, filling it with state gathered from
 * other bus events: the room master uid and room id from profile init, and the current seat list.
 * The dialog is tracked in one field. A new request dismisses a showing card first, the dialog's
 * dismiss listener clears the field, and a gift wall level event for the same user refreshes the
 * open card. Detaching dismisses any added dialog.
 */
package com.live.honey.live.component.usercard;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.live.honey.bean.im.reddot.ImGiftWallLevel;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.component.AbstractComponent;
import com.live.honey.live.event.CurrentUserListEvent;
import com.live.honey.live.event.ShowUserCardEvent;
import com.welvavik.core.common.component.IView;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCardComponent extends AbstractComponent<IView> {
    private UserCardDialog mUserCardDialog;

    /**
     * Set from the room profile and cleared on room reset; passed to each new dialog, so it is
     * null if no profile has arrived.
     */
    private String masterUid;

    /**
     * Uid of the user whose card was last requested; gift wall level events are matched against
     * it.
     */
    private String mRemoteId;

    private String mRoomId;

    public UserCardComponent(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomReset(OnRoomResetEvent onRoomResetEvent) {
        // Only the master uid is cleared; the room id and seat list keep their last values.
        masterUid = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mUserCardDialog != null && mUserCardDialog.isAdded()) {
            mUserCardDialog.dismiss();
            mUserCardDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUserCard(ShowUserCardEvent showUserCardEvent) {
        mRemoteId = showUserCardEvent.getRemoteId();

        showUserCardDialog(mRemoteId);
    }

    private List<LinkDataBean> linkDataBeanList;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserListEvent(CurrentUserListEvent currentUserListEvent){
        linkDataBeanList = currentUserListEvent.getLinkDataBeanList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGiftWallLevel(ImGiftWallLevel giftWallLevel) {
        if (giftWallLevel != null) {
            if (TextUtils.equals(giftWallLevel.getRemoteId(), mRemoteId)) {
                if (mUserCardDialog != null && mUserCardDialog.isShowing()) {
                    mUserCardDialog.getLiveUserCardRequest(true);
                }
            }
        }
    }

    /**
     * 更新房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent onRoomProfileInitEvent) {
        if (onRoomProfileInitEvent != null && onRoomProfileInitEvent.getBean() != null) {
            masterUid = onRoomProfileInitEvent.getBean().getMaster().uid;
            mRoomId = onRoomProfileInitEvent.getBean().getRoomId();
        }
    }

    /**
     * Scans the last received seat list for the first seat whose user uid equals remoteId,
     * skipping seats without a user; returns null for an empty id, no list yet, or no match.
     */
    private LinkDataBean getSeatUser(String remoteId){
        if(!TextUtils.isEmpty(remoteId) && linkDataBeanList != null){
            for (LinkDataBean seat : linkDataBeanList) {
                if(seat.getUser() != null && remoteId.equals(seat.getUser().getUid())){
                    return seat;
                }
            }
        }

        return null;
    }

    private void showUserCardDialog(String remoteId) {

        FragmentActivity activity = getActivity() instanceof FragmentActivity ? (FragmentActivity) getActivity() : null;
        // A missing host, or one that is not a FragmentActivity, gives null here and the card is
        // not shown.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }

        if (mUserCardDialog != null && mUserCardDialog.isShowing()) {
            mUserCardDialog.dismiss();
            mUserCardDialog = null;
        }

        mUserCardDialog = new UserCardDialog();

        // Clears the field when the dialog goes away, so the refresh and detach checks see no
        // dialog.
        mUserCardDialog.setOnDismissListener(() -> mUserCardDialog = null);

        mUserCardDialog.setData(remoteId, masterUid, mRoomId, getSeatUser(remoteId));

        mUserCardDialog.show(activity.getSupportFragmentManager(), "UserCardDialog");
    }

    @Override
    public String getName() {
        return "UserCardComponent";
    }
}
