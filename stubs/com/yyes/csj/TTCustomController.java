// Stand-in for the ad and agreement library com.yyes, which no registry serves: its CSJ privacy
// controls, which keep the Android ID from the SDK.
package com.yyes.csj;

public class TTCustomController extends com.bytedance.sdk.openadsdk.TTCustomController {

	@Override
	public boolean isCanUseAndroidId() {
		return false;
	}
}
