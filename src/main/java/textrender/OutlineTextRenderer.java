/*
 * Draws a text layout with an optional background and an outline or shadow effect, or else draws a
 * ready bitmap into bounds. The constructor reads line spacing from theme attributes and sizes
 * stroke width and shadow radius and offset to about 2dp. Draw then uses the public fields set
 * beforehand, and all effects share textPaint, whose colour, style and shadow it changes.
 */
package textrender;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class OutlineTextRenderer {
  public int backgroundColor;

  public Rect bounds;

  public Bitmap bitmap;

  public Layout.Alignment alignment;

  public boolean bold;

  public final Paint fillPaint;

  public float fontSize;

  public int effectType;

  public boolean ellipsized;

  public int gravity;

  public StaticLayout layout;

  public final float lineSpacingExtra;

  public final float lineSpacingMultiplier;

  public int maxLines;

  public int outlineColor;

  public float radius;

  public float scaleFactor;

  public int textColor;

  public final TextPaint textPaint;

  public int paddingLeft;
  public int paddingRight;
  public int paddingTop;
  public int paddingBottom;
  public int layoutLeft;

  public int layoutTop;

  public CharSequence text;

  public float textSize;

  public float spacing;

  public int ellipsizeWidth;

  public final float strokeWidth;

  public final float shadowRadius;

  public final float shadowOffset;

  public float ascent;

  public float lineHeight;

  public int padding;

  public int strokeColor;

  public OutlineTextRenderer(Context context) {
    TypedArray ta = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
    this.lineSpacingExtra = (float)ta.getDimensionPixelSize(0, 0);
    this.lineSpacingMultiplier = ta.getFloat(1, 1.0F);
    ta.recycle();
    // 2dp rounded to whole pixels: densityDpi 160 gives 2, 480 gives 6, 420 gives round(5.25) = 5.
    this.strokeWidth = (float)Math.round(2.0F * (float)context.getResources().getDisplayMetrics().densityDpi / 160.0F);
    this.shadowRadius = this.strokeWidth;
    this.shadowOffset = this.shadowRadius;
    this.textPaint = new TextPaint();
    this.textPaint.setAntiAlias(true);
    this.textPaint.setSubpixelText(true);
    this.fillPaint = new Paint();
    this.fillPaint.setAntiAlias(true);
    this.fillPaint.setStyle(Paint.Style.FILL);
  }

  public final void draw(Canvas canvas, boolean killerDraw) {
    // True draws the layout live, or nothing if layout is null; false scales the bitmap into
    // bounds.
    if (killerDraw) {
      if (this.layout != null) {
        int restoreCount = canvas.save();
        canvas.translate((float)this.layoutLeft, (float)this.layoutTop);
        if (Color.alpha(this.backgroundColor) > 0) {
          this.fillPaint.setColor(this.backgroundColor);
          // The background reaches padding pixels past the layout on left and right, not above or
          // below.
          canvas.drawRect((float)(-this.padding), 0.0F, (float)(this.layout.getWidth() + this.padding), (float)this.layout.getHeight(), this.fillPaint);
        }

        // 1: stroked outline, 2: drop shadow, 3 and 4: light/dark shadow pair on opposite sides
        if (this.effectType == 1) {
          // Effect 1 draws the text thickened by the stroke in outlineColor; the fill pass below
          // then covers its inside with textColor, leaving a rim.
          this.textPaint.setStrokeJoin(Paint.Join.ROUND);
          this.textPaint.setStrokeWidth(this.strokeWidth);
          this.textPaint.setColor(this.outlineColor);
          this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
          this.layout.draw(canvas);
        } else {
          boolean raised;
          int colorBottom;
          if (this.effectType == 2) {
            // Effect 2 only sets the shadow; the shared fill pass below draws it, offset
            // down-right.
            this.textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.outlineColor);
          } else if (this.effectType == 3 || this.effectType == 4) {
            raised = this.effectType == 3;
            // Effect 3 casts white (-1 is opaque white) up-left and outlineColor down-right;
            // effect 4 swaps them. The first shadow is drawn here, the second by the fill pass.
            colorBottom = raised ? -1 : this.outlineColor;
            int colorTop = raised ? this.outlineColor : -1;
            // Offsets are half the radius, e.g. 3 px for a 6 px radius.
            float offset = this.shadowRadius / 2.0F;
            this.textPaint.setColor(this.textColor);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setShadowLayer(this.shadowRadius, -offset, -offset, colorBottom);
            this.layout.draw(canvas);
            this.textPaint.setShadowLayer(this.shadowRadius, offset, offset, colorTop);
          }
        }

        this.textPaint.setColor(this.textColor);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.layout.draw(canvas);
        // Clearing the shadow keeps it out of later draws that use textPaint.
        this.textPaint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
        canvas.restoreToCount(restoreCount);
      }
    } else {
      canvas.drawBitmap(this.bitmap, (Rect)null, this.bounds, (Paint)null);
    }

  }
}
