/*
 * Shows a game in a web view chosen from route extras. After the fields are injected, the window
 * is styled and the web view gets a JS bridge; then either the game bundle service starts gameId
 * or the thirdUrl page loads directly. While open, the activity listens on the shared RxBus on the
 * main thread: it forwards balance and account events to page JavaScript and finishes on certain
 * room and position events. onDestroy detaches and destroys the web view and stops the game
 * bundle.
 */
package com.galviza.game;

import com.galviza.audiolive.common.report.ReportBuilder;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldaren.melnorix.R;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.utils.ServiceLocator;
import com.galviza.audiolive.common.utils.StatusBarUtils;
import com.galviza.audiolive.common.webview.GameWebView;
import com.galviza.game.databinding.ActivityGameMainBinding;
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService;

import event.LongValueEvent;
import event.MicEvent;
import event.PositionEvent;
import event.TypeTimeEvent;
import event.UserAccountEvent;
import functions.ActionConsumer;
import app.logging.AppLogger;
import router.RouteNavigator;
import app.util2.RxBus;
import schedulers.MainThreadScheduler;
import app.webview.FullscreenChromeClient;
import app.webview.WebResourceClient;

import java.lang.reflect.Method;

@Route(path = "/game/main")
public class GameActivity extends BaseActivity implements GameWebView.GameListener, WebResourceClient.PageLoadingListener {

    /**
     * All route values arrive as Strings under these names; isRoom matters only when it equals
     * "1", and ratio becomes the game layer's ConstraintLayout dimension ratio.
     */
    @Autowired(name = "thirdUrl")
    String thirdGameWebUrl;
    @Autowired(name = "gameId")
    String gameId;
    @Autowired(name = "ratio")
    String ratio;
    @Autowired(name = "coinType")
    String coinType;
    @Autowired(name = "isRoom")
    String isRoom;
    @Autowired(name = "roomId")
    String roomId;
    @Autowired(name = "refer")
    String refer;
    /**
     * Stays null when ServiceLocator has no wrapper; in that case no JS bridge is installed, and
     * none is removed in onDestroy.
     */
    private WebViewWrapperService webViewWrapperService;

    private void initWebView() {

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // A third-party page is a thirdUrl without a gameId: gameId "" with thirdUrl set gives
        // true, while gameId "g1" gives false whatever the URL.
        boolean thirdPartyPage = TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(thirdGameWebUrl);
        webViewWrapperService = ServiceLocator.getService(WebViewWrapperService.class);
        if (webViewWrapperService != null) {
            FullscreenChromeClient chromeClient = new FullscreenChromeClient(this, binding.gameLayer);
            WebResourceClient client = new WebResourceClient(
                    this, thirdPartyPage);
            webViewWrapperService.installJsBridge(getApplication(),
                    binding.gameWebView, client, chromeClient);
        }

        binding.gameWebView.setBackgroundColor(0);
        binding.gameWebView.getBackground().setAlpha(0);
        binding.gameWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 允许系统webview读取本地文件
        binding.gameWebView.getSettings().setAllowFileAccess(true);
        // File URLs may read other file URLs only for bundle games; universal access from file
        // URLs stays off for every page.
        binding.gameWebView.getSettings().setAllowFileAccessFromFileURLs(!thirdPartyPage);
        binding.gameWebView.setGameListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the web history first; the quit dialog appears only when there is no
        // history left.
        if (binding.gameWebView.canGoBack()) {
            binding.gameWebView.goBack();
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(R.string.quit_game);
            builder.setPositiveButton(R.string.ok, this::confirmQuit);
            builder.setNegativeButton(R.string.cancel, GameActivity::cancelQuit);
            builder.show();
        }
    }

    private void confirmQuit(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /** The quit dialog's OK: closes the dialog and the game (the shared dialog click handler's form). */
    public static void onQuitConfirmed(GameActivity activity, DialogInterface dialog, int which) {
        activity.confirmQuit(dialog, which);
    }

    private static void cancelQuit(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onUserAccountEvent(UserAccountEvent event) throws Exception {
        // Reached from the UserAccountEvent subscription; forwards the account's coin balance to
        // the page.
        onAppGoldBack(event.getAccount().getCoinsBalance());
    }

    /** Passes a changed coin balance to the game page (the shared bus-event dispatcher's form). */
    public static void dispatchGoldBalance(GameActivity activity, UserAccountEvent event) {
        activity.onAppGoldBack(event.getAccount().getCoinsBalance());
    }

    private void onAppGoldBack(long coin) {
        // Runs page JavaScript through a javascript: URL; a coin value of 1500 becomes
        // javascript:onAppGoldBack(1500).
        binding.gameWebView.loadUrl("javascript:onAppGoldBack(" + coin + ")");
    }

    private void setBalance(long balance) {
        // Uses the same mechanism for LongValueEvent values, calling the page's onListenBackView
        // with the balance.
        binding.gameWebView.loadUrl("javascript:onListenBackView(" + balance + ")");
    }

    private ActivityGameMainBinding binding;

    /**
     * Null when routing has no game bundle service; then a gameId is not started and only thirdUrl
     * can load.
     */
    GameBundleManagerService gameBundleManagerService = null;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route fields are injected before super.onCreate so that thirdGameWebUrl is already set
        // when the window is styled below.
        RouteNavigator.getInstance();
        RouteNavigator.inject(this);
        RouteNavigator.getInstance();
        gameBundleManagerService = RouteNavigator.navigation(GameBundleManagerService.class);
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(thirdGameWebUrl)) {
            // A window feature must be requested before setContentView, which happens after this
            // branch.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Set the color of the status bar
            StatusBarUtils.setStatusBarColorAlpha(this,
                    Color.parseColor("#333333"), 112);
        } else {
            StatusBarUtils.makeStatusBarTransparent(this);
        }

        binding = ActivityGameMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // Portrait is requested up front; a failure here is ignored, and the page can change
            // it later through setOrientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        initWebView();
        binding.viewTopSpace.setOnClickListener((view) -> finish());

        boolean gameBundleAvailable = gameBundleManagerService != null;
        // extra1 is "true" or "false" for service availability; extra2 may be null when no
        // thirdUrl was passed.
        new ReportBuilder().eventName("game_activity").itemId(gameId)
                .extra1(gameBundleAvailable + "")
                .extra2(thirdGameWebUrl)
                .send();
        // Bundle games take priority over thirdUrl. With gameId "g1" and the service present, the
        // bundle starts. With the service absent or gameId empty, a non-empty thirdUrl is loaded.
        // With neither, nothing is loaded.
        if (gameBundleAvailable && !TextUtils.isEmpty(gameId)) {
            if(!TextUtils.isEmpty(ratio)){
                //调整游戏图层的宽如有必要
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.gameLayer.getLayoutParams();
                // Takes the ratio string, such as "16:9", as ConstraintLayout's dimension ratio.
                layoutParams.dimensionRatio = ratio;
                binding.gameLayer.setLayoutParams(layoutParams);
                // Posted so the check runs after layout has applied the ratio; a layer measured at
                // 900 px on a 1080 px screen is widened to 1080 px.
                binding.gameLayer.post(() -> {
                    if ( binding.gameLayer.getWidth() < GameActivity.this.getResources().getDisplayMetrics().widthPixels) {
                        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.gameLayer.getLayoutParams();
                        layoutParams2.width = GameActivity.this.getResources().getDisplayMetrics().widthPixels;
                        binding.gameLayer.setLayoutParams(layoutParams2);
                    }
                });
            }
            boolean result = gameBundleManagerService.startGameBundle(binding.gameWebView,
                    gameId, isRoom, coinType, roomId, refer);
            // If the bundle service cannot start the game, the activity closes.
            if (!result) {
                finish();
            }
        } else if (!TextUtils.isEmpty(thirdGameWebUrl)) {
            AppLogger.debug("GameActivity.url=" + thirdGameWebUrl);
            binding.gameWebView.loadUrl(thirdGameWebUrl);
        }

        RxBus rxBus = RxBus.Holder.INSTANCE;
        // Announces this activity on the bus with its own hash before it subscribes to
        // PositionEvents itself.
        rxBus.post(new PositionEvent(hashCode()));

        // Each LongValueEvent value is passed to the page on the main thread, where WebView calls
        // must run.
        addDisposable(
                rxBus.toFlowable(LongValueEvent.class).observeOn(MainThreadScheduler.get())
                        .subscribe(
                                (event) -> setBalance(event.value),
                                new BalanceErrorConsumer()
                        )
        );


        // Only room games close on TypeTimeEvent, and any such event closes them regardless of its
        // content.
        if ("1".equals(isRoom)) {
            addDisposable(
                    rxBus.toFlowable(TypeTimeEvent.class).observeOn(MainThreadScheduler.get())
                            .subscribe(
                                    (event) -> GameActivity.this.finish(),
                                    new RoomCloseErrorConsumer()
                            )
            );
        }

        addDisposable(
                rxBus.toFlowable(PositionEvent.class).observeOn(MainThreadScheduler.get())
                        .subscribe(
                                new ActionConsumer() {
                                    @Override
                                    public void accept(Object event) throws Exception {
                                        // hashCode() here is this consumer's own, not the activity's
                                        if (((PositionEvent) event).position != hashCode()) {
                                            // Runs for any PositionEvent whose position differs
                                            // from that hash, such as one posted by another
                                            // GameActivity's onCreate.
                                            finish();
                                        }
                                    }
                                },
                                new ExitEventErrorConsumer()
                        )
        );

        // Account updates forward the new coin balance to the page.
        addDisposable(
                rxBus.toFlowable(UserAccountEvent.class).observeOn(MainThreadScheduler.get())
                        .subscribe((event) -> onUserAccountEvent(event))
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MicEvent is posted as soon as the activity is destroyed, before the web view teardown.
        RxBus.Holder.INSTANCE.post(new MicEvent());
        //remove game listener
        binding.gameWebView.setGameListener(null);
        //remove js bridge
        if (webViewWrapperService != null) {
            webViewWrapperService.uninstallJsBridge(binding.gameWebView);
        }
        //停止加载
        binding.gameWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        //清除历史记录
        binding.gameWebView.clearHistory();
        //移除父容器
        ViewParent parent = binding.gameWebView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(binding.gameWebView);
        }
        binding.gameWebView.removeAllViews();
        // The web view is detached from its parent and emptied before destroy(), which is the
        // order WebView expects.
        binding.gameWebView.destroy();
        // Needs both the service and a non-null gameId; the stop uses the same id that was passed
        // to startGameBundle.
        if (gameBundleManagerService != null && gameId != null) {
            gameBundleManagerService.stopGameBundle(gameId);
        }
    }

    @Override
    public void onGameClose() {
        // Called by the game page through GameWebView's listener; finishing leads to the onDestroy
        // teardown.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.gameWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.gameWebView != null) {
            binding.gameWebView.onResume();
        }
        try {
            // The static WebView method is looked up by reflection and invoked with a null
            // receiver; if a platform lacks it or refuses the call, the exception is ignored.
            Method method = WebView.class.getMethod("enablePlatformNotifications");
            method.invoke(null);
        } catch (Exception localException) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Counterpart of the call in onResume, made when the activity stops rather than when
            // it pauses.
            Method method = WebView.class.getMethod("disablePlatformNotifications");
            method.invoke(null);
        } catch (Exception localException) {
        }
    }

    @Override
    public void showLoading(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOrientation(int orientation) {
        try {
            // Only the portrait constant maps to portrait; every other value, for example
            // SCREEN_ORIENTATION_REVERSE_PORTRAIT, becomes landscape.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void updateJoinUsers(String userInfo) {

    }
}
