/*
 * Defers a single listener.onFinish(code) call behind Runnable, with the code fixed at
 * construction.
 */
package com.galviza.bundle.game.serviceimpl;

import org.spark.apkplug.service.AsyncEventListener;

public final class GameBundleManagerServiceImpl$FinishRunnable implements Runnable {
    public final AsyncEventListener listener;
    public final int code;

    public GameBundleManagerServiceImpl$FinishRunnable(AsyncEventListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        this.listener.onFinish(this.code);
    }
}
