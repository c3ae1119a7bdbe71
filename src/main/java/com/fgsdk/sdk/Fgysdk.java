/*
 * Channel entry points built on ApiAsyncTask: FgInit fetches a session id, FgLogin signs in and
 * FgPay places an order. The shared instance keeps sessid from the last successful FgInit and
 * orderid from the last successful FgPay. FgInit must therefore come before FgLogin for login
 * results to carry a session id, and onActivityResult reports the order after the pay page
 * returns.
 */
package com.fgsdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.fgsdk.model.Fgpy;
import com.zalrelia.common.ApiListenerInfo;
import com.zalrelia.common.ExitListener;
import com.zalrelia.common.InitListener;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.InitMsg;
import com.zalrelia.model.LoginMessage;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.model.PaymentInfo;
import com.zalrelia.push.PushService;
import com.zalrelia.utils.Seference;
import com.zalrelia.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class Fgysdk {
	private static final int PAY_REQUEST = 1001;
	private static Fgysdk fgysdk;
	private String sessid = "";
	/**
	 * Changes only when an order succeeds, so after a failed FgPay the previous id is the one
	 * reported.
	 */
	private String orderid = "";

	public static Fgysdk getInstance(Context context) {
		if (fgysdk == null) {
			fgysdk = new Fgysdk();
		}
		return fgysdk;
	}

	public void FgInit(Context activity, final InitListener mInitListener) {
		new ApiAsyncTask("init", new ApiRequestListener() {
			@Override
			public void onSuccess(Object msg) {
				InitMsg mInitMsg = (InitMsg) msg;
				if (mInitMsg.isResult()) {
					// Stored before Success runs, so a login started from Success already carries
					// it.
					sessid = mInitMsg.getSessid();
					mInitListener.Success(mInitMsg.getMsg());
				} else {
					mInitListener.fail(mInitMsg.getMsg());
				}
			}

			@Override
			public void onError(int msg) {
				// ApiAsyncTask passes -1 on failure, so fail receives 网络异常-1.
				mInitListener.fail("网络异常" + msg);
			}
		}).execute("appid", AppConfig.appId + "", "appkey", AppConfig.appKey, "agent", Utils.getAgent(activity));
	}

	// 用最后保存的账号登录, 没有则由服务器注册; 结果经handler消息1送出
	public void FgLogin(final Activity activity, ApiListenerInfo mApiListenerInfo) {
		// Seference appends each saved account at the end, so the final entry is the latest one.
		List<HashMap<String, String>> contentList = new Seference(activity).getContentList();
		String uname = "", pwd = "";
		if (contentList.size() > 0) {
			uname = contentList.get(contentList.size() - 1).get("account");
			pwd = contentList.get(contentList.size() - 1).get("password");
		}
		new ApiAsyncTask("login", new ApiRequestListener() {
			@Override
			public void onSuccess(Object msg) {
				LoginMessage mLogin = (LoginMessage) msg;
				if (mLogin.isResult()) {
					// This method sets it only on success, so a failed login keeps any earlier uid
					// that FgPay and Loginout read.
					AppConfig.uid = mLogin.getUid();
					new Seference(activity).saveContent(mLogin.getUname(), mLogin.getPwd(), mLogin.getUid());
					ZALRELIA.saveUserToSd(activity);
				}
				// Sent for success and failure alike; result travels as the text true or false.
				ZALRELIA.handler.sendMessage(ZALRELIA.handler.obtainMessage(1, new LoginMessageinfo(mLogin.isResult() + "",
						mLogin.getMsg(), mLogin.getGametoken(), mLogin.getTime(), mLogin.getUid(), sessid)));
			}

			@Override
			public void onError(int msg) {
				LoginMessage mLogin = new LoginMessage();
				mLogin.setMsg("网络异常" + msg);
				// A new LoginMessage has result false, so a network error still sends message 1,
				// with result false and text 网络异常-1.
				onSuccess(mLogin);
			}
		}).execute("appid", AppConfig.appId + "", "appkey", AppConfig.appKey, "agent", Utils.getAgent(activity),
				"uname", uname, "pwd", pwd);
	}

	// 下单后打开支付页面, 关闭后经handler消息2送出订单号
	public void FgPay(final Activity activity, PaymentInfo payInfo, ApiListenerInfo mApiListenerInfo) {
		// uid must not be null; an empty one takes the last login's uid, e.g. "" with
		// AppConfig.uid 10001 sends uid=10001.
		String uid = payInfo.getUid().length() == 0 ? AppConfig.uid : payInfo.getUid();
		// Unlike FgInit and FgLogin, app id, key and agent come from payInfo, not AppConfig.
		new ApiAsyncTask("fusionpay", new ApiRequestListener() {
			@Override
			public void onSuccess(Object msg) {
				Fgpy mFgpy = (Fgpy) msg;
				if (mFgpy.isResult()) {
					orderid = mFgpy.getOrderid();
					// The order id reaches the game only if the hosting activity passes its
					// onActivityResult on to this class.
					activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(mFgpy.getPurl())), PAY_REQUEST);
				} else {
					// A refused order only shows the server's text as a toast; no handler message
					// is sent.
					Toast.makeText(activity, mFgpy.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(int msg) {
				Toast.makeText(activity, "网络异常" + msg, Toast.LENGTH_SHORT).show();
			}
		}).execute("appid", payInfo.getAppid() + "", "appkey", payInfo.getAppKey(), "agent", payInfo.getAgent(),
				"uid", uid, "amount", payInfo.getAmount(), "billno", payInfo.getBillno(),
				"extrainfo", payInfo.getExtrainfo(), "subject", payInfo.getSubject(), "istest", payInfo.getIstest(),
				"roleid", payInfo.getRoleid(), "rolename", payInfo.getRolename(), "rolelevel", payInfo.getRolelevel(),
				"serverid", payInfo.getServerid());
	}

	// 角色信息已由ZALRELIA经WZSDK上报, 本渠道无需再报
	public void setExtData(Context activity, String scene_Id, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName, String balance, String Vip, String partyName, String roleCTime,
			String roleLevelMTime) {
	}

	public void exit(Activity activity, ExitListener mExitListener) {
		ZALRELIA.Myexit(activity, mExitListener);
	}

	// 悬浮窗: 占位图标放在界面右侧
	public void onCreate(Activity activity) {
		// PushService.floatView keeps the icon so showFloat and hideFloat can act on it later.
		ImageView floatView = new ImageView(activity);
		floatView.setImageResource(AppConfig.resourceId(activity, "zaw_float", "drawable"));
		activity.addContentView(floatView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		PushService.floatView = floatView;
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode == PAY_REQUEST) {
			// Sent for any result code, so a cancelled page still reports the last saved order id.
			ZALRELIA.handler.sendMessage(ZALRELIA.handler.obtainMessage(2, orderid));
		}
	}

	// 以下生命周期本渠道无事可做
	public static void onNewIntent(Intent intent) {
	}

	public void onstop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}
}
