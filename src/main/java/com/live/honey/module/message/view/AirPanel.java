package com.live.honey.module.message.view;

/**
 * An input panel (emoji, recorder) that takes the soft keyboard's place. A Boss is the layout that
 * holds the content and the panel; a Sub is the panel itself.
 */
public interface AirPanel {

    interface Sub {
        void openPanel();

        void closePanel();

        boolean isOpen();
    }

    interface Boss extends Sub {
        void setup(PanelListener panelListener);

        void setOnStateChangedListener(OnStateChangedListener listener);
    }

    interface PanelListener {
        void requestHideSoftKeyboard();
    }

    interface OnStateChangedListener {
        void onPanelStateChanged(boolean isOpen);

        void onSoftKeyboardStateChanged(boolean isOpen);
    }
}
