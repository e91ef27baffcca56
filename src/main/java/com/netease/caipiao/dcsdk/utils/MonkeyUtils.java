/*
 * Appends one CSV-style line per record to "monkey.csv" in the app's files directory, covering
 * single events, event packages and later package outcomes. Every public method is synchronized on
 * the class. Each one calls checkFile to resolve the shared recordFile, opens an appending
 * FileWriter, writes its own tag as the first column, and then closes the writer. An IOException
 * is only printed, so callers never see write failures.
 */
package com.netease.caipiao.dcsdk.utils;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.event.Event;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

public class MonkeyUtils {

    /**
     * Resolved once on first use and reused by every later call; only touched inside the
     * synchronized methods.
     */
    private static File recordFile;

    private MonkeyUtils() {

    }

    /**
     * Sprite's application context must already be available on the first call, because the path
     * is fixed then and never recomputed.
     */
    private static void checkFile() {
        if(recordFile == null) {
            recordFile = new File(Sprite.getInstance().getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "monkey.csv");
        }
    }

    /**
     * Line layout: tag, session id, device id, event name, event time as a long, e.g.
     * "recordEvent,s1,d1,click,1000".
     */
    public synchronized static void recordEvent(Event event) {
        checkFile();
        try {
            // The append flag keeps earlier lines; without it each call would truncate the file to
            // a single record.
            Writer writer = new FileWriter(recordFile, true);
            writer.write("recordEvent");
            writer.write(',');
            writer.write(Sprite.getInstance().getSessionId());
            writer.write(',');
            writer.write(Sprite.getInstance().getDeviceId());
            writer.write(',');
            writer.write(event.getEventName());
            writer.write(',');
            writer.write(Long.toString(event.getTime()));
            writer.write('\n');
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list returns without creating or touching the file. One writer serves the
     * whole batch, and packageId is the sixth column on every line, so all events of a package can
     * be grouped by it.
     */
    public synchronized static void recordEventPackage(long packageId, List<Event> events) {
        if(events != null && events.size() > 0) {
            checkFile();
            try {
                Writer writer = new FileWriter(recordFile, true);
                for(Event e : events) {
                    writer.write("recordEventPackage");
                    writer.write(',');
                    writer.write(Sprite.getInstance().getSessionId());
                    writer.write(',');
                    writer.write(Sprite.getInstance().getDeviceId());
                    writer.write(',');
                    writer.write(e.getEventName());
                    writer.write(',');
                    writer.write(Long.toString(e.getTime()));
                    writer.write(',');
                    writer.write(Long.toString(packageId));
                    writer.write('\n');
                }
                writer.close();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-column line: tag and packageId, matching the last column written by recordEventPackage.
     */
    public synchronized static void recordPackageSuccess(long packageId) {
        checkFile();
        try {
            Writer writer = new FileWriter(recordFile, true);
            writer.write("recordPackageSuccess");
            writer.write(',');
            writer.write(Long.toString(packageId));
            writer.write('\n');
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The id arrives as a String here and is written verbatim, unlike the long ids of the other
     * methods.
     */
    public synchronized static void recordPackagesdCacheDeleted(String packageId) {
        checkFile();
        try {
            Writer writer = new FileWriter(recordFile, true);
            writer.write("recordPackagesdCacheDeleted");
            writer.write(',');
            writer.write(packageId);
            writer.write('\n');
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-column layout as recordPackageSuccess, with its own tag to tell the outcomes apart.
     */
    public synchronized static void recordPackageDumpFailed(long packageId) {
        checkFile();
        try {
            Writer writer = new FileWriter(recordFile, true);
            writer.write("recordPackageDumpFailed");
            writer.write(',');
            writer.write(Long.toString(packageId));
            writer.write('\n');
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }
}
