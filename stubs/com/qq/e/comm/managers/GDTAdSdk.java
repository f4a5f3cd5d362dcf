// Stand-in for the GDT (Tencent) ad SDK, which no registry serves: holds the app id and the start
// listener; no ad network is reached, so the listener is never answered.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

	public static String appId;
	public static OnStartListener listener;

	public interface OnStartListener {
		void onStartSuccess();

		void onStartFailed(Exception e);
	}

	public static void initWithoutStart(Context context, String id) {
		appId = id;
	}

	public static void start(OnStartListener startListener) {
		listener = startListener;
	}
}
