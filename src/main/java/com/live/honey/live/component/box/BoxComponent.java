/*
 * Fetches and shows treasure box results in a room. The room profile event supplies the room id,
 * and without it every path here does nothing. A treasure box event records its trade number and
 * requests the box info. The reply opens a result dialog when the box is already opened and an
 * unopened box dialog otherwise. A box result event shows the result dialog directly, using the
 * info it carries.
 */
package com.live.honey.live.component.box;

import android.app.Activity;
import android.app.Dialog;

import com.growingio.android.sdk.autotrack.inject.WindowShowInjector;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.bean.BoxInfoBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.component.AbstractComponent;
import com.live.honey.live.event.ShowBoxResultEvent;
import com.live.honey.live.event.ShowTreasureBoxEvent;
import com.live.honey.live.request.GetBoxRequest;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.common.component.IView;
import com.welvavik.core.common.component.evet.annotation.OnCmpEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoxComponent extends AbstractComponent<IView> {

    /**
     * True while a box info request is in flight; set before the request goes out and cleared on
     * success or error.
     */
    private boolean isGetBoxInfo = false;

    private RoomProfileFullBean roomProfileFullBean;

    /**
     * Trade number of the treasure box event being requested, also passed to the unopened box dialog.
     */
    private String tradeNo;


    public BoxComponent(Activity activity) {
        super(activity);
    }

    @Override
    public String getName() {
        return "BoxComponent";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomProfileFull(OnRoomProfileInitEvent event) {
        // Kept for its room id, which the request and the unopened box dialog both need.
        roomProfileFullBean = event.getBean();
    }

    @OnCmpEvent
    public void showBoxResult(ShowBoxResultEvent showBoxResultEvent) {
        //显示宝箱结果
        if (roomProfileFullBean != null) {
            Dialog boxDialog = new BoxResultDialog(getActivity(), showBoxResultEvent.getBoxInfoBean());
            // Reports the dialog to the GrowingIO autotrack injector before showing it.
            WindowShowInjector.dialogShow(boxDialog);
            boxDialog.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTreasureBox(ShowTreasureBoxEvent showTreasureBoxEvent) {
        // A treasure box event that arrives while a request is in flight is dropped, and its trade
        // number is not stored.
        if (roomProfileFullBean != null && !isGetBoxInfo) {
            this.tradeNo = showTreasureBoxEvent.getTradeNo();
            getBoxInfo();
        }
    }

    private void getBoxInfo() {
        // Rechecks both conditions because the flag must be set before the request goes out.
        if (!isGetBoxInfo && roomProfileFullBean != null) {
            isGetBoxInfo = true;
            //获取宝箱信息
            new GetBoxRequest(roomProfileFullBean.getRoomId(), tradeNo)
                    .holdBy(this)
                    .execute(new RequestCallback<BoxInfoBean>() {
                        @Override
                        public void onSuccess(int code, BoxInfoBean boxInfoBean) {
                            super.onSuccess(code, boxInfoBean);
                            // Cleared before showing the dialog so that a later event can fetch
                            // again.
                            isGetBoxInfo = false;
                            //展示宝箱弹层
                            showBoxDialog(boxInfoBean);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            isGetBoxInfo = false;
                        }
                    });
        }
    }

    /**
     * 弹出宝箱弹层
     */
    private void showBoxDialog(BoxInfoBean boxInfoBean) {
        // The reply may arrive after the activity has started finishing, and in that case no
        // dialog is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (boxInfoBean.isOpened()) {
            Dialog boxDialog = new BoxResultDialog(getActivity(), boxInfoBean);
            WindowShowInjector.dialogShow(boxDialog);
            boxDialog.show();
        } else {
            // The unopened dialog gets the room id and trade number, which the result dialog does
            // not take.
            if (roomProfileFullBean != null) {
                Dialog unOpenBoxDialog = new UnOpenBoxDialog(getActivity(), boxInfoBean, roomProfileFullBean.getRoomId(), tradeNo);
                WindowShowInjector.dialogShow(unOpenBoxDialog);
                unOpenBoxDialog.show();
            }
        }


    }
}
