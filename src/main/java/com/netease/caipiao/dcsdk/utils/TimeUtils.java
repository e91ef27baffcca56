/*
 * Learns an offset between the device clock and the server's HTTP Date header, and
 * currentTimeMillis applies that offset. checkClock does nothing unless the switch is on. Given a
 * non-null response, it turns the switch off even when the header is missing or unparsable, so
 * each setCheckSwitchOn(true) allows one check.
 */
package com.netease.caipiao.dcsdk.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Response;

public class TimeUtils {

    /**
     * SimpleDateFormat is not thread-safe, so parsing is synchronized on the class.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
    /**
     * Server time minus device time in ms; null until a correction has been made.
     */
    private static volatile Long delta;
    private static final long dayMills = 24 * 3600 * 1000;
    private static final long THRESHODE = 3600 * 1000;
    private static volatile boolean checkSwitchOn;

    private TimeUtils() {}

    public static void checkClock(Response resp) {
        if(!checkSwitchOn || resp == null) {
            return;
        }
        String header = resp.header("Date");
        if(!TextUtils.isEmpty(header)) {
            long now = System.currentTimeMillis();
            long dcstime;
            if(delta != null) {
                dcstime = delta + now;
            }else {
                dcstime = now;
            }
            try {
                Date date;
                synchronized (TimeUtils.class) {
                    date = format.parse(header);
                }
                if(date != null) {
                    long httpTime = date.getTime();
                    // Corrects only when the server differs from the currently corrected time by
                    // over 5 minutes and the two fall on different epoch days. Ten minutes apart
                    // within one day leaves delta unchanged, but 23:58 versus 00:08 the next day
                    // sets it.
                    if(Math.abs(httpTime - dcstime) > 5 * 60 * 1000
                            && httpTime / dayMills != dcstime / dayMills) {
                        delta = httpTime - now;
                    }
                }

            } catch (ParseException e) {
                // ignore this err
            }
        }
        setCheckSwitchOn(false);
    }

    /**
     * Falls back to the raw device clock when there is no offset or the corrected value would be
     * zero or negative.
     */
    public static long currentTimeMillis() {
        if(delta == null) {
            return System.currentTimeMillis();
        }
        long now = System.currentTimeMillis();
        long dcstime = now + delta;
        if(dcstime <= 0) {
            return System.currentTimeMillis();
        }
        return dcstime;
    }

    public static void setCheckSwitchOn(boolean switchOn) {
        TimeUtils.checkSwitchOn = switchOn;
    }
}
