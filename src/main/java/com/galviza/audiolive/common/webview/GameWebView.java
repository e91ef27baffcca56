package com.galviza.audiolive.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * WebView for web games; game-to-native events go through the optional GameListener.
 */
public class GameWebView extends WebView {

    @Nullable
    public GameListener gameListener;

    public GameWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameListener getGameListener() {
        return gameListener;
    }

    /**
     * Passing null stops game events from being forwarded.
     */
    public void setGameListener(GameListener gameListener) {
        this.gameListener = gameListener;
    }

    /**
     * Settings a web game needs before it loads; called shortly after the view is created, so that
     * creating the view does not hold up the screen that shows it.
     */
    public void delayInit() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * With no listener set, the orientation request is dropped.
     */
    public void setOrientation(int orientation) {
        if (gameListener != null) {
            gameListener.setOrientation(orientation);
        }
    }

    /**
     * 设置 Web 游戏与原生事件的监听
     */
    public interface GameListener {
        /**
         * 设置游戏横竖屏
         */
        void setOrientation(int orientation);

        /**
         * 关闭游戏
         */
        void onGameClose();

        /**
         * 更新加入的用户
         */
        void updateJoinUsers(String userIds);
    }
}
