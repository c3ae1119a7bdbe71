/*
 * Order data the game fills in and FgPay sends as form values, one key per getter: appid, appkey,
 * agent, uid, amount, billno, extrainfo, subject, istest, roleid, rolename, rolelevel and
 * serverid.
 */
package com.zalrelia.model;

public class PaymentInfo {
	/**
	 * Sent as decimal text; left unset it goes out as 0.
	 */
	private int appid;
	/**
	 * All strings start null: FgPay reads uid's length, so uid must be set, even if empty, and a
	 * null in any other field ends the request in onError. amount and istest are text and sent as
	 * given.
	 */
	private String appKey, agent, amount, billno, extrainfo, subject, istest, roleid, rolename, rolelevel, serverid, uid;

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public int getAppid() {
		return appid;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getAgent() {
		return agent;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getBillno() {
		return billno;
	}

	public void setExtrainfo(String extrainfo) {
		this.extrainfo = extrainfo;
	}

	public String getExtrainfo() {
		return extrainfo;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	public void setIstest(String istest) {
		this.istest = istest;
	}

	public String getIstest() {
		return istest;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolelevel(String rolelevel) {
		this.rolelevel = rolelevel;
	}

	public String getRolelevel() {
		return rolelevel;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public String getServerid() {
		return serverid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}
}
