// Stand-in for the ad and agreement library com.yyes, which no registry serves: the manifest's
// meta-data and the library's back and agreement dialogs.
package com.yyes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yyes.MyBackDialog;
import com.yyes.MyXieyiDialog;

public class CommonUtils {

	/** The app type whose back dialog initMyBackDialog prepared. */
	public static String backDialogType;

	public static String getMetaDataFromAppication(Context context, String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void initMyBackDialog(Context context, String type) {
		backDialogType = type;
	}

	public static MyBackDialog getMyBackDialog(Activity activity, String type, boolean showAd) {
		MyBackDialog dialog = new MyBackDialog(activity, showAd);
		dialog.show();
		return dialog;
	}

	/** Null once the agreement is stored; else the shown agreement dialog. */
	public static MyXieyiDialog getMyXieyiDialog(Activity activity, String type, boolean showAd) {
		if (SPUtils.getXieyi(activity)) {
			return null;
		}
		MyXieyiDialog dialog = new MyXieyiDialog(activity, showAd);
		dialog.show();
		return dialog;
	}
}
