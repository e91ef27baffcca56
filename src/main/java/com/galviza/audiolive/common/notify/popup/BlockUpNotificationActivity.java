/*
 * Shows one notification as a popup activity. It is started with a notification parcelable under
 * "notification_info" and fills in the title, the current time, the body and an optional picture,
 * reporting show, close and read events. A later intent to the running instance goes through
 * onNewIntent and replaces the content. Static fields share state with other code: isShowing is
 * set true in onResume and onNewIntent and false in onDestroy. When remote config sets
 * popup_dismiss_delay above zero, the popup closes itself after that many seconds.
 */
package com.galviza.audiolive.common.notify.popup;

import com.galviza.audiolive.common.report.ReportBuilder;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.firebase.FirebaseApp;
import com.soldaren.melnorix.R;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.notify.MelnoRixNotification;
import com.galviza.audiolive.common.utils.AppHelper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util2.ImageLoader;

public class BlockUpNotificationActivity extends BaseActivity implements View.OnClickListener {
    public static final String NOTIFICATION_INFO = "notification_info";
    public static boolean isShowing = false;
    public static long lastShowTime = 0;
    public static String lastActionUrl;
    /**
     * Bound to the looper of the thread that creates the activity; onDestroy clears it, so a
     * pending auto-dismiss never runs after destruction.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());
    private TextView mContentTv;
    private MelnoRixNotification mInfo;
    private ImageView mNewsPicIv;
    private TextView mTimeTv;
    private TextView mTitleTv;

    // Marks the activity as having called through to super so a failed onResume does not crash.
    private void callUpActivity() {
        try {
            Field field = Activity.class.getDeclaredField("mCalled");
            field.setAccessible(true);
            field.setBoolean(this, true);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void handleInfo(MelnoRixNotification info) {
        this.mTitleTv.setText(info.getTitle());
        Date date = new Date();
        // The time shown is the device clock at the moment the popup is filled, in 24-hour form
        // with the US locale (for example 14:05), not a time carried by the notification.
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(date);
        this.mTimeTv.setText(time);
        this.mContentTv.setText(info.getBody());
        // A null or empty picture URL hides the image view, so the text takes the space.
        if (TextUtils.isEmpty(info.getPicUrl())) {
            this.mNewsPicIv.setVisibility(View.GONE);
        } else {
            ImageLoader.load(this.mNewsPicIv, info.getPicUrl(), R.drawable.ic_default, R.drawable.ic_default);
            this.mNewsPicIv.setVisibility(View.VISIBLE);
        }
        // Reads the URL from mInfo rather than the argument, so mInfo must be set before this
        // call; onCreate and onNewIntent both set it first.
        new ReportBuilder().eventName("pop_up_show").itemId(this.mInfo.getActionUrl()).send();
        // Records the most recently shown popup for readers outside this class.
        lastActionUrl = info.getActionUrl();
        lastShowTime = System.currentTimeMillis();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 turns off the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            new ReportBuilder().eventName("pop_up_close").itemId(this.mInfo.getActionUrl()).send();
            finish();
        } else if (id == R.id.root_popup || id == R.id.tv_content || id == R.id.iv_pic) {
            if (TextUtils.isEmpty(this.mInfo.getActionUrl())) {
                return;
            }
            UIRouter UIBusService = AppHelper.getUIBusService();
            if (UIBusService != null) {
                UIBusService.openUri(this.mInfo.getActionUrl(), null);
            }
            new ReportBuilder().eventName("pop_up_read").itemId(this.mInfo.getActionUrl()).send();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from requesting portrait is swallowed so the popup still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_mini_block_up_notification);
        this.mTitleTv = (TextView) findViewById(R.id.tv_title);
        this.mContentTv = (TextView) findViewById(R.id.tv_content);
        this.mNewsPicIv = (ImageView) findViewById(R.id.iv_pic);
        this.mTimeTv = (TextView) findViewById(R.id.tv_time);
        this.mContentTv.setOnClickListener(this);
        this.mNewsPicIv.setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.root_popup).setOnClickListener(this);
        MelnoRixNotification extra = (MelnoRixNotification) getIntent().getParcelableExtra("notification_info");
        this.mInfo = extra;
        // A missing extra closes the activity at once, before any event is reported.
        if (extra != null) {
            handleInfo(extra);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
        // Turn Firebase data collection on by default if it is not enabled yet.
        if (!FirebaseApp.getInstance().isDataCollectionDefaultEnabled()) {
            FirebaseApp.getInstance().setDataCollectionDefaultEnabled(Boolean.TRUE);
        }
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isShowing = true;
        // setIntent makes getIntent return the new intent. An intent without the extra leaves the
        // current content on screen, but isShowing has already been set true.
        setIntent(intent);
        MelnoRixNotification extra = (MelnoRixNotification) getIntent().getParcelableExtra("notification_info");
        if (extra == null) {
            return;
        }
        this.mInfo = extra;
        handleInfo(extra);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            callUpActivity();
            e.printStackTrace();
        }
        isShowing = true;
        // The value is in seconds and is multiplied to milliseconds, so 5 becomes 5000. Zero or a
        // negative value means no auto-dismiss. Each resume posts another delayed finish, and
        // nothing here removes the earlier ones.
        long delay = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("popup_dismiss_delay");
        if (delay > 0) {
            this.mHandler.postDelayed(this::finish, delay * 1000);
        }
    }
}
