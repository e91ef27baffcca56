/*
 * Manages two overlay windows added through WindowManager over an activity: a floating entry frame
 * anchored bottom-right and a full-width log text view anchored top-left. floatingActivityHashcode
 * records which activity owns the entry, with 0 meaning none, so only one entry exists and only
 * its owner can remove it. The windowManager and layoutParams fields are shared by both show
 * methods and overwritten by whichever ran last, and hideLogView removes the log view through that
 * last manager. logCache keeps the latest log text so a rebuilt log view shows it again.
 */
package com.netease.caipiao.dcsdk.circle;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.circle.ui.FloatingFrame;
import com.netease.caipiao.dcsdk.circle.widget.FloatingTextView;
import com.netease.caipiao.dcsdk.utils.ViewUtils;

public class FloatingUtils {

    public static FloatingFrame floatingFrame;

    private static ClipboardManager clipboardManager;
    private static WindowManager.LayoutParams layoutParams;
    private static String logCache;
    private static FloatingTextView logView;
    private static WindowManager windowManager;

    /**
     * Holds the owning activity's hashCode; volatile makes a write on one thread visible to later
     * show and hide checks on another.
     */
    private static volatile int floatingActivityHashcode;

    private FloatingUtils() {

    }

    /**
     * The clipboard service is fetched once and cached; with no log view shown nothing is copied
     * and no toast appears.
     */
    public static void copyLog() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) Sprite.getInstance().getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (logView != null) {
            clipboardManager.setText(logView.getText());
            Toast.makeText(Sprite.getInstance().getApplicationContext(), "复制成功", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The log view is hidden for any activity, but the entry frame is removed only when this
     * activity is the one that added it; the hashcode is reset to 0 so showFloatingEntry can add a
     * new one.
     */
    public static void hideFloatingEntry(Activity activity) {
        hideLogView();
        if (floatingFrame != null && floatingActivityHashcode == activity.hashCode()) {
            floatingActivityHashcode = 0;
            WindowManager windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
            windowManager.removeView(floatingFrame);
            floatingFrame = null;
        }
    }

    public static void hideLogView() {
        if (logView != null && windowManager != null) {
            windowManager.removeView(logView);
            logView = null;
        }
    }

    public static void showFloatingEntry(Activity activity) {
        // A non-zero hashcode means an entry is already attached, possibly to another activity, so
        // the call is ignored until hideFloatingEntry runs for that owner.
        if (floatingActivityHashcode == 0) {
            floatingFrame = new FloatingFrame(activity);

            windowManager = (WindowManager) activity
                    .getSystemService(Activity.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            // FLAG_NOT_FOCUSABLE lets key input keep going to the activity window beneath. With
            // RIGHT|BOTTOM gravity, x and y are offsets from the right and bottom edges, here 10dp
            // and 30dp converted to pixels.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            layoutParams.x = ViewUtils.getPixelByDip(activity, 10);
            layoutParams.y = ViewUtils.getPixelByDip(activity, 30);
            layoutParams.format = PixelFormat.TRANSPARENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowManager.addView(floatingFrame, layoutParams);
            // The hashcode is set last, so if addView throws it stays 0 and a later call can try
            // again.
            floatingFrame.updateState();
            floatingActivityHashcode = activity.hashCode();
        }
    }

    /**
     * Always rebuilds the view: any existing one is removed first, then the cached text is
     * restored unless it is null or empty.
     */
    public static void showLogView() {
        Activity activity = Sprite.getInstance().getCurrentActivity();
        if (activity != null) {
            hideLogView();
            logView = new FloatingTextView(activity);
            logView.setMinHeight(ViewUtils.getPixelByDip(Sprite.getInstance().getApplicationContext(), 50));
            logView.setTextIsSelectable(true);
            if (!TextUtils.isEmpty(logCache)) {
                logView.setText(logCache);
            }
            windowManager = (WindowManager) activity
                    .getSystemService(Activity.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = ViewUtils.getPixelByDip(activity, 0);
            layoutParams.y = ViewUtils.getPixelByDip(activity, 0);
            layoutParams.format = PixelFormat.TRANSPARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowManager.addView(logView, layoutParams);
        }
    }

    /**
     * Null or empty text, or no visible log view, leaves both the cache and the view unchanged;
     * text arriving while the view is hidden is therefore not cached.
     */
    public static void updateLogView(String log) {
        if (logView != null && !TextUtils.isEmpty(log)) {
            logCache = log;
            logView.setText(log);
        }
    }

}
