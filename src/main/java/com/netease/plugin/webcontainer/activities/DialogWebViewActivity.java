/*
 * Shows a web page as a full-screen overlay with a transparent background. The window is stretched
 * to the parent's size, the title bar is hidden, the web frame gets a top margin and a rounded
 * background, and tapping the transparent content area finishes the activity. onCreate checks the
 * intent extras and passes them to refreshPage, which also runs again from onNewIntent.
 * refreshPage stores url and intentTag in fields that the share click, reloadWeb, onPause,
 * onResume and onDestroy read later. onResume and onPause post WebPageEvent timing on RxBus, and a
 * local finish receiver lives from the end of onCreate until onDestroy.
 */
package com.netease.plugin.webcontainer.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.AppLogger;

import com.netease.plugin.event.WebPageEvent;
import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.JSPluginServiceImpl;
import com.netease.plugin.webcontainer.R;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.plugin.webcontainer.utils.LibStatusBarUtil;
import com.netease.plugin.webcontainer.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import router.RouteNavigator;

import app.util2.JsonUtils;
import app.util2.RxBus;

/**
 * 以对话框样式展示网页的Activity，点击内容区域外关闭页面
 */
public class DialogWebViewActivity extends BaseWebViewActivity {


    /**
     * Registered only at the end of onCreate, so it stays null when onCreate finishes early;
     * onDestroy checks for that before unregistering.
     */
    private WebFinishReceiver finishReceiver;

    /**
     * Wall-clock millis of the latest onResume; onPause subtracts it to get the visible time, e.g.
     * resumed at 10000 and paused at 13500 gives 3500.
     */
    private long onResumeTime = 0;

    /**
     * URL from the latest refreshPage extras, or null when they carried none.
     */
    private String url;

    /**
     * Splits the raw encoded query on '&' and takes each piece up to its first '=' (the whole
     * piece when there is none) as a name, URL-decoded as UTF-8; "a=1&b&c%20d=2" gives a, b and "c
     * d" in that order. A repeated name is kept once, and a name whose escapes cannot be decoded
     * is skipped after its stack trace is printed.
     */
    private static Set<String> getQueryParameterNames(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptySet();
        }
        Set<String> names = new LinkedHashSet<String>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;

            // An '=' found past this piece's '&' belongs to a later pair, so the name then runs to
            // the end of the piece.
            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }
            String name = query.substring(start, separator);
            try {
                names.add(URLDecoder.decode(name, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            // Steps past the '&'; with a trailing '&', as in "a=1&", start equals the length and
            // the loop ends without adding an empty name.
            start = end + 1;
        } while (start < query.length());

        return Collections.unmodifiableSet(names);
    }

    /**
     * Tag from the extras, echoed back in the end broadcast that onDestroy sends when it is
     * non-empty.
     */
    private String intentTag;


    /**
     * Maps each query name to Uri.getQueryParameter's value for it, which is the first value when
     * a name repeats; a null Uri gives an empty immutable map.
     */
    @NonNull
    private static Map<String, String> parseParams(Uri url1) {
        if (url1 == null) return Collections.emptyMap();
        Map<String, String> params = new HashMap<>();
        Set<String> names = getQueryParameterNames(url1);
        for (String name : names) {
            params.put(name, url1.getQueryParameter(name));
        }
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stretches the window to the full parent size so the transparent area around the web
        // frame covers the screen.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);


        // Without extras or a web view there is nothing to show, so the activity finishes before
        // any receiver is registered.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || webView == null) {
            finish();
            return;
        }

        LibStatusBarUtil.setLightMode(this);

        // When restored from saved state whose userAction flag is true, the page is closed instead
        // of rebuilt.
        boolean isRecreated = savedInstanceState != null && savedInstanceState.getBoolean("userAction");
        if (isRecreated) {
            finish();
            return;
        }

        // Loads the page first, then hands the title views and web view to the listener, then
        // starts listening for the finish broadcast.
        refreshPage(bundle);
        if (webViewEventListener != null) {
            webViewEventListener.onActivityCreate(getTitleView(), getRightTitleButton(), webView);
        }
        finishReceiver = new WebFinishReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("com.africa.news.action.JS_EVEN"));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(intentTag)) {
            Intent intent = Tools.getBroadCast("com.netease.plugin.webcontainer_ACTION_END");
            intent.putExtra("intentTag", intentTag);
            // Sent as a regular broadcast through the application context, not through
            // LocalBroadcastManager.
            getApplicationContext().sendBroadcast(intent);
        }

        if (webViewEventListener != null) {
            webViewEventListener.onActivityDestroy();
        }

        // Clears the webView field of every plugin in the service's map, so none of them keeps
        // pointing at this activity's web view.
        JSPluginServiceImpl service = BundleContextFactory.getInstance().getJSPluginServiceImpl();
        if (service != null && service.getJSPlugins() != null) {
            Iterator<LDJSPlugin> iterator = service.getJSPlugins().values().iterator();
            while (iterator.hasNext()) {
                iterator.next().webView = null;
            }
        }
        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // An intent without extras leaves the current page untouched.
        if (extras != null) {
            refreshPage(extras);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden only when the page is closing, not on an ordinary pause.
        if (isFinishing() && webView != null) {
            // dismiss keyboard
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        }
        // Reports leaving the page, with url and the millis since the last onResume.
        RxBus.Holder.INSTANCE.post(new WebPageEvent(url, false, System.currentTimeMillis() - onResumeTime));
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeTime = System.currentTimeMillis();
        // Reports entering the page with no duration; the matching onPause supplies it.
        RxBus.Holder.INSTANCE.post(new WebPageEvent(url, true, null));
    }


    /**
     * Applies a non-null bundle to the page: title, intentTag, the dialog look, an optional share
     * button, then a posted load of url with an optional hash update.
     */
    public void refreshPage(Bundle bundle) {
        String title = bundle.getString("title");
        intentTag = bundle.getString("intentTag");

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            hasCustomTitleText = true;
        } else {
            hasCustomTitleText = false;
        }

        // A transparent title background, in keeping with the dialog look.
        setTitleBackgroundColor(0);

        View contentView = findViewById(R.id.ll_content);
        // A tap that reaches the transparent content view closes the page; each refresh replaces
        // the listener.
        if (contentView != null) {
            contentView.setBackgroundColor(0);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        titleContainer.setVisibility(View.GONE);
        ((ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.activity_dialog_margin_top);
        frameLayout.setBackgroundResource(R.drawable.web_view_bg_white_corner_top16);
        // Once clickable, the web frame consumes taps inside it instead of passing them on to the
        // closing listener.
        frameLayout.setClickable(true);
        // Drops the back-navigation history before the new url is loaded.
        webView.clearHistory();

        final String jsCode = bundle.getString("jumpJs");
        final String jumpUrl = bundle.getString("url");
        // The field is overwritten even when the extras have no url, so reloadWeb and the page
        // events then see null.
        this.url = jumpUrl;
        if (jumpUrl != null) {
            Uri uri = Uri.parse(jumpUrl);
            Map<String, String> params = parseParams(uri);
            // A url containing "footballquiz" gets a fixed title color, which replaces the
            // transparent one set above.
            if (url.contains("footballquiz")) {
                setTitleBackgroundColor(Color.parseColor("#170741"));
            }
            // The share button is shown only for allowShare=1 and only when the layout has it; any
            // other value leaves its visibility as it was.
            if (params.containsKey("allowShare") && TextUtils.equals(params.get("allowShare"), "1") && ivShare != null) {
                ivShare.setVisibility(View.VISIBLE);
                // Reads the url field at click time and sends it as JSON, with the HTML title and
                // shareType 2, to the routed share sheet; the sheet is shown only if the router
                // returned a DialogFragment.
                ivShare.setOnClickListener(view -> {
                    Map<String, Object> shareMap = new HashMap<>();
                    shareMap.put("clickUrl", url);
                    if (chromeClient != null) {
                        shareMap.put("activityTitle", chromeClient.getHtmlTitle());
                    }
                    shareMap.put("shareType", 2);
                    Object object = RouteNavigator.getInstance().build("/LantaRen/ShareBottomSheetDialogFragment")
                            .withString("share_h5_json", JsonUtils.toJson2(shareMap)).navigation(DialogWebViewActivity.this);
                    if (object instanceof DialogFragment) {
                        ((DialogFragment) object).show(getSupportFragmentManager(), "share_dialog");
                    }
                });
            }
            // Posting defers the load to the web view's queue, and the runnable reads the url
            // field at that point, not the local jumpUrl.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug("DialogWebViewActivity.url=" + url);
                    webView.loadUrl(url);
                    if (!TextUtils.isEmpty(jsCode)) {
                        // 延迟200毫秒后设置页面的hash
                        webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:window.location.hash=" + toJsStringLiteral(jsCode));
                            }
                        }, 200);
                    }
                }

            });
        }
    }

    /**
     * Makes value a double-quoted JS string literal with its quotes, backslashes and control
     * characters escaped, then encodes each '%' as "%25" because a javascript: URL is
     * percent-decoded before it runs; a%20b becomes "a%2520b", which decodes back to a%20b.
     */
    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(value).replace("%", "%25");
    }

    /**
     * Reloads whatever the url field holds when the posted runnable runs.
     */
    public void reloadWeb() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.debug("DialogWebViewActivity.reload=" + url);
                webView.loadUrl(url);
            }
        });
    }

    /**
     * 接收关闭网页的本地广播，eventName 为 finishWeb 时关闭当前页面
     */
    public class WebFinishReceiver extends BroadcastReceiver {


        /**
         * Only this key/value pair closes the page; any other eventName is ignored.
         */
        final String KEY = "eventName";
        final String VALUE = "finishWeb";


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each live instance registers its own receiver, so one finishWeb broadcast closes all
            // of them.
            if ("com.africa.news.action.JS_EVEN".equals(action)) {
                String eventName = intent.getStringExtra(KEY);
                if (eventName != null && eventName.equals(VALUE))
                    finish();
            }
        }
    }
}
