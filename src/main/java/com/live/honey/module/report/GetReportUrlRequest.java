/*
 * Builds the API request for a report URL. It sends the report type, the reported item's remoteId
 * and an ext string, and parses the reply as ReportUrlBean.
 */
package com.live.honey.module.report;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.ReportUrlBean;

public class GetReportUrlRequest extends BaseApiRequest<ReportUrlBean> {
    public GetReportUrlRequest(String type, String remoteId, String ext) {
        mParams.put("type", type);
        mParams.put("remoteId", remoteId);
        mParams.put("ext", ext);
    }

    @Override
    public String getPath() {
        return "/api/watchmen/report/getReportUrl";
    }
}
