/*
 * Draws a list of items as a vertical wheel and turns vertical drags into changes of the selected
 * index. setData and setDefaultPosition clamp currentPosition into the data, and onDraw paints the
 * rows around it, shifted by scrollOffset. onTouchEvent adds each move's distance to scrollOffset
 * and steps the index whenever the offset passes half a row; on release it zeroes the offset and
 * reports the final index. formatItem turns items into text for both measuring and drawing.
 */
package com.galviza.audiolive.common.widget.wheel.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import wheelformat.WheelTextFormatter;

/**
 * A vertical wheel of items: the selected item sits in the middle row with its neighbours above
 * and below; dragging moves the selection one item per row height. The listener hears the drag
 * offset while the finger moves (0 once it settles) and the selected position when it is lifted.
 */
public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onWheelScrolled(WheelView view, int offset);

        void onWheelSelected(WheelView view, int position);
    }

    /**
     * onMeasure makes the view this many rows tall; onDraw paints one more row beyond each edge.
     */
    private static final int VISIBLE_ROWS = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private int currentPosition;
    /**
     * Pixel shift of the drawn rows from rest; kept within half a row either way during a drag,
     * and 0 otherwise.
     */
    private float scrollOffset;
    private float lastY;
    private WheelTextFormatter formatter;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        // 36dp per row; at a density of 3 that is 108px, so the half-row step threshold is 54px.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // On empty data, size minus 1 is -1, so min gives -1 and max lifts it back to 0.
        currentPosition = Math.max(0, Math.min(currentPosition, data.size() - 1));
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        // Returns the wheel's own list rather than a copy.
        return data;
    }

    /** Selects the item equal to value; a value not in the data (or null) keeps the selection. */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0) {
            setDefaultPosition(index);
        }
    }

    public void setDefaultPosition(int position) {
        // Same clamp as setData, so position 10 with 5 items selects index 4; no listener is told.
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public Object getItem(int position) {
        // Out-of-range positions give null, which onDraw uses to skip rows past either end.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public Object getCurrentItem() {
        return getItem(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setFormatter(WheelTextFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public String formatItem(Object item) {
        return item == null ? "" : formatter != null ? formatter.format(item) : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(formatItem(item)));
        }
        // Widest item text plus padding plus one row height of extra width; resolveSize then
        // applies the parent's constraint.
        int w = (int) width + getPaddingLeft() + getPaddingRight() + itemHeight;
        int h = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the text is centred vertically.
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        // With 5 rows this runs from -3 to 3, seven rows, so a row sliding in during a drag is
        // already drawn.
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++) {
            Object item = getItem(currentPosition + row);
            if (item == null) {
                continue;
            }
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(formatItem(item), centerX, centerY + row * itemHeight + scrollOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture once the finger is down on
                // the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by half a row shows the previous item, up the next one.
                while (scrollOffset > itemHeight / 2f && currentPosition > 0) {
                    currentPosition--;
                    scrollOffset -= itemHeight;
                }
                // With 108px rows, an offset of -170 steps forward twice, to -62 and then 46,
                // which is inside the half-row band.
                while (scrollOffset < -itemHeight / 2f && currentPosition < data.size() - 1) {
                    currentPosition++;
                    scrollOffset += itemHeight;
                }
                // The loops stop at the first and last items, so this cap keeps the wheel from
                // sliding more than half a row past either end.
                scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
                if (listener != null) {
                    listener.onWheelScrolled(this, (int) scrollOffset);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps straight to the index chosen during the drag, with no settling
                // animation.
                scrollOffset = 0;
                invalidate();
                if (listener != null) {
                    listener.onWheelScrolled(this, 0);
                    listener.onWheelSelected(this, currentPosition);
                }
                return true;
            default:
                // Other actions get View's default handling.
                return super.onTouchEvent(event);
        }
    }
}
