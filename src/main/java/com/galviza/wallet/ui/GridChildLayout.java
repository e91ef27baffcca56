package com.galviza.wallet.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class GridChildLayout extends ConstraintLayout {
    public GridChildLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Measures the width as exactly one third of the available width, minus one pixel.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a 1000 px spec, 1000 / 3 = 333 after integer division, minus 1 gives 332 px. The
        // mode is EXACTLY whatever mode the parent sent.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) / 3) - 1, View.MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
