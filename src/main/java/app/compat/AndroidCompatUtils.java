/*
 * Gathers one-line wrappers around platform and JDK calls: notification channel and color space
 * creation, job enqueueing, receiver registration with an export flag, bitmap decode options,
 * strict-mode policy and autofill type. None of the methods keep state. Each passes its arguments
 * straight to the wrapped call and returns that call's result, if it has one.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewStructure;

import cn.thinkingdata.android.TDReceiver;

import com.galviza.audiolive.start.App;
import com.galviza.func.lantaren.receiver.RoomReceiver;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

public final class AndroidCompatUtils {

    public static NotificationChannel createNotificationChannel() {
        // The id and the visible name are the same string, and
        // re-creating an existing id only updates it.
        return new NotificationChannel("melnorix", "melnorix", NotificationManager.IMPORTANCE_HIGH);
    }

    public static ColorSpace srgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    /**
     * The path always starts with the parent-directory segment "..", so {"a", "b"} gives ../a/b,
     * resolved against the working directory. Paths.get does not normalise the segment away.
     */
    public static Path buildPath(String[] parts) {
        return Paths.get("..", parts);
    }

    /**
     * The range gets the default maximum weight, and the constructor throws
     * IllegalArgumentException when the string is not a well-formed range.
     */
    public static Locale.LanguageRange createLanguageRange(String str) {
        return new Locale.LanguageRange(str);
    }

    /**
     * Adds the work item to the queue of the job described by jobInfo; the scheduler hands queued
     * items to that job when it runs.
     */
    public static void enqueueJob(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void registerReceiverCompat(Context context, TDReceiver tDReceiver, IntentFilter intentFilter) {
        // Exported, so other apps can send to this receiver.
        context.registerReceiver(tDReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void registerRoomReceiver(App app, RoomReceiver roomReceiver, IntentFilter intentFilter) {
        // Not exported, so only this app's broadcasts reach it.
        app.registerReceiver(roomReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * A null preferred color space leaves the choice of color space to the decoder.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    /**
     * The thread policy built from this builder will flag reads and writes done on unbuffered
     * streams.
     */
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setAutofillTypeText(ViewStructure viewStructure) {
        viewStructure.setAutofillType(View.AUTOFILL_TYPE_TEXT);
    }
}
