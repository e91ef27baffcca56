/*
 * Helpers around the plugin framework's system bundle context: starting the framework and the
 * built-in bundles, looking up services by class name, loading and starting plugin bundles, and
 * launching activities. Every lookup goes through FrameworkFactory's framework, so startFramework
 * must have run before getBundleManagerService, getService or startPlugin. startPluginActivity
 * launches from Foreground.resumeActivity when the package manager resolves that activity's
 * component, and otherwise from the context held by ContextFactory.
 */
package com.netease.plugin.webcontainer.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.plugin.ContextFactory;
import com.netease.plugin.datacollection.service.NewsDataService;
import com.netease.plugin.webcontainer.MyActivator;
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.netease.tech.baseservice.AppInfoService;
import com.netease.tech.uibus.UIBusService;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.service.BundleManagerService;
import org.spark.apkplug.service.StartActivityService;

public class PluginUtils {
    /**
     * Starts the plugin framework on the application and the bundles built into the app, in the order
     * they look each other up: the UI bus (publishes UIBusService), then the web container (registers
     * its router on the UI bus and publishes JSPluginService), then data collection (publishes
     * NewsDataService, where EventTracker delivers events, and starts the dcsdk). A bundle already
     * started is skipped.
     */
    public static void startFramework(Context app) {
        BundleContext context = FrameworkFactory.getInstance().start(app).getSystemBundleContext();
        if (context.getServiceReference(UIBusService.class.getName()) == null) {
            new com.netease.tech.uibusimpl.MyActivator().onStart(context);
        }
        if (context.getServiceReference(JSPluginService.class.getName()) == null) {
            new MyActivator().onStart(context);
        }
        if (context.getServiceReference(NewsDataService.class.getName()) == null) {
            new com.netease.ntespm.datacollection.plugin.MyActivator().onStart(context);
        }
        // AppInfoService is registered directly rather than through an activator, and only when no
        // provider is present yet.
        if (context.getServiceReference(AppInfoService.class.getName()) == null) {
            context.registerService(AppInfoService.class.getName(), new com.galviza.audiolive.common.service.AppInfoProvider(), null);
        }
    }

    /**
     * Precondition: a BundleManagerService must be registered, because the reference that is
     * looked up goes straight to getService.
     */
    public static BundleManagerService getBundleManagerService(){
        BundleContext sBundleContext = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        return (BundleManagerService)sBundleContext.getService(
                sBundleContext.getServiceReference(BundleManagerService.class.getName()));
    }

    /**
     * Returns null when no service is registered under the given class name, instead of handing a
     * null reference to getService.
     */
    public static Object getService(String name){
        BundleContext sBundleContext = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        ServiceReference sr = sBundleContext.getServiceReference(name);
        if(null != sr)
             return sBundleContext.getService(sr);
        else
            return null;
    }

    /**
     * Overload that passes no extras to the entry activity.
     */
    public static Bundle startPlugin(Context context, String pluginId, boolean startActivity){
        return startPlugin(context, pluginId, startActivity, null);
    }

    /**
     * 启动插件，启动后打开插件的入口Activity
     *
     * @param bundle 允许为null; 不为null时会填充到activity参数里
     */
    public static Bundle startPlugin(Context context, String pluginId, boolean startActivity, android.os.Bundle bundle){
        BundleContext sBundleContext = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        Bundle bd = null;
        // A RuntimeException from loading or starting makes the method return null, the same
        // result as when loading yields no bundle.
        try {
            bd = sBundleContext.loadBundle(pluginId);
            // A bundle whose state is 16 is left alone; any other state leads to start().
            if(bd != null && bd.getState() != 16){
                bd.start();
            }
        }catch (RuntimeException e){
            return null;
        }
        // The entry activity is launched only when a bundle was loaded, the caller asked for it, a
        // context is given and the bundle declares a main activity; otherwise the bundle is simply
        // returned.
        if (bd!= null && startActivity && context != null && !TextUtils.isEmpty(bd.getMainActivity())) {
            bd.start();
            // call start activity service to start activity.
            ServiceReference sttub = sBundleContext.getServiceReference(StartActivityService.class.getName());
            StartActivityService stub = (StartActivityService) sBundleContext.getService(sttub);
            Intent intent = new Intent();
            intent.setClassName(context, bd.getMainActivity());
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            stub.StartActivity(pluginId, intent);
            sBundleContext.ungetService(sttub);
        }
        return bd;
    }

    /**
     * Starts the given activity class with a fresh, empty Intent.
     */
    public static void startPluginActivity(@NonNull Class clazz){
        startPluginActivity(clazz, null);
    }

    public static void startPluginActivity(@NonNull Class clazz, @Nullable Intent bundle){
        // A null intent is replaced so that flags and the target class can always be set; an
        // intent that is passed in is modified in place.
        if (bundle == null){
            bundle = new Intent();
        }

        Context context = ContextFactory
                .getInstance()
                .getContext();
        PackageManager pm = context.getPackageManager();

        // 优先用resumeActivity
        if (Foreground.resumeActivity != null){
            Activity activity = Foreground.resumeActivity.get();
            if (activity != null){
                ActivityInfo info = null;
                try {
                    info = pm.getActivityInfo(
                            new ComponentName(activity, activity.getClass())
                            , 0
                    );
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                if (info != null){
                    context = activity;
                }
            }
        }

        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        bundle.setClass(context, clazz);
        context.startActivity(bundle);

    }

}
