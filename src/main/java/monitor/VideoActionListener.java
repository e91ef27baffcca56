/*
 * Callback for a video's start and end, and for size changes, which arrive with the width, height
 * and scale type.
 */
package monitor;

import com.ss.ugc.android.alpha_player.model.ScaleType;

import org.jetbrains.annotations.NotNull;

public interface VideoActionListener {
    void startAction();

    void endAction();

    void onVideoSizeChanged(int videoWidth, int videoHeight, @NotNull ScaleType videoScaleType);
}
