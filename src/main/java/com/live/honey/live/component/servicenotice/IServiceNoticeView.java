/*
 * Display contract the service-notice component drives: it receives each built notice to show and
 * is told when the component detaches.
 */
package com.live.honey.live.component.servicenotice;

import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.bean.ServiceNoticeBean;

public interface IServiceNoticeView extends IOrderView {

    void showAnim(ServiceNoticeBean bean);
    void onDetach();
}
