/*
 * Keeps a menu item, its navigation item view, a title and an index together as one immutable
 * value for the SVGA file callback, and adds no behaviour beyond holding them.
 */
package app.events;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarItemView;
import com.galviza.audiolive.common.utils.SvgaBottomNavigationRemoteManager;
import com.galviza.audiolive.common.widget.bottomnavigation.SvgaBottomNavigationItemView;

public final class MenuItemHolder implements SvgaBottomNavigationRemoteManager.SvgaFileCallback {

    public final MenuItem menuItem;

    public final NavigationBarItemView navItemView;

    public final String title;

    public final int index;

    /**
     * The view is accepted as the SVGA item view but stored under its NavigationBarItemView
     * supertype.
     */
    public MenuItemHolder(MenuItem menuItem, SvgaBottomNavigationItemView navItemView, String title, int index) {
        this.menuItem = menuItem;
        this.navItemView = navItemView;
        this.title = title;
        this.index = index;
    }
}
