// Stand-in for the CSJ (Pangle) ad SDK, which no registry serves: the app's privacy controls.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

	public boolean isCanUseAndroidId() {
		return true;
	}
}
