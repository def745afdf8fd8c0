/*
 * Roulette panel anchored at the bottom of the screen, with a single start button. Tapping the
 * button calls the registered listener's onStart and then dismisses the panel. Every dismiss
 * clears the listener and broadcasts ShowRouletteEvent(false), so the owner must call setListener
 * again before each show.
 */
package com.live.honey.live.component.game.roulette;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.live.honey.R;
import com.live.honey.live.event.ShowRouletteEvent;
import com.welvavik.core.common.component.dispatcher.CmpDispatcher;

public class RoulettePanelDialog extends Dialog {

    private ImageView mTitleView;
    private TextView mStartBtn;

    private RoulettePanelListener mRoulettePanelListener;


    public RoulettePanelDialog(@NonNull Context context) {
        super(context);

        setContentView(View.inflate(getContext(), R.layout.panel_roulette, null));

        // The window is transparent, full-width and pinned to the bottom, with the dim amount set
        // to zero, so the room behind stays visible and undarkened while the panel is open.
        Window win = this.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.dimAmount = 0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        win.setAttributes(lp);


        initView();
    }




    private void initView() {
        mStartBtn = findViewById(R.id.tv_start);
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The listener runs before dismiss because dismiss sets it to null.
                if (mRoulettePanelListener != null) {
                    mRoulettePanelListener.onStart();
                }
                dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        mRoulettePanelListener = null;
        // Tells other components the panel closed, including when it is dismissed from outside the
        // dialog. The roulette component ignores this false event.
        CmpDispatcher.getInstance().sendEvent(new ShowRouletteEvent(false));
        super.dismiss();
    }


    public void setListener(RoulettePanelListener listener){
        mRoulettePanelListener = listener;
    }


    public interface RoulettePanelListener {
        void onStart();
    }
}
