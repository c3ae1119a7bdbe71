/*
 * The resource is found by name at run time; without it the id is 0 and getString throws.
 */
package com.zalrelia.utils;

import android.content.Context;

import com.zalrelia.config.AppConfig;

public class Utils {
	/**
	 * @description 渠道号, 取资源zaw_agent
	 */
	public static String getAgent(Context context) {
		return context.getString(AppConfig.resourceId(context, "zaw_agent", "string"));
	}
}
