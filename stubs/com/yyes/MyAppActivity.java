// Stand-in for the ad and agreement library com.yyes, which no registry serves: the app type that
// SevenUtils.init2 sets.
package com.yyes;

public class MyAppActivity {
	public static String typeApp;
}
