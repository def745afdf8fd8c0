/*
 * Entrance page of voice identification: shows an avatar and up to three detail rows, then asks
 * for microphone permission before starting. The image URL and detail list come from fragment
 * arguments set by the host. initView fills the views from them, and bindEvents wires the start
 * button. Tapping start requests RECORD_AUDIO; only when it is granted does it call the host's
 * ActionCallback and send a report event. A plain denial shows a toast, and a denial that must go
 * through settings opens the app's settings page.
 */
package com.live.honey.module.voiceIndentify;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.live.honey.R;
import com.live.honey.base.BaseFragment;
import com.live.honey.bean.IdentifyStatus;
import com.live.honey.module.me.ProfileReport;
import com.live.honey.util.PermissionHelper;
import com.live.honey.util.glide.ImgLoadUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ForwardScope;
import com.blankj.utilcode.util.ActivityUtils;
import com.welvavik.core.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class IdentifyEntranceFragment extends BaseFragment {

    /**
     * Set by the host; while it is null, tapping start does nothing.
     */
    public ActionCallback callback;

    public FrameLayout item0Layout;
    public ImageView item0Icon;
    public TextView item0Title, item0SubTitle;

    public FrameLayout item1Layout;
    public ImageView item1Icon;
    public TextView item1Title, item1SubTitle;

    public FrameLayout item2Layout;
    public ImageView item2Icon;
    public TextView item2Title, item2SubTitle;

    public View startButton;
    public ImageView avatarView;
    public String imageUrl;
    /**
     * Only the first three entries are shown; any further entries are ignored.
     */
    public ArrayList<IdentifyStatus.IdentifyDetail> details;

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_identify_entrance;
    }

    @Override
    public void initOnCreateView() {
        super.initOnCreateView();
        // Without arguments, imageUrl and details stay null, so no avatar loads and all three rows
        // are hidden.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("img");
            details = getArguments().getParcelableArrayList("lists");

        }
        // bindEvents uses startButton, which initView looks up, so initView has to run first.
        initView();
        bindEvents();
    }

    public final void initView() {
        startButton = mView.findViewById(R.id.start_view);
        avatarView = mView.findViewById(R.id.avatar_view);

        item0Layout = mView.findViewById(R.id.item0_layout);
        item0Icon = mView.findViewById(R.id.item0_icon);
        item0Title = mView.findViewById(R.id.item0_title);
        item0SubTitle = mView.findViewById(R.id.item0_subtitle);

        item1Layout = mView.findViewById(R.id.item1_layout);
        item1Icon = mView.findViewById(R.id.item1_icon);
        item1Title = mView.findViewById(R.id.item1_title);
        item1SubTitle = mView.findViewById(R.id.item1_subtitle);

        item2Layout = mView.findViewById(R.id.item2_layout);
        item2Icon = mView.findViewById(R.id.item2_icon);
        item2Title = mView.findViewById(R.id.item2_title);
        item2SubTitle = mView.findViewById(R.id.item2_subtitle);

        // With an empty or missing URL the avatar view keeps what the layout gives it.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImgLoadUtil.avatar(mContext, avatarView, imageUrl);
        }

        bindDetailItem(item0Layout, item0Icon, item0Title, item0SubTitle, 0);
        bindDetailItem(item1Layout, item1Icon, item1Title, item1SubTitle, 1);
        bindDetailItem(item2Layout, item2Icon, item2Title, item2SubTitle, 2);
    }

    public final void bindEvents() {
        startButton.setOnClickListener(v -> {
            requestRecordPermission(v);
        });
    }

    private void requestRecordPermission(View v) {
        if (null != callback) {
            FragmentActivity act = getActivity();
            // Returns without asking when the activity is gone or finishing.
            if (!ActivityUtils.isActivityAlive(act)) return;
            // Requests RECORD_AUDIO. A denial that must go to settings goes to the failure handler, and the final
            // result goes to onPermissionResult.
            PermissionX.init(act)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .onForwardToSettings((g, deniedList) -> onPermissionRequestFailed(g, deniedList))
                .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
        }
    }

    public static void onPermissionRequestFailed(ForwardScope g, List deniedList) {
        // The denied list is ignored and the app's settings page is opened.
        PermissionHelper.openAppDetailsSettings();
    }

    private void onPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        // The host callback runs before the report event is sent.
        if (allGranted) {
            callback.onAction();
            ProfileReport.INSTANCE.send("click_startcertification");
        } else {
            Toaster.show(R.string.community_voice_record_denied);
        }
    }

    /**
     * Implemented by the host to move on once permission is granted.
     */
    public static interface ActionCallback {

        void onAction();
    }

    /**
     * Hides the row when details is null or has no entry at position. Example: with two details,
     * rows 0 and 1 show icon, title and subtitle, and row 2 is hidden.
     */
    public final void bindDetailItem(FrameLayout layout, ImageView icon,
                                TextView title, TextView subTitle,
                                int position) {
        if (details == null || details.size() <= position) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        ImgLoadUtil.loadIntoView(mContext, icon, details.get(position).getIcon());
        title.setText(details.get(position).getTitle());
        subTitle.setText(details.get(position).getSubTitle());
    }
}
