/*
 * Hosts a game page in a GameWebView. onCreate injects route extras, builds the views by hand,
 * chooses full-screen or a transparent status bar, installs the JS bridge, reports the launch,
 * loads the third-party URL and subscribes to bus events. The page reaches back through
 * GameListener (close, orientation, loading), and the activity calls into the page with
 * javascript: URLs for balance updates and the close notice. Only thirdUrl is loaded here; a
 * launch with gameId alone loads nothing in this class. onDestroy tears the web view down and then
 * stops the game bundle.
 */
package com.galviza.game;

import com.galviza.audiolive.common.report.ReportBuilder;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldaren.melnorix.R;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.utils.ServiceLocator;
import com.galviza.audiolive.common.utils.StatusBarUtils;
import com.galviza.audiolive.common.webview.GameWebView;
import com.galviza.game.databinding.ActivityGameWebBinding;
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService;

import event.LongValueEvent;
import event.MicEvent;
import event.TypeTimeEvent;
import event.UserAccountEvent;

import app.logging.AppLogger;

import router.RouteNavigator;

import schedulers.MainThreadScheduler;
import io.reactivex.Scheduler;


import app.util2.RxBus;

import app.webview.FullscreenChromeClient;
import app.webview.WebResourceClient;

/**
 * Navigation path ARouter uses to open this screen.
 */
@Route(path = "/game/GameWebActivity")
public class GameWebActivity extends BaseActivity implements GameWebView.GameListener, WebResourceClient.PageLoadingListener {
    /**
     * A non-empty thirdUrl both switches the window to full-screen and is the only URL this
     * activity loads.
     */
    @Autowired(name = "thirdUrl")
    String param_third_game_web_url;
    @Autowired(name = "gameId")
    String gameId;
    @Autowired(name = "ratio")
    String ratio;
    @Autowired(name = "coinType")
    String coinType;

    /**
     * Only the exact string "1" makes the screen close itself on a TypeTimeEvent.
     */
    @Autowired(name = "isRoom")
    String isRoom;

    /**
     * Stays null when the service locator has no wrapper service; then no JS bridge is installed
     * and onDestroy skips uninstalling it.
     */
    private WebViewWrapperService webViewWrapperService;

    /**
     * Assigned only on onCreate's success path; every other method dereferences it without a
     * check.
     */
    private ActivityGameWebBinding binding;

    /**
     * May stay null if routing finds no manager, in which case onDestroy skips stopGameBundle.
     */
    GameBundleManagerService gameBundleManagerService = null;

    /**
     * Must run after binding is created, since it reads binding.container and binding.webView.
     */
    private void initWebView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webViewWrapperService = ServiceLocator.getService(WebViewWrapperService.class);
        if (webViewWrapperService != null) {
            FullscreenChromeClient fullscreenChromeClient = new FullscreenChromeClient(this, binding.container);
            // The second argument is true only for a third-party page: no gameId but a non-empty
            // thirdUrl.
            webViewWrapperService.installJsBridge(getApplication(), binding.webView, new WebResourceClient(GameWebActivity.this, TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(param_third_game_web_url)), fullscreenChromeClient);
        }
        // 设置背景透明
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        // Zeroing the background drawable's alpha, together with the transparent color, lets
        // whatever sits behind the web view show through.
        binding.webView.getBackground().setAlpha(0);
        // These settings let pages loaded from file URLs read other files and make cross-origin
        // requests.
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(true);
        // Registering the listener is what lets bridge calls such as closeGame and setOrientation
        // reach this activity; onDestroy clears it.
        binding.webView.setGameListener(this);
    }

    /**
     * Asks the page to run its onWebviewClose hook before the activity finishes.
     */
    private void onQuitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        onWebViewClose();
        finish();
    }

    private static void dismissQuitDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Forwards the account's coin balance to the page's onAppGoldBack function.
     */
    private void handleGoldBack(UserAccountEvent it) {
        onAppGoldBack(it.getAccount().getCoinsBalance());
    }

    /** Passes a changed coin balance back to the game page (the shared event forwarder's form). */
    public static void notifyGoldBack(GameWebActivity activity, UserAccountEvent event) {
        activity.handleGoldBack(event);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web page history; the quit dialog appears only once the page has no
        // history left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(R.string.quit_game);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> this.onQuitConfirmed(dialog, which));

            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissQuitDialog(dialog, which));
            builder.show();
        }
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity", "ObsoleteSdkInt"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything below reads gameId, thirdUrl or isRoom.
        RouteNavigator.getInstance().inject(this);
        gameBundleManagerService = RouteNavigator.getInstance().getNavigation(GameBundleManagerService.class);
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_game_web, null, false);

        // Views are bound by hand. id is updated before each lookup, so if one is missing the
        // exception at the end names the first view not found.
        int id = R.id.game_layer;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.game_webview;
            GameWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.view_top_space;
                    View topSpace = ViewBindings.findChildViewById(rootView, id);
                    if (topSpace != null) {
                        binding = new ActivityGameWebBinding((ConstraintLayout) rootView, container, webView, progressBar, topSpace);
                        // 第三方游戏页面全屏显示
                        if (!TextUtils.isEmpty(param_third_game_web_url)) {
                            Window window = getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            window = getWindow();
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            if (Build.VERSION.SDK_INT >= 28) {
                                window = getWindow();
                                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                                window.setAttributes(attributes);
                            }
                            // Dark status bar tint at alpha 0x70, which is 112 of 255, about 44%
                            // opaque.
                            StatusBarUtils.setStatusBarColorAlpha(this, Color.parseColor("#333333"), 0x70);
                        } else {
                            StatusBarUtils.makeStatusBarTransparent(this);
                        }
                        setContentView(binding.rootView);

                        try {
                            // Every launch starts in portrait until the page asks otherwise. Any
                            // exception here is ignored so start-up can continue.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } catch (Exception e) {
                        }
                        initWebView();
                        // Tapping the space above the game closes the page the same way a
                        // confirmed quit does.
                        binding.topSpace.setOnClickListener(v -> {
                            onWebViewClose();
                            finish();
                        });
                        String s = "";
                        // s becomes "true" or "false", recording in the report whether the bundle
                        // manager was found.
                        s = gameBundleManagerService != null ? s + true : s + false;
                        new ReportBuilder().eventName("game_activity").itemId(gameId).extra1(s).extra2(param_third_game_web_url).send();
                        // With only a gameId, no URL is loaded in this class.
                        if (!TextUtils.isEmpty(param_third_game_web_url)) {
                            AppLogger.debug("GameWebActivity.url=" + param_third_game_web_url);
                            binding.webView.loadUrl(param_third_game_web_url);
                        }
                        RxBus rxBus = RxBus.Holder.INSTANCE;
                        // 在主线程接收事件
                        addDisposable(rxBus.toFlowable(LongValueEvent.class).observeOn(MainThreadScheduler.get())
                                .subscribe(event -> this.setBalance(event.value), new ShowErrorConsumer()));
                        //在房间内打开时，收到该事件就关闭页面
                        if ("1".equals(isRoom)) {
                            addDisposable(rxBus.toFlowable(TypeTimeEvent.class).observeOn(MainThreadScheduler.get())
                                    .subscribe(closeEvent -> {
                                        onWebViewClose();
                                        finish();
                                    }, new RoomErrorConsumer()));
                        }
                        // Account changes push the coin balance to the page. This subscription is
                        // given no error consumer, unlike the two above.
                        addDisposable(rxBus.toFlowable(UserAccountEvent.class).observeOn(MainThreadScheduler.get())
                                .subscribe(event -> this.handleGoldBack(event)));
                        // Success leaves here; falling through means a view was missing.
                        return;
                    }
                }
            }
        }
        // id still holds the resource id of the lookup that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A MicEvent is posted on every destroy, whatever the launch mode.
        RxBus.Holder.INSTANCE.post(new MicEvent());
        // Clearing the listener first keeps late bridge calls from reaching a finishing activity.
        binding.webView.setGameListener(null);
        if (webViewWrapperService != null) {
            webViewWrapperService.uninstallJsBridge(binding.webView);
        }
        // Loads a blank page and clears history so the game page stops before the view is
        // destroyed.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.clearHistory();
        // WebView.destroy expects the view to be removed from the view hierarchy first, hence the
        // detach.
        ViewParent parent = binding.webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(binding.webView);
        }
        binding.webView.removeAllViews();
        binding.webView.destroy();
        // The bundle is stopped only when both the manager and a gameId exist; third-party
        // launches skip this.
        if (gameBundleManagerService != null) {
            if (gameId != null) {
                gameBundleManagerService.stopGameBundle(gameId);
            }
        }
    }

    @Override
    public void onGameClose() {
        onWebViewClose();
        finish();
    }

    private void onAppGoldBack(long balance) {
        // The balance is written as a decimal literal into the script, e.g. 1500 gives
        // javascript:onAppGoldBack(1500).
        binding.webView.loadUrl("javascript:onAppGoldBack(" + balance + ")");
    }

    private void onWebViewClose() {
        binding.webView.loadUrl("javascript:onWebviewClose()");
    }

    private void setBalance(long balance) {
        binding.webView.loadUrl("javascript:onListenBackView(" + balance + ")");
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.webView != null) {
            binding.webView.onResume();
        }
        try {
            // Calls a static WebView method by reflection; where the method does not exist, the
            // exception is swallowed.
            WebView.class.getMethod("enablePlatformNotifications", (Class[]) null).invoke(null, (Object[]) null);
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Counterpart of the call in onResume, also done by reflection with failures ignored.
            WebView.class.getMethod("disablePlatformNotifications", (Class[]) null).invoke(null, (Object[]) null);
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public void setOrientation(int orientation) {
        try {
            // Any value other than the portrait constant (1) gives landscape. For example, 0 and 6
            // both end up as SCREEN_ORIENTATION_LANDSCAPE.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // 设置竖屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // 设置横屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void showLoading(boolean isLoading) {
        // Driven by the page-loading listener: the bar shows while loading and is removed from
        // layout otherwise.
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateJoinUsers(String userId) {
    }
}
