/*
 * A bottom navigation item that, while svgaEnabled is set, plays selectedVideoItem as an SVGA
 * animation in the icon slot when checked and shows unselectedIcon as a still image when not. The
 * layout from getItemLayoutResId is inflated by the base view. Its navigation_bar_item_icon_view
 * must be an SVGAImageView, or the svgaView assignment fails.
 */
package com.galviza.audiolive.common.widget.bottomnavigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.soldaren.melnorix.R;
import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.SVGAVideoEntity;

@SuppressLint("RestrictedApi")
public class SvgaBottomNavigationItemView extends BottomNavigationItemView {

    public final SVGAImageView svgaView;

    public Drawable unselectedIcon = null;

    public SVGAVideoEntity selectedVideoItem = null;

    public boolean svgaEnabled = false;

    public SvgaBottomNavigationItemView(@NonNull Context context) {
        super(context);

        svgaView = findViewById(R.id.navigation_bar_item_icon_view);
    }

    @Override
    public void setChecked(boolean checked) {
        // Nothing below changes unless svgaEnabled, svgaView and selectedVideoItem are all set. In
        // that case the base view's checked handling runs first.
        super.setChecked(checked);
        if (svgaEnabled) {
            // 设置选中/非选中svga动画
            if (svgaView != null && selectedVideoItem != null) {
                if (checked) {
                    svgaView.setImageDrawable(null);    // 有选中的动画就不显示非选中的icon
                    // MATRIX scaling is used for the animation, and FIT_CENTER for the still icon
                    // below.
                    svgaView.setScaleType(ImageView.ScaleType.MATRIX);
                    svgaView.setVideoItem(selectedVideoItem);
                    svgaView.startAnimation();

                } else {
                    svgaView.setClearsAfterStop(false);
                    svgaView.setImageDrawable(null);
                    svgaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    svgaView.setImageDrawable(unselectedIcon);
                }
            }
        }
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        super.setIcon(icon);
        // With SVGA mode off, a plain icon is fit-centered. With it on, setChecked decides the
        // scale type.
        if (svgaView != null && icon != null && ! svgaEnabled) {
            svgaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.svga_bottom_navigation_item;
    }
}
