/*
 * Router-exposed report service that starts data collection on demand by running a fresh
 * MyActivator against the framework's system bundle context, and flushes the collector's in-memory
 * cache on request; init does nothing.
 */
package com.netease.plugin.datacollection.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.ntespm.datacollection.plugin.MyActivator;
import com.netease.plugin.datacollection.service.IReportService;

import org.osgi.framework.BundleContext;
import org.spark.apkplug.framework.FrameworkFactory;

@Route(path = "/plugin_analytics/IReportService")
public class ReportServiceImpl implements IReportService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void onStart() {
        // Nothing starts when the system bundle context is null. Each call otherwise builds a new
        // activator, so a second call registers the services and starts Sprite again, and the
        // activator is not kept for a later onStop.
        BundleContext bundleContext = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        if (bundleContext != null) {
            MyActivator myActivator = new MyActivator();
            myActivator.onStart(bundleContext);
        }
    }

    @Override
    public void dumpRamCache() {
        Sprite.getInstance().dumpRamCache();
    }
}
