/*
 * Voice identification screen that fetches the user's status and swaps a matching fragment into
 * the container. loadStatus requests an IdentifyStatus: status 0 shows the entrance page with its
 * details and image, 1 the processing page and 2 the congratulation page. The entrance callback
 * moves on to the record page, and the record page's upload callback moves on to processing, so
 * the flow runs entrance, record, processing. Each show method also sets the toolbar, title and
 * divider visibility its page needs.
 */
package com.live.honey.module.voiceIndentify;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.base.ToolbarActivity;
import com.live.honey.bean.IdentifyStatus;
import com.live.honey.module.voiceIndentify.api.IdentifyStatusRequest;

import com.welvavik.core.api.base.RequestCallback;

import java.util.ArrayList;

public class IdentifyActivity extends ToolbarActivity {

    public TextView titleView;
    public View divider;

    @Override
    public int provideLayoutId() {
        return R.layout.activity_identify;
    }

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_view);
        divider = findViewById(R.id.divider_view);
        setupToolBar(0, true);
        // Transparent so the page background shows through behind it.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        loadStatus();
    }

    public void showCongratulation() {
        divider.setVisibility(View.GONE);
        IdentifyCongratulationFragment f = new IdentifyCongratulationFragment();
        // commitAllowingStateLoss lets the replace go through even after the activity state is
        // saved, as when the status reply arrives late; the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commitAllowingStateLoss();
    }

    /**
     * The list and URL travel in the fragment's arguments under "lists" and "img", the keys
     * IdentifyEntranceFragment reads back.
     */
    public void showEntrance(ArrayList<IdentifyStatus.IdentifyDetail> lists,
                             String imgUrl) {
        toolbar.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        divider.setVisibility(View.VISIBLE);
        IdentifyEntranceFragment f = new IdentifyEntranceFragment();
        Bundle args = new Bundle();
        args.putString("img", imgUrl);
        args.putParcelableArrayList("lists", lists);
        f.setArguments(args);
        f.setCallback(entranceCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commitAllowingStateLoss();
    }

    public void showProcess() {
        // INVISIBLE hides the toolbar but keeps its space in the layout.
        toolbar.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.GONE);
        titleView.setText(R.string.identify_title_processing);
        IdentifyProcessFragment f = new IdentifyProcessFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commitAllowingStateLoss();
    }

    public void showRecord() {
        titleView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        titleView.setText(R.string.personal_self_identify_update);

        IdentifyRecordFragment f = new IdentifyRecordFragment();
        f.setCallback(recordCallback);
        // A plain commit throws if it runs after the activity state is saved; this page is reached
        // from a tap on the entrance page.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commit();
    }

    public void loadStatus() {
        new IdentifyStatusRequest().holdBy(this)
                .execute(new RequestCallback<IdentifyStatus>() {
                    @Override
                    public void onSuccess(int code, IdentifyStatus data) {
                        super.onSuccess(code, data);
                        // Skips the UI update when the reply arrives after the activity is
                        // destroyed.
                        if (!IdentifyActivity.this.isDestroyed()) {
                            handleStatus(data);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // On error only the base handling runs, and no page is placed in the
                        // container.
                        super.onError(errorCode, errorMessage);
                    }
                });
    }

    public final void handleStatus(IdentifyStatus status) {
        // Any status other than 0, 1 or 2 leaves the container unchanged.
        switch (status.getStatus()) {
            case 0:
                showEntrance(status.getLists(),
                        status.getImg());
                break;
            case 1:
                showProcess();
                break;
            case 2:
                showCongratulation();
                break;
        }
    }

    private void onRecordRequested() {
        showRecord();
    }

    private void onProcessRequested() {
        showProcess();
    }

    /**
     * Set during construction by field initialization, so it exists before loadStatus can reach
     * showEntrance.
     */
    public IdentifyEntranceFragment.ActionCallback entranceCallback =
            new IdentifyEntranceFragment.ActionCallback() {
                @Override
                public void onAction() {
                    onRecordRequested();
                }
            };
    public IdentifyRecordFragment.UploadListener recordCallback =
            new IdentifyRecordFragment.UploadListener() {

                @Override
                public void onUploaded() {
                    onProcessRequested();
                }
            };
}
