// Stand-in for the ad and agreement library com.yyes, which no registry serves: the stored user
// agreement.
package com.yyes.utils;

import android.content.Context;

public class SPUtils {

	private static final String FILE = "yyes";

	public static boolean getXieyi(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean("xieyi", false);
	}

	public static void setXieyi(Context context, boolean agreed) {
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean("xieyi", agreed).commit();
	}
}
