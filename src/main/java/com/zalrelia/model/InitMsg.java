/*
 * Init reply: Msg's result and text plus token, sessid, qq, phone and fpwd; only sessid can be
 * read back, and FgInit keeps it.
 */
package com.zalrelia.model;

public class InitMsg extends Msg {
	private String token, sessid, qq, phone, fpwd;

	public void setToken(String token) {
		this.token = token;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
	}

	public String getSessid() {
		return sessid;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setFpwd(String fpwd) {
		this.fpwd = fpwd;
	}
}
