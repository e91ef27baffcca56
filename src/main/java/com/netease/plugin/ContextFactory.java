/*
 * Process-wide singleton holding one Context and one Activity set by other code; each getter
 * returns null until its setter runs, and each setter replaces the previous value.
 */
package com.netease.plugin;

import android.app.Activity;
import android.content.Context;

public class ContextFactory {
	private Context mContext;
	private Activity mActivity;
	private static ContextFactory instance = new ContextFactory();

	private ContextFactory(){};

	public static ContextFactory getInstance() {
		return instance;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public Context getContext() {
		return mContext;
	}

	public void setActivity(Activity activity) {
		this.mActivity = activity;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

}
