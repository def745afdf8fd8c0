/*
 * Contract between the remind component and its view: show the prompt with room details, or hide
 * and reset it.
 */
package com.live.honey.live.component.collectremind;

import com.live.honey.live.base.component.IOrderView;

public interface ICollectRemindView extends IOrderView {

    void showCollectRemind(String title, String cover,String roomCoverBorder,String masterId,String countryFlag);

    void onDetach();

}
