/*
 * Wraps one private SharedPreferences file with a typed getter and setter for each key. Every
 * setter calls commit, so the value is written before the setter returns.
 */
package com.calnevel.dreamlizhi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: the selected slot, the picked file's Uri, whether music is on, and the
 * day counter behind SevenUtils.isBaiduAdShow.
 */
public class SPUtils {

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("dreamlizhi", Context.MODE_PRIVATE);
	}

	public static int getMuiscNum(Context context) {
		// Defaults to slot 0, the first sleep sound, when nothing has been saved.
		return sp(context).getInt("muiscNum", 0);
	}

	public static void setMuiscNum(Context context, int num) {
		sp(context).edit().putInt("muiscNum", num).commit();
	}

	public static void setMusicIsOpen(Context context, boolean isOpen) {
		sp(context).edit().putBoolean("musicIsOpen", isOpen).commit();
	}

	public static String getMusicPath(Context context) {
		// null until a file is picked; MusicSevice parses this value as a Uri for slot 11.
		return sp(context).getString("musicPath", null);
	}

	public static void setMusicPath(Context context, String path) {
		sp(context).edit().putString("musicPath", path).commit();
	}

	public static String getHuaweiTime(Context context) {
		// Stored as text; HomeTest and SevenUtilsTest write epoch seconds here.
		return sp(context).getString("huaweiTime", null);
	}

	public static void setHuaweiTime(Context context, String time) {
		sp(context).edit().putString("huaweiTime", time).commit();
	}

	public static int getHuaweiNum(Context context) {
		return sp(context).getInt("huaweiNum", 0);
	}

	public static void setHuaweiNum(Context context, int num) {
		sp(context).edit().putInt("huaweiNum", num).commit();
	}
}
