/*
 * Opens a manage bottom sheet on another user's profile and routes its follow, report and block
 * clicks to a lazily created OtherInfoPresenter for the target user. Block needs a confirm dialog
 * before the presenter is called. Callers set the context, target ID and report flag first;
 * release detaches the presenter and drops the context.
 */
package com.live.honey.module.me.helper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.live.honey.R;
import com.live.honey.module.me.dialog.OtherProfileManageBottomSheet;
import com.live.honey.module.me.presenter.OtherInfoPresenter;
import com.live.honey.util.datatrack.DataTrackHelper;
import com.live.honey.util.datatrack.DataTrackManager;
import com.live.honey.view.MaterialDialogFactory;
import com.blankj.utilcode.util.ActivityUtils;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class ReportBottomSheetHelper {

    /**
     * Copied into the sheet's following flag each time the sheet is shown.
     */
    public boolean reportEnabled;

    public Context context;

    public OtherInfoPresenter presenter;

    /** 对方用户的ID */
    public String targetUserId;

    public ReportBottomSheetHelper(Context context) {
        this.context = context;
    }

    /**
     * 展示管理弹层
     */
    public void showManageSheet() {
        OtherProfileManageBottomSheet sheet = new OtherProfileManageBottomSheet();
        sheet.manageClickListener = createManageListener();
        sheet.following = reportEnabled;
        // The sheet needs a live FragmentActivity; with any other context the call does nothing
        // and gives no error.
        if (ActivityUtils.isActivityAlive(context) && context instanceof FragmentActivity){
            sheet.show((FragmentActivity) context);
        }
    }

    public final OtherProfileManageBottomSheet.OnManageClickListener createManageListener() {
        return new OtherProfileManageBottomSheet.OnManageClickListener() {
            @Override
            public void onFollowClick() {
                // Always passes true, so each click from this sheet goes through the same toggle
                // path.
                getPresenter().toggleFollow(true);
            }

            @Override
            public void onReportClick() {
                DataTrackManager.setUserId("click_othersprofile_button_report");
                getPresenter().reportUser();
            }

            @Override
            public void onBlockClick() {
                // The presenter is only called from the confirm callback; if the factory returns
                // null, no dialog appears and nothing is blocked.
                MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(context, dialog1 -> onBlockConfirmed(dialog1));
                if (dialog != null) {
                    dialog.title(R.string.dialog_title_black_list, null);
                    dialog.message(R.string.dialog_content_black_list, null, null);
                    dialog.show();
                }
            }

            public final Unit onBlockConfirmed(MaterialDialog dialog) {
                getPresenter().blockUser();
                DataTrackHelper.trackBlockSuccess(1);
                return null;
            }
        };
    }

    @NotNull
    public final OtherInfoPresenter getPresenter() {
        if (presenter == null) {
            presenter = new OtherInfoPresenter((Activity) context, targetUserId);
        }
        return presenter;
    }

    /**
     * Detaches the view before dropping the presenter, so later presenter results are not
     * delivered to a dead screen. A later getPresenter call would build a new presenter with a
     * null context.
     */
    public void release() {
        if (presenter != null) {
            presenter.detachView();
        }
        this.presenter = null;
        this.context = null;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public void setPresenter(OtherInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 设置对方的用户ID
     * @param targetUserId
     */
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
