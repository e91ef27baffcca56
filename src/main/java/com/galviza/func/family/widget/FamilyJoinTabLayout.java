/*
 * A Material TabLayout whose tabs show selection by showing or hiding an iv_indicator image inside
 * each tab's custom view. The three selection callbacks all route to the static
 * setIndicatorVisible, which does nothing for a null tab or for a tab without a custom view, so
 * tabs using the default layout are left untouched.
 */
package com.galviza.func.family.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.soldaren.melnorix.R;

public class FamilyJoinTabLayout extends TabLayout       implements TabLayout.OnTabSelectedListener  {

    public static final int DEFAULT_INDEX = 0;

    public FamilyJoinTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyJoinTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setIndicatorVisible(Tab tab, boolean visible) {
        if(tab != null && tab.getCustomView() != null){
            // The cast assumes iv_indicator in the custom view is an AppCompatImageView; if the
            // custom view has no such id, findViewById returns null and the next line throws.
            AppCompatImageView indicator = (AppCompatImageView)tab.getCustomView().findViewById(R.id.iv_indicator);
            indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onTabReselected(Tab tab) {
        setIndicatorVisible(tab, true);
    }

    @Override
    public final void onTabSelected(Tab tab) {
        setIndicatorVisible(tab, true);
    }

    @Override
    public final void onTabUnselected(Tab tab) {
        setIndicatorVisible(tab, false);
    }
}
