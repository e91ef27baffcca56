/*
 * Keeps the music player's elapsed-time label in step with the seek bar while the user drags, and
 * commits the seek when the drag ends without being cancelled.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;
import com.galviza.func.lantaren.ui.widget.DefaultTimeBar;
import com.galviza.func.lantaren.ui.widget.TimeBar;

public final class MusicPlayerSeekListener implements TimeBar.TimeBarListener {
    public final MusicPlayerFragment player;

    public MusicPlayerSeekListener(final MusicPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void onScrubMove(long position) {
        // Only the label changes during a drag; the playback position is not touched until
        // onScrubStop.
        player.getBinding().currentTimeText.setText(MusicPlayerFragment.formatTime(player.formatBuilder, player.formatter, position));
    }

    @Override // com.galviza.func.lantaren.ui.widget.TimeBar.TimeBarListener
    public final void onScrubStop(DefaultTimeBar defaultTimeBar, long position, boolean canceled) {
        // A cancelled drag leaves playback, bar and label unchanged. Otherwise the seek event is
        // reported first, and the bar and label are set to the new position even when there is no
        // audio manager and no seek happens.
        if (!canceled) {
            ReportBuilder builder = new ReportBuilder().eventName("seek");
            builder.refer(player.playerTag).send();
            player.getMusicViewModel();
            TXAudioEffectManager audioManager = RoomMusicViewModel.getAudioManager();
            if (audioManager != null) {
                audioManager.seekMusicToPosInMS(1, (int) position);
            }
            defaultTimeBar.setPosition(position);
            player.getBinding().currentTimeText.setText(MusicPlayerFragment.formatTime(player.formatBuilder, player.formatter, position));
        }
    }
}
