/*
 * Text view that shows at most a set number of lines. When the text runs longer, it cuts the last
 * visible line short to make room for an ellipsis and a tappable expand or collapse icon.
 * setTextWithLines measures the text with a DynamicLayout at the content width, stores the total
 * and visible line counts, and passes the matching icon to setRealText, which builds the displayed
 * spans. setTextWhenLaidOut defers that work until the view has a width. Tapping the icon starts a
 * short animator whose handlers get this view and the direction.
 */
package com.galviza.audiolive.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.soldaren.melnorix.R;

import app.display.TextUpdateRunnable;
import app.display.ExpandAnimationUpdater;
import app.display.ExpandAnimationListener;
import app.display.DrawableSpan;


public class ExpandableTextView extends AppCompatTextView {
    /**
     * The view's own paint, so measured widths match the drawn text, and its style change also
     * applies to drawing.
     */
    public final TextPaint textPaint;

    public CharSequence fullText;
    public final int expandIconRes = R.drawable.common_ic_expand;
    public final int collapseIconRes = R.drawable.common_ic_collapse;
    public final String expandSuffix = " ";
    public final String ellipsisText = "...";
    /**
     * Used only for its line breaks; setRealText reads it, so setTextWithLines must have built it
     * first.
     */
    public DynamicLayout measureLayout;
    /**
     * Not set in this class; the icon ignores taps while it is true.
     */
    public boolean isAnimating = false;

    public int emptyTextRes = 0;
    /**
     * 文本显示的行数
     */
    public int visibleLines;
    /**
     * 总行数
     */
    public int totalLineCount;
    //最大行数
    public int maxLines;
    public static final int DEFAULT_MAX = 0;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs, maxLines and visibleLines keep their default of 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0);
            maxLines = typedArray.getInt(R.styleable.ExpandableTextView_etv_maxLines, 1);
            emptyTextRes = typedArray.getResourceId(R.styleable.ExpandableTextView_etv_emptyText, 0);
            visibleLines = maxLines;
            typedArray.recycle();
        }
        textPaint = this.getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * 对外刷新显示文本
     */
    public static void applyRealText(ExpandableTextView view, int icon) {
        // Public path into the private setRealText; an icon id of 0 or less adds no icon.
        view.setRealText(icon);
    }

    /**
     * 先取最大行一段文本宽度
     * 再减去省略号 和图片的宽度
     */
    private void setRealText(int icon) {
        // Text that fits within maxLines is shown whole, with no ellipsis or icon.
        if (totalLineCount <= this.maxLines) {
            setText(fullText);
            return;
        }
        SpannableStringBuilder spannableStringBuilder;
        int endPosition;
        int startPos;
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        spannableStringBuilder = new SpannableStringBuilder();
        // Bounds of the last visible line, which is the line that gets shortened.
        startPos = measureLayout.getLineStart(visibleLines - 1);
        endPosition = measureLayout.getLineEnd(visibleLines - 1);
        float expandSuffixWidth;
        //未完全展开时需预留省略号宽度
        if (visibleLines < totalLineCount) {
            expandSuffixWidth = textPaint.measureText(ellipsisText);
        } else {
            expandSuffixWidth = 0;
        }
        int iconWidth = 0;
        if (icon > 0) {
            iconWidth = getContext().getResources().getDrawable(icon).getIntrinsicWidth();
        }
        // A width of 0 or less is treated as 1 to avoid dividing by zero.
        float measureWidth = availableWidth <= 0 ? 1 : availableWidth;
        // Keeps the share of that line's characters that still fits once the ellipsis and icon
        // widths are taken out, treating characters as equally wide. For a 300 px width, a 20 px
        // ellipsis, a 40 px icon and 30 characters, 240 * 30 / 300 gives 24.
        int offset = (int) ((measureWidth - expandSuffixWidth - iconWidth) * (endPosition - startPos) / measureWidth);
        endPosition = startPos + (offset < 0 ? 0 : offset);

        if (endPosition > 0) {
            if (endPosition > fullText.length()) {
                endPosition = fullText.length();
            }
            // A trailing newline is dropped so the ellipsis stays on the same line.
            CharSequence subSequence = fullText.charAt(endPosition - 1) == '\n' ? fullText.subSequence(0, endPosition - 1)
                    : fullText.subSequence(0, endPosition);
            if (visibleLines < totalLineCount) {
                spannableStringBuilder.append(subSequence);
                spannableStringBuilder.append(ellipsisText);
            } else {
                // When fully expanded, the whole text is shown and the cut is ignored.
                spannableStringBuilder.append(fullText);
            }
            if (icon > 0) {
                SpannableString expandSpan = new SpannableString(expandSuffix);
                //init drawable span
                DrawableSpan stickerSpan = new DrawableSpan(getContext(), icon);
                expandSpan.setSpan(stickerSpan, 0, expandSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //add drawable span and handler click event
                expandSpan.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (!ExpandableTextView.this.isAnimating) {
                            //是否是展开类型
                            boolean isExpanded = visibleLines < totalLineCount;
                            // The flag is true when the text is collapsed, meaning this tap
                            // expands it; ExpandAnimationUpdater and ExpandAnimationListener
                            // receive it with this view over a 100 ms run.
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                            animator.addUpdateListener(new ExpandAnimationUpdater(ExpandableTextView.this,isExpanded));
                            animator.addListener(new ExpandAnimationListener(ExpandableTextView.this, isExpanded));
                            animator.setDuration(100);
                            animator.start();
                        }
                    }
                }, 0, expandSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(expandSpan);
            }
            // Needed for the ClickableSpan to receive taps.
            setMovementMethod(LinkMovementMethod.getInstance());
            setText(spannableStringBuilder);
        } else {
            // Reached when none of the text fits, for example with one visible line and the
            // reserved widths filling the whole width.
            if (emptyTextRes > 0) {
                setText(emptyTextRes);
            } else {
                setText("");
            }
        }

    }

    /**
     * 设置文本内容，并计算总行数
     * set text
     */
    public final void setTextWithLines(CharSequence text, boolean isExpandedFlag) {
        // fullText is replaced even when the new text is empty.
        fullText = text;
        if (TextUtils.isEmpty(text)) {
            if (emptyTextRes > 0) {
                setText(emptyTextRes);
            } else {
                setText("");
            }
            return;
        }
        //可用宽度
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        measureLayout = new DynamicLayout(
                fullText,
                textPaint,
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.2f,
                0.0f,
                true
        );

        totalLineCount = measureLayout.getLineCount();
        // When not expanding, visibleLines goes back to maxLines.
        if (isExpandedFlag) {
            // Expanded shows every line and uses the collapse icon; otherwise maxLines lines are
            // shown with the expand icon.
            visibleLines = totalLineCount;
        } else {
            visibleLines = maxLines;
        }
        Log.e("ExpandableTextView", "lineCount= " + totalLineCount + " currentLines= " + visibleLines + " mLimitLines= " + maxLines);
        setRealText(isExpandedFlag ? collapseIconRes : expandIconRes);
    }

    public final void setTextWhenLaidOut(String crude, boolean shouldExpand) {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // A width of 0 or less means the view is not laid out yet. The spaces hold its place, and
        // a TextUpdateRunnable with the same arguments runs after 200 ms.
        if (availableWidth <= 0) {
            // 宽度未确定时先用空格占位
            setText("                                                                                                                                                                                                                                                                                                                           ");
            // 等待布局完成后再设置文本
            postDelayed(new TextUpdateRunnable(this, crude, shouldExpand), 200);
        } else {
            setTextWithLines(crude, shouldExpand);
        }
    }

}
