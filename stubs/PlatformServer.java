// Plain stand-in for the platform's server (sign-in, orders, role data); it is not that server.
// Memory only; prints one line per request. Run alone: java stubs/PlatformServer.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlatformServer {
	public static List<String> lines = new CopyOnWriteArrayList<String>();
	// the dispatcher thread alone handles requests
	static Map<String, String> pwds = new HashMap<String, String>(), uids = new HashMap<String, String>();
	static Map<String, String> roles = new HashMap<String, String>(), orders = new HashMap<String, String>();

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", PlatformServer::handle);
		server.start();
		return server;
	}

	static void handle(HttpExchange exchange) throws IOException {
		String action = exchange.getRequestURI().getPath().substring(1);
		boolean get = exchange.getRequestMethod().equals("GET");
		String form = get ? exchange.getRequestURI().getRawQuery() : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : (form == null ? "" : form).split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String reply = get ? page(params.get("orderid")) : answer(action, params, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
		String line = exchange.getRequestMethod() + " " + action + " " + params + " -> " + reply;
		System.out.println(line);
		lines.add(line);
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	static String page(String orderid) {
		return "<html><body>订单 " + orderid + " 金额 " + orders.get(orderid) + ": 未支付</body></html>";
	}

	static String answer(String action, Map<String, String> p, String base) {
		String uid = p.getOrDefault("uid", "");
		if (p.getOrDefault("appkey", "").isEmpty()) {
			return reply(false, "appkey不能为空");
		}
		if (action.equals("init")) {
			return reply(true, "初始化成功", "token", UUID.randomUUID().toString(), "sessid", UUID.randomUUID().toString(),
					"qq", "", "phone", "", "fpwd", "");
		} else if (action.equals("login")) {
			String uname = p.getOrDefault("uname", ""), pwd = p.getOrDefault("pwd", "");
			if (uname.isEmpty() && pwd.isEmpty()) {
				uname = "zaw" + (pwds.size() + 1);
				pwd = UUID.randomUUID().toString().substring(0, 8);
				pwds.put(uname, pwd);
				uids.put(uname, String.valueOf(10000 + pwds.size()));
			} else if (!pwd.equals(pwds.get(uname))) {
				return reply(false, "账号或密码错误");
			}
			return reply(true, "登录成功", "gametoken", UUID.randomUUID().toString(), "time", String.valueOf(System.currentTimeMillis() / 1000),
					"uid", uids.get(uname), "uname", uname, "pwd", pwd, "userurl", "", "orderurl", "", "libaourl", "", "ext", "");
		} else if (!uids.containsValue(uid)) {
			return reply(false, "用户不存在");
		} else if (action.equals("roleinfo")) {
			roles.put(uid, p.get("zonename") + "/" + p.get("rolename") + "/" + p.get("rolelevel"));
			return reply(true, "角色已保存");
		} else if (action.equals("fusionpay")) {
			if (!p.getOrDefault("amount", "").matches("0*[1-9]\\d*(\\.\\d+)?|0*\\.\\d*[1-9]\\d*")) {
				return reply(false, "金额错误");
			}
			String orderid = String.valueOf(orders.size() + 1);
			orders.put(orderid, p.get("amount"));
			return reply(true, "下单成功", "uid", uid, "orderid", orderid, "payself", "0", "purl", base + "pay?orderid=" + orderid);
		} else if (action.equals("loginout")) {
			return reply(true, "已登出");
		}
		return reply(false, "未知请求" + action);
	}

	static String reply(boolean result, String msg, String... data) {
		String json = "";
		for (int i = 0; i < data.length; i += 2) {
			json += (i == 0 ? "" : ",") + "\"" + data[i] + "\":\"" + data[i + 1] + "\"";
		}
		return "{\"result\":" + result + ",\"msg\":\"" + msg + "\",\"data\":{" + json + "}}";
	}
}
