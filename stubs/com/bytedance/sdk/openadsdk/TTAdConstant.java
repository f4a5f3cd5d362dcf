// Stand-in for the CSJ (Pangle) ad SDK, which no registry serves: the network types the app names.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
	public static final int NETWORK_STATE_3G = 3;
	public static final int NETWORK_STATE_WIFI = 4;
}
