// Stand-in for the SVGA player's SVGADynamicEntity (com.opensource.svgaplayer, not served by Maven
// Central): the images and texts the app puts into named layers of a movie. Kept, not drawn.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public class SVGADynamicEntity {
    /** Set when the dynamic content changed and the drawable should redraw. */
    public boolean k;
    public final HashMap<String, Boolean> dynamicHidden = new HashMap<>();
    public final HashMap<String, Bitmap> dynamicImage = new HashMap<>();
    public final HashMap<String, String> dynamicText = new HashMap<>();
    public final HashMap<String, TextPaint> dynamicTextPaint = new HashMap<>();
    /** Text layouts per layer key. */
    public final HashMap<String, StaticLayout> e = new HashMap<>();
    /** Custom drawers per layer key: called with the canvas and the frame index. */
    public final HashMap<String, Function2<Canvas, Integer, Boolean>> dynamicDrawer = new HashMap<>();

    public void setHidden(boolean value, String forKey) {
        dynamicHidden.put(forKey, value);
    }

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        k = true;
        dynamicText.put(forKey, text);
        dynamicTextPaint.put(forKey, textPaint);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        k = true;
        e.put(forKey, layoutText);
    }

    public void setDynamicDrawer(Function2<Canvas, Integer, Boolean> drawer, String forKey) {
        k = true;
        dynamicDrawer.put(forKey, drawer);
    }

    public void clearDynamicObjects() {
        k = true;
        dynamicHidden.clear();
        dynamicImage.clear();
        dynamicText.clear();
        dynamicTextPaint.clear();
        e.clear();
        dynamicDrawer.clear();
    }
}
