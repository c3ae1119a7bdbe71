/*
 * Sends the current uid to the loginout action and reports through the caller's handler.
 */
package com.zalrelia.sdk;

import android.app.Activity;
import android.os.Handler;

import com.zalrelia.config.AppConfig;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.Msg;
import com.zalrelia.utils.Utils;

public class Loginout {
	// 登出成功发消息3(uid)和11, 失败发20
	public static void ExitLoginout(final Activity activity, final Handler handler) {
		// Read once before the request, so message 3 names the user this request logged out even
		// if AppConfig.uid changes meanwhile.
		final String uid = AppConfig.uid;
		new ApiAsyncTask("loginout", new ApiRequestListener() {
			@Override
			public void onSuccess(Object msg) {
				if (((Msg) msg).isResult()) {
					handler.sendMessage(handler.obtainMessage(3, uid));
					handler.sendEmptyMessage(11);
				} else {
					handler.sendEmptyMessage(20);
				}
			}

			@Override
			public void onError(int msg) {
				// A network failure sends the same 20 as a refused logout.
				handler.sendEmptyMessage(20);
			}
		}).execute("appid", AppConfig.appId + "", "appkey", AppConfig.appKey, "agent", Utils.getAgent(activity), "uid", uid);
	}
}
