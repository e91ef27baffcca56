/*
 * Runnable that paints a text view's text with a horizontal linear gradient from startColor to
 * endColor and redraws it.
 */
package com.galviza.audiolive.common.utils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.TextView;

public final class GradientApplier implements Runnable {
    public final int endColor;
    public final TextView textView;
    public final int startColor;

    public GradientApplier(TextView textView, int startColor, int endColor) {
        this.textView = textView;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final void run() {
        TextView textView = this.textView;
        Paint paint = textView.getPaint();
        // The width is read when run executes, so the gradient spans the view as laid out at that
        // moment.
        LinearGradient mLinearGradient = new LinearGradient(0.0F, 0.0F, textView.getWidth(), 0.0F, this.startColor, this.endColor, Shader.TileMode.REPEAT);
        paint.setShader(mLinearGradient);
        textView.invalidate();
    }
}
