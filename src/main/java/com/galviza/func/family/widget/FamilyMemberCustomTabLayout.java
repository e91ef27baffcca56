/*
 * A Material TabLayout that reacts to selection inside each tab's custom view, both toggling the
 * iv_indicator image and switching the tv_name text between a bold and a normal style. The
 * constructor reads its colour, background and padding attributes once into final fields. The
 * selection callbacks then all funnel into updateTabState, which needs a tab whose custom view
 * carries both ids. A question-mark listener can be stored through setOnQuesClickListener.
 */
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

public class FamilyMemberCustomTabLayout extends TabLayout       implements TabLayout.OnTabSelectedListener  {
    /**
     * Read once from tabBackground in the constructor; it is null when the attribute is unset,
     * since getDrawable takes no default.
     */
    public final Drawable tabBackground;
    public final int indicatorColor;
    public final int textColor;

    public final int paddingStart, paddingEnd, paddingTop, paddingBottom;
    /**
     * Null until setOnQuesClickListener is called; nothing in this class resets it.
     */
    public OnQuesClickListener quesClickListener;

    public FamilyMemberCustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyMemberCustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TabLayout attributes (indicator and text colours, tab background, tab paddings) are
        // read by name from Material's TabLayout styleable. 0 is the fallback colour; paddings
        // fall back to 8 px start and end, 0 px top and 4 px bottom.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.soldaren.melnorix.R.styleable.TabLayout,
                defStyleAttr, com.appsflyer.R.style.Widget_Design_TabLayout);
        indicatorColor = ta.getColor(com.soldaren.melnorix.R.styleable.TabLayout_tabIndicatorColor, 0);
        textColor = ta.getColor(com.soldaren.melnorix.R.styleable.TabLayout_tabTextColor, 0);
        tabBackground = ta.getDrawable(com.soldaren.melnorix.R.styleable.TabLayout_tabBackground);
        paddingStart = ta.getDimensionPixelSize(com.soldaren.melnorix.R.styleable.TabLayout_tabPaddingStart, 8);
        paddingEnd = ta.getDimensionPixelSize(com.soldaren.melnorix.R.styleable.TabLayout_tabPaddingEnd, 8);
        paddingTop = ta.getDimensionPixelSize(com.soldaren.melnorix.R.styleable.TabLayout_tabPaddingTop, 0);
        paddingBottom = ta.getDimensionPixelSize(com.soldaren.melnorix.R.styleable.TabLayout_tabPaddingBottom, 4);
        // Recycling hands the TypedArray back to the framework, so it must come after the last
        // read; reads on a recycled array throw.
        ta.recycle();

    }

    /**
     * Null tabs and tabs without a custom view are ignored; a custom view that lacks iv_indicator
     * or tv_name makes the calls below throw on a null view.
     */
    public final void updateTabState(@Nullable Tab tab, boolean select) {
        if(tab != null && tab.getCustomView() !=null){
            AppCompatImageView indicator = (AppCompatImageView)tab.getCustomView().findViewById(R.id.iv_indicator);
            TextView text = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
            indicator.setVisibility(select ? View.VISIBLE : View.GONE);
            // setTextAppearance(Context, int) applies every text attribute the chosen style
            // defines, so whatever the bold and normal styles set differently switches together on
            // each selection change.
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
