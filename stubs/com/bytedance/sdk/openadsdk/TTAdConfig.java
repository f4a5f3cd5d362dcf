// Stand-in for the CSJ (Pangle) ad SDK, which no registry serves: holds what its Builder is given.
package com.bytedance.sdk.openadsdk;

/**
 * Records each Builder setting in public fields of one config, which build returns.
 */
public class TTAdConfig {

	public String appId;
	public boolean allowShowNotify;
	public boolean debug;
	public int[] directDownloadNetworkType;
	public boolean supportMultiProcess;
	public TTCustomController customController;

	public static class Builder {
		private final TTAdConfig config = new TTAdConfig();

		public Builder appId(String appId) {
			config.appId = appId;
			return this;
		}

		public Builder allowShowNotify(boolean allow) {
			config.allowShowNotify = allow;
			return this;
		}

		public Builder debug(boolean debug) {
			config.debug = debug;
			return this;
		}

		public Builder directDownloadNetworkType(int... types) {
			config.directDownloadNetworkType = types;
			return this;
		}

		public Builder supportMultiProcess(boolean support) {
			config.supportMultiProcess = support;
			return this;
		}

		public Builder customController(TTCustomController controller) {
			config.customController = controller;
			return this;
		}

		public TTAdConfig build() {
			return config;
		}
	}
}
