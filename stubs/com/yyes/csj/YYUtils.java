// Stand-in for the ad and agreement library com.yyes, which no registry serves: its CSJ (Pangle)
// slots. No ad is fetched; each show call puts one text view naming the SDK and slot into the
// container, so the path the app chose shows.
package com.yyes.csj;

import android.app.Activity;
import android.view.ViewGroup;

public class YYUtils {

	public static String APPID;
	public static String SplashPosID;
	public static String PicID;
	public static String BannerPosID2;
	public static String InterteristalPosID2;
	public static String PicXiaohuaID;
	public static String PicOrWorldID;

	public static void showBanner2(Activity activity, ViewGroup container) {
		com.yyes.myad.YYUtils.show(activity, container, "CSJ banner " + BannerPosID2);
	}

	public static void showPicXiaoHua(Activity activity, ViewGroup container) {
		com.yyes.myad.YYUtils.show(activity, container, "CSJ pic " + PicXiaohuaID);
	}

	public static void showPicOrWorld(Activity activity, ViewGroup container) {
		com.yyes.myad.YYUtils.show(activity, container, "CSJ pic or word " + PicOrWorldID);
	}
}
