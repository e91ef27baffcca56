/*
 * Gates ARouter navigation to /game/main on the state of the requested game bundle and lets every
 * other path straight through. A bundle game continues only once installed; an uninstalled one
 * starts a remote install and the navigation is interrupted. A thirdUrl with no gameId continues
 * directly. Toasts are posted to the main thread so they show no matter which thread calls
 * process.
 */
package com.galviza.game;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.galviza.audiolive.common.utils.ThreadHelper;
import com.galviza.audiolive.common.utils.ToastUtils2;
import com.galviza.melnorix.bundle.game.api.GameBundle;
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService;

import router.RouteNavigator;

import org.spark.apkplug.service.AsyncEventListener;

/**
 * Registered with ARouter under priority 1, which sets its order among other interceptors.
 */
@Interceptor(name = "GameInterceptor", priority = 1)
public class GameRouterInterceptor implements IInterceptor {
    final static String TAG = GameRouterInterceptor.class.getName();

    private static void showToast(String msg) {
        ToastUtils2.show(msg);
    }

    /**
     * All user messages go through this so the toast call always runs on the main thread.
     */
    private void toast(final String msg) {
        ThreadHelper.postMain(() -> showToast(msg));
    }

    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        // Only this exact path is checked; any other route continues untouched at the final else.
        if ("/game/main".equals(postcard.getPath())) {
            if (postcard.getExtras() != null) {
                String gameId = postcard.getExtras().getString("gameId");
                String thirdUrl = postcard.getExtras().getString("thirdUrl");
                // gameId wins over thirdUrl. When both extras are present, thirdUrl is never
                // looked at here and the bundle rules apply.
                if (gameId != null) {
                    GameBundleManagerService gameBundleManagerService;
                    gameBundleManagerService = RouteNavigator.getInstance().getNavigation(GameBundleManagerService.class);
                    if (gameBundleManagerService != null) {
                        final GameBundle gameBundle = gameBundleManagerService.getGameBundle(gameId);
                        if (gameBundle == null) {
                            toast("invalid game");
                        } else if (gameBundle.installState == GameBundle.INSTALL_STATE.INSTALLING) {
                            toast("game is installing gameId=" + gameId);
                        } else if (gameBundle.installState == GameBundle.INSTALL_STATE.INSTALLED) {
                            // 如果玩法已经安装，继续进入到后续环节
                            callback.onContinue(postcard);
                            // Returning here keeps the onInterrupt call below from also firing for
                            // the same postcard.
                            return;
                        } else if (gameBundle.installState == GameBundle.INSTALL_STATE.UNINSTALLED) {
                            toast("game is not installed . start to download gameId=" + gameId);
                            // 开始下载游戏玩法安装包
                            gameBundleManagerService.installRemoteGameBundlePackage(gameBundle, new AsyncEventListener() {
                                @Override
                                public void onFinish(int i) {
                                    toast("Game is installed ");
                                }

                                @Override
                                public void onProgress(int i, int i1) {

                                }
                            });
                        }
                    }
                } else if (thirdUrl != null) {
                    //直接跳转到第三方玩法
                    callback.onContinue(postcard);
                    return;
                }
            }
            // Reached by every case that did not continue: no extras, neither key present, no
            // manager service, an unknown gameId, an installing or uninstalled bundle, or any
            // other install state.
            callback.onInterrupt(null);
        } else {
            // Non-game routes pass through unchanged.
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
