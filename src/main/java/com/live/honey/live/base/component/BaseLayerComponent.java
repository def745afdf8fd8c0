/*
 * Base for components that own a FrameLayout layer. On attach it lets the subclass attach its
 * children into that layer and wraps that step in a performance trace keyed by the component name,
 * logging the start and the stop.
 */
package com.live.honey.live.base.component;

import android.app.Activity;
import android.widget.FrameLayout;

import com.elmelin.hiui.HJLOG;
import com.live.honey.live.component.AbstractComponent;
import com.live.honey.perf.TraceHelper;
import com.live.honey.perf.TraceKey;

public abstract class BaseLayerComponent extends AbstractComponent {


    protected FrameLayout mLayerLayout;

    public BaseLayerComponent(Activity activity, FrameLayout layout) {
        super(activity);
        this.mLayerLayout = layout;
    }

    @Override
    public void onAttach() {
        super.onAttach();

        traceChildComponentsStepStart();

        // Runs after super.onAttach and between the trace start and stop, so the step measures
        // only child attachment.
        addChildComponent(mLayerLayout);

        traceChildComponentsStepStop();
    }

    public abstract void addChildComponent(FrameLayout layout);

    public void traceChildComponentsStepStart() {
        HJLOG.INSTANCE.debug("Ui_Component", "on child components attach Step Start - " + getName());
        String traceKey = traceRoot();
        // traceRoot may return null; then only the debug log is written and no trace step is
        // opened or closed.
        if (traceKey != null) {
            TraceHelper.INSTANCE.startStep(traceKey, TraceKey.INSTANCE.stepTraceKey(getName()));
        }
    }

    public void traceChildComponentsStepStop() {
        HJLOG.INSTANCE.debug("Ui_Component", "on child components attach Step Stop - " + getName());
        String traceKey = traceRoot();
        if (traceKey != null) {
            TraceHelper.INSTANCE.stopStep(traceKey, TraceKey.INSTANCE.stepTraceKey(getName()));
        }
    }
}
