// Stand-in for the GDT (Tencent) ad SDK, which no registry serves: an interstitial for a slot.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {

	public final Activity activity;
	public final String posId;
	public final UnifiedInterstitialADListener listener;

	public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
		this.activity = activity;
		this.posId = posId;
		this.listener = listener;
	}
}
