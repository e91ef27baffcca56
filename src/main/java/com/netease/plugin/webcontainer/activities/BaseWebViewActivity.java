/*
 * Hosts a JsWebView in the web_view layout, wires its page, chrome and download callbacks plus a
 * JS bridge, and drives the title bar inherited from BaseActivity. onCreate finds the views before
 * calling initWebView, which uses the refresh view, and showCloseTitle, which builds the close,
 * help and right-icon buttons from intent extras. Lifecycle callbacks forward pause, resume and
 * destroy to the WebView and tell page scripts through the bridge when it is shown or hidden. File
 * chooser callbacks handed in through setUploadFile or setUploadFileHigh are answered in
 * onActivityResult and then cleared. The back key walks web history before finishing.
 */
package com.netease.plugin.webcontainer.activities;

import app.clicklisteners.NavigationClickHandler;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import web.jsbridge.JsWebBridge;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.R;
import com.netease.plugin.webcontainer.WebViewLoadSirFactory;
import com.netease.plugin.webcontainer.WebViewWrapperServiceImpl;
import com.netease.plugin.webcontainer.callback.LDDownloadListener;
import com.netease.plugin.webcontainer.callback.LDWebChromeClient;
import com.netease.plugin.webcontainer.callback.LDWebViewClient;
import com.netease.plugin.webcontainer.service.WebViewEventListener;
import com.netease.plugin.webcontainer.utils.LibStatusBarUtil;
import com.netease.plugin.webcontainer.utils.PluginUtils;
import com.netease.plugin.webcontainer.widget.JsWebView;
import com.netease.tech.uibus.UIBusService;

import java.util.concurrent.ThreadPoolExecutor;

import app.util2.RxBus;
import com.galviza.audiolive.common.report.ReportBuilder;

public class BaseWebViewActivity extends BaseActivity implements View.OnClickListener,
        JsWebView.EventListener {

    FrameLayout frameLayout;

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public ProgressBar getProgressBar() {
        return pageProgress;
    }
    public FrameLayout getWidgetContainer() {
        return widgetContainer;
    }
    private FrameLayout widgetContainer;

    protected ProgressBar pageProgress;
    protected JsWebView webView;
    protected LDWebViewClient client;
    private JsWebBridge jsBridgeService;
    protected LDWebChromeClient chromeClient;

    /**
     * Intent extra holding a color int for the page progress bar; 0 keeps the layout's default
     * drawable.
     */
    public final static String DATA_PROGRESSBAR_COLOR = "progressColor";
    protected int progressBarColor = 0;
    protected boolean hasCustomTitleText = false;
    protected boolean rightBtCleanDisabled = false;
    protected View refresh;
    /**
     * Pending file chooser callbacks, one taking a single Uri and one an array; onActivityResult
     * answers whichever is set and nulls it.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFileHigh;
    private String currentCameraImagePath;
    /**
     * Request code onActivityResult treats as a file chooser result; it is a mutable static shared
     * by every instance.
     */
    public static int FILECHOOSER_RESULTCODE = 1;
    protected View titleContainer;
    protected ImageView ivFinishClose;
    protected ImageView ivShare;


    protected WebViewEventListener webViewEventListener;
    @Override
    public void onClick(View v) {

    }

    public void onWebBack() {
    }
    /**
     * When true, a back key-up clicks the close button instead of walking web history;
     * holdCloseTitle sets it, showCloseTitle and resetCloseBtn clear it.
     */
    protected boolean isHoldCloseAction = false;
    /**
     * Uri opened by the right icon on earning pages; while it is null, that icon's click does
     * nothing.
     */
    public static String WALLET_DIAMOND_RECORD;
    public static void onCloseButtonClick(BaseWebViewActivity activity, View v) {
        activity.finishFromClick(v);
    }
    private void finishFromClick(View view) {
        finish();
    }

    public static final String DATA_USER_ACTION = "userAction";
    public static final String CP_DATA_USE_WEB_TITLE = "useTitle";

    public boolean isRightBtCleanDisabled() {
        return rightBtCleanDisabled;
    }

    public boolean hasCustomTitle() {
        return hasCustomTitleText;
    }

    /**
     * refresh must already be assigned, as onCreate does before calling this, because a listener
     * is set on it here.
     */
    public void initWebView() {
        Intent intent = getIntent();
        progressBarColor = intent.getIntExtra(DATA_PROGRESSBAR_COLOR, 0);
        pageProgress = (ProgressBar) findViewById(R.id.progressline);
        pageProgress.setMax(100);
        pageProgress.setVisibility(View.VISIBLE);
        if (progressBarColor != 0) {

            // The flat color is clipped horizontally from the left, so with max 100 a progress of
            // 40 shows the left 40% of the bar in that color.
            ClipDrawable d = new ClipDrawable(new ColorDrawable(progressBarColor), Gravity.TOP | Gravity.LEFT,
                    ClipDrawable.HORIZONTAL);
            pageProgress.setProgressDrawable(d);
        }
        webView = (JsWebView) findViewById(R.id.webview);
        webView.setEventListener(this);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        WebViewWrapperServiceImpl.resetWebview(webView);

        // A listener left in the shared factory is taken once and cleared there, so a later
        // activity running initWebView does not pick up the same one.
        WebViewEventListener listener = BundleContextFactory.getInstance().getWebViewEventListener();
        if(listener != null){
            webViewEventListener = listener;
            BundleContextFactory.getInstance().setWebViewEventListener(null);
        }
        // The bridge is created only if absent, so a repeated call keeps the bridge bound to the
        // first webView.
        if (jsBridgeService == null) {
            jsBridgeService = new JsWebBridge(webView);
        }
        WebViewLoadSirFactory.registerLoadService(webView);

        // Built after the listener handoff so the client receives that listener, or null when none
        // was left in the factory.
        client = new LDWebViewClient(this, jsBridgeService,webViewEventListener);
        webView.setWebViewClient(client);
        webView.setDownloadListener(new LDDownloadListener(this));
        chromeClient = new LDWebChromeClient(BaseWebViewActivity.this);
        webView.setWebChromeClient(chromeClient);
        removeSystemJSInterface();
    }

    /**
     * Builds the array for the multi-file callback. Clip data gives one Uri per item, but a
     * non-null data string then replaces the whole array with that single Uri. A non-OK result or
     * null intent passes null to the callback.
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE
                || uploadFileHigh == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[] { Uri.parse(dataString) };
            }
        }
        uploadFileHigh.onReceiveValue(results);
        uploadFileHigh = null;
    }

    /**
     * A non-OK result first answers the pending callback with null or an empty array. Then, when
     * there is no data Uri and no usable clip data, any callback still pending gets that same
     * empty answer. Otherwise the array callback goes to onActivityResultAboveL and the single
     * callback receives the data Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE){
            // With nothing pending, the result belongs to no chooser and is ignored.
            if (null == uploadFile && null == uploadFileHigh){
                return;
            }
            if (resultCode != Activity.RESULT_OK)
            {
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
                else if (uploadFileHigh != null) {
                    uploadFileHigh.onReceiveValue(new Uri[0]);
                    uploadFileHigh = null;
                }
            }

            // Example: RESULT_OK with getData() null, two clip items and an array callback pending
            // skips the early return and yields a two-element array.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            if(result == null && (uploadFileHigh == null || intent == null
                    || intent.getClipData() == null)){
                if(uploadFile!=null){
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
                if(uploadFileHigh!=null){
                    uploadFileHigh.onReceiveValue(new Uri[0]);
                    uploadFileHigh = null;
                }
                return;
            }
            // The multi-Uri path is reached when intent.getData() is non-null or clip data is present.
            if (uploadFileHigh != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
                return;
            }
            else if (uploadFile != null) {
                uploadFile.onReceiveValue(result);
                uploadFile = null;
            }
        }

    }
    /**
     * setContentView must run before the view lookups, and those before initWebView and
     * showCloseTitle, which use refresh, ivFinishClose and the title bar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failed orientation request is swallowed so creation goes on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        LibStatusBarUtil.setPaddingForEdgeToEdge(this, true);
        LibStatusBarUtil.setLightMode(this);
        setContentView(R.layout.web_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        Intent intent = getIntent();
        rightBtCleanDisabled = intent.getBooleanExtra("rightBtCleanDisabled", false);

        frameLayout = findViewById(R.id.web_frameview);
        titleContainer = findViewById(R.id.title_view);
        refresh = findViewById(R.id.refresh);
        ivShare = findViewById(R.id.iv_share);
        ivFinishClose = findViewById(R.id.iv_finish_close);
        widgetContainer = findViewById(R.id.widget_container);


        initWebView();
        showCloseTitle();
    }

    /**
     * Drops this webView's load service registration and lets the chrome client clean up. After
     * that the WebView is detached from frameLayout and destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WebViewLoadSirFactory.unRegisterLoadService(webView);
        if(chromeClient!=null){
            chromeClient.onDestroy();
        }
        if (webView != null) {
            frameLayout.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Acts only on the back key-up, so the key-down still reaches super. The hold flag takes
     * priority over history. With no history and no hold, super handles the key as usual.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && isHoldCloseAction) {
            // 通过标题栏上的关闭按钮处理返回
            getLeftCloseButton().performClick();
            return true;
        } else if (webView != null
                && webView.canGoBack()
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Steps back one page and then calls the onWebBack hook; with no history it finishes the
     * activity.
     */
    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            onWebBack();
        } else {
            finish();
        }
    }

    /**
     * Any URL containing my_earning turns the right icon into a record-details button. The button
     * opens WALLET_DIAMOND_RECORD through the UI bus service when one is registered. Exceptions,
     * such as a missing icon view, are caught so page handling continues.
     */
    public void onPageFinished(String url) {
        if (url!=null&&url.contains("my_earning")){
            try {
                getRightImageview().setImageResource(R.drawable.web_ic_record_details);
                getRightImageview().setVisibility(View.VISIBLE);
                getRightImageview().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object module = PluginUtils.getService(UIBusService.class.getName());
                        if(module instanceof UIBusService) {
                            if (null != WALLET_DIAMOND_RECORD) {
                                ((UIBusService)module).openUri(WALLET_DIAMOND_RECORD, null);
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }

        }

    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Pauses the WebView, then fires onWebViewHidden to page scripts through the bridge.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        if (jsBridgeService != null) {
            jsBridgeService.dispatchEvent("onWebViewHidden");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // Invoked by reflection with a null receiver, as for a static method; any failure, such as
        // the method being absent, is ignored. onStop makes the matching disable call.
        try {
            WebView.class.getMethod(
                    "enablePlatformNotifications").invoke(null);
        } catch (Exception ignore) {
        }
        if (jsBridgeService != null) {
            jsBridgeService.dispatchEvent("onWebViewShow");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            WebView.class.getMethod(
                    "disablePlatformNotifications").invoke(null);
        } catch (Exception ignore) {

        }
    }

    private void removeSystemJSInterface() {
    }

    public void setCurrentCameraImagePath(String currentCameraImagePath) {
        this.currentCameraImagePath = currentCameraImagePath;
    }

    /**
     * Puts the bar into close mode: the left button and divider are hidden, and the close view is
     * shown with a click that walks history back. The help button appears only when the help_url
     * extra is non-empty, the same condition under which getHelpButton returns a view. So when the
     * bar has that button, the calls below get it.
     */
    public void showCloseTitle() {
        isHoldCloseAction = false;
        getLeftTitleButton().setVisibility(View.GONE);
        getLeftTitleDivider().setVisibility(View.GONE);
        getLeftCloseButton().setVisibility(View.VISIBLE);
        getLeftCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        ivFinishClose.setOnClickListener(new NavigationClickHandler(this,2));
        Intent intent = getIntent();
        if(intent!=null){
            final String help_url = intent.getStringExtra("help_url");
            if(!TextUtils.isEmpty(help_url)){
                getHelpButton().setVisibility(View.VISIBLE);
                getHelpButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object module = PluginUtils.getService(UIBusService.class.getName());
                        if(module instanceof UIBusService) {
                            ((UIBusService)module).openUri(help_url, null);
                        }
                    }
                });
            }
        }
        if(intent!=null){
            final String right_img = intent.getStringExtra("right_img");

            final String right_url = intent.getStringExtra("right_url");
            // right_img must be a decimal drawable resource id; a null or non-numeric value such
            // as "abc" makes parseInt throw, and the catch then skips the right icon.
            try{
                int drawableId = Integer.parseInt(right_img);
                if(!TextUtils.isEmpty(right_url)){
                    getRightImageview().setImageResource(drawableId);
                    getRightImageview().setVisibility(View.VISIBLE);
                    getRightImageview().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ThreadPoolExecutor executor = RxBus.executor;
                            // Each click sends a report event before opening right_url through the
                            // UI bus service.
                            new ReportBuilder().eventName("diamond_record_click").refer("ProfitPage").send();
                            Object module = PluginUtils.getService(UIBusService.class.getName());
                            if(module instanceof UIBusService) {
                                ((UIBusService)module).openUri(right_url, null);
                            }
                        }
                    });
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * onActivityResult answers and clears this callback only for FILECHOOSER_RESULTCODE results.
     */
    public void setUploadFile(ValueCallback<Uri> uploadFile) {
        this.uploadFile = uploadFile;
    }

    public void setUploadFileHigh(ValueCallback<Uri[]> uploadFileHigh) {
        this.uploadFileHigh = uploadFileHigh;
    }
    /**
     * Only sets the flag; the close button's own listener stays as it was.
     */
    public void holdCloseTitle() {
        isHoldCloseAction = true;
    }

    /**
     * Acts only while the hold flag is set. It clears the flag and gives the close button a
     * listener that steps back one page or finishes, like goBack but without the onWebBack hook.
     */
    public void resetCloseBtn() {
        if (!isHoldCloseAction) {
            return;
        }
        isHoldCloseAction = false;
        getLeftCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
    }
}
