/*
 * A BottomNavigationView whose menu view is an SvgaBottomNavigationMenuView, so setDynamicConfig
 * can restyle the bar from a NavigationConfigData. When the config has a non-empty version, it
 * requests the bar background through SvgaBottomNavigationRemoteManager and hands the config to
 * the menu view. When the config is missing or its version is empty, it resets items 0 to 3 to
 * bundled selector drawables.
 */
package com.galviza.audiolive.common.widget.bottomnavigation;

import app.events.EventForwarder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.data.NavigationConfigData;
import com.galviza.audiolive.common.utils.SvgaBottomNavigationRemoteManager;

@SuppressLint("RestrictedApi")
public class SvgaBottomNavigationView extends BottomNavigationView {
    public static final int DEFAULT_INDEX = 0;

    public SvgaBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public final NavigationBarMenuView createNavigationBarMenuView(@NonNull Context context) {
        // The base view builds its menu view through this hook, and both instanceof checks in
        // setDynamicConfig depend on it returning this type.
        return new SvgaBottomNavigationMenuView(context);
    }

    public void setDynamicConfig(NavigationConfigData data) {
        // TextUtils.isEmpty treats a null version like an empty one, so both take the fallback
        // branch.
        if (data != null && !TextUtils.isEmpty(data.getVersion())) {
            SvgaBottomNavigationRemoteManager.INSTANCE.loadIconImageDrawable(
                    data.getVersion(), data.getBackground(),
                    new EventForwarder(this, 0)
            );
            // 导航图片
            MenuView menuView = getMenuView();
            if (menuView instanceof SvgaBottomNavigationMenuView) {
                ((SvgaBottomNavigationMenuView)menuView).setData(data);
            }
        } else {
            MenuView menuView = getMenuView();
            if (menuView instanceof SvgaBottomNavigationMenuView) {
                NavigationBarMenuView itemView = (SvgaBottomNavigationMenuView)menuView;
                // Items past position 3 keep their current icons, and any exception quietly ends
                // the reset.
                if (getMenu() == null) return;
                try {
                    for (int i = 0; i < getMenu().size(); i++) {
                        MenuItem menuItem = getMenu().getItem(i);
                        switch (i) {
                            case 0:
                                menuItem.setIcon(R.drawable.selector_tab_home);
                                break;
                            case 1:
                                menuItem.setIcon(R.drawable.selector_tab_game);
                                break;
                            case 2:
                                menuItem.setIcon(R.drawable.selector_tab_message);
                                break;
                            case 3:
                                menuItem.setIcon(R.drawable.selector_tab_me);
                                break;
                        }
                    }
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
