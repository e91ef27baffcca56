/*
 * Glide listener that passes a loaded SVGA file to an SvgaView's parser and reports success or
 * failure under the key to DebugLogReporter. Both callbacks return true, telling Glide the result
 * is handled here, so Glide sets nothing on the target. The key also guards against stale loads:
 * the file is parsed only while it still equals the view's current URL.
 */
package app.display;

import android.text.TextUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galviza.audiolive.common.helper.DebugLogReporter;
import com.galviza.audiolive.common.widget.SvgaView;

import java.io.File;

import app.crash.CrashReporter;
import kotlin.Result;

public final class SvgaResourceListener implements RequestListener {
    public final String key;
    public final SvgaView svgaView;

    public SvgaResourceListener(SvgaView svgaView, String key) {
        this.key = key;
        this.svgaView = svgaView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        String recordKey = this.key;

        try {
            Result.Companion companion = Result.Companion;
            String message;
            // A null exception or message is reported as an empty string.
            if (e == null || (message = e.getMessage()) == null) {
                message = "";
            }
            String description;
            if (e == null || (description = e.toString()) == null) {
                description = "";
            }
            DebugLogReporter.reportOnlineDebugLog("svga_load_failed", recordKey, "",
                    message, description,
                    "", "", "", "");
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
        }

        return true;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        File file = (File) resource;
        SvgaView svgaView = this.svgaView;

        try {
            DebugLogReporter.reportOnlineDebugLog("svga_load_success", this.key, "",
                    "", "", "", "", "", "");
            // If the view's current URL no longer equals this key, the file is dropped and nothing
            // is parsed, though success was already reported.
            if (!TextUtils.equals(svgaView.getCurrentUrl(), this.key)) {
                return true;
            }
            SvgaView.clearBase(svgaView);
            com.opensource.svgaplayer.c parser = svgaView.getParser();
            // A null file gets the fallback name "key" for the parser.
            String name = file == null ? null : file.getName();
            if (name == null) {
                name = "key";
            }

            com.opensource.svgaplayer.c.c(parser, file, name, svgaView.getParseCallback(), svgaView.getFrameWidth(), svgaView.getFrameHeight());
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }

        return true;
    }
}
