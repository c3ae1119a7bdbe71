/*
 * Writes content as UTF-8, creating the zaw folder and replacing any earlier file; a failure, such
 * as unwritable external storage, is only printed, and the caller is not told.
 */
package com.zalrelia.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class UserInfo {
	/**
	 * @description 账号写到SD卡zaw/user.txt, content为account:password:uid#列表
	 */
	public void saveUserInfo(String account, String password, String uid, String content) {
		try {
			File file = new File(Environment.getExternalStorageDirectory(), "zaw/user.txt");
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			out.write(content.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
