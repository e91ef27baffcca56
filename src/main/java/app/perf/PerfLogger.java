/*
 * Provides a lazily created, process-wide logger whose methods do nothing until enabled is set.
 * Only logError writes output, to the Android log under the tag FirebasePerformance. Info, debug
 * and warning format their arguments and discard the text, while verbose and trace do nothing at
 * all.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile PerfLogger instance;

    public final SvgaTranscoderUtils delegate;

    /**
     * Starts false, so every method is a no-op until a caller turns it on.
     */
    public boolean enabled = false;


    public static PerfLogger getInstance() {

        if (instance == null) {
            synchronized (PerfLogger.class) {

                // The second check inside the lock stops two threads that both saw null from
                // creating two loggers.
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }

        return instance;
    }

    public PerfLogger() {
        SvgaTranscoderUtils shared;
        // Creates or reuses the shared SvgaTranscoderUtils under its class lock, so every
        // PerfLogger holds the same delegate.
        synchronized (SvgaTranscoderUtils.class) {
            if (SvgaTranscoderUtils.instance == null) {
                SvgaTranscoderUtils.instance = new SvgaTranscoderUtils();
            }
            shared = SvgaTranscoderUtils.instance;
        }
        this.delegate = shared;
    }


    public final void logVerbose() {
        if (this.enabled) {
            // Nothing is written to the log at this level.
        }
    }

    public final void logInfo(String format, Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }

    public final void logDebug(String format, Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }

    public final void logError(String format, Object... args) {
        if (this.enabled) {
            // Locale.ENGLISH keeps number formatting independent of the device language, so %.1f
            // of 1.5 gives 1.5, not 1,5.
            String message = String.format(Locale.ENGLISH, format, args);
            Log.e("FirebasePerformance", message);
        }
    }

    public final void logTrace() {
        if (this.enabled) {
            // Nothing is written to the log at this level.
        }
    }

    public final void logWarning(String format, Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }
}
