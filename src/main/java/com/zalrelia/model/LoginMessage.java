/*
 * Login reply: Msg's result and text plus gametoken, time and uid, which FgLogin forwards, and
 * uname and pwd, which it saves with the uid; userurl, orderurl and libaourl can only be set. A
 * new one has result false and null fields, which FgLogin uses for network failures.
 */
package com.zalrelia.model;

public class LoginMessage extends Msg {
	private String gametoken, time, uid, userurl, orderurl, uname, pwd, libaourl;

	public void setGametoken(String gametoken) {
		this.gametoken = gametoken;
	}

	public String getGametoken() {
		return gametoken;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public void setUserurl(String userurl) {
		this.userurl = userurl;
	}

	public void setOrderurl(String orderurl) {
		this.orderurl = orderurl;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getUname() {
		return uname;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getPwd() {
		return pwd;
	}

	public void setLibaourl(String libaourl) {
		this.libaourl = libaourl;
	}
}
