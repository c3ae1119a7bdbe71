/*
 * Keeps saved accounts in the zaw_user preferences as one string of account:password:uid entries,
 * each ended by #.
 */
package com.zalrelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Seference {
	private SharedPreferences preferences;

	public Seference(Context context) {
		preferences = context.getSharedPreferences("zaw_user", Context.MODE_PRIVATE);
	}

	/**
	 * @description 保存过的账号, 最后登录的在最后
	 */
	public List<HashMap<String, String>> getContentList() {
		List<HashMap<String, String>> contentList = new ArrayList<HashMap<String, String>>();
		// Empty storage splits to one empty entry, which the length check drops; split also drops
		// trailing empty parts, so an entry a:p: with no uid is skipped too.
		for (String user : preferences.getString("users", "").split("#")) {
			String[] item = user.split(":");
			if (item.length == 3) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("account", item[0]);
				map.put("password", item[1]);
				map.put("uid", item[2]);
				contentList.add(map);
			}
		}
		return contentList;
	}

	public void saveContent(String account, String password, String uid) {
		String users = "";
		for (HashMap<String, String> map : getContentList()) {
			// Dropping any older entry of the same account keeps each account once.
			if (!map.get("account").equals(account)) {
				users += map.get("account") + ":" + map.get("password") + ":" + map.get("uid") + "#";
			}
		}
		preferences.edit().putString("users", users + account + ":" + password + ":" + uid + "#").commit();
	}
}
