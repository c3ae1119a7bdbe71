/*
 * Turns JSON response strings into model objects, one parse method per request kind. Every method
 * copies the top-level boolean "result" and string "msg" into its model. Methods that read more do
 * so from the nested "data" object only when result is true, so a false or missing result yields a
 * model with just those two fields set. Results are returned as Object for the caller to cast, and
 * parseRegister also writes into static GameCofig state.
 */
package com.zalrelia.http;

import com.fgsdk.model.Fgpy;
import com.fgsdk.sdk.GameCofig;
import com.zalrelia.model.InitMsg;
import com.zalrelia.model.LoginMessage;
import com.zalrelia.model.Msg;
import com.zalrelia.model.PayConfig;
import com.zalrelia.model.PayData;
import com.zalrelia.model.PayMsg;
import com.zalrelia.model.UpdateApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {
	
	private final static String LOGTAG = "JSONParse";
	
	/**
	 * 初始化
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static Object parseInitMsg(String data) throws JSONException {
		InitMsg result = new InitMsg();
		// The JSONObject constructor throws JSONException for malformed text. The opt reads that
		// follow turn missing keys into false, 0 or empty strings rather than errors.
		JSONObject jobj = new JSONObject(data);
		boolean r = jobj.optBoolean("result");
		result.setResult(r);
		result.setMsg(jobj.optString("msg"));

		if (r) {
			JSONObject dataObj = jobj.optJSONObject("data");
			result.setToken(dataObj.optString("token"));
			result.setSessid(dataObj.optString("sessid"));
			result.setQq(dataObj.optString("qq"));
			result.setPhone(dataObj.optString("phone"));
			result.setFpwd(dataObj.optString("fpwd"));
		}
		return result;
	}
	
	public static Object parseUpdateApp(String data) throws JSONException {
		UpdateApp updateApp = new UpdateApp();
		JSONObject jobj = new JSONObject(data);
		boolean r = jobj.optBoolean("result");
		updateApp.setResult(r);
		updateApp.setMsg(jobj.optString("msg"));

		if (r) {
			JSONObject dataObj = jobj.optJSONObject("data");
			updateApp.setAnnouncemenstatus(dataObj.optBoolean("announcemenstatus"));
			updateApp.setAnnouncementurl(dataObj.optString("announcementurl"));
			updateApp.setUpdatecontent(dataObj.optString("updatecontent"));
			updateApp.setNewversion(dataObj.optBoolean("newversion"));
			updateApp.setVersionurl(dataObj.optString("versionurl"));
			// Unlike the other fields, updatetype is read with getString, so a missing key makes
			// this method throw JSONException.
			updateApp.setUpdatetype(dataObj.getString("updatetype"));
		}
		return updateApp;
	}
	
	public static Object parseRequestSMS(String data) throws JSONException {
		Msg msg = new Msg();
		JSONObject jobj = new JSONObject(data);
		boolean r = jobj.optBoolean("result");
		msg.setResult(r);
		msg.setMsg(jobj.optString("msg"));
		
		return msg;
	}
	
	/**
	 * 返回LoginMessage
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static Object parseRegister(String data) throws JSONException {
		LoginMessage loginMessage = new LoginMessage();
		JSONObject jobj = new JSONObject(data);
		boolean r = jobj.optBoolean("result");
		loginMessage.setResult(r);
		loginMessage.setMsg(jobj.optString("msg"));

		if (r) {
			JSONObject dataObj = jobj.optJSONObject("data");
			loginMessage.setGametoken(dataObj.optString("gametoken"));
			loginMessage.setTime(dataObj.optString("time"));
			loginMessage.setUid(dataObj.optString("uid"));
			loginMessage.setUserurl(dataObj.optString("userurl")); //用户中心
			loginMessage.setOrderurl(dataObj.optString("orderurl")); //订单查询地址
			loginMessage.setUname(dataObj.optString("uname")); 
			loginMessage.setPwd(dataObj.optString("pwd")); 
			loginMessage.setLibaourl(dataObj.optString("libaourl")); 
			// The ext value is stored in the static GameCofig.ExtURL on every successful parse,
			// replacing the previous one. A missing key stores an empty string.
			GameCofig.ExtURL = dataObj.optString("ext");
			
		}
		return loginMessage;
	}

	
	/**
	 * 获取支付信息
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static Object parseGetPay(String data) throws JSONException {
		PayConfig payConfig = new PayConfig();
		List<PayData> paylist = new ArrayList<PayData>();
		JSONObject jobj = new JSONObject(data);
		boolean r = jobj.optBoolean("result");
		payConfig.setResult(r);
		payConfig.setMsg(jobj.optString("msg"));
		
		if (r) {
			JSONObject dataObj = jobj.optJSONObject("data");
			// optLong turns missing or non-numeric values into 0.
			payConfig.setGlod(dataObj.optLong("glod"));
			payConfig.setMoney(dataObj.optLong("money"));
			payConfig.setRate(dataObj.optLong("rate"));
			
			JSONArray payArray = dataObj.optJSONArray("paylist");
			// Each paylist entry becomes one PayData in array order. Entries are cast to
			// JSONObject, so a non-object entry raises ClassCastException.
			for (int i = 0; i < payArray.length(); i++) {
				JSONObject payObj = (JSONObject) payArray.opt(i);

				PayData payData = new PayData();
				payData.setOverdrawn(payObj.optLong("overdrawn"));  //充值限额说明
				payData.setPaychar(payObj.optString("paychar"));   //支付分类
				payData.setPayname(payObj.optString("payname"));   //支付类别名
				paylist.add(payData);
			}
			// The list is attached only when result is true, and both branches return the same
			// payConfig.
			payConfig.setPaylist(paylist);
			return payConfig;
		} else {
			return payConfig;
		}
		
	}
	
	/**
	 * 获取支付地址和订单号
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static Object parseCenterToPay(String data) throws JSONException {
		PayMsg paymsg = new PayMsg();
		JSONObject jobj = new JSONObject(data);
		boolean r = jobj.optBoolean("result");
		paymsg.setResult(r);
		paymsg.setMsg(jobj.optString("msg"));

		if (r) {
			JSONObject dataObj = jobj.optJSONObject("data");
			// This is the only parser that checks data for null. When data is absent, PayUrl and
			// Billno are simply left unset, and these two keys are capitalised unlike those in the
			// other responses.
			if (dataObj != null) {
				String url = dataObj.optString("PayUrl");
				String billno = dataObj.optString("Billno");
				paymsg.setPayUrl(url);
				paymsg.setBillno(billno);
			}
		}
		return paymsg;
	}
	/**
	 * 注销，登出
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static Object parseLoginout(String data) throws JSONException {
		// Same shape as parseRequestSMS, since only result and msg are read.
		Msg msg = new Msg();
		JSONObject jobj = new JSONObject(data);
		boolean r = jobj.optBoolean("result");
		msg.setResult(r);
		msg.setMsg(jobj.optString("msg"));
		return msg;
	}
	/**
	 * 生成订单
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static Object parseFusionpay(String data) throws JSONException {
		// Fills the com.fgsdk Fgpy model, taking uid, orderid, payself and purl from data when
		// result is true.
		Fgpy mfusionpay = new Fgpy();
		JSONObject jobj = new JSONObject(data);
		boolean r = jobj.optBoolean("result");
		mfusionpay.setResult(r);
		mfusionpay.setMsg(jobj.optString("msg"));
		if (r) {
			JSONObject dataObj = jobj.optJSONObject("data");
			mfusionpay.setUid(dataObj.optString("uid"));
			mfusionpay.setOrderid(dataObj.optString("orderid"));
			mfusionpay.setPayself(dataObj.optString("payself"));
			mfusionpay.setPurl(dataObj.optString("purl"));
		
		}
		
		return mfusionpay;
	}
}
