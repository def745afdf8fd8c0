// Stand-in for binioter GuideView's component (com.binioter.guideview.Component), which no registry serves: a view
// shown on the guide mask next to the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 64;

    View getView(Guide guide, LayoutInflater inflater);

    /**
     * Which side of the target the view goes on (ANCHOR_*).
     */
    int getAnchor();

    /**
     * How the view lines up with the target along that side (FIT_*).
     */
    int getFitPosition();

    /**
     * Shift in dp.
     */
    int getXOffset();

    int getYOffset();
}
