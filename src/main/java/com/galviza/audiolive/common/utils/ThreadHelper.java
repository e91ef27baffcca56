/*
 * Lazily creates one shared pair of handlers, one on the main looper and one on a background
 * HandlerThread started in the constructor. Every static post and remove method goes through
 * getInstance, so whichever runs first creates the background thread. Background tasks run one at
 * a time, in post order, on that single thread.
 */
package com.galviza.audiolive.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadHelper {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler backgroundHandler;

    // 将 instance 声明为 volatile，禁止指令重排序
    public static volatile ThreadHelper instance;

    public ThreadHelper() {
        // start must come before getLooper, which waits until the started thread has prepared its
        // looper.
        HandlerThread backgroundThread = new HandlerThread("daemon-handler-thread");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * 双重检查锁定获取 ThreadHelper 实例
     */
    public static ThreadHelper getInstance() {
        // The unlocked first read skips locking once the instance exists. The second check under
        // the lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ThreadHelper.class) {
                if (instance == null) {
                    instance = new ThreadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 向后台线程投递任务
     */
    public static void postBackground(Runnable runnable) {
        ThreadHelper.getInstance().backgroundHandler.post(runnable);
    }

    /**
     * 向主线程投递任务
     */
    public static void postMain(Runnable runnable) {
        ThreadHelper.getInstance().mainHandler.post(runnable);
    }

    /**
     * 投递后台任务，延迟 delayTime 毫秒
     */
    public static void postBackgroundDelayed(long delayTime, Runnable runnable) {
        ThreadHelper.getInstance().backgroundHandler.postDelayed(runnable, delayTime);
    }

    /**
     * 投递主线程任务，延迟 delayTime 毫秒
     */
    public static void postMainDelayed(long delayTime, Runnable runnable) {
        ThreadHelper.getInstance().mainHandler.postDelayed(runnable, delayTime);
    }

    /**
     * 从后台线程移除任务
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        // Removes only pending posts of this exact Runnable object. A task that is already running
        // is not stopped.
        ThreadHelper.getInstance().backgroundHandler.removeCallbacks(runnable);
    }

    /**
     * Removes pending main-thread posts of this runnable.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        ThreadHelper.getInstance().mainHandler.removeCallbacks(runnable);
    }

    /**
     * Removes pending posts of this runnable from both the main thread and the background thread.
     */
    public static void removeCallbacks(Runnable runnable) {
        // Calling this also creates the instance and its background thread if none exists yet.
        removeMainCallbacks(runnable);
        removeBackgroundCallbacks(runnable);
    }
}
