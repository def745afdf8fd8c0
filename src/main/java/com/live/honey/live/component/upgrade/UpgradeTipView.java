/*
 * Hosts a full-size SVGA player layer that the upgrade component drives. The layout is inflated
 * and added hidden at construction, and startPlay shows it and runs one animation from JSON. The
 * listener's finish or load-error callback routes to endPlay, which hides the layer and tells the
 * bound component to play its next queued entry.
 */
package com.live.honey.live.component.upgrade;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tortaria.svgaplayer.SVGAVideoEntity;
import com.tortaria.svgaplayer.view.LayUpSVGAImageView;
import com.live.honey.R;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.util.glide.SvgaLoaderCallback;

import org.jetbrains.annotations.NotNull;

public class UpgradeTipView extends OrderIView<UpgradeTipComponent> {
    private LayUpSVGAImageView upgradeView;
    private View upgradeLayout;

    public UpgradeTipView(FrameLayout parentLayout) {
        super(parentLayout);
        init();
    }

    private void init() {
        // Inflated with a null root, so the layout params are set explicitly below before the view
        // is added to the parent.
        upgradeLayout = View.inflate(mParentLayout.getContext(), R.layout.layout_upgrade, null);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        upgradeView = upgradeLayout.findViewById(R.id.upgrade_view);
        upgradeLayout.setLayoutParams(layoutParams);
        addChildView(upgradeLayout);
        upgradeLayout.setVisibility(View.GONE);
    }

    /**
     * Only onFinished and loadResError add behaviour; both end the current play, so the
     * component's queue moves on after success or after a failed load.
     */
    private SvgaLoaderCallback svgaAnimListenerAdapter = new SvgaLoaderCallback() {
        @Override
        @NonNull
        public String getScene() {
            return "service.json.UpgradeTipView";
        }

        @Override
        public void onStep(int frame, double percentage) {
            super.onStep(frame, percentage);
        }

        @Override
        public void onLoadSuccess(@NotNull SVGAVideoEntity videoItem) {
            super.onLoadSuccess(videoItem);
        }

        @Override
        public void onLoadSuccess() {
            super.onLoadSuccess();
        }

        @Override
        public void onRepeat() {
            super.onRepeat();
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onFinished() {
            super.onFinished();
            UpgradeTipView.this.endPlay();
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void loadResError(@NotNull String errorMsg) {
            super.loadResError(errorMsg);
            UpgradeTipView.this.endPlay();
        }
    };

    public void startPlay(String json) {
        if (upgradeLayout != null) {
            upgradeLayout.setVisibility(View.VISIBLE);
            // Stops any animation still running and clears inserted data first, so the new JSON
            // starts on a reset player.
            upgradeView.stopAnimCompletely();
            upgradeView.clearInsertData();
            upgradeView.startSVGAAnimWithLayJson(json, 1, null, svgaAnimListenerAdapter);
        }
    }

    public void endPlay() {
        if (upgradeLayout != null) {
            upgradeLayout.setVisibility(View.GONE);
        }
        // Called even when the layout is null, so the component still releases its playing flag
        // and can start the next entry.
        mIComponent.endPlay();
    }

    public UpgradeTipView(FrameLayout parentLayout, int tag) {
        super(parentLayout, tag);
        init();
    }
}
