/*
 * Implements a draggable floating control with two FloatingActionMenu children. The mode menu
 * (floatingActionMenu) picks a mode, and the tool bar (floatingActionBar) shows buttons that act
 * within that mode. Clicking a mode item closes the menu with that item. onClose turns the item
 * into a state code, and updateState then sets the toggle icon, which bar buttons are shown and
 * the Sprite switches. The code is kept in a static field that onClick reads to decide what
 * select, customname and screenshot do. While both menus are closed, the frame intercepts touches
 * so it can be dragged, and a release with little movement counts as a tap on the menu button.
 */
package com.netease.caipiao.dcsdk.circle.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.soldaren.melnorix.R;
import com.netease.caipiao.dcsdk.SnapshotManager;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.callback.CallbackType;
import com.netease.caipiao.dcsdk.circle.CircleAgent;
import com.netease.caipiao.dcsdk.circle.FloatingUtils;
import com.netease.caipiao.dcsdk.circle.request.PagesConfigRequest;
import com.netease.caipiao.dcsdk.circle.widget.FloatingActionButton;
import com.netease.caipiao.dcsdk.circle.widget.FloatingActionMenu;
import com.netease.caipiao.dcsdk.constants.Constants;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.utils.FieldUtils;
import com.netease.caipiao.dcsdk.utils.ViewUtils;

public class FloatingFrame extends FrameLayout implements FloatingActionMenu.OnMenuCloseListener, View.OnClickListener {

    /**
     * State codes run from 0 to 14; updateState handles each one, but STATE_LOG_ON and
     * STATE_LOG_OFF change nothing there.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOG_MODE = 1;
    public static final int STATE_LOG_ON = 2;
    public static final int STATE_LOG_OFF = 3;
    public static final int STATE_AUTO_SCREENSHOT_MODE = 4;
    public static final int STATE_KVC_MODE = 5;
    public static final int STATE_KVC_ON = 6;
    public static final int STATE_KVC_OFF = 7;
    public static final int STATE_MANNUL_SCREENSHOT_MODE = 8;
    public static final int STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_ON = 9;
    public static final int STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_OFF = 10;
    public static final int STATE_VIEW_MODE = 11;
    public static final int STATE_VIEW_ON = 12;
    public static final int STATE_VIEW_OFF = 13;
    /**
     * Set only by onClose when the notification item is chosen.
     */
    private static final int STATE_NOTIFICATION = 14;
    /**
     * Static, so one value is shared by every FloatingFrame instance; the no-argument updateState
     * re-applies it.
     */
    public static int state = STATE_IDLE;

    /**
     * 可收缩的菜单
     **/
    private final FloatingActionMenu floatingActionBar;

    /**
     * Window placement of this frame; its x and y are rewritten on every drag step.
     */
    private WindowManager.LayoutParams params;

    /**
     * 悬浮窗切换按钮
     **/
    private final FloatingActionMenu floatingActionMenu;

    private WindowManager windowManager;

    /**
     * Touch point inside the frame at ACTION_DOWN. It is subtracted from the finger position so
     * the grabbed spot stays under the finger.
     */
    private float mTouchStartX;

    private float mTouchStartY;

    /**
     * Finger position in raw screen coordinates, with y reduced by the status bar height.
     */
    private float x;

    private float y;

    /**
     * Raw coordinates at ACTION_UP, compared with startRawX and startRawY to tell a tap from a
     * drag.
     */
    private float endRawX;

    private float endRawY;

    /**
     * Raw coordinates at ACTION_DOWN, the reference for the tap test.
     */
    private float startRawX;

    private float startRawY;

    /**
     * Largest movement in both axes that still counts as a tap: 15dp, or 45px at density 3. Field
     * initializers run after super(context), so getContext() is already set here.
     */
    private float threshold = ViewUtils.getPixelByDip(getContext(), 15);

    /**
     * Zero until the first handled touch measures it, then cached.
     */
    private float statusBarHeight;

    /**
     * Items of the mode menu, looked up in the constructor.
     */
    private FloatingActionButton notification = null;
    private FloatingActionButton log = null;
    private FloatingActionButton auto = null;
    private FloatingActionButton kvc = null;
    private FloatingActionButton manual = null;
    private FloatingActionButton view = null;

    /**
     * Buttons of the tool bar, shown per mode by updateState.
     */
    private FloatingActionButton select = null;
    private FloatingActionButton customname = null;
    private FloatingActionButton screenshot = null;
    private FloatingActionButton copylog = null;


    /**
     * The frame must later be added to windowManager with params; updateViewPosition only updates
     * that layout.
     */
    public FloatingFrame(Context context) {
        super(context);

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // 设置LayoutParams(全局变量）相关参数
        params = new WindowManager.LayoutParams();
        // The window is not focusable, so it does not take key focus. With the top-left gravity
        // set next, params.x and params.y are offsets from the screen's top-left corner.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 以屏幕左上角为原点
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.format = PixelFormat.TRANSLUCENT;  //设置图片格式，效果为背景透明
        //设置悬浮窗口长宽
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        // Both menus are inflated from Sprite's resource context, which must be available when the
        // frame is built. The parent is null, so the layout params given to addView below are the
        // ones that apply.
        floatingActionMenu = (FloatingActionMenu) LayoutInflater.from(Sprite.getInstance().getResContext().get()).inflate(R.layout.floating_action_menu, null);
        floatingActionBar = (FloatingActionMenu) LayoutInflater.from(Sprite.getInstance().getResContext().get()).inflate(R.layout.floating_action_bar, null);

        if (floatingActionMenu != null) {
            floatingActionMenu.setIconAnimated(true);
            floatingActionMenu.setAnimated(true);
            notification = (FloatingActionButton) floatingActionMenu.findViewById(R.id.item_notification);
            log = (FloatingActionButton) floatingActionMenu.findViewById(R.id.item_log);
            auto = (FloatingActionButton) floatingActionMenu.findViewById(R.id.item_auto);
            kvc = (FloatingActionButton) floatingActionMenu.findViewById(R.id.item_kvc);
            manual = (FloatingActionButton) floatingActionMenu.findViewById(R.id.item_manual);
            view = (FloatingActionButton) floatingActionMenu.findViewById(R.id.item_view);
            floatingActionMenu.setOnMenuCloseListener(this);
            // Every item click goes to onClick, and the menu's close callback goes to onClose.
            notification.setOnClickListener(this);
            log.setOnClickListener(this);
            auto.setOnClickListener(this);
            kvc.setOnClickListener(this);
            manual.setOnClickListener(this);
            view.setOnClickListener(this);
            // The menu button's own clicks also land in onClick, in its first branch.
            floatingActionMenu.setOnMenuButtonClickListener(this);
        }

        if (floatingActionBar != null) {
            floatingActionBar.setIconAnimated(true);
            floatingActionBar.setAnimated(true);
            select = (FloatingActionButton) floatingActionBar.findViewById(R.id.select);
            customname = (FloatingActionButton) floatingActionBar.findViewById(R.id.customname);
            screenshot = (FloatingActionButton) floatingActionBar.findViewById(R.id.screenshot);
            copylog = (FloatingActionButton) floatingActionBar.findViewById(R.id.copylog);
            select.setOnClickListener(this);
            copylog.setOnClickListener(this);
            customname.setOnClickListener(this);
            screenshot.setOnClickListener(this);
        }
        // Both menus are anchored bottom-right with the same params. The bar is added first, so
        // the menu is drawn above it.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
        addView(floatingActionBar, params);
        addView(floatingActionMenu, params);
    }

    /**
     * GONE takes the bar buttons out of layout; each mode in updateState makes its own buttons
     * VISIBLE again.
     */
    private void hideAllActionBar() {
        if (floatingActionBar != null) {
            floatingActionBar.findViewById(R.id.select).setVisibility(GONE);
            floatingActionBar.findViewById(R.id.customname).setVisibility(GONE);
            floatingActionBar.findViewById(R.id.screenshot).setVisibility(GONE);
            floatingActionBar.findViewById(R.id.copylog).setVisibility(GONE);
        }
    }

    /**
     * Runs after every menu close, so the items stay hidden until showAllActionMenu restores them.
     */
    private void hideAllActionMenu() {
        if (floatingActionMenu != null) {
            floatingActionMenu.findViewById(R.id.item_notification).setVisibility(GONE);
            floatingActionMenu.findViewById(R.id.item_log).setVisibility(GONE);
            floatingActionMenu.findViewById(R.id.item_auto).setVisibility(GONE);
            floatingActionMenu.findViewById(R.id.item_kvc).setVisibility(GONE);
            floatingActionMenu.findViewById(R.id.item_manual).setVisibility(GONE);
            floatingActionMenu.findViewById(R.id.item_view).setVisibility(GONE);
        }
    }

    /**
     * Items go from GONE back to INVISIBLE, taking layout space again without being drawn; onClick
     * calls this just before floatingActionMenu.open.
     */
    private void showAllActionMenu() {
        if (floatingActionMenu != null) {
            floatingActionMenu.findViewById(R.id.item_notification).setVisibility(INVISIBLE);
            floatingActionMenu.findViewById(R.id.item_log).setVisibility(INVISIBLE);
            floatingActionMenu.findViewById(R.id.item_auto).setVisibility(INVISIBLE);
            floatingActionMenu.findViewById(R.id.item_kvc).setVisibility(INVISIBLE);
            floatingActionMenu.findViewById(R.id.item_manual).setVisibility(INVISIBLE);
            floatingActionMenu.findViewById(R.id.item_view).setVisibility(INVISIBLE);
        }
    }

    /**
     * 更新悬浮窗位置
     */
    private void updateViewPosition() {
        //更新浮动窗口位置参数
        params.x = (int) (x - mTouchStartX);
        // Worked example: the finger is at raw (500, 900), the status bar is 60 and the frame was
        // grabbed at (20, 30). Then x = 500, y = 840, and the frame moves to (480, 810).
        params.y = (int) (y - mTouchStartY);
        windowManager.updateViewLayout(this, params);  //刷新显示
    }

    @Override
    public void onClick(View v) {
        // In idle, the menu button opens or closes the mode menu. In any other state, it returns
        // everything to idle, which turns off all modes and closes both menus.
        if (v == floatingActionMenu.getMenuButton()) {
            // .getMenuButton是<FloatingActionButton />
            if (state == STATE_IDLE) {
                if (floatingActionMenu.isOpened()) {
                    floatingActionMenu.close(true, floatingActionMenu.getMenuButton());
                } else {
                    showAllActionMenu();
                    floatingActionMenu.open(true);
                }
            } else {
                state = STATE_IDLE;
                updateState(state);
            }
        } else if (v == notification || v == log || v == auto || v == kvc || v == manual || v == view) {
            // Side effects that must happen at selection time run first. The menu is then closed
            // with the clicked item, which onClose compares against the items to choose the new
            // state. The kvc and view items set nothing here; their circle switch is turned on in
            // updateState.
            if (v == log) {
                Logger.setDebugSwitchOn(true);
            } else if (v == auto) {
                // Clears Sprite's collected page names before page config is enabled.
                Sprite.getInstance().getPageNames().clear();
                Sprite.getInstance().setEnablePageConfig(true);
            } else if (v == manual) {
                Sprite.getInstance().setSnapshotMode(Constants.SNAPSHOT_MODE_MANUAL);
            }
            floatingActionMenu.close(true, v);
        } else if (v == select) {
            // From a MODE state, select goes to OFF, because entering the mode already enabled
            // circle with the select_on icon. After that, ON and OFF alternate. For example,
            // KVC_MODE gives KVC_OFF with circle off, then the next click gives KVC_ON. Any other
            // state is left as is, but updateState still re-applies it.
            switch (state) {
                case STATE_KVC_MODE:
                    state = STATE_KVC_OFF;
                    Sprite.getInstance().setEnableCircle(false);
                    break;
                case STATE_KVC_ON:
                    state = STATE_KVC_OFF;
                    Sprite.getInstance().setEnableCircle(false);
                    break;
                case STATE_KVC_OFF:
                    state = STATE_KVC_ON;
                    Sprite.getInstance().setEnableCircle(true);
                    break;
                case STATE_VIEW_MODE:
                    state = STATE_VIEW_OFF;
                    Sprite.getInstance().setEnableCircle(false);
                    break;
                case STATE_VIEW_ON:
                    state = STATE_VIEW_OFF;
                    Sprite.getInstance().setEnableCircle(false);
                    break;
                case STATE_VIEW_OFF:
                    state = STATE_VIEW_ON;
                    Sprite.getInstance().setEnableCircle(true);
                    break;
                default:
                    break;
            }
            updateState(state);
        } else if (v == copylog) {
            // Acts the same in every state.
            FloatingUtils.copyLog();
        } else if (v == customname) {
            // Starting from the mode state, the custom-name switch goes ON, then alternates
            // between ON and OFF. Other states are unchanged.
            switch (state) {
                case STATE_MANNUL_SCREENSHOT_MODE:
                    state = STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_ON;
                    break;
                case STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_ON:
                    state = STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_OFF;
                    break;
                case STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_OFF:
                    state = STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_ON;
                    break;
                default:
                    break;
            }
            updateState(state);
        } else if (v == screenshot) {
            // With custom naming off, both the mode state and CUSTOM_NAME_OFF capture the current
            // activity, named after its simple class name, and pass the image to configPage.
            // CUSTOM_NAME_ON opens the naming dialog instead. With no current activity, nothing
            // happens.
            switch (state) {
                case STATE_MANNUL_SCREENSHOT_MODE:
                    Activity activity = Sprite.getInstance().getCurrentActivity();
                    if (activity != null) {
                        // The file name shown in the toast is the activity's simple class name
                        // plus ".png".
                        PagesConfigRequest.configPage(activity.getClass().getSimpleName(), null, SnapshotManager.getInstance().takeSnap(activity));
                        Toast.makeText(Sprite.getInstance().getApplicationContext(), "手动截屏成功\n" + activity.getClass().getSimpleName() + ".png", Toast.LENGTH_LONG).show();
                    }
                    break;
                case STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_ON:
                    CircleAgent.showSnapshotDialog();
                    break;
                case STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_OFF:
                    Activity currentActivity = Sprite.getInstance().getCurrentActivity();
                    if (currentActivity != null) {
                        PagesConfigRequest.configPage(currentActivity.getClass().getSimpleName(), null, SnapshotManager.getInstance().takeSnap(currentActivity));
                        Toast.makeText(Sprite.getInstance().getApplicationContext(), "手动截屏成功\n" + currentActivity.getClass().getSimpleName() + ".png", Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClose(View v) {

        // Each mode item maps to one state; any other closing view leaves state unchanged. Hiding
        // the items and applying the state happen in every case.
        if (v == notification) {
            state = STATE_NOTIFICATION;
            // The notification is shown at selection time; updateState(STATE_IDLE) cancels it
            // later.
            CircleAgent.showNotification();
        } else if (v == log) {
            state = STATE_LOG_MODE;
        } else if (v == auto) {
            state = STATE_AUTO_SCREENSHOT_MODE;
        } else if (v == kvc) {
            state = STATE_KVC_MODE;
        } else if (v == manual) {
            state = STATE_MANNUL_SCREENSHOT_MODE;
        } else if (v == view) {
            state = STATE_VIEW_MODE;
        }
        hideAllActionMenu();
        updateState(state);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are taken from the children only while both menus exist and are closed.
        // Returning true sends the whole gesture to onTouchEvent, which drags the frame. While
        // either menu is open, its buttons receive touches normally.
        if (floatingActionBar == null || floatingActionBar.isOpened()) {
            return super.onInterceptTouchEvent(ev);
        }
        if (floatingActionMenu == null || floatingActionMenu.isOpened()) {
            return super.onInterceptTouchEvent(ev);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same guard as onInterceptTouchEvent: with a menu open, touches get default handling and
        // no drag.
        if (floatingActionBar == null || floatingActionBar.isOpened()) {
            return super.onTouchEvent(event);
        }
        if (floatingActionMenu == null || floatingActionMenu.isOpened()) {
            return super.onTouchEvent(event);
        }
        // The top of the visible display frame is used as the status bar height. If it measures 0,
        // it is measured again on the next touch.
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }
        //获取相对屏幕的坐标，即以屏幕左上角为原点
        x = event.getRawX();
        // Raw coordinates are used because the frame itself moves during a drag, so its local
        // coordinates would shift with it.
        y = event.getRawY() - statusBarHeight;
        switch (event.getAction()) {
            // A cancelled gesture neither moves the frame nor counts as a tap.
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                // The tap test below uses raw coordinates on both ends, so the status bar offset
                // does not affect it.
                endRawX = event.getRawX();
                endRawY = event.getRawY();
                // The final position is committed on up before the tap check.
                updateViewPosition();
                // 移动距离很小时视为点击，通过反射调用菜单按钮的点击监听
                if (Math.abs(endRawX - startRawX) < threshold && Math.abs(endRawY - startRawY) < threshold) {
                    // Because interception kept the tap from reaching the menu button, its click
                    // listener is read by reflection and called directly. The code reads View's
                    // mListenerInfo, then the field named by CallbackType.ON_CLICK. If either read
                    // fails, a stack trace is printed and no click happens. For example, a move of
                    // 10px against a 45px threshold counts as a tap.
                    FloatingActionButton button = floatingActionMenu.getMenuButton();
                    if (button != null) {
                        Object object = null;
                        try {
                            object = FieldUtils.readField(button, "mListenerInfo");
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        View.OnClickListener listener = null;
                        if (object != null) {
                            try {
                                listener = (View.OnClickListener) FieldUtils.readField(object, CallbackType.ON_CLICK.getCallbackName());
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            if (listener != null) {
                                listener.onClick(button);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                //设置初始位置
                // x,y是相对整个显示区（statusBar+titleBar+ContentView）左上角的坐标
                // mTouchStartX, mTouchStartY是相对自己的view的左上角的坐标
                startRawX = event.getRawX();
                // Start point for the tap test against the ACTION_UP position.
                startRawY = event.getRawY();
                mTouchStartX = event.getX();
                // Offsets within the frame, kept for the whole drag by updateViewPosition.
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move step repositions the window under the finger.
                updateViewPosition();
                break;
            default:
                break;
        }
        // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this view.
        return true;
    }


    /**
     * Re-applies the shared static state to this frame's views.
     */
    public void updateState() {
        updateState(state);
    }

    /**
     * 更新浮动窗口图标 接口方法
     */
    public void updateState(int mState) {
        // The static state is stored before acting, so onClick and onClose read the state that was
        // last applied.
        state = mState;
        // The toggle icon is set only when both the icon and the resource context are present.
        ImageView toggleImg = floatingActionMenu == null ? null : floatingActionMenu.getImageToggle();
        Context context = Sprite.getInstance().getResContext().get();
        switch (mState) {
            // Idle turns off debug logging, snapshot mode, page config and circle. It also hides
            // the log view and bar buttons, cancels the notification and closes both menus.
            case STATE_IDLE:
                hideAllActionBar();
                FloatingUtils.hideLogView();
                CircleAgent.cancelNotification();
                Logger.setDebugSwitchOn(false);
                Sprite.getInstance().setSnapshotMode(Constants.SNAPSHOT_MODE_DISABLE);
                Sprite.getInstance().setEnablePageConfig(false);
                Sprite.getInstance().setEnableCircle(false);
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.all_off));
                }
                floatingActionBar.close(true);
                floatingActionMenu.close(true);
                return;
            // The log ON and OFF codes leave the views and switches untouched.
            case STATE_LOG_OFF:
                break;
            case STATE_LOG_ON:
                break;
            // Log mode shows only the copylog button and opens the bar along with the log view.
            case STATE_LOG_MODE:
                hideAllActionBar();
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.log));
                }
                copylog.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                FloatingUtils.showLogView();
                return;
            // Auto mode only hides the bar buttons and sets the icon; the bar is neither opened
            // nor closed here.
            case STATE_AUTO_SCREENSHOT_MODE:
                hideAllActionBar();
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.auto));
                }
                break;
            // Entering kvc mode shows select with the on icon and enables circle, which is why the
            // first select click in onClick goes to OFF.
            case STATE_KVC_MODE:
                hideAllActionBar();
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.kvc));
                }
                select.setImageDrawable(context.getResources().getDrawable(R.drawable.select_on));
                select.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                Sprite.getInstance().setEnableCircle(true);
                return;
            // The ON and OFF variants keep the other bar buttons as they are and leave the circle
            // switch to onClick, which already set it.
            case STATE_KVC_ON:
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.kvc));
                }
                select.setImageDrawable(context.getResources().getDrawable(R.drawable.select_on));
                select.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                return;
            case STATE_KVC_OFF:
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.kvc));
                }
                select.setImageDrawable(context.getResources().getDrawable(R.drawable.select_off));
                select.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                return;
            // Manual mode starts with the custom-name icon off; a screenshot click then behaves as
            // in CUSTOM_NAME_OFF.
            case STATE_MANNUL_SCREENSHOT_MODE:
                hideAllActionBar();
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.manual));
                }
                customname.setImageDrawable(context.getResources().getDrawable(R.drawable.switch_off));
                customname.setVisibility(VISIBLE);
                screenshot.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                return;
            // Only the custom-name icon differs between the ON and OFF codes; the same two buttons
            // stay visible.
            case STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_ON:
                customname.setImageDrawable(context.getResources().getDrawable(R.drawable.switch_on));
                customname.setVisibility(VISIBLE);
                screenshot.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                return;
            case STATE_MANNUL_SCREENSHOT_CUSTOM_NAME_OFF:
                customname.setImageDrawable(context.getResources().getDrawable(R.drawable.switch_off));
                customname.setVisibility(VISIBLE);
                screenshot.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                return;
            // View mode mirrors kvc mode with its own icon: select shows on and circle is enabled.
            case STATE_VIEW_MODE:
                hideAllActionBar();
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.view));
                }
                select.setImageDrawable(context.getResources().getDrawable(R.drawable.select_on));
                select.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                Sprite.getInstance().setEnableCircle(true);
                return;
            case STATE_VIEW_ON:
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.view));
                }
                select.setImageDrawable(context.getResources().getDrawable(R.drawable.select_on));
                select.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                return;
            case STATE_VIEW_OFF:
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.view));
                }
                select.setImageDrawable(context.getResources().getDrawable(R.drawable.select_off));
                select.setVisibility(VISIBLE);
                floatingActionBar.open(true);
                return;
            // Notification mode hides the log view and bar buttons and closes both menus, but
            // leaves the Sprite switches as they were.
            case STATE_NOTIFICATION:
                hideAllActionBar();
                FloatingUtils.hideLogView();
                if (toggleImg != null && context != null) {
                    toggleImg.setImageDrawable(context.getResources().getDrawable(R.drawable.notification));
                }
                floatingActionBar.close(true);
                floatingActionMenu.close(true);
            default:
                break;

        }
    }
}
