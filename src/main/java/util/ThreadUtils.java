package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background pool plus main-thread posting. Work handed to {@link #execute} runs on a shared
 * pool; the static post methods run on the main looper and can be cancelled with
 * {@link #removeCallbacks}.
 */
public final class ThreadUtils {

    /** Shared pool: up to four threads, each ending after 30 s idle; unbounded queue. */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());

    static {
        executor.allowCoreThreadTimeOut(true);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class Holder {
        public static final ThreadUtils INSTANCE = new ThreadUtils();
    }

    /**
     * Base of pooled work: {@link #run} calls {@link #doWork} and logs what it throws, so one
     * failing task does not kill a pool thread.
     */
    public static class Task implements Runnable {
        @Override
        public final void run() {
            try {
                doWork();
            } catch (Throwable t) {
                android.util.Log.e("ThreadUtils", "task " + getClass().getSimpleName() + " failed", t);
            }
        }

        protected void doWork() {
        }
    }

    /** Runs the task on the shared pool. */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task on the main thread: at once when already there, otherwise posted. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /** Runs the task on the main thread after delayMillis. */
    public static void runOnUiThreadDelayed(long delayMillis, Runnable task) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /** Same as {@link #runOnUiThreadDelayed}. */
    public static void postDelayed(long delayMillis, Runnable task) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /** Drops the task's pending main-thread runs. */
    public static void removeCallbacks(Runnable task) {
        mainHandler.removeCallbacks(task);
    }
}
