/*
 * Event carrying one show flag. The no-argument constructor sets it to false, the other
 * constructor takes it from the caller, and isShowEffectSettingDialog reads it back.
 */
package com.live.honey.live.event.perf;

import com.lanritia.eventext.base.BaseEvent;

public class ShowEffectSettingDialogEvent extends BaseEvent {
    private boolean showEffectSettingDialog;

    public boolean isShowEffectSettingDialog(){
        return showEffectSettingDialog;
    }

    public ShowEffectSettingDialogEvent(){
        this.showEffectSettingDialog = false;
    }

    public ShowEffectSettingDialogEvent(boolean showEffectSettingDialog) {
        this.showEffectSettingDialog = showEffectSettingDialog;
    }
}
