// Stand-in for the ad and agreement library com.yyes, which no registry serves: the ad start date
// and the per-channel day offsets that SevenUtils.init sets.
package com.yyes;

public class CommonData {
	public static String endTime;
	public static int day_oppo;
	public static int day_vivo;
	public static int day_xiaomi;
	public static int day_baidu;
	public static int day_qq;
	public static int day_360;
	public static int day_huawei;
}
