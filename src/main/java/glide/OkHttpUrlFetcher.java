/*
 * Glide calls loadData, which builds a request from the url and its headers and enqueues it. The
 * fetcher is itself the OkHttp callback, so onFailure or onResponse reports to the stored Glide
 * callback. The response body stays open after onDataReady because Glide reads the stream then;
 * only cleanup closes it. cancel aborts the call still in flight.
 */
package glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide fetcher that downloads a URL through the app's OkHttp client (with the url's headers) and
 * hands Glide the response body stream.
 */
public final class OkHttpUrlFetcher implements DataFetcher<InputStream>, Callback {
    private final OkHttpClient client;
    private final GlideUrl url;
    /**
     * Volatile because Glide may call cancel from a different thread than the one that ran
     * loadData.
     */
    private volatile Call call;
    private ResponseBody body;
    private DataCallback<? super InputStream> callback;

    public OkHttpUrlFetcher(OkHttpClient client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // Stored before the call is enqueued, so a response that arrives at once finds it.
        this.callback = callback;
        call = client.newCall(builder.build());
        call.enqueue(this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Kept in the field so cleanup can close it; closing it here would end the stream Glide is
        // still reading.
        body = response.body();
        if (response.isSuccessful() && body != null) {
            callback.onDataReady(body.byteStream());
        } else {
            // A non-2xx status or a missing body fails the load with the status code, e.g. 404.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        if (body != null) {
            body.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
