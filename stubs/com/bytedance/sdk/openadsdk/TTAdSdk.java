// Stand-in for the CSJ (Pangle) ad SDK, which no registry serves: holds the config and the start
// callback; no ad network is reached, so the callback is never answered.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

	public static TTAdConfig config;
	public static Callback callback;

	public interface Callback {
		void success();

		void fail(int code, String msg);
	}

	public static void init(Context context, TTAdConfig adConfig) {
		config = adConfig;
	}

	public static void start(Callback startCallback) {
		callback = startCallback;
	}
}
