/*
 * Handles a WebView's fullscreen custom view and its geolocation, alert and confirm prompts. A
 * shown custom view is added to the container and kept with its callback until hide removes it;
 * while one is held, any second show request is refused. Prompts are Dialogs styled with an
 * "AlertDialogStyle" resource looked up by name, and their content is built by
 * AlertDialogViewBuilder from the bundle's APK context. Every handled prompt settles its JS result
 * or permission callback through a button, through cancellation, or straight away when the
 * activity is destroyed.
 */
package app.webview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.utils.AlertDialogViewBuilder;

public final class FullscreenChromeClient extends WebChromeClient {

    /**
     * Host for the dialogs. When it is null, geolocation is denied and the JS prompts are passed
     * to the superclass.
     */
    @Nullable
    public final Activity activity;
    /**
     * Non-null while a fullscreen view is shown, and used as the guard against a second show.
     */
    public View customView;
    /**
     * Paired with customView and told when hide runs.
     */
    public CustomViewCallback customViewCallback;
    /**
     * May be null; the view is then still tracked, just never attached.
     */
    public final ViewGroup container;

    public FullscreenChromeClient(FragmentActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        try {
            // The view already held is kept, and the new request is ended right away through its
            // own callback.
            if (customView != null) { callback.onCustomViewHidden(); return; }
            this.customView = view;
            // Even without a container, the callback is stored so that hide can notify it later.
            if (container != null) { container.addView(view); }
            this.customViewCallback = callback;
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        try {
            if (customView != null) {
                if (container != null) {
                    container.removeView(customView);
                }
                customView = null;
                // The callback is notified only after the view has left the container; any
                // exception is swallowed silently.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        } catch (Exception ex) {}
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        Activity act = activity;
        // The prompt is denied without showing anything, and the third argument false means the
        // choice is not retained.
        if (act == null || act.isDestroyed()) {
            callback.invoke(origin, false, false);
            return;
        }
        // getIdentifier returns 0 when the style does not exist, which selects the unthemed Dialog
        // below.
        int themeId = act.getResources().getIdentifier("AlertDialogStyle", "style", act.getPackageName());
        Dialog dialog = themeId > 0 ? new Dialog(act, themeId) : new Dialog(act);
        // Cancelling the dialog counts as a denial, so the callback is always answered.
        dialog.setOnCancelListener(dialog1 -> {
            callback.invoke(origin, false, false);
        });
        AlertDialogViewBuilder builder = new AlertDialogViewBuilder(BundleContextFactory.getInstance().getBundleContext().getAPKContext());
        View dialogContent = builder
                .setTitle("System message")
                .setMessage(origin + " wants to use your location.")
                .setPositiveButton("Cancel", v -> {
                    // The button labels are reversed from their slots: the positive slot reads
                    // "Cancel" and denies.
                    callback.invoke(origin, false, false);
                    dialog.dismiss();
                })
                .setNegativeButton("Ok", v -> {
                    // The negative slot reads "Ok" and grants access, which is not retained past
                    // the current page.
                    callback.invoke(origin, true, false);
                    dialog.dismiss();
                }).getView();
        dialog.setContentView(dialogContent);
        dialog.show();
    }

    /**
     * Returning true tells the WebView that the alert is handled here, so the result is confirmed
     * on every later path: button, cancel, or destroyed activity.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Activity act = activity;
        if (act == null) {
            // Without an activity, the prompt goes to the WebChromeClient superclass.
            return super.onJsConfirm(view, url, message, result);
        }
        int themeId = view.getContext().getResources().getIdentifier("AlertDialogStyle", "style", act.getPackageName());
        // Unlike the geolocation prompt, a missing style sends the alert to the superclass instead
        // of showing an unthemed Dialog.
        if (themeId <= 0) return super.onJsAlert(view, url, message, result);
        AlertDialogViewBuilder builder = new AlertDialogViewBuilder(BundleContextFactory.getInstance().getBundleContext().getAPKContext());
        View dialogView = builder
                .setTitle("System message")
                .setMessage(message)
                .getView();
        
        Dialog dialog = new Dialog(act, themeId);
        
        // Cancelling still confirms, because an alert has only one outcome.
        dialog.setOnCancelListener(dialog1 -> {
            result.confirm();
        });

        builder.setPositiveButton("Ok", v -> {
            result.confirm();
            dialog.dismiss();
        });
        
        dialog.setContentView(dialogView);
        
        // If the activity is already destroyed, the result is confirmed without showing anything
        // so the page's script does not keep waiting.
        if (!act.isDestroyed()) {
            dialog.show();
        } else {
            result.confirm();
        }
        return true;
    }

    /**
     * Cancelling the dialog or pressing "Cancel" gives cancel(), and "Ok" gives confirm(); a
     * destroyed activity cancels without showing the dialog.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Activity act = activity;
        if (act == null) {
            return super.onJsConfirm(view, url, message, result);
        }
        // The style is looked up from the WebView's resources using the activity's package name;
        // if it is missing, the prompt goes to the superclass.
        int themeId = view.getContext().getResources().getIdentifier("AlertDialogStyle", "style", act.getPackageName());
        if (themeId <= 0) return super.onJsConfirm(view, url, message, result);
        
        Dialog dialog = new Dialog(act, themeId);
        dialog.setOnCancelListener(dialog1 -> {
            result.cancel();
        });
        AlertDialogViewBuilder builder = new AlertDialogViewBuilder(BundleContextFactory.getInstance().getBundleContext().getAPKContext());
        View dialogContent = builder
                .setTitle("System message")
                .setMessage(message)
                .setPositiveButton("Cancel", v -> {
                    result.cancel();
                    dialog.dismiss();
                })
                .setNegativeButton("Ok", v -> {
                    result.confirm();
                    dialog.dismiss();
                }).getView();
        dialog.setContentView(dialogContent);
        if (!act.isDestroyed()) {
            dialog.show();
        } else {
            result.cancel();
        }
        // Past the earlier returns, the result is settled by the dialog or by the
        // destroyed-activity branch above.
        return true;
    }
}
