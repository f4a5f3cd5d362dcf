// Stand-in for the GDT (Tencent) ad SDK, which no registry serves: holds the flag.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {

	public static boolean multiProcess;

	public static void setMultiProcess(boolean isMultiProcess) {
		multiProcess = isMultiProcess;
	}
}
