/*
 * Starts a report-URL request when a ReportUtil is constructed. The request takes the enum's wire
 * string as its type, is held by the given ILifeHoldable and passes the returned URL to the
 * listener. The static helpers first wrap a momentId or commentId in a one-entry map, serialized
 * to JSON as ext. The four-argument constructor sends an empty ext instead. The ReportUtil
 * instance keeps no state and is discarded after construction.
 */
package com.live.honey.module.report;

import com.live.honey.bean.ReportUrlBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.util.json.JsonUtil;

import java.util.HashMap;

public class ReportUtil {
    public enum ReportType {
        VOICE("voice"), PROFILE("profile"), MOMENT("moment"), RECOMMEND("feedRecommend"),
        IM("im"), ROOM("room"), RoomProfile("roomProfile"), Background("backgroundWall"), COMMENT("comment"), VIDEO("video");
        /**
         * Wire value sent as the "type" parameter; for example, RECOMMEND sends "feedRecommend"
         * and Background sends "backgroundWall".
         */
        String type;

        ReportType(String type) {
            this.type = type;
        }
    }

    /**
     * 需要momentId扩展参数的remoteType调用此方法
     */
    public static void reportMoment(ReportType type, String remoteId, String momentId, ILifeHoldable holdable, ReportUrlListener listener){
        // Capacity 1 because the map only ever holds the momentId key.
        HashMap<String,String> ext = new HashMap<>(1);
        ext.put("momentId", momentId);
        // The new instance is not kept: building it is what sends the request.
        new ReportUtil(type, remoteId, JsonUtil.getInstance().toJson(ext), holdable, listener);
    }

    /**
     * 需要commentId扩展参数的remoteType调用此方法
     */
    public static void reportComment(String remoteId, String commentId, ILifeHoldable holdable, ReportUrlListener listener){
        HashMap<String,String> ext = new HashMap<>(1);
        ext.put("commentId", commentId);
        new ReportUtil(ReportType.COMMENT, remoteId, JsonUtil.getInstance().toJson(ext), holdable, listener);
    }

    /**
     * 以MOMENT类型举报动态
     */
    public static void reportMomentOf(String remoteId, String momentId, ILifeHoldable holdable, ReportUrlListener listener) {
        reportMoment(ReportType.MOMENT, remoteId, momentId, holdable, listener);
    }

    public ReportUtil(ReportType type, String remoteId, ILifeHoldable holdable, ReportUrlListener listener) {
        // For types that need no extra parameter, ext is sent as an empty string rather than JSON.
        this(type, remoteId, "", holdable, listener);
    }
    
    public ReportUtil(ReportType type, String remoteId, String ext, ILifeHoldable holdable, ReportUrlListener listener) {
        new GetReportUrlRequest(type.type, remoteId, ext)
                .holdBy(holdable)
                .execute(new RequestCallback<ReportUrlBean>() {
                    @Override
                    public void onSuccess(int code, ReportUrlBean data) {
                        super.onSuccess(code, data);
                        // Only onSuccess is overridden, so the listener hears nothing when the
                        // request fails, and a null listener just drops the URL.
                        if(listener != null){
                            listener.onReceiveUrl(data.getUrl());
                        }
                    }
                });
    }
}
