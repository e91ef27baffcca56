/*
 * Helpers over the plugin framework's system bundle context: fetching framework services by name,
 * and loading and starting a plugin APK from a local path, optionally launching its main activity
 * through the framework's StartActivityService. Each method looks the framework up through
 * FrameworkFactory on every call instead of caching it. The returned Bundle is the framework's
 * bundle type, while the extras passed in are an Android Bundle.
 */
package com.netease.ntespm.datacollection.plugin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;
import org.spark.apkplug.service.BundleManagerService;
import org.spark.apkplug.service.StartActivityService;

public class PluginUtils {


	/**
	 * Looks up and casts the bundle manager service, assuming the framework is running and the
	 * service is registered, since neither is checked.
	 */
	public static BundleManagerService getBundleManagerService() {
		// Get BundleContext Instance
		BundleContext bc = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();

		// Get the BundleManagerService reference
		ServiceReference sr = bc.getServiceReference(BundleManagerService.class.getName());

		Object o = bc.getService(sr);
		BundleManagerService bms = (BundleManagerService) o;
		return bms;
	}

	/**
	 * Returns null when the framework has not been created or nothing is registered under that
	 * name; otherwise it returns the raw service object for the caller to cast.
	 */
	public static Object getService(String serviceName) {

		FrameworkInstance frameworkInstance = FrameworkFactory.getInstance().getFramework();
		if (frameworkInstance == null) return null;
		// Get BundleContext Instance
		BundleContext bc = frameworkInstance.getSystemBundleContext();

		// Get the service reference
		ServiceReference sr = bc.getServiceReference(serviceName);
		if (sr != null) {
			return bc.getService(sr);
		}
		return null;

	}
	/**
	 * 启动插件apk
	 *
	 * @param isStartActivity 是否启动插件的主activity
	 */
	public static Bundle startPlugin(Context context,String localPath, boolean isStartActivity){
		// Same as the four-argument form with no extras.
		return startPlugin(context, localPath, isStartActivity, null);
	}

	public static Bundle startPlugin(Context context, String localPath, boolean isStartActivity,android.os.Bundle params) {

		Bundle mBundle = null;
		BundleContext bcontext =FrameworkFactory.getInstance().getFramework().getSystemBundleContext();

		try {
			mBundle = bcontext.loadBundle(localPath);
			if (mBundle == null)
				return null;
			// The bundle is started only when its state differs from 16; a null load result or a
			// RuntimeException from loading or starting returns null.
			if (mBundle.getState() != 16) {
				mBundle.start();
			}
		} catch (RuntimeException e) {
			return null;
		}
		// Launching needs both the flag and a non-null context; an empty main activity name
		// returns the started bundle without launching anything.
		if (isStartActivity && context != null) {
			String mainActivity = mBundle.getMainActivity();
			if(TextUtils.isEmpty(mainActivity)){
				return mBundle;
			}
			mBundle.start();
			ServiceReference sr = bcontext.getServiceReference(StartActivityService.class.getName());
			StartActivityService sas = (StartActivityService) bcontext.getService(sr);

			Intent intent = new Intent();
			// An explicit intent targets the main activity class, with params copied in as extras
			// when given.
			intent.setClassName(context, mainActivity);

			if(params!=null){
				intent.putExtras(params);
			}
			// The launch goes through the framework's activity service keyed by the plugin path,
			// and the service reference is released afterwards.
			sas.StartActivity(localPath, intent);
			bcontext.ungetService(sr);
		}

		return mBundle;
	}


}
