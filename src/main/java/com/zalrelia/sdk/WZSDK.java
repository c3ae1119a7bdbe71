/*
 * Reports a role's zone, name and level with the app and user ids to the roleinfo action and
 * returns the started task; ApiAsyncTask parses that reply with the logout parser.
 */
package com.zalrelia.sdk;

import android.content.Context;

import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;

public class WZSDK {
	private static WZSDK wzsdk;

	public static WZSDK get() {
		if (wzsdk == null) {
			wzsdk = new WZSDK();
		}
		return wzsdk;
	}

	public ApiAsyncTask startRoleinfo(Context activity, int appId, String appKey, String agent, String uid,
			String zoneId, String zoneName, String roleId, String roleName, String roleLevel, ApiRequestListener listener) {
		return (ApiAsyncTask) new ApiAsyncTask("roleinfo", listener).execute("appid", appId + "", "appkey", appKey,
				"agent", agent, "uid", uid, "zoneid", zoneId, "zonename", zoneName, "roleid", roleId,
				"rolename", roleName, "rolelevel", roleLevel);
	}
}
