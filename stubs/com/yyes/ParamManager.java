// Stand-in for the ad and agreement library com.yyes, which no registry serves. The real one asks
// the publisher's server whether ads are open and which SDK fills each slot; there is no server
// here, so both answers stay empty and the app's own defaults decide.
package com.yyes;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ParamManager {

	private static final ParamManager instance = new ParamManager();

	/** The server's answers; empty until a server gives them. */
	public String channelIsOpen;
	public final Map<String, String> adTypes = new HashMap<String, String>();

	public String type;
	public String utd;
	public int appId;

	public static ParamManager getInstance() {
		return instance;
	}

	public void init(Context context, String type, String utd, int appId) {
		this.type = type;
		this.utd = utd;
		this.appId = appId;
	}

	/** Would fetch the slots' ad types from the server; there is none here. */
	public void getSetAd(Context context, int appId) {
	}

	public String getChannelIsOpen() {
		return channelIsOpen;
	}

	public String getAdType(String sdk) {
		return adTypes.get(sdk);
	}
}
