// Stand-in for the GDT (Tencent) ad SDK, which no registry serves: holds the privacy settings.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {

	public static Map<String, Boolean> agreeReadPrivacyInfo;
	public static boolean enableCollectAppInstallStatus;
	public static Map<String, Boolean> convOptimizeInfo;
	public static Map<String, String> extraUserData;

	public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
		agreeReadPrivacyInfo = info;
	}

	public static void setEnableCollectAppInstallStatus(boolean enable) {
		enableCollectAppInstallStatus = enable;
	}

	public static void setConvOptimizeInfo(Map<String, Boolean> info) {
		convOptimizeInfo = info;
	}

	public static void setExtraUserData(Map<String, String> data) {
		extraUserData = data;
	}
}
