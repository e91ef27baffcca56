package com.netease.caipiao.dcsdk.report;

import com.netease.caipiao.dcsdk.DcsdkBuildConfig;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.utils.MonkeyUtils;
import com.netease.caipiao.dcsdk.utils.TimeUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one batch of framed events (ReportHandler) to the SDK's report URL as a binary POST.
 * On a 2xx answer the batch's caches are cleared; otherwise the batch is kept on disk
 * (cacheRomById) for a later REPORT_ROM_CACHE. A batch sent from the disk cache, once accepted, asks
 * for the next cached file.
 */
class ReportRequest {
    private static final MediaType BINARY = MediaType.parse("application/octet-stream");

    private final EventReporter eventReporter;

    ReportRequest(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    /** Sends a batch of events just collected. */
    void reportEvents(long id, byte[] data) {
        send(id, data, false);
    }

    /** Sends a batch read back from the disk cache. */
    void reportFileEvents(long id, byte[] data) {
        send(id, data, true);
    }

    private void send(final long id, byte[] data, final boolean fromFile) {
        Sprite sprite = Sprite.getInstance();
        String url = sprite.getReportUrl();
        if (data == null || data.length == 0) {
            eventReporter.clearCacheById(id);
            return;
        }
        Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .header("X-App-Key", String.valueOf(sprite.getAppKey()))
                    .header("X-App-Version", String.valueOf(sprite.getVersion()))
                    .post(RequestBody.create(data, BINARY))
                    .build();
        } catch (IllegalArgumentException e) {
            // No usable report URL: the batch waits on disk.
            eventReporter.cacheRomById(id);
            return;
        }
        sprite.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.debug("report", "request failed (%d): %s", id, e.getMessage());
                eventReporter.cacheRomById(id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    TimeUtils.checkClock(response);
                    if (response.isSuccessful()) {
                        if (DcsdkBuildConfig.monkeySwitchOn) {
                            MonkeyUtils.recordPackageSuccess(id);
                        }
                        eventReporter.clearCacheById(id);
                        if (fromFile) {
                            eventReporter.reportRomEvents();
                        }
                    } else {
                        Logger.debug("report", "request refused (%d): http %d", id, response.code());
                        eventReporter.cacheRomById(id);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }
}
