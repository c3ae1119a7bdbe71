package com.zalrelia.config;

import android.content.Context;

public class AppConfig {
	// the platform server's address; each action is sent to URL + action
	public static String URL = "http://127.0.0.1:8080/";
	public static int appId;
	public static String appKey = "";
	/**
	 * Set by a successful FgLogin and read by FgPay and ExitLoginout; empty means no login yet.
	 */
	public static String uid = "";
	public static boolean isShow = true;

	/**
	 * Looks the resource up by name in the app's package; gives 0 when it is missing.
	 */
	public static int resourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
