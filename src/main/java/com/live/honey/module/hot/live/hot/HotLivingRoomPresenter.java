/*
 * Presenter for the hot live room list. It is registered on the event bus while a view is attached
 * and unregistered on detach, when any unfinished filterTask is also cancelled. A
 * CreateRoomSucceedEvent with a non-empty room id is forwarded to the view on the main thread.
 * FilteringListTask is subclassed by callers: it merges a fetched page against the shown list in
 * the background and hands the result to their onPostExecute.
 */
package com.live.honey.module.hot.live.hot;

import android.text.TextUtils;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.bean.SimpleRoomInfo;
import com.live.honey.live.event.CreateRoomSucceedEvent;
import com.live.honey.util.CommonUtil;
import com.welvavik.core.thread.MoliveAsyncTask;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 热门直播间列表
 */
public class HotLivingRoomPresenter extends HotLivingRoomContract.Presenter {

    /**
     * Written by HotListCallback on each successful response.
     */
    public long lastRefreshTime;
    public FilteringListTask filterTask;

    @Override
    public void detachView() {
        super.detachView();
        BaseEventSubscriber.unregister(this);
        // Cancelling and clearing the task on detach stops a pending merge that belongs to the old
        // view.
        if (filterTask != null && !filterTask.isCancelled()) {
            filterTask.cancel(true);
            filterTask = null;
        }
    }

    @Override
    public void attachView(HotLivingRoomContract.IHotLivingRoomView view) {
        super.attachView(view);
        BaseEventSubscriber.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCreateRoomSucceed(CreateRoomSucceedEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getRoomId())) {
            getMvpView().showRoomCreated(event.getRoomId());
        }
    }

    public static abstract class FilteringListTask extends MoliveAsyncTask<Void, Void, List<SimpleRoomInfo>> {

        public List<SimpleRoomInfo> currentList;
        public List<SimpleRoomInfo> newList;

        public boolean refresh;

        public FilteringListTask(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public List<SimpleRoomInfo> doInBackground(Void... voids) {
            return filterRooms(currentList, newList);
        }

        public final List<SimpleRoomInfo> filterRooms(List<SimpleRoomInfo> currentList, List<SimpleRoomInfo> newList) {
            // On a refresh, or when nothing is shown yet, the page is returned as it is, so every
            // room type is kept.
            if (refresh || CommonUtil.isNullOrEmpty(currentList)) {
                return newList;
            }

            // Walks backward and edits newList in place. For example, with [A, B, C] where B is
            // already shown, C is checked, then B is removed, then A is checked.
            for (int i = newList.size() - 1; i >= 0; i--) {
                SimpleRoomInfo bean = newList.get(i);
                if (currentList.contains(bean)) {
                    newList.remove(bean);
                } else if (!isLiveType(bean)) {
                    newList.remove(bean);
                }
            }
            return newList;
        }

        public final boolean isLiveType(SimpleRoomInfo bean) {
            // Only TYPE_CUSTOM and TYPE_NORMAL survive when a page is appended.
            return bean.getType() == SimpleRoomInfo.TYPE_CUSTOM || bean.getType() == SimpleRoomInfo.TYPE_NORMAL;
        }

        /**
         * Both setters must be called before executeTask, because doInBackground reads these
         * fields.
         */
        public void setCurrentList(List<SimpleRoomInfo> currentList) {
            this.currentList = currentList;
        }

        public void setNewList(List<SimpleRoomInfo> newList) {
            this.newList = newList;
        }
    }
}
