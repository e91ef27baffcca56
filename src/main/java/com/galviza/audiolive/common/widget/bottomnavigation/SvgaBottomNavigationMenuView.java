/*
 * Builds SvgaBottomNavigationItemView items for the bottom bar and applies a NavigationConfigData
 * to them. setData maps menu positions 0 to 3 to the home, explore, message and me configs and
 * sets each item's title colors. It then asks SvgaBottomNavigationRemoteManager to load either an
 * SVGA select/unselect pair or a state-list drawable, passing holder objects built from the menu
 * item. Items past position 3, items of another view type and items whose config is null are left
 * unchanged.
 */
package com.galviza.audiolive.common.widget.bottomnavigation;

import app.events.ForwardingCallback;
import app.events.MenuItemHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.galviza.audiolive.common.data.NavigationConfigData;
import com.galviza.audiolive.common.data.NavigationTabConfigData;
import com.galviza.audiolive.common.utils.SvgaBottomNavigationRemoteManager;

@SuppressLint("RestrictedApi")
public class SvgaBottomNavigationMenuView extends BottomNavigationMenuView {
    public static final int DEFAULT_INDEX = 0;

    public SvgaBottomNavigationMenuView(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final NavigationBarItemView createNavigationBarItemView(@NonNull Context context) {
        return new SvgaBottomNavigationItemView(context);
    }

    public void setData(@NonNull NavigationConfigData data) {
        if (getMenu() == null) return;
        // An exception anywhere in the loop is printed and ends the loop, so items after the
        // failing one keep their previous look.
        try {
            for (int i = 0; i < getMenu().size(); i++) {
                MenuItem menuItem = getMenu().getItem(i);
                NavigationBarItemView itemView = findItemView(menuItem.getItemId());
                NavigationTabConfigData config;
                switch (i) {
                    case 0:
                        config = data.getHomeItem();
                        break;
                    case 1:
                        config = data.getExploreItem();
                        break;
                    case 2:
                        config = data.getMessageItem();
                        break;
                    case 3:
                        config = data.getMeItem();
                        break;
                    default:
                        config = null;
                        break;
                }
                if (itemView instanceof SvgaBottomNavigationItemView && config != null) {
                    // 设置标题选中/非选中状态颜色
                    int selectedColor;
                    try {
                        // A malformed or missing remote color, or a failure in getLastFontColor,
                        // falls back to #9A76FF.
                        selectedColor = Color.parseColor(SvgaBottomNavigationRemoteManager.INSTANCE.getLastFontColor());
                    } catch (Exception e) {
                        selectedColor = Color.parseColor("#9A76FF");
                    }
                    // The minus sign marks the not-selected state. ColorStateList uses the first
                    // matching row, so unselected titles get #9DAAB0 and selected titles get the
                    // chosen color.
                    int[][] states = new int[][]{
                            new int[]{-android.R.attr.state_selected},
                            new int[]{android.R.attr.state_selected}
                    };

                    int[] color = new int[]{
                            Color.parseColor("#9DAAB0"),
                            selectedColor
                    };
                    itemView.setTextColor(new ColorStateList(states, color));

                    // 设置选中/非选中svga动画
                    if (config.getSelectImg() != null && config.getSelectImg().contains(".svga")) {
                        String keyPrefix = data.getVersion() + "s_";
                        String selectedKey = keyPrefix + config.getSelectImg();
                        SvgaBottomNavigationRemoteManager.INSTANCE.loadTabSvgaFileStream(
                                data.getVersion(),
                                config.getSelectImg(),
                                config.getUnSelectImg(),
                                new MenuItemHolder(menuItem, (SvgaBottomNavigationItemView) itemView, selectedKey, i)
                        );
                    } else {
                        // Every other config, including one with a null select image, gets a
                        // state-list drawable instead.
                        SvgaBottomNavigationRemoteManager.INSTANCE.loadTabStateListDrawable(i, config, new ForwardingCallback(menuItem, 0));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
