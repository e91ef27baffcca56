package com.galviza.func.family.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.soldaren.melnorix.R;
import com.galviza.func.family.TabStyleables;

/**
 * Tab layout that reads its tab styling once at construction and switches each tab's indicator and
 * text style with selection.
 */
public class FamilyMemberCustomTabLayout extends TabLayout       implements TabLayout.OnTabSelectedListener  {
    /**
     * These style values are final and read only in the constructor, so later attribute changes do
     * not reach them.
     */
    public final Drawable tabBackground;
    public final int indicatorColor;
    public final int textColor;

    public final int paddingStart, paddingEnd, paddingTop, paddingBottom;
    public OnQuesClickListener quesClickListener;

    public FamilyMemberCustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyMemberCustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the TabStyleables arrays, so every index here must
        // match the order of those arrays. 0 is the fallback color when an attribute is unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, TabStyleables.TAB_LAYOUT_ATTRS, defStyleAttr,
                com.appsflyer.R.style.Widget_Design_TabLayout);
        indicatorColor = ta.getColor(22, 0);
        textColor = ta.getColor(24, 0);
        ta.recycle();
        // The first TypedArray is recycled before the second is obtained. Each must be recycled
        // exactly once and not read after that.
        ta = context.obtainStyledAttributes(attrs, TabStyleables.TAB_ITEM_ATTRS, defStyleAttr,
                com.appsflyer.R.style.Widget_Design_TabLayout);
        tabBackground = ta.getDrawable(1);
        ta.getBoolean(3,true);
        ta.getDrawable(0);
        // When unset, padding falls back to 8 px start and end, 0 px top and 4 px bottom.
        paddingStart = ta.getDimensionPixelSize(5, 8);
        paddingEnd = ta.getDimensionPixelSize(6, 8);
        paddingTop =  ta.getDimensionPixelSize(7, 0);
        paddingBottom= ta.getDimensionPixelSize(4, 4);
        ta.recycle();

    }

    /**
     * A null tab, or a tab without a custom view, is ignored. The custom view must hold
     * iv_indicator and tv_name. A selected tab shows the indicator with the bold text style; an
     * unselected tab hides it and uses the normal style.
     */
    public final void updateTabState(@Nullable Tab tab, boolean select) {
        if(tab != null && tab.getCustomView() !=null){
            AppCompatImageView indicator = (AppCompatImageView)tab.getCustomView().findViewById(R.id.iv_indicator);
            TextView text = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
            indicator.setVisibility(select ? View.VISIBLE : View.GONE);
            text.setTextAppearance(getContext(), select ? R.style.tab_family_member_text_bold : R.style.tab_family_member_text_normal);
        }
    }

    @Override
    public final void onTabReselected(Tab tab) {
        updateTabState(tab,true);
    }

    @Override
    public final void onTabSelected(Tab tab) {
        updateTabState(tab,true);
    }

    @Override
    public final void onTabUnselected(Tab tab) {
        updateTabState(tab,false);
    }

    public void setOnQuesClickListener(OnQuesClickListener listener){
        this.quesClickListener = listener;
    }

    /** Tap on a tab's question mark (the not-active tab explains its 7-day rule). */
    public interface OnQuesClickListener{
        void onQuesClick();
    }
}
