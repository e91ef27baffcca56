// Stand-in for guideview's Component (com.binioter.guideview, not served by Maven Central): one view
// shown next to the highlighted target. getAnchor() (1 left, 2 top, 3 right, 4 bottom, 5 over),
// getView(inflater) the view, getFitPosition() (16 start, 32 end, 48 centre), getXOffset()/getYOffset()
// x and y offsets in dp.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    int getAnchor();

    View getView(LayoutInflater inflater);

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
