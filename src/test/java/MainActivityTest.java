/*
 * Robolectric tests press MainActivity's buttons against a PlatformServer on a free local port and
 * judge the result from the zaw log, the server's request lines or the latest toast. The server
 * and its static accounts, roles and orders outlive each test, while setUp renews the activity,
 * the request lines and AppConfig.uid, so no test may rely on data from another. The last test
 * feeds JSON straight to parsers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.example.zaw.MainActivity;
import com.mellatix.dtl.mi.R;
import com.sun.net.httpserver.HttpServer;
import com.zalrelia.common.ApiListenerInfo;
import com.zalrelia.common.InitListener;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.http.JSONParse;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.model.Msg;
import com.zalrelia.model.PayConfig;
import com.zalrelia.model.PayMsg;
import com.zalrelia.model.UpdateApp;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The demo app's jobs, through MainActivity against the stand-in server in stubs/.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static HttpServer server;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private boolean exited;

	@Before
	public void setUp() throws Exception {
		if (server == null) {
			// Port 0 lets the system pick a free port, which the line below reads back.
			server = PlatformServer.start(0);
		}
		AppConfig.URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// Cleared so a uid left by an earlier test's login cannot pass the server's user check.
		AppConfig.uid = "";
		PlatformServer.lines.clear();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	// runs the main looper while the SDK's requests are under way
	private void until(BooleanSupplier done) throws InterruptedException {
		// At most 250 rounds of 20 ms, about 5 s, before the assert below fails the test.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	// the app's log line, the server's line or the toast that holds text
	private String seen(String text) {
		// A toast counts only on an exact match; log and server lines need only contain text.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zaw")) {
			if (item.msg.contains(text)) {
				return item.msg;
			}
		}
		for (String line : PlatformServer.lines) {
			if (line.contains(text)) {
				return line;
			}
		}
		return text.equals(ShadowToast.getTextOfLatestToast()) ? text : null;
	}

	private String click(int id, String text) throws InterruptedException {
		// Only log lines are cleared; server lines from earlier clicks in the same test stay and
		// can match.
		ShadowLog.clear();
		activity.findViewById(id).performClick();
		until(() -> seen(text) != null);
		return seen(text);
	}

	@Test
	public void startShowsButtonsAndFloat() {
		String words = "";
		for (int id : new int[] {R.id.initbt, R.id.loginbt, R.id.info, R.id.paybt, R.id.exitbt}) {
			words += ((Button) activity.findViewById(id)).getText();
		}
		assertEquals("初始化登录角色信息支付退出", words);
		// Expected: the layout at child 0 of the content frame, the float icon added after it at
		// child 1.
		ImageView floatView = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		assertTrue(floatView.getDrawable() != null && floatView.getVisibility() == View.VISIBLE);
		controller.pause();
		assertEquals(View.GONE, floatView.getVisibility());
	}

	@Test
	public void initKeepsSessidForLoginAndNeedsAppKey() throws Exception {
		click(R.id.initbt, "初始化成功初始化成功");
		String sessid = seen("POST init").replaceAll(".*\"sessid\":\"([^\"]+)\".*", "$1");
		// The login line must end with that sessid, showing FgLogin passed on what FgInit kept.
		assertTrue(click(R.id.loginbt, "登录结果").endsWith("|sessid" + sessid));
		// Empty appkey: the server refuses it and the listener logs the reply so seen can find it.
		ZALRELIA.initInterface(activity, 0, "", new InitListener() {
			public void fail(String msg) {
				Log.i("zaw", "init:" + msg);
			}

			public void Success(String msg) {
			}
		});
		until(() -> seen("init:appkey不能为空") != null);
		// Port 1 on the local host, where the test expects no server, so init gets 网络异常.
		AppConfig.URL = "http://127.0.0.1:1/";
		click(R.id.initbt, "网络异常");
	}

	@Test
	public void loginMakesAccountThenReusesItAndNeedsAppKey() throws Exception {
		// No account is saved yet, so the server makes one; the uid is taken from the line's
		// |uid...| part.
		String uid = click(R.id.loginbt, "登录结果:true|msg登录成功").replaceAll(".*\\|uid(\\d+)\\|.*", "$1");
		assertEquals(AppConfig.uid, uid);
		File saved = new File(Environment.getExternalStorageDirectory(), "zaw/user.txt");
		// The SD file should hold only this account, as zaw plus digits, a password and the uid,
		// ending in #.
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").matches("zaw\\d+:[^:#]+:" + uid + "#"));
		assertTrue(click(R.id.loginbt, "登录结果:true").contains("|uid" + uid + "|"));
		// Cleared so the last assert shows that a refused login leaves it empty.
		AppConfig.uid = "";
		ZALRELIA.login(activity, 0, "", new ApiListenerInfo() {
			public void onSuccess(Object data) {
				Log.i("zaw", "login:" + ((LoginMessageinfo) data).getResult() + ((LoginMessageinfo) data).getMsg());
			}
		});
		until(() -> seen("login:falseappkey不能为空") != null);
		assertEquals("", AppConfig.uid);
	}

	@Test
	public void roleDataReachesServerOnlyAfterLogin() throws Exception {
		activity.findViewById(R.id.initbt).performClick();
		// setUp cleared AppConfig.uid, so before any login the server answers roleinfo with 用户不存在.
		assertTrue(click(R.id.info, "POST roleinfo").contains("用户不存在"));
		click(R.id.loginbt, "登录结果:true");
		String line = click(R.id.info, "角色已保存");
		// The roleinfo request line should carry the new uid and the role name the app sends.
		assertTrue(line.contains("uid=" + AppConfig.uid) && line.contains("rolename=王者"));
	}

	@Test
	public void payNeedsLoginThenOpensPayPageAndReportsOrderOnReturn() throws Exception {
		activity.findViewById(R.id.paybt).performClick();
		// Before login the server refuses the order, and FgPay only shows its text as a toast.
		until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
		click(R.id.loginbt, "登录结果:true");
		activity.findViewById(R.id.paybt).performClick();
		until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_VIEW, pay.getAction());
		// A cancelled result is enough: onActivityResult sends the order id for any result code.
		shadowOf(activity).receiveResult(pay, MainActivity.RESULT_CANCELED, null);
		until(() -> seen("充值界面关闭") != null);
		// The reported id must equal the orderid query parameter of the pay URL the server
		// returned.
		assertEquals("充值界面关闭" + pay.getData().getQueryParameter("orderid"), seen("充值界面关闭"));
	}

	@Test
	public void exitCancelKeepsAppThenBackKeyLogsOutAndExits() throws Exception {
		click(R.id.loginbt, "登录结果:true");
		activity.findViewById(R.id.exitbt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing() || activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// checkExit records the System.exit call and throws so the JVM keeps running;
		// checkPermission allows everything else.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				exited = true;
				throw new SecurityException("exit");
			}
		});
		try {
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit).performClick();
			until(() -> exited);
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(seen(AppConfig.uid + "登出") != null && activity.isFinishing());
	}

	@Test
	public void parsersTheAppDoesNotCall() throws JSONException {
		assertEquals("1", ((UpdateApp) JSONParse.parseUpdateApp("{\"result\":true,\"data\":{\"updatetype\":\"1\"}}")).getUpdatetype());
		try {
			// Without updatetype the parser must throw JSONException; otherwise the next line
			// fails the test.
			JSONParse.parseUpdateApp("{\"result\":true,\"data\":{}}");
			throw new AssertionError("updatetype is required");
		} catch (JSONException e) {
		}
		assertEquals("x", ((Msg) JSONParse.parseRequestSMS("{\"result\":true,\"msg\":\"x\"}")).getMsg());
		PayConfig config = (PayConfig) JSONParse.parseGetPay("{\"result\":true,\"data\":{\"paylist\":[{\"payname\":\"a\"},{\"payname\":\"b\"}]}}");
		assertEquals("b", config.getPaylist().get(1).getPayname());
		assertEquals("u", ((PayMsg) JSONParse.parseCenterToPay("{\"result\":true,\"data\":{\"PayUrl\":\"u\"}}")).getPayUrl());
	}
}
