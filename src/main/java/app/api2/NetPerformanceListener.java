/*
 * Per-call OkHttp event listener that timestamps each connection phase, stores the durations in a
 * NetEventModel and sends it as an HttpPerformanceEvent report when the call ends or fails. The
 * factory decides per call whether to attach a listener at all, and report makes a second,
 * separate sampling draw when the call finishes. Each event also appends its elapsed seconds and
 * name to a text trace. Start callbacks store wall-clock millisecond marks that the matching end
 * callbacks subtract, so the phase values rely on OkHttp firing events in its usual order.
 */
package app.api2;

import android.text.TextUtils;

import com.galviza.audiolive.common.network.NetEventModel;
import com.galviza.audiolive.common.report.ReportBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class NetPerformanceListener extends EventListener {
    /**
     * URLs matched by isAdcUrl never get a listener. On white-listed devices every other call is
     * tracked; elsewhere only core API or CDN calls are, and only when a draw at totalRate passes.
     */
    public static final EventListener.Factory factory = new EventListener.Factory() {
        @Override // okhttp3.EventListener.Factory
        public final EventListener create(Call call) {
            if (NetRouteConfig.isAdcUrl(call)) {
                return EventListener.NONE;
            }
            if (!NetRouteConfig.isInDeviceWhiteList()) {
                if (!NetRouteConfig.isCoreApiUrl(call) && !NetRouteConfig.isCdnUrl(call)) {
                    return EventListener.NONE;
                }
                if (!NetRouteConfig.shouldSample(NetRouteConfig.totalRate)) {
                    return EventListener.NONE;
                }
            }
            // startNanos is taken when the listener is created, just before callStart, and feeds
            // only the elapsed seconds in the text trace.
            return new NetPerformanceListener(call, System.nanoTime());
        }
    };
    /**
     * Wall-clock millisecond marks set by the start callbacks and read by the end callbacks; each
     * stays 0 until its start event fires.
     */
    public long callStartMs;
    public long dnsStartMs;
    public long connectStartMs;
    public long secureStartMs;
    public long requestStartMs;
    public long responseStartMs;
    // durations at or above this are treated as invalid and reset to 0
    public final long maxCostMs = 65000;
    public final long startNanos;
    /**
     * Text trace of the call hash and URL followed by one " | seconds event" entry per event, e.g.
     * "0.125 dnsEnd" for an event 125,000,000 ns after creation.
     */
    public final StringBuilder log;
    public final NetEventModel model;

    public NetPerformanceListener(Call call, long startNanos) {
        this.startNanos = startNanos;
        this.log = new StringBuilder().append(call.hashCode()).append(" ").append(call.request().url());
        this.model = new NetEventModel();
    }

    /**
     * Appends the event to the trace, then, only for callEnd and callFailed, decides whether to
     * send the model. A send needs a URL not matched by isAdcUrl and either a white-listed device
     * or a passing draw at the API or CDN rate for that outcome, so a call admitted by the factory
     * at totalRate can still go unreported.
     */
    public final void report(Call call, String str) {
        try {
            long nanoTime = System.nanoTime() - this.startNanos;
            // Locale.US keeps a dot as the decimal separator on any device locale; 1,500,000,000
            // ns prints as "1.500".
            this.log.append(" | ").append(String.format(Locale.US, "%.3f %s", Double.valueOf(nanoTime / 1.0E9d), str));
            if (str.equalsIgnoreCase("callEnd") && !NetRouteConfig.isAdcUrl(call)
                    && (NetRouteConfig.isInDeviceWhiteList()
                    || NetRouteConfig.isCoreApiUrl(call) && NetRouteConfig.shouldSample(NetRouteConfig.apiRate)
                    || NetRouteConfig.isCdnUrl(call) && NetRouteConfig.shouldSample(NetRouteConfig.cdnRate))) {
                new ReportBuilder().eventName("HttpPerformanceEvent").itemId(call.request().url().toString()).netEventModel(this.model).send(false);
                return;
            }
            if (str.equalsIgnoreCase("callFailed") && !NetRouteConfig.isAdcUrl(call)
                    && (NetRouteConfig.isInDeviceWhiteList()
                    || NetRouteConfig.isCoreApiUrl(call) && NetRouteConfig.shouldSample(NetRouteConfig.apiFailedRate)
                    || NetRouteConfig.isCdnUrl(call) && NetRouteConfig.shouldSample(NetRouteConfig.cdnFailedRate))) {
                NetEventModel netEventModel = this.model;
                // cancelled calls are not reported as failures
                if (netEventModel == null || TextUtils.isEmpty(netEventModel.extra_msg) || !netEventModel.extra_msg.contains("Canceled")) {
                    new ReportBuilder().eventName("HttpPerformanceEvent").itemId(call.request().url().toString()).netEventModel(this.model).send(false);
                }
            }
        } catch (Exception e) {
            // Errors while reporting are printed and swallowed so they do not propagate into the
            // OkHttp call.
            e.printStackTrace();
        }
    }

    @Override // okhttp3.EventListener
    public final void callEnd(Call call) {
        super.callEnd(call);
        NetEventModel netEventModel = this.model;
        // total_time spans from callStart to now; if callStart never fired, callStartMs is 0, the
        // difference is the whole epoch time and the cap zeroes it.
        netEventModel.total_time = System.currentTimeMillis() - this.callStartMs;
        if (this.model.total_time >= this.maxCostMs) {
            this.model.total_time = 0L;
        }
        report(call, "callEnd");
    }

    @Override // okhttp3.EventListener
    public final void callFailed(Call call, IOException iOException) {
        super.callFailed(call, iOException);
        this.model.total_time = System.currentTimeMillis() - this.callStartMs;
        if (this.model.total_time >= this.maxCostMs) {
            this.model.total_time = 0L;
        }
        NetEventModel netEventModel = this.model;
        // This overwrites any earlier connect, request or response failure text, so the Canceled
        // check in report sees this exception's message, e.g. "callFailed:Canceled;".
        netEventModel.extra_msg = "callFailed:" + iOException.getMessage() + ";";
        report(call, "callFailed");
    }

    @Override // okhttp3.EventListener
    public final void callStart(Call call) {
        super.callStart(call);
        this.callStartMs = System.currentTimeMillis();
        report(call, "callStart");
    }

    @Override // okhttp3.EventListener
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        NetEventModel m = this.model;
        // TLS runs between connectStart and connectEnd, so connect_time includes the handshake
        // that secure_time measures separately.
        m.connect_time = System.currentTimeMillis() - this.connectStartMs;
        if (this.model.connect_time >= this.maxCostMs) {
            this.model.connect_time = 0L;
        }
        // request_time is cleared on each new connection; requestHeadersEnd and requestBodyEnd set
        // it again afterwards.
        this.model.request_time = 0L;
        report(call, "connectEnd");
    }

    @Override // okhttp3.EventListener
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        NetEventModel netEventModel = this.model;
        // A failed connect still records how long the attempt took before its message is stored.
        netEventModel.connect_time = System.currentTimeMillis() - this.connectStartMs;
        if (this.model.connect_time >= this.maxCostMs) {
            this.model.connect_time = 0L;
        }
        NetEventModel netEventModel2 = this.model;
        netEventModel2.extra_msg = "connectFailed:" + iOException.getMessage() + ";";
        report(call, "connectFailed");
    }

    @Override // okhttp3.EventListener
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        this.connectStartMs = System.currentTimeMillis();
        report(call, "connectStart");
    }

    @Override // okhttp3.EventListener
    public final void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        report(call, "connectionAcquired");
    }

    @Override // okhttp3.EventListener
    public final void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        report(call, "connectionReleased");
    }

    @Override // okhttp3.EventListener
    public final void dnsEnd(Call call, String str, List<InetAddress> list) {
        super.dnsEnd(call, str, list);
        NetEventModel m = this.model;
        m.dns_time = System.currentTimeMillis() - this.dnsStartMs;
        if (this.model.dns_time >= this.maxCostMs) {
            this.model.dns_time = 0L;
        }
        report(call, "dnsEnd");
    }

    @Override // okhttp3.EventListener
    public final void dnsStart(Call call, String str) {
        super.dnsStart(call, str);
        this.dnsStartMs = System.currentTimeMillis();
        report(call, "dnsStart");
    }

    @Override // okhttp3.EventListener
    public final void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        report(call, "requestBodyEnd");
        // Body end overwrites the header-end value with a larger span from the same start mark, so
        // request_time covers headers plus body when a body is sent.
        this.model.request_time = System.currentTimeMillis() - this.requestStartMs;
        if (this.model.request_time >= this.maxCostMs) {
            this.model.request_time = 0L;
        }
    }

    @Override // okhttp3.EventListener
    public final void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        report(call, "requestBodyStart");
    }

    @Override // okhttp3.EventListener
    public final void requestFailed(Call call, IOException iOException) {
        super.requestFailed(call, iOException);
        report(call, "requestFailed");
        this.model.extra_msg = "requestFailed:" + iOException.getMessage() + ";";
    }

    @Override // okhttp3.EventListener
    public final void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        report(call, "requestHeadersEnd");
        this.model.request_time = System.currentTimeMillis() - this.requestStartMs;
        if (this.model.request_time >= this.maxCostMs) {
            this.model.request_time = 0L;
        }
    }

    @Override // okhttp3.EventListener
    public final void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        // Wait time is the time from callStart to the first request header minus connect_time;
        // headers starting 300 ms after callStart with a 120 ms connect give 180 ms.
        this.model.request_wait_time = (System.currentTimeMillis() - this.callStartMs) - this.model.connect_time;
        if (this.model.request_wait_time >= this.maxCostMs) {
            this.model.request_wait_time = 0L;
        }
        // The request start mark is taken after the wait is computed, so both request_time values
        // measure from here.
        this.requestStartMs = System.currentTimeMillis();
        report(call, "requestHeadersStart");
    }

    @Override // okhttp3.EventListener
    public final void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        this.model.response_size = byteCount;
        // response_time restarts from responseStartMs, normally the header start mark, so this
        // value covers headers plus body and replaces the headers-only value.
        this.model.response_time = System.currentTimeMillis() - this.responseStartMs;
        if (this.model.response_time >= this.maxCostMs) {
            this.model.response_time = 0L;
        }
        // serve_time is the gap between the request finishing and the response starting; a request
        // starting at 1000 that took 40 ms, with response headers at 1200, gives 160 ms.
        this.model.serve_time = this.responseStartMs - (this.requestStartMs + this.model.request_time);
        if (this.model.serve_time >= this.maxCostMs) {
            this.model.serve_time = 0L;
        }
        report(call, "responseBodyEnd");
    }

    @Override // okhttp3.EventListener
    public final void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        // Set here only when responseHeadersStart never ran, so the usual header start mark is
        // kept.
        if (this.responseStartMs == 0) {
            this.responseStartMs = System.currentTimeMillis();
        }
        report(call, "responseBodyStart");
    }

    @Override // okhttp3.EventListener
    public final void responseFailed(Call call, IOException iOException) {
        super.responseFailed(call, iOException);
        report(call, "responseFailed");
        // Unlike the call-level failure, report runs before the message is stored, so the trace
        // entry is written first.
        this.model.extra_msg = "responseFailed:" + iOException.getMessage() + ";";
    }

    @Override // okhttp3.EventListener
    public final void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        NetEventModel m = this.model;
        m.response_time = System.currentTimeMillis() - this.responseStartMs;
        if (this.model.response_time >= this.maxCostMs) {
            this.model.response_time = 0L;
        }
        this.model.http_code = response.code();
        report(call, "responseHeadersEnd");
    }

    @Override // okhttp3.EventListener
    public final void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        this.responseStartMs = System.currentTimeMillis();
        // Cleared so no earlier value remains until responseHeadersEnd fills it in.
        this.model.response_time = 0L;
        // Time to first response header from callStart; callStart at 1000 and headers at 1350 give
        // 350 ms.
        this.model.response_start_time = this.responseStartMs - this.callStartMs;
        if (this.model.response_start_time >= this.maxCostMs) {
            this.model.response_start_time = 0L;
        }
        report(call, "responseHeadersStart");
    }

    @Override // okhttp3.EventListener
    public final void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        // secure_time is the TLS handshake alone, from secureConnectStart to now.
        this.model.secure_time = System.currentTimeMillis() - this.secureStartMs;
        if (this.model.secure_time >= this.maxCostMs) {
            this.model.secure_time = 0L;
        }
        report(call, "secureConnectEnd");
    }

    @Override // okhttp3.EventListener
    public final void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        this.secureStartMs = System.currentTimeMillis();
        report(call, "secureConnectStart");
    }
}
