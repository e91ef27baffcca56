/*
 * Callback object that implements nine interfaces and routes each callback to a different
 * component through an untyped target and an integer type fixed at construction. Only accept
 * branches on the type. Every other method casts the target to one class, so an instance works
 * only for the interface that matches its target. postRequest carries most of the logic: it posts
 * a gzip-compressed JSON body over HttpURLConnection and turns the outcome into a result of a
 * status code, an optional redirect URL and a long read from the response.
 */
package com.galviza.func.lantaren.ui.room;

import android.os.Bundle;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.galviza.audiolive.common.user.DispatchFunction;
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;
import com.galviza.func.lantaren.ui.room.fragment.LudoSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment;
import com.galviza.login.act.LoginActivity;
import com.galviza.wallet.act.TransparentGoogleBuyActivity;
import com.galviza.wallet.fragment.AristocracyParentFragment;
import com.galviza.wallet.fragment.CoinsProductListFragment;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.fragment.FirstRechargeFragment;
import com.galviza.wallet.fragment.FragmentFunction;
import com.galviza.wallet.fragment.ResultFunction;

import io.flutter.plugins.pathprovider.Messages;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class RoomMultiCallbackHandler implements wh.g_2, KeyboardUtils.OnSoftInputChangedListener, f9.e, SwipeRefreshLayout.OnRefreshListener, j5.a_2, ph.b_2.c, g5.d_2, FileDownloadTask.Callback, o1.a_2.a_3 {
    public final int type;
    /**
     * Its class must match the method that will use it. A mismatch surfaces as ClassCastException
     * only when that callback fires.
     */
    public final Object target;

    public RoomMultiCallbackHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void a(Bundle bundle) {
        ((h5.a_2) this.target).a.a(bundle);
    }

    @Override
    public final void accept(Object obj) {
        Object target = this.target;
        // Types without a case, such as 1, 3, 5 or 15 to 17, fall to the default branch, which,
        // like case 18, invokes the target as a ResultFunction.
        switch (this.type) {
            case 0:
                LantaRenActivity.acceptRoomEvent((LantaRenEventCallback) target, obj);
                return;
            case 2:
                LudoSeatListFragment.invokeSeatCallback((com.galviza.func.match.chat.CallbackDispatcher) target, obj);
                return;
            case 4:
                RoomThemeMineFragment.dispatchEvent$lambda$141((com.galviza.func.match.chat.CallbackDispatcher) target, obj);
                return;
            case 6:
                ((DispatchFunction) target).invoke(obj);
                return;
            case 7:
                LoginActivity.acceptChatEvent((com.galviza.func.match.chat.CallbackDispatcher) target, obj);
                return;
            case 8:
                ((com.galviza.func.match.chat.CallbackDispatcher) target).invoke(obj);
                return;
            case 9:
                TransparentGoogleBuyActivity.invokeFunction((com.galviza.func.match.chat.CallbackDispatcher) target, obj);
                return;
            case 10:
                AristocracyParentFragment.invokeUserCallback$lambda$154((DispatchFunction) target, obj);
                return;
            case 11:
                ((com.galviza.func.match.chat.CallbackDispatcher) target).invoke(obj);
                return;
            case 12:
                CoinsProductListFragment.dispatchToFunction((com.galviza.func.match.chat.CallbackDispatcher) target, obj);
                return;
            case 13:
                DialogPopFragment.invokeConsumer((MateDispatchFunction) target, obj);
                return;
            case 14:
                FirstRechargeFragment.invokeFunction((FragmentFunction) target, obj);
                return;
            case 18:
                ((ResultFunction) target).invoke(obj);
                return;
            default:
                ((ResultFunction) target).invoke(obj);
                return;
        }
    }

    /**
     * Sends one POST to the request's URL without following redirects. 301, 302 and 307 return the
     * Location header as a URL, 200 parses the body, any other code is returned as it is, and
     * connection or encoding failures during the upload become 500 or 400.
     */
    public final f1.b_2.b_3 postRequest(f1.b_2.a_2 request) throws IOException {
        f1.b_2 backend = (f1.b_2) this.target;
        URL url = request.a;
        if (Log.isLoggable(k1.a_2.c("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout is whatever int the
        // target's g field holds.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the check below and
        // are reported back with their Location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // Declares a gzip-compressed JSON body to match the GZIPOutputStream below, and offers
        // gzip for the response. The read path unwraps the response only when the server says it
        // is gzipped.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is added only when the request carries one; a null key leaves the
        // header out entirely.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only failures while opening and writing the gzipped body are mapped to 500/400.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            w5.d_2 encoder = backend.a;
            g1.g_2 body = request.b;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            w5.e config = encoder.a;
            w5.f encoderContext = new w5.f(writer, config.a, config.b, config.c, config.d);
            encoderContext.h(body);
            encoderContext.j();
            // The BufferedWriter is not in the resource list, so without this flush its buffered
            // characters could be lost when try-with-resources closes the gzip and output streams.
            encoderContext.b.flush();
        } catch (ConnectException | UnknownHostException exception) {
            k1.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
            return new f1.b_2.b_3(500, null, 0L);
        } catch (EncodingException | IOException exception) {
            k1.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
            return new f1.b_2.b_3(400, null, 0L);
        }
        // From here on, an IOException, for example from getResponseCode or from reading the body,
        // leaves the method instead of becoming a status result.
        int responseCode = connection.getResponseCode();
        if (Log.isLoggable(k1.a_2.c("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode);
        }
        k1.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        k1.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Worked cases: a 302 skips both branches and returns the Location header with 0, a 404
        // returns 404, a null URL and 0 without reading the body, and only a 200 reads the
        // response.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new f1.b_2.b_3(responseCode, null, 0L);
            }
            // GZIPInputStream is applied only when the response's Content-Encoding is exactly
            // gzip; otherwise the raw stream is parsed.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // Of the parsed body, only the long in its a field is kept, and it is returned
                // alongside the status with no redirect URL.
                long nextRequestMillis = g1.n_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                return new f1.b_2.b_3(responseCode, null, nextRequestMillis);
            }
        }
        String location = connection.getHeaderField("Location");
        return new f1.b_2.b_3(responseCode, new URL(location), 0L);
    }

    @Override
    public final Object e(g5.p_2 container) {
        // Passes the target and the container argument to FirebasePerfRegistrar.b and returns its
        // result.
        return FirebasePerfRegistrar.b((g5.o_2) this.target, container);
    }

    @Override
    public final Object execute() {
        ((m1.e) this.target).i.a();
        // Always returns null; the call on the target is made only for its effect.
        return null;
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) this.target, file);
    }

    @Override
    public final void onLoadMore(c9.e refreshLayout) {
        // Forwards the refresh layout argument and the target, cast to RoomBattleInvitationDialog,
        // to that dialog's static load-more handler.
        RoomBattleInvitationDialog.onLoadMore$lambda$143((RoomBattleInvitationDialog) this.target, refreshLayout);
    }

    @Override
    public final void onMessage(Object obj, ph.b_2.d_2 reply) {
        // Each channel message and its reply object are passed, together with the target cast to
        // Messages.PathProviderApi, to a static method in the path provider plugin package.
        io.flutter.plugins.pathprovider.a_2.d((Messages.PathProviderApi) this.target, obj, reply);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Pull-to-refresh goes to RoomThemePopularFragment's handler, with the target cast to that
        // fragment.
        RoomThemePopularFragment.onRefresh$lambda$138((RoomThemePopularFragment) this.target);
    }

    @Override
    public final void onSoftInputChanged(int height) {
        // Keyboard height changes reach the C2C fragment's keyboard handler with the height
        // unchanged.
        LantaRenC2cFragment.initKeyboardEvent$lambda$98((LantaRenC2cFragment) this.target, height);
    }
}
