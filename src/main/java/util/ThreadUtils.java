package util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background pool: work handed to {@link #execute} runs on a shared pool of a few threads.
 */
public final class ThreadUtils {

    /** Shared pool: up to four threads, each ending after 30 s idle; unbounded queue. */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());

    static {
        executor.allowCoreThreadTimeOut(true);
    }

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
}
