/*
 * Receives the result of parsing an SVGA animation for one bottom-navigation item and updates that
 * item's animation view. The parsed entity is always stored on the item. The view then either
 * plays the animation or shows the static drawable, depending on whether the item is selected at
 * that moment.
 */
package app.events;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.bottomnavigation.SvgaBottomNavigationItemView;

import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaLoadCallback implements com.opensource.svgaplayer.SVGAParser.ParseCompletion {

    public final SvgaBottomNavigationItemView itemView;

    public final Drawable drawable;

    public SvgaLoadCallback(SvgaBottomNavigationItemView itemView, Drawable drawable) {
        this.itemView = itemView;
        this.drawable = drawable;
    }

    @Override
    public void onComplete(@NonNull SVGAVideoEntity svgaVideoItem) {
        // Stored whatever the selection state, so the item keeps the parsed entity even while only
        // the static drawable is shown.
        this.itemView.selectedVideoItem = svgaVideoItem;
        SVGAImageView svgImageView = this.itemView.svgaView;
        // Selected items play the animation, others show the static icon
        if (this.itemView.isSelected()) {
            svgImageView.setScaleType(ImageView.ScaleType.MATRIX);
            svgImageView.setVideoItem(svgaVideoItem);
            svgImageView.startAnimation();
        } else {
            svgImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            svgImageView.setImageDrawable(this.drawable);
        }
    }

    @Override
    public void onError() {
    }
}
