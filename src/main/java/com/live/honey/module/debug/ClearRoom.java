/*
 * Debug action that sends a request to clear live room data and, on success, shows a toast, blanks
 * the stored room id and exits the app.
 */
package com.live.honey.module.debug;

import com.live.honey.bean.EmptyResult;
import com.live.honey.live.request.ClearLiveRoomRequest;
import com.live.honey.module.config.ConfigUtil;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.AppUtils;

public class ClearRoom extends ItemOperate {
    public ClearRoom(String title) {
        super(title);
    }

    @Override
    public void execute() {
        new ClearLiveRoomRequest()
                .execute(new RequestCallback<EmptyResult>() {
                    // Only success is handled here; on failure nothing is toasted, the room id is
                    // kept and the app keeps running.
                    @Override
                    public void onSuccess(int code, EmptyResult result) {
                        super.onSuccess(code, result);
                        Toaster.show("Clear Room Info Succeed !");
                        ConfigUtil.INSTANCE.setRoomId("");
                        AppUtils.exitApp();
                    }
                });
    }
}
