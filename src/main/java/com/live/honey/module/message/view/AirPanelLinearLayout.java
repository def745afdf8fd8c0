/*
 * One class plays two roles, decided by the view tree: an instance inside another
 * AirPanelLinearLayout is a Sub that only shows or hides itself, and the outer one is the Boss.
 * After inflation the Boss hides the first nested instance and keeps it as its panel, and while
 * attached it checks the keyboard's window insets on every global layout. Opening asks the
 * PanelListener to hide the keyboard, then sizes the panel to the last keyboard height and shows
 * it; the keyboard appearing closes it, and OnStateChangedListener hears each change.
 */
package com.live.honey.module.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Works as the Boss when it holds another AirPanelLinearLayout (that one is its panel) and as a Sub
 * when it sits inside one. The Boss watches the soft keyboard: opening the panel hides the keyboard
 * and gives the panel the keyboard's last height, and the keyboard coming up closes the panel.
 */
public class AirPanelLinearLayout extends LinearLayout implements AirPanel.Boss {

    /**
     * Used until a keyboard height has been measured; at a density of 3.0 the panel gets 780 px.
     */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 260;

    private AirPanel.PanelListener panelListener;
    private AirPanel.OnStateChangedListener stateChangedListener;
    private AirPanelLinearLayout subPanel;
    private boolean panelOpen = false;
    private boolean keyboardOpen = false;
    /**
     * Last positive keyboard height in pixels; it outlives the keyboard so the panel can open at
     * that size.
     */
    private int keyboardHeight = 0;

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = this::checkKeyboard;

    public AirPanelLinearLayout(Context context) {
        super(context);
    }

    public AirPanelLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AirPanelLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        subPanel = findSubPanel(this);
        if (subPanel != null) {
            subPanel.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the Boss watches the keyboard; a Sub is opened and closed by its Boss.
        if (!isSub()) {
            getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        super.onDetachedFromWindow();
    }

    /**
     * Depth-first in child order: the first instance found is returned and its descendants are not
     * searched.
     */
    private static AirPanelLinearLayout findSubPanel(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AirPanelLinearLayout) {
                return (AirPanelLinearLayout) child;
            }
            if (child instanceof ViewGroup) {
                AirPanelLinearLayout found = findSubPanel((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean isSub() {
        // Any ancestor counts, so a Sub may sit several layouts deep inside its Boss.
        for (Object parent = getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof AirPanelLinearLayout) {
                return true;
            }
        }
        return false;
    }

    private void checkKeyboard() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        if (insets == null) {
            return;
        }
        boolean visible = insets.isVisible(WindowInsetsCompat.Type.ime());
        if (visible) {
            // The IME inset also covers the navigation bar, so that is taken off: 900 px over a
            // 126 px bar gives 774 px.
            int height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    - insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            if (height > 0) {
                keyboardHeight = height;
            }
        }
        // Global layouts fire often, so only a change of keyboard visibility goes further.
        if (visible == keyboardOpen) {
            return;
        }
        keyboardOpen = visible;
        if (visible && panelOpen) {
            setPanelOpen(false);
        }
        if (stateChangedListener != null) {
            stateChangedListener.onSoftKeyboardStateChanged(visible);
        }
    }

    private void setPanelOpen(boolean open) {
        panelOpen = open;
        if (subPanel != null) {
            if (open) {
                ViewGroup.LayoutParams params = subPanel.getLayoutParams();
                if (params != null) {
                    params.height = keyboardHeight > 0 ? keyboardHeight
                            : (int) (DEFAULT_PANEL_HEIGHT_DP * getResources().getDisplayMetrics().density);
                    subPanel.setLayoutParams(params);
                }
                subPanel.openPanel();
            } else {
                subPanel.closePanel();
            }
        }
        if (stateChangedListener != null) {
            stateChangedListener.onPanelStateChanged(open);
        }
    }

    @Override
    public void setup(AirPanel.PanelListener panelListener) {
        this.panelListener = panelListener;
    }

    @Override
    public void setOnStateChangedListener(AirPanel.OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    @Override
    public void openPanel() {
        if (isSub()) {
            setVisibility(VISIBLE);
            return;
        }
        // The hide request goes out on every call, even when the panel is already open.
        if (panelListener != null) {
            panelListener.requestHideSoftKeyboard();
        }
        // A repeated open neither resizes the panel nor notifies the listener again.
        if (!panelOpen) {
            setPanelOpen(true);
        }
    }

    @Override
    public void closePanel() {
        if (isSub()) {
            setVisibility(GONE);
            return;
        }
        if (panelOpen) {
            setPanelOpen(false);
        }
    }

    @Override
    public boolean isOpen() {
        // A Sub answers from its visibility, the Boss from its flag, which is kept even without a
        // panel.
        if (isSub()) {
            return getVisibility() == VISIBLE;
        }
        return panelOpen;
    }
}
