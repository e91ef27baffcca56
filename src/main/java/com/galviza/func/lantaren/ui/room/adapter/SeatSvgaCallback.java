/*
 * Receives the result of an SVGA parse and plays it in the holder's huDongEmojiView, drawing with
 * the holder's emojiDrawable; a failed parse is ignored, so the view keeps whatever it showed
 * before.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SeatSvgaCallback implements com.opensource.svgaplayer.SVGAParser.ParseCompletion {
    public final LantaRenSeatAdapter.ViewHolder viewHolder;

    public SeatSvgaCallback(LantaRenSeatAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
    public final void onError() {
    }

    @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
    public final void onComplete(@NonNull SVGAVideoEntity svgaVideoItem) {
        // Clearing after stop leaves the view blank once playback ends.
        this.viewHolder.huDongEmojiView.setClearsAfterStop(true);
        this.viewHolder.huDongEmojiView.setVideoItem(svgaVideoItem, this.viewHolder.emojiDrawable);
        this.viewHolder.huDongEmojiView.startAnimation();
    }
}
