/*
 * Glide listener that reports the outcome of a load under a key to DebugLogReporter as
 * svga_load_failed or svga_load_success and logs it through xlog. Both callbacks return false, so
 * Glide still carries on with its normal handling of the result on the target.
 */
package app.display;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.mars.xlog.Log;
import com.galviza.audiolive.common.helper.DebugLogReporter;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SvgaLoadListener implements RequestListener<Object> {
    /**
     * Key sent as the second report field for both outcomes.
     */
    public final String key;

    public SvgaLoadListener(String key) {
        this.key = key;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Object> target, boolean isFirstResource) {
        String empty = "";
        Log.i(empty, "loadHeadEffects.onLoadFailed.isFirstResource=" + isFirstResource + empty + glideException + " model=" + model);
        String key = this.key;
        try {
            Result.Companion companion = Result.Companion;
            String message;
            // A null exception or null message becomes an empty string, so the report never
            // receives null.
            if (glideException == null || (message = glideException.getMessage()) == null) {
                message = "";
            }
            String description;
            if (glideException == null || (description = glideException.toString()) == null) {
                description = "";
            }
            DebugLogReporter.reportOnlineDebugLog("svga_load_failed", key, empty, message, description, "", "", "", "");
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(throwable);
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        DebugLogReporter.reportOnlineDebugLog("svga_load_success", this.key, "", "", "", "", "", "", "");
        Log.i("", "loadHeadEffects.onResourceReady.isFirstResource=" + isFirstResource + " dataSource=" + dataSource + " model=" + model + " resource=" + resource);
        return false;
    }
}
