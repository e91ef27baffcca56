/*
 * Holds two RxJava 2 helpers. One builds a Scheduler from a Callable and rethrows any failure as
 * an unchecked exception. The other prints an error that has nowhere to go and then hands it to
 * the current thread's uncaught exception handler.
 */
package app.rx;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

public final class SchedulerUtils {

    public static Scheduler createScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable th) {
            // Every failure, including the null check above, passes through wrapOrThrow. It
            // rethrows Errors and RuntimeExceptions as they are and wraps checked exceptions in a
            // RuntimeException.
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    /**
     * A null error is replaced by a NullPointerException. The six listed types are kept unwrapped,
     * so the handler sees their real class.
     */
    public static void reportUncaughtError(Throwable th) {
        Throwable cause = th;
        if (cause == null) {
            cause = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(th instanceof OnErrorNotImplementedException)
                && !(th instanceof MissingBackpressureException)
                && !(th instanceof IllegalStateException)
                && !(th instanceof NullPointerException)
                && !(th instanceof IllegalArgumentException)
                && !(th instanceof CompositeException)) {
            // Wrap all other exceptions as UndeliverableException
            cause = new UndeliverableException(cause);
        }
        cause.printStackTrace();
        Thread thread = Thread.currentThread();
        // The handler runs synchronously on the calling thread instead of an exception being
        // thrown, so control returns here only if the handler itself returns.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
    }
}
