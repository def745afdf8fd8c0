/*
 * Builds a two-row action sheet for a room (a report row, then a follow row whose label follows
 * the inherited following flag) and routes taps to the inherited manage listener. Row taps arrive
 * through the item-select listener registered once the view exists and are matched by key. Clicks
 * on views with fixed ids go through onClick instead, which can also raise a block action and then
 * dismisses the sheet.
 */
package com.live.honey.live.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.module.me.dialog.OtherProfileManageBottomSheet;
import com.live.honey.util.UIUtil;
import com.live.honey.view.dialog.IBottomSheetItem;
import com.live.honey.view.dialog.SimpleTextBottomSheetItem;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoBottomSheet extends OtherProfileManageBottomSheet {

    public RoomInfoBottomSheet() {
        super();
    }


    @Override
    public void loadData() {
        // Report is added first, so it sits at position 0 and follow at position 1.
        List<IBottomSheetItem> items = new ArrayList<>();
        items.add(new SimpleTextBottomSheetItem("report", UIUtil.getString(R.string.text_report), R.color.color_161822, 0));
        // The follow row is always listed; only its text follows the state. No blacklist row.
        if (following) {
            items.add(new SimpleTextBottomSheetItem("follow", UIUtil.getString(2131887177), R.color.color_161822, 0));
        } else {
            items.add(new SimpleTextBottomSheetItem("follow", UIUtil.getString(2131886572), R.color.color_161822, 0));
        }
        setItems(items);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows are told apart by key; the parent dismisses after each row tap.
        setOnItemSelectListener((item, position) -> {
            // With no listener a row tap does nothing, and any key other than follow or report is
            // ignored.
            if (item == null || manageClickListener == null) return;
            if ("follow".equals(item.getKey())) {
                manageClickListener.onFollowClick();
            } else if ("report".equals(item.getKey())) {
                manageClickListener.onReportClick();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // With no listener the method returns before dismiss, so the sheet stays open.
        if (manageClickListener == null) return;
        int viewId = view.getId();
        if (viewId == 2131296565) {
            manageClickListener.onBlockClick();
        } else if (viewId == 2131297489) {
            manageClickListener.onFollowClick();
        } else if (viewId == 2131296580) {
            manageClickListener.onReportClick();
        }
        dismiss();
    }


}
