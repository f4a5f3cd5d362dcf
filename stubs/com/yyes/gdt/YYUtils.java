// Stand-in for the ad and agreement library com.yyes, which no registry serves: its GDT (Tencent)
// slots. No ad is fetched; each show call puts one text view naming the SDK and slot into the
// container, so the path the app chose shows.
package com.yyes.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

public class YYUtils {

	public static String APPID;
	public static String SplashPosID;
	public static String PicXiaohuaID;
	public static String PicID;
	public static String BannerPosID2;
	public static String InterteristalPosID2;
	public static String RewardVideo;

	public static void showBanner2(Activity activity, ViewGroup container) {
		com.yyes.myad.YYUtils.show(activity, container, "GDT banner " + BannerPosID2);
	}

	public static void showNativeExpressAd(Activity activity, ViewGroup container) {
		com.yyes.myad.YYUtils.show(activity, container, "GDT pic " + PicID);
	}

	public static void showNativeTuWeng(Activity activity, ViewGroup container) {
		com.yyes.myad.YYUtils.show(activity, container, "GDT pic or word " + PicXiaohuaID);
	}

	/** The interstitial for the given slot, or the configured one when posId is null. */
	public static UnifiedInterstitialAD showInerstitial2(Activity activity,
			UnifiedInterstitialADListener listener, String posId) {
		return new UnifiedInterstitialAD(activity, posId != null ? posId : InterteristalPosID2, listener);
	}
}
