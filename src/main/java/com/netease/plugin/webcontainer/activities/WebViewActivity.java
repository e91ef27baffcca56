/*
 * Hosts a web page below a title bar. onCreate checks the extras, applies full-screen mode when
 * the URL's query asks for it, and calls refreshPage; that method sets the title and its color,
 * may hide the title, may show a share button, and posts a load of the transformed url. Sharing
 * opens a routed share sheet with a JSON payload, either from the button or from a
 * ShareDialogEvent on RxBus, and a GoBackEvent on the bus calls goBack. A payment result from
 * onActivityResult is passed to the page as JSON. onDestroy releases the bus subscriptions, the
 * local finish receiver and the plugins' web view references.
 */
package com.netease.plugin.webcontainer.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.AppLogger;

import com.netease.plugin.event.GoBackEvent;
import com.netease.plugin.event.ShareDialogEvent;
import com.netease.plugin.event.WebPageEvent;
import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.JSPluginServiceImpl;
import com.netease.plugin.webcontainer.R;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.plugin.webcontainer.utils.LibStatusBarUtil;
import com.netease.plugin.webcontainer.utils.PayNativeToJsUtils;
import com.netease.plugin.webcontainer.utils.Tools;
import com.netease.plugin.webcontainer.utils.UrlTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import router.RouteNavigator;

import app.util2.JsonUtils;
import app.util2.RxBus;

public class WebViewActivity extends BaseWebViewActivity {

    /**
     * Registered only at the end of onCreate, so it stays null after an early finish; onDestroy
     * checks for that.
     */
    private WebFinishReceiver finishReceiver;

    /**
     * Millis of the latest onResume; onPause reports now minus this, e.g. 13500 - 10000 = 3500.
     */
    private long onResumeTime = 0;

    /**
     * Created on first use by addDisposable. It holds both RxBus subscriptions until onDestroy
     * disposes it and resets it to null.
     */
    private CompositeDisposable compositeDisposable = null;

    /**
     * Set by refreshPage and then replaced by its host-transformed form, which is the value
     * loaded, reloaded and reported.
     */
    private String url;
    /**
     * Echoed in the end broadcast from onDestroy when it is non-empty.
     */
    private String intentTag;

    /**
     * Takes the pieces between '&', each up to its first '=' within the piece, and URL-decodes
     * them as UTF-8; repeats are kept once in first-seen order, so "x=1&y&x=2" gives x then y.
     */
    private static Set<String> getQueryParameterNames(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            // No query yields an empty set.
            return Collections.emptySet();
        }
        Set<String> names = new LinkedHashSet<String>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;

            int separator = query.indexOf('=', start);
            // An '=' beyond this piece's '&' belongs to a later pair, so the whole piece is the
            // name.
            if (separator > end || separator == -1) {
                separator = end;
            }
            String name = query.substring(start, separator);
            try {
                names.add(URLDecoder.decode(name, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A trailing '&' makes start equal the length, which ends the loop without an empty
            // name.
            start = end + 1;
        } while (start < query.length());

        return Collections.unmodifiableSet(names);
    }

    /**
     * Pairs each name with Uri.getQueryParameter's value, the first one for a repeated name; a
     * null Uri gives an empty immutable map.
     */
    @NonNull
    private static Map<String, String> parseParams(Uri url) {
        if (url == null) return Collections.emptyMap();
        Map<String, String> params = new HashMap<>();
        Set<String> names = getQueryParameterNames(url);
        for (String name : names) {
            params.put(name, url.getQueryParameter(name));
        }
        return params;
    }

    /** The title bar's share button (the shared click dispatcher's form). */
    public static void onShareClick(WebViewActivity activity, View view) {
        // Forwards to the given activity's share sheet.
        activity.showShareDialog();
    }

    /**
     * Shares the URL the web view currently shows, which can differ from url after in-page
     * navigation, along with the HTML title when a chrome client exists and shareType 2. Any
     * exception from showing the dialog is swallowed, so the sheet just does not appear.
     */
    private void showShareDialog() {
        Map<String, Object> shareMap = new HashMap<>();
        shareMap.put("clickUrl", webView.getUrl());
        if (chromeClient != null) {
            shareMap.put("activityTitle", chromeClient.getHtmlTitle());
        }
        shareMap.put("shareType", 2);
        Object object = RouteNavigator.getInstance().build("/LantaRen/ShareBottomSheetDialogFragment")
                .withString("share_h5_json", JsonUtils.toJson2(shareMap)).navigation(WebViewActivity.this);
        if (object instanceof DialogFragment) {
            try {
                ((DialogFragment) object).show(getSupportFragmentManager(), "share_dialog");
            } catch (Exception e) {
            }
        }
    }

    /** A ShareDialogEvent from the shared event dispatcher: shows the share sheet. */
    public static void onShareDialogEvent(WebViewActivity activity, ShareDialogEvent event) {
        // Forwards the event to the activity's event-based share.
        activity.showShareDialogV2(event);
    }

    private void showShareDialogV2(ShareDialogEvent event) {
        // The event's own title, icon and description are used only when all three are non-empty;
        // a null event or any empty field falls back to the plain share sheet.
        if (event == null || TextUtils.isEmpty(event.getShareDesc()) || TextUtils.isEmpty(event.getShareTitle()) || TextUtils.isEmpty(event.getShareIcon())) {
            showShareDialog();
            return;
        }

        Map<String, Object> shareMap = new HashMap<>();
        shareMap.put("clickUrl", webView.getUrl());
        shareMap.put("activityTitle", event.getShareTitle());
        shareMap.put("activityCover", event.getShareIcon());
        shareMap.put("activitySlogan", event.getShareDesc());
        // Unlike the plain share, this payload carries cover, slogan and version 2.
        shareMap.put("shareType", 2);
        shareMap.put("version", 2);
        Object object = RouteNavigator.getInstance().build("/LantaRen/ShareBottomSheetDialogFragment")
                .withString("share_h5_json", JsonUtils.toJson2(shareMap)).navigation(WebViewActivity.this);
        if (object instanceof DialogFragment) {
            try {
                ((DialogFragment) object).show(getSupportFragmentManager(), "share_dialog");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with RESULT_OK is handled. Without data nothing reaches the page,
        // and JSONObject.put drops any of the four extras that is null.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            try {
                JSONObject jsonObject = new JSONObject();
                if (data != null) {
                    jsonObject.put("orderId", data.getStringExtra("orderId"));
                    jsonObject.put("from", data.getStringExtra("from"));
                    jsonObject.put("code", data.getStringExtra("code"));
                    jsonObject.put("message", data.getStringExtra("message"));
                    PayNativeToJsUtils.Companion.resultToJs(webView, jsonObject.toString());
                }
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Without extras or a web view the activity finishes before any receiver or subscription
        // exists.
        if (bundle == null || webView == null) {
            finish();
            return;
        }
        String jumpUrl = bundle.getString("url");
        url = jumpUrl;
        if (jumpUrl != null) {
            Uri uri = Uri.parse(jumpUrl);
            Map<String, String> params = parseParams(uri);
            // h5_fullScreen=true makes the status bar transparent and hides the title before the
            // page loads; refreshPage parses the same url again.
            if (TextUtils.equals("true", params.get("h5_fullScreen"))) {
                LibStatusBarUtil.setTransparentForImageView(WebViewActivity.this, null);
                titleContainer.setVisibility(View.GONE);
            }
        }
        // Restored state whose userAction flag is true closes the page instead of rebuilding it.
        boolean isRecreated = savedInstanceState != null && savedInstanceState.getBoolean("userAction");
        if (isRecreated) {
            finish();
            return;
        }

        // Loads the page, notifies the listener, registers the finish receiver, then subscribes to
        // the bus.
        refreshPage(bundle);
        if (webViewEventListener != null) {
            webViewEventListener.onActivityCreate(getTitleView(), getRightTitleButton(), webView);
        }
        finishReceiver = new WebFinishReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("com.africa.news.action.JS_EVEN"));
        // Both subscriptions run their handlers on the main thread. Every WebViewActivity alive at
        // the time reacts to the same ShareDialogEvent or GoBackEvent.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(ShareDialogEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ShareDialogEvent>) shareDialogEvent -> showShareDialogV2(shareDialogEvent)));
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(GoBackEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<GoBackEvent>) goBackEvent -> goBack()));
    }

    /**
     * Adds d to a composite created on first use. It returns CompositeDisposable.add's result,
     * which is false, with d disposed, when the composite was already disposed.
     */
    public Boolean addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable.add(d);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(intentTag)) {
            Intent intent = Tools.getBroadCast("com.netease.plugin.webcontainer_ACTION_END");
            intent.putExtra("intentTag", intentTag);
            // A regular broadcast via the application context, not the local manager, carrying
            // intentTag.
            getApplicationContext().sendBroadcast(intent);
        }

        if (webViewEventListener != null) {
            webViewEventListener.onActivityDestroy();
        }

        // Clears the webView field of each plugin in the service's map.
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
        // Disposing ends both bus subscriptions; the null reset means a later addDisposable would
        // build a fresh composite.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
        this.compositeDisposable = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The running instance reloads with the new intent's extras.
        refreshPage(intent.getExtras());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden only when the page is closing.
        if (isFinishing() && webView != null) {
            // dismiss keyboard
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        }
        // Reports leaving the page, with url and its visible time in millis.
        RxBus.Holder.INSTANCE.post(new WebPageEvent(url, false, System.currentTimeMillis() - onResumeTime));
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeTime = System.currentTimeMillis();
        // Reports entering the page; the duration comes with the matching onPause.
        RxBus.Holder.INSTANCE.post(new WebPageEvent(url, true, null));
    }


    /**
     * Applies a bundle: title, intentTag, title color from titleColor (white when absent) and
     * cleared history. When a url is present it then handles query-driven title hiding and the
     * share button, transforms the host, and posts the load.
     */
    public void refreshPage(Bundle bundle) {
        String title = bundle.getString("title");
        intentTag = bundle.getString("intentTag");

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            // hasCustomTitleText records whether the extras supplied a title of their own.
            hasCustomTitleText = true;
        } else {
            hasCustomTitleText = false;
        }
        setTitleBackgroundColor(bundle.getInt("titleColor", getResources().getColor(R.color.white)));

        webView.clearHistory();

        final String jsCode = bundle.getString("jumpJs");
        final String jumpUrl = bundle.getString("url");
        // Overwritten even when the extras have no url, so reloadWeb and the page events then see
        // null.
        this.url = jumpUrl;
        if (jumpUrl != null) {
            Uri uri = Uri.parse(jumpUrl);
            Map<String, String> params = parseParams(uri);
            // hideTitle=true hides the title; refreshPage itself never makes it visible again.
            if (TextUtils.equals("true", params.get("hideTitle"))) {
                titleContainer.setVisibility(View.GONE);
            }
            // A url containing "footballquiz" gets a fixed title color, replacing the one from
            // titleColor.
            if (url.contains("footballquiz")) {
                setTitleBackgroundColor(Color.parseColor("#170741"));
            }
            // allowShare must be exactly "1", and the button must exist in the layout; otherwise
            // its visibility is left as it was.
            if (params.containsKey("allowShare") && TextUtils.equals(params.get("allowShare"), "1") && ivShare != null) {
                ivShare.setVisibility(View.VISIBLE);
                ivShare.setOnClickListener(view -> showShareDialog());
            }
            // The query was read from the untransformed url; from here on the field holds the
            // transformed one.
            url = UrlTransformer.innerH5UrlHostTransformer(url);
            // The posted runnable loads the url field as it stands when the runnable runs.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug("WebViewActivity.refreshPage=" + url + " jsCode=" + jsCode);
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
     * Quotes value as a JS string literal, then encodes each '%' as "%25" because a javascript:
     * URL is percent-decoded before it runs; a%20b becomes "a%2520b", which decodes back to a%20b.
     */
    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(value).replace("%", "%25");
    }

    /**
     * Loads the url field again on the web view's queue; this is the transformed URL when
     * refreshPage saw one.
     */
    public void reloadWeb() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.debug("WebViewActivity.reloadWeb=" + url);
                webView.loadUrl(url);
            }
        });
    }

    /**
     * 接收关闭网页的本地广播，eventName 为 finishWeb 时关闭当前页面
     */
    public class WebFinishReceiver extends BroadcastReceiver {


        /**
         * Only eventName=finishWeb closes the page; other values are ignored.
         */
        final String KEY = "eventName";
        final String VALUE = "finishWeb";


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Every live instance has its own receiver, so one matching broadcast closes them all.
            if ("com.africa.news.action.JS_EVEN".equals(action)) {
                String eventName = intent.getStringExtra(KEY);
                if (eventName != null && eventName.equals(VALUE))
                    finish();
            }
        }
    }
}
