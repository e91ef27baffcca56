package com.galviza.audiolive.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soldaren.melnorix.R;


import app.display.TabConfigurator;

/**
 * TabLayout whose tab views hold iv_indicator and tv_name; styles are reapplied on every select,
 * reselect and unselect.
 */
public class CustomTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    @LayoutRes
    public int customTabViewRes = R.layout.layout_custom_tab;

    @StyleRes
    public int normalTextAppearance = R.style.tab_home_text_normal;

    @StyleRes
    public int selectedTextAppearance = R.style.tab_home_text_bold;
    public int normalTextColor, selectedTextColor;
    public final Drawable indicatorDrawable;
    public boolean indicatorEnabled = true;
    public final Drawable backgroundDrawable;
    public final int tabPaddingStart, tabPaddingEnd, tabPaddingTop, tabPaddingBottom;
    public boolean initialized = false;

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * binding ViewPager
     */
    public final void bindViewPager(@NonNull ViewPager2 viewPager, @NonNull String[] titleArray) {
        // Reads customTabViewRes at call time, so setCustomTabView must be called first.
        attachMediator(viewPager, titleArray, customTabViewRes, true, -1, -1, -1);
    }

    /**
     * binding ViewPager
     */
    public final void attachMediator(
            @NonNull ViewPager2 viewPager,
            @NonNull String[] titleArray,
            @LayoutRes int customViewId,
            boolean autoRefresh,
            int nameViewId,
            int imageViewId,
            int indicatorId
    ) {
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                this,
                viewPager,
                true,
                autoRefresh,
                new TabConfigurator(
                        this,
                        customViewId,
                        nameViewId,
                        titleArray,
                        imageViewId,
                        indicatorId
                )
        );
        // Attach first so the tabs and their custom views exist. The listener keeps styles current
        // afterwards, and the tab selected at bind time is styled once here.
        tabLayoutMediator.attach();
        addOnTabSelectedListener(this);
        updateTabStyle(getTabAt(getSelectedTabPosition()), true);
    }


    /**
     * 设置文字颜色
     */
    public final void setTabTextColors(int colorNormal, int colorSelected) {
        this.normalTextColor = colorNormal;
        this.selectedTextColor = colorSelected;
        // Until the constructor has finished, only the colors are stored and no tab is restyled.
        if (initialized) {
            for (int i = 0; i < getTabCount(); i++) {
                updateTabStyle(getTabAt(i), i == getSelectedTabPosition());
            }
        }
    }

    /**
     * 更新指定tab的style
     *
     * @param tab      tab
     * @param selected 是否设置为选中
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Tabs without a custom view are skipped. A custom view without iv_indicator or tv_name
        // throws a NullPointerException.
        if (tab != null && tab.getCustomView() != null) {
            AppCompatImageView iv = tab.getCustomView().findViewById(R.id.iv_indicator);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_name);

            iv.setVisibility(selected ? VISIBLE : GONE);
            Object tag = tv.getTag();

            // A tv_name tagged "CustomColor" always gets the selected appearance and keeps its own
            // color, whatever the selection state.
            if (tag != null && tag.toString().equals("CustomColor")) {
                //这个tab使用自定义颜色
                tv.setTextAppearance(getContext(), selectedTextAppearance);
                return;
            }

            tv.setTextAppearance(getContext(), selected ? selectedTextAppearance : normalTextAppearance);
            // 0 means unset. Colors are applied only when both are set; otherwise the color from
            // the text appearance stays.
            if (selectedTextColor != 0 && normalTextColor != 0) {
                tv.setTextColor(selected ? selectedTextColor : normalTextColor);
            }
        }
    }

    @Override
    public final void onTabReselected(@NonNull Tab tab) {
        // Reselecting reapplies the selected style.
        updateTabStyle(tab, true);
    }

    @Override
    public final void onTabSelected(@NonNull Tab tab) {
        updateTabStyle(tab, true);
    }

    @Override
    public final void onTabUnselected(@NonNull Tab tab) {
        updateTabStyle(tab, false);
    }

    /**
     * 设置Tab视图
     * <p>
     * 需要在 bindViewPager 前调用
     */
    public void setCustomTabView(@LayoutRes int tabRes) {
        this.customTabViewRes = tabRes;
    }

    /**
     * Unlike setTabTextColors, this restyles tabs whether or not initialized is set.
     */
    public void setNormalTextAppearance(@StyleRes int normalTextAppearance) {
        this.normalTextAppearance = normalTextAppearance;
        for (int i = 0; i < getTabCount(); i++) {
            updateTabStyle(getTabAt(i), i == getSelectedTabPosition());
        }
    }

    public void setSelectedTextAppearance(@StyleRes int selectedTextAppearance) {
        this.selectedTextAppearance = selectedTextAppearance;
        for (int i = 0; i < getTabCount(); i++) {
            updateTabStyle(getTabAt(i), i == getSelectedTabPosition());
        }
    }

    @SuppressLint({"PrivateResource", "DiscouragedApi"})
    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                com.google.android.material.R.styleable.TabLayout,
                defStyle,
                com.appsflyer.R.style.Widget_Design_TabLayout
        );
        // Material TabLayout's text colors. A missing attribute yields DEFAULT_VALUE,
        // which turns the color override off.
        int tabSelectedTextColor = typedArray.getColor(com.google.android.material.R.styleable.TabLayout_tabSelectedTextColor, DEFAULT_VALUE);
        int tabNormalTextColor = typedArray.getColor(com.google.android.material.R.styleable.TabLayout_tabTextColor, DEFAULT_VALUE);
        this.selectedTextColor = tabSelectedTextColor;
        this.normalTextColor = tabNormalTextColor;
        typedArray.recycle();
        typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomTabLayout,
                defStyle,
                com.appsflyer.R.style.Widget_Design_TabLayout
        );

        indicatorDrawable = typedArray.getDrawable(R.styleable.CustomTabLayout_ctl_indicator);
        indicatorEnabled = typedArray.getBoolean(R.styleable.CustomTabLayout_ctl_indicatorEnabled, true);
        backgroundDrawable = typedArray.getDrawable(R.styleable.CustomTabLayout_ctl_background);
        // These defaults are raw pixel values, not dp.
        tabPaddingStart = typedArray.getDimensionPixelSize(5, 8);
        tabPaddingEnd = typedArray.getDimensionPixelSize(6, 8);
        tabPaddingTop = typedArray.getDimensionPixelSize(7, 0);
        tabPaddingBottom = typedArray.getDimensionPixelSize(4, 4);
        typedArray.recycle();
        // Set last, so setTabTextColors only restyles tabs once the attributes have been read.
        initialized = true;
    }

    public static final int DEFAULT_VALUE = 0;
}
