// Stand-in for the ad and agreement library com.yyes, which no registry serves: its own ads. No ad
// is fetched; each show call puts one text view naming the SDK and slot into the container, so the
// path the app chose shows.
package com.yyes.myad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

public class YYUtils {

	public static void showBanner(Activity activity, ViewGroup container) {
		show(activity, container, "MYAD banner");
	}

	public static void show(Activity activity, ViewGroup container, String what) {
		TextView text = new TextView(activity);
		text.setText(what);
		container.removeAllViews();
		container.addView(text);
	}
}
