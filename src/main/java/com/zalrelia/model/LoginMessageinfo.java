/*
 * Read-only result that FgLogin sends as message 1: result is the text true or false, and sessid
 * is the one from the last FgInit, empty if none succeeded.
 */
package com.zalrelia.model;

public class LoginMessageinfo {
	private String result, msg, gametoken, time, uid, sessid;

	public LoginMessageinfo(String result, String msg, String gametoken, String time, String uid, String sessid) {
		this.result = result;
		this.msg = msg;
		this.gametoken = gametoken;
		this.time = time;
		this.uid = uid;
		this.sessid = sessid;
	}

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getGametoken() {
		return gametoken;
	}

	public String getTime() {
		return time;
	}

	public String getUid() {
		return uid;
	}

	public String getSessid() {
		return sessid;
	}
}
