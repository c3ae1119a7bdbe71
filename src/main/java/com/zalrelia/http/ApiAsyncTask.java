/*
 * Runs one platform request on a background thread and gives the parsed reply to its listener on
 * the main thread. The action name picks the endpoint and the JSONParse method; any exception,
 * from the network or the parser, becomes null and so onError(-1).
 */
package com.zalrelia.http;

import android.os.AsyncTask;
import android.util.Log;

import com.zalrelia.config.AppConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class ApiAsyncTask extends AsyncTask<String, Void, Object> {
	private String action;
	private ApiRequestListener mListener;

	public ApiAsyncTask(String action, ApiRequestListener listener) {
		this.action = action;
		mListener = listener;
	}

	// params为键值对, 以表单POST到AppConfig.URL + action
	@Override
	protected Object doInBackground(String... params) {
		try {
			String body = "";
			// An odd count of strings or a null value throws inside the try and ends in
			// onError(-1); e.g. ("a", "1 2") gives a=1+2&.
			for (int i = 0; i < params.length; i += 2) {
				body += params[i] + "=" + URLEncoder.encode(params[i + 1], "UTF-8") + "&";
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.URL + action).openConnection();
			conn.setDoOutput(true);
			conn.getOutputStream().write(body.getBytes("UTF-8"));
			String data = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
			if (action.equals("init")) {
				return JSONParse.parseInitMsg(data);
			} else if (action.equals("login")) {
				return JSONParse.parseRegister(data);
			} else if (action.equals("fusionpay")) {
				return JSONParse.parseFusionpay(data);
			}
			// Every other action, roleinfo and loginout included, uses the logout parser.
			return JSONParse.parseLoginout(data);
		} catch (Exception e) {
			Log.i("zaw", action + ":" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result == null) {
			mListener.onError(-1);
		} else {
			mListener.onSuccess(result);
		}
	}
}
