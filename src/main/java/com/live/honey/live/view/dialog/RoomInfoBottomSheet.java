package com.live.honey.live.view.dialog;

import android.content.Context;
import android.view.View;

import com.live.honey.module.me.dialog.OtherProfileManageBottomSheet;

/**
 * Same menu as the parent sheet, but the blacklist button is always hidden.
 */
public class RoomInfoBottomSheet extends OtherProfileManageBottomSheet {

    public RoomInfoBottomSheet(Context context) {
        super(context);
    }


    @Override
    public void loadData() {
        if (isFollowed) {
            followButton.setText(2131887177);
        } else {
            followButton.setText(2131886572);
        }

        blackListButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // With no listener, a click returns here and the sheet stays open.
        if (onManageClickListener == null) return;
        int viewId = view.getId();
        if (viewId == 2131296565) {
            onManageClickListener.onBlackListButtonClick();
        } else if (viewId == 2131297489) {
            onManageClickListener.onFollowButtonClick();
        } else if (viewId == 2131296580) {
            onManageClickListener.onReportButtonClick();
        }
        // With a listener set, every click dismisses, including ids not matched above.
        dismiss();
    }


}
