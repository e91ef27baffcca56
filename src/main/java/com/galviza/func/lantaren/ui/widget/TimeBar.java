/*
 * Declares a time bar that takes a position and notifies scrub moves and stops.
 */
package com.galviza.func.lantaren.ui.widget;

public interface TimeBar {

    public interface TimeBarListener {
        void onScrubMove(long j);

        void onScrubStop(DefaultTimeBar defaultTimeBar, long j, boolean z);
    }

    void setPosition(long j);
}
