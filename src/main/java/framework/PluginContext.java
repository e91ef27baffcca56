/*
 * Wraps a base Context so that code using it sees a separately supplied set of assets, resources,
 * class loader, package info and theme, while system services come from a host context. The public
 * fields are filled in by the creator after construction and are read lazily by the overrides;
 * getSystemService needs hostContext, and getTheme needs resources. The layout inflater and theme
 * are built on first request and cached per instance. One input method object is shared by all
 * instances through a static field.
 */
package framework;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final public class PluginContext extends ContextWrapper {
    public AssetManager             assets;
    public Resources                resources;
    public Context                  hostContext;
    public LayoutInflater           layoutInflater;
    public Resources.Theme          theme;
    public PackageInfo              packageInfo;
    public ClassLoader              classLoader;
    public int                      themeResId;

    /**
     * Static, so one value serves every PluginContext; while it is null, the host context's
     * service is returned instead.
     */
    public static Object            cachedInputMethod;

    public PluginContext(Context base) {
        super(base);
    }

    // Resolves the APK path of the current WebView provider through the hidden WebViewUpdateService
    public String getWebViewPackagePath() {
        try {
            final Class<?> cls = Class.forName("android.webkit.WebViewUpdateService");
            final Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            final Object instance = constructor.newInstance();
            final Method method = cls.getDeclaredMethod("getCurrentWebViewPackageName");
            method.setAccessible(true);
            final Object result = method.invoke(instance);
            // Only a non-null String result is used; a reflection failure is logged, and an
            // unknown package name is printed, and both yield null.
            if ((result != null) && (result instanceof String)) {
                String webViewPackageName = (String) result;
                PackageManager mgr = getPackageManager();
                try {
                    ApplicationInfo info = mgr.getApplicationInfo(webViewPackageName, 0);
                    return info.sourceDir;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (ClassNotFoundException e) {
            PluginLogger.logReflectionError(e);
        } catch (InstantiationException e) {
            PluginLogger.logReflectionError(e);
        } catch (IllegalAccessException e) {
            PluginLogger.logReflectionError(e);
        } catch (InvocationTargetException e) {
            PluginLogger.logReflectionError(e);
        } catch (NoSuchMethodException e) {
            PluginLogger.logReflectionError(e);
        }
        return null;
    }

    @Override
    public AssetManager getAssets() {
        // Falls back to the base context's assets when none were supplied, unlike getResources and
        // getClassLoader, which return their fields even when null.
        return assets == null ? super.getAssets() : assets;
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Object getSystemService(String name) {
        Context context = hostContext;
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (layoutInflater == null) {
                // Cloning the host's inflater into this context makes inflated views resolve
                // resources and theme through this wrapper; the clone is cached for later calls.
                layoutInflater = LayoutInflater.from(context).cloneInContext(this);
            }
            return layoutInflater;
        } else if (Context.INPUT_METHOD_SERVICE.equals(name)) {
            if (cachedInputMethod != null) {
                return cachedInputMethod;
            }
        }
        return context.getSystemService(name);
    }

    @Override
    public Resources.Theme getTheme() {
        if (theme == null) {
            int resId = 0;

            theme = resources.newTheme();
            // Without package info the SDK is taken as 0, which selects the oldest default theme.
            int sdkVersion = packageInfo == null ? 0 : packageInfo.applicationInfo.targetSdkVersion;

            // A nonzero themeResId set before the first call overrides the defaults; otherwise
            // target SDK 10 gives Theme, 13 gives Theme_Holo, 23 gives Theme_DeviceDefault, and 24
            // or later gives Theme_DeviceDefault_Light_DarkActionBar.
            resId = themeResId;
            if (resId == 0) {
                // No explicit theme: pick a default matching the plugin's target SDK
                if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
                    resId = android.R.style.Theme;
                } else if (sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    resId = android.R.style.Theme_Holo;
                } else if (sdkVersion < Build.VERSION_CODES.N) {
                    resId = android.R.style.Theme_DeviceDefault;
                } else {
                    resId = android.R.style.Theme_DeviceDefault_Light_DarkActionBar;
                }
            }

            // themeResId holds the chosen id only while applyStyle runs and is reset to 0
            // afterwards; it is consulted only while theme is still null, because later calls
            // return the cached theme.
            themeResId = resId;
            theme.applyStyle(resId, true);
            themeResId = 0;
        }

        return theme;
    }

}
