/*
 * Inflates a notice layout whose reconnect button logs a click report and dispatches a reconnect
 * event. The view also handles touches itself. It records where a press starts, and on release, a
 * move larger than the threshold on either axis dispatches a ReconnectShowEvent with false.
 */
package com.live.honey.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.bean.event.ReconnectIMEvent;
import com.live.honey.bean.event.ReconnectShowEvent;
import com.live.honey.module.message.MessageReport;
import com.live.honey.util.UIUtil;

/**
 *         IM 处于未连接状态 显示的View
 */
public class IMConnectNoticeView extends FrameLayout {
    public IMConnectNoticeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public IMConnectNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IMConnectNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_imconnect_notice, this);
        // Reports the click first, then dispatches the event; the view itself changes nothing
        // here.
        findViewById(R.id.reconnect_btn).setOnClickListener(v -> {
            MessageReport.instance.send("click_imreconnect");
            NotifyDispatcher.dispatchEvent(new ReconnectIMEvent());
        });
    }

    /**
     * downY starts at an explicit 0 and downX at the field default; each ACTION_DOWN overwrites
     * both.
     */
    public float downX, downY = 0;
    /**
     * 50 dp in pixels, so small finger drift during a tap does not count as a swipe.
     */
    public int touchSlop = UIUtil.dpToPx(50);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {

                // With a threshold of 150 px, a press at (100,100) released at (100,260) moves 160
                // px vertically, which exceeds it, so the event fires.
                if (Math.abs(event.getX() - downX) > touchSlop
                        || Math.abs(event.getY() - downY) > touchSlop) {
                    NotifyDispatcher.dispatchEvent(new ReconnectShowEvent(false));
                    return false;
                }

                break;
            }
            default:
                break;
        }
        // Returning true for ACTION_DOWN makes the framework send the later move and up events to
        // this view.
        return true;
    }

}
